/*
 * Holds the CardView root of the item_linear_text_semi_bold layout plus its title
 * CustomTextViewSemiBold and its titleContainer ConstraintLayout. inflate builds the view tree and
 * hands it to bind, which looks both children up beneath the root. It throws NullPointerException
 * if either is absent, so a returned holder never has a null field.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerio.core.ui.customViews.CustomTextViewSemiBold;

import in.dravitra.TelneRio.R;

public final class ItemLinearTextSemiBoldBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomTextViewSemiBold title;

  @NonNull
  public final ConstraintLayout titleContainer;

  private ItemLinearTextSemiBoldBinding(@NonNull CardView rootView,
      @NonNull CustomTextViewSemiBold title, @NonNull ConstraintLayout titleContainer) {
    this.rootView = rootView;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLinearTextSemiBoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLinearTextSemiBoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_linear_text_semi_bold, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced only on
      // this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinearTextSemiBoldBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, breaks out with its ID.
    int id;
    missingId: {
      id = R.id.title;
      CustomTextViewSemiBold title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when title was found. If both views are absent, the message names title,
      // because the checks run in declaration order.
      id = R.id.titleContainer;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      return new ItemLinearTextSemiBoldBinding((CardView) rootView, title, titleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
