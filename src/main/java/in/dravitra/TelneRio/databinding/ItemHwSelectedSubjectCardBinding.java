/*
 * Binds the item_hw_selected_subject_card card layout. It exposes an add button, an inner
 * ConstraintLayout, a RecyclerView and a selected-subject text view. Both inflate overloads end in
 * bind, which looks up the four children in a fixed order. bind constructs the instance only when
 * all four exist and otherwise throws a NullPointerException naming the first missing id. The
 * RecyclerView is only referenced here, and any adapter or layout manager for it is set elsewhere.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerio.core.ui.customViews.CustomTextViewRegular;

import in.dravitra.TelneRio.R;

public final class ItemHwSelectedSubjectCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnAddSubject;

  @NonNull
  public final ConstraintLayout layoutSubjetList;

  /**
   * Bound only by id, so the binding adds no adapter or layout manager of its own.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTextViewRegular tvSelectedSubject;

  private ItemHwSelectedSubjectCardBinding(@NonNull CardView rootView,
      @NonNull Button btnAddSubject, @NonNull ConstraintLayout layoutSubjetList,
      @NonNull RecyclerView recyclerView, @NonNull CustomTextViewRegular tvSelectedSubject) {
    this.rootView = rootView;
    this.btnAddSubject = btnAddSubject;
    this.layoutSubjetList = layoutSubjetList;
    this.recyclerView = recyclerView;
    this.tvSelectedSubject = tvSelectedSubject;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHwSelectedSubjectCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHwSelectedSubjectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and the addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_hw_selected_subject_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHwSelectedSubjectCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run in the order btn_add_subject, layout_subjet_list, recyclerView,
    // tv_selected_subject. For example, if the first two resolve but recyclerView does not, the
    // exception names recyclerView and tv_selected_subject is never searched.
    missingId: {
      id = R.id.btn_add_subject;
      Button btnAddSubject = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSubject == null) {
        break missingId;
      }

      id = R.id.layout_subjet_list;
      ConstraintLayout layoutSubjetList = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubjetList == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // A view of another type under this id throws ClassCastException on assignment rather than
      // reaching the missing-view exception.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_selected_subject;
      CustomTextViewRegular tvSelectedSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedSubject == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. Casting the root throws ClassCastException
      // unless it is a CardView.
      return new ItemHwSelectedSubjectCardBinding((CardView) rootView, btnAddSubject,
          layoutSubjetList, recyclerView, tvSelectedSubject);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
