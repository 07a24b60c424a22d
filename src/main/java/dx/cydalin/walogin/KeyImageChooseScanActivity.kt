/*
 * Puts one KeyImageChooseScanFragment into the viewContent container and, about 500 ms later,
 * passes the launching intent's extras to that same instance through setUIArguments, on the main
 * thread.
 */
package dx.cydalin.walogin

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mt.cydalin.baselibrary.base.BaseActivity

class KeyImageChooseScanActivity : BaseActivity() {
    private val keyFragment = KeyImageChooseScanFragment()
    override fun layoutId(): Int {
        return R.layout.online_activity_phone
    }

    override fun initData() {
        supportFragmentManager.beginTransaction().run {
            replace(R.id.viewContent, keyFragment, "KeyImageChooseScanFragment")
            commit()
        }
    }

    override fun initView() {
        launch {
            // commit() schedules the transaction rather than running it at once, so the wait comes
            // before the fragment receives its extras.
            delay(500)
            withContext(Dispatchers.Main) {
                keyFragment.setUIArguments(intent.extras)
            }
        }
    }
}
