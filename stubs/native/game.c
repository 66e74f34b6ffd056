/* Stand-in for the C++ game's native library libMyGame.so (not the real game): implements the six
 * native methods of org.cocos2dx.cpp.Game, each writing one line naming the call and its value to stderr. */
#include <jni.h>
#include <stdio.h>

static void say(const char *name, int value) {
    fprintf(stderr, "native %s(%d)\n", name, value);
    fflush(stderr);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_Game_notifyItemBought(JNIEnv *env, jclass cls, jint itemId) {
    say("notifyItemBought", itemId);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_Game_notifyOfferwallCoinsGot(JNIEnv *env, jclass cls, jint amount) {
    say("notifyOfferwallCoinsGot", amount);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_Game_notifyShowOurBigAd(JNIEnv *env, jclass cls, jint access) {
    say("notifyShowOurBigAd", access);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_Game_sendVideoWatched(JNIEnv *env, jclass cls, jstring s) {
    const char *text = (*env)->GetStringUTFChars(env, s, NULL);
    fprintf(stderr, "native sendVideoWatched(%s)\n", text);
    fflush(stderr);
    (*env)->ReleaseStringUTFChars(env, s, text);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_Game_sendVideoStatus(JNIEnv *env, jclass cls, jint t) {
    say("sendVideoStatus", t);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_Game_sendOfferwallStatus(JNIEnv *env, jclass cls, jint t) {
    say("sendOfferwallStatus", t);
}
