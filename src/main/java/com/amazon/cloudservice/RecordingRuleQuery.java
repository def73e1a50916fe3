/*
 * Defines four protocol buffer lite messages and the TagType enum they share, with each class
 * spelling out its own binary encoding. The single request holds a tag type and a list of tag
 * value strings. The single response holds a tag type, one tag value and a list of rule id
 * strings. Each bulk message holds a repeated nested request or response. Callers change messages
 * only through each Builder, which copies its instance before every write and then forwards to
 * private mutators. Parsing runs through dynamicMethod's MERGE_FROM_STREAM case, and the bytes
 * writeTo emits must match the count getSerializedSize predicts.
 */
package com.amazon.cloudservice;

import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Holder only: the private constructor blocks instances, and every member is a nested enum,
 * interface or message class.
 */
public final class RecordingRuleQuery {
    private RecordingRuleQuery() {
    }

    /**
     * The body is empty, so any registry, including null, has no effect here.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    /**
     * Wire numbers 0 to 3 map to the four named constants. UNRECOGNIZED carries -1 and has no case
     * in forNumber, so forNumber never returns it; getTagType substitutes it for numbers without a
     * constant. ANY, number 0, is the default, and a message whose tag type is ANY writes no bytes
     * for that field.
     */
    public enum TagType implements Internal.EnumLite {
        ANY(0),
        SERIES_ID(1),
        SEASON_ID(2),
        PROGRAM_ID(3),
        UNRECOGNIZED(-1);

        /**
         * Lookup object handed to the protobuf library through internalGetValueMap; it only
         * delegates to forNumber, so unknown numbers map to null here as well.
         */
        private static final Internal.EnumLiteMap<TagType> internalValueMap = new Internal.EnumLiteMap<TagType>() {
            public TagType findValueByNumber(int number) {
                return TagType.forNumber(number);
            }
        };
        /**
         * Plain int copies of the wire numbers, usable in switch labels and with getTagTypeValue
         * and setTagTypeValue; no such constant exists for UNRECOGNIZED.
         */
        public static final int ANY_VALUE = 0;
        public static final int PROGRAM_ID_VALUE = 3;
        public static final int SEASON_ID_VALUE = 2;
        public static final int SERIES_ID_VALUE = 1;
        private final int value;

        /**
         * Returns the number given to the constructor; for UNRECOGNIZED that is -1.
         */
        public final int getNumber() {
            return this.value;
        }

        /**
         * Gives exactly what forNumber gives, including null for numbers without a constant.
         */
        @Deprecated
        public static TagType valueOf(int number) {
            return forNumber(number);
        }

        /**
         * Exact-match lookup: only 0, 1, 2 and 3 give a constant, and every other int, including
         * -1, gives null, so callers must handle null. Example: forNumber(2) is SEASON_ID,
         * forNumber(7) is null.
         */
        public static TagType forNumber(int number) {
            switch (number) {
                case 0:
                    return ANY;
                case 1:
                    return SERIES_ID;
                case 2:
                    return SEASON_ID;
                case 3:
                    return PROGRAM_ID;
                default:
                    return null;
            }
        }

        /**
         * Returns the same shared map object on every call.
         */
        public static Internal.EnumLiteMap<TagType> internalGetValueMap() {
            return internalValueMap;
        }

        private TagType(int value) {
            this.value = value;
        }
    }

    /**
     * Read-only view implemented both by the message and by its Builder, so code can read either
     * one through this type.
     */
    public interface RecordingRuleQueryRequestOrBuilder extends MessageLiteOrBuilder {
        TagType getTagType();

        int getTagTypeValue();

        String getTagValue(int index);

        com.google.protobuf.ByteString getTagValueBytes(int index);

        int getTagValueCount();

        List<String> getTagValueList();
    }

    /**
     * One query: field 1 is a TagType kept as its raw int, field 2 is a repeated string. The
     * mutators below are private and are reached only through Builder methods, which call
     * copyOnWrite first. bitField0_ is never set by the accessors here; it only changes when a
     * merge ORs in the other message's bits.
     */
    public static final class RecordingRuleQueryRequest extends GeneratedMessageLite<RecordingRuleQueryRequest, RecordingRuleQueryRequest.Builder> implements RecordingRuleQueryRequestOrBuilder {
        /**
         * Field numbers on the wire; they must agree with tags 8 and 18 read in MERGE_FROM_STREAM
         * and with the numbers passed in writeTo and getSerializedSize.
         */
        public static final int TAGTYPE_FIELD_NUMBER = 1;
        public static final int TAGVALUE_FIELD_NUMBER = 2;
        /**
         * Shared empty message, frozen by the static block below; it is the template for builders
         * and parsers and what GET_DEFAULT_INSTANCE hands back.
         */
        private static final RecordingRuleQueryRequest DEFAULT_INSTANCE = new RecordingRuleQueryRequest();
        /**
         * Created lazily in the GET_PARSER case; volatile so the double-checked lock there
         * publishes a fully built parser to other threads.
         */
        private static volatile Parser<RecordingRuleQueryRequest> PARSER = null;
        private int bitField0_;
        /**
         * Raw enum number kept as an int, so a number TagType does not name survives a parse and
         * is written back unchanged; 0 means ANY and is never written.
         */
        private int tagType_;
        /**
         * Starts as the shared empty immutable list; ensureTagValueIsMutable swaps in a private
         * copy before the first write.
         */
        private Internal.ProtobufList<String> tagValue_ = emptyProtobufList();

        private RecordingRuleQueryRequest() {
        }

        /**
         * Returns the stored number without any check, so it can be a value TagType does not name.
         */
        public int getTagTypeValue() {
            return this.tagType_;
        }

        /**
         * Accepts any int with no check against TagType; it is serialized verbatim unless it is 0.
         */
        private void setTagTypeValue(int value) {
            this.tagType_ = value;
        }

        /**
         * Converts the raw number to a constant; a number without one, such as 9, gives
         * UNRECOGNIZED instead of null, while getTagTypeValue still returns 9.
         */
        public TagType getTagType() {
            TagType result = TagType.forNumber(this.tagType_);
            return result == null ? TagType.UNRECOGNIZED : result;
        }

