/*
 * Converts between the device-control RPC types and the library's public model types, in both
 * directions, using only static methods and no shared mutable state. Most methods share the name
 * adapt, and the overload is chosen by the argument's static type. Composite adapters build their
 * result by calling leaf overloads: a delta update message goes through per-record adapters, which
 * convert a RecordedProgram or RecordingInstruction, which in turn convert EPG and recording
 * metadata. Integer codes and enums are translated through switch tables, where input outside the
 * listed cases maps to a fixed default value or to null.
 */
package com.amazon.fcl.impl.proxy;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ChannelInfo;
import com.amazon.fcl.ConflictDescriptionInfo;
import com.amazon.fcl.ConflictGroupInfo;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.DVRItemInfo;
import com.amazon.fcl.DeltaUpdateMessage;
import com.amazon.fcl.DeltaUpdateRecord;
import com.amazon.fcl.DeltaUpdateRecordImpl;
import com.amazon.fcl.DeviceConfigManager;
import com.amazon.fcl.DeviceContentVersions;
import com.amazon.fcl.DeviceNetworkInfo;
import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.ExtendedConflictDescription;
import com.amazon.fcl.ExtendedProgramInfo;
import com.amazon.fcl.OngoingStreamingInfo;
import com.amazon.fcl.RecordedProgramInfo;
import com.amazon.fcl.RecordedProgramListDeltaUpdateMessage;
import com.amazon.fcl.RecordingEvent;
import com.amazon.fcl.ScheduledProgramInfo;
import com.amazon.fcl.ScheduledRecordingListDeltaUpdateMessage;
import com.amazon.fcl.SchedulingConflictGroupInfo;
import com.amazon.fcl.SchedulingInfo;
import com.amazon.fcl.SystemNotificationInfo;
import com.amazon.fcl.SystemUpdatesInfo;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.impl.device.DeviceInformation;
import com.amazon.fcl.impl.device.ExtendedFrankDeviceInfo;
import com.amazon.fcl.impl.device.ExtendedFrankDeviceInformation;
import com.amazon.fcl.impl.rpc.VersionedChannelInfoList;
import com.amazon.frank.devicecontrol.rpc.ChannelList;
import com.amazon.frank.devicecontrol.rpc.ChannelMetadata;
import com.amazon.frank.devicecontrol.rpc.ConflictDescription;
import com.amazon.frank.devicecontrol.rpc.ConflictGroup;
import com.amazon.frank.devicecontrol.rpc.DVRItem;
import com.amazon.frank.devicecontrol.rpc.DeltaUpdateMessage_RI;
import com.amazon.frank.devicecontrol.rpc.DeltaUpdateMessage_RP;
import com.amazon.frank.devicecontrol.rpc.DeviceInfo;
import com.amazon.frank.devicecontrol.rpc.DeviceInformationResult;
import com.amazon.frank.devicecontrol.rpc.DeviceStatus;
import com.amazon.frank.devicecontrol.rpc.EPGMetadata;
import com.amazon.frank.devicecontrol.rpc.IPAddress;
import com.amazon.frank.devicecontrol.rpc.NetworkInformation;
import com.amazon.frank.devicecontrol.rpc.NotificationInfo;
import com.amazon.frank.devicecontrol.rpc.NotificationLevel;
import com.amazon.frank.devicecontrol.rpc.OngoingStreamingItem;
import com.amazon.frank.devicecontrol.rpc.OptionalString;
import com.amazon.frank.devicecontrol.rpc.PostActionEnum;
import com.amazon.frank.devicecontrol.rpc.RecordedProgram;
import com.amazon.frank.devicecontrol.rpc.RecordingInstruction;
import com.amazon.frank.devicecontrol.rpc.RecordingMetadata;
import com.amazon.frank.devicecontrol.rpc.ScheduleRecordingConflictGroup;
import com.amazon.frank.devicecontrol.rpc.StorageInfo;
import com.amazon.frank.devicecontrol.rpc.StorageMountInfo;
import com.amazon.frank.devicecontrol.rpc.UpdatedRecord_RI;
import com.amazon.frank.devicecontrol.rpc.UpdatedRecord_RP;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Final with a private constructor and no instance state. Every member is a static conversion, so
 * calls can be made in any order without setup.
 */
