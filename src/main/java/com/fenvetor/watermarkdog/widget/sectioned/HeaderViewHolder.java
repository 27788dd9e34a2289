/*
 * Holds a section header row's title view, looked up once by id at construction, and fills it with
 * the given title on each render.
 */
package com.fenvetor.watermarkdog.widget.sectioned;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HeaderViewHolder extends BaseViewHolder {

    protected TextView titleText = null;

    public HeaderViewHolder(View view, int titleTextId) {
        super(view);
        titleText = view.findViewById(titleTextId);
    }

    public void render(String title) {
        titleText.setText(title);
    }

}
