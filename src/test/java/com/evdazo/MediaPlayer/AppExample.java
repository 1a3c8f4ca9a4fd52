/*
 * Runs the app's asset copy and time helpers against a Robolectric activity and prints the
 * results. System properties choose the archive and folder, a standalone AssetManager reads the
 * archive, and FileUtility.CopyAssets writes into the activity's files folder. The copied tree is
 * then walked and each file's size and times come from TimeUtility.
 */
package com.evdazo.MediaPlayer;

import android.app.Activity;
import android.content.res.AssetManager;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The app's part, with Robolectric as the device: copies the asset folder -Dfolder out of the
// archive -Dassets into the files folder, and prints what stands there and the times.
@RunWith(RobolectricTestRunner.class)
public class AppExample {
	@Test
	public void Run() throws Exception {
		Activity act = Robolectric.buildActivity(Activity.class).create().get();
		// A fresh AssetManager, not the activity's, so lookups search only the archive named by
		// -Dassets.
		AssetManager am = new AssetManager();
		am.addAssetPath(new File(System.getProperty("assets")).getAbsolutePath());
		String outPath = act.getFilesDir().getPath();

		FileUtility.CopyAssets(System.getProperty("folder"), outPath, am);

		File folder = new File(outPath, System.getProperty("folder"));
		// CopyAssets reports a missing folder on stderr rather than throwing, so the folder may be
		// absent and Files.walk would then fail.
		if (folder.exists())
			Files.walk(folder.toPath()).map(Path::toFile).filter(File::isFile).forEach(f -> System.out.println(f + "  "
					+ f.length() + " bytes  created " + TimeUtility.GetCreationTime(f.getPath()) + "  changed " + TimeUtility.GetLastModified(f.getPath())));
		System.out.println("first install: " + TimeUtility.GetPackageFirstInstallTime(act));
		System.out.println("last update:   " + TimeUtility.GetPackageLastUpdateTime(act));
		System.out.println("now:           " + TimeUtility.GetCurrentTime());
	}
}
