package com.brilavan.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

/**
 * A channel's login and social agent; the game creates it and calls init first.
 */
public abstract class BaseSocialAgent {
	protected Context context;
	protected HashMap<String, String> userInfo;

	public abstract int getType();

	// Keeps the context; the agent runs rb when it is ready.
	public void init(Context context, Runnable rb) {
		this.context = context;
	}

	public abstract void share(HashMap<String, String> params, SocialCallback cb);

	public abstract void login(SocialCallback cb);

	public abstract void logout();

	public abstract boolean isLogined();

	public abstract void updateUserInfo(SocialCallback cb);

	public abstract void updateUserInfo(SocialCallback cb, int type);

	public abstract SocialUserInfo getLoginResult();

	public abstract boolean isSupport();

	public abstract void onActivityResult(Activity activity, int reqCode, int resCode, Intent data);

	public abstract SocialUserInfo getUserInfo();

	public abstract void askPeopleForSomething(int agentId, String[] permissions, String permissionName, String permissionReason, SocialCallback cb);

	public abstract boolean isInited();

	// Keeps the game's role info.
	public void setUserInfo(HashMap<String, String> info) {
		userInfo = info;
	}
}
