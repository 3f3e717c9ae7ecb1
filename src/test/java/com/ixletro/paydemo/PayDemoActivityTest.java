/*
 * Robolectric tests press the demo activity's buttons and compare the result line, the goods text
 * and the latest toast with expected text. BillingService keeps its paying flag and pending orders
 * in statics, so a test that changes them restores or drains them.
 */
package com.ixletro.paydemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.telrelix.PaymentSdkV2.PaymentJoy;
import com.telrelix.PaymentSdkV2.PaymentParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import billing.BillingService;

@RunWith(RobolectricTestRunner.class)
public class PayDemoActivityTest {
	/**
	 * setup runs create, start and resume; the controller is kept so the last test can pause, stop
	 * and destroy this same activity.
	 */
	private final ActivityController<PayDemoActivity> controller = Robolectric.buildActivity(PayDemoActivity.class).setup();
	private final PayDemoActivity activity = controller.get();

	private String press(int id) {
		activity.findViewById(id).performClick();
		return screen();
	}

	/** textView2, goodsData and the latest toast. */
	private String screen() {
		// The toast part reads null until a toast has been shown.
		return ((TextView) activity.findViewById(R.id.textView2)).getText() + "|"
				+ ((TextView) activity.findViewById(R.id.goodsData)).getText() + "|" + ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void opensFullScreenWithEmptyMenu() {
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		PopupMenu popup = new PopupMenu(activity, activity.findViewById(R.id.pay1));
		// A popup supplies an empty Menu; the activity must accept it and add no item.
		assertTrue(activity.onCreateOptionsMenu(popup.getMenu()));
		assertEquals(0, popup.getMenu().size());
	}

	@Test
	public void payShowsTheBillingAnswer() {
		// Billing declines by default, so charge point 2 yields result 2.
		assertEquals("计费结果:失败\n计费点序号:2||else:2", press(R.id.pay2));
		BillingService.setPaying(true);
		try {
			assertEquals("计费结果:成功\n计费点序号:1||pay success, charge point 1", press(R.id.pay1));
			// A number that is no charge point is never charged.
			PaymentJoy.getInstance(activity).startCharge(activity, new PaymentParam(9));
			// The activity is the callback here too; 9 is not in the table, so the result is 3 and
			// nothing is charged.
			assertEquals("计费结果:失败\n计费点序号:9||else:3", screen());
		} finally {
			// Keeps later tests seeing declined charges.
			BillingService.setPaying(false);
		}
	}

	@Test
	public void goodsShowTheChargePointTable() {
		assertEquals("|goodsData:[{\"number\":1,\"name\":\"100 coins\",\"price\":100},"
				+ "{\"number\":2,\"name\":\"Unlock all levels\",\"price\":600}]|null", press(R.id.getGoods));
	}

	@Test
	public void queryPayDeliversAPendingOrderOnce() {
		assertTrue(press(R.id.queryPay).endsWith("|漏单查询无结果"));
		BillingService.addPendingOrder(2);
		// The order is taken once, so the next query finds nothing.
		assertTrue(press(R.id.queryPay).endsWith("|pay success, charge point 2"));
		assertTrue(press(R.id.queryPay).endsWith("|漏单查询无结果"));
	}

	@Test
	public void loginAndLogoutShowTheirOutcome() {
		assertTrue(press(R.id.login).endsWith("|login: guest"));
		assertTrue(press(R.id.logout).endsWith("|logout"));
		// A second logout finds no account signed in.
		assertTrue(press(R.id.logout).endsWith("|not logged in"));
	}

	@Test
	public void exitAndBackEndTheGameAndDestroyReleasesTheTable() {
		press(R.id.exit);
		assertTrue(activity.isFinishing());
		PayDemoActivity other = Robolectric.setupActivity(PayDemoActivity.class);
		assertTrue(other.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(other.isFinishing());
		// Other keys get the activity's own key-down handling.
		PayDemoActivity third = Robolectric.setupActivity(PayDemoActivity.class);
		// Set before Escape so the default key-down handling finishes the activity, as the
		// assertion expects.
		third.setFinishOnTouchOutside(true);
		assertTrue(third.onKeyDown(KeyEvent.KEYCODE_ESCAPE, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ESCAPE)));
		assertTrue(third.isFinishing());
		controller.pause().stop().destroy();
		// After destroy the charge point table is expected to be gone, so getGoods hits null.
		assertThrows(NullPointerException.class, () -> PaymentJoy.getInstance(activity).getGoods(activity));
	}
}
