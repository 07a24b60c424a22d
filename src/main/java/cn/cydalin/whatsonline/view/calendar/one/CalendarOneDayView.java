/*
 * A scrollable single-day picker: a vertical list of months, each drawn as a seven-column grid of
 * day cells, running from a start month up to the current month, from which the user picks one day
 * between the range start and today. initDateRange or setStartTime works out the month count and
 * the day bounds minTimestamp and todayTimestamp. buildMonths then walks monthCalendar forward one
 * month per entry, builds week grids padded to whole weeks and hands them to MonthAdapter.
 * MonthAdapter binds each month to a DayAdapter cached per list position, and that adapter's click
 * handler calls selectDate; both adapters read the shared selectedDate and bounds when drawing.
 * The title bar arrows move the list by one or twelve months.
 */
package cn.cydalin.whatsonline.view.calendar.one;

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
import cn.cydalin.whatsonline.view.CalendarDayTextView;
import cn.cydalin.whatsonline.view.DateUtil;
import cn.cydalin.whatsonline.view.FullyGridLayoutManager;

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
import mt.cydalin.baselibrary.utils.UIUtils;
import mt.cydalin.baselibrary.utils.klog.KLog;

public class CalendarOneDayView extends LinearLayout implements View.OnClickListener {
    private RecyclerView monthRecyclerView;
    /**
     * Month cursor: set to the first month of the range by initDateRange or setStartTime, then
     * advanced in place by buildMonths, one month per list entry.
     */
    private Calendar monthCalendar = Calendar.getInstance();
    private int currentMonthColor;
    private int outOfRangeColor;
    private int otherMonthColor;
    private List<MonthItem> months = new ArrayList<>();
    /**
     * Day-grid adapters keyed by month list position, so a rebound month reuses its adapter;
     * setStartTime clears this map because the positions then refer to different months.
     */
    private HashMap<Integer, DayAdapter> dayAdapters = new HashMap<>();
    private MonthAdapter monthAdapter;
    private String firstMonthString;
    private OnTimeSelectListener timeSelectListener;
    /**
     * The selectable range, inclusive at both ends: the range's first day and today. Cells outside
     * it are greyed and their clicks are ignored.
     */
    private long minTimestamp;
    private long todayTimestamp;
    /**
     * Number of months listed, which is also the list size; it is recomputed from the start month
     * and the current month before each build.
     */
    private int maxSelectMonths = 13;
    private Date firstMonthDate;
    private Date selectedDate;
    private LinearLayoutManager layoutManager;
    private Context context;
    /**
     * Makes scrollToLatestDelayed act only on its first call.
     */
    private boolean initialScrollDone = false;

    public CalendarOneDayView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    /**
     * Must run before buildMonths, which sets the list's adapter and scrolls through the layout
     * manager created here. Stacking from the end anchors the content to the bottom, where the
     * newest month sits.
     */
    private void initTitleView(Context context) {

        View calendarView = LayoutInflater.from(context).inflate(R.layout.appoint_calendarview_title, null);
        RelativeLayout layoutCalendarGonext = (RelativeLayout) calendarView.findViewById(R.id.layout_calendar_gonext);
        RelativeLayout layoutCalendarGoup = (RelativeLayout) calendarView.findViewById(R.id.layout_calendar_goup);
        layoutCalendarGonext.setOnClickListener(this);
        layoutCalendarGoup.setOnClickListener(this);
        calendarView.findViewById(R.id.layout_calendar_gonext_year).setOnClickListener(this);
        calendarView.findViewById(R.id.layout_calendar_goup_year).setOnClickListener(this);
        monthRecyclerView = (RecyclerView) calendarView.findViewById(R.id.calendar_rv);
        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        layoutManager.setStackFromEnd(true);
        monthRecyclerView.setLayoutManager(layoutManager);

        addView(calendarView);

    }


    /**
     * Order matters: the title view creates the month list, the date range fixes the month count
     * and the first month, and only then can buildMonths fill the list.
     */
    private void initView(Context context) {
        currentMonthColor = context.getResources().getColor(R.color.color_12121D);
        outOfRangeColor = context.getResources().getColor(R.color.color_12121D_alpha_4D);
        otherMonthColor = context.getResources().getColor(R.color.color_12121D_alpha_4D);
        initTitleView(context);
        initDateRange();
        buildMonths();
    }

