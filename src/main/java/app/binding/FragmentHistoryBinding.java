/*
 * Declares the data-binding contract for the history layout. It holds five views as final fields:
 * a clear button, two RecyclerViews, a SearchBar and a SearchView. It also has one
 * HistoryViewModel variable, set through an abstract setter that the implementing subclass
 * supplies. Callers obtain an instance from inflate, which inflates R.layout.fragment_history via
 * ViewDataBinding and casts the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasaRix.R;

public abstract class FragmentHistoryBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton clearButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView historyList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView searchResultsList;
    @NonNull
    public final com.google.android.material.search.SearchBar searchBar;
    @NonNull
    public final com.google.android.material.search.SearchView searchView;
    /**
     * Stays null until setViewModel runs; this class never reads it itself.
     */
    protected app.history.HistoryViewModel mViewModel;

    /**
     * Receives views already located in the inflated tree. The first three arguments pass to
     * ViewDataBinding unchanged.
     */
    protected FragmentHistoryBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , com.google.android.material.button.MaterialButton clearButton
        , androidx.recyclerview.widget.RecyclerView historyList
        , androidx.recyclerview.widget.RecyclerView searchResultsList
        , com.google.android.material.search.SearchBar searchBar
        , com.google.android.material.search.SearchView searchView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.clearButton = clearButton;
        this.historyList = historyList;
        this.searchResultsList = searchResultsList;
        this.searchBar = searchBar;
        this.searchView = searchView;
    }

    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes fragment_history was compiled as this binding type. attachToRoot
        // decides whether the inflated tree is added to root.
        return (FragmentHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_history, root, attachToRoot, component);
    }

    public abstract void setViewModel(@Nullable app.history.HistoryViewModel ViewModel);
}
