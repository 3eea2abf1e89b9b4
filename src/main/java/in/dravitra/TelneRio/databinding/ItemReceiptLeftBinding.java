/*
 * Wraps the ConstraintLayout inflated from item_receipt_left and keeps references to a bold title,
 * a regular description and the root again as layoutOrder. inflate creates the tree and passes it
 * to bind. bind resolves des_order and title_order in that order and throws NullPointerException
 * naming the first one missing. Instances exist only for a complete layout.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerio.core.ui.customViews.CustomTextViewBold;
import com.telnerio.core.ui.customViews.CustomTextViewRegular;

import in.dravitra.TelneRio.R;

public final class ItemReceiptLeftBinding implements ViewBinding {
  /**
   * Exposed by getRoot; the same object is also stored as layoutOrder.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextViewRegular desOrder;

  /**
   * Set from the root by a cast rather than an id lookup, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout layoutOrder;

  @NonNull
  public final CustomTextViewBold titleOrder;

  private ItemReceiptLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextViewRegular desOrder, @NonNull ConstraintLayout layoutOrder,
      @NonNull CustomTextViewBold titleOrder) {
    this.rootView = rootView;
    this.desOrder = desOrder;
    this.layoutOrder = layoutOrder;
    this.titleOrder = titleOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiptLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiptLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only informs the layout params; attaching is decided by the flag.
    View root = inflater.inflate(R.layout.item_receipt_left, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiptLeftBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds its resource id for the error message.
    int id;
    // des_order is checked first; if both views are absent, the error names des_order.
    missingId: {
      id = R.id.des_order;
      CustomTextViewRegular desOrder = ViewBindings.findChildViewById(rootView, id);
      if (desOrder == null) {
        break missingId;
      }

      // Casting here, between the two lookups, means a root that is not a ConstraintLayout throws
      // ClassCastException before title_order is checked.
      ConstraintLayout layoutOrder = (ConstraintLayout) rootView;

      id = R.id.title_order;
      CustomTextViewBold titleOrder = ViewBindings.findChildViewById(rootView, id);
      if (titleOrder == null) {
        break missingId;
      }

      return new ItemReceiptLeftBinding((ConstraintLayout) rootView, desOrder, layoutOrder,
          titleOrder);
    }
    // id still holds the id whose lookup returned null; getResourceName turns it into its full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
