package com.amazon.device.frank.thumbnail;

import android.util.Log;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.InvalidParameterException;

public class BifFileReader
{
    public static final String TAG = BifFileReader.class.getSimpleName();
    /**
     * Reads the first 8 bytes without a length check. load() ensures fileSize > 0x40 before
     * calling it.
     */
    private static boolean hasValidHeader(final byte[] data) {
        for (int i = 0; i < BIF_MAGIC.length; ++i) {
            if (data[i] != BIF_MAGIC[i]) {
                return false;
            }
        }
        return true;
    }
    /**
     * The file must start with these 8 bytes to be accepted.
     */
    private static final byte[] BIF_MAGIC = {(byte)0x89, (byte)0x42, (byte)0x49, (byte)0x46, (byte)0x0D, (byte)0x0A, (byte)0x1A, (byte)0x0A};
    public byte[] data;
    public int[] offsets;
    public int[] timestamps;
    public int imageCount;
    public int fileSize;

    /**
     * The index starts at 0x40, with 8 bytes per entry. Bytes 0 to 3 of an entry hold the
     * timestamp, little-endian. Integer.MIN_VALUE signals out of range, so a stored MIN_VALUE
     * cannot be told apart from that.
     */
    public final int getTimestamp(final int index) {
        // Timestamp returned by the index is supposed to be 4 byte long. Check if data available in file before accessing!
        // Eg: if file has only (data.length == 80) bytes but caller of this function index 1 then
        // (index * 8) + 0x40 + 3 = (1x8) + 0x40 + 3 = 8 + 64 +3 = 83 greater than file size 80!!
        if (data.length <= ((index * 8) + 0x40 + 3)) {
            return Integer.MIN_VALUE;
        }
        return (data[0x40 + (index * 8)] & 0xff) | ((data[(0x40 + (index * 8)) + 1] & 0xff) << 8)
                | ((data[0x40 + (index * 8) + 2] & 0xff) << 16) | ((data[0x40 + (index * 8) + 3] & 0xff) << 24);
    }

    /**
     * Bytes 4 to 7 of each 8-byte entry hold the image offset, little-endian. For example, index 2
     * reads bytes 84 to 87.
     */
    public final int getOffset(final int index) {
        // Offset returned by the index is supposed to be 4 byte long. Check if data available in file before accessing!
        // Eg: if file has only (data.length == 80) bytes but caller of this function index 1 then
        // (index * 8) + 0x40 + 7 = (1x8) + 0x40 + 7 = 8 + 64 + 7 = 87 is greater than file size 80!!
        if (data.length <= ((index * 8) + 0x40 + 7)) {
            return Integer.MIN_VALUE;
        }
        return (data[0x40 + (index * 8) + 4] & 0xff) | ((data[0x40 + (index * 8) + 5] & 0xff) << 8)
                | ((data[0x40 + (index * 8) + 6] & 0xff) << 16) | ((data[0x40 + (index * 8) + 7] & 0xff) << 24);
    }

    private String filePath;

    /**
     * Returns -1 for fewer than two images, because load() fills timestamps only when imageCount >
     * 1. The search assumes timestamps are ascending. A match is any entry within ±10 of the
     * requested timestamp.
     */
    public final int findImageIndex(final long timestamp) {
        if (imageCount <= 1) {
            return -1;
        } else {
            if (timestamp < 0) {
                throw new InvalidParameterException("Timestamp cannot be negative! timestamp:" + timestamp);
            }
            // Binary search, also checking both ends of the range on each step
            int first = 0;
            int last = imageCount - 1;
            while (first <= last) {
                int currentVal = timestamps[first];
                final int timestampVal = timestamps[last];
                // Both ends are checked before the midpoint, so an exact edge hit returns without
                // halving.
                if (currentVal >= (timestamp - 10) && currentVal <= (timestamp + 10))
                    return first;
                else if (timestampVal >= (timestamp - 10) && timestampVal <= (timestamp + 10))
                    return last;
                int mid = (first + last)/2;
                long midVal = timestamps[mid];
                if ( midVal >= (timestamp - 10) && midVal <= (timestamp + 10) ) {
                    return mid;
                } else {
                    // Currentframe timestamp is in future - need to move back in time
                    if (midVal >= (timestamp + 10)) {
                        last = mid - 1;
                    } else {// Move forward in time
                        first = mid + 1;
                    }
                }
            }
            return -1;
        }
    }

    /**
     * Loads the BiF file if it exists.
     * @return true if load succeeded, false if load failed
     */
    public final boolean load(final String filePath) {
        if (null != filePath) {
            this.filePath = filePath;
            File file = new File(this.filePath);
            if (file.exists()) {
                try (FileInputStream fileStream = new FileInputStream(file)) {
                    try (DataInputStream inputStream = new DataInputStream(fileStream)) {
                        // The file length is cast to int. Files over 10 MiB (10,485,760 bytes) are
                        // rejected before allocation.
                        fileSize = (int)file.length();
                        if (fileSize > 0x40) {
                            Log.i(TAG, "Size of file:" + fileSize + " " + this.filePath);
                            if (fileSize > 10485760) {
                                Log.e(TAG, "Bif file size too large. Size:" + fileSize + "Not initializing imageextractor for " + this.filePath + " file");
                                return false;
                            }
                            data = new byte[fileSize];
                            if (inputStream.read(data) <= 0) {
                                Log.e(TAG, "Could not read input stream");
                                return false;
                            }
                        } else {
                            // File size is smaller than header size
                            return false;
                        }
                    }
                } catch (IOException e) {
                    Log.e(TAG, "Could not open thumbnail file", e);
                    return false;
                }
                // look for BIF files File Magic
                if (!hasValidHeader(data)) {
                    Log.e(TAG, "File " + filePath + "is corrupt!");
                    return false;
                } else {
                    // The image count is the little-endian int at header bytes 12 to 15.
                    imageCount =
                            (data[12] & 0xff) |
                                    ((data[13] & 0xff) << 8) |
                                    ((data[14] & 0xff) << 16) |
                                    ((data[15] & 0xff) << 24);

                    Log.i(TAG, "Total images:" + imageCount + " Size of file:" + filePath + " is:" + fileSize);

                    if (imageCount > 1) {
                        // Index entries are 8 bytes each after the 0x40 byte header
                        final int entryCapacity = Math.min(imageCount, (fileSize - 0x40) / 8);
                        timestamps = new int[entryCapacity];
                        offsets = new int[entryCapacity];
                        for (int i = 0; i < imageCount; ++i) {
                            // A count larger than the file's index capacity fails the load.
                            if (i >= entryCapacity) {
                                return false;
                            }
                            timestamps[i] = getTimestamp(i);
                            if (timestamps[i] == Integer.MIN_VALUE) {
                                return false;
                            }
                            offsets[i] = getOffset(i);
                            if (offsets[i] == Integer.MIN_VALUE) {
                                return false;
                            }
                            // A timestamp of -1 ends the index, and the count is cut to the
                            // entries before it.
                            if (timestamps[i] == -1) {
                                imageCount = i;
                                Log.w(TAG, "Invalid values in the Bif file. New image count is:" + imageCount);
                                break;
                            }
                        }
                    }

                    // Now validate file again
                    if (fileSize <= 0 || imageCount <= 0 || fileSize <= getOffset(0)) {
                        return false;
                    }
                    return true;
                }
            } else {
                Log.e(TAG, "File " + this.filePath + " does not exist");
                return false;
            }
        } else {
            throw new InvalidParameterException("Can not extract image for null file location!");
        }
    }

}
