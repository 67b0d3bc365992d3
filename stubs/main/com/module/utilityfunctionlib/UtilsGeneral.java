/*
 * Stand-in for the maker's utility library (com.module.utilityfunctionlib), which no registry
 * serves: only the members the app calls, written from its callers.
 */
package com.module.utilityfunctionlib;

import android.content.Context;
import android.graphics.Color;

import java.io.File;

public class UtilsGeneral {

	/** A colour string such as "#2a1d1d" or "#80ffffff" as a colour value. */
	public static Integer convertStringToIntegerColor(String color) {
		return Color.parseColor(color);
	}

	/** Deletes the app's files, databases and caches, and clears the named preferences. */
	public static void clearApplicationData(Context context, String preference_name) {
		context.getSharedPreferences(preference_name, Context.MODE_PRIVATE).edit().clear().commit();
		for (String database : context.databaseList()) {
			context.deleteDatabase(database);
		}
		deleteContents(context.getCacheDir());
		deleteContents(context.getFilesDir());
	}

	private static void deleteContents(File directory) {
		File[] files = directory == null ? null : directory.listFiles();
		if (files != null) {
			for (File file : files) {
				deleteContents(file);
				file.delete();
			}
		}
	}
}
