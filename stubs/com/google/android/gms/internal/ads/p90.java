/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): the served 19.0.1 lacks the
 * API ads/AppOpenAdLoader.java calls. Only the members it calls; no ad ever fills.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

/** Where an ad load's exception is reported: the log. */
public final class p90 {
    private static final p90 INSTANCE = new p90();

    public static p90 c(Context context) {
        return INSTANCE;
    }

    public void a(Throwable e, String label) {
        Log.w("Ads", label, e);
    }
}
