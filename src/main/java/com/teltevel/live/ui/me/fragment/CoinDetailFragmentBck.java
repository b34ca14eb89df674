/*
 * Shows a coin breakdown for a single day: a total, one legend row per category and a ring chart
 * drawn in the same order and palette. initViewsAndData reads the day argument and requests
 * getWalletInfo only when arguments exist; the main-thread result goes through initHeader, which
 * builds the rows and chart entries, and initPieChartView, which applies them. No date range,
 * search button or loading indicator is involved, and the records button passes only the day.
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
import com.teltevel.live.ui.me.activity.RecordsActivity;
import com.teltevel.live.ui.me.bean.WalletInfo;
import com.teltevel.live.utils.DisposableUtils;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.UUID;

public class CoinDetailFragmentBck extends BaseFragment<FragmentCoinDetailBinding> {

    /**
     * Holds the in-flight request; disposed once a result or error arrives and when the view is
     * destroyed.
     */
    private Disposable followMeDisposable;
    /**
     * Eleven colors shared by legend dots and slices; row i and slice i both take entry i, so each
     * dot matches its slice.
     */
    private int[] colors = {Color.rgb(4, 211, 191), Color.rgb(17, 191, 255), Color.rgb(220, 68, 255)
            , Color.rgb(236, 73, 128), Color.rgb(255, 155, 16), Color.rgb(142, 89, 255), Color.rgb(18, 127, 255)
            , Color.rgb(105, 139, 255), Color.rgb(104, 58, 254), Color.rgb(100, 100, 93), Color.rgb(255, 93, 55)};
    private String mDay = null;

    /**
     * Opens the records screen for the stored day only.
     */
    private void onRecordsClick(View v) {
        RecordsActivity.start(getContext(), mDay);
    }

    private void onCoinInfoLoaded(ApiResponse<WalletInfo> rp) throws Exception {
        if (!EmptyUtils.isEmpty(rp)) {
            initHeader(rp.getData());
        }
        // Releases the subscription once the response has been handled.
        DisposableUtils.dispose(followMeDisposable);
    }

    private void onCoinInfoError(Throwable e) throws Exception {
        // Errors are only printed; the chart and rows keep what they showed before.
        e.printStackTrace();
        DisposableUtils.dispose(followMeDisposable);
    }


    private void initHeader(WalletInfo mData) {
        ArrayList<String> xValues = new ArrayList<String>();
        ArrayList<Entry> yValues = new ArrayList<Entry>();
        xValues.clear();
        yValues.clear();
        mBinding.tvCoin.setText(String.valueOf(mData.getTotalCoin()));

        // Empty listener: taps on the balance area are consumed and do nothing.
        mBinding.rlBalanceView.setOnClickListener(v -> {
        });

        for (int i = 0; i < mData.getPieData().size(); i++) {
            WalletInfo.PieDataBean item = mData.getPieData().get(i);
            View childView = LayoutInflater.from(getContext()).inflate(R.layout.item_balance, null);
            TextView tvColor = (TextView) childView.findViewById(R.id.tv_color);
            TextView tvName = (TextView) childView.findViewById(R.id.tv_name);
            TextView tvPrice = (TextView) childView.findViewById(R.id.tv_price);

            // mutate gives each row its own background drawable, so coloring this dot leaves other
            // rows' dots alone.
            GradientDrawable myGrad = (GradientDrawable) tvColor.getBackground().mutate();
            myGrad.setColor(colors[i]);

            // The name comes from a lookup on the business type code; an empty result falls back
            // to the description, both followed by " :".
            String longName = CountryNameUtil.getName(String.valueOf(item.getBizType()));
            if (!TextUtils.isEmpty(longName)) {
                tvName.setText(String.format("%s :", longName));
            } else {
                tvName.setText(String.format("%s :", item.getDescription()));
            }

            tvPrice.setText(String.valueOf(item.getCoin()));
            mBinding.lineItem.addView(childView);
            // Non-positive amounts become zero-size slices while the row text keeps the raw
            // number: a coin of -3 shows "-3" and adds Entry(0, i).
            if (item.getCoin() <= 0) {
                yValues.add(new Entry(0, i));
            } else {
                yValues.add(new Entry(item.getCoin(), i));
            }

            // Chart labels always use the description, even where the row shows the looked-up
            // name.
            xValues.add(item.getDescription());
        }
        initPieChartView(yValues, xValues);

    }

    private void initPieChartView(ArrayList<Entry> yValues, ArrayList<String> xValues) {
        setData(yValues, xValues);
        // 1400 ms reveal animation along the x axis.
        mBinding.mPieChart.animateX(1400);
        /**
         * 设置是否显示数据实体(百分比，true:以下属性才有意义)
         */
        mBinding.mPieChart.setUsePercentValues(false);
        // The chart legend is turned off, so the legend settings below take effect only if it is
        // enabled again; the inflated rows serve as the legend.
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

        // An empty, zero-size description placed at 950,950 keeps nothing from showing there.
        mBinding.mPieChart.setDescription("");
        mBinding.mPieChart.setDescriptionTextSize(0f);
        mBinding.mPieChart.setDescriptionPosition(950f, 950f);
        mBinding.mPieChart.setRotationEnabled(true);

    }

    public static CoinDetailFragmentBck newInstance(String day) {
        CoinDetailFragmentBck fragment = new CoinDetailFragmentBck();
        Bundle args = new Bundle();
        args.putString("day", day);
        fragment.setArguments(args);
        return fragment;
    }

    private void setData(final ArrayList<Entry> yData, final ArrayList<String> xData) {
        PieDataSet pieDataSet = new PieDataSet(yData, "");//第二个参数里面放label
        pieDataSet.setSliceSpace(5f);//设置饼状图每块的间距
        // Zero shift keeps a selected slice in place.
        pieDataSet.setSelectionShift(0f);
        pieDataSet.setColors(colors);//设置饼块的颜色
        // Labels pair with entries by x index i.
        PieData pieData = new PieData(xData, pieDataSet);
        pieData.setValueTextSize(0f);
        mBinding.mPieChart.setData(pieData);
    }

    @Override
    protected void initViewsAndData(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mDay = bundle.getString("day");
            // The request is sent only when arguments are set; without them nothing loads.
            requestCoinInfo(mDay);
        }


        mBinding.mPieChart.setCenterText("");

        mBinding.coinRecordBtn.setOnClickListener(v -> onRecordsClick(v));
    }

    public void requestCoinInfo(String day) {
        if (EmptyUtils.isEmpty(followMeDisposable)) {
            /** 取消上一次请求 */
            DisposableUtils.dispose(followMeDisposable);
        }
        // Each request sends a new UUID and the current time along with the day.
        String uuid = UUID.randomUUID().toString();
        followMeDisposable = ApiClient.getService().getWalletInfo(uuid, System.currentTimeMillis(), day)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(rp -> onCoinInfoLoaded(rp), e -> onCoinInfoError(e));

    }

    @Override
    public void onDestroyView() {
        // Disposing first keeps a late response from writing to mBinding after the view is gone.
        DisposableUtils.dispose(followMeDisposable);
        super.onDestroyView();
    }

    @Override
    protected int getContentViewID() {
        return R.layout.fragment_coin_detail;
    }


}
