/*
 * Full-screen dialog for picking a country phone code. Construction inflates the layout, lets the
 * window draw behind transparent system bars, and starts a background load whose results are
 * appended to countryInfoList on the main thread. Typing in the search field filters that list by
 * English name or phone code. Tapping a row hides the keyboard, hands the row's phone_code to the
 * listener set through setOnOneResultListener, and dismisses. showDialog restores the full list
 * and clears the search text before showing.
 */
package cn.cydalin.whatsonline.fragment

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.cydalin.whatsonline.R
import cn.cydalin.whatsonline.adapter.CountryCodeAdapter

import com.google.gson.JsonSyntaxException

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import mt.cydalin.baselibrary.bean.CountryInfo
import mt.cydalin.baselibrary.dialog.BaseGravityDialog
import mt.cydalin.baselibrary.utils.CountryUtil
import mt.cydalin.baselibrary.utils.ToolUtil
import mt.cydalin.baselibrary.utils.UIUtils
import mt.cydalin.baselibrary.utils.klog.KLog

class ChooseCountryCodeDialog(context: Context) :
    Dialog(context, R.style.WutsapperTranslucent_Dialog_DimEnabled) {
    private lateinit var countryCodeAdapter: CountryCodeAdapter
    /**
     * Unfiltered list that every search filters from; search results go into separate lists, so
     * this one keeps all loaded countries.
     */
    var countryInfoList = ArrayList<CountryInfo>()
    private var onOneResultListener: BaseGravityDialog.OneResultListener<String>? = null

    private lateinit var containView: View

    init {
        initView()
    }


    /**
     * Null or empty text restores the full list; otherwise a row is kept when english_name or
     * phone_code contains the text, ignoring case, so typing "86" keeps every country whose code
     * contains 86.
     */
    private fun doSearch(editable: Editable?) {
        if (editable == null || TextUtils.isEmpty(editable.toString())) {
            countryCodeAdapter.setList(countryInfoList)
        } else {
            val searchString = editable.toString()

            val searchContries = ArrayList<CountryInfo>()
            for (countryInfo in countryInfoList) {
                if (!TextUtils.isEmpty(countryInfo.english_name) && countryInfo.english_name.contains(
                        searchString,
                        true
                    )
                ) {
                    searchContries.add(countryInfo)
                }

                if (!TextUtils.isEmpty(countryInfo.phone_code) && countryInfo.phone_code.contains(
                        searchString,
                        true
                    )
                ) {
                    searchContries.add(countryInfo)
                }
            }

            countryCodeAdapter.setList(searchContries)
        }
    }

    /**
     * Concatenates the asset's lines without newline separators; on IOException whatever was read
     * so far, possibly an empty string, is returned.
     */
    private fun getJson(fileName: String, context: Context): String {
        val stringBuilder = StringBuilder()
        try {
            val assetManager = context.assets
            val bf = BufferedReader(
                InputStreamReader(
                    assetManager.open(fileName)
                )
            )
            var line: String?
            while (bf.readLine().also { line = it } != null) {
                stringBuilder.append(line)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }

    fun initView() {
        containView = LayoutInflater.from(context).inflate(R.layout.wuts_dialog_choose_country_code, null)
        setContentView(containView)

        val dialogWindow = window
        if (dialogWindow != null) {
            val lp = dialogWindow.attributes

            // dialog佔滿全螢幕
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            // Together with the flags below, content lays out under the status and navigation
            // bars, which are made transparent.
            dialogWindow.decorView.systemUiVisibility = systemUiVisibility
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            dialogWindow.statusBarColor = Color.TRANSPARENT
            dialogWindow.navigationBarColor = Color.TRANSPARENT
            dialogWindow.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                lp.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES //让应用主题内容占用标刘海屏高度
            }
            dialogWindow.attributes = lp
            // Passes the updated attributes on to the dialog's attribute-change handling as well.
            onWindowAttributesChanged(lp)
        }

        // Top padding equal to the status bar height keeps the content below the status bar that
        // the window now draws behind.
        containView.findViewById<LinearLayout>(R.id.viewContent)
            .setPadding(0, UIUtils.statusbarheight, 0, 0)

        countryCodeAdapter = CountryCodeAdapter()
        val rvDataList = containView.findViewById<RecyclerView>(R.id.rvDataList)
        val etSearch = containView.findViewById<EditText>(R.id.et_search)
        rvDataList.layoutManager = LinearLayoutManager(context)
        rvDataList.adapter = countryCodeAdapter
        // GlobalScope.launch with no dispatcher runs on Dispatchers.Default, so the country list
        // is read off the main thread.
        GlobalScope.launch {
            val loadedList = ArrayList<CountryInfo>()
            try {
                loadedList.addAll(
                    CountryUtil.getCountryList(
                        context
                    )
                )
            } catch (exception: JsonSyntaxException) {
                // A JsonSyntaxException is only logged and leaves loadedList empty, so the dialog
                // shows no rows instead of crashing.
                KLog.e(
                    "ChooseCountryCodeDialog",
                    "country list init error：$exception"
                )
            }

            // The list and adapter are touched only on the main thread; until this runs, the
            // dialog shows whatever countryInfoList already holds.
            withContext(Dispatchers.Main) {
                countryInfoList.addAll(loadedList)
                countryCodeAdapter.setList(countryInfoList)
            }
        }
        countryCodeAdapter.setOnItemClickListener { adapter, view, position ->
            ToolUtil.hideSoftInput(etSearch)
            // position indexes the adapter's current, possibly filtered, list, not
            // countryInfoList.
            onOneResultListener?.onConfirm(countryCodeAdapter.getItem(position).phone_code)
            dismiss()
        }

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                doSearch(editable)
            }
        })

        etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ToolUtil.hideSoftInput(etSearch)
                    doSearch(etSearch.text)
                }
                // Returning false leaves the IME action unconsumed, so default handling still runs
                // after the search.
                return false
            }
        })

        containView.findViewById<ImageButton>(R.id.ibmClose).setOnClickListener {
            dismiss()
        }

        // Hiding the keyboard waits 300 ms and then runs on the main thread, after the dismiss has
        // been handled.
        setOnDismissListener {
            GlobalScope.launch {
                delay(300)
                withContext(Dispatchers.Main) {
                    ToolUtil.hideSoftInput(etSearch)
                }
            }
        }
    }

    fun setOnOneResultListener(onOneResultListener: BaseGravityDialog.OneResultListener<String>) {
        this.onOneResultListener = onOneResultListener
    }

    fun showDialog() {
        // Resetting the list and clearing the text means each showing starts unfiltered;
        // setText("") also fires afterTextChanged, which reaches the empty-text branch of
        // doSearch.
        countryCodeAdapter.setList(countryInfoList)
        containView.findViewById<EditText>(R.id.et_search).setText("")
        super.show()
    }

    /**
     * LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content extend under the status bar while insets
     * stay fixed when the bars change.
     */
    private val systemUiVisibility: Int
        get() = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

}
