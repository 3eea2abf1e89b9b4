/*
 * Holds typed references for the exercise card layout: a chevron image, a logo image and a title
 * text view inside a CardView root. The inflate overloads create the layout and hand its root to
 * bind. bind finds each child by ID, in the order chevron, logo, title, and builds the holder only
 * when all three exist. Otherwise it throws a NullPointerException whose message gives the
 * resource name of the first absent child.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerio.core.ui.customViews.CustomTextViewRegular;

import in.dravitra.TelneRio.R;

public final class ItemCardExerciseBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView chevron;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final CustomTextViewRegular title;

    private ItemCardExerciseBinding(@NonNull CardView rootView, @NonNull ImageView chevron,
            @NonNull ImageView logo, @NonNull CustomTextViewRegular title) {
        this.rootView = rootView;
        this.chevron = chevron;
        this.logo = logo;
        this.title = title;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardExerciseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardExerciseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the returned view as the card root for bind. Attaching is done
        // below and requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_card_exercise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardExerciseBinding bind(@NonNull View rootView) {
        int id;
        // The two ImageView children are matched only by their own IDs, so a layout that swaps
        // those IDs binds without error but with the fields reversed.
        missingId: {
            id = R.id.chevron;
            ImageView chevron = ViewBindings.findChildViewById(rootView, id);
            if (chevron == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.title;
            CustomTextViewRegular title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a CardView, or this cast throws ClassCastException.
            return new ItemCardExerciseBinding((CardView) rootView, chevron, logo, title);
        }
        // getResourceName turns the ID left in id into its resource name for the message.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
