/** Stand-in for the cocos2d-x engine's activity (not the real engine): loads the game's native
 * library named in the manifest and puts the engine view in a FrameLayout. */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {
    private static final String TAG = "Cocos2dxActivity";
    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Unlike cocos2d-x, onCreate here calls neither init() nor Cocos2dxHelper.init, so the
        // engine view appears only if init() is called separately.
        super.onCreate(savedInstanceState);
        sContext = this;
        try {
            String lib = getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("android.app.lib_name");
            Log.d(TAG, "loading native library " + lib);
            System.loadLibrary(lib);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    public void init() {
        FrameLayout frame = new FrameLayout(this);
        frame.addView(onCreateView(), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(frame);
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }
}
