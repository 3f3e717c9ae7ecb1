/*
 * A demo screen that drives the payment SDK from buttons and shows what it returns. onCreate calls
 * PaymentJoy.onCreate before any button can be used. Each click then gets the SDK through
 * PaymentJoy.getInstance with this activity, which as a PaymentCb receives results in
 * PaymentResult, GoodsDataResult and QueryPayment. Those callbacks write to the two labels bound
 * in onCreate or show toasts. The start, stop and destroy lifecycle events are passed on to the
 * SDK, and the back key goes to the SDK's exit flow.
 */
package com.ixletro.paydemo;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.telrelix.PaymentSdkV2.PaymentCb;
import com.telrelix.PaymentSdkV2.PaymentJoy;
import com.telrelix.PaymentSdkV2.PaymentParam;

import com.ixletro.paydemo.R;

public class PayDemoActivity extends Activity implements View.OnClickListener,PaymentCb{
	/**
	 * Label for the last charge outcome, bound in onCreate and written by PaymentResult.
	 */
	private TextView textView2 = null;
	/**
	 * Label for the goods data string passed to GoodsDataResult; that method's parameter shadows
	 * this field, which is why it writes this.goodsData.
	 */
	private TextView goodsData = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Removing the title must come before setContentView, because Android rejects window
		// feature requests once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);  
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
		        WindowManager.LayoutParams.FLAG_FULLSCREEN); 
				
		setContentView(R.layout.activity_main);
		// The SDK is set up after the layout and before any click can reach
		// PaymentJoy.getInstance.
		PaymentJoy.onCreate(this);
		
		Button pay1 = (Button)findViewById(R.id.pay1);
		pay1.setOnClickListener(this);
		
		Button pay2 = (Button)findViewById(R.id.pay2);
		pay2.setOnClickListener(this);
		
		Button exit = (Button)findViewById(R.id.exit);
		exit.setOnClickListener(this);
		
		Button goods = (Button)findViewById(R.id.getGoods);
		goods.setOnClickListener(this);
		
		Button queryPay = (Button)findViewById(R.id.queryPay);
		queryPay.setOnClickListener(this);
		
		Button getSingleGoods = (Button)findViewById(R.id.getSingleGoods);
		getSingleGoods.setOnClickListener(this);
		
		Button login = (Button)findViewById(R.id.login);
		login.setOnClickListener(this);
		
		Button logout= (Button)findViewById(R.id.logout);
		logout.setOnClickListener(this);
		
		textView2 = (TextView)findViewById(R.id.textView2);
		goodsData = (TextView)findViewById(R.id.goodsData);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean retVal = false;
		// Returning true consumes the back key, so the default handler does not finish the
		// activity. Leaving is handed to the SDK's preExitGame flow, the same one the exit button
		// starts.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			PaymentJoy.getInstance(PayDemoActivity.this).preExitGame(this);
			retVal = true;
		} else {
			retVal = super.onKeyDown(keyCode, event);
		}
		return retVal;
	}

	@Override
	public void onClick(View view) {
		// Only buttons are handled; clicks from views with ids not listed here do
		// nothing.
		if(view instanceof Button){
			int id = view.getId();
			if(id == R.id.pay1){
				// The int given to PaymentParam is the charge point index: pay1 charges point 1
				// and pay2 charges point 2.
				PaymentJoy.getInstance(PayDemoActivity.this).startCharge(this, new PaymentParam(1));
			}
			else if(id == R.id.pay2){
				PaymentJoy.getInstance(PayDemoActivity.this).startCharge(this, new PaymentParam(2));
			}
			else if(id == R.id.exit){
				PaymentJoy.getInstance(PayDemoActivity.this).preExitGame(this);
			}
			else if(id == R.id.getGoods){
				PaymentJoy.getInstance(PayDemoActivity.this).getGoods(this);
			}
			else if(id == R.id.login){
				PaymentJoy.getInstance(PayDemoActivity.this).Login(this);
			}
			else if(id == R.id.logout){
				// The first argument is passed through as the logout mark; this demo always sends
				// 0.
				PaymentJoy.getInstance(PayDemoActivity.this).Logout(0,this);
			}
			else if(id == R.id.queryPay){
				PaymentJoy.getInstance(PayDemoActivity.this).queryPay(this);
			}
			else if(id == R.id.getSingleGoods){
				PaymentJoy.getInstance(PayDemoActivity.this).getSingleGoods(this, new PaymentParam(1));
			}
			
		}
	}
	
	@Override
	public void PaymentResult(int result, String[] cbparams) {
		Log.e("MainActivity","result + " + result);
		// Only a result of exactly 1 counts as success. Any other value is treated as failure and
		// its raw code is shown in the toast. Both branches write a success or failure line and
		// cbparams[0] as the charge point index to the status label.
		if(1 == result){
			Toast.makeText(PayDemoActivity.this, "pay success, charge point "+ cbparams[0], Toast.LENGTH_SHORT).show();
			// if it is gold count,add gold count in your count
			textView2.setText("计费结果:成功" + "\n" + "计费点序号:" +cbparams[0] );
		}
		else {
			Toast.makeText(PayDemoActivity.this, "else:" + result, Toast.LENGTH_SHORT).show();
			textView2.setText("计费结果:失败" + "\n" + "计费点序号:"+ cbparams[0] );
		}
		
	}
	
	@Override
	public void GoodsDataResult(String goodsData) {
		this.goodsData.setText("goodsData:" +goodsData);		
	}
	@Override
	public void QueryPayment(int status, int paycode) {
		// Status 1 reports a found payment for paycode; any other status shows a toast saying the
		// query found nothing.
		if(1 == status){
			Toast.makeText(PayDemoActivity.this, "pay success, charge point "+ paycode, Toast.LENGTH_SHORT).show();
		}
		else {
			Toast.makeText(PayDemoActivity.this, "漏单查询无结果", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Each lifecycle hook calls the superclass first and then passes the event on to PaymentJoy.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		PaymentJoy.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
		PaymentJoy.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		PaymentJoy.onStop();
	}
	
}
