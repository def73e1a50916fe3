/*
 * Defines three nested protocol buffer message types for the protobuf-lite runtime: GeoLocation
 * holds two doubles, Signal holds strings, an int, doubles and an optional GeoLocation, and
 * ChannelInfo holds strings, two ints and an optional Signal. Each message is immutable once
 * built; its private mutators are reached only through its Builder, which calls copyOnWrite before
 * each change. The base class drives creation, merging, stream parsing and parser lookup through
 * each type's dynamicMethod switch, while writeTo and getSerializedSize emit only fields that
 * differ from their defaults. Each static initializer must create and freeze its default instance
 * before the type's builders, parse methods or parser are used.
 */
package com.amazon.cloudservice;

import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holder for the message types and their read interfaces; the private constructor keeps it from
 * being instantiated.
 */
public final class SetupAssistantMetadataProto {

  private SetupAssistantMetadataProto() {
  }

  /**
   * No extensions are declared by these messages, so registering them adds nothing to the
   * registry.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  /**
   * Read-only view shared by GeoLocation and its Builder, so code that only reads latitude and
   * longitude can accept either.
   */
  public interface GeoLocationOrBuilder extends MessageLiteOrBuilder {

    double getLatitude();

    double getLongitude();
  }

  /**
   * Message with two double fields, numbers 1 and 2, each encoded as a fixed 64-bit value; a value
   * of zero counts as unset and is never written.
   */
  public static final class GeoLocation extends GeneratedMessageLite<GeoLocation, GeoLocation.Builder> implements GeoLocationOrBuilder {

    /**
     * Field numbers used on the wire; the stream tag of each field is its number shifted left
     * three bits, ORed with the wire type.
     */
    public static final int LATITUDE_FIELD_NUMBER = 1;
    public static final int LONGITUDE_FIELD_NUMBER = 2;
    /**
     * Frozen shared instance with both coordinates at zero; it seeds builders, backs every parse
     * method and is returned by getDefaultInstance.
     */
    private static final GeoLocation DEFAULT_INSTANCE;
    /**
     * Created lazily under the class lock and kept volatile so threads that skip the lock still
     * see a fully constructed parser.
     */
    private static volatile Parser<GeoLocation> PARSER;
    /**
     * Zero doubles as the unset value, so a real coordinate of exactly 0.0 cannot be told apart
     * from an absent one once serialized.
     */
    private double latitude_;
    private double longitude_;

    private GeoLocation() {
    }

    /**
     * Reached only from the Builder, which has already made its instance a private copy, so this
     * never alters a message already handed out.
     */
    private void clearLatitude() {
      this.latitude_ = 0.0D;
    }

    private void clearLongitude() {
      this.longitude_ = 0.0D;
    }

    /**
     * Returns the shared frozen instance; callers must not expect its fields to be anything but
     * zero.
     */
    public static GeoLocation getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Starts from the default instance, so a new builder begins with both coordinates at zero.
     */
    public static GeoLocation.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies every non-zero field of the prototype into a fresh builder; the prototype itself is
     * left untouched.
     */
    public static GeoLocation.Builder newBuilder(GeoLocation prototype) {
      return ((GeoLocation.Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * be read in turn from one stream.
     */
    public static GeoLocation parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GeoLocation parseDelimitedFrom(InputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, registry);
    }

    /**
     * Each parseFrom overload hands the default instance to the base class, which creates a
     * mutable copy and fills it through MERGE_FROM_STREAM.
     */
    public static GeoLocation parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GeoLocation parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static GeoLocation parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GeoLocation parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
    }

    public static GeoLocation parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GeoLocation parseFrom(InputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
    }

    public static GeoLocation parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GeoLocation parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    /**
     * Returns the same parser that GET_PARSER creates on first use.
     */
    public static Parser<GeoLocation> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Any double is stored, including NaN; a stored value of 0.0 or -0.0 will be left out when
     * serializing.
     */
    private void setLatitude(double latitude) {
      this.latitude_ = latitude;
    }

    private void setLongitude(double longitude) {
      this.longitude_ = longitude;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        default:
          throw new UnsupportedOperationException();
        case NEW_MUTABLE_INSTANCE:
          return new GeoLocation();
        // The base class treats a non-null answer as initialized; this message has no required
        // fields, so the answer is always non-null.
        case IS_INITIALIZED:
          return DEFAULT_INSTANCE;
        // There are no repeated or map fields to freeze, so nothing is done here.
        case MAKE_IMMUTABLE:
          return null;
        case NEW_BUILDER:
          return new GeoLocation.Builder();
        // Walks both fields with a visitor supplied by the base class; during a merge a field from
        // the other message replaces this one only when the other's value is non-zero.
        case VISIT:
          Visitor visitor = (Visitor) arg0;
          GeoLocation other = (GeoLocation) arg1;
          // Example: merging other with latitude 47.6 into this with latitude 0.0 sets latitude to
          // 47.6, while merging other with latitude 0.0 keeps this message's value.
          this.latitude_ = visitor.visitDouble(this.latitude_ != 0.0D, this.latitude_, other.latitude_ != 0.0D, other.latitude_);
          this.longitude_ = visitor.visitDouble(this.longitude_ != 0.0D, this.longitude_, other.longitude_ != 0.0D, other.longitude_);
          return this;
        // Reads tagged fields until end of input or an end-group tag; a field that appears twice
        // keeps the last value read.
        case MERGE_FROM_STREAM:
          CodedInputStream input = (CodedInputStream) arg0;
          boolean done = false;

          while (!done) {
            try {
              try {
                // A tag of 0 is returned at the end of the input, which ends the loop.
                int tag = input.readTag();

                switch (tag) {
                  default:
                    // Unknown fields are skipped so newer senders with extra fields still parse;
                    // skipField returns false on an end-group tag, which also ends the loop.
                    if (!input.skipField(tag)) {
                      done = true;
                    }
                    break;
                  case 0:
                    done = true;
                    break;
                  // Tag 9 is field 1 with wire type 1, since (1 << 3) | 1 = 9; the value is eight
                  // little-endian bytes.
                  case 9:
                    // The eight raw bytes are the IEEE 754 bit pattern, so they are reinterpreted
                    // with longBitsToDouble rather than converted numerically.
                    this.latitude_ = Double.longBitsToDouble(input.readRawLittleEndian64());
                    break;
                  // Tag 17 is field 2 with wire type 1, since (2 << 3) | 1 = 17.
                  case 17:
                    this.longitude_ = Double.longBitsToDouble(input.readRawLittleEndian64());
                }
              } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message to the exception and wraps it unchecked,
                // because dynamicMethod declares no checked exceptions.
                e.setUnfinishedMessage(this);
                throw new RuntimeException(e);
              } catch (IOException e) {
                // Plain I/O failures are turned into InvalidProtocolBufferException with the same
                // message, so callers see one exception type carrying the partial message.
                InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                wrapped.setUnfinishedMessage(this);
                throw new RuntimeException(wrapped);
              }
            } finally {
              ;
            }
          }
        // The merge case has no return of its own and falls into this case after the loop, so a
        // merge answers with the default instance while the read values stay in this message.
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER:
          // Double-checked locking: the unsynchronized test keeps the common path lock-free, and
          // the second test inside the lock stops two threads from each creating a parser.
          if (PARSER == null)
            synchronized (GeoLocation.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }

          return PARSER;
      }
    }

