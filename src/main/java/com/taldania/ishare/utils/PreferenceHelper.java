/*
 * Gives the app one shared wrapper around the "Ishare_pref" SharedPreferences file, created lazily
 * on the first getInstance call. Every put method writes through a single Editor kept for the
 * object's lifetime and commits at once, so each write is saved synchronously before the method
 * returns, while the getters read straight from the SharedPreferences object.
 */
package com.taldania.ishare.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.taldania.ishare.MyApplication;

public class PreferenceHelper
{
	private static volatile PreferenceHelper instance;
	private static final String PREF_NAME= "Ishare_pref";
	private  SharedPreferences preferences;
	private  SharedPreferences.Editor editor;

	private PreferenceHelper()
	{
		// The first getInstance call needs MyApplication.getInstance() to already supply a
		// Context.
		preferences = MyApplication.getInstance().getSharedPreferences(PREF_NAME,
				Context.MODE_MULTI_PROCESS);
		editor = preferences.edit();
	}

	public static PreferenceHelper getInstance()
	{
		// The volatile field lets this unlocked check see a fully built instance, and the second
		// check inside the lock stops two threads from each constructing one.
		if (instance == null)
		{
			synchronized (PreferenceHelper.class)
			{
				if (instance == null)
				{
					instance = new PreferenceHelper();
				}
			}
		}
		return instance;
	}

	public void putInt(String key, int value)
	{
		editor.putInt(key, value);
		editor.commit();
	}

	public void putBoolean(String key, boolean value)
	{
		editor.putBoolean(key, value);
		editor.commit();
	}

	public void putLong(String key, long value)
	{
		editor.putLong(key, value);
		editor.commit();
	}

	public String getString(String key)
	{
		// A missing key reads as "" rather than null.
		return preferences.getString(key, "");
	}

	public void putString(String key, String value)
	{
		editor.putString(key, value);
		editor.commit();
	}

	public int getInt(String key, int value)
	{
		return preferences.getInt(key, value);
	}

	public long getLong(String key, long value)
	{
		return preferences.getLong(key, value);
	}

	public boolean getBoolean(String key, boolean value)
	{
		return preferences.getBoolean(key, value);
	}
}
