// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only the members this app calls.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/** The moments of a popup's show and dismiss, set with XPopup.Builder.setPopupCallback. */
public interface XPopupCallback {
    /** The popup is in the window and about to animate in. */
    void beforeShow(BasePopupView popupView);

    /** The popup has finished animating in. */
    void onShow(BasePopupView popupView);

    /** The popup is about to animate out. */
    void beforeDismiss(BasePopupView popupView);

    /** The popup has left the window. */
    void onDismiss(BasePopupView popupView);
}
