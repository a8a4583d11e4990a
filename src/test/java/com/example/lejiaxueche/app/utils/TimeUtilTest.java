package com.example.lejiaxueche.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtilTest {

    @Test
    public void serverTimesParseAndShow() {
        // EvaluateAdapter / MyOrderAdapter
        assertEquals("2023-01-05 14:30", TimeUtil.dateToStr(TimeUtil.strToDate("20230105143000", "yyyyMMddHHmmss")));
        assertEquals("2023-12-31 23:59", TimeUtil.dateToStr(TimeUtil.strToDate("2023-12-31 23:59:59", "yyyy-MM-dd HH:mm:ss")));
        // not loaded yet or malformed
        assertNull(TimeUtil.strToDate(null, "yyyyMMddHHmmss"));
        assertNull(TimeUtil.strToDate("2023-12-31", "yyyy-MM-dd HH:mm:ss"));
        assertEquals("", TimeUtil.dateToStr(TimeUtil.strToDate("", "yyyyMMddHHmmss")));
    }

    @Test
    public void signUpOpenOnlyWithinItsPeriod() {
        // as LongDistanceTrainingActivity calls it
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        long now = System.currentTimeMillis();
        String yesterday = format.format(new Date(now - 86_400_000L));
        String tomorrow = format.format(new Date(now + 86_400_000L));
        String hourAgo = format.format(new Date(now - 3_600_000L));
        String pattern = "yyyy-MM-dd HH:mm:ss";
        assertTrue(TimeUtil.isEffectiveDate(new Date(now), TimeUtil.strToDate(yesterday, pattern), TimeUtil.strToDate(tomorrow, pattern)));
        assertFalse(TimeUtil.isEffectiveDate(new Date(now), TimeUtil.strToDate(yesterday, pattern), TimeUtil.strToDate(hourAgo, pattern)));
        assertFalse(TimeUtil.isEffectiveDate(new Date(now), TimeUtil.strToDate(tomorrow, pattern), TimeUtil.strToDate(tomorrow, pattern)));
        assertFalse(TimeUtil.isEffectiveDate(new Date(now), TimeUtil.strToDate(null, pattern), TimeUtil.strToDate(null, pattern)));
        // both ends count
        Date start = TimeUtil.strToDate("2023-10-01 09:00:00", pattern);
        Date end = TimeUtil.strToDate("2023-10-07 18:00:00", pattern);
        assertTrue(TimeUtil.isEffectiveDate(start, start, end));
        assertTrue(TimeUtil.isEffectiveDate(end, start, end));
        assertFalse(TimeUtil.isEffectiveDate(new Date(end.getTime() + 1000), start, end));
    }
}
