/*
 * Names the single raw resource ID, 0x7F0F0000, used to open that raw file.
 */
package cn.cydalin.whatsonline;

public final class R$raw {
    public static final int keep = 2131689472;

    private R$raw() {
    }
}
