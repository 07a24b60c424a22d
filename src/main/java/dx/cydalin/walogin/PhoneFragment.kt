/*
 * Takes a country calling code and a phone number, checks the pair with libphonenumber, and then
 * sends the user on to a key screen. initData loads the country list and fills the fields from
 * SaveInstanceUtil or from ToolUtil.getCountryByIms, with code 1 as the last choice. While the
 * fragment is resumed, two text watchers keep the country label in step with the typed code and
 * reformat the number as it is typed; onResume adds them and onPause removes them. The next button
 * runs toDealPhoneInfo, which validates the input, saves the country, copies the crypt file to
 * dbPath in a coroutine, and then hands off to phoneNumberConfirm, whose dialog opens
 * ParseKeyActivity or KeyActivity.
 */
package dx.cydalin.walogin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.google.gson.JsonSyntaxException

import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber.PhoneNumber

import java.io.File
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.jessyan.autosize.utils.ScreenUtils

import mt.cydalin.baselibrary.base.BaseActivity
import mt.cydalin.baselibrary.base.BaseFragment
import mt.cydalin.baselibrary.bean.CountryInfo
import mt.cydalin.baselibrary.utils.CountryUtil
import mt.cydalin.baselibrary.utils.DocumentFileHelper
import mt.cydalin.baselibrary.utils.FileUtils
import mt.cydalin.baselibrary.utils.NetUtils
import mt.cydalin.baselibrary.utils.PinyinComparator
import mt.cydalin.baselibrary.utils.SaveInstanceUtil
import mt.cydalin.baselibrary.utils.SaveUtils
import mt.cydalin.baselibrary.utils.ToastUtil
import mt.cydalin.baselibrary.utils.ToolUtil
import mt.cydalin.baselibrary.utils.UIUtils
import mt.cydalin.baselibrary.utils.klog.KLog
import mt.cydalin.baselibrary.utils.sparrow.AppAnalytics
import mt.cydalin.baselibrary.utils.sparrow.SparrowAnalytics
import mt.cydalin.baselibrary.widget.KeyboardStateHelper

class PhoneFragment : BaseFragment(), View.OnLayoutChangeListener {
    /**
     * Starts as SaveUtils.getWutsFilePath() and is read again after the copy in toDealPhoneInfo; a
     * file must exist at this path before the confirm dialog is shown.
     */
    var dbPath = SaveUtils.getWutsFilePath()
    /**
     * Set only by onActivityResult after a country pick and cleared by onResume and by the code
     * watcher; initCountryInfo reads it to decide whether to show the saved country as it is.
     */
    private var hasChooseResult = false

    /**
     * Re-entry guard: formatPhoneNumber writes to et_phone, which fires phoneNumberTextWatcher
     * again, and this flag makes that nested call skip formatting.
     */
    private var isChangeFormat = false

    /**
     * Created in initData before initCountryInfo, because initCountryInfo may call
     * formatPhoneNumber; formatPhoneNumber and toDealPhoneInfo both need it to be set.
     */
    private lateinit var phoneUtil: PhoneNumberUtil
    /**
     * Filled lazily by initCountryList; the loops below iterate over a copy of it.
     */
    private var countryInfoList = ArrayList<CountryInfo>()
    private val pinyinComparator =
        PinyinComparator()
    private var keyHeight = 0//软件盘弹起后所占高度阀值
    private var screenHeight = 0
    override fun layoutId(): Int {
        return R.layout.to_ios_activity_phone
    }

    override fun setUIArguments(arguments: Bundle?) {
        super.setUIArguments(arguments)
        KLog.e(TAG, "viewIncome setUIArguments")
        // Records entry to the log-in page each time arguments are applied.
        SparrowAnalytics.getInstance().collectExperience(AppAnalytics.Log_In,AppAnalytics.Enter_LogIn_Page, "0", "0")
        // Deletes the decoder file in a coroutine; nothing happens when the file is absent.
        launch {
            //清除decoder文件
            val decoderFile = File(FileUtils.getPath64ByteKeyToIos("decoder"))
            if (decoderFile.exists())
                decoderFile.delete()
        }
    }

