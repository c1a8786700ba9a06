/*
 * Declares PageInfo entry storage. getAll and clear take a Continuation and return Object, while
 * insert is a direct call.
 */
package history;

import app.data.entity.PageInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface LocalEntryDataSource {

    Object getAll(Continuation<? super List<PageInfo>> continuation);

    Object clear(Continuation<? super Unit> continuation);

    void insert(PageInfo entry);
}
