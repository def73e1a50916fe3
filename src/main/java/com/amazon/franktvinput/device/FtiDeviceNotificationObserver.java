/*
 * Dispatches device notifications: content version updates go to the DeviceContentVersionsManager,
 * network updates to the DeviceNetworkInfoManager, and imminent tuner loss to the application
 * service. Reset notifications are decided by two flags the caller sets before a restart or
 * factory reset it starts itself: a set flag is cleared and a full screen notice is requested
 * through the IDeviceResetManager, while an unexpected reset gets a system notification instead. A
 * factory reset then starts AccountChangeHandlerService with a deregister action and tells the
 * application service; a restart only records a metric.
 */
package com.amazon.franktvinput.device;

import android.content.Context;
import android.content.Intent;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ConflictDescriptionInfo;
import com.amazon.fcl.DeviceContentVersions;
import com.amazon.fcl.DeviceNetworkInfo;
import com.amazon.fcl.SimpleDeviceNotificationObserver;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.frank.devicecontrol.rpc.DeviceResetType;
import com.amazon.franktvinput.account.AccountChangeHandlerService;
import com.amazon.franktvinput.application.IApplicationServiceBinder;
import com.amazon.franktvinput.content.DeviceContentVersionsManager;
import com.amazon.franktvinput.metrics.FtiMetricsReporter;

/**
 * Handles events related to device notification service.
 */
public class FtiDeviceNotificationObserver extends SimpleDeviceNotificationObserver {
    private static final String TAG = "FTI_FtiDeviceNotificati";

    @NonNull
    private final Context mContext;

    @NonNull
    private final DeviceContentVersionsManager mDeviceContentVersionsManager;

    @NonNull
    private final DeviceNetworkInfoManager mDeviceNetworkInfoManager;

    @NonNull
    private IApplicationServiceBinder mApplicationService;

    @NonNull
    private final ResetNotificationPublisher mResetNotificationPublisher;

    /**
     * Action set on the intent that starts AccountChangeHandlerService after a factory reset.
     */
    private static final String INTENT_DEREGISTER = "com.amazon.franktvinput.device.deregister";
    /**
     * Must be set through setIDeviceResetManager before any reset notification arrives while a
     * flag is true, because those paths call it directly.
     */
    @NonNull
    private IDeviceResetManager mIDeviceResetManager;

    /**
     * True only between setIsDeviceRestart(true) and the next restart notification, which clears
     * it; it marks an expected restart and selects the full screen notice over the system
     * notification.
     */
    @NonNull
    private boolean mIsDeviceRestart = false;

    @NonNull
    private boolean mIsDeviceReset = false;

    public boolean isDeviceRestart() {
        return mIsDeviceRestart;
    }

    public void setIsDeviceRestart(@NonNull boolean isDeviceRestart) {
        this.mIsDeviceRestart = isDeviceRestart;
    }

    public boolean isDeviceReset() {
        return mIsDeviceReset;
    }

    public void setIsDeviceReset(@NonNull boolean isDeviceReset) {
        this.mIsDeviceReset = isDeviceReset;
    }

    public FtiDeviceNotificationObserver(@NonNull final DeviceContentVersionsManager deviceContentVersionsManager,
                                         @NonNull final DeviceNetworkInfoManager deviceNetworkInfoManager,
                                         @NonNull final IApplicationServiceBinder applicationService,
                                         @NonNull final Context context) {
        mDeviceContentVersionsManager = deviceContentVersionsManager;
        mDeviceNetworkInfoManager = deviceNetworkInfoManager;
        mApplicationService = applicationService;
        // The publisher shares this observer's context for building system notifications.
        mResetNotificationPublisher = new ResetNotificationPublisher(context);
        mContext = context;
    }

    /**
     * Handles a device reset notification that carries no reset type, using the locally
     * requested restart or reset flags to decide what to do.
     *
     * @see com.amazon.fcl.DeviceNotificationManager.DeviceNotificationManagerObserver#onTriggerDeviceReset()
     */
    @Override
    @Deprecated
    public void onTriggerDeviceReset() {
        // Without a reset type only the flags decide: restart is checked first, so if both flags
        // are set only the restart flag is consumed and the reset flag waits for the next
        // notification. With neither flag set nothing is shown or reported.
        if (mIsDeviceRestart) {
            mIsDeviceRestart = false;
            mIDeviceResetManager.notifyToShowRestartFullScreenNotification();
            processDeviceRestart();

        } else if (mIsDeviceReset) {
            mIsDeviceReset = false;
            mIDeviceResetManager.notifyToShowResetFullScreenNotification();
            processDeviceReset();

        } else {
            ALog.i(TAG, "Received onTriggerDeviceReset without reset type, wait for cloud deregister");
        }
    }

