/*
 * Shows custom-view toasts from a shared singleton, with each method posting its work to the
 * application's main handler so that inflation and Toast creation happen on that handler's thread.
 * Most variants share a throttle. isShowing marks a toast as on screen and is cleared by a delayed
 * post: 4000 ms for the long centered variants, 1500 ms for the short ones. Meanwhile, limitTime
 * counts the requests dropped during that window. Each variant inflates a library layout and
 * writes the message into its text view before showing the toast. showSuccess skips the throttle
 * check and reports to its callback right after posting.
 */
package mt.cydalin.baselibrary.utils;

import static android.content.Context.LAYOUT_INFLATER_SERVICE;

import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import mt.cydalin.baselibrary.BaseApplication;
import mt.cydalin.baselibrary.R;

public class ToastUtil {
    /**
     * Both flags are read and written only inside runnables posted to the same handler, so those
     * accesses run one at a time on its thread.
     */
    private static Boolean isShowing = false;
    // Number of toasts skipped while one is showing; after 4 skips the next one is shown anyway
    private static int limitTime = 0;

    /**
     * The holder class is initialised on the first getInstance call, so INSTANCE is created lazily
     * and only once by class initialisation.
     */
    private static class Companion {
        private static final ToastUtil INSTANCE = new ToastUtil();
    }

    public static synchronized ToastUtil getInstance() {
        return Companion.INSTANCE;
    }


    public void show(String msg, int length) {
        BaseApplication.baseInstance.getMainHandler().post(() -> {
            // With a toast on screen, calls one to four raise limitTime from 0 to 4 and are
            // dropped. The fifth sees limitTime == 4, resets it to 0 and shows, so during one
            // window at most every fifth request gets through.
            if (isShowing && limitTime < 4) {
                limitTime++;
                return;
            } else {
                limitTime = 0;
            }
            isShowing = true;
            View toastRoot = ((LayoutInflater) UIUtils.getContext().getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.wutsapper_toast, null);
            ((TextView) toastRoot.findViewById(R.id.tv_toast)).setText(msg);
            Log.e("ToastUtil", "Toast start...");
            Toast toast = new Toast(UIUtils.getContext());
            Log.e("ToastUtil", "Toast create...");
            toast.setGravity(Gravity.CENTER, 0, 0);
            // The caller's length goes straight to Toast, which expects Toast.LENGTH_SHORT or
            // Toast.LENGTH_LONG. The throttle window below is 4000 ms whatever the length.
            toast.setDuration(length);
            toast.setView(toastRoot);
            toast.show();
            Log.e("ToastUtil", "Toast show...");
            // With no handler to reset the flag later, it is cleared at once so the throttle
            // cannot stay engaged for good.
            if (BaseApplication.baseInstance != null && BaseApplication.baseInstance.getMainHandler() != null) {
                BaseApplication.baseInstance.getMainHandler().postDelayed(() -> isShowing = false, 4000);
            } else {
                isShowing = false;
            }
        });

    }

    public void show(String msg) {
        BaseApplication.baseInstance.getMainHandler().post(() -> {

            if (isShowing && limitTime < 4) {
                limitTime++;
                return;
            } else {
                limitTime = 0;
            }

            isShowing = true;
            View toastRoot = ((LayoutInflater) UIUtils.getContext().getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.wutsapper_toast, null);
            ((TextView) toastRoot.findViewById(R.id.tv_toast)).setText(msg);
            Log.e("ToastUtil", "Toast start...");
            Toast toast = new Toast(UIUtils.getContext());
            Log.e("ToastUtil", "Toast create...");
            toast.setGravity(Gravity.CENTER, 0, 0);
            // The duration is fixed to long, matching the 4000 ms throttle window used by
            // show(msg, length).
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(toastRoot);
            toast.show();
            Log.e("ToastUtil", "Toast show...");
            if (BaseApplication.baseInstance != null && BaseApplication.baseInstance.getMainHandler() != null) {
                BaseApplication.baseInstance.getMainHandler().postDelayed(() -> isShowing = false, 4000);
            } else {
                isShowing = false;
            }
        });

    }

