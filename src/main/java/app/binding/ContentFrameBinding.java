/*
 * Abstract data binding for a layout whose only exposed child is a FrameLayout; the constructor
 * passes the root on to ViewDataBinding and stores that view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContentFrameBinding extends ViewDataBinding {
    public final FrameLayout contentFrame;

    @SuppressWarnings("unused")
    protected ContentFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  FrameLayout contentFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
    }
}
