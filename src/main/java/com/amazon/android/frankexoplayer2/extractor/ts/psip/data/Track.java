/*
 * Defines two protobuf-nano message classes that carry ATSC caption-track and audio-track details
 * as public fields. Each class works the same way: clear() sets the defaults, writeTo() emits only
 * the fields that differ from those defaults, computeSerializedSize() predicts the byte count of
 * that output, and mergeFrom() reads tagged fields back until the input ends. The static parseFrom
 * overloads build a fresh cleared instance and merge into it. Instances are mutable and have no
 * locking, so each one should stay on one thread at a time.
 */
package com.amazon.android.frankexoplayer2.extractor.ts.psip.data;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Serves only as a namespace for the nested message classes; it declares no methods of its own.
 */
public interface Track {
    public static final class AtscCaptionTrack extends MessageNano {
        /**
         * Holds a zero-length array that is created once and then shared. The volatile modifier
         * makes the value written inside the lock visible to threads that read it outside the
         * lock.
         */
        private static volatile AtscCaptionTrack[] _emptyArray;
        public boolean easyReader;
        public boolean isCea608SecondFrame;
        public boolean isCea708Caption;
        public String language;
        public int serviceNumber;
        public boolean wideAspectRatio;

        /**
         * Uses double-checked locking: the first null check avoids the lock once the array exists,
         * and the second check inside the lock stops two racing threads from each creating an
         * array.
         */
        public static AtscCaptionTrack[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AtscCaptionTrack[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AtscCaptionTrack() {
            clear();
        }

        /**
         * Resets every field to its wire default. Setting cachedSize to -1 marks the size as not
         * yet computed, so the next size request recomputes it rather than reusing a stale value.
         */
        public AtscCaptionTrack clear() {
            this.language = "";
            this.serviceNumber = 0;
            this.easyReader = false;
            this.wideAspectRatio = false;
            this.isCea708Caption = false;
            this.isCea608SecondFrame = false;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A field equal to its clear() default is skipped. A reader that starts from clear()
            // gets the same value back, so the skip loses nothing, but the empty string and zero
            // cannot be told apart from an unset field.
            if (!this.language.equals("")) {
                output.writeString(1, this.language);
            }
            if (this.serviceNumber != 0) {
                output.writeInt32(2, this.serviceNumber);
            }
            if (this.easyReader) {
                output.writeBool(3, this.easyReader);
            }
            if (this.wideAspectRatio) {
                output.writeBool(4, this.wideAspectRatio);
            }
            if (this.isCea708Caption) {
                output.writeBool(5, this.isCea708Caption);
            }
            if (this.isCea608SecondFrame) {
                output.writeBool(6, this.isCea608SecondFrame);
            }
            // Runs after the known fields, so anything the base class writes comes after field 6.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo term by term. For example, language "eng" costs 1 tag byte, 1 length
            // byte and 3 data bytes, for 5 bytes in total.
            int size = super.computeSerializedSize();
            if (!this.language.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.language);
            }
            if (this.serviceNumber != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.serviceNumber);
            }
            if (this.easyReader) {
                // Each true boolean adds one byte beyond the computeTagSize(n) term; these
                // conditions must stay in step with writeTo, or the computed size will not match
                // the bytes written.
                size += CodedOutputByteBufferNano.computeTagSize(3) + 1;
            }
            if (this.wideAspectRatio) {
                size += CodedOutputByteBufferNano.computeTagSize(4) + 1;
            }
            if (this.isCea708Caption) {
                size += CodedOutputByteBufferNano.computeTagSize(5) + 1;
            }
            if (this.isCea608SecondFrame) {
                // Returning here gives the same result as adding to size and then falling through
                // to the final return.
                return size + (CodedOutputByteBufferNano.computeTagSize(6) + 1);
            }
            return size;
        }

