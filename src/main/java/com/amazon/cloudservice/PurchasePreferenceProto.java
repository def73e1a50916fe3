/*
 * Defines two protocol buffer lite message types for a purchase preference record. Antenna holds
 * an id, a range string and two enum codes. Preference holds a customer location string plus
 * repeated ChannelInfo and Antenna entries. Each message keeps its values in private fields that
 * change only through its nested Builder, which calls copyOnWrite first, or through
 * dynamicMethod's merge and parse steps. Output runs through writeTo and the cached
 * getSerializedSize, which both skip fields at their default value. Input runs through
 * dynamicMethod's MERGE_FROM_STREAM loop, reached from the static parseFrom methods and a parser
 * made lazily and shared, and Preference reads each nested Antenna through Antenna.parser().
 */
package com.amazon.cloudservice;

import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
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
 * Holder for the message and enum types; the private constructor keeps it from being instantiated,
 * so all access goes through the nested static types.
 */
public final class PurchasePreferenceProto {
    private PurchasePreferenceProto() {
    }

    /**
     * Left empty because none of the types here declare extensions, so calling it with any
     * registry changes nothing.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Read-only accessors shared by Antenna and Antenna.Builder, so code that only reads can
     * accept either a built message or a builder in progress.
     */
    public interface AntennaOrBuilder extends MessageLiteOrBuilder {
        /**
         * Enum accessors come in pairs: the typed form maps numbers the enum does not know to
         * UNRECOGNIZED, while the Value form returns the raw stored int unchanged.
         */
        AntennaDirection getAntennaDirection();

        int getAntennaDirectionValue();

        AntennaType getAntennaType();

        int getAntennaTypeValue();

        /**
         * The String and Bytes forms expose the same field; the Bytes form is the UTF-8 encoding
         * of the String.
         */
        String getId();

        ByteString getIdBytes();

        String getRangeInMiles();

        ByteString getRangeInMilesBytes();
    }

    /**
     * Read-only accessors shared by Preference and its Builder; the indexed getters accept 0 to
     * count minus one and throw outside that range, as List.get does.
     */
    public interface PreferenceOrBuilder extends MessageLiteOrBuilder {
        String getCustomerLocation();

        ByteString getCustomerLocationBytes();

        SetupAssistantMetadataProto.ChannelInfo getPreferedChannelInfo(int i);

        int getPreferedChannelInfoCount();

        List<SetupAssistantMetadataProto.ChannelInfo> getPreferedChannelInfoList();

        Antenna getPurchasedAntenna(int i);

        int getPurchasedAntennaCount();

        List<Antenna> getPurchasedAntennaList();
    }

    /**
     * Message with two string fields and two enum fields; every field has a default of empty or 0
     * that is never written to the wire and is restored by the matching clear method.
     */
    public static final class Antenna extends GeneratedMessageLite<Antenna, Antenna.Builder> implements AntennaOrBuilder {
        /**
         * Wire field numbers; each parse tag is the number shifted left by 3 and ORed with the
         * wire type, e.g. 4 << 3 | 0 = 32 for the direction varint.
         */
        public static final int ANTENNADIRECTION_FIELD_NUMBER = 4;
        public static final int ANTENNATYPE_FIELD_NUMBER = 3;
        public static final int ID_FIELD_NUMBER = 1;
        /**
         * Created lazily in the GET_PARSER case; volatile so the double-checked locking there
         * publishes a fully built parser to other threads.
         */
        private static volatile Parser<Antenna> PARSER = null;
        public static final int RANGEINMILES_FIELD_NUMBER = 2;
        /**
         * Shared empty Antenna, frozen in the static block, used as the parse prototype, the
         * builder seed and the source of defaults for the clear methods.
         */
        private static final Antenna DEFAULT_INSTANCE = new Antenna();
        /**
         * Raw enum numbers are stored rather than constants, so a number unknown to the enum
         * survives a parse and is written back unchanged.
         */
        private int antennaDirection_ = 0;
        private int antennaType_ = 0;
        /**
         * The empty string is the default and counts as unset: writeTo omits it and a merge does
         * not copy it over a set value.
         */
        private String id_ = "";
        private String rangeInMiles_ = "";

        /**
         * Mutable front for Antenna: it wraps one message instance and each setter calls
         * copyOnWrite before delegating, so an instance already returned by build() is copied
         * rather than changed.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<Antenna, Builder> implements AntennaOrBuilder {
            private Builder() {
                // Starts from the frozen default instance; copyOnWrite replaces it with a private
                // copy before the first change.
                super(Antenna.DEFAULT_INSTANCE);
            }

            public final String getId() {
                return ((Antenna) this.instance).getId();
            }

            public final ByteString getIdBytes() {
                return ((Antenna) this.instance).getIdBytes();
            }

            /**
             * Null is rejected by the message's setter with NullPointerException; returning the
             * builder lets calls be chained.
             */
            public final Builder setId(String str) {
                copyOnWrite();
                ((Antenna) this.instance).setId(str);
                return this;
            }

            /**
             * Passes through the message's UTF-8 check, so malformed bytes are rejected and the id
             * keeps its previous value.
             */
            public final Builder setIdBytes(ByteString byteString) {
                copyOnWrite();
                ((Antenna) this.instance).setIdBytes(byteString);
                return this;
            }

