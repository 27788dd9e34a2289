/*
 * Turns a failed network request into an error string resource and reports it, either as a toast
 * or through the page's refresh layout, list adapter and status layout. Connectivity is checked
 * first, and the throwable's type picks the message only when the device is online. With no
 * calling control or no status layout manager, only a toast appears. Otherwise the refresh and
 * load-more are ended and an error layout is chosen by the current page. The success callback has
 * an empty body.
 */
package com.fenvetor.watermarkdog.impl;

import android.accounts.AccountsException;
import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.aries.library.fast.i.HttpRequestControl;
import com.aries.library.fast.i.IHttpRequestControl;
import com.aries.library.fast.i.OnHttpRequestListener;
import com.aries.library.fast.util.NetworkUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.fenvetor.watermarkdog.App;
import com.fenvetor.watermarkdog.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.TimeoutException;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import retrofit2.HttpException;

/**
 * 网络操作实现类
 */
public class HttpRequestControlImpl implements HttpRequestControl {

    private static String TAG = HttpRequestControlImpl.class.getSimpleName();

    @Override
    public void httpRequestError(IHttpRequestControl httpRequestControl, Throwable throwable) {
        // Stays as the fallback when no branch below matches, and only this fallback lets the
        // throwable's own message be shown in its place.
        int errorId = R.string.fast_exception_other_error;
        // Any failure while offline, even an UnknownHostException or a timeout, reports the
        // not-connected message.
        if (!NetworkUtil.isConnected(App.getContext())) {
            errorId = R.string.fast_exception_network_not_connected;
        } else {
            if (throwable instanceof NetworkErrorException) {//网络异常
                errorId = R.string.fast_exception_network_error;
            } else if (throwable instanceof AccountsException) {//账户异常
                errorId = R.string.fast_exception_accounts;
            } else if (throwable instanceof ConnectException) {//网络连接异常
                errorId = R.string.fast_exception_connect;
            } else if (throwable instanceof SocketException) {//Socket 连接异常
                errorId = R.string.fast_exception_socket;
            } else if (throwable instanceof HttpException) {//网络请求异常
                errorId = R.string.fast_exception_http;
            } else if (throwable instanceof UnknownHostException) {//未知主机
                errorId = R.string.fast_exception_unknown_host;
            } else if (throwable instanceof JsonSyntaxException || throwable instanceof JsonIOException || throwable instanceof JsonParseException) {//json语法异常
                errorId = R.string.fast_exception_json_syntax;
            } else if (throwable instanceof SocketTimeoutException || throwable instanceof TimeoutException) {//连接超时
                errorId = R.string.fast_exception_time_out;
            } else if (throwable instanceof ClassCastException) {//类型转化异常
                errorId = R.string.fast_exception_class_cast;
            }
        }

        // The inner if/else is the whole body of this unbraced if, so the later else pairs with
        // this null check: with no control or no status layout manager the error is only toasted.
        if (httpRequestControl == null || httpRequestControl.getStatusLayoutManager() == null)
            if (errorId == R.string.fast_exception_other_error && !TextUtils.isEmpty(throwable.getMessage())) {
                ToastUtils.showShort(throwable.getMessage());
            } else ToastUtils.showShort(errorId);
        else {

            SmartRefreshLayout refreshLayout = httpRequestControl.getRefreshLayout();
            BaseQuickAdapter adapter = httpRequestControl.getRecyclerAdapter();
            StatusLayoutManager statusLayoutManager = httpRequestControl.getStatusLayoutManager();
            int currentPage = httpRequestControl.getCurrentPage();

            // The pull-to-refresh is ended as failed, while load-more is ended only for adapters
            // implementing LoadMoreModule.
            if (refreshLayout != null)
                refreshLayout.finishRefresh(false);
            // Status layouts are only switched when an adapter exists; without one, ending the
            // refresh is all that happens.
            if (adapter != null) {
                if (adapter instanceof LoadMoreModule) {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
                if (statusLayoutManager == null) return;
                // On the first page (currentPage 0) an offline device gets the custom error layout
                // and an online one the default error layout; on any later page the default error
                // layout is shown.
                if (currentPage == 0) {
                    if (!NetworkUtil.isConnected(App.getContext())){
                        statusLayoutManager.showCustomLayout(R.layout.layout_status_layout_manager_error);
                    } else {
                        statusLayoutManager.showErrorLayout();
                    }
                } else {
                    statusLayoutManager.showErrorLayout();
                }
            }
        }
    }

    @Override
    public void httpRequestSuccess(IHttpRequestControl control, List<?> list, OnHttpRequestListener
            httpRequestListener) {

    }

}
