/*
 * Shows a month calendar whose days carry per-day job counts, a month pie chart of job counts by
 * type, a pager with a per-unit pie chart and a grouped bar chart for the selected day, and a
 * tabbed list of that day's jobs. mCurrentDate is the shared selection: refreshDate turns it into
 * the month key and title, statisticByMonth fills the calendar marks and month pie for that month,
 * and statisticByDay fills the personal count, both day charts and the job list for that exact
 * day. Picking a day reloads only day data, paging to another month reloads only month data, and
 * the date picker and the today button reload both through initNet. Each request is answered
 * asynchronously through its own callback, so views update in whatever order the answers arrive.
 * isFirst decides whether the next month answer re-seeks the selected date in the calendar or only
 * redraws it.
 */
package com.brivano.fieldcontrol.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.bean.DateType;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.ldf.calendar.Const;
import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;
import com.brivano.fieldcontrol.App;
import com.brivano.fieldcontrol.R;
import com.brivano.fieldcontrol.activity.CreateWorkActivity;
import com.brivano.fieldcontrol.activity.MyWorkListActivity;
import com.brivano.fieldcontrol.activity.WorkDetailActivity;
import com.brivano.fieldcontrol.adapter.WorkListAdapter;
import com.brivano.fieldcontrol.base.BaseFragment;
import com.brivano.fieldcontrol.model.EveryCompanyJobNumPerDay;
import com.brivano.fieldcontrol.model.MyWorkAmountPerMonth;
import com.brivano.fieldcontrol.model.NumPerDay;
import com.brivano.fieldcontrol.model.TotalByCompany;
import com.brivano.fieldcontrol.model.WorkBean;
import com.brivano.fieldcontrol.model.WorkList;
import com.brivano.fieldcontrol.model.WorkNumByMonth;
import com.brivano.fieldcontrol.presenter.JsonCallback;
import com.brivano.fieldcontrol.view.CustomDayView;
import com.brivano.fieldcontrol.view.RvDivider;
import com.zxl.zlibrary.tool.LEmptyTool;
import com.zxl.zlibrary.tool.LTimeTool;
import com.zxl.zlibrary.tool.LToast;
import com.zxl.zlibrary.tool.LogTool;
import com.zxl.zlibrary.view.LTitleBarView;
import com.zxl.zlibrary.view.statusview.LStatusView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

/**
 * 日历界面+扩展页面
 */
public class CalendarFragment extends BaseFragment {

