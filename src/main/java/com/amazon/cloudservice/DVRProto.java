/*
 * Defines immutable protobuf-lite message types for recording data, the enums they use and the
 * read-only interfaces each message shares with its Builder. The messages are a device list and
 * its devices, lists of recorded programs, recording rules and rule ids, recording settings,
 * recording metadata, recording instructions and an Integer64 wrapper. Each message keeps one
 * frozen DEFAULT_INSTANCE that serves as the prototype for builders and parsers. Parsing goes
 * through a lazily created parser into the MERGE_FROM_STREAM case of dynamicMethod, and writing
 * goes through writeTo, whose bytes must match what getSerializedSize predicts and caches. Changes
 * happen only through a nested Builder, which calls copyOnWrite and then a private mutator on its
 * wrapped instance. The containers nest the other types: device lists hold DVRDevice, rule lists
 * hold RecordingRule, program lists hold RecordedProgram, and RecordedProgram and
 * RecordingInstruction carry RecordingMetadata.
 */
package com.amazon.cloudservice;

import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.WireFormat;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A holder only: the private constructor below blocks instances, and every message, interface and
 * enum in this file is a static member reached as DVRProto.Name.
 */
public final class DVRProto {

    /**
     * Read-only view that DVRDevice and its Builder both implement, so a caller can read the five
     * device fields without knowing whether it holds a built message or one still being edited.
     * Each string field also has a Bytes form that returns the same text encoded as UTF-8.
     */
    public interface DVRDeviceOrBuilder extends MessageLiteOrBuilder {
        String getDsn();

        com.google.protobuf.ByteString getDsnBytes();

        String getFriendlyName();

        com.google.protobuf.ByteString getFriendlyNameBytes();

        String getLastUpdatedTime();

        com.google.protobuf.ByteString getLastUpdatedTimeBytes();

        /**
         * getState turns the stored number into a constant and falls back to UNRECOGNIZED, while
         * getStateValue returns the raw number, which keeps values the enum does not list.
         */
        DVRDeviceState getState();

        int getStateValue();

        String getType();

        com.google.protobuf.ByteString getTypeBytes();
    }
    private DVRProto() {}

