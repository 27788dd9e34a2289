/*
 * Binds each HomeModuleInfo to a frag_home_header_item row in a BaseQuickAdapter list. convert
 * writes the name and two subtitles into text views, loads the image with Glide into a custom
 * target, and sets the hot badge. When the image arrives, the target resizes the ImageView so that
 * its height keeps the image's aspect ratio at the view's current width.
 */
package com.fenvetor.watermarkdog.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.aries.library.fast.manager.LoggerManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvetor.watermarkdog.App;
import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.base.LGViewHolder;
import com.fenvetor.watermarkdog.entity.HomeModuleInfo;

import java.util.List;

public class VideoToolsAdapter extends BaseQuickAdapter<HomeModuleInfo, LGViewHolder> {

    public VideoToolsAdapter(Context context, List<HomeModuleInfo> data) {
        super(R.layout.frag_home_header_item, data);

    }

    @Override
    protected void convert(LGViewHolder helper, HomeModuleInfo item) {

        helper.setText(R.id.item_Title, item.getName());
        helper.setText(R.id.item_des1, item.getSub_title_1());
        helper.setText(R.id.item_des2, item.getSub_title_2());
        ImageView item_ivBg = helper.getView(R.id.item_ivBg);
        // The target is bound to item_ivBg, so a new load on a recycled holder cancels the earlier
        // item's load.
        CustomViewTarget<ImageView, Drawable> customTarget = new CustomViewTarget<ImageView, Drawable>(item_ivBg) {

            // onLoadFailed is empty, so a failed load leaves the view showing whatever it had
            // before.
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(Drawable placeholder) {
                LoggerManager.d("VideoToolsAdapter onLoadCleared加载失败");
                item_ivBg.setImageDrawable(placeholder);
            }

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                item_ivBg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                item_ivBg.setImageDrawable(resource);
                item_ivBg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                item_ivBg.setImageDrawable(resource);
                //按控件宽度与图片宽度的比例缩放图片高度，作为控件高度
                int height_ = (int) (resource.getIntrinsicHeight() * ((float) (item_ivBg.getWidth() * 0.1) / (float) (resource.getIntrinsicWidth() * 0.1)));
                ViewGroup.LayoutParams param = item_ivBg.getLayoutParams();
                param.height = height_;
                item_ivBg.setLayoutParams(param);
            }


        };


        // Loading with the application context ties the request to the app lifecycle rather than
        // to a screen's. The hot badge below uses INVISIBLE rather than GONE, so a row keeps the
        // same layout whether or not is_hot is 1.
        Glide.with(App.getContext()).load(item.getImage_url()).into(customTarget);
        ((ImageView) helper.getView(R.id.item_iVhot)).setVisibility(1 == item.getIs_hot() ? View.VISIBLE : View.INVISIBLE);


    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

}
