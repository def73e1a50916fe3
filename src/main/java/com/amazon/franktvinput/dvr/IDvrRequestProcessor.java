package com.amazon.franktvinput.dvr;

import amazon.media.tv.TvInputResponse;

import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.WorkerThread;

/**
 * Processes a DVR request from the framework.
 *
 * @param <T> the DVR request type
 */
interface IDvrRequestProcessor<T> {
    /**
     * Processes the given request and returns a response.
     *
     * @param request the incoming request
     * @return the {@link amazon.media.tv.TvInputResponse}
     */
    @NonNull
    @WorkerThread
    TvInputResponse processRequest(@NonNull T request);
}
