/*
 * Settings screen for pairing and managing a Frank device. onCreate binds to ApplicationService,
 * and once onServiceConnected delivers it, the activity builds the layout providers, the pairing
 * and DVR handlers and the external storage manager, then redraws the root, which until then shows
 * only a loading node. Action, switch, header and selection clicks are dispatched by numeric id,
 * and mCurrentScreenMode records which screen is shown so back presses, key presses and status
 * callbacks know what to do. Pairing and unpairing run in AsyncTasks, and the device config, DVR,
 * storage and streaming observers post their UI work back to the main thread.
 */
package com.amazon.franktvinput.settings;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.amazon.fcl.ALog;
import com.amazon.fcl.CorrelationIdGenerator;
import com.amazon.fcl.DeviceNetworkInfo;
import com.amazon.fcl.DvrManager;
import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.FrankDeviceInfo;
import com.amazon.fcl.NetworkStatusObserver;
import com.amazon.fcl.SimpleDeviceConfigManagerObserver;
import com.amazon.fcl.SimpleDvrManagerObserver;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.franktvinput.R;
import com.amazon.franktvinput.application.ApplicationService;
import com.amazon.franktvinput.application.IApplicationService;
import com.amazon.franktvinput.content.DeviceContentVersionsManager;
import com.amazon.franktvinput.device.FtiDeviceNotificationObserver;
import com.amazon.franktvinput.device.IDeviceResetManager;
import com.amazon.franktvinput.device.ResetNotificationPublisher;
import com.amazon.franktvinput.externalstorage.ExternalStorageManager;
import com.amazon.franktvinput.externalstorage.ExternalStorageSetUpActivity;
import com.amazon.franktvinput.externalstorage.IExternalStorageManager;
import com.amazon.franktvinput.metrics.FtiMetricsReporter;
import com.amazon.franktvinput.multiplestreams.IMultipleStreamsManager;
import com.amazon.franktvinput.network.NetworkStatusReceiver;
import com.amazon.franktvinput.pairing.IPairingManager;
import com.amazon.franktvinput.preference.SharedPreferencesWrapper;
import com.amazon.franktvinput.preference.SharedPreferencesWrapperFactory;
import com.amazon.franktvinput.settings.details.DvrSettingsDetailsFragment;
import com.amazon.franktvinput.settings.handler.DvrSettingsHandler;
import com.amazon.franktvinput.settings.handler.PairingSettingsHandler;
import com.amazon.franktvinput.settings.layout.DefaultRecordingOptionsLayoutProvider;
import com.amazon.franktvinput.settings.layout.SettingsLayoutProvider;
import com.amazon.tv.layout.BaseSettingsActivity;
import com.amazon.tv.layout.Layout;

/**
 * TvInput setup activity to set up Frank Devices
 */
public class FrankTvInputSetupActivity extends BaseSettingsActivity implements IDeviceResetManager{
    private static final String TAG = "FTI_FrankTvInputSetupAc";

    /**
     * The current mode the screen is in.
     * DEFAULT_RECORDING_OPTION_SELECTION -> DEFAULT_RECORDING_OPTIONS -> OTHER
     * DEVICE_DISCOVERING -> OTHER
     */
    public enum ScreenMode {
        DEFAULT_RECORDING_OPTION_SELECTION,
        DEFAULT_RECORDING_OPTIONS,
        DEVICE_DISCOVERING,
        SWITCH_FRANK,
        EXTERNAL_STORAGE_DISCOVERING,
        OTHER
    }

    /**
     * Only one task is kept at a time; clearPairingTask cancels the previous one before a new one
     * starts, and unregisterDeviceUpdates cancels it when the activity stops.
     */
    private PairingTask mPairingTask; // This is the device pairing task, run off the main thread


    // Settings Layout Providers
    @Nullable
    private SettingsLayoutProvider mSettingsLayoutProvider;
    /**
     * Taken from mSettingsLayoutProvider when the service connects; it receives the padding,
     * keep-at-most, video quality and recording preference choices from onSelectionItemClicked.
     */
    @Nullable
    private DefaultRecordingOptionsLayoutProvider mDefaultRecordingOptionsLayoutProvider;

    // Services and Handlers
    @Nullable
    private IApplicationService mApplicationService;
    /**
     * Created in onServiceConnected; registerDeviceUpdates and unregisterDeviceUpdates do nothing
     * while it is null, which is how they know the service has connected.
     */
    @Nullable
    private PairingSettingsHandler mPairingSettingsHandler;
    /**
     * Wraps the service's DvrManager; used to delete all recordings and to register
     * mDvrSettingsObserver for the outcome of that deletion.
     */
    @Nullable
    private DvrSettingsHandler mDvrSettingsHandler;
    /**
     * Built at the end of onServiceConnected; onResume and the root getter use it only when it is
     * non-null, and onDestroy calls cleanUp on it before dropping it.
     */
    @Nullable
    private ExternalStorageManager mExternalStorageManager;
    /**
     * Fetched from the service on connect, when mMultipleStreamsStatusNotifier is set on it;
     * onDestroy clears that notifier again.
     */
    @Nullable
    private IMultipleStreamsManager mMultipleStreamsManager;

    /**
     * Kept from the last root rebuild so a successful delete-all can refresh just the recording
     * options node instead of the whole root.
     */
    @Nullable
    private Layout.LayoutReference mDefaultRecordingOptionsNodeGetter;
    /**
     * Network information node from the last root rebuild; updateNetworkOption refreshes it when
     * the device network info switches between received and failed.
     */
    @Nullable
    private Layout.LayoutReference mNetworkGetter;
    /**
     * Storage node from the last root rebuild, assigned only when the manager reports external
     * storage as supported.
     */
    @Nullable
    private Layout.LayoutReference mExternalStorageGetter;
    /**
     * Supplied by the service on connect; the reset and restart flags set on it by the
     * confirmation dialogs decide which failure toast DeviceConfigManagerObserverImpl shows.
     */
    @NonNull
    private FtiDeviceNotificationObserver mDeviceNotificationObserver;
    /**
     * Non-cancelable spinner shown while all recordings are being deleted; the DVR observer
     * dismisses it on both success and failure.
     */
    @Nullable
    private AlertDialog mDeleteRecordingsProgressDialog;
    @Nullable
    private Layout.LayoutReference mMultipleStreamsGetter;

    /**
     * Self reference handed to SettingsLayoutProvider from inside ApplicationServiceConnection,
     * where a bare this would mean the connection object rather than the activity.
     */
    @Nullable
    private FrankTvInputSetupActivity mFrankTvInputSetupActivity;

    /**
     * Created in onCreate before the bind call, so it is ready when the service connection builds
     * the layout provider and storage manager with it.
     */
    @NonNull
    private SharedPreferencesWrapper mSharedPreferencesWrapper;

