package com.chad.sample.helper;

public class SecretKeyHelper {

    // Loads the 'quranku' native library when the class is first used.
    static {
        System.loadLibrary("quranku");
    }

    /**
     * Thin wrappers over the native methods in the loaded library.
     */
    public static String encryptKey(){
        return getEncryptKey();
    }

    public static String murottalUrl(){
        return getMurottalUrl();
    }

    public static native String getEncryptKey();
    public static native String getMurottalUrl();

}