    @Override
    public final double getLatitude() {
      return this.latitude_;
    }

    @Override
    public final double getLongitude() {
      return this.longitude_;
    }

    @Override
    public final int getSerializedSize() {
      // A cached value of -1 means the size has not been computed yet; after the first call the
      // stored size is returned as is.
      int size = this.memoizedSerializedSize;
      if (size != -1) {
        return size;
      } else {
        size = 0;
        // computeDoubleSize counts one tag byte plus eight value bytes, so a message with both
        // coordinates non-zero measures 9 + 9 = 18 bytes, and one with both at zero measures 0.
        if (this.latitude_ != 0.0D) {
          size = 0 + CodedOutputStream.computeDoubleSize(1, latitude_);
        }

        if (this.longitude_ != 0.0D) {
          size += CodedOutputStream.computeDoubleSize(2, longitude_);
        }

        this.memoizedSerializedSize = size;
        return size;
      }
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
      // Fields go out in field-number order, and each is skipped under the same non-zero test used
      // by getSerializedSize so the two always agree.
      if (this.latitude_ != 0.0D) {
        output.writeDouble(1, this.latitude_);
      }

      if (this.longitude_ != 0.0D) {
        output.writeDouble(2, this.longitude_);
      }
    }

    static {
      // Runs once at class initialization; the default instance must be assigned before anything
      // else calls newBuilder, parseFrom or parser.
      GeoLocation defaultInstance = new GeoLocation();
      DEFAULT_INSTANCE = defaultInstance;
      defaultInstance.makeImmutable();
    }


    /**
     * Mutable front for GeoLocation: each setter or clear first copies the wrapped instance if it
     * is still shared, then changes it in place and returns this for chaining.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<GeoLocation, Builder> implements GeoLocationOrBuilder {
      private Builder() {
        super(GeoLocation.DEFAULT_INSTANCE);
      }

      public final GeoLocation.Builder clearLatitude() {
        // copyOnWrite keeps messages already returned by build from seeing this change.
        this.copyOnWrite();
        ((GeoLocation) this.instance).clearLatitude();
        return this;
      }

      public final GeoLocation.Builder clearLongitude() {
        this.copyOnWrite();
        ((GeoLocation) this.instance).clearLongitude();
        return this;
      }

      @Override
      public final double getLatitude() {
        // Getters read the builder's current instance directly, so they reflect every change made
        // so far.
        return this.instance.getLatitude();
      }

      @Override
      public final double getLongitude() {
        return this.instance.getLongitude();
      }

      public final GeoLocation.Builder setLatitude(double value) {
        this.copyOnWrite();
        ((GeoLocation) this.instance).setLatitude(value);
        return this;
      }

      public final GeoLocation.Builder setLongitude(double value) {
        this.copyOnWrite();
        ((GeoLocation) this.instance).setLongitude(value);
        return this;
      }
    }
  }

  /**
   * Read-only view shared by Signal and its Builder.
   */
  public interface SignalOrBuilder extends MessageLiteOrBuilder {

    double getBearing();

    double getDistanceInMiles();

    SetupAssistantMetadataProto.GeoLocation getGeoLocation();

    String getId();

    ByteString getIdBytes();

    String getParentCallSign();

    ByteString getParentCallSignBytes();

    int getRfChannel();

    double getSignalStrength();

    boolean hasGeoLocation();
  }

  /**
   * Message with string fields 1 and 2, an int32 field 3, double fields 4, 6 and 7 and a nested
   * GeoLocation in field 5; strings are empty and numbers zero when unset.
   */
  public static final class Signal extends GeneratedMessageLite<SetupAssistantMetadataProto.Signal, SetupAssistantMetadataProto.Signal.Builder> implements SetupAssistantMetadataProto.SignalOrBuilder {

    /**
     * Field numbers are declared out of order here, but writeTo and getSerializedSize both visit
     * them in ascending number order from 1 to 7.
     */
    public static final int BEARING_FIELD_NUMBER = 7;
    public static final int DISTANCEINMILES_FIELD_NUMBER = 6;
    public static final int GEOLOCATION_FIELD_NUMBER = 5;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int PARENTCALLSIGN_FIELD_NUMBER = 2;
    private static final SetupAssistantMetadataProto.Signal DEFAULT_INSTANCE;
    public static final int RFCHANNEL_FIELD_NUMBER = 3;
    public static final int SIGNALSTRENGTH_FIELD_NUMBER = 4;
    private static volatile Parser<SetupAssistantMetadataProto.Signal> PARSER;
    private double bearing_;
    private double distanceInMiles_;
    /**
     * Null means the location is absent; getGeoLocation hides the null behind the default
     * instance, and hasGeoLocation reports the difference.
     */
    private SetupAssistantMetadataProto.GeoLocation geoLocation_;
    private String id_;
    private String parentCallSign_;
    private int rfChannel_;
    private double signalStrength_;

    /**
     * Strings start as empty rather than null so the isEmpty tests in writeTo, getSerializedSize
     * and VISIT never meet a null.
     */
    private Signal() {
      this.id_ = "";
      this.parentCallSign_ = "";
    }

    private void clearBearing() {
      this.bearing_ = 0.0D;
    }

    private void clearDistanceInMiles() {
      this.distanceInMiles_ = 0.0D;
    }

    /**
     * Setting the reference back to null makes hasGeoLocation false and drops field 5 from the
     * output.
     */
    private void clearGeoLocation() {
      this.geoLocation_ = null;
    }

    /**
     * Resets to the value the default instance holds, which the constructor set, so the cleared
     * field is again left out of the output.
     */
    private void clearId() {
      this.id_ = getDefaultInstance().getId();
    }

    private void clearParentCallSign() {
      this.parentCallSign_ = getDefaultInstance().getParentCallSign();
    }

    private void clearRfChannel() {
      this.rfChannel_ = 0;
    }

    private void clearSignalStrength() {
      this.signalStrength_ = 0.0D;
    }

    public static SetupAssistantMetadataProto.Signal getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Merges field by field when a non-default location is already present; otherwise the incoming
     * value simply replaces the field.
     */
    private void mergeGeoLocation(SetupAssistantMetadataProto.GeoLocation value) {
      if (this.geoLocation_ != null && this.geoLocation_ !=
          SetupAssistantMetadataProto.GeoLocation.
              getDefaultInstance()) {
        // Builds a copy of the current location, overlays the non-zero fields of value, and stores
        // the result; the earlier location object is not changed.
        this.geoLocation_ =
            SetupAssistantMetadataProto.
                GeoLocation.newBuilder(this.geoLocation_).mergeFrom(value).buildPartial();
      } else {
        // If value is null here the field becomes absent again, since nothing checks value on this
        // path.
        this.geoLocation_ = value;
      }
    }

