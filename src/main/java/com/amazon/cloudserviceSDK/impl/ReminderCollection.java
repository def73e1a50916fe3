package com.amazon.cloudserviceSDK.impl;

import okhttp3.ResponseBody;

import com.amazon.cloudservice.ReminderProto;
import com.amazon.cloudserviceSDK.enums.EndPointStage;
import com.amazon.cloudserviceSDK.interfaces.CollectionUpdateListener;
import com.amazon.cloudserviceSDK.interfaces.SyncableCollection;
import com.amazon.cloudserviceSDK.logging.FLog;
import com.amazon.cloudserviceSDK.services.ReminderService;
import com.amazon.errors.BaseException;
import com.amazon.retry.RetryPolicy;
import retrofit2.Call;

import java.util.List;

/**
 * <p> Implementation of service for {@link com.amazon.cloudservice.ReminderProto.Reminder}
 * class.
 * </p>
 * <p>
 * This class provides methods to perform CRUD operations on the Reminders.
 * </p>
 */

public class ReminderCollection extends ObservableAbstractService<ReminderService> implements SyncableCollection<ReminderProto.Reminder> {

    private static final String TAG = "FCSDK_ReminderColection";


    public ReminderCollection(final String serialNumber, final EndPointStage endPointStage, final RetryPolicy retryPolicy) {
        super(serialNumber, endPointStage, retryPolicy);

    }

    @Override
    protected String getResourceKey() {
        // Resource key for reminders. Every operation below calls ReminderService directly, with
        // no local copy.
        return "Reminder";
    }

    @Override
    public void registerUpdateListener(CollectionUpdateListener<ReminderProto.Reminder> reminderUpdateListener) throws BaseException {
        throw new BaseException("Use registerDataUpdateListener() as Reminder's version falls"
                + "under the data category");
    }

    @Override
    public boolean addItem(final ReminderProto.Reminder item) throws BaseException {
        // The whole reminder is posted, and the boolean comes from the response.
        final Call<ResponseBody> response = getService(ReminderService.class).
                post(getDeviceSerialNumber(), item);
        FLog.d(TAG,"addItem: Adding a reminder : " + item.toString());
        return getResponse(response).raw().isSuccessful();

    }

    /**
     * Operation not permitted; always throws.
     *
     * @throws BaseException always.
     */
    @Override
    public boolean deleteAllItems() throws BaseException {
        throw new BaseException("Operation not permitted");
    }

    /**
     * Used to delete a reminder.
     *
     * @param itemToBeDeleted- The Reminder to be deleted.
     * @return true - if it was successfully deleted.
     * false otherwise.
     * @throws BaseException
     */
    @Override
    public boolean deleteItem(final ReminderProto.Reminder itemToBeDeleted) throws BaseException {
        // Only the id is used, so any other field differences in the passed reminder are ignored.
        return deleteItemById(itemToBeDeleted.getId());
    }

    /**
     * Used to delete a reminder by using it's Id.
     *
     * @param itemIdToBeDeleted - The id of the Reminder to be deleted.
     * @return true if it was successfully deleted.
     * false otherwise.
     * @throws BaseException
     */
    @Override
    public boolean deleteItemById(final String itemIdToBeDeleted) throws BaseException {
        final Call<ResponseBody> response = getService(ReminderService.class).
                delete(getDeviceSerialNumber(), itemIdToBeDeleted);
        FLog.d(TAG,"deleteItemById: Deleting a reminder by id : " + itemIdToBeDeleted);
        return getResponse(response).raw().isSuccessful();
    }

    /**
     * Used to get the list of all the reminders.
     *
     * @return - The list of reminders.
     * @throws BaseException
     */
    @Override
    public List<ReminderProto.Reminder> getAllItems() throws BaseException {
        // Returned as the service gives it. Unlike RecordingRule.getAllItems, there is no
        // empty-list fallback here.
        final Call<List<ReminderProto.Reminder>> response = getService(ReminderService.class).
                get(getDeviceSerialNumber());
        FLog.d(TAG,"getAllItems: Fetching all the reminders");
        return getResponse(response).body();
    }

    /**
     * Used to get a reminder by using it's Id.
     *
     * @param itemIdToBeFetched - The id of the reminder to be fetched.
     * @return - The fetched reminder.
     * @throws BaseException
     */
    @Override
    public ReminderProto.Reminder getItemById(final String itemIdToBeFetched) throws BaseException {
        final Call<ReminderProto.Reminder> response = getService(ReminderService.class).
                get(getDeviceSerialNumber(), itemIdToBeFetched);
        FLog.d(TAG,"getItemById: Fetching the reminder for id : " + itemIdToBeFetched);
        return getResponse(response).body();
    }


    /**
     * Used to update a reminder.
     *
     * @param itemToBeUpdated The new Reminder to be updated.
     * @return true if it was successfully updated; false otherwise.
     * @throws BaseException
     */
    @Override
    public boolean updateItem(final ReminderProto.Reminder itemToBeUpdated) throws BaseException {
        // The reminder's own id is sent alongside it, so it must match the stored reminder being
        // replaced.
        final Call<ResponseBody> response = getService(ReminderService.class)
                .put(getDeviceSerialNumber(), itemToBeUpdated.getId(), itemToBeUpdated);
        FLog.d(TAG,"updateItem: updating a reminder : " + itemToBeUpdated.toString());
        return getResponse(response).raw().isSuccessful();
    }

    @Override
    public void sync(){
        return;
    }
}
