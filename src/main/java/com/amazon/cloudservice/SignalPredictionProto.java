/*
 * Defines a protocol-buffers lite message, ForecastedChannelList, whose one repeated field (number
 * 1) holds ChannelInfo messages, along with its Builder and a read-only interface that both share.
 * Callers change a message only through the Builder, which forwards each edit to private list
 * mutators on its instance; those mutators first swap a frozen list for a modifiable copy. Static
 * parseFrom methods hand DEFAULT_INSTANCE to the library, which calls back into dynamicMethod to
 * create instances, read fields from a stream, merge, freeze the list and fetch the lazily created
 * parser. Serialization writes every list entry as field 1 and caches the computed byte size.
 */
package com.amazon.cloudservice;

import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Holder for the message type and its interface; it has no state of its own.
 */
public  final class SignalPredictionProto {
  /**
   * Private so the holder is never instantiated; only its static nested types are used.
   */
  private SignalPredictionProto() {}
  /**
   * Empty because no extensions are declared for this message, so callers may pass any registry
   * without effect.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * The message keeps all its data in channelInfo_. Instances reach callers frozen, so every
   * change goes through a Builder that edits its own instance.
   */
  public static final class ForecastedChannelList extends
      com.google.protobuf.GeneratedMessageLite<
          ForecastedChannelList, ForecastedChannelList.Builder> implements
      ForecastedChannelListOrBuilder {
    /**
     * Starts with the library's shared empty list, so an unparsed, unbuilt message has zero
     * entries and allocates nothing until the first add.
     */
    private ForecastedChannelList() {
      channelInfo_ = emptyProtobufList();
    }
    public static final int CHANNELINFO_FIELD_NUMBER = 1;
    /**
     * Field number 1. This list may be the frozen shared empty list or a list frozen by
     * MAKE_IMMUTABLE, which is why mutators call ensureChannelInfoIsMutable first.
     */
    private com.google.protobuf.Internal.ProtobufList<SetupAssistantMetadataProto.ChannelInfo> channelInfo_;
    /**
     * <code>repeated .ChannelInfo channelInfo = 1;</code>
     */
    public final List<SetupAssistantMetadataProto.ChannelInfo> getChannelInfoList() {
      // Returns the internal list itself rather than a copy; on a built or parsed message it has
      // been made immutable, so callers cannot change it through this reference.
      return channelInfo_;
    }
    /**
     * <code>repeated .ChannelInfo channelInfo = 1;</code>
     */
    public final List<? extends SetupAssistantMetadataProto.ChannelInfoOrBuilder>
        getChannelInfoOrBuilderList() {
      return channelInfo_;
    }
    /**
     * <code>repeated .ChannelInfo channelInfo = 1;</code>
     */
    public final int getChannelInfoCount() {
      return channelInfo_.size();
    }
    /**
     * <code>repeated .ChannelInfo channelInfo = 1;</code>
     */
    public final SetupAssistantMetadataProto.ChannelInfo getChannelInfo(int index) {
      // An index outside 0..count-1 fails in the list's own bounds check.
      return channelInfo_.get(index);
    }
    /**
     * <code>repeated .ChannelInfo channelInfo = 1;</code>
     */
    public final SetupAssistantMetadataProto.ChannelInfoOrBuilder getChannelInfoOrBuilder(
        int index) {
      return channelInfo_.get(index);
    }
    /**
     * Replaces a frozen list with a modifiable copy. This covers the shared empty list set by the
     * constructor or clearChannelInfo, and a list frozen by MAKE_IMMUTABLE. Writing to a frozen
     * list instead would throw.
     */
    private void ensureChannelInfoIsMutable() {
      if (!channelInfo_.isModifiable()) {
        channelInfo_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(channelInfo_);
      }
    }
    /**
     * <code>repeated .ChannelInfo channelInfo = 1;</code>
     */
    private void setChannelInfo(
        int index, SetupAssistantMetadataProto.ChannelInfo value) {
      // Dereferencing value throws NullPointerException before the list is touched, so a null
      // entry is never stored.
      value.getClass();
  ensureChannelInfoIsMutable();
      channelInfo_.set(index, value);
    }
    /**
     * <code>repeated .ChannelInfo channelInfo = 1;</code>
     */
    private void setChannelInfo(
        int index, SetupAssistantMetadataProto.ChannelInfo.Builder builderForValue) {
      ensureChannelInfoIsMutable();
      // The builder is built at insertion time, so later edits to builderForValue do not reach
      // this entry.
      channelInfo_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated .ChannelInfo channelInfo = 1;</code>
     */
    private void addChannelInfo(SetupAssistantMetadataProto.ChannelInfo value) {
      value.getClass();
  ensureChannelInfoIsMutable();
      channelInfo_.add(value);
    }
    /**
     * <code>repeated .ChannelInfo channelInfo = 1;</code>
     */
    private void addChannelInfo(
        int index, SetupAssistantMetadataProto.ChannelInfo value) {
      value.getClass();
  ensureChannelInfoIsMutable();
      channelInfo_.add(index, value);
    }
    /**
     * <code>repeated .ChannelInfo channelInfo = 1;</code>
     */
    private void addChannelInfo(
        SetupAssistantMetadataProto.ChannelInfo.Builder builderForValue) {
      ensureChannelInfoIsMutable();
      channelInfo_.add(builderForValue.build());
    }
    /**
     * <code>repeated .ChannelInfo channelInfo = 1;</code>
     */
    private void addChannelInfo(
        int index, SetupAssistantMetadataProto.ChannelInfo.Builder builderForValue) {
      ensureChannelInfoIsMutable();
      channelInfo_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated .ChannelInfo channelInfo = 1;</code>
     */
    private void addAllChannelInfo(
        Iterable<? extends SetupAssistantMetadataProto.ChannelInfo> values) {
      // Entries are appended in the iteration order of values; the library helper does the copying
      // into channelInfo_.
      ensureChannelInfoIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, channelInfo_);
    }
    /**
     * <code>repeated .ChannelInfo channelInfo = 1;</code>
     */
    private void clearChannelInfo() {
      // Swaps in the shared empty list instead of clearing in place, so a list still referenced
      // elsewhere is left intact; the next add makes a fresh modifiable copy.
      channelInfo_ = emptyProtobufList();
    }
    /**
     * <code>repeated .ChannelInfo channelInfo = 1;</code>
     */
    private void removeChannelInfo(int index) {
      ensureChannelInfoIsMutable();
      // Removing shifts later entries down by one; an out-of-range index fails in the list's
      // bounds check.
      channelInfo_.remove(index);
    }

    @Override
    public final void writeTo(com.google.protobuf.CodedOutputStream output)
        throws IOException {
      // Writes entries in list order, each as a length-delimited field 1, so parsing rebuilds the
      // list in the same order. An empty list writes zero bytes.
      for (int i = 0; i < channelInfo_.size(); i++) {
        output.writeMessage(1, channelInfo_.get(i));
      }
    }

    @Override
    public final int getSerializedSize() {
      // memoizedSerializedSize holds -1 until the first computation; it is never reset here, so
      // the cached value is correct only while the list does not change afterwards.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < channelInfo_.size(); i++) {
        // Each entry costs its tag, its length prefix and its body. For example, two entries with
        // 5-byte bodies each take 1 + 1 + 5 = 7 bytes, giving 14.
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, channelInfo_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static SignalPredictionProto.ForecastedChannelList parseFrom(
        com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static SignalPredictionProto.ForecastedChannelList parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SignalPredictionProto.ForecastedChannelList parseFrom(com.google.protobuf.CodedInputStream input) throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static SignalPredictionProto.ForecastedChannelList parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read one after another from one stream.
     */
    public static SignalPredictionProto.ForecastedChannelList parseDelimitedFrom(InputStream input) throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SignalPredictionProto.ForecastedChannelList parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SignalPredictionProto.ForecastedChannelList parseFrom(
        InputStream input) throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static SignalPredictionProto.ForecastedChannelList parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SignalPredictionProto.ForecastedChannelList parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static SignalPredictionProto.ForecastedChannelList parseFrom(byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * The library calls this single hook for each operation it needs from the message; arg0 and
     * arg1 carry operation-specific inputs, and operations not handled here throw
     * UnsupportedOperationException.
     */
    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ForecastedChannelList();
        }
        case IS_INITIALIZED: {
          // A non-null result is taken as "initialized"; with only a repeated field nothing can be
          // missing, so the answer is fixed.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the list so the finished message cannot be changed through getChannelInfoList.
          channelInfo_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          SignalPredictionProto.ForecastedChannelList other =
              (SignalPredictionProto.ForecastedChannelList) arg1;
          // The visitor decides how the two lists combine; for a merge it appends the other
          // message's entries after this one's.
          channelInfo_ = visitor.visitList(channelInfo_, other.channelInfo_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              // A tag packs the field number and wire type as (number << 3) | type; 0 marks the
              // end of input.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // 10 is (1 << 3) | 2, that is field 1 with the length-delimited wire type, the
                // form writeTo produces for each ChannelInfo.
                case 10: {
                  // Same copy-before-write step as ensureChannelInfoIsMutable, needed because a
                  // parse can begin on a list that is still frozen or shared.
                  if (!channelInfo_.isModifiable()) {
                    channelInfo_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(channelInfo_);
                  }
                  channelInfo_.add(
                      input.readMessage(SetupAssistantMetadataProto.ChannelInfo.parser(), extensionRegistry));
                  break;
                }
                default: {
                  // Tags other than 10 go to input.skipField; parsing stops only when it returns false, so
                  // unrecognized fields do not abort the merge.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Attaching this partly filled message lets a caller recover what was read before
              // the error; the RuntimeException wrapper is how the failure leaves this hook.
              e.setUnfinishedMessage(this);
              throw new RuntimeException(e);
            } catch (IOException e) {
              // A plain I/O failure is turned into a protocol-buffer exception so callers see one
              // exception type carrying the partial message.
              com.google.protobuf.InvalidProtocolBufferException wrapped = new com.google.protobuf.InvalidProtocolBufferException(e.getMessage());
              wrapped.setUnfinishedMessage(this);
              throw new RuntimeException(wrapped);
            }
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // After a stream merge, control arrives here; the returned default instance is a
          // placeholder, since the merged data stays in this object.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking on the volatile PARSER: the first caller sees null, takes the
          // class lock, checks again and creates the parser, while later callers read the field
          // without locking.
          com.google.protobuf.Parser<SignalPredictionProto.ForecastedChannelList> parser = PARSER;
          if (parser == null) {
            synchronized (SignalPredictionProto.ForecastedChannelList.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<
                        SignalPredictionProto.ForecastedChannelList>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      }
      throw new UnsupportedOperationException();
    }
    /**
     * Each edit calls copyOnWrite first, so a message already returned by build() is not changed
     * by later calls on the same builder; every setter returns this for chaining.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          SignalPredictionProto.ForecastedChannelList, Builder> implements
        SignalPredictionProto.ForecastedChannelListOrBuilder {
      // Construct using SignalPredictionProto.ForecastedChannelList.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>repeated .ChannelInfo channelInfo = 1;</code>
       */
      public final List<SetupAssistantMetadataProto.ChannelInfo> getChannelInfoList() {
        // Wrapped as unmodifiable so callers cannot alter the builder's instance without going
        // through copyOnWrite.
        return Collections.unmodifiableList(
            ((SignalPredictionProto.ForecastedChannelList) this.instance).getChannelInfoList());
      }
      /**
       * <code>repeated .ChannelInfo channelInfo = 1;</code>
       */
      public final int getChannelInfoCount() {
        return ((SignalPredictionProto.ForecastedChannelList) this.instance).getChannelInfoCount();
      }/**
       * <code>repeated .ChannelInfo channelInfo = 1;</code>
       */
      public final SetupAssistantMetadataProto.ChannelInfo getChannelInfo(int index) {
        return ((SignalPredictionProto.ForecastedChannelList) this.instance).getChannelInfo(index);
      }
      /**
       * <code>repeated .ChannelInfo channelInfo = 1;</code>
       */
      public final Builder setChannelInfo(
          int index, SetupAssistantMetadataProto.ChannelInfo value) {
        this.copyOnWrite();
        ((SignalPredictionProto.ForecastedChannelList) this.instance).setChannelInfo(index, value);
        return this;
      }
      /**
       * <code>repeated .ChannelInfo channelInfo = 1;</code>
       */
      public final Builder setChannelInfo(
          int index, SetupAssistantMetadataProto.ChannelInfo.Builder builderForValue) {
        this.copyOnWrite();
        ((SignalPredictionProto.ForecastedChannelList) this.instance).setChannelInfo(
            index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .ChannelInfo channelInfo = 1;</code>
       */
      public final Builder addChannelInfo(SetupAssistantMetadataProto.ChannelInfo value) {
        this.copyOnWrite();
        ((SignalPredictionProto.ForecastedChannelList) this.instance).addChannelInfo(value);
        return this;
      }
      /**
       * <code>repeated .ChannelInfo channelInfo = 1;</code>
       */
      public final Builder addChannelInfo(
          int index, SetupAssistantMetadataProto.ChannelInfo value) {
        this.copyOnWrite();
        ((SignalPredictionProto.ForecastedChannelList) this.instance).addChannelInfo(index, value);
        return this;
      }
      /**
       * <code>repeated .ChannelInfo channelInfo = 1;</code>
       */
      public final Builder addChannelInfo(
          SetupAssistantMetadataProto.ChannelInfo.Builder builderForValue) {
        this.copyOnWrite();
        ((SignalPredictionProto.ForecastedChannelList) this.instance).addChannelInfo(
            builderForValue);
        return this;
      }
      /**
       * <code>repeated .ChannelInfo channelInfo = 1;</code>
       */
      public final Builder addChannelInfo(
          int index, SetupAssistantMetadataProto.ChannelInfo.Builder builderForValue) {
        this.copyOnWrite();
        ((SignalPredictionProto.ForecastedChannelList) this.instance).addChannelInfo(
            index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .ChannelInfo channelInfo = 1;</code>
       */
      public final Builder addAllChannelInfo(
          Iterable<? extends SetupAssistantMetadataProto.ChannelInfo> values) {
        this.copyOnWrite();
        ((SignalPredictionProto.ForecastedChannelList) this.instance).addAllChannelInfo(
            values);
        return this;
      }
      /**
       * <code>repeated .ChannelInfo channelInfo = 1;</code>
       */
      public final Builder clearChannelInfo() {
        this.copyOnWrite();
        ((SignalPredictionProto.ForecastedChannelList) this.instance).clearChannelInfo();
        return this;
      }
      /**
       * <code>repeated .ChannelInfo channelInfo = 1;</code>
       */
      public final Builder removeChannelInfo(int index) {
        this.copyOnWrite();
        ((SignalPredictionProto.ForecastedChannelList) this.instance).removeChannelInfo(index);
        return this;
      }
    }

    /**
     * Shared, frozen, empty message that serves as the parsing prototype, the Builder's starting
     * point and the result of getDefaultInstance.
     */
    private static final SignalPredictionProto.ForecastedChannelList DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SignalPredictionProto.ForecastedChannelList();
      // Freezing here keeps the shared instance from being changed by any caller.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static SignalPredictionProto.ForecastedChannelList getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
      // Starts from the empty default, so a new builder holds zero entries.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(SignalPredictionProto.ForecastedChannelList prototype) {
      // Merging appends the prototype's entries to the empty list, so the builder starts with the
      // same entries in the same order.
      return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    private static volatile com.google.protobuf.Parser<ForecastedChannelList> PARSER;

    public static com.google.protobuf.Parser<ForecastedChannelList> parser() {
      // Routes through dynamicMethod's GET_PARSER case, so every caller receives the same lazily
      // created parser.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by the message and its Builder, so code that only reads entries can
   * accept either.
   */
  public interface ForecastedChannelListOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>repeated .ChannelInfo channelInfo = 1;</code>
     */
    List<SetupAssistantMetadataProto.ChannelInfo>
        getChannelInfoList();
    /**
     * <code>repeated .ChannelInfo channelInfo = 1;</code>
     */
    SetupAssistantMetadataProto.ChannelInfo getChannelInfo(int index);
    /**
     * <code>repeated .ChannelInfo channelInfo = 1;</code>
     */
    int getChannelInfoCount();
  }
}
