/*
 * Supplies empty success and failure callbacks for recording-management results: keeping a
 * recording forever or until a time, clearing those holds, preparing and fetching mobile copies,
 * deleting, permanently deleting, and restoring. Each operation has a Succeeded callback and a
 * Failed callback, and each Failed callback adds an int error code. The batch variants carry a
 * list of program ids instead of one id. The class is concrete, so the compiler requires it to
 * cover every abstract method of DvrManagerObserver, and a test can instantiate it directly. It
 * keeps no state, so overriding one callback has no effect on the others.
 */
package com.amazon.fcl;

import com.amazon.fcl.DvrManager.DvrManagerObserver;
import com.amazon.fcl.StatusCodes.StatusCode;
import com.amazon.fcl.annotation.NonNull;

import java.util.List;

/**
 * This is a stub implementation of the {@link DvrManagerObserver} interface for tests or test fakes
 * to extend.
 */
public class SimpleDvrManagerObserver implements DvrManagerObserver {

    @Override
    public void onKeepRecordForeverSucceeded(@NonNull String deviceId, @NonNull String recordedProgramId) {

    }

    @Override
    public void onKeepRecordForeverFailed(@NonNull String deviceId, @NonNull String recordedProgramId,
            @StatusCode int errorCode) {

    }

    @Override
    public void onKeepRecordUntilSucceeded(@NonNull String deviceId, @NonNull String recordedProgramId) {

    }

    @Override
    public void onKeepRecordUntilFailed(@NonNull String deviceId, @NonNull String recordedProgramId,
            @StatusCode int errorCode) {

    }

    @Override
    public void onClearKeepRecordForeverSucceeded(@NonNull String deviceId, @NonNull String recordedProgramId) {

    }

    @Override
    public void onClearKeepRecordForeverFailed(@NonNull String deviceId, @NonNull String recordedProgramId,
            @StatusCode int errorCode) {

    }

    @Override
    public void onClearKeepRecordUntilSucceeded(@NonNull String deviceId, @NonNull String recordedProgramId) {

    }

    @Override
    public void onClearKeepRecordUntilFailed(@NonNull String deviceId, @NonNull String recordedProgramId,
            @StatusCode int errorCode) {

    }

    @Override
    public void onPrepareMobileCopySucceeded(@NonNull String deviceId, @NonNull String recordedProgramId) {

    }

    @Override
    public void onPrepareMobileCopyFailed(@NonNull String deviceId, @NonNull String recordedProgramId,
            @StatusCode int errorCode) {

    }

    @Override
    public void onGetMobileCopyFailed(@NonNull String deviceId, @NonNull String recordedProgramId,
            @StatusCode int errorCode) {

    }

    /**
     * httpUrl is the only value this success callback receives beyond the device and program ids.
     * The failure counterpart above it carries an error code instead.
     */
    @Override
    public void onGetMobileCopySucceeded(@NonNull String deviceId, @NonNull String recordedProgramId,
            @NonNull String httpUrl) {

    }

    @Override
    public void onDeleteRecordingSucceeded(@NonNull String deviceId, @NonNull String recordedProgramId) {

    }

    @Override
    public void onDeleteRecordingFailed(@NonNull String deviceId, @NonNull String recordedProgramId,
            @StatusCode int errorCode) {

    }

    /**
     * Batch deletion reports the whole recordedProgramIds list in one callback rather than one
     * call per id. An override that tracks state per id must walk the list itself.
     */
    @Override
    public void onDeleteRecordingsSucceeded(@NonNull String deviceId, @NonNull List<String> recordedProgramIds) {

    }

    /**
     * A single errorCode covers the whole list, so this failure gives no per-id outcome.
     */
    @Override
    public void onDeleteRecordingsFailed(@NonNull String deviceId, @NonNull List<String> recordedProgramIds,
            @StatusCode int errorCode) {

    }

    /**
     * The ReallyDelete callbacks are separate from the Delete callbacks above. A subclass that
     * handles both kinds of removal must override both sets.
     */
    @Override
    public void onReallyDeleteRecordingSucceeded(@NonNull String deviceId, @NonNull String recordedProgramId) {

    }

    @Override
    public void onReallyDeleteRecordingFailed(@NonNull String deviceId, @NonNull String recordedProgramId,
            @StatusCode int errorCode) {

    }

    @Override
    public void onReallyDeleteRecordingsSucceeded(@NonNull String deviceId, @NonNull List<String> recordedProgramIds) {

    }

    @Override
    public void onReallyDeleteRecordingsFailed(@NonNull String deviceId, @NonNull List<String> recordedProgramIds,
            @StatusCode int errorCode) {

    }

    /**
     * The all-recordings variant carries only the device id, since it names no specific program
     * ids; its failure form below adds just the error code.
     */
    @Override
    public void onReallyDeleteAllRecordingsSucceeded(@NonNull String deviceId) {
    }

    @Override
    public void onReallyDeleteAllRecordingsFailed(@NonNull String deviceId, @StatusCode int errorCode) {
    }

    @Override
    public void onRestoreRecordingSucceeded(@NonNull String deviceId, @NonNull String recordedProgramId) {

    }

    @Override
    public void onRestoreRecordingFailed(@NonNull String deviceId, @NonNull String recordedProgramId,
            @StatusCode int errorCode) {

    }

}
