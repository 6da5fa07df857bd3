/*
 * Exposes a layout whose root is itself an OpenChannelFileMessageView, holding the same object in
 * root and openChannelFileMessageView. inflate builds it from LayoutRefs.openChannelFileMessage
 * and bind wraps it without any child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.resources2.LayoutRefs;

import com.sendbird.uikit.internal.ui.messages.OpenChannelFileMessageView;

final public class OpenChannelFileMessageBinding implements k4.a_2 {
    private final OpenChannelFileMessageView root;
    public final OpenChannelFileMessageView openChannelFileMessageView;

    private OpenChannelFileMessageBinding(OpenChannelFileMessageView root,
                                          OpenChannelFileMessageView openChannelFileMessageView) {
        this.root = root;
        this.openChannelFileMessageView = openChannelFileMessageView;
    }

    /**
     * A null argument raises NullPointerException with the text "rootView". Any root not of this
     * view class fails the cast with ClassCastException.
     */
    public static OpenChannelFileMessageBinding bind(View rootView) {
        if (rootView == null) throw new NullPointerException("rootView");
        OpenChannelFileMessageView nxt = (OpenChannelFileMessageView) rootView;
        return new OpenChannelFileMessageBinding(nxt, nxt);
    }

    public static OpenChannelFileMessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                        boolean attachToParent) {
        View rootView = inflater.inflate(LayoutRefs.openChannelFileMessage, parent, false);
        if (attachToParent) parent.addView(rootView);
        return bind(rootView);
    }

    public OpenChannelFileMessageView getRoot() {return root;}
}
