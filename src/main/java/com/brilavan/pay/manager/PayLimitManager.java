/*
 * Enforces age-based spending limits for in-game payments and keeps month and lifetime spend
 * totals in a SharedPreferences file. init must run first, since every other method reads or
 * writes prefs; it loads the stored month total and clears it if the last payment fell in an
 * earlier month. checkPayLimit is called before a payment and returns true, after showing a
 * dialog, when the player's age band forbids it. onPayResult updates the totals after a successful
 * payment. Amounts are in hundredths of a yuan, as the dialog text divides them by 100.
 */
package com.brilavan.pay.manager;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import sdk.R;
import sdk.core.base.app.game.GameContext;
import sdk.core.base.app.config.DialogManager;

import com.brilavan.core.common.callback.CallbackRegistry;
import com.brilavan.core.common.callback.listener.PayAmountCallback;
import com.brilavan.core.common.utils.DisplayUtil;
import com.brilavan.core.common.utils.LogUtil;
import com.brilavan.core.common.utils.PreferencesUtil;
import com.brilavan.core.common.utils.ThreadUtil;
import com.brilavan.core.kinetic.jni.MmChnlManager;

import java.util.Calendar;

public class PayLimitManager {
	/**
	 * -1 means the age has not been read yet; once a real value is read it is kept for later
	 * checks, but while it stays -1 it is re-read on each check.
	 */
	private int userAge = -1;
	/**
	 * Spend for the current calendar month in hundredths of a yuan; mirrored to "Price_Month" and
	 * may be replaced by the registered amount callback's figure.
	 */
	private int monthPrice = 0;
	private SharedPreferences prefs = null;

