package cn.cydalin.whatsonline.view

import android.content.Context
import android.view.View
import android.widget.CheckBox

import cn.cydalin.whatsonline.R

import mt.cydalin.baselibrary.dialog.BaseGravityDialog
import mt.cydalin.baselibrary.dialog.DialogGravity
import mt.cydalin.baselibrary.utils.LanguageType
import mt.cydalin.baselibrary.utils.SaveUtils

/**
 * Language picker of the user centre: one check box per offered language. Tapping one closes the
 * dialog and hands its code to the listener ("-1" = follow the system).
 */
class LanguageDialog(context: Context, listener: BaseGravityDialog.OneResultListener<String>) :
    BaseGravityDialog(context, R.layout.wuts_dialog_language, DialogGravity.Bottom) {

    // Filled in initView, which the base constructor calls.
    private lateinit var codes: Map<Int, String>

    init {
        setOnOneResultListener(listener)
    }

    override fun initView(dialogContentView: View) {
        codes = mapOf(
            R.id.cbFollowSystem to "-1",
            R.id.cbEnglish to LanguageType.ENGLISH.language,
            R.id.cbALaBo to LanguageType.Arabic.language,
            R.id.cbDeYu to LanguageType.German.language,
            R.id.cbXiBanYaYu to LanguageType.Spanish.language,
            R.id.cbFaYu to LanguageType.French.language,
            R.id.cbYiDaLiYu to LanguageType.Italian.language,
            R.id.cbHeLanYu to LanguageType.Dutch.language,
            R.id.cbPuTaoYaYu to LanguageType.Portuguese.language,
            R.id.cbEYU to LanguageType.Russian.language,
            R.id.cb_bahasa_indonesia to "in",
            R.id.cb_la_hindi to "hi"
        )
        codes.forEach { (id, code) ->
            dialogContentView.findViewById<CheckBox>(id).setOnClickListener {
                dismiss()
                onConfirm(code)
            }
        }
    }

    /** Checks the box of the saved language only. */
    fun refreshView() {
        val saved = SaveUtils.getInstance(context).getString("user_choose_language", "-1")
        codes.forEach { (id, code) -> contentView.findViewById<CheckBox>(id).isChecked = code == saved }
    }
}
