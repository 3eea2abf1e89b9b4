/*
 * Binds the item_leaderboard_row card layout to four typed fields: two custom regular text views,
 * logo and title, and plain text views for score and time taken. Creation goes through inflate,
 * which inflates the layout without attaching it, optionally adds it to a parent and then
 * delegates to bind. bind resolves the four children in a fixed order. It either returns a
 * complete binding or throws NullPointerException naming the absent id.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerio.core.ui.customViews.CustomTextViewRegular;

import in.dravitra.TelneRio.R;

public final class ItemLeaderboardRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomTextViewRegular logo;

  @NonNull
  public final CustomTextViewRegular title;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTimeTaken;

  private ItemLeaderboardRowBinding(@NonNull CardView rootView, @NonNull CustomTextViewRegular logo,
      @NonNull CustomTextViewRegular title, @NonNull TextView tvScore,
      @NonNull TextView tvTimeTaken) {
    this.rootView = rootView;
    this.logo = logo;
    this.title = title;
    this.tvScore = tvScore;
    this.tvTimeTaken = tvTimeTaken;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderboardRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the card are not applied, and the caller
    // attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_leaderboard_row, parent, false);
    // Attaching by hand after inflating keeps the return value of inflate equal to the card, which
    // bind needs as its root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each of the four lookups, so on a break it holds the id whose view
    // was not found; if only tv_time_taken is absent, the first three lookups succeed and the
    // message names tv_time_taken.
    missingId: {
      id = R.id.logo;
      CustomTextViewRegular logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextViewRegular title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_time_taken;
      TextView tvTimeTaken = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTaken == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a CardView, which matches the rootView field's type.
      return new ItemLeaderboardRowBinding((CardView) rootView, logo, title, tvScore, tvTimeTaken);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
