package history;

import app.data.entity.PageInfo;

import java.util.List;

import re.h0_2;

/**
 * EntryRepositoryFactory supplies two of these, local then remote, to EntryRepository.
 */
public interface LocalEntryDataSource {

    Object getAll(ve.d_2<? super List<PageInfo>> continuation);

    Object clear(ve.d_2<? super h0_2> continuation);

    void insert(PageInfo entry);
}
