package com.calnelin.roomclip.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.BR;
import com.calnelin.roomclip.DataBinderMapperImpl;
import com.calnelin.roomclip.R;
import com.calnelin.roomclip.controllers.activities.AppScreens;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import backend.ApiServer;

/**
 * Every layout whose binding is in the build inflates into its binding, under the app's application
 * (image views take their ImageTracker from it). Bindings run once the screen has set their variables
 * (some setters, such as SubHeaderView.title, take no null), so none is run in the first case; the
 * others run a binding whose views take its defaults, then show a variable set after that first bind.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsInflateTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Before
    public void newProcess() throws Exception {
        ApiServer.reset();
        AppScreens.newProcess();
    }

    @Test
    public void everyBindingLayoutInflates() throws IllegalAccessException {
        ContextThemeWrapper context =
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        List<String> failures = new ArrayList<>();
        for (Field field : R.layout.class.getFields()) {
            int layoutId = field.getInt(null);
            if (mapper.getLayoutId("layout/" + field.getName() + "_0") != layoutId
                    || !inBuild(field.getName())) continue;
            try {
                // cart_button is a <merge> layout, which only inflates into its parent.
                boolean merge = layoutId == R.layout.cart_button;
                ViewDataBinding binding =
                        DataBindingUtil.inflate(inflater, layoutId, new FrameLayout(context), merge);
                if (binding == null) failures.add(field.getName() + ": no binding");
            } catch (RuntimeException | Error e) {
                failures.add(field.getName() + ": " + e);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    @Test
    public void aBorderColourSetAfterTheFirstBindColoursTheImageCells() {
        ViewGroup root = (ViewGroup) bound(R.layout.item_detail_image_list, BR.borderColor, Color.RED).getRoot();
        assertEquals(Color.RED, ((ColorDrawable) root.getChildAt(0).getBackground()).getColor());
    }

    @Test
    public void theShippingInformationTextShowsInItsRow() {
        String texts = AppScreens.visibleTexts(bound(R.layout.item_detail_shipping_cost, BR.shippingInformationText, "Free shipping").getRoot());
        assertTrue(texts, texts.contains("Free shipping"));
    }

    @Test
    public void aHomePhotoShowsItsPointBack() {
        String texts = AppScreens.visibleTexts(bound(R.layout.item_home_photo, BR.pointBack, "10% back").getRoot());
        assertTrue(texts, texts.contains("10% back"));
    }

    @Test
    public void theItemListShowsItsTitleInTheToolbar() {
        String texts = AppScreens.visibleTexts(bound(R.layout.my_room_item_list, BR.title, "Aiko's items").getRoot());
        assertTrue(texts, texts.contains("Aiko's items"));
    }

    /** The layout's binding after its first bind and a second one with the variable set. */
    private static ViewDataBinding bound(int layout, int variable, Object value) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)), layout, null, false);
        binding.executePendingBindings();
        binding.setVariable(variable, value);
        binding.executePendingBindings();
        return binding;
    }

    /** Whether the layout's binding class (layout_name -> LayoutNameBindingImpl) is in the build. */
    private static boolean inBuild(String layout) {
        StringBuilder name = new StringBuilder("com.calnelin.roomclip.databinding.");
        for (String part : layout.split("_")) name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        try {
            Class.forName(name.append("BindingImpl").toString());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
