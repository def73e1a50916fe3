/*
 * Shows the storage state of the paired device's DVR disk on a settings screen. onCreate takes the
 * application context and service from the host activity and starts a private background thread.
 * Each onResume posts mGetDiskInfoJob to that thread, which queries the disk info and passes the
 * first mounted disk back to mMainHandler. There the views are updated only while the fragment is
 * resumed. onCreate must run before onResume because the background handler is built there, and
 * onDestroy quits its looper.
 */
package com.amazon.franktvinput.settings.details;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DeviceConfigManager.DiskInfo;
import com.amazon.fcl.FrankDeviceInfo;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.annotation.WorkerThread;
import com.amazon.franktvinput.FtiApplicationResponse;
import com.amazon.franktvinput.R;
import com.amazon.franktvinput.application.IApplicationService;
import com.amazon.franktvinput.pairing.IPairingManager;
import com.amazon.franktvinput.settings.FrankTvInputSetupActivity;

import java.util.List;

public class DvrSettingsDetailsFragment extends Fragment {

    private static final String BACKGROUND_TASK_THREAD_NAME = "frank_storage_request_thread";
    private static final String TAG = "FTI_DvrSettingsDetailsF";

    @Nullable
    private IApplicationService mApplicationService;
    @Nullable
    private Context mContext;
    @Nullable
    private Handler mBackgroundHandler;
    /**
     * Constructed along with the fragment, so it is bound to the looper of the thread that creates
     * it; disk results are posted here so that view changes leave the background thread.
     */
    @NonNull
    private Handler mMainHandler = new Handler();
    @Nullable
    private TextView mFrankStorageTitle;
    @Nullable
    private TextView mFrankStorageDetails;
    @Nullable
    private ProgressBar mFrankStorageProgress;
    @Nullable
    private ViewGroup mNoConnectionDetails;
    @Nullable
    private ViewGroup mDvrDetails;

    /**
     * Blocks on the application service's disk query, so it runs on the background thread. It
     * returns the first mount entry when the status is 0 and the list is non-empty, and null
     * otherwise; the caller shows null as the no-connection panel. mApplicationService must be
     * non-null, which mGetDiskInfoJob checks before calling.
     */
    @Nullable
    @WorkerThread
    private DiskInfo.DiskMountInfo getMountedDisk() {
        DiskInfo.DiskMountInfo diskMountInfo = null;
        FtiApplicationResponse<DiskInfo> diskInfoResponse = mApplicationService.getDiskInfo();
        int statusCode = diskInfoResponse.getStatusCode();

        // Status 0 is the only success value; any other code is logged and yields null.
        if (statusCode == 0) {
            ALog.i(TAG, "Successfully retrieved the disk info");
            List<DiskInfo.DiskMountInfo> diskMountInfoList = diskInfoResponse
                    .getData()
                    .getDiskMountInfoList();
            if (diskMountInfoList.isEmpty()) {
                ALog.e(TAG, "No mounted disk found");
                diskMountInfo = null;
            } else {
                // Only the first mounted disk is displayed, so the 0 index of the list is used
                if (diskMountInfoList.size() > 1) {
                    ALog.w(TAG, "More than one mounted disks are present");
                }
                diskMountInfo = diskMountInfoList.get(0);
            }
        } else {
            ALog.e(TAG, "Failed to retrieve disk info; error=" + statusCode);
            diskMountInfo = null;
        }

        return diskMountInfo;
    }

    /**
     * Each call starts a new thread whose looper backs mBackgroundHandler. HandlerThread.getLooper
     * waits until that looper is prepared, so the handler can be built right away.
     */
    private void initialiseBackgroundHandler() {
        HandlerThread handlerThread = new HandlerThread(BACKGROUND_TASK_THREAD_NAME);
        handlerThread.start();
        Looper looper = handlerThread.getLooper();
        mBackgroundHandler = new Handler(looper);
    }

