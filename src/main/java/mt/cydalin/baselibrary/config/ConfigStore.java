package mt.cydalin.baselibrary.config;

import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import mt.cydalin.baselibrary.BaseApplication;

/**
 * The app's settings, read once from assets/app_settings.properties. The same instance is reached as
 * AppKeyAndIdConfig, which adds the mail and product names. A missing key reads as "".
 * <p>
 * getUploadUrl() is the Play public key that purchase signatures are checked with, and getSecret()
 * the analytics track id.
 */
public class ConfigStore {
    static final String SETTINGS_FILE = "app_settings.properties";

    private final Properties settings;
    private String weeklySku;
    private String monthlySku;
    private String billingKey;

    ConfigStore(Properties settings) {
        this.settings = settings;
        weeklySku = get("sku_weekly");
        monthlySku = get("sku_monthly");
        billingKey = get("billing_public_key");
    }

    public static ConfigStore getInstance() {
        return AppKeyAndIdConfig.getInstance();
    }

    static Properties load() {
        Properties p = new Properties();
        try (InputStream in = BaseApplication.baseInstance.getAssets().open(SETTINGS_FILE)) {
            p.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read assets/" + SETTINGS_FILE, e);
        }
        return p;
    }

    String get(String key) {
        return settings.getProperty(key, "").trim();
    }

    /** Sets the products on sale now and the key their purchases are checked with. */
    public synchronized void setServer(String weeklySku, String monthlySku, String billingKey) {
        this.weeklySku = weeklySku;
        this.monthlySku = monthlySku;
        this.billingKey = billingKey;
    }

    /** Base URL of the app's API server. */
    public String getApiBaseUrl() {
        return get("api_base_url");
    }

    /** Base URL of the purchase-report API. */
    public String getReportBaseUrl() {
        return get("report_base_url");
    }

    public boolean isDebugMode() {
        return Boolean.parseBoolean(get("debug_mode"));
    }

    /** Analytics (SensorsData) run only with a sign. */
    public boolean isSignValid() {
        return !TextUtils.isEmpty(getSign());
    }

    /** The Sparrow reports need the track id and a numeric product id. */
    public boolean isBasicAuth() {
        return !TextUtils.isEmpty(getSecret()) && getAppId().matches("\\d+");
    }

    /** Purchase events go to AppsFlyer and Facebook only from the store build ("analytics_origin"). */
    public boolean isOrigin() {
        return Boolean.parseBoolean(get("analytics_origin"));
    }

    public String getSign() {
        return get("sign");
    }

    public String getAppId() {
        return get("app_id");
    }

    public String getAppKey() {
        return get("app_key");
    }

    public String getSecret() {
        return get("secret");
    }

    public String getProject() {
        return get("project");
    }

    public synchronized String getUploadUrl() {
        return billingKey;
    }

    public synchronized String getWeeklySku() {
        return weeklySku;
    }

    public synchronized String getMonthlySku() {
        return monthlySku;
    }
}
