/*
 * Adapts an Android click into a call on a Listener, passing the source id fixed at construction
 * so one Listener can tell apart every view it handles.
 */
package com.calnelin.roomclip.generated.callback;

// Listener Stub Implementations
// callback impls
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
    }
    // callback functions
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
