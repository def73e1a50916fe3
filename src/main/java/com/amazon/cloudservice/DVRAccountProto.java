/*
 * Defines a protocol-buffer-lite message, DVRAccount, with three string fields: dsn (1),
 * customerId (2) and deviceType (3), plus its read interface and a Builder. Every field starts as
 * "" and an empty value counts as unset. writeTo and getSerializedSize skip empty fields, and
 * merging keeps the current value when the incoming one is empty. Builder setters call copyOnWrite
 * and then the private per-field mutators on a working instance. Parsing starts from the frozen
 * DEFAULT_INSTANCE and fills a new instance through dynamicMethod, which also serves the library's
 * merge, parser and default-instance requests.
 */
package com.amazon.cloudservice;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holder class that groups the message types; no instance of it is made.
 */
public final class DVRAccountProto {

    /**
     * Private so that the holder cannot be instantiated.
     */
    private DVRAccountProto() {
    }

    /**
     * Adds nothing, since this message declares no extensions.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * Read-side contract that both DVRAccount and its Builder implement, so readers can take
     * either.
     */
    public interface DVRAccountOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string dsn = 1;</code>
         */
        String getDsn();

        /**
         * <code>string dsn = 1;</code>
         */
        com.google.protobuf.ByteString
        getDsnBytes();

        /**
         * <code>string customerId = 2;</code>
         */
        String getCustomerId();

        /**
         * <code>string customerId = 2;</code>
         */
        com.google.protobuf.ByteString
        getCustomerIdBytes();

        /**
         * <code>string deviceType = 3;</code>
         */
        String getDeviceType();

