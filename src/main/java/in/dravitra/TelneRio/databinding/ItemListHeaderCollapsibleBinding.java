/*
 * Holds the CardView root of the item_list_header_collapsible layout together with twelve named
 * views. Eleven of them are found beneath the root, and one, layoutHeader, is the root itself.
 * Both inflate overloads end in bind, which fetches the children in field order and builds the
 * holder only when all eleven exist; otherwise it throws NullPointerException naming the first
 * missing ID. The holder does no work of its own: callers read and change its public fields.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ItemListHeaderCollapsibleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnIcon;

  @NonNull
  public final FrameLayout btnStart;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final LinearLayout childContainer;

  @NonNull
  public final ImageView ivChevron;

  /**
   * Refers to the same CardView as rootView, so changes made through it also change what getRoot
   * returns.
   */
  @NonNull
  public final CardView layoutHeader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView showHideMore;

  @NonNull
  public final LinearLayout showMoreLayout;

  @NonNull
  public final CustomTextViewRegular tvAnswered;

  @NonNull
  public final CustomTextViewRegular tvCorrectPercent;

  @NonNull
  public final CustomTextViewSemiBold tvTopicName;

  /**
   * Arguments are stored as given, in the order bind passes them; the two CardView parameters
   * receive the same object.
   */
  private ItemListHeaderCollapsibleBinding(@NonNull CardView rootView, @NonNull ImageView btnIcon,
      @NonNull FrameLayout btnStart, @NonNull TextView btnText,
      @NonNull LinearLayout childContainer, @NonNull ImageView ivChevron,
      @NonNull CardView layoutHeader, @NonNull ProgressBar progressBar,
      @NonNull TextView showHideMore, @NonNull LinearLayout showMoreLayout,
      @NonNull CustomTextViewRegular tvAnswered,
      @NonNull CustomTextViewRegular tvCorrectPercent,
      @NonNull CustomTextViewSemiBold tvTopicName) {
    this.rootView = rootView;
    this.btnIcon = btnIcon;
    this.btnStart = btnStart;
    this.btnText = btnText;
    this.childContainer = childContainer;
    this.ivChevron = ivChevron;
    this.layoutHeader = layoutHeader;
    this.progressBar = progressBar;
    this.showHideMore = showHideMore;
    this.showMoreLayout = showMoreLayout;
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
  public static ItemListHeaderCollapsibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListHeaderCollapsibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params here even when attachToParent is false; the inflater itself
    // never attaches the tree.
    View root = inflater.inflate(R.layout.item_list_header_collapsible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListHeaderCollapsibleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, breaks out with its ID.
    int id;
    // For example, if btn_text and tv_topic_name were both absent, id would still hold btn_text
    // when the block is left, so only that name reaches the message.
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

      id = R.id.child_container;
      LinearLayout childContainer = ViewBindings.findChildViewById(rootView, id);
      if (childContainer == null) {
        break missingId;
      }

      id = R.id.iv_chevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      // The header is the root, taken by cast rather than by lookup, so id is left unchanged. A
      // root of the wrong type throws ClassCastException here rather than the missing-view
      // exception.
      CardView layoutHeader = (CardView) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.show_hide_more;
      TextView showHideMore = ViewBindings.findChildViewById(rootView, id);
      if (showHideMore == null) {
        break missingId;
      }

      id = R.id.show_more_layout;
      LinearLayout showMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (showMoreLayout == null) {
        break missingId;
      }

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

      // rootView is cast a second time here; both casts see the same object, so rootView and
      // layoutHeader end up identical.
      return new ItemListHeaderCollapsibleBinding((CardView) rootView, btnIcon, btnStart, btnText,
          childContainer, ivChevron, layoutHeader, progressBar, showHideMore, showMoreLayout,
          tvAnswered, tvCorrectPercent, tvTopicName);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message points
    // at the layout's ID rather than at an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
