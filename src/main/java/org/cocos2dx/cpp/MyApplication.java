/*
 * Builds the app-open ad manager once per process, before any activity starts; the new instance is
 * not kept in a field here.
 */
package org.cocos2dx.cpp;

import android.app.Application;

/**
 * Application class named in the manifest. The app-open ad manager registers itself for the
 * process lifecycle and the activity callbacks when it is created.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        new AppOpenManager(this);
    }
}
