package billing;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Stand-in for the billing service, which can't be had here. It answers unpaid to every charge and
 * holds no pending order; only a test's own call to setPaying or addPendingOrder changes that.
 */
public final class BillingService {
	private static boolean sPaying;
	private static final Deque<Integer> sPending = new ArrayDeque<>();

	public static void setPaying(boolean paying) {
		sPaying = paying;
	}

	public static void addPendingOrder(int number) {
		sPending.add(number);
	}

	public static boolean charge(int number, int price) {
		return sPaying;
	}

	/** Delivers the oldest paid order not yet delivered: its charge point, or 0 when none. */
	public static int takePendingOrder() {
		Integer number = sPending.poll();
		return number == null ? 0 : number;
	}
}
