// Stand-in for FastLib's FastTitleFragment (com.aries.library.fast.module.fragment): the fragment's view is its
// content layout under a TitleBarView (id titleBar_headFastLib); then ButterKnife bind, EventBus register (a
// class with @Subscribe methods), setTitleBar, initView, loadData. Unbound and unregistered when the view goes.
package com.aries.library.fast.module.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.aries.library.fast.FastManager;
import com.aries.library.fast.basis.BasisFragment;
import com.aries.ui.view.title.TitleBarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class FastTitleFragment extends BasisFragment {
    private TitleBarView mTitleBar;
    private Unbinder mUnBinder;

    public abstract void setTitleBar(TitleBarView titleBar);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        beforeSetContentView();
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(mTitleBar = new TitleBarView(mContext));
        View content = inflater.inflate(getContentLayout(), root, false);
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        FastManager.getInstance().getActivityFragmentControl().setContentViewBackground(content, getClass());
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnBinder = ButterKnife.bind(this, view);
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException classWithoutSubscribeMethods) {
        }
        setTitleBar(mTitleBar);
        initView(savedInstanceState);
        loadData();
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        mUnBinder.unbind();
        super.onDestroyView();
    }
}
