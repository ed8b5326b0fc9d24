/* Stand-in for the UC pay SDK (a billing service, not rebuilt): it logs each order
 * and answers it unpaid (status 0); nothing here makes an order paid. */
package cn.uc.paysdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKCore {

	private static boolean paid = false;

	public static void pay(Activity activity, Intent intent, SDKCallbackListener listener) throws JSONException {
		String product = intent.getStringExtra("product_name");
		String amount = intent.getStringExtra("order_amount");
		Log.i("SDKCore", "order: " + intent.getStringExtra("app_name") + ", " + product + ", " + amount);
		JSONObject order = new JSONObject().put("PRO_NAME", product).put("PAY_MONEY", amount)
				.put("ORDER_STATUS", paid ? "paid" : "unpaid");
		listener.onSuccessful(paid ? 1 : 0, new Response(101, order.toString()));
	}
}
