/*
 * Contract an adapter implements so that drag and swipe gestures can move or remove its items by
 * position.
 */
package com.fenvetor.watermarkdog.touch;

public interface ItemTouchHelperAdapter {

    void onItemMove(int fromPosition, int toPosition);

    void onItemSwiped(int position);
}
