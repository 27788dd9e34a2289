/*
 * BaseQuickAdapter holder that adds image helpers. setImageUrl loads through Glide into a
 * view-bound CustomViewTarget and shows a short toast on failure. loadImg delegates to
 * ImageLoaderManager, and setVisibility toggles between VISIBLE and GONE.
 */
package com.fenvetor.watermarkdog.base;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetor.watermarkdog.App;
import com.fenvetor.watermarkdog.util.ImageLoaderManager;

public class LGViewHolder extends BaseViewHolder {
    public LGViewHolder(View view) {
        super(view);

    }

    /**
     * Returns BaseViewHolder, so calls chained after it see only the base class methods.
     */
    public BaseViewHolder setImageUrl(int viewId, String url) {
        ImageView iv = getView(viewId);
        CustomViewTarget<ImageView, Drawable> customViewTarget = new CustomViewTarget<ImageView, Drawable>(iv) {

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                ToastUtils.showShort("图片加载失败");
            }

            @Override
            protected void onResourceCleared(Drawable placeholder) {
                // Glide may reuse the cleared bitmap, so the view lets go of it.
                view.setImageDrawable(placeholder);
            }

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // Here view is the target's own field, the ImageView passed to its constructor.
                // CENTER_INSIDE shrinks the image to fit without cropping.
                view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                view.setImageDrawable(resource);
            }
        };

        // With the application context, the load is not paused or cleared along with the hosting
        // screen.
        Glide.with(App.getContext()).load(url).into(customViewTarget);
        return this;
    }

    public BaseViewHolder setVisibility(int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder loadImg(int viewId,String url) {

        ImageView view = getView(viewId);
        ImageLoaderManager.loadImage(url, view);

        return this;
    }
}
