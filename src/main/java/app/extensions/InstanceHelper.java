package app.extensions;

import internal.Intrinsics;

import service.SharedService;

public final class InstanceHelper {
    /**
     * The receiver is only checked for null; every call returns the shared SharedService instance.
     */
    public static final SharedService getInstance(ExtensionReceiver extensionReceiver) {
        Intrinsics.checkNotNullParameter(extensionReceiver, "<this>");
        SharedService returnInstance = SharedService.getInstance();
        Intrinsics.checkNotNullExpressionValue(returnInstance, "getInstance()");
        return returnInstance;
    }
}
