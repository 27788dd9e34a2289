/*
 * Shows a grid of video categories fetched from the server, with loading, empty and error states,
 * and opens a detail screen for the tapped category. initView wraps the recycler view in a status
 * layout and adds a floating button that opens a web page. loadData shows the loading state,
 * requests the types, then decrypts and parses the reply and either shows the empty state or fills
 * the grid. Tapping the empty or error view runs loadData again. loadData uses
 * statusLayoutManager, which initView creates, so initView has to run first.
 */
package com.fenvetor.watermarkdog.module.home.extract;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aries.library.fast.module.activity.FastTitleActivity;
import com.aries.library.fast.retrofit.FastObserver;
import com.aries.library.fast.util.FastUtil;
import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.adapter.ExtractVideoTypeAdapter;
import com.fenvetor.watermarkdog.entity.GetTypeResponse;
import com.fenvetor.watermarkdog.entity.TypeInfo;
import com.fenvetor.watermarkdog.module.WebKitWebViewActivity;
import com.fenvetor.watermarkdog.retrofit.repository.ApiRepository;
import com.fenvetor.watermarkdog.util.AesEncryptionUtil;
import com.fenvetor.watermarkdog.widget.floatview.FloatingManage;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.List;

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

public class ExtractVideoActivity extends FastTitleActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private StatusLayoutManager statusLayoutManager;

    /**
     * Called again on each successful load, so every load replaces the old adapter and header with
     * new ones built from the latest list.
     */
    private void bindRecyclerView(List<TypeInfo> typeInfos) {
        ExtractVideoTypeAdapter typeAdapter = new ExtractVideoTypeAdapter(typeInfos);
        // Three columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(typeAdapter);
        // The parent is passed only so the header gets proper layout params; attachToRoot is false
        // because the adapter adds the header itself.
        typeAdapter.addHeaderView(LayoutInflater.from(mContext).inflate(R.layout.act_extract_video_header, (ViewGroup) recyclerView.getParent(), false));
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The id and name of the tapped entry go to the detail screen under these keys.
            bundle.putInt("arg_type_id", typeInfos.get(position).getId());
            bundle.putString("arg_title_name", typeInfos.get(position).getName());
            FastUtil.startActivity(mContext, ExtractDetailActivity.class, bundle);
        });
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_extract_video;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Both the empty and the error view get white retry text and a click listener, so a failed
        // or empty load can be retried by tapping.
        statusLayoutManager = new StatusLayoutManager.Builder(recyclerView).setDefaultLayoutsBackgroundColor(ColorUtils.getColor(R.color.bg_color))
                .setDefaultEmptyClickViewTextColor(Color.WHITE)
                .setDefaultErrorClickViewTextColor(Color.WHITE)
                .setLoadingLayout(R.layout.layout_custom_status_layout_white_loading)
                .setOnStatusChildClickListener(new DefaultOnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        loadData();
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        loadData();
                    }
                }).build();

        //悬浮窗
        FloatingManage floatingManage = new FloatingManage(this);
        // The floating button opens the web page screen, passing a title and a URL under the keys
        // "title" and "url".
        floatingManage.add().getView().setFloatClickListener((floatView) -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", getResources().getString(R.string.str_cjwt));
            bundle.putString("url", "http://app.example/hkj/wap/question");
            FastUtil.startActivity(mContext, WebKitWebViewActivity.class, bundle);
        });
        floatingManage.visibility();
    }

    @Override
    public void loadData() {
        super.loadData();
        // The loading view stays up until one of the callbacks below replaces it.
        statusLayoutManager.showLoadingLayout();
        // Binding to DESTROY disposes the request when the activity is destroyed, so the callbacks
        // never touch the views afterwards.
        ApiRepository.getInstance().getTypes().compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new FastObserver<String>() {

                    @Override
                    public void _onError(Throwable e) {
                        super._onError(e);
                        // Any network or stream failure shows the error view, whose retry calls
                        // loadData.
                        statusLayoutManager.showErrorLayout();
                    }

                    @Override
                    public void _onNext(String result) {
                        // The reply body is an encrypted string; it is decrypted first and the
                        // plain text is parsed as JSON.
                        GetTypeResponse typeResponse = GsonUtils.fromJson(AesEncryptionUtil.decrypt(result), GetTypeResponse.class);
                        // A null response, a missing business list or an empty one all count as
                        // empty; only a list with at least one entry is bound.
                        if (typeResponse == null || typeResponse.getBusiness() == null || typeResponse.getBusiness().size() <= 0) {
                            statusLayoutManager.showEmptyLayout();
                        } else {
                            statusLayoutManager.showSuccessLayout();
                            bindRecyclerView(typeResponse.getBusiness());
                        }
                    }
                });
    }

    @Override
    public void setTitleBar(TitleBarView titleBarView) {
        titleBarView.setStatusBarLightMode(false).setTitleMainText("提取无水印视频").setBgResource(R.color.color_theme)
                .setLeftTextDrawable(R.drawable.ic_back_white).setTitleMainTextColorResource(R.color.white).setRightTextColorResource(R.color.white);
    }
}
