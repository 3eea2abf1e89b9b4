/*
 * Gives the tutorial_slides_page layout's image, description and heading views typed, final
 * fields, and keeps the LinearLayout root for getRoot. Both inflate overloads converge on bind,
 * which resolves the three children in the order image, description, heading before calling the
 * private constructor. A missing child stops the look-up at once, so the exception names only the
 * first absent id even when several are missing.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

/**
 * Typed references to the views of tutorial_slides_page.
 */
public final class TutorialSlidesPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tutorialSlideImage;

  @NonNull
  public final TextView tutorialSlidePageDescription;

  @NonNull
  public final TextView tutorialSlidePageHeading;

  private TutorialSlidesPageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tutorialSlideImage, @NonNull TextView tutorialSlidePageDescription,
      @NonNull TextView tutorialSlidePageHeading) {
    this.rootView = rootView;
    this.tutorialSlideImage = tutorialSlideImage;
    this.tutorialSlidePageDescription = tutorialSlidePageDescription;
    this.tutorialSlidePageHeading = tutorialSlidePageHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialSlidesPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialSlidesPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation takes parent for layout params alone; when attachToParent is true the root is
    // added by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.tutorial_slides_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialSlidesPageBinding bind(@NonNull View rootView) {
    int id;
    // Every failed look-up breaks out of this labelled block to the throw below and skips the
    // constructor; reaching the return means all three views were found.
    missingId: {
      id = R.id.tutorialSlideImage;
      ImageView tutorialSlideImage = ViewBindings.findChildViewById(rootView, id);
      if (tutorialSlideImage == null) {
        break missingId;
      }

      id = R.id.tutorialSlidePageDescription;
      TextView tutorialSlidePageDescription = ViewBindings.findChildViewById(rootView, id);
      if (tutorialSlidePageDescription == null) {
        break missingId;
      }

      id = R.id.tutorialSlidePageHeading;
      TextView tutorialSlidePageHeading = ViewBindings.findChildViewById(rootView, id);
      if (tutorialSlidePageHeading == null) {
        break missingId;
      }

      return new TutorialSlidesPageBinding((LinearLayout) rootView, tutorialSlideImage,
          tutorialSlidePageDescription, tutorialSlidePageHeading);
    }
    // id still holds the id that failed, for example R.id.tutorialSlidePageHeading when only the
    // heading is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
