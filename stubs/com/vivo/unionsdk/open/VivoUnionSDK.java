// Stand-in for vivo's sign-in SDK, which no registry serves: it keeps what it is given so a run can read
// it, and signs nobody in. A login's answer is played by whoever calls the kept account callback.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.content.Context;

public class VivoUnionSDK {
	private static String appId;
	private static VivoConfigInfo configInfo;
	private static VivoAccountCallback accountCallback;
	private static Activity loginActivity;
	private static VivoRoleInfo roleInfo;

	public static void initSdk(Context context, String appId, boolean debug, VivoConfigInfo configInfo) {
		VivoUnionSDK.appId = appId;
		VivoUnionSDK.configInfo = configInfo;
	}

	public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
		accountCallback = callback;
	}

	public static void login(Activity activity) {
		loginActivity = activity;
	}

	public static void reportRoleInfo(VivoRoleInfo role) {
		roleInfo = role;
	}

	public static String getAppId() {
		return appId;
	}

	public static VivoConfigInfo getConfigInfo() {
		return configInfo;
	}

	public static VivoAccountCallback getAccountCallback() {
		return accountCallback;
	}

	public static Activity getLoginActivity() {
		return loginActivity;
	}

	public static VivoRoleInfo getRoleInfo() {
		return roleInfo;
	}
}
