package com.raldalin.interstitial;

/** Told when the player closes a shown interstitial. */
public interface UnityAdListener {
	void onInterstitialClosed();
}
