/*
 * Builds the plain loading page: a vertical LinearLayout with a day or night background, an
 * optional header and a FrameLayout holding one content section. There is no footer section. The
 * content is themed through AttrRefs.innerContentAttr rather than the content attribute used by
 * the other pages. Config is restored from the saved Bundle before the theme id and header flag
 * are read. The header state is disabled at construction.
 */
package app.loading;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.resources2.AttrRefs;
import app.resources2.StringRefs;
import app.resources2.ThemeHelper;
import androidx.appcompat.view.ContextThemeWrapper;
import app.callback.LoadingListener;
import app.section.LoadingContentSection;
import app.section.ModelHolder;

public class LoadingPageView extends BaseLoadingView {

    private final Config config;
    private LoadingListener listener;

    private ModelHolder model;
    private LoadingContentSection store;

    public LoadingPageView(Context context) {
        this(context, new Config(context));
    }

    public LoadingPageView(Context context, Config config) {
        this.config = config;
        model = new ModelHolder();
        // The header state starts disabled, and nothing in this class enables it; callers reach
        // the model through getModel().
        model.getState().setEnabled(false);
        store = new LoadingContentSection();
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, Bundle state) {
        // This must come before getThemeResId and isHeaderEnabled, which then reflect the restored
        // values.
        if (state != null) config.restoreState(context, state);

        final Context cx = new ContextThemeWrapper(context, config.getThemeResId());

        final LinearLayout mView = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mView.setLayoutParams(lp);
        mView.setOrientation(LinearLayout.VERTICAL);

        // Dark mode is checked once per build, so the background matches the mode at the moment
        // createView runs, not later changes.
        mView.setBackgroundResource(ThemeHelper.isDarkMode() ? StringRefs.darkBackground : StringRefs.lightBackground);

        TypedValue tv = new TypedValue();

        if (config.isHeaderEnabled()) {
            cx.getTheme().resolveAttribute(AttrRefs.headerAttr, tv, true);
            Context headerCx = new ContextThemeWrapper(cx, tv.resourceId);
            LayoutInflater headerInflater = inflater.cloneInContext(headerCx);
            mView.addView(model.createHeader(headerCx, headerInflater, mView, state));
        }

        FrameLayout bodyLayout = new FrameLayout(context);
        bodyLayout.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mView.addView(bodyLayout);

        // The content is the only child of bodyLayout, so nothing is layered over it.
        cx.getTheme().resolveAttribute(AttrRefs.innerContentAttr, tv, true);
        Context contentCx = new ContextThemeWrapper(cx, tv.resourceId);
        LayoutInflater contentInflater = inflater.cloneInContext(contentCx);
        bodyLayout.addView(store.createContent(contentCx, contentInflater, bodyLayout, state));

        return mView;
    }

    public ModelHolder getModel() {
        return model;
    }

    public LoadingContentSection getStore() {
        return store;
    }

    public void setListener(LoadingListener listener) {
        this.listener = listener;
    }

    public static class Config extends BaseLoadingView.Config {

        public Config(Context context) {
            this(context, ThemeHelper.defaultTheme());
        }

        public Config(Context context, ThemeHelper.ThemeConfig themeConfig) {
            // Passes AttrRefs.loadingTheme to the base Config; the single-argument constructor
            // uses ThemeHelper.defaultTheme().
            super(context, themeConfig, AttrRefs.loadingTheme);
        }
    }

}
