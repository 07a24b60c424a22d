package cn.cydalin.whatsonline.contact.model;

import java.util.ArrayList;

public final class ContactUtils {
    /**
     * Returns null for a null or empty list, so the text of keyString cannot tell those two cases
     * apart.
     */
    public static String typeItemsToString(ArrayList<TypeItem> items) {
        if (items == null || items.isEmpty()) return null;
        StringBuilder str = new StringBuilder();
        for (TypeItem item : items) {
            str.append(item.getValue()).append(",");
        }
        return str.toString();
    }

    public static String singleItemsToString(ArrayList<SingleItem> items) {
        if (items == null || items.isEmpty()) return null;
        StringBuilder str = new StringBuilder();
        for (SingleItem item : items) {
            str.append(item.toString()).append(",");
        }
        return str.toString();
    }

    /**
     * Lets toString methods print an absent field as '' instead of 'null'.
     */
    public static String nullToEmpty(String val) {
        return val == null ? "" : val;
    }
}
