package com.amazon.cloudservice;

import com.a.d.ab;
import com.a.d.l;
import com.a.d.o;
import com.a.d.q;
import com.a.d.r;
import com.a.d.z;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Holds the recording-rule messages: RecordingRuleList, RecordingRule and the Integer64 wrapper
 * used for padding times.
 */
public final class DVRProto {

    /**
     * Read accessors that RecordingRule implements. The padding times are nested Integer64
     * messages rather than plain longs, so hasStartPaddingTime and hasEndPaddingTime can tell an
     * unset time from one set to 0.
     */
    public interface RecordingRuleOrBuilder extends z {
        Integer64 getEndPaddingTime();

        String getFilterSExpression(int paramInt);

        com.a.d.f getFilterSExpressionBytes(int paramInt);

        int getFilterSExpressionCount();

        List<String> getFilterSExpressionList();

        String getId();

        com.a.d.f getIdBytes();

        DVRProto.LimitTypeEnum getLimitType();

        int getLimitTypeValue();

        int getLimitValue();

        DVRProto.PostActionEnum getPostActions(int paramInt);

        int getPostActionsCount();

        List<DVRProto.PostActionEnum> getPostActionsList();

        int getPostActionsValue(int paramInt);

        List<Integer> getPostActionsValueList();

        String getProgramTitle();

        com.a.d.f getProgramTitleBytes();

        Integer64 getStartPaddingTime();

        boolean hasEndPaddingTime();

        boolean hasStartPaddingTime();
    }

