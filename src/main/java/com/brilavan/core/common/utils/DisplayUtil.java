/*
 * Gives the screen width in pixels from the display metrics of the given context; each getInstance
 * makes a new one.
 */
package com.brilavan.core.common.utils;

import android.content.Context;

public class DisplayUtil {
	private final Context context;

	private DisplayUtil(Context context) {
		this.context = context;
	}

	public static DisplayUtil getInstance(Context context) {
		return new DisplayUtil(context);
	}

	public int getScreenWidth() {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
