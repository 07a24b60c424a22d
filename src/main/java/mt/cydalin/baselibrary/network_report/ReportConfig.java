package mt.cydalin.baselibrary.network_report;

/**
 *
 * @ClassName:ReportConfig
 * @Description:Report sdk config.
 */

public class ReportConfig {
    public static String signPrefix = "YOUR_SIGN_PREFIX";
    public static String signSuffix ="YOUR_SIGN_SUFFIX";

    private static String baseUrl = "";

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String baseUrl) {
        ReportConfig.baseUrl = baseUrl;

    }
}
