package org.cocos2dx.cpp;

import android.os.Bundle;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Base activity that remove extends. Every readiness query here always returns false.
 */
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


    public boolean EnumFacebookOnewayReady() {
        return false;
    }

    /**
     * remove calls this when a reward video completes. Here it only logs.
     */
    public void videoAdClosed() {
        Log.e("", "videoAdClosed");

    }

    public boolean tryConsoleFacebookJourney() {
        return false;
    }

    public boolean tryConsoleFacebookJourneyLow() {
        return false;
    }

    public boolean tryConsoleFacebookJourneyMid() {
        return false;
    }

    public boolean tryAppendFacebookTokenVideo() {
        return false;
    }

    public boolean tryAppendFacebookTokenVideoLow() {
        return false;
    }

    public boolean tryAppendFacebookTokenVideoMid() {
        return false;
    }

    public boolean SealFacebookVideoForwardingReady() {
        return false;
    }

    public boolean isFishingVideoAvoidReady() {
        return false;
    }
}
