// Stand-in for cn.addapp.pickers' DatePicker: year / month / day lists within a range; 确定 reports the date.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class DatePicker extends BasePicker {
    public interface OnYearMonthDayPickListener { void onDatePicked(String year, String month, String day); }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);
        void onMonthWheeled(int index, String month);
        void onDayWheeled(int index, String day);
    }

    private int sy, sm = 1, sd = 1, ey, em = 12, ed = 31, year, month, day;
    private OnYearMonthDayPickListener pickListener;
    private OnWheelListener wheelListener;
    private Column years, months, days;

    public DatePicker(Activity activity) {
        super(activity);
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR); month = now.get(Calendar.MONTH) + 1; day = now.get(Calendar.DAY_OF_MONTH);
        sy = year - 10; ey = year + 10;
    }

    public void setRangeStart(int y, int m, int d) { sy = y; sm = m; sd = d; fit(); }
    public void setRangeEnd(int y, int m, int d) { ey = y; em = m; ed = d; fit(); }
    public void setOnDatePickListener(OnYearMonthDayPickListener l) { pickListener = l; }
    public void setOnWheelListener(OnWheelListener l) { wheelListener = l; }
    public String getSelectedYear() { return String.valueOf(year); }
    public String getSelectedMonth() { return two(month); }
    public String getSelectedDay() { return two(day); }

    private static String two(int v) { return String.format(Locale.US, "%02d", v); }
    private int firstMonth() { return year == sy ? sm : 1; }
    private int lastMonth() { return year == ey ? em : 12; }
    private int firstDay() { return year == sy && month == sm ? sd : 1; }
    private int lastDay() {
        int max = new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        return year == ey && month == em ? Math.min(ed, max) : max;
    }

    /** Keeps the selected date inside the range. */
    private void fit() {
        year = Math.max(sy, Math.min(year, ey));
        month = Math.max(firstMonth(), Math.min(month, lastMonth()));
        day = Math.max(firstDay(), Math.min(day, lastDay()));
    }

    private static List<String> labels(int from, int to, String unit, boolean pad) {
        List<String> l = new ArrayList<>();
        for (int i = from; i <= to; i++) l.add((pad ? two(i) : String.valueOf(i)) + unit);
        return l;
    }

    private void refill() {
        months.set(labels(firstMonth(), lastMonth(), "月", true), month - firstMonth());
        days.set(labels(firstDay(), lastDay(), "日", true), day - firstDay());
    }

    @Override protected View makeBody() {
        years = new Column(5, i -> {
            year = sy + i; fit(); refill();
            if (wheelListener != null) wheelListener.onYearWheeled(i, getSelectedYear());
        });
        months = new Column(5, i -> {
            month = firstMonth() + i; fit(); refill();
            if (wheelListener != null) wheelListener.onMonthWheeled(i, getSelectedMonth());
        });
        days = new Column(5, i -> {
            day = firstDay() + i;
            if (wheelListener != null) wheelListener.onDayWheeled(i, getSelectedDay());
        });
        fit();
        years.set(labels(sy, ey, "年", false), year - sy);
        refill();
        return row(years, months, days);
    }

    @Override protected void onSubmit() {
        if (pickListener != null) pickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
    }
}