    public static SetupAssistantMetadataProto.Signal.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static SetupAssistantMetadataProto.Signal.Builder newBuilder(SetupAssistantMetadataProto.Signal prototype) {
      return ((SetupAssistantMetadataProto.Signal.Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public static SetupAssistantMetadataProto.Signal parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SetupAssistantMetadataProto.Signal parseDelimitedFrom(InputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, registry);
    }

    public static SetupAssistantMetadataProto.Signal parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SetupAssistantMetadataProto.Signal parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static SetupAssistantMetadataProto.Signal parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SetupAssistantMetadataProto.Signal parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
    }

    public static SetupAssistantMetadataProto.Signal parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SetupAssistantMetadataProto.Signal parseFrom(InputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
    }

    public static SetupAssistantMetadataProto.Signal parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SetupAssistantMetadataProto.Signal parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static Parser<SetupAssistantMetadataProto.Signal> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    private void setBearing(double bearing) {
      this.bearing_ = bearing;
    }

    private void setDistanceInMiles(double distanceInMiles) {
      this.distanceInMiles_ = distanceInMiles;
    }

    /**
     * Builds the builder's current state into a message and stores it; a null builder fails on the
     * build call.
     */
    private void setGeoLocation(SetupAssistantMetadataProto.GeoLocation.Builder builder) {
      this.geoLocation_ = builder.build();
    }

    /**
     * Unlike merge, this replaces any existing location outright, and a null argument throws
     * NullPointerException instead of clearing the field.
     */
    private void setGeoLocation(SetupAssistantMetadataProto.GeoLocation value) {
      if (value != null) {
        this.geoLocation_ = value;
      } else {
        throw new NullPointerException();
      }
    }

    private void setId(String value) {
      if (value != null) {
        this.id_ = value;
      } else {
        throw new NullPointerException();
      }
    }

    /**
     * Accepts raw bytes but stores them as a decoded String, so the getter and the byte getter
     * both derive from one field.
     */
    private void setIdBytes(ByteString value) {
      if (value != null) {
        // Rejects byte sequences that are not valid UTF-8 with an exception before anything is
        // stored.
        checkByteStringIsUtf8(value);
        this.id_ = value.toStringUtf8();
      } else {
        throw new NullPointerException();
      }
    }

    private void setParentCallSign(String value) {
      if (value != null) {
        this.parentCallSign_ = value;
      } else {
        throw new NullPointerException();
      }
    }

    private void setParentCallSignBytes(ByteString value) {
      if (value != null) {
        checkByteStringIsUtf8(value);
        this.parentCallSign_ = value.toStringUtf8();
      } else {
        throw new NullPointerException();
      }
    }

    /**
     * Stored as is; negative channel values are allowed, but each costs ten bytes on the wire as a
     * sign-extended varint.
     */
    private void setRfChannel(int rfChannel) {
      this.rfChannel_ = rfChannel;
    }

    private void setSignalStrength(double signalStrength) {
      this.signalStrength_ = signalStrength;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        default:
          throw new UnsupportedOperationException();
        case NEW_MUTABLE_INSTANCE:
          return new SetupAssistantMetadataProto.Signal();
        case IS_INITIALIZED:
          return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE:
          return null;
        case NEW_BUILDER:
          return new SetupAssistantMetadataProto.Signal.Builder();
        case VISIT:
          Visitor visitor = (Visitor) arg0;
          SetupAssistantMetadataProto.Signal other = (SetupAssistantMetadataProto.Signal) arg1;
          // For strings an empty value counts as unset, so during a merge a non-empty id or call
          // sign from other overwrites this one and an empty one does not.
          this.id_ = visitor.visitString(!this.id_.isEmpty(), this.id_, !other.id_.isEmpty(), other.id_);
          this.parentCallSign_ = visitor.visitString(!this.parentCallSign_.isEmpty(), this.parentCallSign_, !other.parentCallSign_.isEmpty(), other.parentCallSign_);
          this.rfChannel_ = visitor.visitInt(this.rfChannel_ != 0, this.rfChannel_, other.rfChannel_ != 0, other.rfChannel_);
          this.signalStrength_ = visitor.visitDouble(this.signalStrength_ != 0.0D, this.signalStrength_, other.signalStrength_ != 0.0D, other.signalStrength_);
          // visitMessage handles the nested location: during a merge, if both sides have one they
          // are merged, otherwise whichever side is present is kept.
          this.geoLocation_ = visitor.visitMessage(this.geoLocation_, other.geoLocation_);
          this.distanceInMiles_ = visitor.visitDouble(this.distanceInMiles_ != 0.0D, this.distanceInMiles_, other.distanceInMiles_ != 0.0D, other.distanceInMiles_);
          this.bearing_ = visitor.visitDouble(this.bearing_ != 0.0D, this.bearing_, other.bearing_ != 0.0D, other.bearing_);
          return this;
        case MERGE_FROM_STREAM:
          CodedInputStream input = (CodedInputStream) arg0;
          // The registry is passed on to nested readMessage calls; no extensions are declared
          // here.
          ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
          boolean done = false;

          while (!done) {
            try {
              try {
                int tag = input.readTag();

                switch (tag) {
                  default:
                    if (!input.skipField(tag)) {
                      done = true;
                    }
                    break;
                  case 0:
                    done = true;
                    break;
                  // Tag 10 is field 1 with wire type 2 (length-delimited), since (1 << 3) | 2 =
                  // 10.
                  case 10:
                    // Reading fails with InvalidProtocolBufferException if the bytes are not valid
                    // UTF-8, which the catch below wraps.
                    this.id_ = input.readStringRequireUtf8();
                    break;
                  case 18:
                    this.parentCallSign_ = input.readStringRequireUtf8();
                    break;
                  // Tag 24 is field 3 as a varint, since (3 << 3) | 0 = 24.
                  case 24:
                    this.rfChannel_ = input.readInt32();
                    break;
                  // Tag 33 is field 4 as fixed 64-bit, since (4 << 3) | 1 = 33.
                  case 33:
                    this.signalStrength_ = Double.longBitsToDouble(input.readRawLittleEndian64());
                    break;
                  // Tag 42 is field 5 length-delimited, since (5 << 3) | 2 = 42; a second
                  // occurrence of the field is merged into the first rather than replacing it.
                  case 42:
                    if (this.geoLocation_ != null) {
                      // The existing location is captured as a builder before the new one is read,
                      // so both sets of values survive.
                      SetupAssistantMetadataProto.GeoLocation.Builder builder = this.geoLocation_.toBuilder();
                      this.geoLocation_ = input.readMessage(SetupAssistantMetadataProto.GeoLocation.parser(), registry);
                      if (builder != null) {
                        // Non-zero fields of the freshly read location overwrite the earlier ones;
                        // for example, a first copy with latitude 10 and a second with only
                        // longitude 20 yield latitude 10 and longitude 20.
                        builder.mergeFrom(this.geoLocation_);
                        this.geoLocation_ = builder.buildPartial();
                      }
                    } else {
                      // With no prior location the parsed message is stored directly.
                      this.geoLocation_ = input.readMessage(SetupAssistantMetadataProto.GeoLocation.parser(), registry);
                    }
                    break;
                  // Tag 49 is field 6 as fixed 64-bit, since (6 << 3) | 1 = 49.
                  case 49:
                    this.distanceInMiles_ = Double.longBitsToDouble(input.readRawLittleEndian64());
                    break;
                  // Tag 57 is field 7 as fixed 64-bit, since (7 << 3) | 1 = 57.
                  case 57:
                    this.bearing_ = Double.longBitsToDouble(input.readRawLittleEndian64());
                }
              } catch (InvalidProtocolBufferException e) {
                e.setUnfinishedMessage(this);
                throw new RuntimeException(e);
              } catch (IOException e) {
                InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                wrapped.setUnfinishedMessage(this);
                throw new RuntimeException(wrapped);
              }
            } finally {
              ;
            }
          }
        // Reached by falling through from the merge loop as well as by a direct request for the
        // default instance.
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER:
          // Same double-checked, lazily created parser as in GeoLocation, locked on this class
          // instead.
          if (PARSER == null)
            synchronized (SetupAssistantMetadataProto.Signal.class) {
              if (PARSER == null) {

                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }

          return PARSER;
      }
    }

    @Override
    public final double getBearing() {
      return this.bearing_;
    }

    @Override
    public final double getDistanceInMiles() {
      return this.distanceInMiles_;
    }

    /**
     * Never returns null: an absent location reads as the frozen default with both coordinates at
     * zero, so use hasGeoLocation to tell absent from zero.
     */
    @Override
    public final SetupAssistantMetadataProto.GeoLocation getGeoLocation() {
      SetupAssistantMetadataProto.GeoLocation location = this.geoLocation_;
      if (location == null) {
        location = SetupAssistantMetadataProto.GeoLocation.getDefaultInstance();
      }

      return location;
    }

    @Override
    public final String getId() {
      return this.id_;
    }

    /**
     * Encodes the stored string again on each call, so each call returns a new ByteString.
     */
    @Override
    public final ByteString getIdBytes() {
      return ByteString.copyFromUtf8(this.id_);
    }

    @Override
    public final String getParentCallSign() {
      return this.parentCallSign_;
    }

    @Override
    public final ByteString getParentCallSignBytes() {
      return ByteString.copyFromUtf8(this.parentCallSign_);
    }

    @Override
    public final int getRfChannel() {
      return this.rfChannel_;
    }

    @Override
    public final int getSerializedSize() {
      // Cached after the first computation, like GeoLocation's size; -1 marks the cache as empty.
      int size = this.memoizedSerializedSize;
      if (size != -1) {
        return size;
      } else {
        size = 0;
        // computeStringSize counts tag, length varint and UTF-8 bytes; an id of "abc" takes 1 + 1
        // + 3 = 5 bytes.
        if (!this.id_.isEmpty()) {
          size = 0 + CodedOutputStream.computeStringSize(1, this.getId());
        }

        if (!this.parentCallSign_.isEmpty()) {
          size += CodedOutputStream.computeStringSize(2, this.getParentCallSign());
        }

        // A channel of 7 takes 1 + 1 = 2 bytes, while -1 takes 1 + 10 = 11 because negative int32
        // values are sign-extended to 64 bits.
        if (this.rfChannel_ != 0) {
          size += CodedOutputStream.computeInt32Size(3, this.rfChannel_);
        }

        if (this.signalStrength_ != 0.0D) {
          size += CodedOutputStream.computeDoubleSize(4, signalStrength_);
        }

        // Presence, not content, decides: a set but all-zero location still costs 2 bytes, tag 42
        // followed by length 0.
        if (this.geoLocation_ != null) {
          size += CodedOutputStream.computeMessageSize(5, this.getGeoLocation());
        }

        if (this.distanceInMiles_ != 0.0D) {
          size += CodedOutputStream.computeDoubleSize(6, distanceInMiles_);
        }

        if (this.bearing_ != 0.0D) {
          size += CodedOutputStream.computeDoubleSize(7, bearing_);
        }

        this.memoizedSerializedSize = size;
        return size;
      }
    }

    @Override
    public final double getSignalStrength() {
      return this.signalStrength_;
    }

    /**
     * True whenever a location object is stored, even one whose coordinates are both zero.
     */
    @Override
    public final boolean hasGeoLocation() {
      boolean has;
      if (this.geoLocation_ != null) {
        has = true;
      } else {
        has = false;
      }

      return has;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
      if (!this.id_.isEmpty()) {
        output.writeString(1, this.getId());
      }

      if (!this.parentCallSign_.isEmpty()) {
        output.writeString(2, this.getParentCallSign());
      }

      if (this.rfChannel_ != 0) {
        output.writeInt32(3, this.rfChannel_);
      }

      // Because -0.0 == 0.0 in Java, a strength of -0.0 is not written and reads back as 0.0.
      if (this.signalStrength_ != 0.0D) {
        output.writeDouble(4, this.signalStrength_);
      }

      // Written as a length-prefixed nested message; the length comes from the location's own
      // getSerializedSize.
      if (this.geoLocation_ != null) {
        output.writeMessage(5, this.getGeoLocation());
      }

      if (this.distanceInMiles_ != 0.0D) {
        output.writeDouble(6, this.distanceInMiles_);
      }

      if (this.bearing_ != 0.0D) {
        output.writeDouble(7, this.bearing_);
      }
    }

    static {
      // Creates and freezes the default Signal before any builder or parser can ask for it.
      Signal defaultInstance = new Signal();
      DEFAULT_INSTANCE = defaultInstance;
      defaultInstance.makeImmutable();
    }


    /**
     * Mutable front for Signal; every mutator copies the shared instance first, delegates to the
     * private method of the same name, and returns this.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<SetupAssistantMetadataProto.Signal, Builder> implements SetupAssistantMetadataProto.SignalOrBuilder {
      private Builder() {
        super(SetupAssistantMetadataProto.Signal.DEFAULT_INSTANCE);
      }

      public final SetupAssistantMetadataProto.Signal.Builder clearBearing() {
        this.copyOnWrite();
        ((SetupAssistantMetadataProto.Signal) this.instance).clearBearing();
        return this;
      }

      public final SetupAssistantMetadataProto.Signal.Builder clearDistanceInMiles() {
        this.copyOnWrite();
        ((SetupAssistantMetadataProto.Signal) this.instance).clearDistanceInMiles();
        return this;
      }

      public final SetupAssistantMetadataProto.Signal.Builder clearGeoLocation() {
        this.copyOnWrite();
        ((SetupAssistantMetadataProto.Signal) this.instance).clearGeoLocation();
        return this;
      }

      public final SetupAssistantMetadataProto.Signal.Builder clearId() {
        this.copyOnWrite();
        ((SetupAssistantMetadataProto.Signal) this.instance).clearId();
        return this;
      }

      public final SetupAssistantMetadataProto.Signal.Builder clearParentCallSign() {
        this.copyOnWrite();
        ((SetupAssistantMetadataProto.Signal) this.instance).clearParentCallSign();
        return this;
      }

      public final SetupAssistantMetadataProto.Signal.Builder clearRfChannel() {
        this.copyOnWrite();
        ((SetupAssistantMetadataProto.Signal) this.instance).clearRfChannel();
        return this;
      }

      public final SetupAssistantMetadataProto.Signal.Builder clearSignalStrength() {
        this.copyOnWrite();
        ((SetupAssistantMetadataProto.Signal) this.instance).clearSignalStrength();
        return this;
      }

      @Override
      public final double getBearing() {
        return this.instance.getBearing();
      }

      @Override
      public final double getDistanceInMiles() {
        return this.instance.getDistanceInMiles();
      }

      @Override
      public final SetupAssistantMetadataProto.GeoLocation getGeoLocation() {
        return this.instance.getGeoLocation();
      }

      @Override
      public final String getId() {
        return this.instance.getId();
      }

      @Override
      public final ByteString getIdBytes() {
        return this.instance.getIdBytes();
      }

      @Override
      public final String getParentCallSign() {
        return this.instance.getParentCallSign();
      }

      @Override
      public final ByteString getParentCallSignBytes() {
        return this.instance.getParentCallSignBytes();
      }

      @Override
      public final int getRfChannel() {
        return this.instance.getRfChannel();
      }

      @Override
      public final double getSignalStrength() {
        return this.instance.getSignalStrength();
      }

      @Override
      public final boolean hasGeoLocation() {
        return this.instance.hasGeoLocation();
      }

      /**
       * Delegates to Signal.mergeGeoLocation, so a location already present is combined with value
       * rather than replaced.
       */
      public final SetupAssistantMetadataProto.Signal.Builder mergeGeoLocation(SetupAssistantMetadataProto.GeoLocation value) {
        this.copyOnWrite();
        ((SetupAssistantMetadataProto.Signal) this.instance).mergeGeoLocation(value);
        return this;
      }

      public final SetupAssistantMetadataProto.Signal.Builder setBearing(double value) {
        this.copyOnWrite();
        ((SetupAssistantMetadataProto.Signal) this.instance).setBearing(value);
        return this;
      }

      public final SetupAssistantMetadataProto.Signal.Builder setDistanceInMiles(double value) {
        this.copyOnWrite();
        ((SetupAssistantMetadataProto.Signal) this.instance).setDistanceInMiles(value);
        return this;
      }

      /**
       * Captures the builder's state at this moment; later changes to that builder do not reach
       * this Signal.
       */
      public final SetupAssistantMetadataProto.Signal.Builder setGeoLocation(SetupAssistantMetadataProto.GeoLocation.Builder builder) {
        this.copyOnWrite();
        ((SetupAssistantMetadataProto.Signal) this.instance).setGeoLocation(builder);
        return this;
      }

      public final SetupAssistantMetadataProto.Signal.Builder setGeoLocation(SetupAssistantMetadataProto.GeoLocation value) {
        this.copyOnWrite();
        ((SetupAssistantMetadataProto.Signal) this.instance).setGeoLocation(value);
        return this;
      }

      public final SetupAssistantMetadataProto.Signal.Builder setId(String value) {
        this.copyOnWrite();
        ((SetupAssistantMetadataProto.Signal) this.instance).setId(value);
        return this;
      }

      public final SetupAssistantMetadataProto.Signal.Builder setIdBytes(ByteString value) {
        this.copyOnWrite();
        ((SetupAssistantMetadataProto.Signal) this.instance).setIdBytes(value);
        return this;
      }

      public final SetupAssistantMetadataProto.Signal.Builder setParentCallSign(String value) {
        this.copyOnWrite();
        ((SetupAssistantMetadataProto.Signal) this.instance).setParentCallSign(value);
        return this;
      }

      public final SetupAssistantMetadataProto.Signal.Builder setParentCallSignBytes(ByteString value) {
        this.copyOnWrite();
        ((SetupAssistantMetadataProto.Signal) this.instance).setParentCallSignBytes(value);
        return this;
      }

      public final SetupAssistantMetadataProto.Signal.Builder setRfChannel(int value) {
        this.copyOnWrite();
        ((SetupAssistantMetadataProto.Signal) this.instance).setRfChannel(value);
        return this;
      }

      public final SetupAssistantMetadataProto.Signal.Builder setSignalStrength(double value) {
        this.copyOnWrite();
        ((SetupAssistantMetadataProto.Signal) this.instance).setSignalStrength(value);
        return this;
      }
    }
  }

