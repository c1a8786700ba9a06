/*
 * Turns the DAO's list into a stream holding the first row whose id equals taskId, or an empty
 * stream when none does. Ids are compared with Objects.equals, so a null id matches a null taskId.
 * queryTask chains ProgressSaver after it.
 */
package com.brasaRix.util.downloaders.regular_downloader_service;

import app.data.entity.ProgressInfo;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.reactivestreams.Publisher;

final class TaskFinder implements Function<List<ProgressInfo>, Publisher<? extends ProgressInfo>> {
  final String taskId;

  TaskFinder(String taskId) {
    this.taskId = taskId;
  }

  public final Publisher<? extends ProgressInfo> findMatchingTask(List<ProgressInfo> list) {
    Iterator<ProgressInfo> iterator = list.iterator();

    ProgressInfo match;
    do {
      if (!iterator.hasNext()) {
        match = null;
        break;
      }

      match = iterator.next();
    } while (!Objects.equals(match.getId(), taskId));

    // An empty result makes blockingFirst in startDownload throw instead of returning.
    return match != null ? Flowable.just(match) : Flowable.<ProgressInfo>empty();
  }

  @Override
  public Publisher<? extends ProgressInfo> apply(List<ProgressInfo> list) {
    return findMatchingTask(list);
  }
}
