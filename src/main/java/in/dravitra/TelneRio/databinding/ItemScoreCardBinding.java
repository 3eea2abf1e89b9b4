/*
 * Binds the item_score_card layout into an immutable holder of ten views: the root CardView, two
 * LinearLayoutCompat containers, a charting-library PieChart, and a logo image and title text for
 * each of the correct, incorrect and unanswered groups. inflate creates the tree and forwards the
 * root to bind. bind reuses the root as cardView and looks up the other nine views by ID in a
 * fixed order. The first absent ID ends the search and is reported through a NullPointerException.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.telnerio.core.ui.customViews.CustomTextViewRegular;

import in.dravitra.TelneRio.R;

public final class ItemScoreCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both arguments; this field and
   * getRoot return one view.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat2;

  @NonNull
  public final ImageView logoCorrect;

  @NonNull
  public final ImageView logoIncorrect;

  @NonNull
  public final ImageView logoUnanswered;

  /**
   * findChildViewById's result is assigned straight to this type, so a view of another class under
   * the piechart ID would fail with ClassCastException at that assignment in bind.
   */
  @NonNull
  public final PieChart piechart;

  @NonNull
  public final CustomTextViewRegular titleCorrect;

  @NonNull
  public final CustomTextViewRegular titleIncorrect;

  @NonNull
  public final CustomTextViewRegular titleUnanswered;

  private ItemScoreCardBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull LinearLayoutCompat linearLayoutCompat2, @NonNull ImageView logoCorrect,
      @NonNull ImageView logoIncorrect, @NonNull ImageView logoUnanswered,
      @NonNull PieChart piechart, @NonNull CustomTextViewRegular titleCorrect,
      @NonNull CustomTextViewRegular titleIncorrect, @NonNull CustomTextViewRegular titleUnanswered) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.linearLayoutCompat = linearLayoutCompat;
    this.linearLayoutCompat2 = linearLayoutCompat2;
    this.logoCorrect = logoCorrect;
    this.logoIncorrect = logoIncorrect;
    this.logoUnanswered = logoUnanswered;
    this.piechart = piechart;
    this.titleCorrect = titleCorrect;
    this.titleIncorrect = titleIncorrect;
    this.titleUnanswered = titleUnanswered;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the card root, not the parent, is what gets bound;
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_score_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreCardBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the first missing view can be reported by name.
    int id;
    missingId: {
      // Assigned without a lookup or null check because the root is already in hand. A root of any
      // other type throws ClassCastException here, before any child ID is checked.
      CardView cardView = (CardView) rootView;

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat2;
      LinearLayoutCompat linearLayoutCompat2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat2 == null) {
        break missingId;
      }

      // The three logo lookups run in correct, incorrect, unanswered order, so when several are
      // missing, the earliest of them is the one reported.
      id = R.id.logo_correct;
      ImageView logoCorrect = ViewBindings.findChildViewById(rootView, id);
      if (logoCorrect == null) {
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

      id = R.id.piechart;
      PieChart piechart = ViewBindings.findChildViewById(rootView, id);
      if (piechart == null) {
        break missingId;
      }

      id = R.id.title_correct;
      CustomTextViewRegular titleCorrect = ViewBindings.findChildViewById(rootView, id);
      if (titleCorrect == null) {
        break missingId;
      }

      id = R.id.title_incorrect;
      CustomTextViewRegular titleIncorrect = ViewBindings.findChildViewById(rootView, id);
      if (titleIncorrect == null) {
        break missingId;
      }

      id = R.id.title_unanswered;
      CustomTextViewRegular titleUnanswered = ViewBindings.findChildViewById(rootView, id);
      if (titleUnanswered == null) {
        break missingId;
      }

      // Reaching this line means all nine lookups returned non-null, which is what the NonNull
      // annotations on the fields rely on.
      return new ItemScoreCardBinding((CardView) rootView, cardView, linearLayoutCompat,
          linearLayoutCompat2, logoCorrect, logoIncorrect, logoUnanswered, piechart, titleCorrect,
          titleIncorrect, titleUnanswered);
    }
    // Reachable only by break, with id holding the ID whose lookup returned null; getResourceName
    // turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