    /**
     * 录制规则
     */
    public static final class RecordingRuleList extends o<RecordingRuleList, RecordingRuleList.Builder>
            implements DVRProto.RecordingRuleListOrBuilder {
        /**
         * Field numbers fix the wire tags: version (1, length-delimited) is tag 10 and each rule
         * (2, length-delimited) is tag 18. Changing a number breaks reading of data already
         * written.
         */
        public static final int RECORDINGRULE_FIELD_NUMBER = 2;
        public static final int VERSION_FIELD_NUMBER = 1;
        /**
         * Built once in the static block and made immutable there. Every newBuilder and parseFrom
         * starts from this instance.
         */
        private static final RecordingRuleList DEFAULT_INSTANCE;
        /**
         * Volatile so the double-checked creation in GET_PARSER publishes a fully built parser to
         * other threads.
         */
        private static volatile ab<RecordingRuleList> PARSER;
        private int bitField0_;
        private q.i<RecordingRule> recordingRule_;
        private String version_;

        static {
            DEFAULT_INSTANCE = new RecordingRuleList();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Fields start as an empty string and an empty list, never null, so getVersion and
         * getRecordingRuleList never return null on a new message.
         */
        private RecordingRuleList() {
            version_ = "";
            recordingRule_ = emptyProtobufList();
        }

        private void addAllRecordingRule(
                Iterable<? extends RecordingRule> values) {
            // Every mutator calls this before writing, so writes never land in the shared empty
            // list or in a list shared with another message.
            ensureRecordingRuleIsMutable();
            com.a.d.a_2.addAll(values, recordingRule_);
        }

        private void addRecordingRule(
                int index, RecordingRule.Builder builderForValue) {
            ensureRecordingRuleIsMutable();
            recordingRule_.add(index, builderForValue.build());
        }

        private void addRecordingRule(int index, RecordingRule value) {
            // The null check comes before the copy, so a rejected value leaves the list exactly as
            // it was.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureRecordingRuleIsMutable();
            // Follows the java.util.List contract: an index below 0 or above the current size
            // throws IndexOutOfBoundsException.
            recordingRule_.add(index, value);
        }

        private void addRecordingRule(RecordingRule.Builder builderForValue) {
            ensureRecordingRuleIsMutable();
            recordingRule_.add(builderForValue.build());
        }

        private void addRecordingRule(RecordingRule value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureRecordingRuleIsMutable();
            recordingRule_.add(value);
        }

        private void clearRecordingRule() {
            // Replaces the list instead of clearing it in place, so a list returned earlier by
            // getRecordingRuleList keeps its contents.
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

            // The default instance holds "", so this resets version to the empty string, which
            // writeTo then leaves out.
            version_ = getDefaultInstance().getVersion();
        }

        private void ensureRecordingRuleIsMutable() {
            // The same check is repeated inline in MERGE_FROM_STREAM. Both places must stay in
            // step.
            if (!recordingRule_.a()) {
                recordingRule_ = o.mutableCopy(recordingRule_);
            }
        }

        public static RecordingRuleList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static RecordingRuleList.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static RecordingRuleList.Builder newBuilder(RecordingRuleList prototype) {
            // The prototype is merged into a fresh builder made from the default instance, so the
            // prototype itself is not changed.
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        public static RecordingRuleList parseDelimitedFrom(InputStream input)
                throws r {
            // Unlike parseFrom, this reads a varint length prefix first and then exactly that many
            // bytes of message data.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static RecordingRuleList parseDelimitedFrom(InputStream input, l extensionRegistry)
                throws r {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RecordingRuleList parseFrom(com.a.d.f data) {
            return o.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RecordingRuleList parseFrom(com.a.d.f data, l extensionRegistry) {
            return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RecordingRuleList parseFrom(com.a.d.g input) {
            return o.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RecordingRuleList parseFrom(com.a.d.g input, l extensionRegistry) {
            return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RecordingRuleList parseFrom(InputStream input) {
            return o.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RecordingRuleList parseFrom(InputStream input, l extensionRegistry) {
            return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RecordingRuleList parseFrom(byte[] data) {
            return o.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RecordingRuleList parseFrom(byte[] data, l extensionRegistry) {
            return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ab<RecordingRuleList> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * An index outside 0..size-1 throws IndexOutOfBoundsException, per the List contract.
         */
        private void removeRecordingRule(int index) {
            ensureRecordingRuleIsMutable();
            recordingRule_.remove(index);
        }

        private void setRecordingRule(
                int index, RecordingRule.Builder builderForValue) {
            ensureRecordingRuleIsMutable();
            recordingRule_.set(index, builderForValue.build());
        }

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
                com.a.d.f value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 are rejected before the assignment, so version_ is
            // unchanged on failure.
            checkByteStringIsUtf8(value);

            // version_ holds a String, so the bytes are kept in decoded form. getVersionBytes
            // encodes them again on each call.
            version_ = value.c();
        }

        /**
         * Single entry point for the framework operations, selected by method. Any kind not
         * handled below ends in UnsupportedOperationException.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                o.j method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new RecordingRuleList();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Only the list needs work here, because version_ is a Java String and already
                    // immutable.
                    recordingRule_.b();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    o.k visitor = (o.k) arg0;
                    RecordingRuleList other = (RecordingRuleList) arg1;
                    // Presence of the string is judged by non-emptiness, so an empty version on
                    // either side counts as unset.
                    version_ = visitor.a(!version_.isEmpty(), version_, !other.version_.isEmpty(), other.version_);
                    recordingRule_ = visitor.a(recordingRule_, other.recordingRule_);
                    if (visitor == o.i.a) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.a.d.g input = (com.a.d.g) arg0;
                    l extensionRegistry = (l) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // A tag of 0 ends the loop. Protobuf field numbers start at 1, so no
                            // real field produces tag 0.
                            int tag = input.a();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Any tag other than 10 or 18, including fields this class
                                    // does not know, goes to input.b. A false result ends the
                                    // loop.
                                    if (!input.b(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // 10 = (1 << 3) | 2: field 1, length-delimited, holding a UTF-8
                                // string.
                                case 10: {
                                    String s = input.c();

                                    version_ = s;
                                    break;
                                }
                                // 18 = (2 << 3) | 2: field 2, an embedded message. Each occurrence
                                // appends one rule, so rules keep their wire order and repeats add
                                // up.
                                case 18: {
                                    if (!recordingRule_.a()) {
                                        recordingRule_ = o.mutableCopy(recordingRule_);
                                    }
                                    recordingRule_.add(
                                            input.a(RecordingRule.parser(), extensionRegistry));
                                    break;
                                }
                            }
                        }
                    } catch (r e) {
                        // The partly filled message is attached to the error. Callers receive it
                        // wrapped in a RuntimeException, not as a checked exception.
                        e.a = this;
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // A plain IOException is first turned into r with the same message, so
                        // both failure paths look alike to callers.
                        r exception = new r(e.getMessage());
                        exception.a = this;
                        throw new RuntimeException(exception);
                    }
                }
                // MERGE_FROM_STREAM has no return of its own. After its loop ends, control falls
                // through to here and the default instance is returned, which is why "fallthrough"
                // is suppressed.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking: the lock is taken only while PARSER is still null,
                    // so at most one parser is ever created.
                    if (PARSER == null) {
                        synchronized (DVRProto.RecordingRuleList.class) {
                            if (PARSER == null) {
                                PARSER = new o.b_2<>(DEFAULT_INSTANCE);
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
            return recordingRule_.get(index);
        }

        @Override
        public final int getRecordingRuleCount() {
            return recordingRule_.size();
        }

        @Override
        public final List<RecordingRule> getRecordingRuleList() {
            // Returns the field itself, not a copy. The Builder wraps it in an unmodifiable view
            // before handing it out.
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

        @Override
        public final int getSerializedSize() {
            // -1 means not yet computed. Once a size is stored, later calls return it without
            // counting again.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // An empty version adds no bytes, matching writeTo, which skips it too. The two
            // methods must agree or the written length will not match this size.
            if (!version_.isEmpty()) {
                size += com.a.d.h.b(1, getVersion());
            }
            for (int i = 0; i < recordingRule_.size(); i++) {
                size += com.a.d.h
                        .b(2, recordingRule_.get(i));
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
        public final com.a.d.f
        getVersionBytes() {
            return com.a.d.f.a(version_);
        }

        @Override
        public final void writeTo(com.a.d.h output)
                throws IOException {
            // Fields are written in field-number order: version first, then the rules in list
            // order.
            if (!version_.isEmpty()) {
                output.a(1, getVersion());
            }
            for (int i = 0; i < recordingRule_.size(); i++) {
                output.a(2, recordingRule_.get(i));
            }
        }

        /**
         * Every mutator calls copyOnWrite before delegating to the message's private setters, so a
         * message already built from this builder is not changed afterwards.
         */
        public static final class Builder extends o.a_2<DVRProto.RecordingRuleList, RecordingRuleList.Builder>
                implements DVRProto.RecordingRuleListOrBuilder {
            private Builder() {
                super(DVRProto.RecordingRuleList.DEFAULT_INSTANCE);
            }

            public final RecordingRuleList.Builder addAllRecordingRule(
                    Iterable<? extends RecordingRule> values) {
                copyOnWrite();
                ((RecordingRuleList) instance).addAllRecordingRule(values);
                return this;
            }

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
                // Read-only view. Changes must go through the builder methods so copyOnWrite runs
                // first.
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
            public final com.a.d.f
            getVersionBytes() {
                return ((RecordingRuleList) instance).getVersionBytes();
            }

            public final RecordingRuleList.Builder removeRecordingRule(int index) {
                copyOnWrite();
                ((RecordingRuleList) instance).removeRecordingRule(index);
                return this;
            }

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
                    com.a.d.f value) {
                copyOnWrite();
                ((RecordingRuleList) instance).setVersionBytes(value);
                return this;
            }
        }
    }

    public interface RecordingRuleListOrBuilder extends z {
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
        com.a.d.f getVersionBytes();
    }

    /**
     * <pre>
     * long
     * </pre>
     */
    public static final class Integer64 extends o<Integer64, Integer64.Builder> implements DVRProto.Integer64OrBuilder {
        /**
         * Wraps a single int64 in field 1. As a message it can be absent from its parent, which a
         * bare long cannot be.
         */
        public static final int VALUE_FIELD_NUMBER = 1;
        private static final Integer64 DEFAULT_INSTANCE;
        private static volatile ab<Integer64> PARSER;
        private long value_;

        static {
            DEFAULT_INSTANCE = new Integer64();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private Integer64() {
        }

        private void clearValue() {

            // 0 is the default and is never written, so a cleared value reads back as 0 after a
            // round trip.
            value_ = 0L;
        }

        public static Integer64 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Integer64 prototype) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        public static Integer64 parseDelimitedFrom(InputStream input)
                throws r {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Integer64 parseDelimitedFrom(InputStream input, l extensionRegistry)
                throws r {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Integer64 parseFrom(com.a.d.f data) {
            return o.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Integer64 parseFrom(com.a.d.f data, l extensionRegistry) {
            return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Integer64 parseFrom(com.a.d.g input) {
            return o.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Integer64 parseFrom(com.a.d.g input, l extensionRegistry) {
            return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Integer64 parseFrom(InputStream input) {
            return o.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Integer64 parseFrom(InputStream input, l extensionRegistry) {
            return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Integer64 parseFrom(byte[] data) {
            return o.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Integer64 parseFrom(byte[] data, l extensionRegistry) {
            return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ab<Integer64> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setValue(long value) {

            value_ = value;
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(o.j method, Object arg0, Object arg1) {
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
                    o.k visitor = (o.k) arg0;
                    Integer64 other = (Integer64) arg1;
                    // 0 counts as unset, so merging in a zero value never overwrites a non-zero
                    // one.
                    value_ = visitor.a(value_ != 0, value_, other.value_ != 0, other.value_);
                    if (visitor == o.i.a) {
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.a.d.g input = (com.a.d.g) arg0;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.a();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!input.b(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // 8 = (1 << 3) | 0: field 1 as a varint.
                                case 8: {
                                    value_ = input.f();
                                    break;
                                }
                            }
                        }
                    } catch (r e) {
                        e.a = this;
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        r exception = new r(e.getMessage());
                        exception.a = this;
                        throw new RuntimeException(exception);
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (DVRProto.Integer64.class) {
                            if (PARSER == null) {
                                PARSER = new o.b_2<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // By the wire format, 1 takes 2 bytes (tag and one varint byte), 300 takes 3, and any
            // negative value takes 11 because int64 negatives always use a 10-byte varint.
            if (value_ != 0L) {
                size += com.a.d.h
                        .c(1, value_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public final long getValue() {
            return value_;
        }

        @Override
        public final void writeTo(com.a.d.h output)
                throws IOException {
            if (value_ != 0L) {
                output.a(1, value_);
            }
        }

        public static final class Builder extends o.a_2<DVRProto.Integer64, Builder> implements DVRProto.Integer64OrBuilder {
            private Builder() {
                super(DVRProto.Integer64.DEFAULT_INSTANCE);
            }

            /**
             * <code>int64 value = 1;</code>
             */
            public final Builder clearValue() {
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
                copyOnWrite();
                ((Integer64) instance).setValue(value);
                return this;
            }
        }
    }

    public interface Integer64OrBuilder
            extends z {
        /**
         * <code>int64 value = 1;</code>
         */
        long getValue();
    }

    /**
     * 录制规则
     */
    public static final class RecordingRule extends o<RecordingRule, RecordingRule.Builder>
            implements DVRProto.RecordingRuleOrBuilder {
        /**
         * The wire tags come from these numbers, not from declaration order. For example,
         * programTitle (8, length-delimited) is tag 66.
         */
        public static final int ENDPADDINGTIME_FIELD_NUMBER = 7;
        public static final int FILTERSEXPRESSION_FIELD_NUMBER = 2;
        public static final int ID_FIELD_NUMBER = 1;
        public static final int LIMITTYPE_FIELD_NUMBER = 4;
        public static final int LIMITVALUE_FIELD_NUMBER = 5;
        public static final int POSTACTIONS_FIELD_NUMBER = 3;
        public static final int PROGRAMTITLE_FIELD_NUMBER = 8;
        public static final int STARTPADDINGTIME_FIELD_NUMBER = 6;
        private static final RecordingRule DEFAULT_INSTANCE;
        private static final q.g.a_2<Integer, DVRProto.PostActionEnum> postActions_converter_;
        private static volatile ab<RecordingRule> PARSER;

        static {
            // Maps raw wire numbers to enum values, unknown numbers to UNRECOGNIZED
            postActions_converter_ = new q.g.a_2<Integer, DVRProto.PostActionEnum>() {
                @Override
                public final DVRProto.PostActionEnum convert(Integer i) {
                    DVRProto.PostActionEnum pae = DVRProto.PostActionEnum.forNumber(i);
                    // Never returns null. The raw number stays in postActions_ and can still be
                    // read through getPostActionsValue.
                    return pae == null ? DVRProto.PostActionEnum.UNRECOGNIZED : pae;
                }
            };

            DEFAULT_INSTANCE = new RecordingRule();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private int bitField0_;
        private Integer64 endPaddingTime_;
        private int limitType_;
        private int limitValue_;
        private Integer64 startPaddingTime_;
        /**
         * The string and list fields start empty. The two padding fields start null, because a
         * nested message has no empty default here.
         */
        private String id_ = "";
        private q.i<String> filterSExpression_ = emptyProtobufList();
        /**
         * Actions are stored as their enum numbers, not as enum values, so numbers without a
         * PostActionEnum constant are kept.
         */
        private q.f postActions_ = emptyIntList();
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
            ensureFilterSExpressionIsMutable();
            com.a.d.a_2.addAll(values, filterSExpression_);
        }

        private void addAllPostActions(
                Iterable<? extends DVRProto.PostActionEnum> values) {
            ensurePostActionsIsMutable();
            for (DVRProto.PostActionEnum value : values) {
                // A null element throws NullPointerException here, after the earlier elements have
                // already been appended.
                postActions_.d(value.getNumber());
            }
        }

        private void addAllPostActionsValue(
                Iterable<Integer> values) {
            ensurePostActionsIsMutable();
            for (int value : values) {
                // Numbers are stored as given, with no range check. A null element fails on
                // unboxing, after the earlier ones are already added.
                postActions_.d(value);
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
                com.a.d.f value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validation runs before the copy, so invalid bytes leave the list unchanged and
            // uncopied.
            checkByteStringIsUtf8(value);
            ensureFilterSExpressionIsMutable();
            filterSExpression_.add(value.c());
        }

        private void addPostActions(DVRProto.PostActionEnum value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensurePostActionsIsMutable();
            postActions_.d(value.getNumber());
        }
    }
}
