/*
 * Binds the item_apply_coupon layout, a CardView root holding a Button and an EditText. Either
 * inflate overload inflates that layout and calls bind. bind finds btn_apply_coupon and then
 * et_coupon_code by id, and builds the binding only if both are present; otherwise it throws a
 * NullPointerException naming the first one missing.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

public final class ItemApplyCouponBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnApplyCoupon;

  @NonNull
  public final EditText etCouponCode;

  private ItemApplyCouponBinding(@NonNull CardView rootView, @NonNull Button btnApplyCoupon,
      @NonNull EditText etCouponCode) {
    this.rootView = rootView;
    this.btnApplyCoupon = btnApplyCoupon;
    this.etCouponCode = etCouponCode;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned root is the card. The parent only shapes its
    // layout params, and addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_apply_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyCouponBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    missingId: {
      id = R.id.btn_apply_coupon;
      Button btnApplyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyCoupon == null) {
        break missingId;
      }

      id = R.id.et_coupon_code;
      EditText etCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (etCouponCode == null) {
        break missingId;
      }

      return new ItemApplyCouponBinding((CardView) rootView, btnApplyCoupon, etCouponCode);
    }
    // getResourceName gives the full name that is appended to the message, for example
    // package:id/btn_apply_coupon when the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
