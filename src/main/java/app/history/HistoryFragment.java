/*
 * Lists browsing history in one RecyclerView and search results in another, and turns row taps
 * into calls on a shared HistoryViewModel. Typing in the search field sends the text to the model
 * as the query. The clear button empties the history, and a row's popup menu removes one item.
 * Opening a row pops this fragment off the back stack, then asks the BrowserViewModel singleton to
 * load the row's URL. The open paths and the remove path all find the item by a linear search of
 * the model's current history list by id, so they do nothing when that list is null or lacks the
 * id.
 */
package app.history;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ads.BaseFragment;
import app.binding.FragmentHistoryBinding;
import app.browse.ui.HistoryAdapter;
import app.browse.ui.HistoryListener;
import app.browse.ui.HistorySearchAdapter;
import app.data.entity.HistoryItem;

import browser.BrowserViewModel;

import com.brasaRix.ui.main.home.MainActivity;
import com.brasaRix.ui.main.progress.WrapContentLinearLayoutManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Shows browsing history and search results from one HistoryViewModel. The view model is created
 * in onCreateView, started in onViewCreated and stopped in onDestroyView. mainActivity and viewModelFactory
 * must be injected before onCreateView.
 */
public final class HistoryFragment extends BaseFragment {

    /**
     * Kotlin-style companion holder; Companion.create() builds the fragment with no arguments.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Assigned in onCreateView; every handler reads it through a check that throws if that has not
     * run yet.
     */
    private HistoryViewModel historyModel;
    private FragmentHistoryBinding binding;
    private HistoryAdapter historyAdapter;
    private HistorySearchAdapter searchHistoryAdapter;
    private BrowserViewModel mainRouter;
    /**
     * Public so HistoryFragmentInjector can assign it; read through getMainActivity, which throws
     * while it is unset.
     */
    public MainActivity mainActivity;
    /**
     * Public for the same injector; onCreateView reads it through getViewModelFactory to build
     * historyModel.
     */
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Handles rows of the history list: a plain click opens the remove menu, and the open action
     * navigates to the row's URL.
     */
    private final HistoryListener historyListener =
            new HistoryListener() {
                @Override
                public void onClick(View view, String id) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    Intrinsics.checkNotNullParameter(id, "id");
                    HistoryFragment.this.showItemMenu(view, id);
                }

