/*
 * Binds a layout rooted in a CardView with two ImageViews and a regular-weight custom text title.
 * bind resolves chevron, logo and title by id in that order. downloadPdfCardContainer is the root
 * itself, so it can never be reported missing. If any lookup fails, a NullPointerException naming
 * the first absent id is thrown; otherwise the holder is returned.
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

public final class ItemDownloadAsPdfBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView chevron;

  /**
   * This is the same object as the root returned by getRoot; it is never searched for by id.
   */
  @NonNull
  public final CardView downloadPdfCardContainer;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final CustomTextViewRegular title;

  private ItemDownloadAsPdfBinding(@NonNull CardView rootView, @NonNull ImageView chevron,
      @NonNull CardView downloadPdfCardContainer, @NonNull ImageView logo,
      @NonNull CustomTextViewRegular title) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.downloadPdfCardContainer = downloadPdfCardContainer;
    this.logo = logo;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadAsPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadAsPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching is done afterwards by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_download_as_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadAsPdfBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      // This cast sits between lookups but changes no id, so a later failure still reports logo or
      // title. A root that is not a CardView throws ClassCastException here, before logo is
      // searched.
      CardView downloadPdfCardContainer = (CardView) rootView;

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // For example, with chevron and logo present but title absent, id equals R.id.title at the
      // break and the message names title.
      id = R.id.title;
      CustomTextViewRegular title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemDownloadAsPdfBinding((CardView) rootView, chevron, downloadPdfCardContainer,
          logo, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
