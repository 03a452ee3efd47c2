package com.tencent.unipay.plugsdk;

import android.os.RemoteException;

/** Stand-in for the Unipay billing SDK (billing is not part of this project): the pay callback. */
public interface IUnipayServiceCallBackPro {
	void UnipayNeedLogin() throws RemoteException;

	void UnipayCallBack(UnipayResponse response) throws RemoteException;

	abstract class Stub implements IUnipayServiceCallBackPro {
	}
}
