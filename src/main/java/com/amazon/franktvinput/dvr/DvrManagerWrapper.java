/*
 * Turns the asynchronous DvrManager operations that remove, soft remove, restore and change the
 * automatic delete settings of recordings into blocking calls that return a status code. Each
 * public operation builds a request key, registers a one-count latch and a default status under
 * that key, sends the request, and then blocks until an observer callback stores the final code
 * and releases the latch. If the DvrManager call itself returns nonzero, the state is cleaned up
 * and that code is returned without waiting. The two concurrent maps are the state shared between
 * calling worker threads and the callback thread.
 */
package com.amazon.franktvinput.dvr;

import android.content.Context;

import com.amazon.fcl.ALog;
import com.amazon.fcl.CorrelationIdGenerator;
import com.amazon.fcl.DvrManager;
import com.amazon.fcl.SimpleDvrManagerObserver;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.WorkerThread;
import com.amazon.franktvinput.metrics.FtiMetricsReporter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

/**
 * This class wraps an instance of the {@link com.amazon.fcl.DvrManager}
 * and handles synchronous DVR operations.
 */
class DvrManagerWrapper extends SimpleDvrManagerObserver implements IDvrManager {

  private static final String TAG = "FTI_DvrManagerWrapper";

  /**
   * A request key is a prefix plus the recording ID, or a prefix plus the sorted comma-joined IDs
   * for bulk requests. Callbacks rebuild the same key from their arguments, so matching is by
   * operation and IDs rather than by correlation ID. All three automatic delete operations share
   * one prefix.
   */
  private static final String REQUEST_PREFIX_BULK_REMOVE = "BulkRemove-";
  private static final String REQUEST_PREFIX_BULK_SOFT_REMOVE = "BulkSoftRemove-";
  private static final String REQUEST_PREFIX_REMOVE = "Remove-";
  private static final String REQUEST_PREFIX_RESTORE = "Restore-";
  private static final String REQUEST_PREFIX_SOFT_REMOVE = "SoftRemove-";
  private static final String REQUEST_PREFIX_UPDATE_AUTOMATIC_DELETE = "UpdateAutomaticDelete-";

  @NonNull
  private final Context mContext;
  @NonNull
  private final DvrManager mDvrManager;
  /**
   * Maps a request key to the latch a waiting thread blocks on. The entry is removed when a
   * callback releases it or when the request fails to send.
   */
  @NonNull
  private final Map<String, CountDownLatch> mLatchMap;
  /**
   * Maps a request key to the status code the waiting thread returns. It holds the default from
   * setupStateForStatusCode until a callback overwrites it with 0 or a failure code.
   */
  @NonNull
  private final Map<String, Integer> mStatusCodeResponse;

  DvrManagerWrapper(@NonNull Context context, @NonNull DvrManager dvrManager) {
    mContext = context;
    mDvrManager = dvrManager;

    // Initially no requests have been made so these will start as empty maps.
    mLatchMap = new ConcurrentHashMap<>(0);
    mStatusCodeResponse = new ConcurrentHashMap<>(0);
  }

  /**
   * Enabling automatic delete clears the keep-forever flag, and disabling it sets the flag.
   * Returns the nonzero send code at once, or else blocks and returns the code stored by the
   * matching keep-forever callback.
   */
  @WorkerThread
  private int enableAutomaticDelete(@NonNull String correlationId, @NonNull String id,
      boolean enable) {
    final int code;
    final String requestKey = REQUEST_PREFIX_UPDATE_AUTOMATIC_DELETE + id;
    // State is registered before the request is sent so that a callback arriving before this
    // thread starts waiting still finds the key.
    setupStateForStatusCode(requestKey);
    if (enable) {
      code = mDvrManager.clearKeepRecordForever(correlationId, id);
    } else {
      code = mDvrManager.keepRecordForever(correlationId, id);
    }

    if (code != 0) {
      ALog.e(TAG, correlationId + ": Failed to update automatic delete option; ID=" + id + "; " +
          "enable=" + enable + "; code=" + code);
      // No callback is expected after a nonzero send code, so the key state is dropped and the
      // send code itself is returned.
      cleanupState(requestKey);
    } else {
      ALog.i(TAG, correlationId + ": Successfully sent request to update automatic delete option; " +
          "ID=" + id + "; enable=" + enable);
      waitOnLatch(requestKey);
      // Removing the entry frees the key for the setAutomaticDeleteAfter step, which reuses the
      // same key.
      return mStatusCodeResponse.remove(requestKey);
    }

    return code;
  }

