/*
 * Binds the fragment_challenge_result layout: a LinearLayout root containing two CardViews, an
 * AppCompatImageButton, a plain View, a RecyclerView and four TextViews. Either inflate overload
 * builds the view tree and then calls bind with its root. bind performs nine id lookups in a fixed
 * sequence, each one able to end the search; the first missing view is turned into a
 * NullPointerException carrying its resource name, and only a tree where all nine exist yields a
 * binding. The constructor is private, so bind is the only way an instance with its fields set is
 * created.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

/**
 * Typed references to the views of fragment_challenge_result.
 */
public final class FragmentChallengeResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView bottomCard;

  @NonNull
  public final AppCompatImageButton closeBtn;

  /**
   * Declared only as View, so the lookup accepts any view class carrying this id.
   */
  @NonNull
  public final View hrLine;

  @NonNull
  public final RecyclerView listItem;

  @NonNull
  public final CardView messageCard;

  @NonNull
  public final TextView textViewUsername;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvUserIndex;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private FragmentChallengeResultBinding(@NonNull LinearLayout rootView,
      @NonNull CardView bottomCard, @NonNull AppCompatImageButton closeBtn, @NonNull View hrLine,
      @NonNull RecyclerView listItem, @NonNull CardView messageCard,
      @NonNull TextView textViewUsername, @NonNull TextView tvMessage, @NonNull TextView tvScore,
      @NonNull TextView tvUserIndex) {
    this.rootView = rootView;
    this.bottomCard = bottomCard;
    this.closeBtn = closeBtn;
    this.hrLine = hrLine;
    this.listItem = listItem;
    this.messageCard = messageCard;
    this.textViewUsername = textViewUsername;
    this.tvMessage = tvMessage;
    this.tvScore = tvScore;
    this.tvUserIndex = tvUserIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChallengeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChallengeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the LinearLayout root rather than parent, which bind casts; a
    // requested attach with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_challenge_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChallengeResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the order bottomCard, closeBtn, hrLine, listItem, messageCard,
      // textViewUsername, tvMessage, tvScore, tvUserIndex. If both tvMessage and tvScore are
      // absent, the message names only tvMessage, since the search stops at the first null.
      id = R.id.bottomCard;
      CardView bottomCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      AppCompatImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.hrLine;
      // Unlike the other lookups this one cannot fail on type, because the local is declared as
      // View.
      View hrLine = ViewBindings.findChildViewById(rootView, id);
      if (hrLine == null) {
        break missingId;
      }

      id = R.id.listItem;
      // A view with this id that is not a RecyclerView throws ClassCastException on assignment,
      // not the missing-view error.
      RecyclerView listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      id = R.id.messageCard;
      CardView messageCard = ViewBindings.findChildViewById(rootView, id);
      if (messageCard == null) {
        break missingId;
      }

      id = R.id.textViewUsername;
      // id is reassigned before every lookup so that the error path always sees the id of the
      // failing step.
      TextView textViewUsername = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsername == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvUserIndex;
      // Last check; passing it means all nine children were found.
      TextView tvUserIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIndex == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root class throws ClassCastException.
      return new FragmentChallengeResultBinding((LinearLayout) rootView, bottomCard, closeBtn,
          hrLine, listItem, messageCard, textViewUsername, tvMessage, tvScore, tvUserIndex);
    }
    // Only reached through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
