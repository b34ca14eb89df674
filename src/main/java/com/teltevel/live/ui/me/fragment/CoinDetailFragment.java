/*
 * Shows a coin breakdown for a date range: a total, one legend row per category and a ring chart
 * whose slices follow the same order and palette. initViewsAndData reads the day argument, presets
 * the range to the last seven days, wires the date labels and the search and records buttons, then
 * sends the first request. requestCoinInfo queries the wallet service with startTime and endTime
 * on an IO thread; on the main thread initHeader fills the rows and entries and initPieChartView
 * applies them. startTime and endTime are shared by the date pickers, the request and the records
 * screen.
 */
package com.teltevel.live.ui.me.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.teltevel.live.R;
import com.teltevel.live.api.ApiClient;
import com.teltevel.live.api.model.ApiResponse;
import com.teltevel.live.base.BaseFragment;
import com.teltevel.live.base.helper.utils.EmptyUtils;
import com.teltevel.live.common.CountryNameUtil;
import com.teltevel.live.databinding.FragmentCoinDetailBinding;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.ui.me.activity.CoinDateActivity;
import com.teltevel.live.ui.me.activity.RecordsActivity;
import com.teltevel.live.ui.me.bean.WalletInfo;
import com.teltevel.live.ui.me.dialog.DatePickerDialog;
import com.teltevel.live.ui.me.dialog.DateFormatUtil;
import com.teltevel.live.utils.DisposableUtils;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

public class CoinDetailFragment extends BaseFragment<FragmentCoinDetailBinding> {

    /**
     * Holds the in-flight wallet request; disposed when a new request starts, when a result or
     * error arrives, and when the view is destroyed.
     */
    private Disposable followMeDisposable;
    /**
     * Eleven colors; legend row i and slice i both take entry i, since setColors assigns colors by
     * entry index, so the dots match their slices.
     */
    private int[] colors = {Color.rgb(4, 211, 191), Color.rgb(17, 191, 255), Color.rgb(220, 68, 255)
            , Color.rgb(236, 73, 128), Color.rgb(255, 155, 16), Color.rgb(142, 89, 255), Color.rgb(18, 127, 255)
            , Color.rgb(105, 139, 255), Color.rgb(104, 58, 254), Color.rgb(100, 100, 93), Color.rgb(255, 93, 55)};
    /**
     * Taken from the "day" argument; stays null when no arguments were set.
     */
    private String mDay = null;

    private void onRecordsClick(View v) {
        // Hands the records screen the current day and range fields.
        RecordsActivity.start(getContext(), mDay, startTime, endTime);
    }


    private long startTime;
    private long endTime;

    private void onStartDateSelected(Date date) {
        mBinding.includeSearch.timeStart.setText(DateFormatUtil.formatDate(date));
        // The label and startTime change together, so the next search uses the date the label
        // shows.
        startTime = date.getTime();
    }

    private DatePickerDialog datePickerDialog;

    private void onStartTimeClick(View v) {

        datePickerDialog = new DatePickerDialog(startTime);
        datePickerDialog.setDateSelectedListener(date -> onStartDateSelected(date));
        datePickerDialog.show(getChildFragmentManager());
    }

    private void onEndDateSelected(Date date) {
        long endTime = date.getTime();
        // An end not later than startTime is clamped to it: with startTime 1,000 and a picked end
        // of 500, endTime becomes 1,000 and the label shows the start date.
        if (endTime > startTime) {
            mBinding.includeSearch.timeEnd.setText(DateFormatUtil.formatDate(date));
            this.endTime = endTime;
        } else {
            mBinding.includeSearch.timeEnd.setText(DateFormatUtil.formatTimestamp(startTime));
            this.endTime = startTime;
        }

    }

    private void onEndTimeClick(View v) {
        datePickerDialog = new DatePickerDialog(endTime);
        datePickerDialog.setDateSelectedListener(date -> onEndDateSelected(date));
        datePickerDialog.show(getChildFragmentManager());

    }

