/*
 * Receives payment SDK callbacks and turns each one into a Message on the handler passed in, using
 * what codes defined in MainActivity. Init success and payment outcomes arrive through
 * onSuccessful, and errors arrive through handleErrResp. Every result therefore reaches the
 * activity only as a handler message.
 */
package com.pririvel.game;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import org.json.JSONException;
import org.json.JSONObject;

public class JYPaySDKListener implements SDKCallbackListener {

	private static final String TAG="JYPaySDKListener";
	private Handler 		mHandler;
	public JYPaySDKListener(Handler handler) {
		mHandler = handler;
	}
	@Override
	public void onErrorResponse(SDKError sdkError) {
		handleErrResp(sdkError);
	}

	@Override
	public void onSuccessful(int type, Response response) {
		//支付初始成功，可以调用支付接口 
        if (response.getType()==100){
        	Message msg = new Message();
			msg.what = MainActivity.HANDLER_INIT_SUCC;
			mHandler.sendMessage(msg);
			
			Log.d(TAG, "支付初始化成功，可以调用支付接口了");
		}else if (response.getType() == 101) {
			response.setMessage("00");
			handlePayResp(response);
			handlePaySucc(type, response);
		}
	}

	// 处理支付完成回调
	private void handlePayResp(Response response) {
		try {
			if (!TextUtils.isEmpty(response.getData())) {
				JSONObject responseObj = new JSONObject(response.getData());
				responseObj.optString("CP_ORDER_ID");
				responseObj.optString("TRADE_ID");
				responseObj.optString("PAY_MONEY");
				responseObj.optString("PAY_TYPE");
				responseObj.optString("ORDER_STATUS");
				responseObj.optString("ORDER_FINISH_TIME");
				responseObj.optString("PRO_NAME");
				responseObj.optString("EXT_INFO");
				responseObj.optString("ATTACH_INFO");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	// 处理支付成功后的完成工作
	private void handlePaySucc(int status, Response response) {
		Message msg = new Message();
		Log.e("handlePaySucc", "status : " + status);
		// Status 1 is success, 0 and 3 are failure, and 4 is cancel. Any other status, such as 2,
		// returns here and sends nothing.
		switch (status) {
		case 0:
		case 3:
			msg.what = MainActivity.HANDLER_PAY_CALLBACK_FAILED;
			break;
		case 1:
			// 付款成功
			msg.what = MainActivity.HANDLER_PAY_CALLBACK_SUCCESS;
			break;
		case 4:
			msg.what = MainActivity.HANDLER_PAY_CALLBACK_CANCEL;
			break;
		default:
			return;
		}

		if (!TextUtils.isEmpty(response.getData())) {
			// The raw data string is passed along as msg.obj; when the data is empty, obj stays
			// null.
			msg.obj = response.getData();
		}

		mHandler.sendMessage(msg);
	}

	private void handleErrResp(SDKError sdkError) {
		String errorMsg = sdkError.getMessage();
		// Falls back to a fixed text so the message posted to the handler never carries an empty
		// string.
		if (TextUtils.isEmpty(errorMsg)) {
			errorMsg = "SDK occur error!";
		}
		Log.e("handleErrResp", "error : " + sdkError);
		Message msg = new Message();
		msg.what = MainActivity.HANDLER_SHOW_ERROR_DIALOG;
		msg.obj = errorMsg;
		mHandler.sendMessage(msg);
	}

}
