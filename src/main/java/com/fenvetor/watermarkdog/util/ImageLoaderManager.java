package com.fenvetor.watermarkdog.util;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide loading used across the app.
 */
public class ImageLoaderManager {

    /**
     * Loads a url, file path or drawable resource id into the image view.
     */
    public static void loadImage(Object model, ImageView imageView) {
        // Glide ties the load to the view's lifecycle, and a new load into the same view replaces
        // the previous one.
        Glide.with(imageView).load(model).into(imageView);
    }

    /**
     * Loads a url, showing the placeholder while it loads and when it fails.
     */
    public static void loadImage(String url, ImageView imageView, int placeholder) {
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * Loads a url or drawable into any view: the image of an ImageView, the background of others.
     */
    public static void loadTarget(View view, Object model) {
        Glide.with(view).load(model).into(new CustomViewTarget<View, Drawable>(view) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                show(resource);
            }

            // Left empty: a failed load keeps whatever the view already shows.
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                // Glide may reuse the loaded drawable after clearing, so the view must stop
                // showing it. A null placeholder blanks the view.
                show(placeholder);
            }

            private void show(Drawable drawable) {
                // An ImageView gets the image itself. Any other view uses the drawable as its
                // background.
                if (view instanceof ImageView) {
                    ((ImageView) view).setImageDrawable(drawable);
                } else {
                    view.setBackground(drawable);
                }
            }
        });
    }
}
