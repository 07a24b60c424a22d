/*
 * Orders CountryInfo by English name with "@" entries first, "#" entries last and the rest by
 * case-sensitive String.compareTo, so "Chad" sorts before "chile".
 */
package mt.cydalin.baselibrary.utils;

import java.util.Comparator;

import mt.cydalin.baselibrary.bean.CountryInfo;

public class PinyinComparator implements Comparator<CountryInfo> {
    @Override
    public int compare(CountryInfo o1, CountryInfo o2) {
        if ("@".equals(o1.getEnglish_name()) || "#".equals(o2.getEnglish_name())) {
            return -1;
        } else if ("#".equals(o1.getEnglish_name()) || "@".equals(o2.getEnglish_name())) {
            return 1;
        } else {
            return o1.getEnglish_name().compareTo(o2.getEnglish_name());
        }
    }
}
