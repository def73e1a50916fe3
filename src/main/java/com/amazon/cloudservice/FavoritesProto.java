/*
 * Defines a protocol-buffer lite message, Favorite, that carries a string id, a FavoriteType enum,
 * a string value and a string-to-string map, along with the enum itself. Favorite exposes only
 * getters and private setters, so code outside the class changes a message only through Builder,
 * which calls copyOnWrite before each private setter. Writing goes through writeTo and
 * getSerializedSize, which must agree on which fields they skip. Parsing goes through the static
 * parseFrom overloads into GeneratedMessageLite, which calls back into dynamicMethod to create,
 * merge and freeze instances. One frozen DEFAULT_INSTANCE seeds builders, parsers and the clear
 * methods.
 */
package com.amazon.cloudservice;

import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

// Protocol buffer message and enum types describing a favorite.
public final class FavoritesProto {
  /**
   * Private so the outer class cannot be instantiated; it only holds the nested types.
   */
  private FavoritesProto() {}
  /**
   * The body is empty, so calling this leaves the registry as it was.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Each constant stores the number used on the wire, and getNumber returns it; UNRECOGNIZED
   * stands for stored numbers that match no constant.
   */
  public enum FavoriteType
      implements Internal.EnumLite {
    /**
     * <code>STATION = 0;</code>
     */
    STATION(0),
    /**
     * <code>PROGRAM = 1;</code>
     */
    PROGRAM(1),
    /**
     * <code>SERIES = 2;</code>
     */
    SERIES(2),
    /**
     * <code>SPORTS_TEAM = 3;</code>
     */
    SPORTS_TEAM(3),
    /**
     * <code>MEMBER = 4;</code>
     */
    MEMBER(4),
    /**
     * Has no matching _VALUE constant, and forNumber never returns it; getNumber returns its
     * stored -1 because getNumber has no special case.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>STATION = 0;</code>
     */
    public static final int STATION_VALUE = 0;
    /**
     * <code>PROGRAM = 1;</code>
     */
    public static final int PROGRAM_VALUE = 1;
    /**
     * <code>SERIES = 2;</code>
     */
    public static final int SERIES_VALUE = 2;
    /**
     * <code>SPORTS_TEAM = 3;</code>
     */
    public static final int SPORTS_TEAM_VALUE = 3;
    /**
     * <code>MEMBER = 4;</code>
     */
    public static final int MEMBER_VALUE = 4;


    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static FavoriteType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Only 0 through 4 map to constants; any other number, including -1, gives null, so callers
     * such as Favorite.getType must handle null.
     */
    public static FavoriteType forNumber(int value) {
      switch (value) {
        case 0: return STATION;
        case 1: return PROGRAM;
        case 2: return SERIES;
        case 3: return SPORTS_TEAM;
        case 4: return MEMBER;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<FavoriteType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Lookups go through forNumber, so unknown numbers also give null here.
     */
    private static final Internal.EnumLiteMap<
        FavoriteType> internalValueMap =
          new Internal.EnumLiteMap<FavoriteType>() {
            public FavoriteType findValueByNumber(int number) {
              return FavoriteType.forNumber(number);
            }
          };


    private final int value;

    private FavoriteType(int value) {
      this.value = value;
    }
  }

  /**
   * Read accessors shared by Favorite and its Builder, so code can read from either without
   * knowing which one it holds.
   */
  public interface FavoriteOrBuilder extends
      MessageLiteOrBuilder {

    String getId();

    com.google.protobuf.ByteString
        getIdBytes();

    int getTypeValue();

    FavoriteType getType();

    String getValue();

    com.google.protobuf.ByteString
        getValueBytes();

    int getExtraParamsCount();

    boolean containsExtraParams(
        String key);
    /**
     * Use {@link #getExtraParamsMap()} instead.
     */
    @Deprecated
    Map<String, String>
    getExtraParams();

    Map<String, String>
    getExtraParamsMap();

    String getExtraParamsOrDefault(
        String key,
        String defaultValue);

    String getExtraParamsOrThrow(
        String key);
  }
  public static final class Favorite extends
      GeneratedMessageLite<
      Favorite, Favorite.Builder> implements
      FavoriteOrBuilder {
    /**
     * Starting both strings at "" keeps every getter non-null and lets writeTo call isEmpty
     * without a null check; type_ starts at 0, which is STATION.
     */
    private Favorite() {
      id_ = "";
      value_ = "";
    }
    /**
     * Only the VISIT merge touches this, by OR-ing in the other message's bits; no setter here
     * sets any bit.
     */
    private int bitField0_;
    public static final int ID_FIELD_NUMBER = 1;
    private String id_;
    public String getId() {
      return id_;
    }
    public com.google.protobuf.ByteString
        getIdBytes() {
      // Encodes id_ as UTF-8 again on every call and returns a new ByteString each time.
      return com.google.protobuf.ByteString.copyFromUtf8(id_);
    }
    /**
     * Rejecting null keeps id_ non-null, which writeTo, getSerializedSize and VISIT all rely on.
     */
    private void setId(
        String value) {
      if (value == null) {
      throw new NullPointerException();
  }
  
      id_ = value;
    }
    private void clearId() {

      // The default instance's id is "", so after this call writeTo omits field 1.
      id_ = getDefaultInstance().getId();
    }
    private void setIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
      throw new NullPointerException();
    }
    // Rejects bytes that are not valid UTF-8 before decoding, so id_ only ever holds text that
    // came from well-formed UTF-8.
    checkByteStringIsUtf8(value);

      id_ = value.toStringUtf8();
    }

    public static final int TYPE_FIELD_NUMBER = 2;
    /**
     * Holds the raw enum number, which may match no constant, because setTypeValue and stream
     * parsing both store it unchecked.
     */
    private int type_;
    public int getTypeValue() {
      return type_;
    }
    // Numbers without a known constant map to UNRECOGNIZED.
    public FavoriteType getType() {
      // Example: if type_ is 7, forNumber returns null and this returns UNRECOGNIZED, while
      // getTypeValue still returns 7.
      FavoriteType result = FavoriteType.forNumber(type_);
      return result == null ? FavoriteType.UNRECOGNIZED : result;
    }
    /**
     * Stores any int without checking it against the enum.
     */
    private void setTypeValue(int value) {
      type_ = value;
    }
    private void setType(FavoriteType value) {
      if (value == null) {
      throw new NullPointerException();
  }
  
      type_ = value.getNumber();
    }
    private void clearType() {

      // 0 is STATION, the value that writeTo and getSerializedSize treat as the default and leave
      // out.
      type_ = 0;
    }

    public static final int VALUE_FIELD_NUMBER = 3;
    /**
     * Kept non-null by the constructor and setValue, the same way as id_.
     */
    private String value_;
    public String getValue() {
      return value_;
    }
    public com.google.protobuf.ByteString
        getValueBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(value_);
    }
    private void setValue(
        String value) {
      if (value == null) {
      throw new NullPointerException();
  }
  
      value_ = value;
    }
    private void clearValue() {

      value_ = getDefaultInstance().getValue();
    }
    private void setValueBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
      throw new NullPointerException();
    }
    // Rejects bytes that are not valid UTF-8, matching how the stream parser reads field 3.
    checkByteStringIsUtf8(value);

      value_ = value.toStringUtf8();
    }

    public static final int EXTRAPARAMS_FIELD_NUMBER = 4;
    /**
     * The JVM initializes this holder on first use. Its entry describes a map entry with a string
     * key and a string value, both defaulting to "", and it is used to write, size and parse each
     * field-4 entry.
     */
    private static final class ExtraParamsDefaultEntryHolder {
      static final MapEntryLite<
          String, String> defaultEntry =
              MapEntryLite
              .newDefaultInstance(WireFormat.FieldType.STRING,
                  "",
                  WireFormat.FieldType.STRING,
                  "");
    }
    /**
     * Starts as the shared empty map field, which must be copied before any change.
     */
    private MapFieldLite<
        String, String> extraParams_ = MapFieldLite.emptyMapField();
    private MapFieldLite<String, String>
    internalGetExtraParams() {
      return extraParams_;
    }
    // Copies the map first if it is not mutable.
    private MapFieldLite<String, String>
    internalGetMutableExtraParams() {
      // Replacing the field with a mutable copy means the shared empty map, and maps frozen by
      // makeImmutable, are never changed in place.
      if (!extraParams_.isMutable()) {
        extraParams_ = extraParams_.mutableCopy();
      }
      return extraParams_;
    }

    public int getExtraParamsCount() {
      return internalGetExtraParams().size();
    }

    public boolean containsExtraParams(
        String key) {
      // A null key throws before the map is consulted.
      if (key == null) {
      throw new NullPointerException();
  }
  return internalGetExtraParams().containsKey(key);
    }
    /**
     * Use {@link #getExtraParamsMap()} instead.
     */
    @Deprecated
    public Map<String, String> getExtraParams() {
      return getExtraParamsMap();
    }

    public Map<String, String> getExtraParamsMap() {
      // A read-only view of this message's map, so callers cannot add or remove entries through
      // it.
      return Collections.unmodifiableMap(
          internalGetExtraParams());
    }

    public String getExtraParamsOrDefault(
        String key,
        String defaultValue) {
      if (key == null) {
      throw new NullPointerException();
  }
  Map<String, String> map =
              internalGetExtraParams();
      // Example: with map {"a":"1"}, the key "a" returns "1" and the key "b" returns defaultValue.
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    public String getExtraParamsOrThrow(
        String key) {
      if (key == null) {
      throw new NullPointerException();
  }
  Map<String, String> map =
              internalGetExtraParams();
      // A missing key throws IllegalArgumentException instead of returning null.
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }

    /**
     * Only the Builder's map mutators call this, and only after copyOnWrite.
     */
    private Map<String, String>
    getMutableExtraParamsMap() {
      return internalGetMutableExtraParams();
    }

    // Fields holding their default value are not written.
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      // Fields are written in field-number order: id, type, value, then one entry per map pair.
      if (!id_.isEmpty()) {
        output.writeString(1, getId());
      }
      // An out-of-range number such as 7 is not 0, so it is written and survives a round trip.
      if (type_ != FavoriteType.STATION.getNumber()) {
        output.writeEnum(2, type_);
      }
      if (!value_.isEmpty()) {
        output.writeString(3, getValue());
      }
      // Each pair becomes its own length-delimited field-4 record holding the key and the value,
      // in the map's iteration order.
      for (Map.Entry<String, String> entry
           : internalGetExtraParams().entrySet()) {
        ExtraParamsDefaultEntryHolder.defaultEntry.serializeTo(
            output, 4, entry.getKey(), entry.getValue());
      }
    }

    public int getSerializedSize() {
      // -1 means the size has not been computed yet. After the first computation the cached value
      // is returned, so the size is computed only once for each message.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!id_.isEmpty()) {
        // Example: the id "ab" costs 1 tag byte, 1 length byte and 2 data bytes, 4 in all.
        size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getId());
      }
      if (type_ != FavoriteType.STATION.getNumber()) {
        // Example: type 2 costs 1 tag byte and 1 varint byte; a negative number such as -1 is
        // sign-extended to a 10-byte varint, making 11.
        size += com.google.protobuf.CodedOutputStream.computeEnumSize(2, type_);
      }
      if (!value_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream.computeStringSize(3, getValue());
      }
      for (Map.Entry<String, String> entry
           : internalGetExtraParams().entrySet()) {
        // Each entry is sized as a nested message under field 4, matching the way writeTo writes
        // it.
        size += ExtraParamsDefaultEntryHolder.defaultEntry.computeMessageSize(
            4, entry.getKey(), entry.getValue());
      }
      // The cache is only sound because built messages are not changed after this point; builders
      // change their own copy.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Every parseFrom overload passes DEFAULT_INSTANCE as the prototype, and the library builds
     * the result through this class's dynamicMethod.
     */
    public static Favorite parseFrom(
        com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException
        {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Favorite parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
        {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Favorite parseFrom(byte[] data)
      throws InvalidProtocolBufferException
        {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Favorite parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
        {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Favorite parseFrom(InputStream input)
      throws InvalidProtocolBufferException
        {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Favorite parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
        {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, then parses exactly that many bytes.
     */
    public static Favorite parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Favorite parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Favorite parseFrom(
        com.google.protobuf.CodedInputStream input)
      throws InvalidProtocolBufferException
        {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Favorite parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
        {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The builder starts from the default instance, so every field begins at its default.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Favorite prototype) {
      // The prototype is merged onto a fresh copy, so only the prototype's non-default fields and
      // its map entries carry over.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Holds a Favorite instance and forwards reads to it; every mutator calls copyOnWrite first,
     * so changes land on an instance this builder owns.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Favorite, Builder> implements
        FavoriteOrBuilder {
      // Construct using com.amazon.cloudservice.FavoritesProto.Favorite.newBuilder()
      private Builder() {
        // The builder's instance starts from DEFAULT_INSTANCE and is copied before the first
        // change.
        super(DEFAULT_INSTANCE);
      }


      public String getId() {
        return instance.getId();
      }
      public com.google.protobuf.ByteString
          getIdBytes() {
        return instance.getIdBytes();
      }
      public Builder setId(
          String value) {
        // A null value passes copyOnWrite and then throws NullPointerException in Favorite.setId.
        copyOnWrite();
        ((Favorite) instance).setId(value);
        return this;
      }
      public Builder clearId() {
        copyOnWrite();
        ((Favorite) instance).clearId();
        return this;
      }
      public Builder setIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        ((Favorite) instance).setIdBytes(value);
        return this;
      }


      public int getTypeValue() {
        return instance.getTypeValue();
      }
      /**
       * Accepts numbers outside the enum, which getType later reports as UNRECOGNIZED.
       */
      public Builder setTypeValue(int value) {
        copyOnWrite();
        ((Favorite) instance).setTypeValue(value);
        return this;
      }
      public FavoriteType getType() {
        return instance.getType();
      }
      public Builder setType(FavoriteType value) {
        copyOnWrite();
        ((Favorite) instance).setType(value);
        return this;
      }
      public Builder clearType() {
        copyOnWrite();
        ((Favorite) instance).clearType();
        return this;
      }


      public String getValue() {
        return instance.getValue();
      }
      public com.google.protobuf.ByteString
          getValueBytes() {
        return instance.getValueBytes();
      }
      public Builder setValue(
          String value) {
        copyOnWrite();
        ((Favorite) instance).setValue(value);
        return this;
      }
      public Builder clearValue() {
        copyOnWrite();
        ((Favorite) instance).clearValue();
        return this;
      }
      public Builder setValueBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        ((Favorite) instance).setValueBytes(value);
        return this;
      }


      public int getExtraParamsCount() {
        // Reads through the instance's read-only view, so no copy is made.
        return instance.getExtraParamsMap().size();
      }

      public boolean containsExtraParams(
          String key) {
        if (key == null) {
      throw new NullPointerException();
  }
  return instance.getExtraParamsMap().containsKey(key);
      }
      /**
       * Use {@link #getExtraParamsMap()} instead.
       */
      @Deprecated
      public Map<String, String> getExtraParams() {
        return getExtraParamsMap();
      }

      public Map<String, String> getExtraParamsMap() {
        return Collections.unmodifiableMap(
            instance.getExtraParamsMap());
      }

      public String getExtraParamsOrDefault(
          String key,
          String defaultValue) {
        if (key == null) {
      throw new NullPointerException();
  }
  Map<String, String> map =
              instance.getExtraParamsMap();
        return map.containsKey(key) ? map.get(key) : defaultValue;
      }

      public String getExtraParamsOrThrow(
          String key) {
        if (key == null) {
      throw new NullPointerException();
  }
  Map<String, String> map =
              instance.getExtraParamsMap();
        if (!map.containsKey(key)) {
          throw new IllegalArgumentException();
        }
        return map.get(key);
      }
      public Builder clearExtraParams() {
        copyOnWrite();
        // getMutableExtraParamsMap copies a shared or frozen map before it is cleared.
        instance.getMutableExtraParamsMap().clear();
        return this;
      }

      public Builder removeExtraParams(
          String key) {
        if (key == null) {
      throw new NullPointerException();
  }
  // The null check runs before copyOnWrite, so a rejected key leaves the builder as it was.
  copyOnWrite();
        instance.getMutableExtraParamsMap().remove(key);
        return this;
      }
      public Builder putExtraParams(
          String key,
          String value) {
        if (key == null) {
      throw new NullPointerException();
  }
  if (value == null) {
    throw new NullPointerException();
  }
  // Both key and value are checked before anything is copied or stored.
  copyOnWrite();
        instance.getMutableExtraParamsMap().put(key,
            value);
        return this;
      }
      public Builder putAllExtraParams(
          Map<String, String> values) {
        copyOnWrite();
        // Entries whose keys are already present are overwritten with the given values.
        instance.getMutableExtraParamsMap().putAll(values);
        return this;
      }
    }
    /**
     * GeneratedMessageLite calls this with a MethodToInvoke to perform each piece of per-type
     * work, passing arguments in arg0 and arg1.
     */
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Favorite();
        }
        case IS_INITIALIZED: {
          // A non-null result tells the library the message is initialized; no field here is
          // required.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Clearing the mutable flag freezes the map.
          extraParams_.makeImmutable();
          // Only the map needs freezing, because the other fields are an int and immutable
          // strings.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Favorite other = (Favorite) arg1;
          // With the merge visitor, a field from other replaces this one only when other's is
          // non-default; for example, id "a" merged with other id "" stays "a", and merged with
          // "b" becomes "b".
          id_ = visitor.visitString(
              !id_.isEmpty(), id_,
              !other.id_.isEmpty(), other.id_);
          // Type 0 counts as unset, so merging in a STATION never overwrites an existing type.
          type_ = visitor.visitInt(
              type_ != 0, type_,
              other.type_ != 0, other.type_);
          value_ = visitor.visitString(
              !value_.isEmpty(), value_,
              !other.value_.isEmpty(), other.value_);
          // The visitor merges the maps, and with the merge visitor other's entries replace
          // entries with the same key.
          extraParams_ = visitor.visitMap(
              extraParams_, other.internalGetExtraParams());
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // A tag is the field number shifted left by 3, combined with the wire type: 10 is
              // field 1 length-delimited, 16 is field 2 varint, 26 is field 3 length-delimited, 34
              // is field 4 length-delimited, and 0 means end of input.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // When input.skipField(tag) returns false the loop ends, just as for tag 0.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                case 10: {
                  // Throws InvalidProtocolBufferException on malformed UTF-8; if field 1 appears
                  // more than once, the last one wins.
                  String s = input.readStringRequireUtf8();

                  id_ = s;
                  break;
                }
                case 16: {
                  // The raw number is kept unchecked, so unknown enum values survive parsing.
                  int rawValue = input.readEnum();

                  type_ = rawValue;
                  break;
                }
                case 26: {
                  String s = input.readStringRequireUtf8();

                  value_ = s;
                  break;
                }
                case 34: {
                  // A freshly created message holds the shared empty map, so it must be copied
                  // before entries are parsed into it; a repeated key keeps the later value.
                  if (!extraParams_.isMutable()) {
                    extraParams_ = extraParams_.mutableCopy();
                  }
                  ExtraParamsDefaultEntryHolder.defaultEntry.parseInto(
                      extraParams_,
                      input,
                      extensionRegistry);
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Both failures leave as a RuntimeException around an r whose a field points at this
            // partly merged message, since dynamicMethod declares no checked exception.
            e.setUnfinishedMessage(this);
            throw new RuntimeException(e);
          } catch (IOException e) {
            // Any other IOException is rewrapped as InvalidProtocolBufferException with the same
            // message.
            InvalidProtocolBufferException e2 = new InvalidProtocolBufferException(e.getMessage());
            e2.setUnfinishedMessage(this);
            throw new RuntimeException(e2);
          }
        }
        // After merging, falls through to return the default instance.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking on the volatile PARSER creates the parser once, on the first
          // request.
          if (PARSER == null) {    synchronized (Favorite.class) {
              if (PARSER == null) {
                PARSER =
                    new DefaultInstanceBasedParser<>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default: {
          // Any other method kind is rejected.
          throw new UnsupportedOperationException();
        }
      }
    }


    private static final Favorite DEFAULT_INSTANCE;
    static {
      // Runs at class initialization, before any builder or parser can use the default instance;
      // makeImmutable freezes its map so it is never changed.
      DEFAULT_INSTANCE = new Favorite();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Favorite getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * volatile so a parser created by one thread under the lock is visible to other threads
     * without locking.
     */
    private static volatile Parser<Favorite> PARSER;

    public static Parser<Favorite> parser() {
      // Goes through getParserForType, which reaches the GET_PARSER case.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
