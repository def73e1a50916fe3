// Stand-in for amazon.media.tv.dvr.TvRecordingService, the DVR service base class of the host
// OS's TV framework extensions, which is not served. A plain Service: the requests are left to
// the subclass, and each response the subclass sends is forwarded to a listener that takes the
// place of the host's DVR client.
package amazon.media.tv.dvr;

import amazon.media.tv.TvInputResponse;
import amazon.media.tv.dvr.recorded.TvRecordedProgramRequest;
import amazon.media.tv.dvr.recordingconflict.TvRecordingConflictResolutionRequest;
import amazon.media.tv.dvr.rule.TvRecordingRuleRequest;
import amazon.media.tv.dvr.scheduled.TvScheduledRecordingRequest;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base class of a TV input's DVR service. Each request is answered by one
 * {@link #notifyRequestExecuted(TvInputResponse)}.
 */
public abstract class TvRecordingService extends Service {

    /**
     * Receives the responses of the service, in the place of the host's DVR client.
     */
    public interface ResponseListener {
        /**
         * @param response the response to a request
         */
        void onRequestExecuted(TvInputResponse response);
    }

    private volatile ResponseListener mResponseListener;

    /**
     * Sets the listener that receives the responses.
     *
     * @param responseListener the listener, or null for none
     */
    public void setResponseListener(ResponseListener responseListener) {
        mResponseListener = responseListener;
    }

    /**
     * Executes a recorded program request.
     *
     * @param request the request
     */
    public abstract void onExecuteRequest(TvRecordedProgramRequest request);

    /**
     * Executes a conflict resolution request.
     *
     * @param request the request
     */
    public abstract void onExecuteRequest(TvRecordingConflictResolutionRequest request);

    /**
     * Executes a recording rule request.
     *
     * @param request the request
     */
    public abstract void onExecuteRequest(TvRecordingRuleRequest request);

    /**
     * Executes a scheduled recording request.
     *
     * @param request the request
     */
    public abstract void onExecuteRequest(TvScheduledRecordingRequest request);

    /**
     * Sends the response to an executed request.
     *
     * @param response the response
     */
    public void notifyRequestExecuted(TvInputResponse response) {
        ResponseListener listener = mResponseListener;
        if (listener != null) {
            listener.onRequestExecuted(response);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
