/*
 * Hosts OnlineStatusFragment in the content area and shows an add-contact menu only while the
 * fragment asks for it. An OnlineAddContactMenuEvent on RxBus sets isShowMenu and invalidates the
 * options menu, so onCreateOptionsMenu rebuilds the menu from that flag. Menu clicks and activity
 * results reach the fragment only once it is initialized and added.
 */
package cn.cydalin.whatsonline.activity

import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import cn.cydalin.whatsonline.R
import cn.cydalin.whatsonline.data.OnlineAddContactMenuEvent
import cn.cydalin.whatsonline.fragment.OnlineStatusFragment
import io.reactivex.functions.Consumer
import mt.cydalin.baselibrary.R.drawable
import mt.cydalin.baselibrary.base.BaseActivity
import mt.cydalin.baselibrary.utils.RxBus
import mt.cydalin.baselibrary.utils.UIUtils

class WhatsOnlineActivity : BaseActivity(){
    private lateinit var onlineStatusFragment: OnlineStatusFragment
    /**
     * Starts false, so no menu is shown until the first event turns it on.
     */
    private var isShowMenu: Boolean = false

    override fun initData() {
        onlineStatusFragment = OnlineStatusFragment.newInstance()

        RxBus.getInstance().register(
            OnlineAddContactMenuEvent::class.java,
            bindToLifecycle(),
            Consumer { event: OnlineAddContactMenuEvent ->
                isShowMenu = event.isShowMenu
                invalidateOptionsMenu()
            })
    }
    /**
     * Reads onlineStatusFragment, so initData must run first or the lateinit access throws.
     */
    override fun initView() {
        initToolBar(this,getString(R.string.whatsapp_online))

        val ft = supportFragmentManager.beginTransaction()
        // replace swaps out any fragment already in viewContent and tags the new one with the
        // whatsapp_online string.
        ft.replace(
            R.id.viewContent,
            onlineStatusFragment,
            UIUtils.getString(R.string.whatsapp_online)
        )
        ft.commit()
    }

    override fun layoutId(): Int {
        return R.layout.activity_whats_online
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both checks keep results from being forwarded to a fragment that was not created yet or
        // is not attached.
        if (this::onlineStatusFragment.isInitialized) {
            if(onlineStatusFragment.isAdded){
                onlineStatusFragment.onActivityResult(
                    requestCode,
                    resultCode,
                    data
                )
            }
        }
    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The click returns true even when the fragment is not ready, so it is consumed either
        // way; the hidden branch clears both the menu and the overflow icon.
        if (isShowMenu) {
            mToolbar?.overflowIcon =
                ContextCompat.getDrawable(this,drawable.wuts_ic_add_contact)

            menuInflater.inflate(R.menu.wutsapper_menu_add_contact, menu)
            val item = menu.findItem(R.id.action_add_contact)
            item.setOnMenuItemClickListener(object : MenuItem.OnMenuItemClickListener {
                override fun onMenuItemClick(item: MenuItem): Boolean {
                    if (this@WhatsOnlineActivity::onlineStatusFragment.isInitialized
                        && onlineStatusFragment.isAdded) {
                        onlineStatusFragment.addContact()
                    }
                    return true
                }
            })
        } else {
            mToolbar?.setOverflowIcon(null)
            menu.clear()
        }
        return super.onCreateOptionsMenu(menu)
    }
}
