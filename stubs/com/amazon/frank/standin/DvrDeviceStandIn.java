// Stand-in for the DVR device (a host on the home network, not available here): implements the device's
// RPC interface FrankDeviceControlService, hosts itself through the in-process WhisperPlay replacement and
// calls back the FrankDeviceControlCallback endpoints added to it. Its address comes from the system property
// com.amazon.frank.dvr.address (default 127.0.0.1), where it also serves its streams (DvrStreamingServer).
package com.amazon.frank.standin;

import com.amazon.cloudservice.DVRProto;
import com.amazon.cloudservice.EPGMetadataProto;
import com.amazon.cloudserviceSDK.enums.EndPointStage;
import com.amazon.cloudserviceSDK.utils.SDKConstants;
import com.amazon.cloudserviceSDK.utils.SDKUtils;
import com.amazon.device.sync.SyncableDataStore;
import com.amazon.device.sync.SyncableDeletedException;
import com.amazon.device.sync.SyncableStringMap;
import com.amazon.frank.devicecontrol.rpc.ActionStatus;
import com.amazon.frank.devicecontrol.rpc.ActiveNotificationsResult;
import com.amazon.frank.devicecontrol.rpc.ChannelList;
import com.amazon.frank.devicecontrol.rpc.ChannelListResult;
import com.amazon.frank.devicecontrol.rpc.ChannelMetadata;
import com.amazon.frank.devicecontrol.rpc.ConflictDescription;
import com.amazon.frank.devicecontrol.rpc.ConflictGroup;
import com.amazon.frank.devicecontrol.rpc.DVRItem;
import com.amazon.frank.devicecontrol.rpc.DeltaUpdateMessage_RI;
import com.amazon.frank.devicecontrol.rpc.DeltaUpdateMessage_RP;
import com.amazon.frank.devicecontrol.rpc.DeviceInfo;
import com.amazon.frank.devicecontrol.rpc.DeviceInfoResult;
import com.amazon.frank.devicecontrol.rpc.DeviceInformationResult;
import com.amazon.frank.devicecontrol.rpc.DeviceResetType;
import com.amazon.frank.devicecontrol.rpc.DeviceStatus;
import com.amazon.frank.devicecontrol.rpc.DiskFormatResult;
import com.amazon.frank.devicecontrol.rpc.EPGMetadata;
import com.amazon.frank.devicecontrol.rpc.FrankDeviceControlCallback;
import com.amazon.frank.devicecontrol.rpc.FrankDeviceControlService;
import com.amazon.frank.devicecontrol.rpc.GetDVRItemsResult;
import com.amazon.frank.devicecontrol.rpc.GetNetworkInformationResult;
import com.amazon.frank.devicecontrol.rpc.GetOngoingStreamingSessionsResult;
import com.amazon.frank.devicecontrol.rpc.GetRecordingsRequest;
import com.amazon.frank.devicecontrol.rpc.GetSettingResult;
import com.amazon.frank.devicecontrol.rpc.GetSettingsResult;
import com.amazon.frank.devicecontrol.rpc.IPAddress;
import com.amazon.frank.devicecontrol.rpc.NetworkInformation;
import com.amazon.frank.devicecontrol.rpc.NotificationInfo;
import com.amazon.frank.devicecontrol.rpc.NotificationLevel;
import com.amazon.frank.devicecontrol.rpc.OngoingRecordingsResult;
import com.amazon.frank.devicecontrol.rpc.OngoingStreamingItem;
import com.amazon.frank.devicecontrol.rpc.OptionalString;
import com.amazon.frank.devicecontrol.rpc.RecordNowResult;
import com.amazon.frank.devicecontrol.rpc.RecordedProgram;
import com.amazon.frank.devicecontrol.rpc.RecordedProgramList;
import com.amazon.frank.devicecontrol.rpc.RecordedProgramListResult;
import com.amazon.frank.devicecontrol.rpc.RecordedProgramResult;
import com.amazon.frank.devicecontrol.rpc.RecordingInstruction;
import com.amazon.frank.devicecontrol.rpc.RecordingInstructionList;
import com.amazon.frank.devicecontrol.rpc.RecordingInstructionListResult;
import com.amazon.frank.devicecontrol.rpc.RecordingInstructionResult;
import com.amazon.frank.devicecontrol.rpc.RecordingMetadata;
import com.amazon.frank.devicecontrol.rpc.ScheduleRecordingResult2;
import com.amazon.frank.devicecontrol.rpc.SignalingResult;
import com.amazon.frank.devicecontrol.rpc.SmartConnectInfo;
import com.amazon.frank.devicecontrol.rpc.StorageInfo;
import com.amazon.frank.devicecontrol.rpc.StorageInfoResult;
import com.amazon.frank.devicecontrol.rpc.StorageMountInfo;
import com.amazon.frank.devicecontrol.rpc.StreamingCertificatesResult;
import com.amazon.frank.devicecontrol.rpc.SystemUpdatesInfo;
import com.amazon.frank.devicecontrol.rpc.TranscodedCopyResult;
import com.amazon.frank.devicecontrol.rpc.TryToResolveConflictResult;
import com.amazon.frank.devicecontrol.rpc.UpdatedRecord_RI;
import com.amazon.frank.devicecontrol.rpc.UpdatedRecord_RP;
import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.amazon.whisperplay.ServiceEndpoint;
import com.amazon.whisperplay.WhisperPlay;
import com.amazon.whisperplay.thrift.TException;
import com.google.protobuf.InvalidProtocolBufferException;

