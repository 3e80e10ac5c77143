package com.milavan.daimaniu.util;

import java.util.regex.Pattern;

/**
 * Blank checks and the input formats of the forms.
 */
public class StringUtils {

    /** A mainland mobile number: 11 digits starting with 1. */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    /** 6-14 digits or letters. */
    private static final Pattern PASSWORD = Pattern.compile("^[0-9A-Za-z]{6,14}$");

    /** 1-8 Chinese characters, digits or letters. */
    private static final Pattern NICKNAME = Pattern.compile("^[\\u4e00-\\u9fa50-9A-Za-z]{1,8}$");

    /** 1-20 Chinese characters, digits or letters. */
    private static final Pattern JOB = Pattern.compile("^[\\u4e00-\\u9fa50-9A-Za-z]{1,20}$");

    public static boolean isBlank(Object value) {
        return value == null || value.toString().trim().length() == 0;
    }

    public static boolean equals(Object a, String b) {
        return a == null ? b == null : a.toString().equals(b);
    }

    public static boolean matchPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean matchPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean matchNickname(String nickname) {
        return nickname != null && NICKNAME.matcher(nickname).matches();
    }

    public static boolean matchJob(String job) {
        return job != null && JOB.matcher(job).matches();
    }
}
