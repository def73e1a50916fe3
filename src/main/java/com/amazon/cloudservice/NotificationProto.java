package com.amazon.cloudservice;

public final class NotificationProto {
    private NotificationProto() {}
    /**
     * This message defines no extensions, so there is nothing to add to the registry.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }
    /**
     * Protobuf enum {@code Priority}
     */
    public enum Priority
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>UNSPECIFIED = 0;</code>
         */
        UNSPECIFIED(0),
        /**
         * <code>NONE = 1;</code>
         */
        NONE(1),
        /**
         * <code>MIN = 2;</code>
         */
        MIN(2),
        /**
         * <code>LOW = 3;</code>
         */
        LOW(3),
        /**
         * <code>DEFAULT = 4;</code>
         */
        DEFAULT(4),
        /**
         * <code>HIGH = 5;</code>
         */
        HIGH(5),
        /**
         * <code>MAX = 6;</code>
         */
        MAX(6),
        /**
         * UNRECOGNIZED has no case in forNumber. It is only what the message getters return when
         * the stored number matches no other constant.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>UNSPECIFIED = 0;</code>
         */
        public static final int UNSPECIFIED_VALUE = 0;
        /**
         * <code>NONE = 1;</code>
         */
        public static final int NONE_VALUE = 1;
        /**
         * <code>MIN = 2;</code>
         */
        public static final int MIN_VALUE = 2;
        /**
         * <code>LOW = 3;</code>
         */
        public static final int LOW_VALUE = 3;
        /**
         * <code>DEFAULT = 4;</code>
         */
        public static final int DEFAULT_VALUE = 4;
        /**
         * <code>HIGH = 5;</code>
         */
        public static final int HIGH_VALUE = 5;
        /**
         * <code>MAX = 6;</code>
         */
        public static final int MAX_VALUE = 6;


        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static Priority valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Only 0 through 6 map to constants. Every other number, including -1, gives null, and
         * callers must handle that.
         */
        public static Priority forNumber(int value) {
            switch (value) {
                case 0: return UNSPECIFIED;
                case 1: return NONE;
                case 2: return MIN;
                case 3: return LOW;
                case 4: return DEFAULT;
                case 5: return HIGH;
                case 6: return MAX;
                // Returning null rather than throwing lets a stored number with no constant
                // survive. The message getters turn it into UNRECOGNIZED.
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<Priority>
        internalGetValueMap() {
            return internalValueMap;
        }
        /**
         * The lookup delegates to forNumber, so unknown numbers give null here as well.
         */
        private static final com.google.protobuf.Internal.EnumLiteMap<
                Priority> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<Priority>() {
                    public Priority findValueByNumber(int number) {
                        return Priority.forNumber(number);
                    }
                };

        private final int value;

        private Priority(int value) {
            this.value = value;
        }

    }

    /**
     * Protobuf enum {@code VisibilityStatus}
     */
    public enum VisibilityStatus
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <pre>
         * Default value is NOT_SHOWN.
         * </pre>
         *
         * <code>NOT_SHOWN = 0;</code>
         */
        NOT_SHOWN(0),
        /**
         * <code>SHOWN = 1;</code>
         */
        SHOWN(1),
        /**
         * As with Priority, UNRECOGNIZED is never returned by forNumber. Only the message getter
         * produces it.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <pre>
         * Default value is NOT_SHOWN.
         * </pre>
         *
         * <code>NOT_SHOWN = 0;</code>
         */
        public static final int NOT_SHOWN_VALUE = 0;
        /**
         * <code>SHOWN = 1;</code>
         */
        public static final int SHOWN_VALUE = 1;


        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static VisibilityStatus valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Only 0 and 1 map to constants. Any other number gives null.
         */
        public static VisibilityStatus forNumber(int value) {
            switch (value) {
                case 0: return NOT_SHOWN;
                case 1: return SHOWN;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<VisibilityStatus>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                VisibilityStatus> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<VisibilityStatus>() {
                    public VisibilityStatus findValueByNumber(int number) {
                        return VisibilityStatus.forNumber(number);
                    }
                };

        private final int value;

        private VisibilityStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Protobuf enum {@code InteractionStatus}
     */
    public enum InteractionStatus
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <pre>
         * Default value is NO_ACTION.
         * </pre>
         *
         * <code>NO_ACTION = 0;</code>
         */
        NO_ACTION(0),
        /**
         * <code>USER_ACCEPTED = 1;</code>
         */
        USER_ACCEPTED(1),
        /**
         * <code>USER_DISMISSED = 2;</code>
         */
        USER_DISMISSED(2),
        /**
         * <code>CANCELLED = 3;</code>
         */
        CANCELLED(3),
        UNRECOGNIZED(-1),
        ;

        /**
         * <pre>
         * Default value is NO_ACTION.
         * </pre>
         *
         * <code>NO_ACTION = 0;</code>
         */
        public static final int NO_ACTION_VALUE = 0;
        /**
         * <code>USER_ACCEPTED = 1;</code>
         */
        public static final int USER_ACCEPTED_VALUE = 1;
        /**
         * <code>USER_DISMISSED = 2;</code>
         */
        public static final int USER_DISMISSED_VALUE = 2;
        /**
         * <code>CANCELLED = 3;</code>
         */
        public static final int CANCELLED_VALUE = 3;


        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static InteractionStatus valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Only 0 through 3 map to constants. Any other number gives null.
         */
        public static InteractionStatus forNumber(int value) {
            switch (value) {
                case 0: return NO_ACTION;
                case 1: return USER_ACCEPTED;
                case 2: return USER_DISMISSED;
                case 3: return CANCELLED;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<InteractionStatus>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                InteractionStatus> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<InteractionStatus>() {
                    public InteractionStatus findValueByNumber(int number) {
                        return InteractionStatus.forNumber(number);
                    }
                };

        private final int value;

        private InteractionStatus(int value) {
            this.value = value;
        }

    }

    public interface NotificationOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>string key = 1;</code>
         */
        java.lang.String getKey();
        /**
         * <code>string key = 1;</code>
         */
        com.google.protobuf.ByteString
        getKeyBytes();

        /**
         * <pre>
         ** We will use a generic string as a value
         * </pre>
         *
         * <code>string value = 2;</code>
         */
        java.lang.String getValue();
        /**
         * <pre>
         ** We will use a generic string as a value
         * </pre>
         *
         * <code>string value = 2;</code>
         */
        com.google.protobuf.ByteString
        getValueBytes();

        /**
         * <pre>
         * Use a VisibilityStatus as an enum type
         * </pre>
         *
         * <code>.VisibilityStatus visibilityStatus = 3;</code>
         */
        int getVisibilityStatusValue();
        /**
         * <pre>
         * Use a VisibilityStatus as an enum type
         * </pre>
         *
         * <code>.VisibilityStatus visibilityStatus = 3;</code>
         */
        VisibilityStatus getVisibilityStatus();

        /**
         * <pre>
         * Use a InteractionStatus as an enum type
         * </pre>
         *
         * <code>.InteractionStatus interactionStatus = 4;</code>
         */
        int getInteractionStatusValue();
        /**
         * <pre>
         * Use a InteractionStatus as an enum type
         * </pre>
         *
         * <code>.InteractionStatus interactionStatus = 4;</code>
         */
        InteractionStatus getInteractionStatus();

        /**
         * <pre>
         * Use an enum value for Priority
         * </pre>
         *
         * <code>.Priority priority = 5;</code>
         */
        int getPriorityValue();
        /**
         * <pre>
         * Use an enum value for Priority
         * </pre>
         *
         * <code>.Priority priority = 5;</code>
         */
        Priority getPriority();

        /**
         * <pre>
         ** Source updated time
         * </pre>
         *
         * <code>uint64 sourceUpdatedTime = 6;</code>
         */
        long getSourceUpdatedTime();

        /**
         * <pre>
         ** Last updated time
         * </pre>
         *
         * <code>uint64 lastUpdatedTime = 7;</code>
         */
        long getLastUpdatedTime();

        /**
         * <pre>
         ** Retention Period
         * </pre>
         *
         * <code>uint64 retentionPeriod = 8;</code>
         */
        long getRetentionPeriod();
    }
    /**
     * Protobuf type {@code Notification}
     */
    public  static final class Notification extends
            com.google.protobuf.GeneratedMessageLite<
                    Notification, Notification.Builder> implements
            NotificationOrBuilder {
        /**
         * Both strings start as "" and not null. writeTo, getSerializedSize and VISIT call
         * isEmpty() on them without a null check. The setters below reject null to keep this rule.
         */
        private Notification() {
            key_ = "";
            value_ = "";
            visibilityStatus_ = 0;
            interactionStatus_ = 0;
            priority_ = 0;
        }
        public static final int KEY_FIELD_NUMBER = 1;
        private java.lang.String key_;
        /**
         * <code>string key = 1;</code>
         */
        public final java.lang.String getKey() {
            return key_;
        }
        /**
         * <code>string key = 1;</code>
         */
        public final com.google.protobuf.ByteString
        getKeyBytes() {
            // The byte form is rebuilt from key_ on every call and is not cached.
            return com.google.protobuf.ByteString.copyFromUtf8(key_);
        }
        /**
         * <code>string key = 1;</code>
         */
        private void setKey(
                java.lang.String value) {
            // Rejecting null keeps key_ non-null, which the isEmpty() calls in writeTo,
            // getSerializedSize and VISIT rely on.
            if (value == null) {
                throw new NullPointerException();
            }

            key_ = value;
        }
        /**
         * <code>string key = 1;</code>
         */
        private void clearKey() {

            // This resets key_ to the default instance's key, which its constructor sets to "".
            key_ = getDefaultInstance().getKey();
        }
        /**
         * <code>string key = 1;</code>
         */
        private void setKeyBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // The UTF-8 check runs before the assignment. If the check throws, key_ keeps its
            // previous value.
            checkByteStringIsUtf8(value);
            key_ = value.toStringUtf8();
        }

        public static final int VALUE_FIELD_NUMBER = 2;
        private java.lang.String value_;
        /**
         * <pre>
         ** We will use a generic string as a value
         * </pre>
         *
         * <code>string value = 2;</code>
         */
        public final java.lang.String getValue() {
            return value_;
        }
        /**
         * <pre>
         ** We will use a generic string as a value
         * </pre>
         *
         * <code>string value = 2;</code>
         */
        public final com.google.protobuf.ByteString
        getValueBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(value_);
        }
        /**
         * <pre>
         ** We will use a generic string as a value
         * </pre>
         *
         * <code>string value = 2;</code>
         */
        private void setValue(
                java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            value_ = value;
        }
        /**
         * <pre>
         ** We will use a generic string as a value
         * </pre>
         *
         * <code>string value = 2;</code>
         */
        private void clearValue() {

            value_ = getDefaultInstance().getValue();
        }
        /**
         * <pre>
         ** We will use a generic string as a value
         * </pre>
         *
         * <code>string value = 2;</code>
         */
        private void setValueBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            value_ = value.toStringUtf8();
        }

        public static final int VISIBILITYSTATUS_FIELD_NUMBER = 3;
        private int visibilityStatus_;
        /**
         * <pre>
         * Use a VisibilityStatus as an enum type
         * </pre>
         *
         * <code>.VisibilityStatus visibilityStatus = 3;</code>
         */
        public final int getVisibilityStatusValue() {
            return visibilityStatus_;
        }
        /**
         * <pre>
         * Use a VisibilityStatus as an enum type
         * </pre>
         *
         * <code>.VisibilityStatus visibilityStatus = 3;</code>
         */
        public final VisibilityStatus getVisibilityStatus() {
            // forNumber returns null for any number without a constant, including -1. This maps
            // that case to UNRECOGNIZED, so this getter never returns null.
            VisibilityStatus result = VisibilityStatus.forNumber(visibilityStatus_);
            return result == null ? VisibilityStatus.UNRECOGNIZED : result;
        }
        /**
         * <pre>
         * Use a VisibilityStatus as an enum type
         * </pre>
         *
         * <code>.VisibilityStatus visibilityStatus = 3;</code>
         */
        private void setVisibilityStatusValue(int value) {
            // Any int is accepted here without checking it against VisibilityStatus. Numbers with
            // no constant read back as UNRECOGNIZED from getVisibilityStatus, while
            // getVisibilityStatusValue returns them unchanged.
            visibilityStatus_ = value;
        }
        /**
         * <pre>
         * Use a VisibilityStatus as an enum type
         * </pre>
         *
         * <code>.VisibilityStatus visibilityStatus = 3;</code>
         */
        private void setVisibilityStatus(VisibilityStatus value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // The stored number is the constant's own number. UNRECOGNIZED therefore stores -1.
            visibilityStatus_ = value.getNumber();
        }
        /**
         * <pre>
         * Use a VisibilityStatus as an enum type
         * </pre>
         *
         * <code>.VisibilityStatus visibilityStatus = 3;</code>
         */
        private void clearVisibilityStatus() {

            visibilityStatus_ = 0;
        }

        public static final int INTERACTIONSTATUS_FIELD_NUMBER = 4;
        private int interactionStatus_;
        /**
         * <pre>
         * Use a InteractionStatus as an enum type
         * </pre>
         *
         * <code>.InteractionStatus interactionStatus = 4;</code>
         */
        public final int getInteractionStatusValue() {
            return interactionStatus_;
        }
        /**
         * <pre>
         * Use a InteractionStatus as an enum type
         * </pre>
         *
         * <code>.InteractionStatus interactionStatus = 4;</code>
         */
        public final InteractionStatus getInteractionStatus() {
            InteractionStatus result = InteractionStatus.forNumber(interactionStatus_);
            return result == null ? InteractionStatus.UNRECOGNIZED : result;
        }
        /**
         * <pre>
         * Use a InteractionStatus as an enum type
         * </pre>
         *
         * <code>.InteractionStatus interactionStatus = 4;</code>
         */
        private void setInteractionStatusValue(int value) {
            interactionStatus_ = value;
        }
        /**
         * <pre>
         * Use a InteractionStatus as an enum type
         * </pre>
         *
         * <code>.InteractionStatus interactionStatus = 4;</code>
         */
        private void setInteractionStatus(InteractionStatus value) {
            if (value == null) {
                throw new NullPointerException();
            }

            interactionStatus_ = value.getNumber();
        }
        /**
         * <pre>
         * Use a InteractionStatus as an enum type
         * </pre>
         *
         * <code>.InteractionStatus interactionStatus = 4;</code>
         */
        private void clearInteractionStatus() {

            interactionStatus_ = 0;
        }

        public static final int PRIORITY_FIELD_NUMBER = 5;
        private int priority_;
        /**
         * <pre>
         * Use an enum value for Priority
         * </pre>
         *
         * <code>.Priority priority = 5;</code>
         */
        public final int getPriorityValue() {
            return priority_;
        }
        /**
         * <pre>
         * Use an enum value for Priority
         * </pre>
         *
         * <code>.Priority priority = 5;</code>
         */
        public final Priority getPriority() {
            Priority result =
                Priority.forNumber(priority_);
            return result == null ? Priority.UNRECOGNIZED : result;
        }
        /**
         * <pre>
         * Use an enum value for Priority
         * </pre>
         *
         * <code>.Priority priority = 5;</code>
         */
        private void setPriorityValue(int value) {
            priority_ = value;
        }
        /**
         * <pre>
         * Use an enum value for Priority
         * </pre>
         *
         * <code>.Priority priority = 5;</code>
         */
        private void setPriority(Priority value) {
            if (value == null) {
                throw new NullPointerException();
            }

            priority_ = value.getNumber();
        }
        /**
         * <pre>
         * Use an enum value for Priority
         * </pre>
         *
         * <code>.Priority priority = 5;</code>
         */
        private void clearPriority() {

            priority_ = 0;
        }

        public static final int SOURCEUPDATEDTIME_FIELD_NUMBER = 6;
        /**
         * A uint64 is held in a signed long. The full unsigned range is kept bit for bit, but
         * values at or above 2^63 show up as negative in Java.
         */
        private long sourceUpdatedTime_;
        /**
         * <pre>
         ** Source updated time
         * </pre>
         *
         * <code>uint64 sourceUpdatedTime = 6;</code>
         */
        public final long getSourceUpdatedTime() {
            return sourceUpdatedTime_;
        }
        /**
         * <pre>
         ** Source updated time
         * </pre>
         *
         * <code>uint64 sourceUpdatedTime = 6;</code>
         */
        private void setSourceUpdatedTime(long value) {

            sourceUpdatedTime_ = value;
        }
        /**
         * <pre>
         ** Source updated time
         * </pre>
         *
         * <code>uint64 sourceUpdatedTime = 6;</code>
         */
        private void clearSourceUpdatedTime() {

            sourceUpdatedTime_ = 0L;
        }

        public static final int LASTUPDATEDTIME_FIELD_NUMBER = 7;
        private long lastUpdatedTime_;
        /**
         * <pre>
         ** Last updated time
         * </pre>
         *
         * <code>uint64 lastUpdatedTime = 7;</code>
         */
        public final long getLastUpdatedTime() {
            return lastUpdatedTime_;
        }
        /**
         * <pre>
         ** Last updated time
         * </pre>
         *
         * <code>uint64 lastUpdatedTime = 7;</code>
         */
        private void setLastUpdatedTime(long value) {

            lastUpdatedTime_ = value;
        }
        /**
         * <pre>
         ** Last updated time
         * </pre>
         *
         * <code>uint64 lastUpdatedTime = 7;</code>
         */
        private void clearLastUpdatedTime() {

            lastUpdatedTime_ = 0L;
        }

        public static final int RETENTIONPERIOD_FIELD_NUMBER = 8;
        private long retentionPeriod_;
        /**
         * <pre>
         ** Retention Period
         * </pre>
         *
         * <code>uint64 retentionPeriod = 8;</code>
         */
        public final long getRetentionPeriod() {
            return retentionPeriod_;
        }
        /**
         * <pre>
         ** Retention Period
         * </pre>
         *
         * <code>uint64 retentionPeriod = 8;</code>
         */
        private void setRetentionPeriod(long value) {

            retentionPeriod_ = value;
        }
        /**
         * <pre>
         ** Retention Period
         * </pre>
         *
         * <code>uint64 retentionPeriod = 8;</code>
         */
        private void clearRetentionPeriod() {

            retentionPeriod_ = 0L;
        }

        @java.lang.Override
        public final void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // A field is written only when it differs from its default: an empty string, enum
            // number 0, or 0L. On reading, absent fields keep those defaults, so a field set
            // explicitly to its default cannot be told apart from one never set. Fields go out in
            // ascending number order, 1 to 8.
            if (!key_.isEmpty()) {
                output.writeString(1, getKey());
            }
            if (!value_.isEmpty()) {
                output.writeString(2, getValue());
            }
            // Only NOT_SHOWN (0) is skipped. UNRECOGNIZED is -1, so a stored -1 or any other
            // nonzero number is written.
            if (visibilityStatus_ != VisibilityStatus.NOT_SHOWN.getNumber()) {
                output.writeEnum(3, visibilityStatus_);
            }
            if (interactionStatus_ != InteractionStatus.NO_ACTION.getNumber()) {
                output.writeEnum(4, interactionStatus_);
            }
            // Only UNSPECIFIED (0) counts as the default. NONE is 1, so it is written like any
            // other value.
            if (priority_ != Priority.UNSPECIFIED.getNumber()) {
                output.writeEnum(5, priority_);
            }
            // The test is against 0L only. Negative longs, meaning large uint64 values, count as
            // set and are written.
            if (sourceUpdatedTime_ != 0L) {
                output.writeInt64(6, sourceUpdatedTime_);
            }
            if (lastUpdatedTime_ != 0L) {
                output.writeInt64(7, lastUpdatedTime_);
            }
            if (retentionPeriod_ != 0L) {
                output.writeInt64(8, retentionPeriod_);
            }
        }

