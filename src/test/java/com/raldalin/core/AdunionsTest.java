/*
 * Robolectric tests check the ad facade against the views it leaves in the activity's content
 * frame or in a given group. Ads arrive through posted main-thread callbacks, so content() idles
 * the main looper before every look. An ad's text shows which slot requested it.
 */
package com.raldalin.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdunionsTest {
	private final Activity activity = Robolectric.setupActivity(Activity.class);
	private final Adunions ads = Adunions.getInstance(activity);

	/** Once the ad network has answered. */
	private static ViewGroup content(Activity activity) {
		shadowOf(Looper.getMainLooper()).idle();
		return activity.findViewById(android.R.id.content);
	}

	private TextView ad() {
		return (TextView) content(activity).getChildAt(0);
	}

	@Test
	public void bannerShowsAtItsPositionOrInAGroupClosesAndIsDestroyed() {
		ads.preloadBannerAd();
		ads.showBannerAd(Adunions.BAD_POS_CENTER_RIGHT);
		assertTrue(ad().isShown() && ad().getText().toString().startsWith("banner ad"));
		ads.closeBannerAd();
		// Closing only hides the view; it stays child 0 of the content.
		assertFalse(ad().isShown());

		LinearLayout group = new LinearLayout(activity);
		ads.showBannerAd(group);
		// Showing in a group first detaches the view from the content frame.
		assertEquals(0, content(activity).getChildCount());
		assertEquals(1, group.getChildCount());
		ads.destroyBannerAd();
		assertEquals(0, group.getChildCount());
	}

	@Test
	public void interstitialShowsByCodeOrTypeAndTellsTheListenerOnClose() {
		final int[] closed = { 0 };
		ads.setUnityAdListener(() -> closed[0]++);
		ads.showInterstitialAd("no such type");
		// An unknown type string places nothing.
		assertEquals(0, content(activity).getChildCount());
		ads.showInterstitialAd(Adunions.IAD_TYPE_GAMEEXIT);
		// IAD_TYPE_GAMEEXIT is expected to map to code 4, the slot "interstitial 4".
		assertTrue(ad().isShown() && ad().getText().toString().startsWith("interstitial 4 ad"));
		ad().performClick();
		assertFalse(ad().isShown());
		assertEquals(1, closed[0]);

		ads.showInterstitial("2");
		// Stopping before the idle discards the code 2 answer, and as nothing had loaded, the
		// pending show is closed too.
		ads.stopLoadingInterstitialAd();
		assertFalse(ad().isShown());
		ads.onResume();
		assertFalse(ad().isShown());
		ads.showInterstitial("3");
		// The plain slot's ad fetched after onResume already counts as loaded, so place requests
		// nothing for code 3 and the text keeps "interstitial ad".
		assertTrue(ad().getText().toString().startsWith("interstitial ad"));
		ads.destroyInterstitialAd();
		assertEquals(0, content(activity).getChildCount());
	}

	@Test
	public void promotionLinkAndDestroyFollowTheBoundActivity() {
		Activity other = Robolectric.setupActivity(Activity.class);
		// Binding to other moves the shared facade, so ads, made for activity, now acts on other
		// too.
		Adunions.getInstance(other).showPromotion(Adunions.PROM_POS_BOTTOM_LEFT);
		assertEquals(0, content(activity).getChildCount());
		ViewGroup shown = content(other);
		assertTrue(shown.getChildAt(0).isShown());
		assertEquals(Gravity.BOTTOM | Gravity.LEFT, ((FrameLayout.LayoutParams) shown.getChildAt(0).getLayoutParams()).gravity);
		ads.destroyPromotion();
		assertEquals(0, shown.getChildCount());

		String link = ads.linkTo(Adunions.LINK_TYPE_GAINCOINS);
		assertTrue(link.endsWith("type=" + Adunions.LINK_TYPE_GAINCOINS));
		assertEquals(link, shadowOf(other).getNextStartedActivity().getDataString());
		ads.destroy();
		// destroy and destory both leave ads unusable; only a fresh getInstance call makes linkTo
		// work again.
		assertThrows(NullPointerException.class, () -> ads.linkTo(link));
		Adunions.getInstance(other).destory();
		assertThrows(NullPointerException.class, () -> ads.linkTo(link));
		assertEquals(link, Adunions.getInstance(other).linkTo(Adunions.LINK_TYPE_GAINCOINS));
	}

	@Test
	public void nothingGatedShowsWhileOffline() {
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// With no active network, neither the banner nor the interstitial adds a view.
		Adunions.getInstance(activity).showBannerAd(Adunions.BAD_POS_TOP_LEFT);
		ads.showInterstitial("1");
		assertEquals(0, content(activity).getChildCount());
	}
}
