package adnetwork;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad network, which can't be had here: it hands out numbered ads for a slot,
 * answering later on the main thread as a network would, and a link for each link type.
 */
public final class AdNetwork {
	public interface Callback {
		void onAd(String ad);
	}

	private static int sServed;

	public static void request(final String slot, final Callback callback) {
		new Handler(Looper.getMainLooper()).post(() -> callback.onAd(slot + " ad " + (++sServed)));
	}

	public static String link(String type) {
		return "http://localhost/adnetwork/link?type=" + Uri.encode(type);
	}
}
