/*
 * Builds a grid of one-character MyEditText boxes for entering a serial code, and keeps input,
 * focus and deletion moving across the boxes as if they were one field. initView reads the colour
 * and the box count, then initCodeViews creates the boxes and gives each its list index as its
 * view id. The text watcher, the key listener and the shared deleteListener use that id to find
 * neighbouring boxes. suppressTextWatch is shared state: code that sets box text itself turns the
 * flag on so the watcher ignores its own changes. getText and setText convert between the boxes
 * and one string that holds a space for each empty box.
 */
package mt.cydalin.baselibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import mt.cydalin.baselibrary.R;
import mt.cydalin.baselibrary.utils.ToolUtil;

/**
 * 序列码输入控件
 */
public class GjySerialnumberLayout extends RelativeLayout {
    /**
     * 内容布局
     */
    private LinearLayout contentLayout;
    /**
     * 文本颜色
     */
    private int textColor;
    /**
     * 输入框个数
     */
    private int codeLength;
    /**
     * 输入框集合
     */
    private List<MyEditText> codeViews;
    /**
     * 焦点改变监听器
     */
    private FocusListener focusListener;
    /**
     * 输入成功监听器
     */
    private SuccessListener inputListener;
    /**
     * While true, the afterTextChanged of every box returns at once, neither moving focus nor
     * notifying inputListener.
     */
    private boolean suppressTextWatch;

    public GjySerialnumberLayout(Context context) {
        this(context, null);
    }

