/*
 * Declares storage for a set of AdHost values and a tracking switch. Three methods are
 * suspend-style, taking a Continuation and returning Object; isTracked answers directly for one
 * URL.
 */
package history;

import app.data.entity.AdHost;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface HistoryStore {

    Object saveHosts(Set<AdHost> hosts, Continuation<? super Unit> continuation);

    Object loadHosts(Continuation<? super Set<AdHost>> continuation);

    boolean isTracked(String url);

    Object setTracked(boolean enabled, Continuation<? super Boolean> continuation);
}
