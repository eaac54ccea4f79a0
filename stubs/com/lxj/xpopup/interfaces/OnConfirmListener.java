// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only the members this app calls.
package com.lxj.xpopup.interfaces;

/** A tap on the confirm button. */
public interface OnConfirmListener {
    void onConfirm();
}
