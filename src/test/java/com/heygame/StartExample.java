/*
 * Drives one full start for a person to read rather than to check: it asserts nothing and fails
 * only if a step throws. It pumps the main looper for four seconds, prints the config fields and
 * native ad IDs as they stand then and whether the pool holds a ready loader, clicks the positive
 * button of the latest alert dialog, pumps half a second more and prints the next started activity
 * and a text tree of every window. It uses none of TestSupport's helpers, so its server must be
 * supplied from outside through the two system properties.
 */
package com.heygame;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ad.nativead.NativeAdLoader;
import ad.nativead.NativeAdPool;
import ad.nativead.RemoteConfig;
import com.heygame.activity.MainActivity;
import com.shiny.config.AdConstants;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The README's start: the host's part only. Launches the game's window (which starts the SDK), lets the main
 * looper run, taps "Log in" on the sign-in dialog and prints what the program did. Run with the README command,
 * which starts the stand-in config server and points brightwave.serverUrl / brightwave.gameCenterUrl at it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() throws Exception {
        // Sends android.util.Log output from the app and Robolectric to standard output, mixed
        // with the printed lines.
        ShadowLog.stream = System.out;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        runLooper(4000);
        System.out.println("== config: switch=" + RemoteConfig.swProtectEnabled + " videoUnlockLevStart=" + RemoteConfig.videoUnlockLevStart
                + " videoUnlockDura=" + RemoteConfig.videoUnlockDura + " bannerShowConfig=" + Arrays.toString(RemoteConfig.bannerConfig)
                + " insertShowConfig=" + Arrays.toString(RemoteConfig.insertConfig) + " nativeAdIds=" + Arrays.toString(AdConstants.nativeAdIds));
        // Null when no loader became ready within the four seconds.
        NativeAdLoader ready = NativeAdPool.getInstance().getFirstReadyAd();
        // With MMAdFeed as shown, IDs take the form slotId-n, n counting every feed ad made in the
        // JVM.
        System.out.println("== native ad pool: " + (ready == null ? "none ready" : "ready, first " + ready.getFeedAd().mAdId));
        // Taken to be the sign-in dialog; if no alert dialog was shown, this is null and the next
        // lines throw.
        AlertDialog login = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("== sign-in dialog: " + shadowOf(login).getMessage());
        login.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        runLooper(500);
        // Null when the click started no activity.
        Intent splash = shadowOf(activity).getNextStartedActivity();
        System.out.println("== splash opened: " + (splash == null ? "no" : splash.getComponent().getClassName()));
        // Every window, dialogs included, not only the activity's content.
        for (View view : ((ShadowWindowManagerImpl) shadowOf(activity.getWindowManager())).getViews()) {
            System.out.println("== on screen: " + describe(view));
        }
    }

    private static void runLooper(long millis) throws InterruptedException {
        // Unlike TestSupport.run it sleeps 50 ms between idles and does no last idle after the
        // deadline.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String describe(View view) {
        // Buttons are TextViews too, so they print as their quoted text.
        if (view instanceof TextView) {
            return "\"" + ((TextView) view).getText() + "\"";
        }
        // Example: a LinearLayout holding the TextView "Banner ad" and the Button "Close" prints
        // as LinearLayout ["Banner ad", "Close"]; a group with no children prints its class name
        // alone.
        StringBuilder text = new StringBuilder(view.getClass().getSimpleName());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(i == 0 ? " [" : ", ").append(describe(((ViewGroup) view).getChildAt(i)));
            }
            text.append(((ViewGroup) view).getChildCount() > 0 ? "]" : "");
        }
        return text.toString();
    }
}
