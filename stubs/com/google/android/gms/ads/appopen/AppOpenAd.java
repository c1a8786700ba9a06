/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): the served 19.0.1 lacks the
 * API ads/AppOpenAdLoader.java calls. Only the members it calls; no ad ever fills.
 */
package com.google.android.gms.ads.appopen;

import com.google.android.gms.ads.LoadAdError;

/**
 * Lacks the library class's load and show.
 */
public abstract class AppOpenAd {

    public abstract static class AppOpenAdLoadCallback {

        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError error) {
        }
    }
}