                @Override
                public void onOpenClick(View view, String id) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    Intrinsics.checkNotNullParameter(id, "id");
                    Log.d("YOUTUBE_DL_DEBUG_TAG", "onHistoryOpenClicked: " + id);
                    HistoryViewModel historyModel = HistoryFragment.this.historyModel;
                    // throwUninitializedPropertyAccessException raises
                    // UninitializedPropertyAccessException here when historyModel was never
                    // assigned; the same guard precedes each field read in this class.
                    if (historyModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("historyModel");
                        historyModel = null;
                    }
                    // Reads the model's current history list; when it is null, historyItem stays
                    // null and the tap has no effect.
                    List<? extends HistoryItem> list = historyModel.getHistory().get();
                    HistoryItem historyItem = null;
                    if (list != null) {
                        Iterator<? extends HistoryItem> it = list.iterator();
                        HistoryItem item;
                        // Linear search for the first item whose id equals the tapped id; with ids
                        // [a, b, b] and id b it stops at the second element, and a miss leaves
                        // item null.
                        while (true) {
                            if (!it.hasNext()) {
                                item = null;
                                break;
                            }
                            item = it.next();
                            if (Intrinsics.areEqual(item.getId(), id)) {
                                break;
                            }
                        }
                        historyItem = item;
                    }
                    if (historyItem != null) {
                        // The back stack is popped before navigation, so this screen closes first;
                        // Patterns.WEB_URL is passed to navigateTo along with the URL.
                        getParentFragmentManager().popBackStack();
                        BrowserViewModel browser = BrowserViewModel.Companion.getInstance();
                        // With no BrowserViewModel instance the URL is not opened, although the
                        // back stack has already been popped.
                        if (browser != null) {
                            browser.navigateTo(historyItem.getUrl(), Patterns.WEB_URL);
                        }
                    }
                }
            };

    /**
     * Handles search-result rows; a plain click does nothing, and the open action mirrors the
     * history list's.
     */
    private final HistoryListener searchListener =
            new HistoryListener() {
                @Override
                public void onClick(View view, String id) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    Intrinsics.checkNotNullParameter(id, "id");
                }

                @Override
                public void onOpenClick(View view, String id) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    Intrinsics.checkNotNullParameter(id, "id");
                    Log.d("YOUTUBE_DL_DEBUG_TAG", "SEARCH: onHistoryOpenClicked  " + id);
                    HistoryViewModel historyModel = HistoryFragment.this.historyModel;
                    if (historyModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("historyModel");
                        historyModel = null;
                    }
                    // Looks the id up in the full history list, not in the search results, so a
                    // result opens only when an item with the same id is also in that list.
                    List<? extends HistoryItem> list = historyModel.getHistory().get();
                    HistoryItem historyItem = null;
                    if (list != null) {
                        Iterator<? extends HistoryItem> it = list.iterator();
                        HistoryItem item;
                        while (true) {
                            if (!it.hasNext()) {
                                item = null;
                                break;
                            }
                            item = it.next();
                            if (Intrinsics.areEqual(item.getId(), id)) {
                                break;
                            }
                        }
                        historyItem = item;
                    }
                    if (historyItem != null) {
                        getParentFragmentManager().popBackStack();
                        BrowserViewModel browser = BrowserViewModel.Companion.getInstance();
                        if (browser != null) {
                            browser.navigateTo(historyItem.getUrl(), Patterns.WEB_URL);
                        }
                    }
                }
            };

    /**
     * Only onTextChanged acts. On each edit it sends the field's whole current text to the model,
     * so clearing the field sets the query to an empty string.
     */
    private final TextWatcher searchWatcher =
            new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    HistoryViewModel historyModel = HistoryFragment.this.historyModel;
                    if (historyModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("historyModel");
                        historyModel = null;
                    }
                    historyModel.setSearchQuery(String.valueOf(charSequence));
                }
            };

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Returns a new fragment with no arguments; mainActivity and viewModelFactory still have
         * to be injected before its view is created.
         */
        public final HistoryFragment create() {
            return new HistoryFragment();
        }
    }

    /**
     * Click handler for the clear button; it calls clearHistory on the model directly, with no
     * confirmation step in this code.
     */
    private static final void onClearClicked(HistoryFragment historyFragment, View view) {
        Intrinsics.checkNotNullParameter(historyFragment, "this$0");
        HistoryViewModel historyModel = historyFragment.historyModel;
        if (historyModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("historyModel");
            historyModel = null;
        }
        historyModel.clearHistory();
    }

    /**
     * Anchors a popup built from menu_history to the tapped view, with icons forced visible. The
     * listener captures id, so a later choice acts on the row that opened the menu.
     */
    private final void showItemMenu(View view, String id) {
        PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        popupMenu.getMenuInflater().inflate(com.brasaRix.R.menu.menu_history, popupMenu.getMenu());
        popupMenu.setForceShowIcon(true);
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(menuItem -> handleRemoveItem(HistoryFragment.this, id, menuItem));
    }

    /**
     * Returns false for any menu entry other than item_remove, so that click is not consumed. For
     * item_remove it returns true whether or not the id is still in the list, and removes only the
     * first matching item.
     */
    private static final boolean handleRemoveItem(HistoryFragment historyFragment, String historyId, MenuItem menuItem) {
        HistoryItem item;
        Intrinsics.checkNotNullParameter(historyFragment, "this$0");
        Intrinsics.checkNotNullParameter(historyId, "$historyId");
        if (menuItem.getItemId() != com.brasaRix.R.id.item_remove) {
            return false;
        }
        HistoryViewModel historyModel = historyFragment.historyModel;
        HistoryViewModel checkedModel = null;
        if (historyModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("historyModel");
            historyModel = null;
        }
        List<? extends HistoryItem> list = historyModel.getHistory().get();
        if (list != null) {
            Iterator<? extends HistoryItem> it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    item = null;
                    break;
                }
                item = it.next();
                if (Intrinsics.areEqual(item.getId(), historyId)) {
                    break;
                }
            }
            HistoryItem historyItem = item;
            if (historyItem != null) {
                // Rereads the field rather than reusing the local historyModel; both point to the
                // same object here.
                HistoryViewModel currentModel = historyFragment.historyModel;
                if (currentModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("historyModel");
                } else {
                    checkedModel = currentModel;
                }
                checkedModel.removeHistoryItem(historyItem);
            }
        }
        return true;
    }

    /**
     * Reads mainActivity and the factory first, so a missing injection throws before anything is
     * inflated. historyModel must exist before the binding receives it and before any listener can
     * fire. Both adapters start with empty lists.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.mainRouter = getMainActivity().getBrowserViewModel();
        // A provider scoped to this fragment returns the same HistoryViewModel on every
        // onCreateView of this fragment; the injected factory is used only when none exists yet.
        this.historyModel = new ViewModelProvider(this, getViewModelFactory()).get(HistoryViewModel.class);
        this.historyAdapter = new HistoryAdapter(new ArrayList<>(0), this.historyListener);
        this.searchHistoryAdapter = new HistorySearchAdapter(new ArrayList<>(0), this.searchListener);
        // attachToParent is false because the fragment manager attaches the returned root itself.
        FragmentHistoryBinding binding = FragmentHistoryBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        // The history list passes true as the third constructor argument and also stacks from the
        // end, while the search list passes false, so the two lists lay out differently.
        LinearLayoutManager historyLayoutManager = new WrapContentLinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, true);
        historyLayoutManager.setStackFromEnd(true);
        WrapContentLinearLayoutManager searchLayoutManager = new WrapContentLinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        HistoryViewModel historyViewModel = this.historyModel;
        HistoryAdapter historyAdapter = null;
        if (historyViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("historyModel");
            historyViewModel = null;
        }
        binding.setViewModel(historyViewModel);
        binding.historyList.setLayoutManager(historyLayoutManager);
        HistoryAdapter storedAdapter = this.historyAdapter;
        if (storedAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("historyAdapter");
        } else {
            historyAdapter = storedAdapter;
        }
        binding.historyList.setAdapter(historyAdapter);
        binding.searchResultsList.setLayoutManager(searchLayoutManager);
        HistorySearchAdapter historySearchAdapter = this.searchHistoryAdapter;
        if (historySearchAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchHistoryAdapter");
            historySearchAdapter = null;
        }
        binding.searchResultsList.setAdapter(historySearchAdapter);
        // Registered on each newly inflated edit text, so each view gets exactly one watcher.
        binding.searchView.getEditText().addTextChangedListener(this.searchWatcher);
        binding.clearButton.setOnClickListener(view -> onClearClicked(HistoryFragment.this, view));
        this.binding = binding;
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * Stops the model that onViewCreated started. Because the model outlives the view, start and
     * stop run once per view, possibly several times in one fragment's life.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HistoryViewModel historyViewModel = this.historyModel;
        if (historyViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("historyModel");
            historyViewModel = null;
        }
        historyViewModel.stop();
    }

    /**
     * Returns null only if throwUninitializedPropertyAccessException returns normally. onCreateView dereferences the result directly.
     */
    public final MainActivity getMainActivity() {
        MainActivity mainActivity = this.mainActivity;
        if (mainActivity != null) {
            return mainActivity;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mainActivity");
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        HistoryViewModel historyViewModel = this.historyModel;
        if (historyViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("historyModel");
            historyViewModel = null;
        }
        // Started only once the view exists, pairing with the stop in onDestroyView.
        historyViewModel.start();
    }

    /**
     * Returns the injected factory, or throws UninitializedPropertyAccessException when
     * HistoryFragmentInjector has not set it.
     */
    public final ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory != null) {
            return factory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        return null;
    }
}
