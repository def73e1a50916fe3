/*
 * Checked exception carrying a message and optional cause; Dataset raises it, undeclared, when a
 * flush fails.
 */
package com.amazon.dvrwhispersyncsdk.exceptions;

public class DVRWhispersyncSDKException extends Exception
{
	public DVRWhispersyncSDKException(String message) {
		super(message);
	}
	
	public DVRWhispersyncSDKException(String message, Throwable e) {
		super(message, e);
	}

}
