/*
 * Shows a two-button dialog asking whether to set up an attached external drive, with the message
 * chosen by the "isCorruptedDisk" intent extra. onCreate binds to ApplicationService, and
 * ApplicationServiceConnection stores the delivered binder in mApplicationService for the button
 * listeners to use. OK asks the service to format the disk named by the "diskUuid" extra. Cancel,
 * for a corrupted disk, posts a notification that setup was not possible. Either button finishes
 * the activity, and onDestroy unbinds.
 */
package com.amazon.franktvinput.externalstorage;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.amazon.fcl.ALog;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.franktvinput.R;
import com.amazon.franktvinput.application.ApplicationService;
import com.amazon.franktvinput.application.IApplicationService;

/**
 *  Show confirmation alert dialog for setting up external storage device
 *
 */
public class ExternalStorageSetUpActivity extends Activity {
    private static final String TAG = "FTI_ExtStSetUpActivity";

    @NonNull
    private final ServiceConnection mApplicationServiceConnection = new ApplicationServiceConnection();

    @NonNull
    private boolean mIsCorruptedDisk;
    @Nullable
    private IApplicationService mApplicationService;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding is asynchronous: the result only says whether the bind was started.
        // mApplicationService stays null until onServiceConnected runs, so a button pressed before
        // then skips the service call and just finishes.
        boolean bindResult = bindService(new Intent(getApplicationContext(), ApplicationService.class), mApplicationServiceConnection, Context.BIND_AUTO_CREATE);
        if (bindResult) {
            ALog.i(TAG, "Successfully bound to application service");
        } else {
            ALog.e(TAG, "Error occurred in binding with application service");
        }

        setContentView(R.layout.activity_external_storage_set_up);

        // Defaults to false when the launching intent has no such extra, which gives the plain
        // setup message and a Cancel that posts no notification.
        mIsCorruptedDisk = getIntent().getBooleanExtra("isCorruptedDisk", false);

        final TextView dialogTitle = (TextView) findViewById(R.id.title);
        dialogTitle.setText(getString(R.string.external_drive_setup_title));

        final TextView dialogMessage = (TextView) findViewById(R.id.dialog_message);

        if (mIsCorruptedDisk) {
            // Html.fromHtml lets the string resource carry markup, which is rendered as styled
            // spans in the TextView.
            dialogMessage.setText(Html.fromHtml(getString(R.string.external_drive_corrupted_setup_message)));
        } else {
            dialogMessage.setText(Html.fromHtml(getString(R.string.external_drive_setup_message)));
        }

        final Button rightButton = (Button) findViewById(R.id.dialog_right_button);
        rightButton.setText(getString(R.string.button_ok));

        final Button leftButton = (Button) findViewById(R.id.dialog_left_button);
        leftButton.setText(getString(R.string.button_cancel));

        rightButton.setOnClickListener(mOkListener);
        leftButton.setOnClickListener(mCancelListener);

        // Initial focus goes to Cancel, so an immediate select press dismisses the dialog without
        // formatting.
        leftButton.requestFocus();
    }

    @Override
    protected void onDestroy() {
        // The same final connection object passed to bindService in onCreate is passed back here,
        // which is what lets the platform match the unbind to that bind.
        super.onDestroy();

        //unbind service
        unbindService(mApplicationServiceConnection);
    }

    @NonNull
    private final View.OnClickListener mOkListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String uuid = getIntent().getStringExtra("diskUuid");
            // Formatting is requested only when the extra holds a non-empty id and the service is
            // connected. Otherwise the dialog still closes, but nothing is formatted.
            if (!uuid.isEmpty() && mApplicationService != null){
                    mApplicationService.formatDisc(uuid);
            }
            finish();
        }
    };

    @NonNull
    private final View.OnClickListener mCancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ALog.i(TAG,"Set up external storage cancelled.");
            // Only a corrupted disk gets the notification; cancelling setup of a healthy disk just
            // closes the dialog.
            if (mIsCorruptedDisk && mApplicationService != null) {
                mApplicationService.getExternalStoragePublisher().showUnableToSetupCorruptedDiskNotification();
            }
            finish();
        }
    };

    private class ApplicationServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ALog.i(TAG, "Connected to application service.");
            // The binder is kept only when it implements IApplicationService; otherwise the field
            // stays null and the listeners make no service calls.
            if (service instanceof IApplicationService) {
                mApplicationService = (IApplicationService) service;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            ALog.i(TAG, "Connection to application service lost.");
            // Clearing the reference makes both listeners skip service calls after the connection
            // is lost.
            mApplicationService = null;
        }

    }

}
