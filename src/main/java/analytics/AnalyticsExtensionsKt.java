/*
 * Gives lazy, process-wide access to one FirebaseAnalytics instance, created from the default
 * Firebase app's application context on first use and returned on every later call.
 */
package analytics;

import com.google.firebase.Firebase;
import com.google.firebase.FirebaseKt;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsExtensionsKt {

    private static volatile FirebaseAnalytics analyticsInstance;

    private static final Object lock = new Object();

    public static final FirebaseAnalytics getAnalytics(Firebase extensionReceiver) {
        // The receiver is only null-checked; the instance never depends on it.
        Intrinsics.checkNotNullParameter(extensionReceiver, "<this>");
        // The first check skips the lock once the instance is set. The second check, under the
        // lock, stops two racing first callers from both creating one.
        if (analyticsInstance == null) {
            synchronized (lock) {
                if (analyticsInstance == null) {
                    analyticsInstance = FirebaseAnalytics.getInstance(FirebaseKt.getApp(Firebase.INSTANCE).getApplicationContext());
                }
            }
        }
        FirebaseAnalytics analytics = analyticsInstance;
        Intrinsics.checkNotNull(analytics);
        return analytics;
    }
}
