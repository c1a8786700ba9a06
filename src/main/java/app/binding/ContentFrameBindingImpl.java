/*
 * Concrete binding for the content frame layout, which has no variables and no observed fields.
 * The constructor locates the views, clears the root's tag and calls invalidateAll, so the one
 * pass of executeBindings that follows only clears the dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.brasaRix.R;

public class ContentFrameBindingImpl extends ContentFrameBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the content_frame id to slot 1 of the bindings array; slot 0 holds the root
        // ConstraintLayout.
        sViewsWithIds.put(R.id.content_frame, 1);
    }
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout mboundView0;

    public ContentFrameBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots are allocated: the root plus the one id-mapped FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ContentFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id, and the value is not stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only clears the flag and hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
}
