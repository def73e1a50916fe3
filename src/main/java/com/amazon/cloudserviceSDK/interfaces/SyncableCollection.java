package com.amazon.cloudserviceSDK.interfaces;

import com.amazon.errors.BaseException;

import java.util.List;

/**
 * An interface for the syncable collections present in this SDK, such as the
 * favorites and recordings collections.
 *
 * @param <T> - The type of item held in the collection.
 */
public interface SyncableCollection<T> {
    /**
     * The API to add an item to SyncableStringMap. This method will return true if the item was added successfully.
     *
     * @param t Proto object.
     * @return true on success, false otherwise.
     * @throws BaseException on an error.
     */
    public boolean addItem(final T t) throws BaseException;

    /**
     * The API to update an item to SyncableStringMap. This will update a pre-existing item in the device.
     *
     * @param t Proto object.
     * @return true on success, false otherwise.
     * @throws BaseException on an error.
     */
    public boolean updateItem(final T t) throws BaseException;

    /**
     * The API to delete an item to SyncableStringMap.
     *
     * @param t Proto object.
     * @return true on success, false otherwise.
     * @throws BaseException on an error.
     */
    public boolean deleteItem(final T t) throws BaseException;

    /**
     * The API to delete an item with item ID. This method will return true if the item was deleted successfully or false otherwise.
     *
     * @param itemId Item ID.
     * @return true on success, false otherwise.
     * @throws BaseException on an error.
     */
    public boolean deleteItemById(final String itemId) throws BaseException;

    /**
     * The API to delete all items in the SyncableStringMap. This method will return true if all existing items were successfully deleted.
     *
     * @return true on success, false otherwise.
     * @throws BaseException on an error.
     */
    public boolean deleteAllItems() throws BaseException;

    /**
     * The API to get all items from SyncableStringMap.
     *
     * @return List of Proto objects.
     * @throws BaseException on an error.
     */
    public List<T> getAllItems() throws BaseException;

    /**
     * The API to get an item by ID. This method returns an item with the given item ID.
     *
     * @param itemId Item ID.
     * @return Proto object.
     * @throws BaseException on an error.
     */
    public T getItemById(String itemId) throws BaseException;

    /**
     * The API to register a listener to listen to changes in the collection.
     *
     * @param listener {@link CollectionUpdateListener} that will be called once changes are received from the server.
     * @throws BaseException on any error.
     */
    public void registerUpdateListener(final CollectionUpdateListener<T> listener) throws BaseException;

    /**
     * The method is used to retrieve the version of this collection.
     *
     * @return version information as string.
     */
    public String getVersion() throws BaseException;

    /**
     * This method will flush the records in the SyncableStringMap
     * and will upload them to cloud.
     *
     * @throws BaseException on any exceptions to SyncabletringMap
     */
    public void sync() throws BaseException;
}
