/*
 * Binds the item_section_score_card layout into an immutable holder of its views. These are the
 * root CardView, a ConstraintLayout with the layout_ignored ID, and a logo image, a title text and
 * a count text for each of the correct, incorrect, unanswered and ignored groups. Both inflate
 * overloads produce the tree and pass its root to bind, which reuses the root as cardView and then
 * resolves thirteen child IDs one after another. Any null lookup jumps out of the labeled block,
 * and the ID recorded last is named in a NullPointerException; otherwise every view goes to the
 * private constructor.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerio.core.ui.customViews.CustomTextViewRegular;

import in.dravitra.TelneRio.R;

public final class ItemSectionScoreCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same CardView as rootView, because bind passes the cast root to both parameters; there is no
   * ID lookup behind it.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout layoutIgnored;

  @NonNull
  public final ImageView logoCorrect;

  @NonNull
  public final ImageView logoIgnored;

  @NonNull
  public final ImageView logoIncorrect;

  @NonNull
  public final ImageView logoUnanswered;

  @NonNull
  public final CustomTextViewRegular titleCorrect;

  /**
   * Each group pairs a title text with a separate count text, so the label and its number live in
   * two independent views.
   */
  @NonNull
  public final CustomTextViewRegular titleCorrectCount;

  @NonNull
  public final CustomTextViewRegular titleIgnored;

  @NonNull
  public final CustomTextViewRegular titleIgnoredCount;

  @NonNull
  public final CustomTextViewRegular titleIncorrect;

  @NonNull
  public final CustomTextViewRegular titleIncorrectCount;

  @NonNull
  public final CustomTextViewRegular titleUnanswered;

  @NonNull
  public final CustomTextViewRegular titleUnansweredCount;

  private ItemSectionScoreCardBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout layoutIgnored, @NonNull ImageView logoCorrect,
      @NonNull ImageView logoIgnored, @NonNull ImageView logoIncorrect,
      @NonNull ImageView logoUnanswered, @NonNull CustomTextViewRegular titleCorrect,
      @NonNull CustomTextViewRegular titleCorrectCount,
      @NonNull CustomTextViewRegular titleIgnored,
      @NonNull CustomTextViewRegular titleIgnoredCount,
      @NonNull CustomTextViewRegular titleIncorrect,
      @NonNull CustomTextViewRegular titleIncorrectCount,
      @NonNull CustomTextViewRegular titleUnanswered,
      @NonNull CustomTextViewRegular titleUnansweredCount) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.layoutIgnored = layoutIgnored;
    this.logoCorrect = logoCorrect;
    this.logoIgnored = logoIgnored;
    this.logoIncorrect = logoIncorrect;
    this.logoUnanswered = logoUnanswered;
    this.titleCorrect = titleCorrect;
    this.titleCorrectCount = titleCorrectCount;
    this.titleIgnored = titleIgnored;
    this.titleIgnoredCount = titleIgnoredCount;
    this.titleIncorrect = titleIncorrect;
    this.titleIncorrectCount = titleIncorrectCount;
    this.titleUnanswered = titleUnanswered;
    this.titleUnansweredCount = titleUnansweredCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionScoreCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionScoreCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps the card as the returned and bound root even
    // when attaching; a null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_section_score_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionScoreCardBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the first missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a CardView throws
      // ClassCastException here, ahead of any missing-ID report.
      CardView cardView = (CardView) rootView;

      // Lookups run in the order below, alphabetical by ID name, and stop at the first null. For
      // example, with layout_ignored and title_ignored both absent, only layout_ignored is named.
      id = R.id.layout_ignored;
      ConstraintLayout layoutIgnored = ViewBindings.findChildViewById(rootView, id);
      if (layoutIgnored == null) {
        break missingId;
      }

      id = R.id.logo_correct;
      ImageView logoCorrect = ViewBindings.findChildViewById(rootView, id);
      if (logoCorrect == null) {
        break missingId;
      }

      id = R.id.logo_ignored;
      ImageView logoIgnored = ViewBindings.findChildViewById(rootView, id);
      if (logoIgnored == null) {
        break missingId;
      }

      id = R.id.logo_incorrect;
      ImageView logoIncorrect = ViewBindings.findChildViewById(rootView, id);
      if (logoIncorrect == null) {
        break missingId;
      }

      id = R.id.logo_unanswered;
      ImageView logoUnanswered = ViewBindings.findChildViewById(rootView, id);
      if (logoUnanswered == null) {
        break missingId;
      }

      id = R.id.title_correct;
      CustomTextViewRegular titleCorrect = ViewBindings.findChildViewById(rootView, id);
      if (titleCorrect == null) {
        break missingId;
      }

      id = R.id.title_correct_count;
      CustomTextViewRegular titleCorrectCount = ViewBindings.findChildViewById(rootView, id);
      if (titleCorrectCount == null) {
        break missingId;
      }

      id = R.id.title_ignored;
      CustomTextViewRegular titleIgnored = ViewBindings.findChildViewById(rootView, id);
      if (titleIgnored == null) {
        break missingId;
      }

      id = R.id.title_ignored_count;
      CustomTextViewRegular titleIgnoredCount = ViewBindings.findChildViewById(rootView, id);
      if (titleIgnoredCount == null) {
        break missingId;
      }

      id = R.id.title_incorrect;
      CustomTextViewRegular titleIncorrect = ViewBindings.findChildViewById(rootView, id);
      if (titleIncorrect == null) {
        break missingId;
      }

      id = R.id.title_incorrect_count;
      CustomTextViewRegular titleIncorrectCount = ViewBindings.findChildViewById(rootView, id);
      if (titleIncorrectCount == null) {
        break missingId;
      }

      id = R.id.title_unanswered;
      CustomTextViewRegular titleUnanswered = ViewBindings.findChildViewById(rootView, id);
      if (titleUnanswered == null) {
        break missingId;
      }

      id = R.id.title_unanswered_count;
      CustomTextViewRegular titleUnansweredCount = ViewBindings.findChildViewById(rootView, id);
      if (titleUnansweredCount == null) {
        break missingId;
      }

      // All thirteen lookups returned non-null to get here, which is what backs the NonNull
      // annotations on the public fields.
      return new ItemSectionScoreCardBinding((CardView) rootView, cardView, layoutIgnored,
          logoCorrect, logoIgnored, logoIncorrect, logoUnanswered, titleCorrect, titleCorrectCount,
          titleIgnored, titleIgnoredCount, titleIncorrect, titleIncorrectCount, titleUnanswered,
          titleUnansweredCount);
    }
    // Reached only via break; id then holds the failing ID, and getResourceName expands it to the
    // full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
