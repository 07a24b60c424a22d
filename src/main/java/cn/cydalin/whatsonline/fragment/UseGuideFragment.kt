/*
 * Shows a four-page onboarding guide in a ViewPager2. Each page plays a Lottie animation, and a
 * title plus four dot indicators follow the selected page. The isFromSetting argument decides
 * whether the two continue buttons are shown and sets the indicator row's top margin. Both buttons
 * open /app/MainActivity through ARouter and then finish the host activity. initView must fill
 * titleList before changeLayoutParam runs, because that method indexes the list by page.
 */
package cn.cydalin.whatsonline.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.cydalin.whatsonline.R
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.launcher.ARouter
import mt.cydalin.baselibrary.base.BaseFragment
import mt.cydalin.baselibrary.utils.UIUtils

class UseGuideFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(isFromSetting: Boolean) = UseGuideFragment().apply {
            arguments = Bundle().apply {
                putBoolean("isFromSetting", isFromSetting)
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_use_guide
    }

    private var isFromSetting = false
    /**
     * The list holds one title per page, indexed by position 0 to 3, matching the adapter's four
     * items.
     */
    private val titleList = arrayListOf<String>()
    private lateinit var myAdapter: MyAdapter

    /**
     * This method syncs the header with a page. The selected dot gets the selected state and a
     * 24dp width, while the others get 8dp. For example, step 2 makes vPage3 24dp wide and vPage1,
     * vPage2 and vPage4 8dp wide. A step of 4 or more throws when titleList is indexed.
     */
    private fun changeLayoutParam(step: Int) {
        requireView().findViewById<TextView>(R.id.tvGuideTitle).apply {
            text = titleList[step]
        }

        requireView().findViewById<TextView>(R.id.vPage1).apply {
            isSelected = step == 0
        }

        requireView().findViewById<TextView>(R.id.vPage2).apply {
            isSelected = step == 1
        }

        requireView().findViewById<TextView>(R.id.vPage3).apply {
            isSelected = step == 2
        }

        requireView().findViewById<TextView>(R.id.vPage4).apply {
            isSelected = step == 3
        }

        requireView().findViewById<TextView>(R.id.vPage1).apply {
            setWidth(if (step == 0) UIUtils.dip2Px(24) else UIUtils.dip2Px(8))
        }
        requireView().findViewById<TextView>(R.id.vPage2).apply {
            setWidth(if (step == 1) UIUtils.dip2Px(24) else UIUtils.dip2Px(8))
        }
        requireView().findViewById<TextView>(R.id.vPage3).apply {
            setWidth(if (step == 2) UIUtils.dip2Px(24) else UIUtils.dip2Px(8))
        }

        requireView().findViewById<TextView>(R.id.vPage4).apply {
            setWidth(if (step == 3) UIUtils.dip2Px(24) else UIUtils.dip2Px(8))
        }

        // From settings, btnGoToNext is left as initView set it, which is hidden. Otherwise it
        // appears only on the last page (step 3).
        if (!isFromSetting) {
            if (step == 3) {
                requireView().findViewById<Button>(R.id.btnGoToNext).apply {
                    visibility = View.VISIBLE
                }
            } else {
                requireView().findViewById<Button>(R.id.btnGoToNext).apply {
                    visibility = View.GONE
                }
            }
        }
    }

