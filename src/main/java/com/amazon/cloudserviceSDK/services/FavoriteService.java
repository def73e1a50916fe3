package com.amazon.cloudserviceSDK.services;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import com.amazon.cloudservice.FavoritesProto;

import java.util.List;

import org.json.JSONObject;

/**
 * This class provides {@link Call} methods.
 */
public interface FavoriteService {


    /**
     * To replace favorites for the supplied {@code deviceSerialNumber} and {@code favoriteId} with
     * the provided value.
     *
     * @param deviceSerialNumber deviceSerialNumber
     * @param favoriteId         favoriteId
     * @param favorite           Favorite object.
     * @return ::{@link Call} variant for {@link ResponseBody}
     */
    @PUT(value = "/{deviceSerialNumber}/favorites/{favoriteId}")
    Call<ResponseBody> put(
            @Path(value = "deviceSerialNumber") String deviceSerialNumber,
            @Path(value = "favoriteId") String favoriteId,
            @Body FavoritesProto.Favorite favorite);

    /**
     * To perform an update of favorites for a supplied {@code deviceSerialNumber}.
     *
     * @param deviceSerialNumber deviceSerialNumber
     * @param favorite           Favorite update body.
     * @return ::{@link Call} variant for {@link ResponseBody}
     *
     */
    @PATCH(value = "/{deviceSerialNumber}/favorites")
    Call<ResponseBody> patch(
            @Path(value = "deviceSerialNumber") String deviceSerialNumber,
            @Body JSONObject favorite);

    /**
     * For a specified {@code deviceSerialNumber} and {@code favoriteId}, to delete a existing
     * {@link FavoritesProto.Favorite}
     * referenced by
     * its {@code favoriteId}.
     *
     * @param deviceSerialNumber deviceSerialNumber
     * @param favoriteId         favoriteId
     * @return: {@link Call} variant for {@link ResponseBody}
     */
    @DELETE(value = "/{deviceSerialNumber}/favorites/{favoriteId}")
    Call<ResponseBody> delete(@Path(value = "deviceSerialNumber") String
                                                deviceSerialNumber,
                                        @Path(value = "favoriteId") String favoriteId);

    /**
     * To retrieve the Favorite referenced by the passed in {@code favoriteId} parameter.
     *
     * @param deviceSerialNumber deviceSerialNumber
     * @param favoriteId         {@link FavoritesProto.Favorite}
     * @return : {@link Call} variant for {@link FavoritesProto.Favorite}
     */
    @GET(value = "/{deviceSerialNumber}/favorites/{favoriteId}")
    Call<FavoritesProto.Favorite> get(
            @Path(value = "deviceSerialNumber") String deviceSerialNumber,
            @Path(value = "favoriteId") String favoriteId);

    /**
     * To retrieve all favorites for supplied {@code deviceSerialNumber}.
     *
     * @param deviceSerialNumber deviceSerialNumber
     * @return : {@link Call} variant for list of {@link FavoritesProto.Favorite}
     */
    @GET(value = "/{deviceSerialNumber}/favorites")
    Call<List<FavoritesProto.Favorite>> get(
            @Path(value = "deviceSerialNumber") String deviceSerialNumber);

    /**
     * To create a favorite with data provided in the input {@link FavoritesProto.Favorite}.
     *
     * @param deviceSerialNumber deviceSerialNumber
     * @return : {@link Call} variant for {@link ResponseBody}
     */
    @POST(value = "/{deviceSerialNumber}/favorites")
    Call<ResponseBody> post(
            @Path(value = "deviceSerialNumber") String deviceSerialNumber,
            @Body FavoritesProto.Favorite favorite);

}
