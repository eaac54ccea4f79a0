// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only the members this app calls.
package com.lxj.xpopup.interfaces;

import android.widget.ImageView;

/** Loads the image an ImageViewerPopupView shows. */
public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);
}
