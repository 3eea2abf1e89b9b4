/*
 * Holds a typed reference to the single TextView of the item_cart_refund layout alongside its
 * LinearLayout root. The inflate overloads build the tree and call bind, which fails with a
 * NullPointerException naming tvRefundLink if that view is absent, so a returned binding always
 * has it set.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

/**
 * Typed references to the views of item_cart_refund.
 */
public final class ItemCartRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRefundLink;

  private ItemCartRefundBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRefundLink) {
    this.rootView = rootView;
    this.tvRefundLink = tvRefundLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller places getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself; the manual addView needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_cart_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartRefundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvRefundLink;
      // A view with this id of another class throws ClassCastException here rather than breaking
      // out.
      TextView tvRefundLink = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundLink == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new ItemCartRefundBinding((LinearLayout) rootView, tvRefundLink);
    }
    // Reached only when tvRefundLink was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
