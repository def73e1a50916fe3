package com.amazon.cloudservice;

import com.a.d.ab;
import com.a.d.l;
import com.a.d.o;
import com.a.d.q;
import com.a.d.r;
import com.a.d.z;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class DVRProto {

    /**
     * Read view of one device. Each string field also has a byte form from the matching *Bytes
     * getter.
     */
    public interface DVRDeviceOrBuilder extends z {
        String getDsn();

        com.a.d.f getDsnBytes();

        String getFriendlyName();

        com.a.d.f getFriendlyNameBytes();

        String getLastUpdatedTime();

        com.a.d.f getLastUpdatedTimeBytes();

        DVRDeviceState getState();

        /**
         * Numeric form of the state, available even when getState has no matching constant.
         */
        int getStateValue();

        String getType();

        com.a.d.f getTypeBytes();
    }
    /**
     * Holder for the message types only; it is never instantiated.
     */
    private DVRProto() {}

    public static void registerAllExtensions(l extensionRegistry) {
    }

    /**
     * Message with one repeated field, number 1, holding DVRDevice entries in insertion order.
     */
    public static final class DVRDeviceList extends o<DVRDeviceList, DVRDeviceList.Builder>
            implements DVRDeviceListOrBuilder {
        private static final DVRDeviceList DEFAULT_INSTANCE;
        public static final int DVRDEVICE_FIELD_NUMBER = 1;
        private static volatile ab<DVRDeviceList> PARSER;
        private q.i<DVRDevice> dvrDevice_ = emptyProtobufList();

        private DVRDeviceList() {
        }

        private void addAllDvrDevice(Iterable<? extends DVRDevice> iterable) {
            ensureDvrDeviceIsMutable();
            com.a.d.a_2.addAll(iterable, this.dvrDevice_);
        }

        private void addDvrDevice(int index, DVRDevice.Builder builder) {
            ensureDvrDeviceIsMutable();
            this.dvrDevice_.add(index, builder.build());
        }

        private void addDvrDevice(int index, DVRDevice device) {
            // Null is rejected before the list is touched, so a failed call leaves the list as it
            // was.
            if (device == null) {
                throw new NullPointerException();
            }
            ensureDvrDeviceIsMutable();
            this.dvrDevice_.add(index, device);
        }

        private void addDvrDevice(DVRDevice.Builder builder) {
            ensureDvrDeviceIsMutable();
            this.dvrDevice_.add(builder.build());
        }

        private void addDvrDevice(DVRDevice device) {
            if (device == null) {
                throw new NullPointerException();
            }
            ensureDvrDeviceIsMutable();
            this.dvrDevice_.add(device);
        }

        private void clearDvrDevice() {
            this.dvrDevice_ = emptyProtobufList();
        }

        /**
         * The list may be the shared empty list or one frozen by MAKE_IMMUTABLE, so every private
         * writer copies it before its first change. clearDvrDevice swaps in a fresh empty list
         * instead of copying.
         */
        private void ensureDvrDeviceIsMutable() {
            if (!this.dvrDevice_.a()) {
                this.dvrDevice_ = mutableCopy(this.dvrDevice_);
            }
        }

        public static DVRDeviceList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(DVRDeviceList prototype) {
            // Starts from the shared default and merges the prototype's devices into the new
            // builder.
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        public static DVRDeviceList parseDelimitedFrom(InputStream inputStream) throws r {
            return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static DVRDeviceList parseDelimitedFrom(InputStream inputStream, l extensionRegistry) throws r {
            return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static DVRDeviceList parseFrom(com.a.d.f data) {
            return o.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DVRDeviceList parseFrom(com.a.d.f data, l extensionRegistry) {
            return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DVRDeviceList parseFrom(com.a.d.g input) {
            return o.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static DVRDeviceList parseFrom(com.a.d.g input, l extensionRegistry) {
            return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DVRDeviceList parseFrom(InputStream inputStream) {
            return o.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static DVRDeviceList parseFrom(InputStream inputStream, l extensionRegistry) {
            return o.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static DVRDeviceList parseFrom(byte[] data) {
            return o.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DVRDeviceList parseFrom(byte[] data, l extensionRegistry) {
            return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ab<DVRDeviceList> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void removeDvrDevice(int index) {
            ensureDvrDeviceIsMutable();
            this.dvrDevice_.remove(index);
        }

        private void setDvrDevice(int index, DVRDevice.Builder builder) {
            ensureDvrDeviceIsMutable();
            this.dvrDevice_.set(index, builder.build());
        }

        private void setDvrDevice(int index, DVRDevice device) {
            if (device == null) {
                throw new NullPointerException();
            }
            ensureDvrDeviceIsMutable();
            this.dvrDevice_.set(index, device);
        }

        @Override
        protected final Object dynamicMethod(o.j method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new DVRDeviceList();
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    o.k visitor = (o.k) arg0;
                    // Combines this list with the other message's list through the visitor, then
                    // returns this message.
                    this.dvrDevice_ = visitor.a(this.dvrDevice_, ((DVRDeviceList) arg1).dvrDevice_);
                    o.i mergeVisitor = o.i.a;
                    return this;
                case MERGE_FROM_STREAM:
                    com.a.d.g input = (com.a.d.g) arg0;
                    l extensionRegistry = (l) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // A protobuf tag is (field number << 3) | wire type, so field 1 with
                            // the length-delimited type 2 reads as 10. A tag of 0 marks the end of
                            // input.
                            int tag = input.a();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // field 1, length-delimited: one DVRDevice
                                case 10:
                                    // Same check as ensureDvrDeviceIsMutable. The first device
                                    // read from the stream replaces the shared empty or frozen
                                    // list with a private copy.
                                    if (!this.dvrDevice_.a()) {
                                        this.dvrDevice_ = mutableCopy(this.dvrDevice_);
                                    }
                                    this.dvrDevice_.add(input.a(DVRDevice.parser(), extensionRegistry));
                                    break;
                                default:
                                    // Any other tag goes to input.b, and the loop stops when that
                                    // returns false. Unrecognised fields therefore do not abort
                                    // the parse.
                                    if (!input.b(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (r e) {
                            // Parse failures carry this partly filled message and leave the switch
                            // as unchecked exceptions.
                            e.a = this;
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            // I/O failures are wrapped in the same type, keeping only the message
                            // text, so callers see a single failure shape.
                            r wrapped = new r(e.getMessage());
                            wrapped.a = this;
                            throw new RuntimeException(wrapped);
                        }
                    }
                    // after parsing, falls through to return the default instance
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Freezes the list in place. Later writes only succeed after
                    // ensureDvrDeviceIsMutable has made a copy.
                    this.dvrDevice_.b();
                    return null;
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked lazy creation. PARSER is volatile, so a thread that sees it
                    // non-null sees a fully built parser, and at most one parser is stored.
                    ab<DVRDeviceList> parser = PARSER;
                    if (parser == null) {
                        synchronized (DVRDeviceList.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new o.b_2<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public final DVRDevice getDvrDevice(int index) {
            return this.dvrDevice_.get(index);
        }

        @Override
        public final int getDvrDeviceCount() {
            return this.dvrDevice_.size();
        }

        @Override
        public final List<DVRDevice> getDvrDeviceList() {
            // Hands out the internal list itself, with no copy and no read-only wrapper.
            return this.dvrDevice_;
        }

        public final DVRDeviceOrBuilder getDvrDeviceOrBuilder(int index) {
            return this.dvrDevice_.get(index);
        }

        public final List<? extends DVRDeviceOrBuilder> getDvrDeviceOrBuilderList() {
            return this.dvrDevice_;
        }

        @Override
        public final int getSerializedSize() {
            // -1 means the size has not been computed yet. After the first call, the cached value
            // is returned without walking the list.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // An empty list sums to 0, so a list with no devices serializes to no bytes at all.
            for (int index = 0; index < this.dvrDevice_.size(); index++) {
                // Must match writeTo: same elements, same field number 1, same order. Otherwise
                // the reported size and the bytes written disagree.
                size += com.a.d.h.b(1, this.dvrDevice_.get(index));
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public final void writeTo(com.a.d.h output) throws IOException {
            for (int index = 0; index < this.dvrDevice_.size(); index++) {
                output.a(1, this.dvrDevice_.get(index));
            }
        }

        static {
            // The default instance is frozen before use because builders, parsers and
            // GET_DEFAULT_INSTANCE all share it. Nothing may write to it afterwards.
            DVRDeviceList defaultInstance = new DVRDeviceList();
            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.makeImmutable();
        }

        public static final class Builder extends o.a_2<DVRDeviceList, Builder> implements DVRDeviceListOrBuilder {
            /**
             * Every builder begins from the frozen default instance.
             */
            private Builder() {
                super(DVRDeviceList.DEFAULT_INSTANCE);
            }

            public final Builder addAllDvrDevice(Iterable<? extends DVRDevice> iterable) {
                copyOnWrite();
                ((DVRDeviceList) instance).addAllDvrDevice(iterable);
                return this;
            }

            public final Builder addDvrDevice(int index, DVRDevice.Builder builder) {
                copyOnWrite();
                ((DVRDeviceList) instance).addDvrDevice(index, builder);
                return this;
            }

            public final Builder addDvrDevice(int index, DVRDevice device) {
                copyOnWrite();
                ((DVRDeviceList) instance).addDvrDevice(index, device);
                return this;
            }

            public final Builder addDvrDevice(DVRDevice.Builder builder) {
                copyOnWrite();
                ((DVRDeviceList) instance).addDvrDevice(builder);
                return this;
            }

            public final Builder addDvrDevice(DVRDevice device) {
                copyOnWrite();
                ((DVRDeviceList) instance).addDvrDevice(device);
                return this;
            }

            public final Builder clearDvrDevice() {
                copyOnWrite();
                ((DVRDeviceList) instance).clearDvrDevice();
                return this;
            }

            @Override
            public final DVRDevice getDvrDevice(int index) {
                return instance.getDvrDevice(index);
            }

            @Override
            public final int getDvrDeviceCount() {
                return instance.getDvrDeviceCount();
            }

            @Override
            public final List<DVRDevice> getDvrDeviceList() {
                // Wrapped read-only so callers cannot change the builder's message without going
                // through copyOnWrite.
                return Collections.unmodifiableList(((DVRDeviceList) instance).getDvrDeviceList());
            }

            public final Builder removeDvrDevice(int index) {
                copyOnWrite();
                ((DVRDeviceList) instance).removeDvrDevice(index);
                return this;
            }

            public final Builder setDvrDevice(int index, DVRDevice.Builder builder) {
                copyOnWrite();
                ((DVRDeviceList) instance).setDvrDevice(index, builder);
                return this;
            }

            public final Builder setDvrDevice(int index, DVRDevice device) {
                copyOnWrite();
                ((DVRDeviceList) instance).setDvrDevice(index, device);
                return this;
            }
        }
    }

    public interface DVRDeviceListOrBuilder extends z {
        DVRDevice getDvrDevice(int index);

        int getDvrDeviceCount();

        List<DVRDevice> getDvrDeviceList();
    }

}
