/*
 * Binds a settings screen rooted in a ScrollView with two checkboxes, three divider views, a
 * switch, four text views and four LinearLayout rows or sections. bind finds these fourteen
 * children in a fixed order and throws on the first missing one. The two inflate overloads build
 * the layout from LayoutRefs.settings and delegate to bind. The root is exposed only through
 * getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;

public final class SettingsBinding implements ViewBinding {
    /**
     * The only field that holds the root; none of the public fields refers to it.
     */
    private final ScrollView rootView;
    public final CheckBox checkBox;
    public final View dividerTop;
    public final View dividerMiddle;
    public final View dividerBottom;
    public final CheckBox secondCheckBox;
    public final LinearLayout firstRow;
    public final SwitchCompat switchView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView hintText;
    public final LinearLayout sectionOne;
    public final LinearLayout sectionTwo;
    public final LinearLayout sectionThree;

    /**
     * Private, so instances come only from bind, which passes fourteen checked children and the
     * cast root.
     */
    private SettingsBinding(ScrollView scrollView, CheckBox checkBox, View view, View view2, View view3, CheckBox checkBox2, LinearLayout linearLayout, SwitchCompat switchCompat, TextView textView, TextView textView2, TextView textView3, TextView textView4, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4) {
        this.rootView = scrollView;
        this.checkBox = checkBox;
        this.dividerTop = view;
        this.dividerMiddle = view2;
        this.dividerBottom = view3;
        this.secondCheckBox = checkBox2;
        this.firstRow = linearLayout;
        this.switchView = switchCompat;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.valueText = textView3;
        this.hintText = textView4;
        this.sectionOne = linearLayout2;
        this.sectionTwo = linearLayout3;
        this.sectionThree = linearLayout4;
    }

    /**
     * The nested ifs and && chains form one sequence of fourteen lookups, and the first null ends
     * it.
     */
    public static SettingsBinding bind(View rootView) {
        View dividerTop;
        View dividerMiddle;
        View dividerBottom;
        LinearLayout linearLayout;
        // id is set before every lookup, so the exception names the first missing view. Example:
        // if checkBox and dividerTop are found but dividerMiddle is null, the chain stops,
        // dividerBottom is never searched and the message names ViewIdRefs.dividerMiddle.
        int id = ViewIdRefs.checkBox;
        CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
        if (checkBox != null && (dividerTop = ViewBindings.findChildViewById(rootView, (id = ViewIdRefs.dividerTop))) != null && (dividerMiddle = ViewBindings.findChildViewById(rootView, (id = ViewIdRefs.dividerMiddle))) != null && (dividerBottom = ViewBindings.findChildViewById(rootView, (id = ViewIdRefs.dividerBottom))) != null) {
            id = ViewIdRefs.secondCheckBox;
            CheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
            // The firstRow lookup runs only after secondCheckBox is non-null, because &&
            // short-circuits.
            if (checkBox2 != null && (linearLayout = ViewBindings.findChildViewById(rootView, (id = ViewIdRefs.firstRow))) != null) {
                id = ViewIdRefs.switchView;
                SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
                if (switchCompat != null) {
                    id = ViewIdRefs.settingsTitleText;
                    TextView textView = ViewBindings.findChildViewById(rootView, id);
                    if (textView != null) {
                        id = ViewIdRefs.subtitleText;
                        TextView textView2 = ViewBindings.findChildViewById(rootView, id);
                        if (textView2 != null) {
                            id = ViewIdRefs.valueText;
                            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
                            if (textView3 != null) {
                                id = ViewIdRefs.hintText;
                                TextView textView4 = ViewBindings.findChildViewById(rootView, id);
                                if (textView4 != null) {
                                    id = ViewIdRefs.sectionOne;
                                    LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
                                    if (linearLayout2 != null) {
                                        id = ViewIdRefs.sectionTwo;
                                        LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
                                        if (linearLayout3 != null) {
                                            id = ViewIdRefs.sectionThree;
                                            LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
                                            if (linearLayout4 != null) {
                                                // The root is cast to ScrollView only here, after
                                                // all lookups succeed; any other root type throws
                                                // ClassCastException.
                                                return new SettingsBinding((ScrollView) rootView, checkBox, dividerTop, dividerMiddle, dividerBottom, checkBox2, linearLayout, switchCompat, textView, textView2, textView3, textView4, linearLayout2, linearLayout3, linearLayout4);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message is the fixed prefix followed by the resource name of the id recorded for the
        // failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Convenience overload: with no parent, the root gets no parent layout parameters and is not
     * attached.
     */
    public static SettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and adds the view to parent afterward when asked; that path
        // needs a non-null parent.
        View inflate = inflater.inflate(LayoutRefs.settings, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public ScrollView getRoot() {
        return this.rootView;
    }
}
