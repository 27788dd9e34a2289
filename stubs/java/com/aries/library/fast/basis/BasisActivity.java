// Stand-in for FastLib's BasisActivity (com.aries.library.fast.basis): an RxAppCompatActivity (so
// bindUntilEvent works) with the hooks FastTitleActivity runs, EventBus and ButterKnife release on destroy,
// and key and touch events offered first to the controls held by FastManager.
package com.aries.library.fast.basis;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;

import com.aries.library.fast.FastManager;
import com.aries.library.fast.i.ActivityDispatchEventControl;
import com.aries.library.fast.i.ActivityKeyEventControl;
import com.aries.library.fast.util.FastStackUtil;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import butterknife.Unbinder;

public abstract class BasisActivity extends RxAppCompatActivity {
    protected final String TAG = getClass().getSimpleName();
    protected Activity mContext;
    protected Unbinder mUnBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    public void beforeSetContentView() {
    }

    public abstract int getContentLayout();

    public void beforeInitView(Bundle savedInstanceState) {
    }

    public abstract void initView(Bundle savedInstanceState);

    public void loadData() {
    }

    /** Registered on EventBus when true (and the class has @Subscribe methods). */
    public boolean isEventBusEnable() {
        return true;
    }

    public void quitApp() {
        FastStackUtil.getInstance().exit();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        if (mUnBinder != null) mUnBinder.unbind();
        super.onDestroy();
    }

    private static ActivityKeyEventControl key() {
        return FastManager.getInstance().getActivityKeyEventControl();
    }

    private static ActivityDispatchEventControl dispatch() {
        return FastManager.getInstance().getActivityDispatchEventControl();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return key().onKeyDown(this, keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return key().onKeyLongPress(this, keyCode, event) || super.onKeyLongPress(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return key().onKeyUp(this, keyCode, event) || super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
        return key().onKeyMultiple(this, keyCode, repeatCount, event) || super.onKeyMultiple(keyCode, repeatCount, event);
    }

    @Override
    public boolean onKeyShortcut(int keyCode, KeyEvent event) {
        return key().onKeyShortcut(this, keyCode, event) || super.onKeyShortcut(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return dispatch().dispatchTouchEvent(this, ev) || super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return dispatch().dispatchKeyEvent(this, event) || super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return dispatch().dispatchKeyShortcutEvent(this, event) || super.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent ev) {
        return dispatch().dispatchTrackballEvent(this, ev) || super.dispatchTrackballEvent(ev);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent ev) {
        return dispatch().dispatchGenericMotionEvent(this, ev) || super.dispatchGenericMotionEvent(ev);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return dispatch().dispatchPopulateAccessibilityEvent(this, event) || super.dispatchPopulateAccessibilityEvent(event);
    }
}
