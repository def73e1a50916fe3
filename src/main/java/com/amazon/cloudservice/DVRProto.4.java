package com.amazon.cloudservice;

import com.a.d.ab;
import com.a.d.ak;
import com.a.d.l;
import com.a.d.o;
import com.a.d.q;
import com.a.d.r;
import com.a.d.w;
import com.a.d.x;
import com.a.d.z;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds the generated message types RecordingSettings and RecordingRuleIdList, both of which are
 * built through their nested Builder classes.
 */
public final class DVRProto {

    /**
     * Message with a version string as field 1 and a string-to-string map as field 2. New
     * instances start from the frozen DEFAULT_INSTANCE and are changed only through Builder.
     */
    public static final class RecordingSettings extends o<RecordingSettings, RecordingSettings.Builder> implements RecordingSettingsOrBuilder {
        private static final RecordingSettings        DEFAULT_INSTANCE;
        public static final int                        VALUES_FIELD_NUMBER = 2;
        private static volatile ab<RecordingSettings>  PARSER;
        public static final int                         VERSION_FIELD_NUMBER = 1;
        private int bitField0_;
        private String version_;
        private x<String, String> values_;


        /**
         * Every mutator calls copyOnWrite before touching the instance, so a builder never alters
         * an instance it shares, including DEFAULT_INSTANCE.
         */
        public static final class Builder extends o.a_2<RecordingSettings, Builder> implements RecordingSettingsOrBuilder {
            private Builder() {
                super(RecordingSettings.DEFAULT_INSTANCE);
            }
            public final Builder clearValues() {
                copyOnWrite();
                ((RecordingSettings) this.instance).getMutableValuesMap().clear();
                return this;
            }
            public final Builder clearVersion() {
                copyOnWrite();
                ((RecordingSettings) this.instance).clearVersion();
                return this;
            }

            /**
             * A null key throws NullPointerException instead of returning false.
             */
            public final boolean containsValues(String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                return ((RecordingSettings) this.instance).getValuesMap().containsKey(key);
            }
            @Deprecated
            public final Map<String, String> getValues() {
                return getValuesMap();
            }
            public final int getValuesCount() {
                return ((RecordingSettings) this.instance).getValuesMap().size();
            }
            public final Map<String, String> getValuesMap() {
                // This is a read-only view. Changes must go through putValues, putAllValues,
                // removeValues or clearValues.
                return Collections.unmodifiableMap(((RecordingSettings) this.instance).getValuesMap());
            }
            /**
             * The default is returned only when the key is absent. It may be any value, including
             * null.
             */
            public final String getValuesOrDefault(String key, String defaultValue) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map valuesMap = ((RecordingSettings) this.instance).getValuesMap();
                return valuesMap.containsKey(key) ? (String) valuesMap.get(key) : defaultValue;
            }
            public final String getValuesOrThrow(String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map valuesMap = ((RecordingSettings) this.instance).getValuesMap();
                if (valuesMap.containsKey(key)) {
                    return (String) valuesMap.get(key);
                }
                // An absent key throws IllegalArgumentException instead of returning null.
                throw new IllegalArgumentException();
            }
            public final String getVersion() {
                return ((RecordingSettings) this.instance).getVersion();
            }
            public final com.a.d.f getVersionBytes() {
                return ((RecordingSettings) this.instance).getVersionBytes();
            }


            public final Builder putAllValues(Map<String, String> map) {
                copyOnWrite();
                ((RecordingSettings) this.instance).getMutableValuesMap().putAll(map);
                return this;
            }
            /**
             * Both arguments are checked before copyOnWrite, so a rejected call leaves the
             * builder's instance untouched.
             */
            public final Builder putValues(String key, String value) {
                if (key == null) {
                    throw new NullPointerException();
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    copyOnWrite();
                    ((RecordingSettings) this.instance).getMutableValuesMap().put(key, value);
                    return this;
                }
            }


