/*
 * Binds a single tab row: the WebTab's favicon goes to the thumbnail and its title to the text,
 * and clicks on the card or close button are routed to the PageActionCallback. Nothing is
 * observed, so updates happen only through the setters, which set dirty bits and request a rebind.
 * Bit 1 marks a new tab, 2 a new callback and 4 a full refresh that also attaches the click
 * listeners.
 */
package app.binding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import browser.WebTab;
import app.browse.ui.PageActionCallback;

public class ItemVideoBindingImpl extends ItemVideoBinding implements callback.ClickHandler.ClickCallback {

  private static final SparseIntArray sViewsWithIds;

  static {
    // No view is mapped by id alone; every slot in the bindings array is a bound view.
    sViewsWithIds = null;
  }

  /**
   * Each access locks on this, and executeBindings clears it after reading.
   */
  private long mDirtyFlags = -1L;

  private final View.OnClickListener dismissClickListener;
  private final View.OnClickListener actionClickListener;

  public ItemVideoBindingImpl(DataBindingComponent bindingComponent, View view) {
    // Four slots: 0 card, 1 thumbnail, 2 title, 3 close button.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
  }

  private ItemVideoBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // A local field count of 0 means there are no observable slots, which is why onFieldChange
    // always returns false.
    super(bindingComponent, view, 0
        , (ShapeableImageView) bindings[3]
        , (ShapeableImageView) bindings[1]
        , (MaterialCardView) bindings[0]
        , (MaterialTextView) bindings[2]
    );
    this.closeButton.setTag(null);
    this.thumbnailView.setTag(null);
    this.cardView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(view);
    // Both listeners are final and are assigned before invalidateAll(); executeBindings() attaches them when bit
    // 4 is set.
    this.dismissClickListener = new callback.ClickHandler(this, 2);
    this.actionClickListener = new callback.ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
          return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public void invalidateAll() {
    synchronized(this) {
        // Bit 4 alone matches both the listener check and mask 5, so one pass refreshes
        // everything.
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  // Source id 1 comes from the card, 2 from the close button.
  @Override
  public final void onClick(int sourceId, View callbackArg0) {
    // Fields are read at click time, so a callback or tab set after the last binding is still
    // used; with no callback the click is ignored, while a null tab is passed on as is.
    final PageActionCallback pageActionCallback = this.pageActionCallback;
    final WebTab webTab = this.webTab;
    boolean pageActionCallbackJavaLangObjectNull = pageActionCallback != null;
    if (pageActionCallbackJavaLangObjectNull) {
      if (sourceId == 1) {
        pageActionCallback.onAction(webTab);
      }
      else if (sourceId == 2) {
        pageActionCallback.onDismiss(webTab);
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    final WebTab webTab = this.webTab;
    Bitmap thumbnail = null;
    String title = null;

    // Mask 5 is bits 4 and 1; a callback change, bit 2, matches no mask, since onClick reads the
    // callback itself.
    long webTabDirtyFlags = dirtyFlags & 5L;
    // With a null tab, the title and thumbnail stay null and are still applied below, so the title
    // text of a reused row is cleared rather than kept.
    if (webTabDirtyFlags != 0 && webTab != null) {
      thumbnail = webTab.getFavicon();
      title = webTab.getTitle();
    }
    // Bit 4 is set only by invalidateAll, so listeners are attached on the first pass and on any
    // later full refresh, not on each tab change.
    if ((dirtyFlags & 4L) != 0) {
        this.closeButton.setOnClickListener(this.dismissClickListener);
        this.cardView.setOnClickListener(this.actionClickListener);
    }
    if (webTabDirtyFlags != 0) {
        app.adapters.BindingAdapters.bindBitmap(this.thumbnailView, thumbnail);
        TextViewBindingAdapter.setText(this.titleView, title);
    }
  }

  @Override
  public void setWebTab(WebTab webTab) {
    this.webTab = webTab;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    requestRebind();
  }

  @Override
  public void setPageActionCallback(PageActionCallback pageActionCallback) {
    this.pageActionCallback = pageActionCallback;
    synchronized(this) {
      mDirtyFlags |= 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable id is accepted, so callers must use setWebTab and setPageActionCallback
    // directly.
    return false;
  }
}