  /**
   * Read-only view shared by ChannelInfo and its Builder.
   */
  public interface ChannelInfoOrBuilder extends MessageLiteOrBuilder {

    String getCallSign();

    ByteString getCallSignBytes();

    String getId();

    ByteString getIdBytes();

    int getMajorChannelNumber();

    int getMinorChannelNumber();

    String getNetwork();

    ByteString getNetworkBytes();

    String getNetworkLogo();

    ByteString getNetworkLogoBytes();

    SetupAssistantMetadataProto.Signal getSignal();

    boolean hasSignal();
  }

  /**
   * Message with string fields 1 to 4, int32 fields 5 and 6, and a nested Signal in field 7; it is
   * the outermost of the three types and reaches GeoLocation through its Signal.
   */
  public static final class ChannelInfo extends GeneratedMessageLite<SetupAssistantMetadataProto.ChannelInfo, SetupAssistantMetadataProto.ChannelInfo.Builder> implements SetupAssistantMetadataProto.ChannelInfoOrBuilder {

    /**
     * Each constant matches the tag arithmetic in MERGE_FROM_STREAM; for example, field 4 with
     * wire type 2 gives tag 34.
     */
    public static final int CALLSIGN_FIELD_NUMBER = 2;
    private static final SetupAssistantMetadataProto.ChannelInfo DEFAULT_INSTANCE;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int MAJORCHANNELNUMBER_FIELD_NUMBER = 5;
    public static final int MINORCHANNELNUMBER_FIELD_NUMBER = 6;
    public static final int NETWORKLOGO_FIELD_NUMBER = 4;
    public static final int NETWORK_FIELD_NUMBER = 3;
    private static volatile Parser<SetupAssistantMetadataProto.ChannelInfo> PARSER;
    public static final int SIGNAL_FIELD_NUMBER = 7;
    private String callSign_;
    private String id_;
    private int majorChannelNumber_;
    private int minorChannelNumber_;
    private String network_;
    private String networkLogo_;
    /**
     * Null means no signal; getSignal substitutes the default instance and hasSignal reports
     * absence.
     */
    private SetupAssistantMetadataProto.Signal signal_;

