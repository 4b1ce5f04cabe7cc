/*
 * Application-level pay agent with pay type 107 that starts the vivo union SDK in the app's main
 * process. onCreate leaves the SDK unstarted when the game config's "lock" value is "1". Otherwise
 * it passes the configured app id to VivoSdkHelper and then signals completion through
 * onInitFinish.
 */
package com.brilavan.pay.vivo.agents;

import android.app.Application;
import android.content.Context;

import sdk.core.base.app.game.GameContext;
import sdk.core.base.app.config.GameConfig;

import com.brilavan.core.common.utils.LogUtil;
import com.brilavan.core.common.utils.ProcessUtil;
import com.brilavan.pay.manager.BasePayAgent;
import com.brilavan.pay.manager.PayManager;

public class VivoApplicationAgent extends BasePayAgent {
	private static final String TAG = "pay-vv";
	@Override
	public int getPayType() {
		return 107;
	}

	@Override
	public void attachBaseContext(Application app, Context base) {
		// Only logged; nothing else reads it.
		String version = "4.7.4.14.7.4.14.7.4.1";
		LogUtil.i(TAG, version);
	}


	@Override
	public void onCreate(Application app) {
		// 如果非主进程，则直接return
		if(!ProcessUtil.isMainProcess(app.getApplicationContext())) {
			LogUtil.i(TAG, "oncreate not main reture");
			return;
		}
		GameConfig config = GameContext.getInstance().getConfig();
		LogUtil.i(TAG,"config = "+config);
		if (config != null) {
			// A missing "lock" value defaults to "0", so only an explicit "1" stops startup, and
			// in that case onInitFinish is not called.
			String lk = config.getValue("lock", "0");
			LogUtil.i(TAG,"lk = "+lk);
			if ("1".equals(lk)) {
				return;
			}
		}

		String appId = PayManager.getInstance().getConfigValue("wb_vivo_app_id");
		LogUtil.i(TAG," vivoApplicationAgent vivo init appid ="+ appId);
		VivoSdkHelper.getInstance().init(app, appId);
		onInitFinish();
	}
}
