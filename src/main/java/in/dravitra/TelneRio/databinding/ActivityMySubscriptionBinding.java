/*
 * Binds R.layout.activity_my_subscription, rooted in a ConstraintLayout, into fields for a bottom
 * divider, a FrameLayout container and two nested bindings, one for llProgressBar and one for
 * toolbar. inflate builds the tree and calls bind. bind reuses the root as constraintLayout, looks
 * up the four children in order, and wraps the two included children in their own bindings. It
 * throws at the first id it cannot find, so an instance exists only when all four are present.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

public final class ActivityMySubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set by bind to the root view itself, so it is the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final LayoutProgressBarWithTextBinding llProgressBar;

  @NonNull
  public final ToolbarMainBinding toolbar;

  private ActivityMySubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull View dividerBottom,
      @NonNull FrameLayout fragment, @NonNull LayoutProgressBarWithTextBinding llProgressBar,
      @NonNull ToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.dividerBottom = dividerBottom;
    this.fragment = fragment;
    this.llProgressBar = llProgressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned root is what bind receives; the parent, if given,
    // only supplies LayoutParams, and attachToParent true requires it to be non-null for addView.
    View root = inflater.inflate(R.layout.activity_my_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySubscriptionBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      // Fails with ClassCastException if the layout root is not a ConstraintLayout, before any
      // child lookup.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.llProgressBar;
      View llProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (llProgressBar == null) {
        break missingId;
      }
      // The llProgressBar child is wrapped only after the null check; the nested binding then
      // gives access to the views inside it.
      LayoutProgressBarWithTextBinding binding_llProgressBar = LayoutProgressBarWithTextBinding.bind(llProgressBar);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Same pattern for the toolbar: the child View is found first, then replaced by its
      // ToolbarMainBinding for the constructor.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      return new ActivityMySubscriptionBinding((ConstraintLayout) rootView, constraintLayout,
          dividerBottom, fragment, binding_llProgressBar, binding_toolbar);
    }
    // Lookups stop at the first gap: if divider_bottom and toolbar are both missing, id is
    // R.id.divider_bottom, and neither nested binding is created before the throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
