/*
 * Gives RecyclerView items horizontal gaps of mDividerHeight pixels with 14dp margins at the two
 * ends, and swaps left and right when ToolUtil.getLanguage() contains "ar".
 */
package dx.cydalin.walogin;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import mt.cydalin.baselibrary.utils.ToolUtil;
import mt.cydalin.baselibrary.utils.UIUtils;

public class Crypt15GuideItemDecoration extends RecyclerView.ItemDecoration {
    // 分割线的高度
    private int mDividerHeight;

    /**
     * dividerHeight is in pixels and is used as a horizontal gap, not as a height.
     */
    public Crypt15GuideItemDecoration(int dividerHeight) {
        mDividerHeight = dividerHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only attached children are searched, and the view's adapter position decides its edges.
        // Position 0 gets a 14dp outer edge; position 3 gets the divider plus a 14dp trailing
        // edge.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // Position 0 gets no divider, so gaps fall only between items.
            if (child == view && parent.getChildAdapterPosition(view) == 0) {
                if (ToolUtil.getLanguage().contains("ar")) {
                    outRect.set(0, 0, UIUtils.dip2Px(14), 0);
                } else {
                    outRect.set(UIUtils.dip2Px(14), 0, 0, 0);
                }
                return;

            } else if (child == view && parent.getChildAdapterPosition(view) == 3) {
                if (ToolUtil.getLanguage().contains("ar")) {
                    outRect.set(UIUtils.dip2Px(14), 0, mDividerHeight, 0);
                } else {
                    outRect.set(mDividerHeight, 0, UIUtils.dip2Px(14), 0);

                }
                return;
            }
        }

        // This applies to every other position, and to a view not found among the attached
        // children: the divider goes on the leading side only. For example, a divider of 8 gives
        // left 8, or right 8 under "ar".
        if (ToolUtil.getLanguage().contains("ar")) {
            outRect.set(0, 0, mDividerHeight, 0);
        } else {
            outRect.set(mDividerHeight, 0, 0, 0);

        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
    }

}
