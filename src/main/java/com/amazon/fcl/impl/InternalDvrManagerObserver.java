/*
 * Broadcasts the outcome of DVR operations (keep, clear keep, delete, really delete, restore and
 * mobile copy requests) to every DvrManagerObserver registered through addObserver. The class is
 * itself a DvrManagerObserver, so whatever reports results to it reaches all registered listeners
 * through one entry point. Each success or failure callback locks the shared ObserversHolder,
 * walks its observers and calls the same method with identical arguments. addObserver and
 * removeObserver take that same lock, so registration changes wait for any dispatch in progress.
 * No result is stored, so an observer registered after an event never sees it.
 */
package com.amazon.fcl.impl;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DvrManager;
import com.amazon.fcl.annotation.NonNull;

import java.util.List;

/**
 * Implementation of observer for dvr manager.
 */
public class InternalDvrManagerObserver implements DvrManager.DvrManagerObserver {
    private static final String TAG = "FCL_DvrMgrObserver";

    /**
     * This holder is both the observer registry and the lock object. Dispatch, addObserver and
     * removeObserver all synchronize on this instance, so changes to the set never interleave with
     * a dispatch loop.
     */
    @NonNull
    private final ObserversHolder<DvrManager.DvrManagerObserver> mDvrManagerObservers = new ObserversHolder<>();

    @Override
    public void onClearKeepRecordForeverFailed(@NonNull String atn, @NonNull String recordingId, int errorCode) {
        // Callbacks run on the reporting thread while the lock is held. A slow observer delays
        // every later one and blocks registration changes. An unchecked exception stops the loop,
        // skipping the remaining observers for this result.
        synchronized (mDvrManagerObservers) {
            for (DvrManager.DvrManagerObserver obs : mDvrManagerObservers.getObservers()) {
                obs.onClearKeepRecordForeverFailed(atn, recordingId, errorCode);
            }
        }
    }

    @Override
    public void onClearKeepRecordForeverSucceeded(@NonNull String atn, @NonNull String recordingId) {
        synchronized (mDvrManagerObservers) {
            for (DvrManager.DvrManagerObserver obs : mDvrManagerObservers.getObservers()) {
                obs.onClearKeepRecordForeverSucceeded(atn, recordingId);
            }
        }
    }

    /**
     * Failed and Succeeded callbacks come in pairs, and each side is forwarded independently.
     * Nothing here checks that one request yields only one of the two.
     */
    @Override
    public void onClearKeepRecordUntilFailed(@NonNull String atn, @NonNull String recordingId, int errorCode) {
        synchronized (mDvrManagerObservers) {
            for (DvrManager.DvrManagerObserver obs : mDvrManagerObservers.getObservers()) {
                obs.onClearKeepRecordUntilFailed(atn, recordingId, errorCode);
            }
        }
    }

    @Override
    public void onClearKeepRecordUntilSucceeded(@NonNull String atn, @NonNull String recordingId) {
        synchronized (mDvrManagerObservers) {
            for (DvrManager.DvrManagerObserver obs : mDvrManagerObservers.getObservers()) {
                obs.onClearKeepRecordUntilSucceeded(atn, recordingId);
            }
        }
    }

    @Override
    public void onDeleteRecordingFailed(@NonNull String atn, @NonNull String recordingId, int errorCode) {
        synchronized (mDvrManagerObservers) {
            for (DvrManager.DvrManagerObserver obs : mDvrManagerObservers.getObservers()) {
                obs.onDeleteRecordingFailed(atn, recordingId, errorCode);
            }
        }
    }

    @Override
    public void onDeleteRecordingSucceeded(@NonNull String atn, @NonNull String recordingId) {
        synchronized (mDvrManagerObservers) {
            for (DvrManager.DvrManagerObserver obs : mDvrManagerObservers.getObservers()) {
                obs.onDeleteRecordingSucceeded(atn, recordingId);
            }
        }
    }

