/*
 * Gives every item row one grid cell and every header or footer row the grid's whole span. On each
 * call it reads the row type from the adapter and the span count from the layout manager.
 */
package com.fenvetor.watermarkdog.widget.sectioned;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Section headers and footers take the grid's full row, items one cell.
 */
public class SectionedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final SectionedRecyclerViewAdapter adapter;
    private final GridLayoutManager layoutManager;

    public SectionedSpanSizeLookup(SectionedRecyclerViewAdapter adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        return adapter.getItemViewType(position) == SectionedRecyclerViewAdapter.TYPE_ITEM ? 1 : layoutManager.getSpanCount();
    }
}
