/*
 * Holds references to one tab row's card, thumbnail, title and close button, plus the WebTab shown
 * and the PageActionCallback that receives its clicks. A concrete subclass implements the two
 * setters and turns the stored values into view updates and click dispatch.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import browser.WebTab;
import app.browse.ui.PageActionCallback;

public abstract class ItemVideoBinding extends ViewDataBinding {

  public final ShapeableImageView closeButton;
  public final ShapeableImageView thumbnailView;
  public final MaterialCardView cardView;
  public final MaterialTextView titleView;

  /**
   * The subclass reads the row's favicon and title from it and passes it on clicks; it may be
   * null.
   */
  protected WebTab webTab;

  protected PageActionCallback pageActionCallback;

  protected ItemVideoBinding(Object bindingComponent, View view, int localFieldCount,
      ShapeableImageView closeButton, ShapeableImageView thumbnailView
      , MaterialCardView cardView, MaterialTextView titleView) {
    super(bindingComponent, view, localFieldCount);
    this.closeButton = closeButton;
    this.thumbnailView = thumbnailView;
    this.cardView = cardView;
    this.titleView = titleView;
  }

  public abstract void setWebTab(WebTab webTab);

  public abstract void setPageActionCallback(PageActionCallback pageActionCallback);

}
