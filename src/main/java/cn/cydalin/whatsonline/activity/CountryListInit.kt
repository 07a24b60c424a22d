package cn.cydalin.whatsonline.activity

import android.text.TextUtils
import android.widget.EditText

import cn.cydalin.whatsonline.R

import com.google.gson.JsonSyntaxException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

import mt.cydalin.baselibrary.bean.CountryInfo
import mt.cydalin.baselibrary.utils.CountryUtil
import mt.cydalin.baselibrary.utils.ToolUtil
import mt.cydalin.baselibrary.utils.UIUtils
import mt.cydalin.baselibrary.utils.klog.KLog

/**
 * Runs only once: a non-empty list skips both loading and preselection. If parsing throws, the
 * list stays empty and the next call retries.
 */
suspend fun AddContactByUserActivity.initCountryList() {
    try {
        if (countryInfoList.isEmpty()) {
            countryInfoList.addAll(CountryUtil.getCountryList(UIUtils.getContext()))

            withContext(Dispatchers.Main) {
                // Stops before touching views if the coroutine was cancelled while switching to
                // the main thread.
                if (!isActive) {
                    return@withContext
                }

                // Preselect the country code only when the user has typed nothing yet
                val phoneNum = findViewById<EditText>(R.id.editPhoneNumber).text.toString()
                val countryCode = findViewById<EditText>(R.id.editCountyCode).text.toString()
                if (!TextUtils.isEmpty(phoneNum) || !TextUtils.isEmpty(countryCode)) return@withContext

                val mCountryInfoList = ArrayList<CountryInfo>()
                mCountryInfoList.addAll(countryInfoList)
                val country = ToolUtil.getCountry()
                KLog.d("countryCode list size = " + mCountryInfoList.size + " countryCode:" + country)
                // There is no break, so if several entries match, the last one's phone code is the
                // one shown.
                for (info in mCountryInfoList) {
                    if (country.equals(info.name_code, true)) {
                        hasChooseResult = true
                        findViewById<EditText>(R.id.editCountyCode).setText(info.phone_code)
                    }
                }

            }
        }
    } catch (e: JsonSyntaxException) {
        KLog.e(TAG, "country list init error：$e")
    }
}
