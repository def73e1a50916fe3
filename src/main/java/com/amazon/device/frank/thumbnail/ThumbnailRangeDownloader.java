/*
 * Meant to run on its own thread. The constructor turns a millisecond range into a starting
 * thumbnail index and bounds in seconds. Each pass of run() builds the path for the current index
 * and asks the downloader for that index's time range. It then passes a downloaded file to the
 * listener and moves the index forward or back. Downloader failures retry the same index a limited
 * number of times before moving on. The listener's result decides whether an index is retried,
 * skipped or done.
 */
package com.amazon.device.frank.thumbnail;

import android.util.Log;

import java.security.InvalidParameterException;

/**
 * Walks thumbnail indices in one direction, downloading each index's .bif file and handing it to
 * the listener. It stops at the range end, on an invalid session, or when running is cleared.
 */
public final class ThumbnailRangeDownloader implements Runnable {
    private static final String TAG = ThumbnailRangeDownloader.class.getSimpleName();

    private ThumbnailDownloader downloader;
    private final String sessionId;
    private final String baseFilePath;
    private final ThumbnailFinishedListener listener;
    public long a;
    public long b;
    private long startBoundSec; // lower bound for backward downloads, in seconds
    private long endTimeSec; // end of the range, in seconds
    /**
     * Seconds per thumbnail file. Index i covers i*interval through (i+1)*interval-1 seconds.
     */
    private final long thumbnailInterval;
    private long thumbnailIndex; // index of the current thumbnail file
    /**
     * Slept once after the loop ends. Only an interval of 10 makes it nonzero.
     */
    private int sleepIntervalMs = 0;
    private boolean isForward; // download direction
    protected boolean running = true;
    /**
     * A download never happens at a negative index, so -1 matches no real attempt and the first
     * failure always starts a fresh count.
     */
    private long lastFailedIndex = -1;
    private int retryCount = 0;

    interface ThumbnailFinishedListener {
        int onThumbnailReady(long start, long end, String filePath);
    }

    /**
     * Times arrive in milliseconds and are kept in seconds. thumbnailInterval is in seconds and
     * must be nonzero, or the index divisions below throw ArithmeticException.
     */
    public ThumbnailRangeDownloader(String sessionId,
                                long startTimeMs,
                                long endTimeMs,
                                String baseFileName,
                                ThumbnailDownloader downloader,
                                ThumbnailFinishedListener listener,
                                long thumbnailInterval,
                                boolean isForward, boolean isLive, boolean isPreview) {
        if (sessionId == null) {
            throw new InvalidParameterException("Session ID is null!");
        }
        // Zero is allowed and only negative times are rejected. baseFileName and thumbnailInterval
        // are not checked.
        if (startTimeMs < 0 || endTimeMs < 0) {
            throw new InvalidParameterException("Start time or end time negative! " +
                                                "Start time:" + startTimeMs + " End time:" + endTimeMs);
        }
        if (downloader == null) {
            throw new InvalidParameterException("HttpDownloader is null!");
        }
        if (listener == null) {
            throw new InvalidParameterException("ThumbnailDownloadFinishedListener is null!");
        }

        this.sessionId = sessionId;
        this.isForward = isForward;
        // Integer division drops the milliseconds: 7,199,999 ms gives 7199 s.
        this.endTimeSec = endTimeMs / 1000;

        // Only plain backward playback gets a lower bound, 90 minutes before the end; otherwise it
        // stays 0. For example, an end of 7,200,000 ms gives 1800 s.
        if (!isForward && !isLive && !isPreview) {
            // Goes negative for ends under 5400 s; 3,600,000 ms gives -1800. In that case only the
            // negative-range check ends a backward walk.
            this.startBoundSec = endTimeMs / 1000 - 90 * 60;
        }

        this.baseFilePath = baseFileName;
        this.downloader = downloader;
        this.listener = listener;
        this.thumbnailInterval = thumbnailInterval;

        if (thumbnailInterval == 10) {
            this.sleepIntervalMs = 500;
        }

        // Live backward starts one index before the one containing the end time. For example, with
        // an end of 1,800,000 ms and interval 600, the start index is 3 for non-live and 2 for
        // live.
        if (!isForward && isLive) {
            this.thumbnailIndex = endTimeMs / (1000 * this.thumbnailInterval) - 1;
        } else if (!isForward && !isLive) {
            this.thumbnailIndex = endTimeMs / (1000 * this.thumbnailInterval);
        } else {
            // Forward starts at the index that contains the start time: 650,000 ms with interval
            // 600 gives index 1.
            this.thumbnailIndex = startTimeMs / (1000 * this.thumbnailInterval);
        }
    }

    private void advanceIndex() {
        if (isForward) {
            this.thumbnailIndex++;
        } else {
            this.thumbnailIndex--;
        }
    }

    private long getRangeStart() {
        // Start of the current index's range, in seconds. It becomes negative once a backward walk
        // passes index 0, and run() treats that as the end.
        return this.thumbnailInterval * this.thumbnailIndex;
    }

    /**
     * Bounds are inclusive and in seconds: interval 600 at index 3 covers 1800..2399.
     */
    private long getRangeEnd() {
        return this.thumbnailInterval * this.thumbnailIndex + this.thumbnailInterval - 1;
    }

