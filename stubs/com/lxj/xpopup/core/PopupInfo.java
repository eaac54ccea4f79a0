// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only the members this app calls.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

/** The options a popup is shown with; XPopup.Builder fills one, the app also builds its own. */
public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    /** After dismissing, the popup's lifecycle ends (its LiveData observers are removed). */
    public boolean isDestroyOnDismiss = false;
    /** A dim layer over the activity behind the popup. */
    public boolean hasShadowBg = true;
    /** When false the popup may lay out under the status bar. */
    public boolean hasStatusBar = true;
    /** When false the popup may lay out under the navigation bar. */
    public boolean hasNavigationBar = true;
    /** In px; 0 = no limit. */
    public int maxWidth;
    /** In px; 0 = no limit. */
    public int maxHeight;
    public View atView;
    public PopupPosition popupPosition;
    public XPopupCallback xPopupCallback;
    /** Built-in popups (loading, list) draw dark. */
    public boolean isDarkTheme;
    /** Fade in/out time in ms. */
    public int animationDuration = 250;
}
