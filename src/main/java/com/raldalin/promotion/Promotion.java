/*
 * Promotion slot on AdSlot, one instance per activity: getInstance rebuilds it when the activity
 * changes, and destroy detaches the view so the next call builds afresh.
 */
package com.raldalin.promotion;

import android.app.Activity;
import android.graphics.Color;

import com.raldalin.common.AdSlot;

public class Promotion extends AdSlot {
	private static Promotion sInstance;

	private Promotion(Activity activity) {
		super(activity, "promotion", Color.rgb(0x2e, 0x7d, 0x32));
	}

	public static Promotion getInstance(Activity activity) {
		if (sInstance == null || sInstance.mActivity != activity) {
			sInstance = new Promotion(activity);
		}
		return sInstance;
	}

	public void destroy() {
		remove();
		sInstance = null;
	}
}
