/*
 * Pairs one SafePopupWindow with a replaceable listener and a visibility flag, starting hidden
 * with no listener set.
 */
package ui.popup;

import listener.PopupListener;
import score.ScoreListener;

public final class PopupHolder {

    public PopupListener callback;
    public boolean visible;
    public final SafePopupWindow popup;

    public PopupHolder(final SafePopupWindow popup, final ScoreListener callback) {
        this.popup = popup;
        this.callback = null;
        visible = false;
    }
}