  /**
   * Counts down and removes the latch for the key, so a second callback for the same key is only
   * logged. Callers store the status before calling this so that the woken thread reads the final
   * code.
   */
  private void releaseLatch(@NonNull String requestKey) {
    if (mLatchMap.containsKey(requestKey)) {
      // Release the latch so that the update option thread can wake up.
      mLatchMap.remove(requestKey).countDown();
    } else {
      ALog.i(TAG, "Ignoring notification for request not sent from this instance; key=" +
          requestKey);
    }
  }

  /**
   * Runs when the request was not accepted, so no callback will remove these entries.
   */
  private void cleanupState(@NonNull String requestKey) {
    mLatchMap.remove(requestKey);
    mStatusCodeResponse.remove(requestKey);
  }

  @NonNull
  private String getRecordingIdsAsRequestKeySuffix(@NonNull List<String> ids) {
    // Sort list IDs first to ensure that the suffix is identical for the same list of IDs.
    final List<String> sortedList = new ArrayList<>(ids);
    Collections.sort(sortedList);

    // Now build the suffix.
    final int size = sortedList.size();
    final StringBuilder suffixBuilder = new StringBuilder(size);
    suffixBuilder.append(sortedList.get(0));
    for (int i = 1; i < size; i++) {
      final String suffix = sortedList.get(i);
      suffixBuilder.append(',').append(suffix);
    }

    return suffixBuilder.toString();
  }

  /**
   * A value of 0 clears the keep-until setting, and any other value is passed to keepRecordUntil.
   * Result handling matches enableAutomaticDelete.
   */
  @WorkerThread
  private int setAutomaticDeleteAfter(@NonNull String correlationId, @NonNull String id,
      long automaticDeleteAfter) {
    final int code;
    final String requestKey = REQUEST_PREFIX_UPDATE_AUTOMATIC_DELETE + id;
    setupStateForStatusCode(requestKey);
    if (automaticDeleteAfter == 0) {
      code = mDvrManager.clearKeepRecordUntil(correlationId, id);
    } else {
      code = mDvrManager.keepRecordUntil(correlationId, id, automaticDeleteAfter);
    }

    if (code != 0) {
      ALog.e(TAG, correlationId + ": Failed to update automatic delete option; ID=" + id + "; " +
          "automatic delete after=" + automaticDeleteAfter + "; code=" + code);
      cleanupState(requestKey);
    } else {
      ALog.i(TAG, correlationId + ": Successfully sent request to update automatic delete " +
          "option; ID=" + id + "; automatic delete after=" + automaticDeleteAfter);
      waitOnLatch(requestKey);
      return mStatusCodeResponse.remove(requestKey);
    }

    return code;
  }

  /**
   * Called before each request so the latch and the default status exist before any callback can
   * arrive.
   */
  private void setupStateForStatusCode(@NonNull String requestKey) {
    final CountDownLatch latch = new CountDownLatch(1);
    mLatchMap.put(requestKey, latch);

    // Default to an internal error code until a response for the request arrives.
    mStatusCodeResponse.put(requestKey, 1005);
  }

  /**
   * Blocks with no timeout until the matching callback counts the latch down. A null latch occurs,
   * for example, when the callback has already run and removed it, so the stored code is ready. On
   * interruption the wait ends early, and the caller returns whatever status is stored, which is
   * 1005 if no callback has arrived yet.
   */
  @WorkerThread
  private void waitOnLatch(@NonNull String requestKey) {
    final CountDownLatch latch = mLatchMap.get(requestKey);
    if (latch == null) {
      ALog.i(TAG, "Not waiting because no latch found for request=" + requestKey);
    } else {
      final long threadId = Thread.currentThread().getId();
      try {
        ALog.i(TAG, "Thread going to sleep; ID=" + threadId);
        latch.await();
      } catch (InterruptedException e) {
        ALog.e(TAG, "Thread interrupted while waiting for response to request=" + requestKey, e);
      }
      ALog.i(TAG, "Thread woke up; ID=" + threadId);
    }
  }

