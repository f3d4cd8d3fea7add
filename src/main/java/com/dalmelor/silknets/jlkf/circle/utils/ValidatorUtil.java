package com.dalmelor.silknets.jlkf.circle.utils;

import java.util.regex.Pattern;

/**
 * Checks of phone numbers typed by the user.
 */
public class ValidatorUtil {
    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static final String REGEX_MOBILE = "^1[3-9]\\d{9}$";

    /**
     * "19912345678" passes, while "12345678901" fails on its second digit; null gives false.
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && Pattern.matches(REGEX_MOBILE, mobile);
    }

    /**
     * A number of another country: 5 to 15 digits.
     */
    public static boolean isMobileLeaght(String mobile) {
        // This also accepts an 11-digit mainland number. A + sign or spaces make it fail.
        return mobile != null && Pattern.matches("^\\d{5,15}$", mobile);
    }
}
