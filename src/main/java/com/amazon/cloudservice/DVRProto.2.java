package com.amazon.cloudservice;

import com.a.d.ab;
import com.a.d.l;
import com.a.d.o;
import com.a.d.r;
import com.a.d.z;

import java.io.IOException;
import java.io.InputStream;

public final class DVRProto {

    /**
     * The `DVRDevice` definition model for DSN, device type, and DVRDeviceState.
     */
    public static final class DVRDevice extends o<DVRDevice, DVRDevice.Builder>
            implements DVRDeviceOrBuilder {

        /**
         * These numbers must match the tags read in MERGE_FROM_STREAM and written in writeTo. Each
         * tag is (field number << 3) | wire type, so field 1 as a length-delimited string is 10.
         */
        public static final int DSN_FIELD_NUMBER = 1;
        public static final int TYPE_FIELD_NUMBER = 2;
        public static final int STATE_FIELD_NUMBER = 3;
        public static final int FRIENDLYNAME_FIELD_NUMBER = 4;
        public static final int LASTUPDATEDTIME_FIELD_NUMBER = 5;

        /** The device's dsn. */
        private String dsn_ = "";

        /** The device's type. */
        private String type_ = "";

        /** The device's DVRDeviceState(e.g. registered). */
        private int state_;

        /** The device's FriendlyName. */
        private String friendlyName_ = "";

        /** The device's LastUpdatedTime. */
        private String lastUpdatedTime_ = "";

        /**
         * Shared empty, immutable message. Parsers start from it, newBuilder copies it, and clear
         * methods read their defaults from it.
         */
        private static final DVRDevice DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new DVRDevice();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Private so that instances come only from the default instance, parsing or a Builder.
         */
        private DVRDevice() {}

        /** The device's dsn. */
        @Override
        public final String getDsn() {
            return dsn_;
        }
        /** The device's dsn. */
        @Override
        public final com.a.d.f
                getDsnBytes() {
            return com.a.d.f.a(dsn_);
        }
        /** The device's dsn. */
        private void setDsn(
                String value) {
            // Rejecting null keeps every string field non-null. The isEmpty checks in VISIT,
            // getSerializedSize and writeTo depend on that.
            if (value == null) {
                throw new NullPointerException();
            }

            dsn_ = value;
        }
        /** The device's dsn. */
        private void setDsnBytes(
                com.a.d.f value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is rejected here, before decoding, so dsn_ is never set from malformed
            // bytes.
            checkByteStringIsUtf8(value);

            dsn_ = value.c();
        }
        /** The device's dsn. */
        private void clearDsn() {
            // Resets to the default instance's value, which is the empty string. An empty dsn is
            // not serialized, so after a clear it reads back the same as unset.
            dsn_ = getDefaultInstance().getDsn();
        }

        /** The device's type. */
        @Override
        public final String getType() {
            return type_;
        }
        /** The device's type. */
        @Override
        public final com.a.d.f
                getTypeBytes() {
            return com.a.d.f.a(type_);
        }
        /** The device's type. */
        private void setType(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            type_ = value;
        }
        /** The device's type. */
        private void setTypeBytes(
                com.a.d.f value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            type_ = value.c();
        }
        /** The device's type. */
        private void clearType() {

            type_ = getDefaultInstance().getType();
        }

        /** The device's DVRDeviceState(e.g. registered). */
        @Override
        public final DVRDeviceState getState() {
            // Numbers with no matching constant map to UNRECOGNIZED rather than null.
            // getStateValue still returns the raw number, so that number is preserved when the
            // message is re-serialized.
            DVRDeviceState result = DVRDeviceState.forNumber(state_);
            return result == null ? DVRDeviceState.UNRECOGNIZED : result;
        }
        /** The device's DVRDeviceState(e.g. registered). */
        @Override
        public final int getStateValue() {
            return state_;
        }
        /** The device's DVRDeviceState(e.g. registered). */
        private void setState(DVRDeviceState value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Only the number is stored. Setting a constant and setting its number through
            // setStateValue give equal state.
            state_ = value.getNumber();
        }

        /** The device's DVRDeviceState(e.g. registered). */
        private void setStateValue(int value) {
            // Any int is accepted, including numbers no DVRDeviceState constant has. getState then
            // reports UNRECOGNIZED.
            state_ = value;
        }
        /** The device's DVRDeviceState(e.g. registered). */
        private void clearState() {

            // Zero is the state field's unset value, the same test VISIT uses for presence.
            state_ = 0;
        }

        /** The device's FriendlyName. */
        @Override
        public final String getFriendlyName() {
            return friendlyName_;
        }
        /** The device's FriendlyName. */
        @Override
        public final com.a.d.f
                getFriendlyNameBytes() {
            return com.a.d.f.a(friendlyName_);
        }
        /** The device's FriendlyName. */
        private void setFriendlyName(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            friendlyName_ = value;
        }
        /** The device's FriendlyName. */
        private void setFriendlyNameBytes(
                com.a.d.f value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            friendlyName_ = value.c();
        }
        /** The device's FriendlyName. */
        private void clearFriendlyName() {

            friendlyName_ = getDefaultInstance().getFriendlyName();
        }

        /** The device's LastUpdatedTime. */
        @Override
        public final String getLastUpdatedTime() {
            return lastUpdatedTime_;
        }
        /** The device's LastUpdatedTime. */
        @Override
        public final com.a.d.f
                getLastUpdatedTimeBytes() {
            return com.a.d.f.a(lastUpdatedTime_);
        }
        /** The device's LastUpdatedTime. */
        private void setLastUpdatedTime(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            lastUpdatedTime_ = value;
        }
        /** The device's LastUpdatedTime. */
        private void setLastUpdatedTimeBytes(
                com.a.d.f value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            lastUpdatedTime_ = value.c();
        }
        /** The device's LastUpdatedTime. */
        private void clearLastUpdatedTime() {

            lastUpdatedTime_ = getDefaultInstance().getLastUpdatedTime();
        }

        /**
         * All parse overloads start from DEFAULT_INSTANCE. Fields absent from the input keep their
         * default values.
         */
        public static DVRDevice parseFrom(
                com.a.d.f data) {
            return o.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static DVRDevice parseFrom(
                com.a.d.f data,
                l extensionRegistry) {
            return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DVRDevice parseFrom(byte[] data) {
            return o.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static DVRDevice parseFrom(
                byte[] data,
                l extensionRegistry) {
            return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DVRDevice parseFrom(InputStream input) {
            return o.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static DVRDevice parseFrom(
                InputStream input,
                l extensionRegistry) {
            return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a length-prefixed message, so several messages can follow one another on the same
         * stream.
         */
        public static DVRDevice parseDelimitedFrom(InputStream input)
                throws r {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static DVRDevice parseDelimitedFrom(
                InputStream input,
                l extensionRegistry)
                throws r {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static DVRDevice parseFrom(
                com.a.d.g input) {
            return o.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static DVRDevice parseFrom(
                com.a.d.g input,
                l extensionRegistry) {
            return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(DVRDevice prototype) {
            // Starts from an empty builder and merges the prototype into it. Because of the copy,
            // the prototype is not changed by later builder calls.
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        @Override
        protected final Object dynamicMethod(
                o.j method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new DVRDevice();
                }
                case IS_INITIALIZED: {
                    // Any non-null result means initialized. This message has no required fields,
                    // so it is always initialized.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    o.k visitor = (o.k) arg0;
                    DVRDevice other = (DVRDevice) arg1;
                    // For each field the visitor receives a presence flag and a value from both
                    // messages and returns the value to keep. Strings count as present when
                    // non-empty, and state when non-zero.
                    dsn_ = visitor.a(
                            !dsn_.isEmpty(), dsn_,
                            !other.dsn_.isEmpty(), other.dsn_);
                    type_ = visitor.a(
                            !type_.isEmpty(), type_,
                            !other.type_.isEmpty(), other.type_);
                    state_ = visitor.a(state_ != 0, state_,
                            other.state_ != 0, other.state_);
                    friendlyName_ = visitor.a(
                            !friendlyName_.isEmpty(), friendlyName_,
                            !other.friendlyName_.isEmpty(), other.friendlyName_);
                    lastUpdatedTime_ = visitor.a(
                            !lastUpdatedTime_.isEmpty(), lastUpdatedTime_,
                            !other.lastUpdatedTime_.isEmpty(), other.lastUpdatedTime_);
                    o.i mergeVisitor = o.i.a;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.a.d.g input = (com.a.d.g) arg0;
                    boolean done = false;
                    while (!done) {
                        try {
                            // A tag of 0 means the input is exhausted.
                            int tag = input.a();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // An unknown tag is skipped. A false return means no more
                                    // fields can be read, so the loop stops.
                                    if (!input.b(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Field 1, wire type 2 (string). When a field repeats, the last
                                // value read wins.
                                case 10: {
                                    java.lang.String s = input.c();

                                    dsn_ = s;
                                    break;
                                }
                                case 18: {
                                    java.lang.String s = input.c();

                                    type_ = s;
                                    break;
                                }
                                // Field 3, wire type 0 (varint). The raw number is stored
                                // unchecked, so unknown enum values survive.
                                case 24: {
                                    int rawValue = input.e();

                                    state_ = rawValue;
                                    break;
                                }
                                case 34: {
                                    java.lang.String s = input.c();

                                    friendlyName_ = s;
                                    break;
                                }
                                case 42: {
                                    java.lang.String s = input.c();

                                    lastUpdatedTime_ = s;
                                    break;
                                }
                            }
                        } catch (r e) {
                            // The partly filled message is attached to the exception before it is
                            // rethrown unchecked. Fields read before the failure stay set on this
                            // instance.
                            e.a = this;
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            // I/O failures are converted to the parse exception type, so callers
                            // see a single failure type, wrapped the same way.
                            r wrapped = new r(e.getMessage());
                            wrapped.a = this;
                            throw new RuntimeException(wrapped);
                        }
                    }
                }
                // Once the stream is consumed, falls through to return the default instance.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked creation. The volatile field makes a parser built by one
                    // thread fully visible to the others, and the lock allows at most one to be
                    // created.
                    if (PARSER == null) {
                        synchronized (DVRDevice.class) {
                            if (PARSER == null) {
                                PARSER = new o.b_2<DVRDevice>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static volatile ab<DVRDevice> PARSER;

        @Override
        public final int getSerializedSize() {
            // -1 means not yet computed. The cached size stays correct only because a message is
            // not changed after it is handed out; Builder copies before every write.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Empty strings are skipped. An empty field and an unset field produce the same bytes
            // and the same size.
            if (!dsn_.isEmpty()) {
                size += com.a.d.h
                        .b(1, getDsn());
            }
            if (!type_.isEmpty()) {
                size += com.a.d.h
                        .b(2, getType());
            }
            // State is left out when it equals REGISTERED's number. writeTo uses the same test,
            // and the two must stay identical, or the memoized size will not match the bytes
            // written.
            if (state_ != DVRDeviceState.REGISTERED.getNumber()) {
                size += com.a.d.h
                        .d(3, state_);
            }
            if (!friendlyName_.isEmpty()) {
                size += com.a.d.h
                        .b(4, getFriendlyName());
            }
            if (!lastUpdatedTime_.isEmpty()) {
                size += com.a.d.h
                        .b(5, getLastUpdatedTime());
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public final void writeTo(com.a.d.h output)
                throws IOException {
            // Fields are written in ascending field-number order, each under exactly the condition
            // that getSerializedSize counted it.
            if (!dsn_.isEmpty()) {
                output.a(1, getDsn());
            }
            if (!type_.isEmpty()) {
                output.a(2, getType());
            }
            // Must mirror the state test in getSerializedSize.
            if (state_ != DVRDeviceState.REGISTERED.getNumber()) {
                output.b(3, state_);
            }
            if (!friendlyName_.isEmpty()) {
                output.a(4, getFriendlyName());
            }
            if (!lastUpdatedTime_.isEmpty()) {
                output.a(5, getLastUpdatedTime());
            }
        }

        public static DVRDevice getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static ab<DVRDevice> parser() {
            // Returns the lazily created parser shared by every DVRDevice. The first call creates
            // it.
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends
                o.a_2<DVRDevice, Builder>
                implements DVRDeviceOrBuilder {
            /**
             * A new builder wraps DEFAULT_INSTANCE. The first copyOnWrite replaces it with a
             * private mutable copy, so the shared default is never modified.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /** The device's dsn. */
            @Override
            public final String getDsn() {
                return instance.getDsn();
            }
            /** The device's dsn. */
            @Override
            public final com.a.d.f
                    getDsnBytes() {
                return instance.getDsnBytes();
            }
            /** The device's dsn. */
            public final Builder setDsn(
                    String value) {
                // copyOnWrite runs before every mutation. A message already built from this
                // builder, or the default instance, is then never changed in place.
                copyOnWrite();
                instance.setDsn(value);
                return this;
            }
            /** The device's dsn. */
            public final Builder setDsnBytes(
                    com.a.d.f value) {
                copyOnWrite();
                instance.setDsnBytes(value);
                return this;
            }
            /** The device's dsn. */
            public final Builder clearDsn() {
                copyOnWrite();
                instance.clearDsn();
                return this;
            }

            /** The device's type. */
            @Override
            public final String getType() {
                return instance.getType();
            }
            /** The device's type. */
            @Override
            public final com.a.d.f
                    getTypeBytes() {
                return instance.getTypeBytes();
            }
            /** The device's type. */
            public final Builder setType(
                    String value) {
                copyOnWrite();
                instance.setType(value);
                return this;
            }
            /** The device's type. */
            public final Builder setTypeBytes(
                    com.a.d.f value) {
                copyOnWrite();
                instance.setTypeBytes(value);
                return this;
            }
            /** The device's type. */
            public final Builder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }

            /** The device's DVRDeviceState(e.g. registered). */
            @Override
            public final DVRDeviceState getState() {
                return instance.getState();
            }
            /** The device's DVRDeviceState(e.g. registered). */
            public final Builder setState(DVRDeviceState value) {
                copyOnWrite();
                instance.setState(value);
                return this;
            }
            /** The device's DVRDeviceState(e.g. registered). */
            @Override
            public final int getStateValue() {
                return instance.getStateValue();
            }
            /** The device's DVRDeviceState(e.g. registered). */
            public final Builder setStateValue(int value) {
                // Unlike setState, this accepts numbers with no enum constant. Such a value is
                // kept and serialized as is.
                copyOnWrite();
                instance.setStateValue(value);
                return this;
            }
            /** The device's DVRDeviceState(e.g. registered). */
            public final Builder clearState() {
                copyOnWrite();
                instance.clearState();
                return this;
            }

            /** The device's FriendlyName. */
            @Override
            public final String getFriendlyName() {
                return instance.getFriendlyName();
            }
            /** The device's FriendlyName. */
            @Override
            public final com.a.d.f
                    getFriendlyNameBytes() {
                return instance.getFriendlyNameBytes();
            }
            /** The device's FriendlyName. */
            public final Builder setFriendlyName(
                    String value) {
                copyOnWrite();
                instance.setFriendlyName(value);
                return this;
            }
            /** The device's FriendlyName. */
            public final Builder setFriendlyNameBytes(
                    com.a.d.f value) {
                copyOnWrite();
                instance.setFriendlyNameBytes(value);
                return this;
            }
            /** The device's FriendlyName. */
            public final Builder clearFriendlyName() {
                copyOnWrite();
                instance.clearFriendlyName();
                return this;
            }

            /** The device's LastUpdatedTime. */
            @Override
            public final String getLastUpdatedTime() {
                return instance.getLastUpdatedTime();
            }
            /** The device's LastUpdatedTime. */
            @Override
            public final com.a.d.f
                    getLastUpdatedTimeBytes() {
                return instance.getLastUpdatedTimeBytes();
            }
            /** The device's LastUpdatedTime. */
            public final Builder setLastUpdatedTime(
                    String value) {
                copyOnWrite();
                instance.setLastUpdatedTime(value);
                return this;
            }
            /** The device's LastUpdatedTime. */
            public final Builder setLastUpdatedTimeBytes(
                    com.a.d.f value) {
                copyOnWrite();
                instance.setLastUpdatedTimeBytes(value);
                return this;
            }
            /** The device's LastUpdatedTime. */
            public final Builder clearLastUpdatedTime() {
                copyOnWrite();
                instance.clearLastUpdatedTime();
                return this;
            }

        }
    }

    /** Read access shared by DVRDevice and its Builder. */
    public interface DVRDeviceOrBuilder extends z {
        String getDsn();

        com.a.d.f getDsnBytes();

        String getFriendlyName();

        com.a.d.f getFriendlyNameBytes();

        String getLastUpdatedTime();

        com.a.d.f getLastUpdatedTimeBytes();

        DVRDeviceState getState();

        int getStateValue();

        String getType();

        com.a.d.f getTypeBytes();
    }

}
