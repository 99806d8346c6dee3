/*
 * Stand-in for the game's C++ side (cocos2d-x), not the game: the natives that AppActivity calls.
 * Each reports its name through android.util.Log, so a run and a test can see that it was called.
 */
#include <jni.h>

static void report(JNIEnv *env, const char *name) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "cocos2d-x"), (*env)->NewStringUTF(env, name));
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_AppActivity_callCppMethod(JNIEnv *env, jclass cls) {
    report(env, "callCppMethod");
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_AppActivity_AppRated(JNIEnv *env, jclass cls) {
    report(env, "AppRated");
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_AppActivity_KeybackCalled(JNIEnv *env, jclass cls) {
    report(env, "KeybackCalled");
}
