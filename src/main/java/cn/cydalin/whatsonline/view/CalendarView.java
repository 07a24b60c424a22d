/*
 * A vertically scrolling, month-by-month calendar for picking a start day and an end day. Each
 * render builds maxSelect months forward from curDate, pads each month to whole weeks, and numbers
 * the day cells with one running id across all months. The outer adapter binds each month's title
 * and a seven-column grid, and the inner adapter styles each day from the shared fields sDateTime,
 * eDateTime, sPosition and ePosition. Taps on days between timeBefor and timeNow alternate between
 * selectSDate and selectEDate, after which every cached month adapter is redrawn. Listeners are
 * told of each start, end and completeness change.
 */
package cn.cydalin.whatsonline.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cydalin.whatsonline.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mt.cydalin.baselibrary.utils.TimeUtil;
import mt.cydalin.baselibrary.utils.ToastUtil;
import mt.cydalin.baselibrary.utils.UIUtils;
import mt.cydalin.baselibrary.utils.klog.KLog;

/**
 * <pre>
 *     desc   : 日历view
 * </pre>
 */
public class CalendarView extends LinearLayout implements View.OnClickListener {

    private static final String TAG = "CalendarView";
    /**
     * First month to render. renderCalendar moves it forward one month per extra month, so
     * initTime or setStartTime has to reset it before each render.
     */
    private Calendar curDate = Calendar.getInstance();
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    /**
     * True while the next valid tap sets the start day; selectSDate clears it and selectEDate sets
     * it again.
     */
    private boolean isSelectingSTime = true;
    private List<CalendarCell> months = new ArrayList<>();
    /**
     * Month grid adapters cached by list position, so a rebind reuses the same adapter;
     * setStartTime clears the cache because positions then map to other months.
     */
    private HashMap<Integer, SubRvAdapter> allAdapters = new HashMap<>();
    private MainRvAdapter mainAdapter;
    private CalendarStartTimeSelListener mSTimeSelectListener;
    private CalendarEndTimeSelListener mETimeSelectListener;
    /**
     * Number of months shown, from the first month up to the current one, both counted; initTime
     * or setStartTime overwrites this starting value.
     */
    private int maxSelect = 13;
    /**
     * Makes scrollToBottom act only once per instance.
     */
    private boolean hadScroll = false;
    private RelativeLayout layout_calendar_gonext;
    private RelativeLayout layout_calendar_goup;

    public CalendarView(Context context) {
        super(context);
        this.context = context;
        init(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    private int enableSelectColor;
    private int disableSeletColor;
    private int otherMonthColor;
    private CalendarSelListener calendarSelListener;
    private Context context;
    /**
     * Running ids of the end and start cells, compared with each cell's id to find the highlighted
     * range.
     */
    private int ePosition;
    private int sPosition;

    private void bindView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.appoint_calendarview_title, null);
        layout_calendar_gonext = inflate.findViewById(R.id.layout_calendar_gonext);
        layout_calendar_goup = inflate.findViewById(R.id.layout_calendar_goup);
        layout_calendar_gonext.setOnClickListener(this);
        layout_calendar_goup.setOnClickListener(this);
        inflate.findViewById(R.id.layout_calendar_gonext_year).setOnClickListener(this);
        inflate.findViewById(R.id.layout_calendar_goup_year).setOnClickListener(this);

        recyclerView = inflate.findViewById(R.id.calendar_rv);
        linearLayoutManager = new LinearLayoutManager(this.context, RecyclerView.VERTICAL, false);
        // Stacking from the end lays the list out from the bottom, where the latest month sits.
        linearLayoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        addView(inflate);
    }

    private void init(Context context) {
        //颜色
        enableSelectColor = context.getResources().getColor(R.color.color_12121D);
        disableSeletColor = context.getResources().getColor(R.color.color_12121D_alpha_4D);
        otherMonthColor = context.getResources().getColor(R.color.color_12121D_alpha_4D);
        bindView(context);
        // initTime must run before renderCalendar, because it sets maxSelect, curDate and the
        // selectable bounds that the render reads.
        initTime();
        renderCalendar();
    }

