/*
 * Queues DVR requests from the TV framework and handles them one at a time on a background thread
 * once the application service is bound. onCreate binds to ApplicationService, and the
 * request-handling onExecuteRequest overloads wrap each request and append it to a shared blocking
 * queue, so requests that arrive before binding wait there. On connect, a RequestProcessor takes
 * FCL components from the service, builds one processor per request type, registers scheduler and
 * manager observers and starts a single worker. That worker takes from the queue, routes each
 * request by type and reports each response through notifyRequestExecuted. onDestroy unbinds and
 * enqueues a sentinel to wake the worker.
 */
package com.amazon.franktvinput.dvr;

import amazon.media.tv.TvInputResponse;
import amazon.media.tv.dvr.TvRecordingService;
import amazon.media.tv.dvr.recorded.TvRecordedProgramRequest;
import amazon.media.tv.dvr.recordingconflict.TvRecordingConflictResolutionRequest;
import amazon.media.tv.dvr.rule.TvRecordingRuleRequest;
import amazon.media.tv.dvr.scheduled.TvScheduledRecordingRequest;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DvrManager;
import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.FrankDeviceInfo;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.impl.device.ExtendedFrankDeviceInfo;
import com.amazon.franktvinput.application.ApplicationService;
import com.amazon.franktvinput.application.IApplicationService;
import com.amazon.franktvinput.channel.IChannelListManager;
import com.amazon.franktvinput.recordedprogram.IRecordedProgramListManager;
import com.amazon.franktvinput.recordingrule.IRecordingRuleListManager;
import com.amazon.franktvinput.scheduledprogram.IScheduledProgramListManager;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A simple implementation of the {@link amazon.media.tv.dvr.TvRecordingService} for Frank.
 */
public class FrankTvRecordingService extends TvRecordingService {
    /// <Constants>
    private static final String TAG = "FTI_FrankTvRecordingSer";

    /**
     * Sentinel that onDestroy adds to the queue so a worker blocked in take() wakes up; as a
     * static instance it is the same object for every service instance.
     */
    private static final DvrRequestWrapper POISON_REQUEST = new DvrRequestWrapper();
    /// </Constants>

    /// <Members>
    private Context mContext;

    /**
     * Used both for bindService and unbindService and as the lock that the connect and disconnect
     * callbacks synchronize on.
     */
    @NonNull
    private final ServiceConnection mApplicationServiceConnection = new ApplicationServiceConnection();

    /**
     * Unbounded FIFO filled by the onExecuteRequest overloads and drained by the worker thread; it
     * exists before binding, so requests received early are held here until a RequestProcessor
     * starts taking them.
     */
    @NonNull
    private final BlockingQueue<DvrRequestWrapper> mCachedRequests = new LinkedBlockingQueue<>();

    /**
     * Set on connect and cleared on disconnect; the worker reads it once to decide whether to wait
     * for FCL initialization.
     */
    @Nullable
    private IApplicationService mApplicationService = null;
    /// </Members>

