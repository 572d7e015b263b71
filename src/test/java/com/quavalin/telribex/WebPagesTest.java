/*
 * Checks the app's web pages. LoginActivity loads the shop login page and keeps followed links in
 * its own WebView. The VIP centre, opened from the popup menu, sends back-presses into its WebView
 * history. The test also checks that the pay centre's VIP button brings back the existing VIP
 * fragment instead of creating another.
 */
package com.quavalin.telribex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.quavalin.shop.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

	private static final String LOGIN = "https://shop.example/mobile/user.php?act=login";

	@Test
	public void loginPageOpensLinksInside() {
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		WebView page = (WebView) activity.findViewById(R.id.web_page);
		assertEquals(LOGIN, shadowOf(page).getLastLoadedUrl());
		String link = "http://shop.example/mobile/user.php?act=get_password";
		// Returning true means the client handled the link itself by loading it into the same
		// view.
		assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link));
		assertEquals(link, shadowOf(page).getLastLoadedUrl());
	}

	@Test
	public void vipCentreBackGoesBackInItsHistory() throws Exception {
		AppTestSupport.returningUser("13700137000");
		final TelriBexActivity activity = Robolectric.buildActivity(TelriBexActivity.class).setup().get();
		View more = activity.tabIndicator.findViewById(3);
		more.performClick();
		activity.popupMenu.getContentView().findViewById(R.id.vp).performClick();
		AppTestSupport.await(() -> activity.getFragmentManager().findFragmentById(R.id.container) instanceof VipCenterFragment);
		final VipCenterFragment vip = (VipCenterFragment) activity.getFragmentManager().findFragmentById(R.id.container);
		assertTrue(vip.isVisible());
		// The VIP centre first loads the login URL.
		assertEquals(LOGIN, shadowOf(vip.webView).getLastLoadedUrl());
		// The web engine's history: the VIP page, then a page it links to.
		shadowOf(vip.webView).pushEntryToHistory(LOGIN);
		shadowOf(vip.webView).pushEntryToHistory("http://shop.example/mobile/user.php?act=order_list");
		// With two history entries, back goes back in the VIP page's history and does not finish
		// the activity.
		activity.onBackPressed();
		assertEquals(1, shadowOf(vip.webView).getGoBackInvocations());
		assertFalse(activity.isFinishing());

		activity.tabIndicator.findViewById(0).performClick();
		// Leaving for tab 0 hides the VIP fragment rather than removing it, so the later awaits
		// can watch this same instance.
		AppTestSupport.await(() -> vip.isHidden());
		more.performClick();
		activity.popupMenu.getContentView().findViewById(R.id.login).performClick();
		AppTestSupport.await(() -> activity.payCenterFragment != null && activity.payCenterFragment.isVisible());
		// The pay centre's own VIP button shows the hidden VIP fragment again and hides the pay
		// centre.
		activity.payCenterFragment.getView().findViewById(R.id.vp).performClick();
		AppTestSupport.await(() -> vip.isVisible());
		assertTrue(activity.payCenterFragment.isHidden());
	}
}
