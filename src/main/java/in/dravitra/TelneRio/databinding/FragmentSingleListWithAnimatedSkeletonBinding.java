/*
 * Binds the fragment_single_list_with_animated_skeleton layout to typed fields: a RecyclerView, a
 * FrameLayout overlay holding a ProgressBar, and a ShimmerFrameLayout with a LinearLayout. inflate
 * builds the layout and passes its root to bind, which casts the root and then finds each child by
 * ID in a fixed order. The first missing ID stops the lookups and is named in the thrown
 * exception, so an instance is only built when every view was found.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import in.dravitra.TelneRio.R;

public final class FragmentSingleListWithAnimatedSkeletonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set by bind from the root itself, so it is the same object as getRoot's result.
   */
  @NonNull
  public final ConstraintLayout fragmentSingleList;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout loaderOverlay;

  @NonNull
  public final ProgressBar loder;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final LinearLayout shimmerLinearLayout;

  /**
   * Private; only bind calls it, and only once all five lookups have returned non-null.
   */
  private FragmentSingleListWithAnimatedSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentSingleList, @NonNull RecyclerView list,
      @NonNull FrameLayout loaderOverlay, @NonNull ProgressBar loder,
      @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull LinearLayout shimmerLinearLayout) {
    this.rootView = rootView;
    this.fragmentSingleList = fragmentSingleList;
    this.list = list;
    this.loaderOverlay = loaderOverlay;
    this.loder = loder;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.shimmerLinearLayout = shimmerLinearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleListWithAnimatedSkeletonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleListWithAnimatedSkeletonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout root; attaching by hand means
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_single_list_with_animated_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleListWithAnimatedSkeletonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order list, loaderOverlay, loder, shimmerFrameLayout,
    // shimmerLinearLayout, and each one sets id before searching, so a break leaves the first
    // missing ID in id. For example, with loder and shimmerLinearLayout both absent, only loder is
    // reported.
    missingId: {
      // The root is cast before any lookup, so a root of another class throws ClassCastException
      // rather than the missing-view error.
      ConstraintLayout fragmentSingleList = (ConstraintLayout) rootView;

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loaderOverlay;
      FrameLayout loaderOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loaderOverlay == null) {
        break missingId;
      }

      id = R.id.loder;
      ProgressBar loder = ViewBindings.findChildViewById(rootView, id);
      if (loder == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.shimmerLinearLayout;
      LinearLayout shimmerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLinearLayout == null) {
        break missingId;
      }

      // Reached only if no lookup broke out, so every field gets a non-null view.
      return new FragmentSingleListWithAnimatedSkeletonBinding((ConstraintLayout) rootView,
          fragmentSingleList, list, loaderOverlay, loder, shimmerFrameLayout, shimmerLinearLayout);
    }
    // getResourceName turns the failed int ID into its package:id/entry name, which is appended to
    // the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