public final class Adapter {

    /**
     * Log tag used by the channel list and conflict group adapters when they report unexpected
     * input.
     */
    private static final String TAG = "FCL_Adapter";

    /**
     * Blocks instantiation; the class is only a holder for static conversions.
     */
    private Adapter() {}

    /**
     * Maps NO_POST_ACTION to 1, TRANSCODE_FOR_MOBILE to 2 and SKIP_FOR_AUTO_DELETE to 3; any other
     * constant gives 0. The int-to-enum overload below reverses this table and returns null for 0,
     * so an unlisted constant does not survive a round trip.
     */
    public static int adapt(@NonNull PostActionEnum action) {
        return switch (action) {
            case NO_POST_ACTION -> 1;
            case TRANSCODE_FOR_MOBILE -> 2;
            case SKIP_FOR_AUTO_DELETE -> 3;
            default -> 0;
        };
    }

    /**
     * Only RECORDING_QUERY_TYPE_FAILED gives 2; every other recording type gives 3.
     */
    public static int adapt(@NonNull ContentManager.RecordingType recordingType) {
        return switch (recordingType) {
            case RECORDING_QUERY_TYPE_FAILED -> 2;
            default -> 3;
        };
    }

    @Nullable
    public static ConflictDescriptionInfo adapt(@Nullable ConflictDescription conflictDescription) {
        if (conflictDescription == null) {
            return null;
        } else {
            List<ConflictGroupInfo> conflictGroupInfos = new ArrayList<>();

            List<ConflictGroup> conflictGroups = conflictDescription.getConflictGroups();
            if (conflictGroups != null && !conflictGroups.isEmpty()) {
                for (ConflictGroup conflictGroup : conflictGroups) {
                    // The static type ConflictGroup selects the group overload below, so each
                    // group is converted individually and kept in source order.
                    conflictGroupInfos.add(adapt(conflictGroup));
                }
            }

            // The extended part is built from the same description whether or not any groups were
            // present.
            ExtendedConflictDescription extendedConflictDescription = adaptExtendedConflictDescription(conflictDescription);

            return new ConflictDescriptionInfo(conflictGroupInfos, extendedConflictDescription);
        }
    }

    @Nullable
    public static ConflictGroupInfo adapt(@Nullable ConflictGroup input) {
        if (input == null) {
            return null;
        }

        // 0 = cancellable, -1 = no resolution option
        int conflictOption = input.isIsCancellable() ? 0 : -1;
        // Delegates to the DVRItem list adapter, which iterates the list directly, so
        // getConflictItems must not return null here.
        List<DVRItemInfo> dvrItemInfoList = adapt(input.getConflictItems());

        return new ConflictGroupInfo(conflictOption, dvrItemInfoList);
    }

    @Nullable
    private static DeltaUpdateRecord<RecordedProgramInfo> adapt(@NonNull UpdatedRecord_RP updatedRecord) {
        RecordedProgram recordedProgram = updatedRecord.getPayload();

        // Deletion is checked before the payload, so a deleted record keeps no payload data even
        // if the RPC carried one.
        if (updatedRecord.isIsDeleted()) {
            return new DeltaUpdateRecordImpl<>(adaptDeltaUpdateType(updatedRecord.isIsDeleted()), null, updatedRecord.getPayloadId());
        } else if (recordedProgram != null){
            return new DeltaUpdateRecordImpl<>(adaptDeltaUpdateType(updatedRecord.isIsDeleted()), adapt(recordedProgram), updatedRecord.getPayloadId());
        }

        return null;
    }

    @Nullable
    private static DeltaUpdateRecord<ScheduledProgramInfo> adapt(@NonNull UpdatedRecord_RI updatedRecord) {
        RecordingInstruction recordingInstruction = updatedRecord.getPayload();

        if (updatedRecord.isIsDeleted()) {
            return new DeltaUpdateRecordImpl<>(adaptDeltaUpdateType(updatedRecord.isIsDeleted()), null, updatedRecord.getPayloadId());
        } else if (recordingInstruction != null) {
            return new DeltaUpdateRecordImpl<>(adaptDeltaUpdateType(updatedRecord.isIsDeleted()), adapt(recordingInstruction), updatedRecord.getPayloadId());
        }

        return null;
    }

