package com.raldalin.common;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import adnetwork.AdNetwork;

/**
 * A placeholder view for the ad network's ad, over the activity's content at a position 0 to 8
 * (row by row) or in a group; it shows once placed and its ad has arrived.
 */
public class AdSlot {
	protected final Activity mActivity;
	protected final String mSlot;
	protected final TextView mView;
	protected boolean mLoaded;
	private boolean mShowing;
	private Object mRequest;

	protected AdSlot(Activity activity, String slot, int colour) {
		mActivity = activity;
		mSlot = slot;
		mView = new TextView(activity);
		mView.setBackgroundColor(colour);
		mView.setTextColor(Color.WHITE);
		mView.setVisibility(View.GONE);
	}

	public void preload() {
		load(mSlot);
	}

	protected void load(String slot) {
		final Object request = new Object();
		mRequest = request;
		AdNetwork.request(slot, ad -> {
			if (request == mRequest) {
				mRequest = null;
				mView.setText(ad);
				mLoaded = true;
				refresh();
			}
		});
	}

	/** Drops a load under way, and the show that waits for it. */
	public void stopLoading() {
		mRequest = null;
		if (!mLoaded) {
			close();
		}
	}

	public void show(int position) {
		int[] vertical = { Gravity.TOP, Gravity.CENTER_VERTICAL, Gravity.BOTTOM };
		int[] horizontal = { Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT };
		place(null, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, vertical[position / 3] | horizontal[position % 3]), mSlot);
	}

	/** Over the activity's content when group is null; loads an ad for slot if none is coming. */
	protected void place(ViewGroup group, ViewGroup.LayoutParams params, String slot) {
		remove();
		if (group == null) {
			mActivity.addContentView(mView, params);
		} else {
			group.addView(mView, params);
		}
		mShowing = true;
		if (!mLoaded && mRequest == null) {
			load(slot);
		}
		refresh();
	}

	public void close() {
		mShowing = false;
		refresh();
	}

	protected void remove() {
		ViewGroup parent = (ViewGroup) mView.getParent();
		if (parent != null) {
			parent.removeView(mView);
		}
	}

	private void refresh() {
		mView.setVisibility(mShowing && mLoaded ? View.VISIBLE : View.GONE);
	}
}
