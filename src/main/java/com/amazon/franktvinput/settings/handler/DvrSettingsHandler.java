/*
 * Wraps a DvrManager so callers can request deletion of all recordings and keep at most one
 * DvrManagerObserver registered through this handler. If the delete request can't be sent, that
 * observer is also told directly by this handler. Registration, unregistration and that failure
 * callback all synchronize on one lock object, so swapping observers can't interleave with a
 * failure notification.
 */
package com.amazon.franktvinput.settings.handler;

import com.amazon.fcl.ALog;
import com.amazon.fcl.CorrelationIdGenerator;
import com.amazon.fcl.DvrManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;

public class DvrSettingsHandler {
    private static final String TAG = "FTI_DvrSettingsHandler";
    @NonNull
    private final DvrManager mDvrManager;
    @Nullable
    private DvrManager.DvrManagerObserver mDvrManagerObserver;
    @Nullable
    private final Object mDvrManagerObserverLock = new Object();

    public DvrSettingsHandler(@NonNull final DvrManager dvrManager) {
        mDvrManager = dvrManager;
    }

    public void deleteAllRecordings() {
        final String correlationId = CorrelationIdGenerator.generateCorrelationId();
        final int status = mDvrManager.reallyDeleteAllRecordings(correlationId);
        // A status of 0 means the request was sent successfully
        if (status == 0) {
            ALog.i(TAG, correlationId + ": Successfully sent request to delete all recordings");
        } else {
            ALog.e(TAG, correlationId + ": Failed to send request to delete all recordings; status code=" + status);
            // The observer is read under the lock so it can't be replaced or cleared between the
            // null check and the callback.
            synchronized (mDvrManagerObserverLock) {
                if (mDvrManagerObserver != null) {
                    mDvrManagerObserver.onReallyDeleteAllRecordingsFailed(correlationId, status);
                }
            }
        }
    }

    public void registerObserver(@NonNull final DvrManager.DvrManagerObserver dvrManagerObserver) {
        synchronized (mDvrManagerObserverLock) {
            // Removing the previous observer first keeps the DvrManager from holding an observer
            // this handler no longer tracks; Java monitors are reentrant, so taking the same lock
            // again inside this call is allowed.
            unregisterDvrManagerObserver();

            mDvrManagerObserver = dvrManagerObserver;
            mDvrManager.addObserver(mDvrManagerObserver);
        }
    }

    public void unregisterDvrManagerObserver() {
        synchronized (mDvrManagerObserverLock) {
            if (mDvrManagerObserver != null) {
                mDvrManager.removeObserver(mDvrManagerObserver);
                mDvrManagerObserver = null;
            }
        }
    }
}