    @NonNull
    public static DeviceConfigManager.DiskInfo.DiskMountInfo adapt(final StorageMountInfo mountInfo){
        return new DeviceConfigManager.DiskInfo.DiskMountInfo(mountInfo.getStorageNodeId(), mountInfo.getMountPoint(),
                mountInfo.getTotalSpace(), mountInfo.getFreeSpace());
    }

    @NonNull
    public static DeviceConfigManager.DiskInfo adapt(@NonNull StorageInfo storageInfo) {
        List<DeviceConfigManager.DiskInfo.DiskMountInfo> diskMountInfoList = new ArrayList<>(storageInfo.getStorageMountInfo().size());

        for (StorageMountInfo mountInfo : storageInfo.getStorageMountInfo()) {
            diskMountInfoList.add(adapt(mountInfo));
        }

        return new DeviceConfigManager.DiskInfo(storageInfo.getVersion(), diskMountInfoList);
    }

    @NonNull
    public static DeviceContentVersions adapt(@NonNull DeviceStatus deviceStatus) {
        // Argument order is significant: timestamp, then the channel list, recorded list, storage,
        // recording instruction list, recording settings and device info versions.
        return new DeviceContentVersions(deviceStatus.getCurrentTimestamp(),
                deviceStatus.getChannelListVersion(), deviceStatus.getRecordedProgramListVersion(),
                deviceStatus.storageInfoVersion, deviceStatus.getRecordingInstructionListVersion(),
                deviceStatus.getRecordingSettingsVersion(), deviceStatus.getDeviceInfoVersion());
    }

    @Nullable
    private static DeviceNetworkInfo.IpAddress adapt(@Nullable IPAddress input) {
        if (input == null) {
            return null;
        } else {
            String address = input.getAddress();
            String mask = input.getMask();
            return new DeviceNetworkInfo.IpAddress(address, mask);
        }
    }

    @NonNull
    public static DeviceNetworkInfo adapt(@NonNull NetworkInformation networkInfo) {
        DeviceNetworkInfo.NetworkType networkType;

        // Primary network type codes 1 and 9 map to WIFI and ETHERNET; -1 and any other code, for
        // example 6, map to NONE.
        switch (networkInfo.getPrimaryNetworkType()) {
            case -1 -> networkType = DeviceNetworkInfo.NetworkType.NONE;
            case 1 -> networkType = DeviceNetworkInfo.NetworkType.WIFI;
            case 9 -> networkType = DeviceNetworkInfo.NetworkType.ETHERNET;
            default -> networkType = DeviceNetworkInfo.NetworkType.NONE;
        }

        // getSmartConnectInfo is dereferenced directly, so the RPC object must always carry
        // smart-connect info.
        DeviceNetworkInfo.DeviceSmartConnectInfo smartConnectInfo = new DeviceNetworkInfo.DeviceSmartConnectInfo(
                networkInfo.getSmartConnectInfo().getVersion(),
                networkInfo.getSmartConnectInfo().getKeyValuePairs());

        DeviceNetworkInfo.DeviceNetworkInfoBuilder builder = new DeviceNetworkInfo.DeviceNetworkInfoBuilder();
        builder.setVersion(networkInfo.getVersion());
        builder.setNetworkType(networkType);
        builder.setDeviceSmartConnectInfo(smartConnectInfo);
        builder.setSsid(networkInfo.getSsid());
        // These calls resolve to the nullable IPAddress overload above.
        builder.setIpv4Address(adapt(networkInfo.getIpv4()));
        builder.setIpv6Address(adapt(networkInfo.getIpv6()));
        builder.setGateway(networkInfo.getGateway());
        builder.setDnsPrimary(networkInfo.getDnsPrimary());
        builder.setDnsSecondary(networkInfo.getDnsSecondary());
        builder.setMacAddresses(networkInfo.getMacAddresses());
        return builder.build();
    }

    @NonNull
    public static ExtendedProgramInfo adapt(@NonNull EPGMetadata epgMetadata) {
        return new ExtendedProgramInfo(epgMetadata.getProgramStartTime(), epgMetadata.getProgramEndTime(),
                epgMetadata.getProgramId(), epgMetadata.getProgramTitle(), epgMetadata.getExtendedInfo(),
                epgMetadata.getAirdate());
    }

