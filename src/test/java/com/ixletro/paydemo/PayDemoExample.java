package com.ixletro.paydemo;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The demo screen's start: opens PayDemoActivity, presses the buttons named in -Dbuttons (ids,
 * comma-separated; all of them in screen order when none is named) and prints the screen after each.
 */
@RunWith(RobolectricTestRunner.class)
public class PayDemoExample {
	@Test
	public void run() {
		PayDemoActivity activity = Robolectric.setupActivity(PayDemoActivity.class);
		String names = System.getProperty("buttons", "");
		ViewGroup screen = (ViewGroup) activity.findViewById(R.id.pay1).getParent();
		boolean all = names.isEmpty();
		for (int i = 0; all && i < screen.getChildCount(); i++) {
			if (screen.getChildAt(i) instanceof Button) {
				names += activity.getResources().getResourceEntryName(screen.getChildAt(i).getId()) + ",";
			}
		}
		for (String name : names.split(",")) {
			activity.findViewById(activity.getResources().getIdentifier(name.trim(), "id", activity.getPackageName())).performClick();
			System.out.println("pressed " + name + "\n  textView2: " + ((TextView) activity.findViewById(R.id.textView2)).getText()
					+ "\n  goodsData: " + ((TextView) activity.findViewById(R.id.goodsData)).getText()
					+ "\n  toast: " + ShadowToast.getTextOfLatestToast() + "\n  finishing: " + activity.isFinishing());
		}
	}
}
