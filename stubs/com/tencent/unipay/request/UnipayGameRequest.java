package com.tencent.unipay.request;

/** Stand-in for the Unipay billing SDK (billing is not part of this project): a request to buy game currency. */
public class UnipayGameRequest {
	public String offerId;
	public String openId;
	public String openKey;
	public String sessionId;
	public String sessionType;
	public String zoneId;
	public String saveValue;
	public String pf;
	public String pfKey;
	public boolean isCanChange;
	public String acctType;
	public int resId;
}
