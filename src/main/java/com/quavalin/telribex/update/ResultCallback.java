/*
 * Callback that receives a version string when a lookup finishes.
 */
package com.quavalin.telribex.update;

public interface ResultCallback {
	public void onResult(String version);
}
