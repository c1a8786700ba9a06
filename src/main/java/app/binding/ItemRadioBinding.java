/*
 * Holds one MaterialRadioButton and three bindable fields: a checked flag, an ActionListener and a
 * ProxyData. The constructor passes the binding component, root and observed-field count to
 * ViewDataBinding and stores the button.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

import app.browse.ui.ActionListener;
import app.video.ProxyData;

/**
 * Abstract base for a layout holding one MaterialRadioButton. The subclass implements the three
 * setters and decides what each one rebinds.
 */
public abstract class ItemRadioBinding extends ViewDataBinding {
    @NonNull
    public final MaterialRadioButton radioButton;
    /**
     * Boxed, so unlike a primitive boolean it may be null.
     */
    @Bindable
    protected Boolean checked;
    /**
     * Despite its name, this field is typed ActionListener.
     */
    @Bindable
    protected ActionListener viewModel;
    /**
     * Set through setState; the subclass decides how it reaches the button.
     */
    @Bindable
    protected ProxyData state;
    protected ItemRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     MaterialRadioButton radioButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
    }
    public abstract void setChecked(@Nullable Boolean checked);

    public abstract void setViewModel(@Nullable ActionListener viewModel);

    public abstract void setState(@Nullable ProxyData state);

}
