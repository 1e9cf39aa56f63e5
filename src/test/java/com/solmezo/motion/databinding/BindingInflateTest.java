package com.solmezo.motion.databinding;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.solmezo.motion.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingInflateTest {

    @Test
    public void layoutInflatedThroughDataBindingUtilFillsTheBindingFields() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

        SearchItemHeaderLayoutBinding binding =
            DataBindingUtil.inflate(inflater, R.layout.search_item_header_layout, null, false);

        assertTrue(binding instanceof SearchItemHeaderLayoutBindingImpl);
        assertSame(binding.secondTextView, binding.getRoot().findViewById(R.id.second_text_view));
        assertSame(binding.dividerView, binding.getRoot().findViewById(R.id.divider_view));
        assertSame(binding.tvMore, binding.getRoot().findViewById(R.id.tv_more));
        // The mapper found the layout by its root tag, and the binding cleared it after mapping.
        assertNull(binding.getRoot().getTag());
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }
}