    /**
     * Shows the full-screen reset and restart notifications when the device notification observer
     * calls back through IDeviceResetManager.
     */
    @NonNull
    private ResetNotificationPublisher mResetNotificationPublisher;

    /**
     * Created in onCreate on the main thread, so it posts to the main looper; onDestroy sets it to
     * null and updateNetworkOption then posts nothing.
     */
    @NonNull
    private Handler mMainHandler;

    /**
     * Keeps registration idempotent: onStart and onServiceConnected both call
     * registerDeviceUpdates, but only the first call registers, and unregisterDeviceUpdates only
     * undoes a registration that happened.
     */
    private boolean mIsRegisteredForDiscoveryUpdates;

    /**
     * A single connection object, so the unbindService call in onDestroy matches the bindService
     * call in onCreate.
     */
    @NonNull
    private final ServiceConnection mApplicationServiceConnection = new ApplicationServiceConnection();

    /**
     * This is the root layout that will go to the root screen.
     */
    @NonNull
    private final Layout mRootLayout = new Layout((byte) 0);

    /**
     * Passed to PairingSettingsHandler on connect; it redraws the device scanning list while the
     * discovery screen is showing.
     */
    @NonNull
    private final PairingSettingsHandler.IDiscoveredDeviceListObserver mDiscoveryNotifier = new DiscoveredDeviceListObserver();

    /**
     * Passed to ExternalStorageManager; each status change rebuilds the root if it is on screen.
     */
    @NonNull
    private final ExternalStorageStatusObserver mExternalStorageStatusNotifier = new ExternalStorageStatusObserver();

    /**
     * Set on the multiple streams manager; each status change rebuilds the root if it is on
     * screen.
     */
    @NonNull
    private final MultipleStreamsStatusObserver mMultipleStreamsStatusNotifier = new MultipleStreamsStatusObserver();

    /**
     * Root screen content; its get() rebuilds the whole node list on every refreshView, so it
     * always reflects the latest service, pairing, storage and streaming state.
     */
    @NonNull
    private final Layout.LayoutReference mRootOptionsGetter = new RootOptionLayoutGetter();

    /**
     * Starts at OTHER, the root screen; header clicks, back presses and a completed pairing move
     * it between values.
     */
    @NonNull
    private ScreenMode mCurrentScreenMode = ScreenMode.OTHER;

    /**
     * Registered with the DVR handler only for the duration of one delete-all request.
     */
    @NonNull
    private final DvrSettingsObserver mDvrSettingsObserver = new DvrSettingsObserver();

    /**
     * Registered with the service in registerDeviceUpdates and removed in unregisterDeviceUpdates.
     */
    @NonNull
    private final DeviceConfigManagerObserverImpl mDeviceConfigManagerObserver = new DeviceConfigManagerObserverImpl();

    /**
     * True from the start of PairingTask's background work until onPostExecute or
     * clearPairingTask; while set, a second pair click is ignored and back on the discovery screen
     * does nothing.
     */
    @NonNull
    private boolean isPairAsyncTaskRunning = false;

    /**
     * Outcome of the last device network info callback, starting true; it is passed to
     * getNetworkInformation on each root rebuild and only transitions trigger a network node
     * refresh.
     */
    private boolean isPrevNetworkInfoReceived = true;


    /**
     * Called by the base activity to obtain the root layout; the header added here has the root
     * options reference as its only child.
     */
    @Override
    @NonNull
    public Layout createLayout() {
        Layout.HeaderNode rootHeader = getRootHeader();
        mRootLayout.addHeader(rootHeader);
        return mRootLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before binding so the connection callback, which the main thread delivers only
        // after onCreate returns, finds the activity reference and preference wrapper ready.
        mFrankTvInputSetupActivity = this;
        mSharedPreferencesWrapper = SharedPreferencesWrapperFactory.createSharedPreferenceWrapper(this);
        // BIND_AUTO_CREATE starts ApplicationService if it is not running; when binding fails the
        // service never connects and the root keeps showing the loading node.
        boolean didBindSucceed = bindService(new Intent(getApplicationContext(), ApplicationService.class), mApplicationServiceConnection, Context.BIND_AUTO_CREATE);
        if (didBindSucceed) {
            ALog.i(TAG, "Successfully bound to application service");
        } else {
            ALog.e(TAG, "Error occurred in binding with application service");
        }
        // Handler() without arguments binds to the calling thread's looper, which here is the main
        // thread.
        mMainHandler = new Handler();
        mResetNotificationPublisher = new ResetNotificationPublisher(this);
        super.onCreate(savedInstanceState);
}

    @Override
    protected void onDestroy() {
        // Releases the binding and drops references built from the service; later callbacks then
        // find null fields and skip their UI work.
        super.onDestroy();

        unbindService(mApplicationServiceConnection);
        // The service may not have connected yet, so these can still be unset
        if (mDeviceNotificationObserver != null) {
            // Detaches this activity so the observer stops calling the reset and restart
            // notification methods on a destroyed screen.
            mDeviceNotificationObserver.setIDeviceResetManager(null);
        }
        mSettingsLayoutProvider = null;
        mPairingSettingsHandler = null;
        mDvrSettingsHandler = null;
        mDefaultRecordingOptionsLayoutProvider = null;
        mDeleteRecordingsProgressDialog = null;
        mDefaultRecordingOptionsNodeGetter = null;
        mMainHandler = null;

        if (mExternalStorageManager != null) {
            // Lets the storage manager release what it holds before the reference is dropped.
            mExternalStorageManager.cleanUp();
        }
        mExternalStorageManager = null;
        if (mMultipleStreamsManager != null) {
            // Clears the notifier so streaming status changes no longer post rebuilds to this
            // activity.
            mMultipleStreamsManager.setMultipleStreamsStatusNotifier(null);
        }
        mMultipleStreamsManager = null;
    }

    @Override
    protected void onStart() {
        // Registration is a no-op until the service has connected; onServiceConnected calls
        // registerDeviceUpdates itself for that case.
        super.onStart();

        registerDeviceUpdates();
    }

    @Override
    protected void onStop() {
        // Unregistering here also cancels any pairing task still running.
        super.onStop();

        unregisterDeviceUpdates();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Rebuilds the root when the activity returns to it, for example from
        // ExternalStorageSetUpActivity or channel scan, so nodes such as storage show current
        // state; skipped before the storage manager exists.
        if (mCurrentScreenMode == ScreenMode.OTHER && mExternalStorageManager != null) {
            mRootOptionsGetter.refreshView();
        }
    }

