package com.amazon.android.frankexoplayer2.extractor.ts.psip.data;

import com.a.d.a.a_2;
import com.a.d.a.b_2;
import com.a.d.a.c_2;
import com.a.d.a.e;
import com.a.d.a.g;

public interface Track {
    public static final class AtscCaptionTrack extends e {
        private static volatile AtscCaptionTrack[] _emptyArray;
        public boolean easyReader;
        public boolean isCea608SecondFrame;
        public boolean isCea708Caption;
        public String language;
        public int serviceNumber;
        public boolean wideAspectRatio;

        public static AtscCaptionTrack[] emptyArray() {
            // Double-checked locking on a volatile field: the zero-length array is created once
            // and shared by every caller.
            if (_emptyArray == null) {
                synchronized (c_2.c) {
                    if (_emptyArray == null) {
                        _emptyArray = new AtscCaptionTrack[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AtscCaptionTrack() {
            // Starts every new track from the clear() defaults, which mergeFrom then overwrites.
            clear();
        }

        public AtscCaptionTrack clear() {
            this.language = "";
            this.serviceNumber = 0;
            this.easyReader = false;
            this.wideAspectRatio = false;
            this.isCea708Caption = false;
            this.isCea608SecondFrame = false;
            // cachedSize is reset along with the fields.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(b_2 output) throws b_2.a_2 {
            // Empty, zero and false fields are never written, so a reader sees them at the
            // defaults that clear() sets.
            if (!this.language.equals("")) {
                output.a(1, this.language);
            }
            if (this.serviceNumber != 0) {
                output.a(2, this.serviceNumber);
            }
            if (this.easyReader) {
                output.a(3, this.easyReader);
            }
            if (this.wideAspectRatio) {
                output.a(4, this.wideAspectRatio);
            }
            if (this.isCea708Caption) {
                output.a(5, this.isCea708Caption);
            }
            if (this.isCea608SecondFrame) {
                output.a(6, this.isCea608SecondFrame);
            }
            // Own fields go out in ascending field number before super.writeTo is called.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.language.equals("")) {
                size += b_2.b(1, this.language);
            }
            if (this.serviceNumber != 0) {
                size += b_2.b(2, this.serviceNumber);
            }
            if (this.easyReader) {
                // Each true boolean adds one byte beyond the b_2.b(n) term; these conditions must
                // stay in step with writeTo, or the computed size will not match the bytes
                // written.
                size += b_2.b(3) + 1;
            }
            if (this.wideAspectRatio) {
                size += b_2.b(4) + 1;
            }
            if (this.isCea708Caption) {
                size += b_2.b(5) + 1;
            }
            if (this.isCea608SecondFrame) {
                return size + (b_2.b(6) + 1);
            }
            return size;
        }

        @Override
        public AtscCaptionTrack mergeFrom(a_2 input) {
            // Fields are overwritten in place: a repeated tag keeps the last value, and fields
            // absent from the input keep their current values.
            while (true) {
                // Each tag is the field number times 8 plus a wire type: 10 is field 1 with type 2
                // (language), and 16, 24, 32, 40 and 48 are fields 2 to 6 with type 0.
                int tag = input.a();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.language = input.c();
                        break;
                    case 16:
                        this.serviceNumber = input.d();
                        break;
                    case 24:
                        this.easyReader = input.b();
                        break;
                    case 32:
                        this.wideAspectRatio = input.b();
                        break;
                    case 40:
                        this.isCea708Caption = input.b();
                        break;
                    case 48:
                        this.isCea608SecondFrame = input.b();
                        break;
                    default:
                        // Any tag not listed is passed to g.a; a false result ends the loop and
                        // returns the fields read so far.
                        if (!g.a(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static AtscCaptionTrack parseFrom(byte[] data) {
            return e.mergeFrom(new AtscCaptionTrack(), data);
        }

        public static AtscCaptionTrack parseFrom(a_2 input) {
            // A fresh instance means fields missing from the input stay at the clear() defaults.
            return new AtscCaptionTrack().mergeFrom(input);
        }
    }

    public static final class AtscAudioTrack extends e {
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

        public static AtscAudioTrack[] emptyArray() {
            // Same lazy, shared zero-length array as AtscCaptionTrack.emptyArray.
            if (_emptyArray == null) {
                synchronized (c_2.c) {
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
        public void writeTo(b_2 output) throws b_2.a_2 {
            // As in AtscCaptionTrack, fields still at their clear() defaults are skipped.
            if (!this.language.equals("")) {
                output.a(1, this.language);
            }
            if (this.audioType != 0) {
                output.a(2, this.audioType);
            }
            if (this.index != 0) {
                output.a(3, this.index);
            }
            if (this.channelCount != 0) {
                output.a(4, this.channelCount);
            }
            if (this.sampleRate != 0) {
                output.a(5, this.sampleRate);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Each term mirrors one guarded write in writeTo; change both together.
            int size = super.computeSerializedSize();
            if (!this.language.equals("")) {
                size += b_2.b(1, this.language);
            }
            if (this.audioType != 0) {
                size += b_2.b(2, this.audioType);
            }
            if (this.index != 0) {
                size += b_2.b(3, this.index);
            }
            if (this.channelCount != 0) {
                size += b_2.b(4, this.channelCount);
            }
            if (this.sampleRate != 0) {
                return size + b_2.b(5, this.sampleRate);
            }
            return size;
        }

        @Override
        public AtscAudioTrack mergeFrom(a_2 input) {
            while (true) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.language = input.c();
                        break;
                    case 16:
                        // A value outside 0 to 3 is dropped, so audioType keeps whatever it held
                        // before this tag, not necessarily 0.
                        int value = input.d();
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
                        this.index = input.d();
                        break;
                    case 32:
                        this.channelCount = input.d();
                        break;
                    case 40:
                        this.sampleRate = input.d();
                        break;
                    default:
                        if (!g.a(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static AtscAudioTrack parseFrom(byte[] data) {
            return e.mergeFrom(new AtscAudioTrack(), data);
        }

        public static AtscAudioTrack parseFrom(a_2 input) {
            // A fresh instance means fields missing from the input stay at the clear() defaults.
            return new AtscAudioTrack().mergeFrom(input);
        }
    }
}
