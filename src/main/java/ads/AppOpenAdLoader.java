package ads;

import android.content.Context;

import com.google.android.gms.internal.ads.p90;
import com.google.android.gms.internal.ads.ym;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads an app open ad when run. A fresh request comes from requestFactory on every run, so
 * running this twice builds two requests.
 */
public final class AppOpenAdLoader implements Runnable {

    public final Context context;

    public final String adUnitId;

    public final AdRequest requestFactory;

    public final int adFlags;

    public final AppOpenAd.AppOpenAdLoadCallback loadCallback;

    public AppOpenAdLoader(
        Context context,
        String adUnitId,
        AdRequest requestFactory,
        int adFlags,
        AppOpenAd.AppOpenAdLoadCallback loadCallback
    ) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.requestFactory = requestFactory;
        this.adFlags = adFlags;
        this.loadCallback = loadCallback;
    }

    @Override
    public final void run() {
        try {
            ym loader =
                new ym(
                    context,
                    adUnitId,
                    requestFactory,
                    adFlags,
                    loadCallback
                );
            loader.a();
        } catch (IllegalStateException e) {
            // Only IllegalStateException is reported here, under the label AppOpenAd.load. Any
            // other exception leaves run().
            p90.c(context).a(e, "AppOpenAd.load");
        }
    }
}
