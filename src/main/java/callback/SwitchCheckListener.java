/*
 * Forwards a checked change to the SwitchCheckHandler with the source id fixed at construction,
 * the button itself and its checked state, so one handler can serve many switches.
 */
package callback;

import android.widget.CompoundButton;

/** Data binding's generated checked-change callback: hands the change on to the binding with its source id. */
public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SwitchCheckHandler mListener;
    final int mSourceId;

    public SwitchCheckListener(SwitchCheckHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton callbackArg_0, boolean callbackArg_1) {
        // The boolean passed on is the button's state after the change.
        mListener.onCheckedChanged(mSourceId, callbackArg_0, callbackArg_1);
    }

    public interface SwitchCheckHandler {
        void onCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1);
    }
}
