/*
 * Forwards a view click to a ClickCallback together with the fixed source id given at
 * construction. This lets one callback serve several views and tell them apart by that id.
 */
package app.binding.listener;

import android.view.View;

/** Data binding's generated click callback: hands a click on to the binding with its source id. */
public final class ClickHandler implements View.OnClickListener {
    final ClickCallback mListener;
    final int mSourceId;

    public ClickHandler(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
