/*
 * Gives typed access to the item_cart_meta layout: a LinearLayout root plus two TextViews. The
 * inflate overloads build the view and pass its root to bind. In bind, cartContainer is not looked
 * up by id but taken from the root itself, so cartContainer and getRoot() return the same object;
 * only tvLabel and tvPrice are searched for, and a missing one is reported by name.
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
 * Typed references to the views of item_cart_meta.
 */
public final class ItemCartMetaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, exposed under its own name.
   */
  @NonNull
  public final LinearLayout cartContainer;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPrice;

  private ItemCartMetaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cartContainer,
      @NonNull TextView tvLabel, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.cartContainer = cartContainer;
    this.tvLabel = tvLabel;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartMetaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartMetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the LinearLayout root; attaching by hand requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cart_meta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartMetaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as cartContainer; this cast throws ClassCastException before any lookup
      // if the root is not a LinearLayout.
      LinearLayout cartContainer = (LinearLayout) rootView;

      id = R.id.tvLabel;
      // tvLabel is searched first, so if both TextViews are missing only tvLabel is named.
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as cartContainer.
      return new ItemCartMetaBinding((LinearLayout) rootView, cartContainer, tvLabel, tvPrice);
    }
    // Only reached after a break, so id holds tvLabel or tvPrice, whichever was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
