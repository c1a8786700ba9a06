package com.brasaRix.util.downloaders.regular_downloader_service;

import app.data.entity.ProgressInfo;

import io.reactivex.functions.Function;

/**
 * Stores the OkDownload id as the row's downloadId and writes it back through the worker's DAO
 * before passing the same row on.
 */
final class ProgressSaver implements Function<ProgressInfo, ProgressInfo> {
    final int downloadId;
    final RegularDownloadWorker worker;

    ProgressSaver(int downloadId, RegularDownloadWorker worker) {
        this.downloadId = downloadId;
        this.worker = worker;
    }

    @Override
    public ProgressInfo apply(ProgressInfo info) {
        info.setDownloadId(downloadId);
        worker.getDao().update(info);
        return info;
    }
}
