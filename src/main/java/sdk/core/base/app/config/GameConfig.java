/*
 * Loads key-value settings from the game_config.properties asset once, at construction. A missing
 * file is only logged, which leaves no settings, so every lookup gives its default. setValue
 * changes only the copy in memory.
 */
package sdk.core.base.app.config;

import android.content.Context;

import com.brilavan.core.common.utils.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The channel's settings, read from assets/game_config.properties.
 */
public class GameConfig {
	private final Properties values = new Properties();

	public GameConfig(Context context) {
		try (InputStream in = context.getAssets().open("game_config.properties")) {
			values.load(in);
		} catch (IOException e) {
			LogUtil.e("GameConfig", "no settings: " + e);
		}
	}

	public String getValue(String key, String def) {
		return values.getProperty(key, def);
	}

	public void setValue(String key, String value) {
		values.setProperty(key, value);
	}
}