    @Override
    public void onDeleteRecordingsFailed(@NonNull String atn, @NonNull List<String> list, int errorCode) {
        // The same List instance is handed to every observer rather than a copy, so any change one
        // observer makes to it is seen by the observers after it and by the caller.
        synchronized (mDvrManagerObservers) {
            for (DvrManager.DvrManagerObserver obs : mDvrManagerObservers.getObservers()) {
                obs.onDeleteRecordingsFailed(atn, list, errorCode);
            }
        }
    }

    @Override
    public void onDeleteRecordingsSucceeded(@NonNull String atn, @NonNull List<String> list) {
        // As in the failure case, the list of recording ids passes by reference. An empty list is
        // forwarded as is, with no early return.
        synchronized (mDvrManagerObservers) {
            for (DvrManager.DvrManagerObserver obs : mDvrManagerObservers.getObservers()) {
                obs.onDeleteRecordingsSucceeded(atn, list);
            }
        }
    }

    @Override
    public void onGetMobileCopyFailed(@NonNull String atn, @NonNull String recordingId, int errorCode) {
        synchronized (mDvrManagerObservers) {
            for (DvrManager.DvrManagerObserver obs : mDvrManagerObservers.getObservers()) {
                obs.onGetMobileCopyFailed(atn, recordingId, errorCode);
            }
        }
    }

    @Override
    public void onGetMobileCopySucceeded(@NonNull String atn, @NonNull String mobileUrl, @NonNull String recordingId) {
        // Argument order here is atn, mobileUrl, recordingId, unlike the recordingId-first
        // callbacks. It is kept unchanged when forwarding; since both are Strings, an edit that
        // swapped them would compile without complaint.
        synchronized (mDvrManagerObservers) {
            for (DvrManager.DvrManagerObserver obs : mDvrManagerObservers.getObservers()) {
                obs.onGetMobileCopySucceeded(atn, mobileUrl, recordingId);
            }
        }
    }

    @Override
    public void onKeepRecordForeverFailed(@NonNull String atn, @NonNull String recordingId, int errorCode) {
        // errorCode is forwarded as the raw int with no mapping, so observers see exactly the code
        // the reporter supplied.
        synchronized (mDvrManagerObservers) {
            for (DvrManager.DvrManagerObserver obs : mDvrManagerObservers.getObservers()) {
                obs.onKeepRecordForeverFailed(atn, recordingId, errorCode);
            }
        }
    }

    @Override
    public void onKeepRecordForeverSucceeded(@NonNull String atn, @NonNull String recordingId) {
        synchronized (mDvrManagerObservers) {
            for (DvrManager.DvrManagerObserver obs : mDvrManagerObservers.getObservers()) {
                obs.onKeepRecordForeverSucceeded(atn, recordingId);
            }
        }
    }

    @Override
    public void onKeepRecordUntilFailed(@NonNull String atn, @NonNull String recordingId, int errorCode) {
        synchronized (mDvrManagerObservers) {
            for (DvrManager.DvrManagerObserver obs : mDvrManagerObservers.getObservers()) {
                obs.onKeepRecordUntilFailed(atn, recordingId, errorCode);
            }
        }
    }

    @Override
    public void onKeepRecordUntilSucceeded(@NonNull String atn, @NonNull String recordingId) {
        synchronized (mDvrManagerObservers) {
            for (DvrManager.DvrManagerObserver obs : mDvrManagerObservers.getObservers()) {
                obs.onKeepRecordUntilSucceeded(atn, recordingId);
            }
        }
    }

    @Override
    public void onPrepareMobileCopyFailed(@NonNull String atn, @NonNull String recordingId, int errorCode) {
        synchronized (mDvrManagerObservers) {
            for (DvrManager.DvrManagerObserver obs : mDvrManagerObservers.getObservers()) {
                obs.onPrepareMobileCopyFailed(atn, recordingId, errorCode);
            }
        }
    }

    @Override
    public void onPrepareMobileCopySucceeded(@NonNull String atn, @NonNull String recordingId) {
        synchronized (mDvrManagerObservers) {
            for (DvrManager.DvrManagerObserver obs : mDvrManagerObservers.getObservers()) {
                obs.onPrepareMobileCopySucceeded(atn, recordingId);
            }
        }
    }

