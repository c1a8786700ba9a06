/*
 * Attaches completion callbacks to listenable futures and reads the results of futures that are
 * already done. addCallback wraps the future and callback in a CallbackTask and registers it as a
 * listener. When the future completes, the executor runs the task, and each run ends in a single
 * call of onSuccess or onFailure. getDone is the non-waiting read the task uses, and it refuses
 * futures that are not yet done.
 */
package app.futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.Uninterruptibles;

import com.google.common.util.concurrent.internal.InternalFutureFailureAccess;
import com.google.common.util.concurrent.internal.InternalFutures;

public final class Futures extends FuturesBase {

    /**
     * 注册一个回调，在 {@code future} 完成时通过 {@code executor} 执行。
     *
     * @param future 要监听的 future
     * @param callback 成功或失败时调用的回调
     * @param executor 用于运行回调的执行器
     */
    public static <V> void addCallback(final ListenableFuture<V> future, final FutureCallback<? super V> callback, Executor executor) {
        // Only the callback is checked here; a null future fails at addListener.
        Preconditions.checkNotNull(callback);
        future.addListener(new CallbackTask<>(future, callback), executor);
    }

    /**
     * 返回已完成的 {@code future} 的结果。
     *
     * @param future 已完成的 future
     * @return future 的结果
     * @throws ExecutionException 如果 future 的计算失败，原因封装在 cause 里边
     */
    public static <V> V getDone(Future<V> future) throws ExecutionException {
        // A future that is not done throws IllegalStateException with the future in the message,
        // so this call never waits.
        Preconditions.checkState(future.isDone(), "Future was expected to be done: %s", future);
        // Reads the result without being interrupted. A failed computation comes out as
        // ExecutionException and a cancelled one as CancellationException.
        return Uninterruptibles.getUninterruptibly(future);
    }

    private static final class CallbackTask<V> implements Runnable {

        final Future<V> future;

        final FutureCallback<? super V> callback;

        CallbackTask(Future<V> future, FutureCallback<? super V> callback) {
            this.future = future;
            this.callback = callback;
        }

        @Override
        public void run() {
            if (future instanceof InternalFutureFailureAccess) {
                // 快速路径：直接读取 future 已记录的失败
                Throwable failure = InternalFutures.tryInternalFastPathGetFailure((InternalFutureFailureAccess) future);
                // A null failure means the fast path found no recorded failure, so control falls
                // through to the ordinary read.
                if (failure != null) {
                    callback.onFailure(failure);
                    return;
                }
            }
            V value;
            try {
                value = getDone(future);
            } catch (ExecutionException e) {
                // The callback receives the cause rather than the ExecutionException wrapper, so
                // it sees the original failure.
                callback.onFailure(e.getCause());
                return;
            } catch (RuntimeException | Error e) {
                callback.onFailure(e);
                return;
            }
            // onSuccess runs outside the try, so an exception it throws is not turned into an
            // onFailure call.
            callback.onSuccess(value);
        }

        @Override
        public String toString() {
            // Prints the callback, not the future, to identify this listener.
            return MoreObjects.toStringHelper(this).addValue(callback).toString();
        }
    }
}
