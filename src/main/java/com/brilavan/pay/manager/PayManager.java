/*
 * Holds the one Application and the channel's pay agent, filled in as the manifest's
 * PayApplication forwards its start. attachBaseContext stores the application, hands it to
 * GameContext, which loads the settings, and makes a VivoApplicationAgent. onCreate then forwards
 * to that agent, so it needs attachBaseContext to have run first.
 */
package com.brilavan.pay.manager;

import android.app.Application;
import android.content.Context;

import sdk.core.base.app.game.GameContext;

import com.brilavan.pay.vivo.agents.VivoApplicationAgent;

/**
 * Keeps the Application and starts the channel's pay agent with it.
 */
public class PayManager {
	private static final PayManager instance = new PayManager();
	private Application application;
	private BasePayAgent payAgent;

	public static PayManager getInstance() {
		return instance;
	}

	public Application getApplication() {
		return application;
	}

	public BasePayAgent getPayAgent() {
		return payAgent;
	}

	// The channel's setting, null when it is absent.
	public String getConfigValue(String key) {
		return GameContext.getInstance().getConfig().getValue(key, null);
	}

	public void attachBaseContext(Application app, Context base) {
		application = app;
		// setContext builds the GameConfig that getConfigValue reads, so settings can be read from
		// here on.
		GameContext.getInstance().setContext(app);
		payAgent = new VivoApplicationAgent();
		payAgent.attachBaseContext(app, base);
	}

	public void onCreate(Application app) {
		payAgent.onCreate(app);
	}
}
