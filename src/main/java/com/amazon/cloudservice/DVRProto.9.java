package com.amazon.cloudservice;

import com.a.d.ab;
import com.a.d.l;
import com.a.d.o;
import com.a.d.q;
import com.a.d.r;
import com.a.d.z;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Holds the DVR protobuf message classes; the field numbers declared here are what travels on the
 * wire.
 */
public final class DVRProto {

    /**
     * Read-only view shared by RecordedProgram and its builder.
     */
    public interface RecordedProgramOrBuilder extends z {
        long getEndTime();

        EPGMetadataProto.EPGMetadata getEpgMetadata();

        String getExternalFileSystemUUID();

        com.a.d.f getExternalFileSystemUUIDBytes();

        long getFileSizeInBytes();

        String getId();

        com.a.d.f getIdBytes();

        boolean getIsMarkedForDelete();

        boolean getIsWatched();

        boolean getIsWeakSignalHappenedDuringRecording();

        RecordingMetadata getMetadata();

        RecordingStatus getRecordingstatus();

        int getRecordingstatusValue();

        long getStartTime();

        TranscodeStatus getTranscodeStatus();

        int getTranscodeStatusValue();

        String getVersion();

        com.a.d.f getVersionBytes();

        boolean hasEpgMetadata();

        boolean hasMetadata();
    }

    /**
     * Protobuf message for one recorded program. Scalar fields follow proto3 rules: a zero, false
     * or empty value counts as unset. The two metadata messages use null for absence instead.
     */
    public static final class RecordedProgram extends o<RecordedProgram, RecordedProgram.Builder> implements RecordedProgramOrBuilder {
        /**
         * Wire field numbers. Stored or sent bytes name fields only by these numbers, so changing
         * one makes older data decode into the wrong field.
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
        private static volatile ab<RecordedProgram> PARSER;
        public static final int RECORDINGSTATUS_FIELD_NUMBER = 7;
        public static final int STARTTIME_FIELD_NUMBER = 4;
        public static final int TRANSCODESTATUS_FIELD_NUMBER = 8;
        public static final int VERSION_FIELD_NUMBER = 1;
        private static final RecordedProgram DEFAULT_INSTANCE = new RecordedProgram();
        private long endTime_;
        private EPGMetadataProto.EPGMetadata epgMetadata_;
        private long fileSizeInBytes_;
        private boolean isMarkedForDelete_;
        private boolean isWatched_;
        private boolean isWeakSignalHappenedDuringRecording_;
        private RecordingMetadata metadata_;
        private int recordingstatus_;
        private long startTime_;
        private int transcodeStatus_;
        /**
         * Strings start as "" rather than null, so their getters never return null.
         */
        private String version_ = "";
        private String id_ = "";
        private String externalFileSystemUUID_ = "";

        static {
            // The shared default instance is frozen once, because builders and getters hand it out
            // in place of absent values.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private RecordedProgram() {
        }

        private void clearEndTime() {
            this.endTime_ = 0L;
        }

        private void clearEpgMetadata() {
            this.epgMetadata_ = null;
        }

        /**
         * String fields reset to the default instance's value, not to null.
         */
        private void clearExternalFileSystemUUID() {
            this.externalFileSystemUUID_ = getDefaultInstance().getExternalFileSystemUUID();
        }

        private void clearFileSizeInBytes() {
            this.fileSizeInBytes_ = 0L;
        }

        private void clearId() {
            this.id_ = getDefaultInstance().getId();
        }

        private void clearIsMarkedForDelete() {
            this.isMarkedForDelete_ = false;
        }

        private void clearIsWatched() {
            this.isWatched_ = false;
        }

        private void clearIsWeakSignalHappenedDuringRecording() {
            this.isWeakSignalHappenedDuringRecording_ = false;
        }

        private void clearMetadata() {
            this.metadata_ = null;
        }

        private void clearRecordingstatus() {
            this.recordingstatus_ = 0;
        }

        private void clearStartTime() {
            this.startTime_ = 0L;
        }

        private void clearTranscodeStatus() {
            this.transcodeStatus_ = 0;
        }

        private void clearVersion() {
            this.version_ = getDefaultInstance().getVersion();
        }

        public static RecordedProgram getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * An absent or default-valued current value is replaced outright. Otherwise the incoming
         * message is merged over it field by field, so fields unset in the argument keep their
         * current values.
         */
        private void mergeEpgMetadata(EPGMetadataProto.EPGMetadata epgMetadata_) {
            if (this.epgMetadata_ != null && this.epgMetadata_ != EPGMetadataProto.EPGMetadata.getDefaultInstance()) {
                this.epgMetadata_ = EPGMetadataProto.EPGMetadata.newBuilder(this.epgMetadata_).mergeFrom(epgMetadata_)
                        .buildPartial();
            } else {
                this.epgMetadata_ = epgMetadata_;
            }
        }
    }

