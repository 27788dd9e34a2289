/*
 * ListView adapter base that keeps its items in a list and builds each row through
 * LGBaseViewHolder, which inflates a new row view or reuses a recycled one. Subclasses fill each
 * row in convert.
 */
package com.fenvetor.watermarkdog.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class LGBaseAdapter<T> extends BaseAdapter {
    protected static final String TAG = "BaseQuickAdapter";

    protected int mLayoutResId;
    protected Context mContext;
    protected List<T> mData;

    public LGBaseAdapter(Context context, int layoutResId) {
        this(context, layoutResId, null);
    }

    public LGBaseAdapter(Context context, List<T> data) {
        this(context, 0, data);
    }

    public LGBaseAdapter(final Context context, int layoutResId, List<T> data) {
        mContext = context;
        // The given list is kept by reference, so add, addAll and replaceAll change the caller's
        // list too. None of them notifies the ListView, so the caller must call
        // notifyDataSetChanged afterwards.
        mData = data == null ? new ArrayList<T>() : data;
        // The two-argument data constructor passes 0 here, which leaves mLayoutResId at its
        // default of 0.
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LGBaseViewHolder viewHolder = LGBaseViewHolder.get(mContext, view, viewGroup, mLayoutResId, i);
        convert(viewHolder, mData.get(i), i);
        return viewHolder.getConvertView();
    }

    protected abstract void convert(LGBaseViewHolder holder, T item, int position);


    public List<T> getData() {
        return mData;
    }

    public void add(T item) {
        if (item != null) {
            mData.add(item);
        }
    }

    public void replaceAll(List<T> list) {
        if (list != null) {
            // Passing getData() itself empties the list, because clear runs before addAll reads
            // from it.
            mData.clear();
            mData.addAll(list);
        }
    }

    public void addAll(List<T> list) {
        if (list != null) {
            mData.addAll(list);
        }
    }
}
