/*
 * Binds the nation tabs of the anchor plaza. Each tab shows the localized country name for its
 * code, or falls back to the item's own name when no localized name exists. The tab whose code
 * equals the selected code is drawn white on the selected background, and all others use the
 * normal colors.
 */
package com.teltevel.live.ui.anchor.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teltevel.live.R;
import com.teltevel.live.api.model.NationItem;
import com.teltevel.live.base.recyclerview.BaseQuickViewHolder;
import com.teltevel.live.common.CountryNameUtil;
import com.teltevel.live.databinding.HeaderNationItemBinding;

public class AnchorPlazaNationAdapter extends BaseQuickAdapter<NationItem, AnchorPlazaNationAdapter.NationViewHolder> {

    /**
     * Holds the selected country code, not an index, and starts as "GLOBAL". equals is called on
     * it, so it must not be null.
     */
    String  mPosition  = "GLOBAL";
    int clickPosition = 0;


    public AnchorPlazaNationAdapter() {
        super(null);

    }

    public int getClickPosition() {
        return clickPosition;
    }

    /**
     * Only stores the code; rows change color when they are next bound, so callers must refresh
     * the list to see it.
     */
    public void setClickPosition(String position) {
        this.mPosition = position;
    }






    @Override
    protected NationViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        HeaderNationItemBinding binding = HeaderNationItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new NationViewHolder(binding);
    }


    @Override
    protected void convert(NationViewHolder helper, NationItem item) {
        helper.convert(item);
    }


    class NationViewHolder extends BaseQuickViewHolder<NationItem, HeaderNationItemBinding> {

        public NationViewHolder(HeaderNationItemBinding binding) {
            super(binding);
        }

        @Override
        public void convert(NationItem data) {
            super.convert(data);

            String countryStr = CountryNameUtil.getCountryName(data.getCode());
            // An empty or null localized name falls back to the name sent with the item.
            if (TextUtils.isEmpty(countryStr)) {
                mBinding.tvTitle.setText(data.getName());
            } else {
                mBinding.tvTitle.setText(countryStr);
            }

            // Case-sensitive match. For example, with "GLOBAL" selected, only a tab whose code is
            // exactly "GLOBAL" is highlighted.
            if (mPosition.equals(data.getCode())) {
                mBinding.tvTitle.setTextColor(mContext.getResources().getColor(R.color.white));
                mBinding.tvTitle.setBackgroundResource(R.drawable.anchor_plaza_nation_selector_title_bg);
            } else {
                mBinding.tvTitle.setTextColor(mContext.getResources().getColor(R.color.text_normal_color));
                mBinding.tvTitle.setBackgroundResource(R.drawable.anchor_plaza_nation_title_bg);
            }

        }
    }
}
