// Stands in for me.bakumon.statuslayoutmanager's StatusLayoutManager: puts a loading, empty, error or
// custom layout in the content view's place in its parent, and the content back on success.
package me.bakumon.statuslayoutmanager.library;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class StatusLayoutManager {
    private final Builder builder;
    private View current;

    private StatusLayoutManager(Builder builder) {
        this.builder = builder;
        current = builder.contentView;
    }

    private void show(View view) {
        if (view == current) return;
        ViewGroup parent = (ViewGroup) current.getParent();
        int index = parent.indexOfChild(current);
        parent.removeViewAt(index);
        parent.addView(view, index, builder.contentView.getLayoutParams());
        current = view;
    }

    private View inflate(int layoutId) {
        return LayoutInflater.from(builder.contentView.getContext()).inflate(layoutId, null);
    }

    /** The default empty / error layout: a message and a tappable retry text on the background colour. */
    private View statusLayout(String message, int clickTextColor, View.OnClickListener onClick) {
        Context context = builder.contentView.getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(builder.backgroundColor);
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.GRAY);
        layout.addView(text);
        TextView retry = new TextView(context);
        retry.setText("点击重试");
        retry.setTextColor(clickTextColor);
        retry.setPadding(0, 24, 0, 24);
        retry.setOnClickListener(onClick);
        layout.addView(retry);
        return layout;
    }

    /**
     * Without a setLoadingLayout call the id stays 0, so inflating it fails here, while the
     * library falls back to its own default loading layout.
     */
    public void showLoadingLayout() {
        show(inflate(builder.loadingLayoutId));
    }

    public void showEmptyLayout() {
        show(statusLayout("暂无数据", builder.emptyClickTextColor, v -> {
            if (builder.listener != null) builder.listener.onEmptyChildClick(v);
        }));
    }

    public void showErrorLayout() {
        show(statusLayout("加载失败", builder.errorClickTextColor, v -> {
            if (builder.listener != null) builder.listener.onErrorChildClick(v);
        }));
    }

    public void showCustomLayout(int layoutId) {
        show(inflate(layoutId));
    }

    public void showSuccessLayout() {
        show(builder.contentView);
    }

    public static class Builder {
        private final View contentView;
        private int backgroundColor = Color.WHITE;
        private int emptyClickTextColor = Color.BLUE;
        private int errorClickTextColor = Color.BLUE;
        private int loadingLayoutId;
        private DefaultOnStatusChildClickListener listener;

        /** contentView must already sit in a parent. */
        public Builder(View contentView) {
            this.contentView = contentView;
        }

        public Builder setDefaultLayoutsBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder setDefaultEmptyClickViewTextColor(int color) {
            emptyClickTextColor = color;
            return this;
        }

        public Builder setDefaultErrorClickViewTextColor(int color) {
            errorClickTextColor = color;
            return this;
        }

        public Builder setLoadingLayout(int layoutId) {
            loadingLayoutId = layoutId;
            return this;
        }

        public Builder setOnStatusChildClickListener(DefaultOnStatusChildClickListener listener) {
            this.listener = listener;
            return this;
        }

        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}
