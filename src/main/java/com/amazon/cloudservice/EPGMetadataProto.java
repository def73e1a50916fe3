/*
 * Defines three protocol-buffer lite messages for channel and program guide data: ChannelList
 * carries a version string and a repeated ChannelMetadata field, ChannelMetadata describes one
 * channel with strings, numbers and a string-to-string map, and EPGMetadata describes one program
 * with two 64-bit times, strings and its own map. Each message has a read-only interface that it
 * shares with its Builder, and the Builder copies its wrapped instance before calling the
 * message's private setters, so messages handed to callers do not change. Encoding counts bytes in
 * getSerializedSize and then emits them in writeTo, while the static parseFrom methods hand a
 * frozen prototype to the runtime, which fills a fresh instance through dynamicMethod's
 * MERGE_FROM_STREAM case. Each message class shares a frozen DEFAULT_INSTANCE and a lazily built
 * PARSER, and fields at their default value ("", 0 or empty) are never written, so they read back
 * the same as unset ones.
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
import java.util.List;
import java.util.Map;

/**
 * Holds only the nested message types and their interfaces; the private constructor below keeps it
 * from being instantiated.
 */
public final class EPGMetadataProto
{
    private EPGMetadataProto()
    {
    }
    
    /**
     * The body is empty, so any registry passed in, null included, is left unchanged.
     */
    public static void registerAllExtensions(final ExtensionRegistryLite extensionRegistry)
    {
    }
    
    /**
     * Read-only view implemented by both ChannelList and ChannelList.Builder, so code that only
     * reads the version and channel entries can accept either one without building first.
     */
    public interface ChannelListOrBuilder extends MessageLiteOrBuilder
    {
        String getVersion();
        
        com.google.protobuf.ByteString getVersionBytes();
        
        /**
         * On the message this returns the backing list itself; on the builder it returns an
         * unmodifiable view over the builder's current instance.
         */
        List<ChannelMetadata> getChannelMetadataList();
        
        /**
         * The index must lie in 0 to getChannelMetadataCount() - 1; both implementations index the
         * list directly.
         */
        ChannelMetadata getChannelMetadata(final int p0);
        
        int getChannelMetadataCount();
    }
    
    /**
     * Message with field 1, a version string, and field 2, a repeated ChannelMetadata. Its setters
     * are private and reached only through Builder, which copies the instance first; a parsed
     * instance is filled by MERGE_FROM_STREAM and then frozen through MAKE_IMMUTABLE.
     */
    public static final class ChannelList extends GeneratedMessageLite<ChannelList, ChannelList.Builder> implements ChannelListOrBuilder
    {
        /**
         * Empty instance frozen in the static initializer; every parse starts from it as the
         * prototype and every Builder wraps it first, so it must never be changed, which is why
         * the Builder copies before any write.
         */
        private static final ChannelList DEFAULT_INSTANCE;
        /**
         * Created on the first GET_PARSER request; being volatile, together with the synchronized
         * re-check there, makes each thread see either null or a fully built parser, and at most
         * one parser is ever stored.
         */
        private static volatile Parser<ChannelList> PARSER;
        /**
         * Field 1 on the wire; with the length-delimited wire type 2 its tag is 1 << 3 | 2 = 10,
         * the value matched in MERGE_FROM_STREAM, so renumbering it means changing that case as
         * well.
         */
        public static final int VERSION_FIELD_NUMBER = 1;
        /**
         * Field 2 on the wire; 2 << 3 | 2 = 18 is the tag each list element is read under.
         */
        public static final int CHANNELMETADATA_FIELD_NUMBER = 2;
        private int bitField0_;
        /**
         * Never null: it starts as "" and every setter rejects null. An empty version is treated
         * as unset and is left out of the encoded bytes.
         */
        private String version_;
        /**
         * Starts as the shared empty immutable list from emptyProtobufList(); every mutator swaps
         * in a modifiable copy before changing it, and MAKE_IMMUTABLE freezes it again.
         */
        private Internal.ProtobufList<ChannelMetadata> channelMetadata_;
        
        /**
         * Only NEW_MUTABLE_INSTANCE and the static initializer construct instances, so each
         * instance starts with both fields at their empty defaults.
         */
        private ChannelList() {
            this.version_ = "";
            this.channelMetadata_ = emptyProtobufList();
        }
        
        @Override
        public String getVersion() {
            return this.version_;
        }
        
        @Override
        public com.google.protobuf.ByteString getVersionBytes() {
            // Encodes the string afresh on each call, so two calls return equal but separate
            // ByteStrings; for "v1" the result holds the two bytes of 'v' and '1'.
            return com.google.protobuf.ByteString.copyFromUtf8(this.version_);
        }
        
        /**
         * Private, so only Builder reaches it, after copyOnWrite; null is rejected before the
         * field changes, leaving the old value in place on failure.
         */
        private void setVersion(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.version_ = value;
        }
        
        private void clearVersion() {
            // Takes the value from the frozen default instance, which the constructor set to "",
            // so afterwards the field is again treated as unset and not serialized.
            this.version_ = getDefaultInstance().getVersion();
        }
        
        private void setVersionBytes(final com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 are rejected here before decoding, so the stored
            // String turns back into the same bytes when written.
            checkByteStringIsUtf8(value);
            this.version_ = value.toStringUtf8();
        }
        
        @Override
        public List<ChannelMetadata> getChannelMetadataList() {
            // Returns the backing list rather than a copy; on a frozen message that list refuses
            // changes.
            return this.channelMetadata_;
        }
        
        /**
         * The same list object typed as its read-only interface; nothing is copied or wrapped.
         */
        public List<? extends ChannelMetadataOrBuilder> getChannelMetadataOrBuilderList() {
            return this.channelMetadata_;
        }
        
        @Override
        public int getChannelMetadataCount() {
            return this.channelMetadata_.size();
        }
        
        @Override
        public ChannelMetadata getChannelMetadata(final int index) {
            // Follows List.get: an index outside 0 to size - 1 throws IndexOutOfBoundsException.
            return this.channelMetadata_.get(index);
        }
        
        public ChannelMetadataOrBuilder getChannelMetadataOrBuilder(final int index) {
            return this.channelMetadata_.get(index);
        }
        
        /**
         * Copy on first write: the shared empty list and any frozen list report not modifiable, so
         * the first change swaps in a modifiable copy and later changes reuse it. Every mutator
         * below calls this first, because writing to an unmodifiable list would throw.
         */
        private void ensureChannelMetadataIsMutable() {
            if (!this.channelMetadata_.isModifiable()) {
                this.channelMetadata_ = mutableCopy(this.channelMetadata_);
            }
        }
        
        /**
         * The index must name an existing element; null is checked before the copy, so a rejected
         * call leaves the list untouched.
         */
        private void setChannelMetadata(final int index, final ChannelMetadata value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.ensureChannelMetadataIsMutable();
            this.channelMetadata_.set(index, value);
        }
        
        /**
         * The builder is built at this moment, so the stored element is a finished message and
         * later edits to that builder do not reach this list; a null builder fails when build() is
         * called on it.
         */
        private void setChannelMetadata(final int index, final ChannelMetadata.Builder builderForValue) {
            this.ensureChannelMetadataIsMutable();
            this.channelMetadata_.set(index, builderForValue.build());
        }
        
        /**
         * Appends at the end; for a list of 3 elements the new one lands at index 3.
         */
        private void addChannelMetadata(final ChannelMetadata value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.ensureChannelMetadataIsMutable();
            this.channelMetadata_.add(value);
        }
        
        /**
         * Inserts at index and shifts later elements right; the index may range from 0 to the
         * current size, where the size itself means append.
         */
        private void addChannelMetadata(final int index, final ChannelMetadata value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.ensureChannelMetadataIsMutable();
            this.channelMetadata_.add(index, value);
        }
        
        private void addChannelMetadata(final ChannelMetadata.Builder builderForValue) {
            this.ensureChannelMetadataIsMutable();
            this.channelMetadata_.add(builderForValue.build());
        }
        
        private void addChannelMetadata(final int index, final ChannelMetadata.Builder builderForValue) {
            this.ensureChannelMetadataIsMutable();
            this.channelMetadata_.add(index, builderForValue.build());
        }
        
        /**
         * Appends the values in iteration order after a single copy check, so adding a 4-element
         * iterable to a 2-element list gives 6 elements with the new ones last.
         */
        private void addAllChannelMetadata(final Iterable<? extends ChannelMetadata> values) {
            this.ensureChannelMetadataIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(values, this.channelMetadata_);
        }
        
        /**
         * Resets to the shared empty list instead of clearing in place, so nothing is copied now
         * and the next add copies again.
         */
        private void clearChannelMetadata() {
            this.channelMetadata_ = emptyProtobufList();
        }
        
        /**
         * Removes at index and shifts later elements left; removing index 0 from [a, b, c] leaves
         * [b, c].
         */
        private void removeChannelMetadata(final int index) {
            this.ensureChannelMetadataIsMutable();
            this.channelMetadata_.remove(index);
        }
        
        @Override
        public int getSerializedSize() {
            // Reuses memoizedSerializedSize, where -1 means not yet computed; the cached count
            // stays correct only because a message is not changed after it is handed out.
            int size = this.memoizedSerializedSize;
            if (size == -1) {
                size = 0;
                // Skipped when empty, matching writeTo; "v1" adds 1 tag byte + 1 length byte + 2
                // bytes = 4.
                if (!this.version_.isEmpty()) {
                    size += com.google.protobuf.CodedOutputStream.computeStringSize(1, this.getVersion());
                }
                // Each element costs a tag byte, a length varint and the element's own size; an
                // element of 10 bytes adds 1 + 1 + 10 = 12, and an empty element still adds 2.
                for (int index = 0; index < this.channelMetadata_.size(); index++) {
                    size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, this.channelMetadata_.get(index));
                }
                this.memoizedSerializedSize = size;
            }
            return size;
        }
        
        @Override
        public void writeTo(final com.google.protobuf.CodedOutputStream output) throws IOException {
            // Must emit exactly what getSerializedSize counted, with the same skips and field
            // order, because encoding to a byte array sizes its buffer from that count.
            if (!this.version_.isEmpty()) {
                output.writeString(1, this.getVersion());
            }
            for (int index = 0; index < this.channelMetadata_.size(); index++) {
                // Writes tag 18, the element's length and then its bytes; the length comes from
                // the element's own cached size.
                output.writeMessage(2, this.channelMetadata_.get(index));
            }
        }
        
