/*
 * Spacer row whose inner view is shown only when bindData is told the row is the last one;
 * otherwise it is removed from layout with GONE.
 */
package com.fenvetor.watermarkdog.adapter.course;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvetor.watermarkdog.R;

public class CourseSpaceViewHolder extends RecyclerView.ViewHolder {

    View view;

    public CourseSpaceViewHolder(View itemView) {
        super(itemView);
        view = itemView.findViewById(R.id.view);
    }


    public void bindData(boolean isEnd) {
        view.setVisibility(isEnd ? View.VISIBLE : View.GONE);
    }

}
