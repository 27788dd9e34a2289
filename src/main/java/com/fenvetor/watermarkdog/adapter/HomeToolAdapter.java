/*
 * Binds each server module to an item_home_tool cell: its name as text and its image url loaded
 * into the icon view.
 */
package com.fenvetor.watermarkdog.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.entity.HomeModuleInfo;
import com.fenvetor.watermarkdog.util.ImageLoaderManager;

import java.util.List;

/**
 * Grid of the home tools (server modules): icon and name.
 */
public class HomeToolAdapter extends BaseQuickAdapter<HomeModuleInfo, BaseViewHolder> {

    public HomeToolAdapter(List<HomeModuleInfo> data) {
        super(R.layout.item_home_tool, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HomeModuleInfo item) {
        holder.setText(R.id.name, item.getName());
        // The image is loaded on every bind because cells are recycled between modules.
        ImageLoaderManager.loadImage(item.getImage_url(), holder.getView(R.id.iv_image));
    }
}
