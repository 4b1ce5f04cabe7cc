package pay.sdk.core.common.manager;

import android.app.Activity;
import android.content.pm.ActivityInfo;

/**
 * The orientation the game sets for the auth dialogs, and the dialog that registered last.
 */
public class DialogManager {
	private static final DialogManager instance = new DialogManager();
	private int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
	private Activity activity;

	public static DialogManager getInstance() {
		return instance;
	}

	public int getOrientation() {
		return orientation;
	}

	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}

	public void registerActivity(Activity activity) {
		this.activity = activity;
	}
}
