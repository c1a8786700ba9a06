/*
 * Keeps the history screen's views in step with a view model whose loading flag, history list,
 * search results and query are observable fields. Setters and field callbacks only raise bits in
 * mDirtyFlags under the lock and ask for a rebind. executeBindings later takes those bits, reads
 * only the fields whose bits are set, re-registers them and writes only the views that depend on
 * them. The clear button's visibility depends on both history and loading, so those two reads are
 * chained inside executeBindings. A view model must be supplied through setViewModel or
 * setVariable so that its bit is raised.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchView;
import com.brasaRix.R;

import adapters.ListBindingAdapters;
import app.data.entity.HistoryItem;
import app.history.HistoryViewModel;

import java.util.List;

/**
 * Binds the history screen to a HistoryViewModel through four observed fields: loading in slot 0,
 * search results in 1, history in 2 and query in 3. Each slot number must match between
 * updateRegistration and onFieldChange.
 */
public class FragmentHistoryBindingImpl extends FragmentHistoryBinding {

    /**
     * The search view sits in slot 6 of the seven-slot bindings array and is found by id rather
     * than by a layout tag, so its tag is left alone below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.search_history_view, 6);
    }
    /**
     * Held only so its tag can be cleared. executeBindings never writes to the root layout.
     */
    private final ConstraintLayout mboundView0;
    /**
     * The progress bar whose visibility executeBindings sets from the loading flag, always
     * opposite to the history list.
     */
    private final ProgressBar mboundView5;

