package com.belsanex.ganga.yj.usercenter;

import android.os.SystemClock;
import android.view.View;

/**
 * Passes a click on unless this listener passed one less than a second before. The first click
 * always passes.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {
	private boolean clicked;
	private long lastClickTime;

	public abstract void onNoDoubleClick(View v);

	@Override
	public final void onClick(View v) {
		long now = SystemClock.elapsedRealtime();
		if (!clicked || now - lastClickTime >= 1000L) {
			clicked = true;
			lastClickTime = now;
			onNoDoubleClick(v);
		}
	}
}