    public GjySerialnumberLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GjySerialnumberLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        suppressTextWatch = false;
        focusListener = null;
        initView(attrs);
    }

    /**
     * 初始化控件
     */
    private void initView(AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View v = inflater.inflate(R.layout.verification_code, this);
        contentLayout = (LinearLayout) v.findViewById(R.id.ll_code_content);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.Verificationcode);
        textColor = a.getColor(R.styleable.Verificationcode_code_text_color, getResources().getColor(R.color.wutsapper_text_primary));
        // The default is 64 boxes. Odd counts above 8 are raised by one, so 9 becomes 10 and 63
        // becomes 64, while 7 stays 7.
        codeLength = a.getInt(R.styleable.Verificationcode_code_number, 64);
        if (codeLength > 8) {
            if (codeLength % 2 == 1) {
                codeLength += 1;
            }
        }
        a.recycle();
        initCodeViews();
        // Tapping the layout while every box is blank focuses box 0, reports focus to
        // focusListener and passes box 0 to ToolUtil.showSoftInput. In either case the click is
        // then passed to SensorsDataAutoTrackHelper.trackViewOnClick.
        this.setOnClickListener(v1 -> {
            final String text = getText().trim();
            if (TextUtils.isEmpty(text)) {
                setCodeAt(0, "");
                if (focusListener != null) {
                    focusListener.onFocus(true);
                }
                ToolUtil.showSoftInput(codeViews.get(0));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v1);
        });
    }

    /**
     * 初始化输入框
     */
    private void initCodeViews() {
        codeViews = new ArrayList<>();
        // These are four row layouts. With the default 64 boxes each row receives four groups of
        // four boxes, because the index ranges below assign the groups starting at 0–12, 16–28,
        // 32–44 and 48–60 to rows one to four.
        final LinearLayout layout1 = new LinearLayout(getContext());
        final LinearLayout layout2 = new LinearLayout(getContext());
        final LinearLayout layout3 = new LinearLayout(getContext());
        final LinearLayout layout4 = new LinearLayout(getContext());
        LinearLayout innerLayout = new LinearLayout(getContext());
        for (int i = 0; i < codeLength; i++) {
            final LinearLayout.LayoutParams mParam = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            final LinearLayout.LayoutParams innerParam = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            final LayoutInflater inflater = LayoutInflater.from(getContext());
            final View v = inflater.inflate(R.layout.verifation_code_item, null);
            final MyEditText codeView = (MyEditText) v.findViewById(R.id.tv_code);
            codeView.setTypeface(Typeface.MONOSPACE);
            codeView.setTextColor(textColor);
            // The id equals the box's position in codeViews, which the watcher and the delete
            // handlers use to find the next or previous box.
            codeView.setId(i);
            // 监听焦点
            codeView.setOnFocusChangeListener(new OnFocusChangeListener() {
                // Focusing any box while all boxes are blank sends focus to box 0, so entry always
                // starts at the first box.
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    //如果开始点击内容开始部分直接选中第0个文本框
                    if (hasFocus && TextUtils.isEmpty(getText().trim())) {
                        setCodeAt(0, "");
                    }
                    if (focusListener != null) {
                        focusListener.onFocus(hasFocus);
                    }
                }
            });
            // 监听文本改变
            codeView.addTextChangedListener(new TextWatcher() {
                // Holds the box's content just before the edit, set in beforeTextChanged, so
                // afterTextChanged can isolate the newly typed character.
                String previousText = "";

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (suppressTextWatch) {
                        return;
                    }
                    if (s != null) {
                        if (s.length() > 0) {
                            String text = s.toString();
                            int index = codeView.getId();
                            // Rejects edits that would run past the last box: with 64 boxes, 2
                            // characters in box 63 give 65, and the box is cleared.
                            final int seatLen = text.length() + index;
                            if (seatLen <= codeLength) {
                                // More than one character means a box that already held a
                                // character has received another.
                                if (text.length() > 1 && index < codeViews.size()) {
                                    suppressTextWatch = true;
                                    //填充内容
                                    text = text.replace(previousText, "");
                                    // Removing the old content above leaves the new character, so
                                    // "5" becoming "57" leaves "7". If the new character equals
                                    // the old one, "5" becoming "55" leaves nothing, and the last
                                    // character is taken instead.
                                    if (TextUtils.isEmpty(text)) {
                                        text = s.toString().substring(s.length() - 1);
                                    }
                                    codeView.setText(text);
                                    //填充完成后直接获取下一个输入框的内容并填充
                                    if (++index < codeViews.size()) {
                                        // Focus then advances to the next box, which keeps its
                                        // existing text, and the cursor is placed after that text.
                                        final EditText editText = codeViews.get(index);
                                        text = editText.getText().toString();
                                        setCodeAt(index, text);
                                        editText.setSelection(text.length());
                                    }
                                    suppressTextWatch = false;
                                } else if (index < codeLength - 1) {
                                    // A single new character in any box except the last also
                                    // advances focus. Suppression stops the setText inside
                                    // setCodeAt from re-entering this watcher.
                                    suppressTextWatch = true;
                                    final EditText editText = codeViews.get(index += 1);
                                    text = editText.getText().toString();
                                    setCodeAt(index, text);
                                    suppressTextWatch = false;
                                }
                            } else {
                                codeView.setText("");
                            }
                        }
                    }
                    // Reached for every change that is not suppressed, including deletions and
                    // cleared boxes. The listener therefore receives the full space-padded string,
                    // not only when all boxes are filled.
                    if (inputListener != null) {
                        inputListener.onSucess(getText());
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    previousText = s.toString();
                }
            });
            codeView.setOnTextDeleteListener(deleteListener);
            // A hardware delete key-down is consumed here and handled by deleteListener with this
            // box's position. Soft-keyboard deletes reach the same listener through MyEditText's
            // input connection.
            codeView.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                        deleteListener.onDelete(codeView.getId());
                        return true;
                    }
                    return false;
                }
            });
            // 每4个输入框放入一个新的分组
            if (i % 4 == 0) {
                // A new horizontal group starts at every fourth box, so each group holds up to
                // four boxes.
                innerLayout = new LinearLayout(getContext());
                innerLayout.setOrientation(LinearLayout.HORIZONTAL);
                innerLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                if (i < 15) {//添加第一行
                    layout1.addView(innerLayout, mParam);
                } else if (i >= 15 && i < 31) {
                    layout2.addView(innerLayout, mParam);
                } else if (i >= 31 && i < 47) {
                    layout3.addView(innerLayout, mParam);
                } else if (i >= 47 && i < 63) {
                    layout4.addView(innerLayout, mParam);
                }

            }
            innerLayout.addView(v, innerParam);
            codeViews.add(codeView);
        }
        contentLayout.addView(layout1);
        contentLayout.addView(layout2);
        contentLayout.addView(layout3);
        contentLayout.addView(layout4);
        // Only the last box is limited to one character. The other boxes may briefly hold two
        // characters, which the watcher trims back to one.
        final InputFilter[] filters = {new InputFilter.LengthFilter(1)};
        codeViews.get(codeLength - 1).setFilters(filters);
        codeViews.get(0).setFocusable(true);
        codeViews.get(0).setFocusableInTouchMode(true);
        codeViews.get(0).requestFocus(); // 获取第一个焦点
    }

    /**
     * 删除监听器
     */
    private final MyEditText.DeleteListener deleteListener = new MyEditText.DeleteListener() {
        @Override
        public boolean onDelete(int index) {
            // Positions outside the list are ignored.
            if (index >= 0 && index < codeViews.size()) {
                final EditText currentEditText = codeViews.get(index);
                final String text = currentEditText.getText().toString();
                //如果内容为空或者文本在起始位置
                if (text.equals("") || currentEditText.getSelectionEnd() == 0) {// 按删除键获取焦点向前移
                    index -= 1;
                    if (index >= 0 && index < codeViews.size()) {// 如果不是第一格
                        clearCodeAt(index);
                    }
                } else {//不为空则直接清空
                    currentEditText.setText("");
                }
            }
            // This false return goes back through MyEditText's input connection as the result of
            // deleteSurroundingText.
            return false;
        }
    };

    /**
     * 清空内容 并获取焦点
     *
     * @param index
     */
    private void clearCodeAt(int index) {
        EditText editText = codeViews.get(index);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus(); // 获取焦点
        editText.setText("");

    }

    /**
     * 指定位置内容赋值
     *
     * @param index 第几个输入框
     * @param text  内容
     */
    private void setCodeAt(int index, String text) {
        EditText editText = codeViews.get(index);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus(); // 获取焦点
        editText.setText(text);
    }

    /**
     * 获取输入的文本
     *
     * @return 输入的文本
     */
    public String getText() {
        // Each box contributes its character, and an empty box contributes one space, so there is
        // one position per box: boxes "A", empty and "C" give "A C". The earlier flag value is
        // restored rather than cleared, so a call made during suppression leaves suppression on.
        final boolean wasSuppressed = suppressTextWatch;
        suppressTextWatch = true;
        final StringBuilder sb = new StringBuilder();
        MyEditText codeView;
        for (int i = 0; i < codeViews.size(); i++) {
            codeView = codeViews.get(i);
            if (codeView.getText() != null && !TextUtils.isEmpty(codeView.getText().toString())) {
                sb.append(codeView.getText().toString());
            } else {
                sb.append(" ");
            }
        }
        suppressTextWatch = wasSuppressed;
        return sb.toString();
    }

    /**
     * 获取当前获得焦点的EditText
     *
     * @return 当前获得焦点的EditText
     */
    public EditText getFocusedEditText() {
        MyEditText codeView;
        // Scans the boxes in order and returns null when none has focus.
        for (int i = 0; i < codeViews.size(); i++) {
            codeView = codeViews.get(i);
            if (codeView.isFocused()) {
                return codeView;
            }
        }
        return null;
    }

    /**
     * 获取最后一个EditText
     *
     * @return 最后一个EditText
     */
    public EditText getLastEditText() {
        // Returns null when there are no boxes.
        if (codeViews.size() > 0) {
            return codeViews.get(codeViews.size() - 1);
        }
        return null;
    }


    /**
     * 设置焦点改变侦器
     *
     * @param focusListener
     */
    public void setOnInputFocusListener(FocusListener focusListener) {
        this.focusListener = focusListener;
    }

    /**
     * 设置输入成功侦器
     *
     * @param inputListener
     */
    public void setOnInputListener(SuccessListener inputListener) {
        this.inputListener = inputListener;
    }

    /**
     * 手动设置内容
     *
     * @param text 内容
     */
    public void setText(String text) {
        // Newlines are removed first. Each box then takes the character at its position; a space
        // or a missing character leaves the box empty, and characters beyond the last box are
        // dropped. The watcher is suppressed throughout, so focus does not move and inputListener
        // does not fire for each box.
        final String content = text.replace("\n", "");
        suppressTextWatch = true;
        char[] str = null;
        if (!TextUtils.isEmpty(content)) {
            str = content.toCharArray();
        }
        for (int i = 0; i < codeViews.size(); i++) {
            final MyEditText codeView = codeViews.get(i);
            if (str != null && i < str.length && ' ' != str[i]) {
                codeView.setText(str[i] + "");
            } else {
                codeView.setText("");
            }
        }
        if (str != null && str.length > 0) {
            // Focus goes to the box that holds the last given character, or to the last box if the
            // text is longer: "AB CD" focuses box 4 with the cursor after its character. If that
            // position holds a space, the box stays empty and no selection is set. Empty text
            // clears every box without moving focus.
            final EditText editText = codeViews.get(Math.min(str.length, codeViews.size()) - 1);
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus(); // 获取焦点
            if (editText.getText() != null && editText.getText().length() > 0) {
                editText.setSelection(1);
            }
        }
        suppressTextWatch = false;
    }

    /**
     * 自定义焦点改变监听器的实现
     *
     */
    public interface FocusListener {
        /**
         * Called with true when the blank layout is tapped, and with each focus change of any box.
         */
        void onFocus(boolean isFocus);
    }

    /**
     * 自定义输入成功监听器
     *
     */
    public interface SuccessListener {
        /**
         * 输入成功
         *
         * @param text
         */
        void onSucess(String text);
    }
}
