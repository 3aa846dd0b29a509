/*
 * Helpers for URL strings and file paths: detecting non-HTTP locations, extracting extensions,
 * looking up MIME types and adding a missing scheme.
 */
package com.zenmelio.common.utils;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.regex.Pattern;

public class Urls {

	private static final Pattern REMOTE_FILE_PATTERN = Pattern.compile("https?://.*");

	public static boolean isLocalFile(String url) {
		return url != null && !REMOTE_FILE_PATTERN.matcher(url).matches();
	}

	public static String getExtension(String path) {
		if (path == null) {
			return "";
		}

		int dotPos = path.lastIndexOf('.');
		// The dot must follow the last path separator, so "dir.v2/file" gives "" and "clip.MP4"
		// gives "mp4".
		if (dotPos != -1 && path.lastIndexOf(File.separatorChar) < dotPos) {
			return path.substring(dotPos + 1).toLowerCase();
		}

		return "";
	}

	public static String getContentType(String path, String def) {
		if (path == null) {
			return def;
		}

		String extension = getExtension(path).toLowerCase();
		if (extension.isEmpty()) {
			return def;
		}

		String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

		return type == null ? def : type;
	}

	public static String cleanupUrl(String url) {
		if (url.isEmpty()) {
			return null;
		}

		url = url.trim();

		String lowerUrl = url.toLowerCase();
		if (!(lowerUrl.startsWith("http://") || lowerUrl.startsWith("https://") || lowerUrl.startsWith("steller://"))) {
			url = "http://" + url;
		}

		return url;
	}
}
