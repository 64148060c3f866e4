/*
 * Stand-in for the app's native library "quranku" (loaded by helper/SecretKeyHelper).
 * getMurottalUrl answers the murottal audio server's base URL from the Java system property
 * "murottal.url", which points at a server on this machine (see stubs/murottal/MurottalServer).
 * getEncryptKey is called by nothing and is not written; no key is made.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_com_chad_sample_helper_SecretKeyHelper_getMurottalUrl(JNIEnv *env, jclass clazz) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty, (*env)->NewStringUTF(env, "murottal.url"));
}