    /**
     * Millisecond bounds of the selectable days: timeBefor is the first day of the first month and
     * timeNow is today, both parsed from yyyy-MM-dd strings.
     */
    private long timeBefor;
    private long timeNow;
    private String time;//开始计算的第一个月
    private Date dateFromServer;//起始月份的日期对象，精准到天

    private void initTime() {
        Calendar instance = Calendar.getInstance();
        int yearNow = instance.get(Calendar.YEAR);
        int monthNow = instance.get(Calendar.MONTH) + 1;
        int yearBefore = 2022;
        int monthBefor = 8;
        // Counts the months from the fixed year and month to now, both ends included; if now is
        // three months after the fixed month in the same year, this gives 0*12 + 3 + 1 = 4.
        maxSelect = (yearNow - yearBefore) * 12 + monthNow - monthBefor + 1;

        // If the current month is before the fixed one the count is zero or less, so only the
        // current month is shown, starting on its 1st.
        if (maxSelect <= 0) {
            maxSelect = 1;
            instance.set(Calendar.DAY_OF_MONTH, 1);
        } else {
            // Moves back to the first month shown; with maxSelect 4 it goes back three months.
            instance.add(Calendar.MONTH, -(maxSelect - 1));
            instance.set(Calendar.DAY_OF_MONTH, 1);
        }
        KLog.d(TAG, "max select = " + maxSelect);
        time = TimeUtil.dateToString(instance.getTime(), "yyyy-MM-dd");

        timeBefor = TimeUtil.strToTimestamp(time, "yyyy-MM-dd");
        Date date = new Date();
        String s = TimeUtil.dateToString(date, "yyyy-MM-dd");
        timeNow = TimeUtil.strToTimestamp(s, "yyyy-MM-dd");
        curDate = DateUtil.strToCalendar(time, "yyyy-MM-dd");
        dateFromServer = DateUtil.strToDate(time, "yyyy-MM-dd");
    }

