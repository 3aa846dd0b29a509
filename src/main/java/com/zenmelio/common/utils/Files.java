/*
 * Recursively empties a directory but keeps the directory itself, and returns false if any entry
 * could not be deleted.
 */
package com.zenmelio.common.utils;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Files {

	private static final Logger logger = LoggerFactory.getLogger(Files.class);

	public static boolean deleteContents(File directory) {
		boolean success = true;
		File[] files = directory.listFiles();

		if (files != null) {
			for (File file : files) {
				if (file.isDirectory()) {
					// Subdirectories are emptied first because delete fails on a non-empty
					// directory. A failure inside still leads to the attempt to delete the
					// subdirectory.
					success &= deleteContents(file);
				}

				if (!file.delete()) {
					logger.warn("Failed to delete {}", file);
					success = false;
				}
			}
		}

		return success;
	}
}
