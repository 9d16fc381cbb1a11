package org.garlebex.resfix;

import static org.junit.Assert.*;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResFixTest {

    @Test
    public void findsTheAppsResourcesByName() {
        Context context = RuntimeEnvironment.getApplication();
        ResFix.setContext(context);
        assertNotEquals(0, ResFix.getResourceLayout("activity_splash"));
        assertNotEquals(0, ResFix.getResourceId("container"));
        assertEquals("Mio Media", context.getString(ResFix.getResourceString("app_name")));
        assertEquals(ResFix.getResourceString("app_name"), ResFix.getResourceId("string", "app_name"));
        assertEquals(0, ResFix.getResourceString("no_such_name"));
    }
}
