/*
 * Binds OnlineContactBean rows for tracked contacts: a formatted number, the name, an avatar, and
 * a status block. The avatar is either a URL-like string or base64 image data.
 * ContactTagManager.getContactStatus picks the status text, color and dot, and which of the buy
 * button, spacer and notification icon are visible. The notification icon's image follows
 * isNotificationOpen on every row, but the icon is shown only for Online and Offline. Glide
 * options are built lazily on the first bind and shared by all rows.
 */
package cn.cydalin.whatsonline.adapter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import cn.cydalin.whatsonline.R
import cn.cydalin.whatsonline.data.OnlineContactBean
import cn.cydalin.whatsonline.util.ContactTagManager
import cn.cydalin.whatsonline.util.OnlineContactStatusEnum
import cn.cydalin.whatsonline.util.OnlineStatusUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

import mt.cydalin.baselibrary.utils.UIUtils
import mt.cydalin.baselibrary.utils.klog.KLog
import mt.cydalin.baselibrary.widget.RoundedCornersTransformation

class OnlineContactAdapter :
    BaseQuickAdapter<OnlineContactBean, BaseViewHolder>(R.layout.wuts_adapter_item_online_contacts) {

    private var circleTransform: RoundedCornersTransformation? = null
    private var requestOptions: RequestOptions? = null
    /**
     * One phone-number utility is created when the adapter is constructed, so UIUtils must already
     * have a context then; it is reused for every row's parse and format.
     */
    private var phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.createInstance(UIUtils.getContext())

    /**
     * Unknown look: "--" text, dimmed color, gray outlined dot.
     */
    private fun setUnknownStatus(tv: TextView, iv: ImageView) {
        tv.text = "--"
        tv.setTextColor(UIUtils.getColor(R.color.color_12121D_alpha_99))
        iv.setImageResource(R.drawable.wutsapper_shape_cycle_gray_line)
    }

    /**
     * Offline look; the caller may overwrite the text afterwards, as the Offline branch does with
     * last-seen.
     */
    private fun setOfflineStatus(tv: TextView, iv: ImageView) {
        tv.text = UIUtils.getString(R.string.whatsapp_status_offline)
        tv.setTextColor(UIUtils.getColor(R.color.color_12121D_alpha_99))
        iv.setImageResource(R.drawable.wutsapper_shape_cycle_gray)
    }

    override fun convert(helper: BaseViewHolder, item: OnlineContactBean) {
        if (circleTransform == null) {
            circleTransform = RoundedCornersTransformation(UIUtils.dip2Px(56))
        }
        if (requestOptions == null) {
            requestOptions = RequestOptions.bitmapTransform(circleTransform!!)
                .override(UIUtils.dip2Px(56), UIUtils.dip2Px(56))
                .placeholder(R.mipmap.wut_icon_user_contact_default)
                .error(R.mipmap.wut_icon_user_contact_default)

        }
        val currentIndex = getItemPosition(item)

        // The extra top margin appears only on the first row; the position comes from
        // getItemPosition.
        helper.getView<View>(R.id.viewFirstItemMargin).apply {
            visibility = if (currentIndex == 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        //手机号
        try {
            // alias_number has no "+", so one is added before parsing with no default region, and
            // the number is shown in INTERNATIONAL format. Numbers starting with "225" skip
            // parsing; for example "2250102030405" is shown as "+225 0102030405".
            if (!item.alias_number.startsWith("225")) {
                val numberProto = phoneNumberUtil.parse("+" + item.alias_number, null)
                helper.setText(
                    R.id.tvUserPhoneData,
                    phoneNumberUtil.format(numberProto, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL) ?: item.alias_number
                )
            } else {
                helper.setText(
                    R.id.tvUserPhoneData, "+225 " + item.alias_number.removePrefix("225")
                )
            }
        } catch (e: NumberParseException) {
            KLog.v("number parse error:$e")
            helper.setText(R.id.tvUserPhoneData, item.alias_number ?: "")
        }
        //姓名
        helper.setText(R.id.tvUserPhoneName, item.name)

        val ivPersonIcon = helper.getView<ImageView>(R.id.ivPersonIcon)

        //设置头像
        val avatar = item.avatar
        if (!avatar.isNullOrEmpty()) {
            // Strings with these prefixes go to Glide as a model; anything else is treated as
            // base64 image bytes.
            if (avatar.startsWith("http") || avatar.startsWith("www") || avatar.startsWith("wustapper")) {
                Glide.with(UIUtils.getContext())
                    .load(avatar)
                    .apply(requestOptions!!)
                    .error(R.mipmap.wut_icon_user_contact_default)
                    .into(ivPersonIcon)
            } else {
                var bp: Bitmap? = null
                // If decoding fails, bp stays null and the error drawable, the default icon, is
                // shown.
                try {
                    val byte = Base64.decode(avatar, Base64.DEFAULT)
                    bp = BitmapFactory.decodeByteArray(byte, 0, byte.size)
                } catch (e: Exception) {
                }
                Glide.with(UIUtils.getContext())
                    .load(bp)
                    .apply(requestOptions!!)
                    .error(R.mipmap.wut_icon_user_contact_default)
                    .into(ivPersonIcon)
            }
        } else {
            // Loading null still starts a request, so a recycled row drops the old avatar and
            // shows the default icon.
            Glide.with(UIUtils.getContext())
                .load(null as Bitmap?)
                .apply(requestOptions!!)
                .error(R.mipmap.wut_icon_user_contact_default)
                .into(ivPersonIcon)
        }

        //设置在线状态
        val tvUserOnlineStatus = helper.getView<TextView>(R.id.tvUserOnlineStatus)
        val ivStatusIcon = helper.getView<ImageView>(R.id.ivStatusIcon)
        //购买按钮
        val btnWeeklyBuy = helper.getView<TextView>(R.id.btnWeeklyBuy)
        //修改
        val ivUserInfoModify = helper.getView<ImageView>(R.id.ivUserInfoModify)

        //空白
        val viewBuySpace = helper.getView<View>(R.id.viewBuySpace)

        // Both views are reset before the status switch because holders are recycled. Only Online
        // and Offline show the modify icon again, and only NeedToBuy shows the buy button.
        ivUserInfoModify.visibility = View.GONE
        btnWeeklyBuy.visibility = View.GONE

        // viewBuySpace is visible only for Online and Offline; every other status hides it.
        val status = ContactTagManager.getContactStatus(item)
        when (status) {
            OnlineContactStatusEnum.Loading -> {
                tvUserOnlineStatus.text = UIUtils.getString(R.string.loading)
                tvUserOnlineStatus.setTextColor(UIUtils.getColor(R.color.color_12121D_alpha_99))
                ivStatusIcon.setImageResource(R.drawable.wutsapper_shape_cycle_gray_line)
                viewBuySpace.visibility = View.GONE
            }
            OnlineContactStatusEnum.Online -> {
                tvUserOnlineStatus.text = UIUtils.getString(R.string.whatsapp_status_online)
                tvUserOnlineStatus.setTextColor(UIUtils.getColor(R.color.wutsapper_toast_success))
                ivStatusIcon.setImageResource(R.drawable.wutsapper_ellipse_75)
                viewBuySpace.visibility = View.VISIBLE
                ivUserInfoModify.visibility = View.VISIBLE
            }
            OnlineContactStatusEnum.Offline -> {
                setOfflineStatus(tvUserOnlineStatus, ivStatusIcon)
                // Replaces the generic offline text with last-seen text from item.last_seen,
                // keeping the offline color and dot.
                tvUserOnlineStatus.text =
                    OnlineStatusUtil.formatLastSeen(item.last_seen)
                viewBuySpace.visibility = View.VISIBLE
                ivUserInfoModify.visibility = View.VISIBLE
            }
            OnlineContactStatusEnum.Invalid -> {
                tvUserOnlineStatus.text = UIUtils.getString(R.string.whatsapp_status_invalid)
                tvUserOnlineStatus.setTextColor(UIUtils.getColor(R.color.color_FF725D))
                ivStatusIcon.setImageResource(R.drawable.wutsapper_shape_cycle_red)
                viewBuySpace.visibility = View.GONE
            }
            // NeedToBuy shows the unknown "--" look plus the buy button.
            OnlineContactStatusEnum.NeedToBuy -> {
                setUnknownStatus(tvUserOnlineStatus, ivStatusIcon)
                viewBuySpace.visibility = View.GONE
                btnWeeklyBuy.visibility = View.VISIBLE
            }
            // LoadingOffline uses the offline look without last-seen text and without the modify
            // icon.
            OnlineContactStatusEnum.LoadingOffline -> {
                setOfflineStatus(tvUserOnlineStatus, ivStatusIcon)
                viewBuySpace.visibility = View.GONE
            }
            else -> {
                //暂时默认离线
                setOfflineStatus(tvUserOnlineStatus, ivStatusIcon)
                viewBuySpace.visibility = View.GONE
            }
        }

        //设置在线通知显示
        if (item.isNotificationOpen()) {
            // The image is set on every row, even when the icon is hidden, so a recycled holder
            // always carries the right image.
            ivUserInfoModify.setImageResource(R.mipmap.online_ic_notification_on_on_item)
        } else {
            ivUserInfoModify.setImageResource(R.mipmap.online_ic_notification_off_on_item)
        }

        //设置层叠时按钮再最上边绘制
        helper.getView<RelativeLayout>(R.id.viewStatusIcon).bringToFront()
    }


}
