/*
 * Binds the item_linear_image_text_download card to typed fields: the card, a chevron image, an
 * image view named downloadSolutionUrl, a logo image and a title text view. inflate creates the
 * view tree and forwards it to bind. bind takes the root as the card and resolves the four
 * children in order. It returns a binding with every field set or throws NullPointerException
 * naming the first absent id. Instances hold only these references.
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

public final class ItemLinearImageTextDownloadBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the root view itself, the same object that getRoot returns.
   */
  @NonNull
  public final CardView cardViewLinearImage;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final ImageView downloadSolutionUrl;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final CustomTextViewRegular title;

  private ItemLinearImageTextDownloadBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewLinearImage, @NonNull ImageView chevron,
      @NonNull ImageView downloadSolutionUrl, @NonNull ImageView logo,
      @NonNull CustomTextViewRegular title) {
    this.rootView = rootView;
    this.cardViewLinearImage = cardViewLinearImage;
    this.chevron = chevron;
    this.downloadSolutionUrl = downloadSolutionUrl;
    this.logo = logo;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLinearImageTextDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the card are ignored and the caller adds the view
    // to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLinearImageTextDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card rather than the parent; a requested
    // attach is done separately by addView.
    View root = inflater.inflate(R.layout.item_linear_image_text_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinearImageTextDownloadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // findChildViewById does not match the root itself, so the root's own view is taken by a
      // cast instead of an id lookup.
      CardView cardViewLinearImage = (CardView) rootView;

      // Lookups go chevron, download_solution_url, logo, title; id is overwritten before each one,
      // so a break leaves it on the first id whose view is absent; if download_solution_url and
      // title are both missing, the message names download_solution_url.
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.download_solution_url;
      ImageView downloadSolutionUrl = ViewBindings.findChildViewById(rootView, id);
      if (downloadSolutionUrl == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextViewRegular title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Passes rootView twice, once as the root and once as cardViewLinearImage, so both fields
      // point at one CardView.
      return new ItemLinearImageTextDownloadBinding((CardView) rootView, cardViewLinearImage,
          chevron, downloadSolutionUrl, logo, title);
    }
    // The resource name turns the int id into readable text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
