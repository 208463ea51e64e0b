package com.elnolin.firequeue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.app.Presentation;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.widget.TextView;

import com.elnolin.firequeue.module.main.view.MainActivity;
import com.elnolin.firequeue.module.splash.view.SplashActivity;
import com.elnolin.firequeue.utils.SPUtils;
import com.ralsalor.embed.device.seconddisplay.PresentationService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowSettings;

public class SecondDisplayTest extends AppTestCase {

    @Test
    public void explore() {
        attachSecondDisplay();
        logIn();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        grantRequestedPermissions(splash);
        Intent next = nextStarted(splash, 5000);
        System.out.println("next " + next + " " + next.getExtras());
        idle(1500);
        Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("dialog " + d + " " + (d == null ? "" : d.isShowing() + " " + ((Presentation) d).getDisplay()));
        TextView name = d.findViewById(R.id.tv_shop_name);
        TextView time = d.findViewById(R.id.tv_time);
        System.out.println(name.getText() + " / " + time.getText());
    }

    @Test
    public void explore2() throws Exception {
        attachSecondDisplay();
        logIn();
        com.elnolin.firequeue.network.ApiManager.getInstance().getQueueServerApi().startLine("e1000001", "1").toBlocking().first();
        com.elnolin.firequeue.entity.PrintSettingDO setting = new com.elnolin.firequeue.entity.PrintSettingDO();
        setting.setIp("127.0.0.1");
        com.elnolin.firequeue.localdata.AppSetting.Printer.add(RuntimeEnvironment.getApplication(), setting);
        SPUtils.put(RuntimeEnvironment.getApplication(), "isCustomerTakeTicket", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        grantRequestedPermissions(splash);
        Intent next = nextStarted(splash, 5000);
        System.out.println("next " + next + " " + next.getExtras());
        idle(1500);
        Dialog d = ShadowDialog.getLatestDialog();
        LoginTest.tap(d.findViewById(R.id.btn_three));
        LoginTest.tap(d.findViewById(R.id.btn_take_ticket));
        idle(1500);
        byte[] job = PrintTest.nextJob();
        System.out.println(new String(job, "GBK"));
    }

    static void attachSecondDisplay() {
        ShadowDisplayManager.addDisplay("w800dp-h480dp");
        ShadowSettings.setCanDrawOverlays(true);
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, PresentationService.class);
        IBinder binder = Robolectric.buildService(PresentationService.class, intent).create().get().onBind(intent);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, PresentationService.class), binder);
    }
}
