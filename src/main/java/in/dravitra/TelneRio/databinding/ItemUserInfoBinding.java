/*
 * Wraps the item_user_info card, which holds a LinearLayout named llChangeClass and the text view
 * tvClassValue. inflate builds the view tree from the layout and then always calls bind. Code that
 * already has an inflated tree can call bind directly. bind looks up both children beneath the
 * card, checking llChangeClass first, and throws naming the first ID it cannot find. The card is
 * returned by getRoot().
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerio.core.ui.customViews.CustomTextViewRegular;

import in.dravitra.TelneRio.R;

public final class ItemUserInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llChangeClass;

  @NonNull
  public final CustomTextViewRegular tvClassValue;

  private ItemUserInfoBinding(@NonNull CardView rootView, @NonNull LinearLayout llChangeClass,
      @NonNull CustomTextViewRegular tvClassValue) {
    this.rootView = rootView;
    this.llChangeClass = llChangeClass;
    this.tvClassValue = tvClassValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to give the inflated card fitting layout params; the separate
    // addView below attaches it, and throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.item_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one is reported by its resource name.
    int id;
    // Each null lookup breaks out of this block, skipping the return. id then still holds the ID
    // that was being searched for when the lookup failed.
    missingId: {
      id = R.id.llChangeClass;
      // Only descendants of the root are searched, and the result is cast to the declared type, so
      // a view of another type under this ID throws ClassCastException.
      LinearLayout llChangeClass = ViewBindings.findChildViewById(rootView, id);
      if (llChangeClass == null) {
        break missingId;
      }

      id = R.id.tvClassValue;
      CustomTextViewRegular tvClassValue = ViewBindings.findChildViewById(rootView, id);
      if (tvClassValue == null) {
        break missingId;
      }

      return new ItemUserInfoBinding((CardView) rootView, llChangeClass, tvClassValue);
    }
    // The ID is resolved to its resource name so the exception message identifies the layout
    // entry, ending in id/llChangeClass or id/tvClassValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