    /**
     * All four strings start empty so the isEmpty presence tests never see null.
     */
    private ChannelInfo() {
      this.id_ = "";
      this.callSign_ = "";
      this.network_ = "";
      this.networkLogo_ = "";
    }

    private void clearCallSign() {
      this.callSign_ = getDefaultInstance().getCallSign();
    }

    private void clearId() {
      this.id_ = getDefaultInstance().getId();
    }

    private void clearMajorChannelNumber() {
      this.majorChannelNumber_ = 0;
    }

    private void clearMinorChannelNumber() {
      this.minorChannelNumber_ = 0;
    }

    private void clearNetwork() {
      this.network_ = getDefaultInstance().getNetwork();
    }

    private void clearNetworkLogo() {
      this.networkLogo_ = getDefaultInstance().getNetworkLogo();
    }

    /**
     * Dropping the reference removes field 7 from the output and makes hasSignal false.
     */
    private void clearSignal() {
      this.signal_ = null;
    }

    public static SetupAssistantMetadataProto.ChannelInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * With a non-default signal already stored the two are combined field by field, which also
     * merges their nested locations through Signal's VISIT; otherwise value replaces the field.
     */
    private void mergeSignal(SetupAssistantMetadataProto.Signal value) {
      if (this.signal_ != null && this.signal_ !=
          SetupAssistantMetadataProto.
              Signal.getDefaultInstance()) {
        this.signal_ =
            SetupAssistantMetadataProto.Signal.newBuilder(this.signal_).mergeFrom(value).buildPartial();
      } else {
        this.signal_ = value;
      }
    }