    @Override
    public void onActionClicked(@NonNull Layout.ActionNode actionNode) {
        // Dispatches root and discovery screen actions by id; ids 104, 105 and 106 (channel scan,
        // restart, reset) first require the paired device to be online and otherwise show the
        // offline alert.
        int actionId = actionNode.actionId;
        SettingsLayoutProvider.DeviceScanningLayout deviceScanningLayout = mSettingsLayoutProvider.getDeviceScanningLayout();
        switch (actionId) {
            // 103 unpairs after a confirmation dialog.
            case 103:
                handleUnpairAction();
                break;
            case 102:
                // Set the flag to indicate the host is busy pairing
                Bundle actionData = actionNode.extras;
                // The extras carry the serial and device type that PairingTask uses to find the
                // discovered device; without them nothing can be paired.
                if (actionData == null) {
                    ALog.e(TAG, "Action data cannot be empty");
                    break;
                }
                // A click while a task is running is ignored so the same device is not paired
                // twice in parallel.
                if (!isPairAsyncTaskRunning) {
                    FtiMetricsReporter.logCounterMetric(getApplicationContext(), "number_of_paired_to_frank");
                    // Drops any earlier task reference before the new one is created.
                    clearPairingTask();
                    mPairingTask = new PairingTask();
                    mPairingTask.execute(actionData);
                    // Marks the scanning layout as pairing and redraws it; onPostExecute clears
                    // the mark when the task finishes.
                    deviceScanningLayout.setFrankPairing(true);
                    deviceScanningLayout.refreshDeviceScanningLayout();
                } else {
                    ALog.i(TAG, "PairingTask is running.");
                }
                break;
            // 101 behaves like the back key, including the rule that blocks leaving the discovery
            // screen while pairing runs.
            case 101:
                onBackPressed();
                break;
            case 104:
                if (isPairedDeviceOnline()) {
                    handleChannelScanAction();
                } else {
                    showDeviceOfflineAlert();
                }
                break;
            case 105:
                if (isPairedDeviceOnline()) {
                    handleRestartAction();
                } else {
                    showDeviceOfflineAlert();
                }
                break;
            case 106:
                if (isPairedDeviceOnline()) {
                    handleDeviceResetAction();
                } else {
                    showDeviceOfflineAlert();
                }
                break;
            case 107:
                // 107 opens the legal screen, and 108 and 109 show network and storage help; none
                // of these needs the device to be online.
                handleLegalAndComplianceAction();
                break;
            case 108:
                handleNetworkAction();
                break;
            case 109:
                handleAddExternalStorageAction();
                break;
            default:
                ALog.w(TAG, "Unknown action clicked.");
        }
    }

    @Override
    public void onSwitchClicked(Layout.SwitchNode switchNode) {
        // 602 is the multiple streams switch: turning it off happens directly, while turning it on
        // goes through a Yes/No confirmation first.
        switch (switchNode.getId()) {
            case 602:
                if (mMultipleStreamsManager.isMultipleStreamsActivated()) {
                    toggleMultipleStreaming();
                } else {
                    handleMultipleStreamingAction();
                }
                break;
            default:
                ALog.w(TAG, "Unknown switch clicked");
        }
    }

    @Override
    public void onHeaderClicked(@NonNull Layout.HeaderNode headerNode) {
        // The base class opens the header first; the mode recorded afterwards is what back, key
        // handling and observers consult.
        super.onHeaderClicked(headerNode);
        switch (headerNode.getId()) {
            // 201 opens discovery, 202 the recording options list and 203 to 206 the individual
            // option pickers; any other header counts as OTHER.
            case 201:
                mCurrentScreenMode = ScreenMode.DEVICE_DISCOVERING;
                break;
            case 202:
                mCurrentScreenMode = ScreenMode.DEFAULT_RECORDING_OPTIONS;
                break;
            case 203:
            case 204:
            case 205:
            case 206:
                mCurrentScreenMode = ScreenMode.DEFAULT_RECORDING_OPTION_SELECTION;
                break;
            default:
                mCurrentScreenMode = ScreenMode.OTHER;
                return;
        }
    }

    @Override
    public void onBackPressed() {
        // Steps the mode one level up before the base activity navigates back: an option picker
        // returns to the options list, everything else returns to OTHER.
        switch (mCurrentScreenMode) {
            case DEFAULT_RECORDING_OPTION_SELECTION:
                mCurrentScreenMode = ScreenMode.DEFAULT_RECORDING_OPTIONS;
                break;
            case DEVICE_DISCOVERING:
                //if paring task is in run, do not return to root screen
                if (isPairAsyncTaskRunning) {
                    // Returning here skips super.onBackPressed, so the screen and mode stay
                    // unchanged until pairing ends.
                    return;
                }
                mCurrentScreenMode = ScreenMode.OTHER;
                break;
            default:
                mCurrentScreenMode = ScreenMode.OTHER;
                break;
        }
        // Called for every case that did not return early, so navigation and mode stay in step.
        super.onBackPressed();
    }

    @Override
    public void onSelectionItemClicked(@NonNull Layout.SelectionGroupNode node, int itemId) {
        // Ranges are tested before fixed ids and each is passed as a zero-based index: 301 to 310
        // start padding, 401 to 410 end padding, 501 to 503 keep-at-most. For example item 304
        // gives 304 - 301 = 3, so start padding index 3 is selected.
        super.onSelectionItemClicked(node, itemId);
        final DvrScheduler.RecordingSettings.VideoQuality videoQuality;
        if (isStartPaddingTimeItem(itemId)) {
            mDefaultRecordingOptionsLayoutProvider.selectStartPaddingTime(itemId - 301);
            return;
        }
        if (isEndPaddingTimeItem(itemId)) {
            mDefaultRecordingOptionsLayoutProvider.selectEndPaddingTime(itemId - 401);
            return;
        }
        if (isKeepAtMostLimitItem(itemId)) {
            mDefaultRecordingOptionsLayoutProvider.selectKeepAtMostLimit(itemId - 501);
            return;
        }
        // Fixed ids 551 to 555 pick a video quality and 556 and 557 set the recording preference
        // to true and false; none of them overlaps the ranges above.
        switch (itemId) {
            case 553:
                videoQuality = DvrScheduler.RecordingSettings.VideoQuality.SD_ONLY;
                break;
            case 554:
                videoQuality = DvrScheduler.RecordingSettings.VideoQuality.SD_PREFERRED;
                break;
            case 551:
                videoQuality = DvrScheduler.RecordingSettings.VideoQuality.HD_ONLY;
                break;
            case 552:
                videoQuality = DvrScheduler.RecordingSettings.VideoQuality.HD_PREFERRED;
                break;
            case 555:
                videoQuality = DvrScheduler.RecordingSettings.VideoQuality.NO_PREFERENCE;
                break;
            case 556:
                mDefaultRecordingOptionsLayoutProvider.selectRecordingPreference(true);
                return;
            case 557:
                mDefaultRecordingOptionsLayoutProvider.selectRecordingPreference(false);
                return;
            default:
                ALog.e(TAG, "Invalid selection item");
                return;
        }
        // Reached only for the five quality ids; all other branches return early.
        mDefaultRecordingOptionsLayoutProvider.selectVideoQuality(videoQuality);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Menu on the DVR details pane opens the delete-all confirmation, and center on the
        // recording options list retries the provider's last failed operation while it is in error
        // or uninitialized; both consume the key.
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU: {
                if (isDvrNodeFocused()) {
                    showDeleteAllRecordingsConfirmationDialog();
                    return true;
                }
                break;
            }

            case KeyEvent.KEYCODE_DPAD_CENTER: {
                if (mCurrentScreenMode == ScreenMode.DEFAULT_RECORDING_OPTIONS && mDefaultRecordingOptionsLayoutProvider.isInErrorOrUninitializedState()) {
                    mDefaultRecordingOptionsLayoutProvider.retryLastFailedOperation();
                    return true;
                }
                break;
            }
        }
        // Keys not consumed above keep their default handling in the base activity.
        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * Override this method to handle key events in UI Menu level. This is the first notification of key events.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Runs before onKeyDown; on the recording options screen a center press is consumed when
        // there is no internet or the paired device is offline, and the matching alert is shown
        // instead.
        int keyAction = event.getAction();
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (keyAction == KeyEvent.ACTION_DOWN && mCurrentScreenMode == ScreenMode.DEFAULT_RECORDING_OPTIONS) {
                    // Internet is checked before device status, so with both down only the
                    // no-network alert appears.
                    if (!isNetworkAvailable()) {
                        showDeviceNoNetworkAlert();
                        return true;
                    }
                    if (!isPairedDeviceOnline()) {
                        showDeviceOfflineAlert();
                        return true;
                    }
                }
            // The center case falls through here when neither check consumed the press.
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    private boolean isDvrNodeFocused () {
        // True when the details pane currently shows the DVR settings fragment; used for the menu
        // key and to decide whether to refresh after a delete-all.
        return getDetailsPaneFragment() instanceof DvrSettingsDetailsFragment;
    }

