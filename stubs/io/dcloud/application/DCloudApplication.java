package io.dcloud.application;

import android.app.Application;

/**
 * Stand-in for the hybrid web runtime's application class, a host program that is not rebuilt here.
 */
public class DCloudApplication extends Application {
}
