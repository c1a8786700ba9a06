/*
 * Declares the data-binding contract for one suggestion row. It holds a single title text view as
 * a final field, plus a Suggestion item and a SuggestionClickListener whose abstract setters the
 * implementing subclass supplies. inflate loads R.layout.item_suggestion through ViewDataBinding
 * and casts the result to this type.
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

import app.browse.ui.SuggestionClickListener;
import app.video.Suggestion;

public abstract class ItemSuggestionBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    /**
     * Both variables stay null until their setters run; this class only declares them.
     */
    protected Suggestion item;
    protected SuggestionClickListener listener;

    /**
     * The underscore-prefixed arguments go to ViewDataBinding unchanged; titleText is the view
     * already found in the inflated row.
     */
    protected ItemSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    @NonNull
    public static ItemSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes item_suggestion was compiled as this binding type. The row joins root
        // only when attachToRoot is true.
        return (ItemSuggestionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_suggestion, root, attachToRoot, component);
    }

    /**
     * Abstract, so the subclass decides how a new item reaches titleText.
     */
    public abstract void setItem(@Nullable Suggestion item);

    public abstract void setListener(@Nullable SuggestionClickListener listener);
}
