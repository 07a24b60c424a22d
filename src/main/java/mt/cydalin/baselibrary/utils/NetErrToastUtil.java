/*
 * Shows a centred long toast built from a custom network-error layout, throttled through static
 * state shared by both show methods. Each shown toast sets isShowing, and the main handler of
 * BaseApplication clears it 4000 ms later; while it is set, calls are dropped and counted in
 * limitTime.
 */
package mt.cydalin.baselibrary.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import mt.cydalin.baselibrary.BaseApplication;
import mt.cydalin.baselibrary.R;

public class NetErrToastUtil {
	private static int limitTime = 0;
	private static Boolean isShowing=false;

	private static class Companion {
		@SuppressLint("StaticFieldLeak")
		private static final NetErrToastUtil INSTANCE = new NetErrToastUtil();
	}

	public static synchronized NetErrToastUtil getInstance(Context context) {
		return NetErrToastUtil.Companion.INSTANCE;
	}

	public synchronized void show() {
		// Up to four calls are dropped while a toast is flagged showing, then one shows anyway and
		// resets the count. Trace: after a show, four calls raise limitTime to 1, 2, 3, 4 and
		// return; the next finds 4, not below 4, and shows.
		if (isShowing && limitTime < 4) {
			limitTime++;
			return;
		}
		limitTime=0;
		isShowing=true;
		LayoutInflater inflater = (LayoutInflater) UIUtils.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		@SuppressLint("InflateParams") View view = inflater.inflate(R.layout.wutsapper_toast_neterr, null);
		Log.e("ToastUtil", "Toast start...");

		Toast toast = new Toast(UIUtils.getContext());
		Log.e("ToastUtil", "Toast create...");

		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(view);
		toast.show();
		Log.e("ToastUtil", "Toast show...");
		// Without a main handler the flag is cleared at once, so no throttling happens.
		if (BaseApplication.baseInstance == null ||
				BaseApplication.baseInstance.getMainHandler() == null) {
			isShowing = false;
		}else{
			BaseApplication.baseInstance.getMainHandler().postDelayed(() -> isShowing = false,4000);
		}
	}

	public synchronized void show(String msg) {
		if (isShowing && limitTime < 4) {
			limitTime++;
			return;
		}
		limitTime=0;
		isShowing=true;
		LayoutInflater inflater = (LayoutInflater) UIUtils.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		@SuppressLint("InflateParams") View view = inflater.inflate(R.layout.wutsapper_toast_neterr, null);
		// Same flow as show(), except the layout's tv_toast text is replaced with msg.
		TextView content = view.findViewById(R.id.tv_toast);
		content.setText(msg);
		Log.e("ToastUtil", "Toast start...");

		Toast toast = new Toast(UIUtils.getContext());
		Log.e("ToastUtil", "Toast create...");

		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(view);
		toast.show();
		Log.e("ToastUtil", "Toast show...");
		if (BaseApplication.baseInstance == null ||
				BaseApplication.baseInstance.getMainHandler() == null) {
			isShowing = false;
		}else{
			BaseApplication.baseInstance.getMainHandler().postDelayed(() -> isShowing = false,4000);
		}
	}
}
