/*
 * Defines a protobuf-lite response message with one optional nested message field, riDelta, stored
 * as field number 1. Callers build instances through Builder, which copies the shared instance
 * before each change and then calls the message's private setters, or they parse bytes with the
 * static parseFrom overloads. Every parse, build and parser request goes through dynamicMethod,
 * which the GeneratedMessageLite base class calls with an operation code. A single immutable
 * DEFAULT_INSTANCE is the starting point for builders and parsers, and its getRiDelta returns the
 * nested type's default.
 */
package com.amazon.cloudservice;

import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;

public final class DeleteRuleResponseProto {
  private DeleteRuleResponseProto() {}
  /**
   * No extensions are declared, so registration adds nothing to the registry.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Read-only view shared by the message and its Builder, so code can query either without caring
   * which one it holds.
   */
  public interface DeleteRuleResponseOrBuilder extends
      MessageLiteOrBuilder {

    
    boolean hasRiDelta();
    ConflictProto.RecordingInstructionDelta getRiDelta();
  }
  



  
  public static final class DeleteRuleResponse extends
      GeneratedMessageLite<
          DeleteRuleResponse, DeleteRuleResponse.Builder> implements
      DeleteRuleResponseOrBuilder {


    

    private DeleteRuleResponse() {
    }

    public static final int RIDELTA_FIELD_NUMBER = 1;
    private ConflictProto.RecordingInstructionDelta riDelta_;
    
    @Override
    public final boolean hasRiDelta() {
      // Presence is tracked by nullness alone, so a field set to the nested type's default
      // instance still counts as present.
      return riDelta_ != null;
    }

    @Override
    public final ConflictProto.RecordingInstructionDelta getRiDelta() {
      // Never returns null: an unset field yields the nested type's default instance, so use
      // hasRiDelta to tell unset from empty.
      return riDelta_ == null ? ConflictProto.RecordingInstructionDelta.getDefaultInstance() : riDelta_;
    }

    
    /**
     * Builds the given builder at once, so later changes to that builder do not reach this
     * message.
     */
    private void setRiDelta(com.amazon.cloudservice.ConflictProto.RecordingInstructionDelta.Builder value) {
      riDelta_ = value.build();

    }
    
    /**
     * When the field is unset or holds the default instance, the argument simply replaces it;
     * otherwise the two are merged field by field through a builder, and buildPartial skips the
     * initialization check.
     */
    private void mergeRiDelta(com.amazon.cloudservice.ConflictProto.RecordingInstructionDelta value) {
      if (riDelta_ != null && riDelta_ != com.amazon.cloudservice.ConflictProto.RecordingInstructionDelta.getDefaultInstance()) {
        riDelta_ = com.amazon.cloudservice.ConflictProto.RecordingInstructionDelta.newBuilder(riDelta_).mergeFrom(value).buildPartial();
      } else {
        riDelta_ = value;
      }

    }
    
    private void setRiDelta(
        com.amazon.cloudservice.ConflictProto.RecordingInstructionDelta value) {
      // Null is rejected here; clearRiDelta is the way to unset the field.
      if (value == null) {
        throw new NullPointerException();
      }
      riDelta_ = value;

    }
    
    private void clearRiDelta() {
      riDelta_ = null;

    }

    @Override
    public final void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      // An unset field writes nothing, so an empty message serializes to zero bytes.
      if (riDelta_ != null) {
        output.writeMessage(1, getRiDelta());
      }
    }

