package com.brilavan.social;

/**
 * What an agent answers: a status (1 for success) and a message.
 */
public class SocialUserInfo {
	private int status;
	private String message;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