    @NonNull
    public static OngoingStreamingInfo adapt(@NonNull OngoingStreamingItem ongoingStreamingItem) {
        // The client type is passed through adaptClientType, so for example a raw code 3 arrives
        // as 2 and an unlisted code as 1.
        return new OngoingStreamingInfo(ongoingStreamingItem.getSessionId(),
                ongoingStreamingItem.isIsLive(), ongoingStreamingItem.getId(),
                ongoingStreamingItem.getStartTime(), adaptClientType(ongoingStreamingItem.getClientType()),
                ongoingStreamingItem.getClientDisplayName());
    }

    @NonNull
    public static RecordedProgramInfo adapt(@NonNull RecordedProgram recordedProgram) {
        return new RecordedProgramInfo(recordedProgram.getVersion(), recordedProgram.getId(),
                recordedProgram.getStartTime(), recordedProgram.getEndTime(), adapt(recordedProgram.getEpgMetadata()),
                adapt(recordedProgram.getMetadata()), adaptRecordingStatus(recordedProgram.getStatus()),
                adaptTranscodeStatus(recordedProgram.getTranscodeStatus()), recordedProgram.getFileSize(),
                recordedProgram.getTranscodedfileSize(), recordedProgram.isIsWatched(),
                recordedProgram.isIsMarkedForDelete(), recordedProgram.getExternalFileSystemUUID(),
                recordedProgram.isIsWeakSignalHappenedDuringRecording());
    }

    /**
     * Renders a numeric list version as its decimal string, for example 42 becomes "42", because
     * the delta message types carry string versions.
     */
    private static String adaptVersion(long version) {
        return Long.toString(version);
    }

    @Nullable
    public static RecordedProgramListDeltaUpdateMessage adapt(@NonNull DeltaUpdateMessage_RP deltaUpdateMessageRP) {
        List<UpdatedRecord_RP> updatedRecordList = deltaUpdateMessageRP.getRecordsList();

        if (updatedRecordList != null && updatedRecordList.size() > 0) {
            List<DeltaUpdateRecord<RecordedProgramInfo>> updatedRecordInfoList = new ArrayList<>(updatedRecordList.size());

            for (UpdatedRecord_RP updatedRecord : updatedRecordList) {
                // Records that cannot be adapted come back as null and are skipped.
                DeltaUpdateRecord<RecordedProgramInfo> info = adapt(updatedRecord);
                if (info != null) {
                    updatedRecordInfoList.add(info);
                }
            }

            // This guard keeps the method from returning a message with an empty record list.
            if (updatedRecordInfoList.size() > 0) {
                return new RecordedProgramListDeltaUpdateMessage(adaptVersion(deltaUpdateMessageRP.getPreviousVersion()),
                        adaptVersion(deltaUpdateMessageRP.getNextVersion()), updatedRecordInfoList,
                        DeltaUpdateMessage.UpdateRouteType.DEVICE);
            }
        }

        return null;
    }

    @NonNull
    public static ScheduledProgramInfo adapt(@NonNull RecordingInstruction recordingInstruction) {
        List<PostActionEnum> postActionEnumList = recordingInstruction.getPostActions();
        List<Integer> postActionIntegerList = new ArrayList<>(postActionEnumList.size());
        for (PostActionEnum pae : postActionEnumList) {
            postActionIntegerList.add(adapt(pae));
        }

        ScheduledProgramInfo scheduledProgramInfo = new ScheduledProgramInfo(recordingInstruction.getVersion(),
                recordingInstruction.getRecordingMetadata().channelId, recordingInstruction.getId(),
                recordingInstruction.isSynced, postActionIntegerList,
                adapt(recordingInstruction.getRecordingMetadata()), adapt(recordingInstruction.getEpgMetadata()),
                adaptFromDeviceDeletionReason(recordingInstruction.getDeletionReasonNumber()));


        return scheduledProgramInfo;
    }

