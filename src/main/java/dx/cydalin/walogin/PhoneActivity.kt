package dx.cydalin.walogin

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mt.cydalin.baselibrary.base.BaseActivity

/** Hosts PhoneFragment, where the user enters the number of the backup's account. */
class PhoneActivity : BaseActivity() {

    private val phoneFragment = PhoneFragment()

    override fun initData() {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.viewContent, phoneFragment, "PhoneFragment")
            commit()
        }
    }

    override fun initView() {
        launch {
            delay(500)
            withContext(Dispatchers.Main) {
                phoneFragment.setUIArguments(intent.extras)
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.online_activity_phone
    }
}