    private static final String TAG = "CalendarFragment";

    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_weekday)
    TextView tvWeekday;
    @BindView(R.id.iv_down)
    ImageView ivDown;

    //日历系列
    @BindView(R.id.monthPager)
    MonthPager monthPager;
    @BindView(R.id.titleBar)
    LTitleBarView titleBar;
    private CalendarViewAdapter calendarAdapter;
    /**
     * Selected day; refreshDate and every query read it, so each path that changes it calls
     * refreshDate right after.
     */
    private CalendarDate mCurrentDate;
    private ArrayList<Calendar> currentCalendars = new ArrayList<>();
    /**
     * Month key for the month queries, built without zero padding: month 3 gives "<year>-3",
     * unlike the padded dayId that the day queries use.
     */
    private String month;

    //工作系列
    @BindView(R.id.tv_plan_work)
    TextView tvPlanWork;
    @BindView(R.id.tv_run_repair_work)
    TextView tvRunRepairWork;
    @BindView(R.id.tv_sum_of_week)
    TextView tvSumOfMonth;
    @BindView(R.id.tl_work_sorting)
    TabLayout tlWorkSorting;
    /**
     * Tab names from R.array.work_type; tab 0 shows the getJhzy list and tab 1 the getZyqx list,
     * and statisticWorkNum rebuilds the first two tab texts from these names.
     */
    private String[] workTypes;
    @BindView(R.id.rv_work)
    RecyclerView rvWork;
    private WorkListAdapter adapter;
    /**
     * Backing list handed to the adapter; refreshWorkList clears and refills this same instance,
     * so it must not be replaced by a new list, and click positions index into whichever tab is
     * showing.
     */
    private List<WorkBean> workBeanList = new ArrayList<>();
    @BindView(R.id.content_parent)
    LStatusView rvParent;
    @BindView(R.id.vp_chart)
    ViewPager vpChart;
    @BindView(R.id.pieChart1)
    PieChart pieChart1;
    private PieChart pieChart2;
    /**
     * Pages of vpChart in fixed order, pieChart2 at index 0 and barChart at index 1, which is the
     * order onPageSelected assumes when it swaps the title and indicators.
     */
    private List<View> views = new ArrayList<>();
    private BarChart barChart;
    @BindView(R.id.imv_bar)
    ImageView imvBar;
    @BindView(R.id.imv_pie)
    ImageView imvPie;
    @BindView(R.id.tv_my_work)
    TextView tvMyWorkAmount;
    @BindView(R.id.tv_pie_title)
    TextView tvPieTitle;
    @BindView(R.id.tv_temp_work)
    TextView tvTempWork;
    /**
     * Last job list answer for the selected day; onResponse replaces it, onError sets it to null,
     * and refreshWorkList and statisticWorkNum both read it.
     */
    private WorkList workList;

    /**
     * Bar chart x-axis labels, one per unit in answer order, so index i labels the group built
     * from the i-th answer; setBarChartData refills it and the axis formatter reads it.
     */
    private List<String> axisLables = new ArrayList<String>();
    /**
     * Reused for every month answer: cleared and refilled before being passed to pieChart1.
     */
    private ArrayList<PieEntry> pieEntries = new ArrayList<PieEntry>();

    public static CalendarFragment newInstance() {
        return new CalendarFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_calendar;
    }

    @Override
    public void initView() {

        ivDown.setVisibility(View.VISIBLE);

        mStatusView.onSuccessView();
        // Starts from a default CalendarDate, the same value returnToday compares against;
        // refreshDate runs before the calendar and tabs are built so month and the title are set
        // when the first queries go out.
        mCurrentDate = new CalendarDate();
        refreshDate();

        initCalendarView();

        initTabLayout();

        //添加ViewPager
        initViewPager();

        rvWork.setLayoutManager(new LinearLayoutManager(getContext()));
        rvWork.addItemDecoration(new RvDivider.Builder(getContext()).build());
        adapter = new WorkListAdapter(getActivity(), workBeanList,false);
        rvWork.setAdapter(adapter);
        adapter.setOnItemClickListener((holder, position) -> {
            Intent intent = new Intent(getContext(), WorkDetailActivity.class);
            // The id is sent as a string; position indexes workBeanList, which at click time holds
            // the list of the tab being shown.
            intent.putExtra("work_id", "" + workBeanList.get(position).getId());
            intent.putExtra("is_from_my_work_list", false);
            startActivity(intent);
        });

    }

    private void initViewPager() {
        pieChart2 = new PieChart(getContext());
        barChart = new BarChart(getContext());

        //自定义图表无数据时的文本
        String noDataText = getString(R.string.text_no_data);
        barChart.setNoDataText(noDataText);
        pieChart1.setNoDataText(noDataText);
        pieChart2.setNoDataText(noDataText);

        //自定义图表无数据时的文本的颜色
        int color = ContextCompat.getColor(getContext(), R.color.work_doing);
        barChart.setNoDataTextColor(color);
        pieChart1.setNoDataTextColor(color);
        pieChart2.setNoDataTextColor(color);

        // The order of adding fixes each chart's page index.
        views.add(pieChart2);
        views.add(barChart);

        //初始化柱形图
        initBarChart(barChart);
        vpChart.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself, so a page matches its key only by
                // identity; the views stay in the list and are only attached to and detached from
                // the container.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(views.get(position));
                return views.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(views.get(position));
            }
        });

        vpChart.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 occur, since views holds two pages.
                if (position == 0) {
                    tvPieTitle.setText("各单位今日作业统计");//各单位今日作业统计
                    imvPie.setBackgroundResource(R.mipmap.ic_indicator_focus);
                    imvBar.setBackgroundResource(R.mipmap.ic_indicator_normal);
                } else if (position == 1) {
                    tvPieTitle.setText("各单位今日作业分布");//各单位今日作业分布
                    imvPie.setBackgroundResource(R.mipmap.ic_indicator_normal);
                    imvBar.setBackgroundResource(R.mipmap.ic_indicator_focus);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initNet() {
        // Month data is requested before day data, but the answers are independent and may come
        // back in any order.
        statisticByMonth();
        statisticByDay();
    }

    /**
     * 按月统计
     */
    private void statisticByMonth() {

        //按天统计本月每天的工作数
        pdc.statisticPerDayNumByMonth(HTTP_TASK_TAG, month, new JsonCallback<List<NumPerDay>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogTool.e(TAG, e);
                LToast.normal(e.getMessage());
            }

            @Override
            public void onResponse(List<NumPerDay> numPerDayList, int id) {
                // Two entries per day: the count under the normalized date and the getIsWz value
                // under that date plus the "key_is_wz" suffix; a repeated day overwrites the
                // earlier entries.
                HashMap<String, String> markData = new HashMap<>();

                String afterDealKey;
                //处理后台数据
                for (NumPerDay numPerDay : numPerDayList) {
                    // Drops the zero after each dash so keys have unpadded month and day:
                    // "<year>-03-05" becomes "<year>-3-5", while "<year>-10-05" becomes
                    // "<year>-10-5" because the zero in "10" does not follow a dash.
                    afterDealKey = numPerDay.getEday().replace("-0", "-");
                    markData.put(afterDealKey, numPerDay.getTotals());
                    markData.put(afterDealKey + "key_is_wz", numPerDay.getIsWz());
                }
                calendarAdapter.setMarkData(markData);

                //第一次使用adapter.notifyDataChanged(date)，查找mark数据
                //其他时候直接notifyDataSetChanged
                if (isFirst) {
                    isFirst = false;
                    calendarAdapter.notifyDataChanged(mCurrentDate);
                } else {
                    calendarAdapter.notifyDataSetChanged();
                }

            }


        });

        //统计本月各类工作的数量
        pdc.queryJobAmountByMonth(HTTP_TASK_TAG, month, new JsonCallback<List<WorkNumByMonth>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogTool.e(TAG, e);
                LToast.normal(e.getMessage());
            }

            @Override
            public void onResponse(List<WorkNumByMonth> workNumByMonths, int id) {
                // Type names are taken by position, so the j-th answer must belong to the j-th
                // name of R.array.work_type and the answer must not be longer than that array.
                String[] workTypes = getResources().getStringArray(R.array.work_type);
                pieEntries.clear();
                long amountSum = 0;
                for (int j = 0; j < workNumByMonths.size(); j++) {
                    WorkNumByMonth workNumByMonth = workNumByMonths.get(j);
                    amountSum += workNumByMonth.getJobNum();
                    pieEntries.add(new PieEntry(workNumByMonth.getJobNum(), workTypes[j]));
                }
                // amountSum adds every job number of the answer, e.g. 4 and 6 give 10, shown
                // through work_count_format.
                tvSumOfMonth.setText(String.format(Locale.getDefault(), getString(R.string.work_count_format), amountSum));
                initPieChart(pieChart1, pieEntries);

            }


        });
    }

    /**
     * 统计按天的数据
     */
    private void statisticByDay() {
        // Zero-padded day key, e.g. "<year>-03-05", sent to all four day queries; the user's phone
        // number from App goes only with the personal count query.
        String dayId = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(mCurrentDate.toDate());
        String phone = App.mApp.getUserInfo().getTelNo();

        //查询我本月的作业数量
        pdc.queryMyJobAmountByMonth(HTTP_TASK_TAG, dayId, phone, new JsonCallback<MyWorkAmountPerMonth>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogTool.e(TAG, e);
                LToast.normal(e.getMessage());
            }

            @Override
            public void onResponse(MyWorkAmountPerMonth myWorkAmountPerMonth, int id) {
                tvMyWorkAmount.setText(String.format(Locale.getDefault(),getString(R.string.my_work_count_format),myWorkAmountPerMonth.getMyjobNum()));
            }

        });

        //统计各部门数据
        pdc.statisticPerDayNumByUnit(dayId, new JsonCallback<List<TotalByCompany>>() {
            // Failures of this query are only logged, without a toast, and pieChart2 keeps
            // whatever it showed before.
            @Override
            public void onError(Call call, Exception e, int id) {
                LogTool.e(TAG, e);
            }

            @Override
            public void onResponse(List<TotalByCompany> totalByCompany, int id) {
                String companyName;
                ArrayList<PieEntry> list = new ArrayList<>();
                // One slice per unit, labelled with its department name; an empty answer clears
                // pieChart2 through initPieChart.
                for (int j = 0; j < totalByCompany.size(); j++) {
                    companyName = totalByCompany.get(j).getDeptName();
                    list.add(new PieEntry(totalByCompany.get(j).getJobNum(), companyName));
                }
                initPieChart(pieChart2, list);
            }


        });
        //查询各单位指定日期各类作业数量--柱形图
        pdc.statisticPerDayAllTypeNumByUnit(dayId, new JsonCallback<List<EveryCompanyJobNumPerDay>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogTool.e(TAG, e);
                LToast.normal(e.getMessage());
            }

            @Override
            public void onResponse(List<EveryCompanyJobNumPerDay> totalByCompany, int id) {
                setBarChartData(totalByCompany);
            }


        });

        //根据时间查询作业列表
        pdc.queryJobListByTime(HTTP_TASK_TAG, dayId, workListJsonCallback);

    }

    /**
     * Sets up the bar chart once, independent of data; setBarChartData supplies entries, label
     * count and axis range with each answer.
     */
    private void initBarChart(BarChart mBarChart) {
        mBarChart.getDescription().setEnabled(false);
        mBarChart.setDoubleTapToZoomEnabled(false);

        //设置可滚动
        mBarChart.enableScroll();
        mBarChart.animateY(2500);

        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f); // 标签间隔为1
        //避免第一个和最后一个标签被裁剪
        xAxis.setAvoidFirstLastClipping(true);
        //x轴的值在中间显示
        xAxis.setCenterAxisLabels(true);
        //x轴标签显示单位名称的前两个字
        xAxis.setValueFormatter((value, axis) -> {
            // With centered labels the formatter is asked for values between group edges, such as
            // 1.5 for the second group; the cast truncates it to index 1, and any value outside 0
            // up to but excluding the label count gets an empty label.
            String label = "";
            if (!(value < 0) && !(value >= axisLables.size())) {
                LogTool.e(axisLables.get((int) value));
                label = axisLables.get((int) value);
            } else {
                LogTool.e("不知道是什么鬼");
            }
            return label;
        });

        mBarChart.getAxisRight().setEnabled(false);

        mBarChart.getAxisLeft().setDrawGridLines(true);
        // Bars start from zero so counts compare by height.
        mBarChart.getAxisLeft().setAxisMinimum( 0f);

        mBarChart.getLegend().setXEntrySpace(15);
        mBarChart.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
    }

    /**
     * 设置BarChart图表数据
     */
    private void setBarChartData(List<EveryCompanyJobNumPerDay> workAmountList) {

        List<BarEntry> barEntries1 = new ArrayList<>();
        List<BarEntry> barEntries2 = new ArrayList<>();
        axisLables.clear();
        for (int i = 0; i < workAmountList.size(); i++) {
            EveryCompanyJobNumPerDay everyCompanyAllTypeJobNum = workAmountList.get(i);
            // Labels keep only the first two characters of the unit name, so each name needs at
            // least two.
            axisLables.add(everyCompanyAllTypeJobNum.getName().substring(0, 2));
            // Both series put unit i at x = i; groupBars below places each pair side by side.
            barEntries1.add(new BarEntry(i, everyCompanyAllTypeJobNum.getJhzyNum()));
            barEntries2.add(new BarEntry(i, everyCompanyAllTypeJobNum.getQxzyNum()));
        }
        String[] workTypes = getResources().getStringArray(R.array.work_type);

        List<IBarDataSet> barDataSetList = new ArrayList<>();

        BarDataSet barDataSet1 = new BarDataSet(barEntries1, workTypes[0]);
        barDataSet1.setColor(Color.GREEN);
        barDataSetList.add(barDataSet1);

        BarDataSet barDataSet2 = new BarDataSet(barEntries2, workTypes[1]);
        barDataSet2.setColor(ContextCompat.getColor(getActivity(), R.color.color_orange));
        barDataSetList.add(barDataSet2);

        BarData barData = new BarData(barDataSetList);
        // Group width is 2 × (0.3 bar + 0 bar space) + 0.4 group space = 1.0, so with groupBars
        // starting at 0 the pair for unit i fills x from i to i + 1 and its centered label falls
        // at i + 0.5, which the formatter truncates to i.
        barData.setBarWidth(0.3f);
        barData.groupBars(0, 0.4f, 0);
        barData.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> {
            // Zero counts get no value text, so empty bars stay unlabelled.
            int intValue = (int) value;
            return intValue == 0 ? "" : "" + intValue;
        });

        barChart.setData(barData);
        barChart.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        barChart.getXAxis().setLabelCount(workAmountList.size());
        barChart.getXAxis().setAxisMinimum(0f);
        // The axis runs from 0 to the unit count, where the last group ends.
        barChart.getXAxis().setAxisMaximum(workAmountList.size());

        barChart.invalidate();

        //缩放图表
        Matrix matrix = new Matrix();
        // Horizontal zoom grows with the number of units: 8 units stay at 1×, 12 give 1.5×, 18
        // give 2× and 25 give 3×; refresh takes this new matrix as the chart's touch matrix, so
        // reloading does not stack zooms.
        if (axisLables.size() <= 10) {
            //按照当前的缩放进行缩放
            matrix.postScale(1f, 1f);
        } else if (axisLables.size() <= 15) {
            matrix.postScale(1.5f, 1f);
        } else if (axisLables.size() <= 20) {
            matrix.postScale(2f, 1f);
        } else {
            matrix.postScale(3f, 1f);
        }

        //刷新
        barChart.getViewPortHandler().refresh(matrix, barChart, false);

        barChart.animateX(500);
    }

    private void statisticWorkNum() {
        // Finished jobs are those whose getJobStatus equals "1", counted separately for the
        // getJhzy and getZyqx lists.
        long planFinishNum = 0;
        long runRepairFinishNum = 0;
        List<WorkBean> planWorkList = workList.getJhzy();
        int j;
        for (j = 0; j < planWorkList.size(); j++) {
            if (planWorkList.get(j).getJobStatus().equals("1")) {
                planFinishNum++;
            }
        }
        List<WorkBean> runRepairWorkList = workList.getZyqx();
        for (j = 0; j < runRepairWorkList.size(); j++) {
            if (runRepairWorkList.get(j).getJobStatus().equals("1")) {
                runRepairFinishNum++;
            }
        }

        TabLayout.Tab tabAt = tlWorkSorting.getTabAt(0);
        if (tabAt != null) {
            // Tab text is the type name, a line break, then totals: 5 jobs with 2 finished give
            // "<name>\n5项 完成2项".
            tabAt.setText(workTypes[0] + "\n" + planWorkList.size() + "项 完成" + planFinishNum + "项");
        }
        TabLayout.Tab tabAt1 = tlWorkSorting.getTabAt(1);
        if (tabAt1 != null) {
            tabAt1.setText(workTypes[1] + "\n" + runRepairWorkList.size() + "项 完成" + runRepairFinishNum + "项");
        }
    }

    /**
     * One tab per work_type entry; the listener is added after the tabs, and each selection
     * rebuilds the list from the stored workList.
     */
    private void initTabLayout() {
        workTypes = getResources().getStringArray(R.array.work_type);
        for (String workType : workTypes) {
            tlWorkSorting.addTab(tlWorkSorting.newTab().setText(workType));
        }
        //添加监听
        tlWorkSorting.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogTool.e("onTabSelected： " + tab.getPosition());
                refreshWorkList(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Until the selected day's job list has arrived (workList is null before the first answer and
     * after a failed one) a tab change leaves the list as it is; with tab 0 or 1 and a non-empty
     * list the items are shown, and any other position or an empty list shows the empty view.
     */
    private void refreshWorkList(int workType) {
        if (workList == null) return;
        workBeanList.clear();
        List<WorkBean> planWorkList = workList.getJhzy();
        List<WorkBean> rushRepairWorkList = workList.getZyqx();

        boolean isPlanEmpty = LEmptyTool.isEmpty(planWorkList);
        boolean isRushEmpty = LEmptyTool.isEmpty(rushRepairWorkList);

        if (workType == 0&&!isPlanEmpty) {
            //计划作业
            workBeanList.addAll(planWorkList);
        } else if (workType == 1&&!isRushEmpty) {
            //抢修作业
            workBeanList.addAll(rushRepairWorkList);
        }  else {
            rvParent.onEmptyView();
            return;
        }
        rvParent.onSuccessView();
        adapter.notifyDataSetChanged();
    }

    /**
     * Raised whenever the calendar must be moved to mCurrentDate once the next month answer
     * arrives (at start, after the date picker and after returning from the work list); the month
     * callback clears it.
     */
    private boolean isFirst = true;
    /**
     * Shared by every job list request that statisticByDay sends.
     */
    private JsonCallback<WorkList> workListJsonCallback = new JsonCallback<WorkList>() {
        @Override
        public void onError(Call call, Exception e, int id) {
            LogTool.e(TAG, e);
            LToast.normal(e.getMessage());
            rvParent.onErrorView();
            // The list of the day shown before is no longer the selected day's.
            workList = null;
        }

        @Override
        public void onResponse(WorkList works, int id) {

            // Redraws the calendar cells with the marks already set.
            calendarAdapter.notifyDataSetChanged();

            // Stored before refreshWorkList and statisticWorkNum run, because both read the field
            // rather than a parameter.
            workList = works;
            //刷新列表
            refreshWorkList(tlWorkSorting.getSelectedTabPosition());
            //计算工作的执行情况
            statisticWorkNum();
        }

    };

    private void initCalendarView() {
        // Selecting a day reloads only day data; for another month's day the offset goes to
        // monthPager, whose page change, if any, reaches onPageSelected below and loads that
        // month.
        OnSelectDateListener onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                //获取点击的日期，然后执行相应的操作就是了
                mCurrentDate = date;
                refreshDate();
                statisticByDay();
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                //选择其他月的日期时触发
                monthPager.selectOtherMonth(offset);
            }
        };

        CustomDayView customDayView = new CustomDayView(getActivity(), R.layout.v_custom_day);

        calendarAdapter = new CalendarViewAdapter(
                getActivity(),
                onSelectDateListener,
                CalendarAttr.CalendarType.MONTH,
                customDayView);
        // The adapter must exist before initMonthPager attaches it.
        initMonthPager();
    }

    private void initMonthPager() {
        monthPager.setAdapter(calendarAdapter);
        // Starts on the library's current-page index.
        monthPager.setCurrentItem(Const.CURRENT_PAGER_INDEX);
        // Fades pages by distance from the center: a centered page has alpha 1, one half
        // off-screen (position 0.5) gets √0.5 ≈ 0.71, and one fully off gets 0.
        monthPager.setPageTransformer(false, (page, position) -> page.setAlpha((float) Math.sqrt(1 - Math.abs(position))));
        monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The pager position is mapped onto the adapter's pages by modulo, e.g. with 3
                // pages position 7 uses page 1; that page's seed date becomes the selection, and
                // only month data is reloaded.
                currentCalendars = calendarAdapter.getPagers();
                if (currentCalendars.get(position % currentCalendars.size()) != null) {
                    mCurrentDate = currentCalendars.get(position % currentCalendars.size()).getSeedDate();
                    refreshDate();
                    statisticByMonth();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void refreshDate() {
        // Query key and title both come from mCurrentDate here, so they always change together.
        month = mCurrentDate.getYear() + "-" + mCurrentDate.getMonth();
        titleBar.setTitle(mCurrentDate.getYear() + "年" + mCurrentDate.getMonth() + "月");
    }

    private void initPieChart(PieChart mPieChart, ArrayList<PieEntry> entries) {

        // With no entries the chart's old data is dropped, so it shows its no-data text instead of
        // the slices of the previous query.
        if (entries.size() <= 0) {
            mPieChart.setData(null);
            mPieChart.invalidate();
        } else {
            // Values are drawn as raw counts, not percentages, because setData's formatter appends
            // "项" to the integer count.
            mPieChart.setUsePercentValues(false);
            mPieChart.getDescription().setEnabled(false);

            mPieChart.setDragDecelerationFrictionCoef(0.95f);
            mPieChart.setCenterTextColor(Color.BLUE);
            mPieChart.setDrawHoleEnabled(true);
            mPieChart.setHoleColor(Color.WHITE);

            mPieChart.setTransparentCircleColor(Color.WHITE);
            mPieChart.setTransparentCircleAlpha(110);

            // The translucent ring spans from 58 % to 61 % of the radius, just outside the white
            // hole.
            mPieChart.setHoleRadius(58f);
            mPieChart.setTransparentCircleRadius(61f);
            mPieChart.setDrawCenterText(true);

            mPieChart.setRotationAngle(0);
            // 禁止触摸旋转
            mPieChart.setRotationEnabled(false);
            mPieChart.setHighlightPerTapEnabled(true);

            setData(entries, mPieChart);

            mPieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

            Legend l = mPieChart.getLegend();
            // The legend is hidden, so slices are named only by the value text that setData's
            // formatter builds from each entry's label.
            l.setEnabled(false);
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
            l.setOrientation(Legend.LegendOrientation.VERTICAL);
            l.setDrawInside(false);
            l.setXEntrySpace(7f);
            l.setYEntrySpace(0f);
            l.setYOffset(0f);

            //标记项上面文本的显示颜色、字体大小
            mPieChart.setDrawEntryLabels(false);
            // Entry labels are turned off just above, so these two settings matter only if drawing
            // them is enabled again.
            mPieChart.setEntryLabelColor(Color.GRAY);
            mPieChart.setEntryLabelTextSize(12f);
        }
    }

    private void setData(ArrayList<PieEntry> entries, PieChart mPieChart) {


        // The dataset label stays empty; the legend that would show it is hidden.
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSelectionShift(5f);

        // add a lot of colors

        ArrayList<Integer> colors = new ArrayList<Integer>();

        // Colors from the five templates are joined in order, then holo blue; slices take them in
        // order and wrap around once they run out.
        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);

        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);
        //设置数值连线的位置和长度
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(dataSet);
        data.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> {
            PieEntry pe = (PieEntry) entry;
            // Value text is the label followed by the whole count, e.g. label "A" with value 3.0
            // reads "A3项".
            return pe.getLabel() + (int) pe.getValue() + "项";
        });
        data.setValueTextSize(11f);
        data.setValueTextColor(getResources().getColor(R.color.text_gray));

        mPieChart.setData(data);

        mPieChart.invalidate();

    }

    @OnClick({R.id.titleBar, R.id.iv_down})
    void triggerDatePicker() {

        // The dialog opens on the selected day; the arrow icon turns to 90° while it is shown and
        // back to -90° on dismissal.
        DatePickDialog dialog = new DatePickDialog(getContext());
        //设置上下年分限制
        dialog.setYearLimt(5);
        //设置标题
        dialog.setTitle("选择时间");
        //设置初始日期
        dialog.setStartDate(mCurrentDate.toDate());
        dialog.setType(DateType.TYPE_YMD);
        //设置消息体的显示格式，日期格式
        dialog.setMessageFormat("yyyy-MM-dd");
        //设置选择回调
        dialog.setOnChangeLisener(null);
        //设置点击确定按钮回调
        dialog.setOnSureLisener(date -> {

            // The picked date is formatted and split back into numbers, e.g. "<year>-03-07" parses
            // to month 3 and day 7, since parseInt accepts the leading zero.
            String dateStr = LTimeTool.date2String(date, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
            String[] strings = dateStr.split("-");
            CalendarDate day = new CalendarDate(
                    Integer.parseInt(strings[0]),
                    Integer.parseInt(strings[1]),
                    Integer.parseInt(strings[2]));

            //日历跳转到指定天
            calendarAdapter.notifyDataChanged(day);
            mCurrentDate = day;
            refreshDate();

            // isFirst is raised so the month answer seeks the picked day again once the calendar
            // has its marks, and initNet reloads both month and day data.
            isFirst = true;
            initNet();

        });
        dialog.setOnDismissListener(v -> {
            ivDown.setRotation(-90f);
        });
        dialog.show();
        ivDown.setRotation(90f);
    }

    /**
     * 返回今天
     */
    @OnClick(R.id.tv_day)
    void returnToday() {
        CalendarDate today = new CalendarDate();
        // Compared through toString, so nothing reloads when today is already selected.
        if (!mCurrentDate.toString().equals(today.toString())) {
            mCurrentDate = today;
            calendarAdapter.notifyDataChanged(mCurrentDate);
            refreshDate();
            initNet();
        }
    }

    /**
     * 跳转到我的作业列表
     */
    @OnClick(R.id.tv_my_work)
    void jumpToMyWork() {
        Intent intent = new Intent(getContext(), MyWorkListActivity.class);
        // The selected day goes along; request code 0x1000 ties the result back to
        // onActivityResult.
        intent.putExtra("choose_date", mCurrentDate);
        startActivityForResult(intent, 0x1000);

    }

    /**
     * 跳转到创建作业页面
     */
    @OnClick(R.id.tv_temp_work)
    void jumpToCreateWork() {
        // Started without a request code, so returning from it reloads nothing here.
        startActivity(new Intent(getContext(), CreateWorkActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 0x1001 from that screen triggers a reload, and only of month data with
        // isFirst raised, so the calendar re-seeks mCurrentDate while day charts and the list stay
        // as they were.
        if (requestCode == 0x1000 && resultCode == 0x1001) {
            //从我的作业列表返回，更新日历
            isFirst = true;
            statisticByMonth();
        }
    }

}
