/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): the served 19.0.1 lacks the
 * API app/ads/BaseActivity.kt calls. Only the members the app calls; no ad ever fills.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
