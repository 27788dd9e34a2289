/*
 * Global hooks that a FastLib app registers for all activities and fragments. The fragment
 * callbacks report page start and end to Umeng's MobclickAgent under the fragment class name. The
 * activity callbacks force portrait on activities that set no orientation, play an exit animation
 * when an activity finishes, and report activity pages and sessions only while
 * LocalSpUtil.getPrivacy() is true. An activity page is counted only when the activity holds no
 * fragments, so fragment pages are not counted twice. The dispatch hooks hide the soft keyboard on
 * outside touches and consume no events. The view hooks set a default content background and the
 * themed status bar.
 */
package com.fenvetor.watermarkdog.impl;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.aries.library.fast.basis.BasisActivity;
import com.aries.library.fast.basis.BasisFragment;
import com.aries.library.fast.i.ActivityDispatchEventControl;
import com.aries.library.fast.i.ActivityFragmentControl;
import com.aries.library.fast.i.ActivityKeyEventControl;
import com.aries.library.fast.impl.FastActivityLifecycleCallbacks;
import com.aries.library.fast.manager.LoggerManager;
import com.aries.library.fast.util.FastStackUtil;
import com.aries.library.fast.util.FastUtil;
import com.aries.ui.helper.navigation.KeyboardHelper;
import com.aries.ui.helper.navigation.NavigationViewHelper;
import com.aries.ui.helper.status.StatusViewHelper;
import com.aries.ui.util.RomUtil;
import com.aries.ui.util.StatusBarUtil;
import com.blankj.utilcode.util.ColorUtils;
import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.module.SplashActivity;
import com.fenvetor.watermarkdog.util.LocalSpUtil;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.umeng.analytics.MobclickAgent;

public class ActivityControlImpl implements ActivityFragmentControl, ActivityKeyEventControl, ActivityDispatchEventControl {
    private static String TAG = "ActivityControlImpl";

    /**
     * Fragmenet周期回调 - 此处用于在这里统计整个APP全局Fragment
     *
     * @return FragmentLifecycleCallbacks
     */
    @Override
    public FragmentManager.FragmentLifecycleCallbacks getFragmentLifecycleCallbacks() {
        // Page names are getSimpleName() values, so each onPageStart and its onPageEnd pair up by
        // the same class name. These callbacks report without checking getPrivacy().
        return new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                super.onFragmentDestroyed(fm, f);
                LoggerManager.i(TAG, "onFragmentDestroyed:" + f.getClass().getSimpleName());
            }

