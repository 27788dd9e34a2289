/*
 * Shows the app's version name under a themed title bar whose back arrow closes the screen.
 */
package com.fenvetor.watermarkdog.module.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.AppUtils;
import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.base.BaseFastTitleActivity;

/**
 * About screen: the app's logo and version.
 */
public class AboutActivity extends BaseFastTitleActivity {

    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    public int getContentLayout() {
        return R.layout.activity_about;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The version name is read from the installed package at run time, so it follows the build
        // without a hard-coded value.
        tvVersion.setText("版本号：" + AppUtils.getAppVersionName());
    }

    @Override
    public void setTitleBar(TitleBarView view) {
        // Same title bar setup as the other mine screens: theme background, white title, and a
        // white back arrow that calls finish().
        view.setStatusBarLightMode(false)
                .setBgResource(R.color.color_theme)
                .setTitleMainTextColor(Color.WHITE)
                .setLeftTextDrawable(R.drawable.ic_back_white)
                .setLeftTextDrawablePadding(20)
                .setOnLeftTextClickListener(v -> finish())
                .setTitleMainText("关于我们");
    }
}
