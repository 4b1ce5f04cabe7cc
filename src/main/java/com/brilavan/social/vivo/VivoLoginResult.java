/*
 * A login answer that also carries the account's nickname, open id and token.
 */
package com.brilavan.social.vivo;

import com.brilavan.social.SocialUserInfo;

public class VivoLoginResult extends SocialUserInfo {
	public String nickname;
	public String openId;
	public String token;
}
