/*
 * Returns timestamps in milliseconds since the epoch. The sources are the app's own install and
 * update times, a file's creation and modification times, and the system clock. The lookups return
 * -1 when the package or file is not found.
 */
package com.evdazo.MediaPlayer;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;

public class TimeUtility {
	public static long GetPackageLastUpdateTime(Activity act) {
        try {
			// The app queries its own package name, so the catch below falls back to -1.
			return act.getPackageManager().getPackageInfo(act.getPackageName(), 0).lastUpdateTime;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return -1;
		}
	}
	public static long GetPackageFirstInstallTime(Activity act) {
		try {
			return act.getPackageManager().getPackageInfo(act.getPackageName(), 0).firstInstallTime;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return -1;
		}
	}
	public static long GetCreationTime(String file) {
		long creationTime = -1;
		// Files and Paths need API level 26 (Android O). On older devices creationTime stays -1.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			File tmp = new File(file);
			if (!tmp.exists()) {
				return -1;
			}
			Path path = Paths.get(tmp.getAbsolutePath());
			try {
				BasicFileAttributes attributes = Files.readAttributes(path, BasicFileAttributes.class);
				// If readAttributes throws, the exception is printed and -1 is returned.
				creationTime = attributes.creationTime().toMillis();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return creationTime;
	}
	public static long GetLastModified(String file) {
		File tmp = new File(file);
		if (!tmp.exists()) {
			return -1;
		}
		// The existence check lets a missing file return -1 rather than File.lastModified's 0.
		return tmp.lastModified();
	}
	public static long GetCurrentTime() {
		return System.currentTimeMillis();
	}
}
