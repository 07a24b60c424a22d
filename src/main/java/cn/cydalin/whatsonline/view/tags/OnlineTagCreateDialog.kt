package cn.cydalin.whatsonline.view.tags

import android.app.Activity
import android.app.TimePickerDialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import cn.cydalin.whatsonline.R
import cn.cydalin.whatsonline.data.OnlineTagBean
import mt.cydalin.baselibrary.dialog.BaseGravityDialog
import mt.cydalin.baselibrary.dialog.DialogGravity
import mt.cydalin.baselibrary.utils.ToastUtil
import java.util.Calendar
import java.util.Locale

/**
 * Adds or edits a time tag: its name, start and end time ("HH:mm") and week days
 * (Calendar.DAY_OF_WEEK numbers joined by ","). Save hands a new bean to the save listener.
 */
class OnlineTagCreateDialog(activity: Activity) :
    BaseGravityDialog(activity, R.layout.online_dialog_tag_create, DialogGravity.Bottom) {

    interface OnSaveListener {
        fun onSave(item: OnlineTagBean)
    }

    private var saveListener: OnSaveListener? = null

    // set in initView, which the base constructor calls
    private lateinit var editName: EditText
    private lateinit var editStart: EditText
    private lateinit var editEnd: EditText
    private lateinit var weekViews: Map<Int, TextView>

    fun setSaveListener(listener: OnSaveListener) {
        saveListener = listener
    }

    override fun initView(dialogContentView: View) {
        editName = dialogContentView.findViewById(R.id.editTagName)
        editStart = dialogContentView.findViewById(R.id.editTagStartTime)
        editEnd = dialogContentView.findViewById(R.id.editTagEndTime)
        weekViews = mapOf(
            Calendar.MONDAY to R.id.tvSelectMon, Calendar.TUESDAY to R.id.tvSelectTue,
            Calendar.WEDNESDAY to R.id.tvSelectWed, Calendar.THURSDAY to R.id.tvSelectThu,
            Calendar.FRIDAY to R.id.tvSelectFri, Calendar.SATURDAY to R.id.tvSelectSat,
            Calendar.SUNDAY to R.id.tvSelectSun
        ).mapValues { dialogContentView.findViewById<TextView>(it.value) }
        weekViews.values.forEach { day -> day.setOnClickListener { day.isSelected = !day.isSelected } }
        for ((row, edit) in listOf(R.id.llTagStartTime to editStart, R.id.llTagEndTime to editEnd)) {
            dialogContentView.findViewById<View>(row).setOnClickListener { chooseTime(edit) }
            edit.setOnClickListener { chooseTime(edit) }
        }
        dialogContentView.findViewById<View>(R.id.btnSaveTagInfo).setOnClickListener { save() }
    }

    /** Shows the dialog filled from item (edit) or empty (add). */
    fun show(item: OnlineTagBean?) {
        contentView.findViewById<TextView>(R.id.tvTagDialogTitle)
            .setText(if (item == null) R.string.online_add_tag_txt else R.string.online_edit_tag_txt)
        editName.setText(item?.name ?: "")
        editStart.setText(item?.tagStartTime ?: "")
        editEnd.setText(item?.tagEndTime ?: "")
        val days = item?.tagWeekDay?.split(",") ?: emptyList()
        weekViews.forEach { (day, view) -> view.isSelected = day.toString() in days }
        show()
    }

    private fun chooseTime(edit: EditText) {
        val old = edit.text.split(":").mapNotNull { it.toIntOrNull() }
        TimePickerDialog(context, { _, hour, minute ->
            edit.setText(String.format(Locale.US, "%02d:%02d", hour, minute))
        }, old.getOrElse(0) { 0 }, old.getOrElse(1) { 0 }, true).show()
    }

    private fun save() {
        val name = editName.text.toString().trim()
        val start = editStart.text.toString()
        val end = editEnd.text.toString()
        val days = weekViews.filterValues { it.isSelected }.keys.sorted().joinToString(",")
        val missing = when {
            name.isEmpty() -> R.string.tag_name
            start.isEmpty() -> R.string.please_choose_start_time
            end.isEmpty() -> R.string.please_choose_end_time
            days.isEmpty() -> R.string.please_choose_week_day
            else -> 0
        }
        if (missing != 0) {
            ToastUtil.getInstance().showBottom(context.getString(missing))
            return
        }
        saveListener?.onSave(OnlineTagBean().also {
            it.name = name
            it.tagStartTime = start
            it.tagEndTime = end
            it.tagWeekDay = days
        })
        dismiss()
    }
}
