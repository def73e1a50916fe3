/*
 * Defines a Protocol Buffers lite message carrying a 32-bit error code, a retry flag and a text
 * message, together with its builder. The static parse methods pass the shared default instance to
 * the library, so that dynamicMethod's stream case fills a fresh object. Builder instead edits a
 * private copy through the message's private setters. getSerializedSize and writeTo both leave out
 * fields at their defaults (0, false, empty text), so an all-default message encodes to zero
 * bytes. The default instance is frozen at class load and shared by builders and parsers.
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
 * Holder class with no instances, grouping the message type, its read-only view and its builder.
 */
public final class ServiceErrorResponseProto
{
  private ServiceErrorResponseProto() {}
  
  /**
   * Adds nothing, because no extensions are declared here.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {}
  
  /**
   * Read-only view implemented by both the message and its Builder.
   */
  public static abstract interface ServiceErrorResponseOrBuilder
    extends MessageLiteOrBuilder
  {
    public abstract boolean getCanRetry();
    
    public abstract int getErrorCode();
    
    public abstract String getMessage();
    
    public abstract ByteString getMessageBytes();
  }
  
  public static final class ServiceErrorResponse
    extends GeneratedMessageLite<ServiceErrorResponse, ServiceErrorResponse.Builder>
    implements ServiceErrorResponseProto.ServiceErrorResponseOrBuilder
  {
    /**
     * The error code is field 1, the retry flag field 2 and the text field 3, which gives tags 8,
     * 16 and 26 in MERGE_FROM_STREAM.
     */
    public static final int CANRETRY_FIELD_NUMBER = 2;
    public static final int ERRORCODE_FIELD_NUMBER = 1;
    public static final int MESSAGE_FIELD_NUMBER = 3;
    /**
     * Shared prototype for parsing and building; it is frozen by the static block below and must
     * never be mutated directly.
     */
    private static final ServiceErrorResponse DEFAULT_INSTANCE = new ServiceErrorResponse();
    /**
     * Created lazily in GET_PARSER; volatile so other threads see a fully constructed parser.
     */
    private static volatile Parser<ServiceErrorResponse> PARSER;
    /**
     * 0 means absent on the wire, so a zero error code is not encoded and cannot be told apart
     * from a missing one.
     */
    private int errorCode_;
    /**
     * false is likewise treated as absent and never written.
     */
    private boolean canRetry_;
    private String message_ = "";
    
    static
    {
      DEFAULT_INSTANCE.makeImmutable();
    }
    
    private ServiceErrorResponse() {}
    
    /**
     * Reached only through Builder, which calls copyOnWrite first so that shared or built messages
     * stay unchanged.
     */
    private void clearCanRetry()
    {
      canRetry_ = false;
    }
    
    private void clearErrorCode()
    {
      errorCode_ = 0;
    }
    
    private void clearMessage()
    {
      message_ = getDefaultInstance().getMessage();
    }
    
    public static ServiceErrorResponse getDefaultInstance()
    {
      return DEFAULT_INSTANCE;
    }
    
    public static Builder newBuilder()
    {
      return DEFAULT_INSTANCE.toBuilder();
    }
    
    /**
     * Fills a fresh builder with every non-default field of the given response via the VISIT
     * merge.
     */
    public static Builder newBuilder(ServiceErrorResponse response)
    {
      return ((Builder)DEFAULT_INSTANCE.toBuilder()).mergeFrom(response);
    }
    
    /**
     * Reads a varint length prefix and then that many bytes, so responses can be read in sequence
     * from one stream.
     */
    public static ServiceErrorResponse parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException
    {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    
    public static ServiceErrorResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite registry)
      throws InvalidProtocolBufferException
    {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, registry);
    }
    
    /**
     * Each parseFrom overload lets the library create a mutable instance (NEW_MUTABLE_INSTANCE)
     * and fill it (MERGE_FROM_STREAM); malformed input ends in InvalidProtocolBufferException.
     */
    public static ServiceErrorResponse parseFrom(ByteString bytes)
      throws InvalidProtocolBufferException
    {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }
    
