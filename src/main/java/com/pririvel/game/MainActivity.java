/*
 * Hosts the Cocos2d-x game and connects it to the UC game and payment SDKs. onCreate registers SDK
 * callbacks that post Messages to a main-thread Handler. The handler shows a toast and passes the
 * outcome to native code through payResult on the GL thread. The static accessors read sContext,
 * so they work only after onCreate has run.
 */
package com.pririvel.game;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.uc.gamesdk.sa.UCGameSdk;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.paysdk.SDKCore;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class MainActivity extends Cocos2dxActivity {
	
	private static final String TAG = "MainActivity";
	private static Context sContext;
	public static Activity instance = null;
	

	// 通知handler
	public final static int HANDLER_PAY_CALLBACK = 2;
	public final static int HANDLER_PAY_CALLBACK_SUCCESS = 3;
	public final static int HANDLER_PAY_CALLBACK_FAILED = 4;
	public final static int HANDLER_PAY_CALLBACK_CANCEL = 5;
	public final static int HANDLER_SHOW_ERROR_DIALOG = -1;
	public final static int HANDLER_INIT_SUCC = 1;

	private class MMSDPayData      
    {
        public int payPoint;
        public String payName;
        public String payPrice; 
        public String payDesc;
     
        public MMSDPayData( int point, String name, String price, String desc )
        {
        	payPoint = point;
        	payName = name;
        	payPrice = price;
        	payDesc = desc;
        }
    }
	/**
	 * Catalogue of purchasable items. startRealPay reaches entry n (1-based) through payPoint
	 * 100+n, and the price strings are sent as the order amount.
	 */
	private MMSDPayData [] payDatas = 
    {
        new MMSDPayData( 1, "钻石20个", "1", "" ),
    	new MMSDPayData( 2, "钻石45个", "2", "" ),
        new MMSDPayData( 3, "钻石240个", "10", "" ),
        new MMSDPayData( 4, "钻石520个", "20", "" ),
        new MMSDPayData( 5, "新手礼包", "8", "" ),
        new MMSDPayData( 6, "超值大礼包", "20", "" ),
    };
    
	private String curPayCode;
	private String channelId;

	private Handler mHandler;
	private String curPayPrice;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// These statics are set first because getAppName, getVersionCode and getInstance read
		// them.
		sContext = this;
		instance = this;

		super.onCreate(savedInstanceState);
		
		// initHandler must run before jyInit. The callbacks built there capture mHandler, and
		// JYPaySDKListener keeps the reference it receives at construction, so a null handler
		// would stay null.
		initHandler();
		jyInit();
	}
	
	private void jyInit(){
		// 0: 初始化回调
		UCGameSdk.defaultSdk().setCallback(0,
				new UCCallbackListener<String>() {
					public void callback(int statuscode, String msg) {
						// Status 0 means init succeeded and needs no message. Any other code posts
						// the error text, or a default when it is empty, which the handler reports
						// as a failed purchase.
						switch (statuscode) {
						case 0:
							break;

						default:
							if (TextUtils.isEmpty(msg)) {
								msg = "SDK init occur error! pls check logcat";
							}
							Message msgObj = new Message();
							msgObj.what = MainActivity.HANDLER_SHOW_ERROR_DIALOG;
							msgObj.obj = msg;
							mHandler.sendMessage(msgObj);
							break;
						}
					}
				});
		// 1: 支付回调
		UCGameSdk.defaultSdk().setCallback(1,new JYPaySDKListener(mHandler));
		try {
			Bundle payInitData = new Bundle();
			UCGameSdk.defaultSdk().init(this, payInitData);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressLint("HandlerLeak")
	private void initHandler() {
		mHandler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case HANDLER_PAY_CALLBACK: {
					// Skips the toast once the activity is finishing; empty text is shown as
					// "unknown".
					if (!MainActivity.this.isFinishing()) {
						String text = (String) msg.obj;
						if (TextUtils.isEmpty(text)) {
							text = "unknown";
						}
						Toast.makeText(MainActivity.sContext, text, Toast.LENGTH_SHORT).show();
					}
				}
					break;
					
				case HANDLER_PAY_CALLBACK_SUCCESS: {
					Toast.makeText(MainActivity.sContext, "购买成功", Toast.LENGTH_SHORT).show();
					//--------通知C++购买成功--------
					onPayResult(0, "");
				}
					break;

				case HANDLER_PAY_CALLBACK_FAILED: {
					Toast.makeText(MainActivity.sContext, "购买失败", Toast.LENGTH_SHORT).show();
					onPayResult(1, "");
				}
					break;

				case HANDLER_PAY_CALLBACK_CANCEL: {
					Toast.makeText(MainActivity.sContext, "取消购买", Toast.LENGTH_SHORT).show();
					// Cancel reports the same state 1 as failure, so native code receives the same
					// result for both.
					onPayResult(1, "");
				}
					break;

				case HANDLER_SHOW_ERROR_DIALOG: {
					// SDK errors, including init failures, also reach native code as failed
					// purchases.
					Toast.makeText(MainActivity.sContext, "购买失败", Toast.LENGTH_SHORT).show();
					onPayResult(1, "");
				}
					break;

				default:
					break;
				}
			}
		};
	}
	@Override
	protected void onPause() {
		super.onPause();
		
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

    // 应用的名称
	public static String getAppName()
	{
		String appName = "欢乐消星星酷炫版";	
		PackageManager pm;
		ApplicationInfo appInfo;
		try
		{
			// Needs sContext from onCreate; if the package lookup throws, the built-in name is
			// returned instead.
			pm = sContext.getPackageManager();
			appInfo = pm.getApplicationInfo(sContext.getPackageName(), 0);
		}
		catch (Exception e)
		{			
			return appName;
		}
		appName = (String)pm.getApplicationLabel(appInfo);
		
		return appName;
	}

	public static int getVersionCode()
	{
		// 200 is returned when the package lookup fails.
		int versionCode = 200;
		try
		{
			PackageManager pm = sContext.getPackageManager();
			PackageInfo packageInfo;
			packageInfo = pm.getPackageInfo(sContext.getPackageName(), 0);
			versionCode = packageInfo.versionCode;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	
		return versionCode;
	}
	
	public static Object getInstance() {
		return instance;
	}

	public static String getChannelId() {
		return "";
	}

	
	public static void UMengGamePay(final double money, final String serialNum, final int coin)
	{

	}

	// 友盟事件接口
	public static void UMengEvent(final String eventName, final String eventSmallName)
	{

	}

	public static void UMengEventEx(final String eventName)
	{

	}

	public static void UMengEvent(final String eventName, final int event_val)
	{

	}
	
	public boolean exit() {

		// The SDK exit dialog runs on the UI thread, and this method returns false at once, before
		// the user answers.
		runOnUiThread(new Runnable() {
			public void run() {

				UCGameSdk.defaultSdk().exit(MainActivity.this,
						new UCCallbackListener<String>() {

							@Override
							public void callback(int statuscode, String data) {

								// 10: 确认退出
								if (10 == statuscode) {
									Log.d(TAG,"退出接口调用");
									MainActivity.this.finish();
									System.exit(0);
								}
							}
						});

			}
		});

		return false;
	}
	
	private String getBillingIndex(int position) {
		// Zero-pads to three digits: 5 gives "005" and 12 gives "012". Values of 100 or more
		// become four characters, such as "0100".
		return position < 10 ? ("00" + position) : ("0" + position);
	}

	public void startRealPay(int payPoint) {
		// payPoint must lie in 101..106. For example, 103 gives select 3 and index 2, which is
		// "钻石240个" at price "10". A value of 100 or above 106 throws
		// ArrayIndexOutOfBoundsException at the array access, outside the try.
		if (payPoint >= 100) {
			int select = payPoint - 100;
            MMSDPayData payData = payDatas[select - 1];

			Intent intent = new Intent();
			intent.putExtra("app_name", getAppName());
			intent.putExtra("product_name", payData.payName);
			intent.putExtra("order_amount", payData.payPrice);
			
			try {
				// A new listener is built for each purchase and shares mHandler with the one
				// registered in jyInit. Exceptions thrown by the SDK call are only printed.
				SDKCore.pay(this, intent, new JYPaySDKListener(mHandler));
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		} else {
			Log.e("startRealPay", "error payPoint : " + payPoint);
		}
	}
	// 支付结果，0成功，1失败
	public void onPayResult(final int state, final String desc) {

		// payResult is native game code, so the call is queued onto the GL thread rather than run
		// on the UI thread where the handler delivers. State 0 means success and 1 means anything
		// else.
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
				@Override
				public void run() {
						payResult(state, desc);  
				}    
		});
	}
	
	public static native void payResult(int state, String desc);
}
