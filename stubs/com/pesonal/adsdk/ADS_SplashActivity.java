// Stand-in for the ad SDK's splash base activity (ad services are not rebuilt here): its config
// fetch answers "nothing to do" unless a test's own call sets another answer.
package com.pesonal.adsdk;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.ResultCallback;

public class ADS_SplashActivity extends AppCompatActivity {

    /** What the config fetch answers. */
    public enum Answer { EMPTY, UPDATE, REDIRECT }

    private static Answer answer = Answer.EMPTY;
    private static String answerUrl;

    /** For tests only: the next fetches answer this (EMPTY restores the default). */
    public static void setConfigAnswer(Answer kind, String url) {
        answer = kind;
        answerUrl = url;
    }

    public void fetchAdsConfig(Activity activity, int versionCode, ResultCallback callback) {
        if (answer == Answer.UPDATE) {
            callback.onUpdate(answerUrl);
        } else if (answer == Answer.REDIRECT) {
            callback.onRedirect(answerUrl);
        } else {
            callback.onEmpty();
        }
    }
}
