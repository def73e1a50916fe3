// Stand-in for com.media.tv.input.companion.library.BaseTvInputService of the TV-input companion
// library, which is not served: a TvInputService whose sessions get the channel or recorded
// program to play as library models.
package com.media.tv.input.companion.library;

import android.content.Context;
import android.database.Cursor;
import android.media.tv.TvInputService;
import android.net.Uri;

import com.media.tv.input.companion.library.model.Channel;
import com.media.tv.input.companion.library.model.RecordedProgram;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base class of a TV input service. It keeps the sessions it is given through
 * {@link #sessionCreated(Session)}.
 */
public abstract class BaseTvInputService extends TvInputService {
    private final List<Session> mSessions = Collections.synchronizedList(new ArrayList<>());

    @Override
    public abstract Session onCreateSession(String inputId);

    /**
     * Keeps a newly created session and returns it, for {@link #onCreateSession(String)} to
     * return.
     *
     * @param session the new session
     * @return the same session
     */
    public Session sessionCreated(Session session) {
        mSessions.add(session);
        return session;
    }

    /**
     * @return the sessions created so far
     */
    public List<Session> getSessions() {
        return new ArrayList<>(mSessions);
    }

    /**
     * A session that loads the tuned channel or the time-shifted recorded program from the TV
     * provider and hands it to {@link #onPlayChannel(Channel)} or
     * {@link #onPlayRecordedProgram(RecordedProgram)}.
     */
    public abstract static class Session extends TvInputService.Session {
        private final Context mContext;

        /**
         * @param context the context of the service
         */
        public Session(Context context) {
            super(context);
            mContext = context;
        }

        @Override
        public boolean onTune(Uri channelUri) {
            try (Cursor cursor = mContext.getContentResolver()
                    .query(channelUri, null, null, null, null)) {
                if (cursor == null || !cursor.moveToFirst()) {
                    return false;
                }
                return onPlayChannel(Channel.fromCursor(cursor));
            }
        }

        @Override
        public void onTimeShiftPlay(Uri recordedProgramUri) {
            try (Cursor cursor = mContext.getContentResolver()
                    .query(recordedProgramUri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    onPlayRecordedProgram(RecordedProgram.fromCursor(cursor));
                }
            }
        }

        /**
         * Plays a channel.
         *
         * @param channel the channel tuned to
         * @return whether the channel can be played
         */
        public abstract boolean onPlayChannel(Channel channel);

        /**
         * Plays a recorded program.
         *
         * @param recordedProgram the recorded program
         */
        public abstract void onPlayRecordedProgram(RecordedProgram recordedProgram);
    }
}
