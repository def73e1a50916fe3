// Stand-in for the DVR cloud REST service (the Amazon server behind the interfaces in
// com.amazon.cloudserviceSDK.services, which can't be had here): an HTTP server on 127.0.0.1 that
// answers their paths and methods with their protobuf bodies and keeps each device's data in memory.
// Set the system property com.amazon.frank.cloud.endpoint (EndPointStage.ENDPOINT_PROPERTY) to
// getBaseUrl() to point the SDK at it.
package com.amazon.cloudservice.standin;

import com.amazon.cloudservice.AiringSchedulesProto;
import com.amazon.cloudservice.ConflictProto;
import com.amazon.cloudservice.DVRProto;
import com.amazon.cloudservice.DeleteRuleResponseProto;
import com.amazon.cloudservice.DeviceProto;
import com.amazon.cloudservice.EPGMetadataProto;
import com.amazon.cloudservice.FavoritesProto;
import com.amazon.cloudservice.PurchasePreferenceProto;
import com.amazon.cloudservice.ReminderProto;
import com.amazon.cloudservice.ServiceErrorResponseProto;
import com.amazon.cloudservice.SetupAssistantMetadataProto;
import com.amazon.cloudservice.SignalPredictionProto;
import com.amazon.cloudserviceSDK.enums.EndPointStage;
import com.amazon.cloudserviceSDK.utils.SDKConstants;
import com.amazon.cloudserviceSDK.utils.SDKUtils;
import com.amazon.device.sync.SyncableDataStore;
import com.amazon.device.sync.SyncableDeletedException;
import com.amazon.device.sync.SyncableStringMap;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The paths are those of the service interfaces: per device {@code /<serial>/rules[/<id>]},
 * {@code /ruleandresolution}, {@code /ruleandresolutionoption}, {@code /reminders[/<id>]},
 * {@code /favorites[/<id>]}, {@code /channels}, {@code /recordingsettings}, {@code /devicesettings},
 * {@code /devicestatus}, {@code /registration}, {@code /userdataversions} and
 * {@code /epg/<serial>/schedules|programinfo}; for the customer {@code /dvrdevice/deregister},
 * {@code /dvrdevice/*}, {@code /customerPreferences} and {@code /signalPredictions}.
 * <ul>
 * <li>Bodies are protobuf messages; a list of reminders or favorites is the messages one after
 * another, each preceded by its length (as ProtoConverterFactory reads it). A PATCH body is a JSON
 * merge patch (RFC 7386): {@code {"values": {key: value or null}}} for the settings, and
 * {@code {id: {"type": name, "extraParams": {key: value or null}} or null}} for the favorites.</li>
 * <li>Every change counts up the resource's version, which the resource and
 * {@code /userdataversions} report. As the service does, the new version also goes under the
 * resource's key ({@code RecordingRules}, {@code Reminder}, {@code Favorites}, {@code ChannelList},
 * {@code RecordingSettings}, {@code DeviceSettings}, {@code DeviceInfo}) into the device's
 * Whispersync dataset {@code UserDataVersions-<serial>-prod} of namespace {@code Frank}, flushed
 * on a thread of its own after the answer, so the devices' clients hear of it.</li>
 * <li>An error is answered with its status and a ServiceErrorResponse body whose error code is the
 * status and which may be retried for 429 and 5xx.</li>
 * <li>A request without a bearer token is refused with 401.</li>
 * </ul>
 * The guide listings, the transmitters and the customer's purchase preference come from outside the
 * devices; {@link #putAirings}, {@link #addTransmitter} and {@link #setPreference} feed them.
 */
public final class CloudServiceServer implements Closeable {
    /** How far from a transmitter a signal is predicted. */
    private static final double PREDICTION_RANGE_MILES = 70;
    private static final double EARTH_RADIUS_MILES = 3958.8;

    private final HttpServer mServer;
    /** Writes the changed versions to Whispersync, in the order of the changes. */
    private final ExecutorService mVersionWriter = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "cloud version writer");
        thread.setDaemon(true);
        return thread;
    });
    /** Each device's data by serial number. */
    private final Map<String, Device> mDevices = new HashMap<>();
    /** The customer's DVR devices by serial number, as registrations left them. */
    private final Map<String, DVRProto.DVRDevice> mDvrDevices = new LinkedHashMap<>();
    /** The guide: each channel's airing lists by date. */
    private final Map<String, Map<Long, AiringSchedulesProto.AiringList>> mAirings = new HashMap<>();
    private final List<SetupAssistantMetadataProto.ChannelInfo> mTransmitters = new ArrayList<>();
    private PurchasePreferenceProto.Preference mPreference = PurchasePreferenceProto.Preference.getDefaultInstance();
    private int mFailuresLeft;
    private int mFailureStatus;

    /**
     * Starts the server on 127.0.0.1.
     *
     * @param port the port, 0 for a free one
     */
    public CloudServiceServer(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
    }

    /**
     * @return the base URL for the endpoint setting, e.g. "http://127.0.0.1:40123/"
     */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    /**
     * Makes the next {@code count} requests fail with {@code status}.
     */
    public synchronized void failNext(int count, int status) {
        mFailuresLeft = count;
        mFailureStatus = status;
    }

    /**
     * @return how many of the failures asked for by {@link #failNext} are still to come
     */
    public synchronized int getFailuresLeft() {
        return mFailuresLeft;
    }

    /**
     * Replaces a channel's airings of one date, as the listings feed would; the date's version
     * counts up.
     */
    public synchronized void putAirings(String channelId, long date, List<AiringSchedulesProto.AiringInfo> airings) {
        Map<Long, AiringSchedulesProto.AiringList> dates = mAirings.computeIfAbsent(channelId, k -> new HashMap<>());
        AiringSchedulesProto.AiringList old = dates.get(date);
        long version = old == null ? 1 : old.getVersionInfo().getVersion() + 1;
        dates.put(date, AiringSchedulesProto.AiringList.newBuilder()
                .setVersionInfo(AiringSchedulesProto.VersionInfo.newBuilder().setDate(date).setVersion(version))
                .addAllAiringInfo(airings).build());
    }

    /**
     * Adds a broadcast channel whose signal's geo location is its transmitter's.
     */
    public synchronized void addTransmitter(SetupAssistantMetadataProto.ChannelInfo channel) {
        mTransmitters.add(channel);
    }

    /**
     * Sets the customer's purchase preference.
     */
    public synchronized void setPreference(PurchasePreferenceProto.Preference preference) {
        mPreference = preference;
    }

    /**
     * Stops the server, once the versions changed so far are written.
     */
    @Override
    public void close() {
        mServer.stop(0);
        mVersionWriter.shutdown();
        try {
            mVersionWriter.awaitTermination(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** A refused request: its status and message. */
    private static final class Failure extends Exception {
        private final int mStatus;

        Failure(int status, String message) {
            super(message);
            mStatus = status;
        }
    }

    /** One device's data. */
    private static final class Device {
        private Map<String, DVRProto.RecordingRule> mRules = new LinkedHashMap<>();
        private final Map<String, ReminderProto.Reminder> mReminders = new LinkedHashMap<>();
        private Map<String, FavoritesProto.Favorite> mFavorites = new LinkedHashMap<>();
        private EPGMetadataProto.ChannelList mChannels = EPGMetadataProto.ChannelList.getDefaultInstance();
        private DVRProto.RecordingSettings mRecordingSettings = DVRProto.RecordingSettings.getDefaultInstance();
        private DeviceProto.DeviceSettings mDeviceSettings = DeviceProto.DeviceSettings.getDefaultInstance();
        private DeviceProto.DeviceInfo mDeviceInfo = DeviceProto.DeviceInfo.getDefaultInstance();
        private int mRulesVersion;
        private int mRemindersVersion;
        private int mFavoritesVersion;
        private int mChannelsVersion;
        private int mRecordingSettingsVersion;
        private int mDeviceSettingsVersion;
        private int mDeviceInfoVersion;
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] answer;
        String serial = null;
        Map<String, String> changed = Collections.emptyMap();
        try {
            byte[] body = read(exchange.getRequestBody());
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            if (authorization == null || !authorization.startsWith("Bearer ") || authorization.length() == 7) {
                throw new Failure(401, "No access token");
            }
            String path = exchange.getRequestURI().getPath();
            String[] segments = path.substring(1).split("/");
            synchronized (this) {
                if (mFailuresLeft > 0) {
                    mFailuresLeft--;
                    throw new Failure(mFailureStatus, "Failure asked for through failNext");
                }
                serial = segments[0];
                Map<String, String> before = versions(mDevices.getOrDefault(serial, new Device()));
                answer = answer(exchange.getRequestMethod(), segments, exchange.getRequestURI().getRawQuery(), body);
                changed = versions(mDevices.getOrDefault(serial, new Device()));
                changed.entrySet().removeAll(before.entrySet());
            }
        } catch (Failure e) {
            status = e.mStatus;
            answer = error(e.mStatus, e.getMessage());
        } catch (InvalidProtocolBufferException | JSONException | IllegalArgumentException e) {
            status = 400;
            answer = error(400, "Malformed request: " + e.getMessage());
        }
        exchange.getResponseHeaders().set("Content-Type", "application/x-protobuf");
        exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
        if (!changed.isEmpty()) {
            String device = serial;
            Map<String, String> versions = changed;
            mVersionWriter.execute(() -> writeVersions(device, versions));
        }
    }

    /** The device's versions under their keys in the UserDataVersions dataset. */
    private static Map<String, String> versions(Device d) {
        Map<String, String> versions = new LinkedHashMap<>();
        versions.put("RecordingRules", String.valueOf(d.mRulesVersion));
        versions.put("Reminder", String.valueOf(d.mRemindersVersion));
        versions.put("Favorites", String.valueOf(d.mFavoritesVersion));
        versions.put("ChannelList", String.valueOf(d.mChannelsVersion));
        versions.put("RecordingSettings", String.valueOf(d.mRecordingSettingsVersion));
        versions.put("DeviceSettings", String.valueOf(d.mDeviceSettingsVersion));
        versions.put("DeviceInfo", String.valueOf(d.mDeviceInfoVersion));
        return versions;
    }

    /** Puts the versions into the device's UserDataVersions dataset and flushes it to the clients. */
    private static void writeVersions(String serial, Map<String, String> versions) {
        // The production stage, which the server stands for, names the dataset's domain.
        SyncableStringMap dataset = SyncableDataStore.getInstance(null, null, SDKConstants.WHISPERSYNC_NAMESPACE)
                .openOrCreateStringMap(SDKUtils.createDataSetName(SDKConstants.RESOURCE_USER_DATA_VERSIONS, serial,
                        EndPointStage.APP_PROD));
        for (Map.Entry<String, String> version : versions.entrySet()) {
            dataset.put(version.getKey(), version.getValue());
        }
        try {
            dataset.flush();
        } catch (SyncableDeletedException e) {
            // The local storage was cleared meanwhile: there is no client left to tell.
        }
    }

    private static byte[] error(int status, String message) {
        return ServiceErrorResponseProto.ServiceErrorResponse.newBuilder()
                .setErrorCode(status)
                .setCanRetry(status == 429 || status >= 500)
                .setMessage(message)
                .build().toByteArray();
    }

    private byte[] answer(String method, String[] p, String query, byte[] body)
            throws Failure, IOException, JSONException {
        if (p.length == 2 && "dvrdevice".equals(p[0]) && "deregister".equals(p[1]) && "POST".equals(method)) {
            DVRProto.DVRDevice device = DVRProto.DVRDevice.parseFrom(body);
            DVRProto.DVRDevice known = find(mDvrDevices, device.getDsn(), "DVR device");
            mDvrDevices.put(known.getDsn(), known.toBuilder().setState(DVRProto.DVRDeviceState.DEREGISTERED)
                    .setLastUpdatedTime(Instant.now().toString()).build());
            return new byte[0];
        }
        if (p.length == 2 && "dvrdevice".equals(p[0]) && "*".equals(p[1]) && "GET".equals(method)) {
            return DVRProto.DVRDeviceList.newBuilder().addAllDvrDevice(mDvrDevices.values()).build().toByteArray();
        }
        if (p.length == 1 && "customerPreferences".equals(p[0]) && "GET".equals(method)) {
            return mPreference.toByteArray();
        }
        if (p.length == 1 && "signalPredictions".equals(p[0]) && "GET".equals(method)) {
            return predictSignals(query).toByteArray();
        }
        if (p.length == 3 && "epg".equals(p[0]) && "POST".equals(method)) {
            if ("schedules".equals(p[2])) {
                return schedules(AiringSchedulesProto.GetScheduleRequest.parseFrom(body)).toByteArray();
            }
            if ("programinfo".equals(p[2])) {
                return programInfo(AiringSchedulesProto.GetProgramInfoRequest.parseFrom(body)).toByteArray();
            }
        }
        if (p.length < 2 || p.length > 3) {
            throw new Failure(404, "No resource " + String.join("/", p));
        }
        String serial = p[0];
        Device d = mDevices.computeIfAbsent(serial, k -> new Device());
        String id = p.length == 3 ? URLDecoder.decode(p[2], StandardCharsets.UTF_8.name()) : null;
        switch (method + " " + p[1] + (id == null ? "" : "/{id}")) {
            case "GET rules":
                return DVRProto.RecordingRuleList.newBuilder().setVersion(String.valueOf(d.mRulesVersion))
                        .addAllRecordingRule(d.mRules.values()).build().toByteArray();
            case "POST rules":
                addRule(d, DVRProto.RecordingRule.parseFrom(body));
                return new byte[0];
            case "PUT rules":
                reorderRules(d, DVRProto.RecordingRuleIdList.parseFrom(body));
                return new byte[0];
            case "GET rules/{id}":
                return find(d.mRules, id, "rule").toByteArray();
            case "PUT rules/{id}":
                updateRule(d, DVRProto.RecordingRule.parseFrom(body).toBuilder().setId(id).build());
                return new byte[0];
            case "DELETE rules/{id}":
                find(d.mRules, id, "rule");
                d.mRules.remove(id);
                d.mRulesVersion++;
                return DeleteRuleResponseProto.DeleteRuleResponse.getDefaultInstance().toByteArray();
            case "POST ruleandresolution":
                return ConflictProto.RuleAndConflict.newBuilder()
                        .setRule(addRule(d, ConflictProto.RuleAndResolution.parseFrom(body).getRule()))
                        .build().toByteArray();
            case "POST ruleandresolutionoption":
                return ConflictProto.RuleAndResolutionOptions.newBuilder()
                        .setRule(addRule(d, ConflictProto.RuleAndResolutionOptions.parseFrom(body).getRule()))
                        .build().toByteArray();
            case "PUT ruleandresolutionoption":
                return ConflictProto.RuleAndResolutionOptions.newBuilder()
                        .setRule(updateRule(d, ConflictProto.RuleAndResolutionOptions.parseFrom(body).getRule()))
                        .build().toByteArray();
            case "GET reminders":
                return delimited(d.mReminders.values());
            case "POST reminders": {
                ReminderProto.Reminder reminder = ReminderProto.Reminder.parseFrom(body);
                if (reminder.getId().isEmpty()) {
                    reminder = reminder.toBuilder().setId(UUID.randomUUID().toString()).build();
                }
                add(d.mReminders, reminder.getId(), reminder, "reminder");
                d.mRemindersVersion++;
                return new byte[0];
            }
            case "GET reminders/{id}":
                return find(d.mReminders, id, "reminder").toByteArray();
            case "PUT reminders/{id}":
                find(d.mReminders, id, "reminder");
                d.mReminders.put(id, ReminderProto.Reminder.parseFrom(body).toBuilder().setId(id).build());
                d.mRemindersVersion++;
                return new byte[0];
            case "DELETE reminders/{id}":
                find(d.mReminders, id, "reminder");
                d.mReminders.remove(id);
                d.mRemindersVersion++;
                return new byte[0];
            case "GET favorites":
                return delimited(d.mFavorites.values());
            case "POST favorites": {
                FavoritesProto.Favorite favorite = FavoritesProto.Favorite.parseFrom(body);
                if (favorite.getId().isEmpty()) {
                    favorite = favorite.toBuilder().setId(UUID.randomUUID().toString()).build();
                }
                add(d.mFavorites, favorite.getId(), favorite, "favorite");
                d.mFavoritesVersion++;
                return new byte[0];
            }
            case "PATCH favorites":
                patchFavorites(d, new JSONObject(new String(body, StandardCharsets.UTF_8)));
                d.mFavoritesVersion++;
                return new byte[0];
            case "GET favorites/{id}":
                return find(d.mFavorites, id, "favorite").toByteArray();
            case "PUT favorites/{id}":
                find(d.mFavorites, id, "favorite");
                d.mFavorites.put(id, FavoritesProto.Favorite.parseFrom(body).toBuilder().setId(id).build());
                d.mFavoritesVersion++;
                return new byte[0];
            case "DELETE favorites/{id}":
                find(d.mFavorites, id, "favorite");
                d.mFavorites.remove(id);
                d.mFavoritesVersion++;
                return new byte[0];
            case "GET channels":
                return d.mChannels.toByteArray();
            case "POST channels":
            case "PUT channels":
                d.mChannels = EPGMetadataProto.ChannelList.parseFrom(body).toBuilder()
                        .setVersion(String.valueOf(++d.mChannelsVersion)).build();
                return "POST".equals(method) ? d.mChannels.toByteArray() : new byte[0];
            case "GET recordingsettings":
                return d.mRecordingSettings.toByteArray();
            case "PUT recordingsettings":
                d.mRecordingSettings = DVRProto.RecordingSettings.parseFrom(body).toBuilder()
                        .setVersion(String.valueOf(++d.mRecordingSettingsVersion)).build();
                return new byte[0];
            case "PATCH recordingsettings": {
                // The merged values go into a new message, as a map field can't be cleared (see
                // patchFavorites).
                Map<String, String> values = mergeValues(d.mRecordingSettings.getValuesMap(), body);
                d.mRecordingSettings = DVRProto.RecordingSettings.newBuilder().putAllValues(values)
                        .setVersion(String.valueOf(++d.mRecordingSettingsVersion)).build();
                return new byte[0];
            }
            case "GET devicesettings":
                return d.mDeviceSettings.toByteArray();
            case "PUT devicesettings":
                d.mDeviceSettings = DeviceProto.DeviceSettings.parseFrom(body).toBuilder()
                        .setVersion(String.valueOf(++d.mDeviceSettingsVersion)).build();
                return new byte[0];
            case "PATCH devicesettings": {
                Map<String, String> values = mergeValues(d.mDeviceSettings.getValuesMap(), body);
                d.mDeviceSettings = DeviceProto.DeviceSettings.newBuilder().putAllValues(values)
                        .setVersion(String.valueOf(++d.mDeviceSettingsVersion)).build();
                return new byte[0];
            }
            case "GET devicestatus":
                return d.mDeviceInfo.toByteArray();
            case "PUT devicestatus":
                d.mDeviceInfo = DeviceProto.DeviceInfo.parseFrom(body).toBuilder()
                        .setVersion(++d.mDeviceInfoVersion).build();
                return new byte[0];
            case "POST registration":
                mDvrDevices.put(serial, DVRProto.DVRDevice.newBuilder().setDsn(serial)
                        .setState(DVRProto.DVRDeviceState.REGISTERED)
                        .setLastUpdatedTime(Instant.now().toString()).build());
                return new byte[0];
            case "DELETE registration":
                find(mDvrDevices, serial, "registration");
                mDvrDevices.remove(serial);
                return new byte[0];
            case "GET userdataversions":
                return DeviceProto.UserDataVersions.newBuilder()
                        .setRecordingRulesVersion(String.valueOf(d.mRulesVersion))
                        .setRemindersVersion(d.mRemindersVersion)
                        .setFavoritesVersion(d.mFavoritesVersion)
                        .setChannelListVersion(String.valueOf(d.mChannelsVersion))
                        .setRecordingSettingsVersion(String.valueOf(d.mRecordingSettingsVersion))
                        .setDeviceSettingsVersion(String.valueOf(d.mDeviceSettingsVersion))
                        .setDeviceInfoVersion(d.mDeviceInfoVersion)
                        .build().toByteArray();
            default:
                throw new Failure(404, "No " + method + " on " + String.join("/", p));
        }
    }

    /** Stores a new rule; one without an id gets one. */
    private static DVRProto.RecordingRule addRule(Device d, DVRProto.RecordingRule rule) throws Failure {
        if (rule.getId().isEmpty()) {
            rule = rule.toBuilder().setId(UUID.randomUUID().toString()).build();
        }
        add(d.mRules, rule.getId(), rule, "rule");
        d.mRulesVersion++;
        return rule;
    }

    /** Replaces the stored rule of the same id. */
    private static DVRProto.RecordingRule updateRule(Device d, DVRProto.RecordingRule rule) throws Failure {
        find(d.mRules, rule.getId(), "rule");
        d.mRules.put(rule.getId(), rule);
        d.mRulesVersion++;
        return rule;
    }

    /** Puts the rules in the order of the list, which must name each stored rule once. */
    private static void reorderRules(Device d, DVRProto.RecordingRuleIdList order) throws Failure {
        if (order.getIdCount() != d.mRules.size() || !new HashSet<>(order.getIdList()).equals(d.mRules.keySet())) {
            throw new Failure(400, "The order must name each rule once");
        }
        Map<String, DVRProto.RecordingRule> rules = new LinkedHashMap<>();
        for (String id : order.getIdList()) {
            rules.put(id, d.mRules.get(id));
        }
        d.mRules = rules;
        d.mRulesVersion++;
    }

    /** For each asked channel, the airing lists of the asked dates whose version the client lacks. */
    private AiringSchedulesProto.AiringSchedule schedules(AiringSchedulesProto.GetScheduleRequest request) {
        AiringSchedulesProto.AiringSchedule.Builder schedule = AiringSchedulesProto.AiringSchedule.newBuilder();
        for (AiringSchedulesProto.ChannelVersionInfo channel : request.getChannelVersionInfoList()) {
            Map<Long, AiringSchedulesProto.AiringList> dates = mAirings.get(channel.getChannelId());
            if (dates == null) {
                continue;
            }
            AiringSchedulesProto.ChannelSchedule.Builder channelSchedule =
                    AiringSchedulesProto.ChannelSchedule.newBuilder().setChannelId(channel.getChannelId());
            for (AiringSchedulesProto.VersionInfo known : channel.getVersionInfoList()) {
                AiringSchedulesProto.AiringList airings = dates.get(known.getDate());
                if (airings != null && airings.getVersionInfo().getVersion() != known.getVersion()) {
                    channelSchedule.addAiringList(airings);
                }
            }
            if (channelSchedule.getAiringListCount() > 0) {
                schedule.addNewChannelSchedule(channelSchedule);
            }
        }
        return schedule.build();
    }

    /** The asked programs that air in the guide, described by their airing. */
    private AiringSchedulesProto.ProgramInfoList programInfo(AiringSchedulesProto.GetProgramInfoRequest request) {
        Map<String, AiringSchedulesProto.ProgramInfo> programs = new LinkedHashMap<>();
        for (String programId : request.getProgramIdList()) {
            for (Map<Long, AiringSchedulesProto.AiringList> dates : mAirings.values()) {
                for (AiringSchedulesProto.AiringList airings : dates.values()) {
                    for (AiringSchedulesProto.AiringInfo airing : airings.getAiringInfoList()) {
                        if (programId.equals(airing.getProgramId())) {
                            programs.put(programId, AiringSchedulesProto.ProgramInfo.newBuilder()
                                    .setProgramId(programId)
                                    .setTitle(airing.getProgramTitle())
                                    .setProgramSubtitle(airing.getProgramSubtitle()).build());
                        }
                    }
                }
            }
        }
        return AiringSchedulesProto.ProgramInfoList.newBuilder().addAllProgramInfo(programs.values()).build();
    }

    /** The transmitters in range of the query's latitude and longitude, nearest first. */
    private SignalPredictionProto.ForecastedChannelList predictSignals(String query)
            throws Failure, IOException {
        Map<String, String> parameters = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    parameters.put(pair.substring(0, equals),
                            URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8.name()));
                }
            }
        }
        if (!parameters.containsKey("latitude") || !parameters.containsKey("longitude")) {
            throw new Failure(400, "latitude and longitude are needed");
        }
        double latitude = Math.toRadians(Double.parseDouble(parameters.get("latitude")));
        double longitude = Math.toRadians(Double.parseDouble(parameters.get("longitude")));
        List<SetupAssistantMetadataProto.ChannelInfo> inRange = new ArrayList<>();
        for (SetupAssistantMetadataProto.ChannelInfo channel : mTransmitters) {
            double toLatitude = Math.toRadians(channel.getSignal().getGeoLocation().getLatitude());
            double dLongitude = Math.toRadians(channel.getSignal().getGeoLocation().getLongitude()) - longitude;
            double a = Math.pow(Math.sin((toLatitude - latitude) / 2), 2)
                    + Math.cos(latitude) * Math.cos(toLatitude) * Math.pow(Math.sin(dLongitude / 2), 2);
            double miles = 2 * EARTH_RADIUS_MILES * Math.asin(Math.sqrt(a));
            double bearing = Math.toDegrees(Math.atan2(Math.sin(dLongitude) * Math.cos(toLatitude),
                    Math.cos(latitude) * Math.sin(toLatitude)
                            - Math.sin(latitude) * Math.cos(toLatitude) * Math.cos(dLongitude)));
            if (miles <= PREDICTION_RANGE_MILES) {
                inRange.add(channel.toBuilder().setSignal(channel.getSignal().toBuilder()
                        .setDistanceInMiles(miles).setBearing((bearing + 360) % 360)).build());
            }
        }
        inRange.sort(Comparator.comparingDouble(c -> c.getSignal().getDistanceInMiles()));
        return SignalPredictionProto.ForecastedChannelList.newBuilder().addAllChannelInfo(inRange).build();
    }

    /** Applies a merge patch {"values": {key: value or null}} to a copy of the values. */
    private static Map<String, String> mergeValues(Map<String, String> values, byte[] body)
            throws Failure, JSONException {
        JSONObject patch = new JSONObject(new String(body, StandardCharsets.UTF_8));
        if (patch.length() != 1 || patch.optJSONObject("values") == null) {
            throw new Failure(400, "Only values can be patched");
        }
        Map<String, String> merged = new LinkedHashMap<>(values);
        mergeStrings(merged, patch.getJSONObject("values"));
        return merged;
    }

    /** Applies a merge patch {id: {"type": name, "extraParams": {...}} or null} to the favorites. */
    private static void patchFavorites(Device d, JSONObject patch) throws Failure, JSONException {
        // Applied to a copy, so a refused patch changes nothing.
        Map<String, FavoritesProto.Favorite> favorites = new LinkedHashMap<>(d.mFavorites);
        for (Iterator<String> ids = patch.keys(); ids.hasNext(); ) {
            String id = ids.next();
            if (patch.isNull(id)) {
                favorites.remove(id);
                continue;
            }
            JSONObject change = patch.getJSONObject(id);
            FavoritesProto.Favorite old = favorites.get(id);
            // Built anew rather than through toBuilder(): the clear() of protobuf-lite 3.0.1's
            // MapFieldLite calls itself, so a map field can't be cleared.
            FavoritesProto.Favorite.Builder favorite = FavoritesProto.Favorite.newBuilder().setId(id);
            if (old != null) {
                favorite.setType(old.getType());
            }
            Map<String, String> params = new LinkedHashMap<>(old == null
                    ? Collections.<String, String>emptyMap() : old.getExtraParamsMap());
            for (Iterator<String> fields = change.keys(); fields.hasNext(); ) {
                String field = fields.next();
                if ("type".equals(field)) {
                    favorite.setType(FavoritesProto.FavoriteType.valueOf(change.getString(field)));
                } else if ("extraParams".equals(field)) {
                    mergeStrings(params, change.getJSONObject(field));
                } else {
                    throw new Failure(400, "A favorite has no field " + field);
                }
            }
            favorites.put(id, favorite.putAllExtraParams(params).build());
        }
        d.mFavorites = favorites;
    }

    private static void mergeStrings(Map<String, String> values, JSONObject changes) throws JSONException {
        for (Iterator<String> keys = changes.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (changes.isNull(key)) {
                values.remove(key);
            } else {
                values.put(key, changes.getString(key));
            }
        }
    }

    private static <M> M find(Map<String, M> items, String id, String what) throws Failure {
        M item = items.get(id);
        if (item == null) {
            throw new Failure(404, "No " + what + " " + id);
        }
        return item;
    }

    private static <M> void add(Map<String, M> items, String id, M item, String what) throws Failure {
        if (items.containsKey(id)) {
            throw new Failure(409, "There is a " + what + " " + id + " already");
        }
        items.put(id, item);
    }

    /** The messages one after another, each preceded by its length. */
    private static byte[] delimited(Collection<? extends MessageLite> messages) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (MessageLite message : messages) {
            message.writeDelimitedTo(out);
        }
        return out.toByteArray();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
