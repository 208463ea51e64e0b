package com.elnolin.firequeue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.elnolin.firequeue.module.customer.view.CustomerTakeTicketActivity;
import com.elnolin.firequeue.module.login.view.LoginActivity;
import com.elnolin.firequeue.module.main.view.MainActivity;
import com.elnolin.firequeue.utils.SPUtils;
import com.elnolin.firequeue.module.splash.view.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTestCase {
    @Test
    public void noSessionEndsOnLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        grantRequestedPermissions(splash);
        Intent next = nextStarted(splash, 5000);
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // the screens draw their own bars: no action bar lies over the login screen's buttons
        assertNull(Robolectric.buildActivity(LoginActivity.class, next).setup().get().getSupportActionBar());
    }

    @Test
    public void storedSessionGoesToTheScreenOfTheKioskFlag() {
        logIn();
        assertEquals(MainActivity.class.getName(), splashTarget());
        SPUtils.put(RuntimeEnvironment.getApplication(), "isCustomerTakeTicket", true);
        assertEquals(CustomerTakeTicketActivity.class.getName(), splashTarget());
    }

    private String splashTarget() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        grantRequestedPermissions(splash);
        Intent next = nextStarted(splash, 5000);
        assertNotNull(next);
        return next.getComponent().getClassName();
    }
}
