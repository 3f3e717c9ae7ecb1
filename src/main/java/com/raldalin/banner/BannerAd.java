/*
 * Full-width banner built on AdSlot and shared per activity; show(group) fills the group's width,
 * and destroy detaches it and forgets the instance.
 */
package com.raldalin.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import com.raldalin.common.AdSlot;

public class BannerAd extends AdSlot {
	private static BannerAd sInstance;

	private BannerAd(Activity activity) {
		super(activity, "banner", Color.rgb(0x1e, 0x5a, 0xa8));
	}

	public static BannerAd getInstance(Activity activity) {
		// A call with another activity builds a new banner bound to that activity.
		if (sInstance == null || sInstance.mActivity != activity) {
			sInstance = new BannerAd(activity);
		}
		return sInstance;
	}

	public void show(ViewGroup group) {
		place(group, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT), mSlot);
	}

	public void destroy() {
		remove();
		sInstance = null;
	}
}
