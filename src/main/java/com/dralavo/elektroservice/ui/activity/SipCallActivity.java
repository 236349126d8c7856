package com.dralavo.elektroservice.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

/**
 * Outgoing variant of the answer screen: sound and vibration hooks do nothing, and the answer
 * controls stay hidden.
 */
public class SipCallActivity extends AnswerSipCallActivity {

    private boolean isCall = false;
    private Handler handlerCall;
    private Runnable runCall;

    @Override
    protected void playSound() {

    }

    @Override
    protected void playVibro() {

    }

    @Override
    protected void canMakeCall() {
        // Only raises the flag; the polling runnable in onCreate places the call on its next tick.
        isCall = true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rl_answer_call.setVisibility(View.GONE);
        hideViews(View.VISIBLE);

        handlerCall = new Handler();
        // Poll once a second until the call may be placed
        runCall = () -> {
            if (isCall) {
                // Flag and runnable are cleared before dialling so the call is placed once and
                // polling ends.
                isCall = false;
                runCall = null;
                makeSipCall();
            } else {
                // A null runCall ends the loop; otherwise the check repeats every 1000 ms until
                // the screen is destroyed.
                if (runCall != null) {
                    handlerCall.postDelayed(runCall, 1000L);
                }
            }
        };
        handlerCall.post(runCall);


    }

    @Override
    protected void onDestroy() {
        // A closed screen places no call, so its polling ends with it.
        handlerCall.removeCallbacks(runCall);
        super.onDestroy();
    }

    private void makeSipCall() {
        // Without a helper there is nothing to call with, so the screen is closed.
        if (sipHelper != null) {
            sipHelper.sipCall(this);
            Log.d("SIP_LISTENER_", "sip not register");


        } else {
            Log.d("SIP_LISTENER_", "Error sip not register");

            onBackPressed();
        }

    }
}
