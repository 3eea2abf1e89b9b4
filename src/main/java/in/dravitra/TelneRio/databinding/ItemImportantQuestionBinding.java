/*
 * Holds typed references to the views of the item_important_question layout: a CardView root, a
 * progress-bar include and a MathView. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds each child by id, wraps the include in its own binding class and
 * constructs the instance. Callers then reach the views through the public fields and getRoot; the
 * object keeps no other state.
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

public final class ItemImportantQuestionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the included progress-bar layout as its own binding class rather than as a bare View.
   */
  @NonNull
  public final LayoutProgressBarWithTextBinding llProgressBar;

  @NonNull
  public final MathView webView;

  private ItemImportantQuestionBinding(@NonNull CardView rootView,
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
  public static ItemImportantQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root are not applied, and the caller
    // must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImportantQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the card itself rather than the
    // parent, and the parent only supplies layout params; attaching is done afterwards with
    // addView.
    View root = inflater.inflate(R.layout.item_important_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImportantQuestionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each check, so a break leaves it naming the first view that was not found;
    // for example, a layout without webView produces a message naming webView's id.
    missingId: {
      id = R.id.llProgressBar;
      View llProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (llProgressBar == null) {
        break missingId;
      }
      // The include is bound before webView is looked up, so its binding is built even when the
      // later lookup fails.
      LayoutProgressBarWithTextBinding binding_llProgressBar = LayoutProgressBarWithTextBinding.bind(llProgressBar);

      id = R.id.webView;
      MathView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root type throws
      // ClassCastException here.
      return new ItemImportantQuestionBinding((CardView) rootView, binding_llProgressBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
