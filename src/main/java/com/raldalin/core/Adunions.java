/*
 * A single shared entry point for showing and removing banner, interstitial and promotion ads, and
 * for link lookups. getInstance must be called first. It binds the singleton to the given activity
 * through a soft reference, runs init again whenever that activity changes or has been collected,
 * and sets the shared AdState.online flag from the current connectivity on every call. The
 * instance methods then pass calls on to the banner, interstitial, promotion and link singletons
 * built from the bound activity. The interstitial and link type strings stay empty until init
 * assigns them.
 */
package com.raldalin.core;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.raldalin.a.Connectivity;
import com.raldalin.a.i;
import com.raldalin.banner.BannerAd;
import com.raldalin.common.AdState;
import com.raldalin.interstitial.InterstitialAd;
import com.raldalin.interstitial.UnityAdListener;
import com.raldalin.linkto.LinkTo;
import com.raldalin.promotion.Promotion;
import com.raldalin.util.PropertyUtil;

import java.lang.ref.SoftReference;

public class Adunions {

	private static final String TAG = "J_Adunion";
	// Banner 展示点定义
	// 左上角
	public static final int BAD_POS_TOP_LEFT = 0;
	// 顶部
	public static final int BAD_POS_TOP_CENTER = 1;
	// 右上角
	public static final int BAD_POS_TOP_RIGHT = 2;
	// 左边
	public static final int BAD_POS_CENTER_LEFT = 3;
	// 中间
	public static final int BAD_POS_CENTER_CENTER = 4;
	// 右边
	public static final int BAD_POS_CENTER_RIGHT = 5;
	// 左下角
	public static final int BAD_POS_BOTTOM_LEFT = 6;
	// 底部
	public static final int BAD_POS_BOTTOM_CENTER = 7;
	// 右下角
	public static final int BAD_POS_BOTTOM_RIGHT = 8;
	// 推广位展示点,说明同Banner
	public static final int PROM_POS_TOP_LEFT = 0;
	/**
	 * Both position sets use the same 3x3 numbering, row times 3 plus column, counted from the top
	 * left: top center is 0*3+1 = 1 and bottom right is 2*3+2 = 8.
	 */
	public static final int PROM_POS_TOP_CENTER = 1;
	public static final int PROM_POS_TOP_RIGHT = 2;
	public static final int PROM_POS_CENTER_LEFT = 3;
	public static final int PROM_POS_CENTER_CENTER = 4;
	public static final int PROM_POS_CENTER_RIGHT = 5;
	public static final int PROM_POS_BOTTOM_LEFT = 6;
	public static final int PROM_POS_BOTTOM_CENTER = 7;
	public static final int PROM_POS_BOTTOM_RIGHT = 8;
	
	/**
	 * These are not final: init reassigns all seven each time it runs, and showInterstitialAd
	 * compares against the four interstitial ones.
	 */
	public static String IAD_TYPE_GAMESTART = "";
	public static String IAD_TYPE_GAMEEXIT = "";
	public static String IAD_TYPE_GAMEPAUSE = "";
	public static String IAD_TYPE_GAMEGIFT = "";
	public static String LINK_TYPE_MOREGAME = "";
	public static String LINK_TYPE_GAMESCORE = "";
	public static String LINK_TYPE_GAINCOINS = "";

	private Context mAppContext;
	/**
	 * Created eagerly with no activity bound. mActivityRef stays null until the first getInstance,
	 * so instance methods must not be called before that, since they dereference it.
	 */
	private static Adunions mInstance = new Adunions();
	private static boolean unionStart = false;
	private static boolean baiduStart = false;
	public static String assetsgamescore = "";

	/**
	 * A soft reference lets the activity be reclaimed under memory pressure. get() then returns
	 * null, and the next getInstance sees this and binds again. Only destroyBannerAd checks get()
	 * for null.
	 */
	SoftReference<Activity> mActivityRef;


	private Adunions() {
	}


	private void autoShowFreeGift() {
	}

	private void autoShowMoreGame() {
		String propValue = PropertyUtil.getPropertyDefault(mAppContext, i.a(327687), i.a(327688));
		if (i.a(327689).equals(propValue)) {
			Log.w(TAG,i.a(327687));
			String tmpPosition = PropertyUtil.getPropertyDefault(mAppContext, i.a(327690), i.a(327691));
			try {
				int position = Integer.parseInt(tmpPosition);
				Promotion.getInstance(mActivityRef.get()).show(position);
			} catch (Exception e) {
				Log.e(TAG,"Exception: " + e.getMessage());
			}
		}
	}

	public static Adunions getInstance(Activity activity) {
		// Binds again when never bound, when the referent was cleared or collected, or when a
		// different activity object is passed, compared by identity. For example, calling with
		// activity A and then B runs init for B, and calling with A again runs it for A once more.
		if (mInstance.mActivityRef==null || mInstance.mActivityRef.get() == null || mInstance.mActivityRef.get() != activity) {
			mInstance.init(activity);
		}
		// AdState.online is recomputed on every getInstance call, so calls that check it follow the latest
		// value.
		AdState.online = Connectivity.isConnected(activity);
		return mInstance;
	}

