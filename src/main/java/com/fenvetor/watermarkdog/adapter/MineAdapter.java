/*
 * Binds each local MineItemInfo to an act_mine_item cell whose single TextView carries both label
 * and icon.
 */
package com.fenvetor.watermarkdog.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.entity.MineItemInfo;

import java.util.List;

/**
 * Entries of the mine grid: the icon above its name.
 */
public class MineAdapter extends BaseQuickAdapter<MineItemInfo, BaseViewHolder> {

    public MineAdapter(List<MineItemInfo> data) {
        super(R.layout.act_mine_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MineItemInfo item) {
        TextView name = holder.getView(R.id.name);
        name.setText(item.getName());
        // The drawable goes on top at its intrinsic size, and the zeros leave the other sides
        // empty. A resId of 0 would leave the top empty too.
        name.setCompoundDrawablesWithIntrinsicBounds(0, item.getResId(), 0, 0);
    }
}
