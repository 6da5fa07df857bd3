// Stand-in for com.sendbird.uikit.modules.components.StatusComponent of the Sendbird UIKit, which
// no registry serves: the loading, empty and error states of a channel screen.
package com.sendbird.uikit.modules.components;

public class StatusComponent {
    private final Params params = new Params();

    public Params getParams() {
        return params;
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
