/*
 * Stand-in for com.orhanobut.rootchecker, which no registry serves: checks the device it runs on
 * for a build signed with test keys or an su binary in Android's system folders.
 */
package com.orhanobut.rootchecker;

import android.os.Build;

import java.io.File;

public final class RootChecker {

    private static final String[] SU_FOLDERS = {"/system/bin/", "/system/xbin/", "/system/sbin/", "/su/bin/"};

    public static boolean isDeviceRooted() {
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        for (String folder : SU_FOLDERS) {
            if (new File(folder + "su").exists()) {
                return true;
            }
        }
        return false;
    }
}
