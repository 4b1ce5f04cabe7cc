package sdk.core.base.app.config;

/**
 * The game's switch for the pay limits for minors, off until the game turns it on.
 */
public class DialogManager {
	private static final DialogManager instance = new DialogManager();
	private boolean payLimitEnabled = false;

	public static DialogManager getInstance() {
		return instance;
	}

	public boolean isPayLimitEnabled() {
		return payLimitEnabled;
	}

	public void setPayLimitEnabled(boolean enabled) {
		payLimitEnabled = enabled;
	}
}
