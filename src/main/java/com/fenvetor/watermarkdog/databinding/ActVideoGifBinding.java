/*
 * Binds the act_video_gif layout: an ExoPlayer PlayerView, a RecyclerView, a time label, an image
 * view, a PictureSpinView and three container layouts, under a LinearLayout root. Inflation from
 * R.layout.act_video_gif is followed by bind, which checks eight child ids in sequence and builds
 * a binding only when all eight are found. The binding only holds references; it configures none
 * of the views it exposes.
 */
package com.fenvetor.watermarkdog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.widget.PictureSpinView;

public final class ActVideoGifBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The containers are bound as plain LinearLayout and RelativeLayout. Their ids must therefore
   * name views of those types or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout idSeekBarLayout;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutPlayer;

  /**
   * The binding only holds this view; it sets no player on it, so attaching one is left to the
   * caller.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView positionIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvVideoTime;

  @NonNull
  public final PictureSpinView videoProgress;

  /**
   * The constructor is private, so instances come only from bind. Parameter order matches the
   * field order, and the two LinearLayout parameters could be swapped without a compile error.
   */
  private ActVideoGifBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idSeekBarLayout, @NonNull LinearLayout layoutContent,
      @NonNull RelativeLayout layoutPlayer, @NonNull PlayerView playerView,
      @NonNull ImageView positionIcon, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvVideoTime, @NonNull PictureSpinView videoProgress) {
    this.rootView = rootView;
    this.idSeekBarLayout = idSeekBarLayout;
    this.layoutContent = layoutContent;
    this.layoutPlayer = layoutPlayer;
    this.playerView = playerView;
    this.positionIcon = positionIcon;
    this.recyclerView = recyclerView;
    this.tvVideoTime = tvVideoTime;
    this.videoProgress = videoProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActVideoGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVideoGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout parameters from it without being attached. The
    // explicit addView that follows dereferences parent, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.act_video_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActVideoGifBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out to report the id of the missing view.
    int id;
    // Lookups follow the field order from id_seekBarLayout to video_progress. When several ids are
    // missing, only the first one reached is named.
    missingId: {
      id = R.id.id_seekBarLayout;
      LinearLayout idSeekBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (idSeekBarLayout == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_player;
      RelativeLayout layoutPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayer == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.positionIcon;
      ImageView positionIcon = ViewBindings.findChildViewById(rootView, id);
      if (positionIcon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      id = R.id.video_progress;
      PictureSpinView videoProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoProgress == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActVideoGifBinding((LinearLayout) rootView, idSeekBarLayout, layoutContent,
          layoutPlayer, playerView, positionIcon, recyclerView, tvVideoTime, videoProgress);
    }
    // If the first seven views resolve and video_progress does not, id still equals
    // R.id.video_progress. Its full resource name then ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