    @Nullable
    public static ScheduledRecordingListDeltaUpdateMessage adapt(@NonNull DeltaUpdateMessage_RI deltaUpdateMessageRI) {
        List<UpdatedRecord_RI> updatedRecordList = deltaUpdateMessageRI.getRecordsList();

        if (updatedRecordList != null && updatedRecordList.size() > 0) {
            // Records that cannot be adapted come back as null and are skipped.
            List<DeltaUpdateRecord<ScheduledProgramInfo>> updatedRecordInfoList = new ArrayList<>(updatedRecordList.size());

            for (UpdatedRecord_RI updatedRecord : updatedRecordList) {
                DeltaUpdateRecord<ScheduledProgramInfo> info = adapt(updatedRecord);
                if (info != null) {
                    updatedRecordInfoList.add(info);
                }
            }

            // Prevents returning a scheduled-recording message that holds no records.
            if (updatedRecordInfoList.size() > 0) {
                ScheduledRecordingListDeltaUpdateMessage infoMessage = new ScheduledRecordingListDeltaUpdateMessage(adaptVersion(deltaUpdateMessageRI.getPreviousVersion()),
                        adaptVersion(deltaUpdateMessageRI.getNextVersion()), updatedRecordInfoList,
                        DeltaUpdateMessage.UpdateRouteType.DEVICE);

                return infoMessage;
            }
        }

        return null;

    }

    @NonNull
    public static SchedulingInfo adapt(@NonNull RecordingMetadata recordingMetadata) {
        return new SchedulingInfo(
                recordingMetadata.getStartPadTime(), recordingMetadata.getEndPadTime(),
                recordingMetadata.getChannelId(), recordingMetadata.getRuleId(),
                recordingMetadata.getRuleType(), recordingMetadata.getRulePriority(),
                recordingMetadata.isKeepForever(), recordingMetadata.getKeepUntil(),
                recordingMetadata.getExtendedInfo()
        );
    }

    @NonNull
    public static SystemNotificationInfo.SystemNotificationLevel adapt(@NonNull NotificationLevel notificationLevel) {
        return switch (notificationLevel) {
            case DEBUG -> SystemNotificationInfo.SystemNotificationLevel.DEBUG;
            case INFO -> SystemNotificationInfo.SystemNotificationLevel.INFO;
            case WARN -> SystemNotificationInfo.SystemNotificationLevel.WARN;
            case ERROR -> SystemNotificationInfo.SystemNotificationLevel.ERROR;
            default -> SystemNotificationInfo.SystemNotificationLevel.INFO;
        };
    }

    @NonNull
    public static SystemNotificationInfo adapt(@NonNull NotificationInfo notificationInfo) {
        return new SystemNotificationInfo(notificationInfo.getNotificationTime(),
                adapt(notificationInfo.getNotificationLevel()), notificationInfo.getNotificationString(),
                notificationInfo.getNotificationPayload());
    }

    /**
     * Only the build version name is carried over into the public type.
     */
    public static SystemUpdatesInfo adapt(@NonNull com.amazon.frank.devicecontrol.rpc.SystemUpdatesInfo builtInUpdateInfo) {
        return new SystemUpdatesInfo(builtInUpdateInfo.getRoBuildVersionName());
    }

    /**
     * Unwraps the nested device info and storage info results, so both wrappers must be non-null.
     * The extended info map goes to the string-map adapter below.
     */
    public static DeviceInformation adapt(@NonNull DeviceInformationResult deviceInfoResult) {
        return new DeviceInformation(
                deviceInfoResult.getCurrentTimestamp(),
                deviceInfoResult.getTimeZoneId(),
                adapt(deviceInfoResult.getDeviceInfoResult().getDeviceInfo()),
                adapt(deviceInfoResult.getStorageInfoResult().getStorageInfo()),
                adapt(deviceInfoResult.getExtendedInfo())
        );
    }

    @NonNull
    public static ExtendedFrankDeviceInfo adapt(@NonNull DeviceInfo input) {
        return new ExtendedFrankDeviceInfo(input.getVersion(), input.deviceSerial, input
                .deviceModel, input.deviceOSVersion, input.tunerCount, input.getExtendedInfo());
    }

    /**
     * A missing key yields a null string. pending_reboot is read with Boolean.parseBoolean, so an
     * absent value or anything other than a case-insensitive "true" gives false.
     */
    public static ExtendedFrankDeviceInformation adapt(@NonNull Map<String, String> input) {
        return new ExtendedFrankDeviceInformation(
            input.get("sys_version"),
            input.get("build_type"),
            Boolean.parseBoolean(input.get("pending_reboot"))
        );
    }

