/*
 * Shows a confirm-only notice as a centred window whose orientation comes from the shared
 * DialogManager. It registers itself with that manager on creation and closes only when its
 * confirm button is tapped.
 */
package brilavan.pay.common.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import androidx.fragment.app.FragmentActivity;

import pay.sdk.core.common.manager.DialogManager;

import sdk.R;

public class VivoAuthDialogActivity extends FragmentActivity implements View.OnClickListener
{
	@Override
	public void onClick(View view)
	{
		if (view.getId() == R.id.vivo_auth_confirm)
			finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		setRequestedOrientation(DialogManager.getInstance().getOrientation());
		DialogManager.getInstance().registerActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vivo_auth_dialog);
		findViewById(R.id.vivo_auth_confirm).setOnClickListener(this);
		// Width fills the screen while height follows the layout's content.
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		getWindow().setGravity(Gravity.CENTER);
	}

	// Back key is ignored so the dialog can only be closed by its buttons
	@Override
	public void onBackPressed()
	{
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Returning false skips Activity's default handling, which can finish a dialog-style
		// window on a touch outside it.
		return false;
	}
}