        /**
         * The size is cached in memoizedSerializedSize, and -1 means not yet computed. Each skip
         * condition here must match the one in writeTo. Otherwise the reported size and the bytes
         * written disagree.
         */
        @java.lang.Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (!key_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getKey());
            }
            if (!value_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getValue());
            }
            if (visibilityStatus_ != VisibilityStatus.NOT_SHOWN.getNumber()) {
                size += com.google.protobuf.CodedOutputStream.computeEnumSize(3, visibilityStatus_);
            }
            if (interactionStatus_ != InteractionStatus.NO_ACTION.getNumber()) {
                size += com.google.protobuf.CodedOutputStream.computeEnumSize(4, interactionStatus_);
            }
            if (priority_ != Priority.UNSPECIFIED.getNumber()) {
                size += com.google.protobuf.CodedOutputStream.computeEnumSize(5, priority_);
            }
            if (sourceUpdatedTime_ != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(6, sourceUpdatedTime_);
            }
            if (lastUpdatedTime_ != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(7, lastUpdatedTime_);
            }
            if (retentionPeriod_ != 0L) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(8, retentionPeriod_);
            }
            // Once cached, this size is returned on every later call without recomputation. A
            // field changed on this same instance afterwards would therefore not be reflected.
            memoizedSerializedSize = size;
            return size;
        }

        public static Notification parseFrom(
                com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Notification parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Notification parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Notification parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Notification parseFrom(java.io.InputStream input) throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Notification parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Notification parseDelimitedFrom(java.io.InputStream input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Notification parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Notification parseFrom(
                com.google.protobuf.CodedInputStream input) throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Notification parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * The builder holds all defaults: empty strings, enum number 0 and 0L times.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * The prototype is merged on top of the defaults. Only its non-default fields take effect,
         * as decided by the presence rule in VISIT.
         */
        public static Builder newBuilder(Notification prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code Notification}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        Notification, Builder> implements
                NotificationOrBuilder {
            /**
             * The builder starts from DEFAULT_INSTANCE. Each mutator calls copyOnWrite before
             * touching instance, so that shared default is never changed.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string key = 1;</code>
             */
            public final java.lang.String getKey() {
                return instance.getKey();
            }
            /**
             * <code>string key = 1;</code>
             */
            public final com.google.protobuf.ByteString
            getKeyBytes() {
                return instance.getKeyBytes();
            }
            /**
             * <code>string key = 1;</code>
             */
            public final Builder setKey(
                    java.lang.String value) {
                // copyOnWrite must come before the private setter in every mutator. The clear
                // methods read their defaults from DEFAULT_INSTANCE, so that instance has to stay
                // untouched.
                copyOnWrite();
                instance.setKey(value);
                return this;
            }
            /**
             * <code>string key = 1;</code>
             */
            public final Builder clearKey() {
                copyOnWrite();
                instance.clearKey();
                return this;
            }
            /**
             * <code>string key = 1;</code>
             */
            public final Builder setKeyBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setKeyBytes(value);
                return this;
            }

            /**
             * <pre>
             ** We will use a generic string as a value
             * </pre>
             *
             * <code>string value = 2;</code>
             */
            public final java.lang.String getValue() {
                return instance.getValue();
            }
            /**
             * <pre>
             ** We will use a generic string as a value
             * </pre>
             *
             * <code>string value = 2;</code>
             */
            public final com.google.protobuf.ByteString
            getValueBytes() {
                return instance.getValueBytes();
            }
            /**
             * <pre>
             ** We will use a generic string as a value
             * </pre>
             *
             * <code>string value = 2;</code>
             */
            public final Builder setValue(
                    java.lang.String value) {
                copyOnWrite();
                instance.setValue(value);
                return this;
            }
            /**
             * <pre>
             ** We will use a generic string as a value
             * </pre>
             *
             * <code>string value = 2;</code>
             */
            public final Builder clearValue() {
                copyOnWrite();
                instance.clearValue();
                return this;
            }
            /**
             * <pre>
             ** We will use a generic string as a value
             * </pre>
             *
             * <code>string value = 2;</code>
             */
            public final Builder setValueBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setValueBytes(value);
                return this;
            }

            /**
             * <pre>
             * Use a VisibilityStatus as an enum type
             * </pre>
             *
             * <code>.VisibilityStatus visibilityStatus = 3;</code>
             */
            public final int getVisibilityStatusValue() {
                return instance.getVisibilityStatusValue();
            }
            /**
             * <pre>
             * Use a VisibilityStatus as an enum type
             * </pre>
             *
             * <code>.VisibilityStatus visibilityStatus = 3;</code>
             */
            public final Builder setVisibilityStatusValue(int value) {
                copyOnWrite();
                instance.setVisibilityStatusValue(value);
                return this;
            }
            /**
             * <pre>
             * Use a VisibilityStatus as an enum type
             * </pre>
             *
             * <code>.VisibilityStatus visibilityStatus = 3;</code>
             */
            public final VisibilityStatus getVisibilityStatus() {
                return instance.getVisibilityStatus();
            }
            /**
             * <pre>
             * Use a VisibilityStatus as an enum type
             * </pre>
             *
             * <code>.VisibilityStatus visibilityStatus = 3;</code>
             */
            public final Builder setVisibilityStatus(VisibilityStatus value) {
                copyOnWrite();
                instance.setVisibilityStatus(value);
                return this;
            }
            /**
             * <pre>
             * Use a VisibilityStatus as an enum type
             * </pre>
             *
             * <code>.VisibilityStatus visibilityStatus = 3;</code>
             */
            public final Builder clearVisibilityStatus() {
                copyOnWrite();
                instance.clearVisibilityStatus();
                return this;
            }

            /**
             * <pre>
             * Use a InteractionStatus as an enum type
             * </pre>
             *
             * <code>.InteractionStatus interactionStatus = 4;</code>
             */
            public final int getInteractionStatusValue() {
                return instance.getInteractionStatusValue();
            }
            /**
             * <pre>
             * Use a InteractionStatus as an enum type
             * </pre>
             *
             * <code>.InteractionStatus interactionStatus = 4;</code>
             */
            public final Builder setInteractionStatusValue(int value) {
                copyOnWrite();
                instance.setInteractionStatusValue(value);
                return this;
            }
            /**
             * <pre>
             * Use a InteractionStatus as an enum type
             * </pre>
             *
             * <code>.InteractionStatus interactionStatus = 4;</code>
             */
            public final InteractionStatus getInteractionStatus() {
                return instance.getInteractionStatus();
            }
            /**
             * <pre>
             * Use a InteractionStatus as an enum type
             * </pre>
             *
             * <code>.InteractionStatus interactionStatus = 4;</code>
             */
            public final Builder setInteractionStatus(InteractionStatus value) {
                copyOnWrite();
                instance.setInteractionStatus(value);
                return this;
            }
            /**
             * <pre>
             * Use a InteractionStatus as an enum type
             * </pre>
             *
             * <code>.InteractionStatus interactionStatus = 4;</code>
             */
            public final Builder clearInteractionStatus() {
                copyOnWrite();
                instance.clearInteractionStatus();
                return this;
            }

            /**
             * <pre>
             * Use an enum value for Priority
             * </pre>
             *
             * <code>.Priority priority = 5;</code>
             */
            public final int getPriorityValue() {
                return instance.getPriorityValue();
            }
            /**
             * <pre>
             * Use an enum value for Priority
             * </pre>
             *
             * <code>.Priority priority = 5;</code>
             */
            public final Builder setPriorityValue(int value) {
                copyOnWrite();
                instance.setPriorityValue(value);
                return this;
            }
            /**
             * <pre>
             * Use an enum value for Priority
             * </pre>
             *
             * <code>.Priority priority = 5;</code>
             */
            public final Priority getPriority() {
                return instance.getPriority();
            }
            /**
             * <pre>
             * Use an enum value for Priority
             * </pre>
             *
             * <code>.Priority priority = 5;</code>
             */
            public final Builder setPriority(Priority value) {
                copyOnWrite();
                instance.setPriority(value);
                return this;
            }
            /**
             * <pre>
             * Use an enum value for Priority
             * </pre>
             *
             * <code>.Priority priority = 5;</code>
             */
            public final Builder clearPriority() {
                copyOnWrite();
                instance.clearPriority();
                return this;
            }

            /**
             * <pre>
             ** Source updated time
             * </pre>
             *
             * <code>uint64 sourceUpdatedTime = 6;</code>
             */
            public final long getSourceUpdatedTime() {
                return instance.getSourceUpdatedTime();
            }
            /**
             * <pre>
             ** Source updated time
             * </pre>
             *
             * <code>uint64 sourceUpdatedTime = 6;</code>
             */
            public final Builder setSourceUpdatedTime(long value) {
                copyOnWrite();
                instance.setSourceUpdatedTime(value);
                return this;
            }
            /**
             * <pre>
             ** Source updated time
             * </pre>
             *
             * <code>uint64 sourceUpdatedTime = 6;</code>
             */
            public final Builder clearSourceUpdatedTime() {
                copyOnWrite();
                instance.clearSourceUpdatedTime();
                return this;
            }

            /**
             * <pre>
             ** Last updated time
             * </pre>
             *
             * <code>uint64 lastUpdatedTime = 7;</code>
             */
            public final long getLastUpdatedTime() {
                return instance.getLastUpdatedTime();
            }
            /**
             * <pre>
             ** Last updated time
             * </pre>
             *
             * <code>uint64 lastUpdatedTime = 7;</code>
             */
            public final Builder setLastUpdatedTime(long value) {
                copyOnWrite();
                instance.setLastUpdatedTime(value);
                return this;
            }
            /**
             * <pre>
             ** Last updated time
             * </pre>
             *
             * <code>uint64 lastUpdatedTime = 7;</code>
             */
            public final Builder clearLastUpdatedTime() {
                copyOnWrite();
                instance.clearLastUpdatedTime();
                return this;
            }

            /**
             * <pre>
             ** Retention Period
             * </pre>
             *
             * <code>uint64 retentionPeriod = 8;</code>
             */
            public final long getRetentionPeriod() {
                return instance.getRetentionPeriod();
            }
            /**
             * <pre>
             ** Retention Period
             * </pre>
             *
             * <code>uint64 retentionPeriod = 8;</code>
             */
            public final Builder setRetentionPeriod(long value) {
                copyOnWrite();
                instance.setRetentionPeriod(value);
                return this;
            }
            /**
             * <pre>
             ** Retention Period
             * </pre>
             *
             * <code>uint64 retentionPeriod = 8;</code>
             */
            public final Builder clearRetentionPeriod() {
                copyOnWrite();
                instance.clearRetentionPeriod();
                return this;
            }
        }
        /**
         * Other method kinds fall to the default branch and throw UnsupportedOperationException.
         */
        @java.lang.Override
        protected final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg1, java.lang.Object arg2) {
            switch (method) {
                // The new instance gets the constructor defaults, so it starts with non-null
                // strings.
                case NEW_MUTABLE_INSTANCE: {
                    return new Notification();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // Every field is an int, a long or a String, so there is no further state to
                // freeze and nothing is returned.
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // A field counts as present on either side only when it holds a non-default value.
                // This is the same rule that writeTo uses, so explicit zeros and empty strings are
                // treated as absent here too.
                case VISIT: {
                    com.google.protobuf.GeneratedMessageLite.Visitor visitor =
                            (com.google.protobuf.GeneratedMessageLite.Visitor) arg1;
                    Notification other = (Notification) arg2;
                    key_ = visitor.visitString(
                            !key_.isEmpty(), key_,
                            !other.key_.isEmpty(), other.key_);
                    value_ = visitor.visitString(
                            !value_.isEmpty(), value_,
                            !other.value_.isEmpty(), other.value_);
                    visibilityStatus_ = visitor.visitInt(visibilityStatus_ != 0, visibilityStatus_,
                            other.visibilityStatus_ != 0, other.visibilityStatus_);
                    interactionStatus_ = visitor.visitInt(interactionStatus_ != 0, interactionStatus_,
                            other.interactionStatus_ != 0, other.interactionStatus_);
                    priority_ = visitor.visitInt(priority_ != 0, priority_,
                            other.priority_ != 0, other.priority_);
                    sourceUpdatedTime_ = visitor.visitLong(sourceUpdatedTime_ != 0L, sourceUpdatedTime_,
                            other.sourceUpdatedTime_ != 0L, other.sourceUpdatedTime_);
                    lastUpdatedTime_ = visitor.visitLong(lastUpdatedTime_ != 0L, lastUpdatedTime_,
                            other.lastUpdatedTime_ != 0L, other.lastUpdatedTime_);
                    retentionPeriod_ = visitor.visitLong(retentionPeriod_ != 0L, retentionPeriod_,
                            other.retentionPeriod_ != 0L, other.retentionPeriod_);
                    com.google.protobuf.GeneratedMessageLite.MergeFromVisitor unused =
                            com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg1;

                    boolean done = false;
                    while (!done) {
                        try {
                            // Each tag packs the field number with the wire type as (field << 3) |
                            // wireType. For example, 10 is (1 << 3) | 2, a length-delimited field
                            // 1, and 24 is (3 << 3) | 0, a varint field 3. A change to any field
                            // number or type must change its case label here.
                            int tag = input.readTag();
                            switch (tag) {
                                // Tag 0 is never a valid field tag, so reading it ends the loop
                                // just as the end of the input does.
                                case 0:
                                    done = true;
                                    break;
                                // Tags with no case of their own come here, including a known
                                // field number sent with an unexpected wire type. Parsing stops
                                // only when the check on the tag returns false. Otherwise the loop
                                // keeps reading.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // A field that appears more than once in the input is simply
                                // assigned again, so the last occurrence wins. The same holds for
                                // every case below.
                                case 10: {
                                    java.lang.String s = input.readStringRequireUtf8();

                                    key_ = s;
                                    break;
                                }
                                case 18: {
                                    java.lang.String s = input.readStringRequireUtf8();

                                    value_ = s;
                                    break;
                                }
                                case 24: {
                                    int rawValue = input.readEnum();

                                    // The raw number is stored without a lookup in
                                    // VisibilityStatus. A number with no constant is kept as it
                                    // is. getVisibilityStatusValue returns it unchanged, and
                                    // getVisibilityStatus reports UNRECOGNIZED. Because it is
                                    // nonzero, writeTo emits it again. The interaction status and
                                    // priority cases below behave the same way.
                                    visibilityStatus_ = rawValue;
                                    break;
                                }
                                case 32: {
                                    int rawValue = input.readEnum();

                                    interactionStatus_ = rawValue;
                                    break;
                                }
                                case 40: {
                                    int rawValue = input.readEnum();

                                    priority_ = rawValue;
                                    break;
                                }
                                // Tags 48, 56 and 64 are varint fields 6, 7 and 8. The uint64 is
                                // held in a Java long, so values above Long.MAX_VALUE read back as
                                // negative numbers.
                                case 48: {

                                    sourceUpdatedTime_ = input.readInt64();
                                    break;
                                }
                                case 56: {

                                    lastUpdatedTime_ = input.readInt64();
                                    break;
                                }
                                case 64: {

                                    retentionPeriod_ = input.readInt64();
                                    break;
                                }
                            }
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            // Both exception kinds leave this case as an unchecked
                            // RuntimeException, so callers of this case never see a checked
                            // exception. This instance is assigned to the failure before it is
                            // wrapped. Fields parsed before the failure stay in this instance.
                            e.setUnfinishedMessage(this);
                            throw new RuntimeException(e);
                        } catch (java.io.IOException e) {
                            // An IOException is first turned into com.a.d.r, carrying only its
                            // message. It is then treated the same way as a com.a.d.r raised
                            // directly.
                            com.google.protobuf.InvalidProtocolBufferException wrapped = new com.google.protobuf.InvalidProtocolBufferException(
                                    e.getMessage());
                            wrapped.setUnfinishedMessage(this);
                            throw new RuntimeException(wrapped);
                        }
                    }
                }
                // After the stream is consumed, falls through to return the default instance.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking creates the parser at most once, even under
                    // concurrent first calls. PARSER is volatile, so a thread that skips the lock
                    // still sees a fully built parser.
                    if (PARSER == null) {                      synchronized (Notification.class) {
                        if (PARSER == null) {
                            PARSER = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
                default: {
                    throw new UnsupportedOperationException();
                }
            }
        }

        /**
         * DEFAULT_INSTANCE must be declared before the static block that makes it immutable, so
         * that it is non-null when that block runs. It is the template for newBuilder, for every
         * parseFrom and for the value each clearKey and clearValue copy.
         */
        private static final Notification DEFAULT_INSTANCE = new Notification();
        static {        DEFAULT_INSTANCE.makeImmutable();     }
        public static Notification getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        /**
         * This must stay volatile for the unlocked null check in GET_PARSER to be correct.
         */
        private static volatile com.google.protobuf.Parser<Notification> PARSER;
        public static com.google.protobuf.Parser<Notification> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
