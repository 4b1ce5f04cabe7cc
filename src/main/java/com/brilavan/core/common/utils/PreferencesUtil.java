package com.brilavan.core.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import sdk.core.base.app.game.GameContext;

/**
 * The SDK's own preferences, where the user's age and consent are kept.
 */
public class PreferencesUtil {
	public static SharedPreferences get() {
		return GameContext.getInstance().getContext().getSharedPreferences("brilavan_sdk", Context.MODE_PRIVATE);
	}

	public static String getString(String key, String def) {
		return get().getString(key, def);
	}
}
