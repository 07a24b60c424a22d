/*
 * Builds and tracks modal dialogs for an activity: a generic centered dialog, a connect-failed
 * prompt, a loading overlay, a text-and-image prompt, and a rate-and-feedback form. Every public
 * show method funnels into the single `dialog` field, so showing any dialog first dismisses
 * whichever one this instance was holding, and `dismissDialog` clears it again. The button
 * handlers dismiss the dialog, then report the user's choice through a `RequestCallBack<Boolean>`.
 * The rate form keeps nine checkbox flags on the instance, which drive whether its submit button
 * is enabled and which analytics events it sends on submit.
 */
package mt.cydalin.baselibrary.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import mt.cydalin.baselibrary.R;
import mt.cydalin.baselibrary.utils.RequestCallBack;
import mt.cydalin.baselibrary.utils.SaveUtils;
import mt.cydalin.baselibrary.utils.ToolUtil;
import mt.cydalin.baselibrary.utils.UIUtils;
import mt.cydalin.baselibrary.utils.klog.KLog;
import mt.cydalin.baselibrary.utils.mail.MailSender;
import mt.cydalin.baselibrary.utils.sparrow.SparrowAnalytics;

public class DialogManager {
    /**
     * Holds one manager per thread, so calls made from the same thread share one `dialog` slot and
     * one set of rate flags, while another thread gets a separate instance.
     */
    private static final ThreadLocal<DialogManager> threadInstance =
            new ThreadLocal<>();
    /**
     * The one dialog this instance currently owns. Set by `showDialog` and `showLoadingDialog`,
     * and nulled by `dismissDialog`. It can be non-null yet not showing when the activity was
     * finishing at show time.
     */
    private CenterDialog dialog;
    /**
     * Checkbox states for the rate form, one per option. They are read by the submit-enable check
     * and by the submit handler, and are reset to false each time `showRateDialog` builds a new
     * form.
     */
    private boolean niceChecked;
    private boolean bugChecked;
    private boolean fewFunctionsChecked;
    private boolean uglyChecked;
    private boolean expensiveChecked;
    private boolean friendChecked;
    private boolean coupleChecked;
    private boolean childChecked;
    private boolean othersChecked;

    /**
     * The double-checked block only creates an instance when the current thread has none. Later
     * calls on that thread return the same object.
     */
    public static DialogManager getInstance() {
        if (threadInstance.get() == null) {
            synchronized (DialogManager.class) {
                if (threadInstance.get() == null) {
                    threadInstance.set(new DialogManager());
                }
            }
        }
        return threadInstance.get();
    }

