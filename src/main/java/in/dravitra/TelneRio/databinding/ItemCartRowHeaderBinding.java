/*
 * Wraps the item_cart_row_header layout, which exposes no child views: the binding holds only its
 * LinearLayout root. Both inflate overloads end in bind, which checks the root for null and casts
 * it.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.dravitra.TelneRio.R;

/**
 * Typed references to the views of item_cart_row_header.
 */
public final class ItemCartRowHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemCartRowHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartRowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartRowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root, which bind casts; a requested attach with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_cart_row_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartRowHeaderBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ItemCartRowHeaderBinding((LinearLayout) rootView);
  }
}
