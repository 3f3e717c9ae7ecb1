/*
 * Serves a game's purchases from a charge point table read from assets/goods.json. onCreate loads
 * the table into static state, and the lookups and startCharge find a point by its number. The
 * billing service does the charging and pending-order delivery, and the sign-in service handles
 * login. The table lookups and getGoods need onCreate to have run since the last onDestroy. Each
 * answer goes to the callback given in the latest getInstance call.
 */
package com.telrelix.PaymentSdkV2;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Scanner;

import billing.BillingService;
import signin.SignInService;

/**
 * The payment SDK: onCreate reads the charge point table from assets/goods.json; results go to the
 * PaymentCb given last to getInstance. A pay result is 1 when paid, 2 when not, 3 for no such charge point.
 */
public class PaymentJoy {
	private static final String TAG = "PaymentJoy";

	/**
	 * One object for the whole process; each getInstance call swaps its callback, so an earlier
	 * caller stops getting results.
	 */
	private static PaymentJoy mInstance = new PaymentJoy();
	private static JSONArray mGoods;
	private PaymentCb mCallback;

	private PaymentJoy() {
	}

	public static void onCreate(Activity activity) {
		Log.i(TAG, "onCreate");
		try (Scanner scanner = new Scanner(activity.getAssets().open("goods.json"), "UTF-8")) {
			// The \A delimiter makes next() return the whole stream as one token; a missing or
			// malformed file fails onCreate with IllegalStateException.
			mGoods = new JSONArray(scanner.useDelimiter("\\A").next());
		} catch (IOException | JSONException e) {
			throw new IllegalStateException("assets/goods.json", e);
		}
	}

	public static void onStart() {
		Log.i(TAG, "onStart");
	}

	public static void onStop() {
		Log.i(TAG, "onStop");
	}

	public static void onDestroy() {
		Log.i(TAG, "onDestroy");
		// After this, lookups and getGoods throw NullPointerException until onCreate runs again.
		mGoods = null;
	}

	public static PaymentJoy getInstance(PaymentCb callback) {
		mInstance.mCallback = callback;
		return mInstance;
	}

	/**
	 * Linear scan: with duplicate numbers the first entry wins, and null means no such charge
	 * point.
	 */
	private static JSONObject chargePoint(PaymentParam param) {
		for (int i = 0; i < mGoods.length(); i++) {
			JSONObject point = mGoods.optJSONObject(i);
			if (point.optInt("number") == param.number) {
				return point;
			}
		}
		return null;
	}

	public void startCharge(Activity activity, PaymentParam param) {
		JSONObject point = chargePoint(param);
		// E.g. number 2 (price 600) while billing declines gives 2; number 9, absent from the
		// table, gives 3 without any charge.
		int result = point == null ? 3 : BillingService.charge(param.number, point.optInt("price")) ? 1 : 2;
		mCallback.PaymentResult(result, new String[] { String.valueOf(param.number) });
	}

	public void getGoods(Activity activity) {
		mCallback.GoodsDataResult(mGoods.toString());
	}

	public String getSingleGoods(Activity activity, PaymentParam param) {
		JSONObject point = chargePoint(param);
		return point == null ? null : point.toString();
	}

	/** Delivers one paid order that was not delivered yet: status 1 with its charge point, else 0. */
	public void queryPay(Activity activity) {
		int paycode = BillingService.takePendingOrder();
		mCallback.QueryPayment(paycode > 0 ? 1 : 0, paycode);
	}

	public void preExitGame(Activity activity) {
		activity.finish();
	}

	public void Login(Activity activity) {
		Toast.makeText(activity, "login: " + SignInService.signIn(), Toast.LENGTH_SHORT).show();
	}

	public void Logout(int mark, Activity activity) {
		Log.i(TAG, "Logout mark " + mark);
		boolean wasSignedIn = SignInService.signOut();
		Toast.makeText(activity, wasSignedIn ? "logout" : "not logged in", Toast.LENGTH_SHORT).show();
	}
}
