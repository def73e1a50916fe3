/*
 * Runs as the TV input service. It binds to ApplicationService when created and forwards conflict,
 * playback, recorded-program, pairing and certificate requests to it through the
 * IApplicationService reference. Binding completes asynchronously. Until onServiceConnected stores
 * that reference, the query methods return empty, null or failure values. During that time the
 * four register methods keep the latest observer of each kind, and executeCachedRequests hands
 * them to the service once it connects. Each new session gets fresh DeviceInformation and
 * PlaybackSessionObserver objects. Smart-connect updates from the service flow through
 * DeviceSmartConnectInfoObserver into FtiSmartConnect.
 */
package com.amazon.franktvinput;

import amazon.media.tv.playbackconflict.ConflictResolutionGroup;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;

import com.media.tv.input.companion.library.BaseTvInputService;
import com.amazon.fcl.ALog;
import com.amazon.fcl.ConflictDescriptionInfo;
import com.amazon.fcl.ConflictGroupInfo;
import com.amazon.fcl.DeviceNetworkInfo;
import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.FrankDeviceInfo;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.annotation.WorkerThread;
import com.amazon.franktvinput.application.ApplicationService;
import com.amazon.franktvinput.application.FtiPlaybackConflictResponse;
import com.amazon.franktvinput.application.IApplicationService;
import com.amazon.franktvinput.certificates.SslCertificateManager;
import com.amazon.franktvinput.device.DeviceUriBuilder;
import com.amazon.franktvinput.multiplestreams.IMultipleStreamsManager;
import com.amazon.franktvinput.multiplestreams.SubMultipleStreamsManager;
import com.amazon.franktvinput.pairing.IDeviceConnectionObserver;
import com.amazon.franktvinput.pairing.IDevicePairedStateObserver;
import com.amazon.franktvinput.pairing.IPairingManager;
import com.amazon.franktvinput.recordedprogram.IRecordedProgramListManager;
import com.amazon.franktvinput.session.PlaybackInformation;
import com.amazon.franktvinput.session.RichTvInputSessionImpl;

import java.util.Collections;
import java.util.List;

public class FrankTvInputService extends BaseTvInputService implements IFrankTvInputService {
    private static final String TAG = "FTI_FrankTvInputService";
    /**
     * This object is both the binding callback and the monitor that every synchronized block here
     * locks. The service reference and the cached observers are therefore read and written under
     * one lock.
     */
    @NonNull
    private final ServiceConnection mApplicationServiceConnection = new ApplicationServiceConnection();
    /**
     * Registered with the service on every connect and unregistered in onDestroy; it passes
     * smart-connect updates on to mFtiSmartConnect.
     */
    @NonNull
    private final IApplicationService.IDeviceSmartConnectInfoObserver mSmartConnectInfoObserver =
            new DeviceSmartConnectInfoObserver();
    /**
     * Created in onCreate and closed and cleared in onDestroy; every session built afterwards
     * receives this same instance.
     */
    @Nullable
    private FtiSmartConnect mFtiSmartConnect = null;
    /**
     * Null until onServiceConnected runs and again after onServiceDisconnected, so callers check
     * it before each use.
     */
    @Nullable
    private IApplicationService mApplicationService = null;
    /**
     * Each cached field holds at most one pending observer. A second register call before
     * connection replaces the first, and executeCachedRequests clears the field once it has
     * registered it.
     */
    @Nullable
    private IApplicationService.IPlaybackResourceObserver mCachedPlaybackResourceObserver;
    @Nullable
    private IApplicationService.ISystemNotificationObserver mCachedSystemNotificationObserver;
    @Nullable
    private IDeviceConnectionObserver mCachedDeviceConnectionObserver;
    @Nullable
    private IDevicePairedStateObserver mCachedDevicePairedStateObserver;
    /**
     * Replaced on every onCreateSession call and null before the first one; onServiceConnected
     * checks for that before passing in the multiple streams manager.
     */
    @NonNull
    private DeviceInformation mDeviceInformation;
    /**
     * Taken from the application service on connect and null until then, so sessions created
     * earlier start without it.
     */
    @Nullable
    private IMultipleStreamsManager mMultipleStreamsManager;
    @NonNull
    private SubMultipleStreamsManager mSubMultipleStreamsManager;
    /**
     * Replaced on every onCreateSession call and closed in onDestroy.
     */
    @Nullable
    private PlaybackSessionObserver mPlaybackSessionObserver;

