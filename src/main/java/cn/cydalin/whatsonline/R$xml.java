/*
 * Maps ten XML resource names to int IDs that share the 0x7F13 prefix and run in order through
 * entry indices 0 to 9. Callers pass these IDs to Android resource APIs to read the matching XML
 * files instead of using file paths.
 */
package cn.cydalin.whatsonline;

public final class R$xml {
    public static final int android_n_apk = 2131951616;
    public static final int appsflyer_backup_rules = 2131951617;
    public static final int device_filter = 2131951618;
    public static final int network_security_config = 2131951619;
    public static final int network_security_config_test = 2131951620;
    public static final int standalone_badge = 2131951621;
    public static final int standalone_badge_gravity_bottom_end = 2131951622;
    public static final int standalone_badge_gravity_bottom_start = 2131951623;
    public static final int standalone_badge_gravity_top_start = 2131951624;
    public static final int standalone_badge_offset = 2131951625;

    private R$xml() {
    }
}
