/*
 * Checked exception that carries an int error code beside its message; the three constants are
 * negative codes. The TException constructor keeps only that exception's message, not the
 * exception itself as cause.
 */
package com.amazon.fcl.impl.proxy;

import com.amazon.fcl.annotation.NonNull;
import com.amazon.whisperplay.thrift.TException;

public class ClientCreationFailedException extends Exception
{
	public final static int POOL_LIMIT_REACHED = -3;
	public final static int DEVICE_NOT_READY = -2;
	public final static int WP_FAILURE = -1;
	@NonNull
	private int mError;

	public int getError()
	{
		return mError;
	}

	public ClientCreationFailedException(final String message, final int error)
	{
		super(message);
		mError = error;
	}

	public ClientCreationFailedException(final TException wpFailure, final int error)
	{
		super(wpFailure.getMessage());
		mError = error;
	}
}
