package pay.dialog.res;

import sdk.R;

public final class LayoutIds {
	public static final int activity_huawei_auth_dialog = R.layout.activity_huawei_auth_dialog;
	public static final int activity_mi_auth_dialog = R.layout.activity_mi_auth_dialog;
	public static final int activity_vivo_auth_dialog = R.layout.activity_vivo_auth_dialog;
}
