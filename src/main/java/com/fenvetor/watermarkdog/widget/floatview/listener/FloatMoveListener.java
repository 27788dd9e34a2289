/*
 * Single-method callback interface that hands a FloatRootView to its implementer.
 */
package com.fenvetor.watermarkdog.widget.floatview.listener;

import com.fenvetor.watermarkdog.widget.floatview.FloatRootView;

public interface FloatMoveListener {
    void onMove(FloatRootView view);
}
