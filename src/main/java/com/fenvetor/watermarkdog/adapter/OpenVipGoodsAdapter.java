/*
 * Binds each VipGoodsInfo to an act_open_vip_item row with the plan name and price text.
 */
package com.fenvetor.watermarkdog.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.entity.VipGoodsInfo;

import java.util.List;

/**
 * VIP plans on sale: name, price and the open button.
 */
public class OpenVipGoodsAdapter extends BaseQuickAdapter<VipGoodsInfo, BaseViewHolder> {

    public OpenVipGoodsAdapter(List<VipGoodsInfo> data) {
        super(R.layout.act_open_vip_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VipGoodsInfo item) {
        // The price is the money string as sent, with a yuan sign in front and no number
        // formatting: a money of "19.9" shows as ¥19.9.
        holder.setText(R.id.goodsName, item.getName()).setText(R.id.price, "¥" + item.getMoney());
    }
}
