/*
 * Caches one wrapper per SharedPreferences file name and exposes typed getters with defaults. Its
 * writes go through apply. A blank name maps to the file "spUtils", and getUserPrefs selects a
 * file per session user id. Each public put or remove delegates to its matching method with the 2
 * suffix.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.brinetra.apollo.BrineTraApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * sp读写类
 */
public class SpUtils {
    public SharedPreferences prefs;

    /**
     * Keyed by resolved file name, so each name gets one SpUtils for the life of the process.
     */
    public static Map<String, SpUtils> instanceCache = new HashMap<>();

    public static SpUtils getUserPrefs() {
        // File name is "sp_" plus the user id, so id 42 gives "sp_42".
        return getPrefs("sp_" + UserSession.getInstance().getUser().getUserId());
    }

    /**
     * 获取默认的SpUtils实例
     */
    public static SpUtils getDefaultPrefs() {
        // An empty name counts as blank, so this resolves to the "spUtils" file.
        return getPrefs("");
    }

    public SpUtils(String spName) {
        // MODE_PRIVATE limits the file to this app, and the application context is used rather
        // than an activity.
        prefs = BrineTraApplication.getInstance().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    /**
     * Null, empty and whitespace-only strings all count as blank: "  " is blank but " a " is not.
     */
    public static boolean isBlank(String str) {
        if (str == null) return true;
        int strLen = str.length();
        for (int i = 0; i < strLen; ++i) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static SpUtils getPrefs(String spName) {
        // The cache key is the resolved name, so every blank name shares the "spUtils" instance.
        final String spFileName = isBlank(spName) ? "spUtils" : spName;
        SpUtils pUtils = instanceCache.get(spFileName);
        if (pUtils == null) {
            pUtils = new SpUtils(spFileName);
            instanceCache.put(spFileName, pUtils);
        }
        return pUtils;
    }

    public String getString(@NonNull final String key) {
        // A missing key yields "" rather than null.
        return getString(key, "");
    }

    public String getString(@NonNull final String key, @NonNull final String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString2(@NonNull final String key, @NonNull final String value) {
        // apply updates memory at once and writes to disk in the background, so an immediate read
        // sees the new value but the write can be lost if the process dies first.
        prefs.edit().putString(key, value).apply();
    }

    public int getInt(@NonNull final String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt2(@NonNull final String key, final int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public long getLong(@NonNull final String key) {
        // A missing key reads as -1, so a stored -1 cannot be told apart from an absent key.
        return getLong(key, -1);
    }

    public long getLong(@NonNull final String key, final long defValue) {
        return prefs.getLong(key, defValue);
    }

    public void putLong2(@NonNull final String key, final long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(@NonNull final String key) {
        // A missing key reads as false.
        return getBoolean(key, false);
    }

    public boolean getBoolean(@NonNull final String key, final boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean2(@NonNull final String key, final boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void remove2(@NonNull final String key) {
        prefs.edit().remove(key).apply();
    }

    public void putString(@NonNull final String key, @NonNull final String value) {
        putString2(key, value);
    }

    public void putLong(@NonNull final String key, final long value) {
        putLong2(key, value);
    }

    public void putBoolean(@NonNull final String key, final boolean value) {
        putBoolean2(key, value);
    }

    public void remove(@NonNull final String key) {
        remove2(key);
    }
}
