/*
 * Pairs an Android Context with its Application so both travel as one argument.
 * DeviceRegistrationClientProxy builds its cloud client from the Application's context.
 */
package com.amazon.fcl.impl.proxy;

import android.app.Application;
import android.content.Context;

import com.amazon.fcl.annotation.NonNull;

public class ContextContainer
{
	private final Context mContext;
	@NonNull
	private final Application mApplication;

	public ContextContainer(
			@NonNull final Context context,
			@NonNull final Application application)
	{
		mContext = context;
		mApplication = application;
	}

	@NonNull
	public Application getApplication()
	{
		return mApplication;
	}

	@NonNull
	public Context getContext()
	{
		return mContext;
	}
}
