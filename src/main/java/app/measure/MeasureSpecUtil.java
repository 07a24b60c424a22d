/*
 * Static helpers for Android view measurement. They resolve a wanted size against a measure spec,
 * build a child's spec from its parent's spec and its layout dimension, and shrink a spec's size
 * while keeping its mode. The methods share no state, so they can be called in any order.
 */
package app.measure;

import android.view.View.MeasureSpec;
import android.view.ViewGroup;

public final class MeasureSpecUtil {

    /**
     * Picks the size by the spec's mode. UNSPECIFIED keeps size, AT_MOST caps it at the spec size,
     * and EXACTLY uses the spec size. For example, size 120 with AT_MOST 100 gives 100; any other
     * mode leaves size unchanged.
     */
    public static int resolveSize(int size, int measureSpec) {
        int result = size;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                result = size;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(specSize, size);
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }


        return result;
    }

    public static int childMeasureSpec(int parentSpec, int childDimension, int widthUsed) {
        // The child gets the parent's size minus widthUsed, floored at 0, so a parent size of 300
        // with 320 used gives 0 rather than -20.
        int size = Math.max(MeasureSpec.getSize(parentSpec) - widthUsed, 0);
        int resultSize = 0;
        int resultMode = 0;

        if (childDimension == ViewGroup.LayoutParams.MATCH_PARENT) {
            // Child wants to be our size. So be it.
            resultSize = size;
            resultMode = MeasureSpec.EXACTLY;
        } else if (childDimension == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // Child wants to determine its own size. It can't be
            // bigger than us.
            resultSize = size;
            int parentMode = MeasureSpec.getMode(parentSpec);
            if (parentMode == MeasureSpec.EXACTLY || parentMode == MeasureSpec.AT_MOST) {
                resultMode = MeasureSpec.AT_MOST;
            } else {
                resultMode = MeasureSpec.UNSPECIFIED;
            }
        } else {
            // Child wants a specific size... so be it
            resultSize = childDimension;
            // A fixed dimension is passed through as it is, even when it is larger than the parent
            // space computed above.
            resultMode = MeasureSpec.EXACTLY;
        }

        return MeasureSpec.makeMeasureSpec(resultSize, resultMode);
    }

    /**
     * Subtracts count from the spec's size, floored at 0, and keeps the mode, so EXACTLY 50 shrunk
     * by 8 gives EXACTLY 42.
     */
    public static int shrinkSpec(int spec, int count) {
        int mode = MeasureSpec.getMode(spec);
        return MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(spec) - count), mode);
    }
}