        @Override
        public AtscCaptionTrack mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Each tag is the field number shifted left by three, ORed with the wire type. Field 1
            // as a length-delimited string gives 1<<3|2 = 10, and field 2 as a varint gives 2<<3|0
            // = 16. A tag of 0 marks the end of the input.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        // Fields missing from the input keep whatever values they had before the
                        // merge. Merging into an object that was not cleared first therefore mixes
                        // old and new values.
                        return this;
                    case 10:
                        this.language = input.readString();
                        break;
                    case 16:
                        this.serviceNumber = input.readInt32();
                        break;
                    case 24:
                        this.easyReader = input.readBool();
                        break;
                    case 32:
                        this.wideAspectRatio = input.readBool();
                        break;
                    case 40:
                        this.isCea708Caption = input.readBool();
                        break;
                    case 48:
                        this.isCea608SecondFrame = input.readBool();
                        break;
                    default:
                        // Any tag not listed is passed to parseUnknownField; a false result ends
                        // the loop and returns the fields read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Starts from a new instance, so fields absent from the data keep their clear() defaults.
         * Parse failures surface as InvalidProtocolBufferNanoException.
         */
        public static AtscCaptionTrack parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AtscCaptionTrack(), data);
        }

        /**
         * Reads until the stream's end tag or until parseUnknownField returns false.
         */
        public static AtscCaptionTrack parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AtscCaptionTrack().mergeFrom(input);
        }
    }

    public static final class AtscAudioTrack extends MessageNano {
        /**
         * These constants are the only values mergeFrom will accept for audioType, which is the
         * range 0 to 3.
         */
        public static final int AUDIOTYPE_CLEAN_EFFECTS = 1;
        public static final int AUDIOTYPE_HEARING_IMPAIRED = 2;
        public static final int AUDIOTYPE_UNDEFINED = 0;
        public static final int AUDIOTYPE_VISUAL_IMPAIRED = 3;
        private static volatile AtscAudioTrack[] _emptyArray;
        public int audioType;
        public int channelCount;
        public int index;
        public String language;
        public int sampleRate;

        /**
         * Follows the same lazy, double-checked pattern as AtscCaptionTrack.emptyArray, with its
         * own separate array.
         */
        public static AtscAudioTrack[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AtscAudioTrack[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AtscAudioTrack() {
            clear();
        }

        /**
         * Every int field defaults to 0. For audioType, 0 equals AUDIOTYPE_UNDEFINED.
         */
        public AtscAudioTrack clear() {
            this.language = "";
            this.audioType = 0;
            this.index = 0;
            this.channelCount = 0;
            this.sampleRate = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.language.equals("")) {
                output.writeString(1, this.language);
            }
            // An audioType of AUDIOTYPE_UNDEFINED (0) is never written, so reading the bytes back
            // gives 0 again through the clear() default.
            if (this.audioType != 0) {
                output.writeInt32(2, this.audioType);
            }
            if (this.index != 0) {
                output.writeInt32(3, this.index);
            }
            if (this.channelCount != 0) {
                output.writeInt32(4, this.channelCount);
            }
            if (this.sampleRate != 0) {
                output.writeInt32(5, this.sampleRate);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Each term must use the same condition as its line in writeTo. If an int32 value is
            // negative, computeInt32Size counts it as a ten-byte varint.
            int size = super.computeSerializedSize();
            if (!this.language.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.language);
            }
            if (this.audioType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.audioType);
            }
            if (this.index != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.index);
            }
            if (this.channelCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.channelCount);
            }
            if (this.sampleRate != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(5, this.sampleRate);
            }
            return size;
        }

        @Override
        public AtscAudioTrack mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.language = input.readString();
                        break;
                    case 16:
                        // A read value such as 7 falls to the default branch and leaves audioType
                        // at its earlier value, which is 0 after clear(). The value is not stored
                        // anywhere else.
                        int value = input.readInt32();
                        // Unknown audio types are ignored.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.audioType = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 24:
                        this.index = input.readInt32();
                        break;
                    case 32:
                        this.channelCount = input.readInt32();
                        break;
                    case 40:
                        this.sampleRate = input.readInt32();
                        break;
                    // Tags that do not match fields 1 to 5, such as a field written by a newer
                    // schema, go to parseUnknownField. A false result stops the parse and keeps
                    // the fields already read.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Uses the same byte-array entry point as AtscCaptionTrack, so an unknown audioType in the
         * data still results in 0.
         */
        public static AtscAudioTrack parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AtscAudioTrack(), data);
        }

        /**
         * The caller owns the stream's position, and on return the stream is left just past the
         * last tag that was read.
         */
        public static AtscAudioTrack parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AtscAudioTrack().mergeFrom(input);
        }
    }
}