    /**
     * No setGravity call is made here, so the toast keeps the platform's default position. Its
     * throttle window is 1500 ms.
     */
    public void showBottom(String msg) {
        BaseApplication.baseInstance.getMainHandler().post(() -> {

            if (isShowing && limitTime < 4) {
                limitTime++;
                return;
            } else {
                limitTime = 0;
            }

            isShowing = true;
            View toastRoot = ((LayoutInflater) UIUtils.getContext().getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.wutsapper_toast, null);
            ((TextView) toastRoot.findViewById(R.id.tv_toast)).setText(msg);
            Log.e("ToastUtil", "Toast start...");
            Toast toast = new Toast(UIUtils.getContext());
            Log.e("ToastUtil", "Toast create...");
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastRoot);
            toast.show();
            Log.e("ToastUtil", "Toast show...");
            if (BaseApplication.baseInstance != null && BaseApplication.baseInstance.getMainHandler() != null) {
                BaseApplication.baseInstance.getMainHandler().postDelayed(() -> isShowing = false, 1500);
            } else {
                isShowing = false;
            }
        });
    }

    /**
     * This variant uses the feedback layout, hiding its progress bar and showing the green tick
     * image. It neither checks nor sets isShowing.
     */
    public void showSuccess(String msg, RequestCallBack<Boolean> callBack) {
        BaseApplication.baseInstance.getMainHandler().post(() -> {
            View toastRoot = ((LayoutInflater) UIUtils.getContext().getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.wutsapper_toast_feedback_loading, null);
            toastRoot.findViewById(R.id.circleProgressBar).setVisibility(View.GONE);
            ((TextView) toastRoot.findViewById(R.id.tvToast)).setText(msg);
            Log.e("ToastUtil", "Toast start...");
            Toast toast = new Toast(UIUtils.getContext());
            Log.e("ToastUtil", "Toast create...");
            ImageView iv_ann = toastRoot.findViewById(R.id.iv_ann);
            iv_ann.setVisibility(View.VISIBLE);
            iv_ann.setImageResource(R.drawable.wutsapper_ic_right_with_green);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastRoot);
            toast.show();
            Log.e("ToastUtil", "Toast show...");
            if (BaseApplication.baseInstance != null && BaseApplication.baseInstance.getMainHandler() != null) {
                // Although this method never set the flag, it still posts isShowing = false after
                // 1500 ms. That ends any window another method opened within that time.
                BaseApplication.baseInstance.getMainHandler().postDelayed(() -> isShowing = false, 1500);
            } else {
                isShowing = false;
            }
        });

        // The callback runs on the caller's thread right after the post, usually before the toast
        // has been shown. Unlike show(msg, callBack), this method accepts a null callback.
        if (callBack != null) {
            callBack.success(true);
        }
    }

    public void showSusscess(String msg) {
        // Bottom placement is the default; with the 40 dp offset below, the toast sits above the
        // bottom edge.
        showSusscess(msg, Gravity.BOTTOM);
    }


    public void showSusscess(String msg, int gravity) {
        BaseApplication.baseInstance.getMainHandler().post(() -> {
            if (isShowing && limitTime < 4) {
                limitTime++;
                return;
            } else {
                limitTime = 0;
            }

            isShowing = true;
            View toastRoot = ((LayoutInflater) UIUtils.getContext().getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.wutsapper_toast_connect_success, null);
            ((TextView) toastRoot.findViewById(R.id.tv_toast)).setText(msg);
            Log.e("ToastUtil", "Toast start...");
            Toast toast = new Toast(UIUtils.getContext());
            Log.e("ToastUtil", "Toast create...");
            // The y offset is 40 dp converted to pixels and is measured from the edge that gravity
            // selects.
            toast.setGravity(gravity, 0, UIUtils.dip2Px(40));
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastRoot);
            toast.show();
            Log.e("ToastUtil", "Toast show...");
            if (BaseApplication.baseInstance != null && BaseApplication.baseInstance.getMainHandler() != null) {
                BaseApplication.baseInstance.getMainHandler().postDelayed(() -> isShowing = false, 1500);
            } else {
                isShowing = false;
            }
        });

    }

    /**
     * callBack is called without a null check, on the main thread; a throttled request calls back
     * at once without showing the toast.
     */
    public void show(String msg, RequestCallBack<Boolean> callBack) {
        BaseApplication.baseInstance.getMainHandler().post(() -> {
            if (isShowing && limitTime < 4) {
                limitTime++;
                callBack.success(true);
                return;
            } else {
                limitTime = 0;
            }

            isShowing = true;
            View toastRoot = ((LayoutInflater) UIUtils.getContext().getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.wutsapper_toast, null);
            ((TextView) toastRoot.findViewById(R.id.tv_toast)).setText(msg);
            Log.e("ToastUtil", "Toast start...");
            Toast toast = new Toast(UIUtils.getContext());
            Log.e("ToastUtil", "Toast create...");
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastRoot);
            toast.show();
            // Success is reported as soon as show() is requested, not when the toast disappears.
            // Together with the throttled path, this means true does not prove that a toast
            // appeared.
            callBack.success(true);
            Log.e("ToastUtil", "Toast show...");
            if (BaseApplication.baseInstance != null && BaseApplication.baseInstance.getMainHandler() != null) {
                BaseApplication.baseInstance.getMainHandler().postDelayed(() -> isShowing = false, 1500);
            } else {
                isShowing = false;
            }
        });

    }


}
