package com.fenvetor.watermarkdog.touch;

public interface ItemTouchHelperViewHolder {

    /**
     * 当 Item选中时调用
     */
    void onItemSelectedChanged();

    /**
     * 当 拖动结束 或 拖动取消时调用
     */
    void onItemClear();
}