        /**
         * Every parseFrom overload hands the frozen default instance to the runtime, which makes a
         * new instance and fills it through MERGE_FROM_STREAM; malformed bytes come back as
         * InvalidProtocolBufferException.
         */
        public static ChannelList parseFrom(final com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(ChannelList.DEFAULT_INSTANCE, data);
        }
        
        /**
         * The registry reaches MERGE_FROM_STREAM as arg1 and is passed on to each element's
         * parser.
         */
        public static ChannelList parseFrom(final com.google.protobuf.ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(ChannelList.DEFAULT_INSTANCE, data, extensionRegistry);
        }
        
        public static ChannelList parseFrom(final byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(ChannelList.DEFAULT_INSTANCE, data);
        }
        
        public static ChannelList parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(ChannelList.DEFAULT_INSTANCE, data, extensionRegistry);
        }
        
        /**
         * Reads the stream to its end and treats all of it as one message.
         */
        public static ChannelList parseFrom(final InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(ChannelList.DEFAULT_INSTANCE, input);
        }
        
        public static ChannelList parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(ChannelList.DEFAULT_INSTANCE, input, extensionRegistry);
        }
        
        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * follow one another on one stream; at end of stream before any prefix it returns null.
         */
        public static ChannelList parseDelimitedFrom(final InputStream input) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(ChannelList.DEFAULT_INSTANCE, input);
        }
        
        public static ChannelList parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(ChannelList.DEFAULT_INSTANCE, input, extensionRegistry);
        }
        
        /**
         * Parses from the coded stream's current position until that stream reports end of input.
         */
        public static ChannelList parseFrom(final com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(ChannelList.DEFAULT_INSTANCE, input);
        }
        
        public static ChannelList parseFrom(final com.google.protobuf.CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(ChannelList.DEFAULT_INSTANCE, input, extensionRegistry);
        }
        
        /**
         * The builder wraps the default instance; its first write copies it, so the shared default
         * is left untouched.
         */
        public static Builder newBuilder() {
            return (Builder)ChannelList.DEFAULT_INSTANCE.toBuilder();
        }
        
        public static Builder newBuilder(final ChannelList prototype) {
            // Merges the prototype into a fresh builder: its non-empty version is taken and its
            // elements are appended to the empty list, so the builder starts equal to the
            // prototype.
            return (Builder)ChannelList.DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        
        public static ChannelList getDefaultInstance() {
            return ChannelList.DEFAULT_INSTANCE;
        }
        
        public static Parser<ChannelList> parser() {
            // Goes through getParserForType, which lands in the GET_PARSER case of dynamicMethod.
            return ChannelList.DEFAULT_INSTANCE.getParserForType();
        }
        
        @Override
        protected final Object dynamicMethod(final MethodToInvoke method, final Object arg0, final Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // Fresh, unfrozen instance used as the parse target and as the copy that
                    // copyOnWrite makes.
                    return new ChannelList();
                }
                case IS_INITIALIZED: {
                    // Returns the default instance without looking at any field, so no content can
                    // make this message count as uninitialized.
                    return ChannelList.DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezing the list is all that is needed, since the version is an immutable
                    // String; after this, list changes throw until a mutator replaces the list
                    // with a copy.
                    this.channelMetadata_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    // arg0 is the visitor and arg1 the other message; each scalar passes a
                    // presence flag computed as non-empty, so under a merge an empty version on
                    // the other side keeps this side's value, while "v2" replaces it.
                    final Visitor visitor = (Visitor)arg0;
                    final ChannelList other = (ChannelList)arg1;
                    this.version_ = visitor.visitString(!this.version_.isEmpty(), this.version_, !other.version_.isEmpty(), other.version_);
                    // Under a merge, the other list's elements are appended after this one's, so 2
                    // elements merged with 3 gives 5, with this side's first.
                    this.channelMetadata_ = visitor.visitList(this.channelMetadata_, other.channelMetadata_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    // arg0 is the CodedInputStream and arg1 the extension registry; fields are
                    // accepted in whatever order they arrive, a repeated version keeps the last
                    // value read, and list elements accumulate.
                    boolean done = false;
                    while (!done) {
                        try {
                            // A tag packs field number and wire type as number << 3 | type;
                            // readTag yields 0 at end of input.
                            final int tag = ((com.google.protobuf.CodedInputStream)arg0).readTag();
                            switch (tag) {
                                case 0: {
                                    done = true;
                                    continue;
                                }
                                // Field 1, length-delimited: 1 << 3 | 2 = 10. Invalid UTF-8 fails
                                // the parse instead of being replaced with other characters.
                                case 10: {
                                    this.version_ = ((com.google.protobuf.CodedInputStream)arg0).readStringRequireUtf8();
                                    continue;
                                }
                                // Field 2, length-delimited: 2 << 3 | 2 = 18; each occurrence is
                                // one element, read with ChannelMetadata's parser and appended.
                                case 18: {
                                    // A new instance holds the shared empty list, so the first
                                    // element read needs a modifiable copy.
                                    if (!this.channelMetadata_.isModifiable()) {
                                        this.channelMetadata_ = mutableCopy(this.channelMetadata_);
                                    }
                                    this.channelMetadata_.add(((com.google.protobuf.CodedInputStream)arg0).readMessage(ChannelMetadata.parser(), (ExtensionRegistryLite)arg1));
                                    continue;
                                }
                                default: {
                                    // Unknown fields are skipped and not kept; skipField returns
                                    // false on an end-group tag, which ends the loop just as tag 0
                                    // does.
                                    if (!((com.google.protobuf.CodedInputStream)arg0).skipField(tag)) {
                                        done = true;
                                        continue;
                                    }
                                    continue;
                                }
                            }
                        }
                        catch (InvalidProtocolBufferException e) {
                            // The partly filled instance travels on the exception; wrapping in
                            // RuntimeException lets it leave this method, and the runtime's parse
                            // entry unwraps it so parseFrom callers see
                            // InvalidProtocolBufferException.
                            e.setUnfinishedMessage(this);
                            throw new RuntimeException(e);
                        }
                        catch (IOException e2) {
                            // Other I/O failures become an InvalidProtocolBufferException carrying
                            // only the original message text, then leave by the same path.
                            final InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e2.getMessage());
                            invalidProtocolBufferException.setUnfinishedMessage(this);
                            throw new RuntimeException(invalidProtocolBufferException);
                        }
                    }
                    // a finished merge falls through and returns the default instance
                }
                case GET_DEFAULT_INSTANCE: {
                    return ChannelList.DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked creation: the unlocked test skips locking once the parser
                    // exists, and the locked re-test keeps two racing threads from both assigning
                    // one.
                    if (ChannelList.PARSER == null) {
                        synchronized (ChannelList.class) {
                            if (ChannelList.PARSER == null) {
                                ChannelList.PARSER = new DefaultInstanceBasedParser<ChannelList>(ChannelList.DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return ChannelList.PARSER;
                }
                default: {
                    // Any MethodToInvoke value not handled above ends here.
                    throw new UnsupportedOperationException();
                }
            }
        }
        
        static {
            (DEFAULT_INSTANCE = new ChannelList()).makeImmutable();
        }
        
        /**
         * Mutable front for ChannelList: it wraps one instance, reads delegate to it, and each
         * write first calls copyOnWrite so the default instance and any message already returned
         * by build() stay unchanged. Every write returns this so calls can be chained.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<ChannelList, Builder> implements ChannelListOrBuilder
        {
            private Builder() {
                // Starts on the frozen default; no copy is made until the first write.
                super(ChannelList.DEFAULT_INSTANCE);
            }
            
            @Override
            public String getVersion() {
                // Reads the builder's current instance, so it reflects every write made so far.
                return ((ChannelList)this.instance).getVersion();
            }
            
            @Override
            public com.google.protobuf.ByteString getVersionBytes() {
                return ((ChannelList)this.instance).getVersionBytes();
            }
            
            public Builder setVersion(final String value) {
                // copyOnWrite has to come before the delegated setter; without it the write would
                // land on the shared default instance or on a message already built.
                this.copyOnWrite();
                ((ChannelList)this.instance).setVersion(value);
                return this;
            }
            
            public Builder clearVersion() {
                // Clears back to "", so the version drops out of the encoding of the next build.
                this.copyOnWrite();
                ((ChannelList)this.instance).clearVersion();
                return this;
            }
            
            public Builder setVersionBytes(final com.google.protobuf.ByteString value) {
                // If the bytes are not valid UTF-8 the message setter throws after the copy, and
                // the builder keeps its previous version.
                this.copyOnWrite();
                ((ChannelList)this.instance).setVersionBytes(value);
                return this;
            }
            
            @Override
            public List<ChannelMetadata> getChannelMetadataList() {
                // Wrapped unmodifiable so elements change only through the builder methods below,
                // which keep the copy-on-write rule.
                return Collections.unmodifiableList((List<? extends ChannelMetadata>)((ChannelList)this.instance).getChannelMetadataList());
            }
            
            @Override
            public int getChannelMetadataCount() {
                return ((ChannelList)this.instance).getChannelMetadataCount();
            }
            
            @Override
            public ChannelMetadata getChannelMetadata(final int index) {
                return ((ChannelList)this.instance).getChannelMetadata(index);
            }
            
            public Builder setChannelMetadata(final int index, final ChannelMetadata value) {
                // Delegates after copying; an out-of-range index or a null value throws from the
                // message's setter.
                this.copyOnWrite();
                ((ChannelList)this.instance).setChannelMetadata(index, value);
                return this;
            }
            
            public Builder setChannelMetadata(final int index, final ChannelMetadata.Builder builderForValue) {
                // The given builder is built now; further edits to it are not seen in this list.
                this.copyOnWrite();
                ((ChannelList)this.instance).setChannelMetadata(index, builderForValue);
                return this;
            }
            
            public Builder addChannelMetadata(final ChannelMetadata value) {
                // Appends after copying, so a list shared with an already built message is not
                // touched.
                this.copyOnWrite();
                ((ChannelList)this.instance).addChannelMetadata(value);
                return this;
            }
            
            public Builder addChannelMetadata(final int index, final ChannelMetadata value) {
                // The index may be anything from 0 to the current count, where the count itself
                // appends.
                this.copyOnWrite();
                ((ChannelList)this.instance).addChannelMetadata(index, value);
                return this;
            }
            
            public Builder addChannelMetadata(final ChannelMetadata.Builder builderForValue) {
                // Builds builderForValue at once and appends the result.
                this.copyOnWrite();
                ((ChannelList)this.instance).addChannelMetadata(builderForValue);
                return this;
            }
            
            public Builder addChannelMetadata(final int index, final ChannelMetadata.Builder builderForValue) {
                this.copyOnWrite();
                ((ChannelList)this.instance).addChannelMetadata(index, builderForValue);
                return this;
            }
            
            public Builder addAllChannelMetadata(final Iterable<? extends ChannelMetadata> values) {
                // Appends each value in order; with an empty iterable only the copy happens.
                this.copyOnWrite();
                ((ChannelList)this.instance).addAllChannelMetadata(values);
                return this;
            }
            
            public Builder clearChannelMetadata() {
                // Leaves the instance holding the shared empty list, so the field drops out of the
                // encoding.
                this.copyOnWrite();
                ((ChannelList)this.instance).clearChannelMetadata();
                return this;
            }
            
            public Builder removeChannelMetadata(final int index) {
                // The index must name an existing element; later elements shift down by one.
                this.copyOnWrite();
                ((ChannelList)this.instance).removeChannelMetadata(index);
                return this;
            }
        }
    }
    
    /**
     * Read-only view shared by ChannelMetadata and its Builder; the map accessors in both reject a
     * null key with NullPointerException.
     */
    public interface ChannelMetadataOrBuilder extends MessageLiteOrBuilder
    {
        String getChannelId();
        
        com.google.protobuf.ByteString getChannelIdBytes();
        
        String getCallSign();
        
        com.google.protobuf.ByteString getCallSignBytes();
        
        String getTsid();
        
        com.google.protobuf.ByteString getTsidBytes();
        
        int getMajorNumber();
        
        int getMinorNumber();
        
        int getSignalStrength();
        
        double getSignalToNoiseRatio();
        
        int getExtendedInfoCount();
        
        boolean containsExtendedInfo(final String p0);
        
        /**
         * Returns the same unmodifiable view as getExtendedInfoMap.
         */
        @Deprecated
        Map<String, String> getExtendedInfo();
        
        Map<String, String> getExtendedInfoMap();
        
        /**
         * Returns the second argument when the key is absent.
         */
        String getExtendedInfoOrDefault(final String p0, final String p1);
        
        /**
         * Throws IllegalArgumentException when the key is absent.
         */
        String getExtendedInfoOrThrow(final String p0);
        
        String getName();
        
        com.google.protobuf.ByteString getNameBytes();
        
        String getPreferredDisplayName();
        
        com.google.protobuf.ByteString getPreferredDisplayNameBytes();
        
        String getAffiliateStationId();
        
        com.google.protobuf.ByteString getAffiliateStationIdBytes();
    }
    
    /**
     * Message for one channel: six strings, three int32 numbers, one double and a string-to-string
     * map, on fields 1 to 11. As with ChannelList, setters are private and reached only from
     * Builder after a copy, and the map is the only part that needs freezing.
     */
    public static final class ChannelMetadata extends GeneratedMessageLite<ChannelMetadata, ChannelMetadata.Builder> implements ChannelMetadataOrBuilder
    {
        private static final ChannelMetadata DEFAULT_INSTANCE;
        private static volatile Parser<ChannelMetadata> PARSER;
        /**
         * Tags in MERGE_FROM_STREAM are field << 3 | wire type: strings and map entries use type 2
         * (field 1 gives 10), int32 fields type 0 (field 4 gives 32) and the double type 1 (field
         * 7 gives 57).
         */
        public static final int CHANNELID_FIELD_NUMBER = 1;
        public static final int CALLSIGN_FIELD_NUMBER = 2;
        public static final int TSID_FIELD_NUMBER = 3;
        public static final int MAJORNUMBER_FIELD_NUMBER = 4;
        public static final int MINORNUMBER_FIELD_NUMBER = 5;
        public static final int SIGNALSTRENGTH_FIELD_NUMBER = 6;
        public static final int SIGNALTONOISERATIO_FIELD_NUMBER = 7;
        /**
         * Each map entry is sent as its own field-8 record, so on the wire the map is a repeated
         * field.
         */
        public static final int EXTENDEDINFO_FIELD_NUMBER = 8;
        public static final int NAME_FIELD_NUMBER = 9;
        public static final int PREFERREDDISPLAYNAME_FIELD_NUMBER = 10;
        public static final int AFFILIATESTATIONID_FIELD_NUMBER = 11;
        private int bitField0_;
        /**
         * Never null; "" stands for unset and is not written. The same holds for the other five
         * String fields.
         */
        private String channelId_;
        private String callSign_;
        private String tsid_;
        /**
         * An int32 where 0 stands for unset and is not written; the same holds for minorNumber_
         * and signalStrength_.
         */
        private int majorNumber_;
        private int minorNumber_;
        private int signalStrength_;
        /**
         * 0.0 stands for unset; since -0.0 != 0.0 is false in Java, a negative zero is also left
         * out and reads back as 0.0.
         */
        private double signalToNoiseRatio_;
        /**
         * Starts as the shared empty map field; writes swap in a mutable copy through
         * internalGetMutableExtendedInfo, and MAKE_IMMUTABLE freezes it again.
         */
        private MapFieldLite<String, String> extendedInfo_;
        private String name_;
        private String preferredDisplayName_;
        private String affiliateStationId_;
        
        /**
         * The four numeric fields keep Java's zero defaults, which match their unset values.
         */
        private ChannelMetadata() {
            this.channelId_ = "";
            this.callSign_ = "";
            this.tsid_ = "";
            this.extendedInfo_ = MapFieldLite.emptyMapField();
            this.name_ = "";
            this.preferredDisplayName_ = "";
            this.affiliateStationId_ = "";
        }
        
        @Override
        public String getChannelId() {
            return this.channelId_;
        }
        
        @Override
        public com.google.protobuf.ByteString getChannelIdBytes() {
            // A new ByteString per call, encoded from the stored String.
            return com.google.protobuf.ByteString.copyFromUtf8(this.channelId_);
        }
        
        /**
         * Private; reached only from Builder after copyOnWrite. null is rejected before the field
         * changes.
         */
        private void setChannelId(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.channelId_ = value;
        }
        
        private void clearChannelId() {
            // Resets to the default instance's "", so field 1 is left out when written.
            this.channelId_ = getDefaultInstance().getChannelId();
        }
        
        private void setChannelIdBytes(final com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects non-UTF-8 bytes before decoding, so the stored value re-encodes to the same
            // bytes.
            checkByteStringIsUtf8(value);
            this.channelId_ = value.toStringUtf8();
        }
        
        @Override
        public String getCallSign() {
            return this.callSign_;
        }
        
        @Override
        public com.google.protobuf.ByteString getCallSignBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(this.callSign_);
        }
        
        /**
         * Same rules as setChannelId, for field 2.
         */
        private void setCallSign(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.callSign_ = value;
        }
        
        private void clearCallSign() {
            this.callSign_ = getDefaultInstance().getCallSign();
        }
        
        private void setCallSignBytes(final com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            this.callSign_ = value.toStringUtf8();
        }
        
        @Override
        public String getTsid() {
            return this.tsid_;
        }
        
        @Override
        public com.google.protobuf.ByteString getTsidBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(this.tsid_);
        }
        
        /**
         * Same rules as setChannelId, for field 3.
         */
        private void setTsid(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.tsid_ = value;
        }
        
        private void clearTsid() {
            this.tsid_ = getDefaultInstance().getTsid();
        }
        
        private void setTsidBytes(final com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            this.tsid_ = value.toStringUtf8();
        }
        
        @Override
        public int getMajorNumber() {
            return this.majorNumber_;
        }
        
        private void setMajorNumber(final int value) {
            // Accepts any int; a negative value such as -1 is written as a 10-byte varint, so with
            // its tag it costs 11 bytes, while 7 costs 2.
            this.majorNumber_ = value;
        }
        
        private void clearMajorNumber() {
            // Zero is both the cleared and the unset value, so the field drops out of the
            // encoding.
            this.majorNumber_ = 0;
        }
        
        @Override
        public int getMinorNumber() {
            return this.minorNumber_;
        }
        
        private void setMinorNumber(final int value) {
            // Same rules as setMajorNumber, for field 5.
            this.minorNumber_ = value;
        }
        
        private void clearMinorNumber() {
            this.minorNumber_ = 0;
        }
        
        @Override
        public int getSignalStrength() {
            return this.signalStrength_;
        }
        
        private void setSignalStrength(final int value) {
            // Same rules as setMajorNumber, for field 6.
            this.signalStrength_ = value;
        }
        
        private void clearSignalStrength() {
            this.signalStrength_ = 0;
        }
        
        @Override
        public double getSignalToNoiseRatio() {
            return this.signalToNoiseRatio_;
        }
        
        private void setSignalToNoiseRatio(final double value) {
            // Any double is stored; NaN compares unequal to 0.0 and is therefore written, while
            // 0.0 and -0.0 are not.
            this.signalToNoiseRatio_ = value;
        }
        
        private void clearSignalToNoiseRatio() {
            this.signalToNoiseRatio_ = 0.0;
        }
        
        private MapFieldLite<String, String> internalGetExtendedInfo() {
            // Returns the field itself without copying; it serves only reads, and the map may be
            // frozen.
            return this.extendedInfo_;
        }
        
        private MapFieldLite<String, String> internalGetMutableExtendedInfo() {
            // Copy on first write, mirroring the list in ChannelList: the shared empty map and
            // frozen maps are not mutable, so the first change swaps in a mutable copy and later
            // changes reuse it.
            if (!this.extendedInfo_.isMutable()) {
                this.extendedInfo_ = this.extendedInfo_.mutableCopy();
            }
            return this.extendedInfo_;
        }
        
        @Override
        public int getExtendedInfoCount() {
            // The number of distinct keys, which equals the number of field-8 records written.
            return this.internalGetExtendedInfo().size();
        }
        
        @Override
        public boolean containsExtendedInfo(final String key) {
            // A null key is rejected explicitly, before the map is consulted.
            if (key == null) {
                throw new NullPointerException();
            }
            return this.internalGetExtendedInfo().containsKey(key);
        }
        
        @Override
        @Deprecated
        public Map<String, String> getExtendedInfo() {
            return this.getExtendedInfoMap();
        }
        
        @Override
        public Map<String, String> getExtendedInfoMap() {
            // Read-only view over the live field; writes through it throw
            // UnsupportedOperationException.
            return Collections.unmodifiableMap(this.internalGetExtendedInfo());
        }
        
        @Override
        public String getExtendedInfoOrDefault(final String key, final String defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }
            final MapFieldLite<String, String> map = this.internalGetExtendedInfo();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        
        @Override
        public String getExtendedInfoOrThrow(final String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            final MapFieldLite<String, String> map = this.internalGetExtendedInfo();
            // An absent key throws IllegalArgumentException with no message; a present key returns
            // its value.
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }
        
        private Map<String, String> getMutableExtendedInfoMap() {
            // Mutable handle for the Builder's map methods; callers must have run copyOnWrite
            // first so that a built message's map is not changed.
            return this.internalGetMutableExtendedInfo();
        }
        
        @Override
        public String getName() {
            return this.name_;
        }
        
        @Override
        public com.google.protobuf.ByteString getNameBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(this.name_);
        }
        
        /**
         * Same rules as setChannelId, for field 9.
         */
        private void setName(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.name_ = value;
        }
        
        private void clearName() {
            this.name_ = getDefaultInstance().getName();
        }
        
        private void setNameBytes(final com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            this.name_ = value.toStringUtf8();
        }
        
        @Override
        public String getPreferredDisplayName() {
            return this.preferredDisplayName_;
        }
        
        @Override
        public com.google.protobuf.ByteString getPreferredDisplayNameBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(this.preferredDisplayName_);
        }
        
        /**
         * Same rules as setChannelId, for field 10.
         */
        private void setPreferredDisplayName(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.preferredDisplayName_ = value;
        }
        
        private void clearPreferredDisplayName() {
            this.preferredDisplayName_ = getDefaultInstance().getPreferredDisplayName();
        }
        
        private void setPreferredDisplayNameBytes(final com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            this.preferredDisplayName_ = value.toStringUtf8();
        }
        
        @Override
        public String getAffiliateStationId() {
            return this.affiliateStationId_;
        }
        
        @Override
        public com.google.protobuf.ByteString getAffiliateStationIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(this.affiliateStationId_);
        }
        
        /**
         * Same rules as setChannelId, for field 11.
         */
        private void setAffiliateStationId(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.affiliateStationId_ = value;
        }
        
        private void clearAffiliateStationId() {
            this.affiliateStationId_ = getDefaultInstance().getAffiliateStationId();
        }
        
        private void setAffiliateStationIdBytes(final com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            this.affiliateStationId_ = value.toStringUtf8();
        }
        
        @Override
        public int getSerializedSize() {
            // Computed once and cached, with -1 meaning not yet done. For example, channelId "7"
            // costs 1 + 1 + 1 = 3 bytes and majorNumber 7 costs 1 + 1 = 2, so a message holding
            // only those two measures 5.
            int size = this.memoizedSerializedSize;
            if (size == -1) {
                size = 0;
                if (!this.channelId_.isEmpty()) {
                    size += com.google.protobuf.CodedOutputStream.computeStringSize(1, this.getChannelId());
                }
                if (!this.callSign_.isEmpty()) {
                    size += com.google.protobuf.CodedOutputStream.computeStringSize(2, this.getCallSign());
                }
                if (!this.tsid_.isEmpty()) {
                    size += com.google.protobuf.CodedOutputStream.computeStringSize(3, this.getTsid());
                }
                if (this.majorNumber_ != 0) {
                    // computeInt32Size counts the tag byte plus the varint; values 0 to 127 take
                    // one byte, 128 takes two, and negatives take ten.
                    size += com.google.protobuf.CodedOutputStream.computeInt32Size(4, this.majorNumber_);
                }
                if (this.minorNumber_ != 0) {
                    size += com.google.protobuf.CodedOutputStream.computeInt32Size(5, this.minorNumber_);
                }
                if (this.signalStrength_ != 0) {
                    size += com.google.protobuf.CodedOutputStream.computeInt32Size(6, this.signalStrength_);
                }
                // A double always takes 8 bytes, so the size counted for field 7 is the same
                // whatever the double's value is.
                if (this.signalToNoiseRatio_ != 0.0) {
                    // Together with its single tag byte, field 7 adds 1 + 8 = 9 bytes whenever it
                    // is written.
                    size += com.google.protobuf.CodedOutputStream.computeDoubleSize(7, signalToNoiseRatio_);
                }
                for (final Map.Entry<String, String> entry : this.internalGetExtendedInfo().entrySet()) {
                    // Each entry is measured as a nested message of key (field 1) and value (field
                    // 2) behind a field-8 tag and a length: key "hd" with value "1" gives (1 + 1 +
                    // 2) + (1 + 1 + 1) = 7, plus 2 = 9 bytes.
                    size += ExtendedInfoDefaultEntryHolder.defaultEntry.computeMessageSize(8, entry.getKey(), entry.getValue());
                }
                if (!this.name_.isEmpty()) {
                    // Field numbers below 16 keep the tag to one byte (9 << 3 | 2 = 74), so "abc"
                    // here costs 1 + 1 + 3 = 5; the same holds for fields 10 and 11.
                    size += com.google.protobuf.CodedOutputStream.computeStringSize(9, this.getName());
                }
                if (!this.preferredDisplayName_.isEmpty()) {
                    size += com.google.protobuf.CodedOutputStream.computeStringSize(10, this.getPreferredDisplayName());
                }
                if (!this.affiliateStationId_.isEmpty()) {
                    size += com.google.protobuf.CodedOutputStream.computeStringSize(11, this.getAffiliateStationId());
                }
                this.memoizedSerializedSize = size;
            }
            return size;
        }
        
        @Override
        public void writeTo(final com.google.protobuf.CodedOutputStream output) throws IOException {
            // Writes fields in ascending number, with map entries between the double and the name,
            // exactly as getSerializedSize counted them; any mismatch would leave the output
            // length wrong.
            if (!this.channelId_.isEmpty()) {
                output.writeString(1, this.getChannelId());
            }
            if (!this.callSign_.isEmpty()) {
                output.writeString(2, this.getCallSign());
            }
            if (!this.tsid_.isEmpty()) {
                output.writeString(3, this.getTsid());
            }
            if (this.majorNumber_ != 0) {
                output.writeInt32(4, this.majorNumber_);
            }
            if (this.minorNumber_ != 0) {
                output.writeInt32(5, this.minorNumber_);
            }
            if (this.signalStrength_ != 0) {
                output.writeInt32(6, this.signalStrength_);
            }
            if (this.signalToNoiseRatio_ != 0.0) {
                // Writes tag 57 and then the eight bytes of the double.
                output.writeDouble(7, this.signalToNoiseRatio_);
            }
            for (final Map.Entry<String, String> entry : this.internalGetExtendedInfo().entrySet()) {
                // One length-delimited field-8 record per entry, in the map's iteration order, so
                // the order of entries on the wire follows that map.
                ExtendedInfoDefaultEntryHolder.defaultEntry.serializeTo(output, 8, entry.getKey(), entry.getValue());
            }
            if (!this.name_.isEmpty()) {
                output.writeString(9, this.getName());
            }
            if (!this.preferredDisplayName_.isEmpty()) {
                output.writeString(10, this.getPreferredDisplayName());
            }
            if (!this.affiliateStationId_.isEmpty()) {
                output.writeString(11, this.getAffiliateStationId());
            }
        }
        
        /**
         * Parse overloads mirror ChannelList's: the frozen default is the prototype and
         * MERGE_FROM_STREAM fills a fresh instance.
         */
        public static ChannelMetadata parseFrom(final com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(ChannelMetadata.DEFAULT_INSTANCE, data);
        }
        
        public static ChannelMetadata parseFrom(final com.google.protobuf.ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(ChannelMetadata.DEFAULT_INSTANCE, data, extensionRegistry);
        }
        
        public static ChannelMetadata parseFrom(final byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(ChannelMetadata.DEFAULT_INSTANCE, data);
        }
        
        public static ChannelMetadata parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(ChannelMetadata.DEFAULT_INSTANCE, data, extensionRegistry);
        }
        
        public static ChannelMetadata parseFrom(final InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(ChannelMetadata.DEFAULT_INSTANCE, input);
        }
        
        public static ChannelMetadata parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(ChannelMetadata.DEFAULT_INSTANCE, input, extensionRegistry);
        }
        
        /**
         * Reads a varint length prefix and then that many bytes; returns null at end of stream
         * before any prefix.
         */
        public static ChannelMetadata parseDelimitedFrom(final InputStream input) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(ChannelMetadata.DEFAULT_INSTANCE, input);
        }
        
        public static ChannelMetadata parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(ChannelMetadata.DEFAULT_INSTANCE, input, extensionRegistry);
        }
        
        public static ChannelMetadata parseFrom(final com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(ChannelMetadata.DEFAULT_INSTANCE, input);
        }
        
        public static ChannelMetadata parseFrom(final com.google.protobuf.CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(ChannelMetadata.DEFAULT_INSTANCE, input, extensionRegistry);
        }
        
        public static Builder newBuilder() {
            // The builder wraps the default instance until its first write copies it.
            return (Builder)ChannelMetadata.DEFAULT_INSTANCE.toBuilder();
        }
        
        public static Builder newBuilder(final ChannelMetadata prototype) {
            // The prototype is merged into a builder on the default instance: its non-empty
            // strings, non-zero numbers and every map entry are taken.
            return (Builder)ChannelMetadata.DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        
        public static ChannelMetadata getDefaultInstance() {
            return ChannelMetadata.DEFAULT_INSTANCE;
        }
        
        public static Parser<ChannelMetadata> parser() {
            return ChannelMetadata.DEFAULT_INSTANCE.getParserForType();
        }
        
        @Override
        protected final Object dynamicMethod(final MethodToInvoke method, final Object arg0, final Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ChannelMetadata();
                }
                case IS_INITIALIZED: {
                    // Returns the default instance without checking any field.
                    return ChannelMetadata.DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes the map; the other ten fields are Strings or primitives and cannot
                    // change in place.
                    this.extendedInfo_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    final Visitor visitor = (Visitor)arg0;
                    final ChannelMetadata other = (ChannelMetadata)arg1;
                    // For a merge, each string's presence flag is non-empty, so an empty channel
                    // id on the other side keeps this side's value.
                    this.channelId_ = visitor.visitString(!this.channelId_.isEmpty(), this.channelId_, !other.channelId_.isEmpty(), other.channelId_);
                    this.callSign_ = visitor.visitString(!this.callSign_.isEmpty(), this.callSign_, !other.callSign_.isEmpty(), other.callSign_);
                    this.tsid_ = visitor.visitString(!this.tsid_.isEmpty(), this.tsid_, !other.tsid_.isEmpty(), other.tsid_);
                    // For ints, presence means non-zero: merging another message with majorNumber
                    // 0 keeps ours, one with 5 sets ours to 5.
                    this.majorNumber_ = visitor.visitInt(this.majorNumber_ != 0, this.majorNumber_, other.majorNumber_ != 0, other.majorNumber_);
                    this.minorNumber_ = visitor.visitInt(this.minorNumber_ != 0, this.minorNumber_, other.minorNumber_ != 0, other.minorNumber_);
                    this.signalStrength_ = visitor.visitInt(this.signalStrength_ != 0, this.signalStrength_, other.signalStrength_ != 0, other.signalStrength_);
                    // Same rule for the double, with 0.0 as absent; a -0.0 on the other side also
                    // counts as absent here.
                    this.signalToNoiseRatio_ = visitor.visitDouble(this.signalToNoiseRatio_ != 0.0, this.signalToNoiseRatio_, other.signalToNoiseRatio_ != 0.0, other.signalToNoiseRatio_);
                    // Under a merge, every entry of the other map is put into this one, so a key
                    // on both sides takes the other's value: {a=1, b=2} merged with {b=3} gives
                    // {a=1, b=3}.
                    this.extendedInfo_ = visitor.visitMap(this.extendedInfo_, other.internalGetExtendedInfo());
                    this.name_ = visitor.visitString(!this.name_.isEmpty(), this.name_, !other.name_.isEmpty(), other.name_);
                    this.preferredDisplayName_ = visitor.visitString(!this.preferredDisplayName_.isEmpty(), this.preferredDisplayName_, !other.preferredDisplayName_.isEmpty(), other.preferredDisplayName_);
                    this.affiliateStationId_ = visitor.visitString(!this.affiliateStationId_.isEmpty(), this.affiliateStationId_, !other.affiliateStationId_.isEmpty(), other.affiliateStationId_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    // The loop reads tags until end of input or an end-group tag; a field repeated
                    // in the input keeps its last value, while map entries accumulate.
                    boolean done = false;
                    while (!done) {
                        try {
                            final int tag = ((com.google.protobuf.CodedInputStream)arg0).readTag();
                            switch (tag) {
                                case 0: {
                                    done = true;
                                    continue;
                                }
                                case 10: {
                                    // Field 1: 1 << 3 | 2 = 10; the read fails on invalid UTF-8.
                                    this.channelId_ = ((com.google.protobuf.CodedInputStream)arg0).readStringRequireUtf8();
                                    continue;
                                }
                                case 18: {
                                    // Field 2: 2 << 3 | 2 = 18.
                                    this.callSign_ = ((com.google.protobuf.CodedInputStream)arg0).readStringRequireUtf8();
                                    continue;
                                }
                                case 26: {
                                    // Field 3: 3 << 3 | 2 = 26.
                                    this.tsid_ = ((com.google.protobuf.CodedInputStream)arg0).readStringRequireUtf8();
                                    continue;
                                }
                                case 32: {
                                    // Field 4, varint: 4 << 3 | 0 = 32; readInt32 keeps the low 32
                                    // bits of the varint, so the 10-byte form of -1 reads back as
                                    // -1.
                                    this.majorNumber_ = ((com.google.protobuf.CodedInputStream)arg0).readInt32();
                                    continue;
                                }
                                case 40: {
                                    // Field 5, varint: 5 << 3 | 0 = 40.
                                    this.minorNumber_ = ((com.google.protobuf.CodedInputStream)arg0).readInt32();
                                    continue;
                                }
                                case 48: {
                                    // Field 6, varint: 6 << 3 | 0 = 48.
                                    this.signalStrength_ = ((com.google.protobuf.CodedInputStream)arg0).readInt32();
                                    continue;
                                }
                                case 57: {
                                    // Field 7, fixed 64-bit: 7 << 3 | 1 = 57; the eight
                                    // little-endian bytes become a double bit for bit, the inverse
                                    // of writeDouble.
                                    this.signalToNoiseRatio_ = Double.longBitsToDouble(((com.google.protobuf.CodedInputStream)arg0).readRawLittleEndian64());
                                    continue;
                                }
                                case 66: {
                                    // A new instance holds the shared empty map, so the first
                                    // entry needs a mutable copy.
                                    if (!this.extendedInfo_.isMutable()) {
                                        this.extendedInfo_ = this.extendedInfo_.mutableCopy();
                                    }
                                    // Reads one length-delimited entry and puts its key and value;
                                    // a key seen again replaces the earlier value, and an entry
                                    // missing its key or value takes the entry's default for it.
                                    ExtendedInfoDefaultEntryHolder.defaultEntry.parseInto(this.extendedInfo_, (com.google.protobuf.CodedInputStream)arg0, (ExtensionRegistryLite)arg1);
                                    continue;
                                }
                                case 74: {
                                    // Field 9: 9 << 3 | 2 = 74.
                                    this.name_ = ((com.google.protobuf.CodedInputStream)arg0).readStringRequireUtf8();
                                    continue;
                                }
                                case 82: {
                                    // Field 10: 10 << 3 | 2 = 82.
                                    this.preferredDisplayName_ = ((com.google.protobuf.CodedInputStream)arg0).readStringRequireUtf8();
                                    continue;
                                }
                                case 90: {
                                    // Field 11: 11 << 3 | 2 = 90.
                                    this.affiliateStationId_ = ((com.google.protobuf.CodedInputStream)arg0).readStringRequireUtf8();
                                    continue;
                                }
                                default: {
                                    // Unknown tags are skipped without being kept, including a
                                    // known number sent with another wire type: field 4 sent
                                    // length-delimited arrives as 34 and lands here.
                                    if (!((com.google.protobuf.CodedInputStream)arg0).skipField(tag)) {
                                        done = true;
                                        continue;
                                    }
                                    continue;
                                }
                            }
                        }
                        catch (InvalidProtocolBufferException e) {
                            // Same exception path as in ChannelList: the partial instance is
                            // attached and the runtime unwraps the RuntimeException.
                            e.setUnfinishedMessage(this);
                            throw new RuntimeException(e);
                        }
                        catch (IOException e2) {
                            final InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e2.getMessage());
                            invalidProtocolBufferException.setUnfinishedMessage(this);
                            throw new RuntimeException(invalidProtocolBufferException);
                        }
                    }
                    // a finished merge falls through and returns the default instance
                }
                case GET_DEFAULT_INSTANCE: {
                    return ChannelMetadata.DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Same double-checked creation as ChannelList's parser.
                    if (ChannelMetadata.PARSER == null) {
                        synchronized (ChannelMetadata.class) {
                            if (ChannelMetadata.PARSER == null) {
                                ChannelMetadata.PARSER = new DefaultInstanceBasedParser<ChannelMetadata>(ChannelMetadata.DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return ChannelMetadata.PARSER;
                }
                default: {
                    throw new UnsupportedOperationException();
                }
            }
        }
        
        static {
            (DEFAULT_INSTANCE = new ChannelMetadata()).makeImmutable();
        }
        
        /**
         * Builder for ChannelMetadata: reads go to the wrapped instance, and writes copy it first,
         * then call the private setter and return this so calls chain.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<ChannelMetadata, Builder> implements ChannelMetadataOrBuilder
        {
            private Builder() {
                // Starts on the frozen default; the first write makes the copy.
                super(ChannelMetadata.DEFAULT_INSTANCE);
            }
            
            @Override
            public String getChannelId() {
                return ((ChannelMetadata)this.instance).getChannelId();
            }
            
            @Override
            public com.google.protobuf.ByteString getChannelIdBytes() {
                return ((ChannelMetadata)this.instance).getChannelIdBytes();
            }
            
            public Builder setChannelId(final String value) {
                // copyOnWrite first, so the default instance and built messages stay as they are;
                // a null value then throws from the setter after the copy.
                this.copyOnWrite();
                ((ChannelMetadata)this.instance).setChannelId(value);
                return this;
            }
            
            public Builder clearChannelId() {
                // Clears back to "", which drops field 1 from the encoding.
                this.copyOnWrite();
                ((ChannelMetadata)this.instance).clearChannelId();
                return this;
            }
            
            public Builder setChannelIdBytes(final com.google.protobuf.ByteString value) {
                // Invalid UTF-8 throws after the copy, leaving the previous channel id in place.
                this.copyOnWrite();
                ((ChannelMetadata)this.instance).setChannelIdBytes(value);
                return this;
            }
            
            @Override
            public String getCallSign() {
                return ((ChannelMetadata)this.instance).getCallSign();
            }
            
            @Override
            public com.google.protobuf.ByteString getCallSignBytes() {
                return ((ChannelMetadata)this.instance).getCallSignBytes();
            }
            
            public Builder setCallSign(final String value) {
                // Same copy-then-delegate pattern as setChannelId, for field 2.
                this.copyOnWrite();
                ((ChannelMetadata)this.instance).setCallSign(value);
                return this;
            }
            
            public Builder clearCallSign() {
                this.copyOnWrite();
                ((ChannelMetadata)this.instance).clearCallSign();
                return this;
            }
            
            public Builder setCallSignBytes(final com.google.protobuf.ByteString value) {
                this.copyOnWrite();
                ((ChannelMetadata)this.instance).setCallSignBytes(value);
                return this;
            }
            
            @Override
            public String getTsid() {
                return ((ChannelMetadata)this.instance).getTsid();
            }
            
            @Override
            public com.google.protobuf.ByteString getTsidBytes() {
                return ((ChannelMetadata)this.instance).getTsidBytes();
            }
            
            public Builder setTsid(final String value) {
                // Same copy-then-delegate pattern as setChannelId, for field 3.
                this.copyOnWrite();
                ((ChannelMetadata)this.instance).setTsid(value);
                return this;
            }
            
            public Builder clearTsid() {
                this.copyOnWrite();
                ((ChannelMetadata)this.instance).clearTsid();
                return this;
            }
            
            public Builder setTsidBytes(final com.google.protobuf.ByteString value) {
                this.copyOnWrite();
                ((ChannelMetadata)this.instance).setTsidBytes(value);
                return this;
            }
            
            @Override
            public int getMajorNumber() {
                return ((ChannelMetadata)this.instance).getMajorNumber();
            }
            
            public Builder setMajorNumber(final int value) {
                // Negative values are accepted; each costs ten varint bytes when written.
                this.copyOnWrite();
                ((ChannelMetadata)this.instance).setMajorNumber(value);
                return this;
            }
            
            public Builder clearMajorNumber() {
                // Resets to 0, the unset value, so field 4 is not written.
                this.copyOnWrite();
                ((ChannelMetadata)this.instance).clearMajorNumber();
                return this;
            }
            
            @Override
            public int getMinorNumber() {
                return ((ChannelMetadata)this.instance).getMinorNumber();
            }
            
            public Builder setMinorNumber(final int value) {
                this.copyOnWrite();
                ((ChannelMetadata)this.instance).setMinorNumber(value);
                return this;
            }
            
            public Builder clearMinorNumber() {
                this.copyOnWrite();
                ((ChannelMetadata)this.instance).clearMinorNumber();
                return this;
            }
            
            @Override
            public int getSignalStrength() {
                return ((ChannelMetadata)this.instance).getSignalStrength();
            }
            
            public Builder setSignalStrength(final int value) {
                this.copyOnWrite();
                ((ChannelMetadata)this.instance).setSignalStrength(value);
                return this;
            }
            
            public Builder clearSignalStrength() {
                this.copyOnWrite();
                ((ChannelMetadata)this.instance).clearSignalStrength();
                return this;
            }
            
            @Override
            public double getSignalToNoiseRatio() {
                return ((ChannelMetadata)this.instance).getSignalToNoiseRatio();
            }
            
            public Builder setSignalToNoiseRatio(final double value) {
                // Any double is accepted, NaN included; only 0.0 and -0.0 are left out of the
                // encoding.
                this.copyOnWrite();
                ((ChannelMetadata)this.instance).setSignalToNoiseRatio(value);
                return this;
            }
            
            public Builder clearSignalToNoiseRatio() {
                this.copyOnWrite();
                ((ChannelMetadata)this.instance).clearSignalToNoiseRatio();
                return this;
            }
            
            @Override
            public int getExtendedInfoCount() {
                // Counts through the unmodifiable view, which has the same size as the map itself.
                return ((ChannelMetadata)this.instance).getExtendedInfoMap().size();
            }
            
            @Override
            public boolean containsExtendedInfo(final String key) {
                // A null key is rejected before the map is consulted.
                if (key == null) {
                    throw new NullPointerException();
                }
                return ((ChannelMetadata)this.instance).getExtendedInfoMap().containsKey(key);
            }
            
            @Override
            @Deprecated
            public Map<String, String> getExtendedInfo() {
                return this.getExtendedInfoMap();
            }
            
            @Override
            public Map<String, String> getExtendedInfoMap() {
                // Wraps the message's already unmodifiable view once more; either way, changes go
                // only through the put and remove methods below.
                return Collections.unmodifiableMap((Map<? extends String, ? extends String>)((ChannelMetadata)this.instance).getExtendedInfoMap());
            }
            
            @Override
            public String getExtendedInfoOrDefault(final String key, final String defaultValue) {
                if (key == null) {
                    throw new NullPointerException();
                }
                // Same double lookup as in the message, made on the read-only view.
                final Map<String, String> map = (Map<String, String>)((ChannelMetadata)this.instance).getExtendedInfoMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }
            
            @Override
            public String getExtendedInfoOrThrow(final String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                final Map<String, String> map = (Map<String, String>)((ChannelMetadata)this.instance).getExtendedInfoMap();
                // An absent key throws IllegalArgumentException, as in the message.
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }
            
            public Builder clearExtendedInfo() {
                // Copies first, so clearing empties only this builder's map, not a map shared with
                // a built message.
                this.copyOnWrite();
                ((ChannelMetadata)this.instance).getMutableExtendedInfoMap().clear();
                return this;
            }
            
            public Builder removeExtendedInfo(final String key) {
                // null is checked before copyOnWrite, so a rejected call makes no copy; removing
                // an absent key changes nothing.
                if (key == null) {
                    throw new NullPointerException();
                }
                this.copyOnWrite();
                ((ChannelMetadata)this.instance).getMutableExtendedInfoMap().remove(key);
                return this;
            }
            
            public Builder putAllExtendedInfo(final Map<String, String> values) {
                // Puts every entry of values after one copy; existing keys take the new values, so
                // {a=1} with {a=2, b=3} gives {a=2, b=3}.
                this.copyOnWrite();
                ((ChannelMetadata)this.instance).getMutableExtendedInfoMap().putAll(values);
                return this;
            }
            
            public Builder putExtendedInfo(final String key, final String value) {
                // Key and value are both checked before copyOnWrite; an existing key's value is
                // replaced, so putting a=1 then a=2 leaves one entry, a=2.
                if (key == null) {
                    throw new NullPointerException();
                }
                if (value == null) {
                    throw new NullPointerException();
                }
                this.copyOnWrite();
                ((ChannelMetadata)this.instance).getMutableExtendedInfoMap().put(key, value);
                return this;
            }
            
            @Override
            public String getName() {
                return ((ChannelMetadata)this.instance).getName();
            }
            
            @Override
            public com.google.protobuf.ByteString getNameBytes() {
                return ((ChannelMetadata)this.instance).getNameBytes();
            }
            
            public Builder setName(final String value) {
                // Same copy-then-delegate pattern as setChannelId, for field 9.
                this.copyOnWrite();
                ((ChannelMetadata)this.instance).setName(value);
                return this;
            }
            
            public Builder clearName() {
                this.copyOnWrite();
                ((ChannelMetadata)this.instance).clearName();
                return this;
            }
            
            public Builder setNameBytes(final com.google.protobuf.ByteString value) {
                this.copyOnWrite();
                ((ChannelMetadata)this.instance).setNameBytes(value);
                return this;
            }
            
            @Override
            public String getPreferredDisplayName() {
                return ((ChannelMetadata)this.instance).getPreferredDisplayName();
            }
            
            @Override
            public com.google.protobuf.ByteString getPreferredDisplayNameBytes() {
                return ((ChannelMetadata)this.instance).getPreferredDisplayNameBytes();
            }
            
            public Builder setPreferredDisplayName(final String value) {
                // Same copy-then-delegate pattern as setChannelId, for field 10.
                this.copyOnWrite();
                ((ChannelMetadata)this.instance).setPreferredDisplayName(value);
                return this;
            }
            
            public Builder clearPreferredDisplayName() {
                this.copyOnWrite();
                ((ChannelMetadata)this.instance).clearPreferredDisplayName();
                return this;
            }
            
            public Builder setPreferredDisplayNameBytes(final com.google.protobuf.ByteString value) {
                this.copyOnWrite();
                ((ChannelMetadata)this.instance).setPreferredDisplayNameBytes(value);
                return this;
            }
            
            @Override
            public String getAffiliateStationId() {
                return ((ChannelMetadata)this.instance).getAffiliateStationId();
            }
            
            @Override
            public com.google.protobuf.ByteString getAffiliateStationIdBytes() {
                return ((ChannelMetadata)this.instance).getAffiliateStationIdBytes();
            }
            
            public Builder setAffiliateStationId(final String value) {
                // Same copy-then-delegate pattern as setChannelId, for field 11.
                this.copyOnWrite();
                ((ChannelMetadata)this.instance).setAffiliateStationId(value);
                return this;
            }
            
            public Builder clearAffiliateStationId() {
                this.copyOnWrite();
                ((ChannelMetadata)this.instance).clearAffiliateStationId();
                return this;
            }
            
            public Builder setAffiliateStationIdBytes(final com.google.protobuf.ByteString value) {
                this.copyOnWrite();
                ((ChannelMetadata)this.instance).setAffiliateStationIdBytes(value);
                return this;
            }
        }
        
        /**
         * Nested holder so the entry codec is built on first use: its static initializer runs the
         * first time defaultEntry is touched, during the first size count, write or parse of a map
         * entry.
         */
        private static final class ExtendedInfoDefaultEntryHolder
        {
            static final MapEntryLite<String, String> defaultEntry;
            
            static {
                // Describes each map entry as a string key and a string value; computeMessageSize,
                // serializeTo and parseInto all use it to encode and decode field-8 records.
                defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
            }
        }
    }
    
    /**
     * Read-only view shared by EPGMetadata and its Builder; as with ChannelMetadata, map lookups
     * reject a null key.
     */
    public interface EPGMetadataOrBuilder extends MessageLiteOrBuilder
    {
        /**
         * The raw int64 as stored; no unit conversion happens in this code.
         */
        long getProgramStartTime();
        
        long getProgramEndTime();
        
        String getProgramId();
        
        com.google.protobuf.ByteString getProgramIdBytes();
        
        String getProgramTitle();
        
        com.google.protobuf.ByteString getProgramTitleBytes();
        
        int getExtendedInfoCount();
        
        boolean containsExtendedInfo(final String p0);
        
        @Deprecated
        Map<String, String> getExtendedInfo();
        
        Map<String, String> getExtendedInfoMap();
        
        String getExtendedInfoOrDefault(final String p0, final String p1);
        
        String getExtendedInfoOrThrow(final String p0);
        
        String getAirdate();
        
        com.google.protobuf.ByteString getAirdateBytes();
    }
    
    /**
     * Message for one program: two int64 times on fields 1 and 2, id and title strings on 3 and 4,
     * a string map on 5 and an airdate string on 6. It follows the same copy-on-write and freeze
     * rules as ChannelMetadata, with its own map entry holder.
     */
    public static final class EPGMetadata extends GeneratedMessageLite<EPGMetadata, EPGMetadata.Builder> implements EPGMetadataOrBuilder
    {
        private static final EPGMetadata DEFAULT_INSTANCE;
        private static volatile Parser<EPGMetadata> PARSER;
        /**
         * Tags follow field << 3 | wire type: the two longs are varints (8 and 16), the strings on
         * 3, 4 and 6 are length-delimited (26, 34, 50), and map entries on 5 give 42.
         */
        public static final int PROGRAMSTARTTIME_FIELD_NUMBER = 1;
        public static final int PROGRAMENDTIME_FIELD_NUMBER = 2;
        public static final int PROGRAMID_FIELD_NUMBER = 3;
        public static final int PROGRAMTITLE_FIELD_NUMBER = 4;
        public static final int EXTENDEDINFO_FIELD_NUMBER = 5;
        public static final int AIRDATE_FIELD_NUMBER = 6;
        private int bitField0_;
        /**
         * 0 stands for unset and is not written; a negative value costs ten varint bytes. The same
         * holds for programEndTime_.
         */
        private long programStartTime_;
        private long programEndTime_;
        /**
         * Never null, with "" as unset; the same holds for programTitle_ and airdate_.
         */
        private String programId_;
        private String programTitle_;
        /**
         * Same lifecycle as ChannelMetadata's map: the shared empty map until the first write,
         * frozen by MAKE_IMMUTABLE.
         */
        private MapFieldLite<String, String> extendedInfo_;
        private String airdate_;
        
        /**
         * The two long fields keep Java's 0L default, which matches their unset value.
         */
        private EPGMetadata() {
            this.programId_ = "";
            this.programTitle_ = "";
            this.extendedInfo_ = MapFieldLite.emptyMapField();
            this.airdate_ = "";
        }
        
        @Override
        public long getProgramStartTime() {
            return this.programStartTime_;
        }
        
        private void setProgramStartTime(final long value) {
            // Any long is stored as given; start and end are kept as independent values.
            this.programStartTime_ = value;
        }
        
        private void clearProgramStartTime() {
            // 0L is the unset value, so field 1 drops from the encoding.
            this.programStartTime_ = 0L;
        }
        
        @Override
        public long getProgramEndTime() {
            return this.programEndTime_;
        }
        
        private void setProgramEndTime(final long value) {
            // Same rules as setProgramStartTime, for field 2.
            this.programEndTime_ = value;
        }
        
        private void clearProgramEndTime() {
            this.programEndTime_ = 0L;
        }
        
        @Override
        public String getProgramId() {
            return this.programId_;
        }
        
        @Override
        public com.google.protobuf.ByteString getProgramIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(this.programId_);
        }
        
        /**
         * Private; only Builder calls it, after copyOnWrite; null is rejected before the field
         * changes.
         */
        private void setProgramId(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.programId_ = value;
        }
        
        private void clearProgramId() {
            // Resets to the default instance's "", so field 3 is not written.
            this.programId_ = getDefaultInstance().getProgramId();
        }
        
        private void setProgramIdBytes(final com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects non-UTF-8 bytes before decoding, so the value re-encodes to the same bytes.
            checkByteStringIsUtf8(value);
            this.programId_ = value.toStringUtf8();
        }
        
        @Override
        public String getProgramTitle() {
            return this.programTitle_;
        }
        
        @Override
        public com.google.protobuf.ByteString getProgramTitleBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(this.programTitle_);
        }
        
        /**
         * Same rules as setProgramId, for field 4.
         */
        private void setProgramTitle(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.programTitle_ = value;
        }
        
        private void clearProgramTitle() {
            this.programTitle_ = getDefaultInstance().getProgramTitle();
        }
        
        private void setProgramTitleBytes(final com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check as setProgramIdBytes, for the title.
            checkByteStringIsUtf8(value);
            this.programTitle_ = value.toStringUtf8();
        }
        
        private MapFieldLite<String, String> internalGetExtendedInfo() {
            return this.extendedInfo_;
        }
        
        private MapFieldLite<String, String> internalGetMutableExtendedInfo() {
            // Copy on first write: the shared empty or frozen map is replaced by a mutable copy
            // before any change.
            if (!this.extendedInfo_.isMutable()) {
                this.extendedInfo_ = this.extendedInfo_.mutableCopy();
            }
            return this.extendedInfo_;
        }
        
        @Override
        public int getExtendedInfoCount() {
            return this.internalGetExtendedInfo().size();
        }
        
        @Override
        public boolean containsExtendedInfo(final String key) {
            // A null key is rejected explicitly, before the map is consulted.
            if (key == null) {
                throw new NullPointerException();
            }
            return this.internalGetExtendedInfo().containsKey(key);
        }
        
        @Override
        @Deprecated
        public Map<String, String> getExtendedInfo() {
            return this.getExtendedInfoMap();
        }
        
        @Override
        public Map<String, String> getExtendedInfoMap() {
            // Read-only view over the live field; writes through it throw
            // UnsupportedOperationException.
            return Collections.unmodifiableMap(this.internalGetExtendedInfo());
        }
        
        @Override
        public String getExtendedInfoOrDefault(final String key, final String defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }
            final MapFieldLite<String, String> map = this.internalGetExtendedInfo();
            // With {lang=en}, key "genre" and default "none" the result is "none", while key
            // "lang" gives "en".
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        
        @Override
        public String getExtendedInfoOrThrow(final String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            final MapFieldLite<String, String> map = this.internalGetExtendedInfo();
            // An absent key throws IllegalArgumentException with no message.
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }
        
        private Map<String, String> getMutableExtendedInfoMap() {
            // Mutable handle for the Builder's map methods, valid only after copyOnWrite.
            return this.internalGetMutableExtendedInfo();
        }
        
        @Override
        public String getAirdate() {
            return this.airdate_;
        }
        
        @Override
        public com.google.protobuf.ByteString getAirdateBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(this.airdate_);
        }
        
        private void setAirdate(final String value) {
            // The text is stored as given; this code does not parse it as a date.
            if (value == null) {
                throw new NullPointerException();
            }
            this.airdate_ = value;
        }
        
        private void clearAirdate() {
            this.airdate_ = getDefaultInstance().getAirdate();
        }
        
        private void setAirdateBytes(final com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            this.airdate_ = value.toStringUtf8();
        }
        
        @Override
        public int getSerializedSize() {
            // Computed once and cached, with -1 meaning not yet done. A start time of 300 costs 1
            // + 2 = 3 bytes and the title "News" costs 1 + 1 + 4 = 6, so a message with only those
            // two measures 9.
            int size = this.memoizedSerializedSize;
            if (size == -1) {
                size = 0;
                if (this.programStartTime_ != 0L) {
                    // Varints carry 7 bits per byte, so 127 needs one byte and 300 needs two, plus
                    // the one tag byte.
                    size += com.google.protobuf.CodedOutputStream.computeInt64Size(1, this.programStartTime_);
                }
                if (this.programEndTime_ != 0L) {
                    size += com.google.protobuf.CodedOutputStream.computeInt64Size(2, this.programEndTime_);
                }
                if (!this.programId_.isEmpty()) {
                    size += com.google.protobuf.CodedOutputStream.computeStringSize(3, this.getProgramId());
                }
                if (!this.programTitle_.isEmpty()) {
                    size += com.google.protobuf.CodedOutputStream.computeStringSize(4, this.getProgramTitle());
                }
                for (final Map.Entry<String, String> entry : this.internalGetExtendedInfo().entrySet()) {
                    // Entries go under field 5: key "k" with value "v" gives (1 + 1 + 1) + (1 + 1
                    // + 1) = 6, plus the tag and length bytes = 8.
                    size += ExtendedInfoDefaultEntryHolder.defaultEntry.computeMessageSize(5, entry.getKey(), entry.getValue());
                }
                if (!this.airdate_.isEmpty()) {
                    size += com.google.protobuf.CodedOutputStream.computeStringSize(6, this.getAirdate());
                }
                this.memoizedSerializedSize = size;
            }
            return size;
        }
        
        @Override
        public void writeTo(final com.google.protobuf.CodedOutputStream output) throws IOException {
            if (this.programStartTime_ != 0L) {
                output.writeInt64(1, this.programStartTime_);
            }
            if (this.programEndTime_ != 0L) {
                output.writeInt64(2, this.programEndTime_);
            }
            if (!this.programId_.isEmpty()) {
                output.writeString(3, this.getProgramId());
            }
            if (!this.programTitle_.isEmpty()) {
                output.writeString(4, this.getProgramTitle());
            }
            for (final Map.Entry<String, String> entry : this.internalGetExtendedInfo().entrySet()) {
                // One length-delimited field-5 record per entry, in the map's iteration order.
                ExtendedInfoDefaultEntryHolder.defaultEntry.serializeTo(output, 5, entry.getKey(), entry.getValue());
            }
            if (!this.airdate_.isEmpty()) {
                output.writeString(6, this.getAirdate());
            }
        }
        
        /**
         * Parse overloads mirror the other messages': the frozen default is the prototype and
         * MERGE_FROM_STREAM fills a fresh instance.
         */
        public static EPGMetadata parseFrom(final com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(EPGMetadata.DEFAULT_INSTANCE, data);
        }
        
        public static EPGMetadata parseFrom(final com.google.protobuf.ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(EPGMetadata.DEFAULT_INSTANCE, data, extensionRegistry);
        }
        
        public static EPGMetadata parseFrom(final byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(EPGMetadata.DEFAULT_INSTANCE, data);
        }
        
        public static EPGMetadata parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(EPGMetadata.DEFAULT_INSTANCE, data, extensionRegistry);
        }
        
        public static EPGMetadata parseFrom(final InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(EPGMetadata.DEFAULT_INSTANCE, input);
        }
        
        public static EPGMetadata parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(EPGMetadata.DEFAULT_INSTANCE, input, extensionRegistry);
        }
        
        /**
         * Reads a varint length prefix and then that many bytes; returns null at end of stream
         * before any prefix.
         */
        public static EPGMetadata parseDelimitedFrom(final InputStream input) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(EPGMetadata.DEFAULT_INSTANCE, input);
        }
        
        public static EPGMetadata parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(EPGMetadata.DEFAULT_INSTANCE, input, extensionRegistry);
        }
        
        public static EPGMetadata parseFrom(final com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(EPGMetadata.DEFAULT_INSTANCE, input);
        }
        
        public static EPGMetadata parseFrom(final com.google.protobuf.CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(EPGMetadata.DEFAULT_INSTANCE, input, extensionRegistry);
        }
        
        public static Builder newBuilder() {
            // The builder wraps the default instance until its first write copies it.
            return (Builder)EPGMetadata.DEFAULT_INSTANCE.toBuilder();
        }
        
        public static Builder newBuilder(final EPGMetadata prototype) {
            // The prototype's non-zero times, non-empty strings and every map entry are merged
            // into the new builder.
            return (Builder)EPGMetadata.DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        
        public static EPGMetadata getDefaultInstance() {
            return EPGMetadata.DEFAULT_INSTANCE;
        }
        
        public static Parser<EPGMetadata> parser() {
            return EPGMetadata.DEFAULT_INSTANCE.getParserForType();
        }
        
        @Override
        protected final Object dynamicMethod(final MethodToInvoke method, final Object arg0, final Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new EPGMetadata();
                }
                case IS_INITIALIZED: {
                    // Returns the default instance without checking any field.
                    return EPGMetadata.DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes the map; the other five fields are Strings or primitives.
                    this.extendedInfo_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    final Visitor visitor = (Visitor)arg0;
                    final EPGMetadata other = (EPGMetadata)arg1;
                    // For longs, presence means non-zero: merging another message with start 0
                    // keeps ours, one with 300 sets ours to 300.
                    this.programStartTime_ = visitor.visitLong(this.programStartTime_ != 0L, this.programStartTime_, other.programStartTime_ != 0L, other.programStartTime_);
                    this.programEndTime_ = visitor.visitLong(this.programEndTime_ != 0L, this.programEndTime_, other.programEndTime_ != 0L, other.programEndTime_);
                    this.programId_ = visitor.visitString(!this.programId_.isEmpty(), this.programId_, !other.programId_.isEmpty(), other.programId_);
                    this.programTitle_ = visitor.visitString(!this.programTitle_.isEmpty(), this.programTitle_, !other.programTitle_.isEmpty(), other.programTitle_);
                    // Under a merge, the other map's entries are put into this one, and a key on
                    // both sides takes the other's value.
                    this.extendedInfo_ = visitor.visitMap(this.extendedInfo_, other.internalGetExtendedInfo());
                    this.airdate_ = visitor.visitString(!this.airdate_.isEmpty(), this.airdate_, !other.airdate_.isEmpty(), other.airdate_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    boolean done = false;
                    while (!done) {
                        try {
                            // Tags arrive in any order; a repeated scalar keeps its last value and
                            // map entries accumulate.
                            final int tag = ((com.google.protobuf.CodedInputStream)arg0).readTag();
                            switch (tag) {
                                case 0: {
                                    done = true;
                                    continue;
                                }
                                case 8: {
                                    // Field 1, varint: 1 << 3 | 0 = 8; readInt64 decodes the full
                                    // 64-bit value.
                                    this.programStartTime_ = ((com.google.protobuf.CodedInputStream)arg0).readInt64();
                                    continue;
                                }
                                case 16: {
                                    // Field 2, varint: 2 << 3 | 0 = 16.
                                    this.programEndTime_ = ((com.google.protobuf.CodedInputStream)arg0).readInt64();
                                    continue;
                                }
                                case 26: {
                                    // Field 3: 3 << 3 | 2 = 26; fails on invalid UTF-8.
                                    this.programId_ = ((com.google.protobuf.CodedInputStream)arg0).readStringRequireUtf8();
                                    continue;
                                }
                                case 34: {
                                    // Field 4: 4 << 3 | 2 = 34.
                                    this.programTitle_ = ((com.google.protobuf.CodedInputStream)arg0).readStringRequireUtf8();
                                    continue;
                                }
                                case 42: {
                                    // A new instance holds the shared empty map, so the first
                                    // entry needs a mutable copy.
                                    if (!this.extendedInfo_.isMutable()) {
                                        this.extendedInfo_ = this.extendedInfo_.mutableCopy();
                                    }
                                    // One field-5 entry is read and put; a repeated key replaces
                                    // the earlier value.
                                    ExtendedInfoDefaultEntryHolder.defaultEntry.parseInto(this.extendedInfo_, (com.google.protobuf.CodedInputStream)arg0, (ExtensionRegistryLite)arg1);
                                    continue;
                                }
                                case 50: {
                                    // Field 6: 6 << 3 | 2 = 50.
                                    this.airdate_ = ((com.google.protobuf.CodedInputStream)arg0).readStringRequireUtf8();
                                    continue;
                                }
                                default: {
                                    // Unknown tags are skipped and not kept; an end-group tag ends
                                    // the loop.
                                    if (!((com.google.protobuf.CodedInputStream)arg0).skipField(tag)) {
                                        done = true;
                                        continue;
                                    }
                                    continue;
                                }
                            }
                        }
                        catch (InvalidProtocolBufferException e) {
                            // The partial instance is attached before wrapping, as in the other
                            // messages.
                            e.setUnfinishedMessage(this);
                            throw new RuntimeException(e);
                        }
                        catch (IOException e2) {
                            final InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e2.getMessage());
                            invalidProtocolBufferException.setUnfinishedMessage(this);
                            throw new RuntimeException(invalidProtocolBufferException);
                        }
                    }
                    // a finished merge falls through and returns the default instance
                }
                case GET_DEFAULT_INSTANCE: {
                    return EPGMetadata.DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Same double-checked creation as the other parsers.
                    if (EPGMetadata.PARSER == null) {
                        synchronized (EPGMetadata.class) {
                            if (EPGMetadata.PARSER == null) {
                                EPGMetadata.PARSER = new DefaultInstanceBasedParser<EPGMetadata>(EPGMetadata.DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return EPGMetadata.PARSER;
                }
                default: {
                    throw new UnsupportedOperationException();
                }
            }
        }
        
        static {
            (DEFAULT_INSTANCE = new EPGMetadata()).makeImmutable();
        }
        
        /**
         * Builder for EPGMetadata: reads go to the wrapped instance, writes copy it first and
         * return this so calls chain.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<EPGMetadata, Builder> implements EPGMetadataOrBuilder
        {
            private Builder() {
                super(EPGMetadata.DEFAULT_INSTANCE);
            }
            
            @Override
            public long getProgramStartTime() {
                return ((EPGMetadata)this.instance).getProgramStartTime();
            }
            
            public Builder setProgramStartTime(final long value) {
                // Copies before the write so built messages and the default instance keep their
                // start time.
                this.copyOnWrite();
                ((EPGMetadata)this.instance).setProgramStartTime(value);
                return this;
            }
            
            public Builder clearProgramStartTime() {
                // Resets to 0, which drops field 1 from the encoding.
                this.copyOnWrite();
                ((EPGMetadata)this.instance).clearProgramStartTime();
                return this;
            }
            
            @Override
            public long getProgramEndTime() {
                return ((EPGMetadata)this.instance).getProgramEndTime();
            }
            
            public Builder setProgramEndTime(final long value) {
                // Same copy-then-delegate pattern as setProgramStartTime, for field 2.
                this.copyOnWrite();
                ((EPGMetadata)this.instance).setProgramEndTime(value);
                return this;
            }
            
            public Builder clearProgramEndTime() {
                this.copyOnWrite();
                ((EPGMetadata)this.instance).clearProgramEndTime();
                return this;
            }
            
            @Override
            public String getProgramId() {
                return ((EPGMetadata)this.instance).getProgramId();
            }
            
            @Override
            public com.google.protobuf.ByteString getProgramIdBytes() {
                return ((EPGMetadata)this.instance).getProgramIdBytes();
            }
            
            public Builder setProgramId(final String value) {
                // null throws from the message setter after the copy, leaving the previous id.
                this.copyOnWrite();
                ((EPGMetadata)this.instance).setProgramId(value);
                return this;
            }
            
            public Builder clearProgramId() {
                this.copyOnWrite();
                ((EPGMetadata)this.instance).clearProgramId();
                return this;
            }
            
            public Builder setProgramIdBytes(final com.google.protobuf.ByteString value) {
                this.copyOnWrite();
                ((EPGMetadata)this.instance).setProgramIdBytes(value);
                return this;
            }
            
            @Override
            public String getProgramTitle() {
                return ((EPGMetadata)this.instance).getProgramTitle();
            }
            
            @Override
            public com.google.protobuf.ByteString getProgramTitleBytes() {
                return ((EPGMetadata)this.instance).getProgramTitleBytes();
            }
            
            public Builder setProgramTitle(final String value) {
                // Same copy-then-delegate pattern as setProgramId, for field 4.
                this.copyOnWrite();
                ((EPGMetadata)this.instance).setProgramTitle(value);
                return this;
            }
            
            public Builder clearProgramTitle() {
                this.copyOnWrite();
                ((EPGMetadata)this.instance).clearProgramTitle();
                return this;
            }
            
            public Builder setProgramTitleBytes(final com.google.protobuf.ByteString value) {
                this.copyOnWrite();
                ((EPGMetadata)this.instance).setProgramTitleBytes(value);
                return this;
            }
            
            @Override
            public int getExtendedInfoCount() {
                // Counts through the unmodifiable view, which has the same size as the map.
                return ((EPGMetadata)this.instance).getExtendedInfoMap().size();
            }
            
            @Override
            public boolean containsExtendedInfo(final String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                return ((EPGMetadata)this.instance).getExtendedInfoMap().containsKey(key);
            }
            
            @Override
            @Deprecated
            public Map<String, String> getExtendedInfo() {
                return this.getExtendedInfoMap();
            }
            
            @Override
            public Map<String, String> getExtendedInfoMap() {
                // Wraps the message's unmodifiable view again; changes go only through the methods
                // below.
                return Collections.unmodifiableMap((Map<? extends String, ? extends String>)((EPGMetadata)this.instance).getExtendedInfoMap());
            }
            
            @Override
            public String getExtendedInfoOrDefault(final String key, final String defaultValue) {
                if (key == null) {
                    throw new NullPointerException();
                }
                // Same double lookup as the message, made on the read-only view.
                final Map<String, String> map = (Map<String, String>)((EPGMetadata)this.instance).getExtendedInfoMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }
            
            @Override
            public String getExtendedInfoOrThrow(final String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                final Map<String, String> map = (Map<String, String>)((EPGMetadata)this.instance).getExtendedInfoMap();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }
            
            public Builder clearExtendedInfo() {
                // Copies first, so clearing affects only this builder's map.
                this.copyOnWrite();
                ((EPGMetadata)this.instance).getMutableExtendedInfoMap().clear();
                return this;
            }
            
            public Builder removeExtendedInfo(final String key) {
                // null is checked before copyOnWrite; removing an absent key changes nothing.
                if (key == null) {
                    throw new NullPointerException();
                }
                this.copyOnWrite();
                ((EPGMetadata)this.instance).getMutableExtendedInfoMap().remove(key);
                return this;
            }
            
            public Builder putAllExtendedInfo(final Map<String, String> values) {
                // Existing keys take the new values: {a=1} with {a=2, b=3} gives {a=2, b=3}.
                this.copyOnWrite();
                ((EPGMetadata)this.instance).getMutableExtendedInfoMap().putAll(values);
                return this;
            }
            
            public Builder putExtendedInfo(final String key, final String value) {
                // Key and value are checked before the copy, so a rejected call makes none; an
                // existing key's value is replaced.
                if (key == null) {
                    throw new NullPointerException();
                }
                if (value == null) {
                    throw new NullPointerException();
                }
                this.copyOnWrite();
                ((EPGMetadata)this.instance).getMutableExtendedInfoMap().put(key, value);
                return this;
            }
            
            @Override
            public String getAirdate() {
                return ((EPGMetadata)this.instance).getAirdate();
            }
            
            @Override
            public com.google.protobuf.ByteString getAirdateBytes() {
                return ((EPGMetadata)this.instance).getAirdateBytes();
            }
            
            public Builder setAirdate(final String value) {
                // Same copy-then-delegate pattern as setProgramId, for field 6.
                this.copyOnWrite();
                ((EPGMetadata)this.instance).setAirdate(value);
                return this;
            }
            
            public Builder clearAirdate() {
                this.copyOnWrite();
                ((EPGMetadata)this.instance).clearAirdate();
                return this;
            }
            
            public Builder setAirdateBytes(final com.google.protobuf.ByteString value) {
                this.copyOnWrite();
                ((EPGMetadata)this.instance).setAirdateBytes(value);
                return this;
            }
        }
        
        /**
         * Nested holder for the field-5 entry codec, built the first time defaultEntry is touched.
         */
        private static final class ExtendedInfoDefaultEntryHolder
        {
            static final MapEntryLite<String, String> defaultEntry;
            
            static {
                // Describes each entry as a string key and a string value, used by size counting,
                // writing and parsing alike.
                defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
            }
        }
    }
}
