/*
 * Looks up eight views of a GifActivity by resource id and stores them in the activity's fields,
 * then clears those same fields on unbind. The one-argument constructor searches the window's
 * decor view, and the two-argument one searches any given root. unbind nulls the target before
 * touching the fields, so each binding can be unbound once and a second call throws.
 */
package com.fenvetor.watermarkdog.module.home.gif;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.widget.PictureSpinView;

public class GifActivity_ViewBinding implements Unbinder {
  private GifActivity target;

  @UiThread
  public GifActivity_ViewBinding(GifActivity target) {
    // Uses the whole window's decor view as the search root, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GifActivity_ViewBinding(GifActivity target, View source) {
    this.target = target;

    // The string argument only labels the field in the error raised when the id is missing or the
    // view has another type.
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'playerView'", PlayerView.class);
    target.seekBarLayout = Utils.findRequiredViewAsType(source, R.id.id_seekBarLayout, "field 'seekBarLayout'", LinearLayout.class);
    target.videoProgress = Utils.findRequiredViewAsType(source, R.id.video_progress, "field 'videoProgress'", PictureSpinView.class);
    target.tvVideoChooseTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoChooseTime'", TextView.class);
    target.mIvPosition = Utils.findRequiredViewAsType(source, R.id.positionIcon, "field 'mIvPosition'", ImageView.class);
    target.layoutPlayer = Utils.findRequiredViewAsType(source, R.id.layout_player, "field 'layoutPlayer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GifActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops this activity's references to the bound views; any use of them
    // after unbind sees null.
    target.layoutContent = null;
    target.recyclerView = null;
    target.playerView = null;
    target.seekBarLayout = null;
    target.videoProgress = null;
    target.tvVideoChooseTime = null;
    target.mIvPosition = null;
    target.layoutPlayer = null;
  }
}