            /**
             * Removing a key that is absent leaves the map unchanged.
             */
            public final Builder removeValues(String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                copyOnWrite();
                ((RecordingSettings) this.instance).getMutableValuesMap().remove(key);
                return this;
            }
            public final Builder setVersion(String value) {
                copyOnWrite();
                ((RecordingSettings) this.instance).setVersion(value);
                return this;
            }
            public final Builder setVersionBytes(com.a.d.f bytes) {
                copyOnWrite();
                ((RecordingSettings) this.instance).setVersionBytes(bytes);
                return this;
            }
        }
        /**
         * Nested holder, so the entry descriptor is created only on first use. It describes string
         * keys and string values, and both defaults are empty strings.
         */
        private static final class ValuesDefaultEntryHolder {
            static final w<String, String> defaultEntry =
                    w.a(ak.a_2.STRING, "",
                        ak.a_2.STRING, "");
        }

        static {
            // The shared default is made immutable once, when the class loads. Builders and
            // parsers copy from it and never write into it.
            RecordingSettings recordingSettings = new RecordingSettings();
            DEFAULT_INSTANCE = recordingSettings;
            recordingSettings.makeImmutable();
        }
        private RecordingSettings() {
            this.version_ = "";
            this.values_ = x.a();
        }
        private void clearVersion() {
            this.version_ = getDefaultInstance().getVersion();
        }
        public static RecordingSettings getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        private Map<String, String> getMutableValuesMap() {
            return internalGetMutableValues();
        }
        private x<String, String> internalGetMutableValues() {
            // Before any write, the map is swapped for the result of b() whenever its a flag is
            // false, which is how MAKE_IMMUTABLE leaves it. Writing without this swap would change
            // a map that may be shared.
            if (!this.values_.a) {
                this.values_ = this.values_.b();
            }
            return this.values_;
        }
        private x<String, String> internalGetValues() {
            return this.values_;
        }
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(RecordingSettings recordingSettings) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(recordingSettings);
        }
        public static RecordingSettings parseDelimitedFrom(InputStream inputStream) throws r {
            return (RecordingSettings) o.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }
        public static RecordingSettings parseDelimitedFrom(InputStream inputStream, l extensionRegistry) throws r {
            return (RecordingSettings) o.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }
        public static RecordingSettings parseFrom(com.a.d.f bytes) {
            return (RecordingSettings) o.parseFrom(DEFAULT_INSTANCE, bytes);
        }
        public static RecordingSettings parseFrom(com.a.d.f bytes, l extensionRegistry) {
            return (RecordingSettings) o.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
        }


        public static RecordingSettings parseFrom(com.a.d.g input) {
            return (RecordingSettings) o.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static RecordingSettings parseFrom(com.a.d.g input, l extensionRegistry) {
            return (RecordingSettings) o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static RecordingSettings parseFrom(InputStream inputStream) {
            return (RecordingSettings) o.parseFrom(DEFAULT_INSTANCE, inputStream);
        }
        public static RecordingSettings parseFrom(InputStream inputStream, l extensionRegistry) {
            return (RecordingSettings) o.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }
        public static RecordingSettings parseFrom(byte[] data) {
            return (RecordingSettings) o.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static RecordingSettings parseFrom(byte[] data, l extensionRegistry) {
            return (RecordingSettings) o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }


        public static ab<RecordingSettings> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
        /**
         * A null version is rejected. Use clearVersion to reset the field to the default.
         */
        private void setVersion(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.version_ = value;
        }
        private void setVersionBytes(com.a.d.f bytes) {
            if (bytes == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 are rejected before version_ changes.
            checkByteStringIsUtf8(bytes);
            this.version_ = bytes.c();
        }
        public final boolean containsValues(String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            return internalGetValues().containsKey(key);
        }
        /**
         * Single entry point for the framework operations. Any operation not listed throws
         * UnsupportedOperationException.
         */
        protected final Object dynamicMethod(o.j method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new RecordingSettings();
                // Always returns a non-null value, because no field is checked here.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Clearing the flag forces the next write to swap the map first, as
                    // internalGetMutableValues and the tag 18 branch do.
                    this.values_.a = false;
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    o.k visitor = (o.k) arg0;
                    RecordingSettings recordingSettings = (RecordingSettings) arg1;
                    // Each side's emptiness is passed as its presence flag, so an empty version
                    // counts as unset.
                    this.version_ = visitor.a(!this.version_.isEmpty(), this.version_, !recordingSettings.version_.isEmpty(), recordingSettings.version_);
                    this.values_ = visitor.a(this.values_, recordingSettings.internalGetValues());
                    if (visitor == o.i.a) {
                        this.bitField0_ |= recordingSettings.bitField0_;
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    // Reads tagged fields until the end of input; unknown fields are skipped.
                    com.a.d.g input = (com.a.d.g) arg0;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.a();
                            // Tag 0 means no more input, so the loop ends.
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                // Tag 10 is field 1 with wire type 2: 1 << 3 | 2 = 10. A repeated
                                // occurrence overwrites the earlier one, so the last one wins.
                                this.version_ = input.c();
                            } else if (tag == 18) {
                                // Tag 18 is field 2 with wire type 2: 2 << 3 | 2 = 18. Each
                                // occurrence carries one map entry, and the map is swapped first
                                // in case it is frozen.
                                if (!this.values_.a) {
                                    this.values_ = this.values_.b();
                                }
                                ValuesDefaultEntryHolder.defaultEntry.a(this.values_, input, (l) arg1);
                            } else if (!input.b(tag)) {
                                done = true;
                            }
                        } catch (r e) {
                            // The message as read so far is stored on the exception, which is then
                            // wrapped unchecked, so callers see a RuntimeException.
                            e.a = this;
                            throw new RuntimeException(e);
                        } catch (IOException ioException) {
                            // Only the message text of the IOException is carried into the new
                            // exception.
                            r exception = new r(ioException.getMessage());
                            exception.a = this;
                            throw new RuntimeException(exception);
                        }
                    }
                    return DEFAULT_INSTANCE;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked locking on a volatile field, so concurrent callers create at
                    // most one parser and all of them see it fully built.
                    if (PARSER == null) {
                        synchronized (RecordingSettings.class) {
                            if (PARSER == null) {
                                PARSER = new o.b_2<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }
        /**
         * -1 means the size has not been computed yet. The cached value is never reset here, so
         * the instance must not change after the first call.
         */
        public final int getSerializedSize() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            // An empty version adds 0 bytes, matching writeTo, which does not write it.
            int size = this.version_.isEmpty() ? 0 : com.a.d.h.b(1, getVersion()) + 0;
            Iterator<Map.Entry<String, String>> it = internalGetValues().entrySet().iterator();
            while (true) {
                int total = size;
                if (!it.hasNext()) {
                    this.memoizedSerializedSize = total;
                    return total;
                }
                Map.Entry<String, String> entry = it.next();
                // Each map entry is sized as its own field 2 record, with tag, length, key and
                // value included.
                size = total + ValuesDefaultEntryHolder.defaultEntry.a(2, entry.getKey(), entry.getValue());
            }
        }
        @Deprecated
        public final Map<String, String> getValues() {
            return getValuesMap();
        }
        public final int getValuesCount() {
            return internalGetValues().size();
        }
        public final Map<String, String> getValuesMap() {
            return Collections.unmodifiableMap(internalGetValues());
        }
        public final String getValuesOrDefault(String key, String defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map internalGetValues = internalGetValues();
            return internalGetValues.containsKey(key) ? (String) internalGetValues.get(key) : defaultValue;
        }
        public final String getValuesOrThrow(String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map internalGetValues = internalGetValues();
            if (internalGetValues.containsKey(key)) {
                return (String) internalGetValues.get(key);
            }
            throw new IllegalArgumentException();
        }

        public final String getVersion() {
            return this.version_;
        }
        public final com.a.d.f getVersionBytes() {
            return com.a.d.f.a(this.version_);
        }


        public final void writeTo(com.a.d.h output) throws IOException {
            // An empty version is not written. On parsing, the field then stays at the
            // constructor's empty string.
            if (!this.version_.isEmpty()) {
                output.a(1, getVersion());
            }
            // Entries are written in the map's iteration order, one field 2 record per entry.
            for (Map.Entry<String, String> entry : internalGetValues().entrySet()) {
                ValuesDefaultEntryHolder.defaultEntry.a(output, 2, entry.getKey(), entry.getValue());
            }
        }
    }

    public interface RecordingSettingsOrBuilder extends z {
        boolean containsValues(String key);
        @Deprecated
        Map<String, String> getValues();
        int getValuesCount();
        Map<String, String> getValuesMap();
        String getValuesOrDefault(String key, String defaultValue);
        String getValuesOrThrow(String key);

        String getVersion();
        com.a.d.f getVersionBytes();
    }

    public interface RecordingRuleIdListOrBuilder extends z {

        String getId(int index);
        com.a.d.f getIdBytes(int index);

        int getIdCount();
        List<String> getIdList();
        String getVersion();
        com.a.d.f getVersionBytes();
    }

    /**
     * Message with a version string as field 1 and a repeated string id as field 2, whose order is
     * kept.
     */
    public static final class RecordingRuleIdList extends o<RecordingRuleIdList, RecordingRuleIdList.Builder> implements RecordingRuleIdListOrBuilder {
        private static final RecordingRuleIdList        DEFAULT_INSTANCE;
        public static final int                         ID_FIELD_NUMBER = 2;
        private static volatile ab<RecordingRuleIdList> PARSER;
        public static final int                         VERSION_FIELD_NUMBER = 1;
        private int bitField0_;
        private q.i<String> id_;
        private String version_;

        /**
         * As with RecordingSettings.Builder, copyOnWrite comes first in every mutator.
         */
        public static final class Builder extends o.a_2<RecordingRuleIdList, Builder> implements RecordingRuleIdListOrBuilder {
            private Builder() {
                super(RecordingRuleIdList.DEFAULT_INSTANCE);
            }

            public final Builder addAllId(Iterable<String> iterable) {
                copyOnWrite();
                ((RecordingRuleIdList) this.instance).addAllId(iterable);
                return this;
            }
            public final Builder addId(String id) {
                copyOnWrite();
                ((RecordingRuleIdList) this.instance).addId(id);
                return this;
            }
            public final Builder addIdBytes(com.a.d.f bytes) {
                copyOnWrite();
                ((RecordingRuleIdList) this.instance).addIdBytes(bytes);
                return this;
            }
            public final Builder clearId() {
                copyOnWrite();
                ((RecordingRuleIdList) this.instance).clearId();
                return this;
            }
            public final Builder clearVersion() {
                copyOnWrite();
                ((RecordingRuleIdList) this.instance).clearVersion();
                return this;
            }
            public final String getId(int i) {
                return ((RecordingRuleIdList) this.instance).getId(i);
            }
            public final com.a.d.f getIdBytes(int i) {
                return ((RecordingRuleIdList) this.instance).getIdBytes(i);
            }
            public final int getIdCount() {
                return ((RecordingRuleIdList) this.instance).getIdCount();
            }
            /**
             * The builder wraps the list as read-only, so callers cannot bypass copyOnWrite.
             */
            public final List<String> getIdList() {
                return Collections.unmodifiableList(((RecordingRuleIdList) this.instance).getIdList());
            }
            public final String getVersion() {
                return ((RecordingRuleIdList) this.instance).getVersion();
            }
            public final com.a.d.f getVersionBytes() {
                return ((RecordingRuleIdList) this.instance).getVersionBytes();
            }
            public final Builder setId(int i, String id) {
                copyOnWrite();
                ((RecordingRuleIdList) this.instance).setId(i, id);
                return this;
            }
            public final Builder setVersion(String value) {
                copyOnWrite();
                ((RecordingRuleIdList) this.instance).setVersion(value);
                return this;
            }
            public final Builder setVersionBytes(com.a.d.f bytes) {
                copyOnWrite();
                ((RecordingRuleIdList) this.instance).setVersionBytes(bytes);
                return this;
            }
        }
        static {
            RecordingRuleIdList recordingRuleIdList = new RecordingRuleIdList();
            DEFAULT_INSTANCE = recordingRuleIdList;
            recordingRuleIdList.makeImmutable();
        }
        private RecordingRuleIdList() {
            this.version_ = "";
            // Starts with the shared empty list. ensureIdIsMutable replaces it before the first
            // write.
            this.id_ = o.emptyProtobufList();
        }
        private void addAllId(Iterable<String> iterable) {
            ensureIdIsMutable();
            com.a.d.a_2.addAll(iterable, this.id_);
        }
        private void addId(String id) {
            // Null ids are rejected before the list is touched.
            if (id == null) {
                throw new NullPointerException();
            }
            ensureIdIsMutable();
            this.id_.add(id);
        }
        private void addIdBytes(com.a.d.f bytes) {
            if (bytes == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(bytes);
            // The UTF-8 check runs before the list is copied, so invalid bytes leave id_
            // unchanged.
            ensureIdIsMutable();
            this.id_.add(bytes.c());
        }
        private void clearId() {
            // A fresh empty list is assigned instead of clearing in place, so a list obtained
            // earlier through getIdList keeps its contents.
            this.id_ = o.emptyProtobufList();
        }
        private void clearVersion() {
            this.version_ = getDefaultInstance().getVersion();
        }
        /**
         * The list is copied only when a() reports false, which is the state of the initial list
         * and of a list frozen by MAKE_IMMUTABLE.
         */
        private void ensureIdIsMutable() {
            if (!this.id_.a()) {
                this.id_ = o.mutableCopy(this.id_);
            }
        }
        public static RecordingRuleIdList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(RecordingRuleIdList recordingRuleIdList) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(recordingRuleIdList);
        }
        public static RecordingRuleIdList parseDelimitedFrom(InputStream inputStream) throws r {
            return (RecordingRuleIdList) o.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }
        public static RecordingRuleIdList parseDelimitedFrom(InputStream inputStream, l extensionRegistry) throws r {
            return (RecordingRuleIdList) o.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }
        public static RecordingRuleIdList parseFrom(com.a.d.f bytes) {
            return (RecordingRuleIdList) o.parseFrom(DEFAULT_INSTANCE, bytes);
        }
        public static RecordingRuleIdList parseFrom(com.a.d.f bytes, l extensionRegistry) {
            return (RecordingRuleIdList) o.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
        }
        public static RecordingRuleIdList parseFrom(com.a.d.g input) {
            return (RecordingRuleIdList) o.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static RecordingRuleIdList parseFrom(com.a.d.g input, l extensionRegistry) {
            return (RecordingRuleIdList) o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static RecordingRuleIdList parseFrom(InputStream inputStream) {
            return (RecordingRuleIdList) o.parseFrom(DEFAULT_INSTANCE, inputStream);
        }
        public static RecordingRuleIdList parseFrom(InputStream inputStream, l extensionRegistry) {
            return (RecordingRuleIdList) o.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }
        public static RecordingRuleIdList parseFrom(byte[] data) {
            return (RecordingRuleIdList) o.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static RecordingRuleIdList parseFrom(byte[] data, l extensionRegistry) {
            return (RecordingRuleIdList) o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ab<RecordingRuleIdList> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
        private void setId(int i, String id) {
            // The null check comes before the copy, so a rejected call leaves id_ as it was.
            if (id == null) {
                throw new NullPointerException();
            }
            ensureIdIsMutable();
            this.id_.set(i, id);
        }
        private void setVersion(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.version_ = value;
        }
        private void setVersionBytes(com.a.d.f bytes) {
            if (bytes == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(bytes);
            this.version_ = bytes.c();
        }
        protected final Object dynamicMethod(o.j method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new RecordingRuleIdList();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Freezes the id list, so any later write must copy it first through
                    // ensureIdIsMutable.
                    this.id_.b();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    o.k visitor = (o.k) arg0;
                    RecordingRuleIdList recordingRuleIdList = (RecordingRuleIdList) arg1;
                    // Emptiness of each version is passed as its presence flag, the same as in
                    // RecordingSettings.
                    this.version_ = visitor.a(!this.version_.isEmpty(), this.version_, true ^ recordingRuleIdList.version_.isEmpty(), recordingRuleIdList.version_);
                    this.id_ = visitor.a(this.id_, recordingRuleIdList.id_);
                    if (visitor == o.i.a) {
                        this.bitField0_ |= recordingRuleIdList.bitField0_;
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    // Reads tagged fields until the end of input; unknown fields are skipped.
                    com.a.d.g input = (com.a.d.g) arg0;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.a();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                // Tag 10 is field 1 (1 << 3 | 2). The last occurrence wins.
                                this.version_ = input.c();
                            } else if (tag == 18) {
                                // Tag 18 is field 2 (2 << 3 | 2). Each occurrence appends one id,
                                // so the ids keep the order in which they were read.
                                String id = input.c();
                                if (!this.id_.a()) {
                                    this.id_ = o.mutableCopy(this.id_);
                                }
                                this.id_.add(id);
                            } else if (!input.b(tag)) {
                                done = true;
                            }
                        } catch (r e) {
                            e.a = this;
                            throw new RuntimeException(e);
                        } catch (IOException ioException) {
                            r exception = new r(ioException.getMessage());
                            exception.a = this;
                            throw new RuntimeException(exception);
                        }
                    }
                    return DEFAULT_INSTANCE;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (RecordingRuleIdList.class) {
                            if (PARSER == null) {
                                PARSER = new o.b_2<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }
        public final String getId(int i) {
            return (String) this.id_.get(i);
        }
        public final com.a.d.f getIdBytes(int i) {
            return com.a.d.f.a((String) this.id_.get(i));
        }
        public final int getIdCount() {
            return this.id_.size();
        }
        /**
         * Returns id_ itself rather than a copy. Builder.getIdList wraps it as read-only.
         */
        public final List<String> getIdList() {
            return this.id_;
        }
        public final int getSerializedSize() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            // An empty version adds 0 bytes, matching writeTo.
            int versionSize = this.version_.isEmpty() ? 0 : com.a.d.h.b(1, getVersion()) + 0;
            int idsSize = 0;
            for (int index = 0; index < this.id_.size(); index++) {
                idsSize += com.a.d.h.b((String) this.id_.get(index));
            }
            // Tag 18 fits in one byte, so each id adds exactly one tag byte on top of its encoded
            // string. For example, 3 ids add 3 bytes to idsSize.
            int size = versionSize + idsSize + (getIdList().size() * 1);
            this.memoizedSerializedSize = size;
            return size;
        }
        public final String getVersion() {
            return this.version_;
        }
        public final com.a.d.f getVersionBytes() {
            return com.a.d.f.a(this.version_);
        }
        public final void writeTo(com.a.d.h output) throws IOException {
            if (!this.version_.isEmpty()) {
                output.a(1, getVersion());
            }
            // Each id is written as its own field 2 record in list order, which matches the
            // one-byte-per-id count in getSerializedSize.
            for (int i = 0; i < this.id_.size(); i++) {
                output.a(2, (String) this.id_.get(i));
            }
        }
    }

}
