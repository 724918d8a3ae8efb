/*
 * Keeps a check-mark tint list and tint mode for one CheckedTextView and pushes them onto its
 * check-mark drawable. loadFromAttributes reads the drawable and the two tint attributes from XML
 * or style. Each setter records its value, flags it as set and applies at once.
 * onSetCheckMarkDrawable re-applies after the drawable changes. Applying wraps and mutates the
 * drawable and sets the result back on the view. mSkipNextApply makes those callbacks alternate
 * between applying and returning early.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;

public class AppCompatCheckedTextViewHelper {
    public ColorStateList mCheckMarkTintList = null;
    public PorterDuff.Mode mCheckMarkTintMode = null;
    /**
     * A tint value reaches the drawable only once its matching mHas flag is true, so an explicitly
     * set null tint list still counts as set.
     */
    public boolean mHasCheckMarkTint = false;
    public boolean mHasCheckMarkTintMode = false;
    /**
     * Set to true just before an apply started by onSetCheckMarkDrawable; the next such call
     * clears it and does nothing.
     */
    public boolean mSkipNextApply;
    @NonNull
    public final CheckedTextView mView;

    public AppCompatCheckedTextViewHelper(@NonNull CheckedTextView checkedTextView) {
        this.mView = checkedTextView;
    }

    public void applyCheckMarkTint() {
        Drawable checkMarkDrawable = CheckedTextViewCompat.getCheckMarkDrawable(this.mView);
        if (checkMarkDrawable != null) {
            // If neither tint was ever set, the view's drawable is left as it is, neither wrapped
            // nor replaced.
            if (this.mHasCheckMarkTint || this.mHasCheckMarkTintMode) {
                // Mutating lets this drawable's tint change without altering other drawables
                // loaded from the same resource.
                checkMarkDrawable = DrawableCompat.wrap(checkMarkDrawable).mutate();
                if (this.mHasCheckMarkTint) {
                    DrawableCompat.setTintList(checkMarkDrawable, this.mCheckMarkTintList);
                }
                if (this.mHasCheckMarkTintMode) {
                    DrawableCompat.setTintMode(checkMarkDrawable, this.mCheckMarkTintMode);
                }
                // A stateful drawable is given the view's current drawable state so the tint
                // matches the current state, such as checked, at once.
                if (checkMarkDrawable.isStateful()) {
                    checkMarkDrawable.setState(this.mView.getDrawableState());
                }
                this.mView.setCheckMarkDrawable(checkMarkDrawable);
            }
        }
    }

    public ColorStateList getCheckMarkTintList() {
        return this.mCheckMarkTintList;
    }

    public PorterDuff.Mode getCheckMarkTintMode() {
        return this.mCheckMarkTintMode;
    }

    public void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        Context context = this.mView.getContext();
        int[] attrs = ResourceIds.CHECKED_TEXT_VIEW_ATTRS;
        TintTypedArray typedArray = TintTypedArray.obtainStyledAttributes(context, attributeSet, attrs, defStyleAttr, 0);
        ViewCompat.saveAttributeDataForStyleable(this.mView, this.mView.getContext(), attrs, attributeSet, typedArray.getWrappedTypedArray(), defStyleAttr, 0);
        try {
            // The second check mark attribute is only read when the first one did not set a drawable
            boolean checkMarkSet = false;
            int checkMarkAttr = ResourceIds.CHECK_MARK;
            if (typedArray.hasValue(checkMarkAttr)) {
                int resourceId = typedArray.getResourceId(checkMarkAttr, 0);
                if (resourceId != 0) {
                    try {
                        // A resource that cannot be found is ignored here, which leaves
                        // checkMarkSet false and lets the compat attribute be tried below.
                        this.mView.setCheckMarkDrawable(AppCompatResources.getDrawable(this.mView.getContext(), resourceId));
                        checkMarkSet = true;
                    } catch (Resources.NotFoundException unused) {
                    }
                }
            }
            if (!checkMarkSet) {
                int checkMarkCompatAttr = ResourceIds.CHECK_MARK_COMPAT;
                if (typedArray.hasValue(checkMarkCompatAttr)) {
                    int resourceId2 = typedArray.getResourceId(checkMarkCompatAttr, 0);
                    if (resourceId2 != 0) {
                        this.mView.setCheckMarkDrawable(AppCompatResources.getDrawable(this.mView.getContext(), resourceId2));
                    }
                }
            }
            int checkMarkTintAttr = ResourceIds.CHECK_MARK_TINT;
            if (typedArray.hasValue(checkMarkTintAttr)) {
                CheckedTextViewCompat.setCheckMarkTintList(this.mView, typedArray.getColorStateList(checkMarkTintAttr));
            }
            int checkMarkTintModeAttr = ResourceIds.CHECK_MARK_TINT_MODE;
            if (typedArray.hasValue(checkMarkTintModeAttr)) {
                // The mode is read with -1 as the default int, and null is given to TintModeParser
                // as the fallback mode.
                CheckedTextViewCompat.setCheckMarkTintMode(this.mView, TintModeParser.parse(typedArray.getInt(checkMarkTintModeAttr, -1), null));
            }
        } finally {
            // Runs in finally so the typed array is released even if a drawable lookup above
            // throws.
            typedArray.recycle();
        }
    }

    /**
     * Example, starting with the flag false: the first call sets it and applies, the second clears
     * it and returns, and the third applies again.
     */
    public void onSetCheckMarkDrawable() {
        // Every other call re-applies the tint
        if (this.mSkipNextApply) {
            this.mSkipNextApply = false;
            return;
        }
        this.mSkipNextApply = true;
        applyCheckMarkTint();
    }

    /**
     * Passing null still marks the tint as set, so the apply step pushes a null tint list onto the
     * drawable.
     */
    public void setCheckMarkTintList(ColorStateList colorStateList) {
        this.mCheckMarkTintList = colorStateList;
        this.mHasCheckMarkTint = true;
        applyCheckMarkTint();
    }

    public void setCheckMarkTintMode(PorterDuff.Mode mode) {
        this.mCheckMarkTintMode = mode;
        this.mHasCheckMarkTintMode = true;
        applyCheckMarkTint();
    }
}
