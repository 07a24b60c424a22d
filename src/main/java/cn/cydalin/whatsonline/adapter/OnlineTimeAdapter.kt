/*
 * Binds OnlineTimeBean sessions to online and offline date, time and duration, formatted from
 * epoch milliseconds. When an item has no offline time (offline <= 0), the previous row's online
 * time stands in as its end. That gives a positive duration only when the previous row started
 * later. With no previous row, or when the previous row's online is not positive, the offline
 * fields show "--".
 */
package cn.cydalin.whatsonline.adapter

import cn.cydalin.whatsonline.R
import cn.cydalin.whatsonline.data.OnlineTimeBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.text.SimpleDateFormat
import java.util.Locale

import mt.cydalin.baselibrary.utils.TimeUtil

class OnlineTimeAdapter : BaseQuickAdapter<OnlineTimeBean, BaseViewHolder>(R.layout.wuts_adapter_item_online_info) {
    /**
     * The formatters are shared by all rows and use the default locale and time zone; the Long
     * values are formatted as millisecond dates.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    override fun convert(helper: BaseViewHolder, item: OnlineTimeBean) {
        helper.setText(R.id.tvOnlineHour, timeFormat.format(item.online))
        helper.setText(R.id.tvOnlineDate, dateFormat.format(item.online))

        val currentIndex = getItemPosition(item)
        //当存在离线时间显示 在线时间到离线为本次统计的在线时间
        if (item.offline > 0) {
            helper.setText(R.id.tvOfflineHour, timeFormat.format(item.offline))
            helper.setText(R.id.tvOfflineDate, dateFormat.format(item.offline))
            // Duration is offline minus online in milliseconds; for example, values 3,600,000
            // apart are one hour.
            helper.setText(R.id.tvOnlineAllTime, TimeUtil.formatLongToTimeStr(item.offline - item.online))
        } else {
            //往前获取一个,查看这个数据是否有有效离线时间，如果有有效数据则相减得到本次在线时间 否则不显示离线相关数据
            val newIndex = currentIndex - 1
            // Position 0 has no previous row, so its offline fields fall through to "--".
            if (newIndex >= 0) {
                val newItem = getItem(newIndex)
                //上一个数据有在线开始时间
                if (newItem.online > 0) {
                    //离线时间为上一次的有效在线时间
                    helper.setText(R.id.tvOfflineHour, timeFormat.format(newItem.online))
                    helper.setText(R.id.tvOfflineDate, dateFormat.format(newItem.online))
                    helper.setText(R.id.tvOnlineAllTime, TimeUtil.formatLongToTimeStr(newItem.online - item.online))
                } else {
                    //不用离线相关数据
                    helper.setText(R.id.tvOfflineHour, "--")
                    helper.setText(R.id.tvOfflineDate, "--")
                    helper.setText(R.id.tvOnlineAllTime, "--")
                }
            } else {
                //不用离线相关数据
                helper.setText(R.id.tvOfflineHour, "--")
                helper.setText(R.id.tvOfflineDate, "--")
                helper.setText(R.id.tvOnlineAllTime, "--")
            }

        }

    }
}
