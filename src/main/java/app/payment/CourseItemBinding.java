/*
 * Holds the views of one inflated row in fixed slots, filled by one of two constructors that put
 * different view types into the same slots. Most slots are typed Object, so the getters cast on
 * read, and a getter succeeds only when its slot holds the type it casts to. Several getters are
 * aliases that return the very same slot, so a view fetched under two names is one object.
 */
package app.payment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.raltefen.kaizenlanguages.utils.views.RaltefenTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class CourseItemBinding {
    /**
     * Slots typed Object can hold either constructor's view types; readers must cast, and a cast
     * matches only the constructor that filled the slot.
     */
    public final Object root;
    public final Object iconView;
    public final Object titleView;
    public final Object subtitleView;
    public final Object chevronView;
    public final RoundedImageView avatar;
    public final Object descriptionView;
    public final TextView badgeView;
    public final Object accentView;

    /**
     * Each slot keeps its name's meaning here. For non-null views, getChatMsgReceiveContainer,
     * getFavoriteMsgLayout and both animation getters throw ClassCastException under this
     * constructor, and getMainTextView works only if description is a RaltefenTextView.
     */
    public CourseItemBinding(
            ConstraintLayout root,
            RoundedImageView avatar,
            AppCompatTextView title,
            AppCompatImageView icon,
            AppCompatImageView chevron,
            AppCompatTextView subtitle,
            TextView badge,
            TextView description,
            ConstraintLayout accent) {
        this.root = root;
    this.avatar = avatar;
        this.titleView = title;
        this.iconView = icon;
        this.chevronView = chevron;
        this.subtitleView = subtitle;
        this.badgeView = badge;
        this.descriptionView = description;
        this.accentView = accent;
    }

    /**
     * Relative-based layout, with slots reused for other views. titleView holds the date
     * RelativeLayout, subtitleView the week-day LinearLayout, chevronView the status image,
     * descriptionView the RaltefenTextView title, and accentView the LottieAnimationView. A cast
     * that assumes the other constructor fails with ClassCastException.
     */
    public CourseItemBinding(
            RelativeLayout root,
            ImageView icon,
            RelativeLayout date,
            LinearLayout weekDay,
            ImageView status,
            RoundedImageView avatar,
            RaltefenTextView title,
            TextView badge,
            LottieAnimationView level) {
        this.root = root;
        this.iconView = icon;
        this.titleView = date;
        this.subtitleView = weekDay;
        this.chevronView = status;
        this.avatar = avatar;
        this.descriptionView = title;
        this.badgeView = badge;
        this.accentView = level;
    }

    // The received chat message (second constructor) names its slots so.

    public ImageView getBalloonTail() {
        // AppCompatImageView extends ImageView, so this cast holds under either constructor.
        return (ImageView) iconView;
    }

    public LinearLayout getChatMsgReceiveContainer() {
        return (LinearLayout) subtitleView;
    }

    /**
     * Alias of getChatMsgReceiveContainer: both return subtitleView.
     */
    public LinearLayout getFavoriteMsgLayout() {
        return (LinearLayout) subtitleView;
    }

    /**
     * chevronView holds an ImageView or AppCompatImageView under either constructor, so this cast
     * also holds for both.
     */
    public ImageView getChatMsgReceivedAudio() {
        return (ImageView) chevronView;
    }

    public RaltefenTextView getMainTextView() {
        return (RaltefenTextView) descriptionView;
    }

    /**
     * No cast is needed because badgeView is typed TextView, so this getter and getTranslatedText
     * work under either constructor.
     */
    public TextView getChatMsgReceivedTranslation() {
        return badgeView;
    }

    public TextView getTranslatedText() {
        return badgeView;
    }

    public LottieAnimationView getPendingAnimation() {
        return (LottieAnimationView) accentView;
    }

    /**
     * Returns the same object as getPendingAnimation.
     */
    public LottieAnimationView getChatPendingAnimation() {
        return (LottieAnimationView) accentView;
    }
}
