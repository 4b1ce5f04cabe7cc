/*
 * Social agent of type 7 that signs players in through the vivo union SDK and reports their game
 * role to it. init must run before login, because the login callback fills the loginResult and
 * userInfo objects that init creates. Login success and login cancellation both reach the caller
 * through onSuccess, told apart by status 1 or 0. A logout from the SDK only clears the login
 * flag. Sharing, logout, permission requests and activity results do nothing.
 */
package com.brilavan.social.vivo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import sdk.core.base.app.game.GameContext;

import com.brilavan.core.common.utils.LogUtil;
import com.brilavan.social.BaseSocialAgent;
import com.brilavan.social.SocialCallback;
import com.brilavan.social.SocialUserInfo;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.HashMap;

public class VivoSocialAgent extends BaseSocialAgent{
	private VivoLoginResult loginResult;
	private VivoUserInfo userInfo;
	private boolean isLogin = false;
	private boolean isInit = false;
	private String TAG = "pay-vv";
	@Override
	public int getType() {
		return 7;
	}

	@Override
	public void init(Context context, Runnable rb) {
		super.init(context, rb);
		loginResult = new VivoLoginResult();
		userInfo = new VivoUserInfo();
		isInit = true;
		// The ready callback runs synchronously, before init returns.
		rb.run();
	}

	@Override
	public void share(HashMap<String, String> params, SocialCallback cb) {

	}

	@Override
	public void login(SocialCallback cb) {
		// Registers a new account callback, bound to the current activity, on every login call.
		VivoUnionSDK.registerAccountCallback(GameContext.getInstance().getActivity(), new VivoAccountCallback() {
			@Override
			public void onVivoAccountLogin(String openid, String authtoken, String nickname) {
				// Both result objects get the same openid and token, so getLoginResult and
				// getUserInfo agree.
				isLogin = true;
				loginResult.setStatus(1);
				loginResult.setMessage("授权登录成功");
				loginResult.nickname=nickname;
				loginResult.openId=openid;
				loginResult.token=authtoken;
				userInfo.token=authtoken;
				userInfo.openId=openid;
				userInfo.setMessage("登录成功");
				userInfo.setStatus(1);
				cb.onSuccess(loginResult);
			}

			@Override
			public void onVivoAccountLogout(int logoutCode) {
				isLogin = false;
				LogUtil.e(TAG,"登录退出回调->logoutCode= " + logoutCode);
			}

			@Override
			public void onVivoAccountLoginCancel() {
				LogUtil.e(TAG,"登录取消回调->");
				// Cancellation reports a fresh object with status 0, so the shared loginResult
				// keeps any earlier values.
				SocialUserInfo cancel = new SocialUserInfo();
				cancel.setStatus(0);
				cancel.setMessage("登录取消");
				cb.onSuccess(cancel);
			}
		});

		LogUtil.e(TAG,"VivoSocialAgent -- VivoUnionSDK.login");
		VivoUnionSDK.login(GameContext.getInstance().getActivity());
	}

	@Override
	public void logout() {

	}

	@Override
	public boolean isLogined() {
		return isLogin;
	}

	@Override
	public void updateUserInfo(SocialCallback cb) {
		// Returns the cached user info without asking the SDK; it holds only values set by a
		// successful login.
		cb.onSuccess(userInfo);
	}

	@Override
	public void updateUserInfo(SocialCallback cb, int type) {
		// The type argument is ignored.
		cb.onSuccess(userInfo);
	}

	@Override
	public SocialUserInfo getLoginResult() {
		return loginResult;
	}

	@Override
	public boolean isSupport() {
		return true;
	}

	@Override
	public void onActivityResult(Activity activity,int reqCode, int resCode, Intent data) {
		
	}

	@Override
	public SocialUserInfo getUserInfo() {
		return userInfo;
	}

	@Override
	public void askPeopleForSomething(int agentId, String[] permissions, String permissionName, String permissionReason, SocialCallback cb) {

	}

	@Override
	public boolean isInited() {
		return isInit;
	}

	@Override
	public void setUserInfo(HashMap<String, String> info) {
		super.setUserInfo(info);
		// Keys missing from the map give null fields in the reported role.
		String roleId = info.get("roleId");
		String roleLevel = info.get("roleLevel");
		String roleName = info.get("roleName");
		String serverId = info.get("serviceAreaID");
		String serverName = info.get("serviceAreaName");
		VivoRoleInfo role = new VivoRoleInfo(roleId, roleLevel, roleName, serverId, serverName);
		VivoUnionSDK.reportRoleInfo(role);
	}
}