        /**
         * <code>string deviceType = 3;</code>
         */
        com.google.protobuf.ByteString
        getDeviceTypeBytes();
    }

    /**
     * The field setters are private and called only from Builder after copyOnWrite, so a built
     * message keeps its values.
     */
    public static final class DVRAccount extends
            GeneratedMessageLite<
                    DVRAccount, DVRAccount.Builder> implements
            DVRAccountOrBuilder {
        /**
         * Fields start as "" rather than null, so the isEmpty checks in writeTo, getSerializedSize
         * and VISIT never meet null.
         */
        private DVRAccount() {
            dsn_ = "";
            customerId_ = "";
            deviceType_ = "";
        }

        /**
         * The wire tag for this field is (1 << 3) | 2 = 10, matched in MERGE_FROM_STREAM.
         */
        public static final int DSN_FIELD_NUMBER = 1;
        /**
         * Never null: the constructor sets "", every setter rejects null, and parsing assigns only
         * strings it has read.
         */
        private String dsn_;

        /**
         * <code>string dsn = 1;</code>
         */
        public final String getDsn() {
            return dsn_;
        }

        /**
         * <code>string dsn = 1;</code>
         */
        public final com.google.protobuf.ByteString
        getDsnBytes() {
            // Encodes the stored String to UTF-8 anew on every call.
            return com.google.protobuf.ByteString.copyFromUtf8(dsn_);
        }

        /**
         * <code>string dsn = 1;</code>
         */
        private void setDsn(
                String value) {
            // Null is refused; "" is the only way to express no value, and an empty value isn't
            // written out.
            if (value == null) {
                throw new NullPointerException();
            }

            dsn_ = value;
        }

        /**
         * <code>string dsn = 1;</code>
         */
        private void clearDsn() {

            // Clearing copies the default instance's value, which is "" as set in the constructor,
            // so a cleared field is left out of the output.
            dsn_ = getDefaultInstance().getDsn();
        }

        /**
         * <code>string dsn = 1;</code>
         */
        private void setDsnBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that aren't valid UTF-8 are rejected before the field changes, so a failed
            // call leaves the old value in place.
            checkByteStringIsUtf8(value);

            dsn_ = value.toStringUtf8();
        }

        /**
         * Wire tag (2 << 3) | 2 = 18.
         */
        public static final int CUSTOMERID_FIELD_NUMBER = 2;
        private String customerId_;

        /**
         * <code>string customerId = 2;</code>
         */
        public final String getCustomerId() {
            return customerId_;
        }

        /**
         * <code>string customerId = 2;</code>
         */
        public final com.google.protobuf.ByteString
        getCustomerIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(customerId_);
        }

        /**
         * <code>string customerId = 2;</code>
         */
        private void setCustomerId(
                String value) {
            // Same rules as setDsn: null throws, and "" behaves as unset.
            if (value == null) {
                throw new NullPointerException();
            }

            customerId_ = value;
        }

        /**
         * <code>string customerId = 2;</code>
         */
        private void clearCustomerId() {

            // Resets to "", matching a message that never set the field.
            customerId_ = getDefaultInstance().getCustomerId();
        }

        /**
         * <code>string customerId = 2;</code>
         */
        private void setCustomerIdBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 throws here and leaves customerId_ unchanged.
            checkByteStringIsUtf8(value);

            customerId_ = value.toStringUtf8();
        }

        /**
         * Wire tag (3 << 3) | 2 = 26.
         */
        public static final int DEVICETYPE_FIELD_NUMBER = 3;
        private String deviceType_;

        /**
         * <code>string deviceType = 3;</code>
         */
        public final String getDeviceType() {
            return deviceType_;
        }

        /**
         * <code>string deviceType = 3;</code>
         */
        public final com.google.protobuf.ByteString
        getDeviceTypeBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(deviceType_);
        }

        /**
         * <code>string deviceType = 3;</code>
         */
        private void setDeviceType(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Any non-null value is accepted, including "", which then counts as unset.
            deviceType_ = value;
        }

        /**
         * <code>string deviceType = 3;</code>
         */
        private void clearDeviceType() {

            // Resets to "" taken from the default instance.
            deviceType_ = getDefaultInstance().getDeviceType();
        }

        /**
         * <code>string deviceType = 3;</code>
         */
        private void setDeviceTypeBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Checked before the assignment, so the field keeps its old value on failure.
            checkByteStringIsUtf8(value);

            deviceType_ = value.toStringUtf8();
        }

        /**
         * Each parseFrom overload hands DEFAULT_INSTANCE to the library as the prototype; a fresh
         * instance is filled by MERGE_FROM_STREAM and returned.
         */
        public static DVRAccount parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DVRAccount parseFrom(
                com.google.protobuf.ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DVRAccount parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DVRAccount parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DVRAccount parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static DVRAccount parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length first and then that many bytes, for streams that hold several
         * messages back to back.
         */
        public static DVRAccount parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static DVRAccount parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DVRAccount parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static DVRAccount parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts from the frozen default, so the first setter copies it before writing.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(DVRAccount prototype) {
            // Under the merge rules only the prototype's non-empty fields are copied; since the
            // base is the all-empty default, the result matches prototype.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Wraps one working DVRAccount in instance; reads go straight to it, and writes first call
         * copyOnWrite, so a message returned from build is not changed by later calls.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        DVRAccount, Builder> implements
                DVRAccountOrBuilder {
            /**
             * Seeds the builder with the default instance, which copyOnWrite replaces before the
             * first write.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>string dsn = 1;</code>
             */
            public final String getDsn() {
                return instance.getDsn();
            }

            /**
             * <code>string dsn = 1;</code>
             */
            public final com.google.protobuf.ByteString
            getDsnBytes() {
                return instance.getDsnBytes();
            }

            /**
             * <code>string dsn = 1;</code>
             */
            public final Builder setDsn(
                    String value) {
                // Must come before the write, so an already built instance is copied rather than
                // changed.
                copyOnWrite();
                instance.setDsn(value);
                // Returns this so setters chain, as in
                // newBuilder().setDsn("x").setDeviceType("y").build().
                return this;
            }

            /**
             * <code>string dsn = 1;</code>
             */
            public final Builder clearDsn() {
                copyOnWrite();
                // Clearing also writes the working instance, so it goes through copyOnWrite as
                // well.
                instance.clearDsn();
                return this;
            }

            /**
             * <code>string dsn = 1;</code>
             */
            public final Builder setDsnBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                // The UTF-8 check runs inside setDsnBytes; an invalid value throws and dsn is left
                // as it was.
                instance.setDsnBytes(value);
                return this;
            }

            /**
             * <code>string customerId = 2;</code>
             */
            public final String getCustomerId() {
                return instance.getCustomerId();
            }

            /**
             * <code>string customerId = 2;</code>
             */
            public final com.google.protobuf.ByteString
            getCustomerIdBytes() {
                return instance.getCustomerIdBytes();
            }

            /**
             * <code>string customerId = 2;</code>
             */
            public final Builder setCustomerId(
                    String value) {
                copyOnWrite();
                instance.setCustomerId(value);
                return this;
            }

            /**
             * <code>string customerId = 2;</code>
             */
            public final Builder clearCustomerId() {
                copyOnWrite();
                instance.clearCustomerId();
                return this;
            }

            /**
             * <code>string customerId = 2;</code>
             */
            public final Builder setCustomerIdBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setCustomerIdBytes(value);
                return this;
            }

            /**
             * <code>string deviceType = 3;</code>
             */
            public final String getDeviceType() {
                return instance.getDeviceType();
            }

            /**
             * <code>string deviceType = 3;</code>
             */
            public final com.google.protobuf.ByteString
            getDeviceTypeBytes() {
                return instance.getDeviceTypeBytes();
            }

            /**
             * <code>string deviceType = 3;</code>
             */
            public final Builder setDeviceType(
                    String value) {
                copyOnWrite();
                instance.setDeviceType(value);
                return this;
            }

            /**
             * <code>string deviceType = 3;</code>
             */
            public final Builder clearDeviceType() {
                copyOnWrite();
                instance.clearDeviceType();
                return this;
            }

            /**
             * <code>string deviceType = 3;</code>
             */
            public final Builder setDeviceTypeBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setDeviceTypeBytes(value);
                return this;
            }

        }

        /**
         * Library callback chosen by method: it makes instances and builders, merges, parses,
         * returns the default and the parser, and throws for anything else.
         */
        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new DVRAccount();
                }
                case IS_INITIALIZED: {
                    // No field is required, so the default is returned whatever the contents.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Nothing to freeze: the fields are Strings, which can't change.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    DVRAccount other = (DVRAccount) arg1;
                    // Each field's presence flag is its non-emptiness; with the merge visitor the
                    // other value replaces this one only when it is non-empty, so dsn "a" merged
                    // with "" stays "a", and merged with "b" becomes "b".
                    dsn_ = visitor.visitString(
                            !dsn_.isEmpty(), dsn_,
                            !other.dsn_.isEmpty(), other.dsn_);
                    customerId_ = visitor.visitString(
                            !customerId_.isEmpty(), customerId_,
                            !other.customerId_.isEmpty(), other.customerId_);
                    deviceType_ = visitor.visitString(
                            !deviceType_.isEmpty(), deviceType_,
                            !other.deviceType_.isEmpty(), other.deviceType_);
                    GeneratedMessageLite.MergeFromVisitor mergeFrom = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                // Loops over tags until the input ends, assigning each known field; a later
                // occurrence of the same tag overwrites the earlier one.
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                // Tag 0 marks the end of input.
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown tags are skipped and discarded; skipField returns
                                    // false at an end-group tag, which also ends the loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Field 1, length-delimited: (1 << 3) | 2.
                                case 10: {
                                    // Throws InvalidProtocolBufferException on invalid UTF-8,
                                    // which is handled below.
                                    String s = input.readStringRequireUtf8();

                                    dsn_ = s;
                                    break;
                                }
                                // Field 2, length-delimited: (2 << 3) | 2.
                                case 18: {
                                    String s = input.readStringRequireUtf8();

                                    customerId_ = s;
                                    break;
                                }
                                // Field 3, length-delimited: (3 << 3) | 2.
                                case 26: {
                                    String s = input.readStringRequireUtf8();

                                    deviceType_ = s;
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wrapped unchecked with the partly read message attached, so the
                            // library can unwrap it and report what was read.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Other IO failures are recast as InvalidProtocolBufferException,
                            // which gives callers one type to handle.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                }
                // MERGE_FROM_STREAM also falls through to here once its loop ends.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking on the class; because PARSER is volatile, a thread
                    // that reads it as non-null can use it without taking the lock.
                    if (PARSER == null) {
                        synchronized (DVRAccount.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<
                                        DVRAccount>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Reached only for method keys with no case above.
            throw new UnsupportedOperationException();
        }


        @Override
        public final void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            // Empty fields are omitted, so an all-empty message encodes to zero bytes; the fields
            // go out in field-number order.
            if (!dsn_.isEmpty()) {
                output.writeString(1, getDsn());
            }
            if (!customerId_.isEmpty()) {
                output.writeString(2, getCustomerId());
            }
            if (!deviceType_.isEmpty()) {
                output.writeString(3, getDeviceType());
            }
        }

        @Override
        public final int getSerializedSize() {
            // -1 means not yet computed; the stored value is reused, which relies on the message
            // not changing after build.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (!dsn_.isEmpty()) {
                // Counts the tag byte, the length varint and the UTF-8 bytes; dsn "abc" adds 1 + 1
                // + 3 = 5.
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(1, getDsn());
            }
            if (!customerId_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(2, getCustomerId());
            }
            if (!deviceType_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(3, getDeviceType());
            }
            // Must match what writeTo emits; both use the same empty checks.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Returns the shared parser that GET_PARSER makes lazily.
         */
        public static Parser<DVRAccount> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Frozen empty instance used as the parsing prototype, the builder seed and the source of
         * cleared values.
         */
        private static final DVRAccount DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new DVRAccount();
            // Frozen at class load, before any builder can copy from it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static DVRAccount getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Made once, on the first request in GET_PARSER; volatile for the double-checked locking
         * there.
         */
        private static volatile Parser<DVRAccount> PARSER;

    }

}
