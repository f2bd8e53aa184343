/*
 * Unlike the library's own wheel views, each show builds Android NumberPicker wheels in an
 * AlertDialog. Each time the first wheel changes, the second wheel is refilled from options2 at
 * the first wheel's index. The third index reported is always 0.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * Stand-in for Android-PickerView (com.bigkoo.pickerview, not on any registry): shows one or two
 * linked wheels (Android's NumberPicker) in a dialog; its confirm button reports the chosen
 * indexes to the builder's listener. The second wheel follows the first one's choice.
 */
public class OptionsPickerView {

    private final OptionsPickerBuilder builder;
    private List<?> options1;
    private List<? extends List<?>> options2;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
    }

    public void setPicker(List<?> options1Items) {
        setPicker(options1Items, null);
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items) {
        options1 = options1Items;
        options2 = options2Items;
    }

    public void show() {
        LinearLayout wheels = new LinearLayout(builder.context);
        final NumberPicker wheel1 = wheel(wheels);
        final NumberPicker wheel2 = options2 == null ? null : wheel(wheels);
        fill(wheel1, options1);
        if (wheel2 != null) {
            fill(wheel2, options2.isEmpty() ? null : options2.get(0));
            wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> fill(wheel2, options2.get(newVal)));
        }
        new AlertDialog.Builder(builder.context)
                .setTitle(builder.title)
                .setView(wheels)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> builder.listener.onOptionsSelect(
                        wheel1.getValue(), wheel2 == null ? 0 : wheel2.getValue(), 0, wheels))
                .show();
    }

    private NumberPicker wheel(LinearLayout wheels) {
        NumberPicker wheel = new NumberPicker(builder.context);
        if (builder.textColorCenter != 0) {
            wheel.setTextColor(builder.textColorCenter);
        }
        if (builder.contentTextSize > 0) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize,
                    builder.context.getResources().getDisplayMetrics()));
        }
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        int size = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(size, 1)];
        texts[0] = "";
        for (int i = 0; i < size; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(0);
    }
}
