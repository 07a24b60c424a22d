/*
 * Draws a column of index letters and turns touches on it into letter choices. onDraw splits the
 * height below a top margin into equal rows, paints each letter centered in its row and records
 * each row's center. Touch handling maps y to a row and passes that letter and its recorded center
 * to the listener. The selected row is painted in a highlight color and bold.
 */
package cn.cydalin.whatsonline.view.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mt.cydalin.baselibrary.utils.UIUtils;

public class SideBar extends View {
    /**
     * Each SideBar holds its own letters and positions.
     */
    public List<String> letters = new ArrayList<>();
    /**
     * Row centers from the last draw, measured below the top margin. Before the first draw the
     * list is empty, so touches fall back to y plus half a row.
     */
    public List<Float> letterPositions = new ArrayList<>();
    public static String[] DEFAULT_LETTERS = new String[]{
            "#","A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"
    };
    private final Paint paint = new Paint();
    private OnLetterChangedListener listener;
    /**
     * -1 means no highlight. Lifting the finger never resets it, so the last choice stays
     * highlighted.
     */
    private int selectedIndex = -1;
    /**
     * Row height from the last draw, -1 before any draw.
     */
    private int itemHeight = -1;
    /**
     * Starts as 8 dp and is converted to pixels in every constructor.
     */
    private int topMargin = 8;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        letters.addAll(Arrays.asList(DEFAULT_LETTERS));
        topMargin = UIUtils.dip2Px(topMargin);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        letters.addAll(Arrays.asList(DEFAULT_LETTERS));
        topMargin = UIUtils.dip2Px(topMargin);
    }

    public SideBar(Context context) {
        super(context);
        letters.addAll(Arrays.asList(DEFAULT_LETTERS));
        topMargin = UIUtils.dip2Px(topMargin);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float y = event.getY();
        int oldSelected = selectedIndex;
        // Maps the touch row to a letter by even slices of the height below the top margin. Example:
        // 540 below the margin, 27 letters, y 100 past the margin gives index 5, "E".
        int index = (int) (((y - topMargin) / (getHeight() - topMargin)) * letters.size());
        switch (action) {
            // Lifting the finger only tells the listener the choice ended.
            case MotionEvent.ACTION_UP:
                if (listener != null)
                    listener.onNoChooseLetter();
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves report only when the row changes, so sliding within one row sends no
                // repeats. Rows above or below the letters are ignored.
                if (oldSelected != index && listener != null) {
                    if (index > -1 && index < letters.size()) {
                        float selectedY = y + (itemHeight * 0.5f);
                        if (index < letterPositions.size())
                            selectedY = letterPositions.get(index);
                        listener.onChooseLetter(letters.get(index), selectedY);
                        selectedIndex = index;
                        invalidate();
                    }
                }
                break;
            // Unlike a move, a down event reports even when the row is already selected.
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    if (index > -1 && index < letters.size()) {
                        float selectedY = y + (itemHeight * 0.5f);
                        if (index < letterPositions.size())
                            selectedY = letterPositions.get(index);
                        listener.onChooseLetter(letters.get(index), selectedY);
                        selectedIndex = index;
                        invalidate();
                    }
                }
                break;
        }
        // Returns true for every event without calling super, so onTouchEvent is not reached from
        // here.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int allHeight = getHeight() - topMargin;
        int allWidth = getWidth();
        // Integer division, so 545 px over 27 letters gives 20 px rows and leaves 5 px at the
        // bottom. The empty check avoids dividing by zero.
        int itemHeightTmp = letters.isEmpty() ? 0 : allHeight / letters.size();
        itemHeight = itemHeightTmp;
        letterPositions.clear();
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(Color.parseColor("#8A8B92"));
            paint.setAntiAlias(true);
            paint.setTextSize(UIUtils.dip2Px(9));
            if (i == selectedIndex) {
                paint.setColor(Color.parseColor("#26D174"));
                paint.setFakeBoldText(true);
            }
            float xPosition = (allWidth / 2) - paint.measureText(letters.get(i)) / 2;
            // Puts the baseline at the middle of the row. Example: 16 px margin and 20 px rows put
            // row 5 at 16 + 100 + 10 = 126.
            float yPosition = topMargin + i * itemHeightTmp + (itemHeightTmp / 2);
            // stored position of the letter's center, without the top margin
            letterPositions.add((float) (i * itemHeightTmp + (itemHeightTmp / 2)));
            canvas.drawText(letters.get(i), xPosition, yPosition, paint);
            // Clears the color and bold so they don't carry over to the next letter.
            paint.reset();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * Replaces the letters and asks for a redraw and layout, which rebuild the rows and their
     * centers.
     */
    public void setData(List<String> data) {
        letters.clear();
        letters.addAll(data);
        invalidate();
        postInvalidate();
        requestLayout();
    }

    public void setOnTouchingLetterChangedListener(
            OnLetterChangedListener listener) {
        this.listener = listener;
    }

    /**
     * The position passed to onChooseLetter is the row's center within the bar, below the top
     * margin.
     */
    public interface OnLetterChangedListener {

        void onChooseLetter(String letter, float position);

        void onNoChooseLetter();
    }

    /**
     * Highlights the first letter equal to s without telling the listener. Null, empty or
     * unmatched input leaves the selection unchanged.
     */
    public void setChangeWork(String s) {
        if (s == null || s.equals(""))
            return;
        int oldSelected = selectedIndex;
        for (int i = 0; i < letters.size(); i++) {
            if (letters.get(i).equals(s)) {
                if (oldSelected != i) {
                    selectedIndex = i;
                    invalidate();
                }
                break;
            }
        }
    }

}
