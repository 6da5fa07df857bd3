/*
 * Builds a full-screen card loading page as a vertical LinearLayout. It holds an optional header
 * from the model section, then a FrameLayout body with the content and footer sections layered in
 * it. Each section inflates through its own ContextThemeWrapper, whose style is found by resolving
 * a theme attribute against the page theme that Config supplies. createView restores Config from
 * the saved Bundle before reading anything from it. The dialog methods send show and dismiss
 * requests to an optional LoadingListener and fall back to LoadingUtil's default dialog.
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
import app.resources2.ThemeHelper;
import androidx.appcompat.view.ContextThemeWrapper;
import app.callback.LoadingListener;
import app.util.LoadingUtil;
import app.section.CardContentSection;
import app.section.FooterSection;
import app.section.ModelHolder;

public class CardPageView extends BaseLoadingView {

    private final Config config;
    private LoadingListener listener;

    private ModelHolder model;
    private CardContentSection store;
    private FooterSection tracker;

    public CardPageView(Context context) {
        this(context, new Config(context));
    }

    public CardPageView(Context context, Config config) {
        this.config = config;
        model = new ModelHolder();
        // The header state starts disabled, and nothing in this class turns it back on; callers
        // reach it through getModel().
        model.getState().setEnabled(false);
        store = new CardContentSection();
        tracker = new FooterSection();
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, Bundle state) {
        // This must come before getThemeResId and isHeaderEnabled below, so the theme and the
        // header switch reflect the restored Bundle; with a null Bundle the Config keeps its
        // constructor values.
        if (state != null) config.restoreState(context, state);

        final ContextThemeWrapper cx = new ContextThemeWrapper(context, config.getThemeResId());

        final LinearLayout mView = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mView.setLayoutParams(lp);
        mView.setOrientation(LinearLayout.VERTICAL);

        // One TypedValue serves the header, content and footer lookups, and each resourceId is
        // read right after its own resolveAttribute call.
        TypedValue tv = new TypedValue();

        if (config.isHeaderEnabled()) {
            cx.getTheme().resolveAttribute(AttrRefs.headerAttr, tv, true);
            Context headerCx = new ContextThemeWrapper(cx, tv.resourceId);
            // The cloned inflater makes the header section inflate with the header's themed
            // context instead of the caller's.
            LayoutInflater headerInflater = inflater.cloneInContext(headerCx);
            mView.addView(model.createHeader(headerCx, headerInflater, mView, state));
        }

        // Content and footer share this FrameLayout, so they overlap, and the footer, added last,
        // draws above the content.
        FrameLayout bodyLayout = new FrameLayout(context);
        bodyLayout.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mView.addView(bodyLayout);

        cx.getTheme().resolveAttribute(AttrRefs.contentAttr, tv, true);
        Context contentCx = new ContextThemeWrapper(cx, tv.resourceId);
        LayoutInflater contentInflater = inflater.cloneInContext(contentCx);
        bodyLayout.addView(store.createContent(contentCx, contentInflater, bodyLayout, state));

        cx.getTheme().resolveAttribute(AttrRefs.footerAttr, tv, true);
        Context footerCx = new ContextThemeWrapper(cx, tv.resourceId);
        LayoutInflater footerInflater = inflater.cloneInContext(footerCx);
        bodyLayout.addView(tracker.createFooter(footerCx, footerInflater, bodyLayout, state));

        return mView;
    }

    public ModelHolder getModel() {
        return model;
    }

    public LoadingListener getListener() {
        return listener;
    }

    public CardContentSection getStore() {
        return store;
    }

    public FooterSection getTracker() {
        return tracker;
    }

    public void setListener(LoadingListener listener) {
        this.listener = listener;
    }

    // Without a listener the default loading dialog is used
    public void dismissDialog() {
        if (listener != null) listener.shouldDismissLoadingDialog();
        else LoadingUtil.dismissDialog();
    }

    /**
     * LoadingUtil shows its dialog when there is no listener or when the listener returns false,
     * so a listener takes over only by returning true; the method returns true either way.
     */
    public boolean showDialog(Context context) {
        if (listener == null || !listener.shouldShowLoadingDialog()) {
            LoadingUtil.showDialog(context);
        }
        return true;
    }

    public static class Config extends BaseLoadingView.Config {

        public Config(Context context) {
            this(context, ThemeHelper.defaultTheme());
        }

        /**
         * Passes AttrRefs.cardTheme with the theme config to the base Config; the one-argument
         * constructor uses ThemeHelper.defaultTheme().
         */
        public Config(Context context, ThemeHelper.ThemeConfig themeConfig) {
            super(context, themeConfig, AttrRefs.cardTheme);
        }
    }

}
