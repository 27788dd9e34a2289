// Stands in for com.ms.banner's BannerViewHolder: makes and fills the view of one banner page.
package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

public interface BannerViewHolder<T> {
    View createView(Context context);

    /** Fills the view createView has just made. */
    void onBind(Context context, int position, T data);
}
