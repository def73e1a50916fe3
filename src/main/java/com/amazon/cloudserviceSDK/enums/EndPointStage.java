package com.amazon.cloudserviceSDK.enums;

/**
 * This class represents different stages and their associated endpoints and domains.
 *
 */
public enum EndPointStage
{
	/**
	 * Several stages share a domain: PREPROD, PROD and APP_PROD all give "prod". Dataset
	 * names built from the domain by SDKUtils are therefore equal across these stages.
	 */
	PREPROD("https://stage-one.example", "prod"),
	PROD("https://stage-two.example", "prod"),
	APP_PREPROD("https://stage-three.example", "gamma"),
	APP_PROD("https://stage-four.example", "prod"),
	PREDEVO("https://stage-five.example", "alpha"),
	DEVO("https://stage-six.example", "beta");
	
	/**
	 * System property that, when set, replaces every stage's endpoint (for example
	 * "http://127.0.0.1:8080/"), so that runs and tests reach a service on this machine.
	 */
	public static final String ENDPOINT_PROPERTY = "com.amazon.frank.cloud.endpoint";
	
	private String endPoint;
	private String domain;
	
	private EndPointStage(String endPoint, String domain)
	{
		this.endPoint = endPoint;
		this.domain = domain;
	}
	
	public final String getDomain()
	{
		return this.domain;
	}
	
	/**
	 * @return the endpoint set by {@link #ENDPOINT_PROPERTY}, else this stage's own
	 */
	public final String getEndPoint()
	{
		return System.getProperty(ENDPOINT_PROPERTY, this.endPoint);
	}
}
