// Stand-in for com.sendbird.uikit.modules.components.MessageListComponent of the Sendbird UIKit,
// which no registry serves: the message list of a channel screen.
package com.sendbird.uikit.modules.components;

public class MessageListComponent {
    private final Params params = new Params();

    public Params getParams() {
        return params;
    }

    public static class Params {
        private boolean useMessageGroupUI = true;
        private boolean useUserProfile = true;

        public boolean shouldUseMessageGroupUI() {
            return useMessageGroupUI;
        }

        public void setUseMessageGroupUI(boolean use) {
            useMessageGroupUI = use;
        }

        public boolean shouldUseUserProfile() {
            return useUserProfile;
        }

        public void setUseUserProfile(boolean use) {
            useUserProfile = use;
        }
    }
}