            public final Builder clearId() {
                copyOnWrite();
                ((Antenna) this.instance).clearId();
                return this;
            }

            public final String getRangeInMiles() {
                return ((Antenna) this.instance).getRangeInMiles();
            }

            public final ByteString getRangeInMilesBytes() {
                return ((Antenna) this.instance).getRangeInMilesBytes();
            }

            public final Builder setRangeInMiles(String str) {
                copyOnWrite();
                ((Antenna) this.instance).setRangeInMiles(str);
                return this;
            }

            public final Builder setRangeInMilesBytes(ByteString byteString) {
                copyOnWrite();
                ((Antenna) this.instance).setRangeInMilesBytes(byteString);
                return this;
            }

            public final Builder clearRangeInMiles() {
                copyOnWrite();
                ((Antenna) this.instance).clearRangeInMiles();
                return this;
            }

            public final int getAntennaTypeValue() {
                return ((Antenna) this.instance).getAntennaTypeValue();
            }

            /**
             * Accepts any int, including numbers with no constant; getAntennaType then reports
             * UNRECOGNIZED for them while the raw value is kept.
             */
            public final Builder setAntennaTypeValue(int i) {
                copyOnWrite();
                ((Antenna) this.instance).setAntennaTypeValue(i);
                return this;
            }

            public final AntennaType getAntennaType() {
                return ((Antenna) this.instance).getAntennaType();
            }

            /**
             * A null constant is rejected by the message's setter before anything changes.
             */
            public final Builder setAntennaType(AntennaType antennaType) {
                copyOnWrite();
                ((Antenna) this.instance).setAntennaType(antennaType);
                return this;
            }

            public final Builder clearAntennaType() {
                copyOnWrite();
                ((Antenna) this.instance).clearAntennaType();
                return this;
            }

            public final int getAntennaDirectionValue() {
                return ((Antenna) this.instance).getAntennaDirectionValue();
            }

            /**
             * Like setAntennaTypeValue, any int is stored without checking.
             */
            public final Builder setAntennaDirectionValue(int i) {
                copyOnWrite();
                ((Antenna) this.instance).setAntennaDirectionValue(i);
                return this;
            }

            public final AntennaDirection getAntennaDirection() {
                return ((Antenna) this.instance).getAntennaDirection();
            }

            public final Builder setAntennaDirection(AntennaDirection antennaDirection) {
                copyOnWrite();
                ((Antenna) this.instance).setAntennaDirection(antennaDirection);
                return this;
            }

            public final Builder clearAntennaDirection() {
                copyOnWrite();
                ((Antenna) this.instance).clearAntennaDirection();
                return this;
            }
        }

        static {
            // Freezes the shared default so that no code path can change the values every clear
            // method, builder and parse starts from.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private Antenna() {
        }

        public final String getId() {
            return this.id_;
        }

        /**
         * Encodes the stored String anew on each call; no encoded copy is cached, so repeated
         * calls do repeated work.
         */
        public final ByteString getIdBytes() {
            return ByteString.copyFromUtf8(this.id_);
        }

        /**
         * Rejects null so the string fields never hold null, which writeTo, getSerializedSize and
         * the visit step rely on when calling isEmpty.
         */
        private void setId(String str) {
            if (str == null) {
                throw new NullPointerException();
            }
            this.id_ = str;
        }

