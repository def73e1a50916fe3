/*
 * Listens for a log-manager upload broadcast and turns it into a start request for this app's log
 * upload service. The upload tag is read from the "status" extra and forwarded under
 * INTENT_EXTRA_TAG. A null or empty tag is logged as an error and dropped, and broadcasts with any
 * other action are ignored.
 */
package com.amazon.franktvinput.log;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.amazon.fcl.ALog;

public class LogUploadTriggerReceiver extends BroadcastReceiver {
    private static final String TAG = "FTI_LogUploadTriggerRec";
    private static final String ACTION_UPLOAD_TAG = "com.amazon.device.logmanager.UPLOAD_TAG";
    private static final String INTENT_EXTRA_UPLOAD_TAG = "status";

    private static final String ACTION_INITIATE_LOG_UPLOAD = "com.amazon.franktvinput.action.INITIATE_LOG_UPLOAD";
    /**
     * Package-private so that LogUploaderService reads the tag with the same key.
     */
    static final String INTENT_EXTRA_TAG = "com.amazon.franktvinput.intent.extra.UPLOAD_TAG";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(ACTION_UPLOAD_TAG)) {
            String logUploadTag = intent.getStringExtra(INTENT_EXTRA_UPLOAD_TAG);

            if (logUploadTag == null) {
                ALog.e(TAG, "Not going to instruct device to upload its logs because upload tag is null");
            } else if (logUploadTag.equals("")) {
                ALog.e(TAG, "Not going to instruct device to upload its logs because upload tag is empty");
            } else {
                // Android rejects startService with an implicit intent that names no package, so
                // setPackage both allows the call and confines the action to this app.
                context.startService(
                        new Intent(ACTION_INITIATE_LOG_UPLOAD)
                                .setPackage(context.getPackageName())
                                .putExtra(INTENT_EXTRA_TAG, logUploadTag)
                );
            }
        }
    }
}
