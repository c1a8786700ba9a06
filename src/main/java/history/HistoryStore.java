package history;

import app.data.entity.AdHost;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * HistoryStoreFactory passes two of these, primary then secondary, to HistoryStoreRepository.
 */
public interface HistoryStore {

    Object saveHistory(Set<AdHost> hosts, Continuation<? super Unit> continuation);

    Object loadHistory(Continuation<? super Set<AdHost>> continuation);

    boolean isTracked(String value);

    Object setTracked(boolean enabled, Continuation<? super Boolean> continuation);
}
