/*
 * Binds the item_topic_progress card layout: a start button made of an icon and a label, a
 * progress bar, and three text fields. inflate builds the tree and, if asked, adds it to the
 * parent, then always calls bind. bind resolves the children in a fixed order and stops at the
 * first one that is missing. The outer CardView is both the root and the topicCard field. The
 * custom text view types must match the views in the layout; a mismatch fails with a
 * ClassCastException when the lookup result is assigned.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerio.core.ui.customViews.CustomTextViewRegular;
import com.telnerio.core.ui.customViews.CustomTextViewSemiBold;

import in.dravitra.TelneRio.R;

public final class ItemTopicProgressBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnIcon;

  @NonNull
  public final FrameLayout btnStart;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CardView topicCard;

  @NonNull
  public final CustomTextViewRegular tvAnswered;

  @NonNull
  public final CustomTextViewRegular tvCorrectPercent;

  @NonNull
  public final CustomTextViewSemiBold tvTopicName;

  private ItemTopicProgressBinding(@NonNull CardView rootView, @NonNull ImageView btnIcon,
      @NonNull FrameLayout btnStart, @NonNull TextView btnText, @NonNull ProgressBar progressBar,
      @NonNull CardView topicCard, @NonNull CustomTextViewRegular tvAnswered,
      @NonNull CustomTextViewRegular tvCorrectPercent,
      @NonNull CustomTextViewSemiBold tvTopicName) {
    this.rootView = rootView;
    this.btnIcon = btnIcon;
    this.btnStart = btnStart;
    this.btnText = btnText;
    this.progressBar = progressBar;
    this.topicCard = topicCard;
    this.tvAnswered = tvAnswered;
    this.tvCorrectPercent = tvCorrectPercent;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the card layout params for that
    // parent; attaching is a separate step. A null parent with attachToParent true makes addView
    // throw.
    View root = inflater.inflate(R.layout.item_topic_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicProgressBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one is reported by its resource name.
    int id;
    // Every failed lookup breaks here with id set to that child's ID. Because the checks run in
    // order, the first missing child is the one reported: if tv_answered and tv_topic_name are
    // both absent, only tv_answered is named.
    missingId: {
      id = R.id.btn_icon;
      ImageView btnIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnIcon == null) {
        break missingId;
      }

      id = R.id.btn_start;
      FrameLayout btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btn_text;
      TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root itself is the card, so no lookup is needed and it cannot be missing. A root that
      // is not a CardView throws ClassCastException here, before the remaining children are
      // checked.
      CardView topicCard = (CardView) rootView;

      id = R.id.tv_answered;
      CustomTextViewRegular tvAnswered = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswered == null) {
        break missingId;
      }

      id = R.id.tv_correct_percent;
      CustomTextViewRegular tvCorrectPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectPercent == null) {
        break missingId;
      }

      id = R.id.tv_topic_name;
      CustomTextViewSemiBold tvTopicName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicName == null) {
        break missingId;
      }

      // topicCard and the root are the same object, so getRoot() and topicCard are
      // interchangeable.
      return new ItemTopicProgressBinding((CardView) rootView, btnIcon, btnStart, btnText,
          progressBar, topicCard, tvAnswered, tvCorrectPercent, tvTopicName);
    }
    // The ID is resolved to its package:type/entry name, so the error names the resource rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
