package com.fenvetor.watermarkdog.widget.sectioned;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter of sections, each laid out as a header row, its item rows and a footer row.
 */
public abstract class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Any subclass view types must stay clear of these three values.
     */
    protected static final int TYPE_HEADER = 0, TYPE_ITEM = 1, TYPE_FOOTER = 2;

    protected abstract int getSectionCount();

    protected abstract int getItemCountForSection(int section);

    /**
     * The section of an adapter position and the index in it: -1 for the header, the section's
     * item count for the footer.
     */
    protected int[] locate(int position) {
        for (int section = 0; section < getSectionCount(); section++) {
            // Header and footer take two rows even when the section has no items. With sections of
            // 2 and 0 items, positions 0-3 give {0,-1}, {0,0}, {0,1}, {0,2} and positions 4-5 give
            // {1,-1}, {1,0}.
            int rows = getItemCountForSection(section) + 2;
            if (position < rows) return new int[]{section, position - 1};
            position -= rows;
        }
        // Past the last row; by now position holds what is left after every section's rows were
        // subtracted.
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getItemCount() {
        // Recomputed on each call by walking every section, so counts must already be current when
        // RecyclerView asks.
        int count = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            count += getItemCountForSection(section) + 2;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        // The header is tested first. In an empty section index 0 equals the count, so that row is
        // the footer.
        return at[1] < 0 ? TYPE_HEADER : at[1] == getItemCountForSection(at[0]) ? TYPE_FOOTER : TYPE_ITEM;
    }
}
