package com.amazon.franktvinput;

/**
 * Used for handling enabling/disabling of the smart connect
 */
public interface ISmartConnect {

	/**
	 * Called to enable smart connect
	 * @return true if successful, false otherwise
	 */
	public boolean enable();

	/**
	 * Called to disable smart connect
	 * @return true if successful, false otherwise
	 */
	public boolean disable();
}
