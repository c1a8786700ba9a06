/*
 * Passes its arguments straight to LinearLayoutManager and overrides nothing, so lists that use it
 * lay out exactly as with that class.
 */
package com.brasaRix.ui.main.progress;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** The lists' layout manager: a LinearLayoutManager in the given orientation. */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {
    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
