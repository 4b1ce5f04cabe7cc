/*
 * Checks the Huawei, Mi and vivo auth dialog activities under Robolectric. Each one opens in the
 * orientation set on DialogManager and ignores back presses and outside touches. It finishes only
 * when its confirm button is clicked, or for Mi also its close button.
 */
package brilavan.pay.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pay.sdk.core.common.manager.DialogManager;
import sdk.R;

@RunWith(RobolectricTestRunner.class)
public class AuthDialogActivityTest {
	// Starts the dialog by an Intent in the game's orientation; back and an outside touch leave it open.
	private Activity open(Class<? extends Activity> type) {
		// Set before the activity is built, so the orientation it requests on setup can be checked
		// against it.
		DialogManager.getInstance().setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
		Activity dialog = Robolectric.buildActivity(type, intent).setup().get();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, dialog.getRequestedOrientation());
		// A full back press, down then up, would finish a plain Activity; the dialog must stay
		// open.
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// A touch at -50,-50 lies outside the dialog's window.
		dialog.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, -50, -50, 0));
		assertFalse(dialog.isFinishing());
		return dialog;
	}

	private void assertClosedBy(Activity dialog, int button) {
		// performClick returns true only when a click listener is set, so this also proves the
		// button has one.
		assertTrue(dialog.findViewById(button).performClick());
		assertTrue(dialog.isFinishing());
	}

	@Test
	public void huaweiDialogClosesByConfirm() {
		assertClosedBy(open(HuaweiAuthDialogActivity.class), R.id.huawei_auth_confirm);
	}

	@Test
	public void miDialogClosesByConfirmOrClose() {
		assertClosedBy(open(MiAuthDialogActivity.class), R.id.mi_auth_confirm);
		// Each open builds a new activity, so both buttons are tried on a fresh dialog.
		assertClosedBy(open(MiAuthDialogActivity.class), R.id.mi_auth_dialog_close_btn);
	}

	@Test
	public void vivoDialogClosesByConfirm() {
		assertClosedBy(open(VivoAuthDialogActivity.class), R.id.vivo_auth_confirm);
	}
}
