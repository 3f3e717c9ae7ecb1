/*
 * Checks that the Unity bridge rejects empty or null handler names and sends each payment result
 * to the named Unity object. It does this by capturing what UnitySendMessage prints to System.out.
 */
package com.telrelix.PaymentSdkV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
public class PaymentJoyUnityTest {
	@Test
	public void handlerNamesAreCheckedAndResultsReachThem() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		// An empty name fails like null, with the message "handle is null".
		assertEquals("handle is null", assertThrows(NullPointerException.class,
				() -> PaymentJoyUnity.setPaymentresultHandleName("")).getMessage());
		assertThrows(NullPointerException.class, () -> PaymentJoyUnity.setQueryPaymentHandleName(null));
		PaymentJoyUnity.setPaymentresultHandleName("Pay");
		PaymentJoyUnity.setGoodsDataResultHandleName("Goods");
		PaymentJoyUnity.setQueryPaymentHandleName("Query");
		PaymentJoyUnity.onCreate(activity);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// Console output is captured so the sent messages can be read back line by line, and it is
		// restored before asserting.
		System.setOut(new PrintStream(out, true));
		PaymentJoyUnity.doCharge(activity, 2);
		PaymentJoyUnity.getGoods(activity);
		PaymentJoyUnity.queryPay(activity);
		System.setOut(console);
		String[] sent = out.toString().split("\n");
		// Billing declines, so charge point 2 sends result 2 followed by the point's number.
		assertEquals("UnitySendMessage Pay.handleResult(2:2)", sent[0]);
		assertTrue(sent[1].startsWith("UnitySendMessage Goods.handleGoodsResult([{\"number\":1,"));
		// No pending order: status 0 and paycode 0.
		assertEquals("UnitySendMessage Query.handleQueryResult(0:0)", sent[2]);
		assertEquals("{\"number\":2,\"name\":\"Unlock all levels\",\"price\":600}", PaymentJoyUnity.getSingleGoods(activity, 2));
		// The table holds only points 1 and 2, so 3 gives null.
		assertNull(PaymentJoyUnity.getSingleGoods(activity, 3));
	}
}
