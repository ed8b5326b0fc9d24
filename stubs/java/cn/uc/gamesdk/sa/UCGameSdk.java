/* Stand-in for the UC game SDK (a billing service, not rebuilt): it keeps the callbacks,
 * reports a successful init and asks the player before the game exits. */
package cn.uc.gamesdk.sa;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;

import java.util.HashMap;
import java.util.Map;

public class UCGameSdk {

	private static final UCGameSdk sdk = new UCGameSdk();
	private final Map<Integer, Object> callbacks = new HashMap<Integer, Object>();

	public static UCGameSdk defaultSdk() {
		return sdk;
	}

	// 0: init callback, 1: pay callback
	public void setCallback(int type, Object listener) {
		callbacks.put(type, listener);
	}

	@SuppressWarnings("unchecked")
	public void init(Activity activity, Bundle data) {
		((UCCallbackListener<String>) callbacks.get(0)).callback(0, "init success");
		((SDKCallbackListener) callbacks.get(1)).onSuccessful(0, new Response(100, null));
	}

	// 10: leave, -1: stay
	public void exit(Activity activity, final UCCallbackListener<String> listener) {
		new AlertDialog.Builder(activity).setMessage("确定要退出游戏吗？").setCancelable(false)
				.setPositiveButton("退出", (dialog, which) -> listener.callback(10, "exit"))
				.setNegativeButton("继续游戏", (dialog, which) -> listener.callback(-1, "continue"))
				.show();
	}
}
