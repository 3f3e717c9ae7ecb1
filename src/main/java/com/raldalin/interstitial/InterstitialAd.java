package com.raldalin.interstitial;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.raldalin.common.AdSlot;

/** A full-screen ad; a tap closes it, and the next one is loaded anew. */
public class InterstitialAd extends AdSlot {
	private static InterstitialAd sInstance;
	private UnityAdListener mListener;

	private InterstitialAd(Activity activity) {
		super(activity, "interstitial", Color.rgb(0x6a, 0x1b, 0x9a));
		mView.setGravity(Gravity.CENTER);
		mView.setOnClickListener(view -> {
			close();
			mLoaded = false;
			if (mListener != null) {
				mListener.onInterstitialClosed();
			}
		});
	}

	public static InterstitialAd getInstance(Activity activity) {
		if (sInstance == null || sInstance.mActivity != activity) {
			sInstance = new InterstitialAd(activity);
		}
		return sInstance;
	}

	/** Shows the loaded ad, or loads one for this occasion ("1" to "4") and shows it when it arrives. */
	public void showInterstitial(String code) {
		place(null, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT), "interstitial " + code);
	}

	/** Back in the game: loads the next ad if none is waiting. */
	public void resume() {
		if (!mLoaded) {
			preload();
		}
	}

	public void setUnityAdListener(UnityAdListener listener) {
		mListener = listener;
	}

	public void destroy() {
		remove();
		sInstance = null;
	}
}