    /**
     * Called only from onServiceConnected, while it holds the lock and after mApplicationService
     * is set, so the reference is non-null here. Each pending observer is registered just as the
     * matching register method does when connected, including the immediate state callback. It is
     * then dropped so it is never registered twice.
     */
    private void executeCachedRequests() {
        if (mCachedPlaybackResourceObserver != null) {
            ALog.i(TAG, "Registering cached playback resource observer.");
            mApplicationService.registerPlaybackResourceObserver(mCachedPlaybackResourceObserver);
            mCachedPlaybackResourceObserver = null;
        }
        if (mCachedSystemNotificationObserver != null) {
            ALog.i(TAG, "Registering cached system notification observer.");
            mApplicationService.registerSystemLiveNotificationObserver(mCachedSystemNotificationObserver);
            mCachedSystemNotificationObserver = null;
        }

        if (mCachedDeviceConnectionObserver != null) {
            ALog.i(TAG, "Registering cached device connection observer.");
            IPairingManager pairingManager = mApplicationService.getPairingManager();
            pairingManager.addDeviceConnectionObserver(mCachedDeviceConnectionObserver);
            FrankDeviceInfo frankDeviceInfo = pairingManager.getPairedDevice();
            // Reports online at once only when a paired device exists and has a non-empty IPv4
            // address; otherwise the observer waits for the pairing manager's own callbacks.
            if (frankDeviceInfo != null && !TextUtils.isEmpty(frankDeviceInfo.getDeviceIPv4Address())) {
                mCachedDeviceConnectionObserver.onPairedDeviceOnline(frankDeviceInfo);
            }
            mCachedDeviceConnectionObserver = null;
        }

        if (mCachedDevicePairedStateObserver != null) {
            ALog.i(TAG, "Registering cached device paired state observer.");
            IPairingManager pairingManager = mApplicationService.getPairingManager();
            pairingManager.addDevicePairedStateObserver(mCachedDevicePairedStateObserver);
            FrankDeviceInfo frankDeviceInfo = pairingManager.getPairedDevice();
            // The observer always gets one immediate callback with the current state: paired with
            // the device and true, or unpaired with null and false.
            if (frankDeviceInfo != null) {
                mCachedDevicePairedStateObserver.onDevicePaired(frankDeviceInfo, true);
            } else {
                mCachedDevicePairedStateObserver.onDeviceUnpaired(null, false);
            }
            mCachedDevicePairedStateObserver = null;
        }
    }

    @Override
    @Nullable
    @WorkerThread
    public List<ConflictResolutionGroup> buildConflictResolutionGroups(@NonNull ConflictDescriptionInfo conflictDescriptionInfo) {
        // Returns an empty list rather than null when disconnected, even though the method is
        // marked nullable.
        synchronized (mApplicationServiceConnection) {
            if (mApplicationService == null) {
                ALog.e(TAG, "Still not connected to application service. Returning empty conflict groups list.");
                return Collections.emptyList();
            }
            return mApplicationService.buildConflictResolutionGroups(conflictDescriptionInfo);
        }
    }

    @Override
    public boolean doCertificateExchange() {
        // Returns false without attempting the exchange when the service has not connected yet.
        if (mApplicationService != null) {
            return mApplicationService.doCertificateExchange();
        }
        ALog.e(TAG, "Unable to request certificate exchange because application service" +
                "not connected.");
        return false;
    }

    @Override
    @Nullable
    public PlaybackInformation getCurrentPlaybackInformation() {
        synchronized (mApplicationServiceConnection) {
            if (mApplicationService == null) {
                ALog.e(TAG, "Unable to get playback information " +
                        "because application service is not connected.");
                return null;
            }
            return mApplicationService.getCurrentPlaybackInformation();
        }
    }

    @Override
    @Nullable
    public IRecordedProgramListManager getRecordedProgramListManager() {
        synchronized (mApplicationServiceConnection) {
            if (mApplicationService == null) {
                ALog.e(TAG, "Still not connected to application service. Returning null recorded program list manager");
                return null;
            }
            return mApplicationService.getRecordedProgramListManager();
        }
    }

