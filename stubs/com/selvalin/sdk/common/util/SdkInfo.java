/*
 * Stand-in for the channel SDK's configuration holder: gives the configured game id.
 */
package com.selvalin.sdk.common.util;

public class SdkInfo {
	private static final SdkInfo INSTANCE = new SdkInfo();

	public static SdkInfo getInstance() {
		return INSTANCE;
	}

	public String getGameId() {
		return "1";
	}
}
