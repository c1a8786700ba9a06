package app.extensions;

import com.google.firebase.Firebase;
import com.google.firebase.FirebaseApp;

import kotlin.jvm.internal.Intrinsics;

public final class InstanceHelper {
    /**
     * The receiver is only checked for null; every call returns the shared default FirebaseApp instance.
     */
    public static final FirebaseApp getInstance(Firebase extensionReceiver) {
        Intrinsics.checkNotNullParameter(extensionReceiver, "<this>");
        FirebaseApp returnInstance = FirebaseApp.getInstance();
        Intrinsics.checkNotNullExpressionValue(returnInstance, "getInstance()");
        return returnInstance;
    }
}