    public FragmentHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the views under root and fills a seven-element array, indexed by each
        // view's tag or, for the search view, by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    /**
     * Receives the array that mapBindings already filled. The super call stores the typed views in
     * the fields this class writes to.
     */
    private FragmentHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots registered in executeBindings. Each cast relies
        // on the slot order the layout fixes.
        super(bindingComponent, root, 4
            , (MaterialButton) bindings[2]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[4]
            , (SearchBar) bindings[1]
            , (SearchView) bindings[6]
            );
        // Clearing each tag after mapBindings frees the view's tag for other use. The search view,
        // found by id, is skipped.
        this.clearButton.setTag(null);
        this.historyList.setTag(null);
        this.searchResultsList.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.searchBar.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view finds this
        // instance.
        setRootTag(root);
        // Replaces the all-ones starting value with the single "all" bit 0x40. Every mask in
        // executeBindings includes that bit, so the first pass binds every view.
        invalidateAll();
    }

    /**
     * True from construction until a pass clears the flags, and again whenever a setter or an
     * observed field sets a bit.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers take, so a bit set on another thread is seen here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 28 is the id that setViewModel also announces through notifyPropertyChanged. Any other
        // id returns false and leaves the binding unchanged.
        if (28 == variableId) {
            // A null value passes the cast, and executeBindings then treats every field as absent.
            // An object of another type throws here.
            setViewModel((HistoryViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(HistoryViewModel ViewModel) {
        // Written outside the lock. executeBindings copies it into a local once per pass, so each
        // pass uses a single view model throughout.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every mask in executeBindings includes 0x20, so a new view model re-reads and
            // re-registers all four fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        // Schedules a pass instead of running it inline, so several setter calls in a row share
        // one executeBindings.
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment drops any bits already pending, which loses nothing because every
            // mask includes 0x40.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. An unknown slot returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                // The unchecked cast holds because slot 0 only ever receives the loading field
                // through updateRegistration(0, ...).
                return onChangeViewModelLoading((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSearchResults((ObservableField<List<HistoryItem>>) object, fieldId);
            case 2 :
                return onChangeViewModelHistory((ObservableField<List<HistoryItem>>) object, fieldId);
            case 3 :
                return onChangeViewModelQuery((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableField<Boolean> ViewModelLoading, int fieldId) {
        // Only fieldId 0 marks the loading bit. Any other id leaves the flags untouched and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    // The next pass re-reads the loading field (mask 0x61) and also the history
                    // field (mask 0x65), because the clear button depends on both.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchResults(ObservableField<List<HistoryItem>> ViewModelSearchResults, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only the 0x62 mask includes this bit, so a search change rebinds nothing but
                    // the search results list.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHistory(ObservableField<List<HistoryItem>> ViewModelHistory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Matches the 0x65 mask for the clear button and the 0x64 mask for the history
                    // items. The list's visibility, under 0x61, is left untouched.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuery(ObservableField<String> ViewModelQuery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only the 0x68 mask includes this bit, which rewrites the search bar text.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A change that arrives during this pass sets
        // fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at a default. A view whose write mask misses dirtyFlags is never
        // written, so these defaults never reach a view.
        int viewModelHistoryEmptyViewGoneViewVisible = 0;
        Boolean viewModelLoadingGet = null;
        boolean viewModelHistoryEmpty = false;
        boolean viewModelLoadingGetBoolean = false;
        boolean viewModelHistoryEmptyViewModelLoadingViewModelLoadingViewModelLoadingBoolean = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetViewGoneViewVisible = 0;
        ObservableField<List<HistoryItem>> viewModelHistory = null;
        int viewModelHistoryEmptyViewModelLoadingViewModelLoadingViewModelLoadingBooleanViewGoneViewVisible = 0;
        ObservableField<List<HistoryItem>> viewModelSearchResults = null;
        List<HistoryItem> viewModelSearchResultsGet = null;
        HistoryViewModel viewModel = mViewModel;
        String viewModelQueryGet = null;
        ObservableField<Boolean> viewModelLoading = null;
        List<HistoryItem> viewModelHistoryGet = null;
        ObservableField<String> viewModelQuery = null;

        // 0x6f gathers the four field bits plus the view model and all bits. If none is set, the
        // first block of reads is skipped entirely.
        if ((dirtyFlags & 0x6fL) != 0) {


            // 0x61 is loading, view model or all. safeUnbox turns a null view model or null value
            // into false, so nothing loaded reads as not loading: the progress bar is gone and the
            // history list is shown.
            if ((dirtyFlags & 0x61L) != 0) {
                    // read viewModel.loading
                    viewModelLoading = viewModel != null ? viewModel.getLoading() : null;
                    // Moves the slot-0 listener onto the current field, so a field from a replaced
                    // view model stops raising bits.
                    updateRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }


                    // safeUnbox is needed because get() returns a Boolean that may be null.
                    viewModelLoadingGetBoolean = ViewDataBinding.safeUnbox(viewModelLoadingGet);
                if((dirtyFlags & 0x61L) != 0) {
                    // These high bits only record the branch taken in this pass. They stay in the
                    // local copy and never reach mDirtyFlags.
                    if(viewModelLoadingGetBoolean) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                    }
                }
                // Only reachable from an earlier pass's bits, because 0x2000 is first set further
                // down this method.
                if((dirtyFlags & 0x2000L) != 0) {
                    if(viewModelLoadingGetBoolean) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetViewGoneViewVisible = ((viewModelLoadingGetBoolean) ? (View.VISIBLE) : (View.GONE));
                    // read viewModel.loading.get() ? View.GONE : View.VISIBLE
                    viewModelHistoryEmptyViewModelLoadingViewModelLoadingViewModelLoadingBooleanViewGoneViewVisible = ((viewModelLoadingGetBoolean) ? (View.GONE) : (View.VISIBLE));
            }
            // Without a view model or a field, viewModelSearchResultsGet stays null and is passed
            // on as null to setItems below.
            if ((dirtyFlags & 0x62L) != 0) {
                    // read viewModel.searchResults
                    viewModelSearchResults = viewModel != null ? viewModel.getSearchResults() : null;
                    updateRegistration(1, viewModelSearchResults);


                    if (viewModelSearchResults != null) {
                        // read viewModel.searchResults.get()
                        viewModelSearchResultsGet = viewModelSearchResults.get();
                    }
            }
            // 0x65 includes the loading bit because the clear button depends on both loading and
            // history. A loading change alone therefore re-reads the history too.
            if ((dirtyFlags & 0x65L) != 0) {
                    // read viewModel.history
                    viewModelHistory = viewModel != null ? viewModel.getHistory() : null;
                    // Slot 2 is registered here and may be registered again in the 0x1000 block,
                    // each time with the field that was just read.
                    updateRegistration(2, viewModelHistory);
                    if (viewModelHistory != null) {
                        // read viewModel.history.get()
                        viewModelHistoryGet = viewModelHistory.get();
                    }


                // A null list leaves empty as false, so a missing history counts as non-empty
                // here.
                if (viewModelHistoryGet != null) {
                    // read viewModel.history.get().empty
                    viewModelHistoryEmpty = viewModelHistoryGet.isEmpty();
                }
                // 0x2000 means the history is non-empty and is what starts the loading re-read
                // below. 0x4000 means it is empty.
                if((dirtyFlags & 0x65L) != 0) {
                    if(viewModelHistoryEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            // A change to query alone skips the loading and history reads, because 0x68 shares
            // only the view model and all bits with their masks.
            if ((dirtyFlags & 0x68L) != 0) {
                    // read viewModel.query
                    viewModelQuery = viewModel != null ? viewModel.getQuery() : null;
                    updateRegistration(3, viewModelQuery);


                    // A null field leaves the text null, and null is what the search bar receives.
                    if (viewModelQuery != null) {
                        // read viewModel.query.get()
                        viewModelQueryGet = viewModelQuery.get();
                    }
            }
        }
        // Runs only when the history was found non-empty. It re-reads loading so the 0x1000 branch
        // below knows whether both hold.
        if ((dirtyFlags & 0x2000L) != 0) {

                // read viewModel.loading
                viewModelLoading = viewModel != null ? viewModel.getLoading() : null;
                // Registers the same slot again. The field here comes from the same local
                // viewModel as in the first block.
                updateRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet = viewModelLoading.get();
                }


                viewModelLoadingGetBoolean = ViewDataBinding.safeUnbox(viewModelLoadingGet);
            // Repeats the branch recording from the first block, with the same result because the
            // same flag value is unboxed.
            if((dirtyFlags & 0x61L) != 0) {
                if(viewModelLoadingGetBoolean) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x2000L) != 0) {
                if(viewModelLoadingGetBoolean) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // Worked example: loading becomes true while history holds five items. Flags 0x1 match
        // 0x61, so loading reads true. They also match 0x65, so history reads as non-empty and
        // 0x2000 is set. The re-read then sets 0x1000, and this block sets the flag to true, so
        // the clear button is hidden.
        if ((dirtyFlags & 0x1000L) != 0) {

                // read viewModel.history
                if (viewModel != null) {
                    // Unlike the first read, a null view model keeps whatever viewModelHistory
                    // already held instead of resetting it to null.
                    viewModelHistory = viewModel.getHistory();
                }
                updateRegistration(2, viewModelHistory);
                if (viewModelHistory != null) {
                    // read viewModel.history.get()
                    viewModelHistoryGet = viewModelHistory.get();
                }


            if (viewModelHistoryGet != null) {
                // read viewModel.history.get().empty
                viewModelHistoryEmpty = viewModelHistoryGet.isEmpty();
            }
            // Records the same empty or non-empty branch again. This only matters as local bits
            // for the rest of this pass.
            if((dirtyFlags & 0x65L) != 0) {
                if(viewModelHistoryEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // Means non-empty and loading. The check below resets it whenever that pair does
                // not hold.
                viewModelHistoryEmptyViewModelLoadingViewModelLoadingViewModelLoadingBoolean = !viewModelHistoryEmpty;
        }
        // the non-empty history only counts while loading
        if ((dirtyFlags & 0x2000L) == 0 || !viewModelLoadingGetBoolean) {
            // For instance, a non-empty history with loading false lands here. The flag becomes
            // false, and the button stays visible unless the history is empty.
            viewModelHistoryEmptyViewModelLoadingViewModelLoadingViewModelLoadingBoolean = false;
        }

        // The flag ends up as "history empty or loading". For example, three items while not
        // loading gives false and shows the clear button. Three items while loading, or an empty
        // list, gives true and hides it.
        if ((dirtyFlags & 0x65L) != 0) {
                // An empty list forces the flag to true whatever the loading state is, so an empty
                // history always hides the clear button.
                if (viewModelHistoryEmpty) {
                    viewModelHistoryEmptyViewModelLoadingViewModelLoadingViewModelLoadingBoolean = true;
                }
            if((dirtyFlags & 0x65L) != 0) {
                if(viewModelHistoryEmptyViewModelLoadingViewModelLoadingViewModelLoadingBoolean) {
                        // 0x100 and 0x80 only record the branch taken. The visibility itself is
                        // chosen just below.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if(viewModelHistoryEmptyViewModelLoadingViewModelLoadingViewModelLoadingBoolean) {
                    viewModelHistoryEmptyViewGoneViewVisible = View.GONE;
            }
            else {
                    viewModelHistoryEmptyViewGoneViewVisible = View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x65L) != 0) {

            // Written whenever loading, history, view model or all changed, the same set that
            // recomputed the visibility above.
            this.clearButton.setVisibility(viewModelHistoryEmptyViewGoneViewVisible);
        }
        // Loading hides the history list and shows the progress bar. The two visibilities are
        // always opposite.
        if ((dirtyFlags & 0x61L) != 0) {

            // A null view model or a null loading value leaves the history list visible and the
            // progress bar gone.
            this.historyList.setVisibility(viewModelHistoryEmptyViewModelLoadingViewModelLoadingViewModelLoadingBooleanViewGoneViewVisible);
            this.mboundView5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetViewGoneViewVisible);
        }
        // The history items follow only history, view model or all changes. A loading change alone
        // keeps the current items.
        if ((dirtyFlags & 0x64L) != 0) {

                // When there is no view model or history field, null is passed on to setItems.
                ListBindingAdapters.setItems(this.historyList, viewModelHistoryGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

                // Runs on a search results change, a view model change or invalidateAll. Loading
                // and history changes leave this list alone.
                ListBindingAdapters.setItems(this.searchResultsList, viewModelSearchResultsGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The search bar receives the query read in this pass, which is null when no view
            // model or query field is set.
            this.searchBar.setText(viewModelQueryGet);
        }
    }
    // bits: 0x1 loading, 0x2 search results, 0x4 history, 0x8 query, 0x20 view model, 0x40 all;
    // higher bits record which branches were evaluated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
