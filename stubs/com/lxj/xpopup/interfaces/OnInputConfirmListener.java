// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only the members this app calls.
package com.lxj.xpopup.interfaces;

/** A tap on the confirm button of an input popup, with the text typed. */
public interface OnInputConfirmListener {
    void onConfirm(String text);
}
