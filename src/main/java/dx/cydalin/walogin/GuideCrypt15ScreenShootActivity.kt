/*
 * Shows a two-part swipeable picture guide for getting a key by screenshot. It also has a button
 * that opens the target app on the first tap and closes the screen on the next. initView sets up
 * two horizontal RecyclerViews, each fed four images by its own adapter through the shared
 * MViewHandler holder. Each list has a scroll listener that pads a matching layout once the list
 * is scrolled off its first item. Both adapters pick their image set from
 * SaveUtils.isTransBusiness(), and onSubmit with launchWhatsApp drives the button flow, using
 * hadClickBackup to remember the first tap.
 */
package dx.cydalin.walogin

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.to_ios_activity_guide_crypt15_screenshot.*
import mt.cydalin.baselibrary.base.BaseActivity
import mt.cydalin.baselibrary.utils.FileUtils
import mt.cydalin.baselibrary.utils.SaveUtils
import mt.cydalin.baselibrary.utils.ToastUtil
import mt.cydalin.baselibrary.utils.ToolUtil
import mt.cydalin.baselibrary.utils.UIUtils

class GuideCrypt15ScreenShootActivity : BaseActivity() {

    /**
     * Set by the first onSubmit tap; while it is true, a tap finishes the activity instead of
     * launching the app again.
     */
    private var hadClickBackup:Boolean = false
    private var screenWidthDx:Int = 0
    private var scrollDx:Int  = 0

