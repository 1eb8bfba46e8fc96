/*
 * Connects the game shell's SDK lifecycle hooks to the game-center platform's login and exit
 * dialogs. init starts the login, which first checks the network; when offline it shows a dialog
 * whose only button ends the process. A login result of 0 may open a splash activity, depending on
 * a flag set remotely by RemoteConfig, and a result of -102 ends the process. Both exit methods
 * show the platform's exit dialog and act only on code 10001: exitGame kills the process itself,
 * while requestExit hands the result back to its caller.
 */
package ad.nativead;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.heygame.activity.SplashNewActivity;
import com.heygame.jni.CompletionHandler;
import com.heygame.jni.HeyGameSdkManager;
import com.shiny.base.BaseSdkHandler;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import app.sdk.log.AdLogger;
import app.sdk.util.SystemUtil;

public class MiSdkLoginHandler extends BaseSdkHandler {

    @Override
    public void onStart() {

    }

    @Override
    public void init(Activity context) {
            // Login starts as soon as the handler is initialised, and it uses the shared activity
            // from HeyGameSdkManager rather than the passed context.
            login();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onMessage(int msg) {

    }

    @Override
    public void onStop() {

    }

    /**
     * Any exit code other than 10001 does nothing, so the game keeps running when the dialog ends
     * another way.
     */
    @Override
    public void exitGame() {
        MiCommplatform.getInstance().miAppExit(HeyGameSdkManager.mActivity, new OnExitListner() {
            public void onExit(int code) {
                switch (code) {
                    case 10001:
                        HeyGameSdkManager.mActivity.finish();
                        // finish alone leaves the process alive, so killProcess and System.exit
                        // follow it to tear the process down completely.
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * completionHandler is called with 0 only on code 10001. For any other code the caller gets no
     * callback at all.
     */
    @Override
    public void requestExit(CompletionHandler completionHandler) {
        MiCommplatform.getInstance().miAppExit(HeyGameSdkManager.mActivity, new OnExitListner() {
            public void onExit(int code) {
                switch (code) {
                    case 10001:
                        completionHandler.complete(0);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public void showNetworkErrorDialog() {
        // The AlertDialog must be built and shown on the UI thread, so the work is posted to the
        // activity.
        HeyGameSdkManager.mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(HeyGameSdkManager.mActivity);
                builder.setMessage("网络异常，请打开网络后重试");
                // Making the dialog non-cancelable blocks dismissal with the back key, so the only
                // way out is the button that ends the process.
                builder.setCancelable(false);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HeyGameSdkManager.mActivity.finish();//退出
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    }
                });
                builder.show();

            }
        });
    }

    public void login() {
        // Without a network the login is neither attempted nor retried. The dialog is the only
        // outcome.
        if (!SystemUtil.isNetworkAvailable(HeyGameSdkManager.mActivity)) {
            showNetworkErrorDialog();
            return;
        }
        MiCommplatform.getInstance().miLogin(HeyGameSdkManager.mActivity, new OnLoginProcessListener() {
            public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
                AdLogger.debug("login-" + code);

                switch (code) {
                    case 0://登陆成功
                        String uid = accountInfo.getUid();//获取用户的登陆后的 UID（即用户唯一标识）
                        String session = accountInfo.getSessionId();//获取用户的登陆的 Session
                        // Whether the splash opens depends on RemoteConfig.swProtectEnabled. That
                        // flag is set on a background thread by the version request, so the
                        // outcome depends on whether that request finished before login returned.
                        openSplashIfEnabled();
                        break;
                    case -102:
                        HeyGameSdkManager.mActivity.finish();//退出
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Does nothing unless the remote flag is true. When it is, SplashNewActivity is started on top
     * of the shared activity.
     */
    public void openSplashIfEnabled() {
        if (RemoteConfig.swProtectEnabled) {
            Intent intent = new Intent(HeyGameSdkManager.mActivity, SplashNewActivity.class);
            HeyGameSdkManager.mActivity.startActivity(intent);
        }
    }
}
