/*
 * Binds the item_home_screen layout and gives typed access to two buttons, a bold user-name text
 * and the ConstraintLayout root. Both inflate overloads and direct calls end in bind, which looks
 * up each required child in a fixed order. If a child is missing, bind throws and names the first
 * one it could not find. The layoutHomeScreen field and getRoot return the same view.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerio.core.ui.customViews.CustomTextViewBold;

import in.dravitra.TelneRio.R;

public final class ItemHomeScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClassDetails;

  @NonNull
  public final Button btnResult;

  @NonNull
  public final ConstraintLayout layoutHomeScreen;

  @NonNull
  public final CustomTextViewBold tvUserName;

  private ItemHomeScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnClassDetails, @NonNull Button btnResult,
      @NonNull ConstraintLayout layoutHomeScreen, @NonNull CustomTextViewBold tvUserName) {
    this.rootView = rootView;
    this.btnClassDetails = btnClassDetails;
    this.btnResult = btnResult;
    this.layoutHomeScreen = layoutHomeScreen;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Attaching is done explicitly afterwards and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run in the order btn_class_details, btn_result, tv_user_name. For example, if
    // both buttons exist but tv_user_name does not, id equals R.id.tv_user_name when the break
    // fires.
    missingId: {
      id = R.id.btn_class_details;
      Button btnClassDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnClassDetails == null) {
        break missingId;
      }

      id = R.id.btn_result;
      Button btnResult = ViewBindings.findChildViewById(rootView, id);
      if (btnResult == null) {
        break missingId;
      }

      // The container needs no lookup because it is the root itself, so this cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layoutHomeScreen = (ConstraintLayout) rootView;

      id = R.id.tv_user_name;
      CustomTextViewBold tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemHomeScreenBinding((ConstraintLayout) rootView, btnClassDetails, btnResult,
          layoutHomeScreen, tvUserName);
    }
    // Reached only after a break, and converts the failing numeric id into its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
