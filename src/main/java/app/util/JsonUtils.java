package app.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON text to and from beans with one shared Gson; dates use DateUtils.isoDateTimeFormat, as the
 * API does. Empty or unreadable text parses to null.
 */
public class JsonUtils {
    private static final Gson GSON = new GsonBuilder().setDateFormat(DateUtils.isoDateTimeFormat).create();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static <T> List<T> parseList(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
        } catch (JsonParseException e) {
            return null;
        }
    }
}
