/*
 * Connects the activity's view fields to views found under a root view and routes clicks on the
 * play/pause and restart buttons to the activity's handlers. The constructor does all lookups and
 * listener setup, keeping the two clickable views so unbind can detach their listeners. unbind
 * clears every field and listener and may run only once.
 */
package com.fenvetor.watermarkdog.module.home.removemark;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.widget.rectview.RectView;

public class RemoveWaterMarkActivity_ViewBinding implements Unbinder {
    private RemoveWaterMarkActivity target;

    private View ivPlayOrPauseView;
    private View ivRestartView;

    public RemoveWaterMarkActivity_ViewBinding(RemoveWaterMarkActivity target) {
        // Uses the window's decor view as the root to search, so the content layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public RemoveWaterMarkActivity_ViewBinding(final RemoveWaterMarkActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has the wrong type, so a
        // layout without these views fails at binding.
        target.videoPlayerView = Utils.findRequiredViewAsType(source, R.id.videoPlayerView, "field 'videoPlayerView'", VideoPlayerView.class);
        target.rectView = Utils.findRequiredViewAsType(source, R.id.rect_view, "field 'rectView'", RectView.class);
        target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layoutVideo'", RelativeLayout.class);

        View iv_play_or_pause = Utils.findRequiredView(source, R.id.iv_play_or_pause, "field 'ivPlayOrPause' and method 'onClickPlayOrPause'");
        target.ivPlayOrPause = Utils.castView(iv_play_or_pause, R.id.iv_play_or_pause, "field 'ivPlayOrPause'", ImageView.class);
        // The view is kept so unbind can remove its click listener later.
        ivPlayOrPauseView = iv_play_or_pause;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // does not toggle playback twice.
        iv_play_or_pause.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPlayOrPause();
            }
        });

        View iv_restart = Utils.findRequiredView(source, R.id.iv_restart, "method 'onClickRestart'");
        ivRestartView = iv_restart;
        iv_restart.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRestart();
            }
        });
    }

    @Override
    public void unbind() {
        RemoveWaterMarkActivity target = this.target;
        // A second unbind throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoPlayerView = null;
        target.rectView = null;
        target.layoutVideo = null;
        target.ivPlayOrPause = null;

        ivPlayOrPauseView.setOnClickListener(null);
        ivPlayOrPauseView = null;
        ivRestartView.setOnClickListener(null);
        ivRestartView = null;
    }
}
