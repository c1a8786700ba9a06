/*
 * Holds everything needed for one app open ad load and performs it when run, so the load can be
 * given to anything that takes a Runnable and done later, possibly on another thread. The
 * constructor only stores its five arguments. run passes them unchanged, in the same order, to a
 * new ym and calls a() on it.
 */
package ads;

import android.content.Context;

import com.google.android.gms.internal.ads.p90;
import com.google.android.gms.internal.ads.ym;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads an app open ad when run, with the same request on every run.
 */
public final class AppOpenAdLoader implements Runnable {

    public final Context context;

    public final String adUnitId;

    public final AdRequest adRequest;

    public final int orientation;

    public final AppOpenAd.AppOpenAdLoadCallback loadCallback;

    public AppOpenAdLoader(
        Context context,
        String adUnitId,
        AdRequest adRequest,
        int orientation,
        AppOpenAd.AppOpenAdLoadCallback loadCallback
    ) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
        this.orientation = orientation;
        this.loadCallback = loadCallback;
    }

    @Override
    public final void run() {
        try {
            new ym(
                context,
                adUnitId,
                adRequest,
                orientation,
                loadCallback
            ).a();
        } catch (IllegalStateException e) {
            // Only an IllegalStateException is caught here and handed to p90 with the label
            // "AppOpenAd.load"; any other exception leaves run to its caller.
            p90.c(context).a(e, "AppOpenAd.load");
        }
    }
}
