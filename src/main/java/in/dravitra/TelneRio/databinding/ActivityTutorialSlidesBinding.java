/*
 * Binds the tutorial slides layout: a LinearLayout root with a login button, a get-started button,
 * a ViewPager for the slides and a SpringDotsIndicator from the viewpagerdotsindicator library.
 * bind finds the four children in a fixed order. It returns the binding only when all of them
 * exist, and otherwise throws a NullPointerException naming the first absent id. The layout has no
 * included layouts, so every field is a plain view.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import in.dravitra.TelneRio.R;

/**
 * Typed references to the views of activity_tutorial_slides.
 */
public final class ActivityTutorialSlidesBinding implements ViewBinding {
  /**
   * Not exposed as a public field; only getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button onBoardingLogin;

  @NonNull
  public final SpringDotsIndicator springDotsIndicator;

  @NonNull
  public final Button tutorialGetStarted;

  @NonNull
  public final ViewPager viewPagerIntroSlides;

  private ActivityTutorialSlidesBinding(@NonNull LinearLayout rootView,
      @NonNull Button onBoardingLogin, @NonNull SpringDotsIndicator springDotsIndicator,
      @NonNull Button tutorialGetStarted, @NonNull ViewPager viewPagerIntroSlides) {
    this.rootView = rootView;
    this.onBoardingLogin = onBoardingLogin;
    this.springDotsIndicator = springDotsIndicator;
    this.tutorialGetStarted = tutorialGetStarted;
    this.viewPagerIntroSlides = viewPagerIntroSlides;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialSlidesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialSlidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching happens through addView below and needs parent
    // non-null.
    View root = inflater.inflate(R.layout.activity_tutorial_slides, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialSlidesBinding bind(@NonNull View rootView) {
    // Records the id being searched. For example, with onBoardingLogin present but the indicator
    // missing, id is R.id.springDotsIndicator when the error is built and the later two are not
    // checked.
    int id;
    missingId: {
      id = R.id.onBoardingLogin;
      Button onBoardingLogin = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingLogin == null) {
        break missingId;
      }

      id = R.id.springDotsIndicator;
      SpringDotsIndicator springDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (springDotsIndicator == null) {
        break missingId;
      }

      id = R.id.tutorialGetStarted;
      Button tutorialGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (tutorialGetStarted == null) {
        break missingId;
      }

      id = R.id.viewPagerIntroSlides;
      ViewPager viewPagerIntroSlides = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIntroSlides == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, after all four lookups, so a root of another type
      // fails with ClassCastException at this point.
      return new ActivityTutorialSlidesBinding((LinearLayout) rootView, onBoardingLogin,
          springDotsIndicator, tutorialGetStarted, viewPagerIntroSlides);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
