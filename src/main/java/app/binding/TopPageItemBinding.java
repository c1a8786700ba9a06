/*
 * Declares the data-binding holder for one row of a page list, inflated from
 * R.layout.item_top_page, with a thumbnail and a title view. Each row holds the PageInfo it shows
 * and a PageListAdapter click listener. Both are set through abstract setters, and the concrete
 * subclass uses them to bind and route clicks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.brasaRix.R;

import app.data.entity.PageInfo;
import app.browse.ui.PageListAdapter;

public abstract class TopPageItemBinding extends ViewDataBinding {

  /**
   * Current row item; getTopPageItem returns it and it is null until setTopPageItem runs.
   */
  protected PageInfo mTopPageItem;
  /**
   * Stored for the subclass, which reads it when a click arrives.
   */
  protected PageListAdapter.OnPageClickListener mListener;
  public final ShapeableImageView thumbnail;
  public final MaterialTextView titleView;

  protected TopPageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ShapeableImageView thumbnail
    , MaterialTextView titleView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.titleView = titleView;
  }



  /**
   * Passes the default binding component, so callers need not supply one.
   */
  public static TopPageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static TopPageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The cast holds only if the data-binding runtime creates a TopPageItemBinding subtype for
    // item_top_page.
    return ((TopPageItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_top_page, root, attachToRoot, bindingComponent));
  }


  /**
   * Returns the stored reference as is, or null if no item has been set.
   */
  public PageInfo getTopPageItem() {
      return mTopPageItem;
  }


  public abstract void setListener(PageListAdapter.OnPageClickListener Listener);


  public abstract void setTopPageItem(PageInfo TopPageItem);
}
