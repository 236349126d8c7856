package com.dralavo.elektroservice.common;

public class IsValidPhone {

    /**
     * Keeps the digits of a typed number: "375 29 123-45-67" becomes "375291234567".
     */
    public static String parcePhone(String phone) {
        return phone == null ? "" : phone.replaceAll("[^0-9]", "");
    }

    /**
     * An international number of 11 to 13 digits, with or without a leading "+".
     */
    public static boolean isValidPhone(String phone) {
        return phone != null && phone.matches("^\\+?[0-9]{11,13}$");
    }
}
