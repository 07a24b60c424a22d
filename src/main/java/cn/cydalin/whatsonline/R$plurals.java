/*
 * Names the single plurals resource ID, 0x7F0E0000, used for quantity-string lookups.
 */
package cn.cydalin.whatsonline;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131623936;

    private R$plurals() {
    }
}
