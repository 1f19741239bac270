package com.qc.screensplit.multitasking.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import com.qc.screensplit.multitasking.service.MyAccessibilityService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConstantTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final String service = MyAccessibilityService.class.getName();

    private boolean isOnWith(String enabled) {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, enabled);
        return Constant.isServiceON(context, service);
    }

    @Test
    public void isServiceOnComparesTheClassOfEachEnabledEntry() {
        assertFalse(isOnWith(null));
        assertFalse(isOnWith(""));
        assertTrue(isOnWith("com.qc.screensplit.multitasking/" + service));
        assertFalse(isOnWith("com.qc.screensplit.multitasking/.service.MyAccessibilityServiceOld"));
        assertFalse(isOnWith("com.other/.MyAccessibilityService:com.qc.screensplit.multitasking/.service"));
    }
}
