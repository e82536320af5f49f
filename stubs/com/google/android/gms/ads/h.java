package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK's entry point (MobileAds) under its obfuscated name. No network and
 * no real ads: initialising has nothing to set up.
 */
public class h {

    /** initialize(Context, String appId) */
    public static void a(Context context, String appId) {
    }
}
