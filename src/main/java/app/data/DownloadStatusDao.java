package app.data;

import app.data.entity.DownloadStatus;

import rx.SingleResult;

/**
 * This interface declares only a lookup by download id, with no write methods.
 */
public interface DownloadStatusDao {
    /**
     * Retrieves the status for the given id.
     */
    SingleResult<DownloadStatus> getStatus(String downloadId);
}