    public static SetupAssistantMetadataProto.ChannelInfo.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static SetupAssistantMetadataProto.ChannelInfo.Builder newBuilder(SetupAssistantMetadataProto.ChannelInfo prototype) {
      return ((SetupAssistantMetadataProto.ChannelInfo.Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public static SetupAssistantMetadataProto.ChannelInfo parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SetupAssistantMetadataProto.ChannelInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, registry);
    }

    public static SetupAssistantMetadataProto.ChannelInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SetupAssistantMetadataProto.ChannelInfo parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static SetupAssistantMetadataProto.ChannelInfo parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SetupAssistantMetadataProto.ChannelInfo parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
    }

    public static SetupAssistantMetadataProto.ChannelInfo parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SetupAssistantMetadataProto.ChannelInfo parseFrom(InputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
    }

    public static SetupAssistantMetadataProto.ChannelInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SetupAssistantMetadataProto.ChannelInfo parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static Parser<SetupAssistantMetadataProto.ChannelInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    private void setCallSign(String value) {
      if (value != null) {
        this.callSign_ = value;
      } else {
        throw new NullPointerException();
      }
    }

    /**
     * Validates UTF-8 before decoding, so invalid bytes throw and leave the previous call sign in
     * place.
     */
    private void setCallSignBytes(ByteString value) {
      if (value != null) {
        checkByteStringIsUtf8(value);
        this.callSign_ = value.toStringUtf8();
      } else {
        throw new NullPointerException();
      }
    }

    private void setId(String value) {
      if (value != null) {
        this.id_ = value;
      } else {
        throw new NullPointerException();
      }
    }

    private void setIdBytes(ByteString value) {
      if (value != null) {
        checkByteStringIsUtf8(value);
        this.id_ = value.toStringUtf8();
      } else {
        throw new NullPointerException();
      }
    }

    /**
     * Zero is the unset value; a channel number of 0 is not serialized and reads back as 0.
     */
    private void setMajorChannelNumber(int majorChannelNumber) {
      this.majorChannelNumber_ = majorChannelNumber;
    }

    private void setMinorChannelNumber(int minorChannelNumber) {
      this.minorChannelNumber_ = minorChannelNumber;
    }

    private void setNetwork(String value) {
      if (value != null) {
        this.network_ = value;
      } else {
        throw new NullPointerException();
      }
    }

    private void setNetworkBytes(ByteString value) {
      if (value != null) {
        checkByteStringIsUtf8(value);
        this.network_ = value.toStringUtf8();
      } else {
        throw new NullPointerException();
      }
    }

    private void setNetworkLogo(String value) {
      if (value != null) {
        this.networkLogo_ = value;
      } else {
        throw new NullPointerException();
      }
    }

    private void setNetworkLogoBytes(ByteString value) {
      if (value != null) {
        checkByteStringIsUtf8(value);
        this.networkLogo_ = value.toStringUtf8();
      } else {
        throw new NullPointerException();
      }
    }

    /**
     * Stores a built snapshot of the builder; a null builder fails on the build call.
     */
    private void setSignal(SetupAssistantMetadataProto.Signal.Builder builder) {
      this.signal_ = builder.build();
    }