    @Override
    @Nullable
    public ConflictGroupInfo mapToConflictGroupInfo(@NonNull ConflictResolutionGroup conflictResolutionGroup) {
        synchronized (mApplicationServiceConnection) {
            if (mApplicationService == null) {
                ALog.e(TAG, "Still not connected to application service. Returning null conflict group info");
                return null;
            }
            // The operation passed is fixed to PLAYBACK for every call from this service.
            return mApplicationService.mapToConflictGroupInfo(conflictResolutionGroup, IApplicationService.ConflictResolutionOperation.PLAYBACK);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Context context = getApplicationContext();

        //First initialize the sub-multiple streams manager in FTI.
        mSubMultipleStreamsManager = new SubMultipleStreamsManager(context);

        // BIND_AUTO_CREATE starts ApplicationService if needed. The connection is delivered later
        // through onServiceConnected, so mApplicationService is still null when onCreate returns.
        Intent serviceIntent = new Intent(context, ApplicationService.class);
        if (bindService(serviceIntent, mApplicationServiceConnection, Context.BIND_AUTO_CREATE)) {
            ALog.i(TAG, "Successfully bound to application service");
        } else {
            ALog.e(TAG, "Error occurred in binding with application service");
        }
        // Shared by every session created later; DeviceSmartConnectInfoObserver skips updates
        // while this field is null.
        mFtiSmartConnect = new FtiSmartConnect(context);
    }

    @Override
    public BaseTvInputService.Session onCreateSession(String inputId) {
        // Each call builds new device information and playback observer objects and overwrites the
        // fields. onServiceConnected and onDestroy therefore only reach those of the latest
        // session.
        final DeviceUriBuilder deviceUriBuilder = new DeviceUriBuilder();
        // mMultipleStreamsManager is null if the service has not connected yet. In that case
        // onServiceConnected supplies it to this object later, provided it still has none.
        mDeviceInformation = new DeviceInformation(this, deviceUriBuilder, mMultipleStreamsManager,
                mSubMultipleStreamsManager);

        SslCertificateManager certificateManager = new SslCertificateManager(
                getApplicationContext(),null, null);
        mPlaybackSessionObserver = new PlaybackSessionObserver(this, mMultipleStreamsManager,
                mSubMultipleStreamsManager);
        RichTvInputSessionImpl tvInputSession = new RichTvInputSessionImpl(
                this, inputId, mDeviceInformation, mFtiSmartConnect, certificateManager, mPlaybackSessionObserver);
        // Turns on the overlay view of the new session.
        tvInputSession.setOverlayViewEnabled(true);
        // Returns whatever BaseTvInputService.sessionCreated gives back for the new session.
        return sessionCreated(tvInputSession);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The smart-connect observer is unregistered while the reference is still held and before
        // unbinding. This stops the service sending updates to an FtiSmartConnect that is closed
        // just below.
        synchronized (mApplicationServiceConnection) {
            if (mApplicationService != null) {
                mApplicationService.unregisterSmartConnectInfoObserver();
            }
        }
        unbindService(mApplicationServiceConnection);
        if (mFtiSmartConnect != null) {
            mFtiSmartConnect.close();
            mFtiSmartConnect = null;
        }
        if (mPlaybackSessionObserver != null) {
            mPlaybackSessionObserver.close();
            mPlaybackSessionObserver = null;
        }
    }

    /**
     * When disconnected, the observer is only cached and is registered later by
     * executeCachedRequests. When connected, it is added to the pairing manager and told straight
     * away if a paired device with a non-empty IPv4 address is online.
     */
    @Override
    public void registerDeviceConnectionObserver(@NonNull IDeviceConnectionObserver deviceConnectionObserver) {
        synchronized (mApplicationServiceConnection) {
            if (mApplicationService == null) {
                ALog.i(TAG, "Caching request to register device connection observer.");
                mCachedDeviceConnectionObserver = deviceConnectionObserver;
            } else {
                IPairingManager pairingManager = mApplicationService.getPairingManager();
                pairingManager.addDeviceConnectionObserver(deviceConnectionObserver);
                FrankDeviceInfo frankDeviceInfo = pairingManager.getPairedDevice();
                if (frankDeviceInfo != null && !TextUtils.isEmpty(frankDeviceInfo.getDeviceIPv4Address())) {
                    deviceConnectionObserver.onPairedDeviceOnline(frankDeviceInfo);
                }
            }
        }
    }

    /**
     * Whether connected or not, the observer ends up with one initial paired or unpaired callback,
     * either here or from executeCachedRequests.
     */
    @Override
    public void registerPairedStateObserver(@NonNull IDevicePairedStateObserver devicePairedUnpairedObserver) {
        synchronized (mApplicationServiceConnection) {
            if (mApplicationService == null) {
                ALog.i(TAG, "Caching request to register device pairing observer.");
                mCachedDevicePairedStateObserver = devicePairedUnpairedObserver;
            } else {
                IPairingManager pairingManager = mApplicationService.getPairingManager();
                pairingManager.addDevicePairedStateObserver(devicePairedUnpairedObserver);
                FrankDeviceInfo frankDeviceInfo = pairingManager.getPairedDevice();
                if (frankDeviceInfo != null) {
                    devicePairedUnpairedObserver.onDevicePaired(frankDeviceInfo, true);
                } else {
                    devicePairedUnpairedObserver.onDeviceUnpaired(null, false);
                }
            }
        }
    }

    /**
     * Only one pending playback resource observer is kept; two calls before connection leave the
     * second one cached.
     */
    @Override
    public void registerPlaybackResourceObserver(
            @NonNull IApplicationService.IPlaybackResourceObserver observer) {
        synchronized (mApplicationServiceConnection) {
            if (mApplicationService == null) {
                ALog.i(TAG, "Caching request to register playback resource observer.");
                mCachedPlaybackResourceObserver = observer;
            } else {
                mApplicationService.registerPlaybackResourceObserver(observer);
            }
        }
    }

    /**
     * Follows the same caching rule as the playback resource observer; once connected, the
     * service's registerSystemLiveNotificationObserver is used.
     */
    @Override
    public void registerSystemNotificationObserver(@NonNull IApplicationService.ISystemNotificationObserver
                                                           observer) {
        synchronized (mApplicationServiceConnection) {
            if (mApplicationService == null) {
                ALog.i(TAG, "Caching request to register system notification observer.");
                mCachedSystemNotificationObserver = observer;
            } else {
                mApplicationService.registerSystemLiveNotificationObserver(observer);
            }
        }
    }

    @Override
    @NonNull
    @WorkerThread
    public FtiPlaybackConflictResponse resolvePlaybackConflict(
            @NonNull DvrScheduler.PlaybackSessionType playbackSessionType,
            @Nullable String rulePlanId, @Nullable ConflictGroupInfo conflictGroupInfo) {
        // When disconnected, this answers with status code 1005 and null for the other three
        // fields instead of returning null.
        synchronized (mApplicationServiceConnection) {
            if (mApplicationService == null) {
                ALog.e(TAG, "Still not connected to application service. " +
                        "Returning command submit failed");
                return new FtiPlaybackConflictResponse(1005, null, null, null);
            }
            return mApplicationService.resolvePlaybackConflict(playbackSessionType, rulePlanId,
                    conflictGroupInfo);
        }
    }

    @Override
    public void unregisterDeviceConnectionObserver(
            @NonNull IDeviceConnectionObserver deviceConnectionObserver) {
        // Removes the observer from the pairing manager; while disconnected the call only logs an
        // error.
        synchronized (mApplicationServiceConnection) {
            if (mApplicationService == null) {
                ALog.e(TAG, "Unable to unregister device connection observer because application" +
                        " service is not connected.");
            } else {
                mApplicationService.getPairingManager()
                        .removeDeviceConnectionObserver(deviceConnectionObserver);
            }
        }
    }

    @Override
    public void unregisterPairedStateObserver(@NonNull IDevicePairedStateObserver devicePairedUnpairedObserver) {
        synchronized (mApplicationServiceConnection) {
            if (mApplicationService == null) {
                ALog.e(TAG, "Unable to unregister device paired state observer because application" +
                        " service is not connected.");
            } else {
                mApplicationService.getPairingManager()
                .removeDevicePairedStateObserver(devicePairedUnpairedObserver);
            }
        }
    }

    @Override
    public void unregisterPlaybackResourceObserver() {
        synchronized (mApplicationServiceConnection) {
            if (mApplicationService == null) {
                ALog.e(TAG, "Unable to unregister playback resource observer" +
                        " because application service is not connected.");
            } else {
                mApplicationService.unregisterPlaybackResourceObserver();
            }
        }
    }

    @Override
    public void unregisterSystemNotificationObserver() {
        synchronized (mApplicationServiceConnection) {
            if (mApplicationService == null) {
                ALog.e(TAG, "Unable to unregister system notification observer " +
                        "because application service is not connected.");
            } else {
                mApplicationService.unregisterSystemLiveNotificationObserver();
            }
        }
    }

    @Override
    public void updateLastWatchPointForRecordedProgram(@NonNull String playbackUri,
                                                       long lastWatchPosition) {
        // When disconnected the watch point is dropped with an error log; it is not queued for
        // later.
        if (mApplicationService == null) {
            ALog.e(TAG, "Unable to update recorded program last watch point since" +
                    " application service is not connected");
        } else {
            mApplicationService.updateLastWatchPointForRecordedProgram(playbackUri,
                    lastWatchPosition);
        }
    }

    @Override
    public void updatePlaybackInformation(@Nullable PlaybackInformation playbackInformation) {
        // Playback information received before the service connects is discarded, not cached like
        // the observers.
        synchronized (mApplicationServiceConnection) {
            if (mApplicationService == null) {
                ALog.e(TAG, "Received playback information, but still " +
                        "not connected to application service.");
                return;
            }
            mApplicationService.updatePlaybackInformation(playbackInformation);
        }
    }

    /**
     * Handles binding events and sets or clears the service reference under the shared lock.
     */
    private class ApplicationServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            synchronized (mApplicationServiceConnection) {
                ALog.i(TAG, "Connected to application service.");
                // The cast works only when the binder returned by ApplicationService itself
                // implements IApplicationService.
                mApplicationService = (IApplicationService) service;
                // Registered on every connect, so a reconnect after onServiceDisconnected
                // registers the smart-connect observer again.
                mApplicationService.registerSmartConnectInfoObserver(mSmartConnectInfoObserver);

                //Hand the application's multiple streams manager to the playback session observer and the
                //device information, if they do not have one yet.
                mMultipleStreamsManager = mApplicationService.getMultipleStreamsManager();
                if ((mPlaybackSessionObserver != null) && (mPlaybackSessionObserver.getMultipleStreamsManager() == null)) {
                    mPlaybackSessionObserver.setMultipleStreamsManager(mMultipleStreamsManager);
                }
                if ((mDeviceInformation != null) && (mDeviceInformation.getMultipleStreamsManager() == null)) {
                    mDeviceInformation.setMultipleStreamsManager(mMultipleStreamsManager);
                }

                mApplicationService.getFrankDeviceInformation();
                // Runs last, after the reference and the multiple streams manager are set and
                // still under the lock. No register call can slip in between and be cached after
                // the flush.
                executeCachedRequests();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            synchronized (mApplicationServiceConnection) {
                ALog.i(TAG, "Connection to application service lost.");
                // Only the reference is cleared. Earlier registrations are not replayed, and new
                // register calls are cached until the next onServiceConnected.
                mApplicationService = null;
            }
        }
    }

    /**
     * Receives smart-connect info from the application service and hands it to FtiSmartConnect.
     */
    private class DeviceSmartConnectInfoObserver implements IApplicationService.IDeviceSmartConnectInfoObserver {
        @Override
        public void onUpdate(@NonNull DeviceNetworkInfo.DeviceSmartConnectInfo deviceSmartConnectInfo) {
            ALog.i(TAG, "Received smart connect information; version=" + deviceSmartConnectInfo.getVersion());
            // Null after onDestroy, in which case the update is logged and dropped.
            if (mFtiSmartConnect == null) {
                ALog.e(TAG, "Unable to update smart connect information because mFtiSmartConnect is null.");
            } else {
                mFtiSmartConnect.update(deviceSmartConnectInfo);
            }
        }
    }
}
