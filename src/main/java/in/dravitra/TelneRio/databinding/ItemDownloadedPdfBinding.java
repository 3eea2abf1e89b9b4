/*
 * Binds a layout rooted in a CardView with a Button, an AppCompatButton and two ImageViews. bind
 * looks up btn_offline, btnOpenPdf, chevron and logo by id in that order and throws a
 * NullPointerException naming the first absent one. downloadPdfCardContainer is not looked up: it
 * is the root cast to CardView, so it and getRoot return the same view.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

public final class ItemDownloadedPdfBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnOffline;

  @NonNull
  public final AppCompatButton btnOpenPdf;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final CardView downloadPdfCardContainer;

  @NonNull
  public final ImageView logo;

  private ItemDownloadedPdfBinding(@NonNull CardView rootView, @NonNull Button btnOffline,
      @NonNull AppCompatButton btnOpenPdf, @NonNull ImageView chevron,
      @NonNull CardView downloadPdfCardContainer, @NonNull ImageView logo) {
    this.rootView = rootView;
    this.btnOffline = btnOffline;
    this.btnOpenPdf = btnOpenPdf;
    this.chevron = chevron;
    this.downloadPdfCardContainer = downloadPdfCardContainer;
    this.logo = logo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadedPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadedPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent gives only layout params. When attachToParent is
    // true, the addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.item_downloaded_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadedPdfBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Four lookups can fail here. If btn_offline, btnOpenPdf and chevron all exist but logo is
    // missing, id is R.id.logo at the break and the message names logo.
    missingId: {
      id = R.id.btn_offline;
      // findChildViewById is generic, so the result is cast to Button on assignment. A layout
      // element of an unrelated type would throw ClassCastException here rather than trigger the
      // missing-view report.
      Button btnOffline = ViewBindings.findChildViewById(rootView, id);
      if (btnOffline == null) {
        break missingId;
      }

      id = R.id.btnOpenPdf;
      AppCompatButton btnOpenPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenPdf == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      // This line sets no id, so a later failure still reports the next id assigned. A root that
      // is not a CardView throws ClassCastException here, before logo is searched.
      CardView downloadPdfCardContainer = (CardView) rootView;

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      return new ItemDownloadedPdfBinding((CardView) rootView, btnOffline, btnOpenPdf, chevron,
          downloadPdfCardContainer, logo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
