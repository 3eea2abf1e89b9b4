/*
 * Binds the item_challenege_result layout: a CardView root holding two Buttons and four TextViews.
 * Either inflate overload builds the tree and passes the root to bind. bind looks up buttonResult,
 * buttonShare, createdBy, testCode, testName and validTill in that order; all six must be present
 * for the private constructor to run, and the first missing one ends the search with a
 * NullPointerException carrying its resource name. The fields are final, so the references stay
 * fixed for the life of the binding.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

/**
 * Typed references to the views of item_challenege_result.
 */
public final class ItemChallenegeResultBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buttonResult;

  @NonNull
  public final Button buttonShare;

  @NonNull
  public final TextView createdBy;

  @NonNull
  public final TextView testCode;

  @NonNull
  public final TextView testName;

  @NonNull
  public final TextView validTill;

  /**
   * Private, so every instance comes from bind with each argument already checked for null.
   */
  private ItemChallenegeResultBinding(@NonNull CardView rootView, @NonNull Button buttonResult,
      @NonNull Button buttonShare, @NonNull TextView createdBy, @NonNull TextView testCode,
      @NonNull TextView testName, @NonNull TextView validTill) {
    this.rootView = rootView;
    this.buttonResult = buttonResult;
    this.buttonShare = buttonShare;
    this.createdBy = createdBy;
    this.testCode = testCode;
    this.testName = testName;
    this.validTill = validTill;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallenegeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied; the caller places getRoot() where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallenegeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the CardView root for bind; a manual attach with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.item_challenege_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallenegeResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups decides the reported id: with createdBy and validTill both missing,
      // only createdBy is named.
      id = R.id.buttonResult;
      Button buttonResult = ViewBindings.findChildViewById(rootView, id);
      if (buttonResult == null) {
        break missingId;
      }

      id = R.id.buttonShare;
      // Typed lookup: a view carrying this id that is not a Button throws ClassCastException, not
      // the missing-view error.
      Button buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      // id is reassigned before each lookup so the error path reports the step that returned null.
      id = R.id.createdBy;
      TextView createdBy = ViewBindings.findChildViewById(rootView, id);
      if (createdBy == null) {
        break missingId;
      }

      id = R.id.testCode;
      TextView testCode = ViewBindings.findChildViewById(rootView, id);
      if (testCode == null) {
        break missingId;
      }

      id = R.id.testName;
      TextView testName = ViewBindings.findChildViewById(rootView, id);
      if (testName == null) {
        break missingId;
      }

      id = R.id.validTill;
      // Final check; passing it means all six children were found.
      TextView validTill = ViewBindings.findChildViewById(rootView, id);
      if (validTill == null) {
        break missingId;
      }

      // The cast requires a CardView root; another root class throws ClassCastException.
      return new ItemChallenegeResultBinding((CardView) rootView, buttonResult, buttonShare,
          createdBy, testCode, testName, validTill);
    }
    // Only reached by break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