    @NonNull
    private final Runnable mGetDiskInfoJob = new Runnable() {
        @Override
        public void run() {
            if (mApplicationService == null) {
                ALog.e(TAG, "Unable to fetch disk info since application service is unavailable");
            } else {
                final DiskInfo.DiskMountInfo mountedDisk = getMountedDisk();

                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The fetch can finish after the fragment has paused or lost its view, so
                        // results are applied only while it is resumed.
                        if (isResumed()) {
                            if (mountedDisk == null) {
                                mNoConnectionDetails.setVisibility(View.VISIBLE);
                                mDvrDetails.setVisibility(View.GONE);
                            } else {
                                final long freeSpace = mountedDisk.getFreeSpace();
                                final long totalSpace = mountedDisk.getTotalSpace();
                                updateStorage(freeSpace, totalSpace);
                            }
                        }
                    }
                });
            }
        }
    };

    /**
     * Progress is the used share in whole percent, truncated by long division; e.g. free 30 of
     * total 120 gives ((120-30)*100)/120 = 75. totalSpace is the divisor, so it must be non-zero.
     */
    private void updateStorage(long freeSpace, long totalSpace) {
        int progress = (int) (((totalSpace - freeSpace) * 100) / totalSpace);

        mFrankStorageProgress.setProgress(progress);

        String storageDetails = getString(R.string.dvr_storage_details_storage_available,
                    DiskFormatter.formatFileSize(mContext, freeSpace),
                    DiskFormatter.formatFileSize(mContext, totalSpace));

        mFrankStorageDetails.setText(storageDetails);
        mNoConnectionDetails.setVisibility(View.GONE);
        mDvrDetails.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host activity to be a FrankTvInputSetupActivity; the application
        // context is kept for size formatting in updateStorage.
        FrankTvInputSetupActivity activity = (FrankTvInputSetupActivity) getActivity();
        mContext = activity.getApplicationContext();
        mApplicationService = activity.getApplicationService();
        // The handler has to exist before onResume posts to it.
        initialiseBackgroundHandler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dvr_details, container, false);
        mNoConnectionDetails = (ViewGroup) view.findViewById(R.id.ll_no_connection_details);
        mDvrDetails = (ViewGroup) view.findViewById(R.id.ll_dvr_details);
        mFrankStorageTitle = (TextView) view.findViewById(R.id.frank_storage_title);
        mFrankStorageDetails = (TextView) view.findViewById(R.id.frank_storage_value);
        mFrankStorageProgress = (ProgressBar) view.findViewById(R.id.frank_storage_status_bar);

        // The initial panel follows the pairing manager's online flag, and the disk query started
        // in onResume can change it afterwards. Without a service, the layout's default visibility
        // stays.
        if (mApplicationService != null) {
            IPairingManager pairingManager = mApplicationService.getPairingManager();
            if (pairingManager.isPairedDeviceOnline()) {
                mNoConnectionDetails.setVisibility(View.GONE);
                mDvrDetails.setVisibility(View.VISIBLE);
            } else {
                mNoConnectionDetails.setVisibility(View.VISIBLE);
                mDvrDetails.setVisibility(View.GONE);
            }

            FrankDeviceInfo deviceInfo = pairingManager.getPairedDevice();
            final String deviceFriendlyName;
            // Falls back to the app name, so the title is filled even when no device is paired.
            if (deviceInfo == null) {
                ALog.e(TAG, "Unable to fetch device friendly name since there is no paired device");
                deviceFriendlyName = getString(R.string.app_name);
            } else {
                deviceFriendlyName = deviceInfo.getDeviceFriendlyName();
            }
            mFrankStorageTitle.setText(getString(R.string.dvr_storage_details_storage_title, deviceFriendlyName));
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This only stops the handler once no more tasks are in its queue.
        mBackgroundHandler.getLooper().quitSafely();
        mBackgroundHandler = null;
    }

    /**
     * Each resume queues one more disk query, so the figures refresh whenever the screen comes
     * back to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Trigger an asynchronous request to retrieve the disk info.
        mBackgroundHandler.post(mGetDiskInfoJob);
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
