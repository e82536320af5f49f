/*
 * Every load reports success on the main thread, with no network; the real SDK fetches an ad and
 * can fail.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ads SDK's banner view: a plain view, no network. A load reports loaded on the
 * main thread.
 */
public class AdView extends View {
    private a_2 listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** loadAd */
    public void a(c_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a();
                }
            }
        });
    }

    public void setAdListener(a_2 listener) {
        this.listener = listener;
    }
}
