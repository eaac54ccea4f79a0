// Stand-in for TitleBar (com.hjq.bar), which no registry here serves: only the members this app calls.
package com.hjq.bar;

/** Clicks on a {@link TitleBar}. The app overrides only the left (back) click and calls super. */
public interface OnTitleBarListener {

    default void onLeftClick(TitleBar titleBar) {
    }
}
