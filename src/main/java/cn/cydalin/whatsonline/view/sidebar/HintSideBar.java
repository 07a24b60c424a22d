/*
 * Wraps an index bar with a floating hint label. The bar reports touched letters to this view. The
 * label then moves to that letter's height and shows it, and the event is passed on to the outside
 * listener. Data and the starting selection go straight through to the bar.
 */
package cn.cydalin.whatsonline.view.sidebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cydalin.whatsonline.R;

import java.util.List;

import mt.cydalin.baselibrary.utils.UIUtils;

public class HintSideBar extends RelativeLayout implements SideBar.OnLetterChangedListener {
    private SideBar sideBar;
    private TextView tipView;
    private SideBar.OnLetterChangedListener listener;

    public HintSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_hint_side_bar,this);
        initViews();
    }

    private void initViews() {
        sideBar = findViewById(R.id.sideBar);
        tipView = findViewById(R.id.tv_hint);
        // Registers this view as the bar's listener, so each choice updates the label before any
        // outside listener hears of it.
        sideBar.setOnTouchingLetterChangedListener(this);
    }

    @Override
    public void onChooseLetter(String letter, float position) {
        LayoutParams layoutParams = (LayoutParams) tipView.getLayoutParams();
        int endDis = getHeight();
        // Clamps the label, taken as 60 dp tall, so its bottom stays inside this view. A height of
        // 0 means no layout yet and skips the clamp. Example: where 60 dp is 120 px, a height of
        // 600 and a position of 580 give 700 > 600, so the top becomes 480.
        if(position + UIUtils.dip2Px(60) > endDis && endDis > 0){
            layoutParams.topMargin = endDis - UIUtils.dip2Px(60);
            tipView.setLayoutParams(layoutParams);
        }else{
            layoutParams.topMargin = (int) position;
            tipView.setLayoutParams(layoutParams);
        }
        tipView.setText(letter);
        tipView.setVisibility(VISIBLE);
        if(listener != null)
            listener.onChooseLetter(letter,position);
    }

    @Override
    public void onNoChooseLetter() {
        tipView.setVisibility(View.INVISIBLE);
        if(listener != null)
            listener.onNoChooseLetter();
    }

    public void setData(List<String> data) {
        sideBar.setData(data);
    }

    public void setOnChooseLetterChangedListener(SideBar.OnLetterChangedListener listener) {
        this.listener = listener;
    }

    public void setStartWork(String letter) {
        sideBar.setChangeWork(letter);
    }
}
