/*
 * Binds RawContact rows into a contact list grouped by startWithWord. Each row shows a display
 * phone number and a name, and the first match of a filter string in each is highlighted; the
 * avatar is decoded from base64 photo data. A row shows its group header only when it starts a
 * group, and the next row's group picks which divider is drawn. currentSign marks the active
 * group, whose header is drawn in full color while the others are dimmed. setCurrentSign refreshes
 * only the old and new group-start rows, while setFilterText just stores text until rows are
 * rebound.
 */
package cn.cydalin.whatsonline.adapter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.cydalin.whatsonline.R
import cn.cydalin.whatsonline.contact.model.PersonIcon
import cn.cydalin.whatsonline.contact.model.RawContact
import cn.cydalin.whatsonline.util.OnlineStatusUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import mt.cydalin.baselibrary.utils.UIUtils
import mt.cydalin.baselibrary.widget.RoundedCornersTransformation

class ContactAdapter : BaseQuickAdapter<RawContact, BaseViewHolder>(R.layout.wuts_adapter_item_contacts) {

    /**
     * Group key of the active section; stays empty until it is set, or until it is lazily taken
     * from the first item.
     */
    private var currentSign: String = ""
    /**
     * Substring to highlight in the number and the name; an empty value turns highlighting off.
     */
    private var filterText: String = ""
    /**
     * Built once on the first bind and reused for every row's avatar load: 48dp, rounded, with the
     * default contact icon on error.
     */
    private var circleTransform: RoundedCornersTransformation? = null
    private var requestOptions: RequestOptions? = null

    /**
     * With no sign set, falls back to the first item's group and caches it, so later calls keep
     * that value even if data changes. With empty data it returns "".
     */
    private fun getCurrentSign(): String {
        if (TextUtils.isEmpty(currentSign) && data.isNotEmpty()) {
            return data[0].startWithWord.also { currentSign = it }
        }
        return currentSign
    }

    override fun convert(holder: BaseViewHolder, item: RawContact) {
        if (circleTransform == null) {
            circleTransform = RoundedCornersTransformation(UIUtils.dip2Px(48))
        }
        if (requestOptions == null) {
            requestOptions = RequestOptions.bitmapTransform(circleTransform!!)
                .override(UIUtils.dip2Px(48), UIUtils.dip2Px(48))
                .error(R.mipmap.wut_icon_user_contact_default)

        }
        //手机号
        val phoneNumber = OnlineStatusUtil.getDisplayPhoneNumber(item.numbers)
        //姓名
        val displayName = item.getDisplayName()
        if (TextUtils.isEmpty(filterText)) {
            holder.setText(R.id.tvUserPhoneData, phoneNumber)
            holder.setText(R.id.tvUserPhoneName, displayName)
        } else {
            // indexOf is case-sensitive and finds only the first occurrence. For example, filter
            // "12" in "+86 123 4512" gives index 4, so only characters 4 to 5 are colored (span
            // 4..6).
            val phoneIndex = phoneNumber.indexOf(filterText)
            if (phoneIndex >= 0) {
                val ss = SpannableString(phoneNumber)
                // Any failure while building the span falls back to the plain number, so the row
                // is never left blank.
                try {
                    //替换文字颜色
                    ss.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                UIUtils.getContext(),
                                R.color.wutsapperColorPrimary
                            )
                        ),
                        phoneIndex, phoneIndex + filterText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    holder.setText(R.id.tvUserPhoneData, ss)
                } catch (e: Exception) {
                    holder.setText(R.id.tvUserPhoneData, phoneNumber)
                    e.printStackTrace()
                }
            } else {
                holder.setText(R.id.tvUserPhoneData, phoneNumber)
            }

