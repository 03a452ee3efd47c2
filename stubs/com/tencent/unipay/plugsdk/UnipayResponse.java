package com.tencent.unipay.plugsdk;

/** Stand-in for the Unipay billing SDK (billing is not part of this project): a pay result, 0 when paid. */
public class UnipayResponse {
	public int resultCode;
}
