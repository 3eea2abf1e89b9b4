/*
 * Binds the fragment_to_me layout, a ConstraintLayout root with a RecyclerView, a
 * ShimmerFrameLayout and a LinearLayout found by id, to typed final fields. Either inflate
 * overload inflates the layout and hands the root to bind. bind builds the instance only when all
 * three children are found, and otherwise throws a NullPointerException naming the first missing
 * id.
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

public final class FragmentToMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final LinearLayout shimmerLinearLayout;

  private FragmentToMeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull ShimmerFrameLayout shimmerFrameLayout,
      @NonNull LinearLayout shimmerLinearLayout) {
    this.rootView = rootView;
    this.list = list;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.shimmerLinearLayout = shimmerLinearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it, but attachToRoot stays
    // false, so the returned view is the layout root. A true attachToParent with a null parent
    // fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_to_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToMeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    // The lookup order, list then shimmerFrameLayout then shimmerLinearLayout, decides which id is
    // reported when several are absent.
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

      id = R.id.shimmerLinearLayout;
      LinearLayout shimmerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLinearLayout == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed, and throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FragmentToMeBinding((ConstraintLayout) rootView, list, shimmerFrameLayout,
          shimmerLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
