/*
 * Shows yearly statistics for one company as a line chart of a monthly percentage, a bar chart of
 * per-entry counts, and three lists. initView reads the company id from the logged-in user and
 * sets the current year. It wires three RecyclerViews to adapters over lists held in fields,
 * configures the charts and starts loading the sub-company list. initNet sends two requests for
 * the current companyId and year, and their callbacks clear and refill those lists in place before
 * notifying the adapters and charts. The year picker and the company popup change year or
 * companyId and call initNet again, and tapping a bar with a non-zero count opens
 * AJStatisticsActivity for that entry.
 */
package com.brivano.fieldcontrol.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.brivano.fieldcontrol.App;
import com.brivano.fieldcontrol.R;
import com.brivano.fieldcontrol.activity.AJStatisticsActivity;
import com.brivano.fieldcontrol.adapter.AjSxStatisticAdapter;
import com.brivano.fieldcontrol.adapter.AjWzStatisticAdapter;
import com.brivano.fieldcontrol.base.BaseFragment;
import com.brivano.fieldcontrol.model.AjStatistic;
import com.brivano.fieldcontrol.model.AjSxStatistics;
import com.brivano.fieldcontrol.model.Authority;
import com.brivano.fieldcontrol.presenter.JsonCallback;
import com.brivano.fieldcontrol.view.FullyLinearLayoutManager;
import com.brivano.fieldcontrol.view.RvDivider;
import com.zxl.zlibrary.tool.LDensityTool;
import com.zxl.zlibrary.tool.LToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;

/**
 * Fragment whose views are injected through BindView, so the bound fields are only usable once
 * BaseFragment has inflated getLayoutId and bound them, which is when initView runs.
 */
