/*
 * Gives typed access to the RecyclerView and the ShimmerFrameLayout inside the
 * fragment_hw_all_question layout, whose root is a ConstraintLayout. Both inflate overloads
 * inflate the layout and hand the root to bind. bind finds the two children by id, throws naming
 * the first one absent, and otherwise builds the instance through the private constructor.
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

import com.facebook.shimmer.ShimmerFrameLayout;

import in.dravitra.TelneRio.R;

public final class FragmentHwAllQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  /**
   * The type comes from the com.facebook.shimmer library, so the layout must declare that same
   * class under this id for the lookup to return it.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  private FragmentHwAllQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list, @NonNull ShimmerFrameLayout shimmerFrameLayout) {
    this.rootView = rootView;
    this.list = list;
    this.shimmerFrameLayout = shimmerFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the root gets no container layout params and stays detached.
   */
  @NonNull
  public static FragmentHwAllQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHwAllQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; a non-null parent only supplies layout params, and addView below
    // attaches when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hw_all_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * list is looked up before shimmerFrameLayout. If both are missing, the exception names list.
   */
  @NonNull
  public static FragmentHwAllQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      // A root that isn't a ConstraintLayout fails here with ClassCastException.
      return new FragmentHwAllQuestionBinding((ConstraintLayout) rootView, list,
          shimmerFrameLayout);
    }
    // The numeric id is turned into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
