package sdk.core.base.app.game;

import android.app.Activity;
import android.content.Context;

import sdk.core.base.app.config.GameConfig;

import com.brilavan.core.common.utils.PreferencesUtil;

/**
 * The application the start gives, the game's activity and the user's consent the game sets, and the settings.
 */
public class GameContext {
	private static final GameContext instance = new GameContext();
	private Context context;
	private Activity activity;
	private GameConfig config;

	public static GameContext getInstance() {
		return instance;
	}

	public void setContext(Context context) {
		this.context = context;
		config = new GameConfig(context);
	}

	// The game's activity when there is one, so dialogs can show on it; else the application.
	public Context getContext() {
		return activity != null ? activity : context;
	}

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public GameConfig getConfig() {
		return config;
	}

	public boolean isUserAgreed() {
		return PreferencesUtil.get().getBoolean("user_agreed", false);
	}

	public void setUserAgreed(boolean agreed) {
		PreferencesUtil.get().edit().putBoolean("user_agreed", agreed).apply();
	}
}
