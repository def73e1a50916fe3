/*
 * Implements the favorites collection as direct REST calls rather than local syncable storage.
 * Each operation builds a call on the favorites service, passing the device serial number, and
 * executes it through the inherited getResponse. Writes report success from the raw HTTP status,
 * and reads return the parsed body. Change notification comes only from the inherited data-update
 * mechanism keyed by "Favorites". Collection update listeners and bulk delete are refused with an
 * exception, and sync does nothing.
 */
package com.amazon.cloudserviceSDK.impl;

import okhttp3.ResponseBody;

import retrofit2.Call;

import com.amazon.cloudservice.FavoritesProto;
import com.amazon.cloudserviceSDK.enums.EndPointStage;
import com.amazon.cloudserviceSDK.interfaces.CollectionUpdateListener;
import com.amazon.cloudserviceSDK.interfaces.SyncableCollection;
import com.amazon.cloudserviceSDK.logging.FLog;
import com.amazon.cloudserviceSDK.services.FavoriteService;
import com.amazon.errors.BaseException;
import com.amazon.retry.RetryPolicy;

import java.util.List;

/**
 * Favorite collection update, get stuff.
 */
public class FavoriteCollection extends ObservableAbstractService<FavoriteService>
        implements SyncableCollection<FavoritesProto.Favorite> {
    private static final String TAG = "FCSDK_FavriteCollection";

    /**
     * Default Constructor for FavoriteCollection.
     *
     * @param serialNumber The Device Serial Number
     * @param endPointStage EP Stage
     * @param retryPolicy RetryPolicy to be honored
     */
    public FavoriteCollection(String serialNumber, EndPointStage endPointStage,
                              RetryPolicy retryPolicy) {
        super(serialNumber, endPointStage, retryPolicy);
    }

    @Override
    public boolean addItem(FavoritesProto.Favorite favorite) throws BaseException {
        // Building the call does not send it; the request goes out only when getResponse executes
        // it below.
        Call<ResponseBody> response = getService(FavoriteService.class)
                .post(getDeviceSerialNumber(), favorite);
        FLog.d(TAG, "addItem: Adding a favorite : "
                + favorite.toString());
        // isSuccessful is true only for a 2xx status code, so a non-2xx reply that getResponse
        // returns is reported as false.
        return getResponse(response).raw().isSuccessful();
    }

    @Override
    public boolean deleteAllItems() throws BaseException {
        throw new BaseException("Operation not permitted");
    }

    @Override
    public boolean deleteItem(FavoritesProto.Favorite favorite) throws BaseException {
        // Only the id is sent, so the favorite's other fields play no part in which entry is
        // deleted.
        return deleteItemById(favorite.getId());
    }

    @Override
    public boolean deleteItemById(String id) throws BaseException {
        Call<ResponseBody> response = getService(FavoriteService.class)
                .delete(getDeviceSerialNumber(), id);
        FLog.d(TAG, "deleteItemById: deleting a favorite with id : "
                + id);
        return getResponse(response).raw().isSuccessful();
    }

    @Override
    public List<FavoritesProto.Favorite> getAllItems() throws BaseException {
        Call<List<FavoritesProto.Favorite>> allFavs = getService(FavoriteService.class)
                .get(getDeviceSerialNumber());
        FLog.d(TAG, "getAllItems: Fetching all favorites");
        return getResponse(allFavs).body();
    }

    @Override
    public FavoritesProto.Favorite getItemById(String id) throws BaseException {
        Call<FavoritesProto.Favorite> favoriteResponse = getService(FavoriteService.class)
                .get(getDeviceSerialNumber(), id);
        FLog.d(TAG, "getItemById: Fetching the favorite with id : "
                + id);
        return getResponse(favoriteResponse).body();
    }

    @Override
    protected String getResourceKey() {
        // getVersion in the base class looks this key up in the user data versions, so it must
        // match the name the server uses there.
        return "Favorites";
    }

    @Override
    public void registerUpdateListener(
            CollectionUpdateListener<FavoritesProto.Favorite> updateListener)
            throws BaseException {
        // Favorites changes are announced through the data-version dataset, so callers must use
        // the base class's registerDataUpdateListener instead.
        throw new BaseException("Use registerDataUpdateListener() "
                + "as Favorites version falls under the data category");
    }

    /**
     * Nothing is cached locally; every read goes to the service, so there is nothing to sync.
     */
    @Override
    public void sync() {
        // no op
    }

    @Override
    public boolean updateItem(FavoritesProto.Favorite favorite) throws BaseException {
        // The id in the path is taken from the favorite itself, so a favorite with an empty id
        // yields a request with an empty path segment.
        Call<ResponseBody> response = getService(FavoriteService.class)
                .put(getDeviceSerialNumber(), favorite.getId(), favorite);
        FLog.d(TAG, "updateItem: updating a favorite : "
                + favorite.toString());
        return getResponse(response).raw().isSuccessful();
    }
}
