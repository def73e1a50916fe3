package com.amazon.cloudservice;
import com.a.d.o;
import com.a.d.q;
import com.a.d.z;

/**
 * Groups RecordedProgram, its Builder and the enums used by its fields. The class is final and
 * holds nothing but these nested types.
 */
public final class DVRProto {

    /**
     * Read-only view implemented by both RecordedProgram and RecordedProgram.Builder, so code that
     * only reads fields can accept either one. Each enum field has an int getter and an enum
     * getter. The int form is typed int, so it can hold numbers that the enum's forNumber maps to
     * null.
     */
    public interface RecordedProgramOrBuilder
            extends z {

        String getId();

        com.a.d.f
                getIdBytes();

        boolean hasMetadata();

        RecordingMetadata getMetadata();

        String getVersion();

        com.a.d.f
                getVersionBytes();

        long getStartTime();

        long getEndTime();

        long getFileSizeInBytes();

        boolean hasEpgMetadata();

        EPGMetadataProto.EPGMetadata getEpgMetadata();

        int getRecordingstatusValue();

        RecordingStatus getRecordingstatus();

        boolean getIsMarkedForDelete();

        int getTranscodeStatusValue();

        TranscodeStatus getTranscodeStatus();

        String getExternalFileSystemUUID();

        com.a.d.f
                getExternalFileSystemUUIDBytes();

        boolean getIsWeakSignalHappenedDuringRecording();

        boolean getIsWatched();
    }

