/*
 * Binds each article to an act_master_secret_item row: three texts, one of two marks, and a loaded
 * thumbnail.
 */
package com.fenvetor.watermarkdog.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.entity.MaseterSecrteInfo;
import com.fenvetor.watermarkdog.util.ImageLoaderManager;

import java.util.List;

/**
 * Master secret articles: picture, title, tips, visits, and a free or VIP mark.
 */
public class MaseterSecrteAdapter extends BaseQuickAdapter<MaseterSecrteInfo, BaseViewHolder> {

    public MaseterSecrteAdapter(List<MaseterSecrteInfo> data) {
        super(R.layout.act_master_secret_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MaseterSecrteInfo item) {
        // Only an is_vip of exactly 1 counts as VIP; 0 or any other value shows the free mark.
        boolean vip = item.getIs_vip() == 1;
        holder.setText(R.id.item_Title, item.getAvs_tit())
                .setText(R.id.item_keyword, item.getAvs_tips())
                .setText(R.id.item_lookNum, getContext().getString(R.string.format_open_article_look_num, item.getVisit()));
        // Since setGone(id, true) hides a view, exactly one of the two marks is visible on each
        // row.
        holder.setGone(R.id.item_vip, !vip).setGone(R.id.item_free, vip);
        ImageLoaderManager.loadImage(item.getAvs_thumb_pic(), holder.getView(R.id.item_ivBg));
    }
}
