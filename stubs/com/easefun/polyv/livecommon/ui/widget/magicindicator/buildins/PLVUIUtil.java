// Stand-in for PLVUIUtil of the Polyv live-class SDK (com.easefun.polyv.livecommon...buildins), which no registry
// here serves: only the call this app makes.
package com.easefun.polyv.livecommon.ui.widget.magicindicator.buildins;

import android.content.Context;

public class PLVUIUtil {
    /** dp to px for the screen's density, rounded. */
    public static int dip2px(Context context, double dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
