package com.amazon.fcl.impl.rpc;

import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.annotation.WorkerThread;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;

import java.util.concurrent.Future;

/**
 * A Runnable, so a command can be handed straight to a queue's executor. run and onCommandExecute
 * happen on a worker thread, never on the caller's thread.
 */
public interface Command extends Runnable {

    /**
     * Each id must be unique. Cancel and replace match pending commands only by this number within
     * one queue, so two kinds sharing a value would cancel or replace each other. The next new id
     * would take 66.
     */
    int SCAN_COMMAND = 0;
    int GET_EXTENDED_DEVICE_INFO_COMMAND = 1;
    int CHANNEL_LIST_COMMAND = 2;
    int RECORDINGS_LIST_COMMAND = 3;
    int SCHEDULED_RECORDINGS_LIST_COMMAND = 4;
    int DEVICE_CONTENT_VERSIONS_COMMAND = 5;
    int GET_SETTING_COMMAND = 6;
    int GET_SETTINGS_COMMAND = 7;
    int PUT_SETTING_COMMAND = 8;
    int PUT_SETTINGS_COMMAND = 9;
    int CANCEL_SCAN_COMMAND = 10;
    int SCHEDULE_PROGRAM_COMMAND = 11;
    int REMOVE_SCHEDULE_PROGRAM_COMMAND = 12;
    int STOP_RECORDING_COMMAND = 13;
    int DELETE_RECORDING_COMMAND = 14;
    int REALLY_DELETE_RECORDING_COMMAND = 15;
    int RESTORE_RECORDING_COMMAND = 16;
    int KEEP_RECORD_FOREVER_COMMAND = 17;
    int CLEAR_KEEP_RECORD_FOREVER_COMMAND = 18;
    int KEEP_RECORD_UNTIL_COMMAND = 19;
    int CLEAR_KEEP_RECORD_UNTIL_COMMAND = 20;
    int PREPARE_MOBILE_COPY_COMMAND = 21;
    int GET_PROGRAM_INFO_COMMAND = 22;
    int CHANNEL_AIRING_SCHEDULE_COMMAND = 23;
    int RULES_LIST_COMMAND = 24;
    int REMINDERS_LIST_COMMAND = 25;
    int FAVORITES_LIST_COMMAND = 26;
    int ADD_FAVORITE_COMMAND = 27;
    int SIGNAL_PREDICTION_COMMAND = 28;
    int CLOUD_CONTENT_VERSION_COMMAND = 29;
    int ADD_REMINDER_COMMAND = 30;
    int GET_AVAILABLE_DISK_INFO_COMMAND = 31;
    int TRIGGER_DEVICE_RESET_COMMAND = 32;
    int TRIGGER_DEVICE_LOG_UPLOAD_COMMAND = 33;
    int RECORD_NOW_COMMAND = 34;
    int ADD_RULE_COMMAND = 35;
    int REMOVE_ALL_SCHEDULE_PROGRAM_COMMAND = 36;
    int GET_SCHEDULE_RECORDING_COMMAND = 37;
    int GET_MOBILE_COPY_COMMAND = 38;
    int GET_RECORDED_PROGRAM_COMMAND = 39;
    int GET_DVR_ITEMS_COMMAND = 40;
    int GET_ACTIVE_NOTIFICATIONS = 41;
    int GET_NETWORK_INFORMATION_COMMAND = 42;
    int CACHE_TSB_COMMAND = 43;
    int GET_ONGOING_STREAMING_COMMAND = 44;
    int GET_ONGOING_RECORDING_COMMAND = 45;
    int GET_ACTIVE_NOTIFICATIONS_COMMAND = 46;
    int REMOVE_RULE_COMMAND = 47;
    int UPDATE_RULE_COMMAND = 48;
    int REORDER_RECORDING_RULE_COMMAND = 49;
    int SET_DEFAULT_RECORDING_SETTINGS = 50;
    int GET_DEFAULT_RECORDING_SETTINGS = 51;
    int RESOLVE_PLAYBACK_CONFLICT_COMMAND = 52;
    int REALLY_DELETE_ALL_RECORDINGS_COMMAND = 53;
    int GET_CURRENT_SYSTEM_UPDATES_INFO_COMMAND = 54;
    int UPDATE_RECORDED_PROGRAM_COMMAND = 55;
    int EXCHANGE_CERTIFICATE_COMMAND = 56;
    int UPDATE_EXTENDED_DEVICE_INFO_COMMAND = 57;
    int REGISTER_RECORDED_PROGRAM_UPDATES_COMMAND = 58;
    int REGISTER_SCHEDULED_PROGRAM_UPDATES_COMMAND = 59;
    int GET_DEVICE_INFORMATION_COMMAND = 60;
    int DELETE_RECORDINGS_COMMAND = 61;
    int REALLY_DELETE_RECORDINGS_COMMAND = 62;

    int SEND_SIGNALING_DATA_COMMAND = 63;

    int FORMAT_DISC_COMMAND = 64;
    int GET_SIGNAL_STRENGTH_COMMAND = 65;


    /**
     * The unique identifier of the command
     *
     * @return The commandId.
     */
    @CommandId
    int getCommandId();

    /**
     * Marks an int as one of the command ids declared above.
     */
    @interface CommandId {
    }

    /**
     * The type of command
     *
     * @return command type
     */
    @NonNull
    CommandType getCommandType();

    /**
     * Returns the correlationId
     *
     * @return The correlationId
     */
    @NonNull
    String getCorrelationId();

    /**
     * @return the Future for this Command
     */
    @Nullable
    Future<?> getFuture();

    /**
     * The callback of when this command is cancelled
     * This notification is just a courtesy. Do not use it for any complicated logic
     * The command may or may not run after notification due to timing issue
     */
    void onCommandCancelled();

    /**
     * @param frankDevice The Frank Device that this Frank command is executed
     * @param apiRoutingTable The {@link ApiRoutingTable} that this Frank uses in the current version and capability
     */
    @WorkerThread
    void onCommandExecute(@NonNull FrankDevice frankDevice, @NonNull ApiRoutingTable apiRoutingTable);

    /**
     * This is called after the command is removed from the queue
     */
    void onCommandReplaced(@NonNull Command replaceWithCommand);

    /**
     * This is called when the command is rejected for execution.
     */
    void onCommandSubmitFailed();

    /**
     * @param future The future to set to the Command
     */
    void setFuture(@Nullable Future<?> future);

    /**
     * Selects the queue a command goes to. The ordinal indexes CommandQueueManagerImpl's array, so
     * the factory must fill a slot for every constant. Adding a constant without a queue leaves a
     * null slot, and clearing or closing all queues would then throw NullPointerException.
     */
    enum CommandType {
        INDEPENDENT,
        SETTINGS,
        DVR;

        /**
         * values() returns a fresh array on each call, so it is read once here and getLength
         * reuses it.
         */
        private static final CommandType[] COMMAND_SEQUENCING_TYPE_ARRAY = values();

        public static int getLength() {
            return COMMAND_SEQUENCING_TYPE_ARRAY.length;
        }
    }
}
