package com.amazon.cloudservice;

import com.a.d.ab;
import com.a.d.ak;
import com.a.d.l;
import com.a.d.o;
import com.a.d.r;
import com.a.d.w;
import com.a.d.x;
import com.a.d.z;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

public final class DVRProto {

  /**
   * Shared by the message and its Builder, so code that only reads fields can take either one.
   */
  public interface RecordingMetadataOrBuilder extends
      z {

    /**
     * <pre>
     ** Timestamp to add to the beginning of actual program content
     * </pre>
     */
    long getStartPadTime();

    /**
     * <pre>
     ** Timestamp to add to the end of actual program content
     * </pre>
     */
    long getEndPadTime();

    /**
     * <pre>
     ** channelId of the recording
     * </pre>
     */
    String getChannelId();
    /**
     * <pre>
     ** channelId of the recording
     * </pre>
     */
    com.a.d.f
        getChannelIdBytes();

    /**
     * <pre>
     ** id of rule that triggered the recording
     * </pre>
     */
    String getRuleId();
    /**
     * <pre>
     ** id of rule that triggered the recording
     * </pre>
     */
    com.a.d.f
        getRuleIdBytes();

    /**
     * <pre>
     ** Type of rule that triggered the recording
     * </pre>
     */
    String getRuleType();
    /**
     * <pre>
     ** Type of rule that triggered the recording
     * </pre>
     */
    com.a.d.f
        getRuleTypeBytes();

    /**
     * <pre>
     ** Priority of the rule that triggered this recording
     * </pre>
     */
    int getRulePriority();

    /**
     * <pre>
     ** Date this recording should be kept until.
     * </pre>
     */
    long getKeepUntil();

    /**
     * <pre>
     ** A flag indicating that this recording should not expire.
     * </pre>
     */
    boolean getKeepForever();

    /**
     * <pre>
     ** Holds variable-sized extended info on a recording.
     * </pre>
     */
    int getExtendedInfoCount();
    /**
     * <pre>
     ** Holds variable-sized extended info on a recording.
     * </pre>
     */
    boolean containsExtendedInfo(
        String key);
    /**
     * Use {@link #getExtendedInfoMap()} instead.
     */
    @Deprecated
    Map<String, String>
    getExtendedInfo();
    /**
     * <pre>
     ** Holds variable-sized extended info on a recording.
     * </pre>
     */
    Map<String, String>
    getExtendedInfoMap();
    /**
     * <pre>
     ** Holds variable-sized extended info on a recording.
     * </pre>
     */

    String getExtendedInfoOrDefault(
        String key,
        String defaultValue);
    /**
     * <pre>
     ** Holds variable-sized extended info on a recording.
     * </pre>
     */

    String getExtendedInfoOrThrow(
        String key);
  }

