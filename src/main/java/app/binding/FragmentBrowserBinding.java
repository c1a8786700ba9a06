/*
 * Declares the data-binding contract for the browser fragment's layout. The constructor receives
 * each view already located in the inflated layout and keeps it in a final public field. The
 * implementing subclass supplies the setters for the seven layout variables. The static inflate
 * methods are the entry point: they inflate R.layout.fragment_browser through ViewDataBinding and
 * cast the result to this type. Of the variables, only the WebViewClient has a getter here; the
 * others sit in protected fields with no accessor in this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.brasaRix.R;
import com.brasaRix.ui.component.widget.MovableContainer;
import com.brasaRix.ui.component.widget.NestedScrollWebView;

import java.util.List;

import browser.BrowserPresenter;
import browser.BrowserViewModel;
import pl.droidsonroids.gif.GifImageView;
import settings.SettingsViewModel;
import app.video.Suggestion;

public abstract class FragmentBrowserBinding extends ViewDataBinding {

    /**
     * The twenty-one view fields below are final and marked non-null. Each is assigned once in the
     * constructor and keeps that reference for the binding's life.
     */
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final com.google.android.material.card.MaterialCardView browserHomeMenu;
    @NonNull
    public final com.google.android.material.card.MaterialCardView browserMenu;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final FrameLayout customView;
    @NonNull
    public final MaterialAutoCompleteTextView addressInput;
    @NonNull
    public final FloatingActionButton downloadButton;
    @NonNull
    public final MovableContainer movableContainer;
    @NonNull
    public final FrameLayout fullscreenContainer;
    @NonNull
    public final MaterialAutoCompleteTextView searchInput;
    @NonNull
    public final ShapeableImageView reloadButton;
    @NonNull
    public final ShapeableImageView logoImage;
    @NonNull
    public final GifImageView loadingGif;
    @NonNull
    public final FrameLayout toolbarFrame;
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar materialToolbar;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final GridView topPagesGrid;
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    @NonNull
    public final com.google.android.material.card.MaterialCardView menuCard;
    @NonNull
    public final NestedScrollWebView webView;
    /**
     * Each variable stays null until its matching setter is called, so, for example,
     * getWebViewClient returns null before setWebViewClient has run.
     */
    protected List<Suggestion> items;
    protected SettingsViewModel downloadController;
    /**
     * tabController and viewModel are two different classes that share the simple name
     * BrowserViewModel, one in browser.tabs and one in browser. The fully qualified name here is
     * what keeps them apart.
     */
    protected browser.tabs.BrowserViewModel tabController;
    protected WebViewClient webViewClient;
    protected WebChromeClient webChromeClient;
    protected BrowserPresenter browserController;
    protected BrowserViewModel viewModel;

    /**
     * Called with views that have already been located in the inflated tree. bindingComponent,
     * root and localFieldCount go to ViewDataBinding unchanged; localFieldCount tells it how many
     * observable local fields to track.
     */
    protected FragmentBrowserBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , AppBarLayout appBar
        , AppBarLayout appBarLayout
        , com.google.android.material.card.MaterialCardView browserHomeMenu
        , com.google.android.material.card.MaterialCardView browserMenu
        , CoordinatorLayout coordinatorLayout
        , FrameLayout customView
        , MaterialAutoCompleteTextView addressInput
        , FloatingActionButton downloadButton
        , MovableContainer movableContainer
        , FrameLayout fullscreenContainer
        , MaterialAutoCompleteTextView searchInput
        , ShapeableImageView reloadButton
        , ShapeableImageView logoImage
        , GifImageView loadingGif
        , FrameLayout toolbarFrame
        , com.google.android.material.appbar.MaterialToolbar materialToolbar
        , ProgressBar progressBar
        , GridView topPagesGrid
        , com.google.android.material.appbar.MaterialToolbar toolbar
        , com.google.android.material.card.MaterialCardView menuCard
        , NestedScrollWebView webView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.appBarLayout = appBarLayout;
        this.browserHomeMenu = browserHomeMenu;
        this.browserMenu = browserMenu;
        this.coordinatorLayout = coordinatorLayout;
        this.customView = customView;
        this.addressInput = addressInput;
        this.downloadButton = downloadButton;
        this.movableContainer = movableContainer;
        this.fullscreenContainer = fullscreenContainer;
        this.searchInput = searchInput;
        this.reloadButton = reloadButton;
        this.logoImage = logoImage;
        this.loadingGif = loadingGif;
        this.toolbarFrame = toolbarFrame;
        this.materialToolbar = materialToolbar;
        this.progressBar = progressBar;
        this.topPagesGrid = topPagesGrid;
        this.toolbar = toolbar;
        this.menuCard = menuCard;
        this.webView = webView;
    }

    /**
     * Convenience overload that passes on whatever default component DataBindingUtil currently
     * holds, so most callers never supply one.
     */
    @NonNull
    public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated form that lets the caller pick the binding component. inflateInternal adds the
     * inflated tree to root only when attachToRoot is true, and the cast assumes fragment_browser
     * was compiled as this binding type.
     */
    @NonNull
    @Deprecated
    public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentBrowserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_browser, root, attachToRoot, component);
    }

    /**
     * Each setter is abstract, so the implementing subclass decides how a new value is stored and
     * pushed into the views.
     */
    public abstract void setItems(@Nullable List<Suggestion> items);

    public abstract void setDownloadController(@Nullable SettingsViewModel DownloadController);

    public abstract void setTabController(@Nullable browser.tabs.BrowserViewModel TabController);


    /**
     * Returns the stored client with no fallback, so the result can be null.
     */
    public WebViewClient getWebViewClient() {
        return webViewClient;
    }

    public abstract void setWebViewClient(@Nullable WebViewClient WebViewClient);

    public abstract void setWebChromeClient(@Nullable WebChromeClient WebChromeClient);

    public abstract void setBrowserController(@Nullable BrowserPresenter BrowserController);

    public abstract void setViewModel(@Nullable BrowserViewModel ViewModel);
}
