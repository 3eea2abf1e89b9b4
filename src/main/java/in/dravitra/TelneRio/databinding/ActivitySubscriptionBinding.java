/*
 * Gives typed access to the subscription screen's views: a buy button and its container, a
 * fragment host, a progress layout and an included toolbar. inflate creates the root and hands it
 * to bind. bind resolves each child in turn, then builds the object through the private
 * constructor or throws an error naming the first missing id. The root ConstraintLayout is exposed
 * twice, through getRoot and through the constraintLayout field.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

public final class ActivitySubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBuyNow;

  @NonNull
  public final ConstraintLayout buyNowContainer;

  /**
   * Same object as rootView; it is filled by a cast of the root, not by a child lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout fragment;

  /**
   * Unlike the subject-selection screen, the progress area here is a plain LinearLayout rather
   * than a nested binding, so callers look up its children themselves.
   */
  @NonNull
  public final LinearLayout llProgressBar;

  /**
   * Nested binding over the included toolbar layout found under the toolbar id.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  private ActivitySubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBuyNow, @NonNull ConstraintLayout buyNowContainer,
      @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout fragment,
      @NonNull LinearLayout llProgressBar, @NonNull ToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.btnBuyNow = btnBuyNow;
    this.buyNowContainer = buyNowContainer;
    this.constraintLayout = constraintLayout;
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
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; adding to it happens below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_buy_now;
      Button btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.buy_now_container;
      ConstraintLayout buyNowContainer = ViewBindings.findChildViewById(rootView, id);
      if (buyNowContainer == null) {
        break missingId;
      }

      // This cast sits between lookups but needs no id, so it never changes which id a failure
      // reports. A root of another type still throws ClassCastException before fragment and the
      // later ids are checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.llProgressBar;
      LinearLayout llProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (llProgressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // A view missing inside the toolbar layout makes this nested bind throw its own error, not
      // the message below.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      return new ActivitySubscriptionBinding((ConstraintLayout) rootView, btnBuyNow,
          buyNowContainer, constraintLayout, fragment, llProgressBar, binding_toolbar);
    }
    // Only the id in effect at the break is reported. If btn_buy_now is absent, it is named even
    // when later views are missing too, because the lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
