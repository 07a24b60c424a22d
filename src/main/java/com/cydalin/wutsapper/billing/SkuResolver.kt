/*
 * Picks the next SKU the user has not yet bought, from fixed series of weekly and monthly-person
 * product ids. Each getter first searches the saved purchase string from SaveUtils by substring.
 * Only when that string is null does it fall back to asking WhatsOnlineDaoManager for a record of
 * each SKU. Weekly slots 1 to 7 pair with monthly slots of the same number, as mapWeeklyToMonthly
 * shows, and every lookup returns an empty string when no candidate is free.
 */
package com.cydalin.wutsapper.billing

import mt.cydalin.baselibrary.bean.dao.WhatsOnlineDaoManager
import mt.cydalin.baselibrary.utils.SaveUtils
import mt.cydalin.baselibrary.utils.UIUtils
import mt.cydalin.baselibrary.utils.klog.KLog

object SkuResolver {

    // A weekly SKU is free only when neither it nor its monthly counterpart is stored
    private fun findFallbackWeeklySku(): String {
        // Slots are tried in order from 1 to 7; for example, if skuAdd1 has a record but neither
        // skuAdd2 nor skuMonth2 does, skuAdd2 is returned.
        return when{
            WhatsOnlineDaoManager.getInstance(UIUtils.application).findByBuySku(SkuIds.skuAdd1) == null
                    && WhatsOnlineDaoManager.getInstance(UIUtils.application).findByBuySku(SkuIds.skuMonth1) == null->{
                SkuIds.skuAdd1
            }
            WhatsOnlineDaoManager.getInstance(UIUtils.application).findByBuySku(SkuIds.skuAdd2) == null
                    && WhatsOnlineDaoManager.getInstance(UIUtils.application).findByBuySku(SkuIds.skuMonth2) == null->{
                SkuIds.skuAdd2
            }
            WhatsOnlineDaoManager.getInstance(UIUtils.application).findByBuySku(SkuIds.skuAdd3) == null
                    && WhatsOnlineDaoManager.getInstance(UIUtils.application).findByBuySku(SkuIds.skuMonth3) == null->{
                SkuIds.skuAdd3
            }
            WhatsOnlineDaoManager.getInstance(UIUtils.application).findByBuySku(SkuIds.skuAdd4) == null
                    && WhatsOnlineDaoManager.getInstance(UIUtils.application).findByBuySku(SkuIds.skuMonth4) == null->{
                SkuIds.skuAdd4
            }
            WhatsOnlineDaoManager.getInstance(UIUtils.application).findByBuySku(SkuIds.skuAdd5) == null
                    && WhatsOnlineDaoManager.getInstance(UIUtils.application).findByBuySku(SkuIds.skuMonth5) == null->{
                SkuIds.skuAdd5
            }
            WhatsOnlineDaoManager.getInstance(UIUtils.application).findByBuySku(SkuIds.skuAdd6) == null
                    && WhatsOnlineDaoManager.getInstance(UIUtils.application).findByBuySku(SkuIds.skuMonth6) == null->{
                SkuIds.skuAdd6
            }
            WhatsOnlineDaoManager.getInstance(UIUtils.application).findByBuySku(SkuIds.skuAdd7) == null
                    && WhatsOnlineDaoManager.getInstance(UIUtils.application).findByBuySku(SkuIds.skuMonth7) == null->{
                SkuIds.skuAdd7
            }
            else->{
                ""
            }
        }
    }

    /**
     * Returns the first of the three monthly-person SKUs that has no stored record, or an empty
     * string when all three have one.
     */
    private fun findFallbackMonthlySku(): String {
        return when {
            WhatsOnlineDaoManager.getInstance(UIUtils.application).findByBuySku(SkuIds.skuMonPerson5) == null -> {
                SkuIds.skuMonPerson5
            }
            WhatsOnlineDaoManager.getInstance(UIUtils.application).findByBuySku(SkuIds.skuMonPerson5Two) == null -> {
                SkuIds.skuMonPerson5Two
            }
            WhatsOnlineDaoManager.getInstance(UIUtils.application).findByBuySku(SkuIds.skuMonPerson5Three) == null -> {
                SkuIds.skuMonPerson5Three
            }
            else->{
                ""
            }
        }
    }

