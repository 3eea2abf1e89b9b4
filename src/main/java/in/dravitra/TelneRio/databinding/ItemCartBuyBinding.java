/*
 * Holds the buy button of the cart buy row layout, whose root is a ConstraintLayout. The inflate
 * overloads inflate the layout and hand the root to bind, which finds the button by ID or throws a
 * NullPointerException naming it.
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

public final class ItemCartBuyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnBuy;

    private ItemCartBuyBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBuy) {
        this.rootView = rootView;
        this.btnBuy = btnBuy;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCartBuyBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCartBuyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so bind receives the row root. Attaching happens by
        // hand and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_cart_buy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCartBuyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_buy;
            Button btnBuy = ViewBindings.findChildViewById(rootView, id);
            if (btnBuy == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root.
            return new ItemCartBuyBinding((ConstraintLayout) rootView, btnBuy);
        }
        // Reached only when btn_buy was not found; id still holds that ID.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
