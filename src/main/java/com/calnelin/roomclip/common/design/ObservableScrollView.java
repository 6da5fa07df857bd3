/*
 * Extends ScrollView so that any number of registered listeners hear about each scroll, with the
 * new offsets and the change since the last position. Listeners run in the order they were added,
 * after the framework's own handling.
 */
package com.calnelin.roomclip.common.design;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class ObservableScrollView extends ScrollView {

    /**
     * Listeners can be added but the class offers no way to remove them.
     */
    private List<OnScrollChangedListener> listeners = new ArrayList<>();

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    public interface OnScrollChangedListener {
        /**
         * l and t are the new scroll offsets. dX and dY are the changes from the previous offsets.
         */
        void onScrollChanged(int l, int t, int dX, int dY);
    }

    public void addListener(OnScrollChangedListener listener) {
        this.listeners.add(listener);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollChangedListener listener : listeners) {
            // Example: scrolling from t=100 to t=140 reports t=140 and dY=40. Scrolling back up
            // gives a negative dY.
            listener.onScrollChanged(l, t, l - oldl, t - oldt);
        }
    }
}