            @Override
            public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment f) {
                super.onFragmentPaused(fm, f);
                // Paused and resumed, rather than created and destroyed, mark when the fragment is
                // visible, so a page is timed each time it comes back to the front.
                LoggerManager.i(TAG, "onFragmentPaused:" + "统计" + "Fragment:" + f.getClass().getSimpleName());
                /**统计单个fragment页面结束时调用**/
                MobclickAgent.onPageEnd(f.getClass().getSimpleName());

            }

            @Override
            public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                super.onFragmentResumed(fm, f);
                LoggerManager.i(TAG, "onFragmentResumed:" + "统计" + "Fragment:" + f.getClass().getSimpleName());
                /**统计单个fragment页面开始时调用**/
                MobclickAgent.onPageStart(f.getClass().getSimpleName());
            }

        };
    }

    @Override
    public Application.ActivityLifecycleCallbacks getActivityLifecycleCallbacks() {
        // Each override calls or replaces a FastActivityLifecycleCallbacks method;
        // onActivityCreated keeps the super call so the base behaviour still runs.
        return new FastActivityLifecycleCallbacks() {

            /**
             * 未指定屏幕方向的 Activity 默认设置为竖屏
             *
             */
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                super.onActivityCreated(activity, savedInstanceState);
                // Only activities with no declared orientation are changed. The try/catch keeps
                // startup going on Android versions that throw when a translucent activity asks
                // for a fixed orientation.
                if (activity.getRequestedOrientation() == SCREEN_ORIENTATION_UNSPECIFIED) {
                    try {
                        activity.setRequestedOrientation(SCREEN_ORIENTATION_PORTRAIT);
                    } catch (Exception e) {
                        e.printStackTrace();
                        LoggerManager.e(TAG, "setRequestedOrientation:" + e.getMessage());
                    }
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                /**Activity 关闭时执行退出动画*/
                if (activity.isFinishing()) {
                    // isFinishing tells closing apart from being covered by another activity, so
                    // the exit animation (with no enter animation) plays only on close.
                    activity.overridePendingTransition(0, R.anim.fast_activity_swipeback_exit);
                }
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                if (activity instanceof FragmentActivity) {
                    FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
                    // An activity with fragments has its pages timed by the fragment callbacks, so
                    // its own page end is reported only when it holds no fragments.
                    if (manager.getFragments().size() == 0) {
                        if (LocalSpUtil.getPrivacy())
                            MobclickAgent.onPageEnd(activity.getClass().getSimpleName());
                    }
                } else {
                    if (LocalSpUtil.getPrivacy())

                        /**统计activity页面结束时调用**/
                        MobclickAgent.onPageEnd(activity.getClass().getSimpleName());
                }
                // The session pause is reported whatever the fragment count, so it always pairs
                // with the onResume call below when privacy consent is set.
                if (LocalSpUtil.getPrivacy())
                    MobclickAgent.onPause(activity);
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                if (activity instanceof FragmentActivity) {
                    FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
                    // Mirrors onActivityPaused so every page start has a matching end under the
                    // same name.
                    if (manager.getFragments().size() == 0) {
                        if (LocalSpUtil.getPrivacy())

                            /**统计单个activity页面开始时调用**/
                            MobclickAgent.onPageStart(activity.getClass().getSimpleName());
                    }
                } else {
                    if (LocalSpUtil.getPrivacy())

                        /**统计activity页面开始时调用**/
                        MobclickAgent.onPageStart(activity.getClass().getSimpleName());
                }
                if (LocalSpUtil.getPrivacy())
                    MobclickAgent.onResume(activity);
            }
        };
    }

    //自动隐藏软键盘,处理 TextView,当按下外部自动隐藏
    @Override
    public boolean dispatchTouchEvent(Activity activity, MotionEvent ev) {
        // Hides the keyboard when a touch falls outside the focused input; returning false lets
        // the activity handle the touch as usual.
        if (activity != null) KeyboardHelper.handleAutoCloseKeyboard(true, activity.getCurrentFocus(), ev, activity);
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(Activity activity, KeyEvent event) {
        // This and the other dispatch and key methods return false, so no event is consumed here.
        return false;
    }

    @Override
    public boolean dispatchKeyShortcutEvent(Activity activity, KeyEvent event) {
        return false;
    }

    @Override
    public boolean dispatchTrackballEvent(Activity activity, MotionEvent ev) {
        return false;
    }

    @Override
    public boolean dispatchGenericMotionEvent(Activity activity, MotionEvent event) {
        return false;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(Activity activity, AccessibilityEvent event) {
        return false;
    }

    @Override
    public boolean onKeyDown(Activity activity, int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean onKeyLongPress(Activity activity, int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean onKeyUp(Activity activity, int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean onKeyMultiple(Activity activity, int keyCode, int repeatCount, KeyEvent event) {
        return false;
    }

    @Override
    public boolean onKeyShortcut(Activity activity, int keyCode, KeyEvent event) {
        return false;
    }

    //设置 ContentView 的背景色
    @Override
    public void setContentViewBackground(View contentView, Class<?> activity_class) {
        // Activities (not fragments) without their own background get R.color.bg_color. All other
        // cases only log, and only for classes outside BasisActivity and BasisFragment.
        if (!Fragment.class.isAssignableFrom(activity_class) && contentView.getBackground() == null) {//不是 Fragment 且没有背景
            contentView.setBackgroundResource(R.color.bg_color);
        } else if (!BasisActivity.class.isAssignableFrom(activity_class) && !BasisFragment.class.isAssignableFrom(activity_class)) {//不是基类
            LoggerManager.i("setContentViewBackground_activity:" + FastStackUtil.getInstance().getCurrent().getClass().getSimpleName()
                    + ";cls:" + activity_class.getSimpleName());
        }
    }

    @Override
    public boolean setNavigationBar(Activity activity, NavigationViewHelper navigationViewHelper, View contentMarginView) {
        // Returns false, so no navigation bar setup is done here.
        return false;
    }

    //配置 StatusBar
    @Override
    public boolean setStatusBar(Activity activity, StatusViewHelper statusViewHelper, View headerMarginView) {
        // PictureSelector's own activities are left out: their root view stops fitting system
        // windows and the global status bar setup is skipped.
        if (PictureSelectorSupporterActivity.class.isAssignableFrom(activity.getClass())) {
            FastUtil.getRootView(activity).setFitsSystemWindows(false);
            return false;
        }
        /**
         * 1.开启 StatusBar 文字变色 默认支持大部分 Rom
         * 2.配置全局状态栏颜色
         */
        statusViewHelper.setTransEnable(StatusBarUtil.isSupportStatusBarFontChange())
                .setPlusStatusViewEnable(true)/** 开启 StatusBar5.0 沉浸,同时设置 Title 可使内容铺满布局 */
                .setStatusViewColor(ColorUtils.getColor(R.color.color_theme));
        // Returns true because the status bar has been configured.
        return true;
    }

    //判断是否需要设置透明,特殊机型需要兼容，需要结合 hasNavigationBar 和 statusBar 问题考虑
    protected boolean isTrans(Activity activity) {
        //针对华为 4.1 版本以下的特殊兼容,当为华为手机，如果是 4.1 以下版本不使用透明，适配更宽泛
        if (RomUtil.isEMUI() && (RomUtil.getEMUIVersion().compareTo("EmotionUI_4.1") > 0) && activity.getClass() != SplashActivity.class) {
            // True only on EMUI, for a version string that String.compareTo puts after
            // "EmotionUI_4.1" (for example "EmotionUI_5.0"), and not for SplashActivity.
            return true;
        }
        return false;
    }

    //键盘显示/隐藏监听
    private KeyboardHelper.OnKeyboardVisibilityChangedListener mOnKeyboardVisibilityChangedListener = (activity, isOpen, heightDiff, navigationBarHeight) -> {
        FastUtil.getRootView(activity);
        // Logs each keyboard visibility change with the height difference and navigation bar
        // height, then returns false.
        LoggerManager.i("onKeyboardVisibilityChanged", "activity:" + activity + ";isOpen:" + isOpen + ";heightDiff:" + heightDiff + ";navigationHeight:" + navigationBarHeight);
        return false;
    };
}
