/*
 * Row holder for plain ListView adapters. It inflates a row once, tags the row view with itself so
 * later passes get the same holder back, and caches child views by id in a SparseArray. Chainable
 * setters look up a child through that cache and set its text, image, background or visibility.
 * The URL setters load either through ImageLoaderManager or through Glide into a CustomViewTarget
 * bound to the view.
 */
package com.fenvetor.watermarkdog.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenvetor.watermarkdog.App;
import com.fenvetor.watermarkdog.util.ImageLoaderManager;

public class LGBaseViewHolder {
    private final SparseArray<View> mViews;

    private View mConvertView;

    private LGBaseViewHolder(Context context, ViewGroup parent, int layoutId,
                             int position) {
        this.mViews = new SparseArray<View>();
        // Inflating with attachToRoot false applies the parent's layout params but leaves adding
        // the row to the ListView.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent,
                false);
        // get reads this tag back when the ListView hands in a recycled row.
        mConvertView.setTag(this);
    }

    /**
     * 拿到一个ViewHolder对象
     */
    public static LGBaseViewHolder get(Context context, View convertView,
                                       ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new LGBaseViewHolder(context, parent, layoutId, position);
        }
        // layoutId is ignored when recycling, so an adapter must use a single layout. A
        // convertView that this class did not create carries some other tag, so the cast fails or
        // returns null.
        return (LGBaseViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * 通过控件的Id获取对于的控件，如果没有则加入views
     */
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            // An id missing from the row yields null. The null is stored, but it reads as a miss
            // next time, so the search repeats on every call.
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type throws ClassCastException at
        // the caller's assignment.
        return (T) view;
    }

    public LGBaseViewHolder setImageUrl(int viewId, String url) {
        ImageView view = getView(viewId);
        ImageLoaderManager.loadImage(url, view);
        return this;
    }

    /**
     * The target is bound to the view, so a new request on a recycled row cancels the earlier one.
     */
    public LGBaseViewHolder setImageUrlGlide(int viewId, String url) {
        ImageView view = getView(viewId);
        CustomViewTarget<ImageView, Drawable> simpleTarget = new CustomViewTarget<ImageView, Drawable>(view) {

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(Drawable placeholder) {
                view.setImageDrawable(placeholder);
            }

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {

                view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                view.setImageDrawable(resource);


            }
        };
        // The application context scopes the request to the app lifecycle. CENTER_INSIDE shrinks
        // the image to fit the view without cropping and never enlarges it.
        Glide.with(App.getContext()).load(url).into(simpleTarget);
        return this;
    }

    public LGBaseViewHolder setBackgroundUrl(int viewId, String url) {
        View view = getView(viewId);
        CustomViewTarget<View, Drawable> simpleTarget = new CustomViewTarget<View, Drawable>(view) {

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(Drawable placeholder) {
                view.setBackground(placeholder);
            }

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // The drawable replaces the view's background, so it is drawn over the view's full
                // bounds.
                view.setBackground(resource);
            }
        };

        Glide.with(App.getContext()).load(url).into(simpleTarget);
        return this;
    }

    public LGBaseViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public LGBaseViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public LGBaseViewHolder setText(int viewId, int resId) {
        TextView view = getView(viewId);
        view.setText(resId);
        return this;
    }

    public LGBaseViewHolder setBackgroundColor(int viewId, int colorId) {
        View view = getView(viewId);
        // The value is applied as a packed ARGB color; it is not resolved as a color resource id.
        view.setBackgroundColor(colorId);
        return this;
    }

    public LGBaseViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        View view = getView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    public LGBaseViewHolder setVisibility(int viewId, boolean visible) {
        View view = getView(viewId);
        // false uses GONE, so the view also gives up its space in the layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
