/* Stand-in for the game's C++ side (the cocos2d-x game itself is not part of this project): it
 * defines AppActivity's native methods, and each one logs its call and arguments through
 * android.util.Log under the tag "Game", so a run can read what the game was told. */
#include <jni.h>

static void logCall(JNIEnv *env, const char *name, jobject arg1, jobject arg2) {
    jclass string = (*env)->FindClass(env, "java/lang/String");
    jmethodID valueOf = (*env)->GetStaticMethodID(env, string, "valueOf", "(Ljava/lang/Object;)Ljava/lang/String;");
    jstring text = (*env)->NewStringUTF(env, name);
    jobject args[] = {arg1, arg2};
    for (int i = 0; i < 2 && args[i] != NULL; i++) {
        jstring value = (jstring) (*env)->CallStaticObjectMethod(env, string, valueOf, args[i]);
        jmethodID concat = (*env)->GetMethodID(env, string, "concat", "(Ljava/lang/String;)Ljava/lang/String;");
        text = (jstring) (*env)->CallObjectMethod(env, text, concat, (*env)->NewStringUTF(env, " "));
        text = (jstring) (*env)->CallObjectMethod(env, text, concat, value);
    }
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "Game"), text);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_AppActivity_isSubscriptionPurchase(JNIEnv *env, jclass cls, jstring name, jobject isSubscribed) {
    logCall(env, "isSubscriptionPurchase", name, isSubscribed);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_AppActivity_productPurchased(JNIEnv *env, jclass cls, jstring productId) {
    logCall(env, "productPurchased", productId, NULL);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_AppActivity_AppRated(JNIEnv *env, jclass cls) {
    logCall(env, "AppRated", NULL, NULL);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_AppActivity_IsBannerAdLoaded(JNIEnv *env, jclass cls) {
    logCall(env, "IsBannerAdLoaded", NULL, NULL);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_AppActivity_TimerStart(JNIEnv *env, jclass cls) {
    logCall(env, "TimerStart", NULL, NULL);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_AppActivity_KeybackCalled(JNIEnv *env, jclass cls) {
    logCall(env, "KeybackCalled", NULL, NULL);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_AppActivity_callCppMethod(JNIEnv *env, jclass cls) {
    logCall(env, "callCppMethod", NULL, NULL);
}
