/*
 * Defines a protocol-buffer-lite message, StringList, that carries one repeated string field
 * numbered 1, together with its read-only view interface and a Builder. Callers build values
 * through Builder, whose setters first call copyOnWrite and then run the message's private
 * mutators on its working instance, so a built message is not changed in place. Parsing goes
 * through the static parseFrom overloads, which hand the shared DEFAULT_INSTANCE to the library.
 * The library in turn calls dynamicMethod to make new instances, read wire tags, merge and freeze
 * them. writeTo and getSerializedSize encode the same list and must agree on its byte count.
 */
package com.amazon.cloudservice;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holder class that only groups the message types; no instance of it is made.
 */
public final class ContainerProto {

    /**
     * Private so that the holder cannot be instantiated.
     */
    private ContainerProto() {}
    /**
     * There are no extensions to add, so the registry passed in is left untouched.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
    /**
     * Read-side contract shared by StringList and its Builder, so code that only reads the list
     * can accept either.
     */
    public interface StringListOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>repeated string values = 1;</code>
         */
        java.util.List<String>
        getValuesList();
        /**
         * <code>repeated string values = 1;</code>
         */
        int getValuesCount();
        /**
         * <code>repeated string values = 1;</code>
         */
        String getValues(int index);
        /**
         * <code>repeated string values = 1;</code>
         */
        com.google.protobuf.ByteString
        getValuesBytes(int index);
    }
    /**
     * The mutators below are private and called only from Builder after copyOnWrite, so a built
     * message keeps its contents.
     */
    public  static final class StringList extends
            GeneratedMessageLite<
                    StringList, StringList.Builder> implements
            StringListOrBuilder {
        /**
         * Starts with the library's shared empty list, which is not modifiable; the first write
         * replaces it with a copy via ensureValuesIsMutable.
         */
        private StringList() {
            values_ = emptyProtobufList();
        }
        /**
         * Field number used in the wire tag: (1 << 3) | 2 = 10, the tag matched in
         * MERGE_FROM_STREAM.
         */
        public static final int VALUES_FIELD_NUMBER = 1;
        /**
         * Holds the strings in insertion order; MAKE_IMMUTABLE freezes it, after which any write
         * must go through a mutable copy.
         */
        private Internal.ProtobufList<String> values_;
        /**
         * <code>repeated string values = 1;</code>
         */
        public final java.util.List<String>
        getValuesList() {
            // Returns the backing list itself rather than a copy, so whether it can be modified
            // follows the message's state.
            return values_;
        }
        /**
         * <code>repeated string values = 1;</code>
         */
        public final int getValuesCount() {
            return values_.size();
        }
        /**
         * <code>repeated string values = 1;</code>
         */
        public final String getValues(int index) {
            // An index outside 0 to count - 1 throws, as with any List.
            return values_.get(index);
        }
        /**
         * <code>repeated string values = 1;</code>
         */
        public final com.google.protobuf.ByteString
        getValuesBytes(int index) {
            // Encodes the stored String to UTF-8 anew on every call; for "é" the result holds 2
            // bytes.
            return com.google.protobuf.ByteString.copyFromUtf8(values_.get(index));
        }
        /**
         * Copy on first write: a frozen or shared list is swapped for a mutable copy before any
         * change is made.
         */
        private void ensureValuesIsMutable() {
            if (!values_.isModifiable()) {
                // The frozen list is left as it was, so other messages pointing at it keep their
                // contents.
                values_ = GeneratedMessageLite.mutableCopy(values_);
            }
        }
        /**
         * <code>repeated string values = 1;</code>
         */
        private void setValues(
                int index, String value) {
            // Null is rejected before the list is touched, so a failed call leaves the list
            // unchanged.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureValuesIsMutable();
            // Replaces an existing slot; the index must already exist, so this cannot grow the
            // list.
            values_.set(index, value);
        }
        /**
         * <code>repeated string values = 1;</code>
         */
        private void addValues(
                String value) {
            // Same null check as setValues, made before the list is copied or changed.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureValuesIsMutable();
            values_.add(value);
        }
        /**
         * <code>repeated string values = 1;</code>
         */
        private void addAllValues(
                Iterable<String> values) {
            ensureValuesIsMutable();
            // Appends each element of values, in iteration order, to the end of the list.
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, values_);
        }
        /**
         * <code>repeated string values = 1;</code>
         */
        private void clearValues() {
            // Clearing reassigns the shared empty list instead of emptying the current one, so a
            // list that another instance still shares is left as it was.
            values_ = emptyProtobufList();
        }
        /**
         * <code>repeated string values = 1;</code>
         */
        private void addValuesBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that aren't valid UTF-8 are rejected before anything is added, so a bad value
            // never reaches the list.
            checkByteStringIsUtf8(value);
            ensureValuesIsMutable();
            // Stored as a decoded String, so getValuesBytes encodes it again later.
            values_.add(value.toStringUtf8());
        }

        /**
         * Each parseFrom overload passes DEFAULT_INSTANCE as the prototype; the library makes a
         * fresh instance from it and fills it through MERGE_FROM_STREAM.
         */
        public static StringList parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static StringList parseFrom(
                com.google.protobuf.ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static StringList parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static StringList parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static StringList parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static StringList parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a length prefix first and then exactly that many bytes, so several messages can
         * sit back to back in one stream.
         */
        public static StringList parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static StringList parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static StringList parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static StringList parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts from the frozen empty default, so the first setter call copies it before writing.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(StringList prototype) {
            // Copies every entry of prototype into the new builder; the prototype itself is not
            // changed.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Holds one working StringList in instance; each setter calls copyOnWrite before
         * delegating, so a message already returned by build is not changed by later builder
         * calls.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        StringList, Builder> implements
                StringListOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>repeated string values = 1;</code>
             */
            public final java.util.List<String>
            getValuesList() {
                // Wrapped read-only so callers can't edit the working list without passing through
                // copyOnWrite.
                return java.util.Collections.unmodifiableList(
                        instance.getValuesList());
            }
            /**
             * <code>repeated string values = 1;</code>
             */
            public final int getValuesCount() {
                return instance.getValuesCount();
            }
            /**
             * <code>repeated string values = 1;</code>
             */
            public final String getValues(int index) {
                return instance.getValues(index);
            }
            /**
             * <code>repeated string values = 1;</code>
             */
            public final com.google.protobuf.ByteString
            getValuesBytes(int index) {
                return instance.getValuesBytes(index);
            }
            /**
             * <code>repeated string values = 1;</code>
             */
            public final Builder setValues(
                    int index, String value) {
                // Must come before the write: it replaces an already built instance with a copy,
                // so earlier results stay as they were.
                copyOnWrite();
                instance.setValues(index, value);
                // Returns this so calls chain; newBuilder().addValues("a").addValues("b").build()
                // gives a list of two entries.
                return this;
            }
            /**
             * <code>repeated string values = 1;</code>
             */
            public final Builder addValues(
                    String value) {
                copyOnWrite();
                instance.addValues(value);
                return this;
            }
            /**
             * <code>repeated string values = 1;</code>
             */
            public final Builder addAllValues(
                    Iterable<String> values) {
                copyOnWrite();
                instance.addAllValues(values);
                return this;
            }
            /**
             * <code>repeated string values = 1;</code>
             */
            public final Builder clearValues() {
                copyOnWrite();
                instance.clearValues();
                return this;
            }
            /**
             * <code>repeated string values = 1;</code>
             */
            public final Builder addValuesBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.addValuesBytes(value);
                return this;
            }

        }
        /**
         * Single entry point the library uses for instance creation, merging, parsing, freezing
         * and parser lookup, chosen by method; a key with no case here ends in
         * UnsupportedOperationException.
         */
        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new StringList();
                }
                case IS_INITIALIZED: {
                    // No field is required, so the default instance is returned whatever the
                    // message holds.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes the list so a built message can't be changed through the list that
                    // getValuesList returns.
                    values_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    StringList other = (StringList) arg1;
                    // With the merge visitor, the other message's entries are appended after this
                    // one's; [a] merged with [b, c] gives [a, b, c].
                    values_= visitor.visitList(values_, other.values_);
                    GeneratedMessageLite.MergeFromVisitor mergeFrom = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                // Reads tags until the end of input; each tag is the field number shifted left by
                // three, or-ed with the wire type.
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                // Tag 0 means the input has ended, which ends the loop.
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown fields are skipped and dropped; skipField returns
                                    // false at an end-group tag, which also stops the loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 is field 1 with the length-delimited wire type, (1 << 3)
                                // | 2; each occurrence appends one string, so repeated tags
                                // accumulate in order.
                                case 10: {
                                    // Invalid UTF-8 makes this throw
                                    // InvalidProtocolBufferException, which is caught below.
                                    String s = input.readStringRequireUtf8();
                                    // Same step as ensureValuesIsMutable, needed because the list
                                    // may still be the frozen shared empty list.
                                    if (!values_.isModifiable()) {
                                        values_ = GeneratedMessageLite.mutableCopy(values_);
                                    }
                                    values_.add(s);
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wrapped in an unchecked exception with the partly filled message
                            // attached, so the library can unwrap it and report what was read
                            // before the error.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // A plain IOException is first turned into
                            // InvalidProtocolBufferException so callers see one exception type.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                }
                // Also reached by falling through from MERGE_FROM_STREAM once its loop ends.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking: the volatile PARSER field means a thread that sees
                    // it non-null sees a fully built parser, and the lock keeps two threads from
                    // each making one.
                    if (PARSER == null) {
                        synchronized (StringList.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<
                                        StringList>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Reached only for a method key that none of the cases handles.
            throw new UnsupportedOperationException();
        }


        @Override
        public final void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            // Writes one tag and string per entry, in list order; an empty list writes nothing.
            for (int i = 0; i < values_.size(); i++) {
                output.writeString(1, values_.get(i));
            }
        }

        @Override
        public final int getSerializedSize() {
            // -1 marks the size as not yet computed; once stored, the value is reused, which
            // relies on a built message not changing.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            {
                int dataSize = 0;
                for (int i = 0; i < values_.size(); i++) {
                    // Counts the length prefix plus the UTF-8 bytes, without the tag.
                    dataSize += com.google.protobuf.CodedOutputStream
                            .computeStringSizeNoTag(values_.get(i));
                }
                size += dataSize;
                // Adds one tag byte per entry, since tag 10 fits in one varint byte; ["ab", "c"]
                // gives (1+2)+(1+1) = 5 data bytes plus 2 tag bytes, 7 in all.
                size += 1 * getValuesList().size();
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static Parser<StringList> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Shared, frozen, empty instance used as the prototype for parsing and builders and as the
         * source of cleared values.
         */
        private static final StringList DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new StringList();
            // Frozen at class load so that nothing can add to the shared instance's list.
            DEFAULT_INSTANCE.makeImmutable();
        }
        public static StringList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Made lazily by GET_PARSER; volatile for the double-checked locking there.
         */
        private static volatile Parser<StringList> PARSER;

    }

}
