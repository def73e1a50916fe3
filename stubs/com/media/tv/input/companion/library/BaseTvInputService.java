// Stand-in for com.media.tv.input.companion.library.BaseTvInputService of the TV-input companion
// library, which is not served: a TvInputService whose sessions get the channel or recorded
// program to play as library models.
package com.media.tv.input.companion.library;

import android.content.Context;
import android.media.tv.TvInputManager;
import android.media.tv.TvInputService;
import android.net.Uri;

import com.media.tv.input.companion.library.model.Channel;
import com.media.tv.input.companion.library.model.RecordedProgram;
import com.media.tv.input.companion.library.utils.ModelUtils;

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
     * {@link #onPlayRecordedProgram(RecordedProgram)}; one the provider lacks is handed on as null,
     * after the TV app is told that video is unavailable.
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
            Channel channel = ModelUtils.getChannel(mContext.getContentResolver(), channelUri);
            if (channel == null) {
                notifyVideoUnavailable(TvInputManager.VIDEO_UNAVAILABLE_REASON_UNKNOWN);
            }
            return onPlayChannel(channel);
        }

        @Override
        public void onTimeShiftPlay(Uri recordedProgramUri) {
            RecordedProgram recordedProgram =
                    ModelUtils.getRecordedProgram(mContext.getContentResolver(), recordedProgramUri);
            if (recordedProgram == null) {
                notifyVideoUnavailable(TvInputManager.VIDEO_UNAVAILABLE_REASON_UNKNOWN);
            }
            onPlayRecordedProgram(recordedProgram);
        }

        /**
         * Plays a channel.
         *
         * @param channel the channel tuned to, or null when the provider has none at the tuned URI
         * @return whether the channel can be played
         */
        public abstract boolean onPlayChannel(Channel channel);

        /**
         * Plays a recorded program.
         *
         * @param recordedProgram the recorded program, or null when the provider has none at the URI
         */
        public abstract void onPlayRecordedProgram(RecordedProgram recordedProgram);
    }
}
