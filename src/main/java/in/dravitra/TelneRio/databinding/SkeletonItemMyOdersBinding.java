/*
 * Inflates or binds the skeleton_item_my_oders layout and keeps eight children, title1 through
 * title8, alongside its CardView root. Both inflate overloads end in bind, which searches for the
 * eight IDs in numeric order. The first absent ID ends the search and is reported by name in a
 * NullPointerException. Construction happens only after all eight lookups succeed, so every field
 * of a built holder is non-null.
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

import in.dravitra.TelneRio.R;

public final class SkeletonItemMyOdersBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View title1;

  @NonNull
  public final View title2;

  @NonNull
  public final View title3;

  @NonNull
  public final View title4;

  @NonNull
  public final View title5;

  @NonNull
  public final View title6;

  @NonNull
  public final View title7;

  @NonNull
  public final View title8;

  /**
   * Parameters follow the same title1 to title8 order as the lookups in bind.
   */
  private SkeletonItemMyOdersBinding(@NonNull CardView rootView, @NonNull View title1,
      @NonNull View title2, @NonNull View title3, @NonNull View title4, @NonNull View title5,
      @NonNull View title6, @NonNull View title7, @NonNull View title8) {
    this.rootView = rootView;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.title5 = title5;
    this.title6 = title6;
    this.title7 = title7;
    this.title8 = title8;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonItemMyOdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonItemMyOdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches; when attachToParent is true,
    // addView below attaches the root and requires a non-null parent.
    View root = inflater.inflate(R.layout.skeleton_item_my_oders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonItemMyOdersBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each of the eight steps writes its ID into id before the search, so whichever step breaks
    // leaves id naming its own view.
    missingId: {
      id = R.id.title1;
      View title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      View title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      View title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title4;
      View title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      id = R.id.title5;
      View title5 = ViewBindings.findChildViewById(rootView, id);
      if (title5 == null) {
        break missingId;
      }

      id = R.id.title6;
      View title6 = ViewBindings.findChildViewById(rootView, id);
      if (title6 == null) {
        break missingId;
      }

      id = R.id.title7;
      View title7 = ViewBindings.findChildViewById(rootView, id);
      if (title7 == null) {
        break missingId;
      }

      id = R.id.title8;
      View title8 = ViewBindings.findChildViewById(rootView, id);
      if (title8 == null) {
        break missingId;
      }

      // The root must be a CardView; the cast throws ClassCastException otherwise.
      return new SkeletonItemMyOdersBinding((CardView) rootView, title1, title2, title3, title4,
          title5, title6, title7, title8);
    }
    // Example: title1 to title3 are found and title4 is absent, so the break leaves id as
    // R.id.title4, and the message ends with that resource name rather than any later missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
