package com.unity3d.player;

/**
 * Stand-in for the Unity engine, which is not rebuilt here: it prints each message it is sent.
 */
public class UnityPlayer {
	public static void UnitySendMessage(String object, String method, String message) {
		System.out.println("UnitySendMessage " + object + "." + method + "(" + message + ")");
	}
}
