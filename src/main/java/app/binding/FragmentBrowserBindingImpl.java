/*
 * Keeps the browser fragment's views in step with a browser view model, a tab controller, a
 * download settings controller, a presenter and two web-view clients. Setters and observable
 * change handlers set bits in mDirtyFlags under the object lock and schedule a rebind.
 * executeBindings then copies and clears those bits, reads only the observables whose bits are
 * set, and re-registers each one in its slot so that later changes come back through
 * onFieldChange. It then writes only the affected views. Several views depend on more than one
 * observable, so the pass also sets branch bits in its local copy of the flags to decide which
 * later reads run. Clicks go through ClickHandler instances created once in the constructor and
 * attached on the first full pass; each calls back into _internalCallbackOnClick, which reads the
 * current presenter or view model at the moment of the click.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.brasaRix.R;

import java.util.List;

import app.binding.adapter.AppBarBindingAdapters;
import app.binding.adapter.AutoCompleteBindingAdapters;
import app.binding.adapter.FabBindingAdapters;
import app.binding.adapter.GridBindingAdapters;
import app.binding.adapter.ImageBindingAdapters;
import app.binding.adapter.WebViewBindingAdapters;
import app.binding.listener.ClickHandler;
import app.data.entity.HistoryItem;
import app.data.entity.PageInfo;
import app.video.Suggestion;
import browser.BrowserPresenter;
import browser.BrowserViewModel;

/**
 * Generated-style binding for the browser fragment layout. Every observable and variable owns one
 * bit in mDirtyFlags, and executeBindings writes only the views whose masks touch a set bit.
 */
public class FragmentBrowserBindingImpl extends FragmentBrowserBinding implements ClickHandler.ClickCallback {
    /**
     * Views that have ids but no binding expressions. Each one is mapped to its slot, 20 to 26, in
     * the bindings array built by mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Each bit marks an observable or variable whose views must be rebound.
    private long mDirtyFlags = -1L;

    static {
        // The slot number decides which constructor cast receives each view. R.id.toolbar lands in
        // bindings[20], the MaterialToolbar argument, and R.id.browser_home_menu lands in
        // bindings[26], a MaterialCardView argument. Changing a number here without changing the
        // matching cast would hand the superclass the wrong view, or fail the cast at runtime.
        sViewsWithIds.put(R.id.toolbar, 20);
        sViewsWithIds.put(R.id.browser_menu, 21);
        sViewsWithIds.put(R.id.fullscreen_container, 22);
        sViewsWithIds.put(R.id.customView, 23);
        sViewsWithIds.put(R.id.appBarLayout, 24);
        sViewsWithIds.put(R.id.materialToolbar, 25);
        sViewsWithIds.put(R.id.browser_home_menu, 26);
    }

    /**
     * These views are bound only by this class and come from bindings slots 0, 10, 14, 15, 6 and 8
     * in the constructor. Every other bound view is a field of the superclass.
     */
    private final android.widget.FrameLayout rootContainer;
    private final android.widget.ProgressBar centerProgressBar;
    private final android.widget.LinearLayout homeLayout;
    private final androidx.appcompat.widget.AppCompatImageView homeMenuButton;

    private final androidx.appcompat.widget.AppCompatImageView menuButton;

    private final android.widget.FrameLayout loadingGifFrame;

    /**
     * There is one click listener per source id, and the digit in each name is the id given to its
     * ClickHandler and matched in _internalCallbackOnClick. They are final and built before
     * invalidateAll, so they exist before the first pass attaches them.
     */
    private final View.OnClickListener mCallback7;

    private final View.OnClickListener mCallback3;

    private final View.OnClickListener mCallback1;

    private final View.OnClickListener mCallback5;

    private final View.OnClickListener mCallback4;

    private final View.OnClickListener mCallback6;

    private final View.OnClickListener mCallback2;

