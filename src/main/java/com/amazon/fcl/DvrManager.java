/*
 * Declares the operations a client can request on the recordings of a device, each naming a device
 * id plus one or more recording ids and returning an int. The nested DvrManagerObserver mirrors
 * the request methods: for every request it declares a Succeeded and a Failed callback, and the
 * Failed form adds an int status. Observers are registered through addObserver and dropped through
 * removeObserver. MobileCopyDetail bundles the arguments of prepareMobileCopy, and
 * TranscodeQuality is one of its fields.
 */
package com.amazon.fcl;

import com.amazon.fcl.annotation.NonNull;

import java.util.List;

public interface DvrManager {
    /**
     * Registers a listener whose callbacks are declared in DvrManagerObserver below;
     * removeObserver takes the same instance back out.
     */
    public void addObserver(@NonNull DvrManagerObserver dvrManagerObserver);

    int clearKeepRecordForever(@NonNull String deviceId, @NonNull String recordingId);

    int clearKeepRecordUntil(@NonNull String deviceId, @NonNull String recordingId);

    int deleteRecording(@NonNull String deviceId, @NonNull String recordingId);

    /**
     * Batch form of deleteRecording; the matching callbacks carry the whole id list, so a listener
     * gets one Succeeded or one Failed for the list rather than one per id.
     */
    int deleteRecordings(@NonNull String deviceId, @NonNull List<String> recordingIds);

    public int getMobileCopy(@NonNull String deviceId, @NonNull String recordingId);

    public int keepRecordForever(@NonNull String deviceId, @NonNull String recordingId);

    /**
     * Unlike keepRecordForever this takes an expiry timestamp, but neither
     * onKeepRecordUntilSucceeded nor onKeepRecordUntilFailed echoes it back, so a caller must keep
     * the value itself if it needs it later.
     */
    int keepRecordUntil(@NonNull String deviceId,
                                                 @NonNull String recordingId,
                                                 long expiryTimestamp);

    /**
     * Takes a MobileCopyDetail instead of a bare recording id, yet both matching callbacks
     * identify the request only by device id and a recording id string.
     */
    public int prepareMobileCopy(@NonNull String deviceId,
                                 @NonNull MobileCopyDetail mobileCopyDetail);

    /**
     * Acts on the whole device: no recording id is passed, and its two callbacks carry only the
     * device id and, on failure, a status.
     */
    int reallyDeleteAllRecordings(@NonNull String deviceId);

    int reallyDeleteRecording(@NonNull String deviceId, @NonNull String recordingId);

    /**
     * Batch form of reallyDeleteRecording, reported in the same whole-list way as
     * deleteRecordings.
     */
    int reallyDeleteRecordings(
            @NonNull String deviceId, @NonNull List<String> recordingIds);

    public void removeObserver(@NonNull DvrManagerObserver dvrManagerObserver);

    int restoreRecording(@NonNull String deviceId, @NonNull String recordingId);

    /**
     * Immutable holder of the arguments for prepareMobileCopy: every field is final and is set
     * once in the constructor.
     */
    static class MobileCopyDetail {
        @NonNull
        private final List<String> mAudioLanguage;
        @NonNull
        private final String mRecordingId;
        @NonNull
        private final List<String> mSupportedCodecInfo;
        @NonNull
        private final TranscodeQuality mTranscodeQuality;

        private final int mMaxWidth;
        private final int mMaxHeight;

        /**
         * Stores each argument as given, with no checks; width and height may be zero or negative,
         * and the two lists are kept by reference, so later changes a caller makes to them show
         * through getAudioLanguage and getSupportedCodecInfo.
         */
        public MobileCopyDetail(@NonNull String recordingId,
                                @NonNull List<String> supportedCodecInfo,
                                int maxWidth,
                                int maxHeight,
                                @NonNull List<String> audioLanguage,
                                @NonNull TranscodeQuality transcodeQuality) {
            mRecordingId = recordingId;
            mSupportedCodecInfo = supportedCodecInfo;

            mMaxWidth = maxWidth;
            mMaxHeight = maxHeight;

            mAudioLanguage = audioLanguage;
            mTranscodeQuality = transcodeQuality;
        }

