package com.brilavan.core.common.callback;

import com.brilavan.core.common.callback.listener.PayAmountCallback;

/**
 * The callbacks the game hands in.
 */
public class CallbackRegistry {
	public static PayAmountCallback payAmountCallback;
}
