/*
 * Holds six views of the item_subject_card layout under a ConstraintLayout root: a subscribe
 * button, an ImageView logo, bold and regular custom text views, and two LinearLayouts. inflate
 * builds the tree and hands its root to bind. bind resolves the six children by id in a fixed
 * order and returns an instance only when all are found; otherwise it throws naming the first
 * missing id. Every field is final, so an instance keeps referring to the views of one inflated
 * tree.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerio.core.ui.customViews.CustomTextViewBold;
import com.telnerio.core.ui.customViews.CustomTextViewRegular;

import in.dravitra.TelneRio.R;

public final class ItemSubjectCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubscribe;

  @NonNull
  public final CustomTextViewRegular description;

  @NonNull
  public final LinearLayout dynamicList;

  @NonNull
  public final LinearLayout layoutSubjectHeader;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final CustomTextViewBold title;

  /**
   * The constructor is private, so instances come only from bind, which has checked every argument
   * for null first.
   */
  private ItemSubjectCardBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubscribe,
      @NonNull CustomTextViewRegular description, @NonNull LinearLayout dynamicList,
      @NonNull LinearLayout layoutSubjectHeader, @NonNull ImageView logo,
      @NonNull CustomTextViewBold title) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.description = description;
    this.dynamicList = dynamicList;
    this.layoutSubjectHeader = layoutSubjectHeader;
    this.logo = logo;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; passing false keeps the inflated view as root so bind
    // searches the right tree.
    View root = inflater.inflate(R.layout.item_subject_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      Button btnSubscribe = ViewBindings.findChildViewById(rootView, R.id.btn_subscribe);
      if (btnSubscribe == null) {
        id = R.id.btn_subscribe;
        break missingId;
      }

      CustomTextViewRegular description = ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        id = R.id.description;
        break missingId;
      }

      // The found view is cast to LinearLayout on assignment; a view with this id of another type
      // fails here with a ClassCastException.
      LinearLayout dynamicList = ViewBindings.findChildViewById(rootView, R.id.dynamic_list);
      if (dynamicList == null) {
        id = R.id.dynamic_list;
        break missingId;
      }

      LinearLayout layoutSubjectHeader = ViewBindings.findChildViewById(rootView, R.id.layout_subject_header);
      if (layoutSubjectHeader == null) {
        id = R.id.layout_subject_header;
        break missingId;
      }

      ImageView logo = ViewBindings.findChildViewById(rootView, R.id.logo);
      if (logo == null) {
        id = R.id.logo;
        break missingId;
      }

      // title is the last lookup, so a missing title is reported only once the five earlier views
      // were found; with both logo and title absent, the message names logo.
      CustomTextViewBold title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      return new ItemSubjectCardBinding((ConstraintLayout) rootView, btnSubscribe, description,
          dynamicList, layoutSubjectHeader, logo, title);
    }
    // The message is built from the stored id of the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
