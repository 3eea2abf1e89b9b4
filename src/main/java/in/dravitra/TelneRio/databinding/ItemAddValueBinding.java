/*
 * Maps the item_add_value layout, a CardView root holding a Button and an EditText, to typed
 * fields. The inflate overloads inflate the layout and pass the root to bind. bind looks up
 * btn_add_value and then et_coupon_code, and returns a binding only when both exist. Otherwise it
 * throws a NullPointerException naming the first missing id.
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

public final class ItemAddValueBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnAddValue;

  @NonNull
  public final EditText etCouponCode;

  private ItemAddValueBinding(@NonNull CardView rootView, @NonNull Button btnAddValue,
      @NonNull EditText etCouponCode) {
    this.rootView = rootView;
    this.btnAddValue = btnAddValue;
    this.etCouponCode = etCouponCode;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. addView below attaches the view when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddValueBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    missingId: {
      id = R.id.btn_add_value;
      Button btnAddValue = ViewBindings.findChildViewById(rootView, id);
      if (btnAddValue == null) {
        break missingId;
      }

      // ItemApplyCouponBinding looks up the same id, but each lookup searches only beneath the
      // root passed to bind, so the two layouts do not clash.
      id = R.id.et_coupon_code;
      EditText etCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (etCouponCode == null) {
        break missingId;
      }

      // Cast to CardView only after both lookups succeed; another root type throws
      // ClassCastException.
      return new ItemAddValueBinding((CardView) rootView, btnAddValue, etCouponCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
