/*
 * Fixes the paths on external storage where a JS bundle update lands, and turns a downloaded zip
 * into files there. Each zip entry is written at its own name relative to DOWNLOAD_DIR, so an
 * entry named index.android.bundle replaces the bundle file itself.
 */
package com.selletro.utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

// Where a new JS bundle is downloaded and unpacked: the React Native host loads BUNDLE_FILE_NAME from DOWNLOAD_DIR.
public class BundleFiles {
    public static String TAG = "BundleFiles";
    public static final File DOWNLOAD_DIR = new File(Environment.getExternalStorageDirectory(), "js_bundle");
    public static final String ZIP_FILE_NAME = "bundle.zip";
    public static final String BUNDLE_FILE_NAME = "index.android.bundle";

    public static File createFile(File dir, String name) {
        // Makes any missing folders first so a later write to the returned file can open it. The
        // file itself is not created.
        dir.mkdirs();
        return new File(dir, name);
    }

    // Unpacks the downloaded zip (the bundle and its assets) over the current bundle, then removes the zip.
    public static void finishDownload() {
        File zip = new File(DOWNLOAD_DIR, ZIP_FILE_NAME);
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File file = new File(DOWNLOAD_DIR, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    file.getParentFile().mkdirs();
                    // Copies only the current entry, because the ZipInputStream's reads stop at
                    // the end of that entry.
                    Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (IOException e) {
            // A missing or broken zip is logged, not thrown. Entries already written before the
            // failure stay on disk.
            Log.e(TAG, "unzip fail:" + e.getMessage());
        }
        // Runs whether or not unpacking worked, so the zip is removed in both cases.
        zip.delete();
    }
}