	private void init(Activity activity) {
		mActivityRef = new SoftReference<>(activity);
		// The application context is kept as a strong field because it outlives the activity,
		// unlike the soft activity reference.
		mAppContext = activity.getApplicationContext();
		i.a(mActivityRef.get().getApplicationContext());
		IAD_TYPE_GAMESTART=i.a(327680);
		 IAD_TYPE_GAMEEXIT =i.a(327681);
		 IAD_TYPE_GAMEPAUSE=i.a(327682);
		 IAD_TYPE_GAMEGIFT=i.a(327683);
		 LINK_TYPE_MOREGAME=i.a(327684);
		 LINK_TYPE_GAMESCORE=i.a(327685);
		 LINK_TYPE_GAINCOINS=i.a(327686);
		
		autoShowFreeGift();
	}


	public void closeBannerAd() {
		// Most methods below do nothing while AdState.online is false.
		if (AdState.online) {
			BannerAd.getInstance(mActivityRef.get()).close();
		}
	}


	public void dd(String city) {
		if (city.equals("3")) {
		}
	}


	/**
	 * Both spellings are gated on AdState.online, so while offline neither one clears the
	 * reference.
	 */
	public void destory() {
		if (AdState.online) {
			destroy();
		}
	}


	public void destroy() {
		if (AdState.online) {
			// Clearing the reference makes the next getInstance call run init again, even with the
			// same activity.
			this.mActivityRef.clear();
		}
	}


	public void destroyBannerAd() {
		if (AdState.online && this.mActivityRef.get() != null) {
			// The banner destroy is posted to the UI thread; runOnUiThread runs it at once when
			// already on that thread, and the runnable reads mActivityRef again when it runs.
			mActivityRef.get().runOnUiThread(new Runnable() {

						public void run() {
							BannerAd.getInstance(mActivityRef.get()).destroy();
						}
					});
		}
	}


	public void destroyInterstitialAd() {
		if (AdState.online) {
			InterstitialAd.getInstance(mActivityRef.get()).destroy();
		}
	}


	public void destroyPromotion() {
		// Unlike most methods here, the promotion, link and listener calls are not gated on AdState.online.
		Promotion.getInstance(mActivityRef.get()).destroy();
	}


	public String linkTo(String type) {
		return LinkTo.getInstance(mActivityRef.get()).link(type);
	}


	public void onResume() {
		if (AdState.online) {
			InterstitialAd.getInstance(mActivityRef.get()).resume();
		}
	}


	public void preloadBannerAd() {
		if (AdState.online) {
			BannerAd.getInstance(mActivityRef.get()).preload();
		}
	}


	public void preloadInterstitialAd() {
		if (AdState.online) {
			InterstitialAd.getInstance(mActivityRef.get()).preload();
		}
	}


	public void setUnityAdListener(UnityAdListener unityadlistener) {
		InterstitialAd.getInstance(mActivityRef.get()).setUnityAdListener(unityadlistener);
	}


	/**
	 * location takes one of the BAD_POS_* values.
	 */
	public void showBannerAd(int location) {
		if (AdState.online) {
			BannerAd.getInstance(mActivityRef.get()).show(location);
		}
	}

	@Deprecated
	public void showBannerAd(ViewGroup adViewGroup) {
		Log.e(TAG,"s viewGroup");
		// A null group is ignored. This overload does not check AdState.online.
		if (adViewGroup != null) {
			BannerAd.getInstance(mActivityRef.get()).show(adViewGroup);
		}
	}


	public void showInterstitial(String type) {
		if (AdState.online) {
			InterstitialAd.getInstance(mActivityRef.get()).showInterstitial(type);
		}
	}

	@Deprecated
	public void showInterstitialAd(String type) {
		if (AdState.online) {
			// Maps the legacy type strings to interstitial codes: game start to 1, pause to 2,
			// gift to 3 and exit to 4. The first matching check wins, and any other string shows
			// nothing. type must not be null, since equals is called on it.
			if (type.equals(IAD_TYPE_GAMESTART)) {
				showInterstitial("1");
			} else if (type.equals(IAD_TYPE_GAMEPAUSE)) {
				showInterstitial("2");
			} else if (type.equals(IAD_TYPE_GAMEGIFT)) {
				showInterstitial("3");
			} else if (type.equals(IAD_TYPE_GAMEEXIT)) {
				showInterstitial("4");
			}
		}
	}


	/**
	 * location takes one of the PROM_POS_* values.
	 */
	public void showPromotion(int location) {
		Promotion.getInstance(mActivityRef.get()).show(location);
	}


	public void stopLoadingInterstitialAd() {
		if (AdState.online) {
			InterstitialAd.getInstance(mActivityRef.get()).stopLoading();
		}
	}
}
