/*
 * Declares, as an abstract ViewDataBinding, the views of a constraint-layout screen: a scroll
 * view, a RecyclerView list, a horizontal progress view, a footer and a secondary layout, plus
 * text, icon, spacer and divider views. Each view is reachable through a final field instead of a
 * lookup. The constructor stores every argument into the field of the same name and registers no
 * observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.ProgressHorizontalView;

@SuppressWarnings("all")
public abstract class ContentLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ProgressHorizontalView progressView;

    @NonNull
    public final ConstraintLayout secondaryLayout;

    @NonNull
    public final AppCompatImageView avatarView;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so changing
     * this one field shows or hides that whole set together.
     */
    @NonNull
    public final Group contentGroup;

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Space takes up layout room without drawing anything.
     */
    @NonNull
    public final Space statusSpace;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatImageView menuIcon;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatImageView extraIconView;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final AppCompatTextView subtitleView;

    @NonNull
    public final AppCompatTextView captionView;

    @NonNull
    public final AppCompatTextView hintView;

    @NonNull
    public final AppCompatTextView actionView;

    @NonNull
    public final AppCompatTextView labelView;

    @NonNull
    public final AppCompatTextView valueView;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    /**
     * The only scrolling container in the field list; the RecyclerView above scrolls its own
     * items.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * The parameter order differs from the field declaration order. Callers must pass the views in
     * this parameter order, because each argument is matched to a field by name, not by position
     * among the fields.
     */
    public ContentLayoutBinding(Object _bindingComponent, View _root
        , ConstraintLayout contentLayout, ConstraintLayout footerLayout, ProgressHorizontalView progressView
        , ConstraintLayout secondaryLayout, AppCompatImageView avatarView, Group contentGroup
        , AppCompatTextView titleView, Space statusSpace, RecyclerView recyclerView, AppCompatImageView menuIcon
        , AppCompatImageView iconView, AppCompatImageView extraIconView, TextView messageView
        , AppCompatTextView subtitleView, AppCompatTextView captionView, AppCompatTextView hintView
        , AppCompatTextView actionView, AppCompatTextView labelView, AppCompatTextView valueView
        , View dividerTop, View dividerBottom, NestedScrollView scrollView
    ) {
        // A local field count of 0 means no observables are tracked, so subclasses get no field
        // ids through onFieldChange.
        super(_bindingComponent, _root, 0);
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.progressView = progressView;
        this.secondaryLayout = secondaryLayout;
        this.avatarView = avatarView;
        this.contentGroup = contentGroup;
        this.titleView = titleView;
        this.statusSpace = statusSpace;
        this.recyclerView = recyclerView;
        this.menuIcon = menuIcon;
        this.iconView = iconView;
        this.extraIconView = extraIconView;
        this.messageView = messageView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.hintView = hintView;
        this.actionView = actionView;
        this.labelView = labelView;
        this.valueView = valueView;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.scrollView = scrollView;
    }
}
