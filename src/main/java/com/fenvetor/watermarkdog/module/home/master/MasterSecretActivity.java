/*
 * Lists entries fetched page by page from ApiRepository.getDakaSorts; each response string is
 * decrypted with AesEncryptionUtil and parsed as JSON into MaseterSecrteInfo items. A
 * pull-to-refresh reloads page 1 and replaces the list, while a load-more fetches the next page
 * and appends it; both end the matching indicator in finishRefresh. Tapping an item opens it
 * either natively by id or in a web view by URL. Items whose is_vip is 1 must first pass a login
 * check and, depending on isSH and isP, a lifetime or unexpired VIP check. A StatusLayoutManager
 * around the list shows the loading, empty and error states.
 */
package com.fenvetor.watermarkdog.module.home.master;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aries.library.fast.retrofit.FastObserver;
import com.aries.library.fast.util.FastUtil;
import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.adapter.MaseterSecrteAdapter;
import com.fenvetor.watermarkdog.base.BaseFastTitleActivity;
import com.fenvetor.watermarkdog.entity.MaseterSecrteInfo;
import com.fenvetor.watermarkdog.entity.UserInfo;
import com.fenvetor.watermarkdog.event.LoginSuccessEvent;
import com.fenvetor.watermarkdog.event.PaySuccessEvent;
import com.fenvetor.watermarkdog.module.WebKitWebViewActivity;
import com.fenvetor.watermarkdog.module.mine.LoginActivity;
import com.fenvetor.watermarkdog.module.mine.OpenVipActivity;
import com.fenvetor.watermarkdog.retrofit.repository.ApiRepository;
import com.fenvetor.watermarkdog.util.AesEncryptionUtil;
import com.fenvetor.watermarkdog.util.LocalSpUtil;
import com.fenvetor.watermarkdog.widget.SpacesItemDecoration;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.List;

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MasterSecretActivity extends BaseFastTitleActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    MaseterSecrteAdapter mAdapter;
    private StatusLayoutManager statusLayoutManager;
    /**
     * Number of the last requested page, starting at 1; refresh resets it and load-more raises it
     * before the request.
     */
    int PAGE = 1;
    /**
     * Read in initView and replaced by login or pay events; a null value sends a tap on a VIP item
     * to login.
     */
    private UserInfo userInfo;
    private boolean isSH=true;
    private boolean isP=false;
    @Override
    public int getContentLayout() {
        return R.layout.act_master_secret;
    }

    @Override
    public void beforeInitView(Bundle savedInstanceState) {
        super.beforeInitView(savedInstanceState);

        isSH= LocalSpUtil.getIsSH();
        isP=LocalSpUtil.getIsP();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Empty and error retry taps call loadData(), which starts an auto refresh, so a retry
        // reloads from page 1.
        statusLayoutManager = new StatusLayoutManager.Builder(recyclerView).setDefaultLayoutsBackgroundColor(ColorUtils.getColor(R.color.bg_color)).setDefaultEmptyClickViewTextColor(Color.WHITE).setDefaultErrorClickViewTextColor(Color.WHITE).setLoadingLayout(R.layout.layout_custom_status_layout_white_loading).setOnStatusChildClickListener(new DefaultOnStatusChildClickListener() {
            @Override
            public void onEmptyChildClick(View view) {
                loadData();
            }

            @Override
            public void onErrorChildClick(View v) {
                loadData();
            }
        }).build();
        userInfo=LocalSpUtil.getUserInfo();
        PAGE = 1;
        // The adapter is created in initRefreshLayout, so the request callbacks that use mAdapter
        // rely on this call having run.
        this.initRefreshLayout();
    }

    /**
     * Refresh replaces the adapter's contents with the new page and load-more appends it; e.g.
     * after pages 1 to 3 are shown, a pull-to-refresh leaves only the fresh page 1.
     */
    private void bindRecyclerView(List<MaseterSecrteInfo> list, boolean isRefresh) {
        if (isRefresh) {
            mAdapter.replaceData(list);
        } else {
            mAdapter.addData(list);
        }
    }

    /**
     * Ends only the indicator that started the request, so each gesture's spinner is stopped by
     * its own callback.
     */
    private void finishRefresh(boolean isRefresh) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }
    private void initRefreshLayout() {
        mAdapter = new MaseterSecrteAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new SpacesItemDecoration(30));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) ->
        {
            // Null items are skipped, and items whose is_vip is not 1 open without any login or
            // VIP check.
            MaseterSecrteInfo info=mAdapter.getItem(position);
            if(info!=null)
            {
                if(info.getIs_vip()==1)
                {
                    if(userInfo==null)
                    {
                        FastUtil.startActivity(mContext, LoginActivity.class);
                        return;
                    }
                    // Access is granted outright when isSH is true or isP is false; otherwise the
                    // user needs a lifetime flag of 1, or is_vip 1 with vip_exp_time (in seconds)
                    // still ahead of the current time.
                    if (isSH){
                        openArticle(info);
                    } else {
                        if (!isP) {
                            openArticle(info);
                        } else {
                            if (userInfo.getIs_life_all() == 1) {
                                openArticle(info);
                            } else if(userInfo.getIs_vip() == 1 && userInfo.getVip_exp_time() > System.currentTimeMillis() / 1000) {
                                openArticle(info);
                            } else {
                                // Without access, a dialog is shown whose confirm button opens
                                // OpenVipActivity, and the article is not opened.
                                MessageDialog.show(getResources().getString(R.string.str_tips), getResources().getString(R.string.str_open_vip_tip), getResources().getString(R.string.str_btn_open_vip),"取消")
                                        .setOkButtonClickListener((baseDialog, v) -> {
                                            FastUtil.startActivity(mContext,OpenVipActivity.class);
                                            return false;
                                        });
                            }
                        }
                    }
                }
                else openArticle(info);
            }

        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Each gesture passes its kind on as isRefresh, so the callbacks know whether to
                // replace or append and which indicator to finish.
                MasterSecretActivity.this.loadData(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                MasterSecretActivity.this.loadData(false);
            }
        });
    }

    @Override
    public void loadData() {
        // Loads go through the refresh layout rather than calling loadData(true) directly, so the
        // refresh indicator shows and onRefresh does the work.
        this.refreshLayout.autoRefresh();
    }


    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            PAGE = 1;
        } else {
            // PAGE is raised before the request and rolled back on error, so the next load-more
            // asks for the failed page again.
            PAGE++;
        }
        // bindUntilEvent(DESTROY) disposes the request when the activity is destroyed, so no
        // callback runs after that.
        ApiRepository.getInstance().getDakaSorts(this.PAGE).compose(this.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new FastObserver<String>() {
            @Override
            public void _onError(Throwable throwable) {
                super._onError(throwable);
                if (!isRefresh) PAGE--;
                MasterSecretActivity.this.finishRefresh(isRefresh);
                statusLayoutManager.showErrorLayout();
            }

            @Override
            public void _onNext(String data) {

                // The payload is an encrypted string that must be decrypted before Gson can read
                // it as a list of MaseterSecrteInfo.
                List<MaseterSecrteInfo> list=GsonUtils.fromJson(AesEncryptionUtil.decrypt(data), GsonUtils.getListType(MaseterSecrteInfo.class));
                // Only a null parse result shows the empty layout; an empty list is bound as is,
                // so a refresh with no rows clears the list.
                if(list!=null) {
                    statusLayoutManager.showSuccessLayout();
                    bindRecyclerView(list, isRefresh);
                }
                else {
                    statusLayoutManager.showEmptyLayout();
                }
                MasterSecretActivity.this.finishRefresh(isRefresh);
            }
        });
    }
    private void openArticle(MaseterSecrteInfo info)
    {
        // An entry without avs_url opens MasterSecretArticleActivity by avs_id, and one with a URL
        // opens WebKitWebViewActivity with its title and that URL.
        if(TextUtils.isEmpty(info.getAvs_url()))
        {
            Bundle bd=new Bundle();
            bd.putInt("id",info.getAvs_id());
            FastUtil.startActivity(mContext,MasterSecretArticleActivity.class,bd);
        }
        else {
            Bundle bd=new Bundle();
            bd.putString("title",info.getAvs_tit());
            bd.putString("url",info.getAvs_url());
            FastUtil.startActivity(mContext,WebKitWebViewActivity.class,bd);
        }
    }
    @Override
    public void setTitleBar(TitleBarView titleBar) {
        titleBar.setStatusBarLightMode(false);
        titleBar.setBgResource(R.color.color_theme);
        titleBar.setLeftTextDrawable(R.drawable.ic_back_white);
        titleBar.setTitleMainText(getResources().getString(R.string.str_daka));
        titleBar.setTitleMainTextColorResource(R.color.white);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent event) {
        // A non-null event replaces the user, so later taps on VIP items use the new login or
        // payment state.
        if (event != null) {
            userInfo = event.getUserInfo();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(PaySuccessEvent event) {
        if (event != null) {
            userInfo = event.getUserInfo();
        }
    }
}
