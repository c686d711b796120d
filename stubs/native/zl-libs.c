/*
 * Stand-in for the app's native library zl-libs, which is not in the first commit. The real one
 * hands out the app's keys; this one hands out empty strings and holds no key.
 */
#include <jni.h>

static jstring empty(JNIEnv *env) { return (*env)->NewStringUTF(env, ""); }

JNIEXPORT jstring JNICALL Java_com_melmelin_allernlearning_utils_Utility_getNativeIV(JNIEnv *env, jobject self) { return empty(env); }
JNIEXPORT jstring JNICALL Java_com_melmelin_allernlearning_utils_Utility_getNativeKey(JNIEnv *env, jobject self) { return empty(env); }
JNIEXPORT jstring JNICALL Java_com_melmelin_allernlearning_utils_Utility_getYoutubeDeveloperKey(JNIEnv *env, jobject self) { return empty(env); }
