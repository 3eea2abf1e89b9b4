/*
 * Binds the item_revision_notes layout, a CardView holding a MathView and an included progress-bar
 * layout, into one immutable object. Inflation always ends in bind, which finds the included
 * layout's root by ID and wraps it in its own LayoutProgressBarWithTextBinding. It then finds the
 * MathView, throwing NullPointerException with the resource name of the first ID it cannot find.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerio.core.mathlib.MathView;

import in.dravitra.TelneRio.R;

public final class ItemRevisionNotesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Nested binding for the included progress-bar layout; that layout's own child views are reached
   * through this object rather than through fields of this class.
   */
  @NonNull
  public final LayoutProgressBarWithTextBinding llProgressBar;

  @NonNull
  public final MathView webView;

  private ItemRevisionNotesBinding(@NonNull CardView rootView,
      @NonNull LayoutProgressBarWithTextBinding llProgressBar, @NonNull MathView webView) {
    this.rootView = rootView;
    this.llProgressBar = llProgressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRevisionNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRevisionNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_revision_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRevisionNotesBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.llProgressBar;
      View llProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (llProgressBar == null) {
        break missingId;
      }
      // The nested bind runs before webView is looked up. Any exception it throws therefore
      // propagates first, and a missing webView is reported only after the included layout has
      // bound.
      LayoutProgressBarWithTextBinding binding_llProgressBar = LayoutProgressBarWithTextBinding.bind(llProgressBar);

      id = R.id.webView;
      MathView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ItemRevisionNotesBinding((CardView) rootView, binding_llProgressBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
