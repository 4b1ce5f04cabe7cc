package com.brilavan.pay.manager;

import android.app.Application;
import android.content.Context;

/**
 * A channel's pay agent, started by PayManager with the Application.
 */
public abstract class BasePayAgent {
	private boolean ready = false;

	public abstract int getPayType();

	public void attachBaseContext(Application app, Context base) {
	}

	public void onCreate(Application app) {
	}

	// The channel's SDK is initialised and the agent can take payments.
	public void onInitFinish() {
		ready = true;
	}

	public boolean isReady() {
		return ready;
	}
}
