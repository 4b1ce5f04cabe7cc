/*
 * A user-info answer that also carries the account's token and open id.
 */
package com.brilavan.social.vivo;

import com.brilavan.social.SocialUserInfo;

public class VivoUserInfo extends SocialUserInfo {
	public String token;
	public String openId;
}
