/*
 * Reacts to screen and light status messages with UI feedback and a boolean callback. Most
 * branches close any waiting indicator on the top activity, then show a short toast or a popup and
 * invoke the listener before returning false. The checks run in a fixed order, and the first
 * matching branch that returns ends processing. The Status050d34 and Status050d35ff checks are the
 * exception: they only invoke the listener and let the later light checks and the base handler
 * still run.
 */
package app.voice.command;

import android.app.Activity;

import app.ble.chain.ChainHandler;
import app.ble.device.BleCommands;
import app.config.PatternRegistry;
import app.media.ActivityStack;

import com.blankj.utilcode.util.ToastUtils;
import com.solmezo.motion.MyApplication;
import com.solmezo.motion.R;
import com.solmezo.motion.base.BaseManagerActivity;
import com.solmezo.motion.dialog.LightScreenPopUtil;
import com.solmezo.motion.ui.home.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


public final class ScreenToastCommandHandler extends ChainHandler {

    public final Function1<Boolean, Unit> listener;

    public ScreenToastCommandHandler(Function1<? super Boolean, Unit> messageListener) {
        Intrinsics.checkNotNullParameter(messageListener, "messageListener");
        this.listener = (Function1<Boolean, Unit>) messageListener;
    }

    @Override
    public boolean handle(String message) {
        Intrinsics.checkNotNullParameter(message, "message");

        PatternRegistry registry = PatternRegistry.INSTANCE;

        if (registry.getStatus050d33().containsMatchIn(message)) {
            // The top activity may be absent, so hideWaiting is only called when one is present.
            BaseManagerActivity activity = ActivityStack.instance.top();
            if (activity != null) activity.hideWaiting();
            ToastUtils.showShort(
                    MyApplication.Companion
                            .getInstance()
                            .getResources()
                            .getString(R.string.black_screen_turned_on)
            );
            // The listener receives true for both the turned-on and the turned-off toast branches;
            // only the Status050d35ff branch below passes false.
            listener.invoke(true);
            return false;
        }

        if (registry.getStatus050d32().containsMatchIn(message)) {
            BaseManagerActivity activity = ActivityStack.instance.top();
            if (activity != null) activity.hideWaiting();
            ToastUtils.showShort(
                    MyApplication.Companion
                            .getInstance()
                            .getResources()
                            .getString(R.string.black_screen_turned_off)
            );
            listener.invoke(true);
            return false;
        }

        if (registry.getStatus050d31().containsMatchIn(message)) {
            BaseManagerActivity activity = ActivityStack.instance.top();
            if (activity != null) activity.hideWaiting();

            // Taken from a separate accessor than the one used for hideWaiting, because the popup
            // needs a plain Activity rather than a BaseManagerActivity.
            Activity topActivity = ActivityStack.getTopActivity();
            // The popup is shown unless the top activity is HomeActivity and the BleCommands flag
            // is off; on HomeActivity it therefore appears only while the flag is on.
            if (!(topActivity instanceof HomeActivity) || BleCommands.INSTANCE.getEnabled()) {
                LightScreenPopUtil.INSTANCE.show(topActivity);
                // Clearing the flag after showing means a repeated message on HomeActivity does
                // not open the popup again until something sets the flag back to true.
                BleCommands.INSTANCE.setEnabled(false);
            }

            listener.invoke(true);
            return false;
        }

        // These two branches do not return, so a message matching Status050d34 can still reach the
        // F1d901 check below and invoke the listener a second time.
        if (registry.getStatus050d34().containsMatchIn(message)) {
            listener.invoke(true);
            // no stop, just handle and continue
        } else if (registry.getStatus050d35ff().containsMatchIn(message)) {
            listener.invoke(false);
        }

        // The light branches run only when none of the three screen branches above returned.
        if (registry.getF1d901().containsMatchIn(message)) {
            BaseManagerActivity activity = ActivityStack.instance.top();
            if (activity != null) activity.hideWaiting();
            ToastUtils.showShort(MyApplication.Companion
                    .getInstance()
                    .getResources()
                    .getString(R.string.twilight_light_turned_on));

            listener.invoke(true);
            return false;
        }

        if (registry.getF1d902().containsMatchIn(message)) {
            BaseManagerActivity activity = ActivityStack.instance.top();
            if (activity != null) activity.hideWaiting();
            ToastUtils.showShort(MyApplication.Companion
                    .getInstance()
                    .getResources()
                    .getString(R.string.twilight_light_turned_off));

            listener.invoke(true);
            return false;
        }

        // Reached when no returning branch matched, including after the Status050d34 or
        // Status050d35ff callback; the base handler's result is returned.
        return super.handle(message);
    }


}
