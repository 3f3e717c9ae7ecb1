package com.raldalin.linkto;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import adnetwork.AdNetwork;

public class LinkTo {
	private final Activity mActivity;

	private LinkTo(Activity activity) {
		mActivity = activity;
	}

	public static LinkTo getInstance(Activity activity) {
		return new LinkTo(activity);
	}

	/** Opens the ad network's link for this type and returns it. */
	public String link(String type) {
		String url = AdNetwork.link(type);
		mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		return url;
	}
}
