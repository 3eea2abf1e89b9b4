/*
 * Gives typed access to the single RecyclerView in the fragment_hw_subject layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate the layout and pass the root to bind. bind
 * finds subjectTab by id, throws if it is absent, and otherwise builds the instance through the
 * private constructor.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

public final class FragmentHwSubjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView subjectTab;

  /**
   * Private, so every instance has passed the lookup in bind.
   */
  private FragmentHwSubjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView subjectTab) {
    this.rootView = rootView;
    this.subjectTab = subjectTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHwSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHwSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params; addView below attaches when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_hw_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only one view is required, so the check throws directly rather than breaking out of a labeled
   * block.
   */
  @NonNull
  public static FragmentHwSubjectBinding bind(@NonNull View rootView) {
    int id = R.id.subjectTab;
    RecyclerView subjectTab = ViewBindings.findChildViewById(rootView, id);
    if (subjectTab == null) {
      // The exception message names the subjectTab resource rather than its numeric id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that isn't a ConstraintLayout fails here with ClassCastException.
    return new FragmentHwSubjectBinding((ConstraintLayout) rootView, subjectTab);
  }
}
