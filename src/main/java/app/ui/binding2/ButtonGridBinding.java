/*
 * Binds the button grid layout, a LinearLayoutCompat root holding four AppCompatButtons. Both
 * inflate overloads end in bind, which finds the buttons by ID in order, first to fourth. bind
 * then builds the holder, or throws NullPointerException naming the first button not found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

public final class ButtonGridBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;
    @NonNull
    public final AppCompatButton buttonFirst;
    @NonNull
    public final AppCompatButton buttonSecond;
    @NonNull
    public final AppCompatButton buttonThird;
    @NonNull
    public final AppCompatButton buttonFourth;

    private ButtonGridBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatButton buttonFirst, @NonNull AppCompatButton buttonSecond,
            @NonNull AppCompatButton buttonThird, @NonNull AppCompatButton buttonFourth) {
        this.rootView = rootView;
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.buttonThird = buttonThird;
        this.buttonFourth = buttonFourth;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonGridBinding inflate(@NonNull LayoutInflater inflater) {
        // This shortcut uses no parent and no attaching, so the root gets no layout params from a
        // parent and the caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params, and
        // attaching is done by addView below. A null parent with attachToParent true throws
        // NullPointerException there.
        View root = inflater.inflate(LayoutIds.buttonGrid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonGridBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it holds the ID of the missing button.
        // For example, with the second and fourth buttons both absent, only the second is named.
        missingId: {
            id = ResourceIds.buttonGridButtonFirst;
            AppCompatButton buttonFirst = ViewBindings.findChildViewById(rootView, id);
            if (buttonFirst == null) {
                break missingId;
            }

            id = ResourceIds.buttonGridButtonSecond;
            AppCompatButton buttonSecond = ViewBindings.findChildViewById(rootView, id);
            if (buttonSecond == null) {
                break missingId;
            }

            id = ResourceIds.buttonGridButtonThird;
            AppCompatButton buttonThird = ViewBindings.findChildViewById(rootView, id);
            if (buttonThird == null) {
                break missingId;
            }

            id = ResourceIds.buttonGridButtonFourth;
            AppCompatButton buttonFourth = ViewBindings.findChildViewById(rootView, id);
            if (buttonFourth == null) {
                break missingId;
            }

            // The root must be a LinearLayoutCompat, or this cast throws ClassCastException even
            // though all four buttons were found.
            return new ButtonGridBinding((LinearLayoutCompat) rootView, buttonFirst, buttonSecond,
                    buttonThird, buttonFourth);
        }
        // getResourceName resolves the stored ID to its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
