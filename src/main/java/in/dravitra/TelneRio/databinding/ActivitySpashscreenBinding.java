/*
 * Binds the splash-screen layout, whose only field is its ConstraintLayout root. inflate builds
 * the layout and calls bind, which makes no child lookups. bind only checks that the root is not
 * null and is a ConstraintLayout.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import in.dravitra.TelneRio.R;

public final class ActivitySpashscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout splashScreenLayout;

  private ActivitySpashscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout splashScreenLayout) {
    this.rootView = rootView;
    this.splashScreenLayout = splashScreenLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpashscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpashscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching, if requested, happens after inflation, so a true attachToParent with a null
    // parent fails on addView.
    View root = inflater.inflate(R.layout.activity_spashscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpashscreenBinding bind(@NonNull View rootView) {
    // With no child lookups there is no labeled block. A null root is the only failure this method
    // reports with its own message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException. rootView and splashScreenLayout end up
    // as the same object.
    ConstraintLayout splashScreenLayout = (ConstraintLayout) rootView;

    return new ActivitySpashscreenBinding((ConstraintLayout) rootView, splashScreenLayout);
  }
}