    private void initDateRange() {
        // 使用当前日期动态生成年月
        Calendar now = Calendar.getInstance();
        int startYear = 2022;
        int startMonth = 8;

        int endYear = now.get(Calendar.YEAR);
        int endMonth = now.get(Calendar.MONTH) + 1;

        // Counts the months from the fixed start month to the current one, both inclusive. If the
        // two are a year apart and the current month number is five below the start month, the
        // count is 12 - 5 + 1 = 8.
        maxSelectMonths = (endYear - startYear) * 12 + (endMonth - startMonth) + 1;

        // A current month earlier than the start month gives zero or less; the list then holds
        // only the current month, starting on its first day.
        if(maxSelectMonths <= 0){
            maxSelectMonths = 1;
            now.set(Calendar.DAY_OF_MONTH, 1);
        } else {
            // Otherwise steps back count minus one months, to the start month, and pins to its
            // first day so the range opens on day 1.
            now.add(Calendar.MONTH, -(maxSelectMonths - 1));
            now.set(Calendar.DAY_OF_MONTH, 1);
        }
        KLog.d("CalendarView", "max select = " + maxSelectMonths);

        // Round-tripping through a date-only string keeps just the day, so neither bound depends
        // on the current time of day.
        firstMonthString = TimeUtil.dateToString(now.getTime(), "yyyy-MM-dd");
        minTimestamp = TimeUtil.strToTimestamp(firstMonthString, "yyyy-MM-dd");
        todayTimestamp = TimeUtil.strToTimestamp(TimeUtil.dateToString(new Date(), "yyyy-MM-dd"), "yyyy-MM-dd");

        monthCalendar = DateUtil.strToCalendar(firstMonthString, "yyyy-MM-dd");
        firstMonthDate = DateUtil.strToDate(firstMonthString, "yyyy-MM-dd");
    }

    /**
     * 获取选中时间
     */
    public Date getSelectDateTime() {
        return selectedDate;
    }

    /**
     * Rebuilds every month entry and resets the selection to today. It advances monthCalendar in
     * place, so it relies on initDateRange or setStartTime having just set that cursor to the
     * first month.
     */
    public void buildMonths() {
        selectedDate = new Date(todayTimestamp);
        months.clear();
        int dayIndex = 0;
        for (int i = 0; i < maxSelectMonths; i++) {
            ArrayList<CalendarDay> days = new ArrayList<>();

            Calendar calendarClone;
            if (i != 0) {
                monthCalendar.add(Calendar.MONTH, 1);
            } else {
                monthCalendar.add(Calendar.MONTH, 0);
            }
            // Works on a copy set to day 1, so walking across the grid never moves the month
            // cursor itself.
            calendarClone = (Calendar) monthCalendar.clone();
            calendarClone.set(Calendar.DAY_OF_MONTH, 1);

            int thisMonth = calendarClone.get(Calendar.MONTH);
            // DAY_OF_WEEK counts from Sunday = 1, so this backs up to the Sunday that opens the
            // first week. A month starting on a Wednesday (4) backs up 3 days, and the loop adds
            // those 3 previous-month days as leading cells, ending back on day 1.
            calendarClone.add(Calendar.DATE, -(calendarClone.get(Calendar.DAY_OF_WEEK) - 1));
            if (thisMonth != calendarClone.get(Calendar.MONTH)) {
                while (thisMonth != calendarClone.get(Calendar.MONTH)) {
                    days.add(new CalendarDay(calendarClone.getTime(), dayIndex++));
                    calendarClone.add(Calendar.DATE, 1);
                }
            }

            KLog.v("CalendarView", "had deal month=" + calendarClone.get(Calendar.MONTH));

            // The copy is on day 1 of this month again at this point. A 31-day month with 3
            // leading cells needs 34 cells, which rounds up to 5 weeks.
            int days_this_month = calendarClone.getActualMaximum(Calendar.DAY_OF_MONTH);
            int cellCount = (days_this_month + days.size());
            KLog.v("CalendarView", "cellCount=" + cellCount);
            int weekCount = cellCount % 7 != 0 ? (cellCount / 7 + 1) : cellCount / 7;

            int totalDays= weekCount * 7;
            // Fills out whole weeks with this month's days and then trailing next-month days; the
            // 5-week example gets 35 cells, one of them trailing.
            while (days.size() < totalDays ) {
                days.add(new CalendarDay(calendarClone.getTime(), dayIndex++));
                calendarClone.add(Calendar.DATE, 1);

            }

            KLog.d("CalendarView", "week Count=" + weekCount);
            // Cell 20 always falls inside the month, because at most 6 leading cells come before
            // it and every month has at least 28 days. Date counts its month from 0 and its year
            // from 1900, hence the +1 and +1900.
            String title = DateUtil.getMonthStrByMonthIndex(days.get(20).date.getMonth() + 1) + " " + (days.get(20).date.getYear() + 1900);

            months.add(new MonthItem(i, days, thisMonth, weekCount, title));
        }
        monthAdapter = new MonthAdapter(R.layout.appoint_calendarview_item, months);
        monthRecyclerView.setAdapter(monthAdapter);
        // 首次滚动到最新月份（最大值）
        monthRecyclerView.scrollToPosition(maxSelectMonths - 1);
        if (monthAdapter.getData().size() > 1) {
            layoutManager.scrollToPositionWithOffset(monthAdapter.getItemCount()-1, Integer.MIN_VALUE);
            monthRecyclerView.scrollTo(0, 100000);
        }
    }

