package io.dcloud;

import android.app.Activity;

/**
 * Stand-in for the hybrid web runtime's entry activity, a host program that is not rebuilt here.
 */
public class PandoraEntry extends Activity {
}
