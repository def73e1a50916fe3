package com.amazon.dvrwhispersyncsdk.utils;

/**
 * This class represents different stages and their associated endpoints and domains.
 *
 */
public enum EndPointStage
{
	/**
	 * Several stages share a domain: DVR_PREPROD, DVR_PROD and APP_PROD all give "prod". Dataset
	 * names built from the domain by SDKUtils are therefore equal across these stages.
	 */
	DVR_PREPROD("https://stage-one.example", "prod"),
	DVR_PROD("https://stage-two.example", "prod"),
	APP_PREPROD("https://stage-three.example", "gamma"),
	APP_PROD("https://stage-four.example", "prod"),
	PREDEVO("https://stage-five.example", "alpha"),
	DEVO("https://stage-six.example", "beta");
	
	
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
	
	public final String getEndPoint()
	{
		return this.endPoint;
	}
}