    private void setSignal(SetupAssistantMetadataProto.Signal value) {
      if (value != null) {
        this.signal_ = value;
      } else {
        throw new NullPointerException();
      }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        default:
          throw new UnsupportedOperationException();
        case NEW_MUTABLE_INSTANCE:
          return new SetupAssistantMetadataProto.ChannelInfo();
        case IS_INITIALIZED:
          return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE:
          return null;
        case NEW_BUILDER:
          return new SetupAssistantMetadataProto.ChannelInfo.Builder();
        case VISIT:
          Visitor visitor = (Visitor) arg0;
          SetupAssistantMetadataProto.ChannelInfo other = (SetupAssistantMetadataProto.ChannelInfo) arg1;
          this.id_ = visitor.visitString(!this.id_.isEmpty(), this.id_, !other.id_.isEmpty(), other.id_);
          this.callSign_ = visitor.visitString(!this.callSign_.isEmpty(), this.callSign_, !other.callSign_.isEmpty(), other.callSign_);
          this.network_ = visitor.visitString(!this.network_.isEmpty(), this.network_, !other.network_.isEmpty(), other.network_);
          this.networkLogo_ = visitor.visitString(!this.networkLogo_.isEmpty(), this.networkLogo_, !other.networkLogo_.isEmpty(), other.networkLogo_);
          this.majorChannelNumber_ = visitor.visitInt(this.majorChannelNumber_ != 0, this.majorChannelNumber_, other.majorChannelNumber_ != 0, other.majorChannelNumber_);
          this.minorChannelNumber_ = visitor.visitInt(this.minorChannelNumber_ != 0, this.minorChannelNumber_, other.minorChannelNumber_ != 0, other.minorChannelNumber_);
          // When both messages carry a signal, a merge combines them rather than keeping one, so
          // nested fields from both sides can survive.
          this.signal_ = visitor.visitMessage(this.signal_, other.signal_);
          return this;
        case MERGE_FROM_STREAM:
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
          boolean done = false;

          while (!done) {
            try {
              try {
                int tag = input.readTag();

                switch (tag) {
                  default:
                    if (!input.skipField(tag)) {
                      done = true;
                    }
                    break;
                  case 0:
                    done = true;
                    break;
                  // Tags 10, 18, 26 and 34 are fields 1 to 4 length-delimited, since (n << 3) | 2
                  // gives those values for n = 1 to 4.
                  case 10:
                    this.id_ = input.readStringRequireUtf8();
                    break;
                  case 18:
                    this.callSign_ = input.readStringRequireUtf8();
                    break;
                  case 26:
                    this.network_ = input.readStringRequireUtf8();
                    break;
                  case 34:
                    this.networkLogo_ = input.readStringRequireUtf8();
                    break;
                  // Tags 40 and 48 are fields 5 and 6 as varints, since (5 << 3) = 40 and (6 << 3)
                  // = 48.
                  case 40:
                    this.majorChannelNumber_ = input.readInt32();
                    break;
                  case 48:
                    this.minorChannelNumber_ = input.readInt32();
                    break;
                  // Tag 58 is field 7 length-delimited, since (7 << 3) | 2 = 58; repeats are
                  // merged into the earlier signal as with Signal's location field.
                  case 58:
                    if (this.signal_ != null) {
                      SetupAssistantMetadataProto.Signal.Builder builder = this.signal_.toBuilder();
                      this.signal_ = input.readMessage(SetupAssistantMetadataProto.Signal.parser(), registry);
                      if (builder != null) {
                        builder.mergeFrom(this.signal_);
                        this.signal_ = builder.buildPartial();
                      }
                    } else {
                      this.signal_ = input.readMessage(SetupAssistantMetadataProto.Signal.parser(), registry);
                    }
                }
              } catch (InvalidProtocolBufferException e) {
                e.setUnfinishedMessage(this);
                throw new RuntimeException(e);
              } catch (IOException e) {
                InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                wrapped.setUnfinishedMessage(this);
                throw new RuntimeException(wrapped);
              }
            } finally {
              ;
            }
          }
        // The merge case falls into this one after its loop ends, returning the default instance
        // while the parsed values remain in this message.
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER:
          // Lazily created under the class lock; the volatile field makes the finished parser
          // visible to other threads.
          if (PARSER == null)
            synchronized (SetupAssistantMetadataProto.ChannelInfo.class) {
              if (PARSER == null) {

                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }

          return PARSER;
      }
    }

    @Override
    public final String getCallSign() {
      return this.callSign_;
    }

    @Override
    public final ByteString getCallSignBytes() {
      // Encodes the string to UTF-8 on each call, returning a new ByteString each time.
      return ByteString.copyFromUtf8(this.callSign_);
    }

    @Override
    public final String getId() {
      return this.id_;
    }

    @Override
    public final ByteString getIdBytes() {
      return ByteString.copyFromUtf8(this.id_);
    }

    @Override
    public final int getMajorChannelNumber() {
      return this.majorChannelNumber_;
    }

    @Override
    public final int getMinorChannelNumber() {
      return this.minorChannelNumber_;
    }

    @Override
    public final String getNetwork() {
      return this.network_;
    }

    @Override
    public final ByteString getNetworkBytes() {
      return ByteString.copyFromUtf8(this.network_);
    }

    @Override
    public final String getNetworkLogo() {
      return this.networkLogo_;
    }

    @Override
    public final ByteString getNetworkLogoBytes() {
      return ByteString.copyFromUtf8(this.networkLogo_);
    }

    @Override
    public final int getSerializedSize() {
      // Sums only non-default fields and caches the total; for example, an id of "ch" and major
      // channel 5 give (1 + 1 + 2) + (1 + 1) = 6 bytes.
      int size = this.memoizedSerializedSize;
      if (size != -1) {
        return size;
      } else {
        size = 0;
        if (!this.id_.isEmpty()) {
          size = 0 + CodedOutputStream.computeStringSize(1, this.getId());
        }

        if (!this.callSign_.isEmpty()) {
          size += CodedOutputStream.computeStringSize(2, this.getCallSign());
        }

        if (!this.network_.isEmpty()) {
          size += CodedOutputStream.computeStringSize(3, this.getNetwork());
        }

        if (!this.networkLogo_.isEmpty()) {
          size += CodedOutputStream.computeStringSize(4, this.getNetworkLogo());
        }

        // Small non-negative numbers fit one varint byte, so each costs two bytes with its tag,
        // while negative values cost eleven.
        if (this.majorChannelNumber_ != 0) {
          size += CodedOutputStream.computeInt32Size(5, this.majorChannelNumber_);
        }

        if (this.minorChannelNumber_ != 0) {
          size += CodedOutputStream.computeInt32Size(6, this.minorChannelNumber_);
        }

        // The nested size includes the Signal's own fields and, through it, any GeoLocation, plus
        // one tag byte and the length varint.
        if (this.signal_ != null) {
          size += CodedOutputStream.computeMessageSize(7, this.getSignal());
        }

        this.memoizedSerializedSize = size;
        return size;
      }
    }

    /**
     * Returns the frozen default Signal when none is stored, so chained reads such as
     * getSignal().getGeoLocation() never hit null.
     */
    @Override
    public final SetupAssistantMetadataProto.Signal getSignal() {
      SetupAssistantMetadataProto.Signal signal = this.signal_;
      if (signal == null) {
        signal = SetupAssistantMetadataProto.Signal.getDefaultInstance();
      }

      return signal;
    }

    @Override
    public final boolean hasSignal() {
      boolean has;
      if (this.signal_ != null) {
        has = true;
      } else {
        has = false;
      }

      return has;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
      if (!this.id_.isEmpty()) {
        output.writeString(1, this.getId());
      }

      if (!this.callSign_.isEmpty()) {
        output.writeString(2, this.getCallSign());
      }

      if (!this.network_.isEmpty()) {
        output.writeString(3, this.getNetwork());
      }

      if (!this.networkLogo_.isEmpty()) {
        output.writeString(4, this.getNetworkLogo());
      }

      if (this.majorChannelNumber_ != 0) {
        output.writeInt32(5, this.majorChannelNumber_);
      }

      if (this.minorChannelNumber_ != 0) {
        output.writeInt32(6, this.minorChannelNumber_);
      }

      // The nested Signal is written whole, including its own location if it has one.
      if (this.signal_ != null) {
        output.writeMessage(7, this.getSignal());
      }
    }

    static {
      // Default ChannelInfo is created and frozen at class initialization, before builders or
      // parsers use it.
      ChannelInfo defaultInstance = new ChannelInfo();
      DEFAULT_INSTANCE = defaultInstance;
      defaultInstance.makeImmutable();
    }