  /**
   * The setters and clear methods here are private, so outside code changes values only through
   * Builder.
   */
  public  static final class RecordingMetadata extends
      o<
          RecordingMetadata, RecordingMetadata.Builder> implements
      RecordingMetadataOrBuilder {
    /**
     * Strings start as "" rather than null, so the isEmpty checks in writeTo, getSerializedSize
     * and VISIT never meet a null. The null checks in the string setters keep it that way.
     */
    private RecordingMetadata() {
      channelId_ = "";
      ruleId_ = "";
      ruleType_ = "";
    }
    private int bitField0_;
    public static final int STARTPADTIME_FIELD_NUMBER = 1;
    private long startPadTime_;
    /**
     * <pre>
     ** Timestamp to add to the beginning of actual program content
     * </pre>
     */
    @Override
    public final long getStartPadTime() {
      return startPadTime_;
    }
    /**
     * <pre>
     ** Timestamp to add to the beginning of actual program content
     * </pre>
     */
    private void clearStartPadTime() {

      // Clearing and setting 0 end the same way: writeTo skips a zero, so the field is left off
      // the wire either way.
      startPadTime_ = 0L;
    }
    /**
     * <pre>
     ** Timestamp to add to the beginning of actual program content
     * </pre>
     */
    private void setStartPadTime(long value) {

      startPadTime_ = value;
    }

    public static final int ENDPADTIME_FIELD_NUMBER = 2;
    private long endPadTime_;
    /**
     * <pre>
     ** Timestamp to add to the end of actual program content
     * </pre>
     */
    @Override
    public final long getEndPadTime() {
      return endPadTime_;
    }
    /**
     * <pre>
     ** Timestamp to add to the end of actual program content
     * </pre>
     */
    private void clearEndPadTime() {

      endPadTime_ = 0L;
    }
    /**
     * <pre>
     ** Timestamp to add to the end of actual program content
     * </pre>
     */
    private void setEndPadTime(long value) {

      endPadTime_ = value;
    }

    public static final int CHANNELID_FIELD_NUMBER = 3;
    private String channelId_;
    /**
     * <pre>
     ** channelId of the recording
     * </pre>
     */
    @Override
    public final String getChannelId() {
      return channelId_;
    }
    /**
     * <pre>
     ** channelId of the recording
     * </pre>
     */
    @Override
    public final com.a.d.f
        getChannelIdBytes() {
      return com.a.d.f.a(channelId_);
    }
    /**
     * <pre>
     ** channelId of the recording
     * </pre>
     */
    private void setChannelId(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      channelId_ = value;
    }
    /**
     * <pre>
     ** channelId of the recording
     * </pre>
     */
    private void clearChannelId() {

      // Resets to the default instance's value, which the constructor sets to "".
      channelId_ = getDefaultInstance().getChannelId();
    }
    /**
     * <pre>
     ** channelId of the recording
     * </pre>
     */
    private void setChannelIdBytes(
        com.a.d.f value) {
      // Null is rejected and the bytes must pass checkByteStringIsUtf8 before value.c() is stored.
      // The rule id and rule type byte setters follow the same order.
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

      channelId_ = value.c();
    }

    public static final int RULEID_FIELD_NUMBER = 4;
    private String ruleId_;
    /**
     * <pre>
     ** id of rule that triggered the recording
     * </pre>
     */
    @Override
    public final String getRuleId() {
      return ruleId_;
    }
    /**
     * <pre>
     ** id of rule that triggered the recording
     * </pre>
     */
    @Override
    public final com.a.d.f
        getRuleIdBytes() {
      return com.a.d.f.a(ruleId_);
    }
    /**
     * <pre>
     ** id of rule that triggered the recording
     * </pre>
     */
    private void setRuleId(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      ruleId_ = value;
    }
    /**
     * <pre>
     ** id of rule that triggered the recording
     * </pre>
     */
    private void clearRuleId() {

      ruleId_ = getDefaultInstance().getRuleId();
    }
    /**
     * <pre>
     ** id of rule that triggered the recording
     * </pre>
     */
    private void setRuleIdBytes(
        com.a.d.f value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

      ruleId_ = value.c();
    }

    public static final int RULETYPE_FIELD_NUMBER = 5;
    private String ruleType_;
    /**
     * <pre>
     ** Type of rule that triggered the recording
     * </pre>
     */
    @Override
    public final String getRuleType() {
      return ruleType_;
    }
    /**
     * <pre>
     ** Type of rule that triggered the recording
     * </pre>
     */
    @Override
    public final com.a.d.f
        getRuleTypeBytes() {
      return com.a.d.f.a(ruleType_);
    }
    /**
     * <pre>
     ** Type of rule that triggered the recording
     * </pre>
     */
    private void setRuleType(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      ruleType_ = value;
    }
    /**
     * <pre>
     ** Type of rule that triggered the recording
     * </pre>
     */
    private void clearRuleType() {

      ruleType_ = getDefaultInstance().getRuleType();
    }
    /**
     * <pre>
     ** Type of rule that triggered the recording
     * </pre>
     */
    private void setRuleTypeBytes(
        com.a.d.f value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

      ruleType_ = value.c();
    }

    public static final int RULEPRIORITY_FIELD_NUMBER = 6;
    private int rulePriority_;
    /**
     * <pre>
     ** Priority of the rule that triggered this recording
     * </pre>
     */
    @Override
    public final int getRulePriority() {
      return rulePriority_;
    }
    /**
     * <pre>
     ** Priority of the rule that triggered this recording
     * </pre>
     */
    private void clearRulePriority() {

      rulePriority_ = 0;
    }
    /**
     * <pre>
     ** Priority of the rule that triggered this recording
     * </pre>
     */
    private void setRulePriority(int value) {

      rulePriority_ = value;
    }

    public static final int KEEPUNTIL_FIELD_NUMBER = 7;
    private long keepUntil_;
    /**
     * <pre>
     ** Date this recording should be kept until.
     * </pre>
     */
    @Override
    public final long getKeepUntil() {
      return keepUntil_;
    }
    /**
     * <pre>
     ** Date this recording should be kept until.
     * </pre>
     */
    private void clearKeepUntil() {

      keepUntil_ = 0L;
    }
    /**
     * <pre>
     ** Date this recording should be kept until.
     * </pre>
     */
    private void setKeepUntil(long value) {

      keepUntil_ = value;
    }

    public static final int KEEPFOREVER_FIELD_NUMBER = 8;
    private boolean keepForever_;
    /**
     * <pre>
     ** A flag indicating that this recording should not expire.
     * </pre>
     */
    @Override
    public final boolean getKeepForever() {
      return keepForever_;
    }
    /**
     * <pre>
     ** A flag indicating that this recording should not expire.
     * </pre>
     */
    private void clearKeepForever() {

      keepForever_ = false;
    }
    /**
     * <pre>
     ** A flag indicating that this recording should not expire.
     * </pre>
     */
    private void setKeepForever(boolean value) {

      keepForever_ = value;
    }

    public static final int EXTENDEDINFO_FIELD_NUMBER = 9;
    /**
     * The JVM initialises this nested class on first access, so defaultEntry is created only when
     * field 9 is first written, sized or parsed. Keys and values are both declared as strings.
     */
    private static final class ExtendedInfoDefaultEntryHolder {
      static final w<
          String, String> defaultEntry =
              w
              .a(
                  ak.a_2.STRING,
                  "",
                  ak.a_2.STRING,
                  "");
    }
    private x<
        String, String> extendedInfo_ = x.a();
    private x<String, String>
    internalGetExtendedInfo() {
      return extendedInfo_;
    }
    /**
     * All map writes pass through here. When the a flag is false, extendedInfo_ is first replaced
     * by extendedInfo_.b(), and that result is what callers write into.
     */
    private x<String, String>
    internalGetMutableExtendedInfo() {
      if (!extendedInfo_.a) {
        extendedInfo_ = extendedInfo_.b();
      }
      return extendedInfo_;
    }

    @Override

    public final int getExtendedInfoCount() {
      return internalGetExtendedInfo().size();
    }
    /**
     * <pre>
     ** Holds variable-sized extended info on a recording.
     * </pre>
     */

    @Override
    public final boolean containsExtendedInfo(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      return internalGetExtendedInfo().containsKey(key);
    }
    /**
     * Use {@link #getExtendedInfoMap()} instead.
     */
    @Override
    @Deprecated
    public final Map<String, String> getExtendedInfo() {
      return getExtendedInfoMap();
    }
    /**
     * <pre>
     ** Holds variable-sized extended info on a recording.
     * </pre>
     */

    @Override
    public final Map<String, String> getExtendedInfoMap() {
      // Callers get a read-only view of the map; changes go through the Builder's put, remove and
      // clear methods.
      return Collections.unmodifiableMap(
          internalGetExtendedInfo());
    }
    /**
     * <pre>
     ** Holds variable-sized extended info on a recording.
     * </pre>
     */

    @Override
    public final String getExtendedInfoOrDefault(
        String key,
        String defaultValue) {
      if (key == null) { throw new NullPointerException(); }
      x<String, String> map =
          internalGetExtendedInfo();
      // containsKey is checked instead of testing get for null, so a stored value always wins over
      // defaultValue. defaultValue is returned exactly as given, null included.
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <pre>
     ** Holds variable-sized extended info on a recording.
     * </pre>
     */

    @Override
    public final String getExtendedInfoOrThrow(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      x<String, String> map =
          internalGetExtendedInfo();
      // An absent key raises IllegalArgumentException rather than returning null.
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }

    private Map<String, String>
    getMutableExtendedInfoMap() {
      return internalGetMutableExtendedInfo();
    }

    @Override
    public final void writeTo(com.a.d.h output)
                        throws IOException {
      // Fields holding 0, "" or false are left out entirely. On the wire, a field set to its
      // default looks the same as one never set, and it reads back as that default. These
      // conditions must match getSerializedSize field for field, or the computed size will
      // disagree with the bytes written.
      if (startPadTime_ != 0L) {
        output.a(1, startPadTime_);
      }
      if (endPadTime_ != 0L) {
        output.a(2, endPadTime_);
      }
      if (!channelId_.isEmpty()) {
        output.a(3, getChannelId());
      }
      if (!ruleId_.isEmpty()) {
        output.a(4, getRuleId());
      }
      if (!ruleType_.isEmpty()) {
        output.a(5, getRuleType());
      }
      if (rulePriority_ != 0) {
        output.b(6, rulePriority_);
      }
      if (keepUntil_ != 0L) {
        output.a(7, keepUntil_);
      }
      if (keepForever_) {
        output.a(8, keepForever_);
      }
      // Each map pair is written as its own field 9 entry, in the map's iteration order. An empty
      // map writes nothing.
      for (Map.Entry<String, String> entry
           : internalGetExtendedInfo().entrySet()) {
        ExtendedInfoDefaultEntryHolder.defaultEntry.a(
            output, 9, entry.getKey(), entry.getValue());
      }
    }

    @Override
    public final int getSerializedSize() {
      // A memoizedSerializedSize of -1 means the size has not been computed yet. Once set, the
      // cached size is returned as is, so it is only right while the fields stay as they were when
      // it was computed.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (startPadTime_ != 0L) {
        size += com.a.d.h.c(1, startPadTime_);
      }
      if (endPadTime_ != 0L) {
        size += com.a.d.h.c(2, endPadTime_);
      }
      if (!channelId_.isEmpty()) {
        size += com.a.d.h.b(3, getChannelId());
      }
      if (!ruleId_.isEmpty()) {
        size += com.a.d.h.b(4, getRuleId());
      }
      if (!ruleType_.isEmpty()) {
        size += com.a.d.h.b(5, getRuleType());
      }
      if (rulePriority_ != 0) {
        size += com.a.d.h.c(6, rulePriority_);
      }
      if (keepUntil_ != 0L) {
        size += com.a.d.h.d(7, keepUntil_);
      }
      if (keepForever_) {
        size += com.a.d.h.f(8);
      }
      for (Map.Entry<String, String> entry
           : internalGetExtendedInfo().entrySet()) {
        size += ExtendedInfoDefaultEntryHolder.defaultEntry.a(
            9, entry.getKey(), entry.getValue());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Every parseFrom overload parses against DEFAULT_INSTANCE. The overloads that take an l pass
     * it along unchanged.
     */
    public static RecordingMetadata parseFrom(
        com.a.d.f data)
        {
      return o.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static RecordingMetadata parseFrom(
        com.a.d.f data,
        l extensionRegistry)
        {
      return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RecordingMetadata parseFrom(byte[] data)
        {
      return o.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static RecordingMetadata parseFrom(
        byte[] data,
        l extensionRegistry)
        {
      return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RecordingMetadata parseFrom(InputStream input)
        {
      return o.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static RecordingMetadata parseFrom(
        InputStream input,
        l extensionRegistry)
        {
      return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Unlike the parseFrom overloads, these declare the checked exception r.
     */
    public static RecordingMetadata parseDelimitedFrom(InputStream input)
        throws r {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static RecordingMetadata parseDelimitedFrom(
        InputStream input,
        l extensionRegistry)
        throws r {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RecordingMetadata parseFrom(
        com.a.d.g input)
        {
      return o.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static RecordingMetadata parseFrom(
        com.a.d.g input,
        l extensionRegistry)
        {
      return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts from a builder based on DEFAULT_INSTANCE and merges prototype into it.
     */
    public static Builder newBuilder(RecordingMetadata prototype) {
      return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Every mutator calls copyOnWrite() before touching instance, while getters read instance
     * directly. A new mutator needs the same call first.
     */
    public static final class Builder extends
        o.a_2<
          RecordingMetadata, Builder> implements
        RecordingMetadataOrBuilder {
      // Construct using com.amazon.cloudservice.DVRProto.RecordingMetadata.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <pre>
       ** Timestamp to add to the beginning of actual program content
       * </pre>
       */
      @Override
      public final long getStartPadTime() {
        return instance.getStartPadTime();
      }
      /**
       * <pre>
       ** Timestamp to add to the beginning of actual program content
       * </pre>
       */
      public final Builder setStartPadTime(long value) {
        copyOnWrite();
        instance.setStartPadTime(value);
        return this;
      }
      /**
       * <pre>
       ** Timestamp to add to the beginning of actual program content
       * </pre>
       */
      public final Builder clearStartPadTime() {
        copyOnWrite();
        instance.clearStartPadTime();
        return this;
      }

      /**
       * <pre>
       ** Timestamp to add to the end of actual program content
       * </pre>
       */
      @Override
      public final long getEndPadTime() {
        return instance.getEndPadTime();
      }
      /**
       * <pre>
       ** Timestamp to add to the end of actual program content
       * </pre>
       */
      public final Builder setEndPadTime(long value) {
        copyOnWrite();
        instance.setEndPadTime(value);
        return this;
      }
      /**
       * <pre>
       ** Timestamp to add to the end of actual program content
       * </pre>
       */
      public final Builder clearEndPadTime() {
        copyOnWrite();
        instance.clearEndPadTime();
        return this;
      }

      /**
       * <pre>
       ** channelId of the recording
       * </pre>
       */
      @Override
      public final String getChannelId() {
        return instance.getChannelId();
      }
      /**
       * <pre>
       ** channelId of the recording
       * </pre>
       */
      @Override
      public final com.a.d.f
          getChannelIdBytes() {
        return instance.getChannelIdBytes();
      }
      /**
       * <pre>
       ** channelId of the recording
       * </pre>
       */
      public final Builder setChannelId(
          String value) {
        copyOnWrite();
        instance.setChannelId(value);
        return this;
      }
      /**
       * <pre>
       ** channelId of the recording
       * </pre>
       */
      public final Builder clearChannelId() {
        copyOnWrite();
        instance.clearChannelId();
        return this;
      }
      /**
       * <pre>
       ** channelId of the recording
       * </pre>
       */
      public final Builder setChannelIdBytes(
          com.a.d.f value) {
        copyOnWrite();
        instance.setChannelIdBytes(value);
        return this;
      }

      /**
       * <pre>
       ** id of rule that triggered the recording
       * </pre>
       */
      @Override
      public final String getRuleId() {
        return instance.getRuleId();
      }
      /**
       * <pre>
       ** id of rule that triggered the recording
       * </pre>
       */
      @Override
      public final com.a.d.f
          getRuleIdBytes() {
        return instance.getRuleIdBytes();
      }
      /**
       * <pre>
       ** id of rule that triggered the recording
       * </pre>
       */
      public final Builder setRuleId(
          String value) {
        copyOnWrite();
        instance.setRuleId(value);
        return this;
      }
      /**
       * <pre>
       ** id of rule that triggered the recording
       * </pre>
       */
      public final Builder clearRuleId() {
        copyOnWrite();
        instance.clearRuleId();
        return this;
      }
      /**
       * <pre>
       ** id of rule that triggered the recording
       * </pre>
       */
      public final Builder setRuleIdBytes(
          com.a.d.f value) {
        copyOnWrite();
        instance.setRuleIdBytes(value);
        return this;
      }

      /**
       * <pre>
       ** Type of rule that triggered the recording
       * </pre>
       */
      @Override
      public final String getRuleType() {
        return instance.getRuleType();
      }
      /**
       * <pre>
       ** Type of rule that triggered the recording
       * </pre>
       */
      @Override
      public final com.a.d.f
          getRuleTypeBytes() {
        return instance.getRuleTypeBytes();
      }
      /**
       * <pre>
       ** Type of rule that triggered the recording
       * </pre>
       */
      public final Builder setRuleType(
          String value) {
        copyOnWrite();
        instance.setRuleType(value);
        return this;
      }
      /**
       * <pre>
       ** Type of rule that triggered the recording
       * </pre>
       */
      public final Builder clearRuleType() {
        copyOnWrite();
        instance.clearRuleType();
        return this;
      }
      /**
       * <pre>
       ** Type of rule that triggered the recording
       * </pre>
       */
      public final Builder setRuleTypeBytes(
          com.a.d.f value) {
        copyOnWrite();
        instance.setRuleTypeBytes(value);
        return this;
      }

      /**
       * <pre>
       ** Priority of the rule that triggered this recording
       * </pre>
       */
      @Override
      public final int getRulePriority() {
        return instance.getRulePriority();
      }
      /**
       * <pre>
       ** Priority of the rule that triggered this recording
       * </pre>
       */
      public final Builder setRulePriority(int value) {
        copyOnWrite();
        instance.setRulePriority(value);
        return this;
      }
      /**
       * <pre>
       ** Priority of the rule that triggered this recording
       * </pre>
       */
      public final Builder clearRulePriority() {
        copyOnWrite();
        instance.clearRulePriority();
        return this;
      }

      /**
       * <pre>
       ** Date this recording should be kept until.
       * </pre>
       */
      @Override
      public final long getKeepUntil() {
        return instance.getKeepUntil();
      }
      /**
       * <pre>
       ** Date this recording should be kept until.
       * </pre>
       */
      public final Builder setKeepUntil(long value) {
        copyOnWrite();
        instance.setKeepUntil(value);
        return this;
      }
      /**
       * <pre>
       ** Date this recording should be kept until.
       * </pre>
       */
      public final Builder clearKeepUntil() {
        copyOnWrite();
        instance.clearKeepUntil();
        return this;
      }

      /**
       * <pre>
       ** A flag indicating that this recording should not expire.
       * </pre>
       */
      @Override
      public final boolean getKeepForever() {
        return instance.getKeepForever();
      }
      /**
       * <pre>
       ** A flag indicating that this recording should not expire.
       * </pre>
       */
      public final Builder setKeepForever(boolean value) {
        copyOnWrite();
        instance.setKeepForever(value);
        return this;
      }
      /**
       * <pre>
       ** A flag indicating that this recording should not expire.
       * </pre>
       */
      public final Builder clearKeepForever() {
        copyOnWrite();
        instance.clearKeepForever();
        return this;
      }

      /**
       * <pre>
       ** Holds variable-sized extended info on a recording.
       * </pre>
       */

      @Override
      public final int getExtendedInfoCount() {
        // Counts through getExtendedInfoMap, the same read-only view the other map getters in this
        // Builder use.
        return instance.getExtendedInfoMap().size();
      }
      /**
       * <pre>
       ** Holds variable-sized extended info on a recording.
       * </pre>
       */
      @Override
      public final boolean containsExtendedInfo(
          String key) {
        if (key == null) { throw new NullPointerException(); }
        return instance.getExtendedInfoMap().containsKey(key);
      }
      /**
       * Use {@link #getExtendedInfoMap()} instead.
       */
      @Override
      @Deprecated
      public final Map<String, String> getExtendedInfo() {
        return getExtendedInfoMap();
      }
      /**
       * <pre>
       ** Holds variable-sized extended info on a recording.
       * </pre>
       */
      @Override

      public final Map<String, String> getExtendedInfoMap() {
        return Collections.unmodifiableMap(
            instance.getExtendedInfoMap());
      }
      /**
       * <pre>
       ** Holds variable-sized extended info on a recording.
       * </pre>
       */
      @Override

      public final String getExtendedInfoOrDefault(
          String key,
          String defaultValue) {
        if (key == null) { throw new NullPointerException(); }
        Map<String, String> map =
            instance.getExtendedInfoMap();
        return map.containsKey(key) ? map.get(key) : defaultValue;
      }
      /**
       * <pre>
       ** Holds variable-sized extended info on a recording.
       * </pre>
       */
      @Override

      public final String getExtendedInfoOrThrow(
          String key) {
        if (key == null) { throw new NullPointerException(); }
        Map<String, String> map =
            instance.getExtendedInfoMap();
        if (!map.containsKey(key)) {
          throw new IllegalArgumentException();
        }
        return map.get(key);
      }

      public final Builder clearExtendedInfo() {
        copyOnWrite();
        instance.getMutableExtendedInfoMap().clear();
        return this;
      }
      /**
       * <pre>
       ** Holds variable-sized extended info on a recording.
       * </pre>
       */

      public final Builder removeExtendedInfo(
          String key) {
        if (key == null) { throw new NullPointerException(); }
        copyOnWrite();
        instance.getMutableExtendedInfoMap().remove(key);
        return this;
      }
      /**
       * <pre>
       ** Holds variable-sized extended info on a recording.
       * </pre>
       */
      public final Builder putExtendedInfo(
          String key,
          String value) {
        // Both nulls are rejected before copyOnWrite() runs, so a bad argument throws before the
        // Builder touches instance.
        if (key == null) { throw new NullPointerException(); }
        if (value == null) { throw new NullPointerException(); }
        copyOnWrite();
        instance.getMutableExtendedInfoMap().put(key, value);
        return this;
      }
      /**
       * <pre>
       ** Holds variable-sized extended info on a recording.
       * </pre>
       */

      public final Builder putAllExtendedInfo(
          Map<String, String> values) {
        copyOnWrite();
        instance.getMutableExtendedInfoMap().putAll(values);
        return this;
      }
    }
    @Override
    protected final Object dynamicMethod(
        o.j method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new RecordingMetadata();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // mark the map as no longer mutable
          extendedInfo_.a = false;
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          // Each field is passed with a test for whether it holds a non-default value (non-zero,
          // non-empty or true). These are the same tests writeTo uses to decide what to write.
          o.k visitor = 
              (o.k) arg0;
          RecordingMetadata other = (RecordingMetadata) arg1;
          startPadTime_ = visitor.a(startPadTime_ != 0L, startPadTime_,
              other.startPadTime_ != 0L, other.startPadTime_);
          endPadTime_ = visitor.a(endPadTime_ != 0L, endPadTime_,
              other.endPadTime_ != 0L, other.endPadTime_);
          channelId_ = visitor.a(!channelId_.isEmpty(), channelId_,
              !other.channelId_.isEmpty(), other.channelId_);
          ruleId_ = visitor.a(!ruleId_.isEmpty(), ruleId_,
              !other.ruleId_.isEmpty(), other.ruleId_);
          ruleType_ = visitor.a(!ruleType_.isEmpty(), ruleType_,
              !other.ruleType_.isEmpty(), other.ruleType_);
          rulePriority_ = visitor.a(rulePriority_ != 0, rulePriority_,
              other.rulePriority_ != 0, other.rulePriority_);
          keepUntil_ = visitor.a(keepUntil_ != 0L, keepUntil_,
              other.keepUntil_ != 0L, other.keepUntil_);
          keepForever_ = visitor.a(keepForever_, keepForever_,
              other.keepForever_, other.keepForever_);
          extendedInfo_= visitor.a(
              extendedInfo_, other.internalGetExtendedInfo());
          // bitField0_ is combined only for the visitor o.i.a; every other visitor leaves it as it
          // was.
          if (visitor == o.i.a) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.a.d.g input = (com.a.d.g) arg0;
          l extensionRegistry = (l) arg1;
          boolean done = false;
          while (!done) {
            try {
              // Each tag is the field number times 8 plus the wire type. So 8 is field 1 (1*8+0),
              // 48 is field 6 (6*8+0) and 74 is field 9 (9*8+2). The string and map cases use type
              // 2 and the numeric and boolean ones type 0. Changing a field's number means
              // changing its case label, its FIELD_NUMBER constant and the numbers passed in
              // writeTo and getSerializedSize together.
              int tag = input.a();
              switch (tag) {
                // A tag of 0 ends the loop. A tag this switch does not list goes to input.b(tag),
                // and parsing stops as soon as that returns false.
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.b(tag)) {
                    done = true;
                  }
                  break;
                }
                case 8: {

                  // Each scalar case assigns rather than combines, so if a tag appears twice in
                  // one stream the last value read is the one kept.
                  startPadTime_ = input.f();
                  break;
                }
                case 16: {

                  endPadTime_ = input.f();
                  break;
                }
                case 26: {
                  String s = input.c();

                  channelId_ = s;
                  break;
                }
                case 34: {
                  String s = input.c();

                  ruleId_ = s;
                  break;
                }
                case 42: {
                  String s = input.c();

                  ruleType_ = s;
                  break;
                }
                case 48: {

                  rulePriority_ = input.e();
                  break;
                }
                case 56: {

                  keepUntil_ = input.f();
                  break;
                }
                case 64: {

                  keepForever_ = input.b();
                  break;
                }
                // A message with N map pairs arrives as N separate occurrences of tag 74, each
                // added to the same map. Whenever its a flag is false, the map is first swapped
                // for extendedInfo_.b(), because MAKE_IMMUTABLE clears that flag.
                case 74: {
                  if (!extendedInfo_.a) {
                    extendedInfo_ = extendedInfo_.b();
                  }
                  ExtendedInfoDefaultEntryHolder.defaultEntry.a(
                      extendedInfo_, input, extensionRegistry);
                  break;
                }
              }
            } catch (r e) {
              // Parse failures leave as a RuntimeException wrapping an r whose a field points at
              // this partly filled message. An IOException is first turned into an r with the same
              // message text, so callers meet one shape of failure either way.
              e.a = this;
              throw new RuntimeException(e);
            } catch (IOException e) {
              r invalid = new r(e.getMessage());
              invalid.a = this;
              throw new RuntimeException(invalid);
            }
          }
          // falls through to return the default instance
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked creation on the volatile PARSER. The unlocked read skips the lock once
          // a parser exists, and the second check under the class lock keeps two threads from each
          // building one.
          if (PARSER == null) {
            synchronized (RecordingMetadata.class) {
              if (PARSER == null) {
                PARSER = new com.a.d.o.b_2<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final RecordingMetadata DEFAULT_INSTANCE;
    static {
      // Built and made immutable once, when the class loads. The parseFrom overloads, newBuilder
      // and the string clear methods all start from it.
      DEFAULT_INSTANCE = new RecordingMetadata();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static RecordingMetadata getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Volatile so that a thread taking the unlocked read in GET_PARSER sees a fully constructed
     * parser, never a half-built one.
     */
    private static volatile ab<RecordingMetadata> PARSER;

    public static ab<RecordingMetadata> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

}
