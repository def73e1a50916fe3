/*
 * Defines three protocol buffer lite message types, UserDataVersions, DeviceSettings and
 * DeviceInfo, each an immutable value with a builder, binary serialization and static parse entry
 * points. Parsing goes through the static parseFrom methods, which hand the shared default
 * instance to GeneratedMessageLite; the library then calls dynamicMethod with MERGE_FROM_STREAM to
 * fill a new instance tag by tag. Writing goes through writeTo and getSerializedSize, which skip
 * empty strings and zero ints, so an unset scalar and one set to its default give the same bytes,
 * while map fields write every entry. Builders change a private instance through copyOnWrite and
 * the private setters, and each class shares one frozen DEFAULT_INSTANCE and one lazily created
 * PARSER.
 */
package com.amazon.cloudservice;

import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

/**
 * Container for the three message types and their read interfaces; it holds no state of its own,
 * and the private constructor keeps it from being instantiated.
 */
public final class DeviceProto {
  private DeviceProto() {}
  /**
   * Read-only view implemented by both the message and its Builder, so code that only reads the
   * six string and three int version fields can accept either one.
   */
  public interface UserDataVersionsOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * Each string field has a String getter and a Bytes getter; the Bytes form is the UTF-8
     * encoding of the same value.
     */
    String getChannelListVersion();
    com.google.protobuf.ByteString
        getChannelListVersionBytes();

    String getDeviceSettingsVersion();
    com.google.protobuf.ByteString
        getDeviceSettingsVersionBytes();

    int getDeviceInfoVersion();

    String getRecordedProgramVersion();
    com.google.protobuf.ByteString
        getRecordedProgramVersionBytes();

    int getFavoritesVersion();

    int getRemindersVersion();

    String getRecordingInstructionVersion();
    com.google.protobuf.ByteString
        getRecordingInstructionVersionBytes();

    String getRecordingRulesVersion();
    com.google.protobuf.ByteString
        getRecordingRulesVersionBytes();