        /**
         * Validates that the bytes are UTF-8 before decoding, so id_ never holds text decoded from
         * malformed bytes.
         */
        private void setIdBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            this.id_ = value.toStringUtf8();
        }

        /**
         * Resets to the default instance's id, which is the empty string from the field
         * initializer, so writeTo will omit the field afterwards.
         */
        private void clearId() {
            this.id_ = getDefaultInstance().getId();
        }

        public final String getRangeInMiles() {
            return this.rangeInMiles_;
        }

        /**
         * Same encoding on each call as getIdBytes.
         */
        public final ByteString getRangeInMilesBytes() {
            return ByteString.copyFromUtf8(this.rangeInMiles_);
        }

        private void setRangeInMiles(String str) {
            if (str == null) {
                throw new NullPointerException();
            }
            this.rangeInMiles_ = str;
        }

        /**
         * Same UTF-8 check and null rule as setIdBytes.
         */
        private void setRangeInMilesBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            this.rangeInMiles_ = value.toStringUtf8();
        }

        /**
         * Restores the empty default, which writeTo treats as unset.
         */
        private void clearRangeInMiles() {
            this.rangeInMiles_ = getDefaultInstance().getRangeInMiles();
        }

        public final int getAntennaTypeValue() {
            return this.antennaType_;
        }

        /**
         * No range check: any int, for example 7, is stored and later written to the wire as it
         * stands.
         */
        private void setAntennaTypeValue(int i) {
            this.antennaType_ = i;
        }

        /**
         * forNumber knows only 0, so for a stored 7 this returns UNRECOGNIZED while
         * getAntennaTypeValue still returns 7.
         */
        public final AntennaType getAntennaType() {
            AntennaType result = AntennaType.forNumber(this.antennaType_);
            return result == null ? AntennaType.UNRECOGNIZED : result;
        }

        /**
         * Stores the constant's number; passing UNRECOGNIZED stores -1, which writeTo then writes
         * because it differs from INDOOR's 0.
         */
        private void setAntennaType(AntennaType antennaType) {
            if (antennaType == null) {
                throw new NullPointerException();
            }
            this.antennaType_ = antennaType.getNumber();
        }

        /**
         * 0 is INDOOR's number, the same value the field initializer, writeTo and the visit step
         * treat as the default.
         */
        private void clearAntennaType() {
            this.antennaType_ = 0;
        }

        public final int getAntennaDirectionValue() {
            return this.antennaDirection_;
        }

        private void setAntennaDirectionValue(int i) {
            this.antennaDirection_ = i;
        }

        /**
         * Same mapping as getAntennaType: only 0 becomes OMNI, every other stored number reports
         * UNRECOGNIZED.
         */
        public final AntennaDirection getAntennaDirection() {
            AntennaDirection result = AntennaDirection.forNumber(this.antennaDirection_);
            return result == null ? AntennaDirection.UNRECOGNIZED : result;
        }

        /**
         * As with setAntennaType, UNRECOGNIZED stores -1.
         */
        private void setAntennaDirection(AntennaDirection antennaDirection) {
            if (antennaDirection == null) {
                throw new NullPointerException();
            }
            this.antennaDirection_ = antennaDirection.getNumber();
        }

        /**
         * 0 is OMNI's number and the default that writeTo skips.
         */
        private void clearAntennaDirection() {
            this.antennaDirection_ = 0;
        }

        /**
         * Writes fields in number order 1 to 4 and omits each one at its default (empty string or
         * enum number 0), so a default Antenna writes no bytes. The conditions must stay identical
         * to those in getSerializedSize, or the cached size will not match the bytes written.
         */
        public final void writeTo(CodedOutputStream output) throws IOException {
            if (!this.id_.isEmpty()) {
                output.writeString(1, getId());
            }
            if (!this.rangeInMiles_.isEmpty()) {
                output.writeString(2, getRangeInMiles());
            }
            if (this.antennaType_ != AntennaType.INDOOR.getNumber()) {
                output.writeEnum(3, this.antennaType_);
            }
            if (this.antennaDirection_ != AntennaDirection.OMNI.getNumber()) {
                output.writeEnum(4, this.antennaDirection_);
            }
        }

        /**
         * Computes the encoded length once and caches it in memoizedSerializedSize, where -1 means
         * not yet computed. Example: id "A1" with everything else at default gives 1 tag byte + 1
         * length byte + 2 data bytes = 4.
         */
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size == -1) {
                size = 0;
                if (!this.id_.isEmpty()) {
                    size += CodedOutputStream.computeStringSize(1, getId());
                }
                if (!this.rangeInMiles_.isEmpty()) {
                    size += CodedOutputStream.computeStringSize(2, getRangeInMiles());
                }
                if (this.antennaType_ != AntennaType.INDOOR.getNumber()) {
                    size += CodedOutputStream.computeEnumSize(3, this.antennaType_);
                }
                if (this.antennaDirection_ != AntennaDirection.OMNI.getNumber()) {
                    size += CodedOutputStream.computeEnumSize(4, this.antennaDirection_);
                }
                this.memoizedSerializedSize = size;
            }
            return size;
        }

        /**
         * Every parse overload hands DEFAULT_INSTANCE to the library as the prototype; parsing
         * then reaches dynamicMethod for a new instance and the MERGE_FROM_STREAM loop to fill it.
         */
        public static Antenna parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Antenna parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Antenna parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Antenna parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Antenna parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Antenna parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a length prefix first and then exactly that many bytes as one Antenna, so several
         * messages can follow one another in a single stream.
         */
        public static Antenna parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Antenna parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Antenna parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Antenna parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * The builder starts as a copy of the empty default.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Merges the prototype into a fresh builder; since merging copies only non-default values
         * onto a default base, the result matches the prototype field for field.
         */
        public static Builder newBuilder(Antenna prototype) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        /**
         * Single dispatch point the library calls for creation, building, merging, parsing and
         * parser lookup; cases that break out of the switch reach the final return of
         * DEFAULT_INSTANCE.
         */
        protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new Antenna();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // Antenna has no lists or nested messages, so there is nothing extra to freeze.
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                // With the library's merge visitor, each visit keeps this value unless the other
                // side has a non-default one; e.g. merging an other with id "B" and an empty range
                // replaces id_ and keeps rangeInMiles_.
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    Antenna other = (Antenna) arg1;
                    this.id_ = visitor.visitString(!this.id_.isEmpty(), this.id_, !other.id_.isEmpty(), other.id_);
                    this.rangeInMiles_ = visitor.visitString(!this.rangeInMiles_.isEmpty(), this.rangeInMiles_, !other.rangeInMiles_.isEmpty(), other.rangeInMiles_);
                    // For enums, presence means the number is not 0, so another message holding
                    // INDOOR or OMNI never overrides a value set here.
                    this.antennaType_ = visitor.visitInt(this.antennaType_ != 0, this.antennaType_, other.antennaType_ != 0, other.antennaType_);
                    this.antennaDirection_ = visitor.visitInt(this.antennaDirection_ != 0, this.antennaDirection_, other.antennaDirection_ != 0, other.antennaDirection_);
                    return this;
                // Reads tags until the end of input, which reads as tag 0, or until skipField
                // reports a stop; a field seen twice keeps the last value read.
                case MERGE_FROM_STREAM:
                    boolean done = false;
                    CodedInputStream input = (CodedInputStream) arg0;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // 10 = field 1 with wire type 2 (length-delimited); the read
                                // rejects text that is not valid UTF-8.
                                case 10:
                                    this.id_ = input.readStringRequireUtf8();
                                    break;
                                // 18 = field 2 with wire type 2, read under the same UTF-8 rule.
                                case 18:
                                    this.rangeInMiles_ = input.readStringRequireUtf8();
                                    break;
                                // 24 = field 3 with wire type 0 (varint); readEnum returns the raw
                                // number, so unknown values are stored as they are.
                                case 24:
                                    this.antennaType_ = input.readEnum();
                                    break;
                                // 32 = field 4 with wire type 0.
                                case 32:
                                    this.antennaDirection_ = input.readEnum();
                                    break;
                                default:
                                    // Any other tag, including a known field with an unexpected
                                    // wire type, goes to input.skipField. A false result ends the loop,
                                    // just as tag 0 does.
                                    if (input.skipField(tag)) {
                                        break;
                                    }
                                    done = true;
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            e.setUnfinishedMessage(this);
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            InvalidProtocolBufferException protoException = new InvalidProtocolBufferException(e.getMessage());
                            protoException.setUnfinishedMessage(this);
                            throw new RuntimeException(protoException);
                        }
                    }
                    break;
                // Breaks to the final return of DEFAULT_INSTANCE below.
                case GET_DEFAULT_INSTANCE:
                    break;
                // Double-checked locking: the unlocked read skips the lock once the parser exists,
                // and the second check inside the lock keeps two threads from each creating one.
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (Antenna.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            // Shared result for MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE, which both break out
            // of the switch.
            return DEFAULT_INSTANCE;
        }

        /**
         * The returned instance is frozen, so callers can share it freely.
         */
        public static Antenna getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Goes through getParserForType, which ends in the GET_PARSER case and so returns the one
         * shared parser.
         */
        public static Parser<Antenna> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Direction codes as stored in Antenna.antennaDirection_; OMNI is 0, the wire default, and
     * UNRECOGNIZED with -1 stands in for any number forNumber does not map.
     */
    public enum AntennaDirection implements Internal.EnumLite {
        OMNI(0),
        UNRECOGNIZED(-1);

        /**
         * Lookup object the protobuf library can use to turn wire numbers into constants; it
         * simply delegates to forNumber, so both agree.
         */
        private static final Internal.EnumLiteMap<AntennaDirection> internalValueMap = new Internal.EnumLiteMap<AntennaDirection>() {
            public final AntennaDirection findValueByNumber(int number) {
                return AntennaDirection.forNumber(number);
            }
        };
        public static final int OMNI_VALUE = 0;
        private final int value;

        /**
         * Returns -1 for UNRECOGNIZED rather than failing, so that constant can be stored and
         * serialized like any other.
         */
        public final int getNumber() {
            return this.value;
        }

        /**
         * Older alias kept for callers; it behaves exactly like forNumber, including the null
         * result.
         */
        @Deprecated
        public static AntennaDirection valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Maps 0 to OMNI and every other number, including -1, to null;
         * Antenna.getAntennaDirection turns that null into UNRECOGNIZED.
         */
        public static AntennaDirection forNumber(int value) {
            switch (value) {
                case 0:
                    return OMNI;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<AntennaDirection> internalGetValueMap() {
            return internalValueMap;
        }

        private AntennaDirection(int value) {
            this.value = value;
        }
    }

    /**
     * Type codes as stored in Antenna.antennaType_; INDOOR is 0, the wire default, and
     * UNRECOGNIZED with -1 stands in for unmapped numbers.
     */
    public enum AntennaType implements Internal.EnumLite {
        INDOOR(0),
        UNRECOGNIZED(-1);

        /**
         * Library-facing lookup that delegates to forNumber.
         */
        private static final Internal.EnumLiteMap<AntennaType> internalValueMap = new Internal.EnumLiteMap<AntennaType>() {
            public final AntennaType findValueByNumber(int number) {
                return AntennaType.forNumber(number);
            }
        };
        public static final int INDOOR_VALUE = 0;
        private final int value;

        /**
         * Returns -1 for UNRECOGNIZED rather than failing.
         */
        public final int getNumber() {
            return this.value;
        }

        @Deprecated
        public static AntennaType valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Maps 0 to INDOOR and everything else, including -1, to null; Antenna.getAntennaType
         * turns that null into UNRECOGNIZED.
         */
        public static AntennaType forNumber(int value) {
            switch (value) {
                case 0:
                    return INDOOR;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<AntennaType> internalGetValueMap() {
            return internalValueMap;
        }

        private AntennaType(int value) {
            this.value = value;
        }
    }

    /**
     * Message holding a customer location string and two repeated lists, ChannelInfo entries under
     * field 2 and Antenna entries under field 3; list order is kept through serialization and
     * parsing.
     */
    public static final class Preference extends GeneratedMessageLite<Preference, Preference.Builder> implements PreferenceOrBuilder {
        public static final int CUSTOMERLOCATION_FIELD_NUMBER = 1;
        private static final Preference DEFAULT_INSTANCE = new Preference();
        private static volatile Parser<Preference> PARSER = null;
        public static final int PREFEREDCHANNELINFO_FIELD_NUMBER = 2;
        public static final int PURCHASEDANTENNA_FIELD_NUMBER = 3;
        private int bitField0_;
        private String customerLocation_ = "";
        /**
         * Both lists start as the shared empty list, which cannot be modified; the
         * ensure...IsMutable methods and the parse loop swap in a modifiable copy before the first
         * change.
         */
        private Internal.ProtobufList<SetupAssistantMetadataProto.ChannelInfo> preferedChannelInfo_ = emptyProtobufList();
        private Internal.ProtobufList<Antenna> purchasedAntenna_ = emptyProtobufList();

        /**
         * Mutable front for Preference; as with Antenna.Builder, each change calls copyOnWrite
         * first so a message already built is never altered.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<Preference, Builder> implements PreferenceOrBuilder {
            private Builder() {
                super(Preference.DEFAULT_INSTANCE);
            }

            public final String getCustomerLocation() {
                return ((Preference) this.instance).getCustomerLocation();
            }

            public final ByteString getCustomerLocationBytes() {
                return ((Preference) this.instance).getCustomerLocationBytes();
            }

            public final Builder setCustomerLocation(String str) {
                copyOnWrite();
                ((Preference) this.instance).setCustomerLocation(str);
                return this;
            }

            public final Builder setCustomerLocationBytes(ByteString byteString) {
                copyOnWrite();
                ((Preference) this.instance).setCustomerLocationBytes(byteString);
                return this;
            }

            public final Builder clearCustomerLocation() {
                copyOnWrite();
                ((Preference) this.instance).clearCustomerLocation();
                return this;
            }

            /**
             * Wraps the instance's list so callers cannot change it through the returned view and
             * thereby skip copyOnWrite.
             */
            public final List<SetupAssistantMetadataProto.ChannelInfo> getPreferedChannelInfoList() {
                return Collections.unmodifiableList(((Preference) this.instance).getPreferedChannelInfoList());
            }

            public final int getPreferedChannelInfoCount() {
                return ((Preference) this.instance).getPreferedChannelInfoCount();
            }

            public final SetupAssistantMetadataProto.ChannelInfo getPreferedChannelInfo(int index) {
                return ((Preference) this.instance).getPreferedChannelInfo(index);
            }

            /**
             * Replaces the entry at index; an index outside the current size throws from the
             * list's set, and a null value throws NullPointerException.
             */
            public final Builder setPreferedChannelInfo(int index, SetupAssistantMetadataProto.ChannelInfo value) {
                copyOnWrite();
                ((Preference) this.instance).setPreferedChannelInfo(index, value);
                return this;
            }

            /**
             * Builds the given builder at call time, so later changes to that builder do not
             * affect this list.
             */
            public final Builder setPreferedChannelInfo(int index, SetupAssistantMetadataProto.ChannelInfo.Builder builderForValue) {
                copyOnWrite();
                ((Preference) this.instance).setPreferedChannelInfo(index, builderForValue);
                return this;
            }

            public final Builder addPreferedChannelInfo(SetupAssistantMetadataProto.ChannelInfo value) {
                copyOnWrite();
                ((Preference) this.instance).addPreferedChannelInfo(value);
                return this;
            }

            /**
             * Inserts at index and shifts later entries up; index may equal the count, which
             * appends.
             */
            public final Builder addPreferedChannelInfo(int index, SetupAssistantMetadataProto.ChannelInfo value) {
                copyOnWrite();
                ((Preference) this.instance).addPreferedChannelInfo(index, value);
                return this;
            }

            public final Builder addPreferedChannelInfo(SetupAssistantMetadataProto.ChannelInfo.Builder builderForValue) {
                copyOnWrite();
                ((Preference) this.instance).addPreferedChannelInfo(builderForValue);
                return this;
            }

            public final Builder addPreferedChannelInfo(int index, SetupAssistantMetadataProto.ChannelInfo.Builder builderForValue) {
                copyOnWrite();
                ((Preference) this.instance).addPreferedChannelInfo(index, builderForValue);
                return this;
            }

            /**
             * Appends the iterable's elements in order after the existing entries.
             */
            public final Builder addAllPreferedChannelInfo(Iterable<? extends SetupAssistantMetadataProto.ChannelInfo> values) {
                copyOnWrite();
                ((Preference) this.instance).addAllPreferedChannelInfo(values);
                return this;
            }

            /**
             * Removes the entry at index and shifts later entries down, so indices above it drop
             * by one.
             */
            public final Builder removePreferedChannelInfo(int index) {
                copyOnWrite();
                ((Preference) this.instance).removePreferedChannelInfo(index);
                return this;
            }

            public final Builder clearPreferedChannelInfo() {
                copyOnWrite();
                ((Preference) this.instance).clearPreferedChannelInfo();
                return this;
            }

            /**
             * Same unmodifiable wrapping as getPreferedChannelInfoList.
             */
            public final List<Antenna> getPurchasedAntennaList() {
                return Collections.unmodifiableList(((Preference) this.instance).getPurchasedAntennaList());
            }

            public final int getPurchasedAntennaCount() {
                return ((Preference) this.instance).getPurchasedAntennaCount();
            }

            public final Antenna getPurchasedAntenna(int index) {
                return ((Preference) this.instance).getPurchasedAntenna(index);
            }

            public final Builder setPurchasedAntenna(int index, Antenna value) {
                copyOnWrite();
                ((Preference) this.instance).setPurchasedAntenna(index, value);
                return this;
            }

            /**
             * Builds the given Antenna builder once, at call time.
             */
            public final Builder setPurchasedAntenna(int index, Antenna.Builder builderForValue) {
                copyOnWrite();
                ((Preference) this.instance).setPurchasedAntenna(index, builderForValue);
                return this;
            }

            public final Builder addPurchasedAntenna(Antenna value) {
                copyOnWrite();
                ((Preference) this.instance).addPurchasedAntenna(value);
                return this;
            }

            public final Builder addPurchasedAntenna(int index, Antenna value) {
                copyOnWrite();
                ((Preference) this.instance).addPurchasedAntenna(index, value);
                return this;
            }

            public final Builder addPurchasedAntenna(Antenna.Builder builderForValue) {
                copyOnWrite();
                ((Preference) this.instance).addPurchasedAntenna(builderForValue);
                return this;
            }

            public final Builder addPurchasedAntenna(int index, Antenna.Builder builderForValue) {
                copyOnWrite();
                ((Preference) this.instance).addPurchasedAntenna(index, builderForValue);
                return this;
            }

            /**
             * Appends in iteration order after the current antennas.
             */
            public final Builder addAllPurchasedAntenna(Iterable<? extends Antenna> values) {
                copyOnWrite();
                ((Preference) this.instance).addAllPurchasedAntenna(values);
                return this;
            }

            public final Builder removePurchasedAntenna(int index) {
                copyOnWrite();
                ((Preference) this.instance).removePurchasedAntenna(index);
                return this;
            }

            public final Builder clearPurchasedAntenna() {
                copyOnWrite();
                ((Preference) this.instance).clearPurchasedAntenna();
                return this;
            }
        }

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        private Preference() {
        }

        public final String getCustomerLocation() {
            return this.customerLocation_;
        }

        public final ByteString getCustomerLocationBytes() {
            return ByteString.copyFromUtf8(this.customerLocation_);
        }

        /**
         * Rejects null so isEmpty checks elsewhere never fail on this field.
         */
        private void setCustomerLocation(String str) {
            if (str == null) {
                throw new NullPointerException();
            }
            this.customerLocation_ = str;
        }

        /**
         * Validates UTF-8 before decoding, so customerLocation_ never holds text decoded from
         * malformed bytes.
         */
        private void setCustomerLocationBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            this.customerLocation_ = value.toStringUtf8();
        }

        /**
         * Restores the empty default, which writeTo then omits.
         */
        private void clearCustomerLocation() {
            this.customerLocation_ = getDefaultInstance().getCustomerLocation();
        }

        /**
         * Returns the list field itself; for a built message MAKE_IMMUTABLE has frozen it, so
         * callers cannot change entries through it.
         */
        public final List<SetupAssistantMetadataProto.ChannelInfo> getPreferedChannelInfoList() {
            return this.preferedChannelInfo_;
        }

        /**
         * Same list, typed as read-only views since every ChannelInfo is also a
         * ChannelInfoOrBuilder.
         */
        public final List<? extends SetupAssistantMetadataProto.ChannelInfoOrBuilder> getPreferedChannelInfoOrBuilderList() {
            return this.preferedChannelInfo_;
        }

        public final int getPreferedChannelInfoCount() {
            return this.preferedChannelInfo_.size();
        }

        public final SetupAssistantMetadataProto.ChannelInfo getPreferedChannelInfo(int i) {
            return this.preferedChannelInfo_.get(i);
        }

        public final SetupAssistantMetadataProto.ChannelInfoOrBuilder getPreferedChannelInfoOrBuilder(int i) {
            return this.preferedChannelInfo_.get(i);
        }

        /**
         * Copies only when the current list cannot be changed, such as the shared empty list or a
         * frozen one; after the copy, later calls find it modifiable and do nothing.
         */
        private void ensurePreferedChannelInfoIsMutable() {
            if (!this.preferedChannelInfo_.isModifiable()) {
                this.preferedChannelInfo_ = GeneratedMessageLite.mutableCopy(this.preferedChannelInfo_);
            }
        }

        private void setPreferedChannelInfo(int i, SetupAssistantMetadataProto.ChannelInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensurePreferedChannelInfoIsMutable();
            this.preferedChannelInfo_.set(i, value);
        }

        /**
         * No explicit null check: a null builder fails with NullPointerException at the build()
         * call.
         */
        private void setPreferedChannelInfo(int i, SetupAssistantMetadataProto.ChannelInfo.Builder builderForValue) {
            ensurePreferedChannelInfoIsMutable();
            this.preferedChannelInfo_.set(i, builderForValue.build());
        }

        /**
         * The null check runs before the copy, so a rejected value leaves the list untouched.
         */
        private void addPreferedChannelInfo(SetupAssistantMetadataProto.ChannelInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensurePreferedChannelInfoIsMutable();
            this.preferedChannelInfo_.add(value);
        }

        private void addPreferedChannelInfo(int i, SetupAssistantMetadataProto.ChannelInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensurePreferedChannelInfoIsMutable();
            this.preferedChannelInfo_.add(i, value);
        }

        private void addPreferedChannelInfo(SetupAssistantMetadataProto.ChannelInfo.Builder builderForValue) {
            ensurePreferedChannelInfoIsMutable();
            this.preferedChannelInfo_.add(builderForValue.build());
        }

        private void addPreferedChannelInfo(int i, SetupAssistantMetadataProto.ChannelInfo.Builder builderForValue) {
            ensurePreferedChannelInfoIsMutable();
            this.preferedChannelInfo_.add(i, builderForValue.build());
        }

        /**
         * Makes the list modifiable, then appends each element of the iterable in order.
         */
        private void addAllPreferedChannelInfo(Iterable<? extends SetupAssistantMetadataProto.ChannelInfo> iterable) {
            ensurePreferedChannelInfoIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(iterable, this.preferedChannelInfo_);
        }

        private void removePreferedChannelInfo(int i) {
            ensurePreferedChannelInfoIsMutable();
            this.preferedChannelInfo_.remove(i);
        }

        /**
         * Swaps in the shared empty list instead of clearing in place, so a list object handed out
         * earlier keeps its entries.
         */
        private void clearPreferedChannelInfo() {
            this.preferedChannelInfo_ = emptyProtobufList();
        }

        public final List<Antenna> getPurchasedAntennaList() {
            return this.purchasedAntenna_;
        }

        /**
         * Same list, typed as read-only Antenna views.
         */
        public final List<? extends AntennaOrBuilder> getPurchasedAntennaOrBuilderList() {
            return this.purchasedAntenna_;
        }

        public final int getPurchasedAntennaCount() {
            return this.purchasedAntenna_.size();
        }

        public final Antenna getPurchasedAntenna(int i) {
            return this.purchasedAntenna_.get(i);
        }

        public final AntennaOrBuilder getPurchasedAntennaOrBuilder(int i) {
            return this.purchasedAntenna_.get(i);
        }

        /**
         * Same copy-on-first-change rule as ensurePreferedChannelInfoIsMutable, for the antenna
         * list.
         */
        private void ensurePurchasedAntennaIsMutable() {
            if (!this.purchasedAntenna_.isModifiable()) {
                this.purchasedAntenna_ = GeneratedMessageLite.mutableCopy(this.purchasedAntenna_);
            }
        }

        private void setPurchasedAntenna(int i, Antenna value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensurePurchasedAntennaIsMutable();
            this.purchasedAntenna_.set(i, value);
        }

        /**
         * A null builder fails with NullPointerException at build().
         */
        private void setPurchasedAntenna(int i, Antenna.Builder builderForValue) {
            ensurePurchasedAntennaIsMutable();
            this.purchasedAntenna_.set(i, builderForValue.build());
        }

        private void addPurchasedAntenna(Antenna value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensurePurchasedAntennaIsMutable();
            this.purchasedAntenna_.add(value);
        }

        private void addPurchasedAntenna(int i, Antenna value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensurePurchasedAntennaIsMutable();
            this.purchasedAntenna_.add(i, value);
        }

        private void addPurchasedAntenna(Antenna.Builder builderForValue) {
            ensurePurchasedAntennaIsMutable();
            this.purchasedAntenna_.add(builderForValue.build());
        }

        private void addPurchasedAntenna(int i, Antenna.Builder builderForValue) {
            ensurePurchasedAntennaIsMutable();
            this.purchasedAntenna_.add(i, builderForValue.build());
        }

        /**
         * Appends each element of the iterable in order after the current antennas.
         */
        private void addAllPurchasedAntenna(Iterable<? extends Antenna> iterable) {
            ensurePurchasedAntennaIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(iterable, this.purchasedAntenna_);
        }

        private void removePurchasedAntenna(int i) {
            ensurePurchasedAntennaIsMutable();
            this.purchasedAntenna_.remove(i);
        }

        /**
         * Swaps in the shared empty list rather than clearing in place, as
         * clearPreferedChannelInfo does.
         */
        private void clearPurchasedAntenna() {
            this.purchasedAntenna_ = emptyProtobufList();
        }

        /**
         * Writes the location if non-empty, then each ChannelInfo as its own field-2 record and
         * each Antenna as its own field-3 record, in list order; empty lists write nothing. Must
         * stay in step with getSerializedSize.
         */
        public final void writeTo(CodedOutputStream output) throws IOException {
            if (!this.customerLocation_.isEmpty()) {
                output.writeString(1, getCustomerLocation());
            }
            for (int i = 0; i < this.preferedChannelInfo_.size(); i++) {
                output.writeMessage(2, this.preferedChannelInfo_.get(i));
            }
            for (int i = 0; i < this.purchasedAntenna_.size(); i++) {
                output.writeMessage(3, this.purchasedAntenna_.get(i));
            }
        }

        /**
         * Caches the total like Antenna does. Example: location "NY" and one default Antenna give
         * 4 bytes for field 1 plus 2 for field 3 (a tag byte and a zero length byte), 6 in all.
         */
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size == -1) {
                size = 0;
                if (!this.customerLocation_.isEmpty()) {
                    size += CodedOutputStream.computeStringSize(1, getCustomerLocation());
                }
                for (int i = 0; i < this.preferedChannelInfo_.size(); i++) {
                    size += CodedOutputStream.computeMessageSize(2, this.preferedChannelInfo_.get(i));
                }
                for (int i = 0; i < this.purchasedAntenna_.size(); i++) {
                    size += CodedOutputStream.computeMessageSize(3, this.purchasedAntenna_.get(i));
                }
                this.memoizedSerializedSize = size;
            }
            return size;
        }

        /**
         * All parse overloads use DEFAULT_INSTANCE as the prototype and end in the
         * MERGE_FROM_STREAM case below.
         */
        public static Preference parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Preference parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Preference parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Preference parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Preference parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Preference parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a length prefix and then one Preference of exactly that many bytes.
         */
        public static Preference parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Preference parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Preference parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Preference parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * List fields of the prototype are appended to the builder's empty lists, so the result
         * holds the same entries in the same order.
         */
        public static Builder newBuilder(Preference prototype) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        /**
         * Dispatch point the library calls for creation, freezing, merging, parsing and parser
         * lookup; cases that break out reach the final return of DEFAULT_INSTANCE.
         */
        protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new Preference();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // Freezes both lists so a built Preference, and any list returned from its
                // getters, cannot be changed afterwards.
                case MAKE_IMMUTABLE:
                    this.preferedChannelInfo_.makeImmutable();
                    this.purchasedAntenna_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    Preference other = (Preference) arg1;
                    // The location is taken from the other message only when it is non-empty.
                    this.customerLocation_ = visitor.visitString(!this.customerLocation_.isEmpty(), this.customerLocation_, !other.customerLocation_.isEmpty(), other.customerLocation_);
                    // Lists are combined by the visitor; with the library's merge visitor the
                    // other message's entries follow this one's.
                    this.preferedChannelInfo_ = visitor.visitList(this.preferedChannelInfo_, other.preferedChannelInfo_);
                    this.purchasedAntenna_ = visitor.visitList(this.purchasedAntenna_, other.purchasedAntenna_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                // Each occurrence of tag 18 or 26 appends one entry, so repeated records
                // accumulate in wire order rather than overwrite one another.
                case MERGE_FROM_STREAM:
                    boolean done = false;
                    CodedInputStream input = (CodedInputStream) arg0;
                    // Passed on to each nested message parse so extensions inside the entries can
                    // be resolved.
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // 10 = field 1, wire type 2; the text must be valid UTF-8, and a
                                // second occurrence replaces the first.
                                case 10:
                                    this.customerLocation_ = input.readStringRequireUtf8();
                                    break;
                                // 18 = field 2, wire type 2; readMessage reads a length and parses
                                // that many bytes with the ChannelInfo parser.
                                case 18:
                                    // Same copy-before-first-add step as
                                    // ensurePreferedChannelInfoIsMutable, needed because the
                                    // initial list is the shared empty one.
                                    if (!this.preferedChannelInfo_.isModifiable()) {
                                        this.preferedChannelInfo_ = GeneratedMessageLite.mutableCopy(this.preferedChannelInfo_);
                                    }
                                    this.preferedChannelInfo_.add(input.readMessage(SetupAssistantMetadataProto.ChannelInfo.parser(), extensionRegistry));
                                    break;
                                // 26 = field 3, wire type 2, parsed through Antenna's own parser
                                // and so through Antenna's MERGE_FROM_STREAM loop.
                                case 26:
                                    if (!this.purchasedAntenna_.isModifiable()) {
                                        this.purchasedAntenna_ = GeneratedMessageLite.mutableCopy(this.purchasedAntenna_);
                                    }
                                    this.purchasedAntenna_.add(input.readMessage(Antenna.parser(), extensionRegistry));
                                    break;
                                default:
                                    // Unlisted tags go to input.skipField. A false result ends the loop,
                                    // just as tag 0 does.
                                    if (input.skipField(tag)) {
                                        break;
                                    }
                                    done = true;
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            e.setUnfinishedMessage(this);
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            InvalidProtocolBufferException protoException = new InvalidProtocolBufferException(e.getMessage());
                            protoException.setUnfinishedMessage(this);
                            throw new RuntimeException(protoException);
                        }
                    }
                    break;
                // Breaks to the final return of DEFAULT_INSTANCE.
                case GET_DEFAULT_INSTANCE:
                    break;
                // Double-checked locking on the volatile PARSER, as in Antenna, so only one parser
                // is ever published.
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (Preference.class) {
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
         * The returned instance is frozen and shared.
         */
        public static Preference getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Returns the single shared parser via the GET_PARSER case.
         */
        public static Parser<Preference> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