  /**
   * Sends one hard delete for all IDs and blocks until the bulk hard delete callback reports the
   * result.
   */
  @Override
  public int bulkRemoveRecordedPrograms(@NonNull List<String> ids) {
    final int code;
    if (ids.isEmpty()) {
      // No request is sent and no key state is created, so 3007 is returned directly.
      code = 3007;
      ALog.e(TAG, "Failed to remove recordings because no recording IDs found");
    } else {
      final String requestKey = REQUEST_PREFIX_BULK_REMOVE + getRecordingIdsAsRequestKeySuffix(ids);
      setupStateForStatusCode(requestKey);
      final String correlationId = CorrelationIdGenerator.generateCorrelationId();
      // The elapsed-time metric starts before sending. It is discarded here on a send failure or
      // by the failure callback, and uploaded by the success callback.
      FtiMetricsReporter.createTimeElapseMetricForBulkHardRemove(correlationId);
      code = mDvrManager.reallyDeleteRecordings(correlationId, ids);
      if (code != 0) {
        ALog.e(TAG, correlationId + ": Failed to remove recorded programs; IDs="
                + ids + "; code=" + code);
        FtiMetricsReporter.removeTimeElapseMetricForBulkHardRemove(correlationId);
        FtiMetricsReporter.logCounterMetric(mContext, "number_of_bulk_hard_remove_recordings_failed");
        cleanupState(requestKey);
      } else {
        ALog.i(TAG, correlationId + ": Successfully sent request to remove recorded programs; IDs="
            + ids);
        waitOnLatch(requestKey);
        // The callback builds its key from its own ID list, which must sort to the same suffix as
        // this one for the latch to be released.
        return mStatusCodeResponse.remove(requestKey);
      }
    }
    return code;
  }

  @Override
  @WorkerThread
  public int bulkSoftRemoveRecordedPrograms(@NonNull List<String> ids) {
    final int code;
    if (ids.isEmpty()) {
      code = 3007;
      ALog.e(TAG, "Failed to soft remove recordings because no recording IDs found");
    } else {
      final String requestKey = REQUEST_PREFIX_BULK_SOFT_REMOVE +
          getRecordingIdsAsRequestKeySuffix(ids);
      setupStateForStatusCode(requestKey);
      final String correlationId = CorrelationIdGenerator.generateCorrelationId();
      FtiMetricsReporter.createTimeElapseMetricForBulkSoftRemove(correlationId);
      code = mDvrManager.deleteRecordings(correlationId, ids);
      if (code != 0) {
        ALog.e(TAG, correlationId + ": Failed to soft remove recorded programs; IDs="
            + ids + "; code=" + code);
        FtiMetricsReporter.removeTimeElapseMetricForBulkSoftRemove(correlationId);
        FtiMetricsReporter.logCounterMetric(mContext, "number_of_bulk_soft_remove_recordings_failed");
        cleanupState(requestKey);
      } else {
        ALog.i(TAG, correlationId + ": Successfully sent request to soft remove recorded " +
            "programs; IDs=" + ids);
        waitOnLatch(requestKey);
        return mStatusCodeResponse.remove(requestKey);
      }
    }
    return code;
  }

  @Override
  public void onClearKeepRecordForeverFailed(@NonNull String correlationId, @NonNull String id,
      int code) {
    ALog.e(TAG, correlationId + ": Failed to update automatic delete option; ID=" + id +
        "; enable=true; code=" + code);
    final String requestKey = REQUEST_PREFIX_UPDATE_AUTOMATIC_DELETE + id;
    // Each callback stores its code before releasing the latch, because the woken caller reads the
    // status right after await returns. A failure code replaces the default 1005.
    mStatusCodeResponse.put(requestKey, code);
    releaseLatch(requestKey);
  }

  @Override
  public void onClearKeepRecordForeverSucceeded(@NonNull String correlationId,
      @NonNull String id) {
    ALog.i(TAG, correlationId + ": Successfully updated automatic delete option; ID=" + id +
        "; enable=true");
    final String requestKey = REQUEST_PREFIX_UPDATE_AUTOMATIC_DELETE + id;
    // Success stores 0, which the public methods return as their success result.
    mStatusCodeResponse.put(requestKey, 0);
    releaseLatch(requestKey);
  }


