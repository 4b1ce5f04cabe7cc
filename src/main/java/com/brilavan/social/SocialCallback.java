/*
 * Answers an agent's request with a SocialUserInfo carrying status and message.
 */
package com.brilavan.social;

public interface SocialCallback {
	void onSuccess(SocialUserInfo info);
}