            // Same highlighting rule for the name: first match only, and plain text on failure.
            val nameIndex = displayName.indexOf(filterText)
            if (nameIndex >= 0) {
                val ss = SpannableString(displayName)
                try {
                    //替换文字颜色
                    ss.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                UIUtils.getContext(),
                                R.color.wutsapperColorPrimary
                            )
                        ),
                        nameIndex, nameIndex + filterText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    holder.setText(R.id.tvUserPhoneName, ss)
                } catch (e: Exception) {
                    holder.setText(R.id.tvUserPhoneName, displayName)
                    e.printStackTrace()
                }
            } else {
                holder.setText(R.id.tvUserPhoneName, displayName)
            }
        }

        //设置头像
        val ivPersonIcon = holder.getView<ImageView>(R.id.ivPersonIcon)
        var bp: Bitmap? = null
        val icon: PersonIcon? = item.photo
        // A null or empty photo leaves bp null, and Glide then shows the error drawable, which is
        // the default contact icon.
        if (icon != null && !TextUtils.isEmpty(icon.data)) {
            val byte = Base64.decode(icon.data, Base64.DEFAULT)
            bp = BitmapFactory.decodeByteArray(byte, 0, byte.size)
        }
        // Glide is called even when bp is null, so a recycled row replaces the previous row's
        // avatar instead of keeping it.
        Glide.with(UIUtils.getContext())
            .load(bp)
            .apply(requestOptions!!)
            .error(R.mipmap.wut_icon_user_contact_default)
            .into(ivPersonIcon)


        val viewLine1 = holder.getView<View>(R.id.viewLine1)
        val viewLine2 = holder.getView<View>(R.id.viewLine2)

        val tvStartName = holder.getView<TextView>(R.id.tvStartName)
        tvStartName.text = item.startWithWord
        // The header is in full color for the current group and at 40% alpha for every other
        // group.
        if (getCurrentSign() == item.startWithWord) {
            tvStartName.setTextColor(tvStartName.resources.getColor(R.color.color_12121D))
        } else {
            tvStartName.setTextColor(tvStartName.resources.getColor(R.color.color_12121D_alpha_40))
        }
        // The position comes from getItemPosition on the item, not from the holder; the neighbour
        // checks below read the rows at index -1 and +1 from it.
        val currentIndex = getItemPosition(item)

        //首位
        if (currentIndex == 0) {
            tvStartName.visibility = View.VISIBLE
        } else {
            //不是首位且与上一项分组不同
            if (currentIndex > 0 && getItem(
                    currentIndex - 1
                ).startWithWord != item.startWithWord
            ) {
                tvStartName.visibility = View.VISIBLE
            } else {
                tvStartName.visibility = View.GONE
            }
        }


        // viewLine1 separates rows within a group, and viewLine2 ends a group or the list. For
        // example, keys A,A,B give row0 line1, row1 line2 and row2 line2.
        if (currentIndex + 1 < itemCount) {
            //不是最后一个
            if (getItem(currentIndex + 1).startWithWord != item.startWithWord) {
                viewLine1.visibility = View.GONE
                viewLine2.visibility = View.VISIBLE
            } else {
                viewLine1.visibility = View.VISIBLE
                viewLine2.visibility = View.GONE
            }
        } else if (currentIndex + 1 == itemCount) {
            viewLine1.visibility = View.GONE
            viewLine2.visibility = View.VISIBLE
        } else {
            viewLine1.visibility = View.VISIBLE
            viewLine2.visibility = View.GONE
        }

        val viewTop = holder.getView<View>(R.id.viewTop)
        // The top spacer is hidden only on the first row.
        if (currentIndex == 0) {
            viewTop.visibility = View.GONE
        } else {
            viewTop.visibility = View.VISIBLE
        }

    }

    /**
     * Linear scan that returns the first row of a group, or -1 when no row has that key.
     */
    fun findSignPosition(signValue: String): Int {
        for (i in 0 until data.size) {
            if (data[i].startWithWord == signValue) {
                return i
            }
        }
        return -1
    }

    /**
     * Only stores the text; visible rows change only once they are rebound.
     */
    fun setFilterText(cs: CharSequence) {
        filterText = cs.toString()
    }

    /**
     * Only the two group-start rows whose header color changes are redrawn. currentSign is
     * assigned before the notify calls, and exceptions from them are swallowed, so the new sign is
     * kept either way.
     */
    fun setCurrentSign(signValue: String) {
        if (currentSign != signValue) {
            try {
                val oldPosition = findSignPosition(currentSign)
                val nowPosition = findSignPosition(signValue)
                currentSign = signValue
                notifyItemChanged(nowPosition)
                notifyItemChanged(oldPosition)
            } catch (e: Exception) {
            }
        }
    }
}
