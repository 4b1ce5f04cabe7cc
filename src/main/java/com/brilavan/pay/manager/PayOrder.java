package com.brilavan.pay.manager;

/**
 * A finished payment: its price in hundredths and its result, 0 for success.
 */
public class PayOrder {
	private final int price;
	private final int result;

	public PayOrder(int price, int result) {
		this.price = price;
		this.result = result;
	}

	public int getPrice() {
		return price;
	}

	public int getResult() {
		return result;
	}
}
