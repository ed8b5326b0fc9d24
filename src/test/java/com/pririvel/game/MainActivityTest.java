/*
 * Drives MainActivity under Robolectric through launch, purchase and exit. start() launches it the
 * way the launcher would. logged() drains the main looper before it searches the captured log, so
 * work posted back to the main thread has already run. The pay tests rely on SDKCore answering an
 * order with status 1 when its private static paid flag is set and 0 otherwise.
 */
package com.pririvel.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import cn.uc.paysdk.SDKCore;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static MainActivity start() {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Fails the test if the manifest's launcher entry stops pointing at MainActivity.
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		// setup() takes the activity through create, start and resume, which is where pay init
		// runs.
		return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
	}

	/**
	 * Matches the whole log message exactly, so a partial match does not count.
	 */
	private static boolean logged(String tag, String msg) {
		shadowOf(Looper.getMainLooper()).idle();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.equals(msg)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void launchInitsPayAndGivesAppFacts() {
		MainActivity activity = start();
		assertTrue(logged("JYPaySDKListener", "支付初始化成功，可以调用支付接口了"));
		assertEquals("hlstars", MainActivity.getAppName());
		assertEquals(200, MainActivity.getVersionCode());
		assertSame(activity, MainActivity.getInstance());
	}

	@Test
	public void buyUnpaidTellsTheGameItFailed() {
		start().startRealPay(101);
		// Pay point 101 becomes an order for 钻石20个 with amount 1.
		assertTrue(logged("SDKCore", "order: hlstars, 钻石20个, 1"));
		assertEquals("购买失败", ShadowToast.getTextOfLatestToast());
		// An unpaid order reaches the game as state 1.
		assertTrue(logged("cocos2dcpp", "payResult state=1 desc="));
	}

	@Test
	public void buyPaidTellsTheGameItSucceeded() throws Exception {
		Field paid = SDKCore.class.getDeclaredField("paid");
		paid.setAccessible(true);
		paid.set(null, true);
		// The finally block resets the static flag even if the launch throws, so no later order
		// sees it as paid.
		try {
			start().startRealPay(106);
		} finally {
			paid.set(null, false);
		}
		assertTrue(logged("SDKCore", "order: hlstars, 超值大礼包, 20"));
		assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
		assertTrue(logged("cocos2dcpp", "payResult state=0 desc="));
	}

	@Test
	public void payPointUnder100OrdersNothing() {
		// A point below 100 is rejected before any order, so SDKCore logs nothing and no toast
		// appears.
		start().startRealPay(99);
		assertTrue(logged("startRealPay", "error payPoint : 99"));
		assertTrue(ShadowLog.getLogsForTag("SDKCore").isEmpty());
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exitAsksAndStayingKeepsTheGameRunning() {
		MainActivity activity = start();
		assertFalse(activity.exit());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The negative button reports code -1 to the exit listener, which keeps the game running.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
	}
}
