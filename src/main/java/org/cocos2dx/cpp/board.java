/*
 * Game activity on top of Cocos2dxActivity whose Facebook ad hooks report nothing: each ready
 * query and each tryShow method returns false, and videoAdClosed only writes a log entry. onCreate
 * and onDestroy only pass through to the superclass.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;

public class board extends Cocos2dxActivity {

    private final String TAG = board.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    public boolean isFacebookVideoReady() {
        return false;
    }

    /**
     * remove calls this from its reward-video onVideoComplete callback before it starts the next
     * reward load.
     */
    public void videoAdClosed() {
        Log.e("", "videoAdClosed");

    }

    public boolean tryShowFacebookInterstitial() {
        return false;
    }

    public boolean tryShowFacebookInterstitialLow() {
        return false;
    }

    public boolean tryShowFacebookInterstitialMid() {
        return false;
    }

    public boolean tryShowFacebookVideo() {
        return false;
    }

    public boolean tryShowFacebookVideoLow() {
        return false;
    }

    public boolean tryShowFacebookVideoMid() {
        return false;
    }

    public boolean isFacebookVideoMidReady() {
        return false;
    }

    public boolean isFacebookVideoLowReady() {
        return false;
    }
}
