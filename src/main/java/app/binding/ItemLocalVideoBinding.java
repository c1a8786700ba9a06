/*
 * Holds the four views of a local video card and declares the two setters a subclass must
 * implement. The constructor passes the binding component, root and observed-field count to
 * ViewDataBinding, then stores the views, which are final and set only there.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.browse.ui.PageItemListener;
import app.video.LocalVideo;

/**
 * Base type for a local video card. The subclass stores the setter values in mVideo and
 * mVideoListener and reads them on bind and on click.
 */
public abstract class ItemLocalVideoBinding extends ViewDataBinding {

  protected LocalVideo mVideo;
  protected PageItemListener mVideoListener;
  /**
   * Despite its name, this is typed MaterialCardView; the subclass fills it from slot 5, which is
   * found by id.
   */
  public final MaterialCardView ivMore;
  public final ShapeableImageView thumbnailView;
  public final MaterialTextView titleView;
  public final MaterialTextView subtitleView;

  protected ItemLocalVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
    , MaterialCardView ivMore
    , ShapeableImageView thumbnailView
    , MaterialTextView titleView
    , MaterialTextView subtitleView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMore = ivMore;
    this.thumbnailView = thumbnailView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }



  public abstract void setVideo(LocalVideo Video);


  public abstract void setVideoListener(PageItemListener VideoListener);
}
