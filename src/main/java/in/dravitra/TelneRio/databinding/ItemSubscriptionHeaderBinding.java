/*
 * Bundles typed references to the views of one card layout whose root is a CardView: a button, a
 * constraint layout and a custom text view. Either inflate overload inflates the layout and passes
 * the root to bind. bind finds each child by ID and throws if any is missing; otherwise it builds
 * the holder through the private constructor, so the fields are set once and never reassigned.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerio.core.ui.customViews.CustomTextViewRegular;

import in.dravitra.TelneRio.R;

public final class ItemSubscriptionHeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnDashboard;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CustomTextViewRegular header;

  private ItemSubscriptionHeaderBinding(@NonNull CardView rootView, @NonNull Button btnDashboard,
      @NonNull ConstraintLayout constraintLayout, @NonNull CustomTextViewRegular header) {
    this.rootView = rootView;
    this.btnDashboard = btnDashboard;
    this.constraintLayout = constraintLayout;
    this.header = header;
  }

  /**
   * Returns the same CardView that bind received, typed as CardView rather than View so callers
   * need no cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params without adding
    // the view. addView below does the attaching, so passing true with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.item_subscription_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id naming the first child not
    // found. Lookups run in field order, so that child is the one reported when several are
    // absent.
    missingId: {
      id = R.id.btn_dashboard;
      Button btnDashboard = ViewBindings.findChildViewById(rootView, id);
      if (btnDashboard == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.header;
      CustomTextViewRegular header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CardView.
      return new ItemSubscriptionHeaderBinding((CardView) rootView, btnDashboard, constraintLayout,
          header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
