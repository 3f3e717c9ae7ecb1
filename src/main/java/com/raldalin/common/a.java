package com.raldalin.common;

public class a {
	/** Whether ads may be shown, as com.raldalin.a.a.c last found. */
	public static boolean a;
}