    public interface RecordingInstructionOrBuilder extends z {
        EPGMetadataProto.EPGMetadata getEpgMetadata();

        String getId();

        com.a.d.f getIdBytes();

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

        com.a.d.f getVersionBytes();

        boolean hasEpgMetadata();

        boolean hasRecordingMetadata();
    }

    /**
     * Protobuf message for one recording instruction. It keeps post actions as raw enum numbers,
     * so values unknown to this build survive a parse and re-serialise cycle.
     */
    public static final class RecordingInstruction extends o<RecordingInstruction, RecordingInstruction.Builder> implements RecordingInstructionOrBuilder {
        private static volatile ab<RecordingInstruction> PARSER;
        /**
         * Maps a stored number to its enum. Numbers this build does not know become UNRECOGNIZED
         * rather than null; the raw number stays in the list.
         */
        private static final q.g.a_2<Integer, PostActionEnum> postActions_converter_ = new q.g.a_2<Integer, PostActionEnum>() {
            @Override
            public final PostActionEnum convert(Integer num) {
                PostActionEnum forNumber = PostActionEnum.forNumber(num.intValue());
                return forNumber == null ? PostActionEnum.UNRECOGNIZED : forNumber;
            }
        };
        private static final RecordingInstruction DEFAULT_INSTANCE = new RecordingInstruction();
        private int bitField0_;
        private EPGMetadataProto.EPGMetadata epgMetadata_;
        private boolean isSynced_;
        private int reasonToDelete_;
        private RecordingMetadata recordingMetadata_;
        private String version_ = "";
        private String id_ = "";
        /**
         * Starts as the shared empty list. The parse and add paths must copy it before appending.
         */
        private q.f postActions_ = emptyIntList();

        /**
         * Null is rejected. The clear method is the way to make the field absent again.
         */
        private void setRecordingMetadata(RecordingMetadata recordingMetadata_) {
            if (recordingMetadata_ == null) {
                throw new NullPointerException();
            }
            this.recordingMetadata_ = recordingMetadata_;
        }

        private void setVersion(String version_) {
            if (version_ == null) {
                throw new NullPointerException();
            }
            this.version_ = version_;
        }

