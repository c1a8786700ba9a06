package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.browse.ui.PageItemListener;
import app.video.LocalVideo;

/**
 * Base type for a local video card. The subclass stores the setter values in mVideoViewModel and
 * mVideoListener and reads them on bind and on click.
 */
public abstract class VideoItemBinding2 extends ViewDataBinding {

  protected LocalVideo mVideoViewModel;
  protected PageItemListener mVideoListener;
  public final MaterialCardView cardView;
  public final ShapeableImageView thumbnailView;
  public final MaterialTextView titleView;
  public final MaterialTextView subtitleView;

  protected VideoItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
    , MaterialCardView cardView
    , ShapeableImageView thumbnailView
    , MaterialTextView titleView
    , MaterialTextView subtitleView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.thumbnailView = thumbnailView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }



  public abstract void setVideoViewModel(LocalVideo VideoViewModel);


  public abstract void setVideoListener(PageItemListener VideoListener);
}