    private void onCoinInfoLoaded(ApiResponse<WalletInfo> rp) throws Exception {
        // An empty response or empty data leaves the earlier chart and rows in place, but loading
        // still ends below.
        if (EmptyUtils.isNotEmpty(rp) && EmptyUtils.isNotEmpty(rp.getData())) {
            initHeader(rp.getData());
        }
        DisposableUtils.dispose(followMeDisposable);
        hideLoading();
    }


    private void initHeader(WalletInfo mData) {
        ArrayList<String> xValues = new ArrayList<String>();
        ArrayList<Entry> yValues = new ArrayList<Entry>();
        xValues.clear();
        yValues.clear();
        // A new search replaces the legend rows rather than adding to them.
        mBinding.lineItem.removeAllViews();
        mBinding.tvCoin.setText(String.valueOf(mData.getTotalCoin()));

        // An empty listener: taps on the balance area are consumed and do nothing.
        mBinding.rlBalanceView.setOnClickListener(v -> {
        });

        for (int i = 0; i < mData.getPieData().size(); i++) {
            WalletInfo.PieDataBean item = mData.getPieData().get(i);
            View childView = LayoutInflater.from(getContext()).inflate(R.layout.item_balance, null);
            TextView tvColor = childView.findViewById(R.id.tv_color);
            TextView tvName = childView.findViewById(R.id.tv_name);
            TextView tvPrice = childView.findViewById(R.id.tv_price);

            // mutate gives this row its own drawable, so coloring its dot leaves the dots of rows
            // sharing that background untouched.
            GradientDrawable myGrad = (GradientDrawable) tvColor.getBackground().mutate();
            myGrad.setColor(colors[i]);

            // The row name comes from a lookup on the business type code; when that is empty the
            // description is shown instead, both followed by " :".
            String longName = CountryNameUtil.getName(String.valueOf(item.getBizType()));
            if (!TextUtils.isEmpty(longName)) {
                tvName.setText(String.format("%s :", longName));
            } else {
                tvName.setText(String.format("%s :", item.getDescription()));
            }

            tvPrice.setText(String.valueOf(item.getCoin()));
            mBinding.lineItem.addView(childView);
            // Amounts at or below zero become zero-size slices while the row text keeps the raw
            // value: a coin of -5 shows "-5" but adds Entry(0, i).
            if (item.getCoin() <= 0) {
                yValues.add(new Entry(0, i));
            } else {
                yValues.add(new Entry(item.getCoin(), i));
            }

            // The chart label is always the description, even where the row shows the looked-up
            // name.
            xValues.add(item.getDescription());
        }
        initPieChartView(yValues, xValues);

    }

    private void initPieChartView(ArrayList<Entry> yValues, ArrayList<String> xValues) {
        setData(yValues, xValues);
        mBinding.mPieChart.animateX(1400);
        /**
         * 设置是否显示数据实体(百分比，true:以下属性才有意义)
         */
        mBinding.mPieChart.setUsePercentValues(false);
        mBinding.mPieChart.getLegend().setEnabled(false);
        /**
         * 设置是否显示中心文字(饼状图中间的文字)
         */
        mBinding.mPieChart.setDrawCenterText(false);
        /**
         * 控制环状图是否显示
         * true:显示环状图，false:显示普通饼状图
         */
        mBinding.mPieChart.setDrawHoleEnabled(true);
        /**
         * 环状图的空心区域半径
         */
        mBinding.mPieChart.setHoleRadius(70f);
        /**
         * 设置饼状图X轴数据显示(false: 只显示以及选择的文字)
         */
        mBinding.mPieChart.setDrawSliceText(false);

        mBinding.mPieChart.getLegend().setFormSize(10f);
        mBinding.mPieChart.getLegend().setTextSize(12f);
        mBinding.mPieChart.getLegend().setPosition(Legend.LegendPosition.LEFT_OF_CHART_CENTER);
        mBinding.mPieChart.getLegend().setForm(Legend.LegendForm.CIRCLE);
        mBinding.mPieChart.getLegend().setYEntrySpace(5f);

        // An empty description with text size 0, placed at 950,950, keeps the chart description
        // from showing.
        mBinding.mPieChart.setDescription("");
        mBinding.mPieChart.setDescriptionTextSize(0f);
        mBinding.mPieChart.setDescriptionPosition(950f, 950f);
        mBinding.mPieChart.setRotationEnabled(true);

    }

