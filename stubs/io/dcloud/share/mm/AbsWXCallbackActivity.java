package io.dcloud.share.mm;

import android.app.Activity;

/**
 * Stand-in for the hybrid web runtime's WeChat callback activity, a host program that is not rebuilt here.
 */
public class AbsWXCallbackActivity extends Activity {
}
