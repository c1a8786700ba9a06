/*
 * Declares the data-binding holder for the video player screen: it inflates
 * R.layout.fragment_player and exposes its progress bar, toolbar and media3 PlayerView as final
 * fields. Callers inflate it and then pass a VideoPlayerViewModel to setViewModel, which a
 * concrete subclass implements.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.brasaRix.R;

import video.player.VideoPlayerViewModel;

/**
 * Base type for the player screen. It exposes the progress bar, toolbar and player view, and keeps
 * the view model in playerViewModel for the subclass.
 */
public abstract class PlayerFragmentBinding extends ViewDataBinding {

  /**
   * Null until setViewModel runs; nothing in this class reads it.
   */
  protected VideoPlayerViewModel playerViewModel;
  public final ProgressBar progressBar;
  public final MaterialToolbar toolbar;
  public final PlayerView playerView;

  protected PlayerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ProgressBar progressBar
    , MaterialToolbar toolbar
    , PlayerView playerView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.playerView = playerView;
  }



  /**
   * Passes the default binding component, so callers need not supply one.
   */
  public static PlayerFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static PlayerFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The cast holds only if the data-binding runtime creates a PlayerFragmentBinding subtype for
    // fragment_player.
    return ((PlayerFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_player, root, attachToRoot, bindingComponent));
  }


  /**
   * The setter's parameter name differs from the field, but whatever the subclass stores is what
   * its binding pass sees.
   */
  public abstract void setViewModel(VideoPlayerViewModel PlayerViewModel);
}