    private void processDeviceReset() {
        FtiMetricsReporter.logCounterMetric(mContext, "number_of_frank_device_reset_successful");
        ALog.i(TAG, "Frank factory reset success");
        ALog.i(TAG, "Sending Deregister intent.");
        // Explicit intent addressed to AccountChangeHandlerService; the deregister action is set
        // before the service is started.
        final Intent accountChanged = new Intent(mContext, AccountChangeHandlerService.class);
        accountChanged.setAction(INTENT_DEREGISTER);
        mContext.startService(accountChanged);
        // The application service is told after the deregister service start is requested.
        mApplicationService.onDeviceFactoryResetReceived();
    }

    private void processDeviceRestart() {
        FtiMetricsReporter.logCounterMetric(mContext, "number_of_frank_device_restart_successful");
        ALog.i(TAG, "Frank restart success");
    }

    public DeviceContentVersionsManager getDeviceContentVersionsManager() {
        return mDeviceContentVersionsManager;
    }

    @Override
    public void onDeviceInfoUpdated(@NonNull final String device,
                                    @NonNull final DeviceContentVersions deviceContentVersions) {
        ALog.i(TAG, device + ": Received new device content version.");
        mDeviceContentVersionsManager.updateDeviceContentVersions(deviceContentVersions);
    }

    @Override
    public void onImminentTunerLoss(@NonNull final String device,
                                    @NonNull final ConflictDescriptionInfo conflictDescriptionInfo) {
        ALog.i(TAG, device + ": There is going to be a tuner loss.");
        mApplicationService.onImminentTunerLoss(conflictDescriptionInfo);
    }

    @Override
    public void onNetworkUpdated(@NonNull final String device,
                                 @NonNull final DeviceNetworkInfo deviceNetworkInfo) {
        ALog.i(TAG, device + ": Received new network information from device.");
        mDeviceNetworkInfoManager.setDeviceNetworkInfo(deviceNetworkInfo);
    }

    public void setIDeviceResetManager(IDeviceResetManager mIDeviceResetManager) {
        this.mIDeviceResetManager = mIDeviceResetManager;
    }

    /**
     * Replaces the binder given to the constructor; later tuner loss and factory reset events go
     * to the new one.
     */
    public void setApplicationService(@NonNull IApplicationServiceBinder mApplicationService) {
        this.mApplicationService = mApplicationService;
    }

    @Override
    public void onTriggerDeviceReset(@NonNull DeviceResetType deviceResetType) {
        ALog.i(TAG, "Received device reset notification :" + deviceResetType.toString());
        // Each reset type reads only its own flag: a SOFTWARE_RESET arriving while only
        // mIsDeviceReset is true shows the system restart notification and leaves the reset flag
        // set for a later FACTORY_RESET. Metrics and follow-up processing run whether the notice
        // was full screen or a system notification.
        if (deviceResetType == DeviceResetType.SOFTWARE_RESET) {
            if (mIsDeviceRestart) {
                mIsDeviceRestart = false;
                mIDeviceResetManager.notifyToShowRestartFullScreenNotification();
            } else {
                //Show system notification
                mResetNotificationPublisher.showRestartNotification();
            }
            processDeviceRestart();

        } else if (deviceResetType == DeviceResetType.FACTORY_RESET) {
            if (mIsDeviceReset) {
                mIsDeviceReset = false;
                mIDeviceResetManager.notifyToShowResetFullScreenNotification();
            } else {
                //Show system notification
                mResetNotificationPublisher.showFactoryResetNotification();
            }
            processDeviceReset();

        } else {
            // Any other reset type is only logged and leaves both flags unchanged.
            ALog.e(TAG, "Can not handle the deviceResetType: " + deviceResetType.toString());
        }
    }

}
