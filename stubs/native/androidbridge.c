/*
 * Stand-in for the strongSwan JNI bridge libandroidbridge.so (a device library that UWApplication
 * loads at construction). Built by the pom with gcc for the host, so System.loadLibrary succeeds
 * in tests and in the start command. It holds no tunnel code: the VPN service stand-in lives in
 * stubs/android.
 */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
    return JNI_VERSION_1_6;
}
