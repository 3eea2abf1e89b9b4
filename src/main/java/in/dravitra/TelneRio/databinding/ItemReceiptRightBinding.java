/*
 * Wraps the ConstraintLayout inflated from item_receipt_right and holds a regular description, two
 * bold text views (the colon and the title) and the root again as layoutOrder. inflate creates the
 * view tree and passes it to bind. bind looks up des_order, title_colon and title_order in that
 * order and throws NullPointerException naming the first one absent. It shares its field names
 * with ItemReceiptLeftBinding but adds titleColon, so the two layouts bind to different classes.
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

public final class ItemReceiptRightBinding implements ViewBinding {
  /**
   * Returned by getRoot; layoutOrder points at the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextViewRegular desOrder;

  /**
   * Obtained by casting the root, not by an id lookup, so it cannot be reported missing.
   */
  @NonNull
  public final ConstraintLayout layoutOrder;

  /**
   * Found by the title_colon id; a layout without it cannot be bound by this class.
   */
  @NonNull
  public final CustomTextViewBold titleColon;

  @NonNull
  public final CustomTextViewBold titleOrder;

  private ItemReceiptRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextViewRegular desOrder, @NonNull ConstraintLayout layoutOrder,
      @NonNull CustomTextViewBold titleColon, @NonNull CustomTextViewBold titleOrder) {
    this.rootView = rootView;
    this.desOrder = desOrder;
    this.layoutOrder = layoutOrder;
    this.titleColon = titleColon;
    this.titleOrder = titleOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiptRightBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiptRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so attaching happens only under the flag below.
    View root = inflater.inflate(R.layout.item_receipt_right, parent, false);
    // Requires a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiptRightBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds its resource id for the error message.
    int id;
    // The check order decides the report; with title_colon and title_order both absent,
    // title_colon is named.
    missingId: {
      id = R.id.des_order;
      CustomTextViewRegular desOrder = ViewBindings.findChildViewById(rootView, id);
      if (desOrder == null) {
        break missingId;
      }

      // The cast runs after only one lookup, so a wrong root type throws ClassCastException before
      // the two title views are checked.
      ConstraintLayout layoutOrder = (ConstraintLayout) rootView;

      id = R.id.title_colon;
      CustomTextViewBold titleColon = ViewBindings.findChildViewById(rootView, id);
      if (titleColon == null) {
        break missingId;
      }

      id = R.id.title_order;
      CustomTextViewBold titleOrder = ViewBindings.findChildViewById(rootView, id);
      if (titleOrder == null) {
        break missingId;
      }

      return new ItemReceiptRightBinding((ConstraintLayout) rootView, desOrder, layoutOrder,
          titleColon, titleOrder);
    }
    // Reached only by a break, so id names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
