/*
 * Binds the views of the fragment_create_challenge layout to typed, non-null fields, reached
 * through inflate or, for an existing tree, bind. bind checks each ID in a fixed order and casts
 * each view to its declared type. It wraps the llProgressBar view in the nested
 * LayoutProgressBarWithTextBinding. The private constructor runs only after every view is found;
 * otherwise a NullPointerException names the first missing ID.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerio.core.ui.customViews.CustomTextViewRegular;

import in.dravitra.TelneRio.R;

/**
 * Can only be built by bind, so every public field is non-null and fixed for the life of the
 * instance.
 */
public final class FragmentCreateChallengeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText challengeName;

  @NonNull
  public final Spinner challengeStage;

  @NonNull
  public final Spinner chapter;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final Button createButton;

  @NonNull
  public final CustomTextViewRegular description;

  /**
   * A nested binding object rather than a View; the included layout's children are reached through
   * it.
   */
  @NonNull
  public final LayoutProgressBarWithTextBinding llProgressBar;

  @NonNull
  public final CustomTextViewRegular requiredText;

  @NonNull
  public final Spinner subject;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * Private: instances exist only after bind has checked every lookup. Arguments follow field
   * declaration order.
   */
  private FragmentCreateChallengeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText challengeName, @NonNull Spinner challengeStage, @NonNull Spinner chapter,
      @NonNull AppCompatImageView closeBtn, @NonNull Button createButton,
      @NonNull CustomTextViewRegular description, @NonNull LayoutProgressBarWithTextBinding llProgressBar,
      @NonNull CustomTextViewRegular requiredText, @NonNull Spinner subject,
      @NonNull RelativeLayout topBar) {
    this.rootView = rootView;
    this.challengeName = challengeName;
    this.challengeStage = challengeStage;
    this.chapter = chapter;
    this.closeBtn = closeBtn;
    this.createButton = createButton;
    this.description = description;
    this.llProgressBar = llProgressBar;
    this.requiredText = requiredText;
    this.subject = subject;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for LayoutParams during inflation. Attaching is done afterwards so
   * that the inflated root, not the parent, is what gets bound. A true attachToParent needs a
   * non-null parent.
   */
  @NonNull
  public static FragmentCreateChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateChallengeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup sets id before searching, so a break leaves the failing ID in id. For example,
    // if chapter is missing, challenge_name and challenge_stage bind, then the error names
    // chapter.
    missingId: {
      id = R.id.challenge_name;
      // The declared type drives the cast from the generic lookup, so a view of another class
      // under this ID throws ClassCastException rather than breaking out.
      EditText challengeName = ViewBindings.findChildViewById(rootView, id);
      if (challengeName == null) {
        break missingId;
      }

      id = R.id.challenge_stage;
      Spinner challengeStage = ViewBindings.findChildViewById(rootView, id);
      if (challengeStage == null) {
        break missingId;
      }

      id = R.id.chapter;
      Spinner chapter = ViewBindings.findChildViewById(rootView, id);
      if (chapter == null) {
        break missingId;
      }

      id = R.id.close_btn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.createButton;
      Button createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.description;
      CustomTextViewRegular description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.llProgressBar;
      // Only checked for presence here; the nested binding's bind then resolves the included
      // layout's own children from this view.
      View llProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (llProgressBar == null) {
        break missingId;
      }
      LayoutProgressBarWithTextBinding binding_llProgressBar = LayoutProgressBarWithTextBinding.bind(llProgressBar);

      id = R.id.requiredText;
      CustomTextViewRegular requiredText = ViewBindings.findChildViewById(rootView, id);
      if (requiredText == null) {
        break missingId;
      }

      id = R.id.subject;
      Spinner subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only with all ten views found. Casting the root fails with ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new FragmentCreateChallengeBinding((ConstraintLayout) rootView, challengeName,
          challengeStage, chapter, closeBtn, createButton, description, binding_llProgressBar,
          requiredText, subject, topBar);
    }
    // Resolves the numeric ID to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