    /**
     * 点击按钮更改选择后调用
     */
    public void notifyDateSelectChanged() {
        // The end listener is told before the start listener, and each only if its date is set.
        if (mETimeSelectListener != null && eDateTime != null) {
            mETimeSelectListener.onETimeSelect(eDateTime);
        }
        if (mSTimeSelectListener != null && sDateTime != null) {
            mSTimeSelectListener.onSTimeSelect(sDateTime);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Paging counts from the last visible month, so with several months on screen the jump
        // starts from the bottom-most one.
        int lastItemPostion = linearLayoutManager.findLastVisibleItemPosition();
        KLog.e(TAG, "当前项" + lastItemPostion);
        if (v.getId() == R.id.layout_calendar_gonext) {
            if (lastItemPostion < maxSelect - 1)
                recyclerView.scrollToPosition(lastItemPostion + 1);
        } else if (v.getId() == R.id.layout_calendar_goup) {
            if (lastItemPostion > 0)
                recyclerView.scrollToPosition(lastItemPostion - 1);
        } else if (v.getId() == R.id.layout_calendar_gonext_year) {
            // Jumps a year forward, clamped to the last month: with maxSelect 20 and last visible
            // 15, 15 is not below 8, so it scrolls to 19.
            if (lastItemPostion < maxSelect - 12)
                recyclerView.scrollToPosition(lastItemPostion + 12);
            else
                recyclerView.scrollToPosition(maxSelect - 1);

        } else if (v.getId() == R.id.layout_calendar_goup_year) {
            // Jumps a year back, clamped to 0: from 15 it scrolls to 3, and from 5 it scrolls to
            // 0.
            if (lastItemPostion >= 12)
                recyclerView.scrollToPosition(lastItemPostion - 12);
            else
                recyclerView.scrollToPosition(0);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 渲染日历 含id 7天间空白位置占位
     */
    public void renderCalendar() {
        months.clear();
        // Cell ids run on across months instead of restarting, and each month adds a whole number
        // of weeks, so id % 7 is always the weekday column (0 = Sunday) that SubRvAdapter uses for
        // range edges.
        int date_id = 0;

        //将所有月份放入 months 中
        for (int i = 0; i < maxSelect; i++) {
            ArrayList<CalendarDateItem> dateCellList = new ArrayList<>();
            if (i != 0) {
                curDate.add(Calendar.MONTH, 1);//当前月 +1
            } else {
                curDate.add(Calendar.MONTH, 0);//当前月
            }
            // A copy is walked day by day so that curDate stays on the month being rendered.
            Calendar calendar = (Calendar) curDate.clone();

            //设定1号
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            int month = calendar.get(Calendar.MONTH);
            //设定星期几
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);// 获取日期是星期几，返回值为(1=星期日...7=星期六)
            // Steps back to the Sunday of the first week; a 1st falling on a Wednesday (dayOfWeek
            // 4) goes back three days.
            calendar.add(Calendar.DATE, -(dayOfWeek - 1));//回退到1号所在周的第一天
            if (month != calendar.get(Calendar.MONTH)) {
                // Adds the previous month's days as leading cells; the +1 mod 12 also matches
                // December before January.
                while (month == (calendar.get(Calendar.MONTH) + 1) % 12) {
                    dateCellList.add(new CalendarDateItem(calendar.getTime(), date_id));
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                    date_id++;
                }
            }

            KLog.v(TAG, "had deal month=" + calendar.get(Calendar.MONTH));
            //处理完空白格，开始处理真实的时间
            int actualMaximum = calendar.getActualMaximum(Calendar.DATE);
            // Leading cells plus the month's days, rounded up to whole weeks: 3 + 31 = 34 gives 5
            // weeks and 35 cells, so one trailing day from the next month is added.
            int cellCount = actualMaximum + dateCellList.size();
            KLog.v(TAG, "cellCount=" + cellCount);
            int weekCount = cellCount % 7 != 0 ? cellCount / 7 + 1 : cellCount / 7;
            int cellResCount = weekCount * 7;
            while (dateCellList.size() < cellResCount) {
                dateCellList.add(new CalendarDateItem(calendar.getTime(), date_id));
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                date_id++;
            }
            KLog.d(TAG, "week Count=" + weekCount);
            // Cell 20 always falls on day 15 to 21 of the month, since at most six leading cells
            // come first, so the title names this month and year.
            String title = DateUtil.getMonthStrByMonthIndex(dateCellList.get(20).date.getMonth() + 1) + " " + (dateCellList.get(20).date.getYear() + 1900);
            // monthOfCell is the zero-based Calendar month, used later to tell this month's days
            // from padding days.
            months.add(new CalendarCell(i, dateCellList, month, weekCount, title));
        }
        mainAdapter = new MainRvAdapter(R.layout.appoint_calendarview_item, months);
        recyclerView.setAdapter(mainAdapter);
        // Opens on the latest month; the offset scroll repeats this when there is more than one
        // month.
        recyclerView.scrollToPosition(maxSelect - 1);
        if (mainAdapter.getData().size() > 1) {
            linearLayoutManager.scrollToPositionWithOffset(mainAdapter.getItemCount() - 1, Integer.MIN_VALUE);
            recyclerView.scrollTo(0, 100000);
        }
    }

    /**
     * Clears the selection and returns to start selection; no listener is notified.
     */
    public void reset() {
        sDateTime = null;
        eDateTime = null;
        sPosition = 0;
        ePosition = 0;
        isSelectingSTime = true;
        if (null != mainAdapter)
            mainAdapter.notifyDataSetChanged();
    }

    public void scrollToBottom() {
        if (!hadScroll) {
            hadScroll = true;
            // The delay lets layout finish before scrolling. Handler() binds to the calling
            // thread's looper, so this has to be called from a looper thread such as the main
            // thread.
            new Handler().postDelayed(() -> {
                recyclerView.scrollToPosition(maxSelect - 1);
                if (mainAdapter.getData().size() > 1) {
                    linearLayoutManager.scrollToPositionWithOffset(mainAdapter.getItemCount() - 1, Integer.MIN_VALUE);
                    recyclerView.scrollTo(0, 100000 * 100);
                }
            }, 300);
        }
    }


    /**
     * Binds one month: its title, a seven-column day grid sized to its week count, and the day
     * click handling.
     */
    private class MainRvAdapter extends BaseQuickAdapter<CalendarCell, BaseViewHolder> {

        public MainRvAdapter(int layoutResId, List<CalendarCell> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, CalendarCell item) {
            View viewbottomLine = holder.getView(R.id.appoint_calendarview_item_line);
            RecyclerView rv = holder.getView(R.id.appoint_calendarview_item_rv);
            TextView tv = holder.getView(R.id.appoint_calendarview_item_tv);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rv.getLayoutParams();
            // Each week row is 52dp tall, so a five-week month gets a 260dp grid.
            layoutParams.height = UIUtils.dip2Px(52) * item.getWeekCount();
            rv.setLayoutParams(layoutParams);
            // A recycled holder keeps its layout manager, so one is created only the first time.
            if (rv.getLayoutManager() == null) {
                FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(getContext(), 7);
                fullyGridLayoutManager.setAutoMeasureEnabled(true);
                rv.setLayoutManager(fullyGridLayoutManager);
            }
            tv.setText(item.getTitle());
            SubRvAdapter subRvAdapter = null;
            if (allAdapters.get(holder.getPosition()) == null) {
                subRvAdapter = new SubRvAdapter(R.layout.calendar_text_day, item.getCells(), item.getMonthOfCell());
                allAdapters.put(holder.getPosition(), subRvAdapter);
                rv.setAdapter(subRvAdapter);
            } else {
                subRvAdapter = allAdapters.get(holder.getPosition());
                rv.setAdapter(subRvAdapter);
            }
            if (subRvAdapter != null) {
                // The listener is set again on every bind so that it reads the month item
                // currently bound.
                subRvAdapter.setOnItemClickListener(new OnItemClickListener() {

                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        CalendarDateItem calendarDateItem = item.getCells().get(position);
                        Calendar instance = Calendar.getInstance();
                        instance.setTime(calendarDateItem.date);
                        int actualMonth = instance.get(Calendar.MONTH);
                        //可选中天的点击
                        if (calendarDateItem.date.getTime() >= timeBefor && calendarDateItem.date.getTime() <= timeNow && actualMonth == item.monthOfCell) {
                            if (isSelectingSTime) {
                                selectSDate(calendarDateItem.date, calendarDateItem.getPosition());
                                // After a start day is picked, the user is prompted for the end
                                // day.
                                ToastUtil.getInstance().showBottom(UIUtils.getString(R.string.online_please_select_an_end_time));
                            } else {
                                selectEDate(calendarDateItem.date, calendarDateItem.getPosition());
                            }
                        }
                        //选中天的刷新
                        for (Map.Entry<Integer, SubRvAdapter> entry : allAdapters.entrySet()) {
                            entry.getValue().notifyDataSetChanged();
                        }
                    }
                });
            }

            // The divider is hidden under the last month.
            if (holder.getPosition() == getData().size() - 1) {
                viewbottomLine.setVisibility(INVISIBLE);

            } else {
                viewbottomLine.setVisibility(VISIBLE);
            }
        }
    }


    /**
     * Styles one day cell from the shared selection state and the selectable bounds.
     */
    private class SubRvAdapter extends BaseQuickAdapter<CalendarDateItem, BaseViewHolder> {
        /**
         * Zero-based Calendar month the grid belongs to; cells from other months are greyed or
         * left without a number.
         */
        private int monthOfCell;

        public SubRvAdapter(int layoutResId, List<CalendarDateItem> data, int monthOfCell) {
            super(layoutResId, data);
            this.monthOfCell = monthOfCell;
        }

        @Override
        protected void convert(BaseViewHolder helper, CalendarDateItem item) {
            // Most of the styling below only switches things on, such as bold, backgrounds and the
            // today dot, so holders are kept from being reused for another date.
            helper.setIsRecyclable(false);
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(item.date.getTime());
            int actualMonth = instance.get(Calendar.MONTH);
            int date = item.date.getDate();
            CalendarDayTextView calendar_day_tv = helper.getView(R.id.calendar_day_tv);
            CalendarDayRelativeLayout rl = helper.getView(R.id.calendar_day_rl);
            //开始日期与结束日期同时存在且在区间内
            if (sDateTime != null && eDateTime != null && sPosition <= item.getPosition() && ePosition >= item.getPosition()) {
                calendar_day_tv.isSelected(true);
                // Column 6 (Saturday) gets the right-rounded shape and column 0 the left one: id
                // 13 gives (13+1) % 7 == 0, and id 14 gives 14 % 7 == 0.
                if (item.getPosition() != 0 && ((item.getPosition() + 1) % 7 == 0)) {//右
                    rl.setBackgroundResource(R.drawable.shape_online_calendar_right);
                } else if (item.getPosition() == 0 || item.getPosition() % 7 == 0) {//左
                    rl.setBackgroundResource(R.drawable.shape_online_calendar_left);
                } else {
                    rl.setBackgroundColor(getResources().getColor(R.color.date_duration_bg));
                }

            }
            // Outside the selectable bounds the day is greyed, and its number is shown only if it
            // belongs to this month.
            if (item.date.getTime() < timeBefor || item.date.getTime() > timeNow) {
                calendar_day_tv.setColorDefault(disableSeletColor);
                if (actualMonth == monthOfCell) {
                    calendar_day_tv.setText(String.valueOf(date));
                }
            } else {
                // Padding days inside the bounds get the other-month colour and no number.
                if (actualMonth != monthOfCell) {
                    calendar_day_tv.setColorDefault(otherMonthColor);
                } else {

                    calendar_day_tv.setColorDefault(enableSelectColor);
                    calendar_day_tv.setText(String.valueOf(date));
                    //结束日期的标记
                    if (eDateTime != null && item.date.getTime() == eDateTime.getTime()) {
                        if (eDateTime.equals(sDateTime)) {
                            rl.isSameDay();
                        } else {
                            rl.isETime(true);
                        }
                        calendar_day_tv.isETime(true);
                    }

                    // Marks the start day; while no end is set, it gets the isDurationSun
                    // background.
                    if (sDateTime != null && item.date.getTime() == sDateTime.getTime()) {

                        if (eDateTime != null) {
                            if (eDateTime.equals(sDateTime)) {
                                rl.isSameDay();
                            } else {
                                rl.isSTime(true);
                            }
                            calendar_day_tv.isSTime(true);
                        } else {
                            rl.isDurationSun(true);

                            calendar_day_tv.isSTime(true);
                        }
                    }
                }
            }
            // Today is matched by exact millisecond equality with timeNow.
            if (item.date.getTime() == timeNow) {
                calendar_day_tv.setToday(true);
            }
        }
    }

    /**
     * Current selection; either date may be null while a range is being picked.
     */
    private Date sDateTime, eDateTime;

    /**
     * 选择结束时间，如果早于开始时间就与开始时间互换
     */
    public void selectEDate(Date datetime, int position) {
        // An end cannot be picked before a start, so the call then does nothing.
        if (null == sDateTime) return;
        // An earlier tap swaps the roles: with the start at id 40, a tap on id 35 makes 35 the
        // start and 40 the end.
        if (datetime.getTime() < sDateTime.getTime()) {
            eDateTime = sDateTime;
            ePosition = sPosition;
            sDateTime = datetime;
            sPosition = position;
            isSelectingSTime = true;
            notifyDateSelectChanged();
        } else {
            eDateTime = datetime;
            ePosition = position;
            // The next tap begins a new range.
            isSelectingSTime = true;
            notifyDateSelectChanged();
        }
        // Both ends are set on either path, so completeness is reported as true.
        if (null != calendarSelListener) calendarSelListener.selectStatus(true);
    }

    //选择开始时间的逻辑
    public void selectSDate(Date datetime, int position) {
        // Both branches do the same. The previous end is cleared first, so only the start
        // listener is told.
        eDateTime = null;
        if (sDateTime == null || eDateTime == null) {
            sDateTime = datetime;
            sPosition = position;
            notifyDateSelectChanged();
        } else {
            sDateTime = datetime;
            sPosition = position;
            notifyDateSelectChanged();
        }
        // The next tap picks the end, and completeness is reported as false until then.
        isSelectingSTime = false;
        if (null != calendarSelListener) calendarSelListener.selectStatus(false);
    }

    /**
     * stime 和 etime 都选择了 才允许提交
     */
    public interface CalendarSelListener {
        /**
         * @param isOK true stime etime 都选择了,false 至少存在一个为未选择
         */
        void selectStatus(boolean isOK);
    }

    public void setCalendarSelListener(CalendarSelListener l) {
        this.calendarSelListener = l;
    }

    public interface CalendarStartTimeSelListener {
        void onSTimeSelect(Date day);
    }

    public void setStartTimeSelListener(CalendarStartTimeSelListener l) {
        this.mSTimeSelectListener = l;
    }

    public interface CalendarEndTimeSelListener {
        void onETimeSelect(Date day);
    }

    public void setEndTimeSelListener(CalendarEndTimeSelListener l) {
        this.mETimeSelectListener = l;
    }

    /**
     * 设置起始月份
     *
     * @param time 起始时间戳
     */
    public void setStartTime(long time) {
        // Makes the given timestamp's day the first selectable day and rebuilds the months from
        // its month to now. A time in month 3, with now in month 5 of the same year, gives
        // maxSelect 3. The day of month is kept, so earlier days of the first month stay disabled.
        Calendar caendar = Calendar.getInstance();
        caendar.setTimeInMillis(time);
        int year = caendar.get(Calendar.YEAR);
        int month = caendar.get(Calendar.MONTH) + 1;

        Calendar instance = Calendar.getInstance();
        int yearNow = instance.get(Calendar.YEAR);
        int monthNow = instance.get(Calendar.MONTH) + 1;
        int yearBefore = year;
        int monthBefor = month;
        maxSelect = (yearNow - yearBefore) * 12 + monthNow - monthBefor + 1;

        // A timestamp in a month later than now gives only the current month.
        if (maxSelect <= 0) {
            maxSelect = 1;
            instance.set(Calendar.DAY_OF_MONTH, caendar.get(Calendar.DAY_OF_MONTH));
        } else {
            instance.add(Calendar.MONTH, -(maxSelect - 1));
            instance.set(Calendar.DAY_OF_MONTH, caendar.get(Calendar.DAY_OF_MONTH));
        }
        KLog.d(TAG, "max select = " + maxSelect);
        this.time = TimeUtil.dateToString(instance.getTime(), "yyyy-MM-dd");
        timeBefor = TimeUtil.strToTimestamp(this.time, "yyyy-MM-dd");
        Date date = new Date();
        String s = TimeUtil.dateToString(date, "yyyy-MM-dd");
        timeNow = TimeUtil.strToTimestamp(s, "yyyy-MM-dd");
        curDate = DateUtil.strToCalendar(this.time, "yyyy-MM-dd");
        dateFromServer = DateUtil.strToDate(this.time, "yyyy-MM-dd");
        // Clearing the cached month adapters gives each month a fresh grid for its new cells.
        months.clear();
        allAdapters.clear();
        renderCalendar();
    }

    /**
     * One month in the list: its index, padded day cells, zero-based month, week count and title.
     */
    private static class CalendarCell {
        private int position;
        ArrayList<CalendarDateItem> cells;
        private int weekCount = 6;//每月 6周
        private String title = "";
        private int monthOfCell;

        public CalendarCell(int i, ArrayList<CalendarDateItem> listDate, int month, int weekCount, String title) {
            this.position = i;
            this.cells = listDate;
            this.monthOfCell = month;
            this.weekCount = weekCount;
            this.title = title;
        }

        public ArrayList<CalendarDateItem> getCells() {
            return cells;
        }

        public int getMonthOfCell() {
            return monthOfCell;
        }

        public int getPosition() {
            return position;
        }

        /**
         * @return 设置 7 天 月行
         */
        public int getWeekCount() {
            return weekCount;
        }

        public String getTitle() {
            return title;
        }

        public void setCells(ArrayList<CalendarDateItem> cells) {
            this.cells = cells;
        }

        public void setPosition(int position) {
            this.position = position;
        }

    }

    /**
     * One grid cell: its date and the running id used for the column and range checks.
     */
    private static class CalendarDateItem {
        private int position;
        Date date;

        public CalendarDateItem(Date date, int position) {
            this.date = date;
            this.position = position;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
