/*
 * Wraps the device's channel-list resource as remote calls. Each operation builds a call through
 * the ChannelListService from getService, keyed by the device serial number, and passes it to
 * getResponse from the SyncableData base class. get and post return the decoded response body, put
 * reports whether the raw HTTP response was successful, and patch always throws.
 */
package com.amazon.cloudserviceSDK.impl;

import okhttp3.ResponseBody;

import retrofit2.Call;

import com.amazon.cloudservice.EPGMetadataProto;
import com.amazon.cloudserviceSDK.enums.EndPointStage;
import com.amazon.cloudserviceSDK.logging.FLog;
import com.amazon.cloudserviceSDK.services.ChannelListService;
import com.amazon.errors.BaseException;
import com.amazon.retry.RetryPolicy;

import org.json.JSONObject;

/**
 * <pre>
 * ChannelList implementation class.
 */
public class ChannelList extends SyncableData<ChannelListService, EPGMetadataProto.ChannelList> {
    /**
     * Log tag passed to every FLog call in this class.
     */
    private final static String TAG = "FCSDK_ChannelList";

    public ChannelList(final String deviceSerialNumber, final EndPointStage endPointStage, final RetryPolicy retryPolicy) {
        super(deviceSerialNumber, endPointStage, retryPolicy);
    }

    @Override
    protected String getResourceKey() {
        // Resource name that this class reports to its base class through getResourceKey.
        return "ChannelList";
    }

    @Override
    public EPGMetadataProto.ChannelList get() throws BaseException {
        // The call is only built here; the request goes out inside getResponse, after the log line
        // below.
        Call<EPGMetadataProto.ChannelList> response = getService(ChannelListService.class).get(getDeviceSerialNumber());
        FLog.i(TAG, "Fetching the channel list");
        return getResponse(response).body();
    }

    /**
     * <pre>
     * Patch operation is not supported for Channel List
     */
    @Override
    public boolean patch(final JSONObject patch) throws BaseException {
        // Always throws, so callers must use put or post to change the channel list.
        throw new BaseException("Patch operation is not supported for ChannelList resource");
    }

    @Override
    public boolean put(final EPGMetadataProto.ChannelList channelList) throws BaseException {
        Call<ResponseBody> response = getService(ChannelListService.class).put(getDeviceSerialNumber(), channelList);
        FLog.i(TAG, "Updating the channel list");
        FLog.d(TAG, channelList);
        // Success is read from the raw response status, because a ResponseBody call carries no
        // decoded channel list to return.
        return getResponse(response).raw().isSuccessful();
    }

    /**
     * Unlike put, this returns the channel list decoded from the response body rather than a
     * success flag.
     */
    public EPGMetadataProto.ChannelList post(EPGMetadataProto.ChannelList channelList) throws BaseException {
        Call<EPGMetadataProto.ChannelList> response = getService(ChannelListService.class).post(getDeviceSerialNumber(), channelList);
        FLog.i(TAG, "Creating the channel list");
        FLog.d(TAG, channelList);
        return getResponse(response).body();
    }
}
