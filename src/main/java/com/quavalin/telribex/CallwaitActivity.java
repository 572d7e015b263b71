package com.quavalin.telribex;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;

import com.quavalin.shop.R;

public class CallwaitActivity extends Activity {

	MediaPlayer player;
	
	Handler handler = new CallwaitHandler(
			this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.call_wait);
		player = MediaPlayer.create(this, R.raw.voice_prompt);
		player.start();
		new Thread(new CallwaitTimeoutRunnable(
				this)).start();
	}

}
