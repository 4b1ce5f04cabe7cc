/*
 * Checks the start chain from the manifest's PayApplication through PayManager and
 * VivoApplicationAgent to VivoSdkHelper and VivoUnionSDK, whose kept values the tests read. After
 * start, the agent is ready and the SDK has the app id from the settings, with no user consent. A
 * lock setting of "1" keeps onCreate from initialising. The helper ignores an empty id, and only
 * its first init with an id reaches the SDK, carrying the consent stored at that moment.
 */
package com.brilavan.pay.vivo.agents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdk.core.base.app.game.GameContext;

import com.brilavan.pay.manager.BasePayAgent;
import com.brilavan.pay.manager.PayApplication;
import com.brilavan.pay.manager.PayManager;
import com.vivo.unionsdk.open.VivoUnionSDK;

@RunWith(RobolectricTestRunner.class)
public class VivoApplicationAgentTest {
	/**
	 * The app id the start is expected to pass from the settings to the SDK.
	 */
	private static final String APP_ID = "105512345";

	// The manifest's Application started PayManager, which started the agent and the vivo SDK.
	@Test
	public void startInitsVivoSdkFromSettings() {
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof PayApplication);
		assertEquals(app, PayManager.getInstance().getApplication());
		BasePayAgent agent = PayManager.getInstance().getPayAgent();
		assertEquals(107, agent.getPayType());
		assertTrue(agent.isReady());
		assertTrue(VivoSdkHelper.getInstance().isInitialized());
		assertEquals(APP_ID, VivoUnionSDK.getAppId());
		// The user has not agreed yet, so the SDK was started without consent.
		assertFalse(VivoSdkHelper.getInstance().isUserAgreed());
	}

	@Test
	public void lockSkipsInit() {
		// Set on the config that the running PayApplication loaded, before a fresh agent's
		// onCreate reads it.
		GameContext.getInstance().getConfig().setValue("lock", "1");
		VivoApplicationAgent agent = new VivoApplicationAgent();
		agent.onCreate(RuntimeEnvironment.getApplication());
		assertFalse(agent.isReady());
	}

	// Only the first init with an id reaches the SDK, with the consent the user gave then.
	@Test
	public void sdkHelperInitsOnceWithAnId() {
		Application app = RuntimeEnvironment.getApplication();
		VivoSdkHelper helper = new VivoSdkHelper();
		// An empty id is ignored and leaves the helper uninitialised.
		helper.init(app, "");
		assertFalse(helper.isInitialized());
		// Consent is stored before the init with an id, so that init passes it on.
		GameContext.getInstance().setUserAgreed(true);
		helper.init(app, APP_ID);
		// Once initialised, a second id does not replace the first.
		helper.init(app, "other");
		assertTrue(helper.isInitialized());
		assertTrue(helper.isUserAgreed());
		assertEquals(APP_ID, VivoUnionSDK.getAppId());
		assertTrue(VivoUnionSDK.getConfigInfo().isPassPrivacy());
	}
}
