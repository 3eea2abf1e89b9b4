/*
 * Binds a layout rooted in a CardView with one Button and two TextViews. bind resolves
 * tv_apply_coupon, tv_coupon_description and tv_coupon_name in that order. The first one not found
 * is named in a thrown NullPointerException; if all are found, the holder is built around the cast
 * root.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

public final class ItemFreeCouponBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Despite its tv prefix, this field is typed as Button. The layout element must match that type,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button tvApplyCoupon;

  @NonNull
  public final TextView tvCouponDescription;

  @NonNull
  public final TextView tvCouponName;

  private ItemFreeCouponBinding(@NonNull CardView rootView, @NonNull Button tvApplyCoupon,
      @NonNull TextView tvCouponDescription, @NonNull TextView tvCouponName) {
    this.rootView = rootView;
    this.tvApplyCoupon = tvApplyCoupon;
    this.tvCouponDescription = tvCouponDescription;
    this.tvCouponName = tvCouponName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreeCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreeCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the parent only provides layout params. Attaching via addView
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_free_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreeCouponBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // For example, if tv_apply_coupon and tv_coupon_description are found but tv_coupon_name is
    // not, id holds R.id.tv_coupon_name at the break and that name is reported.
    missingId: {
      id = R.id.tv_apply_coupon;
      Button tvApplyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupon_description;
      TextView tvCouponDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDescription == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      return new ItemFreeCouponBinding((CardView) rootView, tvApplyCoupon, tvCouponDescription,
          tvCouponName);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message shows the id as written in the layout rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
