package com.altatra.app.databinding;

import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TimePicker;

/**
 * The view binding of the report's picker overlay (res/layout/picker_container.xml), as the view
 * binding compiler makes it: the root and the views with an id.
 */
public final class PickerContainerBinding {
    /**
     * The root is private and reached through getRoot.
     */
    private final FrameLayout rootView;
    public final ImageButton closePickerContainer;
    public final DatePicker datePicker;
    public final FrameLayout pickerContainer;
    public final TimePicker timePicker;

    /**
     * The constructor only stores the given views; it neither inflates nor looks them up.
     */
    public PickerContainerBinding(FrameLayout rootView, ImageButton closePickerContainer, DatePicker datePicker,
            FrameLayout pickerContainer, TimePicker timePicker) {
        this.rootView = rootView;
        this.closePickerContainer = closePickerContainer;
        this.datePicker = datePicker;
        this.pickerContainer = pickerContainer;
        this.timePicker = timePicker;
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
