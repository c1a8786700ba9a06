package history;

import app.data.entity.AdHost;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * AdHostRepositoryFactory passes two of these, primary then secondary, to AdHostRepository.
 */
public interface AdHostStore {

    Object saveHosts(Set<AdHost> hosts, Continuation<? super Unit> continuation);

    Object loadHosts(Continuation<? super Set<AdHost>> continuation);

    boolean isTracked(String url);

    Object setTracked(boolean enabled, Continuation<? super Boolean> continuation);
}