    /**
     * Does nothing: no type in this holder declares extensions, so there is nothing to add to the
     * registry.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    /**
     * Message with one repeated field, number 1, holding DVRDevice entries in wire order. A built
     * instance is immutable; the private add, set, remove and clear methods below are reached only
     * through Builder, which copies on write before calling them.
     */
    public static final class DVRDeviceList extends GeneratedMessageLite<DVRDeviceList, DVRDeviceList.Builder>
            implements DVRDeviceListOrBuilder {
        /**
         * Shared empty list message, frozen in the static block; it is the prototype for
         * newBuilder and the parser, and the answer to GET_DEFAULT_INSTANCE.
         */
        private static final DVRDeviceList DEFAULT_INSTANCE;
        public static final int DVRDEVICE_FIELD_NUMBER = 1;
        /**
         * Filled on the first GET_PARSER request. The field is volatile so that the double-checked
         * lock in dynamicMethod publishes a fully built parser to other threads.
         */
        private static volatile Parser<DVRDeviceList> PARSER;
        /**
         * Starts as the library's shared immutable empty list; ensureDvrDeviceIsMutable swaps in a
         * private mutable copy before the first change, so the shared list is never written.
         */
        private Internal.ProtobufList<DVRDevice> dvrDevice_ = emptyProtobufList();

        private DVRDeviceList() {
        }

        /**
         * Makes the list mutable first, then appends every element of iterable in iteration order
         * after the existing entries.
         */
        private void addAllDvrDevice(Iterable<? extends DVRDevice> iterable) {
            ensureDvrDeviceIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(iterable, this.dvrDevice_);
        }

        /**
         * Inserts builder.build() at index and shifts later entries right. The index may equal the
         * current size to append at the end; anything outside 0 to size throws
         * IndexOutOfBoundsException from the list. The message is built now, so later edits to the
         * builder do not reach this list.
         */
        private void addDvrDevice(int index, DVRDevice.Builder builder) {
            ensureDvrDeviceIsMutable();
            this.dvrDevice_.add(index, builder.build());
        }

        /**
         * Null is refused before the list is touched, so the list never holds a null entry for
         * writeTo or getSerializedSize to trip over.
         */
        private void addDvrDevice(int index, DVRDevice device) {
            if (device == null) {
                throw new NullPointerException();
            }
            ensureDvrDeviceIsMutable();
            this.dvrDevice_.add(index, device);
        }

        /**
         * Appends builder.build() at the end; the entry is a snapshot of the builder at this
         * moment.
         */
        private void addDvrDevice(DVRDevice.Builder builder) {
            ensureDvrDeviceIsMutable();
            this.dvrDevice_.add(builder.build());
        }

        /**
         * Appends device at the end after the same null check as the indexed form.
         */
        private void addDvrDevice(DVRDevice device) {
            if (device == null) {
                throw new NullPointerException();
            }
            ensureDvrDeviceIsMutable();
            this.dvrDevice_.add(device);
        }

        /**
         * Clears by pointing back at the shared empty list rather than emptying in place, so no
         * copy is made and a frozen list that another message may hold stays intact.
         */
        private void clearDvrDevice() {
            this.dvrDevice_ = emptyProtobufList();
        }

        /**
         * isModifiable is false both for the shared empty list and after makeImmutable. In either
         * case a mutable copy replaces the field, so a list that may be shared with another
         * message is never changed in place.
         */
        private void ensureDvrDeviceIsMutable() {
            if (!this.dvrDevice_.isModifiable()) {
                this.dvrDevice_ = mutableCopy(this.dvrDevice_);
            }
        }

        /**
         * Returns the one shared, frozen empty list message; it is never null once the class has
         * loaded.
         */
        public static DVRDeviceList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * toBuilder on the empty prototype yields a Builder wrapping a fresh mutable instance, so
         * a new builder starts with no devices.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Starts from the empty prototype and merges prototype into it, so the builder begins with
         * the same devices, appended in the same order onto an empty list.
         */
        public static Builder newBuilder(DVRDeviceList prototype) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes as one message, which lets
         * several lists be read one after another from the same stream.
         */
        public static DVRDeviceList parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        /**
         * Same as the form above, with an extension registry passed through to the parser.
         */
        public static DVRDeviceList parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        /**
         * Parses the whole ByteString as one DVRDeviceList; unknown fields are skipped, and bytes
         * that do not form a valid message raise InvalidProtocolBufferException.
         */
        public static DVRDeviceList parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DVRDeviceList parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Parses from a CodedInputStream the caller already positioned; reading continues until
         * that stream reports the end of input or its current limit.
         */
        public static DVRDeviceList parseFrom(com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static DVRDeviceList parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Parses the rest of the InputStream as one message; unlike parseDelimitedFrom it expects
         * no length prefix and reads to the end.
         */
        public static DVRDeviceList parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static DVRDeviceList parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        /**
         * Parses the whole array as one message; an empty array yields a list with no devices.
         */
        public static DVRDeviceList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DVRDeviceList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Returns the parser that GET_PARSER creates once and then shares.
         */
        public static Parser<DVRDeviceList> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Removes the entry at index and shifts later entries left; an index outside 0 to size-1
         * throws IndexOutOfBoundsException.
         */
        private void removeDvrDevice(int index) {
            ensureDvrDeviceIsMutable();
            this.dvrDevice_.remove(index);
        }

        /**
         * Replaces the entry at index with builder.build(). Unlike add, the index must already
         * exist.
         */
        private void setDvrDevice(int index, DVRDevice.Builder builder) {
            ensureDvrDeviceIsMutable();
            this.dvrDevice_.set(index, builder.build());
        }

        /**
         * Replaces the entry at index; null is refused before the list is made mutable, so a
         * rejected call leaves the list as it was.
         */
        private void setDvrDevice(int index, DVRDevice device) {
            if (device == null) {
                throw new NullPointerException();
            }
            ensureDvrDeviceIsMutable();
            this.dvrDevice_.set(index, device);
        }

        /**
         * Single hook through which the protobuf-lite runtime works this type: it dispatches on
         * MethodToInvoke to create instances and builders, merge through a visitor, parse from a
         * stream, freeze the list and hand out the default instance or the parser.
         */
        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                // Returns a fresh mutable instance for a builder or parser to fill.
                case NEW_MUTABLE_INSTANCE:
                    return new DVRDeviceList();
                case NEW_BUILDER:
                    return new Builder();
                // VISIT serves both merging and equality. With the merge visitor, visitList
                // appends the other message's entries after this one's, so merging two lists of 2
                // and 3 devices gives 5 in that order.
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    this.dvrDevice_ = visitor.visitList(this.dvrDevice_, ((DVRDeviceList) arg1).dvrDevice_);
                    GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                // Fills this instance tag by tag until the input ends. Tag 10 is field 1 with wire
                // type 2 (1 * 8 + 2), one length-prefixed DVRDevice per tag, so devices keep the
                // order they had on the wire.
                case MERGE_FROM_STREAM:
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // readTag returns 0 at the end of input, which case 0 turns into the
                            // stop signal.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // field 1, length-delimited: one DVRDevice
                                case 10:
                                    // The same copy-before-first-write rule as
                                    // ensureDvrDeviceIsMutable, done inline here.
                                    if (!this.dvrDevice_.isModifiable()) {
                                        this.dvrDevice_ = mutableCopy(this.dvrDevice_);
                                    }
                                    // readMessage reads the length prefix and parses exactly that
                                    // many bytes with DVRDevice's parser, passing the extension
                                    // registry on.
                                    this.dvrDevice_.add(input.readMessage(DVRDevice.parser(), extensionRegistry));
                                    break;
                                default:
                                    // Any other tag goes to input.skipField, and the loop stops when that
                                    // returns false. Unrecognised fields therefore do not abort
                                    // the parse.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Attaches the partly filled message to the exception and rethrows it
                            // inside a RuntimeException, since dynamicMethod declares no checked
                            // exceptions.
                            e.setUnfinishedMessage(this);
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            // A plain IOException becomes an InvalidProtocolBufferException with
                            // the same message, so callers see a single failure type.
                            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                            wrapped.setUnfinishedMessage(this);
                            throw new RuntimeException(wrapped);
                        }
                    }
                    // after parsing, falls through to return the default instance
                case GET_DEFAULT_INSTANCE:
                    // MERGE_FROM_STREAM falls through to this return; what was parsed is already
                    // stored in this instance.
                    return DEFAULT_INSTANCE;
                // Freezes the list; after this, any change must first go through a mutable copy
                // like the one ensureDvrDeviceIsMutable makes.
                case MAKE_IMMUTABLE:
                    this.dvrDevice_.makeImmutable();
                    return null;
                // Any non-null answer reports the message as initialized; nothing here is
                // required, so the default instance is returned.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // Double-checked locking: the first unsynchronised read skips the lock once a
                // parser exists, and the second read inside the lock keeps two threads from each
                // creating one.
                case GET_PARSER:
                    Parser<DVRDeviceList> parser = PARSER;
                    if (parser == null) {
                        synchronized (DVRDeviceList.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                // Request kinds this type does not serve raise UnsupportedOperationException.
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Reads the entry at index; an index outside 0 to size-1 throws IndexOutOfBoundsException.
         */
        @Override
        public final DVRDevice getDvrDevice(int index) {
            return this.dvrDevice_.get(index);
        }

        @Override
        public final int getDvrDeviceCount() {
            return this.dvrDevice_.size();
        }

        /**
         * Returns the backing list itself; on a built message it is frozen, so the caller cannot
         * change the message through it.
         */
        @Override
        public final List<DVRDevice> getDvrDeviceList() {
            return this.dvrDevice_;
        }

        /**
         * Same entry as getDvrDevice, typed as the read-only interface.
         */
        public final DVRDeviceOrBuilder getDvrDeviceOrBuilder(int index) {
            return this.dvrDevice_.get(index);
        }

        /**
         * The same backing list, typed as the read-only interface.
         */
        public final List<? extends DVRDeviceOrBuilder> getDvrDeviceOrBuilderList() {
            return this.dvrDevice_;
        }

        /**
         * Sums one field-1 record per device and caches the total in memoizedSerializedSize, where
         * -1 means not yet computed. Example: devices with bodies of 10 and 200 bytes give (1 + 1
         * + 10) + (1 + 2 + 200) = 215, because a length of 200 needs a two-byte varint. The cache
         * assumes the message does not change after the first call.
         */
        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            for (int index = 0; index < this.dvrDevice_.size(); index++) {
                // computeMessageSize counts the tag, the length varint and the device's own
                // serialized size.
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, this.dvrDevice_.get(index));
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Writes each device as field 1 in list order, matching the records summed in
         * getSerializedSize; an empty list writes no bytes at all.
         */
        @Override
        public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            for (int index = 0; index < this.dvrDevice_.size(); index++) {
                output.writeMessage(1, this.dvrDevice_.get(index));
            }
        }

        static {
            // The default instance is built and frozen here, before any builder or parser can use
            // it as a prototype.
            DVRDeviceList defaultInstance = new DVRDeviceList();
            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.makeImmutable();
        }

        /**
         * Mutable front end for DVRDeviceList. Each change first calls copyOnWrite, which gives
         * the builder a fresh instance when the current one has already been handed out by
         * build(), and then delegates to the matching private method on that instance.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<DVRDeviceList, Builder> implements DVRDeviceListOrBuilder {
            /**
             * The builder starts from the empty prototype; the runtime gives it its own mutable
             * instance to edit.
             */
            private Builder() {
                super(DVRDeviceList.DEFAULT_INSTANCE);
            }

            /**
             * copyOnWrite must come before the delegation; without it a message already returned
             * by build() would change under whoever holds it.
             */
            public final Builder addAllDvrDevice(Iterable<? extends DVRDevice> iterable) {
                copyOnWrite();
                ((DVRDeviceList) instance).addAllDvrDevice(iterable);
                return this;
            }

            /**
             * Inserts a snapshot of builder at index after copyOnWrite; index rules are those of
             * the list.
             */
            public final Builder addDvrDevice(int index, DVRDevice.Builder builder) {
                copyOnWrite();
                ((DVRDeviceList) instance).addDvrDevice(index, builder);
                return this;
            }

            /**
             * Inserts device at index after copyOnWrite; null throws NullPointerException from the
             * instance method.
             */
            public final Builder addDvrDevice(int index, DVRDevice device) {
                copyOnWrite();
                ((DVRDeviceList) instance).addDvrDevice(index, device);
                return this;
            }

            /**
             * Appends a snapshot of builder after copyOnWrite.
             */
            public final Builder addDvrDevice(DVRDevice.Builder builder) {
                copyOnWrite();
                ((DVRDeviceList) instance).addDvrDevice(builder);
                return this;
            }

            /**
             * Appends device after copyOnWrite; null is refused by the instance method.
             */
            public final Builder addDvrDevice(DVRDevice device) {
                copyOnWrite();
                ((DVRDeviceList) instance).addDvrDevice(device);
                return this;
            }

            /**
             * Resets the copied instance to the shared empty list.
             */
            public final Builder clearDvrDevice() {
                copyOnWrite();
                ((DVRDeviceList) instance).clearDvrDevice();
                return this;
            }

            /**
             * Reads go straight to the current instance; no copy is needed because nothing
             * changes.
             */
            @Override
            public final DVRDevice getDvrDevice(int index) {
                return instance.getDvrDevice(index);
            }

            @Override
            public final int getDvrDeviceCount() {
                return instance.getDvrDeviceCount();
            }

            /**
             * Wraps the list in an unmodifiable view so callers cannot edit it directly and skip
             * copyOnWrite.
             */
            @Override
            public final List<DVRDevice> getDvrDeviceList() {
                return Collections.unmodifiableList(((DVRDeviceList) instance).getDvrDeviceList());
            }

            /**
             * Removes the entry at index from the builder's own copy.
             */
            public final Builder removeDvrDevice(int index) {
                copyOnWrite();
                ((DVRDeviceList) instance).removeDvrDevice(index);
                return this;
            }

            /**
             * Replaces the entry at index with a snapshot of builder.
             */
            public final Builder setDvrDevice(int index, DVRDevice.Builder builder) {
                copyOnWrite();
                ((DVRDeviceList) instance).setDvrDevice(index, builder);
                return this;
            }

            /**
             * Replaces the entry at index with device; null is refused.
             */
            public final Builder setDvrDevice(int index, DVRDevice device) {
                copyOnWrite();
                ((DVRDeviceList) instance).setDvrDevice(index, device);
                return this;
            }
        }
    }

    /**
     * Read-only list access shared by DVRDeviceList and its Builder.
     */
    public interface DVRDeviceListOrBuilder extends MessageLiteOrBuilder {
        DVRDevice getDvrDevice(int index);

        int getDvrDeviceCount();

        List<DVRDevice> getDvrDeviceList();
    }

    /**
     * The `DVRDevice` definition model for DSN, device type, and DVRDeviceState.
     */
    public static final class DVRDevice extends GeneratedMessageLite<DVRDevice, DVRDevice.Builder>
            implements DVRDeviceOrBuilder {

        /**
         * Wire field numbers: dsn 1, type 2, state 3, friendlyName 4, lastUpdatedTime 5. A tag in
         * MERGE_FROM_STREAM is number * 8 plus wire type, so dsn arrives as tag 10 and state, a
         * varint, as tag 24.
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
         * Empty device frozen at class load; the clear methods copy their empty-string defaults
         * from it.
         */
        private static final DVRDevice DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new DVRDevice();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Fields start as empty strings and state 0, the same values as the default instance.
         */
        private DVRDevice() {}

        /** The device's dsn. */
        @Override
        public final String getDsn() {
            return dsn_;
        }
        /** The device's dsn. */
        @Override
        public final com.google.protobuf.ByteString
                getDsnBytes() {
            // Encodes the stored string as UTF-8 on every call, so each call builds a new
            // ByteString.
            return com.google.protobuf.ByteString.copyFromUtf8(dsn_);
        }
        /** The device's dsn. */
        private void setDsn(
                String value) {
            // Null is refused with NullPointerException; an empty string is accepted and means the
            // field is absent on the wire, since writeTo skips empty strings.
            if (value == null) {
                throw new NullPointerException();
            }

            dsn_ = value;
        }
        /** The device's dsn. */
        private void setDsnBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 raise IllegalArgumentException before decoding, so
            // the field only ever holds text.
            checkByteStringIsUtf8(value);

            dsn_ = value.toStringUtf8();
        }
        /** The device's dsn. */
        private void clearDsn() {
            // Resets to the default instance's value, the empty string, which writeTo then omits.
            dsn_ = getDefaultInstance().getDsn();
        }

        /** The device's type. */
        @Override
        public final String getType() {
            return type_;
        }
        /** The device's type. */
        @Override
        public final com.google.protobuf.ByteString
                getTypeBytes() {
            // UTF-8 bytes of the stored type string, made fresh on each call.
            return com.google.protobuf.ByteString.copyFromUtf8(type_);
        }
        /** The device's type. */
        private void setType(
                String value) {
            // Null is refused; an empty string leaves field 2 out of the written bytes.
            if (value == null) {
                throw new NullPointerException();
            }

            type_ = value;
        }
        /** The device's type. */
        private void setTypeBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is rejected before the field changes, so a failed call leaves the old
            // type in place.
            checkByteStringIsUtf8(value);

            type_ = value.toStringUtf8();
        }
        /** The device's type. */
        private void clearType() {

            // Resets type to the empty string of the default instance.
            type_ = getDefaultInstance().getType();
        }

        /** The device's DVRDeviceState(e.g. registered). */
        @Override
        public final DVRDeviceState getState() {
            // Example: a stored 1 gives DEREGISTERED, while a stored 7 read from the wire has no
            // constant and yields UNRECOGNIZED; getStateValue still returns 7.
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

            // Stores the constant's number; passing UNRECOGNIZED stores -1, the number it carries
            // here.
            state_ = value.getNumber();
        }

        /** The device's DVRDeviceState(e.g. registered). */
        private void setStateValue(int value) {
            // Stores any int unchecked, so numbers the enum does not list are kept and written
            // back out.
            state_ = value;
        }
        /** The device's DVRDeviceState(e.g. registered). */
        private void clearState() {

            // 0 is REGISTERED, the default, which writeTo leaves out.
            state_ = 0;
        }

        /** The device's FriendlyName. */
        @Override
        public final String getFriendlyName() {
            return friendlyName_;
        }
        /** The device's FriendlyName. */
        @Override
        public final com.google.protobuf.ByteString
                getFriendlyNameBytes() {
            // UTF-8 bytes of the friendly name, made fresh on each call.
            return com.google.protobuf.ByteString.copyFromUtf8(friendlyName_);
        }
        /** The device's FriendlyName. */
        private void setFriendlyName(
                String value) {
            // Null is refused; an empty name leaves field 4 out of the written bytes.
            if (value == null) {
                throw new NullPointerException();
            }

            friendlyName_ = value;
        }
        /** The device's FriendlyName. */
        private void setFriendlyNameBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is rejected before the name changes.
            checkByteStringIsUtf8(value);

            friendlyName_ = value.toStringUtf8();
        }
        /** The device's FriendlyName. */
        private void clearFriendlyName() {

            // Resets the name to the default instance's empty string.
            friendlyName_ = getDefaultInstance().getFriendlyName();
        }

        /** The device's LastUpdatedTime. */
        @Override
        public final String getLastUpdatedTime() {
            return lastUpdatedTime_;
        }
        /** The device's LastUpdatedTime. */
        @Override
        public final com.google.protobuf.ByteString
                getLastUpdatedTimeBytes() {
            // UTF-8 bytes of the stored time text; the field is a string, not a number.
            return com.google.protobuf.ByteString.copyFromUtf8(lastUpdatedTime_);
        }
        /** The device's LastUpdatedTime. */
        private void setLastUpdatedTime(
                String value) {
            // Null is refused; any non-null text is stored as given, with no format check.
            if (value == null) {
                throw new NullPointerException();
            }

            lastUpdatedTime_ = value;
        }
        /** The device's LastUpdatedTime. */
        private void setLastUpdatedTimeBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is rejected before the field changes.
            checkByteStringIsUtf8(value);

            lastUpdatedTime_ = value.toStringUtf8();
        }
        /** The device's LastUpdatedTime. */
        private void clearLastUpdatedTime() {

            // Resets to the empty string, which writeTo omits.
            lastUpdatedTime_ = getDefaultInstance().getLastUpdatedTime();
        }

        /**
         * Parses the whole ByteString as one DVRDevice; unknown fields are skipped.
         */
        public static DVRDevice parseFrom(
                com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static DVRDevice parseFrom(
                com.google.protobuf.ByteString data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DVRDevice parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static DVRDevice parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Reads the rest of the stream as one device, with no length prefix.
         */
        public static DVRDevice parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static DVRDevice parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads one varint length prefix and then that many bytes as one device.
         */
        public static DVRDevice parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static DVRDevice parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static DVRDevice parseFrom(
                com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static DVRDevice parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts a builder from the empty prototype.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(DVRDevice prototype) {
            // Starts a builder holding the same field values as prototype.
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        /**
         * Dispatch hook the runtime uses for DVRDevice; it serves the same request kinds as the
         * list type above, with per-field handling in VISIT and MERGE_FROM_STREAM.
         */
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new DVRDevice();
                }
                case IS_INITIALIZED: {
                    // Non-null means initialized; no field here is required.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Nothing to freeze: every field is a String or an int.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // Each field is passed with a flag saying whether it is set: a non-empty string or
                // a non-zero int. With the merge visitor a set field in other wins and an unset
                // one leaves this field alone, so a merge never clears a field. Example: merging
                // other with type X and empty dsn into this with dsn A gives dsn A and type X.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    DVRDevice other = (DVRDevice) arg1;
                    dsn_ = visitor.visitString(
                            !dsn_.isEmpty(), dsn_,
                            !other.dsn_.isEmpty(), other.dsn_);
                    type_ = visitor.visitString(
                            !type_.isEmpty(), type_,
                            !other.type_.isEmpty(), other.type_);
                    // state 0 counts as unset, so a merge cannot move a DEREGISTERED device back
                    // to REGISTERED.
                    state_ = visitor.visitInt(state_ != 0, state_,
                            other.state_ != 0, other.state_);
                    friendlyName_ = visitor.visitString(
                            !friendlyName_.isEmpty(), friendlyName_,
                            !other.friendlyName_.isEmpty(), other.friendlyName_);
                    lastUpdatedTime_ = visitor.visitString(
                            !lastUpdatedTime_.isEmpty(), lastUpdatedTime_,
                            !other.lastUpdatedTime_.isEmpty(), other.lastUpdatedTime_);
                    GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                // Assigns each recognised field as it arrives; when a field occurs twice, the
                // later value replaces the earlier one.
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Written before the field cases but taken only for tags none of
                                // them match; skipField discards such a field and returns false at
                                // an end-group tag, which stops the loop.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 10: {
                                    // readStringRequireUtf8 fails with
                                    // InvalidProtocolBufferException on bytes that are not valid
                                    // UTF-8.
                                    java.lang.String s = input.readStringRequireUtf8();

                                    dsn_ = s;
                                    break;
                                }
                                case 18: {
                                    // Tag 18 is field 2, type, length-delimited.
                                    java.lang.String s = input.readStringRequireUtf8();

                                    type_ = s;
                                    break;
                                }
                                case 24: {
                                    // Tag 24 is field 3 as a varint; the raw number is kept even
                                    // when DVRDeviceState has no constant for it.
                                    int rawValue = input.readEnum();

                                    state_ = rawValue;
                                    break;
                                }
                                case 34: {
                                    // Tag 34 is field 4, friendlyName.
                                    java.lang.String s = input.readStringRequireUtf8();

                                    friendlyName_ = s;
                                    break;
                                }
                                case 42: {
                                    // Tag 42 is field 5, lastUpdatedTime.
                                    java.lang.String s = input.readStringRequireUtf8();

                                    lastUpdatedTime_ = s;
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly parsed device travels with the exception inside a
                            // RuntimeException.
                            e.setUnfinishedMessage(this);
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            // An IOException is turned into InvalidProtocolBufferException with
                            // the same message.
                            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                            wrapped.setUnfinishedMessage(this);
                            throw new RuntimeException(wrapped);
                        }
                    }
                }
                // Once the stream is consumed, falls through to return the default instance.
                case GET_DEFAULT_INSTANCE: {
                    // Also reached by fall-through from MERGE_FROM_STREAM; the parsed fields are
                    // already in this instance.
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking on the volatile PARSER field declared below.
                    if (PARSER == null) {
                        synchronized (DVRDevice.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<DVRDevice>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Reached only for request kinds the switch above does not return from.
            throw new UnsupportedOperationException();
        }


        /**
         * Created lazily by GET_PARSER; volatile for the double-checked lock.
         */
        private static volatile Parser<DVRDevice> PARSER;

        /**
         * Adds a field only when it differs from its default, mirroring writeTo so the cached size
         * matches the bytes written. Example: dsn ab and state 1 give (1 + 1 + 2) + (1 + 1) = 6.
         */
        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (!dsn_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(1, getDsn());
            }
            if (!type_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(2, getType());
            }
            // state_ equal to REGISTERED, number 0, is the default and is left out.
            if (state_ != DVRDeviceState.REGISTERED.getNumber()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(3, state_);
            }
            if (!friendlyName_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(4, getFriendlyName());
            }
            if (!lastUpdatedTime_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(5, getLastUpdatedTime());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Writes the fields in number order, skipping empty strings and the REGISTERED state;
         * getSerializedSize must skip exactly the same fields or the size would be wrong.
         */
        @Override
        public final void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            if (!dsn_.isEmpty()) {
                output.writeString(1, getDsn());
            }
            if (!type_.isEmpty()) {
                output.writeString(2, getType());
            }
            if (state_ != DVRDeviceState.REGISTERED.getNumber()) {
                output.writeEnum(3, state_);
            }
            if (!friendlyName_.isEmpty()) {
                output.writeString(4, getFriendlyName());
            }
            if (!lastUpdatedTime_.isEmpty()) {
                output.writeString(5, getLastUpdatedTime());
            }
        }

        /**
         * Shared frozen empty device.
         */
        public static DVRDevice getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Returns the shared lazily created parser.
         */
        public static Parser<DVRDevice> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Mutable front end for DVRDevice; each setter and clear calls copyOnWrite and then the
         * private method of the same name on the instance.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<DVRDevice, Builder>
                implements DVRDeviceOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /** The device's dsn. */
            @Override
            public final String getDsn() {
                // Reads go straight to the current instance without copying.
                return instance.getDsn();
            }
            /** The device's dsn. */
            @Override
            public final com.google.protobuf.ByteString
                    getDsnBytes() {
                return instance.getDsnBytes();
            }
            /** The device's dsn. */
            public final Builder setDsn(
                    String value) {
                // copyOnWrite keeps any device already returned by build() from changing.
                copyOnWrite();
                instance.setDsn(value);
                return this;
            }
            /** The device's dsn. */
            public final Builder setDsnBytes(
                    com.google.protobuf.ByteString value) {
                // The UTF-8 check happens inside the instance method, after copyOnWrite.
                copyOnWrite();
                instance.setDsnBytes(value);
                return this;
            }
            /** The device's dsn. */
            public final Builder clearDsn() {
                copyOnWrite();
                // Resets dsn on the builder's own copy.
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
            public final com.google.protobuf.ByteString
                    getTypeBytes() {
                return instance.getTypeBytes();
            }
            /** The device's type. */
            public final Builder setType(
                    String value) {
                copyOnWrite();
                // Sets type on the copied instance; null is refused there.
                instance.setType(value);
                return this;
            }
            /** The device's type. */
            public final Builder setTypeBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                // Sets type from UTF-8 bytes after copyOnWrite.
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
                // Stores the constant's number; null throws NullPointerException from the instance
                // method.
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
                copyOnWrite();
                // Stores any number unchecked; getState on the result returns UNRECOGNIZED for
                // numbers the enum lacks.
                instance.setStateValue(value);
                return this;
            }
            /** The device's DVRDeviceState(e.g. registered). */
            public final Builder clearState() {
                copyOnWrite();
                // Resets state to 0, REGISTERED.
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
            public final com.google.protobuf.ByteString
                    getFriendlyNameBytes() {
                return instance.getFriendlyNameBytes();
            }
            /** The device's FriendlyName. */
            public final Builder setFriendlyName(
                    String value) {
                copyOnWrite();
                // Sets the friendly name on the builder's copy.
                instance.setFriendlyName(value);
                return this;
            }
            /** The device's FriendlyName. */
            public final Builder setFriendlyNameBytes(
                    com.google.protobuf.ByteString value) {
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
            public final com.google.protobuf.ByteString
                    getLastUpdatedTimeBytes() {
                return instance.getLastUpdatedTimeBytes();
            }
            /** The device's LastUpdatedTime. */
            public final Builder setLastUpdatedTime(
                    String value) {
                copyOnWrite();
                // Sets the time text on the builder's copy; no format is checked.
                instance.setLastUpdatedTime(value);
                return this;
            }
            /** The device's LastUpdatedTime. */
            public final Builder setLastUpdatedTimeBytes(
                    com.google.protobuf.ByteString value) {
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

    /**
     * Read-only view of RecordedProgram shared with its Builder. hasMetadata and hasEpgMetadata
     * tell whether a sub-message is stored; the matching getters return a default instance rather
     * than null when it is not.
     */
    public interface RecordedProgramOrBuilder
            extends MessageLiteOrBuilder {

        String getId();

        com.google.protobuf.ByteString
                getIdBytes();

        boolean hasMetadata();

        RecordingMetadata getMetadata();

        String getVersion();

        com.google.protobuf.ByteString
                getVersionBytes();

        long getStartTime();

        long getEndTime();

        long getFileSizeInBytes();

        boolean hasEpgMetadata();

        EPGMetadataProto.EPGMetadata getEpgMetadata();

        /**
         * Raw stored number of the recording status; getRecordingstatus maps it to a constant.
         */
        int getRecordingstatusValue();

        RecordingStatus getRecordingstatus();

        boolean getIsMarkedForDelete();

        /**
         * Raw stored number of the transcode status; getTranscodeStatus maps it to a constant.
         */
        int getTranscodeStatusValue();

        TranscodeStatus getTranscodeStatus();

        String getExternalFileSystemUUID();

        com.google.protobuf.ByteString
                getExternalFileSystemUUIDBytes();

        boolean getIsWeakSignalHappenedDuringRecording();

        boolean getIsWatched();
    }

  /**
   * Message with a version string as field 1 and a repeated list of RecordedProgram as field 2.
   */
  public static final class RecordedProgramList extends
      GeneratedMessageLite<RecordedProgramList, RecordedProgramList.Builder> implements
      RecordedProgramListOrBuilder {
    /**
     * Created lazily by GET_PARSER.
     */
    private static volatile Parser<RecordedProgramList> PARSER;
    public static final int RECORDEDPROGRAM_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Built in the field initializer and frozen in the static block right below.
     */
    private static final RecordedProgramList DEFAULT_INSTANCE = new RecordedProgramList();
    private int bitField0_;
    private String version_ = "";
    /**
     * Starts as the shared immutable empty list and is copied before the first change.
     */
    private Internal.ProtobufList<RecordedProgram> recordedProgram_ = emptyProtobufList();

    static {
      DEFAULT_INSTANCE.makeImmutable();
    }

    private RecordedProgramList() {}

    /**
     * Makes the list mutable, then appends every element in iteration order.
     */
    private void addAllRecordedProgram(Iterable<? extends RecordedProgram> iterable) {
      ensureRecordedProgramIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(iterable, recordedProgram_);
    }

    /**
     * Inserts a snapshot of builder at index; the index may equal the size to append.
     */
    private void addRecordedProgram(int index, RecordedProgram.Builder builder) {
      ensureRecordedProgramIsMutable();
      recordedProgram_.add(index, builder.build());
    }

    /**
     * Null is refused before the list changes.
     */
    private void addRecordedProgram(int index, RecordedProgram recordedProgram) {
      if (recordedProgram == null) {
        throw new NullPointerException();
      }
      ensureRecordedProgramIsMutable();
      recordedProgram_.add(index, recordedProgram);
    }

    /**
     * Appends builder.build() at the end.
     */
    private void addRecordedProgram(RecordedProgram.Builder builder) {
      ensureRecordedProgramIsMutable();
      recordedProgram_.add(builder.build());
    }

    /**
     * Appends recordedProgram at the end after a null check.
     */
    private void addRecordedProgram(RecordedProgram recordedProgram) {
      if (recordedProgram == null) {
        throw new NullPointerException();
      }
      ensureRecordedProgramIsMutable();
      recordedProgram_.add(recordedProgram);
    }

    /**
     * Points back at the shared empty list instead of clearing in place.
     */
    private void clearRecordedProgram() {
      recordedProgram_ = emptyProtobufList();
    }

    /**
     * Resets version to the default instance's empty string, which writeTo omits.
     */
    private void clearVersion() {
      version_ = getDefaultInstance().getVersion();
    }

    // Replaces an immutable list with a mutable copy before it is changed.
    private void ensureRecordedProgramIsMutable() {
      if (!recordedProgram_.isModifiable()) {
        recordedProgram_ = GeneratedMessageLite.mutableCopy(recordedProgram_);
      }
    }

    /**
     * Shared frozen empty program list.
     */
    public static RecordedProgramList getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Builder starting from the empty prototype.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Builder holding the same version and programs as prototype.
     */
    public static Builder newBuilder(RecordedProgramList prototype) {
      return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Reads one length-prefixed message from stream.
     */
    public static RecordedProgramList parseDelimitedFrom(InputStream stream) throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, stream);
    }

    public static RecordedProgramList parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    /**
     * Parses the whole ByteString as one list; unknown fields are skipped.
     */
    public static RecordedProgramList parseFrom(com.google.protobuf.ByteString bytes) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static RecordedProgramList parseFrom(com.google.protobuf.ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static RecordedProgramList parseFrom(com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RecordedProgramList parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RecordedProgramList parseFrom(InputStream stream) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static RecordedProgramList parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    /**
     * Parses the whole array; an empty array gives an empty version and no programs.
     */
    public static RecordedProgramList parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RecordedProgramList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Returns the parser GET_PARSER creates once.
     */
    public static Parser<RecordedProgramList> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Removes the entry at index, shifting later entries left.
     */
    private void removeRecordedProgram(int index) {
      ensureRecordedProgramIsMutable();
      recordedProgram_.remove(index);
    }

    /**
     * Replaces the entry at index with a snapshot of builder; the index must exist.
     */
    private void setRecordedProgram(int index, RecordedProgram.Builder builder) {
      ensureRecordedProgramIsMutable();
      recordedProgram_.set(index, builder.build());
    }

    /**
     * Replaces the entry at index; null is refused first.
     */
    private void setRecordedProgram(int index, RecordedProgram recordedProgram) {
      if (recordedProgram == null) {
        throw new NullPointerException();
      }
      ensureRecordedProgramIsMutable();
      recordedProgram_.set(index, recordedProgram);
    }

    /**
     * The parameter shadows the field, so this.version_ is what makes the assignment reach the
     * field.
     */
    private void setVersion(String version_) {
      if (version_ == null) {
        throw new NullPointerException();
      }
      this.version_ = version_;
    }

    /**
     * Rejects invalid UTF-8 before storing, leaving the old version on failure.
     */
    private void setVersionBytes(com.google.protobuf.ByteString bytes) {
      if (bytes == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(bytes);
      version_ = bytes.toStringUtf8();
    }

    /**
     * Unlike most types here, each case stores its answer in result and breaks to one return at
     * the end. done is an int flag for the parse loop, and otherSet is a constant true used in
     * VISIT.
     */
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      // result starts as this, which VISIT relies on to hand back the merged instance.
      Object result = this;
      int done = 0;
      boolean otherSet = true;
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          // A fresh mutable list message for builders and parsers.
          result = new RecordedProgramList();
          break;
        case IS_INITIALIZED:
          result = DEFAULT_INSTANCE;
          break;
        case MAKE_IMMUTABLE:
          // Freezes the program list; version is a String and needs nothing.
          recordedProgram_.makeImmutable();
          result = null;
          break;
        case NEW_BUILDER:
          result = new Builder();
          break;
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          RecordedProgramList other = (RecordedProgramList) arg1;
          // other's version counts as set only when it is non-empty, since otherSet is always
          // true; a set version in other replaces this one when merging.
          version_ = visitor.visitString(!version_.isEmpty(), version_, other.version_.isEmpty() ? false : otherSet,
              other.version_);
          // With the merge visitor, other's programs are appended after this list's programs.
          recordedProgram_ = visitor.visitList(recordedProgram_, other.recordedProgram_);
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          break;
        }
        // Tag 10 is the version string and tag 18, field 2 length-delimited, one RecordedProgram.
        // continue goes back to the loop test, and done becomes 1 only at end of input or when
        // skipField returns false.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          while (done == 0) {
            try {
              try {
                if (false) {
                  throw (InvalidProtocolBufferException) null;
                }
                int tag = input.readTag();
                switch (tag) {
                  case 0:
                    done = 1;
                    continue;
                  case 10:
                    // A later version on the wire replaces an earlier one.
                    version_ = input.readStringRequireUtf8();
                    continue;
                  case 18: {
                    if (!recordedProgram_.isModifiable()) {
                      recordedProgram_ = GeneratedMessageLite.mutableCopy(recordedProgram_);
                    }
                    // Each program is appended, so the list keeps wire order and keeps duplicates.
                    recordedProgram_.add(input.readMessage(RecordedProgram.parser(), extensionRegistry));
                    continue;
                  }
                  // Any other tag goes to input.skipField(tag). A false result stops the loop, and
                  // otherwise the next tag is read.
                  default:
                    if (!input.skipField(tag)) {
                      done = 1;
                    }
                    continue;
                }
              } catch (InvalidProtocolBufferException ex) {
                // The partly parsed list travels with the exception inside a RuntimeException.
                ex.setUnfinishedMessage(this);
                throw new RuntimeException(ex);
              } catch (IOException e) {
                String message = e.getMessage();
                // IOException is turned into InvalidProtocolBufferException with the same message.
                InvalidProtocolBufferException ex = new InvalidProtocolBufferException(message);
                ex.setUnfinishedMessage(this);
                throw new RuntimeException(ex);
              }
            } catch (Throwable e) {
              throw e;
            }
          }
        }
        // MERGE_FROM_STREAM falls through here, so a finished parse also sets result to the
        // default instance; the parsed data stays in this instance.
        case GET_DEFAULT_INSTANCE:
          result = DEFAULT_INSTANCE;
          break;
        case GET_PARSER:
          // Double-checked locking on the volatile PARSER.
          if (PARSER == null) {
            synchronized (RecordedProgramList.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          result = PARSER;
          break;
        default:
          // Any other request kind is not served by this type.
          throw new UnsupportedOperationException();
      }
      return result;
    }

    @Override
    public final RecordedProgram getRecordedProgram(int index) {
      // Entry at index; out of range throws IndexOutOfBoundsException.
      return recordedProgram_.get(index);
    }

    @Override
    public final int getRecordedProgramCount() {
      return recordedProgram_.size();
    }

    @Override
    public final List<RecordedProgram> getRecordedProgramList() {
      // The backing list itself, frozen on a built message.
      return recordedProgram_;
    }

    public final RecordedProgramOrBuilder getRecordedProgramOrBuilder(int index) {
      return recordedProgram_.get(index);
    }

    public final List<? extends RecordedProgramOrBuilder> getRecordedProgramOrBuilderList() {
      return recordedProgram_;
    }

    /**
     * Starts from the version size, or 0 when it is empty, then adds one field-2 record per
     * program and caches the total. Example: version 1 and one program with a 20-byte body give (1
     * + 1 + 1) + (1 + 1 + 20) = 25.
     */
    @Override
    public final int getSerializedSize() {
      int index = 0;
      // The local copy shares the field's name; the field itself is written only when the size is
      // first computed.
      int memoizedSerializedSize = this.memoizedSerializedSize;
      if (memoizedSerializedSize == -1) {
        memoizedSerializedSize = !version_.isEmpty() ? com.google.protobuf.CodedOutputStream.computeStringSize(1, getVersion()) + 0 : 0;
        for (; index < recordedProgram_.size(); index++) {
          memoizedSerializedSize = com.google.protobuf.CodedOutputStream.computeMessageSize(2, recordedProgram_.get(index)) + memoizedSerializedSize;
        }
        this.memoizedSerializedSize = memoizedSerializedSize;
      }
      return memoizedSerializedSize;
    }

    @Override
    public final String getVersion() {
      // The stored version string, empty when unset.
      return version_;
    }

    @Override
    public final com.google.protobuf.ByteString getVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(version_);
    }

    /**
     * Writes the version when non-empty, then each program as field 2 in list order, the same
     * records getSerializedSize counts.
     */
    @Override
    public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
      if (!version_.isEmpty()) {
        output.writeString(1, getVersion());
      }
      for (int index = 0; index < recordedProgram_.size(); index++) {
        output.writeMessage(2, recordedProgram_.get(index));
      }
    }

    /**
     * Mutable front end for RecordedProgramList; every change copies on write first and then calls
     * the private method of the same name.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<RecordedProgramList, Builder> implements RecordedProgramListOrBuilder {
      private Builder() {
        super(RecordedProgramList.DEFAULT_INSTANCE);
      }

      /**
       * Appends all programs to the builder's own copy.
       */
      public final Builder addAllRecordedProgram(Iterable<? extends RecordedProgram> iterable) {
        copyOnWrite();
        ((RecordedProgramList) instance).addAllRecordedProgram(iterable);
        return this;
      }

      /**
       * Inserts a snapshot of the given builder at position n.
       */
      public final Builder addRecordedProgram(int n, RecordedProgram.Builder recordedProgram) {
        copyOnWrite();
        ((RecordedProgramList) instance).addRecordedProgram(n, recordedProgram);
        return this;
      }

      public final Builder addRecordedProgram(int n, RecordedProgram recordedProgram) {
        copyOnWrite();
        ((RecordedProgramList) instance).addRecordedProgram(n, recordedProgram);
        return this;
      }

      public final Builder addRecordedProgram(RecordedProgram.Builder recordedProgram) {
        copyOnWrite();
        ((RecordedProgramList) instance).addRecordedProgram(recordedProgram);
        return this;
      }

      public final Builder addRecordedProgram(RecordedProgram recordedProgram) {
        copyOnWrite();
        ((RecordedProgramList) instance).addRecordedProgram(recordedProgram);
        return this;
      }

      /**
       * Empties the program list of the builder's copy.
       */
      public final Builder clearRecordedProgram() {
        copyOnWrite();
        ((RecordedProgramList) instance).clearRecordedProgram();
        return this;
      }

      /**
       * Resets version on the builder's copy.
       */
      public final Builder clearVersion() {
        copyOnWrite();
        ((RecordedProgramList) instance).clearVersion();
        return this;
      }

      @Override
      public final RecordedProgram getRecordedProgram(int n) {
        return instance.getRecordedProgram(n);
      }

      @Override
      public final int getRecordedProgramCount() {
        return instance.getRecordedProgramCount();
      }

      @Override
      public final List<RecordedProgram> getRecordedProgramList() {
        // Unmodifiable view, so the list cannot be edited without copyOnWrite.
        return Collections.unmodifiableList(((RecordedProgramList) instance).getRecordedProgramList());
      }

      @Override
      public final String getVersion() {
        return instance.getVersion();
      }

      @Override
      public final com.google.protobuf.ByteString getVersionBytes() {
        return instance.getVersionBytes();
      }

      /**
       * Removes the program at n from the builder's copy.
       */
      public final Builder removeRecordedProgram(int n) {
        copyOnWrite();
        ((RecordedProgramList) instance).removeRecordedProgram(n);
        return this;
      }

      public final Builder setRecordedProgram(int n, RecordedProgram.Builder recordedProgram) {
        copyOnWrite();
        ((RecordedProgramList) instance).setRecordedProgram(n, recordedProgram);
        return this;
      }

      public final Builder setRecordedProgram(int n, RecordedProgram recordedProgram) {
        copyOnWrite();
        ((RecordedProgramList) instance).setRecordedProgram(n, recordedProgram);
        return this;
      }

      /**
       * Sets version after copyOnWrite; null is refused by the instance method.
       */
      public final Builder setVersion(String version2) {
        copyOnWrite();
        ((RecordedProgramList) instance).setVersion(version2);
        return this;
      }

      /**
       * Sets version from UTF-8 bytes after copyOnWrite.
       */
      public final Builder setVersionBytes(com.google.protobuf.ByteString bytes) {
        copyOnWrite();
        ((RecordedProgramList) instance).setVersionBytes(bytes);
        return this;
      }
    }
  }

  /**
   * Read-only view shared by RecordedProgramList and its Builder.
   */
  public interface RecordedProgramListOrBuilder extends MessageLiteOrBuilder {
    RecordedProgram getRecordedProgram(int p0);

    int getRecordedProgramCount();

    List<RecordedProgram> getRecordedProgramList();

    String getVersion();

    com.google.protobuf.ByteString getVersionBytes();
  }

    /**
     * Message with a version string as field 1 and a map of string setting values as field 2, each
     * entry written as its own nested record.
     */
    public static final class RecordingSettings extends GeneratedMessageLite<RecordingSettings, RecordingSettings.Builder> implements RecordingSettingsOrBuilder {
        /**
         * Frozen empty settings, created in the static block further down.
         */
        private static final RecordingSettings        DEFAULT_INSTANCE;
        public static final int                        VALUES_FIELD_NUMBER = 2;
        private static volatile Parser<RecordingSettings>  PARSER;
        public static final int                         VERSION_FIELD_NUMBER = 1;
        private int bitField0_;
        /**
         * Set to the empty string in the constructor, not at declaration.
         */
        private String version_;
        /**
         * Set in the constructor to the shared empty map and copied before its first change.
         */
        private MapFieldLite<String, String> values_;


        /**
         * Mutable front end for RecordingSettings. Map changes go through getMutableValuesMap on
         * the copied instance; lookups read the current instance's map without copying.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<RecordingSettings, Builder> implements RecordingSettingsOrBuilder {
            private Builder() {
                super(RecordingSettings.DEFAULT_INSTANCE);
            }
            /**
             * Clears the map of the builder's copy, first making it mutable, rather than swapping
             * in an empty one.
             */
            public final Builder clearValues() {
                copyOnWrite();
                ((RecordingSettings) this.instance).getMutableValuesMap().clear();
                return this;
            }
            /**
             * Resets version on the builder's copy.
             */
            public final Builder clearVersion() {
                copyOnWrite();
                ((RecordingSettings) this.instance).clearVersion();
                return this;
            }

            /**
             * A null key throws NullPointerException instead of returning false.
             */
            public final boolean containsValues(String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                return ((RecordingSettings) this.instance).getValuesMap().containsKey(key);
            }
            /**
             * Same map as getValuesMap, kept under the older name.
             */
            @Deprecated
            public final Map<String, String> getValues() {
                return getValuesMap();
            }
            /**
             * Number of entries in the current instance's map.
             */
            public final int getValuesCount() {
                return ((RecordingSettings) this.instance).getValuesMap().size();
            }
            public final Map<String, String> getValuesMap() {
                // Unmodifiable view, so entries cannot be changed without going through
                // copyOnWrite.
                return Collections.unmodifiableMap(((RecordingSettings) this.instance).getValuesMap());
            }
            /**
             * Checks containsKey instead of testing get for null, so a present key always returns
             * its stored value. Example: with only a mapped to b, key a gives b and key q with
             * default x gives x.
             */
            public final String getValuesOrDefault(String key, String defaultValue) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map valuesMap = ((RecordingSettings) this.instance).getValuesMap();
                return valuesMap.containsKey(key) ? (String) valuesMap.get(key) : defaultValue;
            }
            /**
             * A missing key throws IllegalArgumentException rather than returning null.
             */
            public final String getValuesOrThrow(String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map valuesMap = ((RecordingSettings) this.instance).getValuesMap();
                if (valuesMap.containsKey(key)) {
                    return (String) valuesMap.get(key);
                }
                throw new IllegalArgumentException();
            }
            /**
             * Version of the current instance, empty when unset.
             */
            public final String getVersion() {
                return ((RecordingSettings) this.instance).getVersion();
            }
            public final com.google.protobuf.ByteString getVersionBytes() {
                return ((RecordingSettings) this.instance).getVersionBytes();
            }


            /**
             * Adds every entry of map to the builder's copy, replacing the value for any key
             * already present.
             */
            public final Builder putAllValues(Map<String, String> map) {
                copyOnWrite();
                ((RecordingSettings) this.instance).getMutableValuesMap().putAll(map);
                return this;
            }
            /**
             * Key and value are both checked for null before copyOnWrite, so a rejected call
             * leaves the builder's instance untouched.
             */
            public final Builder putValues(String key, String value) {
                if (key == null) {
                    throw new NullPointerException();
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    copyOnWrite();
                    ((RecordingSettings) this.instance).getMutableValuesMap().put(key, value);
                    return this;
                }
            }


            /**
             * Removing a key that is not present leaves the map unchanged; a null key is refused
             * first.
             */
            public final Builder removeValues(String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                copyOnWrite();
                ((RecordingSettings) this.instance).getMutableValuesMap().remove(key);
                return this;
            }
            /**
             * Sets version after copyOnWrite; null is refused by the instance method.
             */
            public final Builder setVersion(String value) {
                copyOnWrite();
                ((RecordingSettings) this.instance).setVersion(value);
                return this;
            }
            /**
             * Sets version from UTF-8 bytes after copyOnWrite.
             */
            public final Builder setVersionBytes(com.google.protobuf.ByteString bytes) {
                copyOnWrite();
                ((RecordingSettings) this.instance).setVersionBytes(bytes);
                return this;
            }
        }
        /**
         * Holds the entry prototype for the map, string key and string value, both defaulting to
         * the empty string. Being a separate nested class, it is only initialised when a map entry
         * is first read, sized or written.
         */
        private static final class ValuesDefaultEntryHolder {
            static final MapEntryLite<String, String> defaultEntry =
                    MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "",
                        WireFormat.FieldType.STRING, "");
        }

        static {
            // Creates and freezes the default instance once, at class load.
            RecordingSettings recordingSettings = new RecordingSettings();
            DEFAULT_INSTANCE = recordingSettings;
            recordingSettings.makeImmutable();
        }
        /**
         * Starts with an empty version and the library's shared empty map, which is copied before
         * any change.
         */
        private RecordingSettings() {
            this.version_ = "";
            this.values_ = MapFieldLite.emptyMapField();
        }
        /**
         * Resets version to the default instance's empty string.
         */
        private void clearVersion() {
            this.version_ = getDefaultInstance().getVersion();
        }
        public static RecordingSettings getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        /**
         * Mutable map used by the Builder, always after copyOnWrite.
         */
        private Map<String, String> getMutableValuesMap() {
            return internalGetMutableValues();
        }
        /**
         * An immutable map, whether the shared empty one or a frozen one, is replaced by a mutable
         * copy first, so no other message sees the change.
         */
        private MapFieldLite<String, String> internalGetMutableValues() {
            if (!this.values_.isMutable()) {
                this.values_ = this.values_.mutableCopy();
            }
            return this.values_;
        }
        /**
         * Current map without copying; used for all reads and for writing out.
         */
        private MapFieldLite<String, String> internalGetValues() {
            return this.values_;
        }
        /**
         * Builder starting from the empty prototype.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(RecordingSettings recordingSettings) {
            // Builder holding the same version and entries as recordingSettings.
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(recordingSettings);
        }
        public static RecordingSettings parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            // Reads one varint length prefix and then that many bytes as one settings message.
            return (RecordingSettings) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }
        public static RecordingSettings parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (RecordingSettings) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }
        public static RecordingSettings parseFrom(com.google.protobuf.ByteString bytes) throws InvalidProtocolBufferException {
            // Parses the whole ByteString as one settings message.
            return (RecordingSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }
        public static RecordingSettings parseFrom(com.google.protobuf.ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (RecordingSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
        }


        public static RecordingSettings parseFrom(com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
            return (RecordingSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static RecordingSettings parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (RecordingSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static RecordingSettings parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            // Reads the rest of the stream as one message, with no length prefix.
            return (RecordingSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }
        public static RecordingSettings parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (RecordingSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }
        public static RecordingSettings parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (RecordingSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static RecordingSettings parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (RecordingSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }


        /**
         * Returns the shared parser created by GET_PARSER.
         */
        public static Parser<RecordingSettings> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
        /**
         * Null is refused; an empty version leaves field 1 out.
         */
        private void setVersion(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.version_ = value;
        }
        /**
         * Invalid UTF-8 is rejected before the field changes.
         */
        private void setVersionBytes(com.google.protobuf.ByteString bytes) {
            if (bytes == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(bytes);
            this.version_ = bytes.toStringUtf8();
        }
        /**
         * A null key throws NullPointerException instead of returning false.
         */
        public final boolean containsValues(String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            return internalGetValues().containsKey(key);
        }
        /**
         * Dispatch hook for RecordingSettings; map handling happens in VISIT, MERGE_FROM_STREAM
         * and MAKE_IMMUTABLE.
         */
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new RecordingSettings();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Freezes the map so a later change must go through internalGetMutableValues.
                    this.values_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    RecordingSettings recordingSettings = (RecordingSettings) arg1;
                    // A non-empty version in the other message replaces this one when merging.
                    this.version_ = visitor.visitString(!this.version_.isEmpty(), this.version_, !recordingSettings.version_.isEmpty(), recordingSettings.version_);
                    // With the merge visitor, visitMap copies the other message's entries into
                    // this map, the other value winning for a shared key.
                    this.values_ = visitor.visitMap(this.values_, recordingSettings.internalGetValues());
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= recordingSettings.bitField0_;
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    // Reads tagged fields until the end of input; unknown fields are skipped.
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                // Tag 10 is field 1; a later version replaces an earlier one.
                                this.version_ = input.readStringRequireUtf8();
                            } else if (tag == 18) {
                                // Tag 18 carries one map entry; the map is copied first if it is
                                // still the shared or frozen one.
                                if (!this.values_.isMutable()) {
                                    this.values_ = this.values_.mutableCopy();
                                }
                                // parseInto reads one length-delimited entry and puts its key and
                                // value into the map, so a later entry with the same key replaces
                                // the earlier one; a missing key or value takes the empty-string
                                // default.
                                ValuesDefaultEntryHolder.defaultEntry.parseInto(this.values_, input, (ExtensionRegistryLite) arg1);
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly parsed settings travel with the exception inside a
                            // RuntimeException.
                            e.setUnfinishedMessage(this);
                            throw new RuntimeException(e);
                        } catch (IOException ioException) {
                            // IOException becomes InvalidProtocolBufferException with the same
                            // message.
                            InvalidProtocolBufferException exception = new InvalidProtocolBufferException(ioException.getMessage());
                            exception.setUnfinishedMessage(this);
                            throw new RuntimeException(exception);
                        }
                    }
                    // Returns the default instance; everything read has already been stored in
                    // this one.
                    return DEFAULT_INSTANCE;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked locking on the volatile PARSER.
                    if (PARSER == null) {
                        synchronized (RecordingSettings.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }
        /**
         * The while(true) loop adds one field-2 entry record per map entry and returns on the
         * first pass where the iterator is exhausted, caching the sum. Example: empty version and
         * one entry a to b give an entry body of 3 + 3 = 6 bytes, so the total is 1 + 1 + 6 = 8.
         */
        public final int getSerializedSize() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            int size = this.version_.isEmpty() ? 0 : com.google.protobuf.CodedOutputStream.computeStringSize(1, getVersion()) + 0;
            Iterator<Map.Entry<String, String>> it = internalGetValues().entrySet().iterator();
            while (true) {
                // total is the running sum; it becomes the answer once no entry remains.
                int total = size;
                if (!it.hasNext()) {
                    this.memoizedSerializedSize = total;
                    return total;
                }
                Map.Entry<String, String> entry = it.next();
                // Each entry is sized as a nested message: tag, length and the key and value
                // fields.
                size = total + ValuesDefaultEntryHolder.defaultEntry.computeMessageSize(2, entry.getKey(), entry.getValue());
            }
        }
        @Deprecated
        public final Map<String, String> getValues() {
            // Same map as getValuesMap under the older name.
            return getValuesMap();
        }
        public final int getValuesCount() {
            // Number of entries, 0 for the default instance.
            return internalGetValues().size();
        }
        public final Map<String, String> getValuesMap() {
            // Unmodifiable view over the current map.
            return Collections.unmodifiableMap(internalGetValues());
        }
        /**
         * A present key returns its stored value; otherwise defaultValue comes back unchanged.
         */
        public final String getValuesOrDefault(String key, String defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map internalGetValues = internalGetValues();
            return internalGetValues.containsKey(key) ? (String) internalGetValues.get(key) : defaultValue;
        }
        /**
         * A missing key throws IllegalArgumentException, never returning null.
         */
        public final String getValuesOrThrow(String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map internalGetValues = internalGetValues();
            if (internalGetValues.containsKey(key)) {
                return (String) internalGetValues.get(key);
            }
            throw new IllegalArgumentException();
        }

        public final String getVersion() {
            return this.version_;
        }
        public final com.google.protobuf.ByteString getVersionBytes() {
            // UTF-8 bytes of version, made fresh on each call.
            return com.google.protobuf.ByteString.copyFromUtf8(this.version_);
        }


        /**
         * Writes the version when non-empty, then each entry as its own field-2 record in map
         * iteration order; getSerializedSize sums the same records.
         */
        public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            if (!this.version_.isEmpty()) {
                output.writeString(1, getVersion());
            }
            for (Map.Entry<String, String> entry : internalGetValues().entrySet()) {
                ValuesDefaultEntryHolder.defaultEntry.serializeTo(output, 2, entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Read-only view shared by RecordingSettings and its Builder; all key lookups refuse a null
     * key.
     */
    public interface RecordingSettingsOrBuilder extends MessageLiteOrBuilder {
        boolean containsValues(String key);
        @Deprecated
        Map<String, String> getValues();
        int getValuesCount();
        Map<String, String> getValuesMap();
        String getValuesOrDefault(String key, String defaultValue);
        String getValuesOrThrow(String key);

        String getVersion();
        com.google.protobuf.ByteString getVersionBytes();
    }

    /**
     * Read-only view shared by RecordingRuleIdList and its Builder: a version and an indexed list
     * of id strings.
     */
    public interface RecordingRuleIdListOrBuilder extends MessageLiteOrBuilder {

        String getId(int index);
        com.google.protobuf.ByteString getIdBytes(int index);

        int getIdCount();
        List<String> getIdList();
        String getVersion();
        com.google.protobuf.ByteString getVersionBytes();
    }

    /**
     * Message with a version string as field 1 and a repeated id string as field 2.
     */
    public static final class RecordingRuleIdList extends GeneratedMessageLite<RecordingRuleIdList, RecordingRuleIdList.Builder> implements RecordingRuleIdListOrBuilder {
        /**
         * Frozen empty id list, created in the static block below.
         */
        private static final RecordingRuleIdList        DEFAULT_INSTANCE;
        public static final int                         ID_FIELD_NUMBER = 2;
        private static volatile Parser<RecordingRuleIdList> PARSER;
        public static final int                         VERSION_FIELD_NUMBER = 1;
        private int bitField0_;
        /**
         * Set in the constructor to the shared empty list and copied before the first change.
         */
        private Internal.ProtobufList<String> id_;
        private String version_;

        /**
         * Mutable front end for RecordingRuleIdList; each change calls copyOnWrite before
         * delegating.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<RecordingRuleIdList, Builder> implements RecordingRuleIdListOrBuilder {
            private Builder() {
                super(RecordingRuleIdList.DEFAULT_INSTANCE);
            }

            /**
             * Appends every id in iteration order to the builder's copy.
             */
            public final Builder addAllId(Iterable<String> iterable) {
                copyOnWrite();
                ((RecordingRuleIdList) this.instance).addAllId(iterable);
                return this;
            }
            /**
             * Appends one id; null is refused by the instance method.
             */
            public final Builder addId(String id) {
                copyOnWrite();
                ((RecordingRuleIdList) this.instance).addId(id);
                return this;
            }
            /**
             * Appends one id given as UTF-8 bytes; invalid bytes are rejected.
             */
            public final Builder addIdBytes(com.google.protobuf.ByteString bytes) {
                copyOnWrite();
                ((RecordingRuleIdList) this.instance).addIdBytes(bytes);
                return this;
            }
            /**
             * Replaces the builder's id list with the shared empty one.
             */
            public final Builder clearId() {
                copyOnWrite();
                ((RecordingRuleIdList) this.instance).clearId();
                return this;
            }
            public final Builder clearVersion() {
                copyOnWrite();
                ((RecordingRuleIdList) this.instance).clearVersion();
                return this;
            }
            /**
             * Id at index i of the current instance.
             */
            public final String getId(int i) {
                return ((RecordingRuleIdList) this.instance).getId(i);
            }
            public final com.google.protobuf.ByteString getIdBytes(int i) {
                return ((RecordingRuleIdList) this.instance).getIdBytes(i);
            }
            public final int getIdCount() {
                return ((RecordingRuleIdList) this.instance).getIdCount();
            }
            /**
             * Unmodifiable view so the ids cannot be edited without copyOnWrite.
             */
            public final List<String> getIdList() {
                return Collections.unmodifiableList(((RecordingRuleIdList) this.instance).getIdList());
            }
            public final String getVersion() {
                return ((RecordingRuleIdList) this.instance).getVersion();
            }
            public final com.google.protobuf.ByteString getVersionBytes() {
                return ((RecordingRuleIdList) this.instance).getVersionBytes();
            }
            /**
             * Replaces the id at i on the builder's copy; i must already exist.
             */
            public final Builder setId(int i, String id) {
                copyOnWrite();
                ((RecordingRuleIdList) this.instance).setId(i, id);
                return this;
            }
            /**
             * Sets version after copyOnWrite.
             */
            public final Builder setVersion(String value) {
                copyOnWrite();
                ((RecordingRuleIdList) this.instance).setVersion(value);
                return this;
            }
            public final Builder setVersionBytes(com.google.protobuf.ByteString bytes) {
                copyOnWrite();
                ((RecordingRuleIdList) this.instance).setVersionBytes(bytes);
                return this;
            }
        }
        static {
            // Creates and freezes the default instance once, at class load.
            RecordingRuleIdList recordingRuleIdList = new RecordingRuleIdList();
            DEFAULT_INSTANCE = recordingRuleIdList;
            recordingRuleIdList.makeImmutable();
        }
        /**
         * Starts with an empty version and the shared empty id list.
         */
        private RecordingRuleIdList() {
            this.version_ = "";
            this.id_ = GeneratedMessageLite.emptyProtobufList();
        }
        /**
         * Makes the list mutable, then appends every element of iterable in order.
         */
        private void addAllId(Iterable<String> iterable) {
            ensureIdIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(iterable, this.id_);
        }
        /**
         * Null is refused before the list changes; duplicates are allowed.
         */
        private void addId(String id) {
            if (id == null) {
                throw new NullPointerException();
            }
            ensureIdIsMutable();
            this.id_.add(id);
        }
        /**
         * UTF-8 is checked before ensureIdIsMutable, so invalid bytes leave the list untouched.
         */
        private void addIdBytes(com.google.protobuf.ByteString bytes) {
            if (bytes == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(bytes);
            ensureIdIsMutable();
            this.id_.add(bytes.toStringUtf8());
        }
        /**
         * Points back at the shared empty list instead of clearing in place.
         */
        private void clearId() {
            this.id_ = GeneratedMessageLite.emptyProtobufList();
        }
        /**
         * Resets version to the empty string, which writeTo omits.
         */
        private void clearVersion() {
            this.version_ = getDefaultInstance().getVersion();
        }
        /**
         * Copies a shared or frozen list before its first change.
         */
        private void ensureIdIsMutable() {
            if (!this.id_.isModifiable()) {
                this.id_ = GeneratedMessageLite.mutableCopy(this.id_);
            }
        }
        public static RecordingRuleIdList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        public static Builder newBuilder() {
            // Builder starting from the empty prototype.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(RecordingRuleIdList recordingRuleIdList) {
            // Builder holding the same version and ids as recordingRuleIdList.
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(recordingRuleIdList);
        }
        public static RecordingRuleIdList parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            // Reads one length-prefixed message from the stream.
            return (RecordingRuleIdList) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }
        public static RecordingRuleIdList parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (RecordingRuleIdList) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }
        public static RecordingRuleIdList parseFrom(com.google.protobuf.ByteString bytes) throws InvalidProtocolBufferException {
            // Parses the whole ByteString as one id list.
            return (RecordingRuleIdList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }
        public static RecordingRuleIdList parseFrom(com.google.protobuf.ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (RecordingRuleIdList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
        }
        public static RecordingRuleIdList parseFrom(com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
            return (RecordingRuleIdList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static RecordingRuleIdList parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (RecordingRuleIdList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static RecordingRuleIdList parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return (RecordingRuleIdList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }
        public static RecordingRuleIdList parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (RecordingRuleIdList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }
        public static RecordingRuleIdList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (RecordingRuleIdList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static RecordingRuleIdList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (RecordingRuleIdList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Returns the shared parser created by GET_PARSER.
         */
        public static Parser<RecordingRuleIdList> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
        /**
         * Replaces the id at i; null is refused, and an index outside 0 to size-1 throws
         * IndexOutOfBoundsException.
         */
        private void setId(int i, String id) {
            if (id == null) {
                throw new NullPointerException();
            }
            ensureIdIsMutable();
            this.id_.set(i, id);
        }
        /**
         * Null is refused; an empty version is not written.
         */
        private void setVersion(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.version_ = value;
        }
        /**
         * Invalid UTF-8 is rejected before the field changes.
         */
        private void setVersionBytes(com.google.protobuf.ByteString bytes) {
            if (bytes == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(bytes);
            this.version_ = bytes.toStringUtf8();
        }
        /**
         * Dispatch hook for RecordingRuleIdList.
         */
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new RecordingRuleIdList();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Freezes the id list; version needs nothing.
                    this.id_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    RecordingRuleIdList recordingRuleIdList = (RecordingRuleIdList) arg1;
                    // true ^ isEmpty() is the same as !isEmpty(): the other version counts as set
                    // when non-empty.
                    this.version_ = visitor.visitString(!this.version_.isEmpty(), this.version_, true ^ recordingRuleIdList.version_.isEmpty(), recordingRuleIdList.version_);
                    // With the merge visitor, the other message's ids are appended after these.
                    this.id_ = visitor.visitList(this.id_, recordingRuleIdList.id_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= recordingRuleIdList.bitField0_;
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    // Reads tagged fields until the end of input; unknown fields are skipped.
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                // Tag 10 is field 1; a later version replaces an earlier one.
                                this.version_ = input.readStringRequireUtf8();
                            } else if (tag == 18) {
                                // Each tag 18 is one id; all of them are kept, in wire order,
                                // duplicates included.
                                String id = input.readStringRequireUtf8();
                                if (!this.id_.isModifiable()) {
                                    this.id_ = GeneratedMessageLite.mutableCopy(this.id_);
                                }
                                this.id_.add(id);
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly parsed list travels with the exception inside a
                            // RuntimeException.
                            e.setUnfinishedMessage(this);
                            throw new RuntimeException(e);
                        } catch (IOException ioException) {
                            // IOException becomes InvalidProtocolBufferException with the same
                            // message.
                            InvalidProtocolBufferException exception = new InvalidProtocolBufferException(ioException.getMessage());
                            exception.setUnfinishedMessage(this);
                            throw new RuntimeException(exception);
                        }
                    }
                    // The ids read are in this instance; the default instance is only the return
                    // value.
                    return DEFAULT_INSTANCE;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked locking on the volatile PARSER.
                    if (PARSER == null) {
                        synchronized (RecordingRuleIdList.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }
        public final String getId(int i) {
            // Id at index i; out of range throws IndexOutOfBoundsException.
            return (String) this.id_.get(i);
        }
        public final com.google.protobuf.ByteString getIdBytes(int i) {
            // UTF-8 bytes of the id at i, made fresh on each call.
            return com.google.protobuf.ByteString.copyFromUtf8((String) this.id_.get(i));
        }
        public final int getIdCount() {
            return this.id_.size();
        }
        public final List<String> getIdList() {
            // The backing list itself, frozen on a built message.
            return this.id_;
        }
        /**
         * Ids are sized without tags first; one byte per id is added afterwards because the tag
         * for field 2 fits in one byte. Example: version v1 and ids a and bc give 4 + (2 + 3) + 2
         * = 11.
         */
        public final int getSerializedSize() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            int versionSize = this.version_.isEmpty() ? 0 : com.google.protobuf.CodedOutputStream.computeStringSize(1, getVersion()) + 0;
            int idsSize = 0;
            for (int index = 0; index < this.id_.size(); index++) {
                idsSize += com.google.protobuf.CodedOutputStream.computeStringSizeNoTag((String) this.id_.get(index));
            }
            // getIdList().size() is the id count, so this adds one tag byte per id.
            int size = versionSize + idsSize + (getIdList().size() * 1);
            this.memoizedSerializedSize = size;
            return size;
        }
        public final String getVersion() {
            return this.version_;
        }
        public final com.google.protobuf.ByteString getVersionBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(this.version_);
        }
        /**
         * Writes the version when non-empty, then each id as field 2 in list order, the same bytes
         * getSerializedSize counts.
         */
        public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            if (!this.version_.isEmpty()) {
                output.writeString(1, getVersion());
            }
            for (int i = 0; i < this.id_.size(); i++) {
                output.writeString(2, (String) this.id_.get(i));
            }
        }
    }

    /**
     * Read-only view of RecordingRule shared with its Builder; post actions are offered both as
     * enum constants and as raw numbers.
     */
    public interface RecordingRuleOrBuilder extends MessageLiteOrBuilder {
        /**
         * Never null: an unset end padding reads as Integer64's default instance;
         * hasEndPaddingTime tells the cases apart.
         */
        Integer64 getEndPaddingTime();

        String getFilterSExpression(int index);

        com.google.protobuf.ByteString getFilterSExpressionBytes(int index);

        int getFilterSExpressionCount();

        List<String> getFilterSExpressionList();

        String getId();

        com.google.protobuf.ByteString getIdBytes();

        /**
         * Maps the stored number to a constant, falling back to UNRECOGNIZED.
         */
        LimitTypeEnum getLimitType();

        int getLimitTypeValue();

        int getLimitValue();

        PostActionEnum getPostActions(int index);

        int getPostActionsCount();

        List<PostActionEnum> getPostActionsList();

        /**
         * Raw number at index, kept even when the enum has no constant for it.
         */
        int getPostActionsValue(int index);

        List<Integer> getPostActionsValueList();

        String getProgramTitle();

        com.google.protobuf.ByteString getProgramTitleBytes();

        /**
         * Never null: an unset start padding reads as Integer64's default instance.
         */
        Integer64 getStartPaddingTime();

        boolean hasEndPaddingTime();

        boolean hasStartPaddingTime();
    }

    /**
     * 录制规则
     */
    public static final class RecordingRuleList extends GeneratedMessageLite<RecordingRuleList, RecordingRuleList.Builder>
            implements DVRProto.RecordingRuleListOrBuilder {
        /**
         * Wire field numbers: version 1, recordingRule 2, giving tags 10 and 18 in
         * MERGE_FROM_STREAM.
         */
        public static final int RECORDINGRULE_FIELD_NUMBER = 2;
        public static final int VERSION_FIELD_NUMBER = 1;
        /**
         * Frozen empty rule list, built in the static block below.
         */
        private static final RecordingRuleList DEFAULT_INSTANCE;
        private static volatile Parser<RecordingRuleList> PARSER;
        private int bitField0_;
        /**
         * Set in the constructor to the shared empty list and copied before the first change.
         */
        private Internal.ProtobufList<RecordingRule> recordingRule_;
        private String version_;

        static {
            // Creates and freezes the default instance at class load.
            DEFAULT_INSTANCE = new RecordingRuleList();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Starts with an empty version and the shared empty rule list.
         */
        private RecordingRuleList() {
            version_ = "";
            recordingRule_ = emptyProtobufList();
        }

        /**
         * Makes the list mutable, then appends every rule in iteration order.
         */
        private void addAllRecordingRule(
                Iterable<? extends RecordingRule> values) {
            ensureRecordingRuleIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(values, recordingRule_);
        }

        /**
         * Inserts a snapshot of builderForValue at index.
         */
        private void addRecordingRule(
                int index, RecordingRule.Builder builderForValue) {
            ensureRecordingRuleIsMutable();
            recordingRule_.add(index, builderForValue.build());
        }

        /**
         * Null is refused before the list changes.
         */
        private void addRecordingRule(int index, RecordingRule value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureRecordingRuleIsMutable();
            recordingRule_.add(index, value);
        }

        /**
         * Appends a snapshot of builderForValue.
         */
        private void addRecordingRule(RecordingRule.Builder builderForValue) {
            ensureRecordingRuleIsMutable();
            recordingRule_.add(builderForValue.build());
        }

        /**
         * Appends value after a null check.
         */
        private void addRecordingRule(RecordingRule value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureRecordingRuleIsMutable();
            recordingRule_.add(value);
        }

        /**
         * Points back at the shared empty list instead of clearing in place.
         */
        private void clearRecordingRule() {
            recordingRule_ = emptyProtobufList();
        }

        /**
         * <pre>
         * 版本
         * </pre>
         *
         * <code>string version = 1;</code>
         */
        private void clearVersion() {

            // Resets version to the default instance's empty string.
            version_ = getDefaultInstance().getVersion();
        }

        /**
         * Copies a shared or frozen list before its first change.
         */
        private void ensureRecordingRuleIsMutable() {
            if (!recordingRule_.isModifiable()) {
                recordingRule_ = GeneratedMessageLite.mutableCopy(recordingRule_);
            }
        }

        public static RecordingRuleList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static RecordingRuleList.Builder newBuilder() {
            // Builder starting from the empty prototype.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static RecordingRuleList.Builder newBuilder(RecordingRuleList prototype) {
            // Builder holding the same version and rules as prototype.
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        public static RecordingRuleList parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            // Reads one varint length prefix and then that many bytes as one rule list.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static RecordingRuleList parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RecordingRuleList parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
            // Parses the whole ByteString as one rule list.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RecordingRuleList parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RecordingRuleList parseFrom(com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RecordingRuleList parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RecordingRuleList parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RecordingRuleList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RecordingRuleList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RecordingRuleList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<RecordingRuleList> parser() {
            // Returns the shared parser created by GET_PARSER.
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Removes the rule at index, shifting later rules left.
         */
        private void removeRecordingRule(int index) {
            ensureRecordingRuleIsMutable();
            recordingRule_.remove(index);
        }

        /**
         * Replaces the rule at index with a snapshot of builderForValue; the index must exist.
         */
        private void setRecordingRule(
                int index, RecordingRule.Builder builderForValue) {
            ensureRecordingRuleIsMutable();
            recordingRule_.set(index, builderForValue.build());
        }

        /**
         * Replaces the rule at index after a null check.
         */
        private void setRecordingRule(
                int index, RecordingRule value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureRecordingRuleIsMutable();
            recordingRule_.set(index, value);
        }

        /**
         * <pre>
         * 版本
         * </pre>
         *
         * <code>string version = 1;</code>
         */
        private void setVersion(
                String value) {
            // Null is refused; an empty version is left out when written.
            if (value == null) {
                throw new NullPointerException();
            }

            version_ = value;
        }

        /**
         * <pre>
         * 版本
         * </pre>
         *
         * <code>string version = 1;</code>
         */
        private void setVersionBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is rejected before the field changes.
            checkByteStringIsUtf8(value);

            version_ = value.toStringUtf8();
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new RecordingRuleList();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes the rule list; version needs nothing.
                    recordingRule_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    RecordingRuleList other = (RecordingRuleList) arg1;
                    // A non-empty version in other replaces this one when merging.
                    version_ = visitor.visitString(!version_.isEmpty(), version_, !other.version_.isEmpty(), other.version_);
                    // With the merge visitor, other's rules are appended after these.
                    recordingRule_ = visitor.visitList(recordingRule_, other.recordingRule_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    // Here one try wraps the whole loop, so the first failure ends the parse with
                    // the partly filled list attached.
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Any tag other than 10 or 18, including fields this class
                                    // does not know, goes to input.skipField. A false result ends the
                                    // loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 10: {
                                    // Tag 10 is field 1; a later version replaces an earlier one.
                                    String s = input.readStringRequireUtf8();

                                    version_ = s;
                                    break;
                                }
                                case 18: {
                                    // Tag 18 is field 2, one rule per tag; the list is copied
                                    // before the first addition.
                                    if (!recordingRule_.isModifiable()) {
                                        recordingRule_ = GeneratedMessageLite.mutableCopy(recordingRule_);
                                    }
                                    // Rules are appended in wire order, each parsed with the
                                    // registry passed in.
                                    recordingRule_.add(
                                            input.readMessage(RecordingRule.parser(), extensionRegistry));
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly parsed list travels with the exception inside a
                        // RuntimeException.
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // IOException becomes InvalidProtocolBufferException with the same
                        // message.
                        InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage());
                        exception.setUnfinishedMessage(this);
                        throw new RuntimeException(exception);
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    // Reached by fall-through after parsing; the parsed data is in this instance.
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking on the volatile PARSER.
                    if (PARSER == null) {
                        synchronized (DVRProto.RecordingRuleList.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        @Override
        public final DVRProto.RecordingRule getRecordingRule(int index) {
            // Rule at index; out of range throws IndexOutOfBoundsException.
            return recordingRule_.get(index);
        }

        @Override
        public final int getRecordingRuleCount() {
            return recordingRule_.size();
        }

        @Override
        public final List<RecordingRule> getRecordingRuleList() {
            // The backing list itself, frozen on a built message.
            return recordingRule_;
        }

        public final DVRProto.RecordingRuleOrBuilder getRecordingRuleOrBuilder(
                int index) {
            return recordingRule_.get(index);
        }

        public final List<? extends DVRProto.RecordingRuleOrBuilder>
        getRecordingRuleOrBuilderList() {
            return recordingRule_;
        }

        /**
         * Adds the version when non-empty and one field-2 record per rule, then caches the total.
         * Example: empty version and rules with bodies of 4 and 0 bytes give (1 + 1 + 4) + (1 + 1
         * + 0) = 8; an empty rule still costs two bytes.
         */
        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (!version_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getVersion());
            }
            for (int i = 0; i < recordingRule_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(2, recordingRule_.get(i));
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * <pre>
         * 版本
         * </pre>
         *
         * <code>string version = 1;</code>
         */
        @Override
        public final String getVersion() {
            return version_;
        }

        /**
         * <pre>
         * 版本
         * </pre>
         *
         * <code>string version = 1;</code>
         */
        @Override
        public final com.google.protobuf.ByteString
        getVersionBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(version_);
        }

        /**
         * Writes the version when non-empty, then each rule as field 2 in list order.
         */
        @Override
        public final void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            if (!version_.isEmpty()) {
                output.writeString(1, getVersion());
            }
            for (int i = 0; i < recordingRule_.size(); i++) {
                output.writeMessage(2, recordingRule_.get(i));
            }
        }

        /**
         * Mutable front end for RecordingRuleList; every change copies on write before delegating.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<DVRProto.RecordingRuleList, RecordingRuleList.Builder>
                implements DVRProto.RecordingRuleListOrBuilder {
            private Builder() {
                super(DVRProto.RecordingRuleList.DEFAULT_INSTANCE);
            }

            /**
             * Appends all rules to the builder's copy.
             */
            public final RecordingRuleList.Builder addAllRecordingRule(
                    Iterable<? extends RecordingRule> values) {
                copyOnWrite();
                ((RecordingRuleList) instance).addAllRecordingRule(values);
                return this;
            }

            /**
             * Inserts a snapshot of builderForValue at index.
             */
            public final RecordingRuleList.Builder addRecordingRule(
                    int index, RecordingRule.Builder builderForValue) {
                copyOnWrite();
                ((RecordingRuleList) instance).addRecordingRule(index, builderForValue);
                return this;
            }

            public final RecordingRuleList.Builder addRecordingRule(
                    int index, DVRProto.RecordingRule value) {
                copyOnWrite();
                ((RecordingRuleList) instance).addRecordingRule(index, value);
                return this;
            }

            public final RecordingRuleList.Builder addRecordingRule(
                    RecordingRule.Builder builderForValue) {
                copyOnWrite();
                ((RecordingRuleList) instance).addRecordingRule(builderForValue);
                return this;
            }

            public final RecordingRuleList.Builder addRecordingRule(
                    DVRProto.RecordingRule value) {
                copyOnWrite();
                ((RecordingRuleList) instance).addRecordingRule(value);
                return this;
            }

            /**
             * Empties the builder's rule list.
             */
            public final RecordingRuleList.Builder clearRecordingRule() {
                copyOnWrite();
                ((RecordingRuleList) instance).clearRecordingRule();
                return this;
            }

            /**
             * <pre>
             * 版本
             * </pre>
             *
             * <code>string version = 1;</code>
             */
            public final RecordingRuleList.Builder clearVersion() {
                copyOnWrite();
                ((RecordingRuleList) instance).clearVersion();
                return this;
            }

            @Override
            public final DVRProto.RecordingRule getRecordingRule(int index) {
                return ((RecordingRuleList) instance).getRecordingRule(index);
            }

            @Override
            public final int getRecordingRuleCount() {
                return ((RecordingRuleList) instance).getRecordingRuleCount();
            }

            @Override
            public final List<RecordingRule> getRecordingRuleList() {
                // Unmodifiable view, so rules cannot be edited without copyOnWrite.
                return Collections.unmodifiableList(
                        ((RecordingRuleList) instance).getRecordingRuleList());
            }

            /**
             * <pre>
             * 版本
             * </pre>
             *
             * <code>string version = 1;</code>
             */
            @Override
            public final String getVersion() {
                return ((RecordingRuleList) instance).getVersion();
            }

            /**
             * <pre>
             * 版本
             * </pre>
             *
             * <code>string version = 1;</code>
             */
            @Override
            public final com.google.protobuf.ByteString
            getVersionBytes() {
                return ((RecordingRuleList) instance).getVersionBytes();
            }

            /**
             * Removes the rule at index from the builder's copy.
             */
            public final RecordingRuleList.Builder removeRecordingRule(int index) {
                copyOnWrite();
                ((RecordingRuleList) instance).removeRecordingRule(index);
                return this;
            }

            /**
             * Replaces the rule at index with a snapshot of builderForValue.
             */
            public final RecordingRuleList.Builder setRecordingRule(
                    int index, RecordingRule.Builder builderForValue) {
                copyOnWrite();
                ((RecordingRuleList) instance).setRecordingRule(index, builderForValue);
                return this;
            }

            public final RecordingRuleList.Builder setRecordingRule(
                    int index, DVRProto.RecordingRule value) {
                copyOnWrite();
                ((RecordingRuleList) instance).setRecordingRule(index, value);
                return this;
            }

            /**
             * <pre>
             * 版本
             * </pre>
             *
             * <code>string version = 1;</code>
             */
            public final RecordingRuleList.Builder setVersion(
                    String value) {
                // Sets version after copyOnWrite; null is refused by the instance method.
                copyOnWrite();
                ((RecordingRuleList) instance).setVersion(value);
                return this;
            }

            /**
             * <pre>
             * 版本
             * </pre>
             *
             * <code>string version = 1;</code>
             */
            public final RecordingRuleList.Builder setVersionBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                ((RecordingRuleList) instance).setVersionBytes(value);
                return this;
            }
        }
    }

    /**
     * Read-only view shared by RecordingRuleList and its Builder.
     */
    public interface RecordingRuleListOrBuilder extends MessageLiteOrBuilder {
        DVRProto.RecordingRule getRecordingRule(int index);

        int getRecordingRuleCount();

        List<DVRProto.RecordingRule> getRecordingRuleList();

        /**
         * <pre>
         * 版本
         * </pre>
         *
         * <code>string version = 1;</code>
         */
        String getVersion();

        /**
         * <pre>
         * 版本
         * </pre>
         *
         * <code>string version = 1;</code>
         */
        com.google.protobuf.ByteString getVersionBytes();
    }

    /**
     * <pre>
     * long
     * </pre>
     */
    public static final class Integer64 extends GeneratedMessageLite<Integer64, Integer64.Builder> implements DVRProto.Integer64OrBuilder {
        /**
         * Holds a single int64 as field 1; a zero value is not written, so an Integer64 holding 0
         * serialises to no bytes at all.
         */
        public static final int VALUE_FIELD_NUMBER = 1;
        /**
         * Frozen Integer64 with value 0, created in the static block below.
         */
        private static final Integer64 DEFAULT_INSTANCE;
        private static volatile Parser<Integer64> PARSER;
        /**
         * Java's default 0 is also the wire default.
         */
        private long value_;

        static {
            DEFAULT_INSTANCE = new Integer64();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private Integer64() {
        }

        private void clearValue() {

            // 0 is the default, so the field is then left out when written.
            value_ = 0L;
        }

        public static Integer64 getDefaultInstance() {
            // Shared frozen instance holding 0.
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            // Builder starting from value 0.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Integer64 prototype) {
            // Builder holding the same value as prototype.
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        public static Integer64 parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            // Reads one varint length prefix and then that many bytes as one Integer64.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Integer64 parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Integer64 parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
            // Parses the whole ByteString as one Integer64; an empty input gives value 0.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Integer64 parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Integer64 parseFrom(com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Integer64 parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Integer64 parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Integer64 parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Integer64 parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Integer64 parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<Integer64> parser() {
            // Returns the shared parser created by GET_PARSER.
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setValue(long value) {

            // Any long is accepted, negatives included; a negative value is written as a ten-byte
            // varint.
            value_ = value;
        }

        /**
         * Dispatch hook for Integer64; the only field is a long, so MAKE_IMMUTABLE has nothing to
         * freeze.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Integer64();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    Integer64 other = (Integer64) arg1;
                    // With the merge visitor a non-zero value in other replaces this one and a
                    // zero leaves it, so a merge cannot reset the value to 0.
                    value_ = visitor.visitLong(value_ != 0, value_, other.value_ != 0, other.value_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    try {
                        boolean done = false;
                        while (!done) {
                            // Stops at tag 0, the end of input.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 8: {
                                    // Tag 8 is field 1 as a varint; a later value replaces an
                                    // earlier one.
                                    value_ = input.readInt64();
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly parsed value travels with the exception inside a
                        // RuntimeException.
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // IOException becomes InvalidProtocolBufferException with the same
                        // message.
                        InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage());
                        exception.setUnfinishedMessage(this);
                        throw new RuntimeException(exception);
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking on the volatile PARSER.
                    if (PARSER == null) {
                        synchronized (DVRProto.Integer64.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Example: value 300 needs a two-byte varint, so the size is 1 + 2 = 3; value 0 gives 0,
         * and value -1 gives 1 + 10 = 11.
         */
        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (value_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(1, value_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public final long getValue() {
            // The stored long, 0 when unset.
            return value_;
        }

        /**
         * Writes field 1 only when non-zero, matching getSerializedSize.
         */
        @Override
        public final void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            if (value_ != 0L) {
                output.writeInt64(1, value_);
            }
        }

        /**
         * Mutable front end for Integer64; each change copies on write first.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<DVRProto.Integer64, Builder> implements DVRProto.Integer64OrBuilder {
            private Builder() {
                super(DVRProto.Integer64.DEFAULT_INSTANCE);
            }

            /**
             * <code>int64 value = 1;</code>
             */
            public final Builder clearValue() {
                // Resets the builder's copy to 0.
                copyOnWrite();
                ((Integer64) instance).clearValue();
                return this;
            }

            /**
             * <code>int64 value = 1;</code>
             */
            @Override
            public final long getValue() {
                return ((Integer64) instance).getValue();
            }

            /**
             * <code>int64 value = 1;</code>
             */
            public final Builder setValue(long value) {
                // Stores value on the builder's copy; any long is accepted.
                copyOnWrite();
                ((Integer64) instance).setValue(value);
                return this;
            }
        }
    }

    public interface Integer64OrBuilder
            extends MessageLiteOrBuilder {
        /**
         * <code>int64 value = 1;</code>
         */
        long getValue();
    }

    /**
     * 录制规则
     * <p>
     * A message with eight fields: id, filter expressions, post actions, limit type and value, two
     * padding times and a program title. Strings, enums and ints are omitted on write while they
     * hold their default. The padding times are written whenever they are non-null.
     */
    public static final class RecordingRule extends GeneratedMessageLite<RecordingRule, RecordingRule.Builder>
            implements DVRProto.RecordingRuleOrBuilder {
        /**
         * Field numbers, not declaration order: id 1, filterSExpression 2, postActions 3,
         * limitType 4, limitValue 5, startPaddingTime 6, endPaddingTime 7, programTitle 8. A tag
         * in MERGE_FROM_STREAM is number * 8 plus wire type, so tag 58 is field 7 as a
         * length-delimited message.
         */
        public static final int ENDPADDINGTIME_FIELD_NUMBER = 7;
        public static final int FILTERSEXPRESSION_FIELD_NUMBER = 2;
        public static final int ID_FIELD_NUMBER = 1;
        public static final int LIMITTYPE_FIELD_NUMBER = 4;
        public static final int LIMITVALUE_FIELD_NUMBER = 5;
        public static final int POSTACTIONS_FIELD_NUMBER = 3;
        public static final int PROGRAMTITLE_FIELD_NUMBER = 8;
        public static final int STARTPADDINGTIME_FIELD_NUMBER = 6;
        /**
         * Frozen empty rule, created in the static block below.
         */
        private static final RecordingRule DEFAULT_INSTANCE;
        /**
         * Shared converter that lets getPostActionsList present the raw int list as enum constants
         * without copying it.
         */
        private static final Internal.ListAdapter.Converter<Integer, DVRProto.PostActionEnum> postActions_converter_;
        private static volatile Parser<RecordingRule> PARSER;

        static {
            // Maps raw wire numbers to enum values, unknown numbers to UNRECOGNIZED
            postActions_converter_ = new Internal.ListAdapter.Converter<Integer, DVRProto.PostActionEnum>() {
                // Example: 2 gives SKIP_FOR_AUTO_DELETE, and 9, which forNumber does not list,
                // gives UNRECOGNIZED.
                @Override
                public final DVRProto.PostActionEnum convert(Integer i) {
                    DVRProto.PostActionEnum pae = DVRProto.PostActionEnum.forNumber(i);
                    return pae == null ? DVRProto.PostActionEnum.UNRECOGNIZED : pae;
                }
            };

            // Frozen straight after construction, so its two lists are immutable before any
            // builder or parser copies it.
            DEFAULT_INSTANCE = new RecordingRule();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private int bitField0_;
        /**
         * null means unset; getEndPaddingTime substitutes Integer64's default instance while
         * hasEndPaddingTime reports the null.
         */
        private Integer64 endPaddingTime_;
        /**
         * Raw enum number; 0 is DEFAULT and is not written.
         */
        private int limitType_;
        private int limitValue_;
        /**
         * null means unset, in the same way as endPaddingTime_.
         */
        private Integer64 startPaddingTime_;
        private String id_ = "";
        /**
         * Starts as the shared empty list and is copied before the first change.
         */
        private Internal.ProtobufList<String> filterSExpression_ = emptyProtobufList();
        /**
         * Raw enum numbers, so values PostActionEnum does not list survive a parse and are written
         * back out.
         */
        private Internal.IntList postActions_ = emptyIntList();
        private String programTitle_ = "";

        private RecordingRule() {
        }

        /**
         * <pre>
         * 过滤条件
         * </pre>
         *
         * <code>repeated string filterSExpression = 2;</code>
         */
        private void addAllFilterSExpression(
                Iterable<String> values) {
            // Makes the list mutable, then appends every value in iteration order.
            ensureFilterSExpressionIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(values, filterSExpression_);
        }

        /**
         * Stores each constant's number; an UNRECOGNIZED element would add -1.
         */
        private void addAllPostActions(
                Iterable<? extends DVRProto.PostActionEnum> values) {
            ensurePostActionsIsMutable();
            for (DVRProto.PostActionEnum value : values) {
                postActions_.addInt(value.getNumber());
            }
        }

        /**
         * Each Integer is unboxed as it is added, so a null element throws NullPointerException
         * after the earlier elements are already in the list.
         */
        private void addAllPostActionsValue(
                Iterable<Integer> values) {
            ensurePostActionsIsMutable();
            for (int value : values) {
                postActions_.addInt(value);
            }
        }

        /**
         * <pre>
         * 过滤条件
         * </pre>
         *
         * <code>repeated string filterSExpression = 2;</code>
         */
        private void addFilterSExpression(
                String value) {
            // Null is refused before the list changes.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureFilterSExpressionIsMutable();
            filterSExpression_.add(value);
        }

        /**
         * <pre>
         * 过滤条件
         * </pre>
         *
         * <code>repeated string filterSExpression = 2;</code>
         */
        private void addFilterSExpressionBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // UTF-8 is checked before the list is copied, so invalid bytes leave it untouched.
            checkByteStringIsUtf8(value);
            ensureFilterSExpressionIsMutable();
            filterSExpression_.add(value.toStringUtf8());
        }

        /**
         * Null is refused; the constant's number is appended.
         */
        private void addPostActions(DVRProto.PostActionEnum value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensurePostActionsIsMutable();
            postActions_.addInt(value.getNumber());
        }

        @Override
        public String getId() {
            // The stored id, empty when unset.
            return id_;
        }

        @Override
        public com.google.protobuf.ByteString
        getIdBytes() {
            // UTF-8 bytes of id, made fresh on each call.
            return com.google.protobuf.ByteString.copyFromUtf8(id_);
        }

        private void setId(String value) {
            // Null is refused; an empty id leaves field 1 out.
            if (value == null) {
                throw new NullPointerException();
            }

            id_ = value;
        }

        private void clearId() {
            // Resets id to the default instance's empty string.
            id_ = getDefaultInstance().getId();
        }

        private void setIdBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is rejected before the field changes.
            checkByteStringIsUtf8(value);

            id_ = value.toStringUtf8();
        }

        @Override
        public List<String>
        getFilterSExpressionList() {
            // The backing list itself, frozen on a built rule.
            return filterSExpression_;
        }

        @Override
        public int getFilterSExpressionCount() {
            return filterSExpression_.size();
        }

        @Override
        public String getFilterSExpression(int index) {
            // Expression at index; out of range throws IndexOutOfBoundsException.
            return filterSExpression_.get(index);
        }

        @Override
        public com.google.protobuf.ByteString
        getFilterSExpressionBytes(int index) {
            // UTF-8 bytes of the expression at index.
            return com.google.protobuf.ByteString.copyFromUtf8(filterSExpression_.get(index));
        }

        /**
         * Copies a shared or frozen list before its first change.
         */
        private void ensureFilterSExpressionIsMutable() {
            if (!filterSExpression_.isModifiable()) {
                filterSExpression_ = GeneratedMessageLite.mutableCopy(filterSExpression_);
            }
        }

        /**
         * Replaces the expression at index after a null check; the index must exist.
         */
        private void setFilterSExpression(
                int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureFilterSExpressionIsMutable();
            filterSExpression_.set(index, value);
        }

        private void clearFilterSExpression() {
            // Points back at the shared empty list instead of clearing in place.
            filterSExpression_ = GeneratedMessageLite.emptyProtobufList();
        }

        /**
         * Returns a new adapter view over postActions_ on each call; elements are converted as
         * they are read, so each unknown number reads as UNRECOGNIZED.
         */
        @Override
        public List<PostActionEnum> getPostActionsList() {
            return new Internal.ListAdapter<
                    Integer, PostActionEnum>(postActions_, postActions_converter_);
        }

        @Override
        public int getPostActionsCount() {
            return postActions_.size();
        }

        @Override
        public PostActionEnum getPostActions(int index) {
            // Example: a stored 1 gives TRANSCODE_FOR_MOBILE; a stored 7 gives UNRECOGNIZED.
            return postActions_converter_.convert(postActions_.getInt(index));
        }

        @Override
        public List<Integer>
        getPostActionsValueList() {
            // The raw int list itself, frozen on a built rule.
            return postActions_;
        }

        @Override
        public int getPostActionsValue(int index) {
            // Raw number at index, whatever the enum lists.
            return postActions_.getInt(index);
        }

        /**
         * Copies a shared or frozen int list before its first change.
         */
        private void ensurePostActionsIsMutable() {
            if (!postActions_.isModifiable()) {
                postActions_ =
                        GeneratedMessageLite.mutableCopy(postActions_);
            }
        }

        /**
         * Replaces the number at index with the constant's number; null is refused.
         */
        private void setPostActions(
                int index, PostActionEnum value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensurePostActionsIsMutable();
            postActions_.setInt(index, value.getNumber());
        }

        private void clearPostActions() {
            // Points back at the shared empty int list.
            postActions_ = emptyIntList();
        }

        private void addPostActionsValue(int value) {
            // Appends any int unchecked.
            ensurePostActionsIsMutable();
            postActions_.addInt(value);
        }

        private void setPostActionsValue(
                int index, int value) {
            // Replaces the number at index with any int unchecked.
            ensurePostActionsIsMutable();
            postActions_.setInt(index, value);
        }

        @Override
        public int getLimitTypeValue() {
            return limitType_;
        }

        @Override
        public LimitTypeEnum getLimitType() {
            // Example: 2 gives DAYS; a stored 5 gives UNRECOGNIZED, while getLimitTypeValue still
            // returns 5.
            LimitTypeEnum result = LimitTypeEnum.forNumber(limitType_);
            return result == null ? LimitTypeEnum.UNRECOGNIZED : result;
        }

        private void setLimitTypeValue(int value) {
            // Stores any int unchecked.
            limitType_ = value;
        }

        private void setLimitType(LimitTypeEnum value) {
            // Null is refused; the constant's number is stored.
            if (value == null) {
                throw new NullPointerException();
            }

            limitType_ = value.getNumber();
        }

        private void clearLimitType() {
            // 0 is DEFAULT, which writeTo leaves out.
            limitType_ = 0;
        }

        @Override
        public int getLimitValue() {
            // The stored limit, 0 when unset.
            return limitValue_;
        }

        private void setLimitValue(int value) {

            // Any int is accepted; 0 leaves field 5 out when written.
            limitValue_ = value;
        }

        private void clearLimitValue() {
            limitValue_ = 0;
        }

        @Override
        public boolean hasStartPaddingTime() {
            // True exactly when a padding message is stored, even one holding 0.
            return startPaddingTime_ != null;
        }

        @Override
        public Integer64 getStartPaddingTime() {
            // Never returns null, so callers can read getValue() without a null test.
            return startPaddingTime_ == null ? Integer64.getDefaultInstance() : startPaddingTime_;
        }

        private void setStartPaddingTime(Integer64 value) {
            // Null is refused; use clearStartPaddingTime to unset.
            if (value == null) {
                throw new NullPointerException();
            }
            startPaddingTime_ = value;

        }

        private void setStartPaddingTime(
                Integer64.Builder builderForValue) {
            // Stores builderForValue.build(), a snapshot; later edits to that builder do not reach
            // this rule.
            startPaddingTime_ = builderForValue.build();

        }

        /**
         * When nothing or only the shared default is stored, value is stored as is; otherwise a
         * builder over the current value merges value in, and a non-zero value in it wins.
         * Example: 30 merged with 0 keeps 30, and with 60 gives 60.
         */
        private void mergeStartPaddingTime(Integer64 value) {
            if (startPaddingTime_ != null &&
                    startPaddingTime_ != Integer64.getDefaultInstance()) {
                startPaddingTime_ =
                        Integer64.newBuilder(startPaddingTime_).mergeFrom(value).buildPartial();
            } else {
                startPaddingTime_ = value;
            }

        }

        private void clearStartPaddingTime() {
            // Back to null, so hasStartPaddingTime turns false and field 6 is no longer written.
            startPaddingTime_ = null;

        }

        @Override
        public boolean hasEndPaddingTime() {
            return endPaddingTime_ != null;
        }

        @Override
        public Integer64 getEndPaddingTime() {
            // Never returns null; an unset end padding reads as value 0.
            return endPaddingTime_ == null ? Integer64.getDefaultInstance() : endPaddingTime_;
        }

        private void setEndPaddingTime(Integer64 value) {
            // Null is refused; use clearEndPaddingTime to unset.
            if (value == null) {
                throw new NullPointerException();
            }
            endPaddingTime_ = value;

        }

        private void setEndPaddingTime(
                Integer64.Builder builderForValue) {
            // Stores a snapshot of builderForValue.
            endPaddingTime_ = builderForValue.build();

        }

        /**
         * Same merge rule as mergeStartPaddingTime, applied to the end padding.
         */
        private void mergeEndPaddingTime(Integer64 value) {
            if (endPaddingTime_ != null &&
                    endPaddingTime_ != Integer64.getDefaultInstance()) {
                endPaddingTime_ =
                        Integer64.newBuilder(endPaddingTime_).mergeFrom(value).buildPartial();
            } else {
                endPaddingTime_ = value;
            }

        }

        private void clearEndPaddingTime() {
            // Back to null, so field 7 is no longer written.
            endPaddingTime_ = null;

        }

        @Override
        public String getProgramTitle() {
            // The stored title, empty when unset.
            return programTitle_;
        }

        @Override
        public com.google.protobuf.ByteString
        getProgramTitleBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(programTitle_);
        }

        private void setProgramTitle(
                String value) {
            // Null is refused; an empty title leaves field 8 out.
            if (value == null) {
                throw new NullPointerException();
            }

            programTitle_ = value;
        }

        private void clearProgramTitle() {

            // Resets the title to the default instance's empty string.
            programTitle_ = getDefaultInstance().getProgramTitle();
        }

        private void setProgramTitleBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is rejected before the field changes.
            checkByteStringIsUtf8(value);

            programTitle_ = value.toStringUtf8();
        }

        /**
         * Dispatch hook for RecordingRule, covering eight fields, two lists and two optional
         * padding messages.
         */
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new RecordingRule();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes both repeated fields; the strings, ints and padding references need
                    // nothing here.
                    filterSExpression_.makeImmutable();
                    postActions_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new RecordingRule.Builder();
                }
                // Strings and ints follow the usual rule that only a non-empty or non-zero value
                // in other takes over; the lists append other's entries, and visitMessage combines
                // the padding messages.
                case VISIT: {
                    Visitor visitor =
                            (Visitor) arg0;
                    RecordingRule other = (RecordingRule) arg1;
                    id_ = visitor.visitString(
                            !id_.isEmpty(), id_,
                            !other.id_.isEmpty(), other.id_);
                    filterSExpression_= visitor.visitList(
                            filterSExpression_, other.filterSExpression_);
                    postActions_= visitor.visitIntList(
                            postActions_, other.postActions_);
                    limitType_ = visitor.visitInt(limitType_ != 0, limitType_,
                            other.limitType_ != 0, other.limitType_);
                    limitValue_ = visitor.visitInt(limitValue_ != 0, limitValue_,
                            other.limitValue_ != 0, other.limitValue_);
                    startPaddingTime_ = visitor.visitMessage(
                            startPaddingTime_, other.startPaddingTime_);
                    endPaddingTime_ = visitor.visitMessage(
                            endPaddingTime_, other.endPaddingTime_);
                    programTitle_ = visitor.visitString(
                            !programTitle_.isEmpty(), programTitle_,
                            !other.programTitle_.isEmpty(), other.programTitle_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Assigns or appends each recognised field as it arrives; later scalar values
                // replace earlier ones.
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown tags are skipped; a false result from skipField ends
                                    // the loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 10: {
                                    // Tag 10 is field 1, id.
                                    String s = input.readStringRequireUtf8();

                                    id_ = s;
                                    break;
                                }
                                case 18: {
                                    // Tag 18 is field 2; each expression is appended in wire
                                    // order.
                                    String s = input.readStringRequireUtf8();
                                    if (!filterSExpression_.isModifiable()) {
                                        filterSExpression_ = GeneratedMessageLite.mutableCopy(filterSExpression_);
                                    }
                                    filterSExpression_.add(s);
                                    break;
                                }
                                case 24: {
                                    // Tag 24 is an unpacked post action, one varint per tag, field
                                    // 3 with wire type 0.
                                    if (!postActions_.isModifiable()) {
                                        postActions_ = GeneratedMessageLite.mutableCopy(postActions_);
                                    }
                                    postActions_.addInt(input.readEnum());
                                    break;
                                }
                                // packed encoding of the post actions
                                case 26: {
                                    // Tag 26 is field 3 as one length-delimited block of varints.
                                    // pushLimit caps reading at the block's end so the inner loop
                                    // stops there. Example: tag 26, length 2, then 1 and 2 append
                                    // TRANSCODE_FOR_MOBILE and SKIP_FOR_AUTO_DELETE.
                                    if (!postActions_.isModifiable()) {
                                        postActions_ = GeneratedMessageLite.mutableCopy(postActions_);
                                    }
                                    // pushLimit returns the previous limit, which popLimit needs
                                    // to restore the enclosing message's bound.
                                    int length = input.pushLimit(input.readRawVarint32());
                                    while (input.getBytesUntilLimit() > 0) {
                                        postActions_.addInt(input.readEnum());
                                    }
                                    input.popLimit(length);
                                    break;
                                }
                                case 32: {
                                    // Tag 32 is field 4, limitType; the raw number is kept.
                                    int rawValue = input.readEnum();

                                    limitType_ = rawValue;
                                    break;
                                }
                                case 40: {

                                    // Tag 40 is field 5, read as int32.
                                    limitValue_ = input.readInt32();
                                    break;
                                }
                                case 50: {
                                    // Tag 50 is startPaddingTime. If one was already read, a
                                    // builder over it absorbs the new message, so repeated
                                    // occurrences merge rather than the last simply replacing the
                                    // first.
                                    Integer64.Builder subBuilder = null;
                                    if (startPaddingTime_ != null) {
                                        subBuilder = startPaddingTime_.toBuilder();
                                    }
                                    startPaddingTime_ = input.readMessage(Integer64.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(startPaddingTime_);
                                        startPaddingTime_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                case 58: {
                                    // Tag 58 is endPaddingTime, merged the same way as tag 50.
                                    Integer64.Builder subBuilder = null;
                                    if (endPaddingTime_ != null) {
                                        subBuilder = endPaddingTime_.toBuilder();
                                    }
                                    endPaddingTime_ = input.readMessage(Integer64.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(endPaddingTime_);
                                        endPaddingTime_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                case 66: {
                                    // Tag 66 is field 8, programTitle.
                                    String s = input.readStringRequireUtf8();

                                    programTitle_ = s;
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly parsed rule travels with the exception inside a
                            // RuntimeException.
                            e.setUnfinishedMessage(this);
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            // IOException becomes InvalidProtocolBufferException with the same
                            // message.
                            InvalidProtocolBufferException exception = new InvalidProtocolBufferException(
                                    e.getMessage());
                            exception.setUnfinishedMessage(this);
                            throw new RuntimeException(exception);
                        }
                    }
                }
                // fall through
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking on the volatile PARSER.
                    if (PARSER == null) {
                        synchronized (RecordingRule.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<RecordingRule>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Writes fields in number order using the same skip rules as getSerializedSize. Post
         * actions go out one tag 3 per element rather than as one packed block; the parser accepts
         * both forms.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            // Computes and caches the message size before any byte is written.
            getSerializedSize();
            if (!id_.isEmpty()) {
                output.writeString(1, getId());
            }
            for (int i = 0; i < filterSExpression_.size(); i++) {
                output.writeString(2, filterSExpression_.get(i));
            }
            for (int i = 0; i < postActions_.size(); i++) {
                // Each action is its own field-3 record, matching the one tag byte per element
                // counted in getSerializedSize.
                output.writeEnum(3, postActions_.getInt(i));
            }
            // limitType equal to DEFAULT, number 0, is left out.
            if (limitType_ != LimitTypeEnum.DEFAULT.getNumber()) {
                output.writeEnum(4, limitType_);
            }
            if (limitValue_ != 0) {
                output.writeInt32(5, limitValue_);
            }
            // Written whenever a padding message is stored, even one holding 0.
            if (startPaddingTime_ != null) {
                output.writeMessage(6, getStartPaddingTime());
            }
            if (endPaddingTime_ != null) {
                output.writeMessage(7, getEndPaddingTime());
            }
            if (!programTitle_.isEmpty()) {
                output.writeString(8, getProgramTitle());
            }
        }

        /**
         * Example: id r1, filters a and b, actions [1] and limitType DAYS give id 1 + 1 + 2 = 4,
         * filters 2 + 2 plus 2 tag bytes = 6, action 1 plus 1 tag byte = 2 and limitType 1 + 1 =
         * 2, 14 in total.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (!id_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(1, getId());
            }
            int dataSize = 0;
            for (int i = 0; i < filterSExpression_.size(); i++) {
                dataSize += com.google.protobuf.CodedOutputStream
                        .computeStringSizeNoTag(filterSExpression_.get(i));
            }
            size += dataSize;
            // one tag byte per repeated element
            size += 1 * getFilterSExpressionList().size();
            // dataSize is reused for the post actions after the filters' sum has been added.
            dataSize = 0;
            for (int i = 0; i < postActions_.size(); i++) {
                dataSize += com.google.protobuf.CodedOutputStream
                        .computeEnumSizeNoTag(postActions_.getInt(i));
            }
            size += dataSize;
            // One tag byte per unpacked action; a negative number such as -1 costs 10 bytes in
            // dataSize.
            size += 1 * postActions_.size();
            if (limitType_ != LimitTypeEnum.DEFAULT.getNumber()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(4, limitType_);
            }
            if (limitValue_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(5, limitValue_);
            }
            // A stored padding holding 0 still costs 2 bytes: the tag and a zero length.
            if (startPaddingTime_ != null) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(6, getStartPaddingTime());
            }
            if (endPaddingTime_ != null) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(7, getEndPaddingTime());
            }
            if (!programTitle_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(8, getProgramTitle());
            }
            // Cached until the rule changes; on a built rule it never does.
            memoizedSerializedSize = size;
            return size;
        }

        public static RecordingRule parseFrom(
                com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
            // Parses the whole ByteString as one rule.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RecordingRule parseFrom(
                com.google.protobuf.ByteString data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RecordingRule parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RecordingRule parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RecordingRule parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RecordingRule parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RecordingRule parseFrom(
                com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RecordingRule parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Builder starting from the empty prototype.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(RecordingRule prototype) {
            // Builder holding the same fields as prototype.
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        public static RecordingRule parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            // Reads one varint length prefix and then that many bytes as one rule.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static RecordingRule parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RecordingRule getDefaultInstance() {
            // Shared frozen empty rule.
            return DEFAULT_INSTANCE;
        }

        public static Parser<RecordingRule> parser() {
            // Returns the shared parser created by GET_PARSER.
            return DEFAULT_INSTANCE.getParserForType();
        }

        // Each mutator copies the wrapped message on write before delegating to it.
        public static final class Builder extends GeneratedMessageLite.Builder<RecordingRule, Builder>
                implements RecordingRuleOrBuilder {
            /**
             * The builder starts from the empty prototype.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * Sets id on the builder's copy; null is refused there.
             */
            public final Builder setId(String value) {
                copyOnWrite();
                ((RecordingRule) this.instance).setId(value);
                return this;
            }

            public final Builder setIdBytes(com.google.protobuf.ByteString bytes) {
                copyOnWrite();
                ((RecordingRule) this.instance).setIdBytes(bytes);
                return this;
            }

            /**
             * Sets the title on the builder's copy.
             */
            public final Builder setProgramTitle(String value) {
                copyOnWrite();
                ((RecordingRule) this.instance).setProgramTitle(value);
                return this;
            }

            public final Builder setProgramTitleBytes(com.google.protobuf.ByteString bytes) {
                copyOnWrite();
                ((RecordingRule) this.instance).setProgramTitleBytes(bytes);
                return this;
            }

            @Override
            public final Integer64 getStartPaddingTime() {
                // Never null, even when no start padding is set.
                return this.instance.getStartPaddingTime();
            }

            /**
             * Stores value on the builder's copy; null is refused.
             */
            public final Builder setStartPaddingTime(Integer64 value) {
                copyOnWrite();
                ((RecordingRule) this.instance).setStartPaddingTime(value);
                return this;
            }

            public final Builder setStartPaddingTime(Integer64.Builder builderForValue) {
                copyOnWrite();
                ((RecordingRule) this.instance).setStartPaddingTime(builderForValue);
                return this;
            }

            /**
             * Merges value into any stored start padding using the rule in the instance method.
             */
            public final Builder mergeStartPaddingTime(Integer64 value) {
                copyOnWrite();
                ((RecordingRule) this.instance).mergeStartPaddingTime(value);
                return this;
            }

            /**
             * Unsets the start padding so field 6 is not written.
             */
            public final Builder clearStartPaddingTime() {
                copyOnWrite();
                ((RecordingRule) this.instance).clearStartPaddingTime();
                return this;
            }

            @Override
            public final Integer64 getEndPaddingTime() {
                return this.instance.getEndPaddingTime();
            }

            public final Builder setEndPaddingTime(Integer64 value) {
                copyOnWrite();
                ((RecordingRule) this.instance).setEndPaddingTime(value);
                return this;
            }

            public final Builder setEndPaddingTime(Integer64.Builder builderForValue) {
                copyOnWrite();
                ((RecordingRule) this.instance).setEndPaddingTime(builderForValue);
                return this;
            }

            /**
             * Merges value into any stored end padding.
             */
            public final Builder mergeEndPaddingTime(Integer64 value) {
                copyOnWrite();
                ((RecordingRule) this.instance).mergeEndPaddingTime(value);
                return this;
            }

            public final Builder clearEndPaddingTime() {
                copyOnWrite();
                ((RecordingRule) this.instance).clearEndPaddingTime();
                return this;
            }

            @Override
            public final LimitTypeEnum getLimitType() {
                return this.instance.getLimitType();
            }

            @Override
            public final int getLimitTypeValue() {
                return this.instance.getLimitTypeValue();
            }

            /**
             * Stores the constant's number; null is refused.
             */
            public final Builder setLimitType(LimitTypeEnum value) {
                copyOnWrite();
                ((RecordingRule) this.instance).setLimitType(value);
                return this;
            }

            /**
             * Stores any number unchecked.
             */
            public final Builder setLimitTypeValue(int value) {
                copyOnWrite();
                ((RecordingRule) this.instance).setLimitTypeValue(value);
                return this;
            }

            public final Builder clearLimitType() {
                copyOnWrite();
                ((RecordingRule) this.instance).clearLimitType();
                return this;
            }

            @Override
            public final int getLimitValue() {
                return this.instance.getLimitValue();
            }

            /**
             * Any int is accepted; 0 is not written.
             */
            public final Builder setLimitValue(int value) {
                copyOnWrite();
                ((RecordingRule) this.instance).setLimitValue(value);
                return this;
            }

            public final Builder clearLimitValue() {
                copyOnWrite();
                ((RecordingRule) this.instance).clearLimitValue();
                return this;
            }

            @Override
            public final String getId() {
                return this.instance.getId();
            }

            @Override
            public final com.google.protobuf.ByteString getIdBytes() {
                return this.instance.getIdBytes();
            }

            public final Builder clearId() {
                copyOnWrite();
                ((RecordingRule) this.instance).clearId();
                return this;
            }

            @Override
            public final String getProgramTitle() {
                return this.instance.getProgramTitle();
            }

            @Override
            public final com.google.protobuf.ByteString getProgramTitleBytes() {
                return this.instance.getProgramTitleBytes();
            }

            public final Builder clearProgramTitle() {
                copyOnWrite();
                ((RecordingRule) this.instance).clearProgramTitle();
                return this;
            }

            @Override
            public final boolean hasStartPaddingTime() {
                return this.instance.hasStartPaddingTime();
            }

            @Override
            public final boolean hasEndPaddingTime() {
                return this.instance.hasEndPaddingTime();
            }

            @Override
            public final List<PostActionEnum> getPostActionsList() {
                // Returns the instance's converting view directly.
                return ((RecordingRule) this.instance).getPostActionsList();
            }

            @Override
            public final int getPostActionsCount() {
                return this.instance.getPostActionsCount();
            }

            @Override
            public final PostActionEnum getPostActions(int index) {
                return this.instance.getPostActions(index);
            }

            /**
             * Replaces the action at index on the builder's copy.
             */
            public final Builder setPostActions(int index, PostActionEnum value) {
                copyOnWrite();
                ((RecordingRule) this.instance).setPostActions(index, value);
                return this;
            }

            /**
             * Appends one action to the builder's copy.
             */
            public final Builder addPostActions(PostActionEnum value) {
                copyOnWrite();
                ((RecordingRule) this.instance).addPostActions(value);
                return this;
            }

            public final Builder addAllPostActions(Iterable<? extends PostActionEnum> values) {
                copyOnWrite();
                ((RecordingRule) this.instance).addAllPostActions(values);
                return this;
            }

            public final Builder clearPostActions() {
                copyOnWrite();
                ((RecordingRule) this.instance).clearPostActions();
                return this;
            }

            @Override
            public final List<Integer> getPostActionsValueList() {
                // Unmodifiable view over the raw numbers.
                return Collections.unmodifiableList(((RecordingRule) this.instance).getPostActionsValueList());
            }

            @Override
            public final int getPostActionsValue(int index) {
                return this.instance.getPostActionsValue(index);
            }

            public final Builder setPostActionsValue(int index, int value) {
                copyOnWrite();
                ((RecordingRule) this.instance).setPostActionsValue(index, value);
                return this;
            }

            /**
             * Appends any number unchecked.
             */
            public final Builder addPostActionsValue(int value) {
                copyOnWrite();
                ((RecordingRule) this.instance).addPostActionsValue(value);
                return this;
            }

            public final Builder addAllPostActionsValue(Iterable<Integer> values) {
                copyOnWrite();
                ((RecordingRule) this.instance).addAllPostActionsValue(values);
                return this;
            }

            @Override
            public final List<String> getFilterSExpressionList() {
                // Unmodifiable view, so the expressions cannot be edited without copyOnWrite.
                return Collections.unmodifiableList(((RecordingRule) this.instance).getFilterSExpressionList());
            }

            @Override
            public final int getFilterSExpressionCount() {
                return this.instance.getFilterSExpressionCount();
            }

            @Override
            public final String getFilterSExpression(int index) {
                return this.instance.getFilterSExpression(index);
            }

            @Override
            public final com.google.protobuf.ByteString getFilterSExpressionBytes(int index) {
                return this.instance.getFilterSExpressionBytes(index);
            }

            public final Builder setFilterSExpression(int index, String value) {
                copyOnWrite();
                ((RecordingRule) this.instance).setFilterSExpression(index, value);
                return this;
            }

            /**
             * Appends one expression; null is refused.
             */
            public final Builder addFilterSExpression(String value) {
                copyOnWrite();
                ((RecordingRule) this.instance).addFilterSExpression(value);
                return this;
            }

            public final Builder addFilterSExpressionBytes(com.google.protobuf.ByteString value) {
                copyOnWrite();
                ((RecordingRule) this.instance).addFilterSExpressionBytes(value);
                return this;
            }

            public final Builder addAllFilterSExpression(Iterable<String> values) {
                copyOnWrite();
                ((RecordingRule) this.instance).addAllFilterSExpression(values);
                return this;
            }

            /**
             * Empties the builder's expression list.
             */
            public final Builder clearFilterSExpression() {
                copyOnWrite();
                ((RecordingRule) this.instance).clearFilterSExpression();
                return this;
            }
        }
    }

  /**
   * Read-only view of RecordingMetadata shared with its Builder; extendedInfo is a string map with
   * contains, OrDefault and OrThrow lookups that refuse a null key.
   */
  public interface RecordingMetadataOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <pre>
     ** Timestamp to add to the beginning of actual program content
     * </pre>
     */
    long getStartPadTime();

    /**
     * <pre>
     ** Timestamp to add to the end of actual program content
     * </pre>
     */
    long getEndPadTime();

    /**
     * <pre>
     ** channelId of the recording
     * </pre>
     */
    String getChannelId();
    /**
     * <pre>
     ** channelId of the recording
     * </pre>
     */
    com.google.protobuf.ByteString
        getChannelIdBytes();

    /**
     * <pre>
     ** id of rule that triggered the recording
     * </pre>
     */
    String getRuleId();
    /**
     * <pre>
     ** id of rule that triggered the recording
     * </pre>
     */
    com.google.protobuf.ByteString
        getRuleIdBytes();

    /**
     * <pre>
     ** Type of rule that triggered the recording
     * </pre>
     */
    String getRuleType();
    /**
     * <pre>
     ** Type of rule that triggered the recording
     * </pre>
     */
    com.google.protobuf.ByteString
        getRuleTypeBytes();

    /**
     * <pre>
     ** Priority of the rule that triggered this recording
     * </pre>
     */
    int getRulePriority();

    /**
     * <pre>
     ** Date this recording should be kept until.
     * </pre>
     */
    long getKeepUntil();

    /**
     * <pre>
     ** A flag indicating that this recording should not expire.
     * </pre>
     */
    boolean getKeepForever();

    /**
     * <pre>
     ** Holds variable-sized extended info on a recording.
     * </pre>
     */
    int getExtendedInfoCount();
    /**
     * <pre>
     ** Holds variable-sized extended info on a recording.
     * </pre>
     */
    boolean containsExtendedInfo(
        String key);
    /**
     * Use {@link #getExtendedInfoMap()} instead.
     */
    @Deprecated
    Map<String, String>
    getExtendedInfo();
    /**
     * <pre>
     ** Holds variable-sized extended info on a recording.
     * </pre>
     */
    Map<String, String>
    getExtendedInfoMap();
    /**
     * <pre>
     ** Holds variable-sized extended info on a recording.
     * </pre>
     */

    String getExtendedInfoOrDefault(
        String key,
        String defaultValue);
    /**
     * <pre>
     ** Holds variable-sized extended info on a recording.
     * </pre>
     */

    String getExtendedInfoOrThrow(
        String key);
  }

  /**
   * Message with nine fields: two pad times, channel and rule identity, rule priority, two
   * retention settings and an extendedInfo string map. Scalars are written only when non-default,
   * and the map's entries are written one by one as field 9.
   */
  public  static final class RecordingMetadata extends
      GeneratedMessageLite<
          RecordingMetadata, RecordingMetadata.Builder> implements
      RecordingMetadataOrBuilder {
    /**
     * Strings start empty here; the long, int and boolean fields keep Java's 0 and false, the same
     * as their wire defaults.
     */
    private RecordingMetadata() {
      channelId_ = "";
      ruleId_ = "";
      ruleType_ = "";
    }
    private int bitField0_;
    /**
     * Field 1, varint, so its tag is 8.
     */
    public static final int STARTPADTIME_FIELD_NUMBER = 1;
    private long startPadTime_;
    /**
     * <pre>
     ** Timestamp to add to the beginning of actual program content
     * </pre>
     */
    @Override
    public final long getStartPadTime() {
      // Stored pad time, 0 when unset.
      return startPadTime_;
    }
    /**
     * <pre>
     ** Timestamp to add to the beginning of actual program content
     * </pre>
     */
    private void clearStartPadTime() {

      // 0 is the default and is not written.
      startPadTime_ = 0L;
    }
    /**
     * <pre>
     ** Timestamp to add to the beginning of actual program content
     * </pre>
     */
    private void setStartPadTime(long value) {

      // Any long is accepted; negatives are written as ten-byte varints.
      startPadTime_ = value;
    }

    /**
     * Field 2, varint, tag 16.
     */
    public static final int ENDPADTIME_FIELD_NUMBER = 2;
    private long endPadTime_;
    /**
     * <pre>
     ** Timestamp to add to the end of actual program content
     * </pre>
     */
    @Override
    public final long getEndPadTime() {
      return endPadTime_;
    }
    /**
     * <pre>
     ** Timestamp to add to the end of actual program content
     * </pre>
     */
    private void clearEndPadTime() {

      // 0 is the default and is not written.
      endPadTime_ = 0L;
    }
    /**
     * <pre>
     ** Timestamp to add to the end of actual program content
     * </pre>
     */
    private void setEndPadTime(long value) {

      endPadTime_ = value;
    }

    /**
     * Field 3, length-delimited, tag 26.
     */
    public static final int CHANNELID_FIELD_NUMBER = 3;
    private String channelId_;
    /**
     * <pre>
     ** channelId of the recording
     * </pre>
     */
    @Override
    public final String getChannelId() {
      return channelId_;
    }
    /**
     * <pre>
     ** channelId of the recording
     * </pre>
     */
    @Override
    public final com.google.protobuf.ByteString
        getChannelIdBytes() {
      // UTF-8 bytes of the channel id, made fresh on each call.
      return com.google.protobuf.ByteString.copyFromUtf8(channelId_);
    }
    /**
     * <pre>
     ** channelId of the recording
     * </pre>
     */
    private void setChannelId(
        String value) {
      // Null is refused; an empty id leaves field 3 out.
      if (value == null) {
    throw new NullPointerException();
  }
  
      channelId_ = value;
    }
    /**
     * <pre>
     ** channelId of the recording
     * </pre>
     */
    private void clearChannelId() {

      // Resets to the default instance's empty string.
      channelId_ = getDefaultInstance().getChannelId();
    }
    /**
     * <pre>
     ** channelId of the recording
     * </pre>
     */
    private void setChannelIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 is rejected before the field changes.
  checkByteStringIsUtf8(value);

      channelId_ = value.toStringUtf8();
    }

    /**
     * Field 4, length-delimited, tag 34.
     */
    public static final int RULEID_FIELD_NUMBER = 4;
    private String ruleId_;
    /**
     * <pre>
     ** id of rule that triggered the recording
     * </pre>
     */
    @Override
    public final String getRuleId() {
      return ruleId_;
    }
    /**
     * <pre>
     ** id of rule that triggered the recording
     * </pre>
     */
    @Override
    public final com.google.protobuf.ByteString
        getRuleIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(ruleId_);
    }
    /**
     * <pre>
     ** id of rule that triggered the recording
     * </pre>
     */
    private void setRuleId(
        String value) {
      // Null is refused; an empty id leaves field 4 out.
      if (value == null) {
    throw new NullPointerException();
  }
  
      ruleId_ = value;
    }
    /**
     * <pre>
     ** id of rule that triggered the recording
     * </pre>
     */
    private void clearRuleId() {

      // Resets to the empty string.
      ruleId_ = getDefaultInstance().getRuleId();
    }
    /**
     * <pre>
     ** id of rule that triggered the recording
     * </pre>
     */
    private void setRuleIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 is rejected before the field changes.
  checkByteStringIsUtf8(value);

      ruleId_ = value.toStringUtf8();
    }

    /**
     * Field 5, length-delimited, tag 42.
     */
    public static final int RULETYPE_FIELD_NUMBER = 5;
    private String ruleType_;
    /**
     * <pre>
     ** Type of rule that triggered the recording
     * </pre>
     */
    @Override
    public final String getRuleType() {
      return ruleType_;
    }
    /**
     * <pre>
     ** Type of rule that triggered the recording
     * </pre>
     */
    @Override
    public final com.google.protobuf.ByteString
        getRuleTypeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(ruleType_);
    }
    /**
     * <pre>
     ** Type of rule that triggered the recording
     * </pre>
     */
    private void setRuleType(
        String value) {
      // Null is refused; an empty type leaves field 5 out.
      if (value == null) {
    throw new NullPointerException();
  }
  
      ruleType_ = value;
    }
    /**
     * <pre>
     ** Type of rule that triggered the recording
     * </pre>
     */
    private void clearRuleType() {

      ruleType_ = getDefaultInstance().getRuleType();
    }
    /**
     * <pre>
     ** Type of rule that triggered the recording
     * </pre>
     */
    private void setRuleTypeBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 is rejected before the field changes.
  checkByteStringIsUtf8(value);

      ruleType_ = value.toStringUtf8();
    }

    /**
     * Field 6, int32 varint, tag 48.
     */
    public static final int RULEPRIORITY_FIELD_NUMBER = 6;
    private int rulePriority_;
    /**
     * <pre>
     ** Priority of the rule that triggered this recording
     * </pre>
     */
    @Override
    public final int getRulePriority() {
      return rulePriority_;
    }
    /**
     * <pre>
     ** Priority of the rule that triggered this recording
     * </pre>
     */
    private void clearRulePriority() {

      rulePriority_ = 0;
    }
    /**
     * <pre>
     ** Priority of the rule that triggered this recording
     * </pre>
     */
    private void setRulePriority(int value) {

      // Any int is accepted; a negative priority costs 10 bytes on the wire.
      rulePriority_ = value;
    }

    /**
     * Field 7, uint64 varint, tag 56; unlike the int64 pad times it is read and written as
     * unsigned, with the same bits either way.
     */
    public static final int KEEPUNTIL_FIELD_NUMBER = 7;
    private long keepUntil_;
    /**
     * <pre>
     ** Date this recording should be kept until.
     * </pre>
     */
    @Override
    public final long getKeepUntil() {
      return keepUntil_;
    }
    /**
     * <pre>
     ** Date this recording should be kept until.
     * </pre>
     */
    private void clearKeepUntil() {

      keepUntil_ = 0L;
    }
    /**
     * <pre>
     ** Date this recording should be kept until.
     * </pre>
     */
    private void setKeepUntil(long value) {

      // Any long is accepted; readUInt64 returns the same bits, so the value reads back unchanged.
      keepUntil_ = value;
    }

    /**
     * Field 8, bool varint, tag 64; only true is written.
     */
    public static final int KEEPFOREVER_FIELD_NUMBER = 8;
    private boolean keepForever_;
    /**
     * <pre>
     ** A flag indicating that this recording should not expire.
     * </pre>
     */
    @Override
    public final boolean getKeepForever() {
      return keepForever_;
    }
    /**
     * <pre>
     ** A flag indicating that this recording should not expire.
     * </pre>
     */
    private void clearKeepForever() {

      keepForever_ = false;
    }
    /**
     * <pre>
     ** A flag indicating that this recording should not expire.
     * </pre>
     */
    private void setKeepForever(boolean value) {

      // false is the default and is not written.
      keepForever_ = value;
    }

    /**
     * Field 9, one length-delimited entry per map key, tag 74.
     */
    public static final int EXTENDEDINFO_FIELD_NUMBER = 9;
    /**
     * Entry prototype for the map, string key and value with empty defaults; the nested class is
     * only initialised when an entry is first read, sized or written.
     */
    private static final class ExtendedInfoDefaultEntryHolder {
      static final MapEntryLite<
          String, String> defaultEntry =
              MapEntryLite
              .newDefaultInstance(
                  WireFormat.FieldType.STRING,
                  "",
                  WireFormat.FieldType.STRING,
                  "");
    }
    /**
     * Starts as the shared empty map and is copied before the first change.
     */
    private MapFieldLite<
        String, String> extendedInfo_ = MapFieldLite.emptyMapField();
    private MapFieldLite<String, String>
    internalGetExtendedInfo() {
      // Current map without copying, used for reads and writing.
      return extendedInfo_;
    }
    private MapFieldLite<String, String>
    internalGetMutableExtendedInfo() {
      // A shared or frozen map is replaced by a mutable copy before it is changed.
      if (!extendedInfo_.isMutable()) {
        extendedInfo_ = extendedInfo_.mutableCopy();
      }
      return extendedInfo_;
    }

    @Override

    public final int getExtendedInfoCount() {
      // Number of entries, 0 for the default instance.
      return internalGetExtendedInfo().size();
    }
    /**
     * <pre>
     ** Holds variable-sized extended info on a recording.
     * </pre>
     */

    @Override
    public final boolean containsExtendedInfo(
        String key) {
      // A null key throws NullPointerException rather than returning false.
      if (key == null) { throw new NullPointerException(); }
      return internalGetExtendedInfo().containsKey(key);
    }
    /**
     * Use {@link #getExtendedInfoMap()} instead.
     */
    @Override
    @Deprecated
    public final Map<String, String> getExtendedInfo() {
      // Same map as getExtendedInfoMap under the older name.
      return getExtendedInfoMap();
    }
    /**
     * <pre>
     ** Holds variable-sized extended info on a recording.
     * </pre>
     */

    @Override
    public final Map<String, String> getExtendedInfoMap() {
      // Unmodifiable view, so entries change only through the Builder.
      return Collections.unmodifiableMap(
          internalGetExtendedInfo());
    }
    /**
     * <pre>
     ** Holds variable-sized extended info on a recording.
     * </pre>
     */

    @Override
    public final String getExtendedInfoOrDefault(
        String key,
        String defaultValue) {
      if (key == null) { throw new NullPointerException(); }
      MapFieldLite<String, String> map =
          internalGetExtendedInfo();
      // Returns the stored value when the key is present, otherwise defaultValue.
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <pre>
     ** Holds variable-sized extended info on a recording.
     * </pre>
     */

    @Override
    public final String getExtendedInfoOrThrow(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      MapFieldLite<String, String> map =
          internalGetExtendedInfo();
      // A missing key throws IllegalArgumentException rather than returning null.
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }

    private Map<String, String>
    getMutableExtendedInfoMap() {
      // Only called by the Builder, each time right after copyOnWrite.
      return internalGetMutableExtendedInfo();
    }

    /**
     * Fields 1 to 8 go out in number order when non-default; then each extendedInfo entry becomes
     * its own field-9 record, in map iteration order.
     */
    @Override
    public final void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      if (startPadTime_ != 0L) {
        output.writeInt64(1, startPadTime_);
      }
      if (endPadTime_ != 0L) {
        output.writeInt64(2, endPadTime_);
      }
      if (!channelId_.isEmpty()) {
        output.writeString(3, getChannelId());
      }
      if (!ruleId_.isEmpty()) {
        output.writeString(4, getRuleId());
      }
      if (!ruleType_.isEmpty()) {
        output.writeString(5, getRuleType());
      }
      if (rulePriority_ != 0) {
        output.writeInt32(6, rulePriority_);
      }
      if (keepUntil_ != 0L) {
        // Written as uint64 to match readUInt64 in the parser.
        output.writeUInt64(7, keepUntil_);
      }
      if (keepForever_) {
        // Only true reaches the wire, so false and absent read back the same.
        output.writeBool(8, keepForever_);
      }
      for (Map.Entry<String, String> entry
           : internalGetExtendedInfo().entrySet()) {
        // serializeTo writes the tag, the entry length and the key and value fields.
        ExtendedInfoDefaultEntryHolder.defaultEntry.serializeTo(
            output, 9, entry.getKey(), entry.getValue());
      }
    }

    /**
     * Example: startPadTime 60, keepForever true and one entry k to v give (1 + 1) + (1 + 1) + (1
     * + 1 + 6) = 12, the entry body being 3 bytes for the key and 3 for the value.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (startPadTime_ != 0L) {
        size += com.google.protobuf.CodedOutputStream.computeInt64Size(1, startPadTime_);
      }
      if (endPadTime_ != 0L) {
        size += com.google.protobuf.CodedOutputStream.computeInt64Size(2, endPadTime_);
      }
      if (!channelId_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream.computeStringSize(3, getChannelId());
      }
      if (!ruleId_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream.computeStringSize(4, getRuleId());
      }
      if (!ruleType_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream.computeStringSize(5, getRuleType());
      }
      if (rulePriority_ != 0) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(6, rulePriority_);
      }
      if (keepUntil_ != 0L) {
        size += com.google.protobuf.CodedOutputStream.computeUInt64Size(7, keepUntil_);
      }
      if (keepForever_) {
        // A true bool costs 2 bytes: the tag and a single 1.
        size += com.google.protobuf.CodedOutputStream.computeBoolSize(8, true);
      }
      for (Map.Entry<String, String> entry
           : internalGetExtendedInfo().entrySet()) {
        size += ExtendedInfoDefaultEntryHolder.defaultEntry.computeMessageSize(
            9, entry.getKey(), entry.getValue());
      }
      // Cached until the message changes; on a built message it never does.
      memoizedSerializedSize = size;
      return size;
    }

    public static RecordingMetadata parseFrom(
        com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException
        {
      // Parses the whole ByteString as one metadata message.
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static RecordingMetadata parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
        {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RecordingMetadata parseFrom(byte[] data)
      throws InvalidProtocolBufferException
        {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static RecordingMetadata parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
        {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RecordingMetadata parseFrom(InputStream input)
      throws InvalidProtocolBufferException
        {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static RecordingMetadata parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
        {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RecordingMetadata parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      // Reads one varint length prefix and then that many bytes as one message.
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static RecordingMetadata parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RecordingMetadata parseFrom(
        com.google.protobuf.CodedInputStream input)
      throws InvalidProtocolBufferException
        {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static RecordingMetadata parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
        {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Builder starting from the empty prototype.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(RecordingMetadata prototype) {
      // Builder holding the same fields and entries as prototype.
      return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Mutable front end for RecordingMetadata; every setter and clear copies on write and then
     * calls the private method of the same name.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          RecordingMetadata, Builder> implements
        RecordingMetadataOrBuilder {
      // Construct using com.amazon.cloudservice.DVRProto.RecordingMetadata.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <pre>
       ** Timestamp to add to the beginning of actual program content
       * </pre>
       */
      @Override
      public final long getStartPadTime() {
        return instance.getStartPadTime();
      }
      /**
       * <pre>
       ** Timestamp to add to the beginning of actual program content
       * </pre>
       */
      public final Builder setStartPadTime(long value) {
        // copyOnWrite keeps a message already returned by build() from changing.
        copyOnWrite();
        instance.setStartPadTime(value);
        return this;
      }
      /**
       * <pre>
       ** Timestamp to add to the beginning of actual program content
       * </pre>
       */
      public final Builder clearStartPadTime() {
        copyOnWrite();
        instance.clearStartPadTime();
        return this;
      }

      /**
       * <pre>
       ** Timestamp to add to the end of actual program content
       * </pre>
       */
      @Override
      public final long getEndPadTime() {
        return instance.getEndPadTime();
      }
      /**
       * <pre>
       ** Timestamp to add to the end of actual program content
       * </pre>
       */
      public final Builder setEndPadTime(long value) {
        // Sets the end pad time on the builder's copy.
        copyOnWrite();
        instance.setEndPadTime(value);
        return this;
      }
      /**
       * <pre>
       ** Timestamp to add to the end of actual program content
       * </pre>
       */
      public final Builder clearEndPadTime() {
        copyOnWrite();
        instance.clearEndPadTime();
        return this;
      }

      /**
       * <pre>
       ** channelId of the recording
       * </pre>
       */
      @Override
      public final String getChannelId() {
        return instance.getChannelId();
      }
      /**
       * <pre>
       ** channelId of the recording
       * </pre>
       */
      @Override
      public final com.google.protobuf.ByteString
          getChannelIdBytes() {
        return instance.getChannelIdBytes();
      }
      /**
       * <pre>
       ** channelId of the recording
       * </pre>
       */
      public final Builder setChannelId(
          String value) {
        // Sets the channel id on the builder's copy; null is refused there.
        copyOnWrite();
        instance.setChannelId(value);
        return this;
      }
      /**
       * <pre>
       ** channelId of the recording
       * </pre>
       */
      public final Builder clearChannelId() {
        copyOnWrite();
        instance.clearChannelId();
        return this;
      }
      /**
       * <pre>
       ** channelId of the recording
       * </pre>
       */
      public final Builder setChannelIdBytes(
          com.google.protobuf.ByteString value) {
        // Sets the channel id from UTF-8 bytes after copyOnWrite.
        copyOnWrite();
        instance.setChannelIdBytes(value);
        return this;
      }

      /**
       * <pre>
       ** id of rule that triggered the recording
       * </pre>
       */
      @Override
      public final String getRuleId() {
        return instance.getRuleId();
      }
      /**
       * <pre>
       ** id of rule that triggered the recording
       * </pre>
       */
      @Override
      public final com.google.protobuf.ByteString
          getRuleIdBytes() {
        return instance.getRuleIdBytes();
      }
      /**
       * <pre>
       ** id of rule that triggered the recording
       * </pre>
       */
      public final Builder setRuleId(
          String value) {
        // Sets the rule id on the builder's copy.
        copyOnWrite();
        instance.setRuleId(value);
        return this;
      }
      /**
       * <pre>
       ** id of rule that triggered the recording
       * </pre>
       */
      public final Builder clearRuleId() {
        copyOnWrite();
        instance.clearRuleId();
        return this;
      }
      /**
       * <pre>
       ** id of rule that triggered the recording
       * </pre>
       */
      public final Builder setRuleIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setRuleIdBytes(value);
        return this;
      }

      /**
       * <pre>
       ** Type of rule that triggered the recording
       * </pre>
       */
      @Override
      public final String getRuleType() {
        return instance.getRuleType();
      }
      /**
       * <pre>
       ** Type of rule that triggered the recording
       * </pre>
       */
      @Override
      public final com.google.protobuf.ByteString
          getRuleTypeBytes() {
        return instance.getRuleTypeBytes();
      }
      /**
       * <pre>
       ** Type of rule that triggered the recording
       * </pre>
       */
      public final Builder setRuleType(
          String value) {
        // Sets the rule type on the builder's copy.
        copyOnWrite();
        instance.setRuleType(value);
        return this;
      }
      /**
       * <pre>
       ** Type of rule that triggered the recording
       * </pre>
       */
      public final Builder clearRuleType() {
        copyOnWrite();
        instance.clearRuleType();
        return this;
      }
      /**
       * <pre>
       ** Type of rule that triggered the recording
       * </pre>
       */
      public final Builder setRuleTypeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setRuleTypeBytes(value);
        return this;
      }

      /**
       * <pre>
       ** Priority of the rule that triggered this recording
       * </pre>
       */
      @Override
      public final int getRulePriority() {
        return instance.getRulePriority();
      }
      /**
       * <pre>
       ** Priority of the rule that triggered this recording
       * </pre>
       */
      public final Builder setRulePriority(int value) {
        // Sets the priority on the builder's copy; any int is accepted.
        copyOnWrite();
        instance.setRulePriority(value);
        return this;
      }
      /**
       * <pre>
       ** Priority of the rule that triggered this recording
       * </pre>
       */
      public final Builder clearRulePriority() {
        copyOnWrite();
        instance.clearRulePriority();
        return this;
      }

      /**
       * <pre>
       ** Date this recording should be kept until.
       * </pre>
       */
      @Override
      public final long getKeepUntil() {
        return instance.getKeepUntil();
      }
      /**
       * <pre>
       ** Date this recording should be kept until.
       * </pre>
       */
      public final Builder setKeepUntil(long value) {
        // Sets the keep-until value on the builder's copy.
        copyOnWrite();
        instance.setKeepUntil(value);
        return this;
      }
      /**
       * <pre>
       ** Date this recording should be kept until.
       * </pre>
       */
      public final Builder clearKeepUntil() {
        copyOnWrite();
        instance.clearKeepUntil();
        return this;
      }

      /**
       * <pre>
       ** A flag indicating that this recording should not expire.
       * </pre>
       */
      @Override
      public final boolean getKeepForever() {
        return instance.getKeepForever();
      }
      /**
       * <pre>
       ** A flag indicating that this recording should not expire.
       * </pre>
       */
      public final Builder setKeepForever(boolean value) {
        // Sets the flag on the builder's copy; false is not written.
        copyOnWrite();
        instance.setKeepForever(value);
        return this;
      }
      /**
       * <pre>
       ** A flag indicating that this recording should not expire.
       * </pre>
       */
      public final Builder clearKeepForever() {
        copyOnWrite();
        instance.clearKeepForever();
        return this;
      }

      /**
       * <pre>
       ** Holds variable-sized extended info on a recording.
       * </pre>
       */

      @Override
      public final int getExtendedInfoCount() {
        // Reads the entry count through the instance's unmodifiable view.
        return instance.getExtendedInfoMap().size();
      }
      /**
       * <pre>
       ** Holds variable-sized extended info on a recording.
       * </pre>
       */
      @Override
      public final boolean containsExtendedInfo(
          String key) {
        // A null key throws NullPointerException rather than returning false.
        if (key == null) { throw new NullPointerException(); }
        return instance.getExtendedInfoMap().containsKey(key);
      }
      /**
       * Use {@link #getExtendedInfoMap()} instead.
       */
      @Override
      @Deprecated
      public final Map<String, String> getExtendedInfo() {
        return getExtendedInfoMap();
      }
      /**
       * <pre>
       ** Holds variable-sized extended info on a recording.
       * </pre>
       */
      @Override

      public final Map<String, String> getExtendedInfoMap() {
        // The instance view is already unmodifiable; wrapping it again keeps this builder's
        // contract explicit.
        return Collections.unmodifiableMap(
            instance.getExtendedInfoMap());
      }
      /**
       * <pre>
       ** Holds variable-sized extended info on a recording.
       * </pre>
       */
      @Override

      public final String getExtendedInfoOrDefault(
          String key,
          String defaultValue) {
        if (key == null) { throw new NullPointerException(); }
        Map<String, String> map =
            instance.getExtendedInfoMap();
        // Stored value when present, otherwise defaultValue.
        return map.containsKey(key) ? map.get(key) : defaultValue;
      }
      /**
       * <pre>
       ** Holds variable-sized extended info on a recording.
       * </pre>
       */
      @Override

      public final String getExtendedInfoOrThrow(
          String key) {
        if (key == null) { throw new NullPointerException(); }
        Map<String, String> map =
            instance.getExtendedInfoMap();
        // A missing key throws IllegalArgumentException.
        if (!map.containsKey(key)) {
          throw new IllegalArgumentException();
        }
        return map.get(key);
      }

      /**
       * Clears the copied instance's own map; the map of any message already built is untouched.
       */
      public final Builder clearExtendedInfo() {
        copyOnWrite();
        instance.getMutableExtendedInfoMap().clear();
        return this;
      }
      /**
       * <pre>
       ** Holds variable-sized extended info on a recording.
       * </pre>
       */

      public final Builder removeExtendedInfo(
          String key) {
        // A null key is refused before copyOnWrite; an absent key leaves the map unchanged.
        if (key == null) { throw new NullPointerException(); }
        copyOnWrite();
        instance.getMutableExtendedInfoMap().remove(key);
        return this;
      }
      /**
       * <pre>
       ** Holds variable-sized extended info on a recording.
       * </pre>
       */
      public final Builder putExtendedInfo(
          String key,
          String value) {
        // Key and value are checked for null before copyOnWrite, so a rejected call leaves the
        // builder untouched; an existing key gets the new value.
        if (key == null) { throw new NullPointerException(); }
        if (value == null) { throw new NullPointerException(); }
        copyOnWrite();
        instance.getMutableExtendedInfoMap().put(key, value);
        return this;
      }
      /**
       * <pre>
       ** Holds variable-sized extended info on a recording.
       * </pre>
       */

      public final Builder putAllExtendedInfo(
          Map<String, String> values) {
        // Adds every entry of values to the copied map, replacing values for keys already present.
        copyOnWrite();
        instance.getMutableExtendedInfoMap().putAll(values);
        return this;
      }
    }
    /**
     * Dispatch hook for RecordingMetadata; the map is the only field MAKE_IMMUTABLE has to freeze.
     */
    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new RecordingMetadata();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // mark the map as no longer mutable
          extendedInfo_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Booleans use their own value as the set flag, so merging a false keepForever never
        // clears a true one; a merge can only turn it on. Scalars otherwise follow the non-zero or
        // non-empty rule.
        case VISIT: {
          Visitor visitor = 
              (Visitor) arg0;
          RecordingMetadata other = (RecordingMetadata) arg1;
          startPadTime_ = visitor.visitLong(startPadTime_ != 0L, startPadTime_,
              other.startPadTime_ != 0L, other.startPadTime_);
          endPadTime_ = visitor.visitLong(endPadTime_ != 0L, endPadTime_,
              other.endPadTime_ != 0L, other.endPadTime_);
          channelId_ = visitor.visitString(!channelId_.isEmpty(), channelId_,
              !other.channelId_.isEmpty(), other.channelId_);
          ruleId_ = visitor.visitString(!ruleId_.isEmpty(), ruleId_,
              !other.ruleId_.isEmpty(), other.ruleId_);
          ruleType_ = visitor.visitString(!ruleType_.isEmpty(), ruleType_,
              !other.ruleType_.isEmpty(), other.ruleType_);
          rulePriority_ = visitor.visitInt(rulePriority_ != 0, rulePriority_,
              other.rulePriority_ != 0, other.rulePriority_);
          keepUntil_ = visitor.visitLong(keepUntil_ != 0L, keepUntil_,
              other.keepUntil_ != 0L, other.keepUntil_);
          keepForever_ = visitor.visitBoolean(keepForever_, keepForever_,
              other.keepForever_, other.keepForever_);
          // With the merge visitor, the other message's entries are copied in, the other value
          // winning for a shared key.
          extendedInfo_= visitor.visitMap(
              extendedInfo_, other.internalGetExtendedInfo());
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          // Loops until tag 0 or a skipField failure; later scalar values replace earlier ones.
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                // A tag of 0 ends the loop. A tag this switch does not list goes to input.skipField(tag),
                // and parsing stops as soon as that returns false.
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                case 8: {

                  // Tag 8 is field 1, read as int64.
                  startPadTime_ = input.readInt64();
                  break;
                }
                case 16: {

                  // Tag 16 is field 2, read as int64.
                  endPadTime_ = input.readInt64();
                  break;
                }
                case 26: {
                  // Tag 26 is field 3, the channel id.
                  String s = input.readStringRequireUtf8();

                  channelId_ = s;
                  break;
                }
                case 34: {
                  // Tag 34 is field 4, the rule id.
                  String s = input.readStringRequireUtf8();

                  ruleId_ = s;
                  break;
                }
                case 42: {
                  // Tag 42 is field 5, the rule type.
                  String s = input.readStringRequireUtf8();

                  ruleType_ = s;
                  break;
                }
                case 48: {

                  // Tag 48 is field 6, read as int32.
                  rulePriority_ = input.readInt32();
                  break;
                }
                case 56: {

                  // Tag 56 is field 7, read as uint64 to match writeUInt64.
                  keepUntil_ = input.readUInt64();
                  break;
                }
                case 64: {

                  // Tag 64 is field 8, a bool.
                  keepForever_ = input.readBool();
                  break;
                }
                case 74: {
                  // Tag 74 is one extendedInfo entry; the map is copied first if still shared or
                  // frozen.
                  if (!extendedInfo_.isMutable()) {
                    extendedInfo_ = extendedInfo_.mutableCopy();
                  }
                  // Puts the entry's key and value into the map; a repeated key keeps the last
                  // value read.
                  ExtendedInfoDefaultEntryHolder.defaultEntry.parseInto(
                      extendedInfo_, input, extensionRegistry);
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // The partly parsed metadata travels with the exception inside a RuntimeException.
              e.setUnfinishedMessage(this);
              throw new RuntimeException(e);
            } catch (IOException e) {
              // IOException becomes InvalidProtocolBufferException with the same message.
              InvalidProtocolBufferException invalid = new InvalidProtocolBufferException(e.getMessage());
              invalid.setUnfinishedMessage(this);
              throw new RuntimeException(invalid);
            }
          }
          // falls through to return the default instance
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking on the volatile PARSER declared below.
          if (PARSER == null) {
            synchronized (RecordingMetadata.class) {
              if (PARSER == null) {
                PARSER = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      // Reached only for request kinds the switch does not return from.
      throw new UnsupportedOperationException();
    }

    /**
     * Frozen in the static block right after construction, which also freezes its extendedInfo
     * map.
     */
    private static final RecordingMetadata DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new RecordingMetadata();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static RecordingMetadata getDefaultInstance() {
      // Shared frozen empty metadata.
      return DEFAULT_INSTANCE;
    }

    /**
     * Created lazily by GET_PARSER; volatile for the double-checked lock.
     */
    private static volatile Parser<RecordingMetadata> PARSER;

    public static Parser<RecordingMetadata> parser() {
      // Returns the shared parser.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

    /**
     * Message with thirteen fields describing one recorded program: version and id, times, flags,
     * two status enums, a file size, a file-system UUID string and two optional sub-messages,
     * RecordingMetadata as field 9 and EPGMetadataProto.EPGMetadata as field 10.
     */
    public static final class RecordedProgram extends GeneratedMessageLite<RecordedProgram, RecordedProgram.Builder> implements RecordedProgramOrBuilder {
        /**
         * The constants are sorted by name, not number; the wire numbers are version 1, id 2,
         * isWatched 3, startTime 4, endTime 5, isMarkedForDelete 6, recordingstatus 7,
         * transcodeStatus 8, metadata 9, epgMetadata 10, fileSizeInBytes 11,
         * externalFileSystemUUID 12 and isWeakSignalHappenedDuringRecording 13.
         */
        public static final int ENDTIME_FIELD_NUMBER = 5;
        public static final int EPGMETADATA_FIELD_NUMBER = 10;
        public static final int EXTERNALFILESYSTEMUUID_FIELD_NUMBER = 12;
        public static final int FILESIZEINBYTES_FIELD_NUMBER = 11;
        public static final int ID_FIELD_NUMBER = 2;
        public static final int ISMARKEDFORDELETE_FIELD_NUMBER = 6;
        public static final int ISWATCHED_FIELD_NUMBER = 3;
        public static final int ISWEAKSIGNALHAPPENEDDURINGRECORDING_FIELD_NUMBER = 13;
        public static final int METADATA_FIELD_NUMBER = 9;
        private static volatile Parser<RecordedProgram> PARSER;
        public static final int RECORDINGSTATUS_FIELD_NUMBER = 7;
        public static final int STARTTIME_FIELD_NUMBER = 4;
        public static final int TRANSCODESTATUS_FIELD_NUMBER = 8;
        public static final int VERSION_FIELD_NUMBER = 1;
        /**
         * Built in the field initializer and frozen in the static block below.
         */
        private static final RecordedProgram DEFAULT_INSTANCE = new RecordedProgram();
        private long endTime_;
        /**
         * null means unset; getEpgMetadata substitutes the default instance.
         */
        private EPGMetadataProto.EPGMetadata epgMetadata_;
        private long fileSizeInBytes_;
        private boolean isMarkedForDelete_;
        private boolean isWatched_;
        private boolean isWeakSignalHappenedDuringRecording_;
        /**
         * null means unset; getMetadata substitutes RecordingMetadata's default instance.
         */
        private RecordingMetadata metadata_;
        /**
         * Raw enum number; 0 is RECORDING_STATUS_UNDEFINED and is not written.
         */
        private int recordingstatus_;
        private long startTime_;
        /**
         * Raw enum number; 0 is TRANSCODING_STATUS_UNDEFINED and is not written.
         */
        private int transcodeStatus_;
        private String version_ = "";
        private String id_ = "";
        private String externalFileSystemUUID_ = "";

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        private RecordedProgram() {
        }

        private void clearEndTime() {
            // 0 is the default and is not written.
            this.endTime_ = 0L;
        }

        private void clearEpgMetadata() {
            // Back to null, so hasEpgMetadata turns false and field 10 is no longer written.
            this.epgMetadata_ = null;
        }

        private void clearExternalFileSystemUUID() {
            // Resets to the default instance's empty string.
            this.externalFileSystemUUID_ = getDefaultInstance().getExternalFileSystemUUID();
        }

        private void clearFileSizeInBytes() {
            this.fileSizeInBytes_ = 0L;
        }

        private void clearId() {
            // Resets id to the empty string.
            this.id_ = getDefaultInstance().getId();
        }

        private void clearIsMarkedForDelete() {
            // false is the default and is not written.
            this.isMarkedForDelete_ = false;
        }

        private void clearIsWatched() {
            this.isWatched_ = false;
        }

        private void clearIsWeakSignalHappenedDuringRecording() {
            this.isWeakSignalHappenedDuringRecording_ = false;
        }

        private void clearMetadata() {
            // Back to null, so hasMetadata turns false and field 9 is no longer written.
            this.metadata_ = null;
        }

        private void clearRecordingstatus() {
            // 0 is RECORDING_STATUS_UNDEFINED, which writeTo leaves out.
            this.recordingstatus_ = 0;
        }

        private void clearStartTime() {
            this.startTime_ = 0L;
        }

        private void clearTranscodeStatus() {
            // 0 is TRANSCODING_STATUS_UNDEFINED, which writeTo leaves out.
            this.transcodeStatus_ = 0;
        }

        private void clearVersion() {
            this.version_ = getDefaultInstance().getVersion();
        }

        public static RecordedProgram getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * The parameter shadows the field, so this.epgMetadata_ is the stored value. With nothing
         * or only the shared default stored, the argument is stored as is; otherwise a builder
         * over the stored value merges it in.
         */
        private void mergeEpgMetadata(EPGMetadataProto.EPGMetadata epgMetadata_) {
            if (this.epgMetadata_ != null && this.epgMetadata_ != EPGMetadataProto.EPGMetadata.getDefaultInstance()) {
                this.epgMetadata_ = EPGMetadataProto.EPGMetadata.newBuilder(this.epgMetadata_).mergeFrom(epgMetadata_)
                        .buildPartial();
            } else {
                this.epgMetadata_ = epgMetadata_;
            }
        }

        /**
         * Example: stored metadata with channelId c1 merged with one holding only ruleId r gives
         * both values; a non-empty channelId in value would replace c1.
         */
        private void mergeMetadata(RecordingMetadata value) {
            if (this.metadata_ != null && this.metadata_ != RecordingMetadata.getDefaultInstance()) {
                this.metadata_ = RecordingMetadata.newBuilder(this.metadata_).mergeFrom(value).buildPartial();
            } else {
                this.metadata_ = value;
            }
        }

        public static Builder newBuilder() {
            // Builder starting from the empty prototype.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(RecordedProgram prototype) {
            // Builder holding the same fields as prototype.
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        public static RecordedProgram parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            // Reads one varint length prefix and then that many bytes as one program.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static RecordedProgram parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RecordedProgram parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
            // Parses the whole ByteString as one program.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RecordedProgram parseFrom(com.google.protobuf.ByteString data,
                                                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RecordedProgram parseFrom(com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RecordedProgram parseFrom(com.google.protobuf.CodedInputStream input,
                                                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RecordedProgram parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RecordedProgram parseFrom(InputStream input,
                                                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RecordedProgram parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RecordedProgram parseFrom(byte[] data,
                                                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<RecordedProgram> parser() {
            // Returns the shared parser created by GET_PARSER.
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setEndTime(long value) {
            // Any long is accepted; 0 is not written.
            this.endTime_ = value;
        }

        private void setEpgMetadata(EPGMetadataProto.EPGMetadata.Builder builderForValue) {
            // Stores a snapshot of builderForValue.
            this.epgMetadata_ = builderForValue.build();
        }

        private void setEpgMetadata(EPGMetadataProto.EPGMetadata value) {
            // A non-null value is stored; null throws NullPointerException and leaves the field
            // unchanged.
            if (value != null) {
                this.epgMetadata_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setExternalFileSystemUUID(String str) {
            // A non-null string is stored; null throws NullPointerException.
            if (str != null) {
                this.externalFileSystemUUID_ = str;
                return;
            }
            throw new NullPointerException();
        }

        private void setExternalFileSystemUUIDBytes(com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is rejected before the field changes.
            checkByteStringIsUtf8(value);
            this.externalFileSystemUUID_ = value.toStringUtf8();
        }

        private void setFileSizeInBytes(long value) {
            // Any long is accepted, written as int64.
            this.fileSizeInBytes_ = value;
        }

        private void setId(String str) {
            // A non-null id is stored; null throws NullPointerException.
            if (str != null) {
                this.id_ = str;
                return;
            }
            throw new NullPointerException();
        }

        private void setIdBytes(com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is rejected before the field changes.
            checkByteStringIsUtf8(value);
            this.id_ = value.toStringUtf8();
        }

        private void setIsMarkedForDelete(boolean value) {
            this.isMarkedForDelete_ = value;
        }

        private void setIsWatched(boolean value) {
            this.isWatched_ = value;
        }

        private void setIsWeakSignalHappenedDuringRecording(boolean value) {
            this.isWeakSignalHappenedDuringRecording_ = value;
        }

        private void setMetadata(RecordingMetadata.Builder builderForValue) {
            // Stores a snapshot of builderForValue.
            this.metadata_ = builderForValue.build();
        }

        private void setMetadata(RecordingMetadata value) {
            // A non-null value is stored; null throws NullPointerException.
            if (value != null) {
                this.metadata_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setRecordingstatus(RecordingStatus value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Stores the constant's number.
            this.recordingstatus_ = value.getNumber();
        }

        private void setRecordingstatusValue(int value) {
            // Stores any int unchecked.
            this.recordingstatus_ = value;
        }

        private void setStartTime(long value) {
            this.startTime_ = value;
        }

        private void setTranscodeStatus(TranscodeStatus value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Stores the constant's number.
            this.transcodeStatus_ = value.getNumber();
        }

        private void setTranscodeStatusValue(int value) {
            // Stores any int unchecked.
            this.transcodeStatus_ = value;
        }

        private void setVersion(String str) {
            // A non-null version is stored; null throws NullPointerException.
            if (str != null) {
                this.version_ = str;
                return;
            }
            throw new NullPointerException();
        }

        private void setVersionBytes(com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is rejected before the field changes.
            checkByteStringIsUtf8(value);
            this.version_ = value.toStringUtf8();
        }

        /**
         * Dispatch hook for RecordedProgram; as in RecordedProgramList, each case sets result and
         * breaks to a single return.
         */
        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            Object result = this;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    result = new RecordedProgram();
                    break;
                case IS_INITIALIZED:
                    result = DEFAULT_INSTANCE;
                    break;
                case MAKE_IMMUTABLE:
                    // No repeated or map fields, so there is nothing to freeze.
                    result = null;
                    break;
                case NEW_BUILDER:
                    result = new Builder();
                    break;
                // Strings and numbers take the other value only when it is non-empty or non-zero,
                // and booleans only when the other is true, so a merge never clears a set field.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    RecordedProgram other = (RecordedProgram) arg1;
                    this.version_ = visitor.visitString(!this.version_.isEmpty(), this.version_, !other.version_.isEmpty(), other.version_);
                    this.id_ = visitor.visitString(!this.id_.isEmpty(), this.id_, !other.id_.isEmpty(), other.id_);
                    this.isWatched_ = visitor.visitBoolean(this.isWatched_, this.isWatched_, other.isWatched_, other.isWatched_);
                    this.startTime_ = visitor.visitLong(this.startTime_ != 0, this.startTime_, other.startTime_ != 0, other.startTime_);
                    this.endTime_ = visitor.visitLong(this.endTime_ != 0, this.endTime_, other.endTime_ != 0, other.endTime_);
                    this.isMarkedForDelete_ =
                            visitor.visitBoolean(this.isMarkedForDelete_, this.isMarkedForDelete_, other.isMarkedForDelete_, other.isMarkedForDelete_);
                    this.recordingstatus_ =
                            visitor.visitInt(this.recordingstatus_ != 0, this.recordingstatus_, other.recordingstatus_ != 0, other.recordingstatus_);
                    this.transcodeStatus_ =
                            visitor.visitInt(this.transcodeStatus_ != 0, this.transcodeStatus_, other.transcodeStatus_ != 0, other.transcodeStatus_);
                    // visitMessage combines the stored and incoming metadata sub-messages.
                    this.metadata_ = visitor.visitMessage(this.metadata_, other.metadata_);
                    this.epgMetadata_ = visitor.visitMessage(this.epgMetadata_, other.epgMetadata_);
                    this.fileSizeInBytes_ =
                            visitor.visitLong(this.fileSizeInBytes_ != 0, this.fileSizeInBytes_, other.fileSizeInBytes_ != 0, other.fileSizeInBytes_);
                    this.externalFileSystemUUID_ = visitor.visitString(!this.externalFileSystemUUID_.isEmpty(), this.externalFileSystemUUID_,
                            !other.externalFileSystemUUID_.isEmpty(), other.externalFileSystemUUID_);
                    this.isWeakSignalHappenedDuringRecording_ =
                            visitor.visitBoolean(this.isWeakSignalHappenedDuringRecording_, this.isWeakSignalHappenedDuringRecording_,
                                    other.isWeakSignalHappenedDuringRecording_, other.isWeakSignalHappenedDuringRecording_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    break;
                }
                // Assigns each recognised field as it arrives; later scalar values replace earlier
                // ones.
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            // Tags are field number * 8 plus wire type: varint fields such as
                            // bools, times, enums and the file size use type 0, e.g. 88 for field
                            // 11, while strings and sub-messages use type 2, e.g. 98 for field 12.
                            switch (tag) {
                                case 0:
                                    done = true;
                                    continue;
                                case 10:
                                    this.version_ = input.readStringRequireUtf8();
                                    continue;
                                case 18:
                                    this.id_ = input.readStringRequireUtf8();
                                    continue;
                                case 24:
                                    this.isWatched_ = input.readBool();
                                    continue;
                                case 32:
                                    this.startTime_ = input.readInt64();
                                    continue;
                                case 40:
                                    this.endTime_ = input.readInt64();
                                    continue;
                                case 48:
                                    this.isMarkedForDelete_ = input.readBool();
                                    continue;
                                case 56:
                                    this.recordingstatus_ = input.readEnum();
                                    continue;
                                case 64:
                                    this.transcodeStatus_ = input.readEnum();
                                    continue;
                                case 74: {
                                    // Tag 74 is metadata; when one was already read, a builder
                                    // over it absorbs the new one so repeated occurrences merge.
                                    RecordingMetadata.Builder builder = null;
                                    if (this.metadata_ != null) {
                                        builder = this.metadata_.toBuilder();
                                    }

                                    this.metadata_ = input.readMessage(RecordingMetadata.parser(), extensionRegistry);
                                    if (builder != null) {
                                        builder.mergeFrom(this.metadata_);
                                        this.metadata_ = builder.buildPartial();
                                    }
                                    continue;
                                }
                                case 82: {
                                    // Tag 82 is epgMetadata, merged with any earlier occurrence in
                                    // the same way.
                                    EPGMetadataProto.EPGMetadata.Builder builder = null;
                                    if (this.epgMetadata_ != null) {
                                        builder = this.epgMetadata_.toBuilder();
                                    }

                                    this.epgMetadata_ = input.readMessage(EPGMetadataProto.EPGMetadata.parser(), extensionRegistry);
                                    if (builder != null) {
                                        builder.mergeFrom(this.epgMetadata_);
                                        this.epgMetadata_ = builder.buildPartial();
                                    }
                                    continue;
                                }
                                case 88:
                                    this.fileSizeInBytes_ = input.readInt64();
                                    continue;
                                case 98:
                                    this.externalFileSystemUUID_ = input.readStringRequireUtf8();
                                    continue;
                                case 104:
                                    this.isWeakSignalHappenedDuringRecording_ = input.readBool();
                                    continue;
                                default:
                                    // Unknown tags are skipped; a false result ends the loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    continue;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly parsed program travels with the exception inside a
                            // RuntimeException.
                            e.setUnfinishedMessage(this);
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            // IOException becomes InvalidProtocolBufferException with the same
                            // message.
                            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                            wrapped.setUnfinishedMessage(this);
                            throw new RuntimeException(wrapped);
                        }
                    }
                }
                // once the stream is consumed, falls through to return the default instance
                case GET_DEFAULT_INSTANCE:
                    result = DEFAULT_INSTANCE;
                    break;
                case GET_PARSER:
                    // Double-checked locking on the volatile PARSER.
                    if (PARSER == null) {
                        synchronized (RecordedProgram.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    result = PARSER;
                    break;
                default:
                    // Any other request kind is not served.
                    throw new UnsupportedOperationException();
            }
            return result;
        }

        public final long getEndTime() {
            return this.endTime_;
        }

        public final EPGMetadataProto.EPGMetadata getEpgMetadata() {
            // Never null: an unset sub-message reads as the default instance.
            return this.epgMetadata_ == null ? EPGMetadataProto.EPGMetadata.getDefaultInstance() : this.epgMetadata_;
        }

        public final String getExternalFileSystemUUID() {
            return this.externalFileSystemUUID_;
        }

        public final com.google.protobuf.ByteString getExternalFileSystemUUIDBytes() {
            // UTF-8 bytes of the UUID string, made fresh on each call.
            return com.google.protobuf.ByteString.copyFromUtf8(this.externalFileSystemUUID_);
        }

        public final long getFileSizeInBytes() {
            return this.fileSizeInBytes_;
        }

        public final String getId() {
            return this.id_;
        }

        public final com.google.protobuf.ByteString getIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(this.id_);
        }

        public final boolean getIsMarkedForDelete() {
            return this.isMarkedForDelete_;
        }

        public final boolean getIsWatched() {
            return this.isWatched_;
        }

        public final boolean getIsWeakSignalHappenedDuringRecording() {
            return this.isWeakSignalHappenedDuringRecording_;
        }

        public final RecordingMetadata getMetadata() {
            // Never null: an unset sub-message reads as RecordingMetadata's default instance.
            return this.metadata_ == null ? RecordingMetadata.getDefaultInstance() : this.metadata_;
        }

        /**
         * Example: 3 gives RECORDING_STOPPED, -1 gives RECORDING_TUNER_BUSY, and 9 gives
         * UNRECOGNIZED.
         */
        public final RecordingStatus getRecordingstatus() {
            RecordingStatus result = RecordingStatus.forNumber(this.recordingstatus_);
            if (result == null) {
                result = RecordingStatus.UNRECOGNIZED;
            }

            return result;
        }

        public final int getRecordingstatusValue() {
            return this.recordingstatus_;
        }

        /**
         * Example: id p, startTime 1000 and isWatched true give (1 + 1 + 1) + (1 + 2) + (1 + 1) =
         * 8, since 1000 needs a two-byte varint.
         */
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = this.version_.isEmpty() ? 0 : com.google.protobuf.CodedOutputStream.computeStringSize(1, this.getVersion());
            if (!this.id_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(2, this.getId());
            }

            if (this.isWatched_) {
                size += com.google.protobuf.CodedOutputStream.computeBoolSize(3, true);
            }

            if (this.startTime_ != 0) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(4, this.startTime_);
            }

            if (this.endTime_ != 0) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(5, this.endTime_);
            }

            if (this.isMarkedForDelete_) {
                size += com.google.protobuf.CodedOutputStream.computeBoolSize(6, true);
            }

            // RECORDING_TUNER_BUSY is -1, not the default, so it is written and costs 1 + 10
            // bytes.
            if (this.recordingstatus_ != RecordingStatus.RECORDING_STATUS_UNDEFINED.getNumber()) {
                size += com.google.protobuf.CodedOutputStream.computeEnumSize(7, this.recordingstatus_);
            }

            // TRANSCODING_FAILED is -1 and likewise costs 1 + 10 bytes.
            if (this.transcodeStatus_ != TranscodeStatus.TRANSCODING_STATUS_UNDEFINED.getNumber()) {
                size += com.google.protobuf.CodedOutputStream.computeEnumSize(8, this.transcodeStatus_);
            }

            // A stored sub-message is counted even when it is empty, costing at least 2 bytes.
            if (this.metadata_ != null) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(9, this.getMetadata());
            }

            if (this.epgMetadata_ != null) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(10, this.getEpgMetadata());
            }

            if (this.fileSizeInBytes_ != 0) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(11, this.fileSizeInBytes_);
            }

            if (!this.externalFileSystemUUID_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(12, this.getExternalFileSystemUUID());
            }

            if (this.isWeakSignalHappenedDuringRecording_) {
                size += com.google.protobuf.CodedOutputStream.computeBoolSize(13, true);
            }

            // Cached until the program changes; on a built program it never does.
            this.memoizedSerializedSize = size;
            return size;
        }

        public final long getStartTime() {
            return this.startTime_;
        }

        /**
         * Example: -1 gives TRANSCODING_FAILED, 2 gives TRANSCODING_STARTED and 8 gives
         * UNRECOGNIZED.
         */
        public final TranscodeStatus getTranscodeStatus() {
            TranscodeStatus result = TranscodeStatus.forNumber(this.transcodeStatus_);
            if (result == null) {
                result = TranscodeStatus.UNRECOGNIZED;
            }

            return result;
        }

        public final int getTranscodeStatusValue() {
            return this.transcodeStatus_;
        }

        public final String getVersion() {
            return this.version_;
        }

        public final com.google.protobuf.ByteString getVersionBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(this.version_);
        }

        public final boolean hasEpgMetadata() {
            // True exactly when a sub-message is stored, even an empty one.
            return this.epgMetadata_ != null;
        }

        public final boolean hasMetadata() {
            return this.metadata_ != null;
        }

        /**
         * Writes fields 1 to 13 in number order with the same skip rules getSerializedSize uses.
         */
        public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            if (!this.version_.isEmpty()) {
                output.writeString(1, this.getVersion());
            }

            if (!this.id_.isEmpty()) {
                output.writeString(2, this.getId());
            }

            if (this.isWatched_) {
                output.writeBool(3, this.isWatched_);
            }

            if (this.startTime_ != 0) {
                output.writeInt64(4, this.startTime_);
            }

            if (this.endTime_ != 0) {
                output.writeInt64(5, this.endTime_);
            }

            if (this.isMarkedForDelete_) {
                output.writeBool(6, this.isMarkedForDelete_);
            }

            if (this.recordingstatus_ != RecordingStatus.RECORDING_STATUS_UNDEFINED.getNumber()) {
                output.writeEnum(7, this.recordingstatus_);
            }

            if (this.transcodeStatus_ != TranscodeStatus.TRANSCODING_STATUS_UNDEFINED.getNumber()) {
                output.writeEnum(8, this.transcodeStatus_);
            }

            if (this.metadata_ != null) {
                output.writeMessage(9, this.getMetadata());
            }

            if (this.epgMetadata_ != null) {
                output.writeMessage(10, this.getEpgMetadata());
            }

            if (this.fileSizeInBytes_ != 0) {
                output.writeInt64(11, this.fileSizeInBytes_);
            }

            if (!this.externalFileSystemUUID_.isEmpty()) {
                output.writeString(12, this.getExternalFileSystemUUID());
            }

            if (this.isWeakSignalHappenedDuringRecording_) {
                output.writeBool(13, this.isWeakSignalHappenedDuringRecording_);
            }
        }

        /**
         * Mutable front end for RecordedProgram; every setter, merge and clear copies on write
         * before delegating.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        RecordedProgram, Builder> implements
                RecordedProgramOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public final String getId() {
                // Reads go straight to the current instance.
                return instance.getId();
            }

            @Override
            public final com.google.protobuf.ByteString
            getIdBytes() {
                return instance.getIdBytes();
            }

            /**
             * Sets id on the builder's copy; null is refused there.
             */
            public final Builder setId(String value) {
                copyOnWrite();
                ((RecordedProgram) instance).setId(value);
                return this;
            }

            public final Builder setIdBytes(
                    com.google.protobuf.ByteString value) {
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

            /**
             * Stores value on the builder's copy; null is refused.
             */
            public final Builder setMetadata(RecordingMetadata value) {
                copyOnWrite();
                ((RecordedProgram) instance).setMetadata(value);
                return this;
            }

            public final Builder setMetadata(
                    RecordingMetadata.Builder builderForValue) {
                copyOnWrite();
                ((RecordedProgram) instance).setMetadata(builderForValue);
                return this;
            }

            /**
             * Merges value into any stored metadata using the rule in the instance method.
             */
            public final Builder mergeMetadata(RecordingMetadata value) {
                copyOnWrite();
                ((RecordedProgram) instance).mergeMetadata(value);
                return this;
            }

            /**
             * Unsets metadata on the builder's copy.
             */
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
            public final com.google.protobuf.ByteString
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
                    com.google.protobuf.ByteString value) {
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

            /**
             * Sets the start time on the builder's copy.
             */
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

            /**
             * Merges value into any stored EPG sub-message.
             */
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
             * Stores any number unchecked; getRecordingstatus maps it.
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
             * Stores any number unchecked; getTranscodeStatus maps it.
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
            public final com.google.protobuf.ByteString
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
                    com.google.protobuf.ByteString value) {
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

            /**
             * Sets the flag on the builder's copy; false is not written.
             */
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
     * Read-only view of RecordingInstruction shared with its Builder; post actions are offered as
     * constants and as raw numbers.
     */
    public interface RecordingInstructionOrBuilder extends MessageLiteOrBuilder {
        EPGMetadataProto.EPGMetadata getEpgMetadata();

        String getId();

        com.google.protobuf.ByteString getIdBytes();

        boolean getIsSynced();

        PostActionEnum getPostActions(int i);

        int getPostActionsCount();

        List<PostActionEnum> getPostActionsList();

        int getPostActionsValue(int i);

        List<Integer> getPostActionsValueList();

        RecordingInstructionDeletionReason getReasonToDelete();

        int getReasonToDeleteValue();

        RecordingMetadata getRecordingMetadata();

        String getVersion();

        com.google.protobuf.ByteString getVersionBytes();

        boolean hasEpgMetadata();

        boolean hasRecordingMetadata();
    }

    /**
     * Message with seven fields: version, id, a synced flag, repeated post actions, optional
     * RecordingMetadata and EPGMetadataProto.EPGMetadata sub-messages, and a deletion reason.
     */
    public static final class RecordingInstruction extends GeneratedMessageLite<RecordingInstruction, RecordingInstruction.Builder> implements RecordingInstructionOrBuilder {
        /**
         * Tags in MERGE_FROM_STREAM follow these numbers: 10, 18, 24, then 32 or packed 34 for
         * post actions, 42, 50 and 56.
         */
        public static final int VERSION_FIELD_NUMBER = 1;
        public static final int ID_FIELD_NUMBER = 2;
        public static final int ISSYNCED_FIELD_NUMBER = 3;
        public static final int POSTACTIONS_FIELD_NUMBER = 4;
        public static final int RECORDINGMETADATA_FIELD_NUMBER = 5;
        public static final int EPGMETADATA_FIELD_NUMBER = 6;
        public static final int REASONTODELETE_FIELD_NUMBER = 7;
        private static volatile Parser<RecordingInstruction> PARSER;
        /**
         * Example: 0 gives NO_POST_ACTION and 5 gives UNRECOGNIZED.
         */
        private static final Internal.ListAdapter.Converter<Integer, PostActionEnum> postActions_converter_ = new Internal.ListAdapter.Converter<Integer, PostActionEnum>() {
            @Override
            public final PostActionEnum convert(Integer num) {
                PostActionEnum forNumber = PostActionEnum.forNumber(num.intValue());
                return forNumber == null ? PostActionEnum.UNRECOGNIZED : forNumber;
            }
        };
        /**
         * Frozen in the static block below, which also freezes its post action list.
         */
        private static final RecordingInstruction DEFAULT_INSTANCE = new RecordingInstruction();
        private int bitField0_;
        private EPGMetadataProto.EPGMetadata epgMetadata_;
        private boolean isSynced_;
        private int reasonToDelete_;
        private RecordingMetadata recordingMetadata_;
        private String version_ = "";
        private String id_ = "";
        /**
         * Raw enum numbers, so numbers PostActionEnum does not list survive parsing and rewriting.
         */
        private Internal.IntList postActions_ = emptyIntList();

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * The parameter shadows the field; null is refused, and this.recordingMetadata_ is what
         * gets assigned.
         */
        private void setRecordingMetadata(RecordingMetadata recordingMetadata_) {
            if (recordingMetadata_ == null) {
                throw new NullPointerException();
            }
            this.recordingMetadata_ = recordingMetadata_;
        }

        /**
         * Null is refused; an empty version is not written.
         */
        private void setVersion(String version_) {
            if (version_ == null) {
                throw new NullPointerException();
            }
            this.version_ = version_;
        }

        private void setVersionBytes(com.google.protobuf.ByteString bytes) {
            if (bytes == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is rejected before the field changes.
            checkByteStringIsUtf8(bytes);
            this.version_ = bytes.toStringUtf8();
        }

        private void clearVersion() {
            // Resets version to the default instance's empty string.
            this.version_ = getDefaultInstance().getVersion();
        }

        private void setId(String id_) {
            // Null is refused; an empty id is not written.
            if (id_ == null) {
                throw new NullPointerException();
            }
            this.id_ = id_;
        }

        private void clearId() {
            this.id_ = getDefaultInstance().getId();
        }

        private void setIdBytes(com.google.protobuf.ByteString bytes) {
            if (bytes == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is rejected before the field changes.
            checkByteStringIsUtf8(bytes);
            this.id_ = bytes.toStringUtf8();
        }

        private void setIsSynced(boolean isSynced_) {
            // false is the default and is not written.
            this.isSynced_ = isSynced_;
        }

        private void clearIsSynced() {
            this.isSynced_ = false;
        }

        /**
         * Copies a shared or frozen int list before its first change.
         */
        private void ensurePostActionsIsMutable() {
            if (!this.postActions_.isModifiable()) {
                this.postActions_ = GeneratedMessageLite.mutableCopy(this.postActions_);
            }
        }

        /**
         * Replaces the number at index with the constant's number; null is refused.
         */
        private void setPostActions(int index, PostActionEnum value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensurePostActionsIsMutable();
            this.postActions_.setInt(index, value.getNumber());
        }

        /**
         * Appends the constant's number after a null check.
         */
        private void addPostActions(PostActionEnum value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensurePostActionsIsMutable();
            this.postActions_.addInt(value.getNumber());
        }

        /**
         * Stores each constant's number in iteration order.
         */
        private void addAllPostActions(Iterable<? extends PostActionEnum> values) {
            ensurePostActionsIsMutable();
            for (PostActionEnum value : values) {
                this.postActions_.addInt(value.getNumber());
            }
        }

        private void clearPostActions() {
            // Points back at the shared empty int list.
            this.postActions_ = emptyIntList();
        }

        private void setPostActionsValue(int index, int value) {
            // Replaces the number at index with any int unchecked.
            ensurePostActionsIsMutable();
            this.postActions_.setInt(index, value);
        }

        private void addPostActionsValue(int value) {
            // Appends any int unchecked.
            ensurePostActionsIsMutable();
            this.postActions_.addInt(value);
        }

        /**
         * Each Integer is unboxed as it is added, so a null element throws NullPointerException
         * after the earlier ones are already added.
         */
        private void addAllPostActionsValue(Iterable<Integer> values) {
            ensurePostActionsIsMutable();
            for (int value : values) {
                this.postActions_.addInt(value);
            }
        }

        private void setRecordingMetadata(RecordingMetadata.Builder builderForValue) {
            // Stores a snapshot of builderForValue.
            this.recordingMetadata_ = builderForValue.build();
        }

        /**
         * With nothing or only the shared default stored, value is stored as is; otherwise a
         * builder over the stored value merges value in, non-empty fields of value winning.
         */
        private void mergeRecordingMetadata(RecordingMetadata value) {
            if (this.recordingMetadata_ != null && this.recordingMetadata_ != RecordingMetadata.getDefaultInstance()) {
                this.recordingMetadata_ = RecordingMetadata.newBuilder(this.recordingMetadata_).mergeFrom(value).buildPartial();
            } else {
                this.recordingMetadata_ = value;
            }
        }

        private void clearRecordingMetadata() {
            // Back to null, so field 5 is no longer written.
            this.recordingMetadata_ = null;
        }

        private void setEpgMetadata(EPGMetadataProto.EPGMetadata value) {
            // Null is refused; use clearEpgMetadata to unset.
            if (value == null) {
                throw new NullPointerException();
            }
            this.epgMetadata_ = value;
        }

        private void setEpgMetadata(EPGMetadataProto.EPGMetadata.Builder builderForValue) {
            // Stores a snapshot of builderForValue.
            this.epgMetadata_ = builderForValue.build();
        }

        /**
         * Same merge rule as mergeRecordingMetadata, applied to the EPG sub-message.
         */
        private void mergeEpgMetadata(EPGMetadataProto.EPGMetadata value) {
            if (this.epgMetadata_ != null && this.epgMetadata_ != EPGMetadataProto.EPGMetadata.getDefaultInstance()) {
                this.epgMetadata_ = EPGMetadataProto.EPGMetadata.newBuilder(this.epgMetadata_).mergeFrom(value).buildPartial();
            } else {
                this.epgMetadata_ = value;
            }
        }

        private void clearEpgMetadata() {
            // Back to null, so field 6 is no longer written.
            this.epgMetadata_ = null;
        }

        private void setReasonToDeleteValue(int value) {
            // Stores any int unchecked.
            this.reasonToDelete_ = value;
        }

        private void setReasonToDelete(RecordingInstructionDeletionReason value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Stores the constant's number.
            this.reasonToDelete_ = value.getNumber();
        }

        private void clearReasonToDelete() {
            // 0 is REASON_UNDEFINED, which writeTo leaves out.
            this.reasonToDelete_ = 0;
        }

        public static RecordingInstruction parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
            // Parses the whole ByteString as one instruction.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RecordingInstruction parseFrom(com.google.protobuf.ByteString data,
                                                     ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RecordingInstruction parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RecordingInstruction parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RecordingInstruction parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RecordingInstruction parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RecordingInstruction parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            // Reads one varint length prefix and then that many bytes as one instruction.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static RecordingInstruction parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RecordingInstruction parseFrom(com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RecordingInstruction parseFrom(com.google.protobuf.CodedInputStream input,
                                                     ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Builder starting from the empty prototype.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(RecordingInstruction prototype) {
            // Builder holding the same fields as prototype.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static RecordingInstruction getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<RecordingInstruction> parser() {
            // Returns the shared parser created by GET_PARSER.
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Dispatch hook for RecordingInstruction; the post action list is the only field
         * MAKE_IMMUTABLE has to freeze.
         */
        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new RecordingInstruction();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    this.postActions_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                // isSynced can be turned on by a merge but never cleared; reasonToDelete 0 never
                // overrides, and other's post actions are appended after these.
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    RecordingInstruction other = (RecordingInstruction) arg1;
                    this.version_ = visitor.visitString(!this.version_.isEmpty(), this.version_, !other.version_.isEmpty(),
                            other.version_);
                    this.id_ = visitor.visitString(!this.id_.isEmpty(), this.id_, !other.id_.isEmpty(), other.id_);
                    this.isSynced_ = visitor.visitBoolean(this.isSynced_, this.isSynced_, other.isSynced_, other.isSynced_);
                    this.postActions_ = visitor.visitIntList(this.postActions_, other.postActions_);
                    // visitMessage combines the two metadata sub-messages.
                    this.recordingMetadata_ = visitor.visitMessage(this.recordingMetadata_, other.recordingMetadata_);
                    this.epgMetadata_ = visitor.visitMessage(this.epgMetadata_, other.epgMetadata_);
                    this.reasonToDelete_ = visitor.visitInt(this.reasonToDelete_ != 0, this.reasonToDelete_, other.reasonToDelete_ != 0,
                            other.reasonToDelete_);
                    if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                // Assigns or appends each recognised field as it arrives.
                case MERGE_FROM_STREAM:
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    this.version_ = input.readStringRequireUtf8();
                                    break;
                                case 18:
                                    this.id_ = input.readStringRequireUtf8();
                                    break;
                                case 24:
                                    this.isSynced_ = input.readBool();
                                    break;
                                case 32:
                                    // Tag 32 is an unpacked post action, one varint per tag.
                                    if (!this.postActions_.isModifiable()) {
                                        this.postActions_ = GeneratedMessageLite.mutableCopy(this.postActions_);
                                    }
                                    this.postActions_.addInt(input.readEnum());
                                    break;
                                case 34:
                                    // packed encoding of the post actions
                                    if (!this.postActions_.isModifiable()) {
                                        this.postActions_ = GeneratedMessageLite.mutableCopy(this.postActions_);
                                    }
                                    // Example: tag 34, length 3, then 0, 1 and 2 append three
                                    // actions in that order; popLimit restores the enclosing bound
                                    // afterwards.
                                    int oldLimit = input.pushLimit(input.readRawVarint32());
                                    while (input.getBytesUntilLimit() > 0) {
                                        this.postActions_.addInt(input.readEnum());
                                    }
                                    input.popLimit(oldLimit);
                                    break;
                                case 42:
                                    // Tag 42 is recordingMetadata; an earlier occurrence is merged
                                    // with the new one rather than replaced.
                                    RecordingMetadata.Builder toBuilder = this.recordingMetadata_ != null ? this.recordingMetadata_.toBuilder() : null;
                                    this.recordingMetadata_ = input.readMessage(RecordingMetadata.parser(), extensionRegistry);
                                    if (toBuilder != null) {
                                        toBuilder.mergeFrom(this.recordingMetadata_);
                                        this.recordingMetadata_ = toBuilder.buildPartial();
                                        break;
                                    } else {
                                        break;
                                    }
                                case 50:
                                    // Tag 50 is epgMetadata, merged with any earlier occurrence
                                    // the same way.
                                    EPGMetadataProto.EPGMetadata.Builder toBuilder2 = this.epgMetadata_ != null ? this.epgMetadata_.toBuilder() : null;
                                    this.epgMetadata_ = input.readMessage(EPGMetadataProto.EPGMetadata.parser(), extensionRegistry);
                                    if (toBuilder2 != null) {
                                        toBuilder2.mergeFrom(this.epgMetadata_);
                                        this.epgMetadata_ = toBuilder2.buildPartial();
                                        break;
                                    } else {
                                        break;
                                    }
                                case 56:
                                    // Tag 56 is field 7; the raw number is kept.
                                    this.reasonToDelete_ = input.readEnum();
                                    break;
                                // Unknown fields are handed to input.skipField. A false result ends
                                // parsing, the same as tag 0.
                                default:
                                    if (input.skipField(tag)) {
                                        break;
                                    } else {
                                        done = true;
                                        break;
                                    }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly parsed instruction travels with the exception inside a
                            // RuntimeException.
                            e.setUnfinishedMessage(this);
                            throw new RuntimeException(e);
                        } catch (IOException ioException) {
                            // IOException becomes InvalidProtocolBufferException with the same
                            // message.
                            InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(ioException.getMessage());
                            parseException.setUnfinishedMessage(this);
                            throw new RuntimeException(parseException);
                        }
                    }
                // The parse loop falls through into this case, so parsing also returns the default
                // instance; the parsed data stays in this instance.
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked locking on the volatile PARSER.
                    if (PARSER == null) {
                        synchronized (RecordingInstruction.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public final EPGMetadataProto.EPGMetadata getEpgMetadata() {
            // Never null: an unset sub-message reads as the default instance.
            return this.epgMetadata_ == null ? EPGMetadataProto.EPGMetadata.getDefaultInstance() : this.epgMetadata_;
        }

        public final String getId() {
            return this.id_;
        }

        public final com.google.protobuf.ByteString getIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(this.id_);
        }

        public final boolean getIsSynced() {
            return this.isSynced_;
        }

        @Override
        public final PostActionEnum getPostActions(int index) {
            // Converts the raw number at index, giving UNRECOGNIZED for numbers the enum lacks.
            return postActions_converter_.convert(this.postActions_.getInt(index));
        }

        @Override
        public final int getPostActionsCount() {
            return this.postActions_.size();
        }

        @Override
        public final List<PostActionEnum> getPostActionsList() {
            // New converting view over the raw numbers on each call.
            return new Internal.ListAdapter<>(this.postActions_, postActions_converter_);
        }

        @Override
        public final int getPostActionsValue(int index) {
            return this.postActions_.getInt(index);
        }

        @Override
        public final List<Integer> getPostActionsValueList() {
            // The raw int list itself, frozen on a built instruction.
            return this.postActions_;
        }

        /**
         * Example: 4 gives SCHEDULE_CONFLICT and 12 gives UNRECOGNIZED.
         */
        @Override
        public final RecordingInstructionDeletionReason getReasonToDelete() {
            RecordingInstructionDeletionReason forNumber = RecordingInstructionDeletionReason.forNumber(this.reasonToDelete_);
            return forNumber == null ? RecordingInstructionDeletionReason.UNRECOGNIZED : forNumber;
        }

        @Override
        public final int getReasonToDeleteValue() {
            return this.reasonToDelete_;
        }

        @Override
        public final RecordingMetadata getRecordingMetadata() {
            // Never null: an unset sub-message reads as RecordingMetadata's default instance.
            return this.recordingMetadata_ == null ? RecordingMetadata.getDefaultInstance() : this.recordingMetadata_;
        }

        /**
         * Example: version v, isSynced true, actions [1, 2] and reasonToDelete 8 give 3 + 2 + (2 +
         * 2) + 2 = 11.
         */
        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!this.version_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getVersion());
            }
            if (!this.id_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getId());
            }
            if (this.isSynced_) {
                size += com.google.protobuf.CodedOutputStream.computeBoolSize(3, true);
            }
            int dataSize = 0;
            for (int i = 0; i < this.postActions_.size(); i++) {
                dataSize += com.google.protobuf.CodedOutputStream.computeEnumSizeNoTag(this.postActions_.getInt(i));
            }
            // every post action carries its own one-byte tag
            size += dataSize + this.postActions_.size() * 1;
            if (this.recordingMetadata_ != null) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(5, getRecordingMetadata());
            }
            if (this.epgMetadata_ != null) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(6, getEpgMetadata());
            }
            // REASON_UNDEFINED, number 0, is the default and is left out.
            if (this.reasonToDelete_ != RecordingInstructionDeletionReason.REASON_UNDEFINED.getNumber()) {
                size += com.google.protobuf.CodedOutputStream.computeEnumSize(7, this.reasonToDelete_);
            }
            // Cached until the instruction changes; on a built one it never does.
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public final String getVersion() {
            return this.version_;
        }

        @Override
        public final com.google.protobuf.ByteString getVersionBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(this.version_);
        }

        @Override
        public final boolean hasEpgMetadata() {
            return this.epgMetadata_ != null;
        }

        @Override
        public final boolean hasRecordingMetadata() {
            // True exactly when a metadata sub-message is stored, even an empty one.
            return this.recordingMetadata_ != null;
        }

        /**
         * Writes fields in number order with the same skip rules getSerializedSize uses.
         */
        @Override
        public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            // Computes and caches the size before any byte is written.
            getSerializedSize();
            if (!this.version_.isEmpty()) {
                output.writeString(1, getVersion());
            }
            if (!this.id_.isEmpty()) {
                output.writeString(2, getId());
            }
            if (this.isSynced_) {
                output.writeBool(3, this.isSynced_);
            }
            // Each action goes out as its own field-4 record rather than a packed block.
            for (int i = 0; i < this.postActions_.size(); i++) {
                output.writeEnum(4, this.postActions_.getInt(i));
            }
            if (this.recordingMetadata_ != null) {
                output.writeMessage(5, getRecordingMetadata());
            }
            if (this.epgMetadata_ != null) {
                output.writeMessage(6, getEpgMetadata());
            }
            if (this.reasonToDelete_ != RecordingInstructionDeletionReason.REASON_UNDEFINED.getNumber()) {
                output.writeEnum(7, this.reasonToDelete_);
            }
        }

        /**
         * Mutable front end for RecordingInstruction; each change copies on write before
         * delegating.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<RecordingInstruction, Builder> implements RecordingInstructionOrBuilder {
            private Builder() {
                super(RecordingInstruction.DEFAULT_INSTANCE);
            }

            /**
             * Appends each constant's number to the builder's copy.
             */
            public final Builder addAllPostActions(Iterable<? extends PostActionEnum> iterable) {
                copyOnWrite();
                ((RecordingInstruction) this.instance).addAllPostActions(iterable);
                return this;
            }

            public final Builder addAllPostActionsValue(Iterable<Integer> iterable) {
                copyOnWrite();
                ((RecordingInstruction) this.instance).addAllPostActionsValue(iterable);
                return this;
            }

            public final Builder addPostActions(PostActionEnum postActionEnum) {
                copyOnWrite();
                ((RecordingInstruction) this.instance).addPostActions(postActionEnum);
                return this;
            }

            /**
             * Appends any number unchecked.
             */
            public final Builder addPostActionsValue(int value) {
                copyOnWrite();
                ((RecordingInstruction) this.instance).addPostActionsValue(value);
                return this;
            }

            public final Builder clearEpgMetadata() {
                copyOnWrite();
                ((RecordingInstruction) this.instance).clearEpgMetadata();
                return this;
            }

            public final Builder clearId() {
                copyOnWrite();
                ((RecordingInstruction) this.instance).clearId();
                return this;
            }

            public final Builder clearIsSynced() {
                copyOnWrite();
                ((RecordingInstruction) this.instance).clearIsSynced();
                return this;
            }

            public final Builder clearPostActions() {
                copyOnWrite();
                ((RecordingInstruction) this.instance).clearPostActions();
                return this;
            }

            public final Builder clearReasonToDelete() {
                copyOnWrite();
                ((RecordingInstruction) this.instance).clearReasonToDelete();
                return this;
            }

            public final Builder clearRecordingMetadata() {
                copyOnWrite();
                ((RecordingInstruction) this.instance).clearRecordingMetadata();
                return this;
            }

            public final Builder clearVersion() {
                copyOnWrite();
                ((RecordingInstruction) this.instance).clearVersion();
                return this;
            }

            public final EPGMetadataProto.EPGMetadata getEpgMetadata() {
                return ((RecordingInstruction) this.instance).getEpgMetadata();
            }

            public final String getId() {
                return ((RecordingInstruction) this.instance).getId();
            }

            public final com.google.protobuf.ByteString getIdBytes() {
                return ((RecordingInstruction) this.instance).getIdBytes();
            }

            public final boolean getIsSynced() {
                return ((RecordingInstruction) this.instance).getIsSynced();
            }

            @Override
            public final PostActionEnum getPostActions(int index) {
                return ((RecordingInstruction) this.instance).getPostActions(index);
            }

            @Override
            public final int getPostActionsCount() {
                return ((RecordingInstruction) this.instance).getPostActionsCount();
            }

            @Override
            public final List<PostActionEnum> getPostActionsList() {
                return ((RecordingInstruction) this.instance).getPostActionsList();
            }

            @Override
            public final int getPostActionsValue(int index) {
                return ((RecordingInstruction) this.instance).getPostActionsValue(index);
            }

            @Override
            public final List<Integer> getPostActionsValueList() {
                // Unmodifiable view over the raw numbers.
                return Collections.unmodifiableList(((RecordingInstruction) this.instance).getPostActionsValueList());
            }

            @Override
            public final RecordingInstructionDeletionReason getReasonToDelete() {
                return ((RecordingInstruction) this.instance).getReasonToDelete();
            }

            @Override
            public final int getReasonToDeleteValue() {
                return ((RecordingInstruction) this.instance).getReasonToDeleteValue();
            }

            @Override
            public final RecordingMetadata getRecordingMetadata() {
                return ((RecordingInstruction) this.instance).getRecordingMetadata();
            }

            @Override
            public final String getVersion() {
                return ((RecordingInstruction) this.instance).getVersion();
            }

            @Override
            public final com.google.protobuf.ByteString getVersionBytes() {
                return ((RecordingInstruction) this.instance).getVersionBytes();
            }

            @Override
            public final boolean hasEpgMetadata() {
                return ((RecordingInstruction) this.instance).hasEpgMetadata();
            }

            @Override
            public final boolean hasRecordingMetadata() {
                return ((RecordingInstruction) this.instance).hasRecordingMetadata();
            }

            public final Builder mergeEpgMetadata(EPGMetadataProto.EPGMetadata epgMetadata) {
                copyOnWrite();
                ((RecordingInstruction) this.instance).mergeEpgMetadata(epgMetadata);
                return this;
            }

            /**
             * Merges into any stored metadata using the rule in the instance method.
             */
            public final Builder mergeRecordingMetadata(RecordingMetadata recordingMetadata) {
                copyOnWrite();
                ((RecordingInstruction) this.instance).mergeRecordingMetadata(recordingMetadata);
                return this;
            }

            public final Builder setEpgMetadata(EPGMetadataProto.EPGMetadata.Builder builder) {
                copyOnWrite();
                ((RecordingInstruction) this.instance).setEpgMetadata(builder);
                return this;
            }

            public final Builder setEpgMetadata(EPGMetadataProto.EPGMetadata epgMetadata) {
                copyOnWrite();
                ((RecordingInstruction) this.instance).setEpgMetadata(epgMetadata);
                return this;
            }

            public final Builder setId(String id) {
                copyOnWrite();
                ((RecordingInstruction) this.instance).setId(id);
                return this;
            }

            public final Builder setIdBytes(com.google.protobuf.ByteString bytes) {
                copyOnWrite();
                ((RecordingInstruction) this.instance).setIdBytes(bytes);
                return this;
            }

            /**
             * Sets the flag on the builder's copy.
             */
            public final Builder setIsSynced(boolean isSynced) {
                copyOnWrite();
                ((RecordingInstruction) this.instance).setIsSynced(isSynced);
                return this;
            }

            public final Builder setPostActions(int index, PostActionEnum postActionEnum) {
                copyOnWrite();
                ((RecordingInstruction) this.instance).setPostActions(index, postActionEnum);
                return this;
            }

            public final Builder setPostActionsValue(int index, int value) {
                copyOnWrite();
                ((RecordingInstruction) this.instance).setPostActionsValue(index, value);
                return this;
            }

            public final Builder setReasonToDelete(RecordingInstructionDeletionReason reason) {
                copyOnWrite();
                ((RecordingInstruction) this.instance).setReasonToDelete(reason);
                return this;
            }

            /**
             * Stores any number unchecked; getReasonToDelete maps it.
             */
            public final Builder setReasonToDeleteValue(int value) {
                copyOnWrite();
                ((RecordingInstruction) this.instance).setReasonToDeleteValue(value);
                return this;
            }

            public final Builder setRecordingMetadata(RecordingMetadata.Builder builder) {
                copyOnWrite();
                ((RecordingInstruction) this.instance).setRecordingMetadata(builder);
                return this;
            }

            public final Builder setRecordingMetadata(RecordingMetadata recordingMetadata) {
                copyOnWrite();
                ((RecordingInstruction) this.instance).setRecordingMetadata(recordingMetadata);
                return this;
            }

            public final Builder setVersion(String version) {
                copyOnWrite();
                ((RecordingInstruction) this.instance).setVersion(version);
                return this;
            }

            public final Builder setVersionBytes(com.google.protobuf.ByteString bytes) {
                copyOnWrite();
                ((RecordingInstruction) this.instance).setVersionBytes(bytes);
                return this;
            }
        }
    }

    /**
     * Deletion reasons numbered 0 to 8, plus UNRECOGNIZED for numbers forNumber does not list.
     */
    public enum RecordingInstructionDeletionReason
            implements Internal.EnumLite {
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
         * Never returned by forNumber; getters substitute it when forNumber gives null.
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
         * For UNRECOGNIZED this returns -1.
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
            // Same result as forNumber, kept under the older name.
            return forNumber(value);
        }

        /**
         * Maps a wire number to its constant, or null for anything outside 0 to 8, -1 included.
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
         * Lookup table the runtime uses to turn numbers into constants.
         */
        public static Internal.EnumLiteMap<RecordingInstructionDeletionReason>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final Internal.EnumLiteMap<
                RecordingInstructionDeletionReason> internalValueMap =
                new Internal.EnumLiteMap<
                        RecordingInstructionDeletionReason>() {
                    @Override
                    public final RecordingInstructionDeletionReason findValueByNumber(
                            int number) {
                        // Delegates to forNumber, so unknown numbers give null.
                        return RecordingInstructionDeletionReason.forNumber(number);
                    }
                };

        /**
         * Wire number of each constant.
         */
        private final int value;

        private RecordingInstructionDeletionReason(int value) {
            this.value = value;
        }

    }

    /**
     * Limit kinds for RecordingRule; DEFAULT is 0, which RecordingRule's writeTo leaves out.
     */
    public enum LimitTypeEnum
            implements Internal.EnumLite {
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
         * Never returned by forNumber; getLimitType substitutes it for unknown numbers.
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
            // For UNRECOGNIZED this returns -1.
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static LimitTypeEnum valueOf(int value) {
            // Same result as forNumber, kept under the older name.
            return forNumber(value);
        }

        /**
         * Maps 0 to 3 to constants and anything else to null.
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

        public static Internal.EnumLiteMap<LimitTypeEnum>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final Internal.EnumLiteMap<
                LimitTypeEnum> internalValueMap =
                new Internal.EnumLiteMap<
                        LimitTypeEnum>() {
                    @Override
                    public final LimitTypeEnum findValueByNumber(
                            int number) {
                        // Delegates to forNumber.
                        return LimitTypeEnum.forNumber(number);
                    }
                };

        private final int value;

        private LimitTypeEnum(int value) {
            this.value = value;
        }

    }

    /**
     * Post actions stored in RecordingRule and RecordingInstruction as raw numbers.
     */
    public enum PostActionEnum
            implements Internal.EnumLite {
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
         * Never returned by forNumber; the converters substitute it for unknown numbers.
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
            // For UNRECOGNIZED this returns -1.
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static PostActionEnum valueOf(int value) {
            // Same result as forNumber, kept under the older name.
            return forNumber(value);
        }

        /**
         * Maps 0 to 2 to constants and anything else to null.
         */
        public static PostActionEnum forNumber(int value) {
            switch (value) {
                case 0: return NO_POST_ACTION;
                case 1: return TRANSCODE_FOR_MOBILE;
                case 2: return SKIP_FOR_AUTO_DELETE;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<PostActionEnum>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final Internal.EnumLiteMap<
                PostActionEnum> internalValueMap =
                new Internal.EnumLiteMap<
                        PostActionEnum>() {
                    @Override
                    public final PostActionEnum findValueByNumber(
                            int number) {
                        // Delegates to forNumber.
                        return PostActionEnum.forNumber(number);
                    }
                };

        private final int value;

        private PostActionEnum(int value) {
            this.value = value;
        }

    }

    /**
     * Device states; REGISTERED is 0, so a DVRDevice in that state writes no field 3.
     */
    public enum DVRDeviceState
            implements Internal.EnumLite {
        /**
         * <code>REGISTERED = 0;</code>
         */
        REGISTERED(0),
        /**
         * <code>DEREGISTERED = 1;</code>
         */
        DEREGISTERED(1),
        /**
         * Never returned by forNumber; getState substitutes it for unknown numbers.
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
            // For UNRECOGNIZED this returns -1.
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static DVRDeviceState valueOf(int value) {
            // Same result as forNumber, kept under the older name.
            return forNumber(value);
        }

        /**
         * Maps 0 and 1 to constants and anything else to null.
         */
        public static DVRDeviceState forNumber(int value) {
            switch (value) {
                case 0: return REGISTERED;
                case 1: return DEREGISTERED;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<DVRDeviceState>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final Internal.EnumLiteMap<
                DVRDeviceState> internalValueMap =
                new Internal.EnumLiteMap<
                        DVRDeviceState>() {
                    @Override
                    public final DVRDeviceState findValueByNumber(
                            int number) {
                        // Delegates to forNumber.
                        return DVRDeviceState.forNumber(number);
                    }
                };

        private final int value;

        private DVRDeviceState(int value) {
            this.value = value;
        }

    }

    /**
     * Recording status numbers, including -1 for RECORDING_TUNER_BUSY, the same number
     * UNRECOGNIZED carries.
     */
    public enum RecordingStatus
            implements Internal.EnumLite {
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
         * Never returned by forNumber; getRecordingstatus substitutes it only when forNumber gives
         * null.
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
            // Both RECORDING_TUNER_BUSY and UNRECOGNIZED return -1 here.
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static RecordingStatus valueOf(int value) {
            // Same result as forNumber, kept under the older name.
            return forNumber(value);
        }

        /**
         * -1 maps to RECORDING_TUNER_BUSY; numbers outside -1 to 4 give null.
         */
        public static RecordingStatus forNumber(int value) {
            switch (value) {
                case -1: return RECORDING_TUNER_BUSY;
                case 0: return RECORDING_STATUS_UNDEFINED;
                case 1: return RECORDING_COMPLETED;
                case 2: return RECORDING_STARTED;
                case 3: return RECORDING_STOPPED;
                case 4: return RECORDING_ABORTED;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<RecordingStatus>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final Internal.EnumLiteMap<
                RecordingStatus> internalValueMap =
                new Internal.EnumLiteMap<
                        RecordingStatus>() {
                    @Override
                    public final RecordingStatus findValueByNumber(
                            int number) {
                        // Delegates to forNumber.
                        return RecordingStatus.forNumber(number);
                    }
                };

        private final int value;

        private RecordingStatus(int value) {
            this.value = value;
        }

    }

    /**
     * Transcode status numbers, including -1 for TRANSCODING_FAILED, the same number UNRECOGNIZED
     * carries.
     */
    public enum TranscodeStatus
            implements Internal.EnumLite {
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
         * Never returned by forNumber; getTranscodeStatus substitutes it only when forNumber gives
         * null.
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
            // Both TRANSCODING_FAILED and UNRECOGNIZED return -1 here.
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static TranscodeStatus valueOf(int value) {
            // Same result as forNumber, kept under the older name.
            return forNumber(value);
        }

        /**
         * -1 maps to TRANSCODING_FAILED; numbers outside -1 to 3 give null.
         */
        public static TranscodeStatus forNumber(int value) {
            switch (value) {
                case 0: return TRANSCODING_STATUS_UNDEFINED;
                case 1: return TRANSCODING_COMPLETED;
                case -1: return TRANSCODING_FAILED;
                case 2: return TRANSCODING_STARTED;
                case 3: return TRANSCODING_ABORTED;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<TranscodeStatus>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final Internal.EnumLiteMap<
                TranscodeStatus> internalValueMap =
                new Internal.EnumLiteMap<
                        TranscodeStatus>() {
                    @Override
                    public final TranscodeStatus findValueByNumber(
                            int number) {
                        // Delegates to forNumber.
                        return TranscodeStatus.forNumber(number);
                    }
                };

        private final int value;

        private TranscodeStatus(int value) {
            this.value = value;
        }

    }
}
