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

/**
 * Holds the DVR recorded-program message types and their read interfaces.
 */
public final class DVRProto {

  /**
   * Read access shared by a RecordedProgram and its builder. Each string field has a matching
   * ...Bytes getter, and each enum field has a ...Value getter for its raw number.
   */
  public interface RecordedProgramOrBuilder extends z {
    long getEndTime();

    EPGMetadataProto.EPGMetadata getEpgMetadata();

    String getExternalFileSystemUUID();

    com.a.d.f getExternalFileSystemUUIDBytes();

    long getFileSizeInBytes();

    String getId();

    com.a.d.f getIdBytes();

    boolean getIsMarkedForDelete();

    boolean getIsWatched();

    boolean getIsWeakSignalHappenedDuringRecording();

    RecordingMetadata getMetadata();

    RecordingStatus getRecordingstatus();

    int getRecordingstatusValue();

    long getStartTime();

    TranscodeStatus getTranscodeStatus();

    int getTranscodeStatusValue();

    String getVersion();

    com.a.d.f getVersionBytes();

    boolean hasEpgMetadata();

    boolean hasMetadata();
  }

  /**
   * A message with a version string (field 1) and an ordered list of RecordedProgram entries
   * (field 2). An empty version is left out when writing.
   */
  public static final class RecordedProgramList extends
      o<RecordedProgramList, RecordedProgramList.Builder> implements
      RecordedProgramListOrBuilder {
    private static volatile ab<RecordedProgramList> PARSER;
    public static final int RECORDEDPROGRAM_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final RecordedProgramList DEFAULT_INSTANCE = new RecordedProgramList();
    private int bitField0_;
    private String version_ = "";
    private q.i<RecordedProgram> recordedProgram_ = emptyProtobufList();

    static {
      // The shared default instance is frozen at class load, and every newBuilder() starts from
      // it.
      DEFAULT_INSTANCE.makeImmutable();
    }

    private RecordedProgramList() {}

    private void addAllRecordedProgram(Iterable<? extends RecordedProgram> iterable) {
      ensureRecordedProgramIsMutable();
      com.a.d.a_2.addAll(iterable, recordedProgram_);
    }

    private void addRecordedProgram(int index, RecordedProgram.Builder builder) {
      ensureRecordedProgramIsMutable();
      recordedProgram_.add(index, builder.build());
    }

    private void addRecordedProgram(int index, RecordedProgram recordedProgram) {
      // Null elements are rejected here. The Builder overloads store builder.build() instead.
      if (recordedProgram == null) {
        throw new NullPointerException();
      }
      ensureRecordedProgramIsMutable();
      recordedProgram_.add(index, recordedProgram);
    }

    private void addRecordedProgram(RecordedProgram.Builder builder) {
      ensureRecordedProgramIsMutable();
      recordedProgram_.add(builder.build());
    }

    private void addRecordedProgram(RecordedProgram recordedProgram) {
      if (recordedProgram == null) {
        throw new NullPointerException();
      }
      ensureRecordedProgramIsMutable();
      recordedProgram_.add(recordedProgram);
    }

    private void clearRecordedProgram() {
      recordedProgram_ = emptyProtobufList();
    }

    private void clearVersion() {
      // Resets to the default instance's version, which is the empty string.
      version_ = getDefaultInstance().getVersion();
    }

    // Replaces an immutable list with a mutable copy before it is changed.
    private void ensureRecordedProgramIsMutable() {
      if (!recordedProgram_.a()) {
        recordedProgram_ = o.mutableCopy(recordedProgram_);
      }
    }

    public static RecordedProgramList getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts from the default and merges in the prototype's fields.
     */
    public static Builder newBuilder(RecordedProgramList prototype) {
      return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Reads a length-prefixed message, so several messages can be read one after another from one
     * stream.
     */
    public static RecordedProgramList parseDelimitedFrom(InputStream stream) throws r {
      return parseDelimitedFrom(DEFAULT_INSTANCE, stream);
    }

    public static RecordedProgramList parseDelimitedFrom(InputStream stream, l extensionRegistry) throws r {
      return parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static RecordedProgramList parseFrom(com.a.d.f bytes) {
      return o.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static RecordedProgramList parseFrom(com.a.d.f bytes, l extensionRegistry) {
      return o.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static RecordedProgramList parseFrom(com.a.d.g input) {
      return o.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RecordedProgramList parseFrom(com.a.d.g input, l extensionRegistry) {
      return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RecordedProgramList parseFrom(InputStream stream) {
      return o.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static RecordedProgramList parseFrom(InputStream stream, l extensionRegistry) {
      return o.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static RecordedProgramList parseFrom(byte[] data) {
      return o.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RecordedProgramList parseFrom(byte[] data, l extensionRegistry) {
      return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ab<RecordedProgramList> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeRecordedProgram(int index) {
      ensureRecordedProgramIsMutable();
      recordedProgram_.remove(index);
    }

    private void setRecordedProgram(int index, RecordedProgram.Builder builder) {
      ensureRecordedProgramIsMutable();
      recordedProgram_.set(index, builder.build());
    }

    private void setRecordedProgram(int index, RecordedProgram recordedProgram) {
      if (recordedProgram == null) {
        throw new NullPointerException();
      }
      ensureRecordedProgramIsMutable();
      recordedProgram_.set(index, recordedProgram);
    }

    private void setVersion(String version_) {
      if (version_ == null) {
        throw new NullPointerException();
      }
      this.version_ = version_;
    }

    private void setVersionBytes(com.a.d.f bytes) {
      if (bytes == null) {
        throw new NullPointerException();
      }
      // Rejects bytes that are not valid UTF-8 before they become the version string.
      checkByteStringIsUtf8(bytes);
      version_ = bytes.c();
    }

    @Override
    protected final Object dynamicMethod(o.j method, Object arg0, Object arg1) {
      Object result = this;
      int done = 0;
      boolean otherSet = true;
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          result = new RecordedProgramList();
          break;
        case IS_INITIALIZED:
          result = DEFAULT_INSTANCE;
          break;
        case MAKE_IMMUTABLE:
          recordedProgram_.b();
          result = null;
          break;
        case NEW_BUILDER:
          result = new Builder();
          break;
        case VISIT: {
          o.k visitor = (o.k) arg0;
          RecordedProgramList other = (RecordedProgramList) arg1;
          // The version is taken from other only when other's version is non-empty, so a merge
          // never overwrites a set version with the empty default.
          version_ = visitor.a(!version_.isEmpty(), version_, other.version_.isEmpty() ? false : otherSet,
              other.version_);
          recordedProgram_ = visitor.a(recordedProgram_, other.recordedProgram_);
          // bitField0_ is combined only for this one visitor. All other visitors leave it
          // unchanged.
          if (visitor == o.i.a) {
            bitField0_ |= other.bitField0_;
          }
          break;
        }
        // This case has no break. When the loop ends, control falls into GET_DEFAULT_INSTANCE, so
        // the result is DEFAULT_INSTANCE, while parsing fills this instance's fields.
        case MERGE_FROM_STREAM: {
          com.a.d.g input = (com.a.d.g) arg0;
          l extensionRegistry = (l) arg1;
          while (done == 0) {
            try {
              try {
                if (false) {
                  throw (r) null;
                }
                int tag = input.a();
                switch (tag) {
                  // Tag 0 is never a valid field tag, so it marks the end of input and stops the
                  // loop.
                  case 0:
                    done = 1;
                    continue;
                  // Tag 10 is field 1 (version) with wire type 2, length-delimited: (1 << 3) | 2 =
                  // 10.
                  case 10:
                    version_ = input.c();
                    continue;
                  // Tag 18 is field 2 (recordedProgram) with wire type 2: (2 << 3) | 2 = 18. Each
                  // occurrence appends one element, so elements keep their wire order.
                  case 18: {
                    if (!recordedProgram_.a()) {
                      recordedProgram_ = o.mutableCopy(recordedProgram_);
                    }
                    recordedProgram_.add(input.a(RecordedProgram.parser(), extensionRegistry));
                    continue;
                  }
                  // Any other tag goes to input.b(tag). A false result stops the loop, and
                  // otherwise the next tag is read.
                  default:
                    if (!input.b(tag)) {
                      done = 1;
                    }
                    continue;
                }
              } catch (r ex) {
                // Parse failures are rethrown wrapped in RuntimeException, with the partly filled
                // message attached as ex.a.
                ex.a = this;
                throw new RuntimeException(ex);
              } catch (IOException e) {
                // An IOException is first turned into r with its message kept, then wrapped the
                // same way.
                String message = e.getMessage();
                r ex = new r(message);
                ex.a = this;
                throw new RuntimeException(ex);
              }
            } catch (Throwable e) {
              throw e;
            }
          }
        }
        case GET_DEFAULT_INSTANCE:
          result = DEFAULT_INSTANCE;
          break;
        case GET_PARSER:
          // Double-checked locking creates the parser once per class. PARSER must stay volatile so
          // other threads see a fully built parser.
          if (PARSER == null) {
            synchronized (RecordedProgramList.class) {
              if (PARSER == null) {
                PARSER = new o.b_2<>(DEFAULT_INSTANCE);
              }
            }
          }
          result = PARSER;
          break;
        default:
          throw new UnsupportedOperationException();
      }
      return result;
    }

    @Override
    public final RecordedProgram getRecordedProgram(int index) {
      return recordedProgram_.get(index);
    }

    @Override
    public final int getRecordedProgramCount() {
      return recordedProgram_.size();
    }

    @Override
    public final List<RecordedProgram> getRecordedProgramList() {
      return recordedProgram_;
    }

    /**
     * Returns the same element as getRecordedProgram(index), typed as the read interface.
     */
    public final RecordedProgramOrBuilder getRecordedProgramOrBuilder(int index) {
      return recordedProgram_.get(index);
    }

    public final List<? extends RecordedProgramOrBuilder> getRecordedProgramOrBuilderList() {
      return recordedProgram_;
    }

    @Override
    public final int getSerializedSize() {
      int index = 0;
      int memoizedSerializedSize = this.memoizedSerializedSize;
      // -1 means the size has not been computed yet. After that this method returns the cached
      // value, so it should only run once the message no longer changes.
      if (memoizedSerializedSize == -1) {
        // The version counts only when non-empty, matching writeTo. Both methods must skip and
        // order fields the same way, or the computed size will disagree with the bytes written.
        memoizedSerializedSize = !version_.isEmpty() ? com.a.d.h.b(1, getVersion()) + 0 : 0;
        for (; index < recordedProgram_.size(); index++) {
          memoizedSerializedSize = com.a.d.h.b(2, recordedProgram_.get(index)) + memoizedSerializedSize;
        }
        this.memoizedSerializedSize = memoizedSerializedSize;
      }
      return memoizedSerializedSize;
    }

    @Override
    public final String getVersion() {
      return version_;
    }

    @Override
    public final com.a.d.f getVersionBytes() {
      return com.a.d.f.a(version_);
    }

    @Override
    public final void writeTo(com.a.d.h output) throws IOException {
      if (!version_.isEmpty()) {
        output.a(1, getVersion());
      }
      for (int index = 0; index < recordedProgram_.size(); index++) {
        output.a(2, recordedProgram_.get(index));
      }
    }

    /**
     * Every mutator calls copyOnWrite() before changing instance and returns this for chaining.
     */
    public static final class Builder extends o.a_2<RecordedProgramList, Builder> implements RecordedProgramListOrBuilder {
      private Builder() {
        super(RecordedProgramList.DEFAULT_INSTANCE);
      }

      public final Builder addAllRecordedProgram(Iterable<? extends RecordedProgram> iterable) {
        copyOnWrite();
        ((RecordedProgramList) instance).addAllRecordedProgram(iterable);
        return this;
      }

      public final Builder addRecordedProgram(int n, RecordedProgram.Builder recordedProgram) {
        copyOnWrite();
        ((RecordedProgramList) instance).addRecordedProgram(n, recordedProgram);
        return this;
      }

      public final Builder addRecordedProgram(int n, RecordedProgram recordedProgram) {
        copyOnWrite();
        ((RecordedProgramList) instance).addRecordedProgram(n, recordedProgram);
        return this;
      }

      public final Builder addRecordedProgram(RecordedProgram.Builder recordedProgram) {
        copyOnWrite();
        ((RecordedProgramList) instance).addRecordedProgram(recordedProgram);
        return this;
      }

      public final Builder addRecordedProgram(RecordedProgram recordedProgram) {
        copyOnWrite();
        ((RecordedProgramList) instance).addRecordedProgram(recordedProgram);
        return this;
      }

      public final Builder clearRecordedProgram() {
        copyOnWrite();
        ((RecordedProgramList) instance).clearRecordedProgram();
        return this;
      }

      public final Builder clearVersion() {
        copyOnWrite();
        ((RecordedProgramList) instance).clearVersion();
        return this;
      }

      @Override
      public final RecordedProgram getRecordedProgram(int n) {
        return instance.getRecordedProgram(n);
      }

      @Override
      public final int getRecordedProgramCount() {
        return instance.getRecordedProgramCount();
      }

      @Override
      public final List<RecordedProgram> getRecordedProgramList() {
        // The list is wrapped read-only so callers cannot change it except through the mutators.
        return Collections.unmodifiableList(((RecordedProgramList) instance).getRecordedProgramList());
      }

      @Override
      public final String getVersion() {
        return instance.getVersion();
      }

      @Override
      public final com.a.d.f getVersionBytes() {
        return instance.getVersionBytes();
      }

      public final Builder removeRecordedProgram(int n) {
        copyOnWrite();
        ((RecordedProgramList) instance).removeRecordedProgram(n);
        return this;
      }

      public final Builder setRecordedProgram(int n, RecordedProgram.Builder recordedProgram) {
        copyOnWrite();
        ((RecordedProgramList) instance).setRecordedProgram(n, recordedProgram);
        return this;
      }

      public final Builder setRecordedProgram(int n, RecordedProgram recordedProgram) {
        copyOnWrite();
        ((RecordedProgramList) instance).setRecordedProgram(n, recordedProgram);
        return this;
      }

      public final Builder setVersion(String version2) {
        copyOnWrite();
        ((RecordedProgramList) instance).setVersion(version2);
        return this;
      }

      public final Builder setVersionBytes(com.a.d.f bytes) {
        copyOnWrite();
        ((RecordedProgramList) instance).setVersionBytes(bytes);
        return this;
      }
    }
  }

  public interface RecordedProgramListOrBuilder extends z {
    RecordedProgram getRecordedProgram(int p0);

    int getRecordedProgramCount();

    List<RecordedProgram> getRecordedProgramList();

    String getVersion();

    com.a.d.f getVersionBytes();
  }
}
