/*
 * Maps the fragment_challenge layout onto typed fields: a ConstraintLayout root holding a
 * RecyclerView, a ShimmerFrameLayout and a LinearLayout. Callers obtain an instance from either
 * inflate overload or from bind on an existing view. bind checks list, shimmerFrameLayout and
 * shimmerLinearLayout in that order and only constructs the binding once all three are found, so
 * the public fields are never null on a returned object.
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

/**
 * Typed references to the views of fragment_challenge.
 */
public final class FragmentChallengeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final LinearLayout shimmerLinearLayout;

  private FragmentChallengeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull LinearLayout shimmerLinearLayout) {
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
  public static FragmentChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are left unresolved until the caller
    // attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the ConstraintLayout root; attaching happens below
    // and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChallengeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The three ids are searched in a fixed order; the first one that returns null is the only
      // one named in the exception.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      // Typed lookup: a view with this id that is not a ShimmerFrameLayout throws
      // ClassCastException here instead of breaking out.
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.shimmerLinearLayout;
      // The LinearLayout is bound on its own even if it sits inside the ShimmerFrameLayout,
      // because the search covers the whole subtree by id.
      LinearLayout shimmerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLinearLayout == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root class throws ClassCastException.
      return new FragmentChallengeBinding((ConstraintLayout) rootView, list, shimmerFrameLayout,
          shimmerLinearLayout);
    }
    // Only reached by break, so id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
