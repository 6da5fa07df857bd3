/*
 * Creates the list loading page: a full-size vertical LinearLayout with an optional header,
 * followed by a FrameLayout that stacks the list content section and the footer section. Each
 * section is themed separately by resolving its attribute on a ContextThemeWrapper built from
 * Config's theme and cloning the inflater into the resulting context. createView applies any saved
 * Bundle to Config before the theme or header flag is read. showDialog and dismissDialog hand
 * control to a LoadingListener if one is set, otherwise to LoadingUtil.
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
import app.section.FooterSection;
import app.section.ListContentSection;
import app.section.ModelHolder;

public class ListPageView extends BaseLoadingView {

    private final Config config;
    private LoadingListener listener;

    private ModelHolder model;
    private ListContentSection store;
    private FooterSection tracker;

    public ListPageView(Context context) {
        this(context, new Config(context));
    }

    /**
     * The three sections are created once here and reused by every createView call, which rebuilds
     * only the views around them.
     */
    public ListPageView(Context context, Config config) {
        this.config = config;
        model = new ModelHolder();
        store = new ListContentSection();
        tracker = new FooterSection();
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, Bundle state) {
        // Runs before the theme and header checks, so those reflect the restored state; a null
        // Bundle leaves the constructor's Config as it is.
        if (state != null) config.restoreState(context, state);

        final ContextThemeWrapper cx = new ContextThemeWrapper(context, config.getThemeResId());

        final LinearLayout mView = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mView.setLayoutParams(lp);
        mView.setOrientation(LinearLayout.VERTICAL);

        TypedValue tv = new TypedValue();

        // Skipping the header leaves only the body in the column, which then fills the page.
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

        // The content context wraps the page context, so styles not set by the content attribute
        // still come from the page theme.
        cx.getTheme().resolveAttribute(AttrRefs.contentAttr, tv, true);
        Context contentCx = new ContextThemeWrapper(cx, tv.resourceId);
        LayoutInflater contentInflater = inflater.cloneInContext(contentCx);
        bodyLayout.addView(store.createContent(contentCx, contentInflater, bodyLayout, state));

        // The footer shares bodyLayout with the content, so the two overlap, with the footer drawn
        // last, on top.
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

    public ListContentSection getStore() {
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
     * The listener can only suppress the default dialog, by returning true; a null listener or a
     * false result shows LoadingUtil's dialog, and true is returned in every case.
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

        public Config(Context context, ThemeHelper.ThemeConfig themeConfig) {
            // Hands AttrRefs.listTheme to the base Config, using ThemeHelper.defaultTheme() when
            // no theme config is given.
            super(context, themeConfig, AttrRefs.listTheme);
        }
    }

}
