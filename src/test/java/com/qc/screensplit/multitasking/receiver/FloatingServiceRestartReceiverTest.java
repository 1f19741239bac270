package com.qc.screensplit.multitasking.receiver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.qc.screensplit.multitasking.service.FloatingViewService;
import com.qc.screensplit.multitasking.utils.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FloatingServiceRestartReceiverTest {

    @Test
    public void bootStartsTheBubbleOnlyWhileItsFlagIsOn() {
        Application app = RuntimeEnvironment.getApplication();
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        new FloatingServiceRestartReceiver().onReceive(app, boot);
        assertNull(shadowOf(app).getNextStartedService());

        SharedPrefs.save(app, "SPLIT_FLOAT_SERVICE_ONOFF", true);
        new FloatingServiceRestartReceiver().onReceive(app, boot);
        assertEquals(FloatingViewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
