// Stand-in for FastLib's IHttpRequestControl (com.aries.library.fast.i): the views a paged screen hands to
// HttpRequestControl.
package com.aries.library.fast.i;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public interface IHttpRequestControl {
    SmartRefreshLayout getRefreshLayout();

    BaseQuickAdapter<?, ?> getRecyclerAdapter();

    /** The screen's StatusLayoutManager (typed by the caller, so this file needs no status layout library). */
    <T> T getStatusLayoutManager();

    int getCurrentPage();
}