    public FragmentBrowserBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 27 is the size of the bindings array. Slots 0 to 19 hold tagged views and slots 20 to 26
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }

    /**
     * Casts each bindings slot to the type the superclass expects, in the superclass's parameter
     * order, so every slot index and cast must agree with the layout and with sViewsWithIds. After
     * the views are stored, the click handlers are built and invalidateAll runs last. It must stay
     * last, because the pass it schedules relies on every field and listener above already being
     * set.
     */
    private FragmentBrowserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 19 is the number of observable slots this binding can register, matching the local field
        // ids 0 to 18 handled in onFieldChange.
        super(bindingComponent, root, 19,
                (com.google.android.material.appbar.AppBarLayout) bindings[2],
                (com.google.android.material.appbar.AppBarLayout) bindings[24],
                (com.google.android.material.card.MaterialCardView) bindings[26],
                (com.google.android.material.card.MaterialCardView) bindings[21],
                (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1],
                (android.widget.FrameLayout) bindings[23],
                (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[4],
                (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[12],
                (com.brasaRix.ui.component.widget.MovableContainer) bindings[11],
                (android.widget.FrameLayout) bindings[22],
                (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[16],
                (com.google.android.material.imageview.ShapeableImageView) bindings[5],
                (com.google.android.material.imageview.ShapeableImageView) bindings[3],
                (pl.droidsonroids.gif.GifImageView) bindings[13],
                (android.widget.FrameLayout) bindings[19],
                (com.google.android.material.appbar.MaterialToolbar) bindings[25],
                (android.widget.ProgressBar) bindings[9],
                (android.widget.GridView) bindings[17],
                (com.google.android.material.appbar.MaterialToolbar) bindings[20],
                (com.google.android.material.card.MaterialCardView) bindings[18],
                (com.brasaRix.ui.component.widget.NestedScrollWebView) bindings[7]);
        // The layout tags were only needed by mapBindings to find these views, so they are cleared
        // once the views are held in fields.
        this.appBar.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.addressInput.setTag(null);

        this.downloadButton.setTag(null);
        this.movableContainer.setTag(null);
        this.searchInput.setTag(null);

        this.reloadButton.setTag(null);
        this.logoImage.setTag(null);
        this.loadingGif.setTag(null);

        this.toolbarFrame.setTag(null);
        this.rootContainer = (android.widget.FrameLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.centerProgressBar = (android.widget.ProgressBar) bindings[10];
        this.centerProgressBar.setTag(null);
        this.homeLayout = (android.widget.LinearLayout) bindings[14];
        this.homeLayout.setTag(null);
        this.homeMenuButton = (androidx.appcompat.widget.AppCompatImageView) bindings[15];
        this.homeMenuButton.setTag(null);
        this.menuButton = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.menuButton.setTag(null);
        this.loadingGifFrame = (android.widget.FrameLayout) bindings[8];
        this.loadingGifFrame.setTag(null);
        this.progressBar.setTag(null);

        this.topPagesGrid.setTag(null);

        this.menuCard.setTag(null);

        this.webView.setTag(null);

        // Associates this binding with the root view so the binding can be found from it later.
        setRootTag(root);
        // listeners
        this.mCallback7 = new app.binding.listener.ClickHandler(this, 7);
        this.mCallback3 = new app.binding.listener.ClickHandler(this, 3);
        this.mCallback1 = new app.binding.listener.ClickHandler(this, 1);
        this.mCallback5 = new app.binding.listener.ClickHandler(this, 5);
        this.mCallback4 = new app.binding.listener.ClickHandler(this, 4);
        this.mCallback6 = new app.binding.listener.ClickHandler(this, 6);
        this.mCallback2 = new app.binding.listener.ClickHandler(this, 2);
        // Replaces the initial -1 with only bit 26, which forces one full first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The change handlers and setters write the flags under the same lock.
        synchronized (this) {
            // Right after construction this is true, because invalidateAll leaves bit 26 set until
            // the first executeBindings clears the flags.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, and each
        // handler sets bit 1 << slot. For example, slot 0 holds the observable from
        // viewModel.getDownloadIcon(). An unknown slot returns false.
        switch (localFieldId) {
            // Each case casts the object to the type that executeBindings registers in that slot.
            // Registering a different type in a slot would therefore fail here with a
            // ClassCastException.
            case 0:
                return onChangeViewModelDownloadIcon((androidx.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelProgressVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelDownloadEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelBusy((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelSearchText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelRefreshIcon((androidx.databinding.ObservableInt) object, fieldId);
            case 6:
                return onChangeViewModelLastLoadedUrl((androidx.databinding.ObservableField<String>) object, fieldId);
            case 7:
                return onChangeDownloadControllerFloatingButtonEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8:
                return onChangeViewModelTabBarVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9:
                return onChangeViewModelTabSuggestionsList((androidx.databinding.ObservableList<app.video.Suggestion>) object, fieldId);
            case 10:
                return onChangeViewModelBookmarks((androidx.databinding.ObservableList<app.data.entity.HistoryItem>) object, fieldId);
            case 11:
                return onChangeViewModelUrlInput((androidx.databinding.ObservableField<String>) object, fieldId);
            case 12:
                return onChangeViewModelWebViewVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13:
                return onChangeTabControllerDesktopModeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14:
                return onChangeViewModelProgress((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15:
                return onChangeViewModelSearching((androidx.databinding.ObservableBoolean) object, fieldId);
            case 16:
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17:
                return onChangeViewModelTopPagesList((androidx.databinding.ObservableList<app.data.entity.PageInfo>) object, fieldId);
            case 18:
                return onChangeViewModelNavigationEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // A true result from a handler makes the base class request a rebind. False, as returned
        // for an unknown slot, leaves both the flags and the schedule untouched.
        return false;
    }

    private boolean onChangeViewModelDownloadIcon(androidx.databinding.ObservableInt ViewModelDownloadIcon, int fieldId) {
        // fieldId 0 means the whole observable changed. Any other property id is ignored and
        // reported as not handled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 sets bit 1 (0x2). The pass tests it with 0x6000002 and passes the observable's int to
     * progressBar.setProgress, so this slot drives the progress amount rather than a visibility. A
     * missing observable gives progress 0.
     */
    private boolean onChangeViewModelProgressVisibility(androidx.databinding.ObservableInt ViewModelProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 sets 0x4. The pass re-reads the download-enabled flag and hands it to
     * AppBarBindingAdapters.setState for appBar; no other view depends on this slot.
     */
    private boolean onChangeViewModelDownloadEnabled(androidx.databinding.ObservableBoolean ViewModelDownloadEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 sets 0x8. The next pass sets both focusable and focusable-in-touch-mode on
     * addressInput to the busy value, which click id 2 turns on.
     */
    private boolean onChangeViewModelBusy(androidx.databinding.ObservableBoolean ViewModelBusy, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 sets 0x10, which rewrites the text of searchInput. A null view model or observable
     * passes null text.
     */
    private boolean onChangeViewModelSearchText(androidx.databinding.ObservableField<String> ViewModelSearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 sets 0x20. The icon id is passed to ImageBindingAdapters.setImageResource for
     * reloadButton, and a missing observable gives id 0.
     */
    private boolean onChangeViewModelRefreshIcon(androidx.databinding.ObservableInt ViewModelRefreshIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 sets 0x40. Only WebViewBindingAdapters.loadUrl depends on it, so each change of this
     * observable hands the new string to webView on the next pass.
     */
    private boolean onChangeViewModelLastLoadedUrl(androidx.databinding.ObservableField<String> ViewModelLastLoadedUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 is fed by downloadController, not the view model. Its bit 0x80 is in 0x6081081, so a
     * change first re-reads web-view visibility, and the floating-button flag is read only if the
     * web view turns out to be visible.
     */
    private boolean onChangeDownloadControllerFloatingButtonEnabled(androidx.databinding.ObservableBoolean DownloadControllerFloatingButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 sets 0x100, which re-reads the tab-bar flag for coordinatorLayout. Because slot 12's
     * bit shares the 0x6001100 mask, the same change also recomputes homeLayout.
     */
    private boolean onChangeViewModelTabBarVisible(androidx.databinding.ObservableBoolean ViewModelTabBarVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 sets 0x200. The next pass re-registers the suggestion list and gives it to
     * AutoCompleteBindingAdapters.setSuggestions for searchInput.
     */
    private boolean onChangeViewModelTabSuggestionsList(androidx.databinding.ObservableList<app.video.Suggestion> ViewModelTabSuggestionsList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10 sets 0x400. The bookmark list then goes to AutoCompleteBindingAdapters.setHistory
     * for addressInput.
     */
    private boolean onChangeViewModelBookmarks(androidx.databinding.ObservableList<app.data.entity.HistoryItem> ViewModelBookmarks, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11 sets 0x800, which rewrites the text of addressInput from the url-input observable.
     */
    private boolean onChangeViewModelUrlInput(androidx.databinding.ObservableField<String> ViewModelUrlInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12 reaches more views than any other slot. Its bit 0x1000 feeds reloadButton, webView,
     * loadingGif, loadingGifFrame, homeLayout and movableContainer, because web-view visibility
     * gates all of them.
     */
    private boolean onChangeViewModelWebViewVisible(androidx.databinding.ObservableBoolean ViewModelWebViewVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13 sets 0x2000, which is tested with 0x4202000. That mask lacks bit 25, so toolbarFrame
     * and menuCard follow desktop mode and tabController, but never a view-model change.
     */
    private boolean onChangeTabControllerDesktopModeEnabled(androidx.databinding.ObservableBoolean TabControllerDesktopModeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14 sets 0x4000. That one bit updates both the visibility of centerProgressBar and the
     * alpha of coordinatorLayout, in the same write block.
     */
    private boolean onChangeViewModelProgress(androidx.databinding.ObservableBoolean ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 15 sets 0x8000 for the visibility of progressBar. Click id 3 reads the same observable
     * directly when it fires, so it does not wait for this bit to be processed.
     */
    private boolean onChangeViewModelSearching(androidx.databinding.ObservableBoolean ViewModelSearching, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 16 sets 0x10000. The next pass makes searchInput focusable in both modes exactly when
     * loading is true.
     */
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 17 sets 0x20000, which hands the top-pages list to GridBindingAdapters.setPages for
     * topPagesGrid.
     */
    private boolean onChangeViewModelTopPagesList(androidx.databinding.ObservableList<app.data.entity.PageInfo> ViewModelTopPagesList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 18 sets 0x40000, the last slot bit, and its value goes to
     * WebViewBindingAdapters.setNavigationEnabled. The next bit, 0x80000, is set by
     * setDownloadController rather than by an observable.
     */
    private boolean onChangeViewModelNavigationEnabled(androidx.databinding.ObservableBoolean ViewModelNavigationEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The ids map to views through the listeners attached in executeBindings: 1 logoImage, 2
        // addressInput, 3 reloadButton, 4 menuButton, 5 downloadButton, 6 homeMenuButton, 7 searchInput.
        // A null controller or view model makes the click do nothing.
        switch (sourceId) {
            case 1: {
                BrowserPresenter browserController = this.browserController;
                // The field is copied to a local, so the null test and the call use one instance
                // even if a setter replaces the controller in between.
                boolean browserControllerBoolean = browserController != null;
                if (browserControllerBoolean) {
                    browserController.onLogoClick();
                }
                return;
            }
            case 2: {
                BrowserViewModel viewModel = this.viewModel;
                boolean viewModelBoolean = viewModel != null;
                if (viewModelBoolean) {
                    // busy drives the focusability of addressInput in executeBindings, so this
                    // click makes the field editable after the next pass.
                    viewModel.setBusy(true);
                }
                return;
            }
            case 3: {
                BrowserViewModel viewModel = this.viewModel;
                BrowserPresenter browserController = this.browserController;
                if (viewModel != null) {
                    // If the view model or its searching observable is null, neither stop nor
                    // reload runs.
                    ObservableBoolean searchingObservableBoolean = viewModel.getSearching();
                    // The searching value is read when the click fires rather than taken from the
                    // last pass. The button therefore acts on the current state even before
                    // progressBar has been rebound.
                    if (searchingObservableBoolean != null) {
                        // While searching, the same button stops loading; otherwise it reloads.
                        if (searchingObservableBoolean.get()) {
                            if (browserController != null) {
                                browserController.stopLoading();
                            }
                            return;
                        }
                        if (browserController != null) {
                            browserController.reload();
                        }
                        return;
                    }
                }
                return;
            }
            case 4: {
                BrowserPresenter browserController = this.browserController;
                if (browserController != null) {
                    browserController.onMenuClick();
                }
                return;
            }
            // This click only calls into the view model. The only thing this binding writes on
            // downloadButton is its icon, from slot 0.
            case 5: {
                BrowserViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.refreshDownloadState();
                }
                return;
            }
            // homeMenuButton has its own id, separate from menuButton's id 4, but both end in
            // onMenuClick.
            case 6: {
                BrowserPresenter browserController = this.browserController;
                if (browserController != null) {
                    browserController.onMenuClick();
                }
                return;
            }
            case 7: {
                BrowserViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // loading drives the focusability of searchInput, so this click makes that
                    // field editable after the next pass.
                    viewModel.setLoading(true);
                }
                return;
            }
            // An id with no case is ignored.
            default:
                return;
        }
    }

    @Override
    public void setBrowserController(BrowserPresenter BrowserController) {
        // Clicks read this.browserController when they fire, so a new controller takes effect for
        // the next click without waiting for the rebind.
        this.browserController = BrowserController;
        synchronized (this) {
            mDirtyFlags |= 0x100000L;
        }
        // Variable id 2 is the id that setVariable maps to this setter. Each of the other setters
        // notifies with its own id in the same way.
        notifyPropertyChanged(2);
        // requestRebind only schedules a pass. Setters called back to back just OR more bits into
        // mDirtyFlags, and one pass takes all of them.
        super.requestRebind();
    }

    @Override
    public void setTabController(browser.tabs.BrowserViewModel TabController) {
        // Bit 21 is part of the mask checked at the start of executeBindings. Replacing the
        // controller therefore re-reads desktop mode and moves slot 13 to the new observable.
        this.tabController = TabController;
        synchronized (this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setDownloadController(settings.SettingsViewModel DownloadController) {
        // Bit 19 is in the web-view and movable-container masks, so the floating-button path runs
        // again.
        this.downloadController = DownloadController;
        synchronized (this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setItems(List<Suggestion> Items) {
        this.items = Items;
    }

    @Override
    public void setViewModel(BrowserViewModel ViewModel) {
        // Bit 25 is in every mask derived from the view model. All of its observables are re-read
        // and their slots re-registered to the new instance.
        this.viewModel = ViewModel;
        // A null view model is allowed. Every getter call is guarded, so the pass registers each
        // slot with null and falls back to false, 0 or null. For example, webView becomes GONE,
        // centerProgressBar becomes GONE with alpha 1.0, and coordinatorLayout and homeLayout
        // become VISIBLE.
        synchronized (this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setWebChromeClient(WebChromeClient WebChromeClient) {
        // Only bit 23 or bit 26 triggers setWebChromeClient, so this client is applied
        // independently of the view model.
        this.webChromeClient = WebChromeClient;
        synchronized (this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setWebViewClient(WebViewClient WebViewClient) {
        // Only bit 24 or bit 26 triggers setWebViewClient.
        this.webViewClient = WebViewClient;
        synchronized (this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a variable id to its setter and reports whether the id belongs to this binding.
        // An unknown id leaves all state untouched and returns false. A value of the wrong type
        // throws ClassCastException from the cast before the setter runs, while null passes
        // through to the setter.
        boolean variableSet = true;
        if (22 == variableId) {
            setDownloadController((settings.SettingsViewModel) variable);
        }
        else if (15 == variableId) {
            setTabController((browser.tabs.BrowserViewModel) variable);
        }
        else if (31 == variableId) {
            setWebViewClient((WebViewClient) variable);
        }
        else if (29 == variableId) {
            setWebChromeClient((WebChromeClient) variable);
        }
        else if (2 == variableId) {
            setBrowserController((BrowserPresenter) variable);
        }
        else if (28 == variableId) {
            setViewModel((BrowserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Bit 26 is in every mask, so every view is written, and
            // it alone triggers the listener attachment in executeBindings.
            mDirtyFlags = 0x4000000L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The pass runs in two phases. The first reads observables and computes values, adding
        // branch bits to the local copy of the flags. The second writes the views, each guarded by
        // the mask of the bits that feed it. Branch bits live only in the local copy, so they
        // never reach mDirtyFlags or the next pass.
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change arriving during this pass
            // sets new bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each variable is read once, so a setter running mid-pass cannot mix old and new values.
        settings.SettingsViewModel downloadController = this.downloadController;
        browser.tabs.BrowserViewModel tabController = this.tabController;
        WebChromeClient webChromeClient = this.webChromeClient;
        WebViewClient webViewClient = this.webViewClient;
        BrowserViewModel viewModel = this.viewModel;

        // Bits 26, 21 and 13 cover invalidateAll, tabController and the desktop-mode observable.
        long homeDirtyFlags = dirtyFlags & 0x4202000L;
        int homeVisibility;
        // For example, a tabController whose desktop-mode flag is true gives VISIBLE for both home
        // views. Replacing it with null registers slot 13 with null and gives GONE.
        if (homeDirtyFlags != 0L) {
            ObservableBoolean tabControllerDesktopMode;
            if (tabController != null) {
                tabControllerDesktopMode = tabController.getDesktopModeEnabled();
            } else {
                tabControllerDesktopMode = null;
            }
            // Re-points slot 13 at the current observable; a null leaves the slot unobserved.
            updateRegistration(13, tabControllerDesktopMode);
            boolean desktopModeEnabled;
            if (tabControllerDesktopMode != null) {
                desktopModeEnabled = tabControllerDesktopMode.get();
            } else {
                desktopModeEnabled = false;
            }
            if (homeDirtyFlags != 0L) {
                // Of the high branch bits set in this method, only 29, 32 and 38 are tested later.
                // The rest only record which way a branch went.
                dirtyFlags |= desktopModeEnabled ? 0x4000000000000L : 0x2000000000000L;
            }
            // The home toolbar frame and menu card are GONE unless desktop mode is on. A null
            // controller counts as off.
            if (!desktopModeEnabled) {
                homeVisibility = View.GONE;
            } else {
                homeVisibility = View.VISIBLE;
            }
        } else {
            // This default is never written, because the toolbarFrame and menuCard writes are
            // guarded by the same 0x4202000 mask.
            homeVisibility = 0;
        }

        boolean tabBarVisible;
        boolean webViewVisible;
        ObservableBoolean viewModelWebViewVisible;
        boolean downloadEnabled;
        boolean loading;
        String urlInput;
        int searchingVisibility;
        int refreshIcon;
        String lastLoadedUrl;
        boolean navigationEnabled;
        int tabBarVisibility;
        ObservableList<PageInfo> topPagesList;
        ObservableList<HistoryItem> bookmarks;
        ObservableInt viewModelDownloadIcon;
        String searchText;
        int progressVisibility;
        boolean busy;
        float progressAlpha;
        int progressValue;
        ObservableList<Suggestion> tabSuggestionsList;
        int downloadIcon;
        int webViewVisibility;
        // The mask covers bits 25 and 26, every slot except 13, and bit 19. The defaults in the
        // else branch never reach a view, because every write that uses them is guarded by a mask
        // contained in this one.
        if ((dirtyFlags & 0x60fdfffL) != 0L) {
            // Each block tests its own slot plus bits 25 and 26 and re-registers that slot. For
            // example, slot 0 uses 0x6000001.
            if ((dirtyFlags & 0x6000001L) != 0L) {
                if (viewModel != null) {
                    viewModelDownloadIcon = viewModel.getDownloadIcon();
                } else {
                    viewModelDownloadIcon = null;
                }
                // updateRegistration moves slot 0 to the observable just read. After a view-model
                // swap, changes on the old instance therefore no longer reach onFieldChange. Every
                // other slot follows the same rule.
                updateRegistration(0, viewModelDownloadIcon);
                // A missing observable yields 0.
                downloadIcon = viewModelDownloadIcon != null ? viewModelDownloadIcon.get() : 0;
            } else {
                downloadIcon = 0;
                viewModelDownloadIcon = null;
            }
            if ((dirtyFlags & 0x6000002L) != 0L) {
                ObservableInt viewModelProgressVisibility;
                if (viewModel != null) {
                    viewModelProgressVisibility = viewModel.getProgressVisibility();
                } else {
                    viewModelProgressVisibility = null;
                }
                updateRegistration(1, viewModelProgressVisibility);
                if (viewModelProgressVisibility != null) {
                    progressValue = viewModelProgressVisibility.get();
                } else {
                    progressValue = 0;
                }
            } else {
                progressValue = 0;
            }
            if ((dirtyFlags & 0x6000004L) != 0L) {
                ObservableBoolean viewModelDownloadEnabled;
                if (viewModel != null) {
                    viewModelDownloadEnabled = viewModel.getDownloadEnabled();
                } else {
                    viewModelDownloadEnabled = null;
                }
                updateRegistration(2, viewModelDownloadEnabled);
                if (viewModelDownloadEnabled != null) {
                    downloadEnabled = viewModelDownloadEnabled.get();
                } else {
                    downloadEnabled = false;
                }
            } else {
                downloadEnabled = false;
            }
            if ((dirtyFlags & 0x6000008L) != 0L) {
                ObservableBoolean viewModelBusy;
                if (viewModel != null) {
                    viewModelBusy = viewModel.getBusy();
                } else {
                    viewModelBusy = null;
                }
                updateRegistration(3, viewModelBusy);
                if (viewModelBusy != null) {
                    busy = viewModelBusy.get();
                } else {
                    busy = false;
                }
            } else {
                busy = false;
            }
            // A null view model or observable leaves searchText null, and the write phase passes
            // that null to setText.
            if ((dirtyFlags & 0x6000010L) != 0L) {
                ObservableField<String> viewModelSearchText;
                if (viewModel != null) {
                    viewModelSearchText = viewModel.getSearchText();
                } else {
                    viewModelSearchText = null;
                }
                updateRegistration(4, viewModelSearchText);
                if (viewModelSearchText != null) {
                    searchText = viewModelSearchText.get();
                } else {
                    searchText = null;
                }
            } else {
                searchText = null;
            }
            if ((dirtyFlags & 0x6000020L) != 0L) {
                ObservableInt viewModelRefreshIcon;
                if (viewModel != null) {
                    viewModelRefreshIcon = viewModel.getRefreshIcon();
                } else {
                    viewModelRefreshIcon = null;
                }
                updateRegistration(5, viewModelRefreshIcon);
                if (viewModelRefreshIcon != null) {
                    refreshIcon = viewModelRefreshIcon.get();
                } else {
                    refreshIcon = 0;
                }
            } else {
                refreshIcon = 0;
            }
            // lastLoadedUrl can be null here as well, and loadUrl then receives null.
            if ((dirtyFlags & 0x6000040L) != 0L) {
                ObservableField<String> viewModelLastLoadedUrl;
                if (viewModel != null) {
                    viewModelLastLoadedUrl = viewModel.getLastLoadedUrl();
                } else {
                    viewModelLastLoadedUrl = null;
                }
                updateRegistration(6, viewModelLastLoadedUrl);
                if (viewModelLastLoadedUrl != null) {
                    lastLoadedUrl = viewModelLastLoadedUrl.get();
                } else {
                    lastLoadedUrl = null;
                }
            } else {
                lastLoadedUrl = null;
            }
            // Slots 8 and 12 are both in this mask because the home layout depends on the tab-bar
            // flag and on web-view visibility.
            long tabBarDirtyFlags = dirtyFlags & 0x6001100L;
            if (tabBarDirtyFlags != 0L) {
                ObservableBoolean viewModelTabBarVisible;
                if (viewModel != null) {
                    viewModelTabBarVisible = viewModel.getTabBarVisible();
                } else {
                    viewModelTabBarVisible = null;
                }
                updateRegistration(8, viewModelTabBarVisible);
                if (viewModelTabBarVisible != null) {
                    tabBarVisible = viewModelTabBarVisible.get();
                } else {
                    tabBarVisible = false;
                }
                if (tabBarDirtyFlags != 0L) {
                    if (tabBarVisible) {
                        // Bit 29 is set only when the tab-bar flag is false. It enables the second
                        // read of web-view visibility for the home layout further down.
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                if ((dirtyFlags & 0x6000100L) != 0L) {
                    dirtyFlags |= tabBarVisible ? 0x1000000000L : 0x800000000L;
                }
                // coordinatorLayout is GONE while the tab-bar flag is true.
                if ((dirtyFlags & 0x6000100L) != 0L && tabBarVisible) {
                    tabBarVisibility = View.GONE;
                } else {
                    // If only slot 12 woke the tab-bar block, this VISIBLE fallback is computed
                    // but never applied, because the coordinatorLayout write uses the same
                    // 0x6000100 mask.
                    tabBarVisibility = View.VISIBLE;
                }
            } else {
                tabBarVisible = false;
                tabBarVisibility = 0;
            }
            // The list objects are passed on as they are and never read here. Registering them in
            // slots 9 and 10 is what lets their changes reach onFieldChange.
            if ((dirtyFlags & 0x6000200L) != 0L) {
                if (viewModel != null) {
                    tabSuggestionsList = viewModel.getTabSuggestionsList();
                } else {
                    tabSuggestionsList = null;
                }
                updateRegistration(9, tabSuggestionsList);
            } else {
                tabSuggestionsList = null;
            }
            if ((dirtyFlags & 0x6000400L) != 0L) {
                if (viewModel != null) {
                    bookmarks = viewModel.getBookmarks();
                } else {
                    bookmarks = null;
                }
                updateRegistration(10, bookmarks);
            } else {
                bookmarks = null;
            }
            if ((dirtyFlags & 0x6000800L) != 0L) {
                ObservableField<String> viewModelUrlInput;
                if (viewModel != null) {
                    viewModelUrlInput = viewModel.getUrlInput();
                } else {
                    viewModelUrlInput = null;
                }
                updateRegistration(11, viewModelUrlInput);
                if (viewModelUrlInput != null) {
                    urlInput = viewModelUrlInput.get();
                } else {
                    urlInput = null;
                }
            } else {
                urlInput = null;
            }
            // Slots 0, 7, 12 and 19 all lead here. Web-view visibility feeds the loading gif (with
            // slot 0), the movable container (with slots 7 and 19), and its own views.
            if ((dirtyFlags & 0x6081081L) != 0L) {
                if (viewModel != null) {
                    viewModelWebViewVisible = viewModel.getWebViewVisible();
                } else {
                    viewModelWebViewVisible = null;
                }
                // Slot 12 is registered on any pass that enters this block, including passes woken
                // only by slot 0, slot 7 or bit 19.
                updateRegistration(12, viewModelWebViewVisible);
                if (viewModelWebViewVisible != null) {
                    webViewVisible = viewModelWebViewVisible.get();
                } else {
                    webViewVisible = false;
                }
                if ((dirtyFlags & 0x6001000L) != 0L) {
                    if (webViewVisible) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                // Bit 32 is set only when the web view is visible. It enables the download-icon
                // check further down.
                if ((dirtyFlags & 0x6001001L) != 0L) {
                    if (webViewVisible) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                if ((dirtyFlags & 0x20000000L) != 0L) {
                    dirtyFlags |= webViewVisible ? 0x400000000L : 0x200000000L;
                }
                // Bit 38 is set only when the web view is visible. It enables reading the
                // floating-button flag further down.
                if ((dirtyFlags & 0x6081080L) != 0L) {
                    if (webViewVisible) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
                // reloadButton and webView are GONE while the flag is false.
                if ((dirtyFlags & 0x6001000L) != 0L && !webViewVisible) {
                    webViewVisibility = View.GONE;
                } else {
                    // When the block was entered through slot 0, slot 7 or bit 19 alone, this
                    // VISIBLE fallback is not applied, because the reloadButton and webView write
                    // requires 0x6001000.
                    webViewVisibility = View.VISIBLE;
                }
            } else {
                // This branch is reached only when slots 0, 7 and 12 and bits 19, 25 and 26 are
                // all clear. Every later use of webViewVisible is guarded by a mask made only of
                // those bits, so the false default here never reaches a view.
                webViewVisible = false;
                viewModelWebViewVisible = null;
                webViewVisibility = 0;
            }
            long progressDirtyFlags = dirtyFlags & 0x6004000L;
            if (progressDirtyFlags != 0L) {
                ObservableBoolean viewModelProgress;
                if (viewModel != null) {
                    viewModelProgress = viewModel.getProgress();
                } else {
                    viewModelProgress = null;
                }
                updateRegistration(14, viewModelProgress);
                boolean progress;
                if (viewModelProgress != null) {
                    progress = viewModelProgress.get();
                } else {
                    progress = false;
                }
                if (progressDirtyFlags != 0L) {
                    long flagsWithVisibility;
                    long alphaFlag;
                    if (progress) {
                        flagsWithVisibility = dirtyFlags | 0x10000000000L;
                        alphaFlag = 0x400000000000L;
                    } else {
                        flagsWithVisibility = dirtyFlags | 0x8000000000L;
                        alphaFlag = 0x200000000000L;
                    }
                    dirtyFlags = flagsWithVisibility | alphaFlag;
                }
                if (progress) {
                    progressVisibility = View.VISIBLE;
                } else {
                    progressVisibility = View.GONE;
                }
                // When progress is true, centerProgressBar is VISIBLE and the coordinator is dimmed to
                // alpha 0.6. When it is false, centerProgressBar is GONE and alpha is 1.0. The 0.0
                // below is never applied, because the write uses the same mask.
                progressAlpha = progress ? 0.6F : 1.0F;
            } else {
                progressVisibility = 0;
                progressAlpha = 0.0F;
            }
            long searchingDirtyFlags = dirtyFlags & 0x6008000L;
            if (searchingDirtyFlags != 0L) {
                ObservableBoolean viewModelSearching;
                if (viewModel != null) {
                    viewModelSearching = viewModel.getSearching();
                } else {
                    viewModelSearching = null;
                }
                updateRegistration(15, viewModelSearching);
                boolean searching;
                if (viewModelSearching != null) {
                    searching = viewModelSearching.get();
                } else {
                    searching = false;
                }
                if (searchingDirtyFlags != 0L) {
                    dirtyFlags |= searching ? 0x40000000000L : 0x20000000000L;
                }
                // progressBar is VISIBLE only while searching.
                if (!searching) {
                    searchingVisibility = View.GONE;
                } else {
                    searchingVisibility = View.VISIBLE;
                }
            } else {
                searchingVisibility = 0;
            }
            // loading controls the focus of searchInput the same way busy controls addressInput,
            // and click id 7 sets it.
            if ((dirtyFlags & 0x6010000L) != 0L) {
                ObservableBoolean viewModelLoading;
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                } else {
                    viewModelLoading = null;
                }
                updateRegistration(16, viewModelLoading);
                if (viewModelLoading != null) {
                    loading = viewModelLoading.get();
                } else {
                    loading = false;
                }
            } else {
                loading = false;
            }
            // The top-pages list is re-registered on every pass that touches slot 17, 25 or 26,
            // even when the grid already holds the same list.
            if ((dirtyFlags & 0x6020000L) != 0L) {
                if (viewModel != null) {
                    topPagesList = viewModel.getTopPagesList();
                } else {
                    topPagesList = null;
                }
                updateRegistration(17, topPagesList);
            } else {
                topPagesList = null;
            }
            if ((dirtyFlags & 0x6040000L) != 0L) {
                ObservableBoolean viewModelNavigationEnabled;
                if (viewModel != null) {
                    viewModelNavigationEnabled = viewModel.getNavigationEnabled();
                } else {
                    viewModelNavigationEnabled = null;
                }
                updateRegistration(18, viewModelNavigationEnabled);
                if (viewModelNavigationEnabled != null) {
                    navigationEnabled = viewModelNavigationEnabled.get();
                } else {
                    navigationEnabled = false;
                }
            } else {
                navigationEnabled = false;
            }
        } else {
            downloadEnabled = false;
            urlInput = null;
            tabBarVisibility = 0;
            busy = false;
            progressAlpha = 0.0F;
            bookmarks = null;
            webViewVisibility = 0;
            searchText = null;
            progressVisibility = 0;
            loading = false;
            tabSuggestionsList = null;
            navigationEnabled = false;
            lastLoadedUrl = null;
            tabBarVisible = false;
            topPagesList = null;
            viewModelDownloadIcon = null;
            searchingVisibility = 0;
            progressValue = 0;
            webViewVisible = false;
            viewModelWebViewVisible = null;
            downloadIcon = 0;
            refreshIcon = 0;
        }

        int homeLayoutVisibility;
        if ((dirtyFlags & 0x20000000L) != 0L) {
            // Reached only when the tab-bar flag is false. When the view model is null, it falls
            // back to the observable read earlier.
            ObservableBoolean webViewVisibleObservable = viewModel != null ? viewModel.getWebViewVisible() : viewModelWebViewVisible;
            // When the view model is unchanged, this is the observable that slot 12 already holds,
            // so re-registering it keeps the single existing listener.
            updateRegistration(12, webViewVisibleObservable);
            if (webViewVisibleObservable != null) {
                webViewVisible = webViewVisibleObservable.get();
            }
            // The branch-bit bookkeeping repeats the first block's, using the value just read. Of
            // the bits it sets, only 32 and 38 are tested later.
            if ((dirtyFlags & 0x6001000L) != 0L) {
                if (webViewVisible) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x6001001L) != 0L) {
                if (webViewVisible) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
            if ((dirtyFlags & 0x20000000L) != 0L) {
                dirtyFlags |= webViewVisible ? 0x400000000L : 0x200000000L;
            }
            if ((dirtyFlags & 0x6081080L) != 0L) {
                if (webViewVisible) {
                    dirtyFlags |= 0x4000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
            // The home layout is hidden while the web view is visible.
            if (webViewVisible) {
                homeLayoutVisibility = View.GONE;
            } else {
                homeLayoutVisibility = View.VISIBLE;
            }
        } else {
            homeLayoutVisibility = 0;
        }
        // The final home-layout value is GONE when the tab-bar flag is true; otherwise it keeps the
        // value from the block above. Tab bar false with web view true gives 8; both false gives
        // 0.
        if ((dirtyFlags & 0x6001100L) != 0L) {
            if (tabBarVisible) {
                homeLayoutVisibility = View.GONE;
            }
        } else {
            homeLayoutVisibility = 0;
        }

        long downloadIconDirtyFlags = dirtyFlags & 0x100000000L;
        int loadingGifVisibility;
        if (downloadIconDirtyFlags != 0L) {
            // When the view model is null, this falls back to the slot-0 observable from the first
            // block, which is also null in that case. downloadIcon then keeps its earlier value.
            ObservableInt downloadIconObservable = viewModel != null ? viewModel.getDownloadIcon() : viewModelDownloadIcon;
            updateRegistration(0, downloadIconObservable);
            // If the observable is null, the value read earlier is kept.
            downloadIcon = downloadIconObservable != null ? downloadIconObservable.get() : downloadIcon;
            // Reached only when the web view is visible. An icon equal to invisible_24px shows the
            // loading gif.
            boolean downloadIconHidden = downloadIcon == R.drawable.invisible_24px;
            if (downloadIconDirtyFlags != 0L) {
                dirtyFlags |= downloadIconHidden ? 0x100000000000L : 0x80000000000L;
            }
            // For instance, with the web view visible and downloadIcon equal to
            // R.drawable.invisible_24px, the result is VISIBLE; any other icon id gives GONE.
            if (!downloadIconHidden) {
                loadingGifVisibility = View.GONE;
            } else {
                loadingGifVisibility = View.VISIBLE;
            }
        } else {
            loadingGifVisibility = 0;
        }
        boolean floatingButtonEnabled;
        if ((dirtyFlags & 0x4000000000L) != 0L) {
            ObservableBoolean downloadControllerFloatingButton;
            if (downloadController != null) {
                downloadControllerFloatingButton = downloadController.getFloatingButtonEnabled();
            } else {
                downloadControllerFloatingButton = null;
            }
            // Slot 7 is re-registered only on passes that set bit 38. It therefore moves to a new
            // downloadController's observable only once the web view is visible.
            updateRegistration(7, downloadControllerFloatingButton);
            if (downloadControllerFloatingButton != null) {
                floatingButtonEnabled = downloadControllerFloatingButton.get();
            } else {
                floatingButtonEnabled = false;
            }
        } else {
            floatingButtonEnabled = false;
        }
        // A hidden web view forces loadingGif and loadingGifFrame to GONE. Both show only when
        // the web view is visible and the icon is invisible_24px.
        if ((dirtyFlags & 0x6001001L) != 0L) {
            if (!webViewVisible) {
                loadingGifVisibility = View.GONE;
            }
        } else {
            // This default is never written, because the loadingGif and loadingGifFrame writes use
            // the same 0x6001001 mask.
            loadingGifVisibility = 0;
        }
        long movableDirtyFlags = dirtyFlags & 0x6081080L;
        int movableContainerVisibility;
        if (movableDirtyFlags != 0L) {
            // The movable container shows only when the web view is visible and the
            // floating-button flag is true. A null downloadController counts as false, giving
            // GONE.
            if (!webViewVisible) {
                floatingButtonEnabled = false;
            }
            if (movableDirtyFlags != 0L) {
                dirtyFlags |= floatingButtonEnabled ? 0x1000000000000L : 0x800000000000L;
            }
            movableContainerVisibility = floatingButtonEnabled ? View.VISIBLE : View.GONE;
        } else {
            movableContainerVisibility = 0;
        }

        // Each write below is guarded by the same mask that computed its value, so a view is
        // touched only on passes that recomputed that value. appBar receives the download-enabled
        // flag through AppBarBindingAdapters.setState.
        if ((dirtyFlags & 0x6000004L) != 0L) {
            AppBarBindingAdapters.setState(this.appBar, downloadEnabled);
        }
        if ((dirtyFlags & 0x6004000L) != 0L) {
            // setAlpha exists only from API 11.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.coordinatorLayout.setAlpha(progressAlpha);
            }
            // centerProgressBar is written alongside the alpha because both come from the slot-14
            // value.
            this.centerProgressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x6000100L) != 0L) {
            // The visibility of coordinatorLayout has its own mask, 0x6000100, separate from the
            // alpha's mask. Each is written only when its own source changed.
            this.coordinatorLayout.setVisibility(tabBarVisibility);
        }
        if ((dirtyFlags & 0x6000008L) != 0L) {
            // addressInput is focusable only while busy, and click id 2 sets busy.
            this.addressInput.setFocusable(busy);
            this.addressInput.setFocusableInTouchMode(busy);
        }
        // Only bit 26 reaches here, so the listeners are attached once after invalidateAll. They
        // depend on no observable.
        if ((0x4000000L & dirtyFlags) != 0L) {
            this.addressInput.setOnClickListener(this.mCallback2);
            this.downloadButton.setOnClickListener(this.mCallback5);
            this.searchInput.setOnClickListener(this.mCallback7);
            this.reloadButton.setOnClickListener(this.mCallback3);
            this.logoImage.setOnClickListener(this.mCallback1);
            this.homeMenuButton.setOnClickListener(this.mCallback6);
            this.menuButton.setOnClickListener(this.mCallback4);
        }
        // The library adapter skips the write when the text is unchanged, so a repeat of the same
        // url-input value leaves addressInput as it is.
        if ((0x6000800L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressInput, urlInput);
        }
        // addressInput receives both its text and its history list, each from its own slot.
        if ((0x6000400L & dirtyFlags) != 0L) {
            AutoCompleteBindingAdapters.setHistory(this.addressInput, bookmarks);
        }
        // The icon written here comes from the second read when bit 32 was set, and otherwise from
        // slot 0's block. Both read the same observable while a view model is set.
        if ((dirtyFlags & 0x6000001L) != 0L) {
            FabBindingAdapters.setIcon(this.downloadButton, downloadIcon);
        }
        // movableContainer uses the combined mask of slots 7 and 12, bit 19 and bits 25 and 26. A
        // change to any of these rewrites its visibility.
        if ((dirtyFlags & 0x6081080L) != 0L) {
            this.movableContainer.setVisibility(movableContainerVisibility);
        }
        // Both focus flags are set together from loading, so touch focus and key focus of
        // searchInput always agree.
        if ((0x6010000L & dirtyFlags) != 0L) {
            this.searchInput.setFocusable(loading);
            this.searchInput.setFocusableInTouchMode(loading);
        }
        if ((dirtyFlags & 0x6000010L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, searchText);
        }
        // searchInput gets its suggestion list from slot 9, independently of its text from slot 4.
        if ((0x6000200L & dirtyFlags) != 0L) {
            AutoCompleteBindingAdapters.setSuggestions(this.searchInput, tabSuggestionsList);
        }
        // reloadButton and webView share one visibility value, so they always appear and disappear
        // together.
        if ((dirtyFlags & 0x6001000L) != 0L) {
            this.reloadButton.setVisibility(webViewVisibility);
            this.webView.setVisibility(webViewVisibility);
        }
        if ((0x6000020L & dirtyFlags) != 0L) {
            ImageBindingAdapters.setImageResource(this.reloadButton, refreshIcon);
        }
        // loadingGif and loadingGifFrame always receive the same value.
        if ((dirtyFlags & 0x6001001L) != 0L) {
            this.loadingGif.setVisibility(loadingGifVisibility);
            this.loadingGifFrame.setVisibility(loadingGifVisibility);
        }
        if ((0x4202000L & dirtyFlags) != 0L) {
            this.toolbarFrame.setVisibility(homeVisibility);
            this.menuCard.setVisibility(homeVisibility);
        }
        // homeLayout combines the tab-bar and web-view values computed in the two home-layout
        // blocks above.
        if ((dirtyFlags & 0x6001100L) != 0L) {
            this.homeLayout.setVisibility(homeLayoutVisibility);
        }
        // The progress amount comes from slot 1, while the visibility of the same progressBar
        // comes from slot 15 just below.
        if ((dirtyFlags & 0x6000002L) != 0L) {
            this.progressBar.setProgress(progressValue);
        }
        if ((0x6008000L & dirtyFlags) != 0L) {
            this.progressBar.setVisibility(searchingVisibility);
        }
        // topPagesGrid receives the list object from slot 17, or null when the view model or its
        // list is null.
        if ((0x6020000L & dirtyFlags) != 0L) {
            GridBindingAdapters.setPages(this.topPagesGrid, topPagesList);
        }
        // loadUrl runs whenever bit 6, 25 or 26 is set. Replacing the view model or calling
        // invalidateAll therefore passes the current URL to it again, even if the URL did not
        // change.
        if ((0x6000040L & dirtyFlags) != 0L) {
            WebViewBindingAdapters.loadUrl(this.webView, lastLoadedUrl);
        }
        // setNavigationEnabled receives false when the view model or its observable is null.
        if ((0x6040000L & dirtyFlags) != 0L) {
            WebViewBindingAdapters.setNavigationEnabled(this.webView, navigationEnabled);
        }
        // Bit 23 with bit 26 only, so a view-model change does not re-apply the chrome client.
        if ((0x4800000L & dirtyFlags) != 0L) {
            WebViewBindingAdapters.setWebChromeClient(this.webView, webChromeClient);
        }
        // Only bits 24 and 26 trigger this write, mirroring the chrome-client write above. The
        // client is re-applied after setWebViewClient or invalidateAll, and never for an
        // observable change.
        if ((dirtyFlags & 0x5000000L) != 0L) {
            WebViewBindingAdapters.setWebViewClient(this.webView, webViewClient);
        }
    }

}