        /**
         * The bytes must be valid UTF-8. The check runs before the assignment, so the field is
         * only written after it passes.
         */
        private void setVersionBytes(com.a.d.f bytes) {
            if (bytes == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(bytes);
            this.version_ = bytes.c();
        }

        /**
         * Single entry point through which the base class asks for each lifecycle step.
         */
        @Override
        protected final Object dynamicMethod(o.j method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new RecordingInstruction();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // Freezes the post-action list so a built message cannot be changed through
                // getPostActionsValueList.
                case MAKE_IMMUTABLE:
                    this.postActions_.b();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                // Merges other into this. Each scalar goes with a flag telling whether it differs
                // from its default, so the visitor can tell unset proto3 values from set ones.
                case VISIT:
                    o.k visitor = (o.k) arg0;
                    RecordingInstruction other = (RecordingInstruction) arg1;
                    this.version_ = visitor.a(!this.version_.isEmpty(), this.version_, !other.version_.isEmpty(),
                            other.version_);
                    this.id_ = visitor.a(!this.id_.isEmpty(), this.id_, !other.id_.isEmpty(), other.id_);
                    this.isSynced_ = visitor.a(this.isSynced_, this.isSynced_, other.isSynced_, other.isSynced_);
                    this.postActions_ = visitor.a(this.postActions_, other.postActions_);
                    this.recordingMetadata_ = visitor.a(this.recordingMetadata_, other.recordingMetadata_);
                    this.epgMetadata_ = visitor.a(this.epgMetadata_, other.epgMetadata_);
                    this.reasonToDelete_ = visitor.a(this.reasonToDelete_ != 0, this.reasonToDelete_, other.reasonToDelete_ != 0,
                            other.reasonToDelete_);
                    // The presence bits are combined only for the o.i.a visitor.
                    if (visitor == com.a.d.o.i.a) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                // Reads tags until tag 0 or an unskippable tag. A repeated scalar field simply
                // overwrites the earlier value, so the last occurrence wins.
                case MERGE_FROM_STREAM:
                    com.a.d.g input = (com.a.d.g) arg0;
                    l extensionRegistry = (l) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.a();
                            switch (tag) {
                                // Tag 0 is not a valid field key in protobuf and marks the end of
                                // input.
                                case 0:
                                    done = true;
                                    break;
                                // A tag is (field number << 3) | wire type, e.g. 10 = (1 << 3) |
                                // 2: field 1, length-delimited.
                                case 10:
                                    this.version_ = input.c();
                                    break;
                                case 18:
                                    this.id_ = input.c();
                                    break;
                                case 24:
                                    this.isSynced_ = input.b();
                                    break;
                                // Field 4 as a single varint (32 = (4 << 3) | 0). The list is
                                // swapped for a mutable copy before any append.
                                case 32:
                                    if (!this.postActions_.a()) {
                                        this.postActions_ = o.mutableCopy(this.postActions_);
                                    }
                                    this.postActions_.d(input.e());
                                    break;
                                // Field 4 with wire type 2 (34 = (4 << 3) | 2). Protobuf requires
                                // readers to accept both forms for repeated numeric fields, even
                                // though writeTo emits only tag 32. Both cases append, so mixed
                                // encodings concatenate in wire order.
                                case 34:
                                    // packed encoding of the post actions
                                    if (!this.postActions_.a()) {
                                        this.postActions_ = o.mutableCopy(this.postActions_);
                                    }
                                    int oldLimit = input.c(input.e());
                                    while (input.i() > 0) {
                                        this.postActions_.d(input.e());
                                    }
                                    input.d(oldLimit);
                                    break;
                                // A second occurrence of field 5 is merged into the value already
                                // read, as protobuf requires for singular message fields, rather
                                // than replacing it.
                                case 42:
                                    RecordingMetadata.Builder toBuilder = this.recordingMetadata_ != null ? this.recordingMetadata_.toBuilder() : null;
                                    this.recordingMetadata_ = input.a(RecordingMetadata.parser(), extensionRegistry);
                                    if (toBuilder != null) {
                                        toBuilder.mergeFrom(this.recordingMetadata_);
                                        this.recordingMetadata_ = toBuilder.buildPartial();
                                        break;
                                    } else {
                                        break;
                                    }
                                case 50:
                                    EPGMetadataProto.EPGMetadata.Builder toBuilder2 = this.epgMetadata_ != null ? this.epgMetadata_.toBuilder() : null;
                                    this.epgMetadata_ = input.a(EPGMetadataProto.EPGMetadata.parser(), extensionRegistry);
                                    if (toBuilder2 != null) {
                                        toBuilder2.mergeFrom(this.epgMetadata_);
                                        this.epgMetadata_ = toBuilder2.buildPartial();
                                        break;
                                    } else {
                                        break;
                                    }
                                // Stored raw, so an unknown deletion reason is kept and written
                                // back unchanged.
                                case 56:
                                    this.reasonToDelete_ = input.e();
                                    break;
                                // Unknown fields are handed to input.b. A false result ends
                                // parsing, the same as tag 0.
                                default:
                                    if (input.b(tag)) {
                                        break;
                                    } else {
                                        done = true;
                                        break;
                                    }
                            }
                        } catch (r e) {
                            // The partly filled message is recorded on the exception, which is
                            // then rethrown unchecked. IO errors are first turned into r below, so
                            // callers see a single failure type.
                            e.a = this;
                            throw new RuntimeException(e);
                        } catch (IOException ioException) {
                            r parseException = new r(ioException.getMessage());
                            parseException.a = this;
                            throw new RuntimeException(parseException);
                        }
                    }
                // After the loop, MERGE_FROM_STREAM falls through to here and returns
                // DEFAULT_INSTANCE.
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                // The second null check inside the lock, together with the volatile field, keeps
                // concurrent first callers from each building and publishing their own parser.
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (RecordingInstruction.class) {
                            if (PARSER == null) {
                                PARSER = new o.b_2<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Never returns null; use hasEpgMetadata to tell absent from default.
         */
        public final EPGMetadataProto.EPGMetadata getEpgMetadata() {
            return this.epgMetadata_ == null ? EPGMetadataProto.EPGMetadata.getDefaultInstance() : this.epgMetadata_;
        }

        public final String getId() {
            return this.id_;
        }

        public final com.a.d.f getIdBytes() {
            return com.a.d.f.a(this.id_);
        }

        public final boolean getIsSynced() {
            return this.isSynced_;
        }

        @Override
        public final PostActionEnum getPostActions(int index) {
            return postActions_converter_.convert(this.postActions_.c(index));
        }

        @Override
        public final int getPostActionsCount() {
            return this.postActions_.size();
        }

        @Override
        public final List<PostActionEnum> getPostActionsList() {
            return new q.g<>(this.postActions_, postActions_converter_);
        }

        @Override
        public final int getPostActionsValue(int index) {
            return this.postActions_.c(index);
        }

        @Override
        public final List<Integer> getPostActionsValueList() {
            return this.postActions_;
        }

        @Override
        public final RecordingInstructionDeletionReason getReasonToDelete() {
            // Numbers with no matching constant give UNRECOGNIZED. getReasonToDeleteValue still
            // returns the raw number.
            RecordingInstructionDeletionReason forNumber = RecordingInstructionDeletionReason.forNumber(this.reasonToDelete_);
            return forNumber == null ? RecordingInstructionDeletionReason.UNRECOGNIZED : forNumber;
        }

        @Override
        public final int getReasonToDeleteValue() {
            return this.reasonToDelete_;
        }

        @Override
        public final RecordingMetadata getRecordingMetadata() {
            return this.recordingMetadata_ == null ? RecordingMetadata.getDefaultInstance() : this.recordingMetadata_;
        }

        /**
         * Fields at their proto3 default are left out of both the size and the output, and the two
         * methods must skip exactly the same fields.
         */
        @Override
        public final int getSerializedSize() {
            // -1 means not yet computed. The computed size is cached in memoizedSerializedSize.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!this.version_.isEmpty()) {
                size += com.a.d.h.b(1, getVersion());
            }
            if (!this.id_.isEmpty()) {
                size += com.a.d.h.b(2, getId());
            }
            if (this.isSynced_) {
                size += com.a.d.h.f(3);
            }
            // Post actions are sized as unpacked varints, to match writeTo. Example: values 1 and
            // 3 take 1 + 1 data bytes, plus 2 one-byte tags of 32, giving 4 bytes.
            int dataSize = 0;
            for (int i = 0; i < this.postActions_.size(); i++) {
                dataSize += com.a.d.h.k(this.postActions_.c(i));
            }
            // every post action carries its own one-byte tag
            size += dataSize + this.postActions_.size() * 1;
            if (this.recordingMetadata_ != null) {
                size += com.a.d.h.b(5, getRecordingMetadata());
            }
            if (this.epgMetadata_ != null) {
                size += com.a.d.h.b(6, getEpgMetadata());
            }
            // The reason is written only when it differs from REASON_UNDEFINED's number, so that
            // value never appears on the wire.
            if (this.reasonToDelete_ != RecordingInstructionDeletionReason.REASON_UNDEFINED.getNumber()) {
                size += com.a.d.h.d(7, this.reasonToDelete_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public final String getVersion() {
            return this.version_;
        }

        @Override
        public final com.a.d.f getVersionBytes() {
            return com.a.d.f.a(this.version_);
        }

        @Override
        public final boolean hasEpgMetadata() {
            return this.epgMetadata_ != null;
        }

        @Override
        public final boolean hasRecordingMetadata() {
            return this.recordingMetadata_ != null;
        }

        @Override
        public final void writeTo(com.a.d.h output) throws IOException {
            // Computes and caches the size before any bytes are written.
            getSerializedSize();
            if (!this.version_.isEmpty()) {
                output.a(1, getVersion());
            }
            if (!this.id_.isEmpty()) {
                output.a(2, getId());
            }
            if (this.isSynced_) {
                output.a(3, this.isSynced_);
            }
            // One tagged varint per entry, never the packed form. An empty list writes nothing.
            for (int i = 0; i < this.postActions_.size(); i++) {
                output.b(4, this.postActions_.c(i));
            }
            if (this.recordingMetadata_ != null) {
                output.a(5, getRecordingMetadata());
            }
            if (this.epgMetadata_ != null) {
                output.a(6, getEpgMetadata());
            }
            if (this.reasonToDelete_ != RecordingInstructionDeletionReason.REASON_UNDEFINED.getNumber()) {
                output.b(7, this.reasonToDelete_);
            }
        }

        /**
         * Mutable front for building a RecordingInstruction. It starts from the frozen
         * DEFAULT_INSTANCE.
         */
        public static final class Builder extends com.a.d.o.a_2<RecordingInstruction, Builder> implements RecordingInstructionOrBuilder {
            private Builder() {
                super(RecordingInstruction.DEFAULT_INSTANCE);
            }

            /**
             * Every mutator calls copyOnWrite before touching the instance, so the shared default
             * and any message already built from this builder are never changed in place.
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

            public final com.a.d.f getIdBytes() {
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
                // Wrapped read-only so callers cannot change the list past copyOnWrite.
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
            public final com.a.d.f getVersionBytes() {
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

            public final Builder setIdBytes(com.a.d.f bytes) {
                copyOnWrite();
                ((RecordingInstruction) this.instance).setIdBytes(bytes);
                return this;
            }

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

            public final Builder setVersionBytes(com.a.d.f bytes) {
                copyOnWrite();
                ((RecordingInstruction) this.instance).setVersionBytes(bytes);
                return this;
            }
        }
    }
}
