/*
 * Binds each TypeInfo to an item_extract_type cell.
 */
package com.fenvetor.watermarkdog.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.entity.TypeInfo;

import java.util.List;

/**
 * Grid of the video platforms a link can come from.
 */
public class ExtractVideoTypeAdapter extends BaseQuickAdapter<TypeInfo, BaseViewHolder> {

    public ExtractVideoTypeAdapter(List<TypeInfo> data) {
        super(R.layout.item_extract_type, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TypeInfo item) {
        // Only the name is bound; the platform id stays on the TypeInfo in the adapter's data.
        holder.setText(R.id.name, item.getName());
    }
}
