/*
 * Static JSON helpers: object and JSON conversion through Gson, a JSON-object-to-map reader built
 * on org.json, and string builders for arrays and input streams. Every Gson call gets a fresh
 * instance from getGson(), so no state is shared between calls and each one uses the same null and
 * date settings.
 */
package dx.cydalin.walogin;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Gson工具类
 *
 */
public abstract class GsonUtils {

    /**
     * Used for java.util.Date fields both when reading and when writing.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * A new Gson is built on every call, so each conversion pays the build cost.
     */
    public static Gson getGson() {
        return new GsonBuilder().serializeNulls() // 保留空属性
                .setDateFormat(DATE_FORMAT) // 日期格式转化
                .create();
    }

    /**
     * 将json字符串转换为对象实例
     *
     * @param jsonStr json
     * @param clz     目标类型
     * @param <T>     对象类型
     * @return 目标对象实例 or null
     */
    public static <T> T json2T(String jsonStr, Class<T> clz) {
        // Gson returns null for null or empty input and throws JsonSyntaxException on malformed
        // JSON.
        return getGson().fromJson(jsonStr, clz);
    }

    /**
     * 将json字符串转成目标类型的实例（集合）
     *
     * @param jsonStr    json
     * @param collection 集合类型
     * @param <T>        集合元素类型
     * @return 带泛型的集合使用{@link com.google.gson.reflect.TypeToken} 来指定类型
     */
    public static <T> List<T> json2Collection(String jsonStr, Type collection) {
        // Elements match the Type given. A raw List class yields Gson's own map objects instead of
        // T.
        return getGson().fromJson(jsonStr, collection);
    }


    /**
     * 将对象实例转换为json字符串
     *
     * @param t   目标对象实例
     * @param <T> 目标对象类型
     * @return json
     */
    public static <T> String t2Json(T t) {
        return getGson().toJson(t);
    }

    public static String toJson(Object obj) {
        return getGson().toJson(obj);
    }

    /**
     * gson string to T
     */
    public static <T> T fromJson(String gsonString, Class<T> cls) {
        Gson gson = getGson();
        return gson.fromJson(gsonString, cls);
    }


    /**
     * json字符串转成map的
     */
    public static Map<String, Object> getMapForJson(String gsonString) {
        try {
            // Top-level values stay as org.json returns them: nested objects as JSONObject, arrays
            // as JSONArray and null as JSONObject.NULL. Any parse error is printed and null is
            // returned.
            JSONObject jsonObject = new JSONObject(gsonString);
            Iterator<String> keyIter = jsonObject.keys();
            String key;
            Object value;
            Map<String, Object> valueMap = new HashMap<String, Object>();
            while (keyIter.hasNext()) {
                key = keyIter.next();
                value = jsonObject.get(key);
                valueMap.put(key, value);
            }
            return valueMap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * The Type overload reads generic types such as a TypeToken's type, while a Class argument
     * selects the other overload.
     */
    public static <T> T fromJson(String gsonString, Type type) {
        Gson gson = getGson();
        return gson.fromJson(gsonString, type);
    }

    public static String toJson(Object obj, Type type) {
        Gson gson = getGson();
        return gson.toJson(obj, type);
    }

    public static String toString(Object[] properties) {
        // Nested arrays are printed element by element, so {1, {2, 3}} gives "[1, [2, 3]]".
        return Arrays.deepToString(properties);
    }


    /**
     * The splitter follows every element, the last included, so {"a","b"} with "," gives "a,b,". A
     * null element is appended as "null".
     */
    public static String toString(Object[] properties, String splitter) {
        StringBuilder sb = new StringBuilder();
        for (Object o : properties) {
            sb.append(o);
            sb.append(splitter);
        }
        return sb.toString();
    }

    /**
     * Each line read gets "\n" appended, so "\r\n" endings become "\n" and non-empty output ends
     * with a newline. On an IOException, including an unknown encoding name, the error is logged
     * and whatever was read so far is returned. The stream is closed in every case.
     */
    public static String toString(InputStream inputStream, String encode) {
        StringBuilder result = new StringBuilder();
        try {
            // 最后一个参数为解码的格式
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, encode));
            // 用于一行一行的读取json
            String line;
            // 循环读取
            while ((line = reader.readLine()) != null) {
                result.append(line).append("\n");
            }
            reader.close();

        } catch (IOException e) {
            Log.e("GsonUtils", "toString: " + e);
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                Log.e("GsonUtils", "toString: " + e);
            }
        }
        return result.toString();
    }

    public static String toString(InputStream inputStream) {
        return toString(inputStream, "utf-8");
    }

}
