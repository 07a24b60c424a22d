/*
 * Keeps app settings in one private SharedPreferences file named "config", reached through a
 * lazily created singleton. Each static shortcut gets that instance through UIUtils.getContext()
 * and then reads or writes one fixed key with a fixed default. The instance methods store
 * primitives directly. Other values become Gson JSON or Base64 text of Java serialization, and are
 * read back by matching the runtime class name of the value or default against a fixed set of
 * names. All put methods except remove go through one editor created in the constructor and flush
 * with apply(); writeObject uses commit() instead. Two list-splitting helpers at the end never
 * touch storage.
 */
package mt.cydalin.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mt.cydalin.baselibrary.utils.klog.KLog;

/**
 * Singleton wrapper; the static fields sp and editor are set only by the private constructor, so
 * every instance method depends on getInstance having run at least once.
 */
public class SaveUtils {

    /**
     * Key strings in the preference file; reads look up only the current string, so renaming a
     * value here leaves data saved under the old key unreachable.
     */
    private static final String USER_HAD_BUY_SKU = "user_had_buy_sku";
    private static final String USER_NOTIFY_TYPE = "user_notify_type";
    private static final String USER_TRIAL_TIME = "user_trial_time";
    private static final String CRYPT_FILE_PATH = "crypt_path";
    private static final String CRYPT_FILE_ROOT_PATH = "crypt_root_path";
    private static final String TO_IOS_CRYPT_BACKUP_PATH = "TO_IOS_WA_CRYPT_PATH";
    private static final String TRANS_WA_TYPE = "trans_whatsapp_type";
    private static final String IS_SEND_MAIL = "is_need_to_send_mail";
    private static final String HAS_STORAGE_PERMISSION = "has_storage_permission";
    /**
     * Name passed to getSharedPreferences with MODE_PRIVATE, so every key in this class lives in
     * the same file.
     */
    private static final String SP_NAME = "config";
    private static final String BLACK_FRIDAY_REMIND_TIME = "BlackFridayRemindTime";
    private static final String RENEW_REMIND_TIME = "RenewRemindTime";
    private static final String IS_HAD_BUY_SOME_SKU = "IsHadBuySomeSku";
    private static final String HAD_BEAN_USED_OFF_ORDER_ID = "HadBeanUsedOffOrderId";
    private static final String BUY_WILL_USED_SKU_ORDER = "BuyWillUsedSkuOrder";
    private static final String HAD_USED_ORDER_IDS = "HadUsedOrderIds";
    private static final String UN_USED_ORDER_IDS = "UnUsedOrderIds";
    private static final String XIAO_HUO_PIN_USER_PHONE_NUMBER = "HadDealPhoneNumbers";
    private static final String XIAO_HUO_PIN_ADD_PHONE_NUMBER = "HadAddPhoneNumbers";
    private static final String IS_CLICK_USER_QUESTIONNAIRE_DIALOG = "IsClickUserQuestionnaireDialog";
    private static final String IS_USER_QUESTIONNAIRE_DIALOG_HAD_SHOW = "IsUserQuestionnaireDialogHadShow";
    private static final String IS_FIRST_IN_TO_CRYPT_15 = "isFirstInToCrypt15";
    private static final String WHATSAPP_DB_PATH = "msg_store_db";
    private static final String IS_XOR = "IsXor";
    private static final String FIREBASE_TOKEN = "FirebaseToken";
    /**
     * Shared by all instance methods; assigned once, in the constructor.
     */
    private static SharedPreferences sp;
    private static SaveUtils mSaveUtils;
    /**
     * One editor reused by every put method except remove, so an apply() or commit() here also
     * flushes any edits still pending on it from another method.
     */
    private static SharedPreferences.Editor editor;
    private Context context;

