package com.tencent.msdk.remote.api;

/** Stand-in for the MSDK sign-in SDK (QQ and WeChat sign-in are not part of this project): a relation-chain result. */
public class RelationRet {
}
