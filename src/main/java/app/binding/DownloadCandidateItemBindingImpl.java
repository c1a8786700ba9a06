/*
 * Binds download_candidate_item: executeBindings styles the card from checked and attaches one
 * click handler, while text and listener are read only when the card is clicked. Each setter
 * stores its value, raises a dirty bit, notifies with its variable id and requests a rebind.
 * executeBindings takes and clears the bits under the lock and acts only on the checked and
 * full-invalidate bits.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.brasaRix.R;

import app.callback.ClickHandler;
import app.rename.CandidateListener;

/**
 * Candidate tile. checked drives the card's stroke colour and checked state, and a click hands the
 * current text to the listener.
 */
public class DownloadCandidateItemBindingImpl extends DownloadCandidateItemBinding implements ClickHandler.ClickCallback {

    /**
     * Maps tv_title to slot 2; slots 0 and 1 are found by layout tag.
     */
    private static final SparseIntArray sViewsWithIds;

    
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Slot 1, the card that is styled and receives the click.
     */
    @NonNull
    private final MaterialCardView mboundView1;

    /**
     * The field starts at -1 (all bits set), so hasPendingBindings is true even before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
    }
    

    public DownloadCandidateItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // There are 3 slots. Slot 0 is the root, slot 1 is the card, and slot 2 is tv_title, found
        // by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3
                , null, sViewsWithIds));
    }
    /**
     * Passes 0 observable fields to track and casts slot 2 to the title view.
     */
    private DownloadCandidateItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialTextView) bindings[2]
        );
        // Only the tag-found root and card have their tags cleared; the title, found by id, is
        // left as it is.
        this.mboundView0 =  (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 =  (MaterialCardView) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root view so that it can be looked up from that view.
        setRootTag(root);
        // Source id 1 is the only one, and onClick does not look at it.
        mCallback1 = new ClickHandler(this, 1);
        // Runs after mCallback1 exists, because the rebind it schedules attaches that listener.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x2 listener, 0x4 checked, 0x8 text, 0x10 full invalidate.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * A setBottomSheet call on its own leaves this false, since it raises no bit.
     */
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
    public void setBottomSheet(@Nullable BottomSheetDialog BottomSheet) {
        // This only stores the value. It raises no flag, sends no notification and requests no
        // rebind.
        this.bottomSheet = BottomSheet;
    }
    /**
     * Uses id 6. Bit 0x8 leads to no view update, since the text is read only in onClick.
     */
    @Override
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Uses id 12. Bit 0x4 restyles the card on the next executeBindings.
     */
    @Override
    public void setChecked(@Nullable Boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Uses id 13. Bit 0x2 leads to no view update, since the listener is read only in onClick.
     */
    @Override
    public void setListener(@Nullable CandidateListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * No observables are tracked, so no field change ever needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    /**
     * Example: after setChecked(true) alone the bits are 0x4. 0x4 & 0x14 is nonzero, so the card
     * turns colorPrimary and checked; 0x4 & 0x10 is zero, so the listener is not attached again.
     * After setText alone, 0x8 & 0x14 is zero and nothing changes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the stroke colour and the checked state come from the same
        // value.
        java.lang.Boolean checked = this.checked;
        int mboundView1RawCheckedColorIdColorPrimaryAndroidColorTransparent = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxChecked = false;

        // 0x14 is 0x4 | 0x10, so the card is restyled only when checked changes or on a full
        // invalidate.
        if ((dirtyFlags & 0x14L) != 0) {


            // read safeUnbox(checked)
            androidxDatabindingViewDataBindingSafeUnboxChecked = ViewDataBinding.safeUnbox(checked);
        // The 0x20 and 0x40 bits go only into the local copy. The field was already cleared above,
        // so they never mark a rebind as pending.
        if((dirtyFlags & 0x14L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxChecked) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        

        // read getColorFromResource(mboundView1, checked ? R.color.colorPrimary : android.R.color.transparent)
        mboundView1RawCheckedColorIdColorPrimaryAndroidColorTransparent = ViewDataBinding.getColorFromResource(mboundView1, androidxDatabindingViewDataBindingSafeUnboxChecked ? R.color.colorPrimary : android.R.color.transparent);
        }
        // A null checked unboxes to false, so the card shows as unchecked with a transparent
        // stroke.
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView1.setStrokeColor(mboundView1RawCheckedColorIdColorPrimaryAndroidColorTransparent);
            this.mboundView1.setChecked(androidxDatabindingViewDataBindingSafeUnboxChecked);
        }
        // The listener is attached only on a full invalidate; the same mCallback1 instance serves
        // every later click.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(this.mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        app.rename.CandidateListener listener = this.listener;
        // text
        java.lang.String text = this.text;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            // The text held at click time is passed on, and it may be null. Nothing happens while
            // no listener is set.
            listener.onCandidateSelected(text);
        }
    }
    /**
     * Built once in the constructor and attached by executeBindings.
     */
    private final View.OnClickListener mCallback1;

    /**
     * Routes by the ids the setters notify with: 3 bottomSheet, 6 text, 12 checked, 13 listener.
     * An unknown id returns false; a value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setBottomSheet((BottomSheetDialog) variable);
        } else if (6 == variableId) {
            setText((String) variable);
        } else if (12 == variableId) {
            setChecked((Boolean) variable);
        } else if (13 == variableId) {
            setListener((CandidateListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