public class AJStatisticsFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Shows the selected year; tapping it opens the year picker in chooseYear.
     */
    @BindView(R.id.tv_right)
    TextView tvYear;
    /**
     * Line chart with x fixed to 0..11 (one point per month) and y fixed to 0..100 percent.
     */
    @BindView(R.id.lineChar)
    LineChart mLineChar;
    /**
     * Bar chart with one bar per mainListBeans entry; tapping a bar may open the detail screen.
     */
    @BindView(R.id.wz_barChart)
    BarChart wzBarChart;
    BarChart sxBarChart;
    @BindView(R.id.rv_wz)
    RecyclerView recyclerView;
    @BindView(R.id.rv_ywsx)
    RecyclerView recyclerViewYwsx;
    @BindView(R.id.rv_sxhj)
    RecyclerView recyclerViewSxhj;
    /**
     * Dimmed to alpha 0.1 while the company popup is showing and restored to 1 when it is
     * dismissed.
     */
    @BindView(R.id.sv_parent)
    ScrollView svParent;
    @BindView(R.id.sxhj_tab_title)
    LinearLayout llSxhj;
    @BindView(R.id.ajwz_tab_title)
    LinearLayout llAjwz;
    @BindView(R.id.ywsx_tab_title)
    LinearLayout llYwsx;
    /**
     * Drop-down arrow, visible only for company id 1; it is rotated to 90 while the popup is open
     * and to -90 after it closes.
     */
    @BindView(R.id.iv_down)
    ImageView ivDown;

    /**
     * Built over list3Beans, which is cleared and refilled in place by initNet rather than
     * replaced.
     */
    private AjWzStatisticAdapter ajWzStatisticAdapter;
    /**
     * Built over ywsxListBeans; a second instance of the same adapter type serves sxhjListBeans.
     */
    private AjSxStatisticAdapter ajYwsxStatisticAdapter;
    private AjSxStatisticAdapter ajSxhjStatisticAdapter;

    /**
     * Company whose statistics are requested. It starts as the user's own company, may be replaced
     * by the popup choice, and is always sent to the server as a string.
     */
    private int companyId;
    /**
     * Year as plain digits, with no 年 suffix; initNet turns a year Y into the month range "Y-01"
     * to "Y-12".
     */
    private String year;
    private List<AjStatistic.List3Bean> list3Beans = new ArrayList<>();
    /**
     * Backs the bar chart. The position of an entry in this list is the x value of its bar, which
     * both the x-axis labels and the tap handler rely on.
     */
    private List<AjSxStatistics.MainListBean> mainListBeans = new ArrayList<>();
    private List<AjSxStatistics.SxhjListBean> ywsxListBeans = new ArrayList<>();
    private List<AjSxStatistics.SxhjListBean> sxhjListBeans = new ArrayList<>();

    /**
     * Stays null until queryInnerCompanyList gets a non-null response; until then chooseCounty
     * returns without showing anything.
     */
    private List<Authority> innerCompanyList;
    /**
     * Created lazily on the first successful chooseCounty and reused afterwards, so its company
     * names are the ones loaded at that first open.
     */
    private PopupWindow popupWindow;

    public static AJStatisticsFragment newInstance() {
        return new AJStatisticsFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_aj_statistics;
    }

    @Override
    public void initView() {

        companyId = App.mApp.getUserInfo().getCompany().getId();
        mStatusView.onSuccessView();
        // Only company id 1 gets the arrow, matching chooseCounty, which opens the company popup
        // only for that id.
        if (companyId == 1){
            ivDown.setVisibility(View.VISIBLE);
        }else {
            ivDown.setVisibility(View.GONE);
        }

        // Current year as digits, e.g. "2024"-style text without a suffix; the title gets the 年
        // suffix added separately.
        year = Calendar.getInstance().get(Calendar.YEAR) + "";
        tvTitle.setText(App.mApp.getUserInfo().getCompany().getName());
        tvYear.setText(year + "年");

        recyclerView.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RvDivider.Builder(getActivity()).build());
        // Fixed size tells RecyclerView that adapter changes don't alter its own dimensions, so a
        // full notifyDataSetChanged doesn't force it to be measured again.
        recyclerView.setHasFixedSize(true);
        ajWzStatisticAdapter = new AjWzStatisticAdapter(list3Beans);
        recyclerView.setAdapter(ajWzStatisticAdapter);

        recyclerViewYwsx.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        recyclerViewYwsx.addItemDecoration(new RvDivider.Builder(getActivity()).build());
        recyclerViewYwsx.setHasFixedSize(true);
        ajYwsxStatisticAdapter = new AjSxStatisticAdapter(ywsxListBeans);
        recyclerViewYwsx.setAdapter(ajYwsxStatisticAdapter);

        recyclerViewSxhj.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        recyclerViewSxhj.addItemDecoration(new RvDivider.Builder(getActivity()).build());
        recyclerViewSxhj.setHasFixedSize(true);
        ajSxhjStatisticAdapter = new AjSxStatisticAdapter(sxhjListBeans);
        recyclerViewSxhj.setAdapter(ajSxhjStatisticAdapter);


        llAjwz.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.tab_title));
        llYwsx.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.tab_title));
        llSxhj.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.tab_title));

        // Both charts are configured here, so the first data load in setLineCharData and
        // initWzBarChartData finds the axes and formatters already in place.
        initLineChar();
        initWzBarChart();
        // Runs in the background; the company popup stays unavailable until it returns.
        queryInnerCompanyList();
    }

    @OnClick(R.id.tv_right)
    void chooseYear() {
        final Calendar cal = Calendar.getInstance();

        List<String> year = new ArrayList<>();
        for (int i = cal.get(Calendar.YEAR); i > 2000; i--) {
            year.add(i + " 年");
        }

        OptionPicker picker = new OptionPicker(getActivity(), year);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                tvYear.setText(item);
                // Picking "<year> 年" removes 年 and trims the space, leaving only the digits that
                // initNet puts into the month range.
                AJStatisticsFragment.this.year = item.replace("年", "").trim();
                initNet();
            }
        });
        picker.setCancelText("取消");
        picker.setSubmitText(R.string.btn_sure);
        picker.show();
    }

    /**
     * 选择所属单位
     */
    @OnClick(R.id.tv_title)
    void chooseCounty() {
        if (App.mApp.getUserInfo().getCompany().getId() == 1){
            // The popup and its list are built only once; later taps just show the existing window
            // again.
            if (popupWindow == null) {
                // 下属单位列表尚未加载完成
                if (innerCompanyList == null) {
                    return;
                }
                final List<String> counties = new ArrayList<>();
                for (int i = 0; i < innerCompanyList.size(); i++) {
                    counties.add(innerCompanyList.get(i).getName());
                }
                ListView listView = new ListView(getContext());
                listView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.item_popup_item, android.R.id.text1, counties);
                listView.setAdapter(adapter);
                // For an ArrayAdapter the item id equals the position, so id indexes both counties
                // and innerCompanyList, which are in the same order.
                listView.setOnItemClickListener((parent, view, position, id) -> {
                    tvTitle.setText(counties.get((int) id));
                    companyId = innerCompanyList.get((int) id).getId();
                    // Changing the company reuses the current year; the title already shows the
                    // chosen name before the data arrives.
                    initNet();//单位变化时，重新查询网络数据
                    popupWindow.dismiss();
                });

                // Full width and a fixed height of 335dp, so long company lists scroll inside the
                // ListView.
                popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT, LDensityTool.dp2px(getContext(), 335));
                popupWindow.setFocusable(true);
                // Undoes the dimming and the arrow rotation applied at 219–221, however the popup
                // is closed.
                popupWindow.setOnDismissListener(() -> {
                    ivDown.setRotation(-90);
                    svParent.setAlpha(1);
                });
            }

            // Opens below the title; the scroll view is dimmed and the arrow turned until the
            // dismiss listener runs.
            popupWindow.showAsDropDown(tvTitle);
            svParent.setAlpha(0.1f);
            ivDown.setRotation(90);
        }
    }

    @Override
    public void initNet() {
        final ProgressDialog progressDialog = ProgressDialog.show(getActivity(), "", "正在加载...");
        // The date range covers months 01 through 12 of the selected year, e.g. year "Y" sends
        // "Y-01" and "Y-12".
        pdc.gktotalByCompanyAndTime(HTTP_TASK_TAG, companyId + "", year + "-01", year + "-12", new JsonCallback<AjStatistic>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure only the dialog closes; the line chart and the list3 list keep the
                // previous year's or company's data.
                progressDialog.dismiss();
            }
            @Override
            public void onResponse(AjStatistic response, int id) {
                progressDialog.dismiss();
                // list1 supplies the monthly line points and list3 the first list; list2 is not
                // read here.
                initLineCharData(response.getList1());
                list3Beans.clear();
                list3Beans.addAll(response.getList3());
                ajWzStatisticAdapter.notifyDataSetChanged();
            }
        });

        // This request takes the bare year rather than a month range, and its results fill the bar
        // chart and the ywsx and sxhj lists.
        pdc.ywsxAndSxhjStatistic(HTTP_TASK_TAG, companyId + "", year, new JsonCallback<AjSxStatistics>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The error is shown and the previous year's or company's chart and lists are
                // emptied.
                LToast.normal(e.getMessage());
                mainListBeans.clear();
                initWzBarChartData();
                ywsxListBeans.clear();
                ajYwsxStatisticAdapter.notifyDataSetChanged();
                sxhjListBeans.clear();
                ajSxhjStatisticAdapter.notifyDataSetChanged();
            }

            @Override
            public void onResponse(AjSxStatistics response, int id) {
                // mainListBeans is refilled before the bar chart is rebuilt because
                // initWzBarChartData and the x-axis labels both read it.
                mainListBeans.clear();
                mainListBeans.addAll(response.getMainList());
                initWzBarChartData();
                ywsxListBeans.clear();
                ywsxListBeans.addAll(response.getYwsxList());
                ajYwsxStatisticAdapter.notifyDataSetChanged();
                sxhjListBeans.clear();
                sxhjListBeans.addAll(response.getSxhjList());
                ajSxhjStatisticAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 获取本单位下属单位
     */
    private void queryInnerCompanyList() {
        // Loads the sub-companies that chooseCounty lists. A failure only shows a toast, which
        // leaves innerCompanyList null and the popup unavailable.
        pdc.queryInnerCompanyList(new JsonCallback<List<Authority>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LToast.normal(e.getMessage());
            }

            @Override
            public void onResponse(List<Authority> response, int id) {
                // A null response keeps any earlier list, or leaves the field null so chooseCounty
                // keeps returning early.
                if (response != null) {
                    innerCompanyList = response;
                }
            }
        });
    }

    /**
     * Makes the line chart a static display: touch, drag and scaling are off, and the axes are
     * fixed so the layout doesn't change between years.
     */
    private void initLineChar() {
        mLineChar.setDrawGridBackground(false);
        mLineChar.getDescription().setEnabled(false);//标签
        mLineChar.setTouchEnabled(false);// 能否触摸
        mLineChar.setDragEnabled(false);
        mLineChar.setScaleEnabled(false);
        mLineChar.setPinchZoom(true); // 如果禁止,x轴和y轴的缩放可独立控制，反之即等比例放大

        XAxis xAxis = mLineChar.getXAxis();
        // A range of 0..11 holds twelve monthly points at x = 0 for January up to x = 11 for
        // December.
        xAxis.setAxisMaximum(11f);
        xAxis.setAxisMinimum(0f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//X轴标签位置在底部
        xAxis.setDrawGridLines(false); // 隐藏其余的格网线
        xAxis.setAvoidFirstLastClipping(true);
        // Asks the chart for about 11 x labels, which getLineCharValue turns into month names.
        xAxis.setLabelCount(11);
        xAxis.setAxisLineWidth(1f);
        xAxis.setAxisLineColor(getResources().getColor(R.color.text_deep));
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return getLineCharValue(value);
            }
        });

        YAxis leftAxis = mLineChar.getAxisLeft(); //获得左侧坐标轴
        leftAxis.setAxisMaximum(100f);
        leftAxis.setAxisMinimum(0f);//保证在Y轴0的位置
        leftAxis.enableGridDashedLine(10f, 10f, 0f); // 虚线的长度和间距
        leftAxis.setDrawZeroLine(false);
        leftAxis.setLabelCount(5);
        leftAxis.setDrawLimitLinesBehindData(true);//限定线绘制在数据下方
        leftAxis.setDrawGridLines(false); // 隐藏其余的格网线
        leftAxis.setAxisLineWidth(1f);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.text_deep));
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The float is concatenated as is, so a tick at 20 reads "20.0%".
                return value + "%";
            }
        });

        YAxis rightAxis = mLineChar.getAxisRight();
        rightAxis.setEnabled(false); //禁用右侧坐标轴

        // Animates the x direction over 2500 ms when the chart is first drawn.
        mLineChar.animateX(2500); //图表展示动画

        mLineChar.getLegend().setEnabled(false);
    }

    /**
     * Point i gets x = i and y = getGkl() of the i-th item, so the list order must be month order:
     * item 0 is drawn over "1月". Items past index 11 fall beyond the fixed axis maximum.
     */
    private void initLineCharData(List<AjStatistic.List1Bean> list1Beans) {
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < list1Beans.size(); i++) {
            values.add(new Entry(i, list1Beans.get(i).getGkl()));
        }
        setLineCharData(values);
    }

    /**
     * The chart's only data set, created on the first call to setLineCharData and reused on later
     * calls.
     */
    LineDataSet set1;

    /**
     * The first call creates and styles the data set. Later calls only swap in new values and tell
     * the data and the chart to recompute before redrawing, so styling set in the else branch
     * persists.
     */
    private void setLineCharData(ArrayList<Entry> values) {

        // Data from an earlier load means the styled set already exists at index 0, so only its
        // values are replaced.
        if (mLineChar.getData() != null &&
                mLineChar.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) mLineChar.getData().getDataSetByIndex(0);
            set1.setValues(values);
            mLineChar.getData().notifyDataChanged();
            mLineChar.notifyDataSetChanged();
            mLineChar.invalidate();
        } else {
            set1 = new LineDataSet(values, "管控实施率");
            set1.enableDashedHighlightLine(10f, 5f, 0f);//设置虚线样式
            set1.setColor(getResources().getColor(R.color.colorPrimary));//  设置线的颜色
            set1.setLineWidth(1f);//设置线的与宽度
            set1.setDrawFilled(true);
            set1.setCircleColor(getResources().getColor(R.color.colorPrimary));//设置折点圆圈的颜色
            set1.setDrawCircleHole(false);
            set1.setCircleHoleRadius(2f);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);//设置曲线模式
            // Point labels get a "%" suffix, which matches the 0–100 left axis.
            set1.setValueFormatter(new PercentFormatter());//设置文字尾带“%”
            if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // fill drawable only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.drawable_fade_blue);
                //设置 范围填充样式
                set1.setFillDrawable(drawable);
            } else {
                //设置范围填充颜色
                set1.setFillColor(Color.BLACK);
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets

            LineData data = new LineData(dataSets);
            // Setting the data triggers the first draw; there is no explicit invalidate in this
            // branch.
            mLineChar.setData(data);
        }
    }


    /**
     * Maps an axis value of exactly 0..11 to "1月".."12月", e.g. 3 gives "4月". Any other value,
     * including fractions such as 0.5, gives an empty label.
     */
    private String getLineCharValue(float value) {
        String rv = "";
        if (value == 0) {
            rv = "1月";
        } else if (value == 1) {
            rv = "2月";
        } else if (value == 2) {
            rv = "3月";
        } else if (value == 3) {
            rv = "4月";
        } else if (value == 4) {
            rv = "5月";
        } else if (value == 5) {
            rv = "6月";
        } else if (value == 6) {
            rv = "7月";
        } else if (value == 7) {
            rv = "8月";
        } else if (value == 8) {
            rv = "9月";
        } else if (value == 9) {
            rv = "10月";
        } else if (value == 10) {
            rv = "11月";
        } else if (value == 11) {
            rv = "12月";
        }
        return rv;
    }

    /**
     * Sets up the bar chart for scrolling and tapping, with integer-only y labels and x labels
     * taken from mainListBeans.
     */
    private void initWzBarChart() {
        wzBarChart.getDescription().setEnabled(false);
        wzBarChart.setDoubleTapToZoomEnabled(false);//去掉双击放大

        wzBarChart.enableScroll();
        wzBarChart.animateY(2500); //图表展示动画
        wzBarChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The bar's x value is its index in mainListBeans, as set in initWzBarChartData.
                int index = (int) e.getX();
                // The bounds check keeps a highlight on a stale bar from reading past a list that
                // a later load emptied or shortened.
                if (index < mainListBeans.size()) {
                    AjSxStatistics.MainListBean mainListBean = mainListBeans.get(index);
                    // Only bars with at least one violation lead to the detail screen.
                    if (mainListBean.getWzNum() > 0) {
                        Intent intent = new Intent(getActivity(), AJStatisticsActivity.class);
                        // The bean goes into the Intent as an object, so its type must be
                        // Serializable or Parcelable for this putExtra overload; companyId is sent
                        // as a string together with the bare year.
                        intent.putExtra("list2Bean", mainListBean);
                        intent.putExtra("companyId", companyId + "");
                        intent.putExtra("year", year);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onNothingSelected() {
            }
        });

        XAxis xAxis = wzBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); //设置x轴的显示位置
        xAxis.setDrawGridLines(false);//不画网格
        // A granularity of 1 keeps x labels on whole bar indexes, so the label formatter never
        // gets a fractional value between bars.
        xAxis.setGranularity(1f);
        // Starting at -0.5 keeps the first bar, centred at 0 with width 0.6, from being cut off on
        // the left.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setValueFormatter((value, axis) -> getWzBarCharValue(value));

        wzBarChart.getAxisRight().setEnabled(false);
        wzBarChart.getAxisLeft().setDrawGridLines(true);
        wzBarChart.getAxisLeft().setAxisMinimum(0f);//保证在Y轴0的位置
        // Only whole values are labelled, e.g. 2.0 shows "2" while 2.5 shows nothing, because
        // counts can't be fractional.
        wzBarChart.getAxisLeft().setValueFormatter((value, axis) -> value == (int) value ? (int) value + "" : "");
    }

    /**
     * Turns each mainListBeans entry into a bar at x = index with height getWzNum(). On later
     * calls only the entries change; the label count, axis maximum and zoom stay as set when the
     * data set was first created.
     */
    private void initWzBarChartData() {
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        for (int i = 0; i < mainListBeans.size(); i++) {
            yVals1.add(new BarEntry(i, mainListBeans.get(i).getWzNum()));
        }

        // Called from both callbacks of the second request, including the error path with an empty
        // list, so whichever call comes first takes the creation branch.
        BarData data = wzBarChart.getData();
        if (data != null && data.getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) data.getDataSetByIndex(0);
            set1.setValues(yVals1);
            data.notifyDataChanged();
            wzBarChart.notifyDataSetChanged();
            wzBarChart.invalidate();
        } else {
            BarDataSet set1 = new BarDataSet(yVals1, "违章总数");
            set1.setDrawIcons(false);
            set1.setColors(new int[]{getResources().getColor(R.color.colorPrimaryDark)});

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData barData = new BarData(dataSets);
            barData.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> {
                int v = (int) value;
                // Zero-height bars get no value text, e.g. 0 shows "" and 3 shows "3".
                return v == 0 ? "" : v + "";
            });

            barData.setValueTextSize(10f);
            barData.setValueTypeface(Typeface.DEFAULT);
            // Bars take 0.6 of each one-unit slot, leaving a gap of 0.4 between neighbours.
            barData.setBarWidth(0.6f);
            wzBarChart.setData(barData);
            wzBarChart.getLegend().setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);//设置图例位置
            wzBarChart.getXAxis().setLabelCount(mainListBeans.size());
            // With 5 entries the bars sit at 0..4 and the axis spans -0.5 to 5, leaving room on
            // the right of the last bar.
            wzBarChart.getXAxis().setAxisMaximum(mainListBeans.size());

            wzBarChart.invalidate();

            //根据label的多少来设置图标的大小
            int xMax = wzBarChart.getXAxis().getLabelCount();
            Matrix matrix = new Matrix();
            if (xMax <= 10) {
                matrix.postScale(1f, 1f);//设置x轴和Y轴的缩放比例
            } else if (xMax <= 15) {
                matrix.postScale(1.5f, 1f);//设置x轴和Y轴的缩放比例
            } else if (xMax <= 20) {
                matrix.postScale(2f, 1f);//设置x轴和Y轴的缩放比例
            } else {
                matrix.postScale(3f, 1f);//设置x轴和Y轴的缩放比例
            }
            // Applies the scale matrix to the viewport without invalidating; the animateX call
            // that follows redraws the chart.
            wzBarChart.getViewPortHandler().refresh(matrix, wzBarChart, false);
            wzBarChart.animateX(500); //图表展示动画
        }
    }

    /**
     * Returns the entry's name cut to its first two characters, e.g. "ABCD" becomes "AB". Indexes
     * outside the list give an empty label.
     */
    private String getWzBarCharValue(float value) {
        String rv = "";
        if ((int) value < mainListBeans.size() && (int) value >= 0) {
            rv = mainListBeans.get((int) value).getName();
            if (rv.length() > 2)
                rv = rv.substring(0, 2);
        }
        return rv;
    }

    /**
     * Configures sxBarChart much like wzBarChart, except that the x labels are rotated 60° and
     * taken from getSxBarCharValue, and selections are ignored.
     */
    private void initSxBarChart() {
        sxBarChart.getDescription().setEnabled(false);
        sxBarChart.setDoubleTapToZoomEnabled(false);//去掉双击放大

        sxBarChart.animateY(2500); //图表展示动画
        sxBarChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
            }

            @Override
            public void onNothingSelected() {
            }
        });

        XAxis xAxis = sxBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); //设置x轴的显示位置
        xAxis.setDrawGridLines(false);//不画网格
        xAxis.setGranularity(1f);
        xAxis.setAvoidFirstLastClipping(true);
        // A 60° rotation lets untruncated names fit under narrow bars.
        xAxis.setLabelRotationAngle(60f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return getSxBarCharValue(value);
            }
        });

        sxBarChart.getAxisRight().setEnabled(false);
        sxBarChart.getAxisLeft().setDrawGridLines(true);
        sxBarChart.getAxisLeft().setAxisMinimum(0f);//保证在Y轴0的位置
        sxBarChart.getAxisLeft().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return value == (int) value ? (int) value + "" : "";
            }
        });
    }

    /**
     * 事项总数
     */
    private void initSxBarChartData() {
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        for (int i = 0; i < mainListBeans.size(); i++) {
            yVals1.add(new BarEntry(i, mainListBeans.get(i).getWzNum()));
        }

        if (sxBarChart.getData() != null && sxBarChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) wzBarChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            wzBarChart.getData().notifyDataChanged();
            wzBarChart.notifyDataSetChanged();
        } else {
            BarDataSet set1 = new BarDataSet(yVals1, "总数");
            set1.setDrawIcons(false);
            set1.setColors(new int[]{getResources().getColor(R.color.colorPrimaryDark)});

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData barData = new BarData(dataSets);
            barData.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> {
                int v = (int) value;
                return v == 0 ? "" : v + "";
            });

            barData.setValueTextSize(10f);
            barData.setValueTypeface(Typeface.DEFAULT);
            barData.setBarWidth(0.6f);
            sxBarChart.setData(barData);
            sxBarChart.getLegend().setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);//设置图例位置
            // Label count and axis maximum follow the entry count, as in initWzBarChartData.
            sxBarChart.getXAxis().setLabelCount(mainListBeans.size());
            sxBarChart.getXAxis().setAxisMaximum(mainListBeans.size());

            sxBarChart.invalidate();
        }
    }

    /**
     * Returns the full name with no truncation; only the upper bound of the index is checked
     * before reading the list.
     */
    private String getSxBarCharValue(float value) {
        String rv = "";
        if ((int) value < mainListBeans.size()) {
            rv = mainListBeans.get((int) value).getName();
        }
        return rv;
    }
}