    /**
     * 自定义对话框
     */
    public void showDialog(View contentView, Activity activity, boolean cancel) {
        // Replaces any dialog this instance owns with a new centered one. The new dialog is always
        // stored in the field, but it is only shown when the activity is not finishing. Any
        // exception is printed and swallowed, so callers cannot tell whether it appeared.
        try {
            // Dismissing the previous dialog first keeps at most one dialog open per manager and
            // avoids leaking the old window.
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }

            dialog = new CenterDialog(activity);
            dialog.setCancelable(cancel);
            dialog.setContentView(contentView);
            dialog.setWindowLayout(true, true, Gravity.CENTER);
            // Showing a dialog on a finishing activity can fail, so in that case the dialog is
            // built but left hidden.
            if (!activity.isFinishing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showConnectFailedDialog(String cancel, String ok, String title, String content,
                                        Activity activity, RequestCallBack<Boolean> callBack) {
        // The layout is inflated and shown before its views are filled in; this works because
        // `contentView` is the same object the dialog displays, so later `setText` calls appear
        // live. The callback is invoked without a null check, so callers pass a non-null one.
        try {
            View contentView = View.inflate(activity, R.layout.wutsapper_dialog_connect_failed, null);
            showDialog(contentView, activity, false);
            TextView tvConnect = contentView.findViewById(R.id.tv_connect_failed);
            tvConnect.setText(title);
            TextView tvDialogContent = contentView.findViewById(R.id.tv_dialog_msg);
            tvDialogContent.setText(content);
            tvDialogContent.setGravity(Gravity.CENTER_HORIZONTAL);
            View viewCenter = contentView.findViewById(R.id.viewCenter);
            Button mCancelBtn = contentView.findViewById(R.id.btn_dialog_cancel);
            Button mOkBtn = contentView.findViewById(R.id.btn_dialog_ok);
            // An empty or null label hides that button and the `viewCenter` separator. For
            // example, `cancel = ""` with `ok = "Retry"` leaves only the OK button and no divider.
            if (TextUtils.isEmpty(cancel)) {
                mCancelBtn.setVisibility(View.GONE);
                viewCenter.setVisibility(View.GONE);
            } else {
                mCancelBtn.setText(cancel);
                mCancelBtn.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(ok)) {
                mOkBtn.setVisibility(View.GONE);
                viewCenter.setVisibility(View.GONE);
            } else {
                mOkBtn.setText(ok);
                mOkBtn.setVisibility(View.VISIBLE);
            }
            // OK reports `true` and cancel reports `false`. The dialog is dismissed only while the
            // activity is alive, but the callback fires either way.
            mOkBtn.setOnClickListener(v -> {
                if (!activity.isFinishing()) {
                    dismissDialog();
                }
                callBack.success(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            mCancelBtn.setOnClickListener(v -> {
                if (!activity.isFinishing()) {
                    dismissDialog();
                }
                callBack.success(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // The close button is always visible here. It dismisses without calling the callback,
            // so closing gives the caller no result.
            ImageButton ibClose = contentView.findViewById(R.id.ivClose);
            ibClose.setVisibility(View.VISIBLE);
            ibClose.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    if (!activity.isFinishing()) {
                        dismissDialog();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } catch (Exception e) {
            KLog.e("showConnectFailedDialog", "showConnectFailedDialog: " + e.getLocalizedMessage());
        }
    }

    /**
     * Shows a non-cancelable, translucent-styled dialog with a text label and a progress circle in
     * indeterminate mode. It repeats the replace-then-show steps of `showDialog` inline because it
     * needs a specific dialog style. It stays up until `dismissDialog` or another show call
     * replaces it.
     */
    public void showLoadingDialog(Activity activity, String content) {
        try {
            LayoutInflater inflater = LayoutInflater.from(activity);
            View contentView = inflater.inflate(R.layout.wutsapper_toast_feedback_loading, null);
            // The inner try keeps a failure to create or show the dialog from skipping the label
            // and progress setup below. Those views are still configured on the inflated layout.
            try {
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }

                dialog = new CenterDialog(activity, R.style.WutsapperTranslucent_Bg_Dialog);
                dialog.setCancelable(false);
                dialog.setContentView(contentView);
                dialog.setWindowLayout(true, true, Gravity.CENTER);
                if (!activity.isFinishing()) {
                    dialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            TextView tvToast = contentView.findViewById(R.id.tvToast);
            tvToast.setText(content);
            Log.e("ToastUtil", "Toast start...");
            Toast toast = new Toast(UIUtils.getContext());
            Log.e("ToastUtil", "Toast create...");
            ImageView ivAnn = contentView.findViewById(R.id.iv_ann);
            // The icon is hidden so that only the spinning progress circle and the text show.
            ivAnn.setVisibility(View.GONE);
            CircleProgressBar progressBarCircle = contentView.findViewById(R.id.circleProgressBar);
            // Indeterminate mode makes the circle spin continuously instead of showing a fixed
            // fraction, because no progress value is supplied.
            progressBarCircle.setIntermediateMode(true);
        } catch (Exception e) {
            KLog.e("showConnectFailedDialog", "showConnectFailedDialog: " + e.getLocalizedMessage());
        }
    }

    public void showTextImageDialog(String cancel, String ok, String title, String content,
                                    int imageRes, Activity activity, RequestCallBack<Boolean> callBack) {
        // Like the connect-failed dialog, but the title, message and image each hide themselves
        // when empty. The close button is offered only when there is no cancel button.
        try {
            View contentView = View.inflate(activity, R.layout.wutsapper_dialog_txt_image, null);
            showDialog(contentView, activity, false);
            ImageButton ibClose = contentView.findViewById(R.id.ivClose);
            TextView tvConnect = contentView.findViewById(R.id.tv_connect_failed);
            if (!TextUtils.isEmpty(title)) {
                tvConnect.setVisibility(View.VISIBLE);
                tvConnect.setText(title);
            } else {
                tvConnect.setVisibility(View.GONE);
            }
            TextView tvDialogContent = contentView.findViewById(R.id.tv_dialog_msg);
            tvDialogContent.setGravity(Gravity.CENTER_HORIZONTAL);
            if (!TextUtils.isEmpty(content)) {
                tvDialogContent.setVisibility(View.VISIBLE);
                tvDialogContent.setText(content);
            } else {
                tvDialogContent.setVisibility(View.GONE);
            }
            View viewCenter = contentView.findViewById(R.id.viewCenter);
            Button mCancelBtn = contentView.findViewById(R.id.btn_dialog_cancel);
            Button mOkBtn = contentView.findViewById(R.id.btn_dialog_ok);
            // When there is no cancel label, the close icon becomes the only way to back out. When
            // there is one, the close icon is hidden, so the user always has exactly one of the
            // two.
            if (TextUtils.isEmpty(cancel)) {
                mCancelBtn.setVisibility(View.GONE);
                viewCenter.setVisibility(View.GONE);
                ibClose.setVisibility(View.VISIBLE);
            } else {
                ibClose.setVisibility(View.GONE);
                mCancelBtn.setText(cancel);
                mCancelBtn.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(ok)) {
                mOkBtn.setVisibility(View.GONE);
                viewCenter.setVisibility(View.GONE);
            } else {
                mOkBtn.setText(ok);
                mOkBtn.setVisibility(View.VISIBLE);
            }
            mOkBtn.setOnClickListener(v -> {
                if (!activity.isFinishing()) {
                    dismissDialog();
                }
                callBack.success(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            mCancelBtn.setOnClickListener(v -> {
                if (!activity.isFinishing()) {
                    dismissDialog();
                }
                callBack.success(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            ImageView ivDialog = contentView.findViewById(R.id.ivDialog);
            // Resource ids are positive, so 0 or a negative value means no image and collapses the
            // image view.
            if (imageRes > 0) {
                ivDialog.setVisibility(View.VISIBLE);
                ivDialog.setImageResource(imageRes);
            } else {
                ivDialog.setVisibility(View.GONE);
            }
            // As in the connect-failed dialog, close dismisses without invoking the callback.
            ibClose.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    if (!activity.isFinishing()) {
                        dismissDialog();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } catch (Exception e) {
            KLog.e("showConnectFailedDialog", "showConnectFailedDialog: " + e.getLocalizedMessage());
        }
    }

    /**
     * The callback gets `true` when the user submits with "very nice" checked, `false` on a submit
     * without it, `null` when the user taps later, and `onError(message, -1)` when the form cannot
     * be shown.
     */
    public void showRateDialog(Activity activity, RequestCallBack<Boolean> callBack) {
        // The show time is stored before anything else, so it is recorded even if building the
        // dialog fails below.
        SaveUtils.getInstance(UIUtils.getContext()).putLong("show_rate_time", System.currentTimeMillis());
        try {
            SparrowAnalytics.getInstance().collectExperience("Rate_Page", "");
            View contentView = inflateView(activity, R.layout.whats_dialog_rate);
            // Clears flags left over from a previous rate form on this instance. This must happen
            // before the listeners are attached, so the enable check starts from a blank state.
            niceChecked = bugChecked = fewFunctionsChecked = uglyChecked = expensiveChecked = false;
            friendChecked = coupleChecked = childChecked = othersChecked = false;
            showDialog(contentView, activity, false);
            // `showDialog` swallows its errors and skips `show()` for a finishing activity. This
            // check turns both cases into an exception, which the catch at the end reports through
            // `callBack.onError`.
            if (dialog == null || !dialog.isShowing()) {
                throw new IllegalStateException("Rate dialog was not shown");
            }
            Button mOkBtn = contentView.findViewById(R.id.btn_dialog_ok);
            // Submit starts disabled. It is enabled once any checkbox is checked or the suggestion
            // box has text.
            mOkBtn.setEnabled(false);
            ImageButton mIMBLater = contentView.findViewById(R.id.imb_later);
            String first = UIUtils.getString(R.string.what_do_you_want_to_monitor);
            String last = UIUtils.getString(R.string.anonymous);
            // The two strings are joined, and only the second part is restyled with a faded color
            // and a 10dp size. For example, if `first` has 20 characters and `last` has 9, both
            // spans cover indices 20 to 29.
            String feedTitleStr = first + last;
            SpannableString spannableString = new SpannableString(feedTitleStr);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(UIUtils.getContext(), R.color.color_12121D_alpha_99)),
                    first.length(), first.length() + last.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(10)),
                    first.length(), first.length() + last.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView tvFeedTitle = contentView.findViewById(R.id.tvFeedTitle);
            tvFeedTitle.setText(spannableString);
            CheckBox cbVeryNice = contentView.findViewById(R.id.cbVeryNice);
            CheckBox cbHaveSomeProblem = contentView.findViewById(R.id.cbHaveSomeProblem);
            CheckBox cbTransFunctionNoHave = contentView.findViewById(R.id.cbTransFunctionNoHave);
            CheckBox cbTransTooUgly = contentView.findViewById(R.id.cbTransTooUgly);
            CheckBox cbTransExpensive = contentView.findViewById(R.id.cbTransExpensive);
            CheckBox cbFriend = contentView.findViewById(R.id.cbFriend);
            CheckBox cbCouple = contentView.findViewById(R.id.cbCouple);
            CheckBox cbChild = contentView.findViewById(R.id.cbChild);
            CheckBox cbOther = contentView.findViewById(R.id.cbOther);
            EditText editSuggest = contentView.findViewById(R.id.editSuggest);
            editSuggest.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    mOkBtn.setEnabled(niceChecked || bugChecked || fewFunctionsChecked
                            || uglyChecked || expensiveChecked || friendChecked || coupleChecked
                            || childChecked || othersChecked || !TextUtils.isEmpty(editSuggest.getText().toString()));
                }
            });

            // Each checkbox stores its state in its field, hides the keyboard and re-evaluates
            // submit. These fields are cleared each time this method shows a new dialog.
            cbVeryNice.setOnCheckedChangeListener((buttonView, isChecked) -> {
                niceChecked = isChecked;
                ToolUtil.hideSoftInput(editSuggest);
                mOkBtn.setEnabled(niceChecked || bugChecked || fewFunctionsChecked
                        || uglyChecked || expensiveChecked || friendChecked || coupleChecked
                        || childChecked || othersChecked || !TextUtils.isEmpty(editSuggest.getText().toString()));
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            });
            cbHaveSomeProblem.setOnCheckedChangeListener((buttonView, isChecked) -> {
                bugChecked = isChecked;
                ToolUtil.hideSoftInput(editSuggest);
                mOkBtn.setEnabled(niceChecked || bugChecked || fewFunctionsChecked
                        || uglyChecked || expensiveChecked || friendChecked || coupleChecked
                        || childChecked || othersChecked || !TextUtils.isEmpty(editSuggest.getText().toString()));
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            });
            cbTransFunctionNoHave.setOnCheckedChangeListener((buttonView, isChecked) -> {
                fewFunctionsChecked = isChecked;
                ToolUtil.hideSoftInput(editSuggest);
                mOkBtn.setEnabled(niceChecked || bugChecked || fewFunctionsChecked
                        || uglyChecked || expensiveChecked || friendChecked || coupleChecked
                        || childChecked || othersChecked || !TextUtils.isEmpty(editSuggest.getText().toString()));
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            });
            cbTransTooUgly.setOnCheckedChangeListener((buttonView, isChecked) -> {
                uglyChecked = isChecked;
                ToolUtil.hideSoftInput(editSuggest);
                mOkBtn.setEnabled(niceChecked || bugChecked || fewFunctionsChecked
                        || uglyChecked || expensiveChecked || friendChecked || coupleChecked
                        || childChecked || othersChecked || !TextUtils.isEmpty(editSuggest.getText().toString()));
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            });
            cbTransExpensive.setOnCheckedChangeListener((buttonView, isChecked) -> {
                expensiveChecked = isChecked;
                ToolUtil.hideSoftInput(editSuggest);
                mOkBtn.setEnabled(niceChecked || bugChecked || fewFunctionsChecked
                        || uglyChecked || expensiveChecked || friendChecked || coupleChecked
                        || childChecked || othersChecked || !TextUtils.isEmpty(editSuggest.getText().toString()));
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            });
            cbFriend.setOnCheckedChangeListener((buttonView, isChecked) -> {
                friendChecked = isChecked;
                ToolUtil.hideSoftInput(editSuggest);
                mOkBtn.setEnabled(niceChecked || bugChecked || fewFunctionsChecked
                        || uglyChecked || expensiveChecked || friendChecked || coupleChecked
                        || childChecked || othersChecked || !TextUtils.isEmpty(editSuggest.getText().toString()));
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            });
            cbCouple.setOnCheckedChangeListener((buttonView, isChecked) -> {
                coupleChecked = isChecked;
                ToolUtil.hideSoftInput(editSuggest);
                mOkBtn.setEnabled(niceChecked || bugChecked || fewFunctionsChecked
                        || uglyChecked || expensiveChecked || friendChecked || coupleChecked
                        || childChecked || othersChecked || !TextUtils.isEmpty(editSuggest.getText().toString()));
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            });
            cbChild.setOnCheckedChangeListener((buttonView, isChecked) -> {
                childChecked = isChecked;
                ToolUtil.hideSoftInput(editSuggest);
                mOkBtn.setEnabled(niceChecked || bugChecked || fewFunctionsChecked
                        || uglyChecked || expensiveChecked || friendChecked || coupleChecked
                        || childChecked || othersChecked || !TextUtils.isEmpty(editSuggest.getText().toString()));
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            });
            cbOther.setOnCheckedChangeListener((buttonView, isChecked) -> {
                othersChecked = isChecked;
                ToolUtil.hideSoftInput(editSuggest);
                mOkBtn.setEnabled(niceChecked || bugChecked || fewFunctionsChecked
                        || uglyChecked || expensiveChecked || friendChecked || coupleChecked
                        || childChecked || othersChecked || !TextUtils.isEmpty(editSuggest.getText().toString()));
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            });
            // On submit the dialog is dismissed first; the EditText is still readable afterwards
            // because the lambda keeps a reference to it. The typed advice is sent, then one event
            // per checked option, then a completion event.
            mOkBtn.setOnClickListener(v -> {
                if (!activity.isFinishing()) {
                    dismissDialog();
                }
                ToolUtil.hideSoftInput(editSuggest);
                // Blank advice is not reported.
                if (!TextUtils.isEmpty(editSuggest.getText().toString())) {
                    SparrowAnalytics.getInstance().collectExperience("Product_Advice", editSuggest.getText().toString());
                }
                if (niceChecked) {
                    SparrowAnalytics.getInstance().collectExperience("Product_Evaluation", "Nice");
                }
                // Besides its analytics event, the bug option also starts the mail sender's crash
                // handling, with empty arguments.
                if (bugChecked) {
                    SparrowAnalytics.getInstance().collectExperience("Product_Evaluation", "bug");
                    MailSender.getInstance().startDealCrash("", "");
                }
                if (fewFunctionsChecked) {
                    SparrowAnalytics.getInstance().collectExperience("Product_Evaluation", "few_functions");
                }
                if (uglyChecked) {
                    SparrowAnalytics.getInstance().collectExperience("Product_Evaluation", "ugly");
                }
                if (expensiveChecked) {
                    SparrowAnalytics.getInstance().collectExperience("Product_Evaluation", "expensive");
                }
                if (friendChecked) {
                    SparrowAnalytics.getInstance().collectExperience("Monitor_Person", "Friend");
                }
                if (coupleChecked) {
                    SparrowAnalytics.getInstance().collectExperience("Monitor_Person", "Couple");
                }
                if (childChecked) {
                    SparrowAnalytics.getInstance().collectExperience("Monitor_Person", "Child");
                }
                if (othersChecked) {
                    SparrowAnalytics.getInstance().collectExperience("Monitor_Person", "Others");
                }
                SparrowAnalytics.getInstance().collectExperience("Submit_Successfully", "");
                // Only a submit sets this flag. Tapping later leaves it unset, so the two exits
                // can be told apart in saved state.
                SaveUtils.getInstance(UIUtils.getContext()).putBoolean("had_show_rate", true);
                if (callBack != null) {
                    // Reports whether "very nice" was checked, so a submit with only other options
                    // checked still yields `false`.
                    callBack.success(niceChecked);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // Later hides the keyboard before dismissing and returns `null` to mark that no
            // feedback was given.
            mIMBLater.setOnClickListener(v -> {
                ToolUtil.hideSoftInput(editSuggest);
                if (!activity.isFinishing()) {
                    dismissDialog();
                }
                if (callBack != null) {
                    callBack.success(null);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } catch (Exception e) {
            // Any failure while building the form, including the not-shown check above, is printed
            // and passed to the callback with code -1 when a callback exists.
            e.printStackTrace();
            if (callBack != null) {
                callBack.onError(e.getMessage(), -1);
            }
        }
    }

    /**
     * Inflates with no parent, so root layout params are not applied until the dialog sets its
     * content view.
     */
    private View inflateView(Context context, int resLayout) {
        return LayoutInflater.from(context).inflate(resLayout, null);
    }

    /**
     * Null-safe and idempotent: a second call does nothing. Nulling the field keeps the next show
     * call from dismissing an already-dismissed dialog.
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Returns null when no dialog is held. It may return a dialog that was never shown if the
     * activity was finishing at show time.
     */
    public Dialog getDialog() {
        return dialog;
    }

}
