/*
 * Defines a Protocol Buffers lite message with three text fields and one 64-bit integer field,
 * plus a builder for making instances of it. The static parse methods hand the shared default
 * instance to the library, which creates a fresh object and fills it through dynamicMethod's
 * stream case. A Builder instead edits a private mutable copy through the message's private
 * setters. getSerializedSize and writeTo both skip any field holding its default (empty text or
 * zero), so a message with every field at its default encodes to zero bytes. The default instance
 * is made immutable once at class load and is shared by builders and parsers.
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
 * Outer holder class with no instances; it only groups the message type, its read-only view and
 * its builder.
 */
public final class ReminderProto
{
  private ReminderProto()
  {
  }
  
  /**
   * Adds nothing to the registry, because the classes here declare no extensions.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry)
  {
  }
  
  /**
   * Read-only view shared by the message and its Builder, so code that only reads fields can
   * accept either one.
   */
  public static abstract interface ReminderOrBuilder
    extends MessageLiteOrBuilder
  {
    public abstract String getId();
    
    public abstract ByteString getIdBytes();
    
    public abstract String getProgramId();
    
    public abstract ByteString getProgramIdBytes();
    
    public abstract long getReminderTime();
    
    public abstract String getStationId();
    
    public abstract ByteString getStationIdBytes();
  }
  
  /**
   * Every field starts at its default (empty string or 0L), and those defaults are what the
   * encoder leaves out.
   */
  public static final class Reminder
    extends GeneratedMessageLite<Reminder, Reminder.Builder>
    implements ReminderProto.ReminderOrBuilder
  {
    /**
     * Field numbers appear in the wire tags that MERGE_FROM_STREAM matches; field 1 with wire type
     * 2 gives tag (1 << 3) | 2 = 10. The time is field 4 and the station text is field 3, so the
     * numbering does not follow declaration order.
     */
    public static final int ID_FIELD_NUMBER = 1;
    /**
     * Shared prototype that every parse call and builder starts from; the static block below
     * freezes it, so it must never be mutated directly.
     */
    private static final Reminder DEFAULT_INSTANCE = new Reminder();
    /**
     * Created lazily under double-checked locking in dynamicMethod; volatile makes the fully built
     * parser visible to other threads once the reference is set.
     */
    private static volatile Parser<Reminder> PARSER;
    public static final int PROGRAMID_FIELD_NUMBER = 2;
    public static final int REMINDERTIME_FIELD_NUMBER = 4;
    public static final int STATIONID_FIELD_NUMBER = 3;
    private String id_ = "";
    private String programId_ = "";
    private String stationId_ = "";
    /**
     * Zero means unset: a zero time is neither written by writeTo nor counted by
     * getSerializedSize, and a reader sees 0 for an absent field.
     */
    private long reminderTime_;
    
    static
    {
      // Freezes the prototype before any builder or parser can reach it.
      DEFAULT_INSTANCE.makeImmutable();
    }
    
    private Reminder()
    {
    }
    
    /**
     * Private mutators like this one are reached only through Builder, which first calls
     * copyOnWrite so the shared default or an already-built message is not altered; the default
     * instance's value here is the empty string.
     */
    private void clearId()
    {
      id_ = getDefaultInstance().getId();
    }
    
    private void clearProgramId()
    {
      programId_ = getDefaultInstance().getProgramId();
    }
    
    private void clearReminderTime()
    {
      reminderTime_ = 0L;
    }
    
    private void clearStationId()
    {
      stationId_ = getDefaultInstance().getStationId();
    }
    
    public static Reminder getDefaultInstance()
    {
      return DEFAULT_INSTANCE;
    }
    
    /**
     * Starts from the frozen default, so the builder's first setter call works on a copy.
     */
    public static Builder newBuilder()
    {
      return DEFAULT_INSTANCE.toBuilder();
    }
    
    /**
     * Copies every non-default field of the given message into a fresh builder through the VISIT
     * merge.
     */
    public static Builder newBuilder(Reminder reminder)
    {
      return ((Builder)DEFAULT_INSTANCE.toBuilder()).mergeFrom(reminder);
    }
    
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read one after another from the same stream.
     */
    public static Reminder parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException
    {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    
    public static Reminder parseDelimitedFrom(InputStream input, ExtensionRegistryLite registry)
      throws InvalidProtocolBufferException
    {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, registry);
    }
    
    /**
     * Each parseFrom overload hands DEFAULT_INSTANCE to the library, which gets a new mutable
     * message via NEW_MUTABLE_INSTANCE, fills it via MERGE_FROM_STREAM and throws
     * InvalidProtocolBufferException on malformed input.
     */
    public static Reminder parseFrom(ByteString bytes)
      throws InvalidProtocolBufferException
    {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }
    
    public static Reminder parseFrom(ByteString bytes, ExtensionRegistryLite registry)
      throws InvalidProtocolBufferException
    {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, registry);
    }
    
