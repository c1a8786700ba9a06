/*
 * Declares the data-binding contract for a row that shows a HistoryItem. It holds one title text
 * view as a final field, plus the item and a HistoryItemClickListener set through abstract setters
 * the subclass supplies. inflate loads R.layout.item_tab_suggestion through ViewDataBinding and
 * casts the result.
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

public abstract class ItemTabSuggestionBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    /**
     * Both variables stay null until their setters run; this class only declares them.
     */
    protected app.data.entity.HistoryItem item;
    protected app.browse.ui.HistoryItemClickListener listener;

    /**
     * The leading arguments pass straight to ViewDataBinding; titleText is the view already found
     * in the inflated row.
     */
    protected ItemTabSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    @NonNull
    public static ItemTabSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component when the caller gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTabSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes item_tab_suggestion was compiled as this binding type. root receives
        // the view only when attachToRoot is true.
        return (ItemTabSuggestionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_tab_suggestion, root, attachToRoot, component);
    }

    /**
     * Abstract, so the subclass decides which part of the HistoryItem appears in titleText.
     */
    public abstract void setItem(@Nullable app.data.entity.HistoryItem item);

    public abstract void setListener(@Nullable app.browse.ui.HistoryItemClickListener listener);
}