    /**
     * Message type for one recorded program. In the code here its fields are changed only through
     * Builder, which starts from DEFAULT_INSTANCE.
     */
    public static final class RecordedProgram extends
            o<
                    RecordedProgram,
                    RecordedProgram.Builder> implements
            RecordedProgramOrBuilder {
        /**
         * Created once when the class loads and passed to every new Builder as its starting point.
         * A change made to this object directly would show up in every Builder created after it.
         */
        private static final RecordedProgram DEFAULT_INSTANCE = new RecordedProgram();

        /**
         * Mutable companion of RecordedProgram. Getters read straight from instance, so they
         * reflect every setter applied so far. Every mutator follows one pattern: call
         * copyOnWrite(), cast instance to RecordedProgram and change it, then return this so calls
         * can be chained.
         */
        public static final class Builder extends
                o.a_2<
                        RecordedProgram, Builder> implements
                RecordedProgramOrBuilder {
            /**
             * Private, so only code nested in DVRProto can create a Builder. Each one starts from
             * the shared DEFAULT_INSTANCE.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public final String getId() {
                // Getters call instance without a cast; only the mutators need instance as a
                // RecordedProgram.
                return instance.getId();
            }

            @Override
            public final com.a.d.f
            getIdBytes() {
                return instance.getIdBytes();
            }

            public final Builder setId(String value) {
                // copyOnWrite() runs before the mutation in every mutator of this Builder. A new
                // setter or clear method should keep that order rather than touching instance
                // first.
                copyOnWrite();
                ((RecordedProgram) instance).setId(value);
                return this;
            }

            /**
             * Takes the id as a com.a.d.f value instead of a String and goes through the same
             * copyOnWrite() step as setId.
             */
            public final Builder setIdBytes(
                    com.a.d.f value) {
                copyOnWrite();
                ((RecordedProgram) instance).setIdBytes(value);
                return this;
            }

            @Override
            public final boolean hasMetadata() {
                return instance.hasMetadata();
            }

            @Override
            public final RecordingMetadata getMetadata() {
                return instance.getMetadata();
            }

            public final Builder setMetadata(RecordingMetadata value) {
                copyOnWrite();
                ((RecordedProgram) instance).setMetadata(value);
                return this;
            }

            /**
             * Overload that passes the RecordingMetadata.Builder itself to RecordedProgram, not a
             * message built from it.
             */
            public final Builder setMetadata(
                    RecordingMetadata.Builder builderForValue) {
                copyOnWrite();
                ((RecordedProgram) instance).setMetadata(builderForValue);
                return this;
            }

            public final Builder mergeMetadata(RecordingMetadata value) {
                copyOnWrite();
                ((RecordedProgram) instance).mergeMetadata(value);
                return this;
            }

            public final Builder clearMetadata() {
                copyOnWrite();
                ((RecordedProgram) instance).clearMetadata();
                return this;
            }

            @Override
            public final String getVersion() {
                return instance.getVersion();
            }

            @Override
            public final com.a.d.f
            getVersionBytes() {
                return instance.getVersionBytes();
            }

            public final Builder setVersion(
                    String value) {
                copyOnWrite();
                ((RecordedProgram) instance).setVersion(value);
                return this;
            }

            public final Builder setVersionBytes(
                    com.a.d.f value) {
                copyOnWrite();
                ((RecordedProgram) instance).setVersionBytes(value);
                return this;
            }

            public final Builder clearVersion() {
                copyOnWrite();
                ((RecordedProgram) instance).clearVersion();
                return this;
            }

            @Override
            public final long getStartTime() {
                return instance.getStartTime();
            }

            public final Builder setStartTime(long value) {
                copyOnWrite();
                ((RecordedProgram) instance).setStartTime(value);
                return this;
            }

            public final Builder clearStartTime() {
                copyOnWrite();
                ((RecordedProgram) instance).clearStartTime();
                return this;
            }

            @Override
            public final long getEndTime() {
                return instance.getEndTime();
            }

            public final Builder setEndTime(long value) {
                copyOnWrite();
                ((RecordedProgram) instance).setEndTime(value);
                return this;
            }

            public final Builder clearEndTime() {
                copyOnWrite();
                ((RecordedProgram) instance).clearEndTime();
                return this;
            }

            @Override
            public final long getFileSizeInBytes() {
                return instance.getFileSizeInBytes();
            }

            public final Builder setFileSizeInBytes(long value) {
                copyOnWrite();
                ((RecordedProgram) instance).setFileSizeInBytes(value);
                return this;
            }

            public final Builder clearFileSizeInBytes() {
                copyOnWrite();
                ((RecordedProgram) instance).clearFileSizeInBytes();
                return this;
            }

            @Override
            public final boolean hasEpgMetadata() {
                return instance.hasEpgMetadata();
            }

            @Override
            public final EPGMetadataProto.EPGMetadata getEpgMetadata() {
                return instance.getEpgMetadata();
            }

            public final Builder setEpgMetadata(EPGMetadataProto.EPGMetadata value) {
                copyOnWrite();
                ((RecordedProgram) instance).setEpgMetadata(value);
                return this;
            }

            public final Builder setEpgMetadata(
                    EPGMetadataProto.EPGMetadata.Builder builderForValue) {
                copyOnWrite();
                ((RecordedProgram) instance).setEpgMetadata(builderForValue);
                return this;
            }

            public final Builder mergeEpgMetadata(EPGMetadataProto.EPGMetadata value) {
                copyOnWrite();
                ((RecordedProgram) instance).mergeEpgMetadata(value);
                return this;
            }

            public final Builder clearEpgMetadata() {
                copyOnWrite();
                ((RecordedProgram) instance).clearEpgMetadata();
                return this;
            }

            @Override
            public final int getRecordingstatusValue() {
                return instance.getRecordingstatusValue();
            }

            /**
             * Takes any int, including numbers that RecordingStatus.forNumber maps to null.
             * setRecordingstatus only accepts a constant of the enum.
             */
            public final Builder setRecordingstatusValue(int value) {
                copyOnWrite();
                ((RecordedProgram) instance).setRecordingstatusValue(value);
                return this;
            }

            @Override
            public final RecordingStatus getRecordingstatus() {
                return instance.getRecordingstatus();
            }

            public final Builder setRecordingstatus(RecordingStatus value) {
                copyOnWrite();
                ((RecordedProgram) instance).setRecordingstatus(value);
                return this;
            }

            public final Builder clearRecordingstatus() {
                copyOnWrite();
                ((RecordedProgram) instance).clearRecordingstatus();
                return this;
            }

            @Override
            public final boolean getIsMarkedForDelete() {
                return instance.getIsMarkedForDelete();
            }

            public final Builder setIsMarkedForDelete(boolean value) {
                copyOnWrite();
                ((RecordedProgram) instance).setIsMarkedForDelete(value);
                return this;
            }

            public final Builder clearIsMarkedForDelete() {
                copyOnWrite();
                ((RecordedProgram) instance).clearIsMarkedForDelete();
                return this;
            }

            @Override
            public final int getTranscodeStatusValue() {
                return instance.getTranscodeStatusValue();
            }

            /**
             * Takes any int, including numbers that TranscodeStatus.forNumber maps to null.
             * setTranscodeStatus only accepts a constant of the enum.
             */
            public final Builder setTranscodeStatusValue(int value) {
                copyOnWrite();
                ((RecordedProgram) instance).setTranscodeStatusValue(value);
                return this;
            }

            @Override
            public final TranscodeStatus getTranscodeStatus() {
                return instance.getTranscodeStatus();
            }

            public final Builder setTranscodeStatus(TranscodeStatus value) {
                copyOnWrite();
                ((RecordedProgram) instance).setTranscodeStatus(value);
                return this;
            }

            public final Builder clearTranscodeStatus() {
                copyOnWrite();
                ((RecordedProgram) instance).clearTranscodeStatus();
                return this;
            }

            @Override
            public final String getExternalFileSystemUUID() {
                return instance.getExternalFileSystemUUID();
            }

            @Override
            public final com.a.d.f
            getExternalFileSystemUUIDBytes() {
                return instance.getExternalFileSystemUUIDBytes();
            }

            public final Builder setExternalFileSystemUUID(
                    String value) {
                copyOnWrite();
                ((RecordedProgram) instance).setExternalFileSystemUUID(value);
                return this;
            }

            public final Builder setExternalFileSystemUUIDBytes(
                    com.a.d.f value) {
                copyOnWrite();
                ((RecordedProgram) instance).setExternalFileSystemUUIDBytes(value);
                return this;
            }

            public final Builder clearExternalFileSystemUUID() {
                copyOnWrite();
                ((RecordedProgram) instance).clearExternalFileSystemUUID();
                return this;
            }

            @Override
            public final boolean getIsWeakSignalHappenedDuringRecording() {
                return instance.getIsWeakSignalHappenedDuringRecording();
            }

            public final Builder setIsWeakSignalHappenedDuringRecording(boolean value) {
                copyOnWrite();
                ((RecordedProgram) instance).setIsWeakSignalHappenedDuringRecording(value);
                return this;
            }

            public final Builder clearIsWeakSignalHappenedDuringRecording() {
                copyOnWrite();
                ((RecordedProgram) instance).clearIsWeakSignalHappenedDuringRecording();
                return this;
            }

            @Override
            public final boolean getIsWatched() {
                return instance.getIsWatched();
            }

            public final Builder setIsWatched(boolean value) {
                copyOnWrite();
                ((RecordedProgram) instance).setIsWatched(value);
                return this;
            }

            public final Builder clearIsWatched() {
                copyOnWrite();
                ((RecordedProgram) instance).clearIsWatched();
                return this;
            }

        }

    }

