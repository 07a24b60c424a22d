package mt.cydalin.baselibrary.config;

/**
 * The settings of ConfigStore (the same instance) under the names the mail, restart and billing
 * code use: the SMTP account that feedback and crash mails go through, the home screen's name and
 * the products on sale.
 */
public class AppKeyAndIdConfig extends ConfigStore {
    private static AppKeyAndIdConfig instance;

    private AppKeyAndIdConfig() {
        super(load());
    }

    public static synchronized AppKeyAndIdConfig getInstance() {
        if (instance == null) {
            instance = new AppKeyAndIdConfig();
        }
        return instance;
    }

    public String getSMTPHOST_TEAMS() {
        return get("smtp_host");
    }

    public String getSMTPPORT_TEAMS() {
        return get("smtp_port");
    }

    public String getFROMADDRESS_TEAMS() {
        return get("smtp_from");
    }

    public String getPASSWORD_TEAMS() {
        return get("smtp_password");
    }

    public String getTOADDRESS() {
        return get("mail_to");
    }

    public String getTOTESTADDRESS_TEAMS() {
        return get("mail_test_to");
    }

    /** The simple class name of the home screen, which an exit-all event leaves open. */
    public String getAPP_HOME_NAME() {
        return "MainActivity";
    }

    public String getNoCloseActName() {
        return getAPP_HOME_NAME();
    }

    public String getSKU_CURRENT_WEEKLY() {
        return getWeeklySku();
    }

    public String getSKU_CURRENT_MONTHLY() {
        return getMonthlySku();
    }

    public String getWeeklyProductId() {
        return getWeeklySku();
    }

    public String getMonthlyProductId() {
        return getMonthlySku();
    }
}
