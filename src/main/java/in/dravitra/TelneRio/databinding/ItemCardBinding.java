/*
 * Binds the card item layout, rooted at a CardView, to typed fields for a nested ConstraintLayout,
 * a grid image and a semi-bold title text view. Either inflate overload inflates the layout and
 * defers to bind, which is also the entry point for a view already inflated elsewhere. bind
 * resolves the three children in a fixed order. It throws a NullPointerException naming the ID of
 * the first one missing.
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

import com.telnerio.core.ui.customViews.CustomTextViewSemiBold;

import in.dravitra.TelneRio.R;

public final class ItemCardBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * A container inside the card, found by ID; it is a different view from rootView, which is the
     * CardView itself.
     */
    @NonNull
    public final ConstraintLayout horizontalIconText;

    @NonNull
    public final ImageView ivGridItem;

    @NonNull
    public final CustomTextViewSemiBold textMovieTitle;

    private ItemCardBinding(@NonNull CardView rootView,
            @NonNull ConstraintLayout horizontalIconText, @NonNull ImageView ivGridItem,
            @NonNull CustomTextViewSemiBold textMovieTitle) {
        this.rootView = rootView;
        this.horizontalIconText = horizontalIconText;
        this.ivGridItem = ivGridItem;
        this.textMovieTitle = textMovieTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, so the returned view is the card root and not parent;
        // parent, if given, still supplies layout params. With attachToParent true, a null parent
        // throws on addView.
        View root = inflater.inflate(R.layout.item_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before every lookup, so on a break it names the failing child. For
        // example, with horizontal_icon_text and ivGridItem found but textMovieTitle missing, the
        // message carries the resource name of textMovieTitle.
        missingId: {
            id = R.id.horizontal_icon_text;
            ConstraintLayout horizontalIconText = ViewBindings.findChildViewById(rootView, id);
            if (horizontalIconText == null) {
                break missingId;
            }

            id = R.id.ivGridItem;
            ImageView ivGridItem = ViewBindings.findChildViewById(rootView, id);
            if (ivGridItem == null) {
                break missingId;
            }

            id = R.id.textMovieTitle;
            CustomTextViewSemiBold textMovieTitle = ViewBindings.findChildViewById(rootView, id);
            if (textMovieTitle == null) {
                break missingId;
            }

            // The cast requires a CardView root; other root types fail with ClassCastException.
            return new ItemCardBinding((CardView) rootView, horizontalIconText, ivGridItem,
                    textMovieTitle);
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