    /**
     * Keeps the application context instead of the argument, so a caller passing an Activity does
     * not have that Activity held by the long-lived singleton.
     */
    private SaveUtils(Context context) {
        this.context = context.getApplicationContext();
        sp = this.context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    /**
     * True for null or size 0; size() is never negative, so the "<= 0" test only matches zero.
     */
    public static boolean isListEmpty(List<?> paramsList) {
        if (paramsList == null || paramsList.size() <= 0) {
            return true;
        }

        return false;
    }

    /***
     * 获取单例对象
     *
     * @param paramsContext
     */
    public static SaveUtils getInstance(Context paramsContext) {
        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner test stops a second thread that waited on the lock from building another. The
        // context is used only on the first call; later arguments are ignored.
        if (mSaveUtils == null) {
            synchronized (SaveUtils.class) {
                if (mSaveUtils == null) {
                    mSaveUtils = new SaveUtils(paramsContext);
                }
            }
        }
        return mSaveUtils;
    }

    /**
     * Every static shortcut below resolves the singleton with UIUtils.getContext(), so callers
     * need no context of their own.
     */
    public static void saveBlackFridayRemindTime(long time) {
        getInstance(UIUtils.getContext()).putLong(BLACK_FRIDAY_REMIND_TIME, time);
    }

    public static long getBlackFridayRemindTime() {
        // Returns -1 when nothing was saved, which no real epoch time in milliseconds can be, so
        // callers can tell "never set" apart.
        return getInstance(UIUtils.getContext()).getLong(BLACK_FRIDAY_REMIND_TIME, -1);
    }

    public static void saveRenewRemindTime(long time) {
        getInstance(UIUtils.getContext()).putLong(RENEW_REMIND_TIME, time);
    }

    public static long getRenewRemindTime() {
        return getInstance(UIUtils.getContext()).getLong(RENEW_REMIND_TIME, -1);
    }

    public static void saveHadBeanUsedOffOrderId(String paramValue) {
        getInstance(UIUtils.getContext()).putString(HAD_BEAN_USED_OFF_ORDER_ID, paramValue);
    }

    public static String getHadBeanUsedOffOrderId() {
        // Missing order-id keys read as "" rather than null, so callers can compare or split the
        // result without a null check.
        return getInstance(UIUtils.getContext()).getString(HAD_BEAN_USED_OFF_ORDER_ID, "");
    }

    public static void saveBuyWillUsedSkuOrder(String paramValue) {
        getInstance(UIUtils.getContext()).putString(BUY_WILL_USED_SKU_ORDER, paramValue);
    }

    public static String getBuyWillUsedSkuOrder() {
        return getInstance(UIUtils.getContext()).getString(BUY_WILL_USED_SKU_ORDER, "");
    }

    public static void saveHadUsedOrderIds(String paramValue) {
        getInstance(UIUtils.getContext()).putString(HAD_USED_ORDER_IDS, paramValue);
    }

    public static String getHadUsedOrderIds() {
        return getInstance(UIUtils.getContext()).getString(HAD_USED_ORDER_IDS, "");
    }

    public static void saveUnUsedOrderIds(String paramValue) {
        getInstance(UIUtils.getContext()).putString(UN_USED_ORDER_IDS, paramValue);
    }

    public static String getUnUsedOrderIds() {
        return getInstance(UIUtils.getContext()).getString(UN_USED_ORDER_IDS, "");
    }

    public static void saveUserNotifyType(int paramValue) {
        getInstance(UIUtils.getContext()).putInt(USER_NOTIFY_TYPE, paramValue);
    }

    public static int getUserNotifyType() {
        // Defaults to 1 when no notify type has been stored.
        return getInstance(UIUtils.getContext()).getInt(USER_NOTIFY_TYPE, 1);
    }

    public static void saveUserTrialTime(long time) {
        getInstance(UIUtils.getContext()).putLong(USER_TRIAL_TIME, time);
    }

    public static long getUserTrialTime() {
        return getInstance(UIUtils.getContext()).getLong(USER_TRIAL_TIME, -1);
    }

    public static void saveHadBuySku(String paramValue) {
        getInstance(UIUtils.getContext()).putString(USER_HAD_BUY_SKU, paramValue);
    }

    public static String getHadBuySku() {
        return getInstance(UIUtils.getContext()).getString(USER_HAD_BUY_SKU, "");
    }

    public static void saveHadAddPhoneNumbers(String paramValue) {
        getInstance(UIUtils.getContext()).putString(XIAO_HUO_PIN_ADD_PHONE_NUMBER, paramValue);
    }

    public static String getHadAddPhoneNumbers() {
        return getInstance(UIUtils.getContext()).getString(XIAO_HUO_PIN_ADD_PHONE_NUMBER, "");
    }

    public static void saveHadDealPhoneNumbers(String paramValue) {
        getInstance(UIUtils.getContext()).putString(XIAO_HUO_PIN_USER_PHONE_NUMBER, paramValue);
    }

    public static String getHadDealPhoneNumbers() {
        return getInstance(UIUtils.getContext()).getString(XIAO_HUO_PIN_USER_PHONE_NUMBER, "");
    }

    public static void saveWutsFilePath(String paramValue) {
        // Logs the path at error level through KLog before storing it; the value is stored either
        // way.
        KLog.e("saveWutsFilePath", "saveWutsFilePath: " + paramValue);
        getInstance(UIUtils.getContext()).putString(CRYPT_FILE_PATH, paramValue);
    }

    public static void saveWutsFileRootPath(String paramValue) {
        KLog.d("saveWutsFileRootPath", "saveWutsFileRootPath: " + paramValue);
        getInstance(UIUtils.getContext()).putString(CRYPT_FILE_ROOT_PATH, paramValue);
    }

    public static String getWutsFilePath() {
        return getInstance(UIUtils.getContext()).getString(CRYPT_FILE_PATH, "");
    }

    public static String getWutsFileRootPath() {
        return getInstance(UIUtils.getContext()).getString(CRYPT_FILE_ROOT_PATH, "");
    }

    public static void saveMsgStoreDbPath(String paramValue) {
        KLog.e("saveMsgStoreDbPath", "saveMsgStoreDbPath: " + paramValue);
        getInstance(UIUtils.getContext()).putString(WHATSAPP_DB_PATH, paramValue);
    }

    public static String getMsgStoreDbPath() {
        return getInstance(UIUtils.getContext()).getString(WHATSAPP_DB_PATH, "");
    }

    public static void saveIsXor(boolean isXor) {
        getInstance(UIUtils.getContext()).putBoolean(IS_XOR, isXor);
    }

    /**
     * Unlike the other flags, this one defaults to true when unset; the primitive result is boxed
     * to Boolean.
     */
    public static Boolean isXor() {
        return getInstance(UIUtils.getContext()).getBoolean(IS_XOR, true);
    }

    public static void saveFirebaseToken(String paramValue) {
        getInstance(UIUtils.getContext()).putString(FIREBASE_TOKEN, paramValue);
    }

    public static String getFirebaseToken() {
        return getInstance(UIUtils.getContext()).getString(FIREBASE_TOKEN, "");
    }

    public static void saveToIosCryptBackupPath(String paramValue) {
        KLog.e("saveToIosCryptBackupPath", "ios backup: " + paramValue);
        getInstance(UIUtils.getContext()).putString(TO_IOS_CRYPT_BACKUP_PATH, paramValue);
    }

    public static String getToIosCryptBackupPath() {
        return getInstance(UIUtils.getContext()).getString(TO_IOS_CRYPT_BACKUP_PATH, "");
    }

    public static void saveIsBuySku(boolean isBuy) {
        // Literal key "is_buy_some_sku" differs from IS_HAD_BUY_SOME_SKU ("IsHadBuySomeSku"), so
        // this flag and saveIsHadBuySomeSku read and write separate entries.
        getInstance(UIUtils.getContext()).putBoolean("is_buy_some_sku", isBuy);
    }

    public static Boolean isBuySku() {
        return getInstance(UIUtils.getContext()).getBoolean("is_buy_some_sku", false);
    }

    public static void saveIsTransBusiness(boolean isT) {
        getInstance(UIUtils.getContext()).putBoolean(TRANS_WA_TYPE, isT);
    }

    public static Boolean isTransBusiness() {
        return getInstance(UIUtils.getContext()).getBoolean(TRANS_WA_TYPE, false);
    }

    public static void saveNeedSendMail(boolean status) {
        getInstance(UIUtils.getContext()).putBoolean(IS_SEND_MAIL, status);
    }

    public static Boolean isNeedSendMail() {
        return getInstance(UIUtils.getContext()).getBoolean(IS_SEND_MAIL, false);
    }

    public static void saveHasStoragePermission(boolean has) {
        getInstance(UIUtils.getContext()).putBoolean(HAS_STORAGE_PERMISSION, has);
    }

    public static Boolean hasStoragePermission() {
        return getInstance(UIUtils.getContext()).getBoolean(HAS_STORAGE_PERMISSION, false);
    }

    public static void saveIsHadBuySomeSku(boolean isBuy) {
        getInstance(UIUtils.getContext()).putBoolean(IS_HAD_BUY_SOME_SKU, isBuy);
    }

    public static Boolean isHadBuySomeSku() {
        return getInstance(UIUtils.getContext()).getBoolean(IS_HAD_BUY_SOME_SKU, false);
    }

    public static void saveIsClickUserQuestionnaireDialog(boolean isClick) {
        getInstance(UIUtils.getContext()).putBoolean(IS_CLICK_USER_QUESTIONNAIRE_DIALOG, isClick);
    }

    public static Boolean isClickUserQuestionnaireDialog() {
        return getInstance(UIUtils.getContext()).getBoolean(IS_CLICK_USER_QUESTIONNAIRE_DIALOG, false);
    }

    public static void saveIsUserQuestionnaireDialogHadShow(boolean isShow) {
        getInstance(UIUtils.getContext()).putBoolean(IS_USER_QUESTIONNAIRE_DIALOG_HAD_SHOW, isShow);
    }

    public static Boolean isUserQuestionnaireDialogHadShow() {
        return getInstance(UIUtils.getContext()).getBoolean(IS_USER_QUESTIONNAIRE_DIALOG_HAD_SHOW, false);
    }

    public static void saveIsFirstInToCrypt15(boolean isShow) {
        getInstance(UIUtils.getContext()).putBoolean(IS_FIRST_IN_TO_CRYPT_15, isShow);
    }

    public static Boolean isFirstInToCrypt15() {
        return getInstance(UIUtils.getContext()).getBoolean(IS_FIRST_IN_TO_CRYPT_15, false);
    }

    /**
     * Lets a caller tell a key that was never written apart from one holding a value equal to the
     * default.
     */
    public boolean containsKey(String key) {
        return sp.contains(key);
    }

    /***
     * 存储数据
     *
     * @param key
     * @param object
     */
    public boolean putData(String key, Object object) {
        // Every branch that finishes sets this to true, so false is returned only when a branch
        // throws.
        boolean isMatch = false;
        // Dispatch is by simple class name: Integer 5 gives "Integer" and is stored with putInt. A
        // null object throws NullPointerException here, outside the try block.
        String type = object.getClass().getSimpleName();
        try {
            switch (type) {
                case "Integer":
                    editor.putInt(key, (Integer) object);
                    isMatch = true;
                    break;
                case "Boolean":
                    editor.putBoolean(key, (Boolean) object);
                    isMatch = true;
                    break;
                case "String":
                    editor.putString(key, (String) object);
                    isMatch = true;
                    break;
                case "Float":
                    editor.putFloat(key, (Float) object);
                    isMatch = true;
                    break;
                case "Long":
                    editor.putLong(key, (Long) object);
                    isMatch = true;
                    break;
                // Any other class, including Double or a custom type, is stored as a Gson JSON
                // string under the key.
                default:
                    Gson gson = new Gson();
                    String jsonString = gson.toJson(object);
                    editor.putString(key, jsonString);
                    isMatch = true;
                    break;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        // apply() runs even after a caught exception, which also flushes any other edits pending
        // on the shared editor.
        editor.apply();
        return isMatch;
    }

    /***
     * 获取值
     *
     * @param key
     * @param defaultValue
     * @return
     */
    public Object getData(String key, Object defaultValue) {
        // The stored type is inferred from the default, so the default must be non-null (null
        // throws here, outside the try) and of the class that was stored.
        String type = defaultValue.getClass().getSimpleName();
        try {
            switch (type) {
                case "Integer": {
                    // If the key holds a different type, SharedPreferences throws
                    // ClassCastException, which the catch below turns into a null result.
                    defaultValue = sp.getInt(key, (Integer) defaultValue);
                    break;
                }
                case "Boolean": {
                    defaultValue = sp.getBoolean(key, (Boolean) defaultValue);
                    break;
                }
                case "String": {
                    defaultValue = sp.getString(key, (String) defaultValue);
                    break;
                }
                case "Float": {
                    defaultValue = sp.getFloat(key, (Float) defaultValue);
                    break;
                }
                case "Long": {
                    defaultValue = sp.getLong(key, (Long) defaultValue);
                    break;
                }
                default:
                    Gson gson = new Gson();
                    String jsonString = sp.getString(key, "");
                    // A missing or empty entry keeps the passed default; the length test matches
                    // the same case as equals("").
                    if (jsonString.equals("") || jsonString.length() <= 0) {
                        break;
                    } else {
                        // Parses into the default's runtime class; for a generic default such as
                        // an ArrayList, Gson only sees the raw class, so element types are not
                        // restored.
                        defaultValue = gson.fromJson(jsonString, defaultValue.getClass());
                        break;
                    }
            }
        } catch (Exception e) {
            // Any failure returns null rather than the default, so callers must null-check even
            // when they passed a default.
            defaultValue = null;
            e.printStackTrace();
        }
        return defaultValue;
    }

    /***
     * 保存基本数据类型为 String 字符串
     *
     * @param key
     * @param value
     */
    public void putString(String key, String value) {
        // A null key is ignored. A null value reaches editor.putString, which SharedPreferences
        // treats as removing the key.
        if (null == key) {
            return;
        }
        editor.putString(key, value);
        editor.apply();
    }

    /***
     * 获取基本数据类型为 String 字符串
     *
     * @param key
     * @param defaultValue
     * @return
     */
    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    /***
     * 保存基本数据类型 Boolean
     *
     * @param key
     * @param value
     */
    public void putBoolean(String key, Boolean value) {
        // The Boolean parameter is unboxed by putBoolean, so a null value throws
        // NullPointerException.
        editor.putBoolean(key, value);
        editor.apply();
    }

    /***
     * 用于获取保存的基本类型为 Boolean 的数据
     *
     * @param key
     * @param defaultValue
     * @return
     */
    public boolean getBoolean(String key, Boolean defaultValue) {
        // The Boolean default is unboxed, so passing null throws even when the key exists.
        return sp.getBoolean(key, defaultValue);
    }

    /***
     * 用于存储基本类型为 Float 的数据
     *
     * @param key
     * @param value
     */
    public void putFloat(String key, Float value) {
        editor.putFloat(key, value);
        editor.apply();
    }

    /***
     * 获取 Float 类型的值
     *
     * @param key
     * @param defaultValue
     * @return
     */
    public Float getFloat(String key, Float defaultValue) {
        // Result is the primitive float from SharedPreferences, boxed to Float.
        return sp.getFloat(key, defaultValue);
    }

    /***
     * 用于保存基本类型为 Int 的数据
     *
     * @param key
     * @param value
     */
    public void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.apply();
    }

    /***
     * 用于获取基本类型为 int 的数据
     *
     * @param key
     * @param defaultValue
     * @return
     */
    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    /***
     * 用于保存基本类型为 long 类型的数据
     *
     * @param key
     * @param value
     */
    public void putLong(String key, long value) {
        editor.putLong(key, value);
        editor.apply();
    }

    /***
     * 用于获取基本类型为 long 类型的数据
     *
     * @param key
     * @param defaultValue
     * @return
     */
    public long getLong(String key, long defaultValue) {
        return sp.getLong(key, defaultValue);
    }

    /**
     * Returns every entry in the "config" file, including the JSON and Base64 strings written by
     * the other methods.
     */
    public Map<String, ?> getAll() {
        return sp.getAll();
    }

    /***
     * 当我们发现想要获取的值不是基础类型而且也不是我们自己定义的类型的时候，我们可以通过
     * 此方法将数据序列化成为字符串然后存入 SP文件，在获取数据的时候就需要通过反序列化拿到
     * 最终的字符串类型的数据
     *
     * @param key
     * @param o
     */
    public void writeObject(String key, Object o) {
        // Uses Java serialization, so o and everything it references must be Serializable;
        // otherwise the exception is logged below and nothing is stored.
        try {

            //序列化第一步：创建一个ByteArrayOutputStream对象，用于输出流封装
            ByteArrayOutputStream bas = new ByteArrayOutputStream();

            //序列化第二步：创建对象输出流，它可以包装一个其他类型的输出流
            ObjectOutputStream os = new ObjectOutputStream(bas);

            //序列化第三步：通过对象输出流的writeObject()方法写对象
            os.writeObject(o);

            //序列化第四步：从ByteArrayOutputStream 对象获取字节数组
            byte[] bytes = bas.toByteArray();

            //序列化第五步：编码时可采用Base64转码方式，Object-》string
            String productBase64 = new String(Base64.encode(bytes, Base64.DEFAULT));
            // commit() writes synchronously, unlike the apply() used elsewhere, and also flushes
            // any edits pending on the shared editor.
            editor.putString(key, productBase64).commit();

        } catch (Exception e) {
            KLog.e("test", "saveObject error", e);
        }
    }

    /***
     * 从 SP 文件中获取值，然后利用反序列化拿到字符串数据
     *
     * @param key
     * @return
     */
    public Object readObject(String key) {
        String productBase64 = "";
        try {
            // Reads with a null default; TextUtils.isEmpty treats null and "" the same, so a
            // missing key returns null.
            productBase64 = sp.getString(key, null);
            if (TextUtils.isEmpty(productBase64)) {
                return null;
            }
            //读取字节
            byte[] base64 = Base64.decode(productBase64, Base64.DEFAULT);

            //封装到字节流
            ByteArrayInputStream bais = new ByteArrayInputStream(base64);

            //再次封装
            ObjectInputStream bis = new ObjectInputStream(bais);
            // The caller must cast the result; the class that was written must still be loadable
            // and compatible, or deserialization fails.
            return bis.readObject();
        } catch (Exception e) {
            // Bad Base64, corrupt bytes or a class mismatch are logged and end in a null return.
            KLog.e("test", "readObject error", e);
        }
        return null;
    }

    /***
     * 删除保存在 SP 文件里面的 key
     *
     * @param key
     */
    public void remove(String key) {
        // Uses a fresh editor rather than the shared one, so edits pending on the shared editor
        // are not flushed by this removal.
        SharedPreferences sharedPreferences = sp;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key).apply();
    }

    /***
     * SharedPreferences保存Hashmap数组
     *
     * @param key
     * @param map
     * @return
     */
    public <K, V> boolean putHashMapData(String key, Map<K, V> map) {
        // Gson writes the map as a JSON object; keys become their string form, e.g. key 1 becomes
        // "1".
        boolean result;
        try {
            Gson gson = new Gson();
            String json = gson.toJson(map);
            editor.putString(key, json);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        // apply() runs even when serialization fails; the result tells the caller whether the key
        // was written.
        editor.apply();
        return result;
    }

    /***
     * SharedPreferences获取保存的Hashmap数组
     *
     * @param key
     * @return
     */
    public <V> HashMap<String, V> getHashMapData(String key, Class<V> cls) {
        // Keys come back as Strings whatever K was, and each value is parsed on its own with cls:
        // {"a":1,"b":2} with Integer.class gives a→1, b→2. A missing or empty entry gives an empty
        // map. Malformed JSON or a non-object value throws from parse or getAsJsonObject, since
        // nothing is caught here.
        String json = sp.getString(key, "");
        HashMap<String, V> map = new HashMap<>();
        Gson gson = new Gson();
        JsonObject obj;
        if (!TextUtils.isEmpty(json)) {
            obj = new JsonParser().parse(json).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : obj.entrySet()) {
                map.put(entry.getKey(), gson.fromJson(entry.getValue(), cls));
            }
        }

        return map;
    }

    /***
     * SharedPreferences 存取ArrayList<对象>
     *
     * @param key
     * @param dataList
     * @return
     */
    @SuppressWarnings("unchecked")
    public <T> boolean putListData(String key, List<T> dataList) {
        // A null or empty list is stored as "", which getListData reads back as an empty list.
        if (isListEmpty(dataList)) {
            editor.putString(key, "");
            editor.apply();
            return true;
        }
        boolean result = true;
        try {
            // The element type is taken from the first element only. For [1, "a"] the type is
            // "Integer", so casting "a" throws ClassCastException; it is caught, result becomes
            // false, and the key is not updated. A null first element also throws here and is
            // caught.
            String type = dataList.get(0).getClass().getSimpleName();
            JsonArray array = new JsonArray();
            switch (type) {
                case "Integer": {
                    for (int index = 0; index < dataList.size(); index++) {
                        array.add((Integer) dataList.get(index));
                    }
                    break;
                }
                case "Boolean": {
                    for (int index = 0; index < dataList.size(); index++) {
                        array.add((Boolean) dataList.get(index));
                    }
                    break;
                }
                case "String": {
                    for (int index = 0; index < dataList.size(); index++) {
                        array.add((String) dataList.get(index));
                    }
                    break;
                }
                case "Float": {
                    for (int index = 0; index < dataList.size(); index++) {
                        array.add((Float) dataList.get(index));
                    }
                    break;
                }
                case "Long": {
                    for (int index = 0; index < dataList.size(); index++) {
                        array.add((Long) dataList.get(index));
                    }
                    break;
                }
                // Other element types are each turned into a Gson tree, so the stored string is a
                // JSON array of objects.
                default:
                    Gson gson = new Gson();
                    for (int index = 0; index < dataList.size(); index++) {
                        array.add(gson.toJsonTree(dataList.get(index)));
                    }
                    break;
            }
            // Reached only when every element converted, so a failed call leaves the previous
            // value for the key in place.
            editor.putString(key, array.toString());
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        editor.apply();
        return result;
    }

    /***
     * SharedPreferences 获取ArrayList<对象>
     *
     * @param key
     * @return
     */
    public <T> List<T> getListData(String key, Class<T> cls) {
        // A missing or "" entry returns a new empty list, never null.
        List<T> dataLists = new ArrayList<>();
        Gson gson = new Gson();
        String json = sp.getString(key, "");
        if (json.equals("") || json.length() <= 0) {
            return dataLists;
        }

        // The stored value must be a JSON array; a value written by putData or putHashMapData
        // makes getAsJsonArray throw IllegalStateException, which is not caught.
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for (JsonElement element : array) {
            // Each element is parsed with cls on its own, so a list saved from mixed subclasses
            // comes back as plain cls instances.
            dataLists.add(gson.fromJson(element, cls));
        }

        return dataLists;
    }

    /***
     * 拆分集合
     *
     * @param resList  要拆分的集合
     * @param count    每个集合元素个数
     * @param <T>
     * @return
     */
    public <T> List<List<T>> splitListEqual(List<T> resList, int count) {

        // A count below 1 returns null; this also prevents division by zero in the group count.
        if (count < 1) {
            return null;
        }
        List<List<T>> ret = new ArrayList<>();
        // A null resList throws NullPointerException here, since only count is checked.
        int size = resList.size();
        // Ceiling division: size 10 and count 3 give (10+2)/3 = 4 groups, [0,3), [3,6), [6,9),
        // [9,10). An empty list gives 0 groups and an empty result, not null.
        int groups = (size + count - 1) / count;
        for (int i = 0; i < groups; i++) {
            int end = (i + 1) * count;
            if (end > size) {
                end = size;
            }
            // subList returns views backed by resList, so later structural changes to resList make
            // these sublists unusable.
            ret.add(resList.subList(i * count, end));
        }
        return ret;
    }

    /***
     * 拆分集合
     *
     * @param pList 要拆分的集合
     * @param len   每个集合元素个数
     * @return 拆分后的集合
     */
    public <T> List<List<T>> splitListByLen(List<T> pList, int len) {
        // Unlike splitListEqual, an empty or null list returns null here, as does len below 1.
        if (pList == null || pList.size() == 0 || len < 1) {
            return null;
        }
        List<List<T>> result = new ArrayList<>();
        int size = pList.size();
        // Same ceiling division: size 7 and len 3 give (7+2)/3 = 3 groups.
        int count = (size + len - 1) / len;
        for (int i = 0; i < count; i++) {
            // The end index is capped at size: for size 7 and len 3, group i=2 ends at 7 instead
            // of 9. Each entry is a view backed by pList.
            List<T> subList = pList.subList(i * len, ((i + 1) * len > size ? size : len * (i + 1)));
            result.add(subList);
        }
        return result;
    }
}
