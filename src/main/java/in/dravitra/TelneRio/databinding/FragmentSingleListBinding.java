/*
 * Binds the fragment_single_list layout to typed fields: a RecyclerView, two ShimmerFrameLayouts,
 * a LinearLayout and a nested binding for an included progress-bar layout. inflate builds the
 * layout and passes its root to bind, which casts the root, then finds each child by ID in order
 * and stops at the first one missing. The private constructor runs only after every lookup
 * succeeds, and a gap instead raises an exception naming the missing ID.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import in.dravitra.TelneRio.R;

public final class FragmentSingleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, cast in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout fragmentSingleList;

  @NonNull
  public final RecyclerView list;

  /**
   * Holds the binding built from the included layout's root rather than that view itself.
   */
  @NonNull
  public final LayoutProgressBarWithTextBinding llProgressBar;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout1;

  @NonNull
  public final LinearLayout shimmerLinearImage;

  private FragmentSingleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentSingleList, @NonNull RecyclerView list,
      @NonNull LayoutProgressBarWithTextBinding llProgressBar,
      @NonNull ShimmerFrameLayout shimmerFrameLayout,
      @NonNull ShimmerFrameLayout shimmerFrameLayout1, @NonNull LinearLayout shimmerLinearImage) {
    this.rootView = rootView;
    this.fragmentSingleList = fragmentSingleList;
    this.list = list;
    this.llProgressBar = llProgressBar;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.shimmerFrameLayout1 = shimmerFrameLayout1;
    this.shimmerLinearImage = shimmerLinearImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; attachToParent set to true adds it by hand
    // and so needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_single_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any ID is checked.
      ConstraintLayout fragmentSingleList = (ConstraintLayout) rootView;

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.llProgressBar;
      // Found as a plain View first, so a missing include is reported by its llProgressBar ID
      // through the usual break.
      View llProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (llProgressBar == null) {
        break missingId;
      }
      // Errors from the included layout's own children come from
      // LayoutProgressBarWithTextBinding.bind, not from this method's break.
      LayoutProgressBarWithTextBinding binding_llProgressBar = LayoutProgressBarWithTextBinding.bind(llProgressBar);

      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout1;
      ShimmerFrameLayout shimmerFrameLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout1 == null) {
        break missingId;
      }

      id = R.id.shimmerLinearImage;
      LinearLayout shimmerLinearImage = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLinearImage == null) {
        break missingId;
      }

      return new FragmentSingleListBinding((ConstraintLayout) rootView, fragmentSingleList, list,
          binding_llProgressBar, shimmerFrameLayout, shimmerFrameLayout1, shimmerLinearImage);
    }
    // id still holds the ID of the lookup that broke out, and getResourceName turns it into its
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
