package cn.cydalin.whatsonline.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Adds spacing below each item and draws nothing over the list.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    /**
     * spacing is the bottom offset in pixels given to every item.
     */
    public SpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base call zeroes outRect, so a quick adapter with no data ends up with no offset.
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // A quick adapter only gets the bottom spacing while it has data
        if (adapter != null && adapter instanceof BaseQuickAdapter) {
            BaseQuickAdapter adp = (BaseQuickAdapter) adapter;
            if (adp.getData() != null && !adp.getData().isEmpty())
                outRect.set(0, 0, 0, spacing);
        } else {
            outRect.set(0, 0, 0, spacing);
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {

    }
}
