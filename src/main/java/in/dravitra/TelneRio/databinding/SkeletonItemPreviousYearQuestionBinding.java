/*
 * Holds the card inflated from skeleton_item_previous_year_question together with its seven child
 * views, title1 through title7. Both inflate methods end in bind, and bind can also wrap a view
 * that already exists. bind finds each child by id, in field order, and builds the object only
 * when all seven are found. Once an instance exists, every field is fixed and non-null.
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

public final class SkeletonItemPreviousYearQuestionBinding implements ViewBinding {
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

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private SkeletonItemPreviousYearQuestionBinding(@NonNull CardView rootView,
      @NonNull View title1, @NonNull View title2, @NonNull View title3, @NonNull View title4,
      @NonNull View title5, @NonNull View title6, @NonNull View title7) {
    this.rootView = rootView;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.title5 = title5;
    this.title6 = title6;
    this.title7 = title7;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is left detached.
   */
  @NonNull
  public static SkeletonItemPreviousYearQuestionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonItemPreviousYearQuestionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater use the parent for layout parameters. It
    // still returns the inflated root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.skeleton_item_previous_year_question, parent, false);
    // If the flag is true and the parent is null, addView fails here, so a caller that attaches
    // must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonItemPreviousYearQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every break lands after this block with id holding the first missing view. For example, if
    // title1 and title2 are found but title3 is not, the message names title3 and the later ids
    // are never looked up.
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

      // The root is cast to CardView, so a root of any other type fails here with a
      // ClassCastException.
      return new SkeletonItemPreviousYearQuestionBinding((CardView) rootView, title1, title2,
          title3, title4, title5, title6, title7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
