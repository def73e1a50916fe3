/*
 * Keeps thumbnail file paths keyed by session start time in milliseconds, in ascending key order.
 * addThumbnail stores a path and grows a running size by the length of the path's inclusive time
 * range. Once that size passes the limit, it evicts at most the earliest entry and hands that
 * entry's path to a background task that deletes the file. getThumbnail only reads. Both public
 * methods are synchronized on the instance, so the size and the map change together.
 */
package com.amazon.device.frank.thumbnail;

import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.security.InvalidParameterException;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * Class responsible for maintaining a cache of downloaded bif files.
 *
 */
 public final class ThumbnailCache {
    private final static String TAG = ThumbnailCache.class.getSimpleName();
    /**
     * The map is sorted, so its first key is always the oldest session start, and eviction relies
     * on this.
     */
    private final ConcurrentSkipListMap<Long,String> cache = new ConcurrentSkipListMap<>();
    /**
     * Holds the sum of the inclusive range lengths added, minus the gaps subtracted on eviction;
     * it can stay above maxSize.
     */
    private long currentSize;
    private final long maxSize;

    public ThumbnailCache(final long maxSize) {
        if (maxSize < 0) {
            throw new InvalidParameterException("Thumbnail fetch interval can't be 0 or less");
        }
        this.maxSize = maxSize;
        this.currentSize = 0;
    }

    /**
     * Exact-key lookup that returns null unless a thumbnail was added with this start time; a
     * negative value is only logged.
     */
    public final synchronized String getThumbnail(final long timestampInMs) {
        if (timestampInMs < 0) {
            Log.e(TAG, "Can not get thumbnail for negative timestamp!");
        }
        return cache.get(timestampInMs);
    }

    public final synchronized void addThumbnail(final String file,
                                         final long sessionStartTimeInMs,
                                         final long sessionEndTimeInMs) {
        if (null == file || sessionStartTimeInMs < 0) {
            throw new InvalidParameterException("Invalid thumbnail file " + file + " or timestamp " + sessionStartTimeInMs);
        } else if (cache == null) {
            Log.e(TAG, "Previous session thumbnail. Not adding to cache!");
        } else {
            Log.i(TAG, "Thumbnail size:" + currentSize + " max size:" + maxSize);
            // Add thumbnail
            cache.put(sessionStartTimeInMs, file);
            // For example, a range from 0 to 59 adds 60.
            currentSize += (sessionEndTimeInMs - sessionStartTimeInMs) + 1; // Take into account inclusive end time
            // With maxSize 100 and ranges 0–59, 60–119 and 120–179, the size reaches 180. The
            // first key is 0 and the next is 60, and 180 − 60 = 120 > 100, so key 0 is dropped and
            // the size becomes 120. Had the result been 100 or less, nothing would be removed.
            if (currentSize > maxSize && cache.size() > 1) {
                Set<Long> keySet = cache.keySet();
                final long currentTimestamp = (Long)keySet.toArray()[0]; // this is the one we are trying to remove
                // Check if we can remove current timestamp
                final long nextTimestamp = (Long)keySet.toArray()[1];
                // Only do this if removing current thumbnail won't bring size back to maxsize
                if (currentSize - (nextTimestamp - currentTimestamp) > maxSize) {
                    Log.i(TAG, "Removing thumbnail for timestamp:" + currentTimestamp + " next:" + nextTimestamp);
                    // Subtracts the gap to the next start, not the evicted range's own length.
                    currentSize -= nextTimestamp - currentTimestamp;
                    final String fileToRemove = cache.get(currentTimestamp);
                    cache.remove(currentTimestamp);
                    // Deletion runs off the calling thread. The map entry is already gone, so
                    // lookups stop returning the path before the file is removed.
                    new FileRemovalTask().execute(fileToRemove);
                } // else nothing to do!
            }
        }
    }

    private final class FileRemovalTask extends AsyncTask<String, Void, Void>
    {
        @Override
        protected Void doInBackground(String... urls)
        {
            Log.i(TAG, "Task to remove file:" + urls + " called.");
            // Only the first argument is used.
            String bifFile = urls[0];
            if (bifFile == null) {
                Log.e(TAG, "No Thumbnail file: " + bifFile);
            } else {
                Log.i(TAG, "Deleting bif file: " + bifFile);
                File file = new File(bifFile);
                // Delete the file
                if (!file.delete()) {
                    Log.e(TAG, "File " + file + " could not Delete file: " + bifFile);
                }
            }
            return null;
        }
    }
}