    /**
     * 延迟滚动到最新月份
     */
    public void scrollToLatestDelayed() {
        // Only the first call does anything: it repeats the jump to the newest month 300 ms later,
        // on the calling thread's looper.
        if (!initialScrollDone) {
            initialScrollDone = true;
            new Handler().postDelayed(() -> {
                monthRecyclerView.scrollToPosition(maxSelectMonths - 1);
                if (monthAdapter.getData().size() > 1) {
                    layoutManager.scrollToPositionWithOffset(monthAdapter.getItemCount()-1, Integer.MIN_VALUE);
                    monthRecyclerView.scrollTo(0, 10000000);
                }
            }, 300);
        }
    }

    /**
     * Stores the choice, redraws the months and notifies the listener; updateSelectedDate does the
     * same without the callback. A cell is highlighted only when its date matches this value to
     * the millisecond.
     */
    public void selectDate(Date date) {
        selectedDate = date;
        monthAdapter.notifyDataSetChanged();
        if (timeSelectListener != null) {
            timeSelectListener.onTimeSelect(date);
        }
    }

    /**
     * 只更新选中日期UI，不触发回调
     */
    public void updateSelectedDate(Date date) {
        selectedDate = date;
        monthAdapter.notifyDataSetChanged();
    }

    private class MonthAdapter extends BaseQuickAdapter<MonthItem, BaseViewHolder> {

