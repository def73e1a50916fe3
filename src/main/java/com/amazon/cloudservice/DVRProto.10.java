package com.amazon.cloudservice;

import com.a.d.ab;
import com.a.d.l;
import com.a.d.o;
import com.a.d.r;
import com.a.d.z;

import java.io.IOException;
import java.io.InputStream;

public final class DVRProto {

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
     * One recorded program. Scalar fields use 0, "" and false as unset. The two message fields use
     * null for absent, which hasMetadata and hasEpgMetadata report and the getters replace with
     * default instances.
     */
    public static final class RecordedProgram extends o<RecordedProgram, RecordedProgram.Builder>
            implements RecordedProgramOrBuilder {
        private static final RecordedProgram DEFAULT_INSTANCE = new RecordedProgram();
        private static volatile ab<RecordedProgram> PARSER = null;
        private long endTime_;
        private EPGMetadataProto.EPGMetadata epgMetadata_;
        private String externalFileSystemUUID_ = "";
        private long fileSizeInBytes_;
        private String id_ = "";
        private boolean isMarkedForDelete_;
        private boolean isWatched_;
        private boolean isWeakSignalHappenedDuringRecording_;
        private RecordingMetadata metadata_;
        private int recordingstatus_;
        private long startTime_;
        private int transcodeStatus_;
        private String version_ = "";

        /**
         * An unset or default-instance current value is replaced outright. Otherwise value is
         * merged field by field over the current one, and buildPartial skips the initialization
         * check.
         */
        private void mergeMetadata(RecordingMetadata value) {
            if (this.metadata_ != null && this.metadata_ != RecordingMetadata.getDefaultInstance()) {
                this.metadata_ = RecordingMetadata.newBuilder(this.metadata_).mergeFrom(value).buildPartial();
            } else {
                this.metadata_ = value;
            }
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies prototype by merging it into a fresh builder made from the empty default.
         */
        public static Builder newBuilder(RecordedProgram prototype) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        public static RecordedProgram parseDelimitedFrom(InputStream input)
                throws r {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static RecordedProgram parseDelimitedFrom(InputStream input, l extensionRegistry)
                throws r {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RecordedProgram parseFrom(com.a.d.f data) {
            return o.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RecordedProgram parseFrom(com.a.d.f data,
                                                l extensionRegistry) {
            return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RecordedProgram parseFrom(com.a.d.g input) {
            return o.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RecordedProgram parseFrom(com.a.d.g input,
                                                l extensionRegistry) {
            return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RecordedProgram parseFrom(InputStream input) {
            return o.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RecordedProgram parseFrom(InputStream input,
                                                l extensionRegistry) {
            return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RecordedProgram parseFrom(byte[] data) {
            return o.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RecordedProgram parseFrom(byte[] data,
                                                l extensionRegistry) {
            return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * All callers share the one parser created lazily in dynamicMethod.
         */
        public static ab<RecordedProgram> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setEndTime(long value) {
            this.endTime_ = value;
        }

        private void setEpgMetadata(EPGMetadataProto.EPGMetadata.Builder builderForValue) {
            this.epgMetadata_ = builderForValue.build();
        }

        private void setEpgMetadata(EPGMetadataProto.EPGMetadata value) {
            if (value != null) {
                this.epgMetadata_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setExternalFileSystemUUID(String str) {
            if (str != null) {
                this.externalFileSystemUUID_ = str;
                return;
            }
            throw new NullPointerException();
        }

        /**
         * The bytes pass the UTF-8 check before becoming the stored string, as in setIdBytes and
         * setVersionBytes.
         */
        private void setExternalFileSystemUUIDBytes(com.a.d.f value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            this.externalFileSystemUUID_ = value.c();
        }

        private void setFileSizeInBytes(long value) {
            this.fileSizeInBytes_ = value;
        }

        private void setId(String str) {
            if (str != null) {
                this.id_ = str;
                return;
            }
            throw new NullPointerException();
        }

        private void setIdBytes(com.a.d.f value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            this.id_ = value.c();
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
            this.metadata_ = builderForValue.build();
        }

        private void setMetadata(RecordingMetadata value) {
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
            this.recordingstatus_ = value.getNumber();
        }

        /**
         * Stores any int without checking it. See getRecordingstatus for how unknown numbers read
         * back.
         */
        private void setRecordingstatusValue(int value) {
            this.recordingstatus_ = value;
        }

        private void setStartTime(long value) {
            this.startTime_ = value;
        }

        private void setTranscodeStatus(TranscodeStatus value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.transcodeStatus_ = value.getNumber();
        }

        /**
         * Stores any int without checking it. Unknown numbers read back as UNRECOGNIZED but are
         * kept and written unchanged.
         */
        private void setTranscodeStatusValue(int value) {
            this.transcodeStatus_ = value;
        }

        private void setVersion(String str) {
            if (str != null) {
                this.version_ = str;
                return;
            }
            throw new NullPointerException();
        }

        private void setVersionBytes(com.a.d.f value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            this.version_ = value.c();
        }

        @Override
        protected final Object dynamicMethod(o.j method, Object arg0, Object arg1) {
            Object result = this;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    result = new RecordedProgram();
                    break;
                case IS_INITIALIZED:
                    result = DEFAULT_INSTANCE;
                    break;
                case MAKE_IMMUTABLE:
                    result = null;
                    break;
                case NEW_BUILDER:
                    result = new Builder();
                    break;
                // Each scalar pair passes presence as non-zero, non-empty or true. A field holding
                // 0, "" or false is therefore reported as absent.
                case VISIT: {
                    o.k visitor = (o.k) arg0;
                    RecordedProgram other = (RecordedProgram) arg1;
                    this.version_ = visitor.a(!this.version_.isEmpty(), this.version_, !other.version_.isEmpty(), other.version_);
                    this.id_ = visitor.a(!this.id_.isEmpty(), this.id_, !other.id_.isEmpty(), other.id_);
                    this.isWatched_ = visitor.a(this.isWatched_, this.isWatched_, other.isWatched_, other.isWatched_);
                    this.startTime_ = visitor.a(this.startTime_ != 0, this.startTime_, other.startTime_ != 0, other.startTime_);
                    this.endTime_ = visitor.a(this.endTime_ != 0, this.endTime_, other.endTime_ != 0, other.endTime_);
                    this.isMarkedForDelete_ =
                            visitor.a(this.isMarkedForDelete_, this.isMarkedForDelete_, other.isMarkedForDelete_, other.isMarkedForDelete_);
                    this.recordingstatus_ =
                            visitor.a(this.recordingstatus_ != 0, this.recordingstatus_, other.recordingstatus_ != 0, other.recordingstatus_);
                    this.transcodeStatus_ =
                            visitor.a(this.transcodeStatus_ != 0, this.transcodeStatus_, other.transcodeStatus_ != 0, other.transcodeStatus_);
                    this.metadata_ = visitor.a(this.metadata_, other.metadata_);
                    this.epgMetadata_ = visitor.a(this.epgMetadata_, other.epgMetadata_);
                    this.fileSizeInBytes_ =
                            visitor.a(this.fileSizeInBytes_ != 0, this.fileSizeInBytes_, other.fileSizeInBytes_ != 0, other.fileSizeInBytes_);
                    this.externalFileSystemUUID_ = visitor.a(!this.externalFileSystemUUID_.isEmpty(), this.externalFileSystemUUID_,
                            !other.externalFileSystemUUID_.isEmpty(), other.externalFileSystemUUID_);
                    this.isWeakSignalHappenedDuringRecording_ =
                            visitor.a(this.isWeakSignalHappenedDuringRecording_, this.isWeakSignalHappenedDuringRecording_,
                                    other.isWeakSignalHappenedDuringRecording_, other.isWeakSignalHappenedDuringRecording_);
                    o.i mergeFromVisitor = o.i.a;
                    break;
                }
                case MERGE_FROM_STREAM: {
                    com.a.d.g input = (com.a.d.g) arg0;
                    l extensionRegistry = (l) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.a();
                            // Each tag is the field number times eight plus the wire type. For
                            // example, 74 = 9 * 8 + 2 is the length-delimited metadata, and 32 = 4
                            // * 8 + 0 is the varint start time. A scalar field seen twice keeps
                            // the last value.
                            switch (tag) {
                                // Tag 0 marks the end of input and ends the loop.
                                case 0:
                                    done = true;
                                    continue;
                                case 10:
                                    this.version_ = input.c();
                                    continue;
                                case 18:
                                    this.id_ = input.c();
                                    continue;
                                case 24:
                                    this.isWatched_ = input.b();
                                    continue;
                                case 32:
                                    this.startTime_ = input.f();
                                    continue;
                                case 40:
                                    this.endTime_ = input.f();
                                    continue;
                                case 48:
                                    this.isMarkedForDelete_ = input.b();
                                    continue;
                                case 56:
                                    this.recordingstatus_ = input.e();
                                    continue;
                                case 64:
                                    this.transcodeStatus_ = input.e();
                                    continue;
                                // A repeated field 9 is merged into the metadata already read
                                // instead of replacing it. The builder has to be taken from the
                                // old value before the parse below overwrites the field, or the
                                // earlier data is lost.
                                case 74: {
                                    RecordingMetadata.Builder builder = null;
                                    if (this.metadata_ != null) {
                                        builder = this.metadata_.toBuilder();
                                    }

                                    this.metadata_ = input.a(RecordingMetadata.parser(), extensionRegistry);
                                    if (builder != null) {
                                        builder.mergeFrom(this.metadata_);
                                        this.metadata_ = builder.buildPartial();
                                    }
                                    continue;
                                }
                                // Uses the same merge rule as field 9, here for EPG metadata that
                                // arrives more than once.
                                case 82: {
                                    EPGMetadataProto.EPGMetadata.Builder builder = null;
                                    if (this.epgMetadata_ != null) {
                                        builder = this.epgMetadata_.toBuilder();
                                    }

                                    this.epgMetadata_ = input.a(EPGMetadataProto.EPGMetadata.parser(), extensionRegistry);
                                    if (builder != null) {
                                        builder.mergeFrom(this.epgMetadata_);
                                        this.epgMetadata_ = builder.buildPartial();
                                    }
                                    continue;
                                }
                                case 88:
                                    this.fileSizeInBytes_ = input.f();
                                    continue;
                                case 98:
                                    this.externalFileSystemUUID_ = input.c();
                                    continue;
                                case 104:
                                    this.isWeakSignalHappenedDuringRecording_ = input.b();
                                    continue;
                                // Unrecognised fields are skipped rather than rejected. A false
                                // result from the skip stops the loop.
                                default:
                                    if (!input.b(tag)) {
                                        done = true;
                                    }
                                    continue;
                            }
                        } catch (r e) {
                            e.a = this;
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            r wrapped = new r(e.getMessage());
                            wrapped.a = this;
                            throw new RuntimeException(wrapped);
                        }
                    }
                }
                // once the stream is consumed, falls through to return the default instance
                case GET_DEFAULT_INSTANCE:
                    result = DEFAULT_INSTANCE;
                    break;
                // This is double-checked lazy creation. PARSER is volatile, so an unlocked read
                // never sees a half-built parser, and every caller shares one instance.
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (RecordedProgram.class) {
                            if (PARSER == null) {
                                PARSER = new o.b_2<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    result = PARSER;
                    break;
                default:
                    throw new UnsupportedOperationException();
            }
            return result;
        }

        public final long getEndTime() {
            return this.endTime_;
        }

        /**
         * Never returns null. Use hasEpgMetadata to tell an absent value from an empty one.
         */
        public final EPGMetadataProto.EPGMetadata getEpgMetadata() {
            return this.epgMetadata_ == null ? EPGMetadataProto.EPGMetadata.getDefaultInstance() : this.epgMetadata_;
        }

        public final String getExternalFileSystemUUID() {
            return this.externalFileSystemUUID_;
        }

        public final com.a.d.f getExternalFileSystemUUIDBytes() {
            return com.a.d.f.a(this.externalFileSystemUUID_);
        }

        public final long getFileSizeInBytes() {
            return this.fileSizeInBytes_;
        }

        public final String getId() {
            return this.id_;
        }

        public final com.a.d.f getIdBytes() {
            return com.a.d.f.a(this.id_);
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

        /**
         * Never returns null. Use hasMetadata to tell an absent value from an empty one.
         */
        public final RecordingMetadata getMetadata() {
            return this.metadata_ == null ? RecordingMetadata.getDefaultInstance() : this.metadata_;
        }

        /**
         * A number with no matching constant reads back as UNRECOGNIZED. The raw number stays in
         * the field and is still written out, so an unknown status survives a read followed by a
         * write.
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
         * The result is cached in memoizedSerializedSize, where -1 means not yet computed. The
         * cached size is returned as-is, so fields must not change after the first call.
         */
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            // Each condition here must match writeTo field for field, or the reported size will
            // differ from the bytes actually written.
            size = this.version_.isEmpty() ? 0 : com.a.d.h.b(1, this.getVersion());
            if (!this.id_.isEmpty()) {
                size += com.a.d.h.b(2, this.getId());
            }

            if (this.isWatched_) {
                size += com.a.d.h.f(3);
            }

            if (this.startTime_ != 0) {
                size += com.a.d.h.c(4, this.startTime_);
            }

            if (this.endTime_ != 0) {
                size += com.a.d.h.c(5, this.endTime_);
            }

            if (this.isMarkedForDelete_) {
                size += com.a.d.h.f(6);
            }

            // The status is left out when it equals the UNDEFINED number, matching writeTo.
            if (this.recordingstatus_ != RecordingStatus.RECORDING_STATUS_UNDEFINED.getNumber()) {
                size += com.a.d.h.d(7, this.recordingstatus_);
            }

            if (this.transcodeStatus_ != TranscodeStatus.TRANSCODING_STATUS_UNDEFINED.getNumber()) {
                size += com.a.d.h.d(8, this.transcodeStatus_);
            }

            // A message field counts whenever it is non-null, even when it holds an empty default
            // instance.
            if (this.metadata_ != null) {
                size += com.a.d.h.b(9, this.getMetadata());
            }

            if (this.epgMetadata_ != null) {
                size += com.a.d.h.b(10, this.getEpgMetadata());
            }

            if (this.fileSizeInBytes_ != 0) {
                size += com.a.d.h.c(11, this.fileSizeInBytes_);
            }

            if (!this.externalFileSystemUUID_.isEmpty()) {
                size += com.a.d.h.b(12, this.getExternalFileSystemUUID());
            }

            if (this.isWeakSignalHappenedDuringRecording_) {
                size += com.a.d.h.f(13);
            }

            this.memoizedSerializedSize = size;
            return size;
        }

        public final long getStartTime() {
            return this.startTime_;
        }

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

        public final com.a.d.f getVersionBytes() {
            return com.a.d.f.a(this.version_);
        }

        public final boolean hasEpgMetadata() {
            return this.epgMetadata_ != null;
        }

        public final boolean hasMetadata() {
            return this.metadata_ != null;
        }

        /**
         * Fields are written in ascending field number, 1 through 13. Scalars at 0, "" or false
         * and null message fields are omitted.
         */
        public final void writeTo(com.a.d.h output) throws IOException {
            if (!this.version_.isEmpty()) {
                output.a(1, this.getVersion());
            }

            if (!this.id_.isEmpty()) {
                output.a(2, this.getId());
            }

            if (this.isWatched_) {
                output.a(3, this.isWatched_);
            }

            if (this.startTime_ != 0) {
                output.a(4, this.startTime_);
            }

            if (this.endTime_ != 0) {
                output.a(5, this.endTime_);
            }

            if (this.isMarkedForDelete_) {
                output.a(6, this.isMarkedForDelete_);
            }

            if (this.recordingstatus_ != RecordingStatus.RECORDING_STATUS_UNDEFINED.getNumber()) {
                output.b(7, this.recordingstatus_);
            }

            if (this.transcodeStatus_ != TranscodeStatus.TRANSCODING_STATUS_UNDEFINED.getNumber()) {
                output.b(8, this.transcodeStatus_);
            }

            if (this.metadata_ != null) {
                output.a(9, this.getMetadata());
            }

            if (this.epgMetadata_ != null) {
                output.a(10, this.getEpgMetadata());
            }

            if (this.fileSizeInBytes_ != 0) {
                output.a(11, this.fileSizeInBytes_);
            }

            if (!this.externalFileSystemUUID_.isEmpty()) {
                output.a(12, this.getExternalFileSystemUUID());
            }

            if (this.isWeakSignalHappenedDuringRecording_) {
                output.a(13, this.isWeakSignalHappenedDuringRecording_);
            }
        }
    }

}
