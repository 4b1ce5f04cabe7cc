package com.brilavan.core.common.utils;

import android.app.Application;
import android.content.Context;

public class ProcessUtil {
	// The main process is the one named after the package.
	public static boolean isMainProcess(Context context) {
		return context.getPackageName().equals(Application.getProcessName());
	}
}