        public MonthAdapter(int layoutResId, List<MonthItem> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MonthItem item) {
            View item_line = helper.getView(R.id.appoint_calendarview_item_line);
            TextView txt_title = helper.getView(R.id.appoint_calendarview_item_tv);
            RecyclerView rv_day = helper.getView(R.id.appoint_calendarview_item_rv);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rv_day.getLayoutParams();
            // Sized to the month's own week count at 52 dp per row, so a 5-week month is 260 dp
            // tall.
            layoutParams.height = UIUtils.dip2Px(52) * item.getWeekCount() ;
            rv_day.setLayoutParams(layoutParams);

            // A recycled holder keeps its seven-column grid manager; only a fresh holder needs
            // one.
            if (rv_day.getLayoutManager() == null) {
                RecyclerView.LayoutManager gridLayoutManager = new FullyGridLayoutManager(getContext(), 7);
                gridLayoutManager.setAutoMeasureEnabled(true);
                rv_day.setLayoutManager(gridLayoutManager);
            }

            txt_title.setText(item.getTitle());

            DayAdapter dayAdapter;
            // Because adapters are keyed by list position, each month keeps a single adapter
            // across rebinds.
            if (dayAdapters.get(helper.getPosition()) == null) {
                dayAdapter = new DayAdapter(R.layout.calendar_text__one_day, item.getDays(), item.getMonthIndex());
                dayAdapters.put(helper.getPosition(), dayAdapter);
                rv_day.setAdapter(dayAdapter);
            } else {
                dayAdapter = dayAdapters.get(helper.getPosition());
                rv_day.setAdapter(dayAdapter);
            }

            if (dayAdapter != null) {
                // Replaced on every bind so that the handler reads the month this holder currently
                // shows.
                dayAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        CalendarDay calendarDay = item.getDays().get(position);
                        Calendar calendarnow = Calendar.getInstance();
                        calendarnow.setTime(calendarDay.date);
                        int dateMonth = calendarnow.get(Calendar.MONTH);
                        // Only days inside the selectable range and inside the month being shown
                        // are accepted; leading or trailing cells from a neighbouring month are
                        // ignored.
                        if (calendarDay.date.getTime() >= minTimestamp && calendarDay.date.getTime() <= todayTimestamp) {
                            if (dateMonth == item.monthIndex ) {
                                selectDate(calendarDay.date);
                            }
                        }

                        // Every cached grid is redrawn so that a previous selection in another
                        // month loses its highlight.
                        for (Map.Entry<Integer, DayAdapter> mapElement : dayAdapters.entrySet()) {
                            mapElement.getValue().notifyDataSetChanged();
                        }
                    }
                });
            }
            // The separator under the last month is hidden.
            if (helper.getPosition() == getData().size() - 1) {
                item_line.setVisibility(INVISIBLE);
            } else {
                item_line.setVisibility(VISIBLE);
            }
        }
    }



    private class DayAdapter extends BaseQuickAdapter<CalendarDay, BaseViewHolder> {
        private int month;

        public DayAdapter(int layoutResId, List<CalendarDay> data, int month) {
            super(layoutResId, data);
            this.month = month;
        }

        @Override
        protected void convert(BaseViewHolder helper, CalendarDay item) {
            // Cells are never recycled, and each bind still resets the selection look before
            // choosing one of the cases below.
            helper.setIsRecyclable(false);
            Calendar calendarnow = Calendar.getInstance();
            calendarnow.setTimeInMillis(item.date.getTime());

            int date = item.date.getDate();
            String day = String.valueOf(date);

            CalendarDayTextView txt_day = helper.getView(R.id.calendar_day_tv);
            CalendarOneDayRelativeLayout rl_day = helper.getView(R.id.calendar_day_rl);
            rl_day.setSelected(false);
            txt_day.isETime(false);
            // There are three cases. An out-of-range day is greyed and numbered only if it belongs
            // to this month. An in-range day of a neighbouring month is greyed and gets no number.
            // An in-range day of this month is dark, numbered, and highlighted when it equals
            // selectedDate.
            if (item.date.getTime() < minTimestamp || item.date.getTime() > todayTimestamp) {
                txt_day.setColorDefault(outOfRangeColor);
                if (calendarnow.get(Calendar.MONTH) == month){
                    txt_day.setText(day);
                }
            } else if (calendarnow.get(Calendar.MONTH) != month) {

                txt_day.setColorDefault(otherMonthColor);
            } else {
                txt_day.setColorDefault(currentMonthColor);
                txt_day.setText(day);
                if (selectedDate != null && item.date.getTime() == selectedDate.getTime()) {
                    rl_day.setSelected(true);
                    txt_day.isETime(true);
                }
            }
            // Today is marked whichever case applied.
            if (item.date.getTime() == todayTimestamp) {
                txt_day.setToday(true);
            }
        }

    }

    /**
     * One list entry: the padded day cells, the month's zero-based Calendar.MONTH value (used to
     * tell its own days from its neighbours'), the week count used for sizing, and the title.
     */
    private static class MonthItem {
        ArrayList<CalendarDay> days;
        private int monthIndex;
        private int weekCount = 6;
        private String title = "";

        public MonthItem(int index, ArrayList<CalendarDay> days, int monthIndex, int weekCount, String title) {
            this.days = days;
            this.monthIndex = monthIndex;
            this.weekCount = weekCount;
            this.title = title;
        }   

        public ArrayList<CalendarDay> getDays() {
            return days;
        }

        public int getMonthIndex() {
            return monthIndex;
        }

        public String getTitle() {
            return title;
        }

        public int getWeekCount() {
            return weekCount;
        }
    }

    private static class CalendarDay {
        Date date;

        public CalendarDay(Date date, int index) {
            this.date = date;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        // Moves are relative to the last visible month: the month arrows step one entry and the
        // year arrows twelve, always staying within 0 to maxSelectMonths - 1.
        int curr_position = layoutManager.findLastVisibleItemPosition();
        KLog.e("CalendarView", "当前项"+curr_position);
        if (v.getId() == R.id.layout_calendar_gonext) {
            if (curr_position < maxSelectMonths - 1) {
                monthRecyclerView.scrollToPosition(curr_position + 1);
            }
        } else if (v.getId() == R.id.layout_calendar_goup) {
            if (curr_position > 0) {
                monthRecyclerView.scrollToPosition(curr_position - 1);
            }
        } else if (v.getId() == R.id.layout_calendar_gonext_year) {
            // 前进12个月
            if (curr_position < maxSelectMonths - 12) {
                // Jumping 12 stays in range only when the position is below maxSelectMonths - 12.
                // With 20 months, position 5 goes to 17, while position 15 falls through to the
                // clamp at 19.
                monthRecyclerView.scrollToPosition(curr_position + 12);
            } else {
                monthRecyclerView.scrollToPosition(maxSelectMonths - 1);
            }
        } else if (v.getId() == R.id.layout_calendar_goup_year) {
            // 后退12个月
            if (curr_position >= 12) {
                // Positions under 12 clamp to the first month.
                monthRecyclerView.scrollToPosition(curr_position - 12);
            } else {
                monthRecyclerView.scrollToPosition(0);
            }
        }
        // Reports the click to the analytics tracker after scrolling.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface OnTimeSelectListener {
        public void onTimeSelect(Date date);
    }

    public void setCalendarSelListener(OnTimeSelectListener l) {
        this.timeSelectListener = l;
    }

    /**
     * Same computation as initDateRange, but counted from the given start, and the range opens on
     * the start's own day of month, so earlier days of that first month are greyed. A start 3
     * months before the current month gives 4 months. The method then drops the cached adapters
     * and rebuilds, which also resets the selection to today.
     */
    public void setStartTime(long startTime) {
        Calendar startCal = Calendar.getInstance();
        startCal.setTimeInMillis(startTime);
        int startYear = startCal.get(Calendar.YEAR);
        int startMonth = startCal.get(Calendar.MONTH) + 1;

        Calendar now = Calendar.getInstance();
        int endYear = now.get(Calendar.YEAR);
        int endMonth = now.get(Calendar.MONTH) + 1;

        maxSelectMonths = (endYear - startYear) * 12 + (endMonth - startMonth) + 1;

        // A start in a later month than now leaves a single entry, the current month, whose range
        // opens on the start's day of month.
        if(maxSelectMonths <= 0){
            maxSelectMonths = 1;
            now.set(Calendar.DAY_OF_MONTH, startCal.get(Calendar.DAY_OF_MONTH));
        } else {
            now.add(Calendar.MONTH, -(maxSelectMonths - 1));
            now.set(Calendar.DAY_OF_MONTH, startCal.get(Calendar.DAY_OF_MONTH));
        }
        KLog.d("CalendarView", "max select = " + maxSelectMonths);

        firstMonthString = TimeUtil.dateToString(now.getTime(), "yyyy-MM-dd");
        minTimestamp = TimeUtil.strToTimestamp(firstMonthString, "yyyy-MM-dd");
        todayTimestamp = TimeUtil.strToTimestamp(TimeUtil.dateToString(new Date(), "yyyy-MM-dd"), "yyyy-MM-dd");

        monthCalendar = DateUtil.strToCalendar(firstMonthString, "yyyy-MM-dd");
        firstMonthDate = DateUtil.strToDate(firstMonthString, "yyyy-MM-dd");

        // 清理旧数据并重建
        months.clear();
        dayAdapters.clear();
        buildMonths();
    }


    /**
     * Constructor used for layout inflation; every constructor runs the same initView setup.
     */
    public CalendarOneDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }


    public CalendarOneDayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

}
