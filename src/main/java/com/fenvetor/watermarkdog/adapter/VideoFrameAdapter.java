/*
 * Binds each VideoEditInfo to an item_video_frame cell by loading its thumbnail file into the
 * image view.
 */
package com.fenvetor.watermarkdog.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.entity.VideoEditInfo;
import com.fenvetor.watermarkdog.util.ImageLoaderManager;

import java.util.List;

/**
 * The thumbnail strip of a video, one extracted frame file per item.
 */
public class VideoFrameAdapter extends BaseQuickAdapter<VideoEditInfo, BaseViewHolder> {

    public VideoFrameAdapter(List<VideoEditInfo> data) {
        super(R.layout.item_video_frame, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VideoEditInfo item) {
        // Only the path is used; the frame's time field plays no part in what the cell shows.
        ImageLoaderManager.loadImage(item.path, holder.getView(R.id.iv_image));
    }
}
