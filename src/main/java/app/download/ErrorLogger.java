/*
 * Stateless shared RxJava consumer that prints the stack trace of each throwable it receives; the
 * progress poll uses it as its onError handler.
 */
package app.download;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

final class ErrorLogger implements Consumer {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    ErrorLogger() {
    }

    public final void logError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        error.printStackTrace();
    }

    @Override
    public void accept(Object obj) {
        logError((Throwable) obj);
    }
}
