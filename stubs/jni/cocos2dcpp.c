/* Stand-in for the game's native library (the game's C++ side is not part of this project):
 * it only logs, through android.util.Log, what the game receives. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_pririvel_game_MainActivity_payResult(JNIEnv *env, jclass cls, jint state, jstring desc)
{
	char text[256];
	const char *d = (*env)->GetStringUTFChars(env, desc, NULL);
	snprintf(text, sizeof text, "payResult state=%d desc=%s", (int) state, d);
	(*env)->ReleaseStringUTFChars(env, desc, d);
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "cocos2dcpp"), (*env)->NewStringUTF(env, text));
}
