/*
 * Checks where the splash screen leads and how it handles the answers to its permission requests.
 * Each splash is built under Robolectric, its requested permissions are granted through the base
 * helper, and nextStarted waits up to five seconds for the activity it starts. With no session the
 * splash leads to login; after logIn it leads to the main screen, or to the customer ticket screen
 * when the isCustomerTakeTicket preference is true. The permission test answers requests itself
 * through answer to tell a plain denial from a permanent one.
 */
package com.elnolin.firequeue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.elnolin.firequeue.module.customer.view.CustomerTakeTicketActivity;
import com.elnolin.firequeue.module.login.view.LoginActivity;
import com.elnolin.firequeue.module.main.view.MainActivity;
import com.elnolin.firequeue.utils.SPUtils;
import com.elnolin.firequeue.module.splash.view.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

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
        // Only the preference changes; the same session now leads to the customer screen.
        SPUtils.put(RuntimeEnvironment.getApplication(), "isCustomerTakeTicket", true);
        assertEquals(CustomerTakeTicketActivity.class.getName(), splashTarget());
    }

    @Test
    public void aPermissionRefusedForGoodClosesTheAppInsteadOfAskingAgain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The request the splash made on creation, still unanswered.
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(splash).getLastRequestedPermission();
        String phone = Manifest.permission.READ_PHONE_STATE;
        // A rationale of true means the user may still be asked, so the denial is a plain one.
        Shadows.shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(phone, true);
        // Only the third answer is a denial.
        int[] phoneDenied = {0, 0, PackageManager.PERMISSION_DENIED};
        answer(splash, asked, phoneDenied);
        ShadowActivity.PermissionsRequest again = Shadows.shadowOf(splash).getLastRequestedPermission();
        // A new request object means the splash asked again.
        assertNotSame("a plain denial asks again", asked, again);
        assertFalse(splash.isFinishing());

        // No rationale after a denial means the permission was refused for good.
        Shadows.shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(phone, false);
        answer(splash, again, phoneDenied);
        // The same request object: nothing was asked, and the splash closes.
        assertSame(again, Shadows.shadowOf(splash).getLastRequestedPermission());
        assertTrue(splash.isFinishing());
    }

    /** Answers a permission request as the platform does: the request is closed before its answer. */
    private static void answer(Activity activity, ShadowActivity.PermissionsRequest request, int[] results) {
        // With this flag left true, a request made from the result handler would not go through.
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    private String splashTarget() {
        // setup() runs the splash through resume, where it asks for its permissions.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        grantRequestedPermissions(splash);
        Intent next = nextStarted(splash, 5000);
        assertNotNull(next);
        return next.getComponent().getClassName();
    }
}
