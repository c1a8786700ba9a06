/*
 * Binds dialog_download_video to its three variables without pushing any value into a view. The
 * constructor locates nine views, wraps four click sources in ClickHandler objects and asks for a
 * rebind; the first executeBindings then attaches those handlers. Each setter only stores its
 * value, raises a dirty bit and sends a notification. Each click copies the current variables and
 * calls one BottomSheetCallback method through onClick. Dirty flags are read and written only
 * under the binding's own lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.brasaRix.R;

import browser.tabs.BrowserViewModel;
import app.callback.ClickHandler;
import app.rename.BottomSheetCallback;

/**
 * Download dialog binding. No text or state is bound to views: executeBindings only attaches four
 * click handlers, and onClick picks the action by source id.
 */
public class DialogDownloadVideoBindingImpl extends DialogDownloadVideoBinding implements ClickHandler.ClickCallback {

    /**
     * Maps the ids of the four untagged views to their slots in the bindings array that
     * mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;

    
    /**
     * Slot 0, the root layout.
     */
    @NonNull
        private final LinearLayout mboundView0;
    /**
     * Slot 4, the card whose click is source 4.
     */
    @NonNull
        private final MaterialCardView mboundView4;

    /**
     * Each setter ORs in its own bit, and executeBindings swaps the whole value for 0 under the
     * lock. invalidateAll in the constructor overwrites the initial -1.
     */
    private long mDirtyFlags = -1;

    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_title_edit, 5);
        sViewsWithIds.put(R.id.video_title_rename_button, 6);
        sViewsWithIds.put(R.id.candidatesList, 7);
        sViewsWithIds.put(R.id.tv_download, 8);
    }
    

    public DialogDownloadVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // There are 9 slots. Slots 0 to 4 are views tagged in the layout, and slots 5 to 8 are
        // found by id through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9
                , null, sViewsWithIds));
    }
    /**
     * Passes 0 observable fields to track. The indexes must match the slots assigned by tags and
     * by sViewsWithIds; a view of another class in a slot throws ClassCastException.
     */
    private DialogDownloadVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (GridView) bindings[7]
                , (MaterialTextView) bindings[1]
                , (MaterialTextView) bindings[8]
                , (MaterialTextView) bindings[2]
                , (MaterialTextView) bindings[3]
                , (TextInputEditText) bindings[5]
                , (MaterialButton) bindings[6]
        );
        // Only the views located by layout tag, slots 0 to 4, have their tag cleared; views found
        // by id keep whatever tag they had.
        this.mboundView0 =  (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 =  (MaterialCardView) bindings[4];
        this.mboundView4.setTag(null);
        this.headerText.setTag(null);
        this.sizeText.setTag(null);
        this.urlText.setTag(null);
        // Records this binding on the root view so that it can be looked up from that view later.
        setRootTag(root);
        // Source ids: 1 headerText, 2 sizeText, 3 urlText, 4 mboundView4. onClick switches on the
        // source id.
        mCallback3 = new ClickHandler(this, 3);
        // The number given here is the sourceId that onClick receives for that view.
        mCallback4 = new ClickHandler(this, 4);
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // Must come after the callbacks are built, because it schedules executeBindings, which
        // attaches those four fields.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs, so any per-variable bits already raised are dropped; they cause
     * no work in executeBindings either way.
     */
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 viewModel, 0x2 bottomSheet, 0x8 dialogState, 0x10 full invalidate.
                // Only 0x10 causes work in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, and again after any setter, even
     * though only the full-invalidate bit leads to work.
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

    /**
     * Notifies with id 4, the same id that setVariable routes to this setter; the rebind it
     * requests finds no work for bit 0x8.
     */
    @Override
    public void setDialogState(@Nullable BottomSheetCallback DialogState) {
        this.dialogState = DialogState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Uses id 3. The rebind it requests finds no work for bit 0x2, since the dialog is read only
     * inside onClick.
     */
    @Override
    public void setBottomSheet(@Nullable BottomSheetDialog BottomSheet) {
        this.bottomSheet = BottomSheet;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Uses id 16. The new model's pageInfo is read on the next non-header click, not now.
     */
    @Override
    public void setViewModel(@Nullable BrowserViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * No observable fields were registered, so no local field change can require a rebind; changes
     * to pageInfo reach the dialog only through clicks.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    /**
     * The copy and the reset happen together under the lock, so a bit that a setter raises during
     * this run survives for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidate. They read dialogState, bottomSheet and
        // viewModel when clicked, so later setter calls need no re-attach.
        if ((dirtyFlags & 0x10L) != 0) {

            // Setting a listener also makes each of these views clickable.
            this.mboundView4.setOnClickListener(this.mCallback4);
            this.headerText.setOnClickListener(this.mCallback1);
            this.sizeText.setOnClickListener(this.mCallback2);
            this.urlText.setOnClickListener(this.mCallback3);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dialogState
        app.rename.BottomSheetCallback dialogState = this.dialogState;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // bottomSheet
        com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet = this.bottomSheet;
        // viewModel.getPageInfo()
        androidx.databinding.ObservableField<kotlin.Pair<java.lang.String,java.lang.String>> viewModelPageInfo = null;
        // dialogState != null
        boolean dialogStateJavaLangObjectNull = false;
        // dialogState != null && viewModel != null
        boolean dialogStateJavaLangObjectNullViewModelJavaLangObjectNull = false;
        // viewModel
        browser.tabs.BrowserViewModel viewModel = this.viewModel;



        // Each case uses the locals copied above, so a setter running mid-click cannot change a
        // value between its null check and the call. An id other than 1 to 4 does nothing.
        switch(sourceId) {
            // The header click needs only dialogState, so it works before viewModel is set.
            // bottomSheet may be null and is passed on unchanged.
            case 1: {
                // dialogState != null
                dialogStateJavaLangObjectNull = (dialogState) != (null);
                if (dialogStateJavaLangObjectNull) {





                    dialogState.onSheetDismissed(bottomSheet);
                }
                break;
            }
            // Cases 2 to 4 need dialogState, viewModel, a non-null pageInfo field and a non-null
            // value inside it. If any of these is missing, the click does nothing.
            case 2: {
                // dialogState != null
                dialogStateJavaLangObjectNull = (dialogState) != (null);
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // dialogState != null && viewModel != null
                dialogStateJavaLangObjectNullViewModelJavaLangObjectNull = (dialogStateJavaLangObjectNull) && (viewModelJavaLangObjectNull);




                // Both must be non-null: dialogState receives the call and viewModel supplies
                // pageInfo.
                if (dialogStateJavaLangObjectNullViewModelJavaLangObjectNull) {


                    // pageInfo is read again on every click, so the value current at click time is
                    // used.
                    viewModelPageInfo = viewModel.getPageInfo();

                    //viewModel.getPageInfo() != null
                    boolean viewModelPageInfoJavaLangObjectNull = (viewModelPageInfo) != (null);
                    // A null field means the view model exposes no page info, and the click is
                    // dropped.
                    if (viewModelPageInfoJavaLangObjectNull) {



                        // get() can return null even when the field exists, and the next check
                        // catches that.
                        kotlin.Pair<java.lang.String,java.lang.String> viewModelPageInfoValueInfo = viewModelPageInfo.get();

                        //viewModel.getPageInfo().get() != null
                        boolean viewModelPageInfoValueInfoJavaLangObjectNull = (viewModelPageInfoValueInfo) != (null);
                        if (viewModelPageInfoValueInfoJavaLangObjectNull) {


                            // Cases 2 and 3 make the same call and differ only in this last flag:
                            // false for sizeText, true for urlText.
                            dialogState.onVisibilityChanged(bottomSheet, viewModelPageInfoValueInfo.getFirst(), false);
                        }
                    }
                }
                break;
            }
            case 3: {
                // dialogState != null
                dialogStateJavaLangObjectNull = (dialogState) != (null);
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // dialogState != null && viewModel != null
                dialogStateJavaLangObjectNullViewModelJavaLangObjectNull = (dialogStateJavaLangObjectNull) && (viewModelJavaLangObjectNull);




                if (dialogStateJavaLangObjectNullViewModelJavaLangObjectNull) {


                    viewModelPageInfo = viewModel.getPageInfo();

                    //viewModel.getPageInfo() != null
                    boolean viewModelPageInfoJavaLangObjectNull = (viewModelPageInfo) != (null);
                    if (viewModelPageInfoJavaLangObjectNull) {



                        kotlin.Pair<java.lang.String,java.lang.String> viewModelPageInfoValueInfo = viewModelPageInfo.get();

                        //viewModel.getPageInfo().get() != null
                        boolean viewModelPageInfoValueInfoJavaLangObjectNull = (viewModelPageInfoValueInfo) != (null);
                        if (viewModelPageInfoValueInfoJavaLangObjectNull) {


                            dialogState.onVisibilityChanged(bottomSheet, viewModelPageInfoValueInfo.getFirst(), true);
                        }
                    }
                }
                break;
            }
            // Source 4 is the card, mboundView4.
            case 4: {
                // dialogState != null
                dialogStateJavaLangObjectNull = (dialogState) != (null);
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // dialogState != null && viewModel != null
                dialogStateJavaLangObjectNullViewModelJavaLangObjectNull = (dialogStateJavaLangObjectNull) && (viewModelJavaLangObjectNull);




                if (dialogStateJavaLangObjectNullViewModelJavaLangObjectNull) {


                    viewModelPageInfo = viewModel.getPageInfo();

                    //viewModel.getPageInfo() != null
                    boolean viewModelPageInfoJavaLangObjectNull = (viewModelPageInfo) != (null);
                    if (viewModelPageInfoJavaLangObjectNull) {



                        // Both parts of the pair come from this one get(), so they always belong
                        // to the same value.
                        kotlin.Pair<java.lang.String,java.lang.String> viewModelPageInfoValueInfo = viewModelPageInfo.get();

                        //viewModel.getPageInfo().get() != null
                        boolean viewModelPageInfoValueInfoJavaLangObjectNull = (viewModelPageInfoValueInfo) != (null);
                        if (viewModelPageInfoValueInfoJavaLangObjectNull) {


                            // Unlike cases 2 and 3, this case passes both getFirst() and
                            // getSecond() of the page info value.
                            dialogState.onTitleChanged(bottomSheet, viewModelPageInfoValueInfo.getFirst(), viewModelPageInfoValueInfo.getSecond());
                        }
                    }
                }
                break;
            }
        }
    }
    /**
     * Each listener is built once in the constructor and reused on every full invalidate; the
     * order of these declarations has no effect on the source ids.
     */
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    /**
     * Routes by the same ids the setters notify with: 4 dialogState, 3 bottomSheet, 16 viewModel.
     * An unknown id returns false and changes nothing; a value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setDialogState((BottomSheetCallback) variable);
        } else if (3 == variableId) {
            setBottomSheet((BottomSheetDialog) variable);
        } else if (16 == variableId) {
            setViewModel((BrowserViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