    override fun lazyLoad(view: View) {
        KLog.e(TAG, "viewIncome lazyLoad")
    }

    override fun initView() {
        KLog.e(TAG, "viewIncome initView")
        requireView().findViewById<TextView>(R.id.tv_phone_tip).setText(UIUtils.getString(R.string.phone_tip_enter))
        requireView().findViewById<Button>(R.id.next_btn).setOnClickListener {
            onSubmit(it)
        }
        requireView().findViewById<TextView>(R.id.tv_county).setOnClickListener {
            onCountrySelect(it)
        }
        // Both input fields drive the same ll_phone row, so the row shows the focused style while
        // either of them holds focus.
        requireView().findViewById<EditText>(R.id.et_phone)
            .setOnFocusChangeListener(object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View, hasFocus: Boolean) {
                    // findViewById returns null when the id is not in the inflated layout; in that
                    // case the focus change is ignored.
                    if (requireView().findViewById<LinearLayout>(R.id.ll_phone) == null)
                        return
                    if (hasFocus)
                        requireView().findViewById<LinearLayout>(R.id.ll_phone).inputHasFocusedStatus()
                    else
                        requireView().findViewById<LinearLayout>(R.id.ll_phone).inputNoFocusedStatus()
                }
            })
        requireView().findViewById<EditText>(R.id.tv_countycode)
            .setOnFocusChangeListener(object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View, hasFocus: Boolean) {
                    if (requireView().findViewById<LinearLayout>(R.id.ll_phone) == null)
                        return
                    if (hasFocus)
                        requireView().findViewById<LinearLayout>(R.id.ll_phone).inputHasFocusedStatus()
                    else
                        requireView().findViewById<LinearLayout>(R.id.ll_phone).inputNoFocusedStatus()
                }
            })

        addFaqClick()

        // Keyboard changes are reported both here and through onLayoutChange. Both paths set an
        // absolute translation, so duplicate reports do not add up.
        KeyboardStateHelper.setListener(rootView, object : KeyboardStateHelper.OnKeyboardChangeListener {
            override fun keyBoardShow() {
                KLog.d("============keyBoardShow")
                keyboardShow()
            }

            override fun keyBoardHide() {
                KLog.d("============keyBoardHide")
                keyboardHide()
            }
        })
    }

    private fun addFaqClick() {
    }

    override fun initData() {

        // Order matters: phoneUtil and the country list must exist before initCountryInfo looks up
        // codes and formats the saved number.
        initToolBar(requireActivity(), UIUtils.getString(R.string.phone_num))
        KLog.e(TAG, "viewIncome initData")
        this.phoneUtil = PhoneNumberUtil.createInstance(UIUtils.getContext())
        initCountryList()
        initCountryInfo()
        initLogoFileToDir()

        // Lets onLayoutChange compare the old and new bottom edges of the root view.
        rootView?.addOnLayoutChangeListener(this)
        //键盘弹起的判断阈值为屏幕高度的1/3
        screenHeight = activity?.windowManager?.defaultDisplay?.height
            ?: ScreenUtils.getScreenSize(context)[0]
        // For example, a display height of 2400 gives keyHeight 800, so only a change of more than
        // 800 px in the bottom edge counts as the keyboard opening or closing.
        keyHeight = screenHeight / 3
    }

    /**
     * 视图复用，在onPause时需要及时解除TextWatcher监听
     */
    private val countryCodeTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // hasChooseResult consumes exactly one change and skips its lookup, so the picked
            // country name is not overwritten; onResume clears it, so the user's edits are looked up.
            if (hasChooseResult) {
                hasChooseResult = false
            } else if (s != null && s.toString().length > 0) {
                KLog.d(
                    TAG,
                    "list size:" + countryInfoList.size + "  country code change:" + s
                )
                // initCountryList fills the list only when it is empty.
                initCountryList()
                // Iterates over a copy, so the loop does not walk countryInfoList itself.
                val countryListTemp = ArrayList<CountryInfo>()
                countryListTemp.addAll(countryInfoList)
                var isContain = false
                var count = 0
                for (info in countryListTemp) {
                    //针对code码为1的特例处理
                    if (UIUtils.isKeybordShow(requireActivity())) {
                        // Code 1 always gets the fixed United States label, no matter which
                        // entries carry that code.
                        if (s.toString() == "1") {
                            requireView().findViewById<TextView>(R.id.tv_county).setText("United States(USA)")
                            isContain = true
                        } else {
                            // An exact code match sets the label; if several entries share a code,
                            // the last one in list order wins.
                            if (info.phone_code == s.toString()) {
                                requireView().findViewById<TextView>(R.id.tv_county).setText(info.english_name)
                                isContain = true
                            }
                        }
                    }
                    // Counts entries whose code contains the typed text as a substring. For
                    // example, typing "4" counts every code with a 4 in it. A count of 1 means
                    // only one code fits.
                    if (info.phone_code.contains(s.toString())) {
                        count++
                    }
                }
                // No exact match shows region_invalid. A match that is unique, or code 1, moves
                // focus to the number field.
                if (!isContain) {
                    requireView().findViewById<TextView>(R.id.tv_county).setText(UIUtils.getString(R.string.region_invalid))
                } else if (count == 1 || s.toString() == "1") {
                    //将焦点转移到手机号码一栏
                    requireView().findViewById<EditText>(R.id.tv_countycode).clearFocus()
                    requireView().findViewById<EditText>(R.id.et_phone).requestFocus()
                    // Selects the whole number, so the next keystrokes replace it.
                    requireView().findViewById<EditText>(R.id.et_phone).setSelection(
                        0,
                        requireView().findViewById<EditText>(R.id.et_phone).text.toString().length
                    )
                }
            } else {
                requireView().findViewById<TextView>(R.id.tv_county).setText(UIUtils.getString(R.string.choose_a_country))
            }
        }
    }

    private val phoneNumberTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // Every edit to the number resets the next button to its normal background, even when
            // formatting is skipped.
            requireView().findViewById<Button>(R.id.next_btn).setBackgroundResource(R.drawable.wutsapper_normal_button)
            // The text is trimmed before formatting. The flag is set around the call, so the
            // watcher firing again from the write inside formatPhoneNumber does nothing.
            if (!isChangeFormat && s != null) {
                isChangeFormat = true
                formatPhoneNumber(s.toString().trim())
                isChangeFormat = false
            }
        }
    }


    /**
     * Finds the region (name_code) for the typed country code, parses the number as a national
     * number of that region, and writes either the formatted or the raw text back to et_phone. An
     * unknown code leaves the field unchanged, and a parse failure is only logged.
     */
    private fun formatPhoneNumber(inString: String) {
        var phoneNumber: PhoneNumber
        try {
            initCountryList()
            val code = requireView().findViewById<EditText>(R.id.tv_countycode).getText().toString()
            var phoneCode = ""
            val countryListTemp = ArrayList<CountryInfo>()
            countryListTemp.addAll(countryInfoList)
            for (info in countryListTemp) {
                if (info.phone_code == code) {
                    phoneCode = info.name_code
                    break
                }
            }
            // No entry has this code, so there is no region to parse against and the field stays
            // as typed.
            if (TextUtils.isEmpty(phoneCode)) return
            // Keeping the raw input lets formatInOriginalFormat below follow the way the user
            // typed the number.
            phoneNumber = phoneUtil.parseAndKeepRawInput(inString, phoneCode.uppercase(Locale.ROOT))
            KLog.d(TAG, "  phone number::$phoneNumber")
            // Invalid numbers, and any number under code 225, get the trimmed raw text written
            // back with no formatting.
            if (!phoneUtil.isValidNumber(phoneNumber) || code == "225") {
                KLog.d(TAG, "  phone number3::$inString")
                requireView().findViewById<EditText>(R.id.et_phone).setTextKeepState(inString)
            } else {
                val phoneWithoutCountryCode = phoneUtil.formatInOriginalFormat(
                    phoneNumber,
                    phoneCode.uppercase(Locale.ROOT)
                )
                KLog.d(TAG, "  phone number2::$phoneWithoutCountryCode")
                if (TextUtils.isEmpty(phoneWithoutCountryCode)) {
                    return
                }
                // The cursor jumps to the end only when formatting made the text longer. For
                // example, 10 typed characters formatted to 14 give length 4, and the cursor is
                // placed at 14. Otherwise setTextKeepState keeps the current selection.
                val afterLength = phoneWithoutCountryCode.length
                val beforeLength: Int =
                    requireView().findViewById<EditText>(R.id.et_phone).getText().toString().length
                val length =
                    if (afterLength > beforeLength) afterLength - beforeLength else 0
                requireView().findViewById<EditText>(R.id.et_phone).setTextKeepState(
                    phoneWithoutCountryCode
                )
                if (length != 0) {
                    requireView().findViewById<EditText>(R.id.et_phone)
                        .setSelection(phoneWithoutCountryCode.length)
                }
            }
        } catch (e: NumberParseException) {
            KLog.e(TAG, "NumberParseException was thrown: $e")
        }
    }

    /*
     *  根据国家码和手机号码选择国家
     *  初始化手机国家码和号码信息
     */
    private fun initCountryInfo() {
        // Pre-fills the number with the one saved earlier through getPhoneNumber.
        requireView().findViewById<EditText>(R.id.et_phone).setText(getPhoneNumber())
        //代表已经选择过国家信息
        if (hasChooseResult) {
            KLog.e("preferencesTest----preferences.phoneCode has data--" + SaveInstanceUtil.getInstance().getCountry() + "--" + SaveInstanceUtil.getInstance().getPhoneCode())
            requireView().findViewById<TextView>(R.id.tv_county).setText(SaveInstanceUtil.getInstance().getCountry())
            requireView().findViewById<EditText>(R.id.tv_countycode)
                .setText(SaveInstanceUtil.getInstance().getPhoneCode())
        } else {
            var isNotInit = false
            // A saved country and a saved code are both needed before they are reused; otherwise
            // the default is worked out below.
            if (!TextUtils.isEmpty(SaveInstanceUtil.getInstance().getCountry())
                && !TextUtils.isEmpty(SaveInstanceUtil.getInstance().getPhoneCode())) {
                requireView().findViewById<TextView>(R.id.tv_county).setText(SaveInstanceUtil.getInstance().getCountry())
                requireView().findViewById<EditText>(R.id.tv_countycode).setText(
                    SaveInstanceUtil.getInstance().getPhoneCode()
                )
                isNotInit = true
            }
            if (!isNotInit) {
                //1.默认地区码获取
                val countryCode = ToolUtil.getCountryByIms()
                KLog.d("locale countryCode $countryCode ")
                //2.根据国家码获取对应国家信息
                if (!TextUtils.isEmpty(countryCode)) {
                    val countryListTemp = ArrayList<CountryInfo>()
                    countryListTemp.addAll(countryInfoList)
                    KLog.d("countryCode list size = " + countryListTemp.size + " ")
                    // Every entry whose name_code matches, ignoring case, is displayed in turn, so
                    // the last match wins.
                    for (info in countryListTemp) {
                        if (countryCode.equals(info.name_code, ignoreCase = true)) {
                            displayCountryInfo(info)
                        }
                    }
                }
                // If nothing set the label, the country falls back to code 1 with a fixed United
                // States name.
                if (TextUtils.isEmpty(requireView().findViewById<TextView>(R.id.tv_county).getText().toString())) {
                    val info = CountryInfo()
                    info.english_name = "United States (USA)"
                    info.phone_code = "1"
                    displayCountryInfo(info)
                }
            }
        }
        val phoneNumber = getPhoneNumber()
        // Only numbers longer than 3 characters are formatted; "123" stays as it is.
        if (phoneNumber != null && phoneNumber.length > 3) {
            formatPhoneNumber(phoneNumber)
        }
    }

    /**
     * Sets the label and the code field together. Setting the code fires countryCodeTextWatcher if
     * it is attached at that moment.
     */
    private fun displayCountryInfo(info: CountryInfo){
        requireView().findViewById<TextView>(R.id.tv_county).text = info.english_name
        requireView().findViewById<EditText>(R.id.tv_countycode).setText(info.phone_code)
        KLog.e(
            "preferencesTest",
            "initCountryInfo: tv_county--" + info.english_name + "--tv_countycode--" + info.phone_code + "--saveCode--" + SaveInstanceUtil.getInstance().getPhoneCode()
        )
    }

    /**
     * Loads the list only while it is empty. A JSON error is logged and leaves the list empty, so
     * the next call tries again, and code lookups find nothing until then.
     */
    private fun initCountryList() {
        try {
            if (countryInfoList.isEmpty()) {
                countryInfoList.addAll(CountryUtil.getCountryList(UIUtils.getContext()))
            }
        } catch (e: JsonSyntaxException) {
            KLog.e(TAG, "country list init error：$e")
        }
    }

    /**
     * Copies the logo from the app's files first to the cache directory and then to an outer
     * directory, in a coroutine. The file name depends on SaveUtils.isTransBusiness, and the
     * target directory depends on storage permission.
     */
    private fun initLogoFileToDir() {
        launch {
            //将logo拷贝至/data/data/包名/cache目录下
            val logoFileName = if (SaveUtils.isTransBusiness()) "smb_about_logo.png" else "about_logo.png"
            val filePath = FileUtils.getCacheDir(UIUtils.getContext()) + "/" + logoFileName
            val setTopPath =
                if (hasStoragePermission()) FileUtils.getWutsOldDir() else FileUtils.getWutsNewDir()
            val copyFileToPath = setTopPath + logoFileName
            KLog.d("filePath:$filePath")
            val targetFileP = File(filePath)
            val targetFile = File(copyFileToPath)
            //无权限存储的逻辑处理
            var result1 = false
            // The cache copy is made only when missing. It must exist before the no-permission
            // branch, which copies from filePath.
            if (!targetFileP.exists()) {
                result1 = FileUtils.copyFiles(UIUtils.getContext(), logoFileName, targetFileP)
                KLog.d("copyFiles1 result:" + result1 + " exist:" + targetFileP.getAbsolutePath() + " ")
            }
            // With storage permission the logo is copied directly; without it DocumentFileHelper
            // copies the cached file. Either copy runs only when the target is absent.
            if (hasStoragePermission() && !targetFile.exists()) {
                result1 = FileUtils.copyFiles(UIUtils.getContext(), logoFileName, targetFile)
            } else if (!hasStoragePermission() && !targetFile.exists()) {
                result1 = DocumentFileHelper.copyFileToWAByPath(
                    UIUtils.getContext(), arrayListOf<String>(),
                    logoFileName, "image/png", filePath, false
                )
            }
            // result1 holds the last copy attempted and stays false when both files already
            // existed.
            KLog.d("copyFiles1 result:" + result1 + " exist:" + targetFile.getAbsolutePath() + " ")
        }
    }

    /**
     * Moves the whole phone layout up by 80 dp so the fields stay above the keyboard; keyboardHide
     * resets it to 0.
     */
    private fun keyboardShow(){
        if (requireView().findViewById<LinearLayout>(R.id.phoneRootView) != null) {
            requireView().findViewById<LinearLayout>(R.id.phoneRootView).setTranslationY(UIUtils.dip2Px(-80).toFloat())
        }
    }

    private fun keyboardHide(){
        if (requireView().findViewById<LinearLayout>(R.id.phoneRootView) != null) {
            requireView().findViewById<LinearLayout>(R.id.phoneRootView).setTranslationY(0F)
        }
    }


    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Zero bottoms are skipped, such as on the first layout. For example, with keyHeight 800,
        // a bottom moving from 2400 to 1400 is a drop of 1000, which counts as the keyboard
        // showing.
        if (oldBottom != 0 && bottom != 0 && oldBottom - bottom > keyHeight) {
            KLog.i(TAG, "=======软键盘弹起")
            keyboardShow()
        } else if (oldBottom != 0 && bottom != 0 && bottom - oldBottom > keyHeight) {
            KLog.i(TAG, "=======软键盘关闭")
            keyboardHide()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // CODE_REQUEST comes from onCountrySelect. The choice is read back from SaveInstanceUtil, not from
        // the Intent.
        if (requestCode == CODE_REQUEST && resultCode == Activity.RESULT_OK) {
            hasChooseResult = true
            requireView().findViewById<TextView>(R.id.tv_county).setText(SaveInstanceUtil.getInstance().getCountry())
            requireView().findViewById<EditText>(R.id.tv_countycode)
                .setText(SaveInstanceUtil.getInstance().getPhoneCode())
            val inputStr: String = requireView().findViewById<EditText>(R.id.et_phone).getText().toString()
            // Reformats the number already typed for the newly chosen country, but only when it is
            // longer than 3 characters.
            if (inputStr.length > 3) {
                formatPhoneNumber(inputStr)
            }
            KLog.e(
                "SaveInstanceUtil",
                "onActivityResult: tv_county--" + SaveInstanceUtil.getInstance().getCountry() + "--tv_countycode--" + SaveInstanceUtil.getInstance().getPhoneCode()
            )
        } else if (resultCode == Activity.RESULT_OK && requestCode == 22222) {
            getActivity()?.finish()
        }
    }

    override fun onResume() {
        super.onResume()
        KLog.e(TAG, "viewIncome onResume")
        // Cleared before the watchers are attached, so the next code change is looked up normally.
        hasChooseResult = false
        // The watchers are live only between onResume and onPause, so setText calls outside that
        // window do not trigger them.
        requireView().findViewById<EditText>(R.id.tv_countycode).addTextChangedListener(countryCodeTextWatcher)
        requireView().findViewById<EditText>(R.id.et_phone).addTextChangedListener(phoneNumberTextWatcher)
    }

    override fun onPause() {
        super.onPause()
        KLog.e(TAG, "viewIncome onPause")
        requireView().findViewById<EditText>(R.id.tv_countycode).removeTextChangedListener(countryCodeTextWatcher)
        requireView().findViewById<EditText>(R.id.et_phone).removeTextChangedListener(phoneNumberTextWatcher)
    }

    override fun onDestroyView() {
        KLog.e(TAG, "viewIncome onDestroyView")
        super.onDestroyView()
    }

    override fun onDestroy() {
        KLog.e(TAG, "viewIncome onDestroy")
        super.onDestroy()
    }

    override fun onDetach() {
        KLog.e(TAG, "viewIncome onDetach")
        super.onDetach()
    }


    private fun onCountrySelect(view: View) {
        // Saves the current label and code before opening the country list; onActivityResult reads
        // the values back from SaveInstanceUtil.
        SaveInstanceUtil.getInstance().saveCountry(requireView().findViewById<TextView>(R.id.tv_county).getText().toString())
            .savePhoneCode(
                requireView().findViewById<EditText>(R.id.tv_countycode).getText().toString()
            )
        startActivityForResult(Intent(requireContext(), CountryActivity::class.java), CODE_REQUEST)
    }

    private fun onSubmit(view: View) {
        toDealPhoneInfo()
    }

    /**
     * Shows a confirm dialog with "+code number". The edit button refocuses the number field. OK
     * saves the number and opens the next activity in a coroutine. The number is expected to be
     * the national digits produced by toDealPhoneInfo.
     */
    fun phoneNumberConfirm(realPhoneNumber: String, cryptFilePath: String) {
        //电话号码无误，提示确认
        KLog.d(TAG, "onSubmit: PHONE_NUMBER OK,remind to confirm")
        // The text template is chosen by SaveUtils.isTransBusiness. For example, code 44 and
        // number 7911123456 are shown as "+44 7911123456".
        val tipText = String.format(
            UIUtils.getStringByType(
                R.string.phone_dialog2,
                SaveUtils.isTransBusiness()
            ), "+" + requireView().findViewById<EditText>(R.id.tv_countycode).getText() + " " + realPhoneNumber
        )
        showHtmlDailog(tipText, UIUtils.getString(R.string.edit),
            UIUtils.getString(R.string.ok),
            View.OnClickListener {
                requireView().findViewById<EditText>(R.id.et_phone).requestFocus()
                mDialog?.dismiss()
            },
            View.OnClickListener {
                mDialog?.dismiss()
                if (TextUtils.isEmpty(realPhoneNumber)) {
                    ToastUtil.getInstance().show(UIUtils.getString(R.string.phone_empty_tips))
                } else {
                    // Compares with the number saved before. If it differs, the stored number is
                    // cleared before the new one is saved. The result is passed to KeyActivity as
                    // KEY_EXTRA_SAME_PHONE.
                    val sameLoginPhone = realPhoneNumber == getPhoneNumber()
                    if (!sameLoginPhone) {
                        setPhoneNumber("")
                    }
                    setPhoneNumber(realPhoneNumber)
                    dismissLoadingDialog()
                    launch{
                        SparrowAnalytics.getInstance().collectExperience(AppAnalytics.User_Phone_Number,
                            "+" + requireView().findViewById<EditText>(R.id.tv_countycode).getText().toString() + " " + realPhoneNumber)
                        // An existing key file for this number leads to ParseKeyActivity with
                        // request 22222, whose result finishes the activity. Otherwise KeyActivity
                        // opens with request 1111, which onActivityResult does not handle.
                        if (File(FileUtils.getPathKeyToIos(realPhoneNumber)).exists()) {
                            val intent = Intent(requireContext(), ParseKeyActivity::class.java)
                            intent.putExtra("has_decrypt", true)
                            startActivityForResult(intent, 22222)
                        } else {
                            val intent = Intent(requireContext(), KeyActivity::class.java)
                            intent.putExtra(KEY_EXTRA_SAME_PHONE, sameLoginPhone)
                            startActivityForResult(intent, 1111)
                        }
                    }
                }
            })
    }

    /**
     * Validates the typed code and number, saves the country and code, copies the crypt file, and
     * then calls phoneNumberConfirm on the main dispatcher. Each failed check shows a toast and
     * returns.
     */
    private fun toDealPhoneInfo() {
        //获取当前填写的手机号码
        var realPhoneNumber = requireView().findViewById<EditText>(R.id.et_phone).text.toString()
        realPhoneNumber = realPhoneNumber.trim()
        SparrowAnalytics.getInstance().collectExperience(
            AppAnalytics.Log_In,
            AppAnalytics.Click_Next_Number,
            AppAnalytics.Phone_Number, requireView().findViewById<TextView>(R.id.tv_county).getText().toString() + "+" + requireView().findViewById<EditText>(R.id.tv_countycode).getText().toString() + " " + realPhoneNumber
        )
        //没有网络判断网络
        if (NetUtils.isNetworkErrThenShowMsg(requireContext())) {
            return
        }
        //区号不能为空
        val countryCode: String =
            requireView().findViewById<EditText>(R.id.tv_countycode).getText().toString()
        var country: String? = ""
        var hasExitCode = false
        val countryListTemp = ArrayList<CountryInfo>()
        countryListTemp.addAll(countryInfoList)
        for (info in countryListTemp) {
            if (info.phone_code == countryCode) {
                country = info.name_code
                hasExitCode = true
                break
            }
        }
        // The code must match an entry in countryInfoList, so an empty list rejects every code.
        if (!hasExitCode) {
            ToastUtil.getInstance().show(UIUtils.getString(R.string.region_invalid))
            return
        }
        //获取真实电话号码（去除所有分割点）
        // 格式化输入的电话号码
        var phoneNumber: PhoneNumber? = null//验证地区和号码匹配
        if (countryCode != "225") { //针对Cote d'ivoire进行特殊处理
            try {
                // The code is put into the string, so parsing with a null region takes the region
                // from it. For example, code 44 and "07911 123456" give "+4407911 123456".
                val phoneStr: String = "+$countryCode$realPhoneNumber"
                phoneNumber = phoneUtil.parseAndKeepRawInput(phoneStr, null)
                KLog.d(TAG, " last phone number::$phoneNumber")
                if (!phoneUtil.isValidNumber(phoneNumber)) {
                    ToastUtil.getInstance()
                        .show(UIUtils.getString(R.string.phone_number_and_region_no_match))
                    return
                }
                // The typed text is replaced by the national number's digits. Since that is a
                // Long, separators and a leading zero drop out; the example above becomes
                // 7911123456.
                realPhoneNumber = phoneNumber.getNationalNumber().toString()
            } catch (e: NumberParseException) {
                KLog.e(TAG, "NumberParseException was thrown: $e")
                // Up to three digits get their own message below.
                if (realPhoneNumber.length > 3) {
                    ToastUtil.getInstance().show(UIUtils.getString(R.string.phone_format_incorrect))
                    return
                }
            }
        }
        //持久化存当前取国家信息
        SaveInstanceUtil.getInstance().saveCountry(requireView().findViewById<TextView>(R.id.tv_county).getText().toString())
            .savePhoneCode(
                requireView().findViewById<EditText>(R.id.tv_countycode).getText().toString()
            )

        // Numbers longer than 3 characters go on. Lengths 2 or 3 get phone_format_incorrect, and 0
        // or 1 get phone_empty_tips. For example, "12" shows the format message and "5" the empty
        // message.
        if (realPhoneNumber.length > 3) {
            KLog.d(TAG, "decrypt: wutsFilePath--" + dbPath)
            val phoneCodeStr = realPhoneNumber.substring(realPhoneNumber.length - 2, realPhoneNumber.length)
            showLoadingDialog()
            //拷贝wuts加密数据到目录下再进行处理
            launch {
                // The copy runs with the current dbPath, and the path is then read again from
                // SaveUtils. After a fixed 1 second wait the UI work moves to the main dispatcher.
                ToolForWAUtil.copyCryptFileToAppDir(requireActivity() as BaseActivity, dbPath)
                dbPath = SaveUtils.getWutsFilePath()
                delay(1000)
                withContext(Dispatchers.Main) {
                    dismissLoadingDialog()
                    //当目标文件不存在，提示无法读取该文件
                    val file = File(dbPath)
                    // With no file at dbPath, the user is told the backup cannot be read and the
                    // host activity finishes.
                    if (!file.exists()) {
                        ToastUtil.getInstance().show(UIUtils.getString(R.string.backup_read_fail))
                        requireActivity().finish()
                        return@withContext
                    }
                    phoneNumberConfirm(realPhoneNumber, file.path)
                }
            }
        } else if (realPhoneNumber.length > 1) {
            ToastUtil.getInstance().show(UIUtils.getString(R.string.phone_format_incorrect))
        } else {
            ToastUtil.getInstance().show(UIUtils.getString(R.string.phone_empty_tips))
        }
    }

    companion object {
        /**
         * The request code onCountrySelect starts the country list with.
         */
        const val CODE_REQUEST = 1001
        const val KEY_EXTRA_CODE = "key_code"
        /**
         * Extra key under which phoneNumberConfirm tells KeyActivity whether the number matches
         * the saved one.
         */
        const val KEY_EXTRA_SAME_PHONE = "key_same_phone"
    }
}