	/**
	 * Posts to the UI thread, so it can be called from any thread; the dialog closes on its OK
	 * button or on back, but not on a touch outside it.
	 */
	private void showLimitDialog(final String text) {
		ThreadUtil.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				LinearLayout diaView;
				final Dialog dialog = new Dialog(GameContext.getInstance()
						.getContext(),
						R.style.wb_PayDialog);
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(false);
				Window window = dialog.getWindow();
				if (window != null) {
					// 去掉Dialog默认的padding
					window.setBackgroundDrawable(null);
					WindowManager.LayoutParams lp = window.getAttributes();
					if (lp != null) {
						// The window sizes to its content and sits centred.
						lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
						lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
						lp.gravity = Gravity.CENTER;
					}
					window.setAttributes(lp);
				}

				LayoutInflater inflater = LayoutInflater
						.from(GameContext.getInstance().getContext());
				diaView = (LinearLayout) inflater.inflate(
						R.layout.wb_pay_dialog_selection, null);
				TextView dialog_tv_message = diaView
						.findViewById(R.id.tv_content);
				TextView dialog_tv_ok = diaView
						.findViewById(R.id.tv_OK);

				// The content is 4/5 of the screen width, so a 1080 px screen gives an 864 px
				// dialog.
				int w = DisplayUtil.getInstance(GameContext.getInstance().getContext()).getScreenWidth();
				dialog.setContentView(diaView,
						new LinearLayout.LayoutParams(w * 4 / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
				dialog_tv_ok.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.cancel();
					}
				});
				dialog_tv_message.setText(text);
				dialog.show();
			}
		});

	}

	/**
	 * Compares the current month and year with those of the last successful payment; if no payment
	 * time is stored, the default is now, so nothing resets. The year check makes the same month
	 * one year later still reset.
	 */
	void resetMonthPriceIfNewMonth() {
		Calendar curr = Calendar.getInstance();
		Calendar last = Calendar.getInstance();
		long currentTime = System.currentTimeMillis();
		curr.setTimeInMillis(currentTime);
		int curr_month = curr.get(Calendar.MONTH);
		last.setTimeInMillis(prefs.getLong("LastPayMillis", currentTime));
		int last_month = last.get(Calendar.MONTH);
		if (curr_month != last_month || curr.get(Calendar.YEAR) != last.get(Calendar.YEAR)) {
			prefs.edit().putInt("Price_Month", 0).apply();
			monthPrice = 0;
		}
	}

	public int getAllPrice() {
		return prefs.getInt("Price_All", 0);
	}

	public int getMonthPrice() {
		return monthPrice;
	}

	public void init(String preferName) {
		prefs = PayManager.getInstance().getApplication().getApplicationContext().getSharedPreferences(preferName, Context.MODE_PRIVATE);
		monthPrice = prefs.getInt("Price_Month", 0);
		resetMonthPriceIfNewMonth();
	}

	// 按防沉迷规则检查本次付费，受限时弹窗提示并返回true
	public boolean checkPayLimit(int price) {
		// Limits are skipped only when the native "PayLimit" value is missing or "false" and the
		// dialog manager also has them disabled; either source alone turns them on.
		String payLimit = MmChnlManager.nativeGetValue("PayLimit");
		if ((payLimit == null || payLimit.equalsIgnoreCase("false")) && !DialogManager.getInstance().isPayLimitEnabled()) {
			return false;
		}
		try {
			// A registered callback's month total overrides the local one; any error from it is
			// swallowed and the local total is kept.
			PayAmountCallback hcb = CallbackRegistry.payAmountCallback;
			if (hcb != null) {
				monthPrice = hcb.getMonthPrice();
			}
		} catch (Throwable ignored) {
		}
		String text = "";
		if (userAge == -1) {
			// The first key wins when it is non-empty; otherwise the second key is used,
			// defaulting to -1.
			String uage = PreferencesUtil.getString("antiaddiction_userAge", "");
			if (TextUtils.isEmpty(uage)) {
				uage = PreferencesUtil.getString("dn_antiaddiction_userAge", "-1");
			} else {
				uage = PreferencesUtil.getString("antiaddiction_userAge", "-1");
			}
			userAge = Integer.parseInt(uage);
		}
		LogUtil.d("Pay", "monthPrice:" + monthPrice + ",userAge:" + userAge);
		// A negative age means no verified age, so payment is refused whatever the amount.
		if (userAge < 0) {
			text = "根据国家新闻出版署《关于防止未成年人沉迷网络游戏的通知》，不可向未实名认证玩家提供付费服务";
			showLimitDialog(text);
			return true;
		} else if (userAge < 8) {
			text = "根据国家新闻出版署《关于防止未成年人沉迷网络游戏的通知》，不可向8岁以下玩家提供付费服务";
			showLimitDialog(text);
			return true;
		} else if (userAge < 16) {
			// Example: age 12, month total 18000, price 3000. The single price is under 5000, but
			// 18000 + 3000 = 21000 exceeds 20000, so the payment is refused and the surplus of
			// 2000 shows as 20.0 yuan.
			if (price > 5000 || (monthPrice + price) > 20000) {
				int surplus = 20000 - monthPrice;
				// Clamped so an already overspent month shows 0 rather than a negative remainder.
				if (surplus < 0) {
					surplus = 0;
				}
				text = "根据国家新闻出版署《关于防止未成年人沉迷网络游戏的通知》，8到16岁玩家单次付费不能超过50元，单月不能超过200元。当月剩余可付费金额" + (float) surplus / 100 + "元";
				showLimitDialog(text);
				return true;
			}
		} else if (userAge < 18) {
			if (price > 10000 || (monthPrice + price) > 40000) {
				int surplus = 40000 - monthPrice;
				if (surplus < 0) {
					surplus = 0;
				}
				text = "根据国家新闻出版署《关于防止未成年人沉迷网络游戏的通知》，16到18岁玩家单次付费金额不能超过100元，单月不能超过400元。当月剩余可付费金额" + (float) surplus / 100 + "元";
				showLimitDialog(text);
				return true;
			}
		}
		// Players aged 18 or over, and minors within their limits, reach here and may pay.
		return false;
	}

	public void onPayResult(PayOrder order) {
		// Reset first so a payment in a new month is not added to last month's total.
		resetMonthPriceIfNewMonth();
		// Only a result of 0 counts as a paid order; other results leave the totals and the
		// payment time unchanged.
		if (order.getResult() == 0) {
			addPrice(order.getPrice());
			prefs.edit().putLong("LastPayMillis", System.currentTimeMillis()).apply();
			try {
				PayAmountCallback hcb = CallbackRegistry.payAmountCallback;
				if (hcb != null) {
					hcb.addPrice(order.getPrice());
					// After the amount is forwarded, the callback's month total replaces the local
					// one.
					monthPrice = CallbackRegistry.payAmountCallback.getMonthPrice();
				}
			} catch (Throwable ignored) {
			}
		}
	}

	/**
	 * Adds to the month total and to the lifetime total read back from prefs, and persists both.
	 */
	public void addPrice(int price) {
		monthPrice += price;
		prefs.edit().putInt("Price_Month", getMonthPrice()).apply();
		prefs.edit().putInt("Price_All", getAllPrice() + price).apply();
	}

}