    String getRecordingSettingsVersion();
    com.google.protobuf.ByteString
        getRecordingSettingsVersionBytes();
  }
  /**
   * Message with field numbers 1 and 3 through 10; number 2 is not declared, so a field 2 arriving
   * on the wire is skipped during parsing rather than stored.
   */
  public static final class UserDataVersions extends
      GeneratedMessageLite<
          UserDataVersions, UserDataVersions.Builder> implements
      UserDataVersionsOrBuilder {
    /**
     * Strings start as empty rather than null because writeTo, getSerializedSize and VISIT call
     * isEmpty on them with no null check; the int fields keep Java's default of zero.
     */
    private UserDataVersions() {
      channelListVersion_ = "";
      deviceSettingsVersion_ = "";
      recordedProgramVersion_ = "";
      recordingInstructionVersion_ = "";
      recordingRulesVersion_ = "";
      recordingSettingsVersion_ = "";
    }
    /**
     * Field number used when writing; in the parser it appears combined with wire type 2 as tag
     * 10, that is 1 << 3 | 2.
     */
    public static final int CHANNELLISTVERSION_FIELD_NUMBER = 1;
    /**
     * The constructor and the setters never leave this null; setters throw on null and the parser
     * stores what readStringRequireUtf8 returns.
     */
    private String channelListVersion_;
    @Override
    public final String getChannelListVersion() {
      return channelListVersion_;
    }
    @Override
    public final com.google.protobuf.ByteString
        getChannelListVersionBytes() {
      // Encodes the stored String to UTF-8 on each call; nothing is cached, so repeated calls
      // build new ByteString objects.
      return com.google.protobuf.ByteString.copyFromUtf8(channelListVersion_);
    }
    /**
     * Private, reached only through Builder.setChannelListVersion after copyOnWrite; a null
     * argument throws NullPointerException before the field changes.
     */
    private void setChannelListVersion(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      channelListVersion_ = value;
    }
    /**
     * Resets to the default instance's value, the empty string set by the constructor, which
     * writeTo then leaves out of the output.
     */
    private void clearChannelListVersion() {

      channelListVersion_ = getDefaultInstance().getChannelListVersion();
    }
    /**
     * checkByteStringIsUtf8 rejects bytes that are not valid UTF-8 before they are decoded, so a
     * malformed value is refused instead of being stored with replacement characters.
     */
    private void setChannelListVersionBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

      channelListVersion_ = value.toStringUtf8();
    }

    /**
     * Field 3, length-delimited, so the parser matches it as tag 26 (3 << 3 | 2).
     */
    public static final int DEVICESETTINGSVERSION_FIELD_NUMBER = 3;
    private String deviceSettingsVersion_;
    @Override
    public final String getDeviceSettingsVersion() {
      return deviceSettingsVersion_;
    }
    @Override
    public final com.google.protobuf.ByteString
        getDeviceSettingsVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(deviceSettingsVersion_);
    }
    private void setDeviceSettingsVersion(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      deviceSettingsVersion_ = value;
    }
    private void clearDeviceSettingsVersion() {

      deviceSettingsVersion_ = getDefaultInstance().getDeviceSettingsVersion();
    }
    private void setDeviceSettingsVersionBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

      deviceSettingsVersion_ = value.toStringUtf8();
    }

    /**
     * Field 4, an int32 carried as a varint, so the parser matches it as tag 32 (4 << 3 | 0).
     */
    public static final int DEVICEINFOVERSION_FIELD_NUMBER = 4;
    private int deviceInfoVersion_;
    @Override
    public final int getDeviceInfoVersion() {
      return deviceInfoVersion_;
    }
    /**
     * Accepts any int, negatives included; zero cannot be told apart from unset, since writeTo
     * omits it and VISIT treats it as absent.
     */
    private void setDeviceInfoVersion(int value) {
      
      deviceInfoVersion_ = value;
    }
    private void clearDeviceInfoVersion() {
      
      deviceInfoVersion_ = 0;
    }

    /**
     * Field 5, length-delimited, parsed under tag 42.
     */
    public static final int RECORDEDPROGRAMVERSION_FIELD_NUMBER = 5;
    private String recordedProgramVersion_;
    @Override
    public final String getRecordedProgramVersion() {
      return recordedProgramVersion_;
    }
    @Override
    public final com.google.protobuf.ByteString
        getRecordedProgramVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(recordedProgramVersion_);
    }
    private void setRecordedProgramVersion(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      recordedProgramVersion_ = value;
    }
    private void clearRecordedProgramVersion() {

      recordedProgramVersion_ = getDefaultInstance().getRecordedProgramVersion();
    }
    private void setRecordedProgramVersionBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

      recordedProgramVersion_ = value.toStringUtf8();
    }

    /**
     * Field 6, a varint, parsed under tag 48.
     */
    public static final int FAVORITESVERSION_FIELD_NUMBER = 6;
    private int favoritesVersion_;
    @Override
    public final int getFavoritesVersion() {
      return favoritesVersion_;
    }
    private void setFavoritesVersion(int value) {
      
      favoritesVersion_ = value;
    }
    /**
     * Zero is the value writeTo and VISIT treat as absent, so clearing has the same wire effect as
     * never setting the field.
     */
    private void clearFavoritesVersion() {
      
      favoritesVersion_ = 0;
    }

    /**
     * Field 7, a varint, parsed under tag 56.
     */
    public static final int REMINDERSVERSION_FIELD_NUMBER = 7;
    private int remindersVersion_;
    @Override
    public final int getRemindersVersion() {
      return remindersVersion_;
    }
    private void setRemindersVersion(int value) {
      
      remindersVersion_ = value;
    }
    private void clearRemindersVersion() {
      
      remindersVersion_ = 0;
    }

    /**
     * Field 8, length-delimited, parsed under tag 66.
     */
    public static final int RECORDINGINSTRUCTIONVERSION_FIELD_NUMBER = 8;
    private String recordingInstructionVersion_;
    @Override
    public final String getRecordingInstructionVersion() {
      return recordingInstructionVersion_;
    }
    @Override
    public final com.google.protobuf.ByteString
        getRecordingInstructionVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(recordingInstructionVersion_);
    }
    private void setRecordingInstructionVersion(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      recordingInstructionVersion_ = value;
    }
    private void clearRecordingInstructionVersion() {

      recordingInstructionVersion_ = getDefaultInstance().getRecordingInstructionVersion();
    }
    private void setRecordingInstructionVersionBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

      recordingInstructionVersion_ = value.toStringUtf8();
    }

    /**
     * Field 9, length-delimited, parsed under tag 74.
     */
    public static final int RECORDINGRULESVERSION_FIELD_NUMBER = 9;
    private String recordingRulesVersion_;
    @Override
    public final String getRecordingRulesVersion() {
      return recordingRulesVersion_;
    }
    @Override
    public final com.google.protobuf.ByteString
        getRecordingRulesVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(recordingRulesVersion_);
    }
    private void setRecordingRulesVersion(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      recordingRulesVersion_ = value;
    }
    private void clearRecordingRulesVersion() {

      recordingRulesVersion_ = getDefaultInstance().getRecordingRulesVersion();
    }
    private void setRecordingRulesVersionBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

      recordingRulesVersion_ = value.toStringUtf8();
    }

    /**
     * Field 10, length-delimited, parsed under tag 82 (10 << 3 | 2).
     */
    public static final int RECORDINGSETTINGSVERSION_FIELD_NUMBER = 10;
    private String recordingSettingsVersion_;
    @Override
    public final String getRecordingSettingsVersion() {
      return recordingSettingsVersion_;
    }
    @Override
    public final com.google.protobuf.ByteString
        getRecordingSettingsVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(recordingSettingsVersion_);
    }
    private void setRecordingSettingsVersion(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      recordingSettingsVersion_ = value;
    }
    private void clearRecordingSettingsVersion() {

      recordingSettingsVersion_ = getDefaultInstance().getRecordingSettingsVersion();
    }
    private void setRecordingSettingsVersionBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

      recordingSettingsVersion_ = value.toStringUtf8();
    }

    /**
     * Writes fields in ascending field-number order, each only when it differs from its default;
     * the checks must match getSerializedSize branch for branch, because the library sizes its
     * output buffer from that method before calling this one.
     */
    @Override
    public final void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      // An empty string writes nothing, and parsing the output back leaves the constructor's empty
      // value in place, so the round trip agrees.
      if (!channelListVersion_.isEmpty()) {
        output.writeString(1, getChannelListVersion());
      }
      if (!deviceSettingsVersion_.isEmpty()) {
        output.writeString(3, getDeviceSettingsVersion());
      }
      if (deviceInfoVersion_ != 0) {
        // writeInt32 sends a negative value as a ten-byte varint, so -1 costs 11 bytes with its
        // tag, while 300 costs 3: one tag byte and two varint bytes.
        output.writeInt32(4, deviceInfoVersion_);
      }
      if (!recordedProgramVersion_.isEmpty()) {
        output.writeString(5, getRecordedProgramVersion());
      }
      if (favoritesVersion_ != 0) {
        output.writeInt32(6, favoritesVersion_);
      }
      if (remindersVersion_ != 0) {
        output.writeInt32(7, remindersVersion_);
      }
      if (!recordingInstructionVersion_.isEmpty()) {
        output.writeString(8, getRecordingInstructionVersion());
      }
      if (!recordingRulesVersion_.isEmpty()) {
        output.writeString(9, getRecordingRulesVersion());
      }
      if (!recordingSettingsVersion_.isEmpty()) {
        output.writeString(10, getRecordingSettingsVersion());
      }
    }

    /**
     * Caches the result in memoizedSerializedSize, where -1 marks a size not yet computed; each
     * branch mirrors one branch of writeTo.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Returns the cached size without re-reading any field, which is correct only while the
      // fields stay as they were when the size was first computed.
      if (size != -1) return size;

      size = 0;
      if (!channelListVersion_.isEmpty()) {
        // computeStringSize counts tag, length prefix and UTF-8 bytes: a value of "abc" in field 1
        // adds 1 + 1 + 3 = 5.
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getChannelListVersion());
      }
      if (!deviceSettingsVersion_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getDeviceSettingsVersion());
      }
      if (deviceInfoVersion_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, deviceInfoVersion_);
      }
      if (!recordedProgramVersion_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getRecordedProgramVersion());
      }
      if (favoritesVersion_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(6, favoritesVersion_);
      }
      if (remindersVersion_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(7, remindersVersion_);
      }
      if (!recordingInstructionVersion_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(8, getRecordingInstructionVersion());
      }
      if (!recordingRulesVersion_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(9, getRecordingRulesVersion());
      }
      if (!recordingSettingsVersion_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(10, getRecordingSettingsVersion());
      }
      // Stored only after every field is counted, so an all-default message caches 0, which is
      // distinct from the -1 marker.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Stream failures during parsing surface as InvalidProtocolBufferException, taken out of the
     * RuntimeException thrown in MERGE_FROM_STREAM.
     */
    public static UserDataVersions parseFrom(
        com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException
        {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    /**
     * Passes the registry through to parsing, but the MERGE_FROM_STREAM case of this class does
     * not read it, as the message has no map or message fields.
     */
    public static UserDataVersions parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
        {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * An empty array gives a message equal to the default, because the first readTag returns 0 and
     * the loop ends at once.
     */
    public static UserDataVersions parseFrom(byte[] data)
      throws InvalidProtocolBufferException
        {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UserDataVersions parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
        {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads the stream until it ends, so the message must be the last thing in it;
     * parseDelimitedFrom is the form for several messages in one stream.
     */
    public static UserDataVersions parseFrom(InputStream input)
      throws InvalidProtocolBufferException
        {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static UserDataVersions parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
        {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, which lets a caller read a
     * sequence of messages from one stream one after another.
     */
    public static UserDataVersions parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static UserDataVersions parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Continues from the current position of an existing CodedInputStream until readTag returns 0,
     * at the end of input or of a limit the caller has pushed.
     */
    public static UserDataVersions parseFrom(
        com.google.protobuf.CodedInputStream input)
      throws InvalidProtocolBufferException
        {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static UserDataVersions parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
        {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts a builder from the shared default instance; the first setter's copyOnWrite gives it a
     * private copy, so the default itself is not changed.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Merges the prototype into a fresh builder through the VISIT case, which copies only
     * non-empty or non-zero fields; since the builder starts from all defaults, the result equals
     * the prototype.
     */
    public static Builder newBuilder(UserDataVersions prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    
    /**
     * Mutable front end for UserDataVersions: getters read the current instance directly, and each
     * setter or clear first calls copyOnWrite, so a message already returned by build() keeps its
     * values when this builder changes later.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          UserDataVersions, Builder> implements
        UserDataVersionsOrBuilder {
      
      /**
       * Private, so builders come only from newBuilder or the NEW_BUILDER case of dynamicMethod.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * Reads need no copy, since they only look at the instance.
       */
      @Override
      public final String getChannelListVersion() {
        return instance.getChannelListVersion();
      }
      @Override
      public final com.google.protobuf.ByteString
          getChannelListVersionBytes() {
        return instance.getChannelListVersionBytes();
      }
      public final Builder setChannelListVersion(
          String value) {
        // copyOnWrite must come before the private setter; without it the write would land in an
        // instance that an earlier build() may have handed out.
        copyOnWrite();
        instance.setChannelListVersion(value);
        return this;
      }
      public final Builder clearChannelListVersion() {
        copyOnWrite();
        instance.clearChannelListVersion();
        return this;
      }
      public final Builder setChannelListVersionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        // The UTF-8 check in the private setter runs after copyOnWrite, so an invalid ByteString
        // throws after the copy is made but before the field changes.
        instance.setChannelListVersionBytes(value);
        return this;
      }

      @Override
      public final String getDeviceSettingsVersion() {
        return instance.getDeviceSettingsVersion();
      }
      @Override
      public final com.google.protobuf.ByteString
          getDeviceSettingsVersionBytes() {
        return instance.getDeviceSettingsVersionBytes();
      }
      public final Builder setDeviceSettingsVersion(
          String value) {
        copyOnWrite();
        instance.setDeviceSettingsVersion(value);
        return this;
      }
      public final Builder clearDeviceSettingsVersion() {
        copyOnWrite();
        instance.clearDeviceSettingsVersion();
        return this;
      }
      public final Builder setDeviceSettingsVersionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDeviceSettingsVersionBytes(value);
        return this;
      }

      @Override
      public final int getDeviceInfoVersion() {
        return instance.getDeviceInfoVersion();
      }
      /**
       * Returns this so calls can be chained, for example
       * newBuilder().setDeviceInfoVersion(2).setFavoritesVersion(5).build().
       */
      public final Builder setDeviceInfoVersion(int value) {
        copyOnWrite();
        instance.setDeviceInfoVersion(value);
        return this;
      }
      public final Builder clearDeviceInfoVersion() {
        copyOnWrite();
        instance.clearDeviceInfoVersion();
        return this;
      }

      @Override
      public final String getRecordedProgramVersion() {
        return instance.getRecordedProgramVersion();
      }
      @Override
      public final com.google.protobuf.ByteString
          getRecordedProgramVersionBytes() {
        return instance.getRecordedProgramVersionBytes();
      }
      public final Builder setRecordedProgramVersion(
          String value) {
        copyOnWrite();
        instance.setRecordedProgramVersion(value);
        return this;
      }
      public final Builder clearRecordedProgramVersion() {
        copyOnWrite();
        instance.clearRecordedProgramVersion();
        return this;
      }
      public final Builder setRecordedProgramVersionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setRecordedProgramVersionBytes(value);
        return this;
      }

      @Override
      public final int getFavoritesVersion() {
        return instance.getFavoritesVersion();
      }
      public final Builder setFavoritesVersion(int value) {
        copyOnWrite();
        instance.setFavoritesVersion(value);
        return this;
      }
      public final Builder clearFavoritesVersion() {
        copyOnWrite();
        instance.clearFavoritesVersion();
        return this;
      }

      @Override
      public final int getRemindersVersion() {
        return instance.getRemindersVersion();
      }
      public final Builder setRemindersVersion(int value) {
        copyOnWrite();
        instance.setRemindersVersion(value);
        return this;
      }
      public final Builder clearRemindersVersion() {
        copyOnWrite();
        instance.clearRemindersVersion();
        return this;
      }

      @Override
      public final String getRecordingInstructionVersion() {
        return instance.getRecordingInstructionVersion();
      }
      @Override
      public final com.google.protobuf.ByteString
          getRecordingInstructionVersionBytes() {
        return instance.getRecordingInstructionVersionBytes();
      }
      public final Builder setRecordingInstructionVersion(
          String value) {
        copyOnWrite();
        instance.setRecordingInstructionVersion(value);
        return this;
      }
      public final Builder clearRecordingInstructionVersion() {
        copyOnWrite();
        instance.clearRecordingInstructionVersion();
        return this;
      }
      public final Builder setRecordingInstructionVersionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setRecordingInstructionVersionBytes(value);
        return this;
      }

      @Override
      public final String getRecordingRulesVersion() {
        return instance.getRecordingRulesVersion();
      }
      @Override
      public final com.google.protobuf.ByteString
          getRecordingRulesVersionBytes() {
        return instance.getRecordingRulesVersionBytes();
      }
      public final Builder setRecordingRulesVersion(
          String value) {
        copyOnWrite();
        instance.setRecordingRulesVersion(value);
        return this;
      }
      public final Builder clearRecordingRulesVersion() {
        copyOnWrite();
        instance.clearRecordingRulesVersion();
        return this;
      }
      public final Builder setRecordingRulesVersionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setRecordingRulesVersionBytes(value);
        return this;
      }

      @Override
      public final String getRecordingSettingsVersion() {
        return instance.getRecordingSettingsVersion();
      }
      @Override
      public final com.google.protobuf.ByteString
          getRecordingSettingsVersionBytes() {
        return instance.getRecordingSettingsVersionBytes();
      }
      public final Builder setRecordingSettingsVersion(
          String value) {
        copyOnWrite();
        instance.setRecordingSettingsVersion(value);
        return this;
      }
      public final Builder clearRecordingSettingsVersion() {
        copyOnWrite();
        instance.clearRecordingSettingsVersion();
        return this;
      }
      public final Builder setRecordingSettingsVersionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setRecordingSettingsVersionBytes(value);
        return this;
      }
    }
    /**
     * Entry point the lite runtime calls for per-class behaviour; the MethodToInvoke value picks
     * the case, and arg0 and arg1 carry its inputs, such as a visitor and the other message, or
     * the input stream and registry.
     */
    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new UserDataVersions();
        }
        // Returns the non-null default instance as the answer; this message has no field with a
        // condition to check, so nothing else is looked at.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Nothing to freeze, because every field is a String or an int and neither can be changed
        // in place.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // For each field the visitor gets whether this and other hold a non-default value plus
        // both values, and its result is stored back; under merge, a non-empty or non-zero value
        // in other wins, so channelListVersion_ "a" merged with "" stays "a" and merged with "b"
        // becomes "b".
        case VISIT: {
          Visitor visitor =
              (Visitor) arg0;
          UserDataVersions other = (UserDataVersions) arg1;
          channelListVersion_ = visitor.visitString(
              !channelListVersion_.isEmpty(), channelListVersion_,
              !other.channelListVersion_.isEmpty(), other.channelListVersion_);
          deviceSettingsVersion_ = visitor.visitString(
              !deviceSettingsVersion_.isEmpty(), deviceSettingsVersion_,
              !other.deviceSettingsVersion_.isEmpty(), other.deviceSettingsVersion_);
          deviceInfoVersion_ = visitor.visitInt(
              deviceInfoVersion_ != 0, deviceInfoVersion_,
              other.deviceInfoVersion_ != 0, other.deviceInfoVersion_);
          recordedProgramVersion_ = visitor.visitString(
              !recordedProgramVersion_.isEmpty(), recordedProgramVersion_,
              !other.recordedProgramVersion_.isEmpty(), other.recordedProgramVersion_);
          favoritesVersion_ = visitor.visitInt(
              favoritesVersion_ != 0, favoritesVersion_,
              other.favoritesVersion_ != 0, other.favoritesVersion_);
          remindersVersion_ = visitor.visitInt(
              remindersVersion_ != 0, remindersVersion_,
              other.remindersVersion_ != 0, other.remindersVersion_);
          recordingInstructionVersion_ = visitor.visitString(
              !recordingInstructionVersion_.isEmpty(), recordingInstructionVersion_,
              !other.recordingInstructionVersion_.isEmpty(), other.recordingInstructionVersion_);
          recordingRulesVersion_ = visitor.visitString(
              !recordingRulesVersion_.isEmpty(), recordingRulesVersion_,
              !other.recordingRulesVersion_.isEmpty(), other.recordingRulesVersion_);
          recordingSettingsVersion_ = visitor.visitString(
              !recordingSettingsVersion_.isEmpty(), recordingSettingsVersion_,
              !other.recordingSettingsVersion_.isEmpty(), other.recordingSettingsVersion_);
          return this;
        }
        // Reads tags until readTag returns 0 at the end of input and assigns each known field; a
        // field that occurs twice keeps its later value, since each case overwrites the earlier
        // one.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          boolean done = false;
          while (!done) {
            try {
              // Each tag packs field number and wire type as number << 3 | type, so the cases
              // below are eight times the field number plus 0 for varints or 2 for strings.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Listing default first does not change matching, since Java checks every case
                // label first. Any tag not listed goes to input.skipField(tag), and the loop stops as soon
                // as that call returns false.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                case 10: {
                  // readStringRequireUtf8 fails with InvalidProtocolBufferException on bytes that
                  // are not valid UTF-8, which the catch below then wraps.
                  String s = input.readStringRequireUtf8();

                  channelListVersion_ = s;
                  break;
                }
                case 26: {
                  String s = input.readStringRequireUtf8();

                  deviceSettingsVersion_ = s;
                  break;
                }
                // Field 4 read as a varint; a tag 34, which is field 4 sent length-delimited, does
                // not match here and goes to the default case instead.
                case 32: {

                  deviceInfoVersion_ = input.readInt32();
                  break;
                }
                case 42: {
                  String s = input.readStringRequireUtf8();

                  recordedProgramVersion_ = s;
                  break;
                }
                case 48: {

                  favoritesVersion_ = input.readInt32();
                  break;
                }
                case 56: {

                  remindersVersion_ = input.readInt32();
                  break;
                }
                case 66: {
                  String s = input.readStringRequireUtf8();

                  recordingInstructionVersion_ = s;
                  break;
                }
                case 74: {
                  String s = input.readStringRequireUtf8();

                  recordingRulesVersion_ = s;
                  break;
                }
                case 82: {
                  String s = input.readStringRequireUtf8();

                  recordingSettingsVersion_ = s;
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Attaches the partly filled message to the exception, then wraps it in a
              // RuntimeException because dynamicMethod declares no checked exceptions.
              e.setUnfinishedMessage(this);
              throw new RuntimeException(e);
            } catch (IOException e) {
              // Any other IOException becomes an InvalidProtocolBufferException carrying the same
              // message, so callers see one exception type for both bad data and read failures.
              InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(
                  e.getMessage());
              wrapped.setUnfinishedMessage(this);
              throw new RuntimeException(wrapped);
            }
          }
        }
        // MERGE_FROM_STREAM has no return of its own: once its loop ends, control falls into this
        // case and DEFAULT_INSTANCE is returned.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked creation: PARSER is volatile, so a thread that sees it non-null also
          // sees the finished parser, and the second check inside the lock stops two threads from
          // each creating one.
          if (PARSER == null) {    synchronized (UserDataVersions.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      // Reached for any MethodToInvoke value that no case above handles.
      throw new UnsupportedOperationException();
    }
    /**
     * Shared all-defaults instance that the parse methods, newBuilder and the clear methods start
     * from or read.
     */
    private static final UserDataVersions DEFAULT_INSTANCE;

    static {
      // DEFAULT_INSTANCE is assigned before makeImmutable is called, so it is already set if
      // anything during that call reads it.
      UserDataVersions defaultInstance = new UserDataVersions();
      DEFAULT_INSTANCE = defaultInstance;
      defaultInstance.makeImmutable();
    }

    public static UserDataVersions getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Created on demand by the GET_PARSER case; it stays null until the first parser lookup.
     */
    private static volatile Parser<UserDataVersions> PARSER;

    /**
     * getParserForType goes to the GET_PARSER case of dynamicMethod, which creates the parser on
     * first use.
     */
    public static Parser<UserDataVersions> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read view shared by DeviceSettings and its Builder: a version string plus a string-to-string
   * map whose lookups reject a null key.
   */
  public interface DeviceSettingsOrBuilder extends
      MessageLiteOrBuilder {

    String getVersion();
    com.google.protobuf.ByteString
        getVersionBytes();

    int getValuesCount();
    boolean containsValues(
        String key);
    /**
     * Second name for getValuesMap; both implementations below simply delegate to it.
     */
    @Deprecated
    Map<String, String>
    getValues();
    Map<String, String>
    getValuesMap();
    String getValuesOrDefault(
        String key,
        String defaultValue);
    String getValuesOrThrow(
        String key);
  }
  /**
   * Message with a version string as field 1 and a string-to-string map as field 2; on the wire
   * the map is a run of separate field-2 entries, each a small message holding one key and one
   * value.
   */
  public static final class DeviceSettings extends
      GeneratedMessageLite<
          DeviceSettings, DeviceSettings.Builder> implements
      DeviceSettingsOrBuilder {
    /**
     * values_ starts as the shared empty map field, which is frozen; internalGetMutableValues
     * swaps in a private copy before the first write.
     */
    private DeviceSettings() {
      version_ = "";
      values_ = MapFieldLite.emptyMapField();
    }
    private int bitField0_;
    /**
     * Field 1, length-delimited, parsed under tag 10.
     */
    public static final int VERSION_FIELD_NUMBER = 1;
    private String version_;
    @Override
    public final String getVersion() {
      return version_;
    }
    @Override
    public final com.google.protobuf.ByteString
        getVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(version_);
    }
    private void setVersion(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      version_ = value;
    }
    private void clearVersion() {

      version_ = getDefaultInstance().getVersion();
    }
    /**
     * Same UTF-8 check as the other Bytes setters, done before the version string is replaced.
     */
    private void setVersionBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

      version_ = value.toStringUtf8();
    }

    /**
     * Field 2; each map entry is written as a length-delimited field 2, which the parser matches
     * as tag 18 (2 << 3 | 2).
     */
    public static final int VALUES_FIELD_NUMBER = 2;
    /**
     * Holder class, so the entry prototype is built only when first used; it describes entries
     * with a string key and a string value and supplies the defaults for a parsed entry missing
     * either part.
     */
    private static final class ValuesDefaultEntryHolder {
      static final MapEntryLite<
          String, String> defaultEntry =
              MapEntryLite
              .newDefaultInstance(
                  WireFormat.FieldType.STRING,
                  "",
                  WireFormat.FieldType.STRING,
                  "");
    }
    /**
     * Replaced rather than edited while frozen, so a view handed out earlier keeps pointing at the
     * map it wrapped.
     */
    private MapFieldLite<
        String, String> values_;
    private MapFieldLite<
        String, String> internalGetValues() {
      return values_;
    }
    /**
     * Copy on first write: if the current map is frozen, whether the shared empty one or one
     * frozen by MAKE_IMMUTABLE, a mutable copy replaces it, so frozen maps are not changed.
     */
    private MapFieldLite<
        String, String> internalGetMutableValues() {
      if (!values_.isMutable()) {
        values_ = values_.mutableCopy();
      }
      return values_;
    }
    @Override
    public final int getValuesCount() {
      return internalGetValues().size();
    }
    @Override
    public final boolean containsValues(
        String key) {
      // Null keys are refused up front with NullPointerException rather than being passed to the
      // map.
      if (key == null) {
    throw new NullPointerException();
  }
      return internalGetValues().containsKey(key);
    }
    @Override
    @Deprecated
    public final Map<String, String> getValues() {
      return getValuesMap();
    }
    /**
     * Returns a read-only view, not a copy: it reflects later changes to the same map object,
     * while put on the view throws UnsupportedOperationException.
     */
    @Override
    public final Map<String, String> getValuesMap() {
      return Collections.unmodifiableMap(
          internalGetValues());
    }
    @Override
    public final String getValuesOrDefault(
        String key,
        String defaultValue) {
      if (key == null) {
    throw new NullPointerException();
  }
      Map<String, String> map =
          internalGetValues();
      // containsKey is checked first so the default is returned only for a missing key;
      // defaultValue comes back unchanged, even when it is null.
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    @Override
    public final String getValuesOrThrow(
        String key) {
      if (key == null) {
    throw new NullPointerException();
  }
      Map<String, String> map =
          internalGetValues();
      // A missing key throws IllegalArgumentException with no message, where getValuesOrDefault
      // would return the fallback.
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }
    /**
     * Used by the Builder after copyOnWrite to edit the map.
     */
    private Map<String, String> getMutableValuesMap() {
      return internalGetMutableValues();
    }

    /**
     * Writes version first, then one field-2 entry per map pair in the map's iteration order; an
     * empty map writes nothing for field 2.
     */
    @Override
    public final void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      if (!version_.isEmpty()) {
        output.writeString(1, getVersion());
      }
      for (Map.Entry<String, String> entry
           : internalGetValues().entrySet()) {
        // serializeTo writes tag 18 and the entry length, then the key as entry field 1 and the
        // value as entry field 2.
        ValuesDefaultEntryHolder.defaultEntry.serializeTo(
            output, 2, entry.getKey(), entry.getValue());
      }
    }

    /**
     * Same caching as the other messages, with map entries added after the version field in the
     * order writeTo uses.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!version_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getVersion());
      }
      for (Map.Entry<String, String> entry
           : internalGetValues().entrySet()) {
        // computeMessageSize counts tag, length prefix and entry body: key "a" with value "b"
        // gives a body of (1 + 1 + 1) + (1 + 1 + 1) = 6 bytes, so 1 + 1 + 6 = 8 for the whole
        // entry.
        size += ValuesDefaultEntryHolder.defaultEntry.computeMessageSize(
            2, entry.getKey(), entry.getValue());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static DeviceSettings parseFrom(
        com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException
        {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    /**
     * The registry reaches MERGE_FROM_STREAM as arg1 and is handed on to the map entry parser.
     */
    public static DeviceSettings parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
        {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DeviceSettings parseFrom(byte[] data)
      throws InvalidProtocolBufferException
        {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static DeviceSettings parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
        {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DeviceSettings parseFrom(InputStream input)
      throws InvalidProtocolBufferException
        {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static DeviceSettings parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
        {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DeviceSettings parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static DeviceSettings parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DeviceSettings parseFrom(
        com.google.protobuf.CodedInputStream input)
      throws InvalidProtocolBufferException
        {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static DeviceSettings parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
        {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(DeviceSettings prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    
    /**
     * Builder for DeviceSettings; map edits reach the instance's map through getMutableValuesMap
     * after copyOnWrite, so a frozen map is copied before it is changed.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          DeviceSettings, Builder> implements
        DeviceSettingsOrBuilder {
      
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @Override
      public final String getVersion() {
        return instance.getVersion();
      }
      @Override
      public final com.google.protobuf.ByteString
          getVersionBytes() {
        return instance.getVersionBytes();
      }
      public final Builder setVersion(
          String value) {
        copyOnWrite();
        instance.setVersion(value);
        return this;
      }
      public final Builder clearVersion() {
        copyOnWrite();
        instance.clearVersion();
        return this;
      }
      public final Builder setVersionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setVersionBytes(value);
        return this;
      }

      @Override
      public final int getValuesCount() {
        // Counts through the instance's read-only view rather than its internal map; the size is
        // the same.
        return instance.getValuesMap().size();
      }
      @Override
      public final boolean containsValues(
          String key) {
        if (key == null) {
    throw new NullPointerException();
  }
        return instance.getValuesMap().containsKey(key);
      }
      @Override
      @Deprecated
      public final Map<String, String> getValues() {
        return getValuesMap();
      }
      @Override
      public final Map<String, String> getValuesMap() {
        // Wraps the instance's already read-only view once more; the result follows the map of the
        // instance it was taken from.
        return Collections.unmodifiableMap(
            instance.getValuesMap());
      }
      @Override
      public final String getValuesOrDefault(
          String key,
          String defaultValue) {
        if (key == null) {
    throw new NullPointerException();
  }
        Map<String, String> map =
            instance.getValuesMap();
        return map.containsKey(key) ? map.get(key) : defaultValue;
      }
      @Override
      public final String getValuesOrThrow(
          String key) {
        if (key == null) {
    throw new NullPointerException();
  }
        Map<String, String> map =
            instance.getValuesMap();
        if (!map.containsKey(key)) {
          throw new IllegalArgumentException();
        }
        return map.get(key);
      }
      /**
       * Empties the map after copyOnWrite; a map shared with a built message is copied first and
       * then emptied, so the built message keeps its entries.
       */
      public final Builder clearValues() {
        copyOnWrite();
        instance.getMutableValuesMap().clear();
        return this;
      }
      /**
       * Removing an absent key leaves the map as it was; a null key throws before copyOnWrite
       * runs.
       */
      public final Builder removeValues(
          String key) {
        if (key == null) {
    throw new NullPointerException();
  }
        copyOnWrite();
        instance.getMutableValuesMap().remove(key);
        return this;
      }
      /**
       * Key and value are both checked for null before copyOnWrite, so a rejected call leaves the
       * builder untouched; an existing key has its value replaced.
       */
      public final Builder putValues(
          String key,
          String value) {
        if (key == null) {
    throw new NullPointerException();
  }
        if (value == null) {
    throw new NullPointerException();
  }
        copyOnWrite();
        instance.getMutableValuesMap().put(key, value);
        return this;
      }
      /**
       * Adds each pair of the given map, each replacing any existing value stored under the same
       * key.
       */
      public final Builder putAllValues(
          Map<String, String> values) {
        copyOnWrite();
        instance.getMutableValuesMap().putAll(values);
        return this;
      }
    }
    /**
     * Same dispatch as in UserDataVersions, with extra work for the map in MAKE_IMMUTABLE, VISIT
     * and MERGE_FROM_STREAM.
     */
    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new DeviceSettings();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Freezes the map so that a built message's map cannot be edited; later writes through a
        // builder first replace it with a mutable copy.
        case MAKE_IMMUTABLE: {
          values_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor =
              (Visitor) arg0;
          DeviceSettings other = (DeviceSettings) arg1;
          version_ = visitor.visitString(
              !version_.isEmpty(), version_,
              !other.version_.isEmpty(), other.version_);
          // visitMap handles the map as a whole; under merge, entries from other are added and a
          // key present in both ends with other's value, so {a:1} merged with {a:2, b:3} gives
          // {a:2, b:3}.
          values_= visitor.visitMap(
              values_, other.internalGetValues());
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Unlike the UserDataVersions parser, this one reads arg1 as the registry and passes it to
        // each map entry.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Skipping lets input carrying field numbers other than 1 and 2 parse without
                // failing; those fields are not kept.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                case 10: {
                  String s = input.readStringRequireUtf8();

                  version_ = s;
                  break;
                }
                case 18: {
                  // A map frozen by an earlier build, or the shared empty one, is replaced by a
                  // mutable copy before any entry is added.
                  if (!values_.isMutable()) {
                    values_ = values_.mutableCopy();
                  }
                  // parseInto reads one length-delimited entry and puts its key and value into
                  // values_; an entry whose key repeats an earlier one replaces that earlier
                  // value.
                  ValuesDefaultEntryHolder.defaultEntry.parseInto(
                      values_,
                      input,
                      extensionRegistry);
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              e.setUnfinishedMessage(this);
              throw new RuntimeException(e);
            } catch (IOException e) {
              InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(
                  e.getMessage());
              wrapped.setUnfinishedMessage(this);
              throw new RuntimeException(wrapped);
            }
          }
        }
        // Reached also by falling out of the MERGE_FROM_STREAM loop, which returns the default
        // instance to the library.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazily creates one parser per class under the class lock, relying on PARSER being
          // volatile.
          if (PARSER == null) {    synchronized (DeviceSettings.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final DeviceSettings DEFAULT_INSTANCE;

    static {
      DeviceSettings defaultInstance = new DeviceSettings();
      DEFAULT_INSTANCE = defaultInstance;
      // makeImmutable reaches the MAKE_IMMUTABLE case, which freezes the default instance's map.
      defaultInstance.makeImmutable();
    }

    public static DeviceSettings getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Null until GET_PARSER first runs.
     */
    private static volatile Parser<DeviceSettings> PARSER;

    public static Parser<DeviceSettings> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read view shared by DeviceInfo and its Builder: two ints, four strings and a string-to-string
   * map of further details.
   */
  public interface DeviceInfoOrBuilder extends
      MessageLiteOrBuilder {

    int getVersion();

    String getDeviceSerial();
    com.google.protobuf.ByteString
        getDeviceSerialBytes();

    String getDeviceModel();
    com.google.protobuf.ByteString
        getDeviceModelBytes();

    String getDeviceOSVersion();
    com.google.protobuf.ByteString
        getDeviceOSVersionBytes();

    int getTunerCount();

    String getDirectedAccountId();
    com.google.protobuf.ByteString
        getDirectedAccountIdBytes();

    int getExtendedInfoCount();
    boolean containsExtendedInfo(
        String key);
    @Deprecated
    Map<String, String>
    getExtendedInfo();
    Map<String, String>
    getExtendedInfoMap();
    String getExtendedInfoOrDefault(
        String key,
        String defaultValue);
    String getExtendedInfoOrThrow(
        String key);
  }
  /**
   * Message with int fields 1 and 5, string fields 2, 3, 4 and 6, and a string map as field 7; the
   * map is written after all the scalar fields.
   */
  public static final class DeviceInfo extends
      GeneratedMessageLite<
          DeviceInfo, DeviceInfo.Builder> implements
      DeviceInfoOrBuilder {
    /**
     * extendedInfo_ starts as the shared frozen empty map and the strings as empty, matching the
     * defaults that writeTo skips.
     */
    private DeviceInfo() {
      extendedInfo_ = MapFieldLite.emptyMapField();
      deviceSerial_ = "";
      deviceModel_ = "";
      deviceOSVersion_ = "";
      directedAccountId_ = "";
    }
    private int bitField0_;
    /**
     * Field 1 as a varint, parsed under tag 8 (1 << 3 | 0).
     */
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;
    @Override
    public final int getVersion() {
      return version_;
    }
    /**
     * Any int is stored; zero equals unset on the wire and in merges.
     */
    private void setVersion(int value) {
      
      version_ = value;
    }
    private void clearVersion() {
      
      version_ = 0;
    }

    /**
     * Field 2, length-delimited, tag 18; the same tag is used by the DeviceSettings map, which is
     * harmless because tags are matched only within one message type.
     */
    public static final int DEVICESERIAL_FIELD_NUMBER = 2;
    private String deviceSerial_;
    @Override
    public final String getDeviceSerial() {
      return deviceSerial_;
    }
    @Override
    public final com.google.protobuf.ByteString
        getDeviceSerialBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(deviceSerial_);
    }
    private void setDeviceSerial(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      deviceSerial_ = value;
    }
    private void clearDeviceSerial() {

      deviceSerial_ = getDefaultInstance().getDeviceSerial();
    }
    /**
     * Validates UTF-8 before decoding, as the other Bytes setters do.
     */
    private void setDeviceSerialBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

      deviceSerial_ = value.toStringUtf8();
    }

    /**
     * Field 3, length-delimited, tag 26.
     */
    public static final int DEVICEMODEL_FIELD_NUMBER = 3;
    private String deviceModel_;
    @Override
    public final String getDeviceModel() {
      return deviceModel_;
    }
    @Override
    public final com.google.protobuf.ByteString
        getDeviceModelBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(deviceModel_);
    }
    private void setDeviceModel(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      deviceModel_ = value;
    }
    private void clearDeviceModel() {

      deviceModel_ = getDefaultInstance().getDeviceModel();
    }
    private void setDeviceModelBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

      deviceModel_ = value.toStringUtf8();
    }

    /**
     * Field 4, length-delimited, tag 34.
     */
    public static final int DEVICEOSVERSION_FIELD_NUMBER = 4;
    private String deviceOSVersion_;
    @Override
    public final String getDeviceOSVersion() {
      return deviceOSVersion_;
    }
    @Override
    public final com.google.protobuf.ByteString
        getDeviceOSVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(deviceOSVersion_);
    }
    private void setDeviceOSVersion(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      deviceOSVersion_ = value;
    }
    private void clearDeviceOSVersion() {

      deviceOSVersion_ = getDefaultInstance().getDeviceOSVersion();
    }
    private void setDeviceOSVersionBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

      deviceOSVersion_ = value.toStringUtf8();
    }

    /**
     * Field 5 as a varint, tag 40; the value is not range-checked, so any int is stored and
     * written.
     */
    public static final int TUNERCOUNT_FIELD_NUMBER = 5;
    private int tunerCount_;
    @Override
    public final int getTunerCount() {
      return tunerCount_;
    }
    private void setTunerCount(int value) {
      
      tunerCount_ = value;
    }
    private void clearTunerCount() {
      
      tunerCount_ = 0;
    }

    /**
     * Field 6, length-delimited, tag 50.
     */
    public static final int DIRECTEDACCOUNTID_FIELD_NUMBER = 6;
    private String directedAccountId_;
    @Override
    public final String getDirectedAccountId() {
      return directedAccountId_;
    }
    @Override
    public final com.google.protobuf.ByteString
        getDirectedAccountIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(directedAccountId_);
    }
    private void setDirectedAccountId(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      directedAccountId_ = value;
    }
    private void clearDirectedAccountId() {

      directedAccountId_ = getDefaultInstance().getDirectedAccountId();
    }
    private void setDirectedAccountIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

      directedAccountId_ = value.toStringUtf8();
    }

    /**
     * Lazily built entry prototype for the field 7 map: string key, string value, with the given
     * defaults for a missing part.
     */
    private static final class ExtendedInfoDefaultEntryHolder {
      static final MapEntryLite<
          String, String> defaultEntry =
              MapEntryLite
              .newDefaultInstance(
                  WireFormat.FieldType.STRING,
                  "",
                  WireFormat.FieldType.STRING,
                  "");
    }
    /**
     * Field 7; each entry goes out as a length-delimited field and is parsed under tag 58 (7 << 3
     * | 2).
     */
    public static final int EXTENDEDINFO_FIELD_NUMBER = 7;
    private MapFieldLite<
        String, String> extendedInfo_;
    private MapFieldLite<
        String, String> internalGetExtendedInfo() {
      return extendedInfo_;
    }
    /**
     * Copy on first write, replacing a frozen map with a mutable copy before the Builder edits it.
     */
    private MapFieldLite<
        String, String> internalGetMutableExtendedInfo() {
      if (!extendedInfo_.isMutable()) {
        extendedInfo_ = extendedInfo_.mutableCopy();
      }
      return extendedInfo_;
    }
    @Override
    public final int getExtendedInfoCount() {
      return internalGetExtendedInfo().size();
    }
    @Override
    public final boolean containsExtendedInfo(
        String key) {
      if (key == null) {
    throw new NullPointerException();
  }
      return internalGetExtendedInfo().containsKey(key);
    }
    @Override
    @Deprecated
    public final Map<String, String> getExtendedInfo() {
      return getExtendedInfoMap();
    }
    /**
     * Read-only view of the live map, not a snapshot.
     */
    @Override
    public final Map<String, String> getExtendedInfoMap() {
      return Collections.unmodifiableMap(
          internalGetExtendedInfo());
    }
    @Override
    public final String getExtendedInfoOrDefault(
        String key,
        String defaultValue) {
      if (key == null) {
    throw new NullPointerException();
  }
      Map<String, String> map =
          internalGetExtendedInfo();
      // The fallback is returned only when the key is missing; a present key returns its stored
      // value.
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    @Override
    public final String getExtendedInfoOrThrow(
        String key) {
      if (key == null) {
    throw new NullPointerException();
  }
      Map<String, String> map =
          internalGetExtendedInfo();
      // A missing key throws IllegalArgumentException rather than returning null.
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }
    private Map<String, String> getMutableExtendedInfoMap() {
      return internalGetMutableExtendedInfo();
    }

    /**
     * Scalar fields go out in field order 1 to 6, each only when non-default, then every map entry
     * as field 7.
     */
    @Override
    public final void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      if (version_ != 0) {
        output.writeInt32(1, version_);
      }
      if (!deviceSerial_.isEmpty()) {
        output.writeString(2, getDeviceSerial());
      }
      if (!deviceModel_.isEmpty()) {
        output.writeString(3, getDeviceModel());
      }
      if (!deviceOSVersion_.isEmpty()) {
        output.writeString(4, getDeviceOSVersion());
      }
      if (tunerCount_ != 0) {
        output.writeInt32(5, tunerCount_);
      }
      if (!directedAccountId_.isEmpty()) {
        output.writeString(6, getDirectedAccountId());
      }
      for (Map.Entry<String, String> entry
           : internalGetExtendedInfo().entrySet()) {
        // Each map pair becomes its own field-7 entry with the key as entry field 1 and the value
        // as entry field 2.
        ExtendedInfoDefaultEntryHolder.defaultEntry.serializeTo(
            output, 7, entry.getKey(), entry.getValue());
      }
    }

    /**
     * Mirrors writeTo: version_ = 1 and deviceSerial_ = "ab" with an empty map give (1 + 1) + (1 +
     * 1 + 2) = 6 bytes.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (version_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, version_);
      }
      if (!deviceSerial_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getDeviceSerial());
      }
      if (!deviceModel_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getDeviceModel());
      }
      if (!deviceOSVersion_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getDeviceOSVersion());
      }
      if (tunerCount_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(5, tunerCount_);
      }
      if (!directedAccountId_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getDirectedAccountId());
      }
      for (Map.Entry<String, String> entry
           : internalGetExtendedInfo().entrySet()) {
        size += ExtendedInfoDefaultEntryHolder.defaultEntry.computeMessageSize(
            7, entry.getKey(), entry.getValue());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static DeviceInfo parseFrom(
        com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException
        {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    /**
     * The registry is passed through to MERGE_FROM_STREAM, where it reaches the extendedInfo map
     * entry parser.
     */
    public static DeviceInfo parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
        {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DeviceInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferException
        {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static DeviceInfo parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
        {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DeviceInfo parseFrom(InputStream input)
      throws InvalidProtocolBufferException
        {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static DeviceInfo parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
        {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a length prefix first, so several DeviceInfo messages can be read one after another
     * from one stream.
     */
    public static DeviceInfo parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static DeviceInfo parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DeviceInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
      throws InvalidProtocolBufferException
        {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static DeviceInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
        {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts from all defaults and merges the prototype, so the builder begins with the
     * prototype's field values and map entries.
     */
    public static Builder newBuilder(DeviceInfo prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    
    /**
     * Builder for DeviceInfo; reads go straight to the instance, and each change runs copyOnWrite
     * first so built messages are left unchanged.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          DeviceInfo, Builder> implements
        DeviceInfoOrBuilder {
      
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @Override
      public final int getVersion() {
        return instance.getVersion();
      }
      /**
       * Returns this for chaining; zero here means the field is left out when written.
       */
      public final Builder setVersion(int value) {
        copyOnWrite();
        instance.setVersion(value);
        return this;
      }
      public final Builder clearVersion() {
        copyOnWrite();
        instance.clearVersion();
        return this;
      }

      @Override
      public final String getDeviceSerial() {
        return instance.getDeviceSerial();
      }
      @Override
      public final com.google.protobuf.ByteString
          getDeviceSerialBytes() {
        return instance.getDeviceSerialBytes();
      }
      /**
       * The null check happens in the private setter after copyOnWrite, so a null still causes the
       * copy but leaves the field unchanged.
       */
      public final Builder setDeviceSerial(
          String value) {
        copyOnWrite();
        instance.setDeviceSerial(value);
        return this;
      }
      public final Builder clearDeviceSerial() {
        copyOnWrite();
        instance.clearDeviceSerial();
        return this;
      }
      public final Builder setDeviceSerialBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDeviceSerialBytes(value);
        return this;
      }

      @Override
      public final String getDeviceModel() {
        return instance.getDeviceModel();
      }
      @Override
      public final com.google.protobuf.ByteString
          getDeviceModelBytes() {
        return instance.getDeviceModelBytes();
      }
      public final Builder setDeviceModel(
          String value) {
        copyOnWrite();
        instance.setDeviceModel(value);
        return this;
      }
      public final Builder clearDeviceModel() {
        copyOnWrite();
        instance.clearDeviceModel();
        return this;
      }
      public final Builder setDeviceModelBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDeviceModelBytes(value);
        return this;
      }

      @Override
      public final String getDeviceOSVersion() {
        return instance.getDeviceOSVersion();
      }
      @Override
      public final com.google.protobuf.ByteString
          getDeviceOSVersionBytes() {
        return instance.getDeviceOSVersionBytes();
      }
      public final Builder setDeviceOSVersion(
          String value) {
        copyOnWrite();
        instance.setDeviceOSVersion(value);
        return this;
      }
      public final Builder clearDeviceOSVersion() {
        copyOnWrite();
        instance.clearDeviceOSVersion();
        return this;
      }
      public final Builder setDeviceOSVersionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDeviceOSVersionBytes(value);
        return this;
      }

      @Override
      public final int getTunerCount() {
        return instance.getTunerCount();
      }
      /**
       * No bounds are applied; a negative count is stored and written as a ten-byte varint.
       */
      public final Builder setTunerCount(int value) {
        copyOnWrite();
        instance.setTunerCount(value);
        return this;
      }
      public final Builder clearTunerCount() {
        copyOnWrite();
        instance.clearTunerCount();
        return this;
      }

      @Override
      public final String getDirectedAccountId() {
        return instance.getDirectedAccountId();
      }
      @Override
      public final com.google.protobuf.ByteString
          getDirectedAccountIdBytes() {
        return instance.getDirectedAccountIdBytes();
      }
      public final Builder setDirectedAccountId(
          String value) {
        copyOnWrite();
        instance.setDirectedAccountId(value);
        return this;
      }
      public final Builder clearDirectedAccountId() {
        copyOnWrite();
        instance.clearDirectedAccountId();
        return this;
      }
      public final Builder setDirectedAccountIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDirectedAccountIdBytes(value);
        return this;
      }

      @Override
      public final int getExtendedInfoCount() {
        // Reads the size through the instance's read-only map view.
        return instance.getExtendedInfoMap().size();
      }
      @Override
      public final boolean containsExtendedInfo(
          String key) {
        if (key == null) {
    throw new NullPointerException();
  }
        return instance.getExtendedInfoMap().containsKey(key);
      }
      @Override
      @Deprecated
      public final Map<String, String> getExtendedInfo() {
        return getExtendedInfoMap();
      }
      @Override
      public final Map<String, String> getExtendedInfoMap() {
        // Wraps the read-only view of the current instance's map.
        return Collections.unmodifiableMap(
            instance.getExtendedInfoMap());
      }
      @Override
      public final String getExtendedInfoOrDefault(
          String key,
          String defaultValue) {
        if (key == null) {
    throw new NullPointerException();
  }
        Map<String, String> map =
            instance.getExtendedInfoMap();
        return map.containsKey(key) ? map.get(key) : defaultValue;
      }
      @Override
      public final String getExtendedInfoOrThrow(
          String key) {
        if (key == null) {
    throw new NullPointerException();
  }
        Map<String, String> map =
            instance.getExtendedInfoMap();
        if (!map.containsKey(key)) {
          throw new IllegalArgumentException();
        }
        return map.get(key);
      }
      /**
       * Copies the instance if needed, then empties its own map, leaving any built message's map
       * untouched.
       */
      public final Builder clearExtendedInfo() {
        copyOnWrite();
        instance.getMutableExtendedInfoMap().clear();
        return this;
      }
      /**
       * The null key check runs before copyOnWrite; an absent key is a no-op on the map.
       */
      public final Builder removeExtendedInfo(
          String key) {
        if (key == null) {
    throw new NullPointerException();
  }
        copyOnWrite();
        instance.getMutableExtendedInfoMap().remove(key);
        return this;
      }
      /**
       * Checks key and value for null before copying, then stores the pair, replacing any existing
       * value for that key.
       */
      public final Builder putExtendedInfo(
          String key,
          String value) {
        if (key == null) {
    throw new NullPointerException();
  }
        if (value == null) {
    throw new NullPointerException();
  }
        copyOnWrite();
        instance.getMutableExtendedInfoMap().put(key, value);
        return this;
      }
      /**
       * Adds each pair of the given map, later values replacing existing ones for matching keys.
       */
      public final Builder putAllExtendedInfo(
          Map<String, String> values) {
        copyOnWrite();
        instance.getMutableExtendedInfoMap().putAll(values);
        return this;
      }
    }
    /**
     * Same dispatch as the other two classes, with the extendedInfo map frozen, merged and parsed
     * alongside the scalar fields.
     */
    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new DeviceInfo();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Freezes extendedInfo_ so a built message's map cannot be edited through any path.
        case MAKE_IMMUTABLE: {
          extendedInfo_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor =
              (Visitor) arg0;
          DeviceInfo other = (DeviceInfo) arg1;
          // Ints count as present when non-zero and strings when non-empty; under merge, present
          // values from other replace this message's values.
          version_ = visitor.visitInt(
              version_ != 0, version_,
              other.version_ != 0, other.version_);
          deviceSerial_ = visitor.visitString(
              !deviceSerial_.isEmpty(), deviceSerial_,
              !other.deviceSerial_.isEmpty(), other.deviceSerial_);
          deviceModel_ = visitor.visitString(
              !deviceModel_.isEmpty(), deviceModel_,
              !other.deviceModel_.isEmpty(), other.deviceModel_);
          deviceOSVersion_ = visitor.visitString(
              !deviceOSVersion_.isEmpty(), deviceOSVersion_,
              !other.deviceOSVersion_.isEmpty(), other.deviceOSVersion_);
          tunerCount_ = visitor.visitInt(
              tunerCount_ != 0, tunerCount_,
              other.tunerCount_ != 0, other.tunerCount_);
          directedAccountId_ = visitor.visitString(
              !directedAccountId_.isEmpty(), directedAccountId_,
              !other.directedAccountId_.isEmpty(), other.directedAccountId_);
          // Under merge, other's entries are added and keys present in both take other's value.
          extendedInfo_= visitor.visitMap(
              extendedInfo_, other.internalGetExtendedInfo());
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Reads tags until 0 and assigns each known field, with the registry from arg1 passed on
        // to map entry parsing.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Field 1 as a varint, tag 8; a later occurrence of the same tag overwrites the
                // earlier value.
                case 8: {

                  version_ = input.readInt32();
                  break;
                }
                case 18: {
                  String s = input.readStringRequireUtf8();

                  deviceSerial_ = s;
                  break;
                }
                case 26: {
                  String s = input.readStringRequireUtf8();

                  deviceModel_ = s;
                  break;
                }
                case 34: {
                  String s = input.readStringRequireUtf8();

                  deviceOSVersion_ = s;
                  break;
                }
                // Field 5 as a varint, tag 40.
                case 40: {

                  tunerCount_ = input.readInt32();
                  break;
                }
                case 50: {
                  String s = input.readStringRequireUtf8();

                  directedAccountId_ = s;
                  break;
                }
                // Ensures a mutable map before adding the entry, since the initial map and one
                // frozen by build cannot be changed.
                case 58: {
                  if (!extendedInfo_.isMutable()) {
                    extendedInfo_ = extendedInfo_.mutableCopy();
                  }
                  // Parses one entry and puts it into extendedInfo_; a repeated key keeps the
                  // later value.
                  ExtendedInfoDefaultEntryHolder.defaultEntry.parseInto(
                      extendedInfo_,
                      input,
                      extensionRegistry);
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // The partly parsed message travels with the exception, wrapped in a
              // RuntimeException because dynamicMethod declares no checked exceptions.
              e.setUnfinishedMessage(this);
              throw new RuntimeException(e);
            } catch (IOException e) {
              // Converts other IOExceptions so callers deal with a single exception type.
              InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(
                  e.getMessage());
              wrapped.setUnfinishedMessage(this);
              throw new RuntimeException(wrapped);
            }
          }
        }
        // Also reached when the MERGE_FROM_STREAM loop finishes, since that case has no return of
        // its own.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked lazy creation of the parser under the class lock.
          if (PARSER == null) {    synchronized (DeviceInfo.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    private static final DeviceInfo DEFAULT_INSTANCE;

    static {
      // The default is assigned before being frozen, and freezing locks its empty extendedInfo
      // map.
      DeviceInfo defaultInstance = new DeviceInfo();
      DEFAULT_INSTANCE = defaultInstance;
      defaultInstance.makeImmutable();
    }

    public static DeviceInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Null until the first GET_PARSER call creates it.
     */
    private static volatile Parser<DeviceInfo> PARSER;

    /**
     * Resolves through getParserForType to the GET_PARSER case.
     */
    public static Parser<DeviceInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


  /**
   * Has an empty body, so passing a registry to it changes nothing; the messages here declare no
   * extensions to add.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
