/*
 * Holds the product id strings that BillingManager copies into its setup query list, plus prefix
 * and infix strings matching parts of those ids. The fields are public and not final, so a value
 * changed before BillingManager is first loaded would alter its query list. For example, skuAdd1
 * begins with skuAddPrefix and skuMonth1 with skuMonthPrefix.
 */
package com.cydalin.wutsapper.billing;

/**
 * 商品id
 */
public class SkuIds {
    public static String skuAdd1 = "lastseen_add_1";
    public static String skuAdd2 = "lastseen_add_2";
    public static String skuAdd3 = "lastseen_add_3";
    public static String skuAdd4 = "lastseen_add_4";
    public static String skuAdd5 = "lastseen_add_5";
    public static String skuMonth1 = "lastseen_month_1";
    public static String skuMonth2 = "lastseen_month_2";
    public static String skuMonth3 = "lastseen_month_3";
    public static String skuMonth4 = "lastseen_month_4";
    public static String skuMonth5 = "lastseen_month_5";

    public static String skuAdd6 = "lastseen_add_6";
    public static String skuAdd7 = "lastseen_add_7";
    public static String skuMonth6 = "lastseen_month_6";
    public static String skuMonth7 = "lastseen_month_7";
    public static String skuMonPerson5 = "lastseen_mon_person_5";
    /**
     * The two variants differ from skuMonPerson5 only by a leading number and underscore.
     */
    public static String skuMonPerson5Two = "2_lastseen_mon_person_5";
    public static String skuMonPerson5Three = "3_lastseen_mon_person_5";

    /**
     * Each add id above starts with this string and each month id with skuMonthPrefix, while the
     * three mon_person ids contain skuMonPersonInfix.
     */
    public static String skuAddPrefix = "lastseen_add";
    public static String skuMonthPrefix = "lastseen_month";
    public static String skuMonPersonInfix = "_mon_person_";
}
