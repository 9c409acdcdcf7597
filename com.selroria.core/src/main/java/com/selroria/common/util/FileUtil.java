/*
 * Joins a directory and a name, adding a separator only when the directory lacks one.
 */
package com.selroria.common.util;

import java.io.File;

/** File path helpers. */
public class FileUtil {
	private FileUtil() {
	}

	public static String concatPath(String dir, String name) {
		return dir.endsWith(File.separator) ? dir + name : dir + File.separator + name;
	}
}