    /**
     * A non-null saved string decides on its own, even an empty one, which yields skuMonPerson5,
     * so the database fallback runs only when nothing is saved.
     */
    fun getUnusedMonthlySku(): String {
        val hadBuySkus = SaveUtils.getHadBuySku()
        KLog.d("checkNoUseSku:${hadBuySkus}")
        return hadBuySkus?.let {
            // The first check looks for the id preceded by a comma, while the two later checks
            // match the bare id anywhere in the string.
            if (!hadBuySkus.contains(",${SkuIds.skuMonPerson5}")) {
                SkuIds.skuMonPerson5
            } else if (!hadBuySkus.contains(SkuIds.skuMonPerson5Two)) {
                SkuIds.skuMonPerson5Two
            } else if (!hadBuySkus.contains(SkuIds.skuMonPerson5Three)) {
                SkuIds.skuMonPerson5Three
            } else {
                ""
            }
        } ?: findFallbackMonthlySku()
    }

    /**
     * Slot n counts as used when either the weekly or the monthly id for n appears; for example, a
     * saved string containing the monthly prefix with _1 and the weekly prefix with _2 yields
     * skuAdd3.
     */
    fun getUnusedWeeklySku(): String {
        val hadBuySkus = SaveUtils.getHadBuySku()
        KLog.d("checkNoUseSku:${hadBuySkus}")
        return hadBuySkus?.let {
            if (!hadBuySkus.contains("${SkuIds.skuAddPrefix}_1") && !hadBuySkus.contains("${SkuIds.skuMonthPrefix}_1")) {
                SkuIds.skuAdd1
            } else if (!hadBuySkus.contains("${SkuIds.skuAddPrefix}_2") && !hadBuySkus.contains("${SkuIds.skuMonthPrefix}_2")) {
                SkuIds.skuAdd2
            } else if (!hadBuySkus.contains("${SkuIds.skuAddPrefix}_3") && !hadBuySkus.contains("${SkuIds.skuMonthPrefix}_3")) {
                SkuIds.skuAdd3
            } else if (!hadBuySkus.contains("${SkuIds.skuAddPrefix}_4") && !hadBuySkus.contains("${SkuIds.skuMonthPrefix}_4")) {
                SkuIds.skuAdd4
            } else if (!hadBuySkus.contains("${SkuIds.skuAddPrefix}_5") && !hadBuySkus.contains("${SkuIds.skuMonthPrefix}_5")) {
                SkuIds.skuAdd5
            } else if (!hadBuySkus.contains("${SkuIds.skuAddPrefix}_6") && !hadBuySkus.contains("${SkuIds.skuMonthPrefix}_6")) {
                SkuIds.skuAdd6
            } else if (!hadBuySkus.contains("${SkuIds.skuAddPrefix}_7") && !hadBuySkus.contains("${SkuIds.skuMonthPrefix}_7")) {
                // Reached only when slots 1 to 6 are all used; when slot 7 is used too, the empty
                // string is returned.
                SkuIds.skuAdd7
            } else {
                ""
            }
        } ?: findFallbackWeeklySku()
    }

    /**
     * Maps a weekly slot id to the monthly id with the same number, for example skuAdd3 to
     * skuMonth3; any other input, including a monthly id, gives an empty string.
     */
    fun mapWeeklyToMonthly(skuId: String): String = when (skuId) {
        SkuIds.skuAdd1 -> SkuIds.skuMonth1
        SkuIds.skuAdd2 -> SkuIds.skuMonth2
        SkuIds.skuAdd3 -> SkuIds.skuMonth3
        SkuIds.skuAdd4 -> SkuIds.skuMonth4
        SkuIds.skuAdd5 -> SkuIds.skuMonth5
        SkuIds.skuAdd6 -> SkuIds.skuMonth6
        SkuIds.skuAdd7 -> SkuIds.skuMonth7
        else -> ""
    }

}
