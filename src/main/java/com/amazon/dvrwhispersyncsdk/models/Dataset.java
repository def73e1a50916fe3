package com.amazon.dvrwhispersyncsdk.models;

import android.util.Log;

import com.amazon.device.sync.SyncableDeletedException;
import com.amazon.device.sync.SyncableStringMap;
import com.amazon.dvrwhispersyncsdk.exceptions.DVRWhispersyncSDKException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This is a wrapper class for the {@code SyncableStringMap}. This manages a {@code SyncableStringMap} object.
 */
public class Dataset
{
	private static final String TAG = "DVRWSSDK_Datset";
	private SyncableStringMap syncableStringMap;
	
	public Dataset(SyncableStringMap syncableStringMap)
	{
		this.syncableStringMap = syncableStringMap;
	}

	/**
	 * Puts the mapped value into the sync database. Calls {@code SyncableStringMap.put}. 
	 * This {@code put} method adds the item and also flushes the changes in just one call.
	 * 
	 * @param key the recordId for the item that needs to be added
	 * @param value the record value to add
	 * @return {@code true} if no value was mapped to the key before and {@code false} for all other cases.
	 * @throws NullPointerException if either the {@code key} or {@code value} is {@code null}
	 */
	public boolean add(String key, String value)
	{
		if(key == null)
			throw new NullPointerException("key");
		
		if(value == null)
			throw new NullPointerException("value");

		// put returns the previous value, so null means the key was new. Every add flushes at
		// once, so each call writes through.
		String res = syncableStringMap.put(key, value);
		flush();
		return res == null;
	}
	
	/**
	 * Calls {@code SyncableStringMap.containsKey} to verify if a record exists
	 * @param key the recordId to look up
	 * @return {@code true} if a record exists with the provided key and {@code false} for all other cases.
	 * 			
	 * @throws NullPointerException if the {@code key} is {@code null}
	 */
	public boolean containsKey(String key)
	{
		if(key == null)
			throw new NullPointerException("key");
		
		return syncableStringMap.containsKey(key);
	}
	
	/**
	 * Calls {@code SyncableStringMap.entrySet} to get the set and constructs list with values
	 * @return a {@code List} of {@code String} objects with the values 
	 */
	public List<String> getRecords()
	{
		List<String> res = new ArrayList<String>();
		// Keys are dropped and only values are kept. The order follows the map's entrySet
		// iteration.
		for(Map.Entry<String, String> entry : syncableStringMap.entrySet())
		{
			res.add(entry.getValue());
		}
		return res;
	}
	
	/**
	 * Updates an existing item by calling {@code replace} method. The update and flush is done in a single call.
	 * @param key the recordId of the item to update
	 * @param value the new record value
	 * @return {@code true} if the value was updated successfully else it returns {@code false}.
	 */
	public boolean update(String key, String value)
	{
		if(key == null)
			throw new NullPointerException("key");
		
		if(value == null)
			throw new NullPointerException("value");
		
		// replace returns the previous value, so non-null means an existing record was replaced.
		// The flush runs whether or not anything changed.
		String res = syncableStringMap.replace(key, value);
		flush();
		return res != null;
	}
	
	private void flush()
	{
		try
		{
			syncableStringMap.flush();
		}
		catch (SyncableDeletedException e)
		{
			Log.e(TAG, "Flushing to whispersync DB failed");
			// The SyncableDeletedException is wrapped in the checked DVRWhispersyncSDKException
			// and thrown through sneakyThrow, so add and update need no throws clause. Callers can
			// still receive this checked type from them.
			throw Dataset.<RuntimeException>sneakyThrow(new DVRWhispersyncSDKException("Flushing to whispersync DB failed", e));
		}
	}

	/**
	 * Throws the given checked exception without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// The cast to T is erased at runtime, so the exception passes through unchanged. The
		// declared return type only lets callers write "throw" for the compiler.
		throw (T) thrown;
	}

}
