package com.calnelin.roomclip.databinding;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.DataBinderMapperImpl;
import com.calnelin.roomclip.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout that the mapper knows inflates into its binding. Bindings run once the screen has set
 * their variables (some setters, such as SubHeaderView.title, take no null), so none is run here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsInflateTest {

    @Test
    public void everyBindingLayoutInflates() throws IllegalAccessException {
        ContextThemeWrapper context =
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        List<String> failures = new ArrayList<>();
        for (Field field : R.layout.class.getFields()) {
            int layoutId = field.getInt(null);
            if (mapper.getLayoutId("layout/" + field.getName() + "_0") != layoutId) continue;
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
}
