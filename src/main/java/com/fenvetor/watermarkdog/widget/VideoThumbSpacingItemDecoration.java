package com.fenvetor.watermarkdog.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Margin in px before the first and after the last thumbnail of a video strip, so the strip can
 * scroll its ends under the seek bar's thumbs.
 */
public class VideoThumbSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int thumbnailsCount;

    public VideoThumbSpacingItemDecoration(int space, int thumbnailsCount) {
        this.space = space;
        this.thumbnailsCount = thumbnailsCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Top and bottom are left at 0.
        outRect.left = position == 0 ? space : 0;
        // thumbnailsCount must match the adapter's item count, or the end margin lands on no item
        // or the wrong one; a single thumbnail gets both margins.
        outRect.right = position == thumbnailsCount - 1 ? space : 0;
    }
}
