package com.amazon.cloudservice;

import com.a.d.o;
import com.a.d.z;
import java.util.Collections;
import java.util.List;

/**
 * This final class only groups the nested DVR message types.
 */
public final class DVRProto {

    /**
     * One recording rule: an id, a program title, start and end padding, a limit type with its
     * value, post actions and filter expressions. Writes go through Builder.
     */
    public static final class RecordingRule extends o<RecordingRule, RecordingRule.Builder>
            implements RecordingRuleOrBuilder {
        /**
         * Every Builder starts out wrapping this one shared object, so no mutator may write to it
         * before copyOnWrite has run.
         */
        private static final RecordingRule DEFAULT_INSTANCE = new RecordingRule();

        // Each mutator copies the wrapped message on write before delegating to it.
        public static final class Builder extends o.a_2<RecordingRule, Builder>
                implements RecordingRuleOrBuilder {
            /**
             * The constructor is private, so Builders can only be created from code inside
             * DVRProto.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public final Builder setId(String value) {
                copyOnWrite();
                ((RecordingRule) this.instance).setId(value);
                return this;
            }

            public final Builder setIdBytes(com.a.d.f bytes) {
                copyOnWrite();
                ((RecordingRule) this.instance).setIdBytes(bytes);
                return this;
            }

            public final Builder setProgramTitle(String value) {
                copyOnWrite();
                ((RecordingRule) this.instance).setProgramTitle(value);
                return this;
            }

            public final Builder setProgramTitleBytes(com.a.d.f bytes) {
                copyOnWrite();
                ((RecordingRule) this.instance).setProgramTitleBytes(bytes);
                return this;
            }

            /**
             * Getters read the wrapped message directly and never call copyOnWrite. Only the
             * mutators do.
             */
            @Override
            public final Integer64 getStartPaddingTime() {
                return this.instance.getStartPaddingTime();
            }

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

            public final Builder mergeStartPaddingTime(Integer64 value) {
                copyOnWrite();
                ((RecordingRule) this.instance).mergeStartPaddingTime(value);
                return this;
            }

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

            /**
             * The limit type can be read as an enum constant or as its int value. Both getters
             * read the same wrapped message.
             */
            @Override
            public final LimitTypeEnum getLimitType() {
                return this.instance.getLimitType();
            }

            @Override
            public final int getLimitTypeValue() {
                return this.instance.getLimitTypeValue();
            }

            public final Builder setLimitType(LimitTypeEnum value) {
                copyOnWrite();
                ((RecordingRule) this.instance).setLimitType(value);
                return this;
            }

            /**
             * This takes the raw int where setLimitType takes an enum constant. Both write the
             * limit type, so keep the two paths in step when the field changes.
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
            public final com.a.d.f getIdBytes() {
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
            public final com.a.d.f getProgramTitleBytes() {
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

            /**
             * Unlike getPostActionsValueList and getFilterSExpressionList, this getter adds no
             * unmodifiable wrapper of its own.
             */
            @Override
            public final List<PostActionEnum> getPostActionsList() {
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
             * The index must address an existing element, below getPostActionsCount(). Use
             * addPostActions to append.
             */
            public final Builder setPostActions(int index, PostActionEnum value) {
                copyOnWrite();
                ((RecordingRule) this.instance).setPostActions(index, value);
                return this;
            }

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

            /**
             * The list is read-only, so adding or removing through it throws
             * UnsupportedOperationException. Changes must go through the add, set and clear
             * methods so that copyOnWrite runs first.
             */
            @Override
            public final List<Integer> getPostActionsValueList() {
                return Collections.unmodifiableList(((RecordingRule) this.instance).getPostActionsValueList());
            }

            @Override
            public final int getPostActionsValue(int index) {
                return this.instance.getPostActionsValue(index);
            }

            /**
             * This writes the same post actions by raw int instead of by enum constant. The
             * interface has a single getPostActionsCount for both views, so an index here
             * addresses the same element as in setPostActions.
             */
            public final Builder setPostActionsValue(int index, int value) {
                copyOnWrite();
                ((RecordingRule) this.instance).setPostActionsValue(index, value);
                return this;
            }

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

            /**
             * This gets the same read-only wrapping as getPostActionsValueList, for the same
             * reason.
             */
            @Override
            public final List<String> getFilterSExpressionList() {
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
            public final com.a.d.f getFilterSExpressionBytes(int index) {
                return this.instance.getFilterSExpressionBytes(index);
            }

            /**
             * The index must address an existing expression, below getFilterSExpressionCount().
             * Use addFilterSExpression to append.
             */
            public final Builder setFilterSExpression(int index, String value) {
                copyOnWrite();
                ((RecordingRule) this.instance).setFilterSExpression(index, value);
                return this;
            }

            public final Builder addFilterSExpression(String value) {
                copyOnWrite();
                ((RecordingRule) this.instance).addFilterSExpression(value);
                return this;
            }

            public final Builder addFilterSExpressionBytes(com.a.d.f value) {
                copyOnWrite();
                ((RecordingRule) this.instance).addFilterSExpressionBytes(value);
                return this;
            }

            public final Builder addAllFilterSExpression(Iterable<String> values) {
                copyOnWrite();
                ((RecordingRule) this.instance).addAllFilterSExpression(values);
                return this;
            }

            public final Builder clearFilterSExpression() {
                copyOnWrite();
                ((RecordingRule) this.instance).clearFilterSExpression();
                return this;
            }
        }
    }

    /**
     * This is the read side shared by RecordingRule and its Builder, so code taking this type
     * works both on built messages and on builders still being filled in.
     */
    public interface RecordingRuleOrBuilder extends z {
        Integer64 getEndPaddingTime();

        String getFilterSExpression(int index);

        com.a.d.f getFilterSExpressionBytes(int index);

        int getFilterSExpressionCount();

        List<String> getFilterSExpressionList();

        String getId();

        com.a.d.f getIdBytes();

        LimitTypeEnum getLimitType();

        int getLimitTypeValue();

        int getLimitValue();

        PostActionEnum getPostActions(int index);

        int getPostActionsCount();

        List<PostActionEnum> getPostActionsList();

        int getPostActionsValue(int index);

        List<Integer> getPostActionsValueList();

        String getProgramTitle();

        com.a.d.f getProgramTitleBytes();

        Integer64 getStartPaddingTime();

        /**
         * Only the two padding times, which are Integer64 messages, have presence checks. The int,
         * enum, string and list fields offer none in this interface.
         */
        boolean hasEndPaddingTime();

        boolean hasStartPaddingTime();
    }
}