  @Override
  public void onClearKeepRecordUntilFailed(@NonNull String correlationId, @NonNull String id,
      int code) {
    ALog.e(TAG, correlationId + ": Failed to update automatic delete option; ID=" + id + "; " +
        "automatic delete after=unset; code=" + code);
    final String requestKey = REQUEST_PREFIX_UPDATE_AUTOMATIC_DELETE + id;
    mStatusCodeResponse.put(requestKey, code);
    releaseLatch(requestKey);
  }

  @Override
  public void onClearKeepRecordUntilSucceeded(@NonNull String correlationId,
      @NonNull String id) {
    ALog.i(TAG, correlationId + ": Successfully updated automatic delete option; ID=" +
        id + "; automatic delete after=unset");
    final String requestKey = REQUEST_PREFIX_UPDATE_AUTOMATIC_DELETE + id;
    mStatusCodeResponse.put(requestKey, 0);
    releaseLatch(requestKey);
  }

  @Override
  public void onDeleteRecordingFailed(@NonNull String correlationId, @NonNull String id,
      int code) {
    ALog.e(TAG, correlationId + ": Failed to soft remove recorded program; ID=" + id + "; code="
            + code);
    // The remove callbacks also close the elapsed-time metric started by the sending method:
    // failures discard it, successes upload it, and each one bumps a counter.
    FtiMetricsReporter.removeTimeElapseMetricForSoftRemove(correlationId);
    FtiMetricsReporter.logCounterMetric(mContext, "number_of_soft_remove_single_recording_failed");
    final String requestKey = REQUEST_PREFIX_SOFT_REMOVE + id;
    mStatusCodeResponse.put(requestKey, code);
    releaseLatch(requestKey);
  }

  @Override
  public void onDeleteRecordingSucceeded(@NonNull String correlationId, @NonNull String id) {
    ALog.i(TAG, correlationId + ": Successfully soft removed recorded program; ID=" + id);
    FtiMetricsReporter.uploadTimeElapseMetricForSoftRemove(mContext, "timeElapse_of_soft_remove_single_recording_successful", correlationId);
    FtiMetricsReporter.logCounterMetric(mContext, "number_of_soft_remove_single_recording_successful");
    final String requestKey = REQUEST_PREFIX_SOFT_REMOVE + id;
    mStatusCodeResponse.put(requestKey, 0);
    releaseLatch(requestKey);
  }

  @Override
  public void onDeleteRecordingsFailed(@NonNull String correlationId, @NonNull List<String> ids,
      int code) {
    ALog.e(TAG, correlationId + ": Failed to soft remove recorded programs; IDs=" + ids + "; code="
            + code);
    FtiMetricsReporter.removeTimeElapseMetricForBulkSoftRemove(correlationId);
    FtiMetricsReporter.logCounterMetric(mContext, "number_of_bulk_soft_remove_recordings_failed");
    // The suffix is rebuilt from the reported list, so that list must hold the same IDs as the
    // request; an empty list would throw in getRecordingIdsAsRequestKeySuffix.
    final String requestKey = REQUEST_PREFIX_BULK_SOFT_REMOVE +
        getRecordingIdsAsRequestKeySuffix(ids);
    mStatusCodeResponse.put(requestKey, code);
    releaseLatch(requestKey);
  }

  @Override
  public void onDeleteRecordingsSucceeded(@NonNull String correlationId,
      @NonNull List<String> ids) {
    ALog.i(TAG, correlationId + ": Successfully soft removed recorded programs; IDs=" + ids);
    FtiMetricsReporter.uploadTimeElapseMetricForBulkSoftRemove(mContext, "timeElapse_of_bulk_soft_remove_recordings_successful", correlationId);
    FtiMetricsReporter.logCounterMetric(mContext, "number_of_bulk_soft_remove_recordings_successful");
    final String requestKey = REQUEST_PREFIX_BULK_SOFT_REMOVE +
        getRecordingIdsAsRequestKeySuffix(ids);
    mStatusCodeResponse.put(requestKey, 0);
    releaseLatch(requestKey);
  }

