/*
 * Drives VivoSocialAgent against VivoUnionSDK, calling its kept account callback to play the
 * account's answers. init on the game activity runs the ready runnable. login hands the activity
 * to the SDK and waits for an answer. A login answer builds a VivoLoginResult with status 1, which
 * goes to the callback and is kept by getLoginResult; updateUserInfo then answers from that login.
 * Logout or cancel leaves the agent logged out, and a cancel answers once with status 0.
 * setUserInfo reports the game's role to the SDK.
 */
package com.brilavan.social.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sdk.core.base.app.game.GameContext;

import com.brilavan.social.SocialUserInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VivoSocialAgentTest {
	private final List<SocialUserInfo> answers = new ArrayList<>();
	private final VivoSocialAgent agent = new VivoSocialAgent();
	private Activity game;
	private boolean ready;

	@Before
	public void setUp() {
		game = Robolectric.buildActivity(Activity.class).setup().get();
		GameContext.getInstance().setActivity(game);
		// The agent runs this runnable when it is ready, which sets ready.
		agent.init(game, () -> ready = true);
	}

	@Test
	public void loginThroughVivoAccount() {
		assertTrue(ready);
		assertTrue(agent.isInited());
		agent.login(answers::add);
		assertSame(game, VivoUnionSDK.getLoginActivity());
		// Nothing is logged in until the account callback answers.
		assertFalse(agent.isLogined());

		VivoUnionSDK.getAccountCallback().onVivoAccountLogin("open-1", "token-1", "nick");
		VivoLoginResult result = (VivoLoginResult) answers.get(0);
		assertSame(result, agent.getLoginResult());
		assertEquals(1, result.getStatus());
		assertEquals("open-1", result.openId);
		assertEquals("token-1", result.token);
		assertEquals("nick", result.nickname);
		assertTrue(agent.isLogined());
		assertTrue(agent.isInited());

		// updateUserInfo answers at once, reusing the login's open id and token.
		agent.updateUserInfo(answers::add);
		VivoUserInfo user = (VivoUserInfo) answers.get(1);
		assertSame(user, agent.getUserInfo());
		assertEquals(1, user.getStatus());
		assertEquals("open-1", user.openId);
		assertEquals("token-1", user.token);

		VivoUnionSDK.getAccountCallback().onVivoAccountLogout(0);
		assertFalse(agent.isLogined());
	}

	@Test
	public void cancelledLoginStaysLoggedOut() {
		agent.login(answers::add);
		// A cancel answers the login callback once, with status 0.
		VivoUnionSDK.getAccountCallback().onVivoAccountLoginCancel();
		assertFalse(agent.isLogined());
		assertEquals(1, answers.size());
		assertEquals(0, answers.get(0).getStatus());
	}

	@Test
	public void setUserInfoReportsRole() {
		HashMap<String, String> info = new HashMap<>();
		info.put("roleId", "r1");
		info.put("roleLevel", "12");
		info.put("roleName", "hero");
		info.put("serviceAreaID", "s3");
		info.put("serviceAreaName", "east");
		agent.setUserInfo(info);
		// The role keys map onto VivoRoleInfo: serviceAreaID becomes the server id and
		// serviceAreaName the server name.
		VivoRoleInfo role = VivoUnionSDK.getRoleInfo();
		assertEquals("r1", role.getRoleId());
		assertEquals("12", role.getRoleLevel());
		assertEquals("hero", role.getRoleName());
		assertEquals("s3", role.getServerId());
		assertEquals("east", role.getServerName());
	}
}
