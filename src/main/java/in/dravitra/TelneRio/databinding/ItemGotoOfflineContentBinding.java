/*
 * Wraps the item_goto_offline_content card layout in typed, non-null references to its two
 * buttons, its message and status texts and the card itself. Both inflate overloads create the
 * view and then hand it to bind, and bind can also be called directly on a view that is already
 * inflated. bind looks up each required child in a fixed order and builds the instance through the
 * private constructor, or throws if a child is missing. The downloadPdfCardContainer field and
 * getRoot refer to the same view object.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerio.core.ui.customViews.CustomTextViewBold;
import com.telnerio.core.ui.customViews.CustomTextViewSemiBold;

import in.dravitra.TelneRio.R;

public final class ItemGotoOfflineContentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnOffline;

  @NonNull
  public final AppCompatButton btnOpenPdf;

  /**
   * Holds the same object as rootView, because bind casts the root instead of searching for a
   * child.
   */
  @NonNull
  public final CardView downloadPdfCardContainer;

  @NonNull
  public final CustomTextViewSemiBold message;

  @NonNull
  public final CustomTextViewBold status;

  private ItemGotoOfflineContentBinding(@NonNull CardView rootView, @NonNull Button btnOffline,
      @NonNull AppCompatButton btnOpenPdf, @NonNull CardView downloadPdfCardContainer,
      @NonNull CustomTextViewSemiBold message, @NonNull CustomTextViewBold status) {
    this.rootView = rootView;
    this.btnOffline = btnOffline;
    this.btnOpenPdf = btnOpenPdf;
    this.downloadPdfCardContainer = downloadPdfCardContainer;
    this.message = message;
    this.status = status;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGotoOfflineContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGotoOfflineContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so a given parent only shapes the layout
    // params during inflation.
    View root = inflater.inflate(R.layout.item_goto_offline_content, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGotoOfflineContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A lookup that returns null breaks out of this block with id still holding that lookup's id.
    // For example, if btn_offline is found but btnOpenPdf is not, the exception below names
    // btnOpenPdf and status is never searched.
    missingId: {
      id = R.id.btn_offline;
      Button btnOffline = ViewBindings.findChildViewById(rootView, id);
      if (btnOffline == null) {
        break missingId;
      }

      id = R.id.btnOpenPdf;
      AppCompatButton btnOpenPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenPdf == null) {
        break missingId;
      }

      // The root serves as the container, so this cast throws ClassCastException if the layout's
      // root is not a CardView.
      CardView downloadPdfCardContainer = (CardView) rootView;

      id = R.id.message;
      CustomTextViewSemiBold message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.status;
      CustomTextViewBold status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      return new ItemGotoOfflineContentBinding((CardView) rootView, btnOffline, btnOpenPdf,
          downloadPdfCardContainer, message, status);
    }
    // Reached only through a break, and turns the id left by the failed lookup into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