    /**
     * Zero-padded to at least three digits: 7 becomes "007", while 1234 stays "1234".
     */
    private String formatIndex() {
        return String.format("%03d", this.thumbnailIndex);
    }

    @Override
    public final void run() {
        // Lowers this thread's scheduling priority so it yields to foreground threads.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        long tid = Thread.currentThread().getId();
        try {
            while (this.running) {
                String filePathBase = formatIndex();
                // This local shadows the field. The field is the path prefix; this is the full
                // path for the index, such as the prefix followed by "007.bif".
                String baseFilePath = this.baseFilePath + filePathBase + ".bif";
                long start = getRangeStart();
                long end = getRangeEnd();

                // A negative range means a backward walk went past zero, so nothing is requested.
                if (start < 0 || end < 0) {
                    this.running = false;
                    Log.i(TAG, "Stopping download start:" + start + " end:" + end);
                    continue;
                }
                // These bounds stop the loop after the current request is sent, not before it.
                if (isForward && start > this.endTimeSec) {
                    this.running = false;
                }
                if (!isForward && start < this.startBoundSec) {
                    this.running = false;
                }
                // Clamping shortens only the last range. Interval 600 at index 3 with an end time
                // of 2100 s gives 1800..2100.
                if (end > this.endTimeSec) {
                    end = this.endTimeSec;
                }

                // Fewer than 10 inclusive seconds remain after clamping, so the next index is
                // requested instead. That range skips the clamp and bound checks above.
                if (end - start < 9) {
                    Log.i(TAG, "Thumbnail request duration less than 10s. Asking for next thumbnail idx" + this.thumbnailIndex);
                    advanceIndex();

                    start = getRangeStart();
                    end = getRangeEnd();
                    filePathBase = formatIndex();
                    baseFilePath = this.baseFilePath + filePathBase + ".bif";
                    if (start < 0 || end < 0) {
                        this.running = false;
                        Log.i(TAG, "Stopping download start:" + start + " end:" + end);
                        continue;
                    }
                }

                // Blocks until the downloader returns. 0 means the file is in place, -4 and -5 are
                // handled below, and any other nonzero value takes the generic error branch.
                int res = downloader.downloadThumbnail(baseFilePath, start, end);
                if (res == -4) {
                    final String msg = "Could not download thumbnail file. Invalid session ID: " + sessionId;
                    Log.i(TAG, msg);
                    this.running = false;
                } else if (res == -5) {
                    // The first timeout on an index only records it, so an index gets six attempts
                    // before being skipped. The counter is shared with the generic error branch
                    // below and compared with ==.
                    if (this.thumbnailIndex != lastFailedIndex) {
                        lastFailedIndex = this.thumbnailIndex;
                        retryCount = 0;
                    } else {
                        // Retries run back to back with no delay, because the index moves only
                        // when the count reaches the limit.
                        retryCount++;
                        Log.i(TAG, "Could not download thumbnail file. Read time out. Tried " + retryCount + " times");
                        if (retryCount == 5) {
                            retryCount = 0;
                            if (isForward) {
                                // The same move as advanceIndex, done inline.
                                this.thumbnailIndex++;
                            } else {
                                this.thumbnailIndex--;
                            }
                        }
                    }
                } else if (res != 0) {
                    Log.e(TAG, "Error while downloading thumbnail: " + ThumbnailDownloader.resultToString(res));
                    // Same scheme as the timeout branch, with 26 attempts per index.
                    if (this.thumbnailIndex != lastFailedIndex) {
                        lastFailedIndex = this.thumbnailIndex;
                        retryCount = 0;
                    } else {
                        retryCount++;
                        Log.i(TAG, "Could not download thumbnail file. Read time out. Tried " + retryCount + " times");
                        if (retryCount == 25) {
                            retryCount = 0;
                            if (isForward) {
                                this.thumbnailIndex++;
                            } else {
                                this.thumbnailIndex--;
                            }
                        }
                    }
                } else {

                    // The listener receives the possibly clamped range, such as 1800..2100 rather
                    // than 1800..2399, along with the full .bif path.
                    res = this.listener.onThumbnailReady(start, end, baseFilePath);

                    // Loading the file failed: try the same index again, unless the listener
                    // returned -1 for a file too large to load, which is skipped
                    if (res <= 0) {
                        if (res < 0) {
                            advanceIndex();
                        }
                        // Skips the stop check below. A listener that keeps returning 0 holds the
                        // thread on this index until running is cleared.
                        continue;
                    }
                    // A positive result means the file was taken, and only then does the walk move
                    // on normally.
                    advanceIndex();
                }

                // && binds tighter than ||: forward stops at the end time, and either direction
                // stops below zero. Backward's lower bound is checked only at the top of the loop.
                start = getRangeStart();

                // This check uses >= where the top check uses >. With an end time of 1800 and
                // interval 600, moving to index 3 (start 1800) stops here, since its range would
                // clamp to the single second 1800.
                if (isForward && start >= this.endTimeSec || start < 0) {
                    Log.i(TAG, "Stopping download for start:" + start + " end " + this.endTimeSec);
                    this.running = false;
                }

            }
            // Reached once, after the loop exits.
            Thread.sleep(this.sleepIntervalMs);
        } catch (InterruptedException iex) {
            // An interrupt during the final sleep ends the run with only this log line.
            Log.i(TAG, "Thumbnail download stopped for SessionID:" + this.sessionId);
        }
    }
}