    /**
     * Mutable front for ChannelInfo; each mutator calls copyOnWrite before delegating to the
     * message's private method.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<ChannelInfo, SetupAssistantMetadataProto.ChannelInfo.Builder> implements SetupAssistantMetadataProto.ChannelInfoOrBuilder {
      private Builder() {
        super(SetupAssistantMetadataProto.ChannelInfo.DEFAULT_INSTANCE);
      }

      public final SetupAssistantMetadataProto.ChannelInfo.Builder clearCallSign() {
        this.copyOnWrite();
        ((SetupAssistantMetadataProto.ChannelInfo) this.instance).clearCallSign();
        return this;
      }

      public final SetupAssistantMetadataProto.ChannelInfo.Builder clearId() {
        this.copyOnWrite();
        ((SetupAssistantMetadataProto.ChannelInfo) this.instance).clearId();
        return this;
      }

      public final SetupAssistantMetadataProto.ChannelInfo.Builder clearMajorChannelNumber() {
        this.copyOnWrite();
        ((SetupAssistantMetadataProto.ChannelInfo) this.instance).clearMajorChannelNumber();
        return this;
      }

      public final SetupAssistantMetadataProto.ChannelInfo.Builder clearMinorChannelNumber() {
        this.copyOnWrite();
        ((SetupAssistantMetadataProto.ChannelInfo) this.instance).clearMinorChannelNumber();
        return this;
      }

      public final SetupAssistantMetadataProto.ChannelInfo.Builder clearNetwork() {
        this.copyOnWrite();
        ((SetupAssistantMetadataProto.ChannelInfo) this.instance).clearNetwork();
        return this;
      }

      public final SetupAssistantMetadataProto.ChannelInfo.Builder clearNetworkLogo() {
        this.copyOnWrite();
        ((SetupAssistantMetadataProto.ChannelInfo) this.instance).clearNetworkLogo();
        return this;
      }

      public final SetupAssistantMetadataProto.ChannelInfo.Builder clearSignal() {
        this.copyOnWrite();
        ((SetupAssistantMetadataProto.ChannelInfo) this.instance).clearSignal();
        return this;
      }

      @Override
      public final String getCallSign() {
        return this.instance.getCallSign();
      }

      @Override
      public final ByteString getCallSignBytes() {
        return this.instance.getCallSignBytes();
      }

      @Override
      public final String getId() {
        return this.instance.getId();
      }

      @Override
      public final ByteString getIdBytes() {
        return this.instance.getIdBytes();
      }

      @Override
      public final int getMajorChannelNumber() {
        return this.instance.getMajorChannelNumber();
      }

      @Override
      public final int getMinorChannelNumber() {
        return this.instance.getMinorChannelNumber();
      }

      @Override
      public final String getNetwork() {
        return this.instance.getNetwork();
      }

      @Override
      public final ByteString getNetworkBytes() {
        return this.instance.getNetworkBytes();
      }

      @Override
      public final String getNetworkLogo() {
        return this.instance.getNetworkLogo();
      }

      @Override
      public final ByteString getNetworkLogoBytes() {
        return this.instance.getNetworkLogoBytes();
      }

      @Override
      public final SetupAssistantMetadataProto.Signal getSignal() {
        return this.instance.getSignal();
      }

      @Override
      public final boolean hasSignal() {
        return this.instance.hasSignal();
      }

      /**
       * Delegates to ChannelInfo.mergeSignal, so an existing signal is combined with value instead
       * of replaced.
       */
      public final SetupAssistantMetadataProto.ChannelInfo.Builder mergeSignal(SetupAssistantMetadataProto.Signal value) {
        this.copyOnWrite();
        ((SetupAssistantMetadataProto.ChannelInfo) this.instance).mergeSignal(value);
        return this;
      }

      public final SetupAssistantMetadataProto.ChannelInfo.Builder setCallSign(String value) {
        this.copyOnWrite();
        ((SetupAssistantMetadataProto.ChannelInfo) this.instance).setCallSign(value);
        return this;
      }

      public final SetupAssistantMetadataProto.ChannelInfo.Builder setCallSignBytes(ByteString value) {
        this.copyOnWrite();
        ((SetupAssistantMetadataProto.ChannelInfo) this.instance).setCallSignBytes(value);
        return this;
      }

      public final SetupAssistantMetadataProto.ChannelInfo.Builder setId(String value) {
        this.copyOnWrite();
        ((SetupAssistantMetadataProto.ChannelInfo) this.instance).setId(value);
        return this;
      }

      public final SetupAssistantMetadataProto.ChannelInfo.Builder setIdBytes(ByteString value) {
        this.copyOnWrite();
        ((SetupAssistantMetadataProto.ChannelInfo) this.instance).setIdBytes(value);
        return this;
      }

      public final SetupAssistantMetadataProto.ChannelInfo.Builder setMajorChannelNumber(int value) {
        this.copyOnWrite();
        ((SetupAssistantMetadataProto.ChannelInfo) this.instance).setMajorChannelNumber(value);
        return this;
      }

      public final SetupAssistantMetadataProto.ChannelInfo.Builder setMinorChannelNumber(int value) {
        this.copyOnWrite();
        ((SetupAssistantMetadataProto.ChannelInfo) this.instance).setMinorChannelNumber(value);
        return this;
      }

      public final SetupAssistantMetadataProto.ChannelInfo.Builder setNetwork(String value) {
        this.copyOnWrite();
        ((SetupAssistantMetadataProto.ChannelInfo) this.instance).setNetwork(value);
        return this;
      }

      public final SetupAssistantMetadataProto.ChannelInfo.Builder setNetworkBytes(ByteString value) {
        this.copyOnWrite();
        ((SetupAssistantMetadataProto.ChannelInfo) this.instance).setNetworkBytes(value);
        return this;
      }

      public final SetupAssistantMetadataProto.ChannelInfo.Builder setNetworkLogo(String value) {
        this.copyOnWrite();
        ((SetupAssistantMetadataProto.ChannelInfo) this.instance).setNetworkLogo(value);
        return this;
      }

      public final SetupAssistantMetadataProto.ChannelInfo.Builder setNetworkLogoBytes(ByteString value) {
        this.copyOnWrite();
        ((SetupAssistantMetadataProto.ChannelInfo) this.instance).setNetworkLogoBytes(value);
        return this;
      }

      /**
       * Snapshots the given builder now; later edits to it do not affect this message.
       */
      public final SetupAssistantMetadataProto.ChannelInfo.Builder setSignal(SetupAssistantMetadataProto.Signal.Builder builder) {
        this.copyOnWrite();
        ((SetupAssistantMetadataProto.ChannelInfo) this.instance).setSignal(builder);
        return this;
      }

      /**
       * Replaces any stored signal outright, and a null argument throws NullPointerException
       * instead of clearing the field.
       */
      public final SetupAssistantMetadataProto.ChannelInfo.Builder setSignal(SetupAssistantMetadataProto.Signal value) {
        this.copyOnWrite();
        ((SetupAssistantMetadataProto.ChannelInfo) this.instance).setSignal(value);
        return this;
      }
    }
  }
}
