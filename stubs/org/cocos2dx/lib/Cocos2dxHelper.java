/** Stand-in for the cocos2d-x engine's helper (not the real engine): keeps the activity and logs. */
package org.cocos2dx.lib;

import android.app.Activity;
import android.util.Log;

public class Cocos2dxHelper {
    private static Activity sActivity;

    /**
     * Only stores the activity, while cocos2d-x's init also sets up assets and audio.
     */
    public static void init(Activity activity) {
        sActivity = activity;
        Log.d("Cocos2dxHelper", "init " + activity);
    }
}