    @Override
    public void onReallyDeleteAllRecordingsFailed(@NonNull String atn, int errorCode) {
        // This signature has no recording id or list, only atn and errorCode, and both are passed
        // on as received.
        synchronized (mDvrManagerObservers) {
            for (DvrManager.DvrManagerObserver obs : mDvrManagerObservers.getObservers()) {
                obs.onReallyDeleteAllRecordingsFailed(atn, errorCode);
            }
        }
    }

    @Override
    public void onReallyDeleteAllRecordingsSucceeded(@NonNull String atn) {
        synchronized (mDvrManagerObservers) {
            for (DvrManager.DvrManagerObserver obs : mDvrManagerObservers.getObservers()) {
                obs.onReallyDeleteAllRecordingsSucceeded(atn);
            }
        }
    }

    @Override
    public void onReallyDeleteRecordingFailed(@NonNull String atn, @NonNull String recordingId, int errorCode) {
        synchronized (mDvrManagerObservers) {
            for (DvrManager.DvrManagerObserver obs : mDvrManagerObservers.getObservers()) {
                obs.onReallyDeleteRecordingFailed(atn, recordingId, errorCode);
            }
        }
    }

    @Override
    public void onReallyDeleteRecordingSucceeded(@NonNull String atn, @NonNull String recordingId) {
        synchronized (mDvrManagerObservers) {
            for (DvrManager.DvrManagerObserver obs : mDvrManagerObservers.getObservers()) {
                obs.onReallyDeleteRecordingSucceeded(atn, recordingId);
            }
        }
    }

    @Override
    public void onReallyDeleteRecordingsFailed(@NonNull String atn, @NonNull List<String> list, int errorCode) {
        // The onReallyDeleteRecordings pair shares one List instance across all observers, just as
        // the onDeleteRecordings pair does.
        synchronized (mDvrManagerObservers) {
            for (DvrManager.DvrManagerObserver obs : mDvrManagerObservers.getObservers()) {
                obs.onReallyDeleteRecordingsFailed(atn, list, errorCode);
            }
        }
    }

    @Override
    public void onReallyDeleteRecordingsSucceeded(@NonNull String atn, @NonNull List<String> list) {
        synchronized (mDvrManagerObservers) {
            for (DvrManager.DvrManagerObserver obs : mDvrManagerObservers.getObservers()) {
                obs.onReallyDeleteRecordingsSucceeded(atn, list);
            }
        }
    }

    @Override
    public void onRestoreRecordingFailed(@NonNull String atn, @NonNull String recordingId, int errorCode) {
        // Restore results follow the same pattern: the last observer in the loop sees the event
        // only if none before it threw.
        synchronized (mDvrManagerObservers) {
            for (DvrManager.DvrManagerObserver obs : mDvrManagerObservers.getObservers()) {
                obs.onRestoreRecordingFailed(atn, recordingId, errorCode);
            }
        }
    }

    @Override
    public void onRestoreRecordingSucceeded(@NonNull String atn, @NonNull String recordingId) {
        synchronized (mDvrManagerObservers) {
            for (DvrManager.DvrManagerObserver obs : mDvrManagerObservers.getObservers()) {
                obs.onRestoreRecordingSucceeded(atn, recordingId);
            }
        }
    }

    public void addObserver(@NonNull DvrManager.DvrManagerObserver observer) {
        // The lock keeps this add from running in the middle of a dispatch loop, which iterates
        // the same holder. What happens on a duplicate add depends on ObserversHolder.
        synchronized (mDvrManagerObservers) {
            mDvrManagerObservers.add(observer);
        }

        // Logged after the lock is released, unlike the device notification observer, which logs
        // first. The message does not name the observer.
        ALog.i(TAG, "addObserver");
    }

    public void removeObserver(@NonNull DvrManager.DvrManagerObserver observer) {
        synchronized (mDvrManagerObservers) {
            // Removal waits for any running dispatch to finish, so an observer removed from
            // another thread may still get that one last callback.
            mDvrManagerObservers.remove(observer);
        }

        ALog.i(TAG, "removeObserver");
    }
}
