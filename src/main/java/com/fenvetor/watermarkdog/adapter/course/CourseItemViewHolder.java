/*
 * Holds a course row's title and image views, which the constructor finds once. bindData fills
 * them, and bindListener attaches a click handler to the image.
 */
package com.fenvetor.watermarkdog.adapter.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.entity.TeachInfo;
import com.fenvetor.watermarkdog.util.ImageLoaderManager;

public class CourseItemViewHolder extends RecyclerView.ViewHolder {
    TextView tvTitle;
    ImageView iv_image;

    public CourseItemViewHolder(View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.tv_title);
        iv_image = itemView.findViewById(R.id.iv_image);
    }

    public void bindData(String title, String img) {
        tvTitle.setText(title);
        ImageLoaderManager.loadImage(img, iv_image);
    }

    public void bindListener(TeachInfo.TeachBean teach, View.OnClickListener onClickListener) {
        // The bean is stored as the image's tag, so one shared listener can tell which course was
        // tapped by reading getTag() from the clicked view.
        iv_image.setTag(teach);
        iv_image.setOnClickListener(onClickListener);
    }
}
