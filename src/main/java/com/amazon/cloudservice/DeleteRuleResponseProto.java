package com.amazon.cloudservice;

import com.a.d.ab;
import com.a.d.l;
import com.a.d.o;
import com.a.d.r;
import com.a.d.z;

import java.io.IOException;

/**
 * Holder for the DeleteRuleResponse message; it has a private constructor and is never
 * instantiated.
 */
public final class DeleteRuleResponseProto {
  private DeleteRuleResponseProto() {}
  /**
   * This file defines no extensions, so there is nothing to register.
   */
  public static void registerAllExtensions(
      l registry) {
  }
  public interface DeleteRuleResponseOrBuilder extends
      z {

    
    boolean hasRiDelta();
    ConflictProto.RecordingInstructionDelta getRiDelta();
  }
  



  
  /**
   * Message with one optional field, riDelta, under field number 1.
   */
  public static final class DeleteRuleResponse extends
      o<
          DeleteRuleResponse, DeleteRuleResponse.Builder> implements
      DeleteRuleResponseOrBuilder {


    

    private DeleteRuleResponse() {
    }

    public static final int RIDELTA_FIELD_NUMBER = 1;
    private ConflictProto.RecordingInstructionDelta riDelta_;
    
    @Override
    public final boolean hasRiDelta() {
      // Presence is tracked only by a non-null reference, so clearing sets it back to null rather
      // than to the default instance.
      return riDelta_ != null;
    }

    @Override
    public final ConflictProto.RecordingInstructionDelta getRiDelta() {
      // Never returns null: an unset field reads as the shared default instance, so use hasRiDelta
      // to tell unset from empty.
      return riDelta_ == null ? ConflictProto.RecordingInstructionDelta.getDefaultInstance() : riDelta_;
    }

    
    private void setRiDelta(com.amazon.cloudservice.ConflictProto.RecordingInstructionDelta.Builder value) {
      riDelta_ = value.build();

    }
    
    private void mergeRiDelta(com.amazon.cloudservice.ConflictProto.RecordingInstructionDelta value) {
      // An existing, non-default value is merged field by field with the incoming one. Otherwise
      // the incoming value replaces it outright. buildPartial skips any initialization check on
      // the merged result.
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
    public final void writeTo(com.a.d.h output)
                        throws IOException {
      // Field 1 is written only when set, so a message with no riDelta serializes to zero bytes.
      if (riDelta_ != null) {
        output.a(1, getRiDelta());
      }
    }

    @Override
    public final int getSerializedSize() {
      // -1 means the size has not been computed yet. After the first call the cached value is
      // returned without re-reading riDelta_.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (riDelta_ != null) {
        size += com.a.d.h
          .b(1, getRiDelta());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static com.amazon.cloudservice.DeleteRuleResponseProto.DeleteRuleResponse parseFrom(
        com.a.d.f data)
        {
      return o.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static com.amazon.cloudservice.DeleteRuleResponseProto.DeleteRuleResponse parseFrom(
        com.a.d.f data,
        l extensionRegistry)
        {
      return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.amazon.cloudservice.DeleteRuleResponseProto.DeleteRuleResponse parseFrom(byte[] data)
        {
      return o.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static com.amazon.cloudservice.DeleteRuleResponseProto.DeleteRuleResponse parseFrom(
        byte[] data,
        l extensionRegistry)
        {
      return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.amazon.cloudservice.DeleteRuleResponseProto.DeleteRuleResponse parseFrom(java.io.InputStream input)
        {
      return o.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static com.amazon.cloudservice.DeleteRuleResponseProto.DeleteRuleResponse parseFrom(
        java.io.InputStream input,
        l extensionRegistry)
        {
      return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.amazon.cloudservice.DeleteRuleResponseProto.DeleteRuleResponse parseDelimitedFrom(java.io.InputStream input)
        throws r {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.amazon.cloudservice.DeleteRuleResponseProto.DeleteRuleResponse parseDelimitedFrom(
        java.io.InputStream input, l extensionRegistry)
        throws r {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.amazon.cloudservice.DeleteRuleResponseProto.DeleteRuleResponse parseFrom(
        com.a.d.g input)
        {
      return o.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static com.amazon.cloudservice.DeleteRuleResponseProto.DeleteRuleResponse parseFrom(
        com.a.d.g input,
        l extensionRegistry)
        {
      return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Every builder starts from the shared default instance.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.amazon.cloudservice.DeleteRuleResponseProto.DeleteRuleResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    
    public static final class Builder extends
        o.a_2<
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
      public final Builder clearRiDelta() {  copyOnWrite();
        instance.clearRiDelta();
        return this;
      }

      
    }
    @Override
    protected final Object dynamicMethod(
        o.j method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.amazon.cloudservice.DeleteRuleResponseProto.DeleteRuleResponse();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          o.k visitor = 
              (o.k) arg0;
          com.amazon.cloudservice.DeleteRuleResponseProto.DeleteRuleResponse other = (com.amazon.cloudservice.DeleteRuleResponseProto.DeleteRuleResponse) arg1;
          riDelta_ = visitor.a(riDelta_, other.riDelta_);
          o.i unused = o.i.a;
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.a.d.g input = (com.a.d.g) arg0;
          l extensionRegistry =
            (l) arg1;

          boolean done = false;
          while (!done) {
            try {
              int tag = input.a();
              switch (tag) {
                // A tag of 0 marks the end of the input.
                case 0:
                  done = true;
                  break;
                default: {
                  // Unrecognized tags go through this call, and a false result ends the loop.
                  if (!input.b(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10.
                case 10: {
                  com.amazon.cloudservice.ConflictProto.RecordingInstructionDelta.Builder subBuilder = null;
                  // If field 1 occurs more than once in the stream, later occurrences are merged
                  // into the earlier value instead of replacing it.
                  if (riDelta_ != null) {

                    subBuilder = riDelta_.toBuilder();

                  }
                  riDelta_ = input.a(
                      com.amazon.cloudservice.ConflictProto.RecordingInstructionDelta.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(riDelta_);
                    riDelta_ = subBuilder.buildPartial();
                  }

                  break;
                }
              }
            } catch (r e) {
              e.a = this;
              throw new RuntimeException(e);
            } catch (IOException e) {
              // An IOException becomes an r that keeps its message, so both failure paths rethrow
              // the same wrapped type.
              r ex =
                  new r(
                      e.getMessage());
              ex.a = this;
              throw new RuntimeException(ex);
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking on the volatile PARSER creates the parser at most once across
          // threads.
          if (PARSER == null) {    synchronized (com.amazon.cloudservice.DeleteRuleResponseProto.DeleteRuleResponse.class) {
              if (PARSER == null) {
                PARSER = new o.b_2<
                    com.amazon.cloudservice.DeleteRuleResponseProto.DeleteRuleResponse>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default: {
          throw new UnsupportedOperationException();
        }
      }
    }


    
    /**
     * This shared instance is made immutable during class initialization, before any builder or
     * parser uses it.
     */
    private static final com.amazon.cloudservice.DeleteRuleResponseProto.DeleteRuleResponse DEFAULT_INSTANCE =
        new com.amazon.cloudservice.DeleteRuleResponseProto.DeleteRuleResponse();
    static {
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static com.amazon.cloudservice.DeleteRuleResponseProto.DeleteRuleResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile ab<DeleteRuleResponse> PARSER;

    public static ab<DeleteRuleResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


}
