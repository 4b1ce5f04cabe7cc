package com.brilavan.core.common.callback.listener;

/**
 * The game's own count of what the user paid this month, in hundredths.
 */
public interface PayAmountCallback {
	int getMonthPrice();

	void addPrice(int price);
}
