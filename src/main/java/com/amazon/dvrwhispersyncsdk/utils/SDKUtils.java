package com.amazon.dvrwhispersyncsdk.utils;

import com.amazon.cloudserviceSDK.enums.EndPointStage;

public final class SDKUtils
{
	private static final String TAG = "DVRWSSDK_SDKUtils";
	public static final char HYPHEN = '-';
	private SDKUtils() {}

	/**
	 * Creates a dataset name based on a base prefix which is the service name.
	 * The name ends with the cloud stage in domain terminology.
	 * 
	 * @param outcome the base prefix for the dataset name
	 * @param stage the stage of the cloud environment
	 * @return the name of the dataset
	 */
	public static String createDataSetName(String outcome, EndPointStage stage) 
	{
		// Example: "svc" with PROD gives "svc-prod". A null outcome throws
		// NullPointerException from the StringBuilder constructor, and a null stage throws on
		// getDomain.
		StringBuilder sb = new StringBuilder(outcome)
				.append(HYPHEN)
				.append(stage.getDomain());
		
		return sb.toString();
	}
	
	/**
	 * Creates a dataset name based on a base prefix which is the service name and the custID.
	 * The name ends with the cloud stage in domain terminology.
	 * 
	 * @param outcome the base prefix for the dataset name
	 * @param customerId the customerID for the dataset name 
	 * @param stage the stage of the cloud environment
	 * @return the name of the dataset
	 */
	public static String createDataSetName(String outcome, String customerId, EndPointStage stage) 
	{
		// Example: "svc", "42" and APP_PREPROD give "svc-42-gamma". A null customerId is appended
		// as the text "null".
		StringBuilder sb = new StringBuilder(outcome)
				.append(HYPHEN)
				.append(customerId)
				.append(HYPHEN)
				.append(stage.getDomain());
				
		return sb.toString();
	}
}
