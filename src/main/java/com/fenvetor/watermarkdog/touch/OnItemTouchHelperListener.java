package com.fenvetor.watermarkdog.touch;

public interface OnItemTouchHelperListener {
    /**
     * 当用户与元素第一次交互时调用
     *
     * @param actionState
     */
    void onStart(int actionState);

    /**
     * 当拖动发生时调用
     *
     * @param fromPosition
     * @param toPosition
     */
    void onMove(int fromPosition, int toPosition);

    /**
     * 当用户与元素停止交互时调用
     *
     * @param animationType
     * @param actionState
     */
    void onEnd(int animationType, int actionState);

    /**
     * 元素移动完成后调用
     *
     * @param fromPosition
     * @param toPosition
     */
    void onMoved(int fromPosition, int toPosition);
}