    public static ServiceErrorResponse parseFrom(ByteString bytes, ExtensionRegistryLite registry)
      throws InvalidProtocolBufferException
    {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, registry);
    }
    
    public static ServiceErrorResponse parseFrom(CodedInputStream input)
      throws InvalidProtocolBufferException
    {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    
    public static ServiceErrorResponse parseFrom(CodedInputStream input, ExtensionRegistryLite registry)
      throws InvalidProtocolBufferException
    {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
    }
    
    public static ServiceErrorResponse parseFrom(InputStream input)
      throws InvalidProtocolBufferException
    {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    
    public static ServiceErrorResponse parseFrom(InputStream input, ExtensionRegistryLite registry)
      throws InvalidProtocolBufferException
    {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
    }
    
    public static ServiceErrorResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException
    {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    
    public static ServiceErrorResponse parseFrom(byte[] data, ExtensionRegistryLite registry)
      throws InvalidProtocolBufferException
    {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }
    
    public static Parser<ServiceErrorResponse> parser()
    {
      return DEFAULT_INSTANCE.getParserForType();
    }
    
    private void setCanRetry(boolean value)
    {
      canRetry_ = value;
    }
    
    /**
     * Any int is stored as given; a negative code takes ten varint bytes on the wire.
     */
    private void setErrorCode(int value)
    {
      errorCode_ = value;
    }
    
    /**
     * null throws NullPointerException; clearMessage is the way to reset the text.
     */
    private void setMessage(String value)
    {
      if (value == null) {
        throw new NullPointerException();
      }
      message_ = value;
    }
    
    /**
     * Checks that the bytes are valid UTF-8 before decoding them into the stored string.
     */
    private void setMessageBytes(ByteString value)
    {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      message_ = value.toStringUtf8();
    }
    
    /**
     * Entry point the library uses for creating instances, builders and parsers, merging and
     * parsing; any other operation throws UnsupportedOperationException.
     */
    protected final Object dynamicMethod(MethodToInvoke method, Object arg, Object otherArg)
    {
      switch (method)
      {
      default: 
        throw new UnsupportedOperationException();
      case NEW_MUTABLE_INSTANCE: 
        return new ServiceErrorResponse();
      case IS_INITIALIZED: 
        return DEFAULT_INSTANCE;
      case MAKE_IMMUTABLE: 
        return null;
      case NEW_BUILDER: 
        return new Builder();
      case VISIT: 
        Visitor visitor = (Visitor)arg;
        ServiceErrorResponse other = (ServiceErrorResponse)otherArg;
        // Presence means non-zero for the code, the flag's own value for canRetry and non-empty
        // for the text; with the merge visitor a present value in other wins, so merging false
        // into true keeps true and merging code 0 into code 5 keeps 5.
        errorCode_ = visitor.visitInt(errorCode_ != 0, errorCode_, other.errorCode_ != 0, other.errorCode_);
        canRetry_ = visitor.visitBoolean(canRetry_, canRetry_, other.canRetry_, other.canRetry_);
        message_ = visitor.visitString(message_.isEmpty() ^ true, message_, other.message_.isEmpty() ^ true, other.message_);
        GeneratedMessageLite.MergeFromVisitor visited = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
        return this;
      case MERGE_FROM_STREAM: 
        CodedInputStream input = (CodedInputStream)arg;
        // Reads until the end tag; if a field number appears twice, the later value replaces the
        // earlier one.
        boolean done = false;
        while (!done) {
          try
          {
            // Tag 0 marks the end of the input; unknown fields are skipped.
            int tag = input.readTag();
            if (tag != 0)
            {
              // Tag = (field number << 3) | wire type: 8 = (1 << 3) | 0 and 16 = (2 << 3) | 0 are
              // varints for the code and the flag, and 26 = (3 << 3) | 2 is the length-delimited
              // text.
              if (tag == 8)
              {
                errorCode_ = input.readInt32();
              }
              else if (tag == 16)
              {
                canRetry_ = input.readBool();
              }
              else if (tag == 26)
              {
                // Text that is not valid UTF-8 fails the parse with
                // InvalidProtocolBufferException.
                message_ = input.readStringRequireUtf8();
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
            // Attaches the partly filled message, so the caller can see what was read before the
            // failure.
            exception.setUnfinishedMessage(this);
            throw new RuntimeException(exception);
          }
          catch (IOException exception)
          {
            // I/O failures are turned into the same parse exception type.
            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(exception.getMessage());
            wrapped.setUnfinishedMessage(this);
            throw new RuntimeException(wrapped);
          }
        }
      // Reached by fall-through from MERGE_FROM_STREAM once its loop finishes; the filled object
      // is this message, not the default that is returned.
      case GET_DEFAULT_INSTANCE: 
        return DEFAULT_INSTANCE;
      case GET_PARSER: 
        // The outer test avoids locking once the parser exists; the inner test keeps two racing
        // threads from both creating one.
        if (PARSER == null) {
          synchronized (ServiceErrorResponse.class)
          {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    
    public final boolean getCanRetry()
    {
      return canRetry_;
    }
    
    public final int getErrorCode()
    {
      return errorCode_;
    }
    
    public final String getMessage()
    {
      return message_;
    }
    
    /**
     * Builds a new UTF-8 ByteString on each call.
     */
    public final ByteString getMessageBytes()
    {
      return ByteString.copyFromUtf8(message_);
    }
    
    /**
     * -1 in memoizedSerializedSize means the size has not been computed yet; later calls reuse the
     * stored result.
     */
    public final int getSerializedSize()
    {
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      // An error code of 404 is a two-byte varint, so with its tag byte it adds 3; a negative code
      // adds 1 + 10 = 11.
      if (errorCode_ != 0) {
        size = 0 + CodedOutputStream.computeInt32Size(1, errorCode_);
      }
      // A true flag costs 2 bytes: one tag byte and one byte for the value.
      if (canRetry_) {
        size += CodedOutputStream.computeBoolSize(2, true);
      }
      // The text adds a tag byte, a varint length and its UTF-8 bytes, so "error" adds 1 + 1 + 5 =
      // 7.
      if (!message_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(3, getMessage());
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Writes in field-number order, skipping defaults under the same tests as getSerializedSize;
     * the two must change together or the precomputed size will not match the bytes written.
     */
    public final void writeTo(CodedOutputStream output)
      throws IOException
    {
      if (errorCode_ != 0) {
        output.writeInt32(1, errorCode_);
      }
      if (canRetry_) {
        output.writeBool(2, canRetry_);
      }
      if (!message_.isEmpty()) {
        output.writeString(3, getMessage());
      }
    }
    
    /**
     * Builder over a private instance: getters read it directly, and each setter or clear call
     * runs copyOnWrite, applies the message's private mutator and returns this for chaining.
     */
    public static final class Builder
      extends GeneratedMessageLite.Builder<ServiceErrorResponseProto.ServiceErrorResponse, Builder>
      implements ServiceErrorResponseProto.ServiceErrorResponseOrBuilder
    {
      private Builder()
      {
        // Begins on the frozen default; the first copyOnWrite replaces it with a mutable copy.
        super(ServiceErrorResponseProto.ServiceErrorResponse.DEFAULT_INSTANCE);
      }
      
      public final Builder clearCanRetry()
      {
        // copyOnWrite must run first, or the change would land on the shared default or on a
        // message already returned by build().
        copyOnWrite();
        ((ServiceErrorResponseProto.ServiceErrorResponse)instance).clearCanRetry();
        return this;
      }
      
      public final Builder clearErrorCode()
      {
        copyOnWrite();
        ((ServiceErrorResponseProto.ServiceErrorResponse)instance).clearErrorCode();
        return this;
      }
      
      public final Builder clearMessage()
      {
        copyOnWrite();
        ((ServiceErrorResponseProto.ServiceErrorResponse)instance).clearMessage();
        return this;
      }
      
      /**
       * Reads the current instance, so it shows every change made so far.
       */
      public final boolean getCanRetry()
      {
        return instance.getCanRetry();
      }
      
      public final int getErrorCode()
      {
        return instance.getErrorCode();
      }
      
      public final String getMessage()
      {
        return instance.getMessage();
      }
      
      public final ByteString getMessageBytes()
      {
        return instance.getMessageBytes();
      }
      
      public final Builder setCanRetry(boolean value)
      {
        copyOnWrite();
        ((ServiceErrorResponseProto.ServiceErrorResponse)instance).setCanRetry(value);
        return this;
      }
      
      public final Builder setErrorCode(int value)
      {
        copyOnWrite();
        ((ServiceErrorResponseProto.ServiceErrorResponse)instance).setErrorCode(value);
        return this;
      }
      
      /**
       * Passing null throws NullPointerException from the message's setter, after copyOnWrite has
       * already run.
       */
      public final Builder setMessage(String value)
      {
        copyOnWrite();
        ((ServiceErrorResponseProto.ServiceErrorResponse)instance).setMessage(value);
        return this;
      }
      
      /**
       * Bytes that are not valid UTF-8 are rejected by the message's setMessageBytes.
       */
      public final Builder setMessageBytes(ByteString value)
      {
        copyOnWrite();
        ((ServiceErrorResponseProto.ServiceErrorResponse)instance).setMessageBytes(value);
        return this;
      }
    }
  }
}
