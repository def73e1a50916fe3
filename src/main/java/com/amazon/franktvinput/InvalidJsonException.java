package com.amazon.franktvinput;

import com.amazon.fcl.annotation.NonNull;

/**
 * Thrown when any user passed JSON string is not properly formatted
 */
public class InvalidJsonException extends RuntimeException {
	/**
	 * Fixed serialization id: changing it makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = -8214065901516084400L;

	/**
	 * Constructs a runtime exception for invalid json
	 */
	public InvalidJsonException() {
		// Message and cause are both left null.
		super();
	}

	/**
	 * Constructs a runtime exception for invalid json with the specified detail message
	 * 
	 * @param message The detailed message
	 */
	public InvalidJsonException(@NonNull String message) {
		// Unchecked, so callers need not declare it or catch it.
		super(message);
	}

	/**
	 * Constructs a runtime exception for invalid json with the specified detail message and cause
	 * 
	 * @param message The detailed message
	 * @param cause The cause of this exception
	 */
	public InvalidJsonException(@NonNull String message, @NonNull Throwable cause) {
		super(message, cause);
	}

	/**
	 * Constructs a runtime exception for invalid json with the specified cause
	 * 
	 * @param cause The cause of this exception
	 */
	public InvalidJsonException(@NonNull Throwable cause) {
		super(cause);
	}
}
