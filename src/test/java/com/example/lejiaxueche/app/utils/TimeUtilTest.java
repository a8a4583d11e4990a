/*
 * Plain JUnit checks that TimeUtil parses server timestamps and formats them at minute precision,
 * and that its period check treats both bounds as inclusive.
 */
package com.example.lejiaxueche.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Date;

public class TimeUtilTest {

    @Test
    public void serverTimesParseAndShow() {
        // EvaluateAdapter / MyOrderAdapter
        assertEquals("2023-01-05 14:30", TimeUtil.dateToStr(TimeUtil.strToDate("20230105143000", "yyyyMMddHHmmss")));
        // not loaded yet or malformed
        assertNull(TimeUtil.strToDate(null, "yyyyMMddHHmmss"));
        // A string lacking the time part fails under the longer pattern and yields null, and
        // formatting null gives an empty string.
        assertEquals("", TimeUtil.dateToStr(TimeUtil.strToDate("2023-12-31", "yyyy-MM-dd HH:mm:ss")));
    }

    @Test
    public void signUpOpenOnlyWithinItsPeriod() {
        // as LongDistanceTrainingActivity calls it
        String pattern = "yyyy-MM-dd HH:mm:ss";
        Date start = TimeUtil.strToDate("2023-10-01 09:00:00", pattern);
        Date end = TimeUtil.strToDate("2023-10-07 18:00:00", pattern);
        // both ends count
        assertTrue(TimeUtil.isEffectiveDate(start, start, end));
        assertTrue(TimeUtil.isEffectiveDate(end, start, end));
        assertFalse(TimeUtil.isEffectiveDate(new Date(start.getTime() - 1000), start, end));
        assertFalse(TimeUtil.isEffectiveDate(new Date(end.getTime() + 1000), start, end));
        // period not loaded yet
        assertFalse(TimeUtil.isEffectiveDate(start, null, null));
    }
}
