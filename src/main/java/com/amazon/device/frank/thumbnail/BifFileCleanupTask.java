package com.amazon.device.frank.thumbnail;

import android.os.AsyncTask;
import android.util.Log;

import java.io.File;

public class BifFileCleanupTask extends AsyncTask<Void,Void,Void> {
    private final static String TAG  = BifFileCleanupTask.class.getSimpleName();
    private final String directoryPath;
    /**
     * Held per instance, so each task keeps the name it was constructed with.
     */
    private final String currentFileName;
    private final boolean keepCurrent;

    /**
     * Ctor
     * @param directoryPath Directory from which to remove files
     * @param currentFileName Name of the current session's file
     * @param keepCurrent If true, only the current file is removed; otherwise all files except the current one are removed
     */
    public BifFileCleanupTask(String directoryPath, String currentFileName, boolean keepCurrent) {
        this.directoryPath = directoryPath;
        this.currentFileName = currentFileName;
        this.keepCurrent = keepCurrent;
    }

    /**
     * For a plain file, the result is delete()'s own result. For a directory, the result is true
     * once its children and the directory itself have been passed to delete(). Nested directories
     * are emptied depth-first, because a directory must be empty before it can be removed.
     */
    private static boolean deleteRecursively(File file) {
        boolean success = false;
        if (file.exists()) {
            final File[] listFiles = file.listFiles();
            if (listFiles == null) {
                success = file.delete();
            } else {
                for (File subDir : listFiles) {
                    if (subDir.isDirectory()) {
                        deleteRecursively(subDir);
                    } else {
                        try {
                            subDir.delete();
                        } catch (Exception e) {
                            // Ignore deletion failures
                        }
                    }
                    // sleep(0) throws at once if the thread has been interrupted, so interruption
                    // is logged between removals.
                    try {
                        Thread.sleep(0);
                    } catch (InterruptedException e) {
                        Log.e(TAG, "Interrupted while sleeping after removal of file:" + subDir, e);
                    }
                }
                try {
                    file.delete();
                    success = true;
                } catch (Exception e) {
                    // Ignore deletion failures
                }
            }
        }
        return success;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        final File bifRootDirectory = new File(directoryPath);
        // The name is appended with no separator, so directoryPath must end with one.
        File curFile = new File(directoryPath + currentFileName);
        final File[] listFiles = bifRootDirectory.listFiles();

        // When true, only the current session's file is deleted. When false, every other entry is
        // deleted and the current file is kept.
        if (keepCurrent) {
            if (curFile.exists()) {
                deleteRecursively(curFile);
            } else {
                Log.i(TAG, "No thumbnail files for current session. Not deleting anything");
            }
        } else if (listFiles != null) {
            for (File file : listFiles) {
                // Skip current file!
                if (!file.equals(curFile)) {
                    boolean result = deleteRecursively(file);
                    if (result)
                        Log.i(TAG, "Removed all files for session:" + file);
                    else
                        Log.e(TAG, "Unable to remove file for session" + file);
                }
            }
        }
        return null;
    }
}
