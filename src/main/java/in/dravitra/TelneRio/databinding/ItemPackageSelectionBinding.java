/*
 * Binds the item_package_selection layout to typed fields: a CardView with a constraint Guideline,
 * three spinners for course, module and user type, a bold package label and a validity label.
 * inflate builds the tree and hands its root to bind. bind looks up all six children by id in a
 * fixed order and builds the holder only when each is found. The fields are final and set in the
 * private constructor, so a caller holding an instance can use the spinners without null checks.
 * getRoot gives the card to place in a container.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerio.core.ui.customViews.CustomTextViewBold;

import in.dravitra.TelneRio.R;

public final class ItemPackageSelectionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The guideline is required like any other child, so removing it from the layout makes bind
   * throw even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Spinner profileCourse;

  @NonNull
  public final Spinner profileModule;

  @NonNull
  public final Spinner profileUserType;

  @NonNull
  public final CustomTextViewBold tvPackageLabel;

  @NonNull
  public final TextView tvValidityLabel;

  private ItemPackageSelectionBinding(@NonNull CardView rootView, @NonNull Guideline guideline,
      @NonNull Spinner profileCourse, @NonNull Spinner profileModule,
      @NonNull Spinner profileUserType, @NonNull CustomTextViewBold tvPackageLabel,
      @NonNull TextView tvValidityLabel) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.profileCourse = profileCourse;
    this.profileModule = profileModule;
    this.profileUserType = profileUserType;
    this.tvPackageLabel = tvPackageLabel;
    this.tvValidityLabel = tvValidityLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout
    // parameters; the addView below attaches only when asked.
    View root = inflater.inflate(R.layout.item_package_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageSelectionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // The guideline is checked first and the validity label last, so if the layout lacks both, the
    // message names guideline.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Each spinner must be present even if a caller uses only some of them; any one missing
      // stops the binding at that lookup.
      id = R.id.profileCourse;
      Spinner profileCourse = ViewBindings.findChildViewById(rootView, id);
      if (profileCourse == null) {
        break missingId;
      }

      id = R.id.profileModule;
      Spinner profileModule = ViewBindings.findChildViewById(rootView, id);
      if (profileModule == null) {
        break missingId;
      }

      id = R.id.profileUserType;
      Spinner profileUserType = ViewBindings.findChildViewById(rootView, id);
      if (profileUserType == null) {
        break missingId;
      }

      id = R.id.tv_package_label;
      CustomTextViewBold tvPackageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageLabel == null) {
        break missingId;
      }

      id = R.id.tv_validity_label;
      TextView tvValidityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvValidityLabel == null) {
        break missingId;
      }

      // The root itself must be a CardView, else this cast throws ClassCastException after all six
      // lookups succeeded.
      return new ItemPackageSelectionBinding((CardView) rootView, guideline, profileCourse,
          profileModule, profileUserType, tvPackageLabel, tvValidityLabel);
    }
    // id still holds the lookup that failed; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
