/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): the served 19.0.1 lacks the
 * API app/ads/BaseActivity.kt calls. Only the members the app calls; no ad ever fills.
 */
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {

    public void onAdLoaded(RewardedAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
