/*
 * Holds a typed reference to the single action button in the logout item layout, whose root is a
 * ConstraintLayout. Both inflate overloads funnel into bind, which finds the button by ID and
 * throws a NullPointerException naming the ID if it is absent.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

public final class ItemButtonLogoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnAction;

    private ItemButtonLogoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAction) {
        this.rootView = rootView;
        this.btnAction = btnAction;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemButtonLogoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemButtonLogoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so bind gets the layout root itself. When
        // attachToParent is true the root is added to parent by hand, so parent must not be null
        // then.
        View root = inflater.inflate(R.layout.item_button_logout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemButtonLogoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_action;
            Button btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout.
            return new ItemButtonLogoutBinding((ConstraintLayout) rootView, btnAction);
        }
        // Reached only through the break; id still holds R.id.btn_action, the one view this layout
        // requires.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
