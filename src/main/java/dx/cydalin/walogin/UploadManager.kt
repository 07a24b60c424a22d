package dx.cydalin.walogin

import android.content.Context
import mt.cydalin.baselibrary.utils.UIUtils

/**
 * The numbers read from the user's decrypted contacts backup. A number found here needs no sign-in
 * flow after it is added.
 */
object UploadManager {
    private const val PREFS = "walogin_contacts"
    private const val KEY_NUMBERS = "db_phone_numbers"

    private fun prefs() = UIUtils.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** Keeps the numbers (any form; digits are compared) of a parsed backup, with those kept before. */
    fun savePhones(numbers: Collection<String>) {
        val all = HashSet(prefs().getStringSet(KEY_NUMBERS, emptySet())!!)
        numbers.mapTo(all) { digits(it) }
        prefs().edit().putStringSet(KEY_NUMBERS, all).apply()
    }

    /** True when the number (digits with country code, "+" and separators allowed) is in a parsed backup. */
    @JvmStatic
    fun hasPhoneInDb(phone: String?): Boolean {
        val d = digits(phone ?: return false)
        return d.isNotEmpty() && prefs().getStringSet(KEY_NUMBERS, emptySet())!!.contains(d)
    }

    private fun digits(number: String) = number.replace(Regex("\\D"), "")
}
