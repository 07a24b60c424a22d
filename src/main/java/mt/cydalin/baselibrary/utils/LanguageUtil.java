/*
 * Applies an app display language by resolving a language code to a Locale and writing it into
 * resource configurations and the process-wide Locale and LocaleList defaults. getLocaleByLanguage
 * maps codes, with "-1" meaning follow the system. setLanguage and setLanguageDefault apply a
 * locale to a context and then, through changeApplicationLanguage, to the application context and
 * the process defaults. Because those defaults then hold the app's choice, saveLocalDefault
 * records the current defaults for the getLocalDefault methods to read back.
 */
package mt.cydalin.baselibrary.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import java.util.Locale;

public class LanguageUtil {
    static final String TAG = "LanguageUtil";

    /**
     * 获取国际化配置context
     */
    public static Context attachBaseContext(Context context, String lanCountry) {
        // On API 24+ returns a new context whose resources use the locale for lanCountry; older
        // versions get the same context back unchanged.
        if (Build.VERSION.SDK_INT >= 24) {
            return updateResources(context, lanCountry);
        }
        return context;
    }

    /**
     * 更改语言设置
     *
     * @param ctx      上下文
     * @param language 语言代码，"-1" 表示跟随系统
     */
    public static void changeAppLanguage(Context ctx, String language) {
        // Null or empty codes return early, which also keeps getLocaleByLanguage from throwing on
        // null.
        if (TextUtils.isEmpty(language)) {
            return;
        }
        Resources res = ctx.getResources();
        Configuration conf = res.getConfiguration();
        Locale newLocale = getLocaleByLanguage(language);
        // The configuration is updated and pushed back with updateConfiguration so resources
        // loaded afterwards use the new locale.
        conf.setLocale(newLocale);
        res.updateConfiguration(conf, res.getDisplayMetrics());
        Log.v(TAG, "changeAppLanguage: " + newLocale.getDisplayName());
    }

    public static void changeApplicationLanguage(Context ctx, Locale locale) {
        Resources res = ctx.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        if (Build.VERSION.SDK_INT >= 17) {
            conf.setLocale(locale);
        } else {
            conf.locale = locale;
        }
        // From API 24 resources choose from a LocaleList, so a one-entry list is set as the
        // process default and on the configuration; getLocaleByLanguage("-1") then resolves to
        // this locale.
        if (Build.VERSION.SDK_INT >= 24) {
            final LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            conf.setLocales(localeList);
            ctx.createConfigurationContext(conf);
        }
        Locale.setDefault(locale);
        res.updateConfiguration(conf, dm);
    }

    public static String getLocalDefaultCountry(Context context) {
        Locale locale = Locale.getDefault();
        // Prefers the country saved by saveLocalDefault, else the current default locale's
        // country, which changeApplicationLanguage may already have replaced.
        return SaveUtils.getInstance(context).getString("user_choose_language_local_default_c", locale.getCountry());
    }

    public static String getLocalDefaultLanguage(Context context) {
        Locale locale = Locale.getDefault();
        return SaveUtils.getInstance(context).getString("user_choose_language_local_default_l", locale.getLanguage());
    }


    /**
     * Only exact matches count: "en" gives Locale.ENGLISH with no country, an unlisted code such
     * as "es" gives new Locale("es"), and null throws NullPointerException at the first equals.
     */
    public static Locale getLocaleByLanguage(String language) {
        Locale locale = Locale.getDefault();
        if (language.equals(LanguageType.Arabic.getLanguage())) {
            locale = new Locale(language);
        } else if (language.equals(LanguageType.ENGLISH.getLanguage())) {
            locale = Locale.ENGLISH;
        } else if (language.equals(LanguageType.French.getLanguage())) {
            locale = Locale.FRENCH;
        } else if (language.equals(LanguageType.Italian.getLanguage())) {
            locale = Locale.ITALIAN;
        } else if (language.equals(LanguageType.German.getLanguage())) {
            locale = Locale.GERMAN;
        } else {
            // "-1" follows the system as the process defaults see it: the first default LocaleList
            // entry on API 24+, otherwise Locale.getDefault; an empty list keeps
            // Locale.getDefault.
            if ("-1".equals(language)) {
                if (Build.VERSION.SDK_INT >= 24) {
                    LocaleList list = LocaleList.getDefault();
                    if (list.size() > 0) {
                        locale = list.get(0);
                    }
                } else {
                    locale = Locale.getDefault();
                }
            } else {
                locale = new Locale(language);
            }
        }
        Log.v(TAG, "getLocaleByLanguage: " + locale.getDisplayName());
        return locale;
    }

