package com.amazon.franktvinput;

import com.amazon.fcl.annotation.NonNull;

/**
 * Denotes that foreign data has been accessed.
 */
public class ForeignDataAccessException extends Exception {

	/**
	 * Checked exception, so callers must catch or declare it.
	 */
	public ForeignDataAccessException(@NonNull final String message) {
		super(message);
	}
}