    public static CoinDetailFragment newInstance(String day) {
        CoinDetailFragment fragment = new CoinDetailFragment();
        Bundle args = new Bundle();
        args.putString("day", day);
        fragment.setArguments(args);
        return fragment;
    }

    private void onCoinInfoError(Throwable e) throws Exception {
        e.printStackTrace();
        DisposableUtils.dispose(followMeDisposable);
        hideLoading();
    }

    private void setData(final ArrayList<Entry> yData, final ArrayList<String> xData) {
        PieDataSet pieDataSet = new PieDataSet(yData, "");//第二个参数里面放label
        pieDataSet.setSliceSpace(5f);//设置饼状图每块的间距
        pieDataSet.setSelectionShift(0f);
        pieDataSet.setColors(colors);//设置饼块的颜色
        // PieData pairs each label in xData with the entry whose x index matches its position.
        PieData pieData = new PieData(xData, pieDataSet);
        pieData.setValueTextSize(0f);
        mBinding.mPieChart.setData(pieData);
    }


    public void hideLoading() {
        // Only a CoinDateActivity host has a loading indicator; under any other host this does
        // nothing.
        if (getActivity() instanceof CoinDateActivity) {
            ((CoinDateActivity) getActivity()).hideLoading();
        }
    }

    @Override
    protected void initViewsAndData(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {

            mDay = bundle.getString("day");
        }

        mBinding.mPieChart.setCenterText("");



        mBinding.coinRecordBtn.setOnClickListener(v -> onRecordsClick(v));

        // Default range is the last seven days: 1000 × 3600 × 24 × 7 = 604,800,000 ms back from
        // now.
        endTime = System.currentTimeMillis();
        startTime = endTime - (1000L * 3600 * 24 * 7);
        mBinding.includeSearch.timeStart.setText(DateFormatUtil.formatTimestamp(startTime));
        mBinding.includeSearch.timeEnd.setText(DateFormatUtil.formatTimestamp(endTime));
        mBinding.includeSearch.timeStart.setOnClickListener(v -> onStartTimeClick(v));
        mBinding.includeSearch.timeEnd.setOnClickListener(v -> onEndTimeClick(v));

        mBinding.includeSearch.tvSearch.setOnClickListener(v -> onSearchClick(v));

        // The first load never calls showLoading, though the result and error callbacks still call
        // hideLoading.
        requestCoinInfo(mDay);
    }


    private void onSearchClick(View v) {
        showLoading();
        requestCoinInfo(mDay);
    }

    public void requestCoinInfo(String day) {
        // Cancels an earlier request first, so its late response cannot overwrite the chart for
        // the newer range.
        if (EmptyUtils.isNotEmpty(followMeDisposable)) {
            /** 取消上一次请求 */
            DisposableUtils.dispose(followMeDisposable);
        }
        String uuid = UUID.randomUUID().toString();
        // Each request carries the stored user id, the current range, a fresh UUID, the current
        // time and the day.
        followMeDisposable = ApiClient.getService().getNewWalletInfo(AppPrefs.getInstance().getUserInfo().getUserId(),startTime,endTime, uuid, System.currentTimeMillis(), day)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(rp -> onCoinInfoLoaded(rp), e -> onCoinInfoError(e));

    }

    @Override
    protected int getContentViewID() {
        return R.layout.fragment_coin_detail;
    }

    @Override
    public void onDestroyView() {
        // Disposing before teardown stops a late response from reaching mBinding.
        DisposableUtils.dispose(followMeDisposable);
        super.onDestroyView();
    }

    public void showLoading() {
        if (getActivity() instanceof CoinDateActivity) {
            ((CoinDateActivity) getActivity()).showLoading();
        }
    }


}
