/*
 * Base for dialogs whose content comes from a layout resource that a subclass wires up in
 * initView. Both constructors store the layout and position, then run init, which inflates the
 * layout, sizes and places the window, and hands the inflated view to initView. Subclasses report
 * results by calling an onConfirm overload or onCancel. These forward to whichever of the three
 * listener kinds the caller registered through the setters, and skip any that is unset.
 */
package mt.cydalin.baselibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import mt.cydalin.baselibrary.R;

/**
 *
 * @ClassName:BaseGravityDialog
 * @Description:可定制提示框对外重要的是定义各种监听父类为Dialog
 */

public abstract class BaseGravityDialog extends Dialog {

    private View dialogContentView = null;
    private int layoutRes;//传一个dialog布局
    /**
     * A null value from the three-argument constructor behaves like Center, because init falls
     * through to Gravity.CENTER for anything but Top or Bottom.
     */
    private DialogGravity gravity;
    private NoResultListener onNoResultListener;//监听器
    private OneResultListener onOneResultListener;
    private TwoResultListener onTwoResultListener;

    /**
     * Called at the end of init, so it runs inside this superclass constructor, before the
     * subclass's field initializers and constructor body; values those set are not yet there when
     * this runs.
     */
    protected abstract void initView(View dialogContentView);//抽象方法

    //TwoResultListener抽象类监听器
    public static abstract class TwoResultListener<T, B> {
        public abstract void onConfirm2(T t, B b);

        public abstract void onCancel2();
    }
    //OneResultListener抽象类监听器
    public static abstract class OneResultListener<T> {

        public abstract void onConfirm(T t);

        public void onCancel() {
        }
    }
    //抽象类监听器
    public static abstract class NoResultListener {

        public abstract void onConfirm();

        public void onCancel() {
        }
    }


    public BaseGravityDialog(Context context, int layoutRes, DialogGravity gravity) {
        super(context, R.style.WutsapperTranslucent_Dialog_DimEnabled);
        this.layoutRes = layoutRes;
        this.gravity = gravity;
        init();
    }

    public BaseGravityDialog(Context context, int layoutRes) {
        super(context, R.style.WutsapperTranslucent_Dialog_DimEnabled);
        this.layoutRes = layoutRes;
        this.gravity = DialogGravity.Center;
        init();
    }

    public View getContentView() {
        return dialogContentView;
    }


    private void init() {
        dialogContentView = View.inflate(getContext(), layoutRes, null);
        setContentView(dialogContentView);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();

            // The dialog takes the full screen width and only the height its content needs; only
            // the vertical placement varies with gravity.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            if (gravity == DialogGravity.Top) {
                layoutParams.gravity = Gravity.TOP;
            } else if (gravity == DialogGravity.Bottom) {
                layoutParams.gravity = Gravity.BOTTOM;
            } else {
                layoutParams.gravity = Gravity.CENTER;
            }

            // Pushes the edited attributes back to the window so width, height and gravity take
            // effect.
            onWindowAttributesChanged(layoutParams);

        }

        setCanceledOnTouchOutside(true);
        initView(dialogContentView);

    }

    /**
     * Each listener that has been set gets its cancel call, in the order no-result, one-result,
     * two-result. NoResultListener and OneResultListener do nothing on cancel unless overridden.
     */
    public void onCancel() {
        if (null != onNoResultListener) {
            onNoResultListener.onCancel();
        }
        if (null != onOneResultListener) {
            onOneResultListener.onCancel();
        }
        if (null != onTwoResultListener) {
            onTwoResultListener.onCancel2();
        }
    }

    //setOnNoResultListener方法关联 NoResultListener对象
    public void setOnNoResultListener(NoResultListener onNoResultListener) {
        this.onNoResultListener = onNoResultListener;
    }

    public void setOnOneResultListener(OneResultListener onOneResultListener) {
        this.onOneResultListener = onOneResultListener;
    }

    public void setOnTwoResultListener(TwoResultListener onTwoResultListener) {
        this.onTwoResultListener = onTwoResultListener;
    }

    //onConfirm对onNoResultListener对象方法进行处理
    public void onConfirm() {
        if (null != onNoResultListener) {
            onNoResultListener.onConfirm();
        }
    }

    /**
     * Each overload reaches only its own listener kind, so confirming with one value does nothing
     * when only a NoResultListener or TwoResultListener is set.
     */
    public <T> void onConfirm(T t) {
        if (null != onOneResultListener) {
            onOneResultListener.onConfirm(t);
        }
    }

    public <T, B> void onConfirm(T t, B b) {
        if (null != onTwoResultListener) {
            onTwoResultListener.onConfirm2(t, b);
        }
    }
}
