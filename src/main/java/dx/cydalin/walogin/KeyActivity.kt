/*
 * Hosts KeyFragment in viewContent and passes it the launching intent's extras after a short
 * delay.
 */
package dx.cydalin.walogin

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mt.cydalin.baselibrary.base.BaseActivity

class KeyActivity : BaseActivity() {

    val keyFragment: KeyFragment = KeyFragment()

    override fun initData() {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.viewContent, keyFragment, "KeyFragment")
            commit()
        }
    }

    override fun initView() {
        // commit() only schedules the transaction, so waiting 500 ms before calling setUIArguments
        // on the main thread gives the fragment time to be attached first.
        launch {
            delay(500)
            withContext(Dispatchers.Main){
                keyFragment.setUIArguments(intent.extras)
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.online_activity_phone
    }

}