import org.json.JSONArray;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A DVR device with {@value #TUNER_COUNT} tuners, kept in memory: the channels on the air and its
 * channel list, recording instructions, recorded programs, settings, storage (an internal disk and
 * attached external disks) and network information. Each call is answered from that state and its
 * arguments; what changes is reported to the added callbacks on the device's event thread, after
 * the call has returned. A recording instruction starts recording at its start time and a
 * recording completes at its end time, by the system clock. As it makes, changes and removes its
 * recordings it syncs them to the customer's Whispersync recordings collection, which the cloud
 * reads. While started, it serves its streams on port {@value DvrStreamingServer#PORT} of its
 * address, and over HTTPS on port {@value DvrStreamingServer#SECURE_PORT} to the clients whose
 * certificates it has exchanged.
 */
public class DvrDeviceStandIn implements FrankDeviceControlService {

    /** The service id the client library discovers the device by. */
    public static final String SERVICE_ID = "com.amazon.frank.devicecontrol";
    /** System property holding the device's IPv4 address; 127.0.0.1 when unset. */
    public static final String ADDRESS_PROPERTY = "com.amazon.frank.dvr.address";
    /**
     * Key of a channel's extended info holding its audio languages, comma-separated ISO 639-2
     * codes ("eng,spa"); a channel without it has English audio.
     */
    public static final String AUDIO_LANGUAGES_KEY = "audio_languages";

    private static final short SERVICE_VERSION = 12;
    private static final String DEVICE_TYPE = "A1NF7WOA3T3IL2";
    private static final String MODEL = "DVR stand-in";
    private static final String SOFTWARE_VERSION = "1.0";
    private static final int TUNER_COUNT = 2;
    private static final long INTERNAL_SPACE = 500_000_000_000L;
    /** Recording rate: 8 Mbit/s. */
    private static final long BYTES_PER_SECOND = 1_000_000L;
    /** A channel's signal is weak below this strength, in percent, or below the ratio next. */
    private static final int WEAK_SIGNAL_STRENGTH = 50;
    /** A channel's signal is weak below this signal-to-noise ratio, in dB. */
    private static final double WEAK_SIGNAL_TO_NOISE_RATIO = 15.0;
    /** The Whispersync collection the device syncs its recordings to, for the cloud. */
    private static final String RECORDINGS_COLLECTION = "Recording";

    private static final int OK = 1;
    private static final int FAILED = 0;
    private static final int NOT_FOUND = -4;
    private static final int NO_FREE_TUNER = -2;

    private static final int SCHEDULED = 0;
    private static final int CONFLICT = -2;
    private static final int DUPLICATE_ID = -3;
    private static final int INVALID_TIME = -5;

    private static final int RECORDING_COMPLETED = 1;
    private static final int RECORDING_STARTED = 2;
    private static final int RECORDING_STOPPED = 3;
    private static final int RECORDING_TUNER_BUSY = -4;

    private static final int EVENT_COMPLETED = 1;
    private static final int EVENT_ADDED = 4;
    private static final int EVENT_CHANGED = 5;
    private static final int EVENT_DELETED = 6;

    private static final int TRANSCODE_COMPLETED = 1;
    private static final int SCAN_DONE = 0;
    private static final int SCAN_IN_PROGRESS = 2;
    private static final int SCAN_CANCELLED = 3;
    private static final int ITEM_UPCOMING_RECORDING = 0;
    private static final int ITEM_ONGOING_RECORDING = 1;
    private static final int QUERY_FAILED_RECORDINGS = 2;

    private final String mSerial;
    private final String mFriendlyName;
    private final String mUuid;
    private final String mServerCertificate;
    /** The key pair of its certificate, which its HTTPS streams are served with. */
    private final KeyPair mServerKeyPair;

    private final Map<ServiceEndpoint, FrankDeviceControlCallback> mCallbacks =
            new ConcurrentHashMap<ServiceEndpoint, FrankDeviceControlCallback>();
    private ScheduledExecutorService mEvents;
    private ServiceEndpoint mEndpoint;
    private final DvrStreamingServer mStreaming = new DvrStreamingServer(this);

    /** The channels on the air, with the RF channel each is broadcast on. */
    private final Map<ChannelMetadata, Integer> mOnAir = new LinkedHashMap<ChannelMetadata, Integer>();
    private List<ChannelMetadata> mChannels = new ArrayList<ChannelMetadata>();
    private long mChannelListVersion;
    private volatile boolean mScanCancelled;
    private boolean mScanning;

    private final Map<String, RecordingInstruction> mInstructions = new LinkedHashMap<String, RecordingInstruction>();
    /** The id changed by each change of the instructions; change n makes list version n. */
    private final List<String> mInstructionChanges = new ArrayList<String>();
    private boolean mInstructionUpdatesRegistered;

    private final Map<String, RecordedProgram> mRecordings = new LinkedHashMap<String, RecordedProgram>();
    /** The instruction each recording was made for. */
    private final Map<String, String> mRecordingInstructionIds = new HashMap<String, String>();
    /** The id changed by each change of the recordings; change n makes list version n. */
    private final List<String> mRecordingChanges = new ArrayList<String>();
    private boolean mRecordingUpdatesRegistered;
    private final Map<String, String> mMobileCopies = new HashMap<String, String>();

    private final Map<String, Map<String, String>> mSettings = new HashMap<String, Map<String, String>>();
    private long mSettingsVersion;

    /** External disks by uuid with their size; formatted ones are mounted unless corrupted. */
    private final Map<String, Long> mExternalDisks = new LinkedHashMap<String, Long>();
    private final List<String> mFormattedDisks = new ArrayList<String>();
    /** Attached disks whose file system can't be read; formatting mends them. */
    private final List<String> mCorruptedDisks = new ArrayList<String>();
    private long mStorageVersion;
    private long mDeviceInfoVersion = 1;
    /** The upload ids of the log uploads asked for. */
    private final List<String> mLogUploads = new ArrayList<String>();
    /** The system notifications it has raised. */
    private final List<NotificationInfo> mNotifications = new ArrayList<NotificationInfo>();
    /** The features it lists in its device info ("4streaming"). */
    private final List<String> mFeatures = new ArrayList<String>();

    /**
     * @param serial the device serial number, also the seed of its uuid
     * @param friendlyName the name the device is shown under
     */
    public DvrDeviceStandIn(final String serial, final String friendlyName) {
        mSerial = serial;
        mFriendlyName = friendlyName;
        mUuid = UUID.nameUUIDFromBytes(serial.getBytes(StandardCharsets.UTF_8)).toString();
        try {
            final KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            mServerKeyPair = generator.generateKeyPair();
            mServerCertificate = SelfSignedCertificate.create(friendlyName, mServerKeyPair, getAddress());
        } catch (final GeneralSecurityException e) {
            throw new IllegalStateException("RSA certificates are not supported", e);
        }
    }

    /**
     * Hosts the device so that it can be discovered and called, starts its streaming server and
     * arms the timers of its recording instructions and ongoing recordings.
     */
    public synchronized void start() {
        try {
            mStreaming.start(getAddress(), mServerKeyPair.getPrivate(), mServerCertificate);
        } catch (final IOException e) {
            throw new UncheckedIOException(e);
        }
        mEvents = Executors.newSingleThreadScheduledExecutor(runnable -> {
            final Thread thread = new Thread(runnable, "DvrDeviceStandIn-" + mSerial);
            thread.setDaemon(true);
            return thread;
        });
        for (final RecordingInstruction instruction : mInstructions.values()) {
            armInstruction(instruction);
        }
        for (final RecordedProgram recording : mRecordings.values()) {
            if (recording.getStatus() == RECORDING_STARTED) {
                armCompletion(recording);
            }
        }
        final Map<String, String> extendedInfo = new HashMap<String, String>();
        extendedInfo.put("deviceAmazonType", DEVICE_TYPE);
        extendedInfo.put("deviceFriendlyName", mFriendlyName);
        extendedInfo.put("IPv4Address", getAddress());
        extendedInfo.put("appData", SOFTWARE_VERSION);
        extendedInfo.put("tcommDeviceSerial", mSerial);
        mEndpoint = WhisperPlay.hosting().startService(SERVICE_ID, FrankDeviceControlService.class, this, mUuid,
                SERVICE_VERSION, extendedInfo);
    }

    /**
     * Stops hosting the device and its streaming server. Its state stays; the added callbacks,
     * the update registrations and the streaming sessions are forgotten, as by a device that
     * powers off.
     */
    public synchronized void stop() {
        mStreaming.stop();
        WhisperPlay.hosting().stopService(mEndpoint);
        mEndpoint = null;
        mEvents.shutdownNow();
        mCallbacks.clear();
        mInstructionUpdatesRegistered = false;
        mRecordingUpdatesRegistered = false;
    }

    /**
     * Puts a channel on the air on the given RF channel and into the channel list, as found by an
     * earlier scan.
     */
    public synchronized void addChannel(final int rfChannel, final ChannelMetadata channel) {
        putOnAir(rfChannel, channel);
        mChannels.add(channel);
        mChannelListVersion++;
    }

    /**
     * Puts a channel on the air on the given RF channel; it is not in the channel list until a
     * scan finds it.
     */
    public synchronized void putOnAir(final int rfChannel, final ChannelMetadata channel) {
        mOnAir.put(channel, rfChannel);
    }

    /**
     * @return the upload id of each log upload it was asked for, in order
     */
    public synchronized List<String> getLogUploads() {
        return new ArrayList<String>(mLogUploads);
    }

    /**
     * @return the query parameters of each QoS report its streaming server received, in order
     */
    public List<Map<String, String>> getQosReports() {
        return mStreaming.getQosReports();
    }

    /**
     * Adds a feature to those the device lists in its device info, as a software update does.
     */
    public synchronized void addFeature(final String feature) {
        mFeatures.add(feature);
        deviceInfoChanged();
    }

    /**
     * Attaches an external disk; it is not formatted yet.
     */
    public synchronized void attachExternalDisk(final String diskUuid, final long totalSpace) {
        mExternalDisks.put(diskUuid, totalSpace);
        deviceInfoChanged();
    }

    /**
     * The file system of an attached external disk turns out unreadable: the disk is listed as
     * corrupted, not mounted, until it is formatted.
     */
    public synchronized void corruptExternalDisk(final String diskUuid) {
        mCorruptedDisks.add(diskUuid);
        deviceInfoChanged();
    }

    @Override
    public boolean addCallback(final ServiceEndpoint callback) {
        try {
            mCallbacks.put(callback, (FrankDeviceControlCallback) callback.createClient(
                    FrankDeviceControlCallback.class, new HashMap<String, String>()));
            return true;
        } catch (final TException e) {
            return false;
        }
    }

    @Override
    public boolean removeCallback(final ServiceEndpoint callback) {
        final FrankDeviceControlCallback client = mCallbacks.remove(callback);
        if (client == null) {
            return false;
        }
        callback.releaseClientResources(client);
        return true;
    }

    /**
     * A tuner keeps the time-shift buffer, so this needs a free one.
     */
    @Override
    public synchronized int cacheTsb(final String tag, final int channelId) {
        return getOngoingRecordingList().size() < TUNER_COUNT ? OK : NO_FREE_TUNER;
    }

    @Override
    public int startChannelScan(final String tag) {
        return startScan(tag, null);
    }

    @Override
    public int startQuickChannelScan(final String tag, final List<Integer> rfChannelIds) {
        return startScan(tag, rfChannelIds);
    }

    @Override
    public synchronized int cancelChannelScan(final String tag) {
        if (!mScanning) {
            return FAILED;
        }
        mScanCancelled = true;
        return OK;
    }

    @Override
    public synchronized ChannelListResult getChannelList(final String tag) {
        return new ChannelListResult(OK, getChannelListCopy());
    }

    /**
     * Checks the instruction's id and times and the free tuners over its time (after removing the
     * instructions of the given conflict group), stores it and reports the result. This device
     * sends each stream at once, so no playback session is in the way.
     */
    @Override
    public synchronized int scheduleRecording2(final RecordingInstruction recordingInstruction,
            final ConflictGroup conflictResolution, final String playbackSessionId) {
        final String id = recordingInstruction.getId();
        int result = SCHEDULED;
        ConflictDescription conflictDescription = null;
        if (mInstructions.containsKey(id)) {
            result = DUPLICATE_ID;
        } else if (getEnd(recordingInstruction) <= Math.max(getStart(recordingInstruction), System.currentTimeMillis())) {
            result = INVALID_TIME;
        } else {
            if (conflictResolution != null) {
                for (final DVRItem item : conflictResolution.getConflictItems()) {
                    if (item.getItemType() == ITEM_UPCOMING_RECORDING && mInstructions.remove(item.getId()) != null) {
                        instructionChanged(item.getId());
                    }
                }
            }
            final List<RecordingInstruction> conflicting = findConflicts(getStart(recordingInstruction),
                    getEnd(recordingInstruction));
            if (conflicting.isEmpty()) {
                final RecordingInstruction stored = new RecordingInstruction(recordingInstruction);
                // The device keeps an extended-info map with each program's guide data, empty when
                // it has nothing more to say about the program.
                if (stored.getEpgMetadata().getExtendedInfo() == null) {
                    stored.getEpgMetadata().setExtendedInfo(new HashMap<String, String>());
                }
                mInstructions.put(id, stored);
                instructionChanged(id);
                armInstruction(stored);
            } else {
                result = CONFLICT;
                final List<DVRItem> items = new ArrayList<DVRItem>();
                for (final RecordingInstruction instruction : conflicting) {
                    items.add(new DVRItem(ITEM_UPCOMING_RECORDING, instruction.getId()));
                }
                conflictDescription = new ConflictDescription(
                        Collections.singletonList(new ConflictGroup(true, items)), conflicting,
                        new ArrayList<RecordedProgram>(), new ArrayList<OngoingStreamingItem>());
            }
        }
        final ScheduleRecordingResult2 scheduleResult = new ScheduleRecordingResult2(result, id, conflictDescription,
                new RecordingInstruction(recordingInstruction));
        post(callback -> callback.onSchedulingEvent2(scheduleResult));
        return OK;
    }

    @Override
    public synchronized RecordNowResult recordNow(final int playbackSessionType,
            final RecordingInstruction recordingInstruction) {
        if (getOngoingRecordingList().size() >= TUNER_COUNT) {
            return new RecordNowResult(NO_FREE_TUNER, null);
        }
        return new RecordNowResult(OK, startRecording(recordingInstruction));
    }

    @Override
    public synchronized int stopRecording(final String recordingId) {
        return finishRecording(recordingId, RECORDING_STOPPED) ? OK : NOT_FOUND;
    }

    @Override
    public synchronized int removeScheduledRecording(final String recordingInstructionId) {
        final boolean removed = mInstructions.remove(recordingInstructionId) != null;
        if (removed) {
            instructionChanged(recordingInstructionId);
        }
        post(callback -> callback.onRemoveScheduledRecordingEvent(recordingInstructionId, removed ? 0 : NOT_FOUND));
        return OK;
    }

    @Override
    public synchronized int removeAllScheduledRecordings(final String tag) {
        for (final String id : new ArrayList<String>(mInstructions.keySet())) {
            mInstructions.remove(id);
            instructionChanged(id);
        }
        post(callback -> callback.onRemoveAllScheduledRecordingsEvent(0));
        return OK;
    }

    @Override
    public synchronized RecordingInstructionResult getScheduledRecording(final String tag,
            final String recordingInstructionId) {
        final RecordingInstruction instruction = mInstructions.get(recordingInstructionId);
        return instruction == null ? new RecordingInstructionResult(NOT_FOUND, null)
                : new RecordingInstructionResult(OK, new RecordingInstruction(instruction));
    }

    /**
     * Lists the instructions whose recording time overlaps [fromWhen, toWhen].
     */
    @Override
    public synchronized RecordingInstructionListResult getUpcomingSchedule(final String tag, final long fromWhen,
            final long toWhen) {
        final List<RecordingInstruction> instructions = new ArrayList<RecordingInstruction>();
        for (final RecordingInstruction instruction : mInstructions.values()) {
            if (getStart(instruction) <= toWhen && getEnd(instruction) >= fromWhen) {
                instructions.add(new RecordingInstruction(instruction));
            }
        }
        return new RecordingInstructionListResult(OK, new RecordingInstructionList(
                String.valueOf(mInstructionChanges.size()), instructions));
    }

    /**
     * A playback session needs a tuner. When none is free, the ongoing recordings of the given
     * conflict group are stopped; if still none is free, the conflict is described.
     */
    @Override
    public synchronized TryToResolveConflictResult tryToResolveConflict(final int playbackSessionType,
            final String playbackSessionId, final ConflictGroup conflictResolution) {
        if (getOngoingRecordingList().size() >= TUNER_COUNT && conflictResolution != null) {
            for (final DVRItem item : conflictResolution.getConflictItems()) {
                if (item.getItemType() == ITEM_ONGOING_RECORDING) {
                    finishRecording(item.getId(), RECORDING_STOPPED);
                }
            }
        }
        final List<RecordedProgram> ongoing = getOngoingRecordingList();
        if (ongoing.size() < TUNER_COUNT) {
            return new TryToResolveConflictResult(OK, null);
        }
        return new TryToResolveConflictResult(OK, describeConflict(ongoing));
    }

    @Override
    public synchronized GetRecordingsRequest getRecordingList(final String tag, final int queryType,
            final String callId) {
        final List<RecordedProgram> recordings = new ArrayList<RecordedProgram>();
        for (final RecordedProgram recording : mRecordings.values()) {
            if (queryType != QUERY_FAILED_RECORDINGS || recording.getStatus() == RECORDING_TUNER_BUSY) {
                recordings.add(new RecordedProgram(recording));
            }
        }
        final RecordedProgramListResult result = new RecordedProgramListResult(OK,
                new RecordedProgramList(String.valueOf(mRecordingChanges.size()), recordings));
        post(callback -> callback.onRecordingsAvailable(callId, result));
        return new GetRecordingsRequest(OK, callId);
    }

    @Override
    public synchronized RecordedProgramResult getRecording(final String tag, final String recordingId) {
        final RecordedProgram recording = mRecordings.get(recordingId);
        return recording == null ? new RecordedProgramResult(NOT_FOUND, null)
                : new RecordedProgramResult(OK, new RecordedProgram(recording));
    }

    @Override
    public synchronized OngoingRecordingsResult getOngoingRecordings(final String tag) {
        return new OngoingRecordingsResult(OK, getOngoingRecordingList());
    }

    /**
     * This device sends each stream at once, so none is ongoing.
     */
    @Override
    public GetOngoingStreamingSessionsResult getOngoingStreamingSessions(final String tag) {
        return new GetOngoingStreamingSessionsResult(OK, new ArrayList<OngoingStreamingItem>());
    }

    @Override
    public synchronized GetDVRItemsResult getDVRItems(final String tag, final long timeSeconds) {
        final long time = timeSeconds * 1000;
        final List<DVRItem> items = new ArrayList<DVRItem>();
        for (final RecordingInstruction instruction : mInstructions.values()) {
            if (getStart(instruction) <= time && time < getEnd(instruction)) {
                items.add(new DVRItem(ITEM_UPCOMING_RECORDING, instruction.getId()));
            }
        }
        for (final RecordedProgram recording : getOngoingRecordingList()) {
            items.add(new DVRItem(ITEM_ONGOING_RECORDING, recording.getId()));
        }
        return new GetDVRItemsResult(OK, items);
    }

    @Override
    public synchronized int deleteRecording(final String tag, final String recordingId) {
        final RecordedProgram recording = mRecordings.get(recordingId);
        if (recording == null) {
            return NOT_FOUND;
        }
        recording.setIsMarkedForDelete(true);
        recordingChanged(recording, EVENT_CHANGED);
        return OK;
    }

    @Override
    public synchronized int reallyDeleteRecording(final String tag, final String recordingId) {
        if (!mRecordings.containsKey(recordingId)) {
            return NOT_FOUND;
        }
        removeRecording(recordingId);
        return OK;
    }

    @Override
    public synchronized int reallyDeleteAllRecordings(final String tag) {
        for (final String id : new ArrayList<String>(mRecordings.keySet())) {
            removeRecording(id);
        }
        return OK;
    }

    @Override
    public synchronized int restoreRecording(final String tag, final String recordingId) {
        final RecordedProgram recording = mRecordings.get(recordingId);
        if (recording == null) {
            return NOT_FOUND;
        }
        recording.setIsMarkedForDelete(false);
        recordingChanged(recording, EVENT_CHANGED);
        return OK;
    }

    @Override
    public synchronized int keepRecordForever(final String tag, final String recordingId) {
        return setKeep(recordingId, true, null);
    }

    @Override
    public synchronized int clearKeepRecordForever(final String tag, final String recordingId) {
        return setKeep(recordingId, false, null);
    }

    @Override
    public synchronized int keepRecordUntil(final String tag, final String recordingId, final long until) {
        return setKeep(recordingId, null, until);
    }

    @Override
    public synchronized int clearKeepRecordUntil(final String tag, final String recordingId) {
        return setKeep(recordingId, null, 0L);
    }

    /**
     * Makes the mobile copy of a finished recording at once, scaled to the given frame size.
     */
    @Override
    public synchronized int prepareMobileCopy(final String recordingId, final List<String> supportedCodecs,
            final int maxWidth, final int maxHeight, final List<String> audioLanguages,
            final String transcodeQuality) {
        final RecordedProgram recording = mRecordings.get(recordingId);
        if (recording == null || recording.getStatus() == RECORDING_STARTED) {
            return NOT_FOUND;
        }
        final String path = "/data/mobile/" + recordingId + ".mp4";
        mMobileCopies.put(recordingId, path);
        recording.setTranscodeStatus(TRANSCODE_COMPLETED);
        recording.setTranscodedfileSize((int) Math.min(Integer.MAX_VALUE,
                recording.getFileSize() * maxWidth * maxHeight / (1920L * 1080L)));
        recordingChanged(recording, EVENT_CHANGED);
        post(callback -> callback.onTranscodingProgress(recordingId, 100));
        post(callback -> callback.onTranscodingEvent(recordingId, TRANSCODE_COMPLETED, path));
        return OK;
    }

    @Override
    public synchronized TranscodedCopyResult getMobileCopy(final String recordingId) {
        final String path = mMobileCopies.get(recordingId);
        return new TranscodedCopyResult(path == null ? NOT_FOUND : OK, path);
    }

    /**
     * Sends the delta from clientVersion to the current version at once, or tells that there is
     * none when the device never had that version. Later changes follow one by one.
     */
    @Override
    public synchronized boolean registerForRPUpdates(final String tag, final String callId, final long clientVersion,
            final ServiceEndpoint callback) {
        if (callback != null) {
            addCallback(callback);
        }
        mRecordingUpdatesRegistered = true;
        if (clientVersion < 0 || clientVersion > mRecordingChanges.size()) {
            post(client -> client.onRecordingProgramDiffUpdateUnavailable(callId));
        } else if (clientVersion < mRecordingChanges.size()) {
            postRecordingDelta((int) clientVersion);
        }
        return true;
    }

    /**
     * Sends the delta from clientVersion to the current version at once, or tells that there is
     * none when the device never had that version. Later changes follow one by one.
     */
    @Override
    public synchronized boolean registerForRIUpdates(final String tag, final String callId, final long clientVersion,
            final ServiceEndpoint callback) {
        if (callback != null) {
            addCallback(callback);
        }
        mInstructionUpdatesRegistered = true;
        if (clientVersion < 0 || clientVersion > mInstructionChanges.size()) {
            post(client -> client.onRecordingInstructionDiffUpdateUnavailable(callId));
        } else if (clientVersion < mInstructionChanges.size()) {
            postInstructionDelta((int) clientVersion);
        }
        return true;
    }

    @Override
    public synchronized boolean deregisterForRPUpdates() {
        final boolean registered = mRecordingUpdatesRegistered;
        mRecordingUpdatesRegistered = false;
        return registered;
    }

    @Override
    public synchronized boolean deregisterForRIUpdates() {
        final boolean registered = mInstructionUpdatesRegistered;
        mInstructionUpdatesRegistered = false;
        return registered;
    }

    @Override
    public synchronized GetSettingResult getSetting(final String tag, final String namespace, final String key) {
        final String value = getNamespace(namespace).get(key);
        return new GetSettingResult(value == null ? NOT_FOUND : OK, value);
    }

    /**
     * Answers the keys that are set; the others are left out.
     */
    @Override
    public synchronized GetSettingsResult getSettings(final String tag, final String namespace,
            final List<String> keys) {
        final Map<String, String> values = new HashMap<String, String>();
        for (final String key : keys) {
            final String value = getNamespace(namespace).get(key);
            if (value != null) {
                values.put(key, value);
            }
        }
        return new GetSettingsResult(OK, values);
    }

    @Override
    public synchronized int putSetting(final String tag, final String namespace, final String key,
            final String value) {
        getNamespace(namespace).put(key, value);
        mSettingsVersion++;
        return OK;
    }

    @Override
    public synchronized int putSettings2(final String tag, final String namespace,
            final Map<String, OptionalString> entries) {
        for (final Map.Entry<String, OptionalString> entry : entries.entrySet()) {
            if (entry.getValue() == null || entry.getValue().getValue() == null) {
                getNamespace(namespace).remove(entry.getKey());
            } else {
                getNamespace(namespace).put(entry.getKey(), entry.getValue().getValue());
            }
        }
        mSettingsVersion++;
        return OK;
    }

    @Override
    public synchronized StorageInfoResult getAvailableStorageInfo(final String tag) {
        return new StorageInfoResult(OK, getStorageInfo());
    }

    /**
     * Formats an attached external disk: its recordings are deleted and it is mounted.
     */
    @Override
    public synchronized DiskFormatResult formatDisk(final String tag, final String diskUuid) {
        if (!mExternalDisks.containsKey(diskUuid)) {
            return new DiskFormatResult(OK, NOT_FOUND);
        }
        for (final RecordedProgram recording : new ArrayList<RecordedProgram>(mRecordings.values())) {
            if (diskUuid.equals(recording.getExternalFileSystemUUID())) {
                removeRecording(recording.getId());
            }
        }
        boolean listChanged = mCorruptedDisks.remove(diskUuid);
        if (!mFormattedDisks.contains(diskUuid)) {
            mFormattedDisks.add(diskUuid);
            listChanged = true;
        }
        mStorageVersion++;
        post(callback -> callback.onFormatDiskFinished(diskUuid, 0));
        if (listChanged) {
            deviceInfoChanged();
        }
        return new DiskFormatResult(OK, 0);
    }

    @Override
    public SystemUpdatesInfo getCurrentSystemVersion(final String tag) {
        return new SystemUpdatesInfo(ActionStatus.SUCCEEDED, SOFTWARE_VERSION, ActionStatus.DID_NOT_ATTEMPT, 0,
                ActionStatus.DID_NOT_ATTEMPT, 0, ActionStatus.DID_NOT_ATTEMPT, false, 0, false, null,
                ActionStatus.DID_NOT_ATTEMPT, null);
    }

    @Override
    public synchronized DeviceInfoResult getDeviceInfo(final String tag) {
        return new DeviceInfoResult(OK, getDeviceInfoStruct());
    }

    @Override
    public synchronized DeviceInformationResult getDeviceInformation(final String tag) {
        final DeviceInformationResult result = new DeviceInformationResult(System.currentTimeMillis(),
                TimeZone.getDefault().getID());
        result.setDeviceInfoResult(new DeviceInfoResult(OK, getDeviceInfoStruct()));
        result.setStorageInfoResult(new StorageInfoResult(OK, getStorageInfo()));
        final Map<String, String> extendedInfo = new HashMap<String, String>();
        extendedInfo.put("sys_version", SOFTWARE_VERSION);
        extendedInfo.put("build_type", "user");
        extendedInfo.put("pending_reboot", "false");
        result.setExtendedInfo(extendedInfo);
        return result;
    }

    @Override
    public synchronized DeviceStatus getDeviceStatus(final String tag) {
        return new DeviceStatus(System.currentTimeMillis(), String.valueOf(mDeviceInfoVersion),
                String.valueOf(mChannelListVersion), String.valueOf(mRecordingChanges.size()),
                String.valueOf(mStorageVersion), String.valueOf(mSettingsVersion),
                String.valueOf(mInstructionChanges.size()));
    }

    /**
     * The device's wired interface with the configured address, on this machine's network: the
     * mask comes from this machine's interface with that address, the gateway from this machine's
     * default route and the DNS server from its resolver settings. The device has a wired
     * ("eth0") and a Wi-Fi ("wlan0") interface; the wired one has the hardware address of this
     * machine's interface with the device's address or, when that has none (loopback), one made
     * from the device's uuid, and the Wi-Fi one the next address.
     */
    @Override
    public GetNetworkInformationResult getNetworkInformation(final String tag) {
        final String address = getAddress();
        final NetworkInformation information = new NetworkInformation("1", 9,
                new SmartConnectInfo("1", new HashMap<String, String>()));
        int prefixLength = 32;
        byte[] hardwareAddress = null;
        try {
            final NetworkInterface networkInterface = NetworkInterface.getByInetAddress(InetAddress.getByName(address));
            if (networkInterface != null) {
                for (final InterfaceAddress interfaceAddress : networkInterface.getInterfaceAddresses()) {
                    if (interfaceAddress.getAddress().getHostAddress().equals(address)) {
                        prefixLength = interfaceAddress.getNetworkPrefixLength();
                    }
                }
                hardwareAddress = networkInterface.getHardwareAddress();
            }
        } catch (final IOException e) {
            return new GetNetworkInformationResult(FAILED, null);
        }
        if (hardwareAddress == null) {
            // A locally administered unicast address from the first bytes of the uuid.
            hardwareAddress = Arrays.copyOf(ByteBuffer.allocate(Long.BYTES)
                    .putLong(UUID.fromString(mUuid).getMostSignificantBits()).array(), 6);
            hardwareAddress[0] = (byte) ((hardwareAddress[0] & 0xfc) | 0x02);
        }
        final Map<String, String> macAddresses = new HashMap<String, String>();
        macAddresses.put("eth0", formatMacAddress(hardwareAddress));
        hardwareAddress[5]++;
        macAddresses.put("wlan0", formatMacAddress(hardwareAddress));
        // The mask goes as its prefix length ("24"), which is how the app reads it.
        information.setIpv4(new IPAddress(address, String.valueOf(prefixLength)));
        information.setGateway(getDefaultGateway());
        information.setDnsPrimary(getNameServer());
        information.setMacAddresses(macAddresses);
        return new GetNetworkInformationResult(OK, information);
    }

    private static String formatMacAddress(final byte[] hardwareAddress) {
        final StringBuilder mac = new StringBuilder();
        for (final byte b : hardwareAddress) {
            mac.append(mac.length() == 0 ? "" : ":").append(String.format("%02x", b));
        }
        return mac.toString();
    }

    /**
     * @return the gateway of this machine's default route, from the kernel's routing table
     *         (/proc/net/route, addresses in host byte order: little-endian on x86 and Arm), or null
     */
    private static String getDefaultGateway() {
        try {
            for (final String line : Files.readAllLines(Paths.get("/proc/net/route"))) {
                // Iface, Destination, Gateway, Flags, ...: the default route has destination 0
                // and the gateway flag (2).
                final String[] fields = line.trim().split("\\s+");
                if (fields.length > 3 && fields[1].equals("00000000") && (Integer.parseInt(fields[3], 16) & 2) != 0) {
                    final long gateway = Long.parseLong(fields[2], 16);
                    return (gateway & 0xff) + "." + (gateway >> 8 & 0xff) + "." + (gateway >> 16 & 0xff) + "."
                            + (gateway >> 24 & 0xff);
                }
            }
        } catch (final IOException e) {
            // no routing table to read
        }
        return null;
    }

    /**
     * @return the first name server of this machine's resolver settings (/etc/resolv.conf), or null
     */
    private static String getNameServer() {
        try {
            for (final String line : Files.readAllLines(Paths.get("/etc/resolv.conf"))) {
                final String[] fields = line.trim().split("\\s+");
                if (fields.length > 1 && fields[0].equals("nameserver")) {
                    return fields[1];
                }
            }
        } catch (final IOException e) {
            // no resolver settings to read
        }
        return null;
    }

    /**
     * The system notifications it has raised.
     */
    @Override
    public synchronized ActiveNotificationsResult getActiveNotifications() {
        final List<NotificationInfo> notifications = new ArrayList<NotificationInfo>();
        for (final NotificationInfo notification : mNotifications) {
            notifications.add(new NotificationInfo(notification));
        }
        return new ActiveNotificationsResult(OK, notifications);
    }

    /**
     * Raises a system notification, such as "SignalChange" with the streaming sessions whose
     * signal changed: it is kept among the active ones and sent to the added callbacks.
     *
     * @param notificationString what the notification is about
     * @param payload its details, or null
     */
    public synchronized void raiseSystemNotification(final String notificationString, final String payload) {
        final NotificationInfo notification = new NotificationInfo(System.currentTimeMillis(), NotificationLevel.INFO,
                notificationString, payload);
        mNotifications.add(notification);
        final String tag = UUID.randomUUID().toString();
        post(callback -> callback.onSystemNotificationReceived(tag, new NotificationInfo(notification)));
    }

    /**
     * Tells the added callbacks that the tuners in use are about to be taken, describing the
     * ongoing recordings that hold them as the conflict.
     */
    public synchronized void reportImminentTunerLoss() {
        final ConflictDescription conflictDescription = describeConflict(getOngoingRecordingList());
        post(callback -> callback.onImminentTunerLoss(conflictDescription));
    }

    /**
     * Tells whether the signal of a channel in its list is weak: below {@value #WEAK_SIGNAL_STRENGTH}
     * percent strength or below {@value #WEAK_SIGNAL_TO_NOISE_RATIO} dB signal-to-noise ratio.
     */
    @Override
    public synchronized boolean getHistoricalSignalStrength(final String tag, final String channelId) {
        for (final ChannelMetadata channel : mChannels) {
            if (channel.getChannelId().equals(channelId)) {
                return channel.getSignalStrength() < WEAK_SIGNAL_STRENGTH
                        || channel.getSignalToNoiseRatio() < WEAK_SIGNAL_TO_NOISE_RATIO;
            }
        }
        return false;
    }

    /**
     * Answers the device's own certificate and accepts the client's on its HTTPS streams from now
     * on.
     */
    @Override
    public StreamingCertificatesResult exchangeStreamingCertificates(final String tag,
            final List<String> clientCertificates) {
        mStreaming.acceptClientCertificates(clientCertificates);
        return new StreamingCertificatesResult(OK, Collections.singletonList(mServerCertificate));
    }

    /**
     * The device takes the data but has no NAT traversal of its own, so it has nothing to answer.
     */
    @Override
    public SignalingResult sendSignalingData(final String tag, final String peerId, final String signalData) {
        return new SignalingResult(OK, null);
    }

    /**
     * This device keeps no logs, so there is nothing to upload; the request is acknowledged and
     * its upload id kept.
     */
    @Override
    public synchronized int triggerLogUpload(final String tag, final String uploadId) {
        mLogUploads.add(uploadId);
        return OK;
    }

    /**
     * A factory reset erases channels, instructions, recordings and settings; a software reset
     * keeps them.
     */
    @Override
    public synchronized int triggerDeviceReset(final String tag, final DeviceResetType resetType) {
        if (resetType == DeviceResetType.FACTORY_RESET) {
            mChannels = new ArrayList<ChannelMetadata>();
            mChannelListVersion++;
            for (final String id : new ArrayList<String>(mInstructions.keySet())) {
                mInstructions.remove(id);
                instructionChanged(id);
            }
            for (final String id : new ArrayList<String>(mRecordings.keySet())) {
                removeRecording(id);
            }
            mSettings.clear();
            mSettingsVersion++;
        }
        post(callback -> callback.onTriggerDeviceReset2(resetType));
        return OK;
    }

    @Override
    public void invokeCallback() {
        post(callback -> callback.onGreeted(mFriendlyName));
    }

    private String getAddress() {
        return System.getProperty(ADDRESS_PROPERTY, "127.0.0.1");
    }

    /**
     * @return the programs of the channel that the device knows from its recording instructions
     *         and recordings, by start time
     */
    synchronized List<EPGMetadata> getPrograms(final String channelId) {
        final List<EPGMetadata> programs = new ArrayList<EPGMetadata>();
        for (final RecordingInstruction instruction : mInstructions.values()) {
            if (channelId.equals(instruction.getRecordingMetadata().getChannelId())) {
                programs.add(new EPGMetadata(instruction.getEpgMetadata()));
            }
        }
        for (final RecordedProgram recording : mRecordings.values()) {
            if (channelId.equals(recording.getMetadata().getChannelId())) {
                programs.add(new EPGMetadata(recording.getEpgMetadata()));
            }
        }
        programs.sort(Comparator.comparingLong(EPGMetadata::getProgramStartTime));
        return programs;
    }

    /**
     * Runs the scan on the event thread: each channel on the air (on the given RF channels only,
     * if any) is found in turn, and the found ones replace the list's channels of the scanned RF
     * channels. A new list gets the next version, and the device's new status is reported after
     * the scan's result. A scan asked for while one runs is answered as in progress.
     */
    private synchronized int startScan(final String tag, final List<Integer> rfChannelIds) {
        if (mScanning) {
            return SCAN_IN_PROGRESS;
        }
        mScanning = true;
        mScanCancelled = false;
        final Map<ChannelMetadata, Integer> onAir = new LinkedHashMap<ChannelMetadata, Integer>(mOnAir);
        mEvents.execute(() -> {
            final List<ChannelMetadata> found = new ArrayList<ChannelMetadata>();
            int scanned = 0;
            for (final Map.Entry<ChannelMetadata, Integer> channel : onAir.entrySet()) {
                scanned++;
                if (mScanCancelled) {
                    break;
                }
                if (rfChannelIds == null || rfChannelIds.contains(channel.getValue())) {
                    found.add(channel.getKey());
                }
                final int percent = scanned * 100 / onAir.size();
                final int count = found.size();
                post(callback -> callback.onScanProgress(tag, percent, count));
            }
            final ChannelList channelList;
            boolean listChanged = false;
            synchronized (DvrDeviceStandIn.this) {
                mScanning = false;
                if (mScanCancelled) {
                    channelList = null;
                } else {
                    final List<ChannelMetadata> channels = new ArrayList<ChannelMetadata>();
                    if (rfChannelIds != null) {
                        for (final ChannelMetadata channel : mChannels) {
                            if (!rfChannelIds.contains(mOnAir.get(channel))) {
                                channels.add(channel);
                            }
                        }
                    }
                    channels.addAll(found);
                    if (!channels.equals(mChannels)) {
                        mChannels = channels;
                        mChannelListVersion++;
                        listChanged = true;
                    }
                    channelList = getChannelListCopy();
                }
            }
            post(callback -> callback.onScanResult(tag, channelList == null ? SCAN_CANCELLED : SCAN_DONE,
                    channelList));
            if (listChanged) {
                postDeviceStatus();
            }
        });
        return OK;
    }

    private ChannelList getChannelListCopy() {
        final List<ChannelMetadata> channels = new ArrayList<ChannelMetadata>();
        for (final ChannelMetadata channel : mChannels) {
            channels.add(new ChannelMetadata(channel));
        }
        return new ChannelList(String.valueOf(mChannelListVersion), channels);
    }

    private static long getStart(final RecordingInstruction instruction) {
        return instruction.getEpgMetadata().getProgramStartTime() - instruction.getRecordingMetadata().getStartPadTime();
    }

    private static long getEnd(final RecordingInstruction instruction) {
        return instruction.getEpgMetadata().getProgramEndTime() + instruction.getRecordingMetadata().getEndPadTime();
    }

    /**
     * @return the instructions that take every tuner at some time within [start, end), or none
     */
    private List<RecordingInstruction> findConflicts(final long start, final long end) {
        final List<RecordingInstruction> overlapping = new ArrayList<RecordingInstruction>();
        for (final RecordingInstruction instruction : mInstructions.values()) {
            if (getStart(instruction) < end && start < getEnd(instruction)) {
                overlapping.add(instruction);
            }
        }
        final List<Long> times = new ArrayList<Long>();
        times.add(start);
        for (final RecordingInstruction instruction : overlapping) {
            times.add(getStart(instruction));
        }
        for (final long time : times) {
            final List<RecordingInstruction> covering = new ArrayList<RecordingInstruction>();
            for (final RecordingInstruction instruction : overlapping) {
                if (getStart(instruction) <= time && time < getEnd(instruction)) {
                    covering.add(new RecordingInstruction(instruction));
                }
            }
            if (start <= time && covering.size() >= TUNER_COUNT) {
                return covering;
            }
        }
        return new ArrayList<RecordingInstruction>();
    }

    /**
     * At the instruction's start time it leaves the schedule and its recording starts.
     */
    private void armInstruction(final RecordingInstruction instruction) {
        final String id = instruction.getId();
        mEvents.schedule(() -> {
            synchronized (DvrDeviceStandIn.this) {
                final RecordingInstruction due = mInstructions.remove(id);
                if (due != null) {
                    instructionChanged(id);
                    startRecording(due);
                }
            }
        }, Math.max(0, getStart(instruction) - System.currentTimeMillis()), TimeUnit.MILLISECONDS);
    }

    private void armCompletion(final RecordedProgram recording) {
        final String id = recording.getId();
        mEvents.schedule(() -> {
            synchronized (DvrDeviceStandIn.this) {
                finishRecording(id, RECORDING_COMPLETED);
            }
        }, Math.max(0, recording.getEndTime() - System.currentTimeMillis()), TimeUnit.MILLISECONDS);
    }

    /**
     * Starts recording the instruction's program on a free tuner; with none free the recording
     * fails at once as tuner busy.
     *
     * @return the id of the new recording
     */
    private String startRecording(final RecordingInstruction instruction) {
        final boolean tunerFree = getOngoingRecordingList().size() < TUNER_COUNT;
        final long now = System.currentTimeMillis();
        final RecordedProgram recording = new RecordedProgram(null, UUID.randomUUID().toString(), false, now,
                tunerFree ? getEnd(instruction) : now, false, tunerFree ? RECORDING_STARTED : RECORDING_TUNER_BUSY,
                0, new RecordingMetadata(instruction.getRecordingMetadata()),
                new EPGMetadata(instruction.getEpgMetadata()), 0);
        mRecordings.put(recording.getId(), recording);
        mRecordingInstructionIds.put(recording.getId(), instruction.getId());
        mStorageVersion++;
        recordingChanged(recording, EVENT_ADDED);
        post(callback -> callback.onRecordingEvent(recording.getId(), instruction.getId(), recording.getStatus()));
        if (tunerFree) {
            armCompletion(recording);
        }
        return recording.getId();
    }

    /**
     * Ends an ongoing recording now with the given status.
     *
     * @return false when there is no such ongoing recording
     */
    private boolean finishRecording(final String recordingId, final int status) {
        final RecordedProgram recording = mRecordings.get(recordingId);
        if (recording == null || recording.getStatus() != RECORDING_STARTED) {
            return false;
        }
        final long end = Math.min(recording.getEndTime(), System.currentTimeMillis());
        recording.setEndTime(end);
        recording.setStatus(status);
        recording.setFileSize((end - recording.getStartTime()) / 1000 * BYTES_PER_SECOND);
        mStorageVersion++;
        recordingChanged(recording, status == RECORDING_COMPLETED ? EVENT_COMPLETED : EVENT_CHANGED);
        final String instructionId = mRecordingInstructionIds.get(recordingId);
        post(callback -> callback.onRecordingEvent(recordingId, instructionId, status));
        return true;
    }

    private int setKeep(final String recordingId, final Boolean keepForever, final Long keepUntil) {
        final RecordedProgram recording = mRecordings.get(recordingId);
        if (recording == null) {
            return NOT_FOUND;
        }
        if (keepForever != null) {
            recording.getMetadata().setKeepForever(keepForever);
        }
        if (keepUntil != null) {
            recording.getMetadata().setKeepUntil(keepUntil);
        }
        recordingChanged(recording, EVENT_CHANGED);
        return OK;
    }

    private void removeRecording(final String recordingId) {
        mRecordings.remove(recordingId);
        mMobileCopies.remove(recordingId);
        mStorageVersion++;
        mRecordingChanges.add(recordingId);
        final String instructionId = mRecordingInstructionIds.remove(recordingId);
        post(callback -> callback.onRecordedProgramEvent(recordingId, instructionId, EVENT_DELETED));
        if (mRecordingUpdatesRegistered) {
            postRecordingDelta(mRecordingChanges.size() - 1);
        }
        syncToCloud(recordingId);
    }

    /**
     * @return a conflict of the given ongoing recordings, which may be stopped to free their tuners
     */
    private static ConflictDescription describeConflict(final List<RecordedProgram> ongoing) {
        final List<DVRItem> items = new ArrayList<DVRItem>();
        for (final RecordedProgram recording : ongoing) {
            items.add(new DVRItem(ITEM_ONGOING_RECORDING, recording.getId()));
        }
        return new ConflictDescription(Collections.singletonList(new ConflictGroup(true, items)),
                new ArrayList<RecordingInstruction>(), ongoing, new ArrayList<OngoingStreamingItem>());
    }

    private List<RecordedProgram> getOngoingRecordingList() {
        final List<RecordedProgram> ongoing = new ArrayList<RecordedProgram>();
        for (final RecordedProgram recording : mRecordings.values()) {
            if (recording.getStatus() == RECORDING_STARTED) {
                ongoing.add(new RecordedProgram(recording));
            }
        }
        return ongoing;
    }

    /**
     * Gives the recording the next list version, reports the event and, when registered, the
     * delta.
     */
    private void recordingChanged(final RecordedProgram recording, final int event) {
        mRecordingChanges.add(recording.getId());
        recording.setVersion(String.valueOf(mRecordingChanges.size()));
        final String instructionId = mRecordingInstructionIds.get(recording.getId());
        post(callback -> callback.onRecordedProgramEvent(recording.getId(), instructionId, event));
        if (mRecordingUpdatesRegistered) {
            postRecordingDelta(mRecordingChanges.size() - 1);
        }
        syncToCloud(recording.getId());
    }

    /**
     * On the event thread, puts the recording's current state into the Whispersync recordings
     * collection of the device ({@code Recording-<serial>-<domain>}), encoded as the cloud SDK
     * encodes it, or removes it when the recording is gone, and flushes, as the device syncs its
     * recordings to the cloud. What other clients put in a recording's extended info there, such
     * as the watch position, stays.
     */
    private void syncToCloud(final String recordingId) {
        mEvents.execute(() -> {
            // The device is registered under the customer's account, the one signed in.
            final SyncableStringMap recordings = SyncableDataStore.getInstance(null,
                    System.getProperty(MAPAccountManager.ACCOUNT_PROPERTY), SDKConstants.WHISPERSYNC_NAMESPACE)
                    .openOrCreateStringMap(SDKUtils.createDataSetName(RECORDINGS_COLLECTION, mSerial,
                            EndPointStage.APP_PROD));
            try {
                synchronized (DvrDeviceStandIn.this) {
                    final RecordedProgram recording = mRecordings.get(recordingId);
                    if (recording == null) {
                        recordings.remove(recordingId);
                    } else {
                        final String synced = recordings.get(recordingId);
                        final Map<String, String> syncedExtendedInfo = synced == null ? new HashMap<String, String>()
                                : DVRProto.RecordedProgram.parseFrom(SDKUtils.decodeFromBase64(synced)).getMetadata()
                                        .getExtendedInfoMap();
                        recordings.put(recordingId, SDKUtils.encodeToBase64(
                                toCloudRecording(recording, syncedExtendedInfo).toByteArray()));
                    }
                }
                recordings.flush();
            } catch (final InvalidProtocolBufferException | SyncableDeletedException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /**
     * @param syncedExtendedInfo the extended info of the recording's metadata in the cloud, whose
     *        entries the device's own replace
     * @return the recording as the cloud keeps it, with the statuses of the cloud's enums
     */
    private static DVRProto.RecordedProgram toCloudRecording(final RecordedProgram recording,
            final Map<String, String> syncedExtendedInfo) {
        final RecordingMetadata metadata = recording.getMetadata();
        final DVRProto.RecordingMetadata.Builder cloudMetadata = DVRProto.RecordingMetadata.newBuilder()
                .setStartPadTime(metadata.getStartPadTime()).setEndPadTime(metadata.getEndPadTime())
                .setRulePriority(metadata.getRulePriority()).setKeepUntil(metadata.getKeepUntil())
                .setKeepForever(metadata.isKeepForever()).putAllExtendedInfo(syncedExtendedInfo);
        Optional.ofNullable(metadata.getChannelId()).ifPresent(cloudMetadata::setChannelId);
        Optional.ofNullable(metadata.getRuleId()).ifPresent(cloudMetadata::setRuleId);
        Optional.ofNullable(metadata.getRuleType()).ifPresent(cloudMetadata::setRuleType);
        Optional.ofNullable(metadata.getExtendedInfo()).ifPresent(cloudMetadata::putAllExtendedInfo);
        final EPGMetadata epg = recording.getEpgMetadata();
        final EPGMetadataProto.EPGMetadata.Builder cloudEpg = EPGMetadataProto.EPGMetadata.newBuilder()
                .setProgramStartTime(epg.getProgramStartTime()).setProgramEndTime(epg.getProgramEndTime());
        Optional.ofNullable(epg.getProgramId()).ifPresent(cloudEpg::setProgramId);
        Optional.ofNullable(epg.getProgramTitle()).ifPresent(cloudEpg::setProgramTitle);
        Optional.ofNullable(epg.getAirdate()).ifPresent(cloudEpg::setAirdate);
        Optional.ofNullable(epg.getExtendedInfo()).ifPresent(cloudEpg::putAllExtendedInfo);
        final DVRProto.RecordingStatus status;
        switch (recording.getStatus()) {
            case RECORDING_COMPLETED -> status = DVRProto.RecordingStatus.RECORDING_COMPLETED;
            case RECORDING_STARTED -> status = DVRProto.RecordingStatus.RECORDING_STARTED;
            case RECORDING_STOPPED -> status = DVRProto.RecordingStatus.RECORDING_STOPPED;
            case RECORDING_TUNER_BUSY -> status = DVRProto.RecordingStatus.RECORDING_TUNER_BUSY;
            default -> status = DVRProto.RecordingStatus.RECORDING_STATUS_UNDEFINED;
        }
        final DVRProto.RecordedProgram.Builder cloudRecording = DVRProto.RecordedProgram.newBuilder()
                .setId(recording.getId()).setVersion(recording.getVersion()).setMetadata(cloudMetadata)
                .setStartTime(recording.getStartTime()).setEndTime(recording.getEndTime())
                .setFileSizeInBytes(recording.getFileSize()).setEpgMetadata(cloudEpg).setRecordingstatus(status)
                .setIsMarkedForDelete(recording.isIsMarkedForDelete())
                // The device's transcode statuses have the cloud's numbers.
                .setTranscodeStatusValue(recording.getTranscodeStatus())
                .setIsWeakSignalHappenedDuringRecording(recording.isIsWeakSignalHappenedDuringRecording())
                .setIsWatched(recording.isIsWatched());
        Optional.ofNullable(recording.getExternalFileSystemUUID()).ifPresent(cloudRecording::setExternalFileSystemUUID);
        return cloudRecording.build();
    }

    private void instructionChanged(final String id) {
        mInstructionChanges.add(id);
        if (mInstructionUpdatesRegistered) {
            postInstructionDelta(mInstructionChanges.size() - 1);
        }
    }

    /**
     * Reports the current state of every recording changed after list version fromVersion.
     */
    private void postRecordingDelta(final int fromVersion) {
        final List<UpdatedRecord_RP> records = new ArrayList<UpdatedRecord_RP>();
        for (final String id : new LinkedHashSet<String>(mRecordingChanges.subList(fromVersion,
                mRecordingChanges.size()))) {
            final RecordedProgram recording = mRecordings.get(id);
            records.add(new UpdatedRecord_RP(id, recording == null,
                    recording == null ? null : new RecordedProgram(recording)));
        }
        final DeltaUpdateMessage_RP message = new DeltaUpdateMessage_RP(fromVersion, mRecordingChanges.size(),
                records);
        post(callback -> callback.onRecordingProgramDatabaseUpdated(message));
    }

    /**
     * Reports the current state of every instruction changed after list version fromVersion.
     */
    private void postInstructionDelta(final int fromVersion) {
        final List<UpdatedRecord_RI> records = new ArrayList<UpdatedRecord_RI>();
        for (final String id : new LinkedHashSet<String>(mInstructionChanges.subList(fromVersion,
                mInstructionChanges.size()))) {
            final RecordingInstruction instruction = mInstructions.get(id);
            records.add(new UpdatedRecord_RI(id, instruction == null,
                    instruction == null ? null : new RecordingInstruction(instruction)));
        }
        final DeltaUpdateMessage_RI message = new DeltaUpdateMessage_RI(fromVersion, mInstructionChanges.size(),
                records);
        post(callback -> callback.onRecordingInstructionDatabaseUpdated(message));
    }

    private Map<String, String> getNamespace(final String namespace) {
        Map<String, String> settings = mSettings.get(namespace);
        if (settings == null) {
            settings = new HashMap<String, String>();
            mSettings.put(namespace, settings);
        }
        return settings;
    }

    /**
     * The internal disk and the formatted external disks, each with the space its recordings leave
     * free.
     */
    private StorageInfo getStorageInfo() {
        final List<StorageMountInfo> mounts = new ArrayList<StorageMountInfo>();
        mounts.add(new StorageMountInfo("internal", "/data", INTERNAL_SPACE, INTERNAL_SPACE - getUsedSpace(null)));
        for (final String diskUuid : mFormattedDisks) {
            if (mCorruptedDisks.contains(diskUuid)) {
                continue;
            }
            final long total = mExternalDisks.get(diskUuid);
            mounts.add(new StorageMountInfo(diskUuid, "/mnt/media_rw/" + diskUuid, total,
                    total - getUsedSpace(diskUuid)));
        }
        return new StorageInfo(String.valueOf(mStorageVersion), mounts);
    }

    /**
     * The device information changed: its version moves on and, while the device is hosted, its
     * new status is reported.
     */
    private void deviceInfoChanged() {
        mDeviceInfoVersion++;
        postDeviceStatus();
    }

    /**
     * While the device is hosted, reports its status with the current versions.
     */
    private synchronized void postDeviceStatus() {
        if (mEndpoint != null) {
            final DeviceStatus status = getDeviceStatus(null);
            post(callback -> callback.onDeviceStatusUpdated(UUID.randomUUID().toString(), status));
        }
    }

    private long getUsedSpace(final String diskUuid) {
        long used = 0;
        for (final RecordedProgram recording : mRecordings.values()) {
            final String recordingDisk = recording.getExternalFileSystemUUID();
            if (diskUuid == null ? recordingDisk == null : diskUuid.equals(recordingDisk)) {
                used += recording.getFileSize();
            }
        }
        return used;
    }

    /**
     * The extended info lists the external disks by state, and the device's features, as JSON
     * arrays, and tells whether its internet is up: it is when this machine's network has a
     * default route.
     */
    private DeviceInfo getDeviceInfoStruct() {
        final DeviceInfo deviceInfo = new DeviceInfo(String.valueOf(mDeviceInfoVersion), mSerial, MODEL,
                System.getProperty("os.name") + " " + System.getProperty("os.version"), TUNER_COUNT, null);
        final List<String> notFormatted = new ArrayList<String>(mExternalDisks.keySet());
        notFormatted.removeAll(mFormattedDisks);
        notFormatted.removeAll(mCorruptedDisks);
        final List<String> mounted = new ArrayList<String>(mFormattedDisks);
        mounted.removeAll(mCorruptedDisks);
        final Map<String, String> extendedInfo = new HashMap<String, String>();
        extendedInfo.put("com.amazon.dvr.cloud.deviceinfo.key.preparing_list", new JSONArray().toString());
        extendedInfo.put("com.amazon.dvr.cloud.deviceinfo.key.corrupted_list",
                new JSONArray(mCorruptedDisks).toString());
        extendedInfo.put("com.amazon.dvr.cloud.deviceinfo.key.non_formatted_list",
                new JSONArray(notFormatted).toString());
        extendedInfo.put("com.amazon.dvr.cloud.deviceinfo.key.mounted_list", new JSONArray(mounted).toString());
        extendedInfo.put("features_lists", new JSONArray(mFeatures).toString());
        extendedInfo.put("internet_status", getDefaultGateway() == null ? "down" : "up");
        deviceInfo.setExtendedInfo(extendedInfo);
        return deviceInfo;
    }

    /**
     * A call to one added callback.
     */
    private interface CallbackCall {
        void call(FrankDeviceControlCallback callback) throws TException;
    }

    /**
     * Calls every added callback on the event thread; a callback whose client fails is dropped.
     */
    private void post(final CallbackCall call) {
        mEvents.execute(() -> {
            for (final Map.Entry<ServiceEndpoint, FrankDeviceControlCallback> callback : mCallbacks.entrySet()) {
                try {
                    call.call(callback.getValue());
                } catch (final TException e) {
                    mCallbacks.remove(callback.getKey());
                }
            }
        });
    }
}
