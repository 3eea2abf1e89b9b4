/*
 * Wraps the LinearLayout inflated from skeleton_screen_item_homework_help and exposes no child
 * views. Both inflate methods pass the inflated root to bind, which checks it for null and casts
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

public final class SkeletonScreenItemHomeworkHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SkeletonScreenItemHomeworkHelpBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonScreenItemHomeworkHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonScreenItemHomeworkHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout parameters only. Attaching is done separately so that bind
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.skeleton_screen_item_homework_help, parent, false);
    // Asking to attach with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonScreenItemHomeworkHelpBinding bind(@NonNull View rootView) {
    // No child lookups follow, so this check is the only one a null root meets.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout fails here with a ClassCastException.
    return new SkeletonScreenItemHomeworkHelpBinding((LinearLayout) rootView);
  }
}
