package com.prinevo.tablet;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ids in the committed R classes are the ids of the resource table that the build made. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void committedIdsResolveToTheirResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("com.tablet.banxuetang:color/status_bar_color",
                context.getResources().getResourceName(com.prinevo.tablet.common.R.color.status_bar_color));
        assertEquals(0xFFFFFFFF, context.getColor(com.prinevo.tablet.common.R.color.status_bar_color));
        assertEquals(com.prinevo.tablet.common.R.style.Theme_Tablet, com.tablet.banxuetang.R.style.Theme_Tablet);
    }
}
