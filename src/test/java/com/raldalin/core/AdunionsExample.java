/*
 * Runs one scripted session through the ad facade on a plain activity and prints each ad view in
 * the content frame after every step. The banner is added before the interstitial, so the
 * interstitial is child 1 when the tap is made.
 */
package com.raldalin.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The ad SDK's start: a game's calls on a plain Activity, printing what each shows or returns.
 * mvn -q test -Dtest=AdunionsExample
 */
@RunWith(RobolectricTestRunner.class)
public class AdunionsExample {
	@Test
	public void run() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		Adunions ads = Adunions.getInstance(activity);
		ads.setUnityAdListener(() -> System.out.println("UnityAdListener: interstitial closed"));
		ads.preloadBannerAd();
		ads.showBannerAd(Adunions.BAD_POS_BOTTOM_CENTER);
		ads.showInterstitialAd(Adunions.IAD_TYPE_GAMEPAUSE);
		print(activity, "showBannerAd(BAD_POS_BOTTOM_CENTER), showInterstitialAd(IAD_TYPE_GAMEPAUSE)");
		((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1).performClick();
		print(activity, "tap on the interstitial");
		ads.showPromotion(Adunions.PROM_POS_TOP_RIGHT);
		print(activity, "showPromotion(PROM_POS_TOP_RIGHT)");
		// The returned URL and the started intent are printed side by side so they can be
		// compared.
		System.out.println("linkTo(LINK_TYPE_MOREGAME) returned " + ads.linkTo(Adunions.LINK_TYPE_MOREGAME)
				+ ", started " + shadowOf(activity).getNextStartedActivity());
		ads.closeBannerAd();
		ads.destroyPromotion();
		ads.destroyInterstitialAd();
		print(activity, "closeBannerAd, destroyPromotion, destroyInterstitialAd");
		ads.destroy();
	}

	private static void print(Activity activity, String call) {
		// Runs the posted ad network answers first, so loaded ads print as shown rather than
		// hidden.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println(call + ":");
		ViewGroup content = activity.findViewById(android.R.id.content);
		for (int i = 0; i < content.getChildCount(); i++) {
			// Every child is cast to TextView, since the plain activity's content frame holds only
			// the ad views this script adds.
			TextView ad = (TextView) content.getChildAt(i);
			System.out.println("  \"" + ad.getText() + "\" " + (ad.isShown() ? "shown" : "hidden")
					+ " at " + ad.getLeft() + "," + ad.getTop());
		}
	}
}