  @Override
  public void onKeepRecordForeverFailed(@NonNull String correlationId, @NonNull String id,
      int code) {
    ALog.e(TAG, correlationId + ": Failed to update automatic delete option; ID=" + id +
        "; enable=false; code=" + code);
    final String requestKey = REQUEST_PREFIX_UPDATE_AUTOMATIC_DELETE + id;
    mStatusCodeResponse.put(requestKey, code);
    releaseLatch(requestKey);
  }

  @Override
  public void onKeepRecordForeverSucceeded(@NonNull String correlationId,
      @NonNull String id) {
    ALog.i(TAG, correlationId + ": Successfully updated automatic delete option; ID=" + id +
        "; enable=false");
    final String requestKey = REQUEST_PREFIX_UPDATE_AUTOMATIC_DELETE + id;
    mStatusCodeResponse.put(requestKey, 0);
    releaseLatch(requestKey);
  }

  @Override
  public void onKeepRecordUntilFailed(@NonNull String correlationId, @NonNull String id, int code) {
    ALog.e(TAG, correlationId + ": Failed to update automatic delete option; ID=" + id + "; " +
        "automatic delete after=set; code=" + code);
    final String requestKey = REQUEST_PREFIX_UPDATE_AUTOMATIC_DELETE + id;
    mStatusCodeResponse.put(requestKey, code);
    releaseLatch(requestKey);
  }

  @Override
  public void onKeepRecordUntilSucceeded(@NonNull String correlationId, @NonNull String id) {
    ALog.i(TAG, correlationId + ": Successfully updated automatic delete option; ID=" +
        id + "; automatic delete after=set");
    final String requestKey = REQUEST_PREFIX_UPDATE_AUTOMATIC_DELETE + id;
    mStatusCodeResponse.put(requestKey, 0);
    releaseLatch(requestKey);
  }

  @Override
  public void onReallyDeleteRecordingFailed(@NonNull String correlationId, @NonNull String id,
      int code) {
    ALog.e(TAG, correlationId + ": Failed to remove recorded program; ID=" + id + "; code=" + code);
    FtiMetricsReporter.removeTimeElapseMetricForHardRemove(correlationId);
    FtiMetricsReporter.logCounterMetric(mContext, "number_of_hard_remove_single_recording_failed");
    final String requestKey = REQUEST_PREFIX_REMOVE + id;
    mStatusCodeResponse.put(requestKey, code);
    releaseLatch(requestKey);
  }

  @Override
  public void onReallyDeleteRecordingSucceeded(@NonNull String correlationId, @NonNull String id) {
    ALog.i(TAG, correlationId + ": Successfully removed recorded program; ID=" + id);
    FtiMetricsReporter.uploadTimeElapseMetricForHardRemove(mContext, "timeElapse_of_hard_remove_single_recording_successful", correlationId);
    FtiMetricsReporter.logCounterMetric(mContext, "number_of_hard_remove_single_recording_successful");
    final String requestKey = REQUEST_PREFIX_REMOVE + id;
    mStatusCodeResponse.put(requestKey, 0);
    releaseLatch(requestKey);
  }

  @Override
  public void onReallyDeleteRecordingsFailed(@NonNull String correlationId,
      @NonNull List<String> ids, int code) {
    ALog.e(TAG, correlationId + ": Failed to remove recorded programs; IDs=" + ids + "; code="
            + code);
    FtiMetricsReporter.removeTimeElapseMetricForBulkHardRemove(correlationId);
    FtiMetricsReporter.logCounterMetric(mContext, "number_of_bulk_hard_remove_recordings_failed");
    final String requestKey = REQUEST_PREFIX_BULK_REMOVE + getRecordingIdsAsRequestKeySuffix(ids);
    mStatusCodeResponse.put(requestKey, code);
    releaseLatch(requestKey);
  }

  @Override
  public void onReallyDeleteRecordingsSucceeded(@NonNull String correlationId,
      @NonNull List<String> ids) {
    ALog.i(TAG, correlationId + ": Successfully removed recorded programs; IDs=" + ids);
    FtiMetricsReporter.uploadTimeElapseMetricForBulkHardRemove(mContext, "timeElapse_of_bulk_hard_remove_recordings_successful", correlationId);
    FtiMetricsReporter.logCounterMetric(mContext, "number_of_bulk_hard_remove_recordings_successful");
    final String requestKey = REQUEST_PREFIX_BULK_REMOVE + getRecordingIdsAsRequestKeySuffix(ids);
    mStatusCodeResponse.put(requestKey, 0);
    releaseLatch(requestKey);
  }

