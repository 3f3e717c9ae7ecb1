/*
 * A static bridge that lets Unity scripts call PaymentJoy and get its results back as Unity
 * messages. Every call gets the SDK with getInstance(unitycb), so all results pass through one
 * shared callback. That callback formats them and sends them with UnitySendMessage to the object
 * names held in three static fields. The names start empty, so the three setters should be called,
 * along with onCreate from the activity's onCreate, before any charge or query.
 */
package com.telrelix.PaymentSdkV2;

import android.app.Activity;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

/**
 * unity中使用这个类
 * unity调用:
 * 1.初始化:设置unity中回调函数的名字，调用onCreate
 * 2.开始计费
 * 3.获取计费点数据
 *
 */
public class PaymentJoyUnity {
	// 回调给UNITY
	private static String PAYMENTRESULT_HANDLE_NAME = "";
	private static String GOODSDATARESULT_HANDLE_NAME = "";
	private static String QUERYPAYMENT_HANDLE_NAME = "";
	/**
	 * Shared by every wrapper below. Each callback method turns its arguments into one string and
	 * sends it to the object whose name was set, using a fixed Unity method name for each
	 * callback.
	 */
	private static PaymentCb unitycb = new PaymentCb() {

		@Override
		public void PaymentResult(int result, String[] cbparams) {
			// Builds result:point; for example, result 1 with cbparams[0] equal to "3" gives
			// "1:3". String.valueOf turns a null element into the text null.
			String resultparams = String.valueOf(result) + ":"	+ String.valueOf(cbparams[0]);
			Log.i("PaymentJoyUnity_Payment", resultparams);
			UnityPlayer.UnitySendMessage(PAYMENTRESULT_HANDLE_NAME,
					"handleResult", String.valueOf(resultparams));
		}

		@Override
		public void GoodsDataResult(String goodsData) {
			Log.i("PaymentJoyUnity_Goods", goodsData);
			UnityPlayer.UnitySendMessage(GOODSDATARESULT_HANDLE_NAME,
					"handleGoodsResult", goodsData);
		}
		  
		@Override
		public void QueryPayment(int payResult, int payCode) {
			// Same format with the paycode: status 0 for code 2 gives "0:2".
			String resultparams = String.valueOf(payResult) + ":" + String.valueOf(payCode);
			Log.i("PaymentJoyUnity_Query", resultparams);
			UnityPlayer.UnitySendMessage(QUERYPAYMENT_HANDLE_NAME,"handleQueryResult", String.valueOf(resultparams));
		}
		
		
	};

	/**
	 * 设置回调函数接口的名字
	 * 
	 * @param name
	 */
	public static void setPaymentresultHandleName(String name) {
		Log.i("PaymentJoyUnity", "setPaymentresultHandleName");
		// Null and empty names are both rejected with a NullPointerException, so once a name is
		// set it cannot be reset to empty.
		if (name == null || name.equals("")) {
			throw new NullPointerException("handle is null");
		}
		PAYMENTRESULT_HANDLE_NAME = name;
	}
	
	public static void setGoodsDataResultHandleName(String name) {
		Log.i("PaymentJoyUnity", "setGoodsDataResultHandleName");
		if (name == null || name.equals("")) {
			throw new NullPointerException("handle is null");
		}
		GOODSDATARESULT_HANDLE_NAME = name;
	}
	
	public static void setQueryPaymentHandleName(String name) {
		Log.i("PaymentJoyUnity", "setQueryPaymentHandleName");
		if (name == null || name.equals("")) {
			throw new NullPointerException("handle is null");
		}
		QUERYPAYMENT_HANDLE_NAME = name;
	}

	/**
	 * 在activity的oncreate函数中调用
	 * 
	 * @param act
	 */
	public static void onCreate(Activity act) {
		Log.i("PaymentJoyUnity", "onCreate");
		PaymentJoy.onCreate(act);
	}

	/**
	 * get the goods data.
	 */
	public static void getGoods(Activity activity) {
		Log.i("PaymentJoyUnity", "getGoods");
		PaymentJoy.getInstance(unitycb).getGoods(activity);
	}

	/**
	 * 返回后台确保还有没有为计费的点，计费成功后返回计费结果。 根据返回值处理计费成功逻辑
	 * 
	 * @param activity
	 */
	public static void queryPay(Activity activity) {
		Log.i("PaymentJoyUnity", "queryPay");
		PaymentJoy.getInstance(unitycb).queryPay(activity);
	}
	
	/**
	 * 根据计费点的序号，获取对应的计费点资料
	 * @param activity
	 * @param paytype 计费点序号
	 * @return 计费点资料
	 */
	public static String getSingleGoods(Activity activity,int paytype){
		Log.i("PaymentJoyUnity", "getSingleGoods");
		// getGoods returns nothing here, but this method hands the SDK's answer straight back to
		// the caller.
		return PaymentJoy.getInstance(unitycb).getSingleGoods(activity, new PaymentParam(paytype));
	}

	/**
	 * 退出游戏前调用
	 */
	public static void preExitGame(Activity act) {
		Log.i("PaymentJoyUnity", "preExitGame");
		PaymentJoy.getInstance(unitycb).preExitGame(act);
	}

	/**
	 * 此函数会开始计费，游戏内不用实现计费反射类 只要知道计费点的序号,不同需求的计费点有不同的计费点序号 start charge.
	 */
	public static void doCharge(Activity activity, int paytype) {
		Log.i("PaymentJoyUnity", "startCharge");
		// paytype is wrapped unchanged as the charge point index, and the outcome reaches Unity
		// through handleResult.
		PaymentJoy.getInstance(unitycb).startCharge(activity, new PaymentParam(paytype));
	}
	
	/**
	 * 登录账号
	 */
	public static void login(Activity activity){
		Log.i("PaymentJoyUnity", "login");
		PaymentJoy.getInstance(unitycb).Login(activity);
	}
	
	/**
	 * 注销账号
	 */
	public static void logout(int mark, Activity activity){
		Log.i("PaymentJoyUnity", "logout");
		// mark is passed through unchanged.
		PaymentJoy.getInstance(unitycb).Logout(mark, activity);
	}

}
