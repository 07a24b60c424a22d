/*
 * Lets the user pick a country or region from a searchable list and reports the choice back
 * through the activity result. initData loads the countries, sorts them with PinyinComparator and
 * hands them to ItemAdapter; initView attaches the adapter and wires the search box. Each edit or
 * search action goes through doSearch, which cancels pending messages and posts a delayed one to
 * mHandler, so only the last input within 500 ms filters the list. Tapping a country stores its
 * name and phone code through SaveInstanceUtil, sets RESULT_OK and finishes.
 */
package dx.cydalin.walogin

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.util.Collections
import mt.cydalin.baselibrary.base.BaseActivity
import mt.cydalin.baselibrary.bean.CountryInfo
import mt.cydalin.baselibrary.utils.CountryUtil
import mt.cydalin.baselibrary.utils.PinyinComparator
import mt.cydalin.baselibrary.utils.SaveInstanceUtil
import mt.cydalin.baselibrary.utils.UIUtils
import mt.cydalin.baselibrary.utils.klog.KLog

class CountryActivity : BaseActivity() {

    /**
     * Full country list. Search results are new lists built from it, while the clear branch gives
     * the adapter this same instance.
     */
    private var mListDefault: ArrayList<CountryInfo> = ArrayList<CountryInfo>()
    /**
     * lateinit and created in initData, so initData must run before initView attaches it;
     * otherwise access throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: ItemAdapter;
    private val pinyinComparator: PinyinComparator = PinyinComparator()

    /**
     * Bound to the main looper, so filtering and adapter updates run on the UI thread.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // Keeps countries whose English name or phone code contains the query, ignoring
                // case. For example, query "4" keeps every country whose phone code contains a 4.
                KEY_MSG_SEARCH -> {
                    val items: MutableList<CountryInfo> = ArrayList<CountryInfo>()
                    for (i in mListDefault!!) {
                        if (i.english_name.contains(msg.obj.toString(), true)) {
                            items.add(i)
                        }
                        if (i.phone_code.contains(msg.obj.toString(), true)) {
                            items.add(i)
                        }
                    }
                    //根据a-z进行排序源数据
                    Collections.sort(items, pinyinComparator)
                    mAdapter.setMItems(items)
                }
                // Posted for empty input. Shows the full list again after sorting it in place.
                KEY_MSG_CLEAR -> {
                    //根据a-z进行排序源数据
                    Collections.sort(mListDefault, pinyinComparator)
                    mAdapter.setMItems(mListDefault)
                }
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.to_ios_activity_country
    }

    override fun initData() {
        mListDefault.addAll(CountryUtil.getCountryList(UIUtils.getContext()))
        mAdapter = ItemAdapter(applicationContext)
        //根据a-z进行排序源数据
        Collections.sort(mListDefault, pinyinComparator)
        mAdapter.setMItems(mListDefault)
    }

    override fun initView() {
        initToolBar(this, UIUtils.getString(R.string.choose_country_region));
        // Replaces the toolbar overflow icon with the search icon.
        mToolbar?.overflowIcon =
            ContextCompat.getDrawable(this, R.drawable.wutsapper_ic_icon24_search)

        findViewById<ListView>(R.id.lv_country).adapter = mAdapter
        // The blank footer adds one clickable position after the last country, which is why
        // onItemClick checks the range.
        findViewById<ListView>(R.id.lv_country).addFooterView(View(this))
        findViewById<ListView>(R.id.lv_country).divider =
            ColorDrawable(Color.parseColor("#F3F3F3"))
        findViewById<ListView>(R.id.lv_country).dividerHeight = UIUtils.dip2Px(1)
        findViewById<ListView>(R.id.lv_country).onItemClickListener = object :
            AdapterView.OnItemClickListener {
            @SensorsDataInstrumented
            override fun onItemClick(parent: AdapterView<*>?, view: View?, p2: Int, p3: Long) {
                hideSoftInput(findViewById<EditText>(R.id.et_search).windowToken)
                // The footer's position equals mAdapter.count and falls outside 0..count-1, so
                // tapping it only hides the keyboard and tracks the click.
                if (p2 in 0..(mAdapter.count - 1)) {
                    val item = mAdapter.getItem(p2)
                    KLog.e("preferencesTest----${item.english_name}--${item.phone_code}")
                    SaveInstanceUtil.getInstance().saveCountry(item.english_name)
                        .savePhoneCode(item.phone_code)
                    // RESULT_OK carries no data Intent. The choice exists only in what
                    // SaveInstanceUtil stored.
                    setResult(RESULT_OK)
                    finish()
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, p2)
            }

        }

        findViewById<EditText>(R.id.et_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Only afterTextChanged reacts, so every edit, including clearing the box, goes
            // through doSearch.
            override fun afterTextChanged(p0: Editable?) {
                doSearch(p0)
            }
        })

        findViewById<EditText>(R.id.et_search).setOnEditorActionListener(object :
            TextView.OnEditorActionListener {

            override fun onEditorAction(p0: TextView?, p1: Int, p2: KeyEvent?): Boolean {
                // Returning false leaves the action unconsumed so default handling still runs. The
                // search posts again through doSearch and replaces any pending message.
                if (p1 == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏软键盘
                    hideSoftInput(findViewById<EditText>(R.id.et_search).windowToken)
                    // 搜索
                    doSearch(findViewById<EditText>(R.id.et_search).text)
                }
                return false
            }
        })

    }

    private fun doSearch(str: Editable?) {
        // Dropping all pending messages debounces input: typing "a", "ab" and "abc" within 500 ms
        // filters only once, for "abc".
        mHandler.removeCallbacksAndMessages(null)
        // Null or empty text posts KEY_MSG_CLEAR instead of a search.
        if (!TextUtils.isEmpty(str)) {
            val message = mHandler.obtainMessage(KEY_MSG_SEARCH)
            message.what = KEY_MSG_SEARCH
            message.obj = str.toString()
            mHandler.sendMessageDelayed(message, 500)
        } else {
            mHandler.sendEmptyMessageDelayed(KEY_MSG_CLEAR, 500)
        }
    }

    override fun onDestroy() {
        // Removing pending messages keeps a delayed filter from running after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * setMItems swaps the list reference and notifies the ListView. getItem indexes the list
     * directly, so a position outside 0 until size throws.
     */
    class ItemAdapter(private val mContext: Context) :
        BaseAdapter() {
        private var mItems: List<CountryInfo> = ArrayList()

        fun getMItems(): List<CountryInfo> {
            return mItems
        }

        fun setMItems(items: List<CountryInfo>) {
            mItems = items;
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            return mItems.size
        }

        override fun getItem(position: Int): CountryInfo {
            return mItems[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Reuses convertView and the ViewHolder stored in its tag when one is passed, and inflates
         * only otherwise. The code gets a + prefix, so "44" shows as "+44".
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val item = getItem(position)
            val view: View
            var viewHolder: ViewHolder
            if (convertView == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.to_ios_layout_item_country, null)
                viewHolder = ViewHolder()
                viewHolder.name = view.findViewById(R.id.tv_name)
                viewHolder.code = view.findViewById(R.id.tv_code)
                viewHolder.iv_check = view.findViewById(R.id.iv_check)
                view.tag = viewHolder
            } else {
                view = convertView
                viewHolder = convertView.tag as ViewHolder
            }
            viewHolder.name.text = item.english_name
            viewHolder.code.text = "+${item.phone_code}"
            return view
        }
    }

    companion object {
        /**
         * The what codes that doSearch posts and mHandler switches on.
         */
        const val KEY_MSG_SEARCH = 1000
        const val KEY_MSG_CLEAR = 1001

        class ViewHolder {
            lateinit var name: TextView
            lateinit var code: TextView
            lateinit var iv_check: ImageView
        }
    }
}
