/*
 * Maps a layout's root tag, such as "layout/main_0", to its layout id and to a constructor for its
 * binding class; the static block fills both once. getDataBinder checks that the view's tag
 * belongs to the layout being inflated and then builds the binding, while getLayoutId turns a tag
 * back into an id. The multi-view getDataBinder and convertBrIdToString return null for every
 * input.
 */
package com.brasaRix;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's data-binding mapper (the data-binding compiler's job): each layout's root tag names the binding
 * that is built for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * A binding constructor that takes the component and the root view; each Impl::new reference
     * in the static block fits it.
     */
    interface Maker {
        ViewDataBinding make(DataBindingComponent component, View view);
    }

    /**
     * Both maps use the same tag keys and only put writes them, so a tag is in both maps or in
     * neither.
     */
    private static final Map<String, Maker> BINDINGS = new HashMap<>();
    private static final Map<String, Integer> LAYOUTS = new HashMap<>();

    static {
        // Each tag is the layout's file name under "layout/" with "_0" appended; binding class
        // names don't always follow the file name (fragment_video builds VideoBindingImpl).
        put("layout/main_0", R.layout.main, app.binding.MainBindingImpl::new);
        put("layout/loading_0", R.layout.loading, app.binding.LoadingBindingImpl::new);
        put("layout/content_frame_0", R.layout.content_frame, app.binding.ContentFrameBindingImpl::new);
        put("layout/item_suggestion_0", R.layout.item_suggestion, app.binding.ItemSuggestionBindingImpl::new);
        put("layout/item_tab_suggestion_0", R.layout.item_tab_suggestion, app.binding.ItemTabSuggestionBindingImpl::new);
        put("layout/dialog_download_video_0", R.layout.dialog_download_video, app.binding.DialogDownloadVideoBindingImpl::new);
        put("layout/fragment_progress_0", R.layout.fragment_progress, app.binding.FragmentProgressBindingImpl::new);
        put("layout/fragment_video_0", R.layout.fragment_video, app.binding.VideoBindingImpl::new);
        put("layout/item_video_0", R.layout.item_video, app.binding.ItemVideoBindingImpl::new);
        put("layout/item_progress_0", R.layout.item_progress, app.binding.ItemProgressBindingImpl::new);
        put("layout/item_top_page_0", R.layout.item_top_page, app.binding.TopPageItemBindingImpl::new);
        put("layout/fragment_browser_0", R.layout.fragment_browser, app.binding.FragmentBrowserBindingImpl::new);
        put("layout/download_candidate_item_0", R.layout.download_candidate_item, app.binding.DownloadCandidateItemBindingImpl::new);
        put("layout/fragment_link_0", R.layout.fragment_link, app.binding.LinkFragmentBindingImpl::new);
        put("layout/fragment_player_0", R.layout.fragment_player, app.binding.PlayerFragmentBindingImpl::new);
        put("layout/item_local_video_0", R.layout.item_local_video, app.binding.ItemLocalVideoBindingImpl::new);
        put("layout/fragment_settings_0", R.layout.fragment_settings, app.binding.FragmentSettingsBindingImpl::new);
        put("layout/item_history_0", R.layout.item_history, app.binding.ItemHistoryBindingImpl::new);
        put("layout/item_history_search_0", R.layout.item_history_search, app.binding.ItemHistorySearchBindingImpl::new);
        put("layout/item_radio_0", R.layout.item_radio, app.binding.ItemRadioBindingImpl::new);
        put("layout/fragment_proxies_0", R.layout.fragment_proxies, app.binding.ProxiesFragmentBindingImpl::new);
        put("layout/fragment_history_0", R.layout.fragment_history, app.binding.FragmentHistoryBindingImpl::new);
        put("layout/fragment_purchases_0", R.layout.fragment_purchases, app.binding.PurchasesFragmentBindingImpl::new);
    }

    /**
     * Registering both entries in one place keeps the two maps in step; a repeated tag would
     * overwrite both.
     */
    private static void put(String tag, int layoutId, Maker maker) {
        BINDINGS.put(tag, maker);
        LAYOUTS.put(tag, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        // An untagged root can't be matched to any layout, so it is refused.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        Integer expected = LAYOUTS.get(tag);
        // Both an unknown tag and a known tag for another layout are refused: a view tagged
        // "layout/main_0" passed with R.layout.loading fails here.
        if (expected == null || expected != layoutId) {
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
        }
        // The tag was found in LAYOUTS above, so this lookup can't return null.
        return BINDINGS.get(tag).make(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer id = LAYOUTS.get(tag);
        // An unknown tag gives 0, which is never a valid resource id.
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
