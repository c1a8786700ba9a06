package app.data;

import app.data.entity.AdHost;

import java.util.List;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Each method takes a Continuation and returns either its result or a suspension marker.
 */
public interface AdHostDao {

    /**
     * Insert or replace the set of AdHost in the database
     */
    public Object insertHosts(Set<AdHost> hosts, Continuation<? super Unit> continuation);


    /**
     * Retrieve all the AdHosts in the database
     */
    public Object getHosts(Continuation<? super List<AdHost>> continuation);
}
