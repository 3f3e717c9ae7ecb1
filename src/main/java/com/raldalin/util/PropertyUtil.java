package com.raldalin.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertyUtil {
	/** The key's value in assets/adunions.properties; defaultValue when the file or the key is missing. */
	public static String getPropertyDefault(Context context, String key, String defaultValue) {
		Properties properties = new Properties();
		try (InputStream in = context.getAssets().open("adunions.properties")) {
			properties.load(in);
		} catch (IOException e) {
			return defaultValue;
		}
		return properties.getProperty(key, defaultValue);
	}
}
