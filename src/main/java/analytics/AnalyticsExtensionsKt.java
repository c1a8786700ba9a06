package analytics;

import app.extensions.a_2;
import app.extensions.b_2;

import com.google.firebase.analytics.FirebaseAnalytics;

import ff.s_2;

public final class AnalyticsExtensionsKt {

    private static volatile FirebaseAnalytics analyticsInstance;

    private static final Object lock = new Object();

    public static final FirebaseAnalytics getAnalytics(a_2 extensionReceiver) {
        s_2.f(extensionReceiver, "<this>");
        // Double-checked locking: the volatile field and the second check under lock mean the
        // instance is built once.
        if (analyticsInstance == null) {
            synchronized (lock) {
                if (analyticsInstance == null) {
                    analyticsInstance = FirebaseAnalytics.getInstance(b_2.a(a_2.a).j());
                }
            }
        }
        // The field is read once so the value checked is the one returned.
        FirebaseAnalytics analytics = analyticsInstance;
        s_2.c(analytics);
        return analytics;
    }
}
