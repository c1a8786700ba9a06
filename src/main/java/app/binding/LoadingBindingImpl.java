/*
 * Maps a layout with a container, an icon, a name text and a progress bar into a binding, and
 * keeps a LoadingState set from outside. setLoadingState only stores the value, with no dirty bit
 * and no rebind, and setVariable accepts no id. invalidateAll marks the binding as pending, and
 * executeBindings only clears that mark.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brasaRix.R;

import splash.LoadingState;

/**
 * Binding for a layout with a container, icon, name and progress bar. Its executeBindings sets no
 * view values, so nothing here writes loadingState into the views.
 */
public class LoadingBindingImpl extends LoadingBinding {

    /**
     * Maps view ids to their slots in the bindings array. These slots must match the indexes cast
     * in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    
    /**
     * Starts at -1, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_icon, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
    }
    

    public LoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // There are 4 slots. Slot 0 is the root container, and slots 1 to 3 are filled by id
        // through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4
                , null, sViewsWithIds));
    }
    /**
     * Each cast must match the type of the view at its slot: 0 is a ConstraintLayout, 1 an
     * ImageView, 3 a ProgressBar and 2 a TextView.
     */
    private LoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
                , (ProgressBar) bindings[3]
                , (TextView) bindings[2]
        );
        // Only the container's tag is cleared, because the other three views were found by id.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class raises. Any non-zero value counts as a pending
                // rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLoadingState(@Nullable LoadingState LoadingState) {
        // Stores the value only; nothing in this class reads it back.
        this.mLoadingState = LoadingState;
    }
    

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // loadingState has no BR id, so setVariable sets nothing.
        return false;
    }

    /**
     * Nothing is observed, matching the 0 passed to the base constructor.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This only clears the pending state, so a rebind leaves the views as they are.
            mDirtyFlags = 0;
        }
    }
}