    private void clearPairingTask() {
        if (mPairingTask != null) {
            ALog.i(TAG, "Canceling pairing task.");
            // A cancelled AsyncTask does not reach onPostExecute, so the running flag is reset
            // here instead.
            mPairingTask.cancel(true);
            mPairingTask = null;
            isPairAsyncTaskRunning = false;
        }
    }

    private void clearTvProvidersContent() {
        // Runs on the UnpairTask worker thread; removes what was published to both TV providers
        // the service writes to.
        ALog.i(TAG, "Clearing all published contents from Tv providers on device unpairing.");
        mApplicationService.clearAllContentsFromStockTvProvider();
        mApplicationService.clearAllContentsFromFireTvProvider();
    }

    @NonNull
    private Layout.StatusNode getLoadingLayout() {
        Layout.StatusNode.StatusBuilder statusNodeBuilder =
                new Layout.StatusNode.StatusBuilder(getResources(), "frank_device_settings_loading");
        statusNodeBuilder.withTitleRes(R.string.loading_title);
        statusNodeBuilder.withLoadingDescription();
        return statusNodeBuilder.node;
    }

    @NonNull
    private AlertDialog getProgressDialog(@NonNull String title) {
        // Inflates the progress_dialog layout with the given title; setCancelable(false) keeps
        // back from closing it while deletion is running.
        LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View progressDialogLayout = layoutInflater.inflate(R.layout.progress_dialog, null);
        TextView progressDialogTitle = (TextView) progressDialogLayout.findViewById(R.id.progress_dialog_title);
        progressDialogTitle.setText(title);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(progressDialogLayout);
        builder.setCancelable(false);
        return builder.create();
    }

    /**
     * Return the header for the root screen.
     *
     * @return the Frank settings layout header node
     */
    @NonNull
    private Layout.HeaderNode getRootHeader() {
        // The header's only child is the root options reference, so refreshView on that reference
        // replaces the whole list under the header.
        final Resources res = getResources();
        Layout.HeaderNode.HeaderBuilder headerBuilder =
                new Layout.HeaderNode.HeaderBuilder(res, "frank_device_settings");
        headerBuilder.withTitleRes(R.string.frank_settings_title);
        headerBuilder.withIcon();

        Layout.HeaderNode headerNode = headerBuilder.node;
        headerNode.addChild(mRootOptionsGetter);

        return headerNode;
    }

    private void handleNetworkAction() {
        // Both branches only show guidance; the offline variant wraps the standard guidance text
        // in a longer message.
        if (isPairedDeviceOnline()) {
            showNetworkChangeAssistAlert();
        } else {
            showNetworkChangeAssistWihoutConnectionAlert();
        }
    }

    private void handleAddExternalStorageAction() {
        // Picks the action by the manager's disk flag string: "0" shows the add-storage hint, "1"
        // opens ExternalStorageSetUpActivity with the uuid from getNonFomattedDiskUuid, and "2"
        // only logs; any other value does nothing.
        String diskFlag = mExternalStorageManager.getDiskFlag();

        if (diskFlag.equals("0")) {
            showAddExternalStorageAlert();
        } else if (diskFlag.equals("1")) {
            Intent intent = new Intent(this, ExternalStorageSetUpActivity.class);
            intent.putExtra("diskUuid", mExternalStorageManager.getNonFomattedDiskUuid());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (diskFlag.equals("2")) {
            ALog.i(TAG, "No action for mounted drive click");
        }
    }

    private boolean isEndPaddingTimeItem(int itemId) {
        // End padding items are 401 to 410: for example 405 gives 4 and is accepted, while 411
        // gives 10 and is rejected.
        int itemIdRelativeToStart = itemId - 401;
        return (itemIdRelativeToStart >= 0) && itemIdRelativeToStart < 10;
    }

    private boolean isStartPaddingTimeItem(int itemId) {
        // Start padding items are 301 to 310, the same ten-item window as end padding.
        int itemIdRelativeToStart = itemId - 301;
        return (itemIdRelativeToStart >= 0) && itemIdRelativeToStart < 10;
    }

    private boolean isKeepAtMostLimitItem(int itemId) {
        // Only three keep-at-most items exist: 501, 502 and 503.
        int itemIdRelativeToStart = itemId - 501;
        return (itemIdRelativeToStart >= 0) && (itemIdRelativeToStart < 3);
    }

    private void handleUnpairAction() {
        // Only the OK button starts UnpairTask, which unpairs and clears provider content off the
        // main thread; the metric is logged at that point.
        String deviceName = mPairingSettingsHandler.getPairedDeviceName();

        View.OnClickListener unpairButtonAction = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FtiMetricsReporter.logCounterMetric(getApplicationContext(), "number_of_unpaired_to_frank");
                new UnpairTask().execute();
            }
        };

