// Stand-in for the xbase base library's DialogUtils (com.zjy.xbase), which no registry here serves: only the members
// this app calls. It keeps one PopupInfo for a screen's dialogs and shows them through XPopup.
package com.zjy.xbase.utils;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;

public class DialogUtils {
    private final Context context;
    private PopupInfo popupInfo = new PopupInfo();

    public DialogUtils(Context context) {
        this.context = context;
    }

    public PopupInfo getPopupInfo() {
        return popupInfo;
    }

    public void setInfo(PopupInfo info) {
        popupInfo = info;
    }

    /** a new builder carrying the stored settings */
    public XPopup.Builder getBuilder() {
        return new XPopup.Builder(context)
                .dismissOnBackPressed(popupInfo.isDismissOnBackPressed)
                .dismissOnTouchOutside(popupInfo.isDismissOnTouchOutside)
                .maxWidth(popupInfo.maxWidth)
                .isDarkTheme(popupInfo.isDarkTheme);
    }

    public void showPopup(BasePopupView popupView) {
        popupView.show();
    }
}
