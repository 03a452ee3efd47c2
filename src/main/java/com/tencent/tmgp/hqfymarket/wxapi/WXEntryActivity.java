/*
 * Inherits all WeChat entry handling from the MSDK base activity unchanged.
 */
package com.tencent.tmgp.hqfymarket.wxapi;

import com.tencent.msdk.weixin.BaseWXEntryActivity;

public class WXEntryActivity extends BaseWXEntryActivity {
}
