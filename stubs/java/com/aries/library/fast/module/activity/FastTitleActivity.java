// Stand-in for FastLib's FastTitleActivity (com.aries.library.fast.module.activity): runs a screen's hooks in
// order: beforeSetContentView, content layout under a TitleBarView (id titleBar_headFastLib), ButterKnife bind,
// EventBus register, beforeInitView, setTitleBar (left text goes back until the screen sets its own listener),
// status bar from the ActivityFragmentControl, initView, loadData.
package com.aries.library.fast.module.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.aries.library.fast.FastManager;
import com.aries.library.fast.basis.BasisActivity;
import com.aries.library.fast.i.ActivityFragmentControl;
import com.aries.ui.helper.status.StatusViewHelper;
import com.aries.ui.view.title.TitleBarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import butterknife.ButterKnife;

public abstract class FastTitleActivity extends BasisActivity {

    public abstract void setTitleBar(TitleBarView titleBar);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeSetContentView();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TitleBarView titleBar = new TitleBarView(this);
        root.addView(titleBar);
        View content = getLayoutInflater().inflate(getContentLayout(), root, false);
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        ActivityFragmentControl control = FastManager.getInstance().getActivityFragmentControl();
        control.setContentViewBackground(content, getClass());
        mUnBinder = ButterKnife.bind(this);
        if (isEventBusEnable()) try {
            EventBus.getDefault().register(this);
        } catch (EventBusException classWithoutSubscribeMethods) {
        }
        beforeInitView(savedInstanceState);
        titleBar.setOnLeftTextClickListener(v -> onBackPressed());
        setTitleBar(titleBar);
        StatusViewHelper statusViewHelper = new StatusViewHelper(this);
        if (control.setStatusBar(this, statusViewHelper, titleBar)) statusViewHelper.init(titleBar);
        initView(savedInstanceState);
        loadData();
    }

}
