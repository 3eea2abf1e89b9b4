/*
 * Binds the question card layout, rooted at a CardView, to typed fields for a play button, a
 * report button, an image container, an image view and a MathView. Both inflate overloads inflate
 * the layout detached, optionally add it to the parent, and pass the root to bind. bind looks up
 * the five children by ID in declaration order and builds the immutable holder only when every one
 * is found. The first missing child ends binding with a NullPointerException that names its
 * resource.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerio.core.mathlib.MathView;

import in.dravitra.TelneRio.R;

public final class ItemCardQuestionBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Typed as AppCompatImageButton, so a view of an unrelated type under the btnPlay ID fails
     * with ClassCastException during bind.
     */
    @NonNull
    public final AppCompatImageButton btnPlay;

    @NonNull
    public final Button btnReportQuestion;

    @NonNull
    public final ConstraintLayout imageLayout;

    @NonNull
    public final ImageView videoImage;

    /**
     * A MathView, taken from the child with the webView ID.
     */
    @NonNull
    public final MathView webView;

    private ItemCardQuestionBinding(@NonNull CardView rootView,
            @NonNull AppCompatImageButton btnPlay, @NonNull Button btnReportQuestion,
            @NonNull ConstraintLayout imageLayout, @NonNull ImageView videoImage,
            @NonNull MathView webView) {
        this.rootView = rootView;
        this.btnPlay = btnPlay;
        this.btnReportQuestion = btnReportQuestion;
        this.imageLayout = imageLayout;
        this.videoImage = videoImage;
        this.webView = webView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: no layout params from a container and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the card root rather than parent. The
        // addView call below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_card_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardQuestionBinding bind(@NonNull View rootView) {
        int id;
        // Checks run btnPlay, btn_report_question, imageLayout, video_image, then webView. If both
        // imageLayout and webView are missing, the message names imageLayout, the first absent
        // one.
        missingId: {
            id = R.id.btnPlay;
            AppCompatImageButton btnPlay = ViewBindings.findChildViewById(rootView, id);
            if (btnPlay == null) {
                break missingId;
            }

            id = R.id.btn_report_question;
            Button btnReportQuestion = ViewBindings.findChildViewById(rootView, id);
            if (btnReportQuestion == null) {
                break missingId;
            }

            id = R.id.imageLayout;
            ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageLayout == null) {
                break missingId;
            }

            id = R.id.video_image;
            ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
            if (videoImage == null) {
                break missingId;
            }

            id = R.id.webView;
            MathView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // A root that is not a CardView fails this cast with ClassCastException.
            return new ItemCardQuestionBinding((CardView) rootView, btnPlay, btnReportQuestion,
                    imageLayout, videoImage, webView);
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
