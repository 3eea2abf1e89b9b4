/*
 * Wraps a ConstraintLayout-rooted layout holding one bold custom text view, exposing both the root
 * and that text view as fields. The inflate overloads call bind, which takes the root itself for
 * CLayout and searches the descendants for the text view. If the text view is missing, bind throws
 * a NullPointerException with its resource name.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerio.core.ui.customViews.CustomTextViewBold;

import in.dravitra.TelneRio.R;

public final class ItemTestReviewStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout CLayout;

  @NonNull
  public final CustomTextViewBold tvQuestion;

  private ItemTestReviewStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout CLayout, @NonNull CustomTextViewBold tvQuestion) {
    this.rootView = rootView;
    this.CLayout = CLayout;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestReviewStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestReviewStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_test_review_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestReviewStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // CLayout is taken by casting the root rather than by lookup, since findChildViewById
      // searches only the root's children and their subtrees, not the root; CLayout and rootView
      // therefore refer to the same object.
      ConstraintLayout CLayout = (ConstraintLayout) rootView;

      id = R.id.tv_question;
      CustomTextViewBold tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      return new ItemTestReviewStatusBinding((ConstraintLayout) rootView, CLayout, tvQuestion);
    }
    // Only the tv_question lookup can lead here, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
