/*
 * Checks that CallwaitActivity starts its prompt playing at once and stays open after the first
 * idle. It must then finish, with the player stopped, no sooner than forty seconds of real time;
 * the test polls the main looper every 200 ms for up to 45 seconds.
 */
package com.quavalin.telribex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class CallwaitTest {

	@Test
	public void playsThePromptAndClosesAfterFortySeconds() throws Exception {
		// Every media source reports a 300 ms duration and no preparation delay, so playback can
		// start during setup.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
		long start = System.currentTimeMillis();
		CallwaitActivity activity = Robolectric.buildActivity(CallwaitActivity.class).setup().get();
		assertTrue(activity.player.isPlaying());
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());

		while (!activity.isFinishing() && System.currentTimeMillis() - start < 45000) {
			Thread.sleep(200);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(activity.isFinishing());
		// Time is measured on the wall clock from before the activity was built, so this test
		// takes at least forty seconds to run.
		assertTrue(System.currentTimeMillis() - start >= 40000);
		assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(activity.player).getState());
	}
}
