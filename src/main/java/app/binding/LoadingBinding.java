/*
 * Abstract binding for a loading screen that exposes its container, icon, progress bar and message
 * text, together with a LoadingState variable that subclasses keep in mLoadingState.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import splash.LoadingState;

public abstract class LoadingBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final ImageView icon;
    public final ProgressBar progressBar;
    public final TextView messageText;
    /**
     * Protected so that the implementing subclass can store and read the state; it stays null
     * until something is assigned.
     */
    protected LoadingState mLoadingState;

    @SuppressWarnings("unused")
    protected LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             ConstraintLayout container, ImageView icon, ProgressBar progressBar,
                             TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = icon;
        this.progressBar = progressBar;
        this.messageText = messageText;
    }

    /**
     * The only entry point this class offers for feeding a LoadingState into the binding.
     */
    public abstract void setLoadingState(LoadingState loadingState);
}
