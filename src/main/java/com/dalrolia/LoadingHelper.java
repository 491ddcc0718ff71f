/*
 * Shows a loading overlay whose progress bar fills over three seconds, then hides it. The
 * constructor sets the bar's maximum to the duration in milliseconds, makes the container absorb
 * clicks and starts a timer whose ticks add to a shared progress counter; hideLoading, called by
 * the timer or directly, cancels the timer, fills the bar and removes the overlay.
 */
package com.dalrolia;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class LoadingHelper {
    RelativeLayout loadingContainerR;
    public ProgressBar progressBar;
    CountDownTimer loadingTimer;

    /**
     * Elapsed milliseconds, counted as one tick length per tick.
     */
    int pStatus = 0;
    int loadingDuration = 3000;
    int loadingTick = 20;

    public LoadingHelper(RelativeLayout loadingContainerR, ProgressBar progress){
        this.loadingContainerR = loadingContainerR;
        this.progressBar = progress;

        // With either view null no timer starts, and hideLoading only touches the non-null view.
        if (progressBar != null && loadingContainerR != null){
            // Progress is in milliseconds, so 1500 shows the bar half full.
            progressBar.setMax(loadingDuration);

            // Swallow clicks so they don't reach views underneath
            loadingContainerR.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            // Begin countdown timer
            loadingTimer = new CountDownTimer(loadingDuration, loadingTick) {

                public void onTick(long millisUntilFinished) {
                    pStatus += loadingTick;
                    // Keeps progress from passing the bar's maximum.
                    if (pStatus <= loadingDuration){
                        if (progressBar != null){
                            progressBar.setProgress(pStatus);
                        }
                    }
                }

                public void onFinish() {
                    hideLoading();
                }
            }.start();

        }
    }

    public void hideLoading(){

        // Stop the timer so later ticks don't lower the filled bar or hide the overlay again.
        if (loadingTimer != null){
            loadingTimer.cancel();
        }

        if (progressBar != null){
            progressBar.setProgress(loadingDuration);
        }

        if (loadingContainerR != null){
            // Remove the click-swallowing listener
            loadingContainerR.setOnClickListener(null);

            loadingContainerR.setVisibility(View.GONE);
        }

    }
}
