package com.cydalin.wutsapper.billing;

/**
 * Tags found in product ids (see SkuIds): weekly slots "lastseen_add_N", monthly slots
 * "lastseen_month_N", more-person monthly "..._mon_person_...".
 */
public class BillConstant {
    public static final String TAG_WEEKLY = SkuIds.skuAddPrefix;
    public static final String TAG_MONTHLY = SkuIds.skuMonthPrefix;
    public static final String TAG_MONTHLY_PERSON = SkuIds.skuMonPersonInfix;
}
