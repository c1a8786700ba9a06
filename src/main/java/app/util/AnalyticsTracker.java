/*
 * Keeps one process-wide FirebaseAnalytics client in a static field, set through either setup or
 * setFirebaseAnalytics, and forwards named events to it with an empty parameter bundle;
 * Companion.logEvent delegates to the static logEvent.
 */
package app.util;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsTracker {

    public static final Companion Companion = new Companion();
    /**
     * Shared by every caller; the last client set replaces any earlier one.
     */
    private static FirebaseAnalytics firebaseAnalytics;

    public static final class Companion {
        private Companion() {
        }

        public void setup(FirebaseAnalytics firebaseAnalytics) {
            AnalyticsTracker.firebaseAnalytics = firebaseAnalytics;
        }

        public void logItemSelected(String item) {
            Bundle bundle = new Bundle();
            bundle.putString("item_id", "SELECT");
            bundle.putString("item_name", item);
        }

        public void logNavigation(String destination) {
            Bundle bundle = new Bundle();
            bundle.putString("item_id", "NAVIGATION");
            bundle.putString("item_name", "navElement ".concat(destination));
        }

        public void logEvent(String event) {
            AnalyticsTracker.logEvent(event);
        }
    }

    public static final void setFirebaseAnalytics(FirebaseAnalytics firebaseAnalytics) {
        AnalyticsTracker.firebaseAnalytics = firebaseAnalytics;
    }

    /**
     * Events logged before a client has been set are dropped silently rather than queued or
     * thrown.
     */
    public static final void logEvent(String event) {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(event, new Bundle());
        }
    }
}