    @Override
    public final int getSerializedSize() {
      // The value -1 marks a size not yet computed; the first call stores the result so later
      // calls return it without walking the field again.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (riDelta_ != null) {
        // Counts the tag, the length prefix and the nested message's own size.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getRiDelta());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static com.amazon.cloudservice.DeleteRuleResponseProto.DeleteRuleResponse parseFrom(
        com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException
        {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static com.amazon.cloudservice.DeleteRuleResponseProto.DeleteRuleResponse parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
        {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.amazon.cloudservice.DeleteRuleResponseProto.DeleteRuleResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException
        {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static com.amazon.cloudservice.DeleteRuleResponseProto.DeleteRuleResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
        {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.amazon.cloudservice.DeleteRuleResponseProto.DeleteRuleResponse parseFrom(java.io.InputStream input)
      throws InvalidProtocolBufferException
        {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static com.amazon.cloudservice.DeleteRuleResponseProto.DeleteRuleResponse parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
        {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.amazon.cloudservice.DeleteRuleResponseProto.DeleteRuleResponse parseDelimitedFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      // Reads a length prefix first and then just that many bytes, so several messages can sit one
      // after another on one stream.
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.amazon.cloudservice.DeleteRuleResponseProto.DeleteRuleResponse parseDelimitedFrom(
        java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.amazon.cloudservice.DeleteRuleResponseProto.DeleteRuleResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
      throws InvalidProtocolBufferException
        {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static com.amazon.cloudservice.DeleteRuleResponseProto.DeleteRuleResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
        {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Starts from the empty default, so every field begins unset.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.amazon.cloudservice.DeleteRuleResponseProto.DeleteRuleResponse prototype) {
      // Copies prototype's set fields into a fresh builder; the prototype itself is not changed.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    
    /**
     * Each mutator calls copyOnWrite before changing instance, so a message already returned by
     * build keeps its values when the builder is used again.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          com.amazon.cloudservice.DeleteRuleResponseProto.DeleteRuleResponse, Builder> implements
        com.amazon.cloudservice.DeleteRuleResponseProto.DeleteRuleResponseOrBuilder {
      
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public final boolean hasRiDelta() {
        return instance.hasRiDelta();
      }
      @Override
      public final com.amazon.cloudservice.ConflictProto.RecordingInstructionDelta getRiDelta() {
        return instance.getRiDelta();
      }
      public final Builder setRiDelta(com.amazon.cloudservice.ConflictProto.RecordingInstructionDelta value) {
        copyOnWrite();
        instance.setRiDelta(value);
        return this;
      }
      public final Builder setRiDelta(
          com.amazon.cloudservice.ConflictProto.RecordingInstructionDelta.Builder builderForValue) {
        copyOnWrite();
        instance.setRiDelta(builderForValue);
        return this;
      }
      public final Builder mergeRiDelta(com.amazon.cloudservice.ConflictProto.RecordingInstructionDelta value) {
        copyOnWrite();
        instance.mergeRiDelta(value);
        return this;
      }
      /**
       * Sets riDelta back to null, so hasRiDelta becomes false.
       */
      public final Builder clearRiDelta() {  copyOnWrite();
        instance.clearRiDelta();
        return this;
      }

      
    }
    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.amazon.cloudservice.DeleteRuleResponseProto.DeleteRuleResponse();
        }
        case IS_INITIALIZED: {
          // Returning a non-null value reports the message as initialized; no field is checked
          // here.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = 
              (Visitor) arg0;
          com.amazon.cloudservice.DeleteRuleResponseProto.DeleteRuleResponse other = (com.amazon.cloudservice.DeleteRuleResponseProto.DeleteRuleResponse) arg1;
          // The visitor decides how riDelta_ combines with the other message's value, for example
          // by merging the two when both are set.
          riDelta_ = visitor.visitMessage(riDelta_, other.riDelta_);
          GeneratedMessageLite.MergeFromVisitor unused = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
            (ExtensionRegistryLite) arg1;

          boolean done = false;
          while (!done) {
            try {
              // A tag packs the field number and wire type; readTag returns 0 at end of input,
              // which ends the loop.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // Unknown fields are skipped so data from other field layouts still parses;
                  // skipField returns false on an end-group tag, which also stops reading.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is field 1 with wire type 2 (length-delimited): 1 shifted left by 3 is 8,
                // plus 2 gives 10.
                case 10: {
                  com.amazon.cloudservice.ConflictProto.RecordingInstructionDelta.Builder subBuilder = null;
                  // When riDelta_ is already set, its builder is kept so a repeated occurrence of
                  // field 1 merges into the earlier value instead of replacing it.
                  if (riDelta_ != null) {

                    subBuilder = riDelta_.toBuilder();

                  }
                  riDelta_ = input.readMessage(
                      com.amazon.cloudservice.ConflictProto.RecordingInstructionDelta.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(riDelta_);
                    riDelta_ = subBuilder.buildPartial();
                  }

                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // The partly filled message is attached to the exception, and the exception is
              // wrapped because dynamicMethod declares no checked exceptions.
              e.setUnfinishedMessage(this);
              throw new RuntimeException(e);
            } catch (IOException e) {
              // Plain I/O failures are turned into a protobuf parse error so callers handle a
              // single exception type.
              InvalidProtocolBufferException ex =
                  new InvalidProtocolBufferException(
                      e.getMessage());
              ex.setUnfinishedMessage(this);
              throw new RuntimeException(ex);
            }
          }
        }
        // MERGE_FROM_STREAM has no return of its own, so after its loop ends control continues
        // into this case and the call returns DEFAULT_INSTANCE.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking on the volatile PARSER field creates only one parser even when
          // several threads ask for it at the same time.
          if (PARSER == null) {    synchronized (com.amazon.cloudservice.DeleteRuleResponseProto.DeleteRuleResponse.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<
                    com.amazon.cloudservice.DeleteRuleResponseProto.DeleteRuleResponse>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default: {
          // Any operation code not handled above is rejected.
          throw new UnsupportedOperationException();
        }
      }
    }


    
    private static final com.amazon.cloudservice.DeleteRuleResponseProto.DeleteRuleResponse DEFAULT_INSTANCE =
        new com.amazon.cloudservice.DeleteRuleResponseProto.DeleteRuleResponse();
    static {
      // Freezing the shared default keeps later code from changing the instance that builders and
      // parsers start from.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static com.amazon.cloudservice.DeleteRuleResponseProto.DeleteRuleResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<DeleteRuleResponse> PARSER;

    public static Parser<DeleteRuleResponse> parser() {
      // Goes through dynamicMethod's GET_PARSER case, which creates PARSER lazily on first use.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


}
