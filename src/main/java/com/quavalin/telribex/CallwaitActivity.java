/*
 * Call-waiting screen that plays a voice prompt when it opens and starts a thread running
 * CallwaitTimeoutRunnable with this activity. onDestroy stops that thread, clears the handler's
 * queue and releases the player.
 */
package com.quavalin.telribex;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;

import com.quavalin.shop.R;

public class CallwaitActivity extends Activity {

	MediaPlayer player;
	
	Thread timeoutThread;
	
	Handler handler = new CallwaitHandler(
			this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.call_wait);
		// MediaPlayer.create returns a player that is already prepared, so start can follow
		// directly.
		player = MediaPlayer.create(this, R.raw.voice_prompt);
		player.start();
		(timeoutThread = new Thread(new CallwaitTimeoutRunnable(
				this))).start();
	}

	/**
	 * Leaving the screen before the timeout cancels it, and the player is released either way.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		timeoutThread.interrupt();
		handler.removeCallbacksAndMessages(null);
		player.release();
	}

}
