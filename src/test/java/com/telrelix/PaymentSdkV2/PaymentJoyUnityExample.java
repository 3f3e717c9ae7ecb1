package com.telrelix.PaymentSdkV2;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The Unity bridge's start: plays Unity's part on a plain Activity. The UnityPlayer stand-in prints
 * what Unity would receive. mvn -q test -Dtest=PaymentJoyUnityExample
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentJoyUnityExample {
	@Test
	public void run() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		PaymentJoyUnity.setPaymentresultHandleName("PayHandler");
		PaymentJoyUnity.setGoodsDataResultHandleName("GoodsHandler");
		PaymentJoyUnity.setQueryPaymentHandleName("QueryHandler");
		PaymentJoyUnity.onCreate(activity);
		PaymentJoyUnity.getGoods(activity);
		PaymentJoyUnity.doCharge(activity, 1);
		PaymentJoyUnity.queryPay(activity);
		System.out.println("getSingleGoods(2) returned " + PaymentJoyUnity.getSingleGoods(activity, 2));
		PaymentJoyUnity.login(activity);
		PaymentJoyUnity.logout(0, activity);
		PaymentJoyUnity.preExitGame(activity);
	}
}
