/*
 * Empty subclass; all behavior comes from the DCloud share callback base activity.
 */
package cn.ixbetia.youqu.wxapi;

import io.dcloud.share.mm.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {
}
