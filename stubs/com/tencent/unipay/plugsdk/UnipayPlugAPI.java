package com.tencent.unipay.plugsdk;

import android.app.Activity;
import android.os.RemoteException;

import com.tencent.unipay.request.UnipayGameRequest;

/**
 * Stand-in for the Unipay billing SDK (billing is not part of this project). LaunchPay keeps the
 * request in lastRequest and answers unpaid; only a test's own call to answerPaid makes it paid.
 */
public class UnipayPlugAPI {
	public static UnipayGameRequest lastRequest;
	private static boolean sPaid = false;

	public UnipayPlugAPI(Activity activity) {
	}

	/** Stand-in only, for tests. */
	public static void answerPaid(boolean paid) {
		sPaid = paid;
	}

	public void setOfferId(String offerId) {
	}

	public void setEnv(String env) {
	}

	public void setLogEnable(boolean enable) {
	}

	public void LaunchPay(UnipayGameRequest request, IUnipayServiceCallBackPro callback) {
		lastRequest = request;
		UnipayResponse response = new UnipayResponse();
		response.resultCode = sPaid ? 0 : -1;
		try {
			callback.UnipayCallBack(response);
		} catch (RemoteException e) {
			throw new RuntimeException(e);
		}
	}
}