    override fun initView() {
        initToolBar(
            this,
            getString(R.string.how_to_create_key_sk),
        )
        backup_guide_title.text = UIUtils.getString(R.string.get_key_screenshot_steps)
        btnBackup.text = UIUtils.getString(R.string.take_screenshot)


        // 单元格进行拖动
        recyclerView1.layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        // A fixed list of four images; recyclerView2 below repeats this setup with MyAdapter2.
        recyclerView1.adapter = MyAdapter()
        recyclerView1.addItemDecoration(Crypt15GuideItemDecoration(UIUtils.dip2Px(3)))

        // Runs on every scroll state change (drag, settle, idle), so the padding is recomputed
        // both while and after the list moves.
        recyclerView1.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val manager = recyclerView.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
                val firstVisibleItem = manager.findFirstVisibleItemPosition()
                val lastVisibleItem = manager.findLastVisibleItemPosition()
                // Position 3 is the last of the four items, so this branch means the end of the
                // list is visible; an empty layout reports -1 and takes the zero-padding branch.
                if(lastVisibleItem > 2) {
                    if(firstVisibleItem == 0){
                        findViewById<LinearLayout>(R.id.recyclerIndex1).setPadding(0,0,0,0)
                    }else {
                        // Pads the start side by 32dp: left normally, right when the language
                        // starts with "ar", matching right-to-left layout. Example: first=1,
                        // last=3 gives 32dp, while first=0, last=3 (all four visible) clears it
                        // above.
                        findViewById<LinearLayout>(R.id.recyclerIndex1).setPadding(if(ToolUtil.getLanguage().startsWith("ar")){0} else{UIUtils.dip2Px(32)},0,if(ToolUtil.getLanguage().startsWith("ar")){UIUtils.dip2Px(32)} else{0},0)
                    }

                }else {
                    findViewById<LinearLayout>(R.id.recyclerIndex1).setPadding(0,0,0,0)
                }
            }
        })

        recyclerView2.layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        recyclerView2.adapter = MyAdapter2()
        recyclerView2.addItemDecoration(Crypt15GuideItemDecoration(UIUtils.dip2Px(3)))

        // Same padding rule as the first list, applied to recyclerIndex2.
        recyclerView2.addOnScrollListener(object :RecyclerView.OnScrollListener(){

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val manager = recyclerView.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
                val firstVisibleItem = manager.findFirstVisibleItemPosition()
                val lastVisibleItem = manager.findLastVisibleItemPosition()
                if(lastVisibleItem > 2) {
                    if(firstVisibleItem == 0){
                        findViewById<LinearLayout>(R.id.recyclerIndex2).setPadding(0, 0, 0, 0)
                    }else {
                        findViewById<LinearLayout>(R.id.recyclerIndex2).setPadding(if(ToolUtil.getLanguage().startsWith("ar")){0} else{UIUtils.dip2Px(32)},0,if(ToolUtil.getLanguage().startsWith("ar")){UIUtils.dip2Px(32)} else{0},0)
                    }
                }else {
                    findViewById<LinearLayout>(R.id.recyclerIndex2).setPadding(0,0,0,0)
                }
            }
        })

        // 文本设置
        tvBackupGuideStep1.text = HtmlCompat.fromHtml(UIUtils.getString(R.string.get_key_screenshot_steps2).replace("2","1"), HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING)
        tvBackupGuideStep2.text = HtmlCompat.fromHtml(UIUtils.getString(R.string.get_key_screenshot_type_steps2), HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING)
        // Opens the video guide through openWithWeb, reusing the toolbar's title string.
        tvBackupGuideVideo.setOnClickListener {
            openWithWeb(this,R.string.how_to_create_key_sk,"https://youtu.be/Wb3aH1B1BXE")
        }

    }

    override fun layoutId(): Int {
        return R.layout.to_ios_activity_guide_crypt15_screenshot
    }

    /**
     * Nothing to load; all setup happens in initView.
     */
    override fun initData() {
    }

    // 备份
    fun onSubmit(view: View) {
        // Two-step button: the first tap logs Click_Go_Screenshot, tries to open the target app
        // and relabels the button; any later tap closes the screen. The flag is set after
        // launchWhatsApp returns, so even a launch that only showed a toast counts as the first
        // tap.
        val hadClick = hadClickBackup
        if(!hadClick){
            sendEvent("Click_Go_Screenshot", "")
            launchWhatsApp()
            hadClickBackup = true
            btnBackup.text = UIUtils.getString(R.string.take_screenshot_finish)
        }else{
            finish()
        }
    }

    /**
     * Fallback chain: open the target app if it is installed. Otherwise, if the Play Store package
     * is present, open its listing by market: URI, then by the https store page. Failing that, try
     * launchAppDetail and show the no_google toast if it returns false.
     */
    private fun launchWhatsApp(){
        if(FileUtils.checkAppInstalled(this, FileUtils.getTransAppPackageName())){
            UIUtils.launchWhatsApp(this)
        } else if (FileUtils.checkAppInstalled(this, "com.android.vending")) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(Uri.parse("market://details?id=" + FileUtils.getTransAppPackageName()))
            // The resolveActivity check keeps startActivity from throwing
            // ActivityNotFoundException when no activity handles the URI, letting the next option
            // run instead.
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + FileUtils.getTransAppPackageName()))
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                } else {
                    ToastUtil.getInstance().show(UIUtils.getString(R.string.no_google))
                }
            }
        } else if (!UIUtils.launchAppDetail(this, FileUtils.getTransAppPackageName())) {
            // Reached only when neither the target app nor the Play Store package is installed and
            // launchAppDetail reports false.
            ToastUtil.getInstance().show(UIUtils.getString(R.string.no_google))
        }
    }


    /**
     * Adapter for the first step's images, one per position 0 to 3.
     */
    inner class MyAdapter: RecyclerView.Adapter<MViewHandler>() {
        override fun onBindViewHolder(holder: MViewHandler, position: Int) {
            // isTransBusiness is read on every bind, so rebound holders follow its current value;
            // the else branches are never hit while getItemCount returns 4.
            holder.imageView.setImageResource(if (SaveUtils.isTransBusiness()) when (position) {
                0 -> R.mipmap.wut_img_guide_crypt15_wb_key_step1
                1 -> R.mipmap.wut_img_guide_crypt15_wb_key_step2
                2 -> R.mipmap.wut_img_guide_crypt15_wb_key_step3
                3 -> R.mipmap.wut_img_guide_crypt15_wb_key_step4
                else ->R.mipmap.wut_img_guide_crypt15_wb_key_step1
            } else when (position) {
                0 -> R.mipmap.wut_img_guide_crypt15_key_step1
                1 -> R.mipmap.wut_img_guide_crypt15_key_step2
                2 -> R.mipmap.wut_img_guide_crypt15_key_step3
                3 -> R.mipmap.wut_img_guide_crypt15_key_step4
                else ->R.mipmap.wut_img_guide_crypt15_key_step1
            })
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MViewHandler {
            return MViewHandler(LayoutInflater.from(parent.context).inflate(R.layout.view_item_guide_crypt15_screenshot,parent,false))
        }

        override fun getItemCount(): Int = 4

    }

    /**
     * Same structure as MyAdapter for the second step's images; positions 2 and 3 use the _3_1 and
     * _4_1 variants.
     */
    inner class MyAdapter2: RecyclerView.Adapter<MViewHandler>() {
        override fun onBindViewHolder(holder: MViewHandler, position: Int) {
            holder.imageView.setImageResource(if (SaveUtils.isTransBusiness()) when (position) {
                0 -> R.mipmap.wut_img_guide_crypt15_wb_key_step2_1
                1 -> R.mipmap.wut_img_guide_crypt15_wb_key_step2_2
                2 -> R.mipmap.wut_img_guide_crypt15_wb_key_step2_3_1
                3 -> R.mipmap.wut_img_guide_crypt15_wb_key_step2_4_1
                else ->R.mipmap.wut_img_guide_crypt15_wb_key_step2_1
            } else when (position) {
                0 -> R.mipmap.wut_img_guide_crypt15_key_step2_1
                1 -> R.mipmap.wut_img_guide_crypt15_key_step2_2
                2 -> R.mipmap.wut_img_guide_crypt15_key_step2_3_1
                3 -> R.mipmap.wut_img_guide_crypt15_key_step2_4_1
                else ->R.mipmap.wut_img_guide_crypt15_key_step2_1
            })
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MViewHandler {
            return MViewHandler(LayoutInflater.from(parent.context).inflate(R.layout.view_item_guide_crypt15_screenshot,parent,false))
        }

        override fun getItemCount(): Int = 4

    }

    /**
     * Shared by both adapters; looks up ivImageView once per inflated item, so a bind only swaps
     * the image resource.
     */
    inner class MViewHandler(val view: View):RecyclerView.ViewHolder(view){
        var imageView: ImageView = view.findViewById(R.id.ivImageView)
    }

}
