package com.amazon.cloudservice;

import com.a.d.ab;
import com.a.d.l;
import com.a.d.o;
import com.a.d.q;
import com.a.d.r;
import com.a.d.z;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class DVRProto {

    /**
     * A message with eight fields: id, filter expressions, post actions, limit type and value, two
     * padding times and a program title. Strings, enums and ints are omitted on write while they
     * hold their default. The padding times are written whenever they are non-null.
     */
    public static final class RecordingRule extends
            o<
                    RecordingRule, RecordingRule.Builder> implements
            RecordingRuleOrBuilder {

        private int bitField0_;

        private String id_ = "";

        @Override
        public String getId() {
            return id_;
        }

        @Override
        public com.a.d.f
        getIdBytes() {
            return com.a.d.f.a(id_);
        }

        private void setId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            id_ = value;
        }

        private void clearId() {
            id_ = getDefaultInstance().getId();
        }

        private void setIdBytes(
                com.a.d.f value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 are rejected before the field changes.
            checkByteStringIsUtf8(value);

            id_ = value.c();
        }

        /**
         * Starts as the shared empty list. ensureFilterSExpressionIsMutable copies it before the
         * first write.
         */
        private q.i<String> filterSExpression_ = o.emptyProtobufList();

        @Override
        public List<String>
        getFilterSExpressionList() {
            return filterSExpression_;
        }

        @Override
        public int getFilterSExpressionCount() {
            return filterSExpression_.size();
        }

        @Override
        public String getFilterSExpression(int index) {
            return filterSExpression_.get(index);
        }

        @Override
        public com.a.d.f
        getFilterSExpressionBytes(int index) {
            return com.a.d.f.a(filterSExpression_.get(index));
        }

        /**
         * A list that is frozen or shared is replaced by a private mutable copy before any change.
         */
        private void ensureFilterSExpressionIsMutable() {
            if (!filterSExpression_.a()) {
                filterSExpression_ = o.mutableCopy(filterSExpression_);
            }
        }

        private void setFilterSExpression(
                int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureFilterSExpressionIsMutable();
            filterSExpression_.set(index, value);
        }

        private void clearFilterSExpression() {
            filterSExpression_ = o.emptyProtobufList();
        }

        private q.f postActions_ = emptyIntList();
        // Maps raw wire numbers to enum constants, unknown numbers to UNRECOGNIZED.
        private static final q.g.a_2<
                Integer, PostActionEnum> postActions_converter_ =
                new q.g.a_2<Integer, PostActionEnum>() {
                    @Override
                    public PostActionEnum convert(Integer integer) {
                        PostActionEnum pae =
                                PostActionEnum.forNumber(integer);
                        return pae == null ? PostActionEnum.UNRECOGNIZED : pae;
                    }
                };

        @Override
        public List<PostActionEnum> getPostActionsList() {
            return new q.g<
                    Integer, PostActionEnum>(postActions_, postActions_converter_);
        }

        @Override
        public int getPostActionsCount() {
            return postActions_.size();
        }

        @Override
        public PostActionEnum getPostActions(int index) {
            return postActions_converter_.convert(postActions_.c(index));
        }

        @Override
        public List<Integer>
        getPostActionsValueList() {
            return postActions_;
        }

        @Override
        public int getPostActionsValue(int index) {
            return postActions_.c(index);
        }

        /**
         * Same copy-on-first-write rule as the filter expressions, for the int list.
         */
        private void ensurePostActionsIsMutable() {
            if (!postActions_.a()) {
                postActions_ =
                        o.mutableCopy(postActions_);
            }
        }

        private void setPostActions(
                int index, PostActionEnum value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensurePostActionsIsMutable();
            postActions_.a(index, value.getNumber());
        }

        private void clearPostActions() {
            postActions_ = emptyIntList();
        }

        private void addPostActionsValue(int value) {
            ensurePostActionsIsMutable();
            postActions_.d(value);
        }

        private void setPostActionsValue(
                int index, int value) {
            ensurePostActionsIsMutable();
            postActions_.a(index, value);
        }

        private int limitType_;

        @Override
        public int getLimitTypeValue() {
            return limitType_;
        }

        @Override
        public LimitTypeEnum getLimitType() {
            LimitTypeEnum result = LimitTypeEnum.forNumber(limitType_);
            return result == null ? LimitTypeEnum.UNRECOGNIZED : result;
        }

        /**
         * Any int is accepted here. getLimitType reports numbers with no matching constant as
         * UNRECOGNIZED.
         */
        private void setLimitTypeValue(int value) {
            limitType_ = value;
        }

        private void setLimitType(LimitTypeEnum value) {
            if (value == null) {
                throw new NullPointerException();
            }

            limitType_ = value.getNumber();
        }

        private void clearLimitType() {
            limitType_ = 0;
        }

        private int limitValue_;

        @Override
        public int getLimitValue() {
            return limitValue_;
        }

        private void setLimitValue(int value) {

            limitValue_ = value;
        }

        private void clearLimitValue() {
            limitValue_ = 0;
        }

        /**
         * Null means unset. hasStartPaddingTime reports that, and the getter returns the default
         * instance instead of null.
         */
        private Integer64 startPaddingTime_;

        @Override
        public boolean hasStartPaddingTime() {
            return startPaddingTime_ != null;
        }

        @Override
        public Integer64 getStartPaddingTime() {
            return startPaddingTime_ == null ? Integer64.getDefaultInstance() : startPaddingTime_;
        }

        private void setStartPaddingTime(Integer64 value) {
            if (value == null) {
                throw new NullPointerException();
            }
            startPaddingTime_ = value;

        }

        private void setStartPaddingTime(
                Integer64.Builder builderForValue) {
            startPaddingTime_ = builderForValue.build();

        }

        /**
         * An unset field, or one holding the shared default instance, simply takes the new value,
         * so the default is never built upon. Otherwise the two are merged field by field into a
         * new instance.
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
            startPaddingTime_ = null;

        }

        /**
         * Null means unset, as with startPaddingTime_.
         */
        private Integer64 endPaddingTime_;

        @Override
        public boolean hasEndPaddingTime() {
            return endPaddingTime_ != null;
        }

        @Override
        public Integer64 getEndPaddingTime() {
            return endPaddingTime_ == null ? Integer64.getDefaultInstance() : endPaddingTime_;
        }

        private void setEndPaddingTime(Integer64 value) {
            if (value == null) {
                throw new NullPointerException();
            }
            endPaddingTime_ = value;

        }

        private void setEndPaddingTime(
                Integer64.Builder builderForValue) {
            endPaddingTime_ = builderForValue.build();

        }

        /**
         * Same merge rule as mergeStartPaddingTime.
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
            endPaddingTime_ = null;

        }

        private String programTitle_ = "";

        @Override
        public String getProgramTitle() {
            return programTitle_;
        }

        @Override
        public com.a.d.f
        getProgramTitleBytes() {
            return com.a.d.f.a(programTitle_);
        }

        private void setProgramTitle(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            programTitle_ = value;
        }

        private void clearProgramTitle() {

            programTitle_ = getDefaultInstance().getProgramTitle();
        }

        private void setProgramTitleBytes(
                com.a.d.f value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check as setIdBytes.
            checkByteStringIsUtf8(value);

            programTitle_ = value.c();
        }

        @Override
        protected final Object dynamicMethod(
                o.j method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new RecordingRule();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes both lists, so a built message cannot be changed through them. Later
                    // writers must go through the ensure...IsMutable copies.
                    filterSExpression_.b();
                    postActions_.b();
                    return null;
                }
                case NEW_BUILDER: {
                    return new RecordingRule.Builder();
                }
                case VISIT: {
                    o.k visitor =
                            (o.k) arg0;
                    RecordingRule other = (RecordingRule) arg1;
                    // The non-empty and non-zero flags tell the visitor which side carries a
                    // value, because these fields have no separate presence bit. An empty string
                    // or a zero counts as unset.
                    id_ = visitor.a(
                            !id_.isEmpty(), id_,
                            !other.id_.isEmpty(), other.id_);
                    filterSExpression_= visitor.a(
                            filterSExpression_, other.filterSExpression_);
                    postActions_= visitor.a(
                            postActions_, other.postActions_);
                    limitType_ = visitor.a(limitType_ != 0, limitType_,
                            other.limitType_ != 0, other.limitType_);
                    limitValue_ = visitor.a(limitValue_ != 0, limitValue_,
                            other.limitValue_ != 0, other.limitValue_);
                    startPaddingTime_ = visitor.a(
                            startPaddingTime_, other.startPaddingTime_);
                    endPaddingTime_ = visitor.a(
                            endPaddingTime_, other.endPaddingTime_);
                    programTitle_ = visitor.a(
                            !programTitle_.isEmpty(), programTitle_,
                            !other.programTitle_.isEmpty(), other.programTitle_);
                    if (visitor == o.i.a) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.a.d.g input =
                            (com.a.d.g) arg0;
                    l extensionRegistry =
                            (l) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.a();
                            switch (tag) {
                                // A zero tag marks the end of input.
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Tags for fields this message does not define come here.
                                    // Parsing stops when this call returns false.
                                    if (!input.b(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Each case value is a wire tag, field number << 3 | wire type.
                                // For example, 10 is field 1 with type 2 (length-delimited) and 24
                                // is field 3 with type 0 (varint). A repeated string or scalar
                                // field keeps the last occurrence.
                                case 10: {
                                    String s = input.c();

                                    id_ = s;
                                    break;
                                }
                                case 18: {
                                    String s = input.c();
                                    if (!filterSExpression_.a()) {
                                        filterSExpression_ = o.mutableCopy(filterSExpression_);
                                    }
                                    filterSExpression_.add(s);
                                    break;
                                }
                                case 24: {
                                    if (!postActions_.a()) {
                                        postActions_ = o.mutableCopy(postActions_);
                                    }
                                    postActions_.d(input.e());
                                    break;
                                }
                                // packed encoding of the post actions
                                case 26: {
                                    if (!postActions_.a()) {
                                        postActions_ = o.mutableCopy(postActions_);
                                    }
                                    int length = input.c(input.e());
                                    while (input.i() > 0) {
                                        postActions_.d(input.e());
                                    }
                                    input.d(length);
                                    break;
                                }
                                case 32: {
                                    int rawValue = input.e();

                                    limitType_ = rawValue;
                                    break;
                                }
                                case 40: {

                                    limitValue_ = input.e();
                                    break;
                                }
                                case 50: {
                                    // A second occurrence of field 6 is merged over the earlier
                                    // value rather than replacing it. Only fields set in the new
                                    // value override the old ones.
                                    Integer64.Builder subBuilder = null;
                                    if (startPaddingTime_ != null) {
                                        subBuilder = startPaddingTime_.toBuilder();
                                    }
                                    startPaddingTime_ = input.a(Integer64.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(startPaddingTime_);
                                        startPaddingTime_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                case 58: {
                                    Integer64.Builder subBuilder = null;
                                    if (endPaddingTime_ != null) {
                                        subBuilder = endPaddingTime_.toBuilder();
                                    }
                                    endPaddingTime_ = input.a(Integer64.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(endPaddingTime_);
                                        endPaddingTime_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                case 66: {
                                    String s = input.c();

                                    programTitle_ = s;
                                    break;
                                }
                            }
                        } catch (r e) {
                            e.a = this;
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            r exception = new r(
                                    e.getMessage());
                            exception.a = this;
                            throw new RuntimeException(exception);
                        }
                    }
                }
                // fall through
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked creation. PARSER is volatile, so a thread that sees it
                    // non-null also sees it fully constructed.
                    if (PARSER == null) {
                        synchronized (RecordingRule.class) {
                            if (PARSER == null) {
                                PARSER = new o.b_2<RecordingRule>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        @Override
        public void writeTo(com.a.d.h output)
                throws IOException {
            // Computes and caches sizes first, so the length prefixes of the nested messages
            // written below come from memoized values.
            getSerializedSize();
            // Only fields holding a non-default value are emitted. Nested messages are emitted
            // whenever they are set, even if empty.
            if (!id_.isEmpty()) {
                output.a(1, getId());
            }
            for (int i = 0; i < filterSExpression_.size(); i++) {
                output.a(2, filterSExpression_.get(i));
            }
            // Written unpacked, one tag per element. This matches the one-byte-per-element tag
            // count in getSerializedSize.
            for (int i = 0; i < postActions_.size(); i++) {
                output.b(3, postActions_.c(i));
            }
            if (limitType_ != LimitTypeEnum.DEFAULT.getNumber()) {
                output.b(4, limitType_);
            }
            if (limitValue_ != 0) {
                output.b(5, limitValue_);
            }
            if (startPaddingTime_ != null) {
                output.a(6, getStartPaddingTime());
            }
            if (endPaddingTime_ != null) {
                output.a(7, getEndPaddingTime());
            }
            if (!programTitle_.isEmpty()) {
                output.a(8, getProgramTitle());
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 means not yet computed. The cached total is reused on every later call.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (!id_.isEmpty()) {
                size += com.a.d.h
                        .b(1, getId());
            }
            int dataSize = 0;
            for (int i = 0; i < filterSExpression_.size(); i++) {
                dataSize += com.a.d.h
                        .b(filterSExpression_.get(i));
            }
            size += dataSize;
            // one tag byte per repeated element
            size += 1 * getFilterSExpressionList().size();
            dataSize = 0;
            for (int i = 0; i < postActions_.size(); i++) {
                dataSize += com.a.d.h
                        .k(postActions_.c(i));
            }
            size += dataSize;
            size += 1 * postActions_.size();
            if (limitType_ != LimitTypeEnum.DEFAULT.getNumber()) {
                size += com.a.d.h
                        .d(4, limitType_);
            }
            if (limitValue_ != 0) {
                size += com.a.d.h
                        .c(5, limitValue_);
            }
            if (startPaddingTime_ != null) {
                size += com.a.d.h
                        .b(6, getStartPaddingTime());
            }
            if (endPaddingTime_ != null) {
                size += com.a.d.h
                        .b(7, getEndPaddingTime());
            }
            if (!programTitle_.isEmpty()) {
                size += com.a.d.h
                        .b(8, getProgramTitle());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static RecordingRule parseFrom(
                com.a.d.f data) {
            return o.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RecordingRule parseFrom(
                com.a.d.f data,
                l extensionRegistry) {
            return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RecordingRule parseFrom(byte[] data) {
            return o.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RecordingRule parseFrom(
                byte[] data,
                l extensionRegistry) {
            return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RecordingRule parseFrom(InputStream input) {
            return o.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RecordingRule parseFrom(
                InputStream input,
                l extensionRegistry) {
            return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RecordingRule parseFrom(
                com.a.d.g input) {
            return o.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RecordingRule parseFrom(
                com.a.d.g input,
                l extensionRegistry) {
            return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Starts from the default instance and merges the prototype in, so the prototype itself is
         * left untouched.
         */
        public static Builder newBuilder(RecordingRule prototype) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        /**
         * Reads one length-prefixed message, so several messages can share one stream.
         */
        public static RecordingRule parseDelimitedFrom(InputStream input)
                throws r {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static RecordingRule parseDelimitedFrom(
                InputStream input,
                l extensionRegistry)
                throws r {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        private static final RecordingRule DEFAULT_INSTANCE = new RecordingRule();

        private static volatile ab<RecordingRule> PARSER;

        public static RecordingRule getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static ab<RecordingRule> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface RecordingRuleOrBuilder extends
            z {

        String getId();

        com.a.d.f
        getIdBytes();

        List<String>
        getFilterSExpressionList();

        int getFilterSExpressionCount();

        String getFilterSExpression(int index);

        com.a.d.f
        getFilterSExpressionBytes(int index);

        List<PostActionEnum> getPostActionsList();

        int getPostActionsCount();

        PostActionEnum getPostActions(int index);

        List<Integer>
        getPostActionsValueList();

        int getPostActionsValue(int index);

        int getLimitTypeValue();

        LimitTypeEnum getLimitType();

        int getLimitValue();

        boolean hasStartPaddingTime();

        Integer64 getStartPaddingTime();

        boolean hasEndPaddingTime();

        Integer64 getEndPaddingTime();

        String getProgramTitle();

        com.a.d.f
        getProgramTitleBytes();
    }
}
