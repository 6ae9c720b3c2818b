/*
 * Which constructor runs fixes the mode for the window's whole life, and each overridden method
 * switches on it per call. setContentView and dismiss act differently by mode. The showAsDropDown
 * and update overrides pass their arguments through to PopupWindow unchanged.
 */
package ui.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

// PopupWindow that, when created from a view, ignores dismiss failures and filters
// touches when the window is obscured by another window.
public final class SafePopupWindow extends PopupWindow {

    /**
     * Final and assigned only in the constructors, so a window never changes mode. Any value other
     * than 0 takes the default branches.
     */
    public final int mode;  // 0 = created from a view; 1 = created from a context

    /**
     * The boolean reaches PopupWindow's focusable parameter. While super runs, mode still reads 0,
     * because the field is assigned only after super returns, so any override the superclass
     * constructor calls takes the mode 0 path.
     */
    public SafePopupWindow(final View background, final int width, final int height, final boolean outsideTouchable) {
        super(background, width, height, outsideTouchable);
        mode = 0;
    }

    /**
     * The two ints go to PopupWindow's default style attribute and style resource parameters.
     * During super, mode also still reads 0.
     */
    public SafePopupWindow(final Context context, final AttributeSet attrs, final int attributeSetId, final int resourceId) {
        super(context, attrs, attributeSetId, resourceId);
        mode = 1;
    }

    @Override
    public void setContentView(final View contentView) {
        switch (mode) {
            case 0:
                // Null content is passed through to PopupWindow; the check only skips the flag
                // call, which would throw on null.
                if (contentView != null) {
                    contentView.setFilterTouchesWhenObscured(true);
                }
                super.setContentView(contentView);
                break;
            default:
                super.setContentView(contentView);
        }
    }

    @Override
    public void dismiss() {
        switch (mode) {
            case 0:
                // Only these two exception types are swallowed. Any other exception still
                // propagates, and in mode 1 every exception does.
                try {
                    super.dismiss();
                } catch (final IllegalStateException | IllegalArgumentException e) {
                    // Dismiss failures are ignored in this mode.
                }
                break;
            default:
                super.dismiss();
        }
    }

    /**
     * Forwards to PopupWindow with the same anchor and offsets whichever mode is set.
     */
    @Override
    public void showAsDropDown(final View anchor, final int xoff, final int yoff) {
        switch (mode) {
            case 1:
                super.showAsDropDown(anchor, xoff, yoff);
                break;
            default:
                super.showAsDropDown(anchor, xoff, yoff);
        }
    }

    /**
     * Forwards to PopupWindow with the gravity included, whichever mode is set.
     */
    @Override
    public void showAsDropDown(final View anchor, final int xoff, final int yoff, final int gravity) {
        switch (mode) {
            case 1:
                super.showAsDropDown(anchor, xoff, yoff, gravity);
                break;
            default:
                super.showAsDropDown(anchor, xoff, yoff, gravity);
        }
    }

    /**
     * Forwards unchanged in both modes. PopupWindow treats a width or height of -1 as keeping the
     * current size.
     */
    @Override
    public void update(final View anchor, final int xoff, final int yoff, final int width, final int height) {
        switch (mode) {
            case 1:
                super.update(anchor, xoff, yoff, width, height);
                break;
            default:
                super.update(anchor, xoff, yoff, width, height);
        }
    }
}