    public static Reminder parseFrom(CodedInputStream input)
      throws InvalidProtocolBufferException
    {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    
    public static Reminder parseFrom(CodedInputStream input, ExtensionRegistryLite registry)
      throws InvalidProtocolBufferException
    {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
    }
    
    public static Reminder parseFrom(InputStream input)
      throws InvalidProtocolBufferException
    {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    
    public static Reminder parseFrom(InputStream input, ExtensionRegistryLite registry)
      throws InvalidProtocolBufferException
    {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
    }
    
    public static Reminder parseFrom(byte[] data)
      throws InvalidProtocolBufferException
    {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    
    public static Reminder parseFrom(byte[] data, ExtensionRegistryLite registry)
      throws InvalidProtocolBufferException
    {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }
    
    /**
     * Returns the lazily created parser described under GET_PARSER.
     */
    public static Parser<Reminder> parser()
    {
      return DEFAULT_INSTANCE.getParserForType();
    }
    
    /**
     * A null value throws NullPointerException rather than clearing the field; clearId is the way
     * to reset it.
     */
    private void setId(String value)
    {
      if (value == null) {
        throw new NullPointerException();
      }
      id_ = value;
    }
    
    /**
     * The bytes are checked for valid UTF-8 before decoding, so the stored string matches the
     * bytes given.
     */
    private void setIdBytes(ByteString value)
    {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      id_ = value.toStringUtf8();
    }
    
    private void setProgramId(String value)
    {
      if (value == null) {
        throw new NullPointerException();
      }
      programId_ = value;
    }
    
    private void setProgramIdBytes(ByteString value)
    {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      programId_ = value.toStringUtf8();
    }
    
    /**
     * No range check: any long is accepted, though a negative value takes ten varint bytes on the
     * wire and zero is treated as absent.
     */
    private void setReminderTime(long value)
    {
      reminderTime_ = value;
    }
    
    private void setStationId(String value)
    {
      if (value == null) {
        throw new NullPointerException();
      }
      stationId_ = value;
    }
    
    private void setStationIdBytes(ByteString value)
    {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      stationId_ = value.toStringUtf8();
    }
    
    /**
     * Entry point the library uses for per-type work: creating instances and builders, merging,
     * parsing, and handing out the default instance and parser; any other operation throws
     * UnsupportedOperationException.
     */
    protected final Object dynamicMethod(MethodToInvoke method, Object arg, Object otherArg)
    {
      switch (method)
      {
      default: 
        throw new UnsupportedOperationException();
      case NEW_MUTABLE_INSTANCE: 
        return new Reminder();
      case IS_INITIALIZED: 
        return DEFAULT_INSTANCE;
      case MAKE_IMMUTABLE: 
        return null;
      case NEW_BUILDER: 
        return new Builder();
      case VISIT: 
        // For each text field the flags passed mean "is non-empty", so with the library's merge
        // visitor a non-empty value in other replaces this one while an empty value in other
        // leaves this one unchanged; this.id_ = "a" merged with other.id_ = "" keeps "a".
        Visitor visitor = (Visitor)arg;
        Reminder other = (Reminder)otherArg;
        id_ = visitor.visitString(id_.isEmpty() ^ true, id_, other.id_.isEmpty() ^ true, other.id_);
        programId_ = visitor.visitString(programId_.isEmpty() ^ true, programId_, other.programId_.isEmpty() ^ true, other.programId_);
        stationId_ = visitor.visitString(stationId_.isEmpty() ^ true, stationId_, other.stationId_.isEmpty() ^ true, other.stationId_);
        // Same presence rule for the time: 0 counts as absent, so merging a message whose time is
        // 0 keeps the current time.
        boolean hasTime = true;
        if (reminderTime_ == 0L) {
          hasTime = false;
        }
        reminderTime_ = visitor.visitLong(hasTime, reminderTime_, other.reminderTime_ != 0L, other.reminderTime_);
        GeneratedMessageLite.MergeFromVisitor visited = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
        return this;
      case MERGE_FROM_STREAM: 
        CodedInputStream input = (CodedInputStream)arg;
        // Reads tag after tag; if a field number appears twice, the later value overwrites the
        // earlier one.
        boolean done = false;
        while (!done) {
          try
          {
            // Tag 0 marks the end of the input; unknown fields are skipped.
            int tag = input.readTag();
            if (tag != 0)
            {
              // A tag is (field number << 3) | wire type: 10 = (1 << 3) | 2 is field 1 as
              // length-delimited text, 18 is field 2, 26 is field 3, and 32 = (4 << 3) | 0 is
              // field 4 as a varint.
              if (tag == 10)
              {
                // Text that is not valid UTF-8 fails the parse with
                // InvalidProtocolBufferException.
                id_ = input.readStringRequireUtf8();
              }
              else if (tag == 18)
              {
                programId_ = input.readStringRequireUtf8();
              }
              else if (tag == 26)
              {
                stationId_ = input.readStringRequireUtf8();
              }
              else if (tag == 32)
              {
                reminderTime_ = input.readInt64();
              }
              else if (!input.skipField(tag))
              {
                // A false result from input.skipField(tag) ends the loop just as tag 0 does.
                done = true;
              }
            }
            else {
              done = true;
            }
          }
          catch (InvalidProtocolBufferException exception)
          {
            // Attaches the partly filled message to the exception, so the caller can see what was
            // read before the failure.
            exception.setUnfinishedMessage(this);
            throw new RuntimeException(exception);
          }
          catch (IOException exception)
          {
            // A plain I/O error is turned into a parse exception, so callers see one exception
            // type for both kinds of failure.
            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(exception.getMessage());
            wrapped.setUnfinishedMessage(this);
            throw new RuntimeException(wrapped);
          }
        }
      // MERGE_FROM_STREAM has no return of its own and falls through to here once its loop ends;
      // the filled message is this object, not the default that is returned.
      case GET_DEFAULT_INSTANCE: 
        return DEFAULT_INSTANCE;
      case GET_PARSER: 
        // The unsynchronized test skips the lock after the first call, and the second test inside
        // the lock keeps two racing threads from both creating a parser.
        if (PARSER == null) {
          synchronized (Reminder.class)
          {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    
    public final String getId()
    {
      return id_;
    }
    
    /**
     * Encodes the string into a new UTF-8 ByteString on every call.
     */
    public final ByteString getIdBytes()
    {
      return ByteString.copyFromUtf8(id_);
    }
    
    public final String getProgramId()
    {
      return programId_;
    }
    
    public final ByteString getProgramIdBytes()
    {
      return ByteString.copyFromUtf8(programId_);
    }
    
    public final long getReminderTime()
    {
      return reminderTime_;
    }
    
    /**
     * memoizedSerializedSize holds -1 until the size is first computed; later calls return the
     * stored value.
     */
    public final int getSerializedSize()
    {
      int cached = memoizedSerializedSize;
      if (cached != -1) {
        return cached;
      }
      int size;
      // Each non-empty text field costs one tag byte, a varint length and the UTF-8 bytes; id "ab"
      // adds 1 + 1 + 2 = 4 bytes.
      if (!id_.isEmpty()) {
        size = 0 + CodedOutputStream.computeStringSize(1, getId());
      } else {
        size = 0;
      }
      if (!programId_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(2, getProgramId());
      }
      if (!stationId_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(3, getStationId());
      }
      // A time of 1 adds one tag byte plus one varint byte, 2 in total; any negative time adds 1 +
      // 10 = 11.
      if (reminderTime_ != 0L) {
        size += CodedOutputStream.computeInt64Size(4, reminderTime_);
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    public final String getStationId()
    {
      return stationId_;
    }
    
    public final ByteString getStationIdBytes()
    {
      return ByteString.copyFromUtf8(stationId_);
    }
    
    /**
     * Writes fields in field-number order and skips defaults under the same tests as
     * getSerializedSize; the two must change together or the size computed before writing will not
     * match the bytes written.
     */
    public final void writeTo(CodedOutputStream output)
      throws IOException
    {
      if (!id_.isEmpty()) {
        output.writeString(1, getId());
      }
      if (!programId_.isEmpty()) {
        output.writeString(2, getProgramId());
      }
      if (!stationId_.isEmpty()) {
        output.writeString(3, getStationId());
      }
      if (reminderTime_ != 0L) {
        output.writeInt64(4, reminderTime_);
      }
    }
    
    /**
     * Holds a private instance: getters read it directly, and each setter or clear call runs
     * copyOnWrite, applies the message's private mutator and returns this so calls can be chained.
     */
    public static final class Builder
      extends GeneratedMessageLite.Builder<ReminderProto.Reminder, Builder>
      implements ReminderProto.ReminderOrBuilder
    {
      private Builder()
      {
        // Begins on the frozen default; the first copyOnWrite swaps it for a mutable copy.
        super(ReminderProto.Reminder.DEFAULT_INSTANCE);
      }
      
      public final Builder clearId()
      {
        // copyOnWrite must come before the mutation, or the change would land on the shared
        // default or on a message build() has already handed out.
        copyOnWrite();
        ((ReminderProto.Reminder)instance).clearId();
        return this;
      }
      
      public final Builder clearProgramId()
      {
        copyOnWrite();
        ((ReminderProto.Reminder)instance).clearProgramId();
        return this;
      }
      
      public final Builder clearReminderTime()
      {
        copyOnWrite();
        ((ReminderProto.Reminder)instance).clearReminderTime();
        return this;
      }
      
      public final Builder clearStationId()
      {
        copyOnWrite();
        ((ReminderProto.Reminder)instance).clearStationId();
        return this;
      }
      
      /**
       * Reads straight from the current instance, so it reflects every change made so far.
       */
      public final String getId()
      {
        return instance.getId();
      }
      
      public final ByteString getIdBytes()
      {
        return instance.getIdBytes();
      }
      
      public final String getProgramId()
      {
        return instance.getProgramId();
      }
      
      public final ByteString getProgramIdBytes()
      {
        return instance.getProgramIdBytes();
      }
      
      public final long getReminderTime()
      {
        return instance.getReminderTime();
      }
      
      public final String getStationId()
      {
        return instance.getStationId();
      }
      
      public final ByteString getStationIdBytes()
      {
        return instance.getStationIdBytes();
      }
      
      /**
       * Passing null throws NullPointerException from the message's setter, after copyOnWrite has
       * already run.
       */
      public final Builder setId(String value)
      {
        copyOnWrite();
        ((ReminderProto.Reminder)instance).setId(value);
        return this;
      }
      
      /**
       * Bytes that are not valid UTF-8 are rejected by the message's setIdBytes.
       */
      public final Builder setIdBytes(ByteString value)
      {
        copyOnWrite();
        ((ReminderProto.Reminder)instance).setIdBytes(value);
        return this;
      }
      
      public final Builder setProgramId(String value)
      {
        copyOnWrite();
        ((ReminderProto.Reminder)instance).setProgramId(value);
        return this;
      }
      
      public final Builder setProgramIdBytes(ByteString value)
      {
        copyOnWrite();
        ((ReminderProto.Reminder)instance).setProgramIdBytes(value);
        return this;
      }
      
      public final Builder setReminderTime(long value)
      {
        copyOnWrite();
        ((ReminderProto.Reminder)instance).setReminderTime(value);
        return this;
      }
      
      public final Builder setStationId(String value)
      {
        copyOnWrite();
        ((ReminderProto.Reminder)instance).setStationId(value);
        return this;
      }
      
      public final Builder setStationIdBytes(ByteString value)
      {
        copyOnWrite();
        ((ReminderProto.Reminder)instance).setStationIdBytes(value);
        return this;
      }
    }
  }
}
