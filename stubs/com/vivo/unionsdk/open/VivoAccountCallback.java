// Stand-in for vivo's sign-in SDK (see VivoUnionSDK): the account's answers to a login.
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {
	void onVivoAccountLogin(String openid, String authtoken, String nickname);

	void onVivoAccountLogout(int logoutCode);

	void onVivoAccountLoginCancel();
}
