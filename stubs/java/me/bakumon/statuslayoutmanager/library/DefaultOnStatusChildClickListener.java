// Stands in for StatusLayoutManager's DefaultOnStatusChildClickListener: taps on the retry text of the
// empty and error layouts; both do nothing unless overridden.
package me.bakumon.statuslayoutmanager.library;

import android.view.View;

public class DefaultOnStatusChildClickListener {
    public void onEmptyChildClick(View view) {
    }

    public void onErrorChildClick(View view) {
    }
}
