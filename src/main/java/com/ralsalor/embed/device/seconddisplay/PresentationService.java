package com.ralsalor.embed.device.seconddisplay;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.view.Display;
import android.view.WindowManager;

/**
 * 为内化显示视图提供可用性。
 */
public class PresentationService extends Service {

    private DisplayBinder binder = new DisplayBinder();
    private InternalPresentation myPresentation;

    @Override
    public IBinder onBind(Intent intent) {
        // Uses the display index that the bind intent carries, 1 when it has none.
        updateContents(intent.getIntExtra("display", 1));
        return binder;
    }

    private void updateContents(int screen) {
        final android.hardware.display.DisplayManager dm =
                (android.hardware.display.DisplayManager) getSystemService(DISPLAY_SERVICE);
        final Display[] presentationDisplays = dm.getDisplays();

        Display bestDisplay = null;

        // With fewer than two displays the binder hands out null.
        if (presentationDisplays.length < 2) {
            //只有一个显示器时不显示
            myPresentation = null;
            return;
        }

        // An out-of-range index creates no presentation, so myPresentation stays null.
        if (presentationDisplays.length > screen) {
            bestDisplay = presentationDisplays[screen];
        }

        if (bestDisplay != null) {
            showPresentation(bestDisplay);
        }
    }

    /**
     * Displays a new {@link InternalPresentation} on the supplied display.
     *
     * @param display The display on which the presentation will be shown.
     */
    private void showPresentation(final Display display) {
        myPresentation = new InternalPresentation(this, display);

        // An overlay window type lets the dialog show from a service context; API 26 and up
        // requires TYPE_APPLICATION_OVERLAY. From API 30 the presentation's own window context
        // fixes its type and shows from a service as it is; another type is refused there.
        if (Build.VERSION.SDK_INT >= 30) {
            return;
        } else if (Build.VERSION.SDK_INT >= 26) {
            myPresentation.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        } else {
            myPresentation.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
    }

    class DisplayBinder extends Binder {
        InternalPresentation getPresentation() {
            return myPresentation;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system does not restart the service after killing it.
        return START_NOT_STICKY;
    }
}
