/*
 * Keeps the settings screen in sync with a SettingsViewModel through a bitmask of dirty flags.
 * Setters and observable callbacks set bits under the instance lock and schedule a rebind.
 * executeBindings then takes and clears the bits, re-reads only the observables whose bits are
 * set, re-registers listeners on them and pushes their values into the checkboxes. Row clicks go
 * through two OnClickListener wrappers that call back into onClick with source ids 1 and 2. The
 * constructor must end by invalidating everything, so that the first pass binds every view and
 * attaches the click listeners.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.brasaRix.R;

import callback.OnClickListener;
import settings.SettingsViewModel;

/**
 * Binds the settings screen: two checkboxes mirror observable flags on the view model, and the
 * folder and browser rows forward clicks to it.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements OnClickListener.Listener {

    /**
     * Views found by id rather than by tag, with their slot in the bindings array. Slots 0 to 4
     * hold the tagged views that carry expressions.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.tv_general, 6);
        sViewsWithIds.put(R.id.view_padding_1, 7);
        sViewsWithIds.put(R.id.iv_folder, 8);
        sViewsWithIds.put(R.id.tv_folder_label, 9);
        sViewsWithIds.put(R.id.tv_folder_path, 10);
        sViewsWithIds.put(R.id.view_padding_2, 11);
        sViewsWithIds.put(R.id.iv_browser, 12);
    }
    /**
     * Dirty bits: 0x1 showVideoAlertLive changed, 0x2 showVideoActionButtonLive changed, 0x4 view
     * model replaced, 0x8 full invalidation.
     */
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout mboundView0;
    /**
     * Created once in the constructor and reused, so the rows keep the same listener objects when
     * the view model is swapped.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    /**
     * Builds the bindings array from the inflated root and hands it to the private constructor,
     * which casts each slot to its view.
     */
    public FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 is the array size and must exceed the highest slot used, which is 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    /**
     * Slot 0 is the root layout and slots 1 to 4 are the tagged rows and checkboxes. Slots 5 to 12
     * come from sViewsWithIds. Each cast must agree with the layout, or it throws.
     */
    private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields. Slot 0 is showVideoAlertLive and slot 1 is
        // showVideoActionButtonLive, matching onFieldChange and the updateRegistration ids.
        super(bindingComponent, root, 2
            , (ImageView) bindings[12]
            , (ImageView) bindings[8]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (MaterialCheckBox) bindings[4]
            , (MaterialCheckBox) bindings[3]
            , (MaterialToolbar) bindings[5]
            , (MaterialTextView) bindings[9]
            , (MaterialTextView) bindings[10]
            , (MaterialTextView) bindings[6]
            , (View) bindings[7]
            , (View) bindings[11]
            );
        // mapBindings needed these tags only to find the views, so they are cleared once the array
        // is built.
        this.browserRow.setTag(null);
        this.folderRow.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.videoActionCheckBox.setTag(null);
        this.videoAlertCheckBox.setTag(null);
        // Attaches this binding to the root view so that it can later be found from that view.
        setRootTag(root);
        // Source ids 1 and 2 must match the branches in onClick.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Sets the full-invalidation bit and schedules the first pass. Without it, no checkbox
        // would be bound and no row listener attached.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed. 0x8 falls inside both the 0xd and 0xe masks, so the
                // next pass reruns every binding.
                mDirtyFlags = 0x8L;
        }
        // requestRebind schedules executeBindings rather than running it, so several calls in a
        // row collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first pass clears the bits, and again after any setter
        // call or observable change.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The id must match the one passed to notifyPropertyChanged. Any other id returns false,
        // which tells the caller that this binding has no such variable.
        if (28 == variableId) {
            setSettingsViewModel((SettingsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setSettingsViewModel(SettingsViewModel SettingsViewModel) {
        // The field is written before the bit is set, so the pass scheduled below reads the new
        // model.
        this.mSettingsViewModel = SettingsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies property observers of this binding with the same id that setVariable accepts.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. A true result makes the framework
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSettingsViewModelShowVideoAlertLive((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSettingsViewModelShowVideoActionButtonLive((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingsViewModelShowVideoAlertLive(ObservableBoolean SettingsViewModelShowVideoAlertLive, int fieldId) {
        // Only field id 0, a change of the whole value, marks the flag dirty. Any other id returns
        // false and schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Mirrors the alert handler but sets 0x2, so only the action checkbox is refreshed.
     */
    private boolean onChangeSettingsViewModelShowVideoActionButtonLive(ObservableBoolean SettingsViewModelShowVideoActionButtonLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean settingsViewModelShowVideoActionButtonLiveGet = false;
        ObservableBoolean settingsViewModelShowVideoAlertLive = null;
        boolean settingsViewModelShowVideoAlertLiveGet = false;
        ObservableBoolean settingsViewModelShowVideoActionButtonLive = null;
        SettingsViewModel settingsViewModel = mSettingsViewModel;

        // Example: after only the alert flag changes, dirtyFlags is 0x1. 0x1 & 0xd is 0x1, so the
        // alert branch runs. 0x1 & 0xe is 0, so the action observable is neither re-read nor
        // re-registered, and its checkbox is left alone.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1 | 0x4 | 0x8: the alert flag changed, the view model was replaced, or
            // everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {
                if (settingsViewModel != null) {
                    // read settingsViewModel.showVideoAlertLive
                    settingsViewModelShowVideoAlertLive = settingsViewModel.getShowVideoAlertLive();
                }
                // Registering null drops the listener on the previous observable, so a replaced or
                // null view model is no longer observed.
                updateRegistration(0, settingsViewModelShowVideoAlertLive);

                // A null view model or null observable leaves the checkbox unchecked.
                if (settingsViewModelShowVideoAlertLive != null) {
                    // read settingsViewModel.showVideoAlertLive.get()
                    settingsViewModelShowVideoAlertLiveGet = settingsViewModelShowVideoAlertLive.get();
                }
            }
            // 0xe is 0x2 | 0x4 | 0x8.
            if ((dirtyFlags & 0xeL) != 0) {
                if (settingsViewModel != null) {
                    // read settingsViewModel.showVideoActionButtonLive
                    settingsViewModelShowVideoActionButtonLive = settingsViewModel.getShowVideoActionButtonLive();
                }
                // Slot 1 matches the case in onFieldChange. Re-registering moves the listener to
                // whichever observable the model currently returns.
                updateRegistration(1, settingsViewModelShowVideoActionButtonLive);

                // As with the alert checkbox, a null model or null observable leaves this value
                // false, so the checkbox is shown unchecked.
                if (settingsViewModelShowVideoActionButtonLive != null) {
                    // read settingsViewModel.showVideoActionButtonLive.get()
                    settingsViewModelShowVideoActionButtonLiveGet = settingsViewModelShowVideoActionButtonLive.get();
                }
            }
        }
        // Listeners are attached only on full invalidation. They read mSettingsViewModel at click
        // time, so swapping the view model needs no reattach.
        if ((dirtyFlags & 0x8L) != 0) {
            // The browser row gets source id 2 and the folder row source id 1, matching the
            // branches in onClick.
            this.browserRow.setOnClickListener(mCallback2);
            this.folderRow.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // setChecked runs under the same mask as the read above, so the local default of false
            // never overwrites a checkbox whose bit is clear.
            CompoundButtonBindingAdapter.setChecked(this.videoActionCheckBox, settingsViewModelShowVideoActionButtonLiveGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.videoAlertCheckBox, settingsViewModelShowVideoAlertLiveGet);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // 1 is the folder row and 2 is the browser row. Other ids, or a null view model, make the
        // click a no-op.
        if (sourceId != 1) {
            if (sourceId == 2) {
                // The field is read once into a local, so the null check and the call use the same
                // object.
                SettingsViewModel settingsViewModel = mSettingsViewModel;
                if (settingsViewModel != null) {
                    settingsViewModel.onBrowserClick();
                }
            }
        }
        else {
            SettingsViewModel settingsViewModel = mSettingsViewModel;
            if (settingsViewModel != null) {
                settingsViewModel.onFolderClick();
            }
        }
    }
}