    /**
     * Each constant carries the number shown in its comment. forNumber maps 0 to 8 back to
     * constants and returns null for any other number.
     */
    public enum RecordingInstructionDeletionReason
            implements q.c_2 {
        /**
         * <code>REASON_UNDEFINED = 0;</code>
         */
        REASON_UNDEFINED(0),
        /**
         * <code>SUCCESSFUL = 1;</code>
         */
        SUCCESSFUL(1),
        /**
         * <code>DEPRIORITIZED = 2;</code>
         */
        DEPRIORITIZED(2),
        /**
         * <code>PLAYBACK_CONFLICT = 3;</code>
         */
        PLAYBACK_CONFLICT(3),
        /**
         * <code>SCHEDULE_CONFLICT = 4;</code>
         */
        SCHEDULE_CONFLICT(4),
        /**
         * <code>CHANNEL_NOT_AVAILABLE = 5;</code>
         */
        CHANNEL_NOT_AVAILABLE(5),
        /**
         * <code>DEVICE_NOT_AVAILABLE = 6;</code>
         */
        DEVICE_NOT_AVAILABLE(6),
        /**
         * <code>DEVICE_DEREGISTERED = 7;</code>
         */
        DEVICE_DEREGISTERED(7),
        /**
         * <code>DELETED_BY_USER = 8;</code>
         */
        DELETED_BY_USER(8),
        /**
         * UNRECOGNIZED holds -1, but forNumber has no case for -1 here, so forNumber never returns
         * this constant. It has no _VALUE constant either.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>REASON_UNDEFINED = 0;</code>
         */
        public static final int REASON_UNDEFINED_VALUE = 0;
        /**
         * <code>SUCCESSFUL = 1;</code>
         */
        public static final int SUCCESSFUL_VALUE = 1;
        /**
         * <code>DEPRIORITIZED = 2;</code>
         */
        public static final int DEPRIORITIZED_VALUE = 2;
        /**
         * <code>PLAYBACK_CONFLICT = 3;</code>
         */
        public static final int PLAYBACK_CONFLICT_VALUE = 3;
        /**
         * <code>SCHEDULE_CONFLICT = 4;</code>
         */
        public static final int SCHEDULE_CONFLICT_VALUE = 4;
        /**
         * <code>CHANNEL_NOT_AVAILABLE = 5;</code>
         */
        public static final int CHANNEL_NOT_AVAILABLE_VALUE = 5;
        /**
         * <code>DEVICE_NOT_AVAILABLE = 6;</code>
         */
        public static final int DEVICE_NOT_AVAILABLE_VALUE = 6;
        /**
         * <code>DEVICE_DEREGISTERED = 7;</code>
         */
        public static final int DEVICE_DEREGISTERED_VALUE = 7;
        /**
         * <code>DELETED_BY_USER = 8;</code>
         */
        public static final int DELETED_BY_USER_VALUE = 8;


        /**
         * Returns the number given to the constructor. For UNRECOGNIZED that is -1, and it is
         * returned like any other value rather than rejected.
         */
        @Override
        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static RecordingInstructionDeletionReason valueOf(int value) {
            // Gives the same result as forNumber, including null for unknown numbers. It takes an
            // int, so it does not clash with the built-in valueOf(String).
            return forNumber(value);
        }

        /**
         * Returns null for every number without a case, never UNRECOGNIZED, so callers must check
         * for null. For example, forNumber(9) and forNumber(-1) both return null.
         */
        public static RecordingInstructionDeletionReason forNumber(int value) {
            switch (value) {
                case 0: return REASON_UNDEFINED;
                case 1: return SUCCESSFUL;
                case 2: return DEPRIORITIZED;
                case 3: return PLAYBACK_CONFLICT;
                case 4: return SCHEDULE_CONFLICT;
                case 5: return CHANNEL_NOT_AVAILABLE;
                case 6: return DEVICE_NOT_AVAILABLE;
                case 7: return DEVICE_DEREGISTERED;
                case 8: return DELETED_BY_USER;
                default: return null;
            }
        }

        /**
         * Returns the same shared map object on every call. Its lookup is forNumber, so it gives
         * the same null results.
         */
        public static q.d<RecordingInstructionDeletionReason>
        internalGetValueMap() {
            return internalValueMap;
        }
        /**
         * Built once per enum class. findValueByNumber only forwards to forNumber, so any change
         * to forNumber changes this map as well.
         */
        private static final q.d<
                RecordingInstructionDeletionReason> internalValueMap =
                new q.d<
                        RecordingInstructionDeletionReason>() {
                    @Override
                    public final RecordingInstructionDeletionReason findValueByNumber(
                            int number) {
                        return RecordingInstructionDeletionReason.forNumber(number);
                    }
                };

        /**
         * Set once in the constructor and returned unchanged by getNumber.
         */
        private final int value;

        private RecordingInstructionDeletionReason(int value) {
            this.value = value;
        }

    }

