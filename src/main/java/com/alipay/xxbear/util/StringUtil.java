/*
 * Static helpers that check form input against precompiled patterns and lengths, and hash strings
 * with MD5. Every check returns false for null instead of throwing.
 */
package com.alipay.xxbear.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

/**
 * Input checks and the password hash. The phone and verify-code rules are the ones the backend
 * applies too.
 */
public class StringUtil {
    // 11位手机号，以1开头
    private static final Pattern PHONE_NUMBER = Pattern.compile("^1\\d{10}$");
    // 6位数字验证码
    private static final Pattern VERIFY_CODE = Pattern.compile("^\\d{6}$");
    // 2到10个汉字，少数民族姓名可带间隔号
    private static final Pattern REAL_NAME = Pattern.compile("^[\\u4e00-\\u9fa5·•]{2,10}$");

    /**
     * True for null and "".
     */
    public static boolean isEmpty(String str) {
        // A string of spaces is not empty; callers trim first, as AddMasterActivity does.
        return str == null || str.length() == 0;
    }

    public static boolean isPhoneNumber(String str) {
        // matches() needs the whole string to fit, so a leading +86 or a twelfth digit fails.
        return str != null && PHONE_NUMBER.matcher(str).matches();
    }

    public static boolean isVerifyCode(String str) {
        return str != null && VERIFY_CODE.matcher(str).matches();
    }

    /**
     * At least 6 characters, the same rule the login and register screens apply.
     */
    public static boolean isPwd(String str) {
        // Counts characters, not bytes, and accepts any characters.
        return str != null && str.length() >= 6;
    }

    public static boolean isRealName(String str) {
        return str != null && REAL_NAME.matcher(str).matches();
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes.
     */
    public static String md5(String str) {
        try {
            // MD5 and UTF-8 are always available on the platform, so the catch blocks below only
            // rethrow as unchecked exceptions.
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Each byte gives exactly two digits, so leading zeros stay and the result is
                // always 32 characters. For example, byte 0xA5 (-91) gives "a" from (b >> 4) & 0xf
                // = 10 and "5" from b & 0xf; the mask drops the sign bits that >> copies in.
                sb.append(Integer.toHexString((b >> 4) & 0xf)).append(Integer.toHexString(b & 0xf));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
