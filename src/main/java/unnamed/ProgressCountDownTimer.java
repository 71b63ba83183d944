/*
 * Countdown that updates a circular progress indicator on each tick and, when time runs out,
 * dismisses the owner's dialog and reports a timeout to the host's listener.
 */
package unnamed;

import android.os.CountDownTimer;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

public class ProgressCountDownTimer extends CountDownTimer
{

    public final AdManager owner;
    public final CircularProgressIndicator indicator;

    public ProgressCountDownTimer(AdManager adManager, long millisInFuture, long countDownInterval, CircularProgressIndicator progressIndicator)
    {
        super(millisInFuture, countDownInterval);
        owner = adManager;
        indicator = progressIndicator;
    }

    @Override
    public void onFinish()
    {
        owner.dialog.dismiss();
        owner.host.listener.onTimeout();
    }

    @Override
    public void onTick(long millisUntilFinished)
    {
        // Integer division happens before the value is widened, giving millis / 20 truncated; e.g.
        // 2000 ms left gives 100 and 1000 ms gives 50.
        double value = millisUntilFinished / 10L / 2;
        indicator.setProgress(value, 100.0D);
    }
}