  @Override
  public void onRestoreRecordingFailed(@NonNull String correlationId, @NonNull String id,
      int code) {
    ALog.e(TAG, correlationId + ": Failed to restore recorded program; ID=" + id + "; code=" + code);
    final String requestKey = REQUEST_PREFIX_RESTORE + id;
    mStatusCodeResponse.put(requestKey, code);
    releaseLatch(requestKey);
  }

  @Override
  public void onRestoreRecordingSucceeded(@NonNull String correlationId, @NonNull String id) {
    ALog.i(TAG, correlationId + ": Successfully restored recorded program; ID=" + id);
    final String requestKey = REQUEST_PREFIX_RESTORE + id;

    mStatusCodeResponse.put(requestKey, 0);
    releaseLatch(requestKey);
  }

  @Override
  @WorkerThread
  public int removeRecordedProgram(@NonNull String id) {
    final String requestKey = REQUEST_PREFIX_REMOVE + id;
    setupStateForStatusCode(requestKey);
    final String correlationId = CorrelationIdGenerator.generateCorrelationId();
    FtiMetricsReporter.createTimeElapseMetricForHardRemove(correlationId);
    final int code = mDvrManager.reallyDeleteRecording(correlationId, id);
    if (code != 0) {
      ALog.e(TAG, correlationId + ": Failed to remove recorded program; ID=" + id +
          "; code=" + code);
          FtiMetricsReporter.removeTimeElapseMetricForHardRemove(correlationId);
          FtiMetricsReporter.logCounterMetric(mContext, "number_of_hard_remove_single_recording_failed");
      cleanupState(requestKey);
    } else {
      ALog.i(TAG, correlationId + ": Successfully sent request to remove recorded program; ID="
          + id);
      waitOnLatch(requestKey);
      return mStatusCodeResponse.remove(requestKey);
    }
    return code;
  }

  @Override
  @WorkerThread
  public int restoreRecordedProgram(@NonNull String id) {
    final String requestKey = REQUEST_PREFIX_RESTORE + id;
    setupStateForStatusCode(requestKey);
    final String correlationId = CorrelationIdGenerator.generateCorrelationId();
    final int code = mDvrManager.restoreRecording(correlationId, id);
    if (code != 0) {
      ALog.e(TAG, correlationId + ": Failed to restore recorded program; ID=" + id + "; code=" + code);
      cleanupState(requestKey);
    } else {
      ALog.i(TAG, correlationId + ": Successfully sent request to restore recorded program; " +
          "ID=" + id);
      waitOnLatch(requestKey);
      return mStatusCodeResponse.remove(requestKey);
    }
    return code;
  }

  @Override
  @WorkerThread
  public int softRemoveRecordedProgram(@NonNull String id) {
    final String requestKey = REQUEST_PREFIX_SOFT_REMOVE + id;
    setupStateForStatusCode(requestKey);
    final String correlationId = CorrelationIdGenerator.generateCorrelationId();
    FtiMetricsReporter.createTimeElapseMetricForSoftRemove(correlationId);
    final int code = mDvrManager.deleteRecording(correlationId, id);
    if (code != 0) {
      ALog.e(TAG, correlationId + ": Failed to soft remove recorded program; ID=" + id + "; code="
          + code);
          FtiMetricsReporter.removeTimeElapseMetricForSoftRemove(correlationId);
          FtiMetricsReporter.logCounterMetric(mContext, "number_of_soft_remove_single_recording_failed");
      cleanupState(requestKey);
    } else {
      ALog.i(TAG, correlationId + ": Successfully sent request to soft remove recorded " +
          "program; ID=" + id);
      waitOnLatch(requestKey);
      return mStatusCodeResponse.remove(requestKey);
    }
    return code;
  }

  @Override
  @WorkerThread
  public int updateAutomaticDeleteOption(@NonNull String id, boolean enable,
      long automaticDeleteAfter) {
    final String correlationId = CorrelationIdGenerator.generateCorrelationId();
    int code = enableAutomaticDelete(correlationId, id, enable);
    if (enable && (code == 0)) {
      code = setAutomaticDeleteAfter(correlationId, id, automaticDeleteAfter);
    }
    return code;
  }
}