    /**
     * DEFAULT is the constant for 0. forNumber maps 0 to 3 back to constants and returns null for
     * anything else.
     */
    public enum LimitTypeEnum
            implements q.c_2 {
        /**
         * <code>DEFAULT = 0;</code>
         */
        DEFAULT(0),
        /**
         * <code>NO_LIMIT = 1;</code>
         */
        NO_LIMIT(1),
        /**
         * <code>DAYS = 2;</code>
         */
        DAYS(2),
        /**
         * <code>SHOWS = 3;</code>
         */
        SHOWS(3),
        /**
         * Holds -1, which has no case in forNumber, so forNumber(-1) returns null rather than this
         * constant.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>DEFAULT = 0;</code>
         */
        public static final int DEFAULT_VALUE = 0;
        /**
         * <code>NO_LIMIT = 1;</code>
         */
        public static final int NO_LIMIT_VALUE = 1;
        /**
         * <code>DAYS = 2;</code>
         */
        public static final int DAYS_VALUE = 2;
        /**
         * <code>SHOWS = 3;</code>
         */
        public static final int SHOWS_VALUE = 3;


        @Override
        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static LimitTypeEnum valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Returns null for numbers outside 0 to 3; callers must check before use.
         */
        public static LimitTypeEnum forNumber(int value) {
            switch (value) {
                case 0: return DEFAULT;
                case 1: return NO_LIMIT;
                case 2: return DAYS;
                case 3: return SHOWS;
                default: return null;
            }
        }

        public static q.d<LimitTypeEnum>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final q.d<
                LimitTypeEnum> internalValueMap =
                new q.d<
                        LimitTypeEnum>() {
                    @Override
                    public final LimitTypeEnum findValueByNumber(
                            int number) {
                        return LimitTypeEnum.forNumber(number);
                    }
                };

        private final int value;

        private LimitTypeEnum(int value) {
            this.value = value;
        }

    }

