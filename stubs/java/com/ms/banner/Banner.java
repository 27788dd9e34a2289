// Stands in for com.ms.banner.Banner: pages in a ViewPager that turn on their own every 3 s while
// auto play runs, and report clicks by position.
package com.ms.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ms.banner.holder.BannerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private static final long DELAY = 3000;
    private final ViewPager pager;
    private final List<View> pages = new ArrayList<>();
    private OnBannerClickListener clickListener;
    private boolean start;
    private boolean prepare;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            pager.setCurrentItem((pager.getCurrentItem() + 1) % pages.size());
            postDelayed(this, DELAY);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Makes one page for each item through the holder. */
    public <T> Banner setPages(List<T> items, BannerViewHolder<T> holder) {
        pages.clear();
        for (int i = 0; i < items.size(); i++) {
            View page = holder.createView(getContext());
            holder.onBind(getContext(), i, items.get(i));
            int position = i;
            page.setOnClickListener(v -> {
                if (clickListener != null) clickListener.onBannerClick(position);
            });
            pages.add(page);
        }
        return this;
    }

    /** The only style used, 0, shows no indicator; this banner draws none. */
    public Banner setBannerStyle(int style) {
        return this;
    }

    /** Shows the pages and starts auto play. */
    public Banner start() {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        prepare = true;
        startAutoPlay();
        return this;
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        clickListener = listener;
    }

    /** Whether auto play runs. */
    public boolean isStart() {
        return start;
    }

    /** Whether start() has shown the pages. */
    public boolean isPrepare() {
        return prepare;
    }

    public void startAutoPlay() {
        removeCallbacks(next);
        start = true;
        if (pages.size() > 1) postDelayed(next, DELAY);
    }

    public void stopAutoPlay() {
        removeCallbacks(next);
        start = false;
    }

    public interface OnBannerClickListener {
        void onBannerClick(int position);
    }
}
