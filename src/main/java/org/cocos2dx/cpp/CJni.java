/*
 * Static fields shared across the process: the current activity, the app-open ad manager and two
 * int flags for that ad's state.
 */
package org.cocos2dx.cpp;

import android.app.Activity;

/**
 * Static state shared between the activities, the app-open ad manager and the native game.
 */
public class CJni {
    public static Activity       activity;
    public static AppOpenManager appOpenManager;
    public static int            appOpenAdShowing = 0;
    public static int            appOpenAdReady   = 0;
}