    /**
     * Reads process defaults, so calling it after changeApplicationLanguage stores the app's
     * chosen locale rather than the device's.
     */
    public static void saveLocalDefault(Context context) {
        Locale locale = Locale.getDefault();
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList list = LocaleList.getDefault();
            if (list.size() > 0) {
                locale = list.get(0);
            }
        } else {
            locale = Locale.getDefault();
        }
        SaveUtils.getInstance(context)
                .putString("user_choose_language_local_default_l", locale.getLanguage());
        SaveUtils.getInstance(context)
                .putString("user_choose_language_local_default_c", locale.getCountry());
    }


    /**
     * @apiNote 初始化设置内部语言设置
     */
    public static void setLanguage(Context context) {
        // With nothing saved the value is "-1", so the language follows the process defaults.
        String language = SaveUtils.getInstance(context).getString("user_choose_language", "-1");
        Locale locale = getLocaleByLanguage(language);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        if (Build.VERSION.SDK_INT >= 24) {
            configuration.setLocales(new LocaleList(locale));
        } else if (Build.VERSION.SDK_INT >= 17) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }
        if (Build.VERSION.SDK_INT >= 17) {
            context.createConfigurationContext(configuration);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        } else {
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        // The application context's resources can differ from this context's, so the locale is
        // applied there as well, along with the process defaults.
        changeApplicationLanguage(context.getApplicationContext(), locale);
        Log.v(TAG, "setLanguage: " + locale.getDisplayName());
    }

    /**
     * @desc 跟随系统语言变化
     */
    public static void setLanguageDefault(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        Locale locale = Locale.getDefault();
        if (Build.VERSION.SDK_INT >= 24) {
            // Resources.getSystem holds the device setting and is untouched by Locale.setDefault
            // or LocaleList.setDefault, so this gets the system language even after an app
            // override.
            LocaleList list = Resources.getSystem().getConfiguration().getLocales();
            if (list.size() > 0) {
                locale = list.get(0);
            }
        } else {
            locale = Resources.getSystem().getConfiguration().locale;
        }
        if (Build.VERSION.SDK_INT >= 24) {
            configuration.setLocales(null);
        } else if (Build.VERSION.SDK_INT >= 17) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }
        if (Build.VERSION.SDK_INT >= 17) {
            context.createConfigurationContext(configuration);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        } else {
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        // Order matters: changeAppLanguage("-1") resolves through process defaults that may still
        // hold the old app choice, so the later changeApplicationLanguage call is what leaves the
        // system locale in effect.
        changeAppLanguage(context.getApplicationContext(), "-1");
        changeApplicationLanguage(context.getApplicationContext(), locale);
        Log.v(TAG, "setLanguageDefault: " + locale.getDisplayName());
    }


    /**
     * 设置语言类型
     */
    private static Context updateResources(Context context, String lanCountry) {
        Resources resources = context.getResources();
        Locale locale = getLocaleByLanguage(lanCountry);
        Configuration configuration = resources.getConfiguration();

        configuration.setLocale(locale);

        configuration.setLocales(new LocaleList(locale));

        Log.v(TAG, "updateResources: " + locale.getDisplayName());
        return context.createConfigurationContext(configuration);
    }

}
