/*
 * Shows a grid of teaching entries fetched from the server and opens a tapped entry in a web view.
 * loadData requests the list through ApiRepository, decrypts the string reply with
 * AesEncryptionUtil and parses it into a TeachResponse. Its entries replace the contents of
 * dataList, and bindRecyle then builds a fresh CourseAdapter over that list in a three-column
 * grid. The request lives only until the fragment is destroyed.
 */
package com.fenvetor.watermarkdog.module.course;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aries.library.fast.module.fragment.FastTitleFragment;
import com.aries.library.fast.retrofit.FastObserver;
import com.aries.library.fast.util.FastUtil;
import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.GsonUtils;
import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.adapter.CourseAdapter;
import com.fenvetor.watermarkdog.entity.TeachInfo;
import com.fenvetor.watermarkdog.entity.TeachResponse;
import com.fenvetor.watermarkdog.module.WebKitWebViewActivity;
import com.fenvetor.watermarkdog.retrofit.repository.ApiRepository;
import com.fenvetor.watermarkdog.util.AesEncryptionUtil;
import com.fenvetor.watermarkdog.util.UMengUtil;
import com.fenvetor.watermarkdog.widget.sectioned.SectionedSpanSizeLookup;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

public class CourseFragment extends FastTitleFragment {

    /**
     * Every adapter that bindRecyle creates gets this list. A successful reply clears and refills
     * it in place, so the list instance itself never changes.
     */
    List<TeachInfo> dataList = new ArrayList<>();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public static CourseFragment newInstance() {
        Bundle args = new Bundle();
        CourseFragment fragment = new CourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayout() {
        return R.layout.frag_course;
    }

    @Override
    public void initView(Bundle savedInstanceState) {


    }

    @Override
    public void loadData() {
        // bindUntilEvent ends the subscription on FragmentEvent.DESTROY, so a reply that arrives
        // later does not reach _onNext and touch the recycler view.
        ApiRepository.getInstance().getTeachs().compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new FastObserver<String>() {
            @Override
            public void _onError(Throwable e) {
                super._onError(e);
            }


            @Override
            public void _onNext(String result) {
                // A decrypt or parse failure keeps the grid as it was and is reported like a
                // failed request.
                try {
                    String json = AesEncryptionUtil.decrypt(result);
                    TeachResponse teachResponse = GsonUtils.fromJson(json, TeachResponse.class);
                    // A null response or a null teaches list leaves dataList and the grid
                    // unchanged. An empty list still clears dataList, so the rebuilt grid is
                    // empty.
                    if (teachResponse != null && teachResponse.getTeaches() != null) {
                        dataList.clear();
                        dataList.addAll(teachResponse.getTeaches());
                        bindRecyle();
                    }
                } catch (Exception e) {
                    _onError(e);
                }
            }
        });
    }

    private void bindRecyle() {
        // A new adapter and layout manager are built on every successful load, and the adapter
        // reads dataList directly.
        CourseAdapter courseAdapter = new CourseAdapter(getActivity(), dataList);
        courseAdapter.setCourseListener(new CourseAdapter.OnCourseListener() {
            @Override
            public void onClickCourse(TeachInfo.TeachBean teachBean) {
                UMengUtil.onClickEvent(mContext, "teach");
                Bundle bundle = new Bundle();
                bundle.putString("title",teachBean.getName());
                // WebKitWebViewActivity receives the entry's name and jump URL under the keys
                // title and url, the same keys HomeFragment uses.
                bundle.putString("url",teachBean.getJump_url());
                FastUtil.startActivity(mContext,WebKitWebViewActivity.class,bundle);
            }
        });
        recyclerView.setAdapter(courseAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        // The span for each position comes from SectionedSpanSizeLookup, which is given both the
        // adapter and this three-span manager.
        gridLayoutManager.setSpanSizeLookup(new SectionedSpanSizeLookup(courseAdapter, gridLayoutManager));
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void setTitleBar(TitleBarView titleBar) {
        titleBar.setStatusBarLightMode(false);
        titleBar.setTitleMainText(getString(R.string.tab_course));
        titleBar.setLeftVisible(false);
        titleBar.setBackgroundColor(Color.parseColor("#1C2340"));

    }
}
