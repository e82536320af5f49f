/*
 * Loads at once with no network and ignores the ad unit id; a shown ad displays nothing and closes
 * on the next main-thread turn, unlike the real SDK.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ads SDK's InterstitialAd under its obfuscated name: no network, no real ad. A
 * load reports loaded on the main thread; a shown ad closes at once, once; isLoaded holds from
 * the load until it closes.
 */
public class g {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private a_2 listener;
    private boolean loaded;
    private boolean showing;

    public g(Context context) {
    }

    /** setAdUnitId */
    public void a(String adUnitId) {
    }

    /** loadAd */
    public void a(c_2 request) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.a();
                }
            }
        });
    }

    /** setAdListener */
    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** isLoaded */
    public boolean a() {
        return loaded;
    }

    /** show */
    public void b() {
        if (!loaded || showing) {
            return;
        }
        showing = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                loaded = false;
                showing = false;
                if (listener != null) {
                    listener.d();
                }
            }
        });
    }
}