    @NonNull
    public static VersionedChannelInfoList adapt(@NonNull ChannelList channelList) {
        List<ChannelInfo> channelInfoList = new ArrayList<>();
        if (channelList.getChannelMetadata() == null) {
            ALog.e(TAG, "adapt(ChannelList):ChannelMetadataIsNull");
            return new VersionedChannelInfoList(channelList.getVersion(), channelInfoList);
        } else {
            // Line-up numbers are assigned in list order, starting at 1.
            int lineUp = 1;
            for (ChannelMetadata channelMetadata : channelList.getChannelMetadata()) {
                // The major and minor numbers are passed in the original network ID and service ID
                // positions of ChannelInfo.
                int originalNetworkId = channelMetadata.getMajorNumber();
                int serviceId = channelMetadata.getMinorNumber();
                ChannelInfo channelInfo = new ChannelInfo(
                        channelMetadata.getChannelId(),
                        channelMetadata.getCallSign(),
                        lineUp,
                        channelMetadata.getTsid(),
                        originalNetworkId,
                        serviceId,
                        channelMetadata.getSignalStrength(),
                        channelMetadata.getExtendedInfo()
                );

                channelInfoList.add(channelInfo);

                lineUp++;
            }
            return new VersionedChannelInfoList(channelList.getVersion(), channelInfoList);
        }
    }

    @Nullable
    public static ConflictGroup adapt(@Nullable final ConflictGroupInfo conflictGroupInfo) {
        if (conflictGroupInfo == null) {
            return null;
        }

        List<DVRItem> dvrItemList = new ArrayList<>(conflictGroupInfo.getDVRItemInfoList().size());
        for (DVRItemInfo input : conflictGroupInfo.getDVRItemInfoList()) {
            dvrItemList.add(
                    new DVRItem(input.getDVRItemType(), input.getDVRItemId())
            );
        }

        final boolean isCancellable;
        int resolutionOption = conflictGroupInfo.getResolutionOption();
        // Option 0 means cancellable and -1 means not. Any other value, for example 5, logs a
        // warning and is treated as not cancellable.
        if (resolutionOption == 0) {
            isCancellable = true;
        } else if (resolutionOption == -1) {
            isCancellable = false;
        } else {
            ALog.w(TAG, "Invalid conflict resolution option=" + resolutionOption);
            isCancellable = false;
        }

        return new ConflictGroup(isCancellable, dvrItemList);
    }

    @NonNull
    public static EPGMetadata adapt(ExtendedProgramInfo extendedProgramInfo) {
        EPGMetadata epgMetadata = new EPGMetadata(extendedProgramInfo.getProgramStartTime(),
                extendedProgramInfo.getProgramEndTime(), extendedProgramInfo.getProgramId(),
                extendedProgramInfo.getProgramName(), extendedProgramInfo.getExtendedInfo());

        epgMetadata.setAirdate(extendedProgramInfo.getAirDate());

        return epgMetadata;
    }

    @Nullable
    public static PostActionEnum adapt(int postActionType) {
        return switch (postActionType) {
            case 1 -> PostActionEnum.NO_POST_ACTION;
            case 2 -> PostActionEnum.TRANSCODE_FOR_MOBILE;
            case 3 -> PostActionEnum.SKIP_FOR_AUTO_DELETE;
            default -> null;
        };
    }

    /**
     * Each int post action goes through the int-to-enum adapter, so an unknown code adds a null
     * entry instead of being skipped. The deletion reason is set after construction through the
     * outgoing deletion-reason table.
     */
    public static RecordingInstruction adapt(@NonNull ScheduledProgramInfo scheduledProgramInfo) {
        List<PostActionEnum> postActionEnumList = new ArrayList<>();
        for (Integer postType : scheduledProgramInfo.getPostActionEnumList()) {
            postActionEnumList.add(adapt(postType.intValue()));
        }

        RecordingInstruction recordingInstruction = new RecordingInstruction(scheduledProgramInfo.getVersion(),
                scheduledProgramInfo.getScheduledRecordingId(), scheduledProgramInfo.isSynced(),
                postActionEnumList,
                adapt(scheduledProgramInfo.getSchedulingInfo()), adapt(scheduledProgramInfo.getExtendedProgramInfo()));

        recordingInstruction.setDeletionReasonNumber(adaptToDeviceDeletionReason(scheduledProgramInfo.getDeletionReason()));

        return recordingInstruction;
    }

