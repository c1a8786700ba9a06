package history;

import app.data.entity.DownloadStatus;

import hg.b0_2;

/**
 * ProcessorFactory hands one primary and one secondary of these to SessionProcessor.
 */
public interface SessionSource {

    Object fetch(b0_2 request, ve.d_2<? super DownloadStatus> continuation);
}
