package com.brilavan.pay.manager;

import android.app.Application;
import android.content.Context;

/**
 * The start named in the manifest: hands the application's start on to PayManager.
 */
public class PayApplication extends Application {
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		PayManager.getInstance().attachBaseContext(this, base);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		PayManager.getInstance().onCreate(this);
	}
}
