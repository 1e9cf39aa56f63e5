package com.solmezo.motion.generated.callback;

import android.view.View;

/**
 * Click listener of data-binding layouts: passes the click on to the binding with the id of the
 * view's callback, so one binding can dispatch the clicks of many views.
 */
public final class CallbackClickListener implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public CallbackClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onCallbackClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void onCallbackClick(int sourceId, View callbackArg_0);
    }
}
