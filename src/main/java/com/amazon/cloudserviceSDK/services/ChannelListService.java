package com.amazon.cloudserviceSDK.services;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.POST;
import retrofit2.http.Path;

import com.amazon.cloudservice.EPGMetadataProto;

/**
 * This class provides {@link Call} methods to invoke the channel list APIs.
 */
public interface ChannelListService {

    /**
     * Retrieves the Channel list for a specific {@code deviceSerialNumber}.
     *
     * @param deviceSerialNumber deviceSerialNumber
     * @return {@link Call} variant for {@link EPGMetadataProto.ChannelList}
     */
    @GET(value = "/{deviceSerialNumber}/channels")
    Call<EPGMetadataProto.ChannelList> get(
            @Path(value = "deviceSerialNumber") String deviceSerialNumber
    );


    /**
     * Posts a {@link EPGMetadataProto.ChannelList} for a specific {@code deviceSerialNumber}.
     *
     * @param deviceSerialNumber deviceSerialNumber
     * @param channelList        The channel list.
     *                           {@link EPGMetadataProto.ChannelList}
     * @return {@link Call} variant for {@link EPGMetadataProto.ChannelList}
     */
    @POST(value = "/{deviceSerialNumber}/channels")
    Call<EPGMetadataProto.ChannelList> post(
            @Path(value = "deviceSerialNumber") String deviceSerialNumber,
            @Body EPGMetadataProto.ChannelList channelList
    );

    /**
     * Uploads the {@link EPGMetadataProto.ChannelList} from the client.
     *
     * @param deviceSerialNumber deviceSerialNumber
     * @param channelList        The channel list.
     *                           {@link EPGMetadataProto.ChannelList}
     * @return {@link Call} variant for {@link ResponseBody}
     */
    @PUT(value = "/{deviceSerialNumber}/channels")
    Call<ResponseBody> put(
            @Path(value = "deviceSerialNumber") String deviceSerialNumber,
            @Body EPGMetadataProto.ChannelList channelList
    );
}
