/*
 * Shows the player view model's video name as the toolbar title and keeps it current. setViewModel
 * stores the model and requests a rebind. executeBindings fetches the model's ObservableField,
 * registers it in observed slot 0 and sets the toolbar title from its current value. When that
 * field later changes, onFieldChange routes to onChangeTitle, which raises bit 1 so the next pass
 * reads the name again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.media3.ui.PlayerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.brasaRix.R;

import video.player.VideoPlayerViewModel;

public class PlayerFragmentBindingImpl extends PlayerFragmentBinding {

  private static final SparseIntArray sViewsWithIds;

  // Views without bindings, by their index in the bindings array.
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.video_view, 2);
    sViewsWithIds.put(R.id.loading_bar, 3);
  }

  /**
   * Starts with every bit set so the first pass binds everything. Bit 1 means the title observable
   * changed, bit 2 a view model was set, bit 4 a full rebind.
   */
  private long mDirtyFlags = -1L;

  /**
   * Root at slot 0; it is kept here, and only its tag is cleared.
   */
  private final ConstraintLayout rootLayout;

  public PlayerFragmentBindingImpl(DataBindingComponent bindingComponent, View view) {
    // Four slots: 0 is the root, 1 the toolbar, 2 and 3 the views listed in sViewsWithIds.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
  }

  private PlayerFragmentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // The 1 reserves one observed-field slot, which is used for the video name. The casts follow
    // the slots: 3 is a ProgressBar, 1 a MaterialToolbar and 2 a PlayerView.
    super(bindingComponent, view, 1
        , (ProgressBar) bindings[3]
        , (MaterialToolbar) bindings[1]
        , (PlayerView) bindings[2]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  /**
   * Only field id 0 marks the title dirty; any other id reports no change.
   */
  private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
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
    switch(localFieldId) {
      case 0:
        // localFieldId 0 must match the slot passed to updateRegistration for the video name in
        // executeBindings().
        return onChangeTitle((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  @Override
  public void setViewModel(VideoPlayerViewModel viewModel) {
    this.playerViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 2L;
    }
    // 28 is the same id setVariable matches for the view model.
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  public void invalidateAll() {
    synchronized(this) {
        // This replaces the pending bits rather than adding to them. Bit 4 lies in the mask
        // executeBindings() checks, so the title is still rebound.
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }

    // Copied into a local, so one pass uses a single model even if setViewModel runs meanwhile.
    VideoPlayerViewModel playerViewModel = this.playerViewModel;
    String title = null;
    ObservableField<String> videoName = null;

    // 7 = 4 + 2 + 1, so any of the three bits refetches the name and sets the title again.
    long viewModelDirtyFlags = (dirtyFlags & (7L));
    if (viewModelDirtyFlags != 0) {
      if (playerViewModel != null) {
        videoName = playerViewModel.getVideoName();
      }
      // Runs even when videoName is null, which drops any earlier registration in slot 0, so the
      // old model's name no longer triggers rebinds.
      updateRegistration(0, videoName);

      // Example: a model whose name holder contains "clip" sets the toolbar title to clip.
      if (videoName != null) {
        title = videoName.get();
      }
    }
    if (viewModelDirtyFlags != 0) {
      // With no view model or no name holder, the title is set to null.
      this.toolbar.setTitle(title);
    }
  }

  /**
   * Any id other than 28 returns false and stores nothing; a wrong type throws ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (28 == variableId) {
      setViewModel((VideoPlayerViewModel) variable);
      return true;
    }
    return false;
  }
}
