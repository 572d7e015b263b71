/*
 * Starts the local HTTP server and marks storage as mounted, then builds whatever activity the
 * manifest's launch intent names, so it follows any change of launcher. After that activity
 * finishes, the intent it started is used to build TelriBexActivity. That screen's tab strip, web
 * view and started activities are only read and printed; nothing is asserted.
 */
package com.quavalin.telribex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavalin.shop.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The app's start under Robolectric (the README's start command; not part of the test run):
 * launches the manifest's launcher activity with the stand-in servers up, lets the update check
 * run and prints where it lands and what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLaunch {

	@Test
	public void launch() throws Exception {
		AppTestSupport.startStubServer();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Context app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		String name = launcher.getComponent().getClassName();
		System.out.println("Launching " + name);
		final Activity start = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launcher)
				.setup().get();
		// await keeps idling the main looper so the version check's result is delivered and the
		// start screen can finish.
		AppTestSupport.await(() -> start.isFinishing());
		// next is null, and the following line throws, if the start screen finished without
		// starting anything.
		Intent next = shadowOf(start).getNextStartedActivity();
		System.out.println("Update check done; landed on " + next.getComponent().getShortClassName());

		TelriBexActivity main = Robolectric.buildActivity(TelriBexActivity.class, next).setup().get();
		// The tab views are read from the indicator's first child, which the loop walks by index.
		ViewGroup tabs = (ViewGroup) main.tabIndicator.getChildAt(0);
		StringBuilder titles = new StringBuilder();
		for (int i = 0; i < tabs.getChildCount(); i++) {
			TextView title = (TextView) tabs.getChildAt(i).findViewById(R.id.tv_tag_title);
			titles.append(i == 0 ? "" : " | ").append(title.getText()).append(tabs.getChildAt(i).isSelected() ? " (selected)" : "");
		}
		System.out.println("Its " + tabs.getChildCount() + " tabs: " + titles);
		System.out.println("Shop page: " + shadowOf(main.mainFragment.webView).getLastLoadedUrl());
		// An empty queue gives null, so nothing is printed when no extra screen was opened.
		Intent opened = shadowOf(main).getNextStartedActivity();
		if (opened != null) {
			System.out.println("First use: it opened " + opened.getComponent().getShortClassName());
		}
	}
}
