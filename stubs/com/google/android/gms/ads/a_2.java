package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's AdListener under its obfuscated name.
 */
public abstract class a_2 {
    /** onAdLoaded */
    public void a() {
    }

    /** onAdFailedToLoad */
    public void a(int errorCode) {
    }

    /** onAdOpened */
    public void b() {
    }

    /** onAdLeftApplication */
    public void c() {
    }

    /** onAdClosed */
    public void d() {
    }
}