    override fun initView() {
        // If there are no arguments, the fragment behaves as the first-run guide.
        isFromSetting = arguments?.getBoolean("isFromSetting") ?: false

        titleList.add(UIUtils.getString(R.string.online_use_guide_1))
        titleList.add(UIUtils.getString(R.string.online_use_guide_2))
        titleList.add(UIUtils.getString(R.string.online_use_guide_3))
        titleList.add(UIUtils.getString(R.string.online_use_guide_4))

        myAdapter = MyAdapter()
        requireView().findViewById<ViewPager2>(R.id.viewPager2).apply {
            adapter = myAdapter
            // A limit of 4 keeps all four pages attached, so a page is not recreated while
            // swiping.
            offscreenPageLimit = 4
        }

        // On every page change, the header is updated and then the adapter is told which page may
        // animate.
        requireView().findViewById<ViewPager2>(R.id.viewPager2).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                changeLayoutParam(position)
                myAdapter.setShowPosition(position)
            }
        })

        // The visibility settings below run after this call, so they override the btnGoToNext
        // visibility chosen here for page 0.
        changeLayoutParam(0)


        val layout1 = requireView().findViewById<LinearLayout>(R.id.viewIndex)
        // The cast requires viewIndex to sit inside a RelativeLayout; any other parent throws
        // ClassCastException.
        val params = layout1.layoutParams as RelativeLayout.LayoutParams
        if (isFromSetting) {
            requireView().findViewById<TextView>(R.id.btnGuideToNext).apply {
                visibility = View.GONE
            }
            requireView().findViewById<Button>(R.id.btnGoToNext).apply {
                visibility = View.GONE
            }

            params.topMargin = UIUtils.dip2Px(60)
        } else {

            requireView().findViewById<TextView>(R.id.btnGuideToNext).apply {
                visibility = View.VISIBLE
            }
            requireView().findViewById<Button>(R.id.btnGoToNext).apply {
                visibility = View.VISIBLE
            }
            params.topMargin = UIUtils.dip2Px(16)
        }
        // Assigning the params back makes the changed top margin take effect.
        layout1.layoutParams = params

        requireView().findViewById<TextView>(R.id.btnGuideToNext).apply {
            setOnClickListener {
                // A failure to navigate is only printed, and the activity is finished either way.
                try {
                    ARouter
                        .getInstance()
                        .build("/app/MainActivity")
                        .navigation()

                } catch (e: Exception) {
                    e.printStackTrace()
                }

                activity?.finish()
            }
        }

        requireView().findViewById<Button>(R.id.btnGoToNext).apply {
            setOnClickListener {
                try {
                    ARouter
                        .getInstance()
                        .build("/app/MainActivity")
                        .navigation()

                } catch (e: Exception) {
                    e.printStackTrace()
                }

                activity?.finish()
            }
        }
    }

    override fun initData() {

    }

    override fun lazyLoad(view: View) {

    }

    inner class MyAdapter : RecyclerView.Adapter<MViewHandler>() {

        /**
         * This is the page whose animation may play; all other bound pages are stopped.
         */
        var showingPosition = 0
        fun setShowPosition(pp: Int) {
            this.showingPosition = pp
            // The full rebind makes each visible holder either start its animation or pause and
            // cancel it.
            this.notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: MViewHandler, position: Int) {
            // Each position maps to its own bundled animation asset. The else case only matters if
            // getItemCount grows beyond 4.
            val jsonName = when (position) {
                0 -> "guide_fist_add_contacts.json"
                1 -> "guide_second_setting_notification.json"
                2 -> "guide_third_manage_contacts.json"
                3 -> "guide_fourth_keep_tracking.json"
                else -> "guide_fist_add_contacts.json"
            }

            // Only the selected page loads and plays its asset; the other pages are paused and
            // cancelled.
            if (showingPosition == position) {
                holder.imageView.playAnimation()
                holder.imageView.setAnimation(jsonName)
            } else {
                holder.imageView.pauseAnimation()
                holder.imageView.cancelAnimation()
            }

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MViewHandler {
            val lp = LayoutInflater.from(parent.context).inflate(R.layout.online_view_guide_animation_view, parent, false)
            return MViewHandler(lp)
        }

        /**
         * This fixed count matches the four titles and the four dot views.
         */
        override fun getItemCount() = 4
    }

    inner class MViewHandler(val view: View) : RecyclerView.ViewHolder(view) {
        var imageView: LottieAnimationView = view.findViewById(R.id.laAVGuide)
    }

}
