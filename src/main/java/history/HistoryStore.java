package history;

import app.data.entity.AdHost;

import java.util.Set;

import re.h0_2;

/**
 * HistoryStoreFactory passes two of these, primary then secondary, to HistoryStoreRepository.
 */
public interface HistoryStore {

    Object saveHistory(Set<AdHost> hosts, ve.d_2<? super h0_2> continuation);

    Object loadHistory(ve.d_2<? super Set<AdHost>> continuation);

    boolean isTracked(String value);

    Object setTracked(boolean enabled, ve.d_2<? super Boolean> continuation);
}
