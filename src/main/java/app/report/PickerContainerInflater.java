/*
 * Inflates the picker container layout and builds its binding, acting as a function reference to
 * PickerContainerBinding.inflate that takes an inflater, a parent and an attach flag. It looks up
 * the close button, the date picker and the time picker in that order. If one is missing, it
 * throws a NullPointerException naming the first missing view. The root view itself is the
 * container FrameLayout and is passed to the binding twice.
 */
package app.report;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TimePicker;

import com.altatra.app.R;
import com.altatra.app.databinding.PickerContainerBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PickerContainerInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * One shared instance. Arity 3 matches invoke's three arguments.
     */
    public static final PickerContainerInflater inflater = new PickerContainerInflater(3, PickerContainerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/altatra/app/databinding/PickerContainerBinding;", 0);

    public PickerContainerInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean attachToParent = (Boolean) obj3;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // The view is always inflated unattached and is added below only when the flag asks for
        // it.
        View view = layoutInflater.inflate(R.layout.picker_container, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null or addView throws.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // Holds the id of the view currently being looked up, for the error message
        int id = R.id.closePickerContainer;
        ImageButton closePickerContainer = (ImageButton) view.findViewById(R.id.closePickerContainer);
        if (closePickerContainer != null) {
            id = R.id.datePicker;
            DatePicker datePicker = (DatePicker) view.findViewById(R.id.datePicker);
            if (datePicker != null) {
                // The root is cast to FrameLayout, so a layout with another root type fails here
                // with ClassCastException.
                FrameLayout pickerContainer = (FrameLayout) view;
                id = R.id.timePicker;
                TimePicker timePicker = (TimePicker) view.findViewById(R.id.timePicker);
                if (timePicker != null) {
                    return new PickerContainerBinding(pickerContainer, closePickerContainer, datePicker, pickerContainer, timePicker);
                }
            }
        }
        // id still holds the lookup that failed. For example, it is R.id.datePicker when the close
        // button was found but the date picker was not.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