    /**
     * forNumber maps 0 to 2 back to constants and returns null for anything else. NO_POST_ACTION
     * is the constant for 0.
     */
    public enum PostActionEnum
            implements q.c_2 {
        /**
         * <code>NO_POST_ACTION = 0;</code>
         */
        NO_POST_ACTION(0),
        /**
         * <code>TRANSCODE_FOR_MOBILE = 1;</code>
         */
        TRANSCODE_FOR_MOBILE(1),
        /**
         * <code>SKIP_FOR_AUTO_DELETE = 2;</code>
         */
        SKIP_FOR_AUTO_DELETE(2),
        /**
         * Holds -1, which has no case in forNumber, so forNumber(-1) returns null rather than this
         * constant.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>NO_POST_ACTION = 0;</code>
         */
        public static final int NO_POST_ACTION_VALUE = 0;
        /**
         * <code>TRANSCODE_FOR_MOBILE = 1;</code>
         */
        public static final int TRANSCODE_FOR_MOBILE_VALUE = 1;
        /**
         * <code>SKIP_FOR_AUTO_DELETE = 2;</code>
         */
        public static final int SKIP_FOR_AUTO_DELETE_VALUE = 2;


        @Override
        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static PostActionEnum valueOf(int value) {
            return forNumber(value);
        }

        public static PostActionEnum forNumber(int value) {
            switch (value) {
                case 0: return NO_POST_ACTION;
                case 1: return TRANSCODE_FOR_MOBILE;
                case 2: return SKIP_FOR_AUTO_DELETE;
                default: return null;
            }
        }

        public static q.d<PostActionEnum>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final q.d<
                PostActionEnum> internalValueMap =
                new q.d<
                        PostActionEnum>() {
                    @Override
                    public final PostActionEnum findValueByNumber(
                            int number) {
                        return PostActionEnum.forNumber(number);
                    }
                };

        private final int value;

        private PostActionEnum(int value) {
            this.value = value;
        }

    }

