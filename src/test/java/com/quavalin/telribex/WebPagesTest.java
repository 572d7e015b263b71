package com.quavalin.telribex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.quavalin.shop.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

	private static final String LOGIN = "http://shop.example/mobile/user.php?act=login";

	@Test
	public void loginPageOpensLinksInside() {
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		WebView page = (WebView) activity.findViewById(R.id.web_page);
		assertEquals(LOGIN, shadowOf(page).getLastLoadedUrl());
		String link = "http://shop.example/mobile/user.php?act=get_password";
		assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link));
		assertEquals(link, shadowOf(page).getLastLoadedUrl());
	}

	@Test
	public void vipCentreBackGoesBackInItsHistory() {
		VipCenterFragment vip = AppTestSupport.hosted(new VipCenterFragment());
		TelriBexActivity activity = (TelriBexActivity) vip.getActivity();
		assertEquals(LOGIN, shadowOf(vip.webView).getLastLoadedUrl());
		// The web engine's history: the VIP page, then a page it links to.
		shadowOf(vip.webView).pushEntryToHistory(LOGIN);
		shadowOf(vip.webView).pushEntryToHistory("http://shop.example/mobile/user.php?act=order_list");
		activity.onBackPressed();
		assertEquals(1, shadowOf(vip.webView).getGoBackInvocations());
		assertFalse(activity.isFinishing());
	}
}
