/*
 * Checks FileUtility.CopyAssets against a zip built during the test, and TimeUtility against
 * Robolectric's package manager, real temporary files and the system clock. The TemporaryFolder
 * rule gives each test fresh files and deletes them afterwards.
 */
package com.evdazo.MediaPlayer;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void CopyAssetsCopiesTheTreeOrPrintsTheFailure() throws Exception {
		// Twice 1000 * 1024 plus a 17-byte tail, with one nonzero byte at 1,024,005. An all-zero
		// array would still match if chunks were reordered or dropped and refilled with zeros.
		byte[] big = new byte[1000 * 1024 * 2 + 17];
		big[1000 * 1024 + 5] = 7;
		// Entries under assets/, as in an APK; folders get their own, as zip -r writes them.
		String[] names = { "data/", "data/one.txt", "data/big.bin", "data/sub/", "data/sub/two.txt" };
		byte[][] contents = { {}, "one".getBytes(), big, {}, "two".getBytes() };
		File zip = tmp.newFile("app.zip");
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			for (int i = 0; i < names.length; ++i) {
				// Archive assets sit under assets/, so "data" passed to CopyAssets is relative to
				// that prefix.
				out.putNextEntry(new ZipEntry("assets/" + names[i]));
				out.write(contents[i]);
			}
		}
		AssetManager am = new AssetManager();
		am.addAssetPath(zip.getPath());
		File out = tmp.newFolder("out");

		// Output paths mirror the entry names, for example data/sub/two.txt lands at
		// out/data/sub/two.txt.
		FileUtility.CopyAssets("data", out.getPath(), am);
		for (int i = 0; i < names.length; ++i) {
			// Folder entries have no bytes of their own to compare, so only file entries are
			// checked.
			if (!names[i].endsWith("/"))
				assertArrayEquals(names[i], contents[i], Files.readAllBytes(new File(out, names[i]).toPath()));
		}

		// The missing folder is reported as printed text, not an exception, so stderr is captured
		// to see it.
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream oldErr = System.err;
		System.setErr(new PrintStream(err, true));
		FileUtility.CopyAssets("nothere", out.getPath(), am);
		System.setErr(oldErr);
		assertTrue(err.toString().contains("nothere"));
		// The failed copy left nothing behind: out still holds only the data folder from the first
		// call.
		assertArrayEquals(new String[] { "data" }, out.list());
	}

	@Test
	public void PackageTimesComeFromThePackageManagerOrAreMinusOne() {
		Activity act = Robolectric.buildActivity(Activity.class).create().get();
		ShadowPackageManager pm = Shadows.shadowOf(act.getPackageManager());
		// The mutable stored PackageInfo is edited in place, so the new times are what TimeUtility
		// reads back.
		PackageInfo info = pm.getInternalMutablePackageInfo(act.getPackageName());
		info.firstInstallTime = 1111L;
		info.lastUpdateTime = 2222L;
		assertEquals(1111L, TimeUtility.GetPackageFirstInstallTime(act));
		assertEquals(2222L, TimeUtility.GetPackageLastUpdateTime(act));

		// Once the package is gone, the lookup fails and both getters fall back to -1.
		pm.removePackage(act.getPackageName());
		assertEquals(-1L, TimeUtility.GetPackageFirstInstallTime(act));
		assertEquals(-1L, TimeUtility.GetPackageLastUpdateTime(act));
	}

	@Test
	public void FileTimesOrMinusOneForAMissingFile() throws Exception {
		File file = tmp.newFile("a.txt");
		// The call can be refused by the file system, so its result is asserted before relying on
		// the time.
		assertTrue(file.setLastModified(1500000000000L));
		// Creation time depends on the file system, so only its presence is checked, not a value.
		assertNotEquals(-1L, TimeUtility.GetCreationTime(file.getPath()));
		assertEquals(1500000000000L, TimeUtility.GetLastModified(file.getPath()));

		String missing = file.getPath() + ".missing";
		assertEquals(-1L, TimeUtility.GetCreationTime(missing));
		assertEquals(-1L, TimeUtility.GetLastModified(missing));
	}

	@Test
	public void CurrentTimeIsTheClock() {
		long before = System.currentTimeMillis();
		long now = TimeUtility.GetCurrentTime();
		// The result must lie between two clock readings taken just before and after the call.
		assertTrue(before <= now && now <= System.currentTimeMillis());
	}
}
