/*
 * Turns configuration requests into commands on the command queue for the currently selected
 * FrankDevice, and relays their outcomes to registered observers. The class is also its own
 * DeviceConfigManagerObserver: each command it builds gets this object as its observer, and each
 * on* method forwards the call unchanged to every entry in mDeviceConfigManagerObservers. Request
 * methods return 0 once a command is submitted and 1003 when no device is selected, so the return
 * value only tells whether anything was queued. The device, routing table and queue come fresh
 * from the InternalInfoProvider on every call, so each request targets whatever device is selected
 * at that moment.
 */
package com.amazon.fcl.impl;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DeviceConfigManager;
import com.amazon.fcl.DeviceNetworkInfo;
import com.amazon.fcl.SystemUpdatesInfo;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.impl.rpc.command.BaseCommandParam;
import com.amazon.fcl.impl.rpc.command.GetAvailableDiskInfoCommand;
import com.amazon.fcl.impl.rpc.command.GetCurrentSystemUpdatesInfoCommand;
import com.amazon.fcl.impl.rpc.command.GetNetworkInformationCommand;
import com.amazon.fcl.impl.rpc.command.GetSettingCommand;
import com.amazon.fcl.impl.rpc.command.GetSettingsCommand;
import com.amazon.fcl.impl.rpc.command.PutSettingCommand;
import com.amazon.fcl.impl.rpc.command.PutSettingsCommand;
import com.amazon.fcl.impl.rpc.command.TriggerDeviceResetCommand;
import com.amazon.fcl.impl.rpc.command.TriggerLogUploadCommand;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("WeakerAccess")
public final class DeviceConfigManagerImpl implements DeviceConfigManager,
                                                      DeviceConfigManager.DeviceConfigManagerObserver {
    private static final String TAG = "FCL_DeviceConfigImpl";

    /**
     * Because this is a HashSet, registering the same observer twice keeps one entry, so it is
     * notified once per event, and the order in which observers are notified is unspecified.
     */
    @NonNull
    private final Set<DeviceConfigManagerObserver> mDeviceConfigManagerObservers;

    /**
     * Queried on every request rather than cached, which lets the selected device change between
     * requests without rebuilding this object.
     */
    @NonNull
    private final InternalInfoProvider mInternalInfoProvider;

    /**
     * The observer set starts empty, so outcomes that arrive before the first addObserver call are
     * forwarded to no one.
     */
    public DeviceConfigManagerImpl(@NonNull final InternalInfoProvider internalInfoProvider) {
        mInternalInfoProvider = internalInfoProvider;
        mDeviceConfigManagerObservers = new HashSet<>();
    }

    @Override
    public void addObserver(@NonNull final DeviceConfigManagerObserver observer) {
        // Adding an observer that is already present leaves the set unchanged, but the log line is
        // still written.
        mDeviceConfigManagerObservers.add(observer);

        ALog.i(TAG, "addObserver:DeviceConfigManagerObserver");
    }

    /**
     * Queues a GetAvailableDiskInfoCommand for the selected device. Its outcome reaches the on*
     * methods of this class, not the return value.
     */
    @Override
    public int getAvailableDiskInfo(@NonNull final String requestIdentifier) {
        int result;

        if (mInternalInfoProvider.getSelectedFrankDevice() != null) {
            ALog.i(TAG, requestIdentifier + ":getAvailableDiskInfo:CommandSubmitted");

            // The selected device is read a second time here and bundled with the routing table
            // and request identifier into the BaseCommandParam. The command also receives this
            // object as its observer.
            mInternalInfoProvider.getCommandQueueManager()
                                 .submitCommand(new GetAvailableDiskInfoCommand(new BaseCommandParam(requestIdentifier,
                                                                                                     mInternalInfoProvider.getSelectedFrankDevice(),
                                                                                                     mInternalInfoProvider.getApiRoutingTable()),
                                                                                this));

            // 0 reports only that the command was handed to the queue, not that the device has
            // answered.
            result = 0;
        }
        else {
            ALog.w(TAG, requestIdentifier + ":getAvailableDiskInfo:DeviceNotSelected");

            // 1003 is the value every request method in this class returns when no device is
            // selected; nothing is queued then, so this return is the caller's only signal of the
            // outcome.
            result = 1003;
        }

        return result;
    }

    /**
     * Deprecated but still working. It uses the same selection check and the same 0 or 1003
     * results as the other requests, and queues a GetCurrentSystemUpdatesInfoCommand.
     */
    @Override
    @Deprecated
    public int getCurrentSystemUpdatesInfo(@NonNull final String requestIdentifier) {
        int result;

        if (mInternalInfoProvider.getSelectedFrankDevice() != null) {
            ALog.i(TAG, requestIdentifier + ":getCurrentSystemUpdatesInfo:CommandSubmitted");

            mInternalInfoProvider.getCommandQueueManager()
                                 .submitCommand(new GetCurrentSystemUpdatesInfoCommand(new BaseCommandParam(requestIdentifier,
                                                                                                            mInternalInfoProvider.getSelectedFrankDevice(),
                                                                                                            mInternalInfoProvider.getApiRoutingTable()),
                                                                                       this));

            result = 0;
        }
        else {
            ALog.w(TAG, requestIdentifier + ":getCurrentSystemUpdatesInfo:DeviceNotSelected");

            result = 1003;
        }

        return result;
    }

    /**
     * Queues a GetNetworkInformationCommand that carries nothing beyond the shared
     * BaseCommandParam and this object as its observer.
     */
    @Override
    public int getNetworkInformation(@NonNull final String requestIdentifier) {
        int result;

        if (mInternalInfoProvider.getSelectedFrankDevice() != null) {
            ALog.i(TAG, requestIdentifier + ":getNetworkInformation:CommandSubmitted");

            mInternalInfoProvider.getCommandQueueManager()
                                 .submitCommand(new GetNetworkInformationCommand(new BaseCommandParam(requestIdentifier,
                                                                                                      mInternalInfoProvider.getSelectedFrankDevice(),
                                                                                                      mInternalInfoProvider.getApiRoutingTable()),
                                                                                 this));

            result = 0;
        }
        else {
            ALog.w(TAG, requestIdentifier + ":getNetworkInformation:DeviceNotSelected");

            result = 1003;
        }

        return result;
    }

    /**
     * The namespace and key are passed straight into GetSettingCommand. Neither is checked here,
     * so any string, empty included, is queued whenever a device is selected.
     */
    @Override
    public int getSetting(@NonNull final String requestIdentifier,
                          @NonNull final String settingsNamespace,
                          @NonNull final String settingsKey) {
        int result;

        if (mInternalInfoProvider.getSelectedFrankDevice() != null) {
            ALog.i(TAG, requestIdentifier + ":getSetting:CommandSubmitted");

            mInternalInfoProvider.getCommandQueueManager()
                                 .submitCommand(new GetSettingCommand(new BaseCommandParam(requestIdentifier,
                                                                                           mInternalInfoProvider.getSelectedFrankDevice(),
                                                                                           mInternalInfoProvider.getApiRoutingTable()),
                                                                      this,
                                                                      settingsNamespace,
                                                                      settingsKey));

            result = 0;
        }
        else {
            ALog.w(TAG, requestIdentifier + ":getSetting:DeviceNotSelected");

            result = 1003;
        }

        return result;
    }

    /**
     * The key list goes to GetSettingsCommand as given. An empty list is not rejected here; the
     * only gate is whether a device is selected.
     */
    @Override
    public int getSettings(@NonNull final String requestIdentifier,
                           @NonNull final String settingsNamespace,
                           @NonNull final List<String> settingsKeys) {
        int result;

        if (mInternalInfoProvider.getSelectedFrankDevice() != null) {
            ALog.i(TAG, requestIdentifier + ":getSettings:CommandSubmitted");

            mInternalInfoProvider.getCommandQueueManager()
                                 .submitCommand(new GetSettingsCommand(new BaseCommandParam(requestIdentifier,
                                                                                            mInternalInfoProvider.getSelectedFrankDevice(),
                                                                                            mInternalInfoProvider.getApiRoutingTable()),
                                                                       this,
                                                                       settingsNamespace,
                                                                       settingsKeys));

            result = 0;
        }
        else {
            ALog.w(TAG, requestIdentifier + ":getSettings:DeviceNotSelected");

            result = 1003;
        }

        return result;
    }

    /**
     * Commands built with this object as their observer report here. The call is forwarded with
     * the same arguments to every registered observer, and the reason code is passed on
     * untranslated.
     */
    @Override
    public void onDeviceResetTriggerFailed(@NonNull final String requestIdentifier,
                                           final int reasonCode) {
        final Iterator<DeviceConfigManagerObserver> iterator = mDeviceConfigManagerObservers.iterator();

        // Observers must not call addObserver or removeObserver from inside this callback, because
        // the set is being walked by this iterator and a HashSet iterator throws
        // ConcurrentModificationException when the set changes under it. An exception thrown by
        // one observer also ends the loop, so observers after it in iteration order miss the
        // event.
        while (iterator.hasNext()) {
            iterator.next().onDeviceResetTriggerFailed(requestIdentifier,
                                                       reasonCode);
        }
    }

    /**
     * Forwards a triggered reset to each observer. Only the request identifier travels with it.
     */
    @Override
    public void onDeviceResetTriggered(@NonNull final String requestIdentifier) {
        final Iterator<DeviceConfigManagerObserver> iterator = mDeviceConfigManagerObservers.iterator();

        while (iterator.hasNext()) {
            iterator.next().onDeviceResetTriggered(requestIdentifier);
        }
    }

    /**
     * settingsValue may be null and is forwarded as null, together with the namespace, key and
     * untranslated reason code of the failed put.
     */
    @Override
    public void onDeviceSettingPutFailed(@NonNull final String requestIdentifier,
                                         @NonNull final String settingsNamespace,
                                         @NonNull final String settingsKey,
                                         @Nullable final String settingsValue,
                                         final int reasonCode) {
        final Iterator<DeviceConfigManagerObserver> iterator = mDeviceConfigManagerObservers.iterator();

        while (iterator.hasNext()) {
            iterator.next().onDeviceSettingPutFailed(requestIdentifier,
                                                     settingsNamespace,
                                                     settingsKey,
                                                     settingsValue,
                                                     reasonCode);
        }
    }

    /**
     * Passes on a successful single put. The value handed on is exactly the one received, possibly
     * null.
     */
    @Override
    public void onDeviceSettingPutSucceeded(@NonNull final String requestIdentifier,
                                            @NonNull final String settingsNamespace,
                                            @NonNull final String settingsKey,
                                            @Nullable final String settingsValue) {
        final Iterator<DeviceConfigManagerObserver> iterator = mDeviceConfigManagerObservers.iterator();

        while (iterator.hasNext()) {
            iterator.next().onDeviceSettingPutSucceeded(requestIdentifier,
                                                        settingsNamespace,
                                                        settingsKey,
                                                        settingsValue);
        }
    }

    /**
     * Passes on a failed single read with its namespace, key and reason code. No value is included
     * because none was read.
     */
    @Override
    public void onDeviceSettingReceiveFailed(@NonNull final String requestIdentifier,
                                             @NonNull final String settingsNamespace,
                                             @NonNull final String settingsKey,
                                             final int reasonCode) {
        final Iterator<DeviceConfigManagerObserver> iterator = mDeviceConfigManagerObservers.iterator();

        while (iterator.hasNext()) {
            iterator.next().onDeviceSettingReceiveFailed(requestIdentifier,
                                                         settingsNamespace,
                                                         settingsKey,
                                                         reasonCode);
        }
    }

    /**
     * settingsValue is nullable here, so each observer must handle a key that was read without a
     * value.
     */
    @Override
    public void onDeviceSettingReceived(@NonNull final String requestIdentifier,
                                        @NonNull final String settingsNamespace,
                                        @NonNull final String settingsKey,
                                        @Nullable final String settingsValue) {
        final Iterator<DeviceConfigManagerObserver> iterator = mDeviceConfigManagerObservers.iterator();

        while (iterator.hasNext()) {
            iterator.next().onDeviceSettingReceived(requestIdentifier,
                                                    settingsNamespace,
                                                    settingsKey,
                                                    settingsValue);
        }
    }

    /**
     * The same settings map instance goes to every observer, so an observer that modifies it
     * changes what the observers after it see.
     */
    @Override
    public void onDeviceSettingsPutFailed(@NonNull final String requestIdentifier,
                                          @NonNull final String settingsNamespace,
                                          @NonNull final Map<String, String> settings,
                                          final int reasonCode) {
        final Iterator<DeviceConfigManagerObserver> iterator = mDeviceConfigManagerObservers.iterator();

        while (iterator.hasNext()) {
            iterator.next().onDeviceSettingsPutFailed(requestIdentifier,
                                                      settingsNamespace,
                                                      settings,
                                                      reasonCode);
        }
    }

    /**
     * Passes on a successful multi-key put. As with the failure case, one shared map reaches every
     * observer.
     */
    @Override
    public void onDeviceSettingsPutSucceeded(@NonNull final String requestIdentifier,
                                             @NonNull final String settingsNamespace,
                                             @NonNull final Map<String, String> settings) {
        final Iterator<DeviceConfigManagerObserver> iterator = mDeviceConfigManagerObservers.iterator();

        while (iterator.hasNext()) {
            iterator.next().onDeviceSettingsPutSucceeded(requestIdentifier,
                                                         settingsNamespace,
                                                         settings);
        }
    }

    /**
     * The key list of the failed read is shared by all observers rather than handed to each
     * separately.
     */
    @Override
    public void onDeviceSettingsReceiveFailed(@NonNull final String requestIdentifier,
                                              @NonNull final String settingsNamespace,
                                              @NonNull final List<String> settingsKeys,
                                              final int reasonCode) {
        final Iterator<DeviceConfigManagerObserver> iterator = mDeviceConfigManagerObservers.iterator();

        while (iterator.hasNext()) {
            iterator.next().onDeviceSettingsReceiveFailed(requestIdentifier,
                                                          settingsNamespace,
                                                          settingsKeys,
                                                          reasonCode);
        }
    }

    /**
     * Delivers the map of settings read for one namespace. Every observer receives the same map
     * instance.
     */
    @Override
    public void onDeviceSettingsReceived(@NonNull final String requestIdentifier,
                                         @NonNull final String settingsNamespace,
                                         @NonNull final Map<String, String> settings) {
        final Iterator<DeviceConfigManagerObserver> iterator = mDeviceConfigManagerObservers.iterator();

        while (iterator.hasNext()) {
            iterator.next().onDeviceSettingsReceived(requestIdentifier,
                                                     settingsNamespace,
                                                     settings);
        }
    }

    /**
     * Passes on a failed disk info read with only the request identifier and reason code.
     */
    @Override
    public void onDiskInfoReceiveFailed(@NonNull final String requestIdentifier,
                                        final int reasonCode) {
        final Iterator<DeviceConfigManagerObserver> iterator = mDeviceConfigManagerObservers.iterator();

        while (iterator.hasNext()) {
            iterator.next().onDiskInfoReceiveFailed(requestIdentifier,
                                                    reasonCode);
        }
    }

    /**
     * One DiskInfo object is shared by all observers, so changes one observer makes to it are seen
     * by the rest.
     */
    @Override
    public void onDiskInfoReceived(@NonNull final String requestIdentifier,
                                   @NonNull final DiskInfo diskInfo) {
        final Iterator<DeviceConfigManagerObserver> iterator = mDeviceConfigManagerObservers.iterator();

        while (iterator.hasNext()) {
            iterator.next().onDiskInfoReceived(requestIdentifier,
                                               diskInfo);
        }
    }

    /**
     * Passes on a failed log upload trigger with its reason code unchanged.
     */
    @Override
    public void onLogUploadTriggerFailed(@NonNull final String requestIdentifier,
                                         final int reasonCode) {
        final Iterator<DeviceConfigManagerObserver> iterator = mDeviceConfigManagerObservers.iterator();

        while (iterator.hasNext()) {
            iterator.next().onLogUploadTriggerFailed(requestIdentifier,
                                                     reasonCode);
        }
    }

    /**
     * uploadIdentifier may be null and is forwarded as null, so observers cannot assume a
     * successful trigger carries one.
     */
    @Override
    public void onLogUploadTriggered(@NonNull final String requestIdentifier,
                                     @Nullable final String uploadIdentifier) {
        final Iterator<DeviceConfigManagerObserver> iterator = mDeviceConfigManagerObservers.iterator();

        while (iterator.hasNext()) {
            iterator.next().onLogUploadTriggered(requestIdentifier,
                                                 uploadIdentifier);
        }
    }

    /**
     * Delivers the DeviceNetworkInfo result, with the same instance going to every observer.
     */
    @Override
    public void onNetworkInformationReceived(@NonNull final String requestIdentifier,
                                             @NonNull final DeviceNetworkInfo deviceNetworkInfo) {
        final Iterator<DeviceConfigManagerObserver> iterator = mDeviceConfigManagerObservers.iterator();

        while (iterator.hasNext()) {
            iterator.next().onNetworkInformationReceived(requestIdentifier,
                                                         deviceNetworkInfo);
        }
    }

    /**
     * Forwards a network information failure by its reason code, in the same fan-out as the other
     * callbacks.
     */
    @Override
    public void onNetworkInformationUpdateReceiveFailed(@NonNull final String requestIdentifier,
                                                        final int reasonCode) {
        final Iterator<DeviceConfigManagerObserver> iterator = mDeviceConfigManagerObservers.iterator();

        while (iterator.hasNext()) {
            iterator.next().onNetworkInformationUpdateReceiveFailed(requestIdentifier,
                                                                    reasonCode);
        }
    }

    /**
     * Passes on a failed system update info read, the counterpart of onSystemUpdatesInfoReceived
     * below.
     */
    @Override
    public void onSystemUpdatesInfoReceiveFailed(@NonNull final String requestIdentifier,
                                                 final int reasonCode) {
        final Iterator<DeviceConfigManagerObserver> iterator = mDeviceConfigManagerObservers.iterator();

        while (iterator.hasNext()) {
            iterator.next().onSystemUpdatesInfoReceiveFailed(requestIdentifier,
                                                             reasonCode);
        }
    }

    /**
     * Delivers one SystemUpdatesInfo instance to every registered observer.
     */
    @Override
    public void onSystemUpdatesInfoReceived(@NonNull final String requestIdentifier,
                                            @NonNull final SystemUpdatesInfo systemUpdatesInfo) {
        final Iterator<DeviceConfigManagerObserver> iterator = mDeviceConfigManagerObservers.iterator();

        while (iterator.hasNext()) {
            iterator.next().onSystemUpdatesInfoReceived(requestIdentifier,
                                                        systemUpdatesInfo);
        }
    }

    /**
     * Queues a PutSettingCommand with the namespace, key and value. A null settingsValue is
     * accepted and queued as given.
     */
    @Override
    public int putSetting(@NonNull final String requestIdentifier,
                          @NonNull final String settingsNamespace,
                          @NonNull final String settingsKey,
                          @Nullable final String settingsValue) {
        int result;

        if (mInternalInfoProvider.getSelectedFrankDevice() != null) {
            ALog.i(TAG, requestIdentifier + ":putSetting:CommandSubmitted");

            mInternalInfoProvider.getCommandQueueManager()
                                 .submitCommand(new PutSettingCommand(new BaseCommandParam(requestIdentifier,
                                                                                           mInternalInfoProvider.getSelectedFrankDevice(),
                                                                                           mInternalInfoProvider.getApiRoutingTable()),
                                                                      this,
                                                                      settingsNamespace,
                                                                      settingsKey,
                                                                      settingsValue));

            result = 0;
        }
        else {
            ALog.w(TAG, requestIdentifier + ":putSetting:DeviceNotSelected");

            result = 1003;
        }

        return result;
    }

    /**
     * The settings map, keyed by setting name, goes to PutSettingsCommand as given. An empty map
     * is still queued when a device is selected.
     */
    @Override
    public int putSettings(@NonNull final String requestIdentifier,
                           @NonNull final String settingsNamespace,
                           @NonNull final Map<String, String> settings) {
        int result;

        if (mInternalInfoProvider.getSelectedFrankDevice() != null) {
            ALog.i(TAG, requestIdentifier + ":putSettings:CommandSubmitted");

            mInternalInfoProvider.getCommandQueueManager()
                                 .submitCommand(new PutSettingsCommand(new BaseCommandParam(requestIdentifier,
                                                                                            mInternalInfoProvider.getSelectedFrankDevice(),
                                                                                            mInternalInfoProvider.getApiRoutingTable()),
                                                                       this,
                                                                       settingsNamespace,
                                                                       settings));

            result = 0;
        }
        else {
            ALog.w(TAG, requestIdentifier + ":putSettings:DeviceNotSelected");

            result = 1003;
        }

        return result;
    }

    /**
     * Removing an observer that was never added leaves the set unchanged, but the log line is
     * still written.
     */
    @Override
    public void removeObserver(@NonNull final DeviceConfigManagerObserver observer) {
        mDeviceConfigManagerObservers.remove(observer);

        ALog.i(TAG, "removeObserver:DeviceConfigManagerObserver");
    }

    /**
     * The resetType is passed through to TriggerDeviceResetCommand. Which reset is done is decided
     * there, not here.
     */
    @Override
    public int triggerDeviceReset(@NonNull final String requestIdentifier,
                                  @NonNull final ResetType resetType) {
        int result;

        if (mInternalInfoProvider.getSelectedFrankDevice() != null) {
            ALog.i(TAG, requestIdentifier + ":triggerDeviceReset:CommandSubmitted");

            mInternalInfoProvider.getCommandQueueManager()
                                 .submitCommand(new TriggerDeviceResetCommand(new BaseCommandParam(requestIdentifier,
                                                                                                   mInternalInfoProvider.getSelectedFrankDevice(),
                                                                                                   mInternalInfoProvider.getApiRoutingTable()),
                                                                              this,
                                                                              resetType));

            result = 0;
        }
        else {
            ALog.w(TAG, requestIdentifier + ":triggerDeviceReset:DeviceNotSelected");

            result = 1003;
        }

        return result;
    }

    /**
     * identifier is a separate argument from requestIdentifier. Unlike the other commands built in
     * this class, TriggerLogUploadCommand takes it before the observer argument.
     */
    @Override
    public int triggerLogUpload(@NonNull final String requestIdentifier,
                                @NonNull final String identifier) {
        int result;

        if (mInternalInfoProvider.getSelectedFrankDevice() != null) {
            ALog.i(TAG, requestIdentifier + ":triggerLogUpload:CommandSubmitted");

            mInternalInfoProvider.getCommandQueueManager()
                                 .submitCommand(new TriggerLogUploadCommand(new BaseCommandParam(requestIdentifier,
                                                                                                 mInternalInfoProvider.getSelectedFrankDevice(),
                                                                                                 mInternalInfoProvider.getApiRoutingTable()),
                                                                            identifier,
                                                                            this));

            result = 0;
        }
        else {
            ALog.w(TAG, requestIdentifier + ":triggerLogUpload:DeviceNotSelected");

            result = 1003;
        }

        return result;
    }
}