    @NonNull
    public static RecordingMetadata adapt(SchedulingInfo schedulingInfo) {
        return new RecordingMetadata(schedulingInfo.getStartPadTime(), schedulingInfo.getEndPadTime(),
                schedulingInfo.getAmazonChannelId(), schedulingInfo.getRuleId(),
                schedulingInfo.getRuleType(), schedulingInfo.getRulePriority(),
                schedulingInfo.getKeepRecordUntil(), schedulingInfo.isKeepRecordForever());
    }

    public static ScheduleRecordingConflictGroup adapt(@Nullable final SchedulingConflictGroupInfo schedulingConflictGroupInfo) {
        // Null gives null; otherwise only the DVR item types and IDs are carried, in list order.
        if (schedulingConflictGroupInfo == null) {
            return null;
        }

        List<DVRItem> dvrItemList = new ArrayList<>(schedulingConflictGroupInfo.getDVRItemList().size());
        for (DVRItemInfo input : schedulingConflictGroupInfo.getDVRItemList()) {
            dvrItemList.add(
                    new DVRItem(input.getDVRItemType(), input.getDVRItemId())
            );
        }
        return new ScheduleRecordingConflictGroup(dvrItemList);
    }

    @NonNull
    public static List<DVRItemInfo> adapt(@NonNull List<DVRItem> input) {
        List<DVRItemInfo> output = new ArrayList<>(input.size());
        for (DVRItem dvrItem : input) {
            output.add(new DVRItemInfo(dvrItem.getItemType(), dvrItem.getId(), null));
        }

        return output;
    }

    /**
     * Scan status 2, 5 and 6 map to 3002, 3005 and 3006; every other code, including 0, maps to
     * 1007.
     */
    public static int adaptChannelScanStatusCode(final int inputScanStatusCode) {
        int code;

        switch (inputScanStatusCode) {
            case 2:
                code = 3002;
                break;
            case 5:
                code = 3005;
                break;
            case 6:
                code = 3006;
                break;
            default:
                code = 1007;
                break;
        }

        return code;
    }

    /**
     * Codes -1, 0, 2, 4 and 5 pass through unchanged, 3 collapses into 2, and every other code,
     * for example 7, becomes 1.
     */
    public static int adaptClientType(final int input) {
        return switch (input) {
          case -1 -> -1;
          case 0 -> 0;
          case 2 -> 2;
          case 3 -> 2;
          case 4 -> 4;
          case 5 -> 5;
          default -> 1;
        };
    }

    /**
     * The three NO_TRANSCODER types map to 104 to 106 and the two transcoding live-stream types to
     * 101 and 102; any other session type gives 103.
     */
    public static int adaptConflictedSessionType(@NonNull final DvrScheduler.PlaybackSessionType sessionType) {
        return switch (sessionType) {
            case LIVE_STREAM_ONGOING_NO_TRANSCODER -> 104;
            case LIVE_STREAM_NEW_NO_TRANSCODER -> 105;
            case RECORDED_PLAYBACK_NEW_NO_TRANSCODER -> 106;
            case LIVE_STREAM_ONGOING -> 101;
            case LIVE_STREAM_NEW -> 102;
            default -> 103;
        };
    }

    /**
     * Only DELETION or ADDITION is produced, so every non-deleted record is reported as an
     * addition.
     */
    private static DeltaUpdateRecord.DeltaUpdateType adaptDeltaUpdateType(final boolean isDeleted) {
        return isDeleted ? DeltaUpdateRecord.DeltaUpdateType.DELETION : DeltaUpdateRecord.DeltaUpdateType.ADDITION;
    }