    /**
     * Only 0 and 1 map to constants. REGISTERED is the constant for 0, and every other number, -1
     * included, gives null from forNumber.
     */
    public enum DVRDeviceState
            implements q.c_2 {
        /**
         * <code>REGISTERED = 0;</code>
         */
        REGISTERED(0),
        /**
         * <code>DEREGISTERED = 1;</code>
         */
        DEREGISTERED(1),
        /**
         * Holds -1, which has no case in forNumber, so this constant is never returned by it.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>REGISTERED = 0;</code>
         */
        public static final int REGISTERED_VALUE = 0;
        /**
         * <code>DEREGISTERED = 1;</code>
         */
        public static final int DEREGISTERED_VALUE = 1;


        @Override
        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static DVRDeviceState valueOf(int value) {
            return forNumber(value);
        }

        public static DVRDeviceState forNumber(int value) {
            switch (value) {
                case 0: return REGISTERED;
                case 1: return DEREGISTERED;
                default: return null;
            }
        }

        public static q.d<DVRDeviceState>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final q.d<
                DVRDeviceState> internalValueMap =
                new q.d<
                        DVRDeviceState>() {
                    @Override
                    public final DVRDeviceState findValueByNumber(
                            int number) {
                        return DVRDeviceState.forNumber(number);
                    }
                };

        private final int value;

        private DVRDeviceState(int value) {
            this.value = value;
        }

    }

    /**
     * Numbers do not follow declaration order, because RECORDING_TUNER_BUSY is -1 and is declared
     * between 1 and 2. Compare by getNumber, not ordinal(). For example, RECORDING_STARTED has
     * ordinal() 3 but getNumber() 2.
     */
    public enum RecordingStatus
            implements q.c_2 {
        /**
         * <code>RECORDING_STATUS_UNDEFINED = 0;</code>
         */
        RECORDING_STATUS_UNDEFINED(0),
        /**
         * <code>RECORDING_COMPLETED = 1;</code>
         */
        RECORDING_COMPLETED(1),
        /**
         * <code>RECORDING_TUNER_BUSY = -1;</code>
         */
        RECORDING_TUNER_BUSY(-1),
        /**
         * <code>RECORDING_STARTED = 2;</code>
         */
        RECORDING_STARTED(2),
        /**
         * <code>RECORDING_STOPPED = 3;</code>
         */
        RECORDING_STOPPED(3),
        /**
         * <code>RECORDING_ABORTED = 4;</code>
         */
        RECORDING_ABORTED(4),
        /**
         * Shares -1 with RECORDING_TUNER_BUSY. UNRECOGNIZED.getNumber() is -1, and forNumber(-1)
         * returns RECORDING_TUNER_BUSY, so a round trip through the number turns this constant
         * into RECORDING_TUNER_BUSY. As constants the two remain distinct, so == and switch still
         * tell them apart.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>RECORDING_STATUS_UNDEFINED = 0;</code>
         */
        public static final int RECORDING_STATUS_UNDEFINED_VALUE = 0;
        /**
         * <code>RECORDING_COMPLETED = 1;</code>
         */
        public static final int RECORDING_COMPLETED_VALUE = 1;
        /**
         * <code>RECORDING_TUNER_BUSY = -1;</code>
         */
        public static final int RECORDING_TUNER_BUSY_VALUE = -1;
        /**
         * <code>RECORDING_STARTED = 2;</code>
         */
        public static final int RECORDING_STARTED_VALUE = 2;
        /**
         * <code>RECORDING_STOPPED = 3;</code>
         */
        public static final int RECORDING_STOPPED_VALUE = 3;
        /**
         * <code>RECORDING_ABORTED = 4;</code>
         */
        public static final int RECORDING_ABORTED_VALUE = 4;


        @Override
        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static RecordingStatus valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Returns null for numbers outside -1 to 4. It never returns UNRECOGNIZED.
         */
        public static RecordingStatus forNumber(int value) {
            switch (value) {
                // The only negative number that maps to a constant in this enum.
                case -1: return RECORDING_TUNER_BUSY;
                case 0: return RECORDING_STATUS_UNDEFINED;
                case 1: return RECORDING_COMPLETED;
                case 2: return RECORDING_STARTED;
                case 3: return RECORDING_STOPPED;
                case 4: return RECORDING_ABORTED;
                default: return null;
            }
        }

        public static q.d<RecordingStatus>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final q.d<
                RecordingStatus> internalValueMap =
                new q.d<
                        RecordingStatus>() {
                    @Override
                    public final RecordingStatus findValueByNumber(
                            int number) {
                        return RecordingStatus.forNumber(number);
                    }
                };

        private final int value;

        private RecordingStatus(int value) {
            this.value = value;
        }

    }

