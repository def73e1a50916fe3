/*
 * Downloads thumbnail BIF files for one session into a per-session folder under the app's files
 * directory, forward from startTime to the playback end and, when startTime is nonzero, backward
 * toward the playback start. Both range downloaders share one ThumbnailDownloader and one
 * ThumbnailCallback. The callback checks each downloaded file by loading it, records good files in
 * a ThumbnailCache and notifies registered listeners. stopDownloads clears the downloaders'
 * running flags and interrupts any threads assigned to forwardThread or reverseThread.
 */
package com.amazon.device.frank.thumbnail;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs one forward and, when startTime is nonzero, one backward ThumbnailRangeDownloader. Both share
 * the same ThumbnailDownloader and callback and store files in the session's own directory.
 */
public final class ThumbnailDownloadScheduler {
    public static final String TAG = ThumbnailDownloadScheduler.class.getSimpleName();

    public final ThumbnailDownloader downloader;
    public final ThumbnailCache tracker;
    public long lastNotifiedTime = Long.MIN_VALUE;

    public final String sessionId;
    /**
     * Reused for every file the callback checks; imageCount reflects only the latest load, which
     * is why onThumbnailReady is synchronized.
     */
    private final BifFileReader bifFileStore = new BifFileReader();
    public final String thumbnailDir;
    private final long chunkSeconds = 600;
    public long intervalSec = 10;
    public final List<BifDownloadListener> callbacks = new ArrayList<>();
    private final ThumbnailCallback callback = new ThumbnailCallback();
    /**
     * Interrupted by stopDownloads only when non-null.
     */
    public Thread forwardThread, reverseThread;
    public ThumbnailRangeDownloader backwardDownloader, forwardDownloader;
    /**
     * Used only when neither live nor preview, so such sessions notify listeners once.
     */
    private boolean initialCallbackSent = false;
    public long startTime;
    public BifFileReader fileStore;
    // Start time in seconds
    public long startOffsetSec;
    private boolean live, isPreview;
    public String host;

    public ThumbnailDownloadScheduler(String sessionId,
                                       String baseUrl,
                                       boolean live,
                                       long playbackStartTime,
                                       long playbackEndTime,
                                       Context appContext, long startTime, boolean isPreview) {
        if (sessionId == null) {
            throw new InvalidParameterException("Session ID is null!");
        }

        if (baseUrl == null) {
            throw new InvalidParameterException("IP Address is null!");
        }

        // Zero is accepted for both times.
        if (playbackStartTime < 0 || playbackEndTime < 0) {
            throw new InvalidParameterException("Start or end time negative! " +
                "Start time:" + playbackStartTime + " End time:" + playbackEndTime);
        }

        this.live = live;
        this.isPreview = isPreview;
        this.sessionId = sessionId;
        // The shared parent is created before the session folder because createDirectory makes
        // only one level.
        thumbnailDir = appContext.getFilesDir().getPath() + File.separatorChar + "thumbnails" + File.separatorChar;
        createDirectory(thumbnailDir);
        String thumbnailStorage = thumbnailDir + sessionId + File.separatorChar;
        createDirectory(thumbnailStorage);

        downloader = new ThumbnailDownloader(sessionId, baseUrl);
        // With startTime 0 there is no backward downloader, and stopDownloads allows for null. A
        // negative startTime passes here but makes ThumbnailRangeDownloader throw.
        if (startTime != 0) {
            // startOffsetSec stays 0 when startTime is 0; for example a startTime of 90500 gives
            // 90.
            this.startOffsetSec = toSeconds(startTime);
            backwardDownloader = new ThumbnailRangeDownloader(sessionId, playbackStartTime, startTime, thumbnailStorage,
                    this.downloader, this.callback, 10 * 60, false, live, isPreview);
        }
        // Must run before the forward downloader is built, since intervalSec is passed to it: live
        // steps by 600 s, otherwise by 10.
        if (live) {
            this.intervalSec = 10 * 60;
        }
        forwardDownloader = new ThumbnailRangeDownloader(sessionId, startTime, playbackEndTime, thumbnailStorage, this.downloader,
                this.callback, this.intervalSec, true, live, isPreview);
        this.startTime = startTime;

        // Capacity of the thumbnail cache
        long cacheCapacity = live || isPreview ? Integer.MAX_VALUE : 90 * 60 ;

        // A regular session holds 90 * 60 = 5400; live or preview is effectively unbounded.
        this.tracker = new ThumbnailCache(cacheCapacity);
    }

    /**
     * A failed mkdir is only logged, so construction carries on.
     */
    private static void createDirectory(String path) {
        File rootPath = new File(path);
        if (!rootPath.exists()) {
            boolean ok = rootPath.mkdir();
            if (ok) {
                Log.i(TAG, "Created directory: " + path);
            } else {
                Log.e(TAG, "Could not create directory: " + path);
            }
        }
    }

    /**
     * Integer division truncates, so 1999 gives 1 and -1500 gives -1.
     */
    public static long toSeconds(long time) {
        return time / 1000;
    }

    /**
     * Clears the flags before interrupting so a woken thread sees it should stop; null checks make
     * this callable at any time and more than once.
     */
    public final void stopDownloads() {
        Log.i(TAG, "stopThumbnailDownloadScheduler(), id: " + sessionId);

        if (forwardDownloader != null) {
            forwardDownloader.running = false;
        }
        if (backwardDownloader != null) {
            backwardDownloader.running = false;
        }
        if (forwardThread != null) {
            forwardThread.interrupt();
        }
        if (reverseThread != null) {
            reverseThread.interrupt();
        }
    }

    private final class ThumbnailCallback implements ThumbnailRangeDownloader.ThumbnailFinishedListener {
        @Override
        public synchronized int onThumbnailReady(long start, long end, String filePath) {

            if (filePath == null || start < 0 || end < 0) {
                Log.e(TAG, "Invalid bif file path or timestamps " +
                           "biffile:" + filePath +
                           " start time:" + start +
                           " end time:" + end);

                return 0;
            }

            // An unreadable file is deleted and its length decides the result: above 10 * 1024 *
            // 1024 = 10485760 bytes, a 12 MiB file returns -1, while a 2 MiB file or a missing
            // file returns 0.
            if (!bifFileStore.load(filePath)) {
                File f = new File(filePath);
                if (f.exists()) {
                    int len = (int) f.length();
                    try {
                        f.delete();
                    } catch (Exception e) {
                    }
                    return len > (1024 * 1024) * 10 ? -1 : 0;
                }
                return 0;
            }

            // Only files that loaded successfully enter the cache.
            tracker.addThumbnail(filePath, start, end);

            Log.i(TAG, "Successfully downloaded bif file for " + start);

            // Live and preview sessions notify on every file; others notify only for the first
            // successful file.
            if (live || isPreview) {
                for (BifDownloadListener cb : callbacks) {
                    Log.i(TAG, "Sending callback for timestamp:" + start);
                    cb.onBifFileDownloadFinishedCallback(start);
                }
            } else if (!initialCallbackSent) {
                for (BifDownloadListener cb : callbacks) {
                    Log.i(TAG, "Sending callback for timestamp:" + start);
                    cb.onBifFileDownloadFinishedCallback(start);
                }
                initialCallbackSent = true;
            }

            // A positive count signals success to the range downloader, unlike the 0 or -1 failure
            // results above.
            return bifFileStore.imageCount;

        }
    }
}