        public List<String> getAudioLanguage() {
            return mAudioLanguage;
        }

        public int getMaxHeight() {
            return mMaxHeight;
        }

        public int getMaxWidth() {
            return mMaxWidth;
        }

        @NonNull
        public String getRecordingId() {
            return mRecordingId;
        }

        @NonNull
        public List<String> getSupportedCodecInfo() {
            return mSupportedCodecInfo;
        }

        @NonNull
        public TranscodeQuality getTranscodeQuality() {
            return mTranscodeQuality;
        }
    }

    /**
     * Three quality levels passed inside MobileCopyDetail; the constants carry no data of their
     * own.
     */
    static enum TranscodeQuality {
        GOOD,
        BETTER,
        BEST;

        private TranscodeQuality() {
        }
    }

    /**
     * Callback contract for the request methods above; every Failed callback carries the int
     * status and the same ids the request named.
     */
    public interface DvrManagerObserver {
        void onClearKeepRecordForeverFailed(@NonNull String deviceId,
                                            @NonNull String recordingId,
                                            int status);

        void onClearKeepRecordForeverSucceeded(@NonNull String deviceId,
                                               @NonNull String recordingId);

        void onClearKeepRecordUntilFailed(@NonNull String deviceId,
                                          @NonNull String recordingId,
                                          int status);

        void onClearKeepRecordUntilSucceeded(@NonNull String deviceId,
                                             @NonNull String recordingId);

        void onDeleteRecordingFailed(@NonNull String deviceId,
                                     @NonNull String recordingId,
                                     int status);

        void onDeleteRecordingSucceeded(@NonNull String deviceId,
                                        @NonNull String recordingId);

        void onDeleteRecordingsFailed(@NonNull String deviceId,
                                      @NonNull List<String> recordingIds,
                                      int status);

        void onDeleteRecordingsSucceeded(@NonNull String deviceId,
                                         @NonNull List<String> recordingIds);

        void onGetMobileCopyFailed(@NonNull String deviceId,
                                   @NonNull String recordingId,
                                   int status);

        /**
         * The only Succeeded callback here that returns data beyond the ids, a codecInfo string
         * alongside the device and recording id.
         */
        void onGetMobileCopySucceeded(@NonNull String deviceId,
                                      @NonNull String recordingId,
                                      @NonNull String codecInfo);

        void onKeepRecordForeverFailed(@NonNull String deviceId,
                                       @NonNull String recordingId,
                                       int status);

        void onKeepRecordForeverSucceeded(@NonNull String deviceId,
                                          @NonNull String recordingId);

        void onKeepRecordUntilFailed(@NonNull String deviceId,
                                     @NonNull String recordingId,
                                     int status);

        void onKeepRecordUntilSucceeded(@NonNull String deviceId,
                                        @NonNull String recordingId);

        void onPrepareMobileCopyFailed(@NonNull String deviceId,
                                       @NonNull String recordingId,
                                       int status);

        void onPrepareMobileCopySucceeded(@NonNull String deviceId,
                                          @NonNull String recordingId);

        /**
         * Carries no recording id, matching reallyDeleteAllRecordings, which names only a device.
         */
        void onReallyDeleteAllRecordingsFailed(@NonNull String deviceId, int status);

        void onReallyDeleteAllRecordingsSucceeded(@NonNull String deviceId);

        void onReallyDeleteRecordingFailed(@NonNull String deviceId,
                                           @NonNull String recordingId,
                                           int status);

        void onReallyDeleteRecordingSucceeded(@NonNull String deviceId,
                                              @NonNull String recordingId);

        void onReallyDeleteRecordingsFailed(@NonNull String deviceId,
                                            @NonNull List<String> recordingIds,
                                            int status);

        void onReallyDeleteRecordingsSucceeded(@NonNull String deviceId,
                                               @NonNull List<String> recordingIds);

        void onRestoreRecordingFailed(@NonNull String deviceId,
                                      @NonNull String recordingId,
                                      int status);

        void onRestoreRecordingSucceeded(@NonNull String deviceId,
                                         @NonNull String recordingId);
    }
}