    /**
     * Numbers do not follow declaration order. TRANSCODING_FAILED is -1 with ordinal() 2, and
     * TRANSCODING_STARTED has ordinal() 3 but getNumber() 2. Compare by getNumber, not ordinal().
     */
    public enum TranscodeStatus
            implements q.c_2 {
        /**
         * <code>TRANSCODING_STATUS_UNDEFINED = 0;</code>
         */
        TRANSCODING_STATUS_UNDEFINED(0),
        /**
         * <code>TRANSCODING_COMPLETED = 1;</code>
         */
        TRANSCODING_COMPLETED(1),
        /**
         * <code>TRANSCODING_FAILED = -1;</code>
         */
        TRANSCODING_FAILED(-1),
        /**
         * <code>TRANSCODING_STARTED = 2;</code>
         */
        TRANSCODING_STARTED(2),
        /**
         * <code>TRANSCODING_ABORTED = 3;</code>
         */
        TRANSCODING_ABORTED(3),
        /**
         * Shares -1 with TRANSCODING_FAILED, so forNumber(-1) returns TRANSCODING_FAILED, never
         * this constant. A value stored by number therefore reads back as TRANSCODING_FAILED.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>TRANSCODING_STATUS_UNDEFINED = 0;</code>
         */
        public static final int TRANSCODING_STATUS_UNDEFINED_VALUE = 0;
        /**
         * <code>TRANSCODING_COMPLETED = 1;</code>
         */
        public static final int TRANSCODING_COMPLETED_VALUE = 1;
        /**
         * <code>TRANSCODING_FAILED = -1;</code>
         */
        public static final int TRANSCODING_FAILED_VALUE = -1;
        /**
         * <code>TRANSCODING_STARTED = 2;</code>
         */
        public static final int TRANSCODING_STARTED_VALUE = 2;
        /**
         * <code>TRANSCODING_ABORTED = 3;</code>
         */
        public static final int TRANSCODING_ABORTED_VALUE = 3;


        @Override
        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static TranscodeStatus valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Returns null for numbers outside -1 to 3. It never returns UNRECOGNIZED.
         */
        public static TranscodeStatus forNumber(int value) {
            switch (value) {
                case 0: return TRANSCODING_STATUS_UNDEFINED;
                case 1: return TRANSCODING_COMPLETED;
                // The only negative number that maps to a constant in this enum. Its place among
                // the cases has no effect on the result.
                case -1: return TRANSCODING_FAILED;
                case 2: return TRANSCODING_STARTED;
                case 3: return TRANSCODING_ABORTED;
                default: return null;
            }
        }

        public static q.d<TranscodeStatus>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final q.d<
                TranscodeStatus> internalValueMap =
                new q.d<
                        TranscodeStatus>() {
                    @Override
                    public final TranscodeStatus findValueByNumber(
                            int number) {
                        return TranscodeStatus.forNumber(number);
                    }
                };

        private final int value;

        private TranscodeStatus(int value) {
            this.value = value;
        }

    }

}
