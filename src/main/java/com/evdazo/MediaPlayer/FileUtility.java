/*
 * Copies an asset path out of the app's AssetManager into a directory on disk, keeping the
 * asset-relative path under outPath. CopyAssets treats an asset whose listing is empty as a file
 * and hands it to CopyFile. Otherwise it creates the matching directory and recurses on each
 * child. I/O errors are printed and not rethrown.
 */
package com.evdazo.MediaPlayer;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtility {
	public static void CopyAssets(String assetPath, String outPath, AssetManager am) {
		String[] assets;
		try {			
			assets = am.list(assetPath);
			// A file asset lists no children, so an empty array sends the path to CopyFile.
			if (assets.length == 0) {
				CopyFile(assetPath, outPath, am);
			} else {				
				// The directory must exist before recursion, because CopyFile does not create
				// parent folders.
				File dir = new File(outPath, assetPath);
				if (!dir.exists())
					dir.mkdirs();
				for (int i = 0; i < assets.length; ++i) {
					CopyAssets(assetPath + "/" + assets[i], outPath, am);
				}
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	private static void CopyFile(String assetPath, String outPath, AssetManager am) {
		InputStream in = null;
		OutputStream out = null;
		try {
			in = am.open(assetPath);
			File outFile = new File(outPath, assetPath);
			out = new FileOutputStream(outFile);
			// The buffer holds 1,024,000 bytes; read returns -1 at end of stream.
			byte[] buffer = new byte[1000 * 1024];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
		} catch(IOException ex) {
			ex.printStackTrace();
		} finally {
			// Each stream is closed in its own try, so a failed close of one still closes the
			// other.
			if (in != null) {
				try {
					in.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		  	if (out != null) {
				try {
					out.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}
	}
}
