/*
 * Plain JUnit checks of CommonUtil's JSON request bodies, its date comparison and its mobile and
 * ID card rules, plus BigDecimalUtils rounding and subtraction. The read helper turns a
 * RequestBody back into a fastjson object after checking its media type, so the body tests assert
 * on parsed fields rather than on serialised text.
 */
package com.example.lejiaxueche.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.RequestBody;
import okio.Buffer;

public class CommonUtilTest {

    /**
     * Checks the body is declared as JSON in UTF-8, writes it into an okio Buffer and parses that
     * text.
     */
    private static JSONObject read(RequestBody body) throws Exception {
        assertEquals("json", body.contentType().subtype());
        assertEquals(StandardCharsets.UTF_8, body.contentType().charset());
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return JSON.parseObject(buffer.readUtf8());
    }

    @Test
    public void wrappedBodyPutsFieldsUnderBody() throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("openid", "o1");
        map.put("page", 1);
        map.put("score", 4.5f);
        map.put("pictures", Arrays.asList("a.jpg", "b.jpg"));
        // A null value is expected to be left out of the output entirely (checked at the end of
        // this test).
        map.put("skipped", null);
        JSONObject json = read(CommonUtil.toRequestBody(true, map));
        // With wrapping on, the top level holds only the single body key and every field sits
        // inside it.
        assertEquals(1, json.size());
        JSONObject body = json.getJSONObject("body");
        assertEquals("o1", body.getString("openid"));
        assertEquals(1, body.getIntValue("page"));
        // 4.5 is exact in binary, so a delta of 0 is safe here.
        assertEquals(4.5f, body.getFloatValue("score"), 0f);
        assertEquals(Arrays.asList("a.jpg", "b.jpg"), body.getJSONArray("pictures").toJavaList(String.class));
        assertFalse(body.containsKey("skipped"));
    }

    @Test
    public void plainBodyKeepsTheHandBuiltEnvelope() throws Exception {
        // AppointScheduleListActivity builds {limit, offsize, body:{...}} itself
        Map<String, Object> page = new HashMap<>();
        page.put("limit", 7);
        page.put("offsize", 1);
        JSONObject inner = new JSONObject();
        inner.put("stuId", "s1");
        inner.put("type", 0);
        inner.put("subject", "2");
        page.put("body", inner);
        // With wrapping off, the map is serialised as given: three top-level keys, and the inner
        // body is not wrapped a second time.
        JSONObject json = read(CommonUtil.toRequestBody(false, page));
        assertEquals(3, json.size());
        assertEquals(7, json.getIntValue("limit"));
        assertEquals(1, json.getIntValue("offsize"));
        assertEquals("s1", json.getJSONObject("body").getString("stuId"));
        assertEquals(0, json.getJSONObject("body").getIntValue("type"));
        assertFalse(json.getJSONObject("body").containsKey("body"));
    }

    @Test
    public void compareTellsExpiredPeriodsAgainstNow() throws Exception {
        // as SimulatorAdapter calls it: a period's end against the current time
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // Timestamps carry second precision; one minute earlier counts as earlier, one hour later
        // does not.
        String now = SimpleDateUtil.getCurDate("yyyy-MM-dd HH:mm:ss");
        assertTrue(CommonUtil.compare(format.format(new Date(System.currentTimeMillis() - 60_000)), now));
        assertFalse(CommonUtil.compare(format.format(new Date(System.currentTimeMillis() + 3_600_000)), now));
        // strictly earlier
        assertFalse(CommonUtil.compare(now, now));
    }

    @Test(expected = ParseException.class)
    public void compareRejectsOtherFormats() throws Exception {
        // A string in another pattern makes parsing fail, and compare lets the ParseException
        // through instead of returning false.
        CommonUtil.compare("2023/10/01", "2023-10-01 09:00:00");
    }

    @Test
    public void mobileAndIdCardRules() {
        assertTrue(CommonUtil.isMobile("13912345678"));
        // Only 11 digits pass, and the 12 prefix is refused.
        assertFalse(CommonUtil.isMobile("12912345678"));
        assertFalse(CommonUtil.isMobile("1391234567"));
        assertFalse(CommonUtil.isMobile("139123456789"));

        assertEquals("身份证号码无误", CommonUtil.IDCardValidate("11010519491231002X"));
        // The final check character is accepted in either case.
        assertEquals("身份证号码无误", CommonUtil.IDCardValidate("11010519491231002x"));
        assertEquals("身份证号码长度应该为18位", CommonUtil.IDCardValidate("1101051949123100"));
        assertEquals("身份证号码除最后一位外都应为数字", CommonUtil.IDCardValidate("1101051949123100AX"));
        // Digits and length are right, but the birthday part names a day its month does not have.
        assertEquals("身份证生日无效", CommonUtil.IDCardValidate("110105200002300015"));
        // Same as the valid number except for the last character, so only the check character test
        // can refuse it.
        assertEquals("身份证无效，不是合法的身份证号码", CommonUtil.IDCardValidate("110105194912310021"));
    }

    @Test
    public void pricesRoundHalfUpExactly() {
        assertEquals("12.50", BigDecimalUtils.roundByScale(12.5, 2));
        assertEquals("2500", BigDecimalUtils.roundByScale(2499.5, 0));
        // The double nearest 1.005 lies just below it, so the expected 1.01 holds only if rounding
        // starts from the decimal text of the value rather than its binary value.
        assertEquals("1.01", BigDecimalUtils.roundByScale(1.005, 2));
        // Plain double subtraction gives 0.2999999999999998; an exact match with 0.3 needs decimal
        // arithmetic.
        assertEquals(0.3, BigDecimalUtils.subtract(3.3, 3.0), 0);
    }
}
