package com.raldalin.common;

public class AdState {
	/** Whether ads may be shown, as Connectivity.isConnected last found. */
	public static boolean online;
}