        View.OnClickListener cancelButtonAction = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ALog.i(TAG,"unpair operation cancelled.");
            }
        };

        //if no frank is paired, use the name of the lastly paired frank
        String titleFormatString = (deviceName != null)?
                getString(R.string.unpair_alert_title, deviceName) :
                getString(R.string.unpair_alert_title, mPairingSettingsHandler.getLastPairedDeviceName());
        // The short showAlert overload uses BUTTON_NEUTRAL as the result code, and false makes the
        // dialog ignore back.
        showAlert(titleFormatString,
                getString(R.string.unpair_alert_desc, deviceName, deviceName),
                getString(R.string.button_ok),
                getString(R.string.button_cancel),
                false,
                unpairButtonAction,
                cancelButtonAction);

    }

    /**
     * Shows an alert with device reset related information for the Frank.
     */
    private void handleDeviceResetAction() {
        // The flags are set before the trigger so a later onDeviceResetTriggerFailed callback
        // reports a reset failure rather than a restart failure.
        View.OnClickListener resetButtonAction = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*
                 * Update the device notifier objects that the device reset request
                 * has been sent to the frank
                 */
                mDeviceNotificationObserver.setIsDeviceRestart(false);
                mDeviceNotificationObserver.setIsDeviceReset(true);

                // A non-zero status means the request was not issued and gives its own toast; the
                // asynchronous failure callback is a separate path with a different message.
                int status = mApplicationService.triggerDeviceReset();
                FtiMetricsReporter.logCounterMetric(FrankTvInputSetupActivity.this, "number_of_frank_device_reset_triggered");

                if (status != 0) {
                    String errorMessage = getString(R.string.error_factory_reset_failed);
                    showToast(errorMessage);
                }
            }
        };

        View.OnClickListener cancelFactoryDefaultsButtonAction = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ALog.i(TAG, "Reset to factory defaults operation cancelled.");
            }
        };

        // Result code BUTTON_NEGATIVE and cancelable true, so back closes the dialog without
        // resetting.
        showAlert(getString(R.string.device_reset_alert_title),
                getString(R.string.device_reset_alert_desc),
                getString(R.string.button_ok),
                getString(R.string.button_cancel),
                resetButtonAction,
                cancelFactoryDefaultsButtonAction,
                DialogInterface.BUTTON_NEGATIVE,
                true);
    }

    private void handleChannelScanAction() {
        // The channel scan intent needs the service's TV input id, so nothing starts before the
        // service connects.
        if (mApplicationService == null) {
            ALog.e(TAG, "Unable to handle channel scan action since application service is not available");
        } else {
            Intent channelScanIntent = ChannelScanSettingsUtil.getChannelScanActivityIntent(mApplicationService.getTvInputId());
            startActivity(channelScanIntent);
        }
    }

    /**
     * Shows an alert with restart Frank related information.
     */
    private void handleRestartAction() {
        View.OnClickListener cancelButtonAction = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ALog.i(TAG, "Restart Frank operation is cancelled.");
            }
        };

        // Same pattern as reset with the flags reversed, so a trigger failure toast names restart.
        View.OnClickListener restartButtonAction = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*
                 * Update the device notifier objects that the device restart request
                 * has been sent to the frank
                 */
                mDeviceNotificationObserver.setIsDeviceRestart(true);
                mDeviceNotificationObserver.setIsDeviceReset(false);

                mApplicationService.triggerDeviceRestart();
                FtiMetricsReporter.logCounterMetric(FrankTvInputSetupActivity.this, "number_of_frank_device_restart_triggered");
            }
        };

        // Empty description, non-cancelable, with BUTTON_NEGATIVE as the result code.
        showAlert(getString(R.string.restart_alert_title),
                "",
                getString(R.string.restart_alert_button),
                getString(R.string.button_cancel),
                restartButtonAction,
                cancelButtonAction,
                DialogInterface.BUTTON_NEGATIVE,
                false);
    }

    private void handleMultipleStreamingAction() {
        // Show a confirmation alert dialog
        View.OnClickListener enableAction = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleMultipleStreaming();
            }
        };
        View.OnClickListener cancelAction = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ALog.i(TAG, "Turn on watch on more devices operation cancelled.");
            }
        };


        showAlert(getString(R.string.multiple_streams_title),
                getString(R.string.multiple_streams_confirmation_desc),
                getString(R.string.button_yes),
                getString(R.string.button_no),
                enableAction,
                cancelAction,
                DialogInterface.BUTTON_POSITIVE,
                false);
    }

    //Shows a legal and compliance description.
    private void handleLegalAndComplianceAction() {
        try {
            // No activity may handle the fixed legal intent on this device; the exception is
            // logged and the screen stays as it is.
            startActivity(SettingsConstants.LEGAL_AND_COMPLIANCE_INTENT);
        } catch (ActivityNotFoundException anf) {
            ALog.e(TAG, "Unable to start activity," + anf);
        }
    }


    @Override
    public void notifyToShowResetFullScreenNotification() {
        // Both IDeviceResetManager callbacks forward to the publisher with this activity and the
        // main handler; the observer stops calling them once onDestroy detaches this manager.
        mResetNotificationPublisher.showResetFullScreenNotification(this, mMainHandler);
    }

    @Override
    public void notifyToShowRestartFullScreenNotification() {
        mResetNotificationPublisher.showRestartFullScreenNotification(this, mMainHandler);
    }

    private boolean isNetworkAvailable() {
        // Uses the last internet state recorded by NetworkStatusReceiver; any state other than
        // DOWN counts as available.
        return (NetworkStatusReceiver.getPreviousInternetState() != NetworkStatusObserver.InternetStatus.DOWN);
    }

    private boolean isPairedDeviceOnline() {
        // Stays false when the service or pairing manager is missing, so device actions show the
        // offline alert until the service connects.
        boolean isDeviceOnline = false;

        if (mApplicationService != null) {
            IPairingManager pairingManager = mApplicationService.getPairingManager();
            if (pairingManager != null) {
                isDeviceOnline = pairingManager.isPairedDeviceOnline();
            }
        }

        return isDeviceOnline;
    }

    /**
     * Looks up the discovered device by serial and type and pairs with it on a worker thread;
     * onPostExecute on the main thread clears the pairing state and, on success, goes back to the
     * root. As an inner class it refers to the activity's fields directly.
     */
    @SuppressLint("StaticFieldLeak")
    private class PairingTask extends AsyncTask<Bundle, Void, FrankDeviceInfo> {

        @Override
        protected FrankDeviceInfo doInBackground(Bundle... actionData) {
            // The flag becomes true once the worker starts and is cleared again in onPostExecute.
            isPairAsyncTaskRunning = true;
            Bundle bundle = actionData[0];
            String uniqueId = bundle.getString("device_tcomm_serial");
            String deviceType = bundle.getString("device_type");
            // Null when no discovered device matches; no pairing is attempted and null goes to
            // onPostExecute.
            final FrankDeviceInfo deviceInfo = mPairingSettingsHandler.getMatchingFrankDeviceInfo(uniqueId, deviceType);

            if (deviceInfo != null) {
                // One correlation id tags both the log line and the pairing call so they can be
                // matched in logs.
                String correlationId = CorrelationIdGenerator.generateCorrelationId();
                ALog.i(TAG, correlationId + ": Pairing with device=" + deviceInfo.stringify());

                // Pair on this background thread so the UI is not locked up.
                mPairingSettingsHandler.pairDevice(correlationId, deviceInfo);
            }

            return deviceInfo;
        }

        @Override
        protected void onPostExecute(FrankDeviceInfo deviceInfo) {
            // Cleared first so a back press triggered below is not blocked by the pairing check.
            isPairAsyncTaskRunning = false;
            SettingsLayoutProvider.DeviceScanningLayout deviceScanningLayout = mSettingsLayoutProvider.getDeviceScanningLayout();

            // Set the flag to indicate the host is not in pairing process
            deviceScanningLayout.setFrankPairing(false);

            // A null result only redraws the scanning list so the pairing indicator goes away.
            if (deviceInfo == null) {
                ALog.w(TAG,"Invalid device info.");
                deviceScanningLayout.refreshDeviceScanningLayout();
            } else {
                //if pairing succeeded, return to root screen
                mCurrentScreenMode = ScreenMode.OTHER;
                // The mode was set to OTHER first, so this back press takes the default branch and
                // pops to the root.
                onBackPressed();
            }
        }
    }

    /**
     * Handles the connection to {@link ApplicationService}.
     */
    private class ApplicationServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Builds everything that depends on the service, then redraws the root that showed the
            // loading node; a binder that is not an IApplicationService leaves the screen on the
            // loading node.
            ALog.i(TAG, "Connected to application service.");
            if (service instanceof IApplicationService) {
                mApplicationService = (IApplicationService)service;
                mApplicationService.getFrankDeviceInformation();
                final IPairingManager pairingManager = mApplicationService.getPairingManager();
                mMultipleStreamsManager = mApplicationService.getMultipleStreamsManager();
                mMultipleStreamsManager.setMultipleStreamsStatusNotifier(mMultipleStreamsStatusNotifier);
                mSettingsLayoutProvider = new SettingsLayoutProvider(mFrankTvInputSetupActivity, mApplicationService, mSharedPreferencesWrapper);
                mDefaultRecordingOptionsLayoutProvider = mSettingsLayoutProvider.getDefaultRecordingOptionsLayoutProvider();

                // The pairing handler must exist before registerDeviceUpdates below, which does
                // nothing while it is null.
                mPairingSettingsHandler = new PairingSettingsHandler(pairingManager, mDiscoveryNotifier);
                DvrManager dvrManager = mApplicationService.getDvrManager();
                mDvrSettingsHandler = new DvrSettingsHandler(dvrManager);
                mDeviceNotificationObserver = mApplicationService.getFtiDeviceNotificationObserver();
                mDeviceNotificationObserver.setIDeviceResetManager(FrankTvInputSetupActivity.this);
                // onStart may have run before the connection, when registration was skipped, so it
                // is done here.
                registerDeviceUpdates();
                DeviceContentVersionsManager deviceContentVersionsManager = mApplicationService.getFtiDeviceNotificationObserver().getDeviceContentVersionsManager();
                // Created last because it needs the content versions manager from the notification
                // observer.
                mExternalStorageManager = new ExternalStorageManager(mSharedPreferencesWrapper, mApplicationService, deviceContentVersionsManager, mExternalStorageStatusNotifier);
                // Replaces the loading node now that the service and handlers exist.
                mRootOptionsGetter.refreshView();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            ALog.i(TAG, "Connection to application service lost.");
            // Only the service reference is cleared; the next root rebuild shows the loading node
            // and isPairedDeviceOnline returns false.
            mApplicationService = null;
        }
    }

    /**
     * Unpairs and clears published content on a worker thread, then on the main thread resets
     * recording options and the title and rebuilds the root from the new pairing state.
     */
    @SuppressLint("StaticFieldLeak")
    private class UnpairTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... unused) {
            // The correlation id tags the unpair request for log matching.
            String correlationId = CorrelationIdGenerator.generateCorrelationId();
            mPairingSettingsHandler.unpairCurrentDevice(correlationId);
            clearTvProvidersContent();
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            // Set back the default record options
            if (mDefaultRecordingOptionsLayoutProvider != null) {
                mDefaultRecordingOptionsLayoutProvider.reset();
            }

            // Update the header title
            setHeaderTitle(getString(R.string.frank_settings_title));
            mRootOptionsGetter.refreshView();
        }
    }

    private class DiscoveredDeviceListObserver implements PairingSettingsHandler.IDiscoveredDeviceListObserver {
        @Override
        public void onDiscoveredDeviceListUpdated() {
            // Updates are ignored unless the discovery screen is showing, since the scanning list
            // is drawn only there.
            if (mCurrentScreenMode == ScreenMode.DEVICE_DISCOVERING) {
                mSettingsLayoutProvider.getDeviceScanningLayout().refreshDeviceScanningLayout();
            }
        }
    }

    /**
     * Redraws the root only while the root screen is shown. Called on the client library's
     * thread, so the redraw is posted to the UI thread.
     */
    private class ExternalStorageStatusObserver implements IExternalStorageManager.ExternalStorageStatusObserver {
        @Override
        public void onExternalStorageStatusUpdated() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The mode is read when the runnable runs on the UI thread, not when the
                    // update arrives.
                    if (mCurrentScreenMode == ScreenMode.OTHER) {
                        mRootOptionsGetter.refreshView();
                    }
                }
            });
        }
    }

    /**
     * Called on the client library's thread, so the redraw is posted to the UI thread.
     */
    private class MultipleStreamsStatusObserver implements IMultipleStreamsManager.MultipleStreamsStatusObserver {
        @Override
        public void onMultipleStreamsStatusUpdated() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The switch lives on the root built by RootOptionLayoutGetter, so other
                    // screens skip the rebuild.
                    if (mCurrentScreenMode == ScreenMode.OTHER) {
                        mRootOptionsGetter.refreshView();
                    }
                }
            });
        }
    }

    private class RootOptionLayoutGetter extends Layout.LayoutReference {

        @Override
        @NonNull
        public Layout get() {
            // Builds a fresh list on each get(): a loading node before the service connects, the
            // full device menu when a device is paired, otherwise the device scanning header. It
            // also stores the recording options, storage and network getters and sets the header
            // title, so those fields follow the latest rebuild.
            final Layout layout = new Layout((byte) 0);
            if (mApplicationService == null) {
                layout.addNode(getLoadingLayout());
            } else {
                if (mPairingSettingsHandler.hasUserPairedADevice()) {
                    layout.addNode(mSettingsLayoutProvider.getChannelScanNode());
                    layout.addNode(mSettingsLayoutProvider.getDvrStorageNode());
                    mDefaultRecordingOptionsNodeGetter = mSettingsLayoutProvider.getDefaultRecordingOptionsNodeGetter();
                    layout.addNode(mDefaultRecordingOptionsNodeGetter);
                    // The storage node appears only when the manager exists and reports support;
                    // the disk flag passed in shapes the node.
                    if (mExternalStorageManager != null && mExternalStorageManager.isExternalStorageSupported()) {
                        mExternalStorageGetter = mSettingsLayoutProvider.getExternalStorageNode(mExternalStorageManager.getDiskFlag());
                        layout.addNode(mExternalStorageGetter);
                    }
                    if (mMultipleStreamsManager.isMultipleStreamsSupported()) {
                        // The switch reads its checked state through the StateProvider, so a
                        // refresh after toggling shows the new value.
                        layout.addNode(mSettingsLayoutProvider.getMultipleStreamsSwitchNode(new Layout.StateProvider() {
                            @Override
                            public boolean get() {
                                return mMultipleStreamsManager.isMultipleStreamsActivated();
                            }
                        }));
                    }
                    layout.addNode(mSettingsLayoutProvider.getAboutNode());
                    // Passes the last network info outcome, so the node reflects whether the
                    // latest request failed.
                    mNetworkGetter = mSettingsLayoutProvider.getNetworkInformation(isPrevNetworkInfoReceived);
                    layout.addNode(mNetworkGetter);

                    layout.addNode(mSettingsLayoutProvider.getRestartDeviceNode());
                    layout.addNode(mSettingsLayoutProvider.getDeviceResetNode());
                    layout.addNode(mSettingsLayoutProvider.getLegalAndComplianceNode());
                    layout.addNode(mSettingsLayoutProvider.getUnpairDeviceNode());

                    String frankDeviceName = mPairingSettingsHandler.getPairedDeviceName();
                    // Without a paired name the header keeps whatever title it had.
                    if (frankDeviceName != null) {
                        setHeaderTitle(frankDeviceName);
                    }
                } else {
                    // The service's reset flag is handed to the scanning header when no device is
                    // paired.
                    layout.addHeader(mSettingsLayoutProvider.getDeviceScanningLayout().getDeviceScanningHeader(mApplicationService.getIsFrankReset()));
                }
            }

            return layout;
        }
    }

    /**
     * Registered just before deleteAllRecordings and unregistered on either outcome, so it only
     * listens during one delete run; dialog work is posted with runOnUiThread.
     */
    private class DvrSettingsObserver extends SimpleDvrManagerObserver {
        @Override
        public void onReallyDeleteAllRecordingsFailed(@NonNull String correlationId, int errorCode) {
            ALog.e(TAG, correlationId + ": Failed to delete all the recordings ; error=" + errorCode);
            mDvrSettingsHandler.unregisterDvrManagerObserver();

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The spinner is closed before the error dialog, whose OK starts the whole
                    // deletion again.
                    mDeleteRecordingsProgressDialog.dismiss();
                    showDeleteAllRecordingsErrorDialog();
                }
            });
        }

        @Override
        public void onReallyDeleteAllRecordingsSucceeded(@NonNull String correlationId) {
            ALog.i(TAG, correlationId + ": Successfully deleted all the recordings");
            mDvrSettingsHandler.unregisterDvrManagerObserver();

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mDeleteRecordingsProgressDialog.dismiss();
                    // Only refresh the recording options ui if that is what the user is currently on.
                    if (isDvrNodeFocused()) {
                        // Refreshes only the recording options node kept from the last root
                        // rebuild.
                        mDefaultRecordingOptionsNodeGetter.refreshView();
                    }
                }
            });
        }
    }

    /**
     * Registered with the service in registerDeviceUpdates; reports reset or restart trigger
     * failures and follows changes in network info availability.
     */
    final class DeviceConfigManagerObserverImpl extends SimpleDeviceConfigManagerObserver  {

        @Override
        public final void onDeviceResetTriggerFailed(@NonNull String correlationId, int errorCode) {
            // The confirmation dialogs set exactly one of the two flags true, so the toast matches
            // the last requested operation; with neither set no toast is shown.
            if (mDeviceNotificationObserver.isDeviceReset()) {
                FtiMetricsReporter.logCounterMetric(getApplicationContext(), "number_of_frank_device_reset_failed");
                String errorMessage = getString(R.string.error_reset_failed);
                showToast(errorMessage);
            } else if (mDeviceNotificationObserver.isDeviceRestart()) {
                FtiMetricsReporter.logCounterMetric(getApplicationContext(), "number_of_frank_device_restart_failed");
                String errorMessage = getString(R.string.error_restart_failed);
                showToast(errorMessage);
            }
        }

        @Override
        public final void onNetworkInformationReceived(@NonNull String correlationId, @NonNull DeviceNetworkInfo networkInfo) {
            // Refreshes only on a transition from failure to success: starting from true, repeated
            // successes cause no redraw, a failure then redraws and sets false, and the next
            // success redraws and sets true again.
            if (!isPrevNetworkInfoReceived) {
                updateNetworkOption();
                isPrevNetworkInfoReceived = true;
            }
        }

        @Override
        public final void onNetworkInformationUpdateReceiveFailed(@NonNull String correlationId, int errorCode) {
            // Likewise only the first failure after a success triggers a redraw.
            if (isPrevNetworkInfoReceived) {
                updateNetworkOption();
                isPrevNetworkInfoReceived = false;
            }
        }

    }

    /**
     * Displays the alert messages based on user cliked.
     * @param titleKey
     * @param descKey
     * @param positiveText
     * @param negativeText
     * @param positiveClicklistener
     * @param negativeClicklistener
     * @param dialogResultCode : the DialogInterface button code passed to the dialog fragment.
     * @param cancelable   : dissolve the dialog when BACK_PRESS buttons are triggered.
     */
    private void showAlert(@NonNull String titleKey,
                           @NonNull String descKey,
                           @NonNull String positiveText,
                           @NonNull String negativeText,
                           @NonNull View.OnClickListener positiveClicklistener,
                           @NonNull View.OnClickListener negativeClicklistener,
                           @NonNull int dialogResultCode,
                           @NonNull boolean cancelable) {
        // A new fragment is created and shown for each call, all under the tag alertdialog.
        AlertDialogFragment alertDialogFragment = new AlertDialogFragment(titleKey,
                descKey,
                positiveText,
                negativeText,
                dialogResultCode,
                cancelable,
                positiveClicklistener,
                negativeClicklistener);

        alertDialogFragment.show(getFragmentManager(), "alertdialog");
    }

    /**
     * Shows Alert messages for User Actions
     * @param titleKey
     * @param descKey
     * @param positiveText
     * @param negativeText
     * @param cancelable : dissolve the dialog when the BACK_PRESS buttons are triggered.
     * @param positiveBtnClicklistener
     * @param negativeBtnClicklistener
     */
    private void showAlert(@NonNull String titleKey,
                           @NonNull String descKey,
                           @NonNull String positiveText,
                           @NonNull String negativeText,
                           @NonNull boolean cancelable,
                           @NonNull View.OnClickListener positiveBtnClicklistener,
                           @NonNull View.OnClickListener negativeBtnClicklistener) {
        // Reorders the arguments and fixes the result code to BUTTON_NEUTRAL.
        showAlert(titleKey,
                descKey,
                positiveText,
                negativeText,
                positiveBtnClicklistener,
                negativeBtnClicklistener,
                DialogInterface.BUTTON_NEUTRAL,
                cancelable);
    }

    private void showDeviceNoNetworkAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.device_no_network_title);
        builder.setMessage(R.string.device_no_network_description);
        // A null listener means OK simply closes the dialog; the other simple alerts below follow
        // the same pattern.
        builder.setPositiveButton(R.string.button_ok, null);

        AlertDialog alert = builder.create();
        alert.show();
    }

    private void showDeviceOfflineAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.device_offline_title);
        builder.setMessage(R.string.device_offline_message);
        builder.setPositiveButton(R.string.button_ok, null);

        AlertDialog alert = builder.create();
        alert.show();
    }

    private void showAddExternalStorageAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.add_external_storage_title);
        builder.setMessage(R.string.add_external_msg);
        builder.setPositiveButton(R.string.button_ok, null);

        AlertDialog alert = builder.create();
        alert.show();
    }

    private void showNetworkChangeAssistAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.network_setting_title);
        builder.setMessage(R.string.network_change_assistance);
        builder.setPositiveButton(R.string.button_ok, null);

        AlertDialog alert = builder.create();
        alert.show();
    }

    private void showNetworkChangeAssistWihoutConnectionAlert() {
        // The without-connection text is a format string that receives the regular guidance text
        // as its argument.
        String formatedMessage = String.format(getString(R.string.network_change_assistance_without_connection),
                getString(R.string.network_change_assistance));

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.network_setting_title);
        builder.setMessage(formatedMessage);
        builder.setPositiveButton(R.string.button_ok, null);

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Show a confirmation dialog to delete all the recordings from DVR
     */
    private void showDeleteAllRecordingsConfirmationDialog() {
        showDeleteAllRecordingsDialog(getString(R.string.dvr_delete_all_recordings_confirmation_title),
                getString(R.string.dvr_delete_all_recordings_confirmation_desc));
    }

    /**
     * Show an error dialog when we encounter an error while deleting all the recordings
     */
    private void showDeleteAllRecordingsErrorDialog() {
        showDeleteAllRecordingsDialog(getString(R.string.dvr_delete_all_recordings_error_title),
                getString(R.string.dvr_delete_all_recordings_error_desc));
    }

    /**
     * Show a modal dialog to delete all the recordings for the given title and description
     *
     * @param title the string used for showing a dialog title
     * @param description the string used for showing a dialog description
     */
    private void showDeleteAllRecordingsDialog(@NonNull String title, @NonNull String description) {
        // OK shows the spinner and registers the DVR observer before starting deletion, so a
        // result that arrives quickly is still observed.
        View.OnClickListener okButtonListener =
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        String title = getString(R.string.dvr_delete_all_recordings_progress_dialog_title);
                        mDeleteRecordingsProgressDialog = getProgressDialog(title);
                        mDeleteRecordingsProgressDialog.show();
                        mDvrSettingsHandler.registerObserver(mDvrSettingsObserver);
                        mDvrSettingsHandler.deleteAllRecordings();
                    }
                };

        View.OnClickListener cancelButtonListener =
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ALog.i(TAG, "Delete all recordings request is cancelled.");
                    }
                };

        // Cancelable true: back closes the dialog without deleting anything.
        showAlert(title,
                description,
                getString(R.string.button_ok),
                getString(R.string.button_cancel),
                true,
                okButtonListener,
                cancelButtonListener
        );
    }

    /**
     * UI update from background thread using handler.
     */
    private void updateNetworkOption() {
        if (mMainHandler != null) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The network getter exists only after a root rebuild with a paired device.
                    if(mNetworkGetter != null) {
                        mNetworkGetter.refreshView();
                    }
                }
            });
        }
    }

    private void registerDeviceUpdates() {
        // Registers discovery updates and the device config observer together, at most once until
        // unregisterDeviceUpdates runs.
        if (mPairingSettingsHandler != null && !mIsRegisteredForDiscoveryUpdates) {
            ALog.i(TAG, "Registering for device updates.");
            mPairingSettingsHandler.registerForDiscoveryUpdates();
            mIsRegisteredForDiscoveryUpdates = true;

            mApplicationService.registerDeviceConfigObserver(mDeviceConfigManagerObserver);
        }
    }

    private void unregisterDeviceUpdates() {
        // Undoes both registrations together and also cancels any running pairing task.
        if (mPairingSettingsHandler != null && mIsRegisteredForDiscoveryUpdates) {
            ALog.i(TAG, "Unregistering from device updates.");
            mPairingSettingsHandler.unregisterFromDiscoveryUpdates();

            mApplicationService.unregisterDeviceConfigObserver(mDeviceConfigManagerObserver);
            mIsRegisteredForDiscoveryUpdates = false;

            clearPairingTask();
        }
    }

    private void showToast(@NonNull final String msg) {
        // Posts the toast to the UI thread so observer callbacks from other threads can use it;
        // the application context is used for the toast.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Nullable
    public IApplicationService getApplicationService() {
        return mApplicationService;
    }


    private void toggleMultipleStreaming() {
        // Flips the stored state through the provider, rebuilds the root so the switch shows it,
        // and logs a metric only when the new state is on.
        if (mSettingsLayoutProvider != null) {
            // Update the underlying data and then refresh the node
            mSettingsLayoutProvider.toggleMultipleStreams();
            mRootOptionsGetter.refreshView();

            // Log the metric
            if (mMultipleStreamsManager != null && mMultipleStreamsManager.isMultipleStreamsActivated()) {
                ALog.i(TAG, "Multi streaming is turned on");
                FtiMetricsReporter.logCounterMetric(FrankTvInputSetupActivity.this, "number_of_multi_streaming_turned_on");
            } else {
                ALog.i(TAG, "Multi streaming is turned off");
            }
        }
    }
}
