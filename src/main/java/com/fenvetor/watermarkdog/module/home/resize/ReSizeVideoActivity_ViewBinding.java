/*
 * Connects the activity's layout to its fields and click handlers. It looks up each required view,
 * casts it and stores it in the activity, then wires the play/pause and restart buttons to the
 * matching methods. unbind undoes all of it and may be called only once.
 */
package com.fenvetor.watermarkdog.module.home.resize;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.widget.FrameOverlayView;

public class ReSizeVideoActivity_ViewBinding implements Unbinder {
    private ReSizeVideoActivity target;

    private View ivPlayOrPauseView;
    private View ivRestartView;

    public ReSizeVideoActivity_ViewBinding(ReSizeVideoActivity target) {
        // Binding to an activity searches from its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ReSizeVideoActivity_ViewBinding(final ReSizeVideoActivity target, View source) {
        this.target = target;
        target.videoPlayerView = Utils.findRequiredViewAsType(source, R.id.videoPlayerView, "field 'videoPlayerView'", VideoPlayerView.class);
        target.rgSize = Utils.findRequiredViewAsType(source, R.id.rg_size, "field 'rgSize'", RadioGroup.class);
        target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layoutVideo'", RelativeLayout.class);

        // The play/pause view is both a field and a click target, so it is also kept here so that
        // unbind can clear its listener.
        View iv_play_or_pause = Utils.findRequiredView(source, R.id.iv_play_or_pause, "field 'ivPlayOrPause' and method 'onClickPlayOrPause'");
        target.ivPlayOrPause = Utils.castView(iv_play_or_pause, R.id.iv_play_or_pause, "field 'ivPlayOrPause'", ImageView.class);
        ivPlayOrPauseView = iv_play_or_pause;
        // Debouncing listeners drop rapid repeat taps before calling into the activity.
        ivPlayOrPauseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPlayOrPause();
            }
        });

        target.cutView = Utils.findRequiredViewAsType(source, R.id.cutView, "field 'cutView'", FrameOverlayView.class);

        // The restart view has no field in the activity; only its click is wired.
        View iv_restart =  Utils.findRequiredView(source, R.id.iv_restart, "method 'onClickRestart'");
        ivRestartView = iv_restart;
        iv_restart.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRestart();
            }
        });
    }

    @Override
    public void unbind() {
        ReSizeVideoActivity target = this.target;
        // A second call fails, because the first call clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.videoPlayerView = null;
        target.rgSize = null;
        target.layoutVideo = null;
        target.ivPlayOrPause = null;
        target.cutView = null;

        // Removing the listeners stops the views from calling into the activity.
        ivPlayOrPauseView.setOnClickListener(null);
        ivPlayOrPauseView = null;
        ivRestartView.setOnClickListener(null);
        ivRestartView = null;
    }
}
