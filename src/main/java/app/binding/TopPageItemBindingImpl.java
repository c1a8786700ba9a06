/*
 * Binds one page-list row: the item's formatted name goes into the title, and the card root gets a
 * click listener that forwards to the adapter's OnPageClickListener. The setters store their
 * value, set a dirty bit and request a rebind. executeBindings later applies only the parts those
 * bits cover. Clicks go through mCallback1, built around this binding, into onClick, which reads
 * the current item and listener at click time. It has no observable fields, so onFieldChange never
 * triggers a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.brasaRix.R;

import callback.ClickHandler;
import app.data.entity.PageInfo;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.browse.ui.PageListAdapter;

public class TopPageItemBindingImpl extends TopPageItemBinding implements ClickHandler.ClickCallback {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the thumbnail is found by id, in slot 2; slots 0 and 1 come from the layout's
        // binding tags.
        sViewsWithIds.put(R.id.img_icon, 2);
    }
    private final MaterialCardView mboundView0;
    private final View.OnClickListener mCallback1;

    public TopPageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the card root, 1 the title and 2 the thumbnail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private TopPageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observables are registered, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[2]
            , (MaterialTextView) bindings[1]
            );
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first pass has a listener to attach to the card.
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setListener(PageListAdapter.OnPageClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 falls outside the masks executeBindings checks, so a listener change alone
            // updates no view; onClick still uses it because it reads mListener when clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setTopPageItem(PageInfo TopPageItem) {
        this.mTopPageItem = TopPageItem;
        synchronized(this) {
            // Bit 0x1 is inside mask 0x5, so a new item refreshes the title on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 17 and 13 match the ones the setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (17 == variableId) {
            setTopPageItem((PageInfo) variable);
        }
        else if (13 == variableId) {
            setListener((PageListAdapter.OnPageClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned, not OR-ed: 0x4 already covers the item, the title and the click listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist, so every field-change notice is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets setter calls made during this pass set new bits for
            // another pass.
            mDirtyFlags = 0;
        }
        PageInfo topPageItem = mTopPageItem;
        String topPageItemFormattedName = null;

        // Mask 0x5: a new item (0x1) or a full invalidate (0x4) requires re-reading the name.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null item leaves the name null, and that null is what the title receives.
                if (topPageItem != null) {
                    // read topPageItem.formattedName
                    topPageItemFormattedName = topPageItem.getFormattedName();
                }
        }
        // The click listener is attached only on a full rebind, which invalidateAll guarantees for
        // the first pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: setTopPageItem alone gives flags 0x1, so 0x1 & 0x5 is non-zero and the
            // title updates, while the click listener is not set again.
            TextViewBindingAdapter.setText(this.titleView, topPageItemFormattedName);
        }
    }
    @Override
    public final void onClick(int callbackId, View callbackArg_0) {
        // topPageItem
        PageInfo topPageItem = mTopPageItem;
        // listener
        PageListAdapter.OnPageClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // A null listener makes the click do nothing; the item is passed as is, so the listener
        // may receive null when no item is set.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onClick(topPageItem);
        }
    }
    // bits: 0x1 topPageItem, 0x2 listener, 0x4 all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
