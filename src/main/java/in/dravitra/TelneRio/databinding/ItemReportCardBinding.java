/*
 * Wraps the card inflated from item_report_card and keeps references to a logo image and two
 * regular text views, one for the result count and one for the title. inflate builds the view tree
 * and passes it to bind. bind resolves logo, result_count and title in that order and throws
 * NullPointerException naming the first missing one. Its field shapes match
 * ItemProfileImageTextLinkBinding, but it binds a different layout and uses result_count where
 * that class uses note.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerio.core.ui.customViews.CustomTextViewRegular;

import in.dravitra.TelneRio.R;

public final class ItemReportCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view, so it must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView logo;

  /**
   * Found by the result_count id; typed as the project's regular text view.
   */
  @NonNull
  public final CustomTextViewRegular resultCount;

  @NonNull
  public final CustomTextViewRegular title;

  private ItemReportCardBinding(@NonNull CardView rootView, @NonNull ImageView logo,
      @NonNull CustomTextViewRegular resultCount, @NonNull CustomTextViewRegular title) {
    this.rootView = rootView;
    this.logo = logo;
    this.resultCount = resultCount;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater apply the parent's layout
    // params without adding the root.
    View root = inflater.inflate(R.layout.item_report_card, parent, false);
    // A null parent with the flag set makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportCardBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds its resource id for the error message.
    int id;
    // The first failed lookup ends the block; with result_count missing, title is never checked.
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.result_count;
      CustomTextViewRegular resultCount = ViewBindings.findChildViewById(rootView, id);
      if (resultCount == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextViewRegular title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CardView.
      return new ItemReportCardBinding((CardView) rootView, logo, resultCount, title);
    }
    // getResourceName converts the missing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
