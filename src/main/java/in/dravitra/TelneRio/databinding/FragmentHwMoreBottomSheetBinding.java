/*
 * Gives typed access to the fragment_hw_more_bottom_sheet layout, whose root and all fields are
 * LinearLayouts. The inflate overloads inflate the layout and pass the root to bind, which can
 * also be given a root inflated elsewhere. bind finds the two children by id and throws, naming
 * the first one absent. It takes the third field straight from the root, then builds the instance
 * through the private constructor.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

public final class FragmentHwMoreBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentHwBottomSheetCancel;

  @NonNull
  public final LinearLayout fragmentHwBottomSheetReport;

  /**
   * This is the same object as rootView. It is taken from the root rather than found by id, so it
   * never causes a missing-view error.
   */
  @NonNull
  public final LinearLayout fragmentHwMenuBottom;

  private FragmentHwMoreBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentHwBottomSheetCancel,
      @NonNull LinearLayout fragmentHwBottomSheetReport, @NonNull LinearLayout fragmentHwMenuBottom) {
    this.rootView = rootView;
    this.fragmentHwBottomSheetCancel = fragmentHwBottomSheetCancel;
    this.fragmentHwBottomSheetReport = fragmentHwBottomSheetReport;
    this.fragmentHwMenuBottom = fragmentHwMenuBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHwMoreBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHwMoreBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params; addView below attaches it when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_hw_more_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cancel view is checked before the report view, so when both are absent the exception names
   * fragment_hw_bottom_sheet_cancel.
   */
  @NonNull
  public static FragmentHwMoreBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fragment_hw_bottom_sheet_cancel;
      LinearLayout fragmentHwBottomSheetCancel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHwBottomSheetCancel == null) {
        break missingId;
      }

      id = R.id.fragment_hw_bottom_sheet_report;
      LinearLayout fragmentHwBottomSheetReport = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHwBottomSheetReport == null) {
        break missingId;
      }

      // The root is cast instead of searched for. A root that isn't a LinearLayout throws
      // ClassCastException here, after both lookups have passed.
      LinearLayout fragmentHwMenuBottom = (LinearLayout) rootView;

      // rootView and fragmentHwMenuBottom receive the same view.
      return new FragmentHwMoreBottomSheetBinding((LinearLayout) rootView,
          fragmentHwBottomSheetCancel, fragmentHwBottomSheetReport, fragmentHwMenuBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
