/*
 * Binds the cart coupon row, rooted at a ConstraintLayout, to typed fields for apply and remove
 * buttons and a coupon text view. Either inflate overload inflates the layout, attaches it by hand
 * if requested, and passes the root to bind, which can also take a view inflated elsewhere. bind
 * searches for the apply button, then the remove button, then the text view. It throws a
 * NullPointerException naming the first one missing.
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

import com.telnerio.core.ui.customViews.CustomTextViewRegular;

import in.dravitra.TelneRio.R;

public final class ItemCartCouponBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnApplyCoupon;

    /**
     * A separate Button from btnApplyCoupon, matched only by its own ID.
     */
    @NonNull
    public final Button btnRemoveCoupon;

    @NonNull
    public final CustomTextViewRegular tvCoupon;

    private ItemCartCouponBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnApplyCoupon, @NonNull Button btnRemoveCoupon,
            @NonNull CustomTextViewRegular tvCoupon) {
        this.rootView = rootView;
        this.btnApplyCoupon = btnApplyCoupon;
        this.btnRemoveCoupon = btnRemoveCoupon;
        this.tvCoupon = tvCoupon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCartCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCartCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false to the inflater keeps the returned view as the row root. With
        // attachToParent true, parent must not be null, since addView is called on it.
        View root = inflater.inflate(R.layout.item_cart_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCartCouponBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is apply button, remove button, coupon text. For example, a layout holding
        // only tv_coupon fails on btn_apply_coupon, and that is the name in the message.
        missingId: {
            id = R.id.btn_apply_coupon;
            Button btnApplyCoupon = ViewBindings.findChildViewById(rootView, id);
            if (btnApplyCoupon == null) {
                break missingId;
            }

            id = R.id.btn_remove_coupon;
            Button btnRemoveCoupon = ViewBindings.findChildViewById(rootView, id);
            if (btnRemoveCoupon == null) {
                break missingId;
            }

            id = R.id.tv_coupon;
            CustomTextViewRegular tvCoupon = ViewBindings.findChildViewById(rootView, id);
            if (tvCoupon == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; other types throw ClassCastException.
            return new ItemCartCouponBinding((ConstraintLayout) rootView, btnApplyCoupon,
                    btnRemoveCoupon, tvCoupon);
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
