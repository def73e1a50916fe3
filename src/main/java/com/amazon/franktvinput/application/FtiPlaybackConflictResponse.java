/*
 * Holds the result of a playback conflict resolution: a status code plus an optional session type,
 * session id and conflict description. Every field is final and set once in the constructor, and
 * each getter returns its field unchanged, so an instance cannot change after construction.
 */
package com.amazon.franktvinput.application;

import com.amazon.fcl.ConflictDescriptionInfo;
import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.annotation.Nullable;

public class FtiPlaybackConflictResponse {

    private final int mStatusCode;

    @Nullable private final ConflictDescriptionInfo mConflictDescriptionInfo;
    @Nullable private final String mPlaybackSessionId;
    @Nullable private final DvrScheduler.PlaybackSessionType mPlaybackSessionType;

    /**
     * The arguments come in the order type, id, description, which differs from the field order.
     * Any of the three object arguments may be null.
     */
    public FtiPlaybackConflictResponse(final int statusCode,
                                       @Nullable final DvrScheduler.PlaybackSessionType playbackSessionType,
                                       @Nullable final String playbackSessionId,
                                       @Nullable final ConflictDescriptionInfo conflictDescriptionInfo) {
        mStatusCode = statusCode;
        mPlaybackSessionType = playbackSessionType;
        mPlaybackSessionId = playbackSessionId;
        mConflictDescriptionInfo = conflictDescriptionInfo;
    }

    @Nullable
    public ConflictDescriptionInfo getConflictDescription() {
        return mConflictDescriptionInfo;
    }

    @Nullable
    public String getSessionId() {
        return mPlaybackSessionId;
    }

    @Nullable
    public DvrScheduler.PlaybackSessionType getSessionType() {
        return mPlaybackSessionType;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

}
