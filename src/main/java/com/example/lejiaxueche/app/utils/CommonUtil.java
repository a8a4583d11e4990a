package com.example.lejiaxueche.app.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 通用工具
 * Request bodies, input checks and small view helpers shared by the screens.
 */
public class CommonUtil {
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    /**
     * 生成JSON请求体
     * Serialises the map with fastjson as an application/json body. With wrap true the map's
     * fields go inside a "body" object: {"body":{"openid":"o1","page":1}}. With wrap false the
     * map is sent as it is: {"mobile":"13800000000","code":"1234"}; callers that need paging
     * around the fields build that envelope themselves and pass false, e.g.
     * {"limit":7,"offsize":1,"body":{"stuId":"s1","type":0,"subject":"2"}}. Null values are left out.
     */
    public static RequestBody toRequestBody(boolean wrap, Map<String, Object> map) {
        Object content = map;
        if (wrap) {
            Map<String, Object> body = new HashMap<>();
            body.put("body", map);
            content = body;
        }
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(content));
    }

    /**
     * 圆角图片配置
     * Glide options drawing the picture with corners of radius px.
     */
    public static RequestOptions toRequestOptions(int radius) {
        return RequestOptions.bitmapTransform(new RoundedCorners(radius));
    }

    /**
     * 设置点赞图标
     * Puts the heart to the left of the text.
     */
    public static void setLikeLeftIcon(TextView textView, Drawable drawable) {
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    /**
     * 手机号校验
     * Eleven digits starting with 13-19.
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * 身份证校验
     * Checks an 18-character PRC ID number (digits, real birth date, check character) and returns
     * "身份证号码无误" when valid, otherwise the reason.
     */
    public static String IDCardValidate(String idCard) {
        if (idCard == null || idCard.length() != 18) {
            return "身份证号码长度应该为18位";
        }
        String upper = idCard.toUpperCase(Locale.ROOT);
        if (!upper.matches("\\d{17}[0-9X]")) {
            return "身份证号码除最后一位外都应为数字";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        format.setLenient(false);
        try {
            format.parse(upper.substring(6, 14));
        } catch (ParseException e) {
            return "身份证生日无效";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (upper.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        if (ID_CHECK_CODES.charAt(sum % 11) != upper.charAt(17)) {
            return "身份证无效，不是合法的身份证号码";
        }
        return "身份证号码无误";
    }

    /**
     * 版本名
     * The app's versionName; "" if the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 列表拼接
     * Joins the items with separator; "" for an empty list.
     */
    public static String listToString(List<String> list, char separator) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(list.get(i));
        }
        return builder.toString();
    }

    /**
     * 时间比较
     * True when date1 is earlier than date2, both "yyyy-MM-dd HH:mm:ss" (a period whose end is
     * before now has expired).
     */
    public static boolean compare(String date1, String date2) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return format.parse(date1).before(format.parse(date2));
    }
}
