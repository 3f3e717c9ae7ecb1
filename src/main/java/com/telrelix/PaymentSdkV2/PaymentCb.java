package com.telrelix.PaymentSdkV2;

/** PaymentJoy's results; cbparams[0] is the charge point's number. */
public interface PaymentCb {
	void PaymentResult(int result, String[] cbparams);

	void GoodsDataResult(String goodsData);

	void QueryPayment(int status, int paycode);
}
