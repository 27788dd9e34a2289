/*
 * Wires the activity's bound view fields and click handlers to the inflated layout. The
 * constructor looks up each required id in the source view, casts it, stores it in the target, and
 * attaches click listeners for analyse, save and the tutorial row. The one-argument form uses the
 * window's decor view as the source. unbind nulls the target fields, detaches the listeners and
 * can run only once.
 */
package com.fenvetor.watermarkdog.module.home.extract;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.widget.CustomListView;

public class ExtractDetailActivity_ViewBinding implements Unbinder {

    private ExtractDetailActivity target;

    /**
     * The clickable views are kept here so unbind can remove their listeners after the target
     * fields are nulled.
     */
    private View btnAnalysisView;
    private View tvSaveView;
    private View layoutSpjcView;

    public ExtractDetailActivity_ViewBinding(ExtractDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ExtractDetailActivity_ViewBinding(final ExtractDetailActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type throws, with the quoted field name in the
        // message.
        target.etVideoUrl = Utils.findRequiredViewAsType(source, R.id.et_video_url, "field 'etVideoUrl'", RadiusEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_analysis, "field 'btnAnalysis' and method 'onClickBtnAnalysis'");
        target.btnAnalysis = Utils.castView(view, R.id.btn_analysis, "field 'btnAnalysis'", RadiusTextView.class);
        btnAnalysisView = view;
        // DebouncingOnClickListener ignores clicks that arrive too soon after one it has just
        // handled, so rapid taps do not start two parses.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBtnAnalysis();
            }
        });
        target.videoPlayerView = Utils.findRequiredViewAsType(source, R.id.videoPlayerView, "field 'videoPlayerView'", VideoPlayerView.class);
        target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layoutVideo'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClickTvSave'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTvSave();
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_spjc, "field 'layoutSpjc' and method 'onClickLayoutSpjc'");
        target.layoutSpjc = Utils.castView(view, R.id.layout_spjc, "field 'layoutSpjc'", LinearLayout.class);
        layoutSpjcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLayoutSpjc();
            }
        });

        target.lvQuestion = Utils.findRequiredViewAsType(source, R.id.lv_qes, "field 'lvQuestion'", CustomListView.class);

        target.lay_ques = Utils.findRequiredViewAsType(source, R.id.lay_ques, "field 'lay_ques'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ExtractDetailActivity target = this.target;
        // A second call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etVideoUrl = null;
        target.btnAnalysis = null;
        target.videoPlayerView = null;
        target.layoutVideo = null;
        target.tvSave = null;
        target.layoutSpjc = null;
        target.lvQuestion = null;
        target.lay_ques = null;

        btnAnalysisView.setOnClickListener(null);
        btnAnalysisView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        layoutSpjcView.setOnClickListener(null);
        layoutSpjcView = null;

    }
}
