/*
 * Turns a list of PageInfo entries into list rows, each bound through a TopPageItemBinding layout.
 * The list passed to the constructor is kept by reference and not copied, so replacePages clears
 * and refills that same list before notifying observers. getView reuses a recycled row's binding
 * when one is offered and attaches the entry. It adds a click listener that asks the
 * BrowserViewModel to navigate to the entry's link, then shows the entry's favicon or a
 * gray-tinted fallback icon.
 */
package app.browse.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.brasaRix.R;

import app.binding.TopPageItemBinding;

import app.data.entity.PageInfo;

import java.util.ArrayList;
import java.util.List;

import browser.BrowserViewModel;

import app.util.DrawableUtils;

import app.App;

public final class PageListAdapter extends ArrayAdapter<Object> {
    private ArrayList<PageInfo> topPages;
    private final BrowserViewModel listener;

    public PageListAdapter(Context context, ArrayList<PageInfo> topPages, BrowserViewModel listener) {
        super(context, R.layout.item_top_page);
        this.topPages = topPages;
        this.listener = listener;
    }

    /**
     * Passing the adapter's own list as pages would leave it empty, because clear runs before
     * addAll copies from it.
     */
    public void replacePages(List<PageInfo> pages) {
        this.topPages.clear();
        this.topPages.addAll(pages);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return topPages.size();
    }

    @Override
    public long getItemId(int position) {
        // The entry's hashCode serves as the row id; any exception, such as a position outside the
        // list, yields 0 instead.
        try {
            return topPages.get(position).hashCode();
        } catch (Exception e) {
            return 0;
        }
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        TopPageItemBinding binding;
        // A null convertView means there is no recycled row, so a new binding is inflated without
        // attaching it to parent; otherwise the binding already tied to the recycled view is
        // fetched.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            binding = TopPageItemBinding.inflate(inflater, parent, false);
        } else {
            binding = androidx.databinding.DataBindingUtil.getBinding(convertView);
        }

        // A new listener is built on every call, and it does nothing when no view model was
        // supplied.
        OnPageClickListener clickListener = pageInfo -> {
            if (listener != null) {
                listener.navigateTo(pageInfo.getLink());
            }
        };
        if (binding != null) {
            binding.setTopPageItem(topPages.get(position));
        }
        if (binding != null) {
            binding.setListener(clickListener);
        }

        Bitmap icon = binding != null && binding.getTopPageItem() != null ? binding.getTopPageItem().getFaviconBitmap() : null;
        if (icon != null) {
            binding.thumbnail.setImageBitmap(binding.getTopPageItem().getFaviconBitmap());
        } else {
            // Without a favicon, show the browser icon tinted gray
            Drawable picture = DrawableUtils.getDrawable(App.getContext(), R.drawable.ic_browser);
            if (picture != null) {
                picture.setColorFilter(App.getContext().getResources().getColor(R.color.color_gray_2), PorterDuff.Mode.MULTIPLY);
            }
            if (binding != null) {
                AppCompatImageView thumbnail = binding.thumbnail;
                if (thumbnail != null) {
                    thumbnail.setImageDrawable(picture);
                }
            }
        }

        if (binding != null) {
            // Applies the new item and listener immediately, so a recycled row does not keep
            // showing its previous entry until the next frame.
            binding.executePendingBindings();
        }
        return binding.getRoot();
    }

    public interface OnPageClickListener {
        void onClick(PageInfo page);
    }
}
