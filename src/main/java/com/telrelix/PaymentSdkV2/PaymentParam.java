package com.telrelix.PaymentSdkV2;

/**
 * Names a charge point by its number in the charge point table.
 */
public class PaymentParam {
	final int number;

	public PaymentParam(int number) {
		this.number = number;
	}
}
