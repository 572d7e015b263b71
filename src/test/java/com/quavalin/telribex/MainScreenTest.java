package com.quavalin.telribex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.provider.CallLog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavalin.shop.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	@Before
	public void boundPhone() {
		RuntimeEnvironment.getApplication().getSharedPreferences("cache", Context.MODE_PRIVATE).edit()
				.putBoolean("isFirstUse", false).putString("phone", "13800138000").commit();
		AppTestSupport.provide(CallLog.AUTHORITY, new String[] { "number" });
	}

	@Test
	public void tabsSwitchScreens() throws Exception {
		TelriBexActivity activity = Robolectric.buildActivity(TelriBexActivity.class).setup().get();
		ViewGroup tabs = (ViewGroup) activity.tabIndicator.getChildAt(0);
		assertEquals(4, tabs.getChildCount());
		TextView home = (TextView) tabs.getChildAt(0).findViewById(R.id.tv_tag_title);
		TextView dialer = (TextView) tabs.getChildAt(1).findViewById(R.id.tv_tag_title);
		assertEquals("商城", home.getText().toString());
		assertEquals(Color.WHITE, home.getCurrentTextColor());
		assertEquals(Color.GRAY, dialer.getCurrentTextColor());

		tabs.getChildAt(1).performClick();
		AppTestSupport.await(() -> activity.dialerFragment.isVisible());
		assertEquals(Color.WHITE, dialer.getCurrentTextColor());
		assertTrue(activity.dialerFragment.rootView.isShown());
		tabs.getChildAt(1).performClick();
		assertFalse(activity.dialerFragment.rootView.isShown());

		tabs.getChildAt(2).performClick();
		AppTestSupport.await(() -> activity.contactFragment.isVisible());
		assertTrue(activity.mainFragment.isHidden());

		tabs.getChildAt(3).performClick();
		assertTrue(activity.popupMenu.isShowing());
		tabs.getChildAt(3).performClick();
		assertFalse(activity.popupMenu.isShowing());
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog() == null ? "" : null);
	}
}
