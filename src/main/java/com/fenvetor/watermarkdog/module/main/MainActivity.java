package com.fenvetor.watermarkdog.module.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.aries.library.fast.module.activity.FastTitleActivity;
import com.aries.ui.view.title.TitleBarView;
import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.module.course.CourseFragment;
import com.fenvetor.watermarkdog.module.home.HomeFragment;
import com.fenvetor.watermarkdog.module.mine.MineFragment;

/**
 * The main screen: tabs home, course and mine, each a fragment with its own title bar.
 */
public class MainActivity extends FastTitleActivity {

    @BindView(R.id.rg_tab)
    RadioGroup rgTab;

    private final Fragment[] fragments = new Fragment[3];

    @Override
    public int getContentLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void setTitleBar(TitleBarView titleBar) {
        titleBar.setVisibility(View.GONE);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        fragments[0] = HomeFragment.newInstance();
        fragments[1] = CourseFragment.newInstance();
        fragments[2] = MineFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(R.id.fl_container, fragment).hide(fragment);
        }
        transaction.show(fragments[0]).commit();
        rgTab.setOnCheckedChangeListener((group, checkedId) -> {
            int index = checkedId == R.id.rb_course ? 1 : checkedId == R.id.rb_mine ? 2 : 0;
            FragmentTransaction switchTab = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : fragments) switchTab.hide(fragment);
            switchTab.show(fragments[index]).commit();
        });
    }

    /** The home tab starts its video picker from this activity; the picked video goes back to the tab. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fragments[0].onActivityResult(requestCode, resultCode, data);
    }
}
