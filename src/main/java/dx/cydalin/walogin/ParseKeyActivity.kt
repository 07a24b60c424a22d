/*
 * Puts a ParseKeyFragment into the viewContent container and, after a 500 ms pause, passes the
 * intent's extras to it on the main thread through setUIArguments.
 */
package dx.cydalin.walogin

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mt.cydalin.baselibrary.base.BaseActivity

class ParseKeyActivity : BaseActivity() {
    /**
     * Created once with the activity, so initData adds, and initView later configures, this same
     * fragment instance.
     */
    private val parseFragment = ParseKeyFragment()

    override fun layoutId(): Int {
        return R.layout.online_activity_phone
    }

    override fun initData() {
        supportFragmentManager.beginTransaction().run {
            replace(R.id.viewContent, parseFragment, "parseFragment")
            commit()
        }
    }

    override fun initView() {
        launch {
            delay(500)
            withContext(Dispatchers.Main) {
                parseFragment.setUIArguments(intent.extras)
            }
        }
    }
}
