/*
 * Lets the user pick a start date and an end date on three wheels (year, month, day) and returns
 * both to the caller. curPosition selects which header field the wheels are editing, and curYear,
 * curMonth and curDate hold the date on the wheels. Every wheel change writes that date into the
 * active field. Tapping a header field switches the target and loads that field's date, or today's
 * date if it still shows its prompt text. The confirm button checks that both dates are set and in
 * order, then returns them as the "begin" and "end" extras with RESULT_OK.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.common.utils.DateUtil;
import com.common.utils.ToastUtil;

import java.text.ParseException;
import java.util.Calendar;

import net.melvelin.mall.R;
import net.melvelin.mall.base.BaseCommonActivity;

public class TimeStartAndEndActivity extends BaseCommonActivity{
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_start_time)
    TextView mTxtStartTime;
    @BindView(R.id.view_tip1)
    View mViewTip1;
    @BindView(R.id.txt_end_time)
    TextView mTxtEndTime;
    @BindView(R.id.view_tip2)
    View mViewTip2;
    @BindView(R.id.year)
    WheelView mYear;
    @BindView(R.id.month)
    WheelView mMonth;
    @BindView(R.id.day)
    WheelView mDay;
    /**
     * 0 while the start field is being edited, 1 while the end field is; setHeadText writes into
     * the matching field.
     */
    private int curPosition = 0;
    /**
     * 当前的年，月，日
     */
    private int curYear;
    private int curMonth;
    private int curDate;
    private String beginStr;
    private String endStr;

    @Override
    public int setLayoutId() {
        return R.layout.activity_time_start_and_end;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Optional incoming range; when beginStr is present it must be "year-month-day" text split
        // on "-".
        beginStr = getIntent().getStringExtra("beginStr");
        endStr = getIntent().getStringExtra("endStr");

        mTxtTitle.setText("选择时间");
    }

    @Override
    protected void initData() {
        if(TextUtils.isEmpty(beginStr)){
            // With no incoming start date, the wheels start on today's date.
            initCurData();
        }else{
            String[] split = beginStr.split("-");
            // Parts are parsed as plain integers, so "05" becomes 5 before the wheels are
            // positioned.
            curYear = Integer.parseInt(split[0]);
            curMonth = Integer.parseInt(split[1]);
            curDate = Integer.parseInt(split[2]);
            mTxtStartTime.setText(beginStr);
            mTxtEndTime.setText(endStr);
        }

        // 初始化年月日滚轮
        initYear();
        initMonth();
        initDay(curYear,curMonth);
        // 初始化时间基础数据
        setCurData();

        // 添加change事件
        mYear.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                curYear = (int) mYear.getAdapter().getItem(index);
                setHeadText();
                // Changing year or month rebuilds the day wheel, because February and the 30-day
                // months have fewer days.
                initDay(curYear,curMonth);
            }
        });
        // 添加change事件
        mMonth.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                curMonth = (int) mMonth.getAdapter().getItem(index);
                setHeadText();
                initDay(curYear,curMonth);
            }
        });

        // 添加change事件
        mDay.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                curDate=(int) mDay.getAdapter().getItem(index);
                setHeadText();
            }
        });
    }
    private void setCurData(){
        // Adapter positions count from each wheel's first value: year 1950 is index 0 (1975 is
        // 25), and month and day 1 are index 0.
        mYear.setCurrentItem(curYear - 1950);
        mMonth.setCurrentItem(curMonth - 1);
        mDay.setCurrentItem(curDate - 1);
        setHeadText();
    }
    private void setHeadText(){
        if(curPosition == 0){
            // Values under 10 get a leading zero: "0" + "" + 3 gives "03", while 11 stays "11".
            mTxtStartTime.setText(curYear+"-"+(curMonth > 9 ? curMonth : 0 + "" + curMonth)
                    + "-" + (curDate > 9 ? curDate : 0 + "" + curDate));
        }else{
            mTxtEndTime.setText(curYear+"-"+(curMonth > 9 ? curMonth : 0 + "" + curMonth)
                    + "-" + (curDate > 9 ? curDate : 0 + "" + curDate));
        }
    }
    /**
     * 初始化当前时间
     */
    private void initCurData() {
        Calendar calendar = Calendar.getInstance();
        curYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to get months 1 through 12.
        curMonth = calendar.get(Calendar.MONTH) + 1;
        curDate = calendar.get(Calendar.DATE);
    }

    @OnClick({R.id.txt_cancel, R.id.txt_right,R.id.txt_start_time,R.id.txt_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_cancel:
                finish();
                break;
            case R.id.txt_right:
                toCommit();
                break;
            case R.id.txt_end_time:
                //当前就是endTime
                if(curPosition == 1){
                    return;
                }
                // curPosition must change before setCurData, so setHeadText writes into the end
                // field.
                curPosition = 1;
                mTxtStartTime.setTextColor(getResources().getColor(R.color.color_999999));
                mViewTip1.setBackgroundColor(getResources().getColor(R.color.color_999999));
                mTxtEndTime.setTextColor(getResources().getColor(R.color.color_4476f0));
                mViewTip2.setBackgroundColor(getResources().getColor(R.color.color_4476f0));
                String endTxt = mTxtEndTime.getText().toString().trim();
                // If no end date has been chosen yet, the wheels jump to today, and setCurData
                // writes today into the end field at once.
                if ("结束时间".equals(endTxt)) {
                    initCurData();
                    initDay(curYear,curMonth);
                    setCurData();
                }else{
                    // Otherwise the wheels are set to the date already shown in the field, which
                    // setHeadText wrote as "year-month-day".
                    String[] split = endTxt.split("-");
                    curYear = Integer.parseInt(split[0]);
                    curMonth = Integer.parseInt(split[1]);
                    curDate = Integer.parseInt(split[2]);
                    initDay(curYear,curMonth);
                    setCurData();
                }
                break;
            case R.id.txt_start_time:
                //当前就是开始时间
                if(curPosition == 0){
                    return;
                }
                curPosition = 0;
                mTxtStartTime.setTextColor(getResources().getColor(R.color.color_4476f0));
                mViewTip1.setBackgroundColor(getResources().getColor(R.color.color_4476f0));
                mTxtEndTime.setTextColor(getResources().getColor(R.color.color_999999));
                mViewTip2.setBackgroundColor(getResources().getColor(R.color.color_999999));
                String startTxt = mTxtStartTime.getText().toString().trim();
                if ("开始时间".equals(startTxt)) {
                    initCurData();
                    initDay(curYear,curMonth);
                    setCurData();
                }else{
                    String[] split = startTxt.split("-");
                    curYear = Integer.parseInt(split[0]);
                    curMonth = Integer.parseInt(split[1]);
                    curDate = Integer.parseInt(split[2]);
                    initDay(curYear,curMonth);
                    setCurData();
                }
                break;
        }
    }

    /**
     * 选好日期 返回
     */
    private void toCommit() {
        String startTxt = mTxtStartTime.getText().toString().trim();
        String endTxt = mTxtEndTime.getText().toString().trim();
        try {
            // The activity closes only if validation passes; otherwise a toast from isTrueData
            // explains why and the user stays on this screen.
            if(isTrueData(startTxt,endTxt)){
                Intent intent = new Intent();
                intent.putExtra("begin",startTxt);
                intent.putExtra("end",endTxt);
                setResult(RESULT_OK,intent);
                finish();
            }
        } catch (ParseException e) {
            // A date that DateUtil cannot parse is only logged, and the activity stays open.
            e.printStackTrace();
        }
    }

    /**
     * 判断数据是否合法
     */
    private boolean isTrueData(String startTxt, String endTxt) throws ParseException {
        // Either field that still shows its prompt text counts as not chosen.
        if("开始时间".equals(startTxt)){
            ToastUtil.showShort(this,"请选择开始时间");
            return false;
        }
        if("结束时间".equals(endTxt)){
            ToastUtil.showShort(this,"请选择结束时间");
            return false;
        }
        long startLong = DateUtil.dateToLong(startTxt);
        long endLong = DateUtil.dateToLong(endTxt);
        // Equal start and end dates pass; only a start date later than the end date is rejected.
        if(startLong>endLong){
            ToastUtil.showShort(this,"开始时间不能大于结束时间");
            return false;
        }
       return true;
    }

    //初始年份
    private void initYear() {
        //不循环
        mYear.setCyclic(false);
        //单位标签
        mYear.setLabel(" 年");
        mYear.setTextSize(20);
        int nowYear = Calendar.getInstance().get(Calendar.YEAR);
        // Years run from 1950 to the current year, so no future year can be picked.
        NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(1950, nowYear);
        mYear.setAdapter(numericWheelAdapter);
    }

    //初始化月份
    private void initMonth() {
        //不循环
        mMonth.setCyclic(false);
        //单位标签
        mMonth.setLabel(" 月");
        mMonth.setTextSize(20);
        NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(1, 12);
        mMonth.setAdapter(numericWheelAdapter);
    }

    //初始化日
    private void initDay(int arg1, int arg2) {
        //不循环
        mDay.setCyclic(false);
        //单位标签
        mDay.setLabel(" 日");
        mDay.setTextSize(20);
        int day = getDay(arg1, arg2);
        NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(1, day);
        mDay.setAdapter(numericWheelAdapter);
        // Clamps a day that no longer exists: day 31 with month changed to 4 becomes 30, the wheel
        // moves to index 29, and the header is rewritten.
        if(curDate > day){
            curDate = day;
            mDay.setCurrentItem(day-1);
            setHeadText();
        }
    }


    public  int getDay( int year,int month) {

        int day = 0;

        boolean flag = false;

        // Gregorian leap rule: 2000 is a leap year and 1900 is not.
        flag = (year % 4 == 0 && year % 100 != 0)
                || (year % 400 == 0);

        if (flag) {
            System.out
                    .println("--------------------闰年-------------------");
        } else {
            System.out
                    .println("--------------------非闰年-------------------");
        }

        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;

            case 2:
                // February gets 29 days in a leap year and 28 otherwise.
                day = flag ? 29 : 28;
                break;

            case 4:
            case 6:
            case 9:
            case 11:
                day = 30;
                break;

            // A month outside 1 to 12 leaves the result at 0.
            default:
                System.out.println("error!!!");
                break;

        }

        return day;

    }

}
