/*
 * Binds CountryInfo rows to a name, a "+"-prefixed dialing code and a flag drawable named "flag_"
 * plus the lowercased name_code. An empty code leaves the code text blank, and an empty name_code
 * clears the flag.
 */
package cn.cydalin.whatsonline.adapter

import android.text.TextUtils

import cn.cydalin.whatsonline.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import mt.cydalin.baselibrary.bean.CountryInfo
import mt.cydalin.baselibrary.utils.UIUtils
import mt.cydalin.baselibrary.utils.klog.KLog

class CountryCodeAdapter :
    BaseQuickAdapter<CountryInfo, BaseViewHolder>(R.layout.to_ios_layout_item_country) {
    override fun convert(helper: BaseViewHolder, item: CountryInfo) {
        helper.setText(R.id.tv_name, item.name)
        if (!TextUtils.isEmpty(item.phone_code)) {
            helper.setText(R.id.tv_code, "+" + item.phone_code)
        } else {
            helper.setText(R.id.tv_code, "")
        }
        if (!TextUtils.isEmpty(item.name_code)) {
            // getIdentifier returns 0 when no drawable matches; for example "CN" looks up flag_cn.
            // A 0 id clears the image, and the unmatched name_code is logged.
            val resource =
                UIUtils.getContext().resources.getIdentifier("flag_" + item.name_code.lowercase(), "drawable", UIUtils.getPackageName())
            helper.setImageResource(R.id.ivCountry, resource)
            if (resource <= 0) {
                KLog.e("CountryCodeAdapter：" + item.name_code)
            }
        } else {
            helper.setImageResource(R.id.ivCountry, 0)
        }

    }
}
