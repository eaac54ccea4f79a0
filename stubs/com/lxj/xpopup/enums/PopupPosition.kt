// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only the members this app calls.
package com.lxj.xpopup.enums

/** Which side a drawer popup comes from, or which side of its anchor an attach popup sits on. */
enum class PopupPosition {
    Left, Right, Top, Bottom
}
