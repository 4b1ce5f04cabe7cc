/*
 * Exercises PayLimitManager's limits on minors' payments under Robolectric. Each test stores an
 * age in the SDK preferences, makes a manager with init("pay_limit") and asks checkPayLimit. That
 * call is true when a payment is blocked, and it then shows a dialog with the reason and the
 * amount left for the month. Amounts are in hundredths, so 6000 is 60 yuan. Successful results add
 * to totals kept in the pay_limit preferences, and a PayAmountCallback in CallbackRegistry takes
 * over the month total.
 */
package com.brilavan.pay.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import sdk.R;
import sdk.core.base.app.config.DialogManager;
import sdk.core.base.app.game.GameContext;

import com.brilavan.core.common.callback.CallbackRegistry;
import com.brilavan.core.common.callback.listener.PayAmountCallback;
import com.brilavan.core.common.utils.PreferencesUtil;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class PayLimitManagerTest {
	private Activity game;

	@Before
	public void setUp() {
		game = Robolectric.buildActivity(Activity.class).setup().get();
		// The game's activity gives the limit dialogs a window to show on.
		GameContext.getInstance().setActivity(game);
		// These singletons outlive a test, so each test starts with the switch off and no
		// callback.
		DialogManager.getInstance().setPayLimitEnabled(false);
		CallbackRegistry.payAmountCallback = null;
	}

	// A null age leaves the user unverified.
	private PayLimitManager managerForAge(String key, String age) {
		// clear drops any age left by an earlier call in the same test, so a null age really
		// leaves the user unverified.
		SharedPreferences.Editor editor = PreferencesUtil.get().edit().clear();
		if (age != null) {
			editor.putString(key, age);
		}
		editor.apply();
		PayLimitManager manager = new PayLimitManager();
		manager.init("pay_limit");
		return manager;
	}

	private PayLimitManager managerForAge(String age) {
		return managerForAge("antiaddiction_userAge", age);
	}

	// The text of the limit dialog on screen.
	private String shownText() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString();
	}

	@Test
	public void blocksAndCountsPaymentsOfAMinor() {
		PayLimitManager manager = managerForAge("12");
		// Age 12 falls in the 8 to 16 band, whose single-payment cap is 50 yuan, so 6000 (60 yuan)
		// is blocked; with nothing paid, all 200.0 yuan of the month remain.
		assertTrue(manager.checkPayLimit(6000));
		assertTrue(shownText().contains("8到16岁玩家单次付费不能超过50元，单月不能超过200元。当月剩余可付费金额200.0元"));
		Dialog dialog = ShadowDialog.getLatestDialog();
		View content = (View) dialog.findViewById(R.id.tv_content).getParent();
		// The content view is sized to four fifths of the screen width, e.g. 320 of 400 pixels.
		assertEquals(game.getResources().getDisplayMetrics().widthPixels * 4 / 5, content.getLayoutParams().width);
		dialog.findViewById(R.id.tv_OK).performClick();
		assertFalse(dialog.isShowing());

		// 4000 (40 yuan) is under both caps, so it passes.
		assertFalse(manager.checkPayLimit(4000));
		// Result 1 is a failure and adds nothing; only result 0 is counted.
		manager.onPayResult(new PayOrder(4000, 1));
		assertEquals(0, manager.getMonthPrice());
		manager.onPayResult(new PayOrder(4000, 0));
		assertEquals(4000, manager.getMonthPrice());
		assertEquals(4000, manager.getAllPrice());
	}

	@Test
	public void ageBandsAndMonthCaps() {
		assertTrue(managerForAge(null).checkPayLimit(1));
		assertTrue(shownText().contains("不可向未实名认证玩家提供付费服务"));
		assertTrue(managerForAge("7").checkPayLimit(1));
		assertTrue(shownText().contains("不可向8岁以下玩家提供付费服务"));
		// The dn_ key is read too, and 18 has no caps, so even 1000000 (10000 yuan) passes.
		assertFalse(managerForAge("dn_antiaddiction_userAge", "18").checkPayLimit(1000000));

		PayLimitManager child = managerForAge("15");
		// 15 is still in the 8 to 16 band: 20000 - 18000 leaves 2000, shown as 20.0 yuan, so 3000
		// is blocked and 2000 passes.
		child.addPrice(18000);
		assertTrue(child.checkPayLimit(3000));
		assertTrue(shownText().endsWith("当月剩余可付费金额20.0元"));
		assertFalse(child.checkPayLimit(2000));

		PayLimitManager teen = managerForAge("16");
		// 16 starts the 16 to 18 band with a 100 yuan single cap: 10001 is blocked, exactly 10000
		// passes.
		assertTrue(teen.checkPayLimit(10001));
		assertFalse(teen.checkPayLimit(10000));
		// 45000 is past the 40000 month cap; the remainder shows as 0.0, not negative, and even
		// 100 is blocked.
		teen.addPrice(45000);
		assertTrue(teen.checkPayLimit(100));
		assertTrue(shownText().contains("16到18岁玩家单次付费金额不能超过100元，单月不能超过400元。当月剩余可付费金额0.0元"));
	}

	@Test
	public void limitsApplyOnlyWhenSwitchedOn() {
		// With the PayLimit setting false and the switch off, no limit applies and no dialog
		// shows; turning the switch on brings the limits back.
		GameContext.getInstance().getConfig().setValue("PayLimit", "false");
		assertFalse(managerForAge(null).checkPayLimit(1));
		assertEquals(null, ShadowDialog.getLatestDialog());
		DialogManager.getInstance().setPayLimitEnabled(true);
		assertTrue(managerForAge(null).checkPayLimit(1));
	}

	@Test
	public void newMonthResetsMonthTotal() {
		Calendar lastMonth = Calendar.getInstance();
		lastMonth.add(Calendar.MONTH, -1);
		Calendar lastYear = Calendar.getInstance();
		lastYear.add(Calendar.YEAR, -1);
		// A total stamped now is kept, while a total stamped a month earlier resets to 0. So does
		// one stamped in the same month of last year, so the year counts as well as the month.
		assertEquals(15000, monthPriceAfterPayingAt(System.currentTimeMillis()));
		assertEquals(0, monthPriceAfterPayingAt(lastMonth.getTimeInMillis()));
		assertEquals(0, monthPriceAfterPayingAt(lastYear.getTimeInMillis()));
	}

	private int monthPriceAfterPayingAt(long millis) {
		SharedPreferences prefs = game.getSharedPreferences("pay_limit", Context.MODE_PRIVATE);
		// The totals are written straight into the pay_limit preferences before the manager is
		// made and reads them.
		prefs.edit().putInt("Price_Month", 15000).putLong("LastPayMillis", millis).apply();
		return managerForAge("12").getMonthPrice();
	}

	@Test
	public void payAmountCallbackOverridesMonthTotal() {
		final int[] month = {19000};
		CallbackRegistry.payAmountCallback = new PayAmountCallback() {
			@Override
			public int getMonthPrice() {
				return month[0];
			}

			@Override
			public void addPrice(int price) {
				month[0] += price * 2;
			}
		};
		// The callback's 19000 leaves 1000 of the 20000 cap, so 2000 is blocked and 1000 passes.
		PayLimitManager manager = managerForAge("12");
		assertTrue(manager.checkPayLimit(2000));
		assertFalse(manager.checkPayLimit(1000));
		// A success goes to the callback's addPrice, which here doubles it: 19000 + 2000 = 21000,
		// and getMonthPrice reads that back.
		manager.onPayResult(new PayOrder(1000, 0));
		assertEquals(21000, month[0]);
		assertEquals(21000, manager.getMonthPrice());
	}
}
