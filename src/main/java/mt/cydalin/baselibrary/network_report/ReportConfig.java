package mt.cydalin.baselibrary.network_report;

import mt.cydalin.baselibrary.config.ConfigStore;

/**
 *
 * @ClassName:ReportConfig
 * @Description:Report sdk config.
 */

public class ReportConfig {
    public static String signPrefix = "YOUR_SIGN_PREFIX";
    public static String signSuffix ="YOUR_SIGN_SUFFIX";

    /** Sent as X-App-Key; the same app key the main API client sends. */
    public static String appId = ConfigStore.getInstance().getAppKey();

    private static String baseUrl = "";

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String baseUrl) {
        ReportConfig.baseUrl = baseUrl;

    }
}