    @Nullable
    public static ExtendedConflictDescription adaptExtendedConflictDescription(@NonNull final ConflictDescription conflictDescription) {
        List<ScheduledProgramInfo> scheduledProgramInfoList = new ArrayList<>();
        List<RecordingInstruction> recordingInstructionList = conflictDescription.getRecordingInstructions();
        if (recordingInstructionList != null) {
            for (RecordingInstruction recordingInstruction : recordingInstructionList) {
                scheduledProgramInfoList.add(adapt(recordingInstruction));
            }
        }

        List<RecordedProgramInfo> recordedProgramInfoList = new ArrayList<>();
        List<RecordedProgram> recordedProgramList = conflictDescription.getRecordedPrograms();
        if (recordedProgramList != null) {
            for (RecordedProgram recordedProgram : recordedProgramList) {
                recordedProgramInfoList.add(adapt(recordedProgram));
            }
        }

        List<OngoingStreamingInfo> ongoingStreamingInfoList = new ArrayList<>();
        List<OngoingStreamingItem> ongoingStreamingItemList = conflictDescription.getOngoingStreamingItems();
        if (ongoingStreamingItemList != null) {
            for (OngoingStreamingItem ongoingStreamingItem : ongoingStreamingItemList) {
                ongoingStreamingInfoList.add(adapt(ongoingStreamingItem));
            }
        }

        return new ExtendedConflictDescription(scheduledProgramInfoList, recordedProgramInfoList,
                ongoingStreamingInfoList);
    }

    /**
     * Reasons 0 to 8 pass through unchanged; any other value, for example 9, becomes -1.
     */
    public static int adaptFromDeviceDeletionReason(@NonNull final int deletionReason) {
        return switch (deletionReason) {
            case 0 -> 0;
            case 1 -> 1;
            case 2 -> 2;
            case 3 -> 3;
            case 4 -> 4;
            case 5 -> 5;
            case 6 -> 6;
            case 7 -> 7;
            case 8 -> 8;
            default -> -1;
        };
    }

    @NonNull
    public static List<SystemNotificationInfo> adaptListOfNotification(@Nullable List<NotificationInfo> notification) {
        if (notification == null) {
            return Collections.emptyList();
        } else {
            List<SystemNotificationInfo> list = new ArrayList<>(notification.size());
            for (NotificationInfo notificationInfo : notification) {
                list.add(adapt(notificationInfo));
            }
            return list;
        }
    }

    /**
     * Wraps the string as given, so a null query becomes an OptionalString holding null.
     */
    public static OptionalString adaptOptionalString(@Nullable String channelQuery) {
        return new OptionalString(channelQuery);
    }

    @NonNull
    public static RecordingEvent adaptRecordingEvent(int input) {
        return switch (input) {
            case 4 -> RecordingEvent.RECORDED_PROGRAM_ADDED;
            case 5 -> RecordingEvent.RECORDED_PROGRAM_CHANGED;
            case 6 -> RecordingEvent.RECORDED_PROGRAM_DELETED;
            case 1 -> RecordingEvent.RECORDING_STATUS_COMPLETED;
            default -> RecordingEvent.INVALID_RECORDING_EVENT;
        };
    }

    /**
     * Reordering table: for example, -1 becomes 9, 0 becomes 10, 2 becomes 1, and any value
     * outside -4 to 4 becomes 0.
     */
    public static int adaptRecordingStatus(int status) {
        return switch (status) {
            case -4 -> 4;
            case -3 -> 7;
            case -2 -> 8;
            case -1 -> 9;
            case 0 -> 10;
            case 1 -> 5;
            case 2 -> 1;
            case 3 -> 2;
            case 4 -> 3;
            default -> 0;
        };
    }

    /**
     * Same table as adaptFromDeviceDeletionReason, used in the outgoing direction: 0 to 8 are kept
     * and other values become -1.
     */
    public static int adaptToDeviceDeletionReason(final int deletionReason) {
        return switch (deletionReason) {
            case 0 -> 0;
            case 1 -> 1;
            case 2 -> 2;
            case 3 -> 3;
            case 4 -> 4;
            case 5 -> 5;
            case 6 -> 6;
            case 7 -> 7;
            case 8 -> 8;
            default -> -1;
        };
    }

    /**
     * Inputs from -1 to 3 are shifted up by two, so 0 becomes 2 and 3 becomes 5; any other input
     * becomes 0.
     */
    public static int adaptTranscodeStatus(int status) {
        return switch (status) {
            case -1 -> 1;
            case 0 -> 2;
            case 1 -> 3;
            case 2 -> 4;
            case 3 -> 5;
            default -> 0;
        };
    }
}
