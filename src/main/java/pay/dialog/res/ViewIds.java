package pay.dialog.res;

import sdk.R;

public final class ViewIds {
	public static final int huawei_auth_confirm = R.id.huawei_auth_confirm;
	public static final int mi_auth_confirm = R.id.mi_auth_confirm;
	public static final int mi_auth_dialog_close_btn = R.id.mi_auth_dialog_close_btn;
	public static final int vivo_auth_confirm = R.id.vivo_auth_confirm;
}
