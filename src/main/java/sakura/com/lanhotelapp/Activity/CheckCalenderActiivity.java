/*
 * Builds a grid of 90 day cells starting today and turns two taps into a check-in date and a
 * check-out date. initData creates each cell and binds it to its own millisecond value.
 * onDayPicked keeps the pending check-in in startView and startDay. On the second, later tap it
 * formats both dates, then either opens SubmitOrderActivity or broadcasts them, and closes.
 */
package sakura.com.lanhotelapp.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import java.util.Calendar;

import sakura.com.lanhotelapp.Base.BaseActivity;
import sakura.com.lanhotelapp.R;
import sakura.com.lanhotelapp.Utils.DateUtils;

/**
 * 选择入住与离店日期（从今天起）。从房型页进入（type 200）时直接去下单，否则广播 CheckCalener 后关闭
 */
public class CheckCalenderActiivity extends BaseActivity {
    /**
     * Number of cells counted from today, so the last selectable day is 89 days ahead.
     */
    private static final int DAYS = 90;
    private TextView tvTip;
    private GridLayout glDays;
    /**
     * Millis of the chosen check-in cell; it is only meaningful while startView is non-null.
     */
    private long startDay;
    /**
     * A null value means no check-in has been picked yet, so the next tap always sets one.
     */
    private TextView startView;

    @Override
    protected int setthislayout() {
        return R.layout.activity_check_calender;
    }

    @Override
    protected void initview() {
        setTitleBar("选择日期");
        tvTip = findViewById(R.id.tv_tip);
        glDays = findViewById(R.id.gl_days);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        Calendar calendar = Calendar.getInstance();
        // The current time is formatted with getDay2 and parsed back; the result is the first
        // cell's value, and each later cell adds one DAY_OF_MONTH to it.
        calendar.setTime(DateUtils.str2Date(DateUtils.getDay2(System.currentTimeMillis())));
        for (int i = 0; i < DAYS; i++) {
            // Captured per iteration so each click listener keeps its own day.
            final long day = calendar.getTimeInMillis();
            final TextView cell = new TextView(context);
            cell.setText(DateUtils.getonlyDay(day));
            cell.setTextColor(getResources().getColor(R.color.text333));
            cell.setPadding(20, 30, 20, 30);
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDayPicked(cell, day);
                }
            });
            glDays.addView(cell);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    /**
     * 第一次点选入住日，第二次点选更晚的一天为离店日；点选的日子不晚于入住日时改为新的入住日
     */
    private void onDayPicked(TextView cell, long day) {
        // Example: with day 5 as check-in, tapping day 3 or day 5 again resets the check-in to
        // that day, while tapping day 8 completes a 5-to-8 stay.
        if (startView == null || day <= startDay) {
            if (startView != null) {
                startView.setBackground(null);
                startView.setTextColor(getResources().getColor(R.color.text333));
            }
            startView = cell;
            startDay = day;
            cell.setBackgroundResource(R.drawable.bg_btn);
            cell.setTextColor(getResources().getColor(R.color.white));
            tvTip.setText("请选择离店日期");
            return;
        }
        String startDate = DateUtils.getDay2(startDay);
        String endDate = DateUtils.getDay2(day);
        // Type "200" also forwards the hotel id and room-type id extras. Any other caller receives
        // only the two dates through the CheckCalener broadcast, with dataflag "1".
        if ("200".equals(getIntent().getStringExtra("type"))) {
            startActivity(new Intent(context, SubmitOrderActivity.class)
                    .putExtra("id", getIntent().getStringExtra("id"))
                    .putExtra("mid", getIntent().getStringExtra("mid"))
                    .putExtra("startDate", startDate)
                    .putExtra("endDate", endDate));
        } else {
            sendBroadcast(new Intent("CheckCalener").putExtra("dataflag", "1")
                    .putExtra("startDate", startDate).putExtra("endDate", endDate));
        }
        // Runs after either branch, so a completed pick always closes this screen.
        finish();
    }
}
