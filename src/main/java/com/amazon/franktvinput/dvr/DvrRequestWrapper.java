/*
 * Holds at most one of three kinds of DVR request, together with a RequestType tag that says which
 * field is set. Each constructor sets the tag and the matching field and leaves the other two
 * null. A reader checks getRequestType before calling the getter for that kind, because the other
 * getters return null.
 */
package com.amazon.franktvinput.dvr;

import amazon.media.tv.dvr.recorded.TvRecordedProgramRequest;
import amazon.media.tv.dvr.rule.TvRecordingRuleRequest;
import amazon.media.tv.dvr.scheduled.TvScheduledRecordingRequest;

import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;

class DvrRequestWrapper {

  /**
   * NONE marks a wrapper built with the no-argument constructor, in which all three request fields
   * are null.
   */
  enum RequestType {
    NONE,
    RECORDING_RULE,
    SCHEDULED_RECORDING,
    RECORDED_PROGRAM,
  }

  /**
   * Never null; it decides which of the three nullable fields below is filled.
   */
  @NonNull
  private final RequestType mRequestType;
  @Nullable
  private final TvRecordingRuleRequest mRecordingRuleRequest;
  @Nullable
  private final TvScheduledRecordingRequest mScheduledRecordingRequest;
  @Nullable
  private final TvRecordedProgramRequest mRecordedProgramRequest;

  DvrRequestWrapper() {
    mRequestType = RequestType.NONE;
    mRecordingRuleRequest = null;
    mScheduledRecordingRequest = null;
    mRecordedProgramRequest = null;
  }

  DvrRequestWrapper(@NonNull TvRecordingRuleRequest recordingRuleRequest) {
    mRequestType = RequestType.RECORDING_RULE;
    mRecordingRuleRequest = recordingRuleRequest;
    mScheduledRecordingRequest = null;
    mRecordedProgramRequest = null;
  }

  DvrRequestWrapper(@NonNull TvScheduledRecordingRequest scheduledRecordingRequest) {
    mRequestType = RequestType.SCHEDULED_RECORDING;
    mRecordingRuleRequest = null;
    mScheduledRecordingRequest = scheduledRecordingRequest;
    mRecordedProgramRequest = null;
  }

  DvrRequestWrapper(@NonNull TvRecordedProgramRequest recordedProgramRequest) {
    mRequestType = RequestType.RECORDED_PROGRAM;
    mRecordingRuleRequest = null;
    mScheduledRecordingRequest = null;
    mRecordedProgramRequest = recordedProgramRequest;
  }

  @Nullable
  TvRecordedProgramRequest getRecordedProgramRequest() {
    return mRecordedProgramRequest;
  }

  @Nullable
  TvRecordingRuleRequest getRecordingRuleRequest() {
    return mRecordingRuleRequest;
  }

  @NonNull
  RequestType getRequestType() {
    return mRequestType;
  }

  @Nullable
  TvScheduledRecordingRequest getScheduledRecordingRequest() {
    return mScheduledRecordingRequest;
  }
}
