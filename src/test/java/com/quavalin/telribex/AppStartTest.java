/*
 * Robolectric tests of AppStart's branches. Equal versions go straight to TelriBexActivity. An
 * older installed version shows the update dialog, and its cancel, download and failed-download
 * paths are each checked. Removed storage skips to the main screen after a delay. Every test first
 * gets the local server and mounted storage from mountedStorage.
 */
package com.quavalin.telribex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.quavalin.telribex.update.UpdateUtils;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Before
	public void mountedStorage() throws Exception {
		// Only the first call in a JVM starts the server, so repeating it before each test costs
		// nothing.
		AppTestSupport.startStubServer();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	private static void assertStarted(Class<?> expected, AppStart activity) {
		// getNextStartedActivity removes the intent from the queue, so a second call sees the next
		// intent or null.
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(expected.getName(), next.getComponent().getClassName());
	}

	/** The installed app is older than the update server's latest version: the update dialog shows. */
	private static AlertDialog updateDialog(AppStart[] started) throws Exception {
		// Setting versionName to "0.9" before the activity is built makes the update check find a
		// newer version. The activity is passed back through the one-element array because the
		// method returns the dialog.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "0.9";
		started[0] = Robolectric.buildActivity(AppStart.class).setup().get();
		// The dialog appears only after the background version check returns, hence the polling.
		AppTestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void sameVersionOpensMainScreen() throws Exception {
		final AppStart activity = Robolectric.buildActivity(AppStart.class).setup().get();
		AppTestSupport.await(() -> activity.isFinishing());
		assertStarted(TelriBexActivity.class, activity);
	}

	@Test
	public void newerVersionAsksAndCancelOpensMainScreen() throws Exception {
		AppStart[] started = new AppStart[1];
		AlertDialog dialog = updateDialog(started);
		assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling runs the work that the cancel click posted to the main looper.
		shadowOf(Looper.getMainLooper()).idle();
		assertStarted(TelriBexActivity.class, started[0]);
		assertTrue(started[0].isFinishing());
	}

	@Test
	public void unmountedStorageOpensMainScreenAfterTwoSeconds() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		AppStart activity = Robolectric.buildActivity(AppStart.class).setup().get();
		// At 1900 ms nothing has started yet; 100 ms more reaches 2000 ms, and the main screen
		// starts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertStarted(TelriBexActivity.class, activity);
	}

	@Test
	public void updateDownloadsApkShowsProgressAndOpensInstaller() throws Exception {
		AppStart[] started = new AppStart[1];
		AlertDialog dialog = updateDialog(started);
		List<Runnable> download = new ArrayList<Runnable>();
		// The download task is captured instead of run, so it stays pending while the progress
		// screen and the back-press toast are checked.
		ShadowPausedAsyncTask.overrideExecutor(download::add);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		final AppStart activity = started[0];
		// Back during the download shows a toast and must not close the screen.
		activity.onBackPressed();
		assertEquals("正在下载,请稍等..", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.progressLayout.isShown());
		// The captured task runs on its own thread while await idles the main looper for its
		// progress updates and the installer start.
		new Thread(download.get(0)).start();
		AppTestSupport.await(() -> activity.isFinishing());

		File apk = new File(UpdateUtils.apkFilePath);
		// The downloaded file must be as long as the build's resources.ap_, which the server is
		// expected to serve.
		assertEquals(new File("target/resources.ap_").length(), apk.length());
		assertEquals("100", activity.progressText.getText().toString());
		Intent installer = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, installer.getAction());
		assertEquals(Uri.fromFile(apk), installer.getData());
		assertEquals("application/vnd.android.package-archive", installer.getType());
	}

	@Test
	public void failedDownloadShowsToastAndMainScreen() throws Exception {
		AppStart[] started = new AppStart[1];
		AlertDialog dialog = updateDialog(started);
		String port = System.getProperty("http.proxyPort");
		// Port 1 makes the download through the proxy fail; the version check already ran inside
		// updateDialog with the real port.
		System.setProperty("http.proxyPort", "1");
		try {
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			final AppStart activity = started[0];
			AppTestSupport.await(() -> activity.isFinishing());
			assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
			assertStarted(TelriBexActivity.class, activity);
			// Only the main screen was started; no installer intent follows it.
			assertEquals(null, shadowOf(activity).getNextStartedActivity());
		} finally {
			// Restoring matters because startStubServer sets the proxy port only once per JVM.
			System.setProperty("http.proxyPort", port);
		}
	}
}
