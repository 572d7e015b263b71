/*
 * Checks the main activity's tab bar and its first-launch flow under Robolectric. Each test starts
 * with an empty call-log provider and holds the "cache" preferences that the activities share. The
 * first test walks the four tabs: the shop page, the dialer (where tapping the tab again toggles
 * the keypad), contacts, and a fourth tab that toggles a popup menu. It then checks how
 * back-presses move through the shop WebView. The second test has no returning user, so it follows
 * the register page and its bind prompt, then launches again to see the bind prompt that later
 * starts show.
 */
package com.quavalin.telribex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.provider.CallLog;
import android.view.ViewGroup;
import android.webkit.WebView;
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

	private SharedPreferences cache;

	@Before
	public void emptyCallLog() {
		// This handle reads the same preferences file that RegisterActivity writes, so the
		// isFirstUse flag it sets is visible here.
		cache = RuntimeEnvironment.getApplication().getSharedPreferences("cache", Context.MODE_PRIVATE);
		// A provider with only a number column and no rows, so the dialer's log loads empty.
		AppTestSupport.provide(CallLog.AUTHORITY, new String[] { "number" });
	}

	@Test
	public void tabsSwitchScreensAndBackGoesBackInShopPage() throws Exception {
		AppTestSupport.returningUser("13800138000");
		TelriBexActivity activity = Robolectric.buildActivity(TelriBexActivity.class).setup().get();
		ViewGroup tabs = (ViewGroup) activity.tabIndicator.getChildAt(0);
		assertEquals(4, tabs.getChildCount());
		TextView home = (TextView) tabs.getChildAt(0).findViewById(R.id.tv_tag_title);
		TextView dialer = (TextView) tabs.getChildAt(1).findViewById(R.id.tv_tag_title);
		assertEquals("商城", home.getText().toString());
		// The selected tab's title is white and the others are gray; switching tabs swaps the two
		// colors.
		assertEquals(Color.WHITE, home.getCurrentTextColor());
		assertEquals(Color.GRAY, dialer.getCurrentTextColor());
		// A returning user gets no alert at launch.
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());

		tabs.getChildAt(1).performClick();
		AppTestSupport.await(() -> activity.dialerFragment.isVisible());
		assertEquals(Color.WHITE, dialer.getCurrentTextColor());
		assertEquals(Color.GRAY, home.getCurrentTextColor());
		assertTrue(activity.dialerFragment.keypadView.isShown());
		// Tapping the dialer tab while it is already selected toggles the keypad instead of
		// reloading the fragment: first hidden, then shown again.
		tabs.getChildAt(1).performClick();
		assertFalse(activity.dialerFragment.keypadView.isShown());
		tabs.getChildAt(1).performClick();
		assertTrue(activity.dialerFragment.keypadView.isShown());

		tabs.getChildAt(2).performClick();
		AppTestSupport.await(() -> activity.contactFragment.isVisible());
		// Switching tabs hides the previous fragment rather than removing it, so its instance and
		// state survive.
		assertTrue(activity.dialerFragment.isHidden());

		tabs.getChildAt(3).performClick();
		// The fourth tab opens a popup menu instead of a fragment, and a second tap dismisses it.
		assertTrue(activity.popupMenu.isShowing());
		tabs.getChildAt(3).performClick();
		assertFalse(activity.popupMenu.isShowing());

		tabs.getChildAt(0).performClick();
		AppTestSupport.await(() -> activity.mainFragment.isVisible());
		WebView page = activity.mainFragment.webView;
		// The shop's WebViewClient loads links in the same WebView, so the followed URL becomes
		// the last loaded one.
		shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://www.shop.example/mobile/goods.php");
		assertEquals("http://www.shop.example/mobile/goods.php", shadowOf(page).getLastLoadedUrl());
		// The web engine's history of the two pages.
		shadowOf(page).pushEntryToHistory("http://www.shop.example/mobile/index.php");
		shadowOf(page).pushEntryToHistory("http://www.shop.example/mobile/goods.php");
		// With two history entries, the first back-press calls goBack once and keeps the activity
		// open. The second finds nothing left to go back to and finishes the activity.
		activity.onBackPressed();
		assertEquals(1, shadowOf(page).getGoBackInvocations());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void firstUseOpensRegisterPageThenLaterLaunchesAskToBind() throws Exception {
		// No returning user is set, so the first launch starts RegisterActivity.
		TelriBexActivity first = Robolectric.buildActivity(TelriBexActivity.class).setup().get();
		Intent register = shadowOf(first).getNextStartedActivity();
		assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());

		RegisterActivity registerActivity = Robolectric.buildActivity(RegisterActivity.class, register).setup().get();
		// The default passed is true, so false here proves that RegisterActivity wrote the flag.
		assertFalse(cache.getBoolean("isFirstUse", true));
		WebView page = (WebView) registerActivity.findViewById(R.id.web_page);
		assertEquals("https://shop.example/mobile/user.php?act=register", shadowOf(page).getLastLoadedUrl());
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The positive button's effect is posted to the main looper; idling runs it before the
		// started activity is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(BangdingActivity.class.getName(),
				shadowOf(registerActivity).getNextStartedActivity().getComponent().getClassName());

		// Now that isFirstUse is false, a new launch shows the bind prompt rather than the
		// register page.
		TelriBexActivity later = Robolectric.buildActivity(TelriBexActivity.class).setup().get();
		prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(prompt.isShowing());
		assertEquals("现在绑定", prompt.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(BangdingActivity.class.getName(),
				shadowOf(later).getNextStartedActivity().getComponent().getClassName());
	}
}