        /**
         * Stores the constant's number; null throws NullPointerException and leaves tagType_
         * unchanged.
         */
        private void setTagType(TagType value) {
            if (value != null) {
                this.tagType_ = value.getNumber();
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Resets to 0, the ANY number, which writeTo and getSerializedSize treat as absent.
         */
        private void clearTagType() {
            this.tagType_ = 0;
        }

        /**
         * Returns the backing list itself, not a copy; once the message has been made immutable
         * that list rejects changes.
         */
        public List<String> getTagValueList() {
            return this.tagValue_;
        }

        public int getTagValueCount() {
            return this.tagValue_.size();
        }

        /**
         * Index must be in 0 to count minus 1; any other index throws from the list.
         */
        public String getTagValue(int index) {
            return this.tagValue_.get(index);
        }

        /**
         * Encodes the string as UTF-8 on every call, so each call builds a new ByteString.
         */
        public com.google.protobuf.ByteString getTagValueBytes(int index) {
            return com.google.protobuf.ByteString.copyFromUtf8(this.tagValue_.get(index));
        }

        /**
         * Copy on first write: the shared empty list and any list frozen by makeImmutable report
         * themselves not modifiable, so they are replaced with a mutable copy holding the same
         * elements before any set or add.
         */
        private void ensureTagValueIsMutable() {
            if (!this.tagValue_.isModifiable()) {
                this.tagValue_ = GeneratedMessageLite.mutableCopy(this.tagValue_);
            }
        }

        /**
         * Replaces an existing element; List.set never grows the list, so the index must already
         * exist. Null is rejected before the list is copied.
         */
        private void setTagValue(int index, String value) {
            if (value != null) {
                ensureTagValueIsMutable();
                this.tagValue_.set(index, value);
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Appends the iterable's elements in order after the existing values; nothing is cleared
         * first.
         */
        private void addAllTagValue(Iterable<String> values) {
            ensureTagValueIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(values, this.tagValue_);
        }

        /**
         * Swaps in an empty list instead of clearing in place; the next add copies it again
         * through ensureTagValueIsMutable.
         */
        private void clearTagValue() {
            this.tagValue_ = emptyProtobufList();
        }

        /**
         * Null is rejected before the list is touched, so a failed call leaves the message
         * unchanged.
         */
        private void addTagValue(String value) {
            if (value != null) {
                ensureTagValueIsMutable();
                this.tagValue_.add(value);
                return;
            }
            throw new NullPointerException();
        }

        /**
         * checkByteStringIsUtf8 throws for bytes that are not valid UTF-8 before anything is
         * stored, so the list only holds decoded Strings; the bytes are then decoded and appended.
         */
        private void addTagValueBytes(com.google.protobuf.ByteString value) {
            if (value != null) {
                checkByteStringIsUtf8(value);
                ensureTagValueIsMutable();
                this.tagValue_.add(value.toStringUtf8());
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Each parseFrom overload decodes one whole message with DEFAULT_INSTANCE as the template;
         * malformed input, or string data that is not valid UTF-8, raises
         * InvalidProtocolBufferException.
         */
        public static RecordingRuleQueryRequest parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * The registry is passed along, but this message's stream case never reads it.
         */
        public static RecordingRuleQueryRequest parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RecordingRuleQueryRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RecordingRuleQueryRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Reads the stream to its end as one message, so any bytes after the message are parsed as
         * more fields of it.
         */
        public static RecordingRuleQueryRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RecordingRuleQueryRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages
         * written with writeDelimitedTo can follow one another on one stream.
         */
        public static RecordingRuleQueryRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static RecordingRuleQueryRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Parses from the coded stream's current position and stops at end of input or an
         * end-group tag.
         */
        public static RecordingRuleQueryRequest parseFrom(com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RecordingRuleQueryRequest parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts from the empty default instance; the builder copies it on its first write, so the
         * shared default is never changed.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Merges the prototype into a fresh builder: a nonzero tag type overwrites, and the
         * prototype's tag values are appended.
         */
        public static Builder newBuilder(RecordingRuleQueryRequest prototype) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        static {
            // Static initializers run in textual order, so DEFAULT_INSTANCE is already assigned
            // when this freezes its list; after that nobody can add to the shared empty message.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static RecordingRuleQueryRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Returns the lazily created PARSER from the GET_PARSER case of dynamicMethod.
         */
        public static Parser<RecordingRuleQueryRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Single entry point the lite runtime calls for per-type work: new instances and builders,
         * freezing, merging, parsing and parser lookup. Any case not listed throws
         * UnsupportedOperationException, and cases that break out of the switch return
         * DEFAULT_INSTANCE.
         */
        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new RecordingRuleQueryRequest();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Only the list needs freezing; tagType_ is a primitive int.
                    this.tagValue_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    // Walks every field with the visitor in arg0 against the other message in
                    // arg1. The enum counts as present only when nonzero, so with the merge
                    // visitor, this 2 and other 0 keep 2, while this 2 and other 3 give 3.
                    Visitor visitor = (Visitor) arg0;
                    RecordingRuleQueryRequest other = (RecordingRuleQueryRequest) arg1;
                    boolean hasTagType = this.tagType_ != 0;
                    int tagType = this.tagType_;
                    boolean otherHasTagType = false;
                    if (other.tagType_ != 0) {
                        otherHasTagType = true;
                    }
                    this.tagType_ = visitor.visitInt(hasTagType, tagType, otherHasTagType, other.tagType_);
                    // With the merge visitor, the other message's values are appended after this
                    // one's.
                    this.tagValue_ = visitor.visitList(this.tagValue_, other.tagValue_);
                    // Presence bits are combined only when merging; other visitors leave
                    // bitField0_ as it was.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    // Reads tags into this instance until the loop ends: a repeated tag type field
                    // overwrites, so the last one wins, and every string field appends.
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            // Tag 0 marks the end of the input; unknown fields are skipped.
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 8) {
                                // Tag 8 is field 1 with varint wire type (1 << 3 | 0); the raw
                                // number is stored even when TagType has no constant for it.
                                this.tagType_ = input.readEnum();
                            } else if (tag == 18) {
                                // Tag 18 is field 2, length-delimited (2 << 3 | 2); bytes that are
                                // not valid UTF-8 make readStringRequireUtf8 throw, which ends the
                                // parse.
                                String s = input.readStringRequireUtf8();
                                // The list may still be the frozen shared empty list, so it is
                                // copied before the first append, the same step
                                // ensureTagValueIsMutable takes.
                                if (!this.tagValue_.isModifiable()) {
                                    this.tagValue_ = GeneratedMessageLite.mutableCopy(this.tagValue_);
                                }
                                this.tagValue_.add(s);
                            } else if (!input.skipField(tag)) {
                                // skipField returns false for an end-group tag, which also ends
                                // this message.
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod declares no checked exceptions, so the error is
                            // wrapped unchecked after attaching this partly filled message; fields
                            // read so far stay in this instance.
                            e.setUnfinishedMessage(this);
                            throw new RuntimeException(e);
                        } catch (IOException ioException) {
                            // Plain I/O failures become an InvalidProtocolBufferException with the
                            // same message, so both failure kinds reach the caller wrapped the
                            // same way.
                            InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(ioException.getMessage());
                            parseException.setUnfinishedMessage(this);
                            throw new RuntimeException(parseException);
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked locking: the unsynchronized read skips the lock once PARSER
                    // exists, and the second check inside the lock stops two threads from each
                    // creating one.
                    if (PARSER == null) {
                        synchronized (RecordingRuleQueryRequest.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        /**
         * Caches the byte count in memoizedSerializedSize, where -1 means not yet computed, and
         * nothing here resets it. Example: tag type SERIES_ID with values "abc" and "de" gives 2
         * bytes for field 1 (tag and value), 4 and 3 bytes for the length-prefixed strings, and 2
         * one-byte tags, 11 in all.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // Skipped for ANY, matching writeTo, so a default tag type costs no bytes.
            if (this.tagType_ != TagType.ANY.getNumber()) {
                size = 0 + com.google.protobuf.CodedOutputStream.computeEnumSize(1, this.tagType_);
            }
            int dataSize = 0;
            for (int i = 0; i < this.tagValue_.size(); i++) {
                dataSize += com.google.protobuf.CodedOutputStream.computeStringSizeNoTag(this.tagValue_.get(i));
            }
            // Adds one tag byte per element, since tag 18 fits in a single varint byte.
            size = (size + dataSize) + (getTagValueList().size() * 1);
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Writes fields in number order and must emit exactly the bytes getSerializedSize counts;
         * each list element becomes its own field-2 record, so an empty list writes nothing.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            if (this.tagType_ != TagType.ANY.getNumber()) {
                output.writeEnum(1, this.tagType_);
            }
            for (int i = 0; i < this.tagValue_.size(); i++) {
                output.writeString(2, this.tagValue_.get(i));
            }
        }

        /**
         * Wraps a private message instance; every setter calls copyOnWrite first, so a message
         * already returned by build() is not changed by later builder calls, then forwards to the
         * message's private mutator.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<RecordingRuleQueryRequest, Builder> implements RecordingRuleQueryRequestOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public TagType getTagType() {
                return ((RecordingRuleQueryRequest) this.instance).getTagType();
            }

            /**
             * Null throws NullPointerException from the message mutator after copyOnWrite has run,
             * so the builder keeps its earlier values.
             */
            public Builder setTagType(TagType value) {
                copyOnWrite();
                ((RecordingRuleQueryRequest) this.instance).setTagType(value);
                return this;
            }

            public Builder clearTagType() {
                copyOnWrite();
                ((RecordingRuleQueryRequest) this.instance).clearTagType();
                return this;
            }

            public int getTagTypeValue() {
                return ((RecordingRuleQueryRequest) this.instance).getTagTypeValue();
            }

            /**
             * Allows numbers TagType does not name; getTagType then reports UNRECOGNIZED while
             * getTagTypeValue returns the number.
             */
            public Builder setTagTypeValue(int value) {
                copyOnWrite();
                ((RecordingRuleQueryRequest) this.instance).setTagTypeValue(value);
                return this;
            }

            /**
             * Returns a read-only view, so callers cannot edit the list without going through
             * copyOnWrite.
             */
            public List<String> getTagValueList() {
                return Collections.unmodifiableList(((RecordingRuleQueryRequest) this.instance).getTagValueList());
            }

            public int getTagValueCount() {
                return ((RecordingRuleQueryRequest) this.instance).getTagValueCount();
            }

            public String getTagValue(int index) {
                return ((RecordingRuleQueryRequest) this.instance).getTagValue(index);
            }

            public com.google.protobuf.ByteString getTagValueBytes(int index) {
                return ((RecordingRuleQueryRequest) this.instance).getTagValueBytes(index);
            }

            /**
             * Replaces the element at an index that must already exist; use addTagValue to append.
             */
            public Builder setTagValue(int index, String value) {
                copyOnWrite();
                ((RecordingRuleQueryRequest) this.instance).setTagValue(index, value);
                return this;
            }

            public Builder addTagValue(String value) {
                copyOnWrite();
                ((RecordingRuleQueryRequest) this.instance).addTagValue(value);
                return this;
            }

            /**
             * Appends every element in iteration order after the values already present.
             */
            public Builder addAllTagValue(Iterable<String> values) {
                copyOnWrite();
                ((RecordingRuleQueryRequest) this.instance).addAllTagValue(values);
                return this;
            }

            public Builder clearTagValue() {
                copyOnWrite();
                ((RecordingRuleQueryRequest) this.instance).clearTagValue();
                return this;
            }

            /**
             * Bytes that are not valid UTF-8 throw before anything is stored.
             */
            public Builder addTagValueBytes(com.google.protobuf.ByteString value) {
                copyOnWrite();
                ((RecordingRuleQueryRequest) this.instance).addTagValueBytes(value);
                return this;
            }
        }
    }

    /**
     * Read-only view shared by the response and its Builder.
     */
    public interface RecordingRuleQueryResponseOrBuilder extends MessageLiteOrBuilder {
        String getRuleId(int index);

        com.google.protobuf.ByteString getRuleIdBytes(int index);

        int getRuleIdCount();

        List<String> getRuleIdList();

        TagType getTagType();

        int getTagTypeValue();

        String getTagValue();

        com.google.protobuf.ByteString getTagValueBytes();
    }

    /**
     * One answer: field 1 is the tag type, field 2 a single tag value string, field 3 a repeated
     * rule id string. Unlike the request, the tag value here is one string, so a second value read
     * from input or merged in replaces the first.
     */
    public static final class RecordingRuleQueryResponse extends GeneratedMessageLite<RecordingRuleQueryResponse, RecordingRuleQueryResponse.Builder> implements RecordingRuleQueryResponseOrBuilder {
        /**
         * Must agree with tags 8, 18 and 26 in MERGE_FROM_STREAM and with the numbers used in
         * writeTo and getSerializedSize.
         */
        public static final int RULEID_FIELD_NUMBER = 3;
        public static final int TAGTYPE_FIELD_NUMBER = 1;
        public static final int TAGVALUE_FIELD_NUMBER = 2;
        private static final RecordingRuleQueryResponse DEFAULT_INSTANCE = new RecordingRuleQueryResponse();
        private static volatile Parser<RecordingRuleQueryResponse> PARSER = null;
        private int bitField0_;
        /**
         * Starts as the shared empty immutable list; ensureRuleIdIsMutable copies it before the
         * first write.
         */
        private Internal.ProtobufList<String> ruleId_ = emptyProtobufList();
        private int tagType_;
        /**
         * Default value, also what clearTagValue restores; a value with no characters counts as
         * absent and is not written.
         */
        private String tagValue_ = "";

        private RecordingRuleQueryResponse() {
        }

        public int getTagTypeValue() {
            return this.tagType_;
        }

        private void setTagTypeValue(int value) {
            this.tagType_ = value;
        }

        /**
         * Same mapping as the request: a number without a constant gives UNRECOGNIZED, never null.
         */
        public TagType getTagType() {
            TagType result = TagType.forNumber(this.tagType_);
            return result == null ? TagType.UNRECOGNIZED : result;
        }

        private void setTagType(TagType value) {
            if (value != null) {
                this.tagType_ = value.getNumber();
                return;
            }
            throw new NullPointerException();
        }

        private void clearTagType() {
            this.tagType_ = 0;
        }

        public String getTagValue() {
            return this.tagValue_;
        }

        /**
         * Builds a new UTF-8 ByteString on every call.
         */
        public com.google.protobuf.ByteString getTagValueBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(this.tagValue_);
        }

        /**
         * Null throws NullPointerException and leaves the old value in place.
         */
        private void setTagValue(String value) {
            if (value != null) {
                this.tagValue_ = value;
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Rejects bytes that are not valid UTF-8 before storing the decoded String.
         */
        private void setTagValueBytes(com.google.protobuf.ByteString value) {
            if (value != null) {
                checkByteStringIsUtf8(value);
                this.tagValue_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Takes the value from the default instance, so a cleared message reads and serializes
         * exactly like a fresh one.
         */
        private void clearTagValue() {
            this.tagValue_ = getDefaultInstance().getTagValue();
        }

        /**
         * Returns the backing list, not a copy; it rejects changes once the message is immutable.
         */
        public List<String> getRuleIdList() {
            return this.ruleId_;
        }

        public int getRuleIdCount() {
            return this.ruleId_.size();
        }

        public String getRuleId(int index) {
            return this.ruleId_.get(index);
        }

        public com.google.protobuf.ByteString getRuleIdBytes(int index) {
            return com.google.protobuf.ByteString.copyFromUtf8(this.ruleId_.get(index));
        }

        /**
         * Replaces the shared empty list, or one frozen by makeImmutable, with a mutable copy
         * before any write.
         */
        private void ensureRuleIdIsMutable() {
            if (!this.ruleId_.isModifiable()) {
                this.ruleId_ = GeneratedMessageLite.mutableCopy(this.ruleId_);
            }
        }

        /**
         * Index must already exist, since List.set does not grow the list; null is rejected first.
         */
        private void setRuleId(int index, String value) {
            if (value != null) {
                ensureRuleIdIsMutable();
                this.ruleId_.set(index, value);
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Appends in iteration order after any existing rule ids.
         */
        private void addAllRuleId(Iterable<String> values) {
            ensureRuleIdIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(values, this.ruleId_);
        }

        /**
         * Swaps in an empty list; the next add copies it again.
         */
        private void clearRuleId() {
            this.ruleId_ = emptyProtobufList();
        }

        /**
         * Null is rejected before the list is copied or changed.
         */
        private void addRuleId(String value) {
            if (value != null) {
                ensureRuleIdIsMutable();
                this.ruleId_.add(value);
                return;
            }
            throw new NullPointerException();
        }

        /**
         * UTF-8 is checked before the list is made mutable, so invalid bytes leave the message
         * unchanged.
         */
        private void addRuleIdBytes(com.google.protobuf.ByteString value) {
            if (value != null) {
                checkByteStringIsUtf8(value);
                ensureRuleIdIsMutable();
                this.ruleId_.add(value.toStringUtf8());
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Parse entry points for fields 1 to 3, with DEFAULT_INSTANCE as the template; unknown
         * fields are skipped.
         */
        public static RecordingRuleQueryResponse parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RecordingRuleQueryResponse parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RecordingRuleQueryResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RecordingRuleQueryResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RecordingRuleQueryResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RecordingRuleQueryResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Length-prefixed variant for reading one response from a stream that holds several in
         * sequence.
         */
        public static RecordingRuleQueryResponse parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static RecordingRuleQueryResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RecordingRuleQueryResponse parseFrom(com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RecordingRuleQueryResponse parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Merge rules differ per field: a nonzero tag type and a non-empty tag value from the
         * prototype overwrite, while rule ids are appended.
         */
        public static Builder newBuilder(RecordingRuleQueryResponse prototype) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        static {
            // DEFAULT_INSTANCE is assigned above this block, so its rule id list can be frozen
            // here.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static RecordingRuleQueryResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<RecordingRuleQueryResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Same dispatch as in the request, extended with the single tag value field and the rule
         * id list.
         */
        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new RecordingRuleQueryResponse();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    this.ruleId_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                // Presence follows defaults: the tag type counts when nonzero and the tag value
                // when it has characters. Example with the merge visitor: this "a" and other ""
                // keep "a"; this "a" and other "b" give "b".
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    RecordingRuleQueryResponse other = (RecordingRuleQueryResponse) arg1;
                    boolean hasTagType = this.tagType_ != 0;
                    int tagType = this.tagType_;
                    boolean otherHasTagType = true;
                    if (other.tagType_ == 0) {
                        otherHasTagType = false;
                    }
                    this.tagType_ = visitor.visitInt(hasTagType, tagType, otherHasTagType, other.tagType_);
                    this.tagValue_ = visitor.visitString(!this.tagValue_.isEmpty(), this.tagValue_, !other.tagValue_.isEmpty(), other.tagValue_);
                    // Merge appends the other message's rule ids after this one's.
                    this.ruleId_ = visitor.visitList(this.ruleId_, other.ruleId_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    // Reads tags until end of input or an end-group tag; scalar fields overwrite,
                    // rule ids append.
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            // Tag 0 marks the end of the input; unknown fields are skipped.
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 8) {
                                // Tag 8 is field 1, varint; unknown numbers are kept as is.
                                this.tagType_ = input.readEnum();
                            } else if (tag == 18) {
                                // Tag 18 is field 2; each occurrence replaces the previous value,
                                // so the last one in the input wins.
                                this.tagValue_ = input.readStringRequireUtf8();
                            } else if (tag == 26) {
                                // Tag 26 is field 3, length-delimited (3 << 3 | 2); each
                                // occurrence appends one rule id.
                                String s = input.readStringRequireUtf8();
                                if (!this.ruleId_.isModifiable()) {
                                    this.ruleId_ = GeneratedMessageLite.mutableCopy(this.ruleId_);
                                }
                                this.ruleId_.add(s);
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly parsed message travels with the wrapped exception, since
                            // dynamicMethod cannot throw checked exceptions.
                            e.setUnfinishedMessage(this);
                            throw new RuntimeException(e);
                        } catch (IOException ioException) {
                            // I/O errors are recast as parse errors with the same text before
                            // wrapping.
                            InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(ioException.getMessage());
                            parseException.setUnfinishedMessage(this);
                            throw new RuntimeException(parseException);
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Same double-checked lazy creation as the request's parser; at most one
                    // parser instance is ever stored.
                    if (PARSER == null) {
                        synchronized (RecordingRuleQueryResponse.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        /**
         * Uses the same -1 cache rule as the request. Example: PROGRAM_ID, tag value "xy" and one
         * rule id "r1" give 2 bytes for field 1, 4 for field 2 (tag, length, 2 chars), 3 for the
         * rule id data and 1 for its tag, 10 in all.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (this.tagType_ != TagType.ANY.getNumber()) {
                size = 0 + com.google.protobuf.CodedOutputStream.computeEnumSize(1, this.tagType_);
            }
            if (!this.tagValue_.isEmpty()) {
                // Counts tag, length prefix and UTF-8 bytes together, unlike the NoTag form used
                // for the list.
                size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getTagValue());
            }
            int dataSize = 0;
            for (int i = 0; i < this.ruleId_.size(); i++) {
                dataSize += com.google.protobuf.CodedOutputStream.computeStringSizeNoTag(this.ruleId_.get(i));
            }
            // One tag byte per rule id, since tag 26 fits in a single byte.
            size = (size + dataSize) + (getRuleIdList().size() * 1);
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Emits fields 1, 2 and 3 in order, skipping the defaults exactly where getSerializedSize
         * skips them.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            if (this.tagType_ != TagType.ANY.getNumber()) {
                output.writeEnum(1, this.tagType_);
            }
            if (!this.tagValue_.isEmpty()) {
                output.writeString(2, getTagValue());
            }
            for (int i = 0; i < this.ruleId_.size(); i++) {
                output.writeString(3, this.ruleId_.get(i));
            }
        }

        /**
         * Every setter calls copyOnWrite before forwarding, so responses already built stay
         * unchanged.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<RecordingRuleQueryResponse, Builder> implements RecordingRuleQueryResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public TagType getTagType() {
                return ((RecordingRuleQueryResponse) this.instance).getTagType();
            }

            public Builder setTagType(TagType value) {
                copyOnWrite();
                ((RecordingRuleQueryResponse) this.instance).setTagType(value);
                return this;
            }

            public Builder clearTagType() {
                copyOnWrite();
                ((RecordingRuleQueryResponse) this.instance).clearTagType();
                return this;
            }

            public String getTagValue() {
                return ((RecordingRuleQueryResponse) this.instance).getTagValue();
            }

            public com.google.protobuf.ByteString getTagValueBytes() {
                return ((RecordingRuleQueryResponse) this.instance).getTagValueBytes();
            }

            /**
             * Null throws from the message mutator, leaving the builder's previous value.
             */
            public Builder setTagValue(String value) {
                copyOnWrite();
                ((RecordingRuleQueryResponse) this.instance).setTagValue(value);
                return this;
            }

            /**
             * Invalid UTF-8 throws before the value is replaced.
             */
            public Builder setTagValueBytes(com.google.protobuf.ByteString value) {
                copyOnWrite();
                ((RecordingRuleQueryResponse) this.instance).setTagValueBytes(value);
                return this;
            }

            /**
             * Restores the default value from the default instance.
             */
            public Builder clearTagValue() {
                copyOnWrite();
                ((RecordingRuleQueryResponse) this.instance).clearTagValue();
                return this;
            }

            public int getTagTypeValue() {
                return ((RecordingRuleQueryResponse) this.instance).getTagTypeValue();
            }

            /**
             * Any int is accepted; numbers without a constant read back as UNRECOGNIZED.
             */
            public Builder setTagTypeValue(int value) {
                copyOnWrite();
                ((RecordingRuleQueryResponse) this.instance).setTagTypeValue(value);
                return this;
            }

            /**
             * Read-only view, so edits must go through the builder methods.
             */
            public List<String> getRuleIdList() {
                return Collections.unmodifiableList(((RecordingRuleQueryResponse) this.instance).getRuleIdList());
            }

            public int getRuleIdCount() {
                return ((RecordingRuleQueryResponse) this.instance).getRuleIdCount();
            }

            public String getRuleId(int index) {
                return ((RecordingRuleQueryResponse) this.instance).getRuleId(index);
            }

            public com.google.protobuf.ByteString getRuleIdBytes(int index) {
                return ((RecordingRuleQueryResponse) this.instance).getRuleIdBytes(index);
            }

            /**
             * Replaces an existing rule id; the index must be in range.
             */
            public Builder setRuleId(int index, String value) {
                copyOnWrite();
                ((RecordingRuleQueryResponse) this.instance).setRuleId(index, value);
                return this;
            }

            /**
             * Null is rejected; otherwise appends at the end.
             */
            public Builder addRuleId(String value) {
                copyOnWrite();
                ((RecordingRuleQueryResponse) this.instance).addRuleId(value);
                return this;
            }

            /**
             * Appends the given ids in iteration order.
             */
            public Builder addAllRuleId(Iterable<String> values) {
                copyOnWrite();
                ((RecordingRuleQueryResponse) this.instance).addAllRuleId(values);
                return this;
            }

            /**
             * Removes every rule id by swapping in an empty list.
             */
            public Builder clearRuleId() {
                copyOnWrite();
                ((RecordingRuleQueryResponse) this.instance).clearRuleId();
                return this;
            }

            /**
             * Checks UTF-8 before appending the decoded id.
             */
            public Builder addRuleIdBytes(com.google.protobuf.ByteString value) {
                copyOnWrite();
                ((RecordingRuleQueryResponse) this.instance).addRuleIdBytes(value);
                return this;
            }
        }
    }

    /**
     * Read-only view shared by the bulk request and its Builder.
     */
    public interface RecordingRuleQueryBulkRequestOrBuilder extends MessageLiteOrBuilder {
        RecordingRuleQueryRequest getRecordingRuleQueryRequest(int index);

        int getRecordingRuleQueryRequestCount();

        List<RecordingRuleQueryRequest> getRecordingRuleQueryRequestList();
    }

    /**
     * Batch container: field 1 is repeated, and each element is a complete
     * RecordingRuleQueryRequest embedded as length-delimited bytes. With no scalar fields and no
     * presence bits, merging two batches simply concatenates their lists.
     */
    public static final class RecordingRuleQueryBulkRequest extends GeneratedMessageLite<RecordingRuleQueryBulkRequest, RecordingRuleQueryBulkRequest.Builder> implements RecordingRuleQueryBulkRequestOrBuilder {
        public static final int RECORDINGRULEQUERYREQUEST_FIELD_NUMBER = 1;
        private static final RecordingRuleQueryBulkRequest DEFAULT_INSTANCE = new RecordingRuleQueryBulkRequest();
        private static volatile Parser<RecordingRuleQueryBulkRequest> PARSER = null;
        /**
         * Starts as the shared empty immutable list and is copied before the first write.
         */
        private Internal.ProtobufList<RecordingRuleQueryRequest> recordingRuleQueryRequest_ = emptyProtobufList();

        private RecordingRuleQueryBulkRequest() {
        }

        public List<RecordingRuleQueryRequest> getRecordingRuleQueryRequestList() {
            return this.recordingRuleQueryRequest_;
        }

        /**
         * The same list object, typed as the read interface; nothing is copied.
         */
        public List<? extends RecordingRuleQueryRequestOrBuilder> getRecordingRuleQueryRequestOrBuilderList() {
            return this.recordingRuleQueryRequest_;
        }

        public int getRecordingRuleQueryRequestCount() {
            return this.recordingRuleQueryRequest_.size();
        }

        public RecordingRuleQueryRequest getRecordingRuleQueryRequest(int index) {
            return this.recordingRuleQueryRequest_.get(index);
        }

        /**
         * Returns the stored element typed as the read interface.
         */
        public RecordingRuleQueryRequestOrBuilder getRecordingRuleQueryRequestOrBuilder(int index) {
            return this.recordingRuleQueryRequest_.get(index);
        }

        /**
         * Replaces a frozen or shared list with a mutable copy before set, add or remove.
         */
        private void ensureRecordingRuleQueryRequestIsMutable() {
            if (!this.recordingRuleQueryRequest_.isModifiable()) {
                this.recordingRuleQueryRequest_ = GeneratedMessageLite.mutableCopy(this.recordingRuleQueryRequest_);
            }
        }

        /**
         * Replaces an existing element; null is rejected before the list is copied.
         */
        private void setRecordingRuleQueryRequest(int index, RecordingRuleQueryRequest value) {
            if (value != null) {
                ensureRecordingRuleQueryRequestIsMutable();
                this.recordingRuleQueryRequest_.set(index, value);
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Stores the result of build() on the given builder, a snapshot; later changes to that
         * builder copy on write and do not reach this list.
         */
        private void setRecordingRuleQueryRequest(int index, RecordingRuleQueryRequest.Builder builderForValue) {
            ensureRecordingRuleQueryRequestIsMutable();
            this.recordingRuleQueryRequest_.set(index, builderForValue.build());
        }

        /**
         * Appends one nested request; null is rejected first.
         */
        private void addRecordingRuleQueryRequest(RecordingRuleQueryRequest value) {
            if (value != null) {
                ensureRecordingRuleQueryRequestIsMutable();
                this.recordingRuleQueryRequest_.add(value);
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Inserts at index and shifts later elements up; index may equal the current size to
         * append, and a larger index throws.
         */
        private void addRecordingRuleQueryRequest(int index, RecordingRuleQueryRequest value) {
            if (value != null) {
                ensureRecordingRuleQueryRequestIsMutable();
                this.recordingRuleQueryRequest_.add(index, value);
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Builds the given builder and appends the resulting message.
         */
        private void addRecordingRuleQueryRequest(RecordingRuleQueryRequest.Builder builderForValue) {
            ensureRecordingRuleQueryRequestIsMutable();
            this.recordingRuleQueryRequest_.add(builderForValue.build());
        }

        /**
         * Builds the given builder and inserts the message at index, with the same index rules as
         * List.add.
         */
        private void addRecordingRuleQueryRequest(int index, RecordingRuleQueryRequest.Builder builderForValue) {
            ensureRecordingRuleQueryRequestIsMutable();
            this.recordingRuleQueryRequest_.add(index, builderForValue.build());
        }

        /**
         * Appends the given requests in iteration order after those already present.
         */
        private void addAllRecordingRuleQueryRequest(Iterable<? extends RecordingRuleQueryRequest> values) {
            ensureRecordingRuleQueryRequestIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(values, this.recordingRuleQueryRequest_);
        }

        /**
         * Swaps in an empty list rather than clearing in place.
         */
        private void clearRecordingRuleQueryRequest() {
            this.recordingRuleQueryRequest_ = emptyProtobufList();
        }

        /**
         * Removes one element and shifts later ones down; an index outside 0 to size minus 1
         * throws.
         */
        private void removeRecordingRuleQueryRequest(int index) {
            ensureRecordingRuleQueryRequestIsMutable();
            this.recordingRuleQueryRequest_.remove(index);
        }

        /**
         * Parse entry points for the batch; every nested request is decoded with
         * RecordingRuleQueryRequest's own parser.
         */
        public static RecordingRuleQueryBulkRequest parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RecordingRuleQueryBulkRequest parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RecordingRuleQueryBulkRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RecordingRuleQueryBulkRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RecordingRuleQueryBulkRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RecordingRuleQueryBulkRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RecordingRuleQueryBulkRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static RecordingRuleQueryBulkRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RecordingRuleQueryBulkRequest parseFrom(com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RecordingRuleQueryBulkRequest parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies the prototype's nested requests, in order, into a fresh builder.
         */
        public static Builder newBuilder(RecordingRuleQueryBulkRequest prototype) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        static {
            // Freezes the shared default's list once DEFAULT_INSTANCE is assigned above.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static RecordingRuleQueryBulkRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<RecordingRuleQueryBulkRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Dispatch for the batch type; only the repeated field needs handling in the VISIT and
         * stream cases.
         */
        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new RecordingRuleQueryBulkRequest();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    this.recordingRuleQueryRequest_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    // Only one field to visit; with the merge visitor the other batch's requests
                    // are appended after this one's.
                    this.recordingRuleQueryRequest_ = ((Visitor) arg0).visitList(this.recordingRuleQueryRequest_, ((RecordingRuleQueryBulkRequest) arg1).recordingRuleQueryRequest_);
                    GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    // Reads tags until end of input or an end-group tag, appending one nested
                    // request per field-1 record.
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    // Unlike the single messages, this case reads the registry from arg1 and
                    // passes it down to each nested parse.
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            // Tag 0 marks the end of the input; unknown fields are skipped.
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                if (!this.recordingRuleQueryRequest_.isModifiable()) {
                                    this.recordingRuleQueryRequest_ = GeneratedMessageLite.mutableCopy(this.recordingRuleQueryRequest_);
                                }
                                // Tag 10 is field 1, length-delimited (1 << 3 | 2); readMessage
                                // limits the nested parse to the length prefix, so each record
                                // becomes a separate element rather than merging into the previous
                                // one.
                                this.recordingRuleQueryRequest_.add(input.readMessage(RecordingRuleQueryRequest.parser(), extensionRegistry));
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            e.setUnfinishedMessage(this);
                            throw new RuntimeException(e);
                        } catch (IOException ioException) {
                            InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(ioException.getMessage());
                            parseException.setUnfinishedMessage(this);
                            throw new RuntimeException(parseException);
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Same double-checked lazy creation, locked on this class.
                    if (PARSER == null) {
                        synchronized (RecordingRuleQueryBulkRequest.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        /**
         * computeMessageSize counts, for each element, the tag byte, the varint length and the
         * nested request's own cached size. Example: nested requests of 11 and 0 bytes cost 1 + 1
         * + 11 and 1 + 1 + 0, 15 in all, so even an empty element takes 2 bytes.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            for (int i = 0; i < this.recordingRuleQueryRequest_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, this.recordingRuleQueryRequest_.get(i));
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Writes each nested request as tag 10, its length and then its bytes, in list order,
         * matching getSerializedSize.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            for (int i = 0; i < this.recordingRuleQueryRequest_.size(); i++) {
                output.writeMessage(1, this.recordingRuleQueryRequest_.get(i));
            }
        }

        /**
         * Builder for the batch; each mutator calls copyOnWrite before changing the wrapped
         * instance.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<RecordingRuleQueryBulkRequest, Builder> implements RecordingRuleQueryBulkRequestOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public List<RecordingRuleQueryRequest> getRecordingRuleQueryRequestList() {
                return Collections.unmodifiableList(((RecordingRuleQueryBulkRequest) this.instance).getRecordingRuleQueryRequestList());
            }

            public int getRecordingRuleQueryRequestCount() {
                return ((RecordingRuleQueryBulkRequest) this.instance).getRecordingRuleQueryRequestCount();
            }

            public RecordingRuleQueryRequest getRecordingRuleQueryRequest(int index) {
                return ((RecordingRuleQueryBulkRequest) this.instance).getRecordingRuleQueryRequest(index);
            }

            /**
             * Replaces the element at an existing index; null throws.
             */
            public Builder setRecordingRuleQueryRequest(int index, RecordingRuleQueryRequest value) {
                copyOnWrite();
                ((RecordingRuleQueryBulkRequest) this.instance).setRecordingRuleQueryRequest(index, value);
                return this;
            }

            /**
             * Stores a snapshot built from the given builder at an existing index.
             */
            public Builder setRecordingRuleQueryRequest(int index, RecordingRuleQueryRequest.Builder builderForValue) {
                copyOnWrite();
                ((RecordingRuleQueryBulkRequest) this.instance).setRecordingRuleQueryRequest(index, builderForValue);
                return this;
            }

            public Builder addRecordingRuleQueryRequest(RecordingRuleQueryRequest value) {
                copyOnWrite();
                ((RecordingRuleQueryBulkRequest) this.instance).addRecordingRuleQueryRequest(value);
                return this;
            }

            /**
             * Inserts at index; index equal to the count appends.
             */
            public Builder addRecordingRuleQueryRequest(int index, RecordingRuleQueryRequest value) {
                copyOnWrite();
                ((RecordingRuleQueryBulkRequest) this.instance).addRecordingRuleQueryRequest(index, value);
                return this;
            }

            public Builder addRecordingRuleQueryRequest(RecordingRuleQueryRequest.Builder builderForValue) {
                copyOnWrite();
                ((RecordingRuleQueryBulkRequest) this.instance).addRecordingRuleQueryRequest(builderForValue);
                return this;
            }

            public Builder addRecordingRuleQueryRequest(int index, RecordingRuleQueryRequest.Builder builderForValue) {
                copyOnWrite();
                ((RecordingRuleQueryBulkRequest) this.instance).addRecordingRuleQueryRequest(index, builderForValue);
                return this;
            }

            /**
             * Appends all given requests after the existing ones.
             */
            public Builder addAllRecordingRuleQueryRequest(Iterable<? extends RecordingRuleQueryRequest> values) {
                copyOnWrite();
                ((RecordingRuleQueryBulkRequest) this.instance).addAllRecordingRuleQueryRequest(values);
                return this;
            }

            public Builder clearRecordingRuleQueryRequest() {
                copyOnWrite();
                ((RecordingRuleQueryBulkRequest) this.instance).clearRecordingRuleQueryRequest();
                return this;
            }

            /**
             * Removes the element at index; later elements shift down by one.
             */
            public Builder removeRecordingRuleQueryRequest(int index) {
                copyOnWrite();
                ((RecordingRuleQueryBulkRequest) this.instance).removeRecordingRuleQueryRequest(index);
                return this;
            }
        }
    }

    /**
     * Read-only view shared by the bulk response and its Builder.
     */
    public interface RecordingRuleQueryBulkResponseOrBuilder extends MessageLiteOrBuilder {
        RecordingRuleQueryResponse getRecordingRuleQueryResponse(int index);

        int getRecordingRuleQueryResponseCount();

        List<RecordingRuleQueryResponse> getRecordingRuleQueryResponseList();
    }

    /**
     * Batch of responses: field 1 is repeated, each element a complete RecordingRuleQueryResponse
     * embedded as length-delimited bytes; merging concatenates lists.
     */
    public static final class RecordingRuleQueryBulkResponse extends GeneratedMessageLite<RecordingRuleQueryBulkResponse, RecordingRuleQueryBulkResponse.Builder> implements RecordingRuleQueryBulkResponseOrBuilder {
        public static final int RECORDINGRULEQUERYRESPONSE_FIELD_NUMBER = 1;
        private static final RecordingRuleQueryBulkResponse DEFAULT_INSTANCE = new RecordingRuleQueryBulkResponse();
        private static volatile Parser<RecordingRuleQueryBulkResponse> PARSER = null;
        /**
         * Starts as the shared empty immutable list and is copied before the first write.
         */
        private Internal.ProtobufList<RecordingRuleQueryResponse> recordingRuleQueryResponse_ = emptyProtobufList();

        private RecordingRuleQueryBulkResponse() {
        }

        public List<RecordingRuleQueryResponse> getRecordingRuleQueryResponseList() {
            return this.recordingRuleQueryResponse_;
        }

        /**
         * The same list object typed as the read interface, not a copy.
         */
        public List<? extends RecordingRuleQueryResponseOrBuilder> getRecordingRuleQueryResponseOrBuilderList() {
            return this.recordingRuleQueryResponse_;
        }

        public int getRecordingRuleQueryResponseCount() {
            return this.recordingRuleQueryResponse_.size();
        }

        public RecordingRuleQueryResponse getRecordingRuleQueryResponse(int index) {
            return this.recordingRuleQueryResponse_.get(index);
        }

        public RecordingRuleQueryResponseOrBuilder getRecordingRuleQueryResponseOrBuilder(int index) {
            return this.recordingRuleQueryResponse_.get(index);
        }

        /**
         * Copies a frozen or shared list before any set, add or remove.
         */
        private void ensureRecordingRuleQueryResponseIsMutable() {
            if (!this.recordingRuleQueryResponse_.isModifiable()) {
                this.recordingRuleQueryResponse_ = GeneratedMessageLite.mutableCopy(this.recordingRuleQueryResponse_);
            }
        }

        /**
         * Replaces an existing element; null is rejected before the list is copied.
         */
        private void setRecordingRuleQueryResponse(int index, RecordingRuleQueryResponse value) {
            if (value != null) {
                ensureRecordingRuleQueryResponseIsMutable();
                this.recordingRuleQueryResponse_.set(index, value);
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Stores the snapshot returned by build() on the given builder.
         */
        private void setRecordingRuleQueryResponse(int index, RecordingRuleQueryResponse.Builder builderForValue) {
            ensureRecordingRuleQueryResponseIsMutable();
            this.recordingRuleQueryResponse_.set(index, builderForValue.build());
        }

        /**
         * Appends one response; null is rejected first.
         */
        private void addRecordingRuleQueryResponse(RecordingRuleQueryResponse value) {
            if (value != null) {
                ensureRecordingRuleQueryResponseIsMutable();
                this.recordingRuleQueryResponse_.add(value);
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Inserts at index with List.add rules: size appends, larger throws.
         */
        private void addRecordingRuleQueryResponse(int index, RecordingRuleQueryResponse value) {
            if (value != null) {
                ensureRecordingRuleQueryResponseIsMutable();
                this.recordingRuleQueryResponse_.add(index, value);
                return;
            }
            throw new NullPointerException();
        }

        private void addRecordingRuleQueryResponse(RecordingRuleQueryResponse.Builder builderForValue) {
            ensureRecordingRuleQueryResponseIsMutable();
            this.recordingRuleQueryResponse_.add(builderForValue.build());
        }

        private void addRecordingRuleQueryResponse(int index, RecordingRuleQueryResponse.Builder builderForValue) {
            ensureRecordingRuleQueryResponseIsMutable();
            this.recordingRuleQueryResponse_.add(index, builderForValue.build());
        }

        /**
         * Appends the given responses in iteration order.
         */
        private void addAllRecordingRuleQueryResponse(Iterable<? extends RecordingRuleQueryResponse> values) {
            ensureRecordingRuleQueryResponseIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(values, this.recordingRuleQueryResponse_);
        }

        private void clearRecordingRuleQueryResponse() {
            this.recordingRuleQueryResponse_ = emptyProtobufList();
        }

        /**
         * Removes one element; an out-of-range index throws.
         */
        private void removeRecordingRuleQueryResponse(int index) {
            ensureRecordingRuleQueryResponseIsMutable();
            this.recordingRuleQueryResponse_.remove(index);
        }

        /**
         * Parse entry points for the batch; each nested response is decoded with
         * RecordingRuleQueryResponse's parser.
         */
        public static RecordingRuleQueryBulkResponse parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RecordingRuleQueryBulkResponse parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RecordingRuleQueryBulkResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RecordingRuleQueryBulkResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RecordingRuleQueryBulkResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RecordingRuleQueryBulkResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RecordingRuleQueryBulkResponse parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static RecordingRuleQueryBulkResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RecordingRuleQueryBulkResponse parseFrom(com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RecordingRuleQueryBulkResponse parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies the prototype's responses, in order, into a fresh builder.
         */
        public static Builder newBuilder(RecordingRuleQueryBulkResponse prototype) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        static {
            // Freezes the shared default's list once DEFAULT_INSTANCE is assigned above.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static RecordingRuleQueryBulkResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<RecordingRuleQueryBulkResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Dispatch for the response batch, mirroring the request batch.
         */
        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new RecordingRuleQueryBulkResponse();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    this.recordingRuleQueryResponse_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    // With the merge visitor, the other batch's responses are appended after this
                    // one's.
                    this.recordingRuleQueryResponse_ = ((Visitor) arg0).visitList(this.recordingRuleQueryResponse_, ((RecordingRuleQueryBulkResponse) arg1).recordingRuleQueryResponse_);
                    GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    // The registry from arg1 is passed to each nested response parse.
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            // Tag 0 marks the end of the input; unknown fields are skipped.
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                if (!this.recordingRuleQueryResponse_.isModifiable()) {
                                    this.recordingRuleQueryResponse_ = GeneratedMessageLite.mutableCopy(this.recordingRuleQueryResponse_);
                                }
                                // Tag 10 is field 1, length-delimited; each record is parsed as
                                // its own response, bounded by its length prefix, and appended.
                                this.recordingRuleQueryResponse_.add(input.readMessage(RecordingRuleQueryResponse.parser(), extensionRegistry));
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            e.setUnfinishedMessage(this);
                            throw new RuntimeException(e);
                        } catch (IOException ioException) {
                            InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(ioException.getMessage());
                            parseException.setUnfinishedMessage(this);
                            throw new RuntimeException(parseException);
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (RecordingRuleQueryBulkResponse.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        /**
         * Sums tag byte, length varint and nested cached size per element. Example: one nested
         * response of 10 bytes costs 1 + 1 + 10 = 12.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            for (int i = 0; i < this.recordingRuleQueryResponse_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, this.recordingRuleQueryResponse_.get(i));
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Writes each response as tag 10, length and bytes, in list order.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            for (int i = 0; i < this.recordingRuleQueryResponse_.size(); i++) {
                output.writeMessage(1, this.recordingRuleQueryResponse_.get(i));
            }
        }

        /**
         * Builder for the response batch; every mutator calls copyOnWrite first.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<RecordingRuleQueryBulkResponse, Builder> implements RecordingRuleQueryBulkResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public List<RecordingRuleQueryResponse> getRecordingRuleQueryResponseList() {
                return Collections.unmodifiableList(((RecordingRuleQueryBulkResponse) this.instance).getRecordingRuleQueryResponseList());
            }

            public int getRecordingRuleQueryResponseCount() {
                return ((RecordingRuleQueryBulkResponse) this.instance).getRecordingRuleQueryResponseCount();
            }

            public RecordingRuleQueryResponse getRecordingRuleQueryResponse(int index) {
                return ((RecordingRuleQueryBulkResponse) this.instance).getRecordingRuleQueryResponse(index);
            }

            /**
             * Replaces the element at an existing index; null throws.
             */
            public Builder setRecordingRuleQueryResponse(int index, RecordingRuleQueryResponse value) {
                copyOnWrite();
                ((RecordingRuleQueryBulkResponse) this.instance).setRecordingRuleQueryResponse(index, value);
                return this;
            }

            /**
             * Stores a snapshot built from the given builder at an existing index.
             */
            public Builder setRecordingRuleQueryResponse(int index, RecordingRuleQueryResponse.Builder builderForValue) {
                copyOnWrite();
                ((RecordingRuleQueryBulkResponse) this.instance).setRecordingRuleQueryResponse(index, builderForValue);
                return this;
            }

            public Builder addRecordingRuleQueryResponse(RecordingRuleQueryResponse value) {
                copyOnWrite();
                ((RecordingRuleQueryBulkResponse) this.instance).addRecordingRuleQueryResponse(value);
                return this;
            }

            /**
             * Inserts at index; index equal to the count appends.
             */
            public Builder addRecordingRuleQueryResponse(int index, RecordingRuleQueryResponse value) {
                copyOnWrite();
                ((RecordingRuleQueryBulkResponse) this.instance).addRecordingRuleQueryResponse(index, value);
                return this;
            }

            public Builder addRecordingRuleQueryResponse(RecordingRuleQueryResponse.Builder builderForValue) {
                copyOnWrite();
                ((RecordingRuleQueryBulkResponse) this.instance).addRecordingRuleQueryResponse(builderForValue);
                return this;
            }

            public Builder addRecordingRuleQueryResponse(int index, RecordingRuleQueryResponse.Builder builderForValue) {
                copyOnWrite();
                ((RecordingRuleQueryBulkResponse) this.instance).addRecordingRuleQueryResponse(index, builderForValue);
                return this;
            }

            /**
             * Appends all given responses after those already present.
             */
            public Builder addAllRecordingRuleQueryResponse(Iterable<? extends RecordingRuleQueryResponse> values) {
                copyOnWrite();
                ((RecordingRuleQueryBulkResponse) this.instance).addAllRecordingRuleQueryResponse(values);
                return this;
            }

            public Builder clearRecordingRuleQueryResponse() {
                copyOnWrite();
                ((RecordingRuleQueryBulkResponse) this.instance).clearRecordingRuleQueryResponse();
                return this;
            }

            /**
             * Removes the element at index and shifts later ones down.
             */
            public Builder removeRecordingRuleQueryResponse(int index) {
                copyOnWrite();
                ((RecordingRuleQueryBulkResponse) this.instance).removeRecordingRuleQueryResponse(index);
                return this;
            }
        }
    }
}
