package com.lantabex.android.jump.lib.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Writes files into a zip archive.
 */
public final class ZipUtil {

	private ZipUtil() {
	}

	/**
	 * Writes each file into the zip under its own name, without folders. Returns false if any file
	 * cannot be read or the zip cannot be written.
	 */
	public static boolean zip(File zip, File[] files) {
		byte[] buffer = new byte[8192];
		try {
			ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
			try {
				for (File file : files) {
					out.putNextEntry(new ZipEntry(file.getName()));
					FileInputStream in = new FileInputStream(file);
					try {
						int read;
						while ((read = in.read(buffer)) != -1) {
							out.write(buffer, 0, read);
						}
					} finally {
						in.close();
					}
					out.closeEntry();
				}
			} finally {
				out.close();
			}
			return true;
		} catch (IOException e) {
			return false;
		}
	}
}
