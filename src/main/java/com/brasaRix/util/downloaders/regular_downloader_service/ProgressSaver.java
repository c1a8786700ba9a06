package com.brasaRix.util.downloaders.regular_downloader_service;

import app.data.entity.ProgressInfo;

import io.reactivex.functions.Function;

/**
 * Stores downloadId as the row's priority and writes it back through the worker's DAO before
 * passing the same row on.
 */
final class ProgressSaver<T, R> implements Function<ProgressInfo, ProgressInfo> {
    final int downloadId;
    final RegularDownloadWorker worker;

    ProgressSaver(int downloadId, RegularDownloadWorker worker) {
        this.downloadId = downloadId;
        this.worker = worker;
    }

    @Override
    public ProgressInfo apply(ProgressInfo info) {
        info.setPriority(downloadId);
        worker.getDao().update(info);
        return info;
    }
}