    /**
     * Passes work off to a RequestProcessor when the ApplicationService binds.
     */
    private class ApplicationServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // Locks the connection object so this update and the clearing in onServiceDisconnected
            // do not interleave.
            synchronized (mApplicationServiceConnection) {
                ALog.i(TAG, "Connected to application service.");
                // A new RequestProcessor, with its own executor and wrappers, is built on every
                // connect; it receives the binder directly rather than reading the field.
                RequestProcessor requestProcessor = new RequestProcessor(mContext, (IApplicationService) service);
                // Assigned before startProcessing submits the worker, so the worker sees a
                // non-null service when it checks whether to wait on FCL init.
                mApplicationService = (IApplicationService) service;
                requestProcessor.startProcessing();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            synchronized (mApplicationServiceConnection) {
                ALog.e(TAG, "Connection to application service lost.");
                // Only the field is cleared here; the running worker and its registered observers
                // are left as they are.
                mApplicationService = null;
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ALog.i(TAG, "Creating recording service.");
        // Kept so RequestProcessor, built later in the connection callback, can be handed this
        // service as its Context.
        mContext = this;

        // Initialize the ApplicationService in this process,
        // and bind to it so we can make use of the FCL SDK.
        Intent i = new Intent(this, ApplicationService.class);
        // BIND_AUTO_CREATE starts ApplicationService if it is not running; the result only selects
        // which message is logged, and no retry is made.
        boolean bindSuccess = bindService(i, mApplicationServiceConnection, Context.BIND_AUTO_CREATE);
        if (bindSuccess) {
            ALog.i(TAG, "Successfully bound to application service");
        } else {
            ALog.e(TAG, "Error occurred in binding with application service");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ALog.i(TAG, "Destroying recording service.");

        // Unbind from the Application Service.
        unbindService(mApplicationServiceConnection);

        // Wake up the request thread with a poison request.
        mCachedRequests.add(POISON_REQUEST);
    }

    /**
     * Only wraps and enqueues, so the caller returns at once; the response is delivered later from
     * the worker thread via notifyRequestExecuted.
     */
    public void onExecuteRequest(@NonNull TvRecordedProgramRequest request) {
        ALog.i(TAG, "Received recorded program request; request=" + request);
        DvrRequestWrapper wrappedRequest = new DvrRequestWrapper(request);
        mCachedRequests.add(wrappedRequest);
    }

    /**
     * Conflict-resolution requests are neither logged nor queued, so no response is produced for
     * them here.
     */
    @Deprecated
    public void onExecuteRequest(TvRecordingConflictResolutionRequest request) {
    }

    /**
     * Same enqueue-only path as the recorded program overload.
     */
    public void onExecuteRequest(@NonNull TvRecordingRuleRequest request) {
        ALog.i(TAG, "Received recording rule request=" + request);
        DvrRequestWrapper wrappedRequest = new DvrRequestWrapper(request);
        mCachedRequests.add(wrappedRequest);
    }

    public void onExecuteRequest(@NonNull TvScheduledRecordingRequest request) {
        ALog.i(TAG, "Received scheduled recording request=" + request);
        DvrRequestWrapper wrappedRequest = new DvrRequestWrapper(request);
        mCachedRequests.add(wrappedRequest);
    }

    /**
     * Processes requests sent to the FTI service and passes them off to the appropriate processor.
     */
    private final class RequestProcessor {
        /**
         * The runnable responsible for processing incoming requests.
         */
        @NonNull
        private final Runnable mRequestRunnable = new Runnable() {
            // Runs on the executor's single thread for the life of this RequestProcessor.
            @Override
            public void run() {
                ALog.i(TAG, "Started processing DVR requests.");

                // Cleared when processRequest returns false or the take is interrupted; either way
                // the loop ends after the current iteration.
                boolean continueProcessing = true;

                // Wait for the FCL SDK to initialize
                if (mApplicationService != null) {
                    // Blocks this worker until the FCL SDK is ready, so requests keep accumulating
                    // in the queue instead of reaching processors early; the wait is skipped if
                    // the service has already disconnected.
                    mApplicationService.waitOnFCLInit();
                }

                // Start processing cached requests.
                while (continueProcessing) {
                    try {
                        // Blocks until a request is available.
                        DvrRequestWrapper nextRequest = mCachedRequests.take();
                        // processRequest returns true to keep taking requests and false after it
                        // has handled the stop case.
                        continueProcessing = processRequest(nextRequest);
                    } catch (InterruptedException ie) {
                        ALog.e(TAG, "Interrupted while waiting for DVR request.", ie);
                        // Shuts the executor down and unregisters the observers, as the NONE path
                        // does, before the loop exits.
                        stopProcessing();
                        continueProcessing = false;
                    }
                }

                ALog.i(TAG, "Stopped processing DVR requests.");
            }
        };

        @NonNull
        private final Context mContext;
        /**
         * Wrapper around mFclDvrManager; startProcessing casts it to
         * DvrManager.DvrManagerObserver, so the wrapper type must implement that interface.
         */
        @NonNull
        private final IDvrManager mDvrManager;
        /**
         * Wrapper around mFclDvrScheduler; it is cast to DvrScheduler.DvrSchedulerObserver when
         * registered and unregistered.
         */
        @NonNull
        private final IDvrScheduler mDvrScheduler;
        @NonNull
        private final IDvrRequestProcessor<TvRecordingRuleRequest> mRecordingRuleProcessor;
        @NonNull
        private final IDvrRequestProcessor<TvScheduledRecordingRequest> mScheduledRecordingProcessor;
        @NonNull
        private final IDvrRequestProcessor<TvRecordedProgramRequest> mRecordedProgramProcessor;
        @NonNull
        private final ExecutorService mExecutor;
        @NonNull
        private final DvrScheduler mFclDvrScheduler;
        @NonNull
        private final DvrManager mFclDvrManager;

        private RequestProcessor(@NonNull Context context, @NonNull IApplicationService applicationService) {
            mContext = context;
            // A single thread means one worker per processor, so requests are handled strictly in
            // queue order and never concurrently.
            mExecutor = Executors.newSingleThreadExecutor();

            // One publisher instance is shared by the scheduler wrapper and by the rule and
            // recorded-program processors.
            RecordingNotificationPublisher recordingNotificationPublisher
                = new RecordingNotificationPublisher(mContext);

            // Retrieve FCL components we need to instantiate the request processors.
            mFclDvrScheduler = applicationService.getDvrScheduler();
            mFclDvrManager = applicationService.getDvrManager();

            mDvrManager = new DvrManagerWrapper(mContext, mFclDvrManager);

            IChannelListManager channelListManager = applicationService.getChannelListManager();
            IRecordingRuleListManager recordingRuleListManager = applicationService.getRecordingRuleListManager();
            IScheduledProgramListManager scheduledProgramListManager
                = applicationService.getScheduledProgramListManager();
            IRecordedProgramListManager recordedProgramListManager = applicationService.getRecordedProgramListManager();

            // The tuner count comes from the paired device's extended info; if no device is paired
            // or the extended info is null, the scheduler wrapper is built with a tuner count of 0
            // instead.
            FrankDeviceInfo pairedDeviceInfo = applicationService.getPairingManager().getPairedDevice();

            if (pairedDeviceInfo != null) {
                ExtendedFrankDeviceInfo extendedDeviceInfo = pairedDeviceInfo.getExtendedFrankDeviceInfo();
                if (extendedDeviceInfo != null) {
                    int tunerCount = extendedDeviceInfo.getTunerCount();
                    mDvrScheduler = new DvrSchedulerWrapper(context, mFclDvrScheduler,
                            recordingNotificationPublisher, tunerCount);
                } else {
                    ALog.e(TAG, "FrankDeviceInfo does not have tuner count.");
                    mDvrScheduler = new DvrSchedulerWrapper(context, mFclDvrScheduler,
                            recordingNotificationPublisher, 0);
                }
            } else {
                ALog.e(TAG, "No paired device found.");
                mDvrScheduler = new DvrSchedulerWrapper(context, mFclDvrScheduler,
                        recordingNotificationPublisher, 0);
            }

            // Create the request processors.
            mRecordingRuleProcessor = new RecordingRuleRequestProcessor(mContext,
                    mDvrScheduler, recordingRuleListManager, channelListManager, applicationService,
                    recordingNotificationPublisher);
            mScheduledRecordingProcessor = new ScheduledRecordingRequestProcessor(mContext,
                    mDvrScheduler, scheduledProgramListManager, recordedProgramListManager);
            // Recorded program requests need both the scheduler and manager wrappers; the other
            // two processors are given only the scheduler.
            mRecordedProgramProcessor = new RecordedProgramRequestProcessor(mContext, mDvrScheduler, mDvrManager,
                    recordedProgramListManager, recordingNotificationPublisher);
        }

        /**
         * Observers are registered before the worker is submitted, so the wrappers receive FCL
         * callbacks from the moment requests start being processed.
         */
        private void startProcessing() {
            mFclDvrScheduler.addObserver((DvrScheduler.DvrSchedulerObserver) mDvrScheduler);
            mFclDvrManager.addObserver((DvrManager.DvrManagerObserver) mDvrManager);

            mExecutor.execute(mRequestRunnable);
        }

        private void stopProcessing() {
            // shutdown lets the running task finish rather than interrupting it; because this is
            // called from inside that task, the loop still ends through the return value or the
            // flag.
            mExecutor.shutdown();

            // Removes the same wrapper instances that startProcessing added.
            mFclDvrScheduler.removeObserver((DvrScheduler.DvrSchedulerObserver) mDvrScheduler);
            mFclDvrManager.removeObserver((DvrManager.DvrManagerObserver) mDvrManager);
        }

        /**
         * Routes by the wrapper's request type to the matching processor, logs the status, and
         * reports the response; returns whether the worker loop should keep going.
         */
        private boolean processRequest(@NonNull DvrRequestWrapper dvrRequest) {
            DvrRequestWrapper.RequestType requestType = dvrRequest.getRequestType();
            TvInputResponse response;
            switch (requestType) {
                case RECORDING_RULE:
                    TvRecordingRuleRequest recordingRuleRequest = dvrRequest.getRecordingRuleRequest();
                    response = mRecordingRuleProcessor.processRequest(recordingRuleRequest);
                    break;
                case SCHEDULED_RECORDING:
                    TvScheduledRecordingRequest scheduledRecordingRequest = dvrRequest.getScheduledRecordingRequest();
                    response = mScheduledRecordingProcessor.processRequest(scheduledRecordingRequest);
                    break;
                case RECORDED_PROGRAM:
                    TvRecordedProgramRequest recordedProgramRequest = dvrRequest.getRecordedProgramRequest();
                    response = mRecordedProgramProcessor.processRequest(recordedProgramRequest);
                    break;
                // NONE ends processing: the executor is shut down, observers are removed, and
                // false stops the loop without reporting any response.
                case NONE:
                    ALog.i(TAG, "Stopping processing because all requests have been processed.");
                    stopProcessing();
                    return false;
                // Unrecognized types are logged and dropped without a response, but the loop keeps
                // running.
                default:
                    ALog.e(TAG, "Unable to process unknown DVR request type=" + requestType);
                    return true;
            }

            // Example: if a processor returns status 1600, the log line also includes its
            // recording conflict; any other code is logged alone, and both cases are then
            // reported.
            int statusCode = response.getStatusCode();
            // Status 1600 carries a recording conflict.
            if (statusCode == 1600) {
                ALog.i(TAG, "Responding to DVR request with response=" + statusCode
                    + "; conflict=" + response.getRecordingConflict());
            } else {
                ALog.i(TAG, "Responding to DVR request with response=" + statusCode);
            }

            // Each routed request gets one notification, sent from the worker thread in the order
            // requests were taken from the queue.
            notifyRequestExecuted(response);
            return true;
        }
    }
}
