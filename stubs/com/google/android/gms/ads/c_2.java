/*
 * Builds empty requests; addTestDevice ignores its device id.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's AdRequest under its obfuscated name; it carries nothing a
 * stand-in ad needs.
 */
public class c_2 {

    /** AdRequest.Builder */
    public static class a {
        /** addTestDevice */
        public a b(String deviceId) {
            return this;
        }

        /** build */
        public c_2 a() {
            return new c_2();
        }
    }
}
