/*
 * Supplies presenters with RxJava transformers that tie a request stream to the lifecycle of the
 * view passed in, plus a hook for analytics events. When a transformer is applied, it checks the
 * runtime type of mView, picks the matching RxLifecycle binding and composes it onto the upstream.
 * Emissions then stop once the activity is destroyed or the fragment's view is torn down. Both
 * generic methods share that logic and differ only in which ResponseBean type they accept; a
 * presenter applies one with compose before subscribing.
 */
package mt.cydalin.baselibrary.base

import android.util.Log

import com.trello.rxlifecycle3.LifecycleTransformer
import com.trello.rxlifecycle3.android.ActivityEvent
import com.trello.rxlifecycle3.android.FragmentEvent
import com.trello.rxlifecycle3.components.RxActivity
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.trello.rxlifecycle3.components.support.RxFragment
import com.trello.rxlifecycle3.components.support.RxFragmentActivity

import io.reactivex.ObservableTransformer

import mt.cydalin.baselibrary.bean.ResponseBean
import mt.cydalin.baselibrary.utils.DataAnalyticsUtil

abstract class BasePresenter(val mView: BaseView?) {

    /**
     * 取消 网络调用 eg:在 activity 销毁的时候取消
     */
    fun <E> getScheduler(): ObservableTransformer<ResponseBean<E>, ResponseBean<E>> {
        // The type checks are not exclusive, so if mView matched several of them, the binding from
        // the last match is the one used.
        return ObservableTransformer {
            var rxBind: LifecycleTransformer<ResponseBean<E>>? = null
            if (mView is RxAppCompatActivity) {
                rxBind = (mView as RxAppCompatActivity).bindUntilEvent(ActivityEvent.DESTROY)
                Log.d("BasePresenter", "RxAppCompatActivity bind to lifecycle")
            }
            if (mView is RxFragmentActivity) {
                Log.d("BasePresenter", "RxFragmentActivity bind to lifecycle");
                rxBind = (mView as RxFragmentActivity).bindUntilEvent(ActivityEvent.DESTROY)
            }
            if (mView is RxActivity) {
                Log.d("BasePresenter", "RxActivity bind to lifecycle");
                rxBind = (mView as RxActivity).bindUntilEvent(ActivityEvent.DESTROY)
            }
            // Fragments unbind at DESTROY_VIEW rather than DESTROY, so a request started from a
            // fragment ends as soon as its view is gone, even if the fragment instance survives.
            if (mView is RxFragment) {
                Log.d("BasePresenter", "RxFragment bind to lifecycle");
                rxBind = (mView as RxFragment).bindUntilEvent(FragmentEvent.DESTROY_VIEW)
            }
            // A null mView, or a view of any other type, gets the upstream back unchanged, so
            // nothing cancels that request automatically.
            if (rxBind != null) {
                it.compose(rxBind)
            } else {
                it
            }
        }
    }

    /**
     * 同 getScheduler，用于 network_report 的 ResponseBean
     */
    fun <E> getSchedulerNext(): ObservableTransformer<mt.cydalin.baselibrary.network_report.ResponseBean<E>, mt.cydalin.baselibrary.network_report.ResponseBean<E>> {
        return ObservableTransformer {
            var rxBind: LifecycleTransformer<mt.cydalin.baselibrary.network_report.ResponseBean<E>>? = null
            if (mView is RxAppCompatActivity) {
                rxBind = (mView as RxAppCompatActivity).bindUntilEvent(ActivityEvent.DESTROY)
                Log.d("BasePresenter", "RxAppCompatActivity bind to lifecycle")
            }
            if (mView is RxFragmentActivity) {
                Log.d("BasePresenter", "RxFragmentActivity bind to lifecycle");
                rxBind = (mView as RxFragmentActivity).bindUntilEvent(ActivityEvent.DESTROY)
            }
            if (mView is RxActivity) {
                Log.d("BasePresenter", "RxActivity bind to lifecycle");
                rxBind = (mView as RxActivity).bindUntilEvent(ActivityEvent.DESTROY)
            }
            if (mView is RxFragment) {
                Log.d("BasePresenter", "RxFragment bind to lifecycle");
                rxBind = (mView as RxFragment).bindUntilEvent(FragmentEvent.DESTROY_VIEW)
            }
            if (rxBind != null) {
                it.compose(rxBind)
            } else {
                it
            }
        }
    }

    /**
     * Open so a subclass can reroute tracking; the label defaults to an empty string when the
     * caller has none.
     */
    open fun sendEvent(category: String, action: String, label: String = "") {
        DataAnalyticsUtil.sendEvent(category, action, label)
    }
}
