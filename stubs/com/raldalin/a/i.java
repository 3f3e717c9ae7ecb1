package com.raldalin.a;

import android.content.Context;

/**
 * Stand-in for the ad SDK's hidden-string table, which is not decoded here: it holds no text, and
 * a(int) hands back the id's own digits so that the strings stay distinct.
 */
public class i {
	public static void a(Context context) {
	}

	public static String a(int id) {
		return String.valueOf(id);
	}
}
