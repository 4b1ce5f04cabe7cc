package com.brilavan.core.kinetic.jni;

import sdk.core.base.app.game.GameContext;

/**
 * The channel's values. No native library is built for this SDK, so they are read in Java from the
 * same settings as GameConfig.
 */
public class MmChnlManager {
	// null when the key is absent.
	public static String nativeGetValue(String key) {
		return GameContext.getInstance().getConfig().getValue(key, null);
	}
}
