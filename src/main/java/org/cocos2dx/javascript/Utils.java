package org.cocos2dx.javascript;

import android.content.Context;

import java.util.UUID;

/**
 * Helpers for the JS bridge: the "|"-joined params of JSHelper, and one string value per key
 * kept in the app's SharedPreferences.
 */
public class Utils {
    private static final String PREFS_NAME = "Cocos2dxPrefsFile";
    private static final String UUID_KEY = "UUID";

    /**
     * Splits on "|", the separator nativeCallJs joins with. Empty fields are kept, so an index
     * stays at its place. Null gives no params.
     */
    public static String[] formatParams(String sParams) {
        if (sParams == null) {
            return new String[0];
        }
        return sParams.split("\\|", -1);
    }

    /**
     * The param at index, or "" when the index is missing.
     */
    public static String getStr(String[] params, int index) {
        if (params == null || index < 0 || index >= params.length) {
            return "";
        }
        return params[index];
    }

    /**
     * "1" or "true" are true; a missing or empty param is false.
     */
    public static boolean getBool(String[] params, int index) {
        String value = getStr(params, index);
        return value.equals("1") || value.equalsIgnoreCase("true");
    }

    /**
     * A missing or empty param is 0.
     */
    public static int getInt(String[] params, int index) {
        String value = getStr(params, index);
        if (value.isEmpty()) {
            return 0;
        }
        return Integer.parseInt(value);
    }

    public static void setValue(Context context, String key, String value) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * Null when the key was never set.
     */
    public static String getValue(Context context, String key) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, null);
    }

    /**
     * Made once per install, then read back from the stored value.
     */
    public static String getUuid(Context context) {
        String uuid = getValue(context, UUID_KEY);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            setValue(context, UUID_KEY, uuid);
        }
        return uuid;
    }
}
