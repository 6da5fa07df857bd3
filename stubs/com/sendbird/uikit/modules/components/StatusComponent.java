// Stand-in for com.sendbird.uikit.modules.components.StatusComponent of the Sendbird UIKit, which
// no registry serves: the empty and error states of a channel screen, shown over its list.
package com.sendbird.uikit.modules.components;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class StatusComponent {
    public enum Status { NONE, EMPTY, ERROR }

    private final Params params = new Params();
    private TextView view;

    public Params getParams() {
        return params;
    }

    public View onCreateView(Context context) {
        view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    public void notifyStatusChanged(Status status) {
        view.setText(status == Status.ERROR ? "The chat could not be loaded." : params.getEmptyText());
        view.setVisibility(status == Status.NONE ? View.GONE : View.VISIBLE);
    }

    public static class Params {
        private String emptyText;

        public String getEmptyText() {
            return emptyText;
        }

        public void setEmptyText(String text) {
            emptyText = text;
        }
    }
}
