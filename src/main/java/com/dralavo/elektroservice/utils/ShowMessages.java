/*
 * Shows long toasts through the application context with throttling: one static flag shared by
 * both methods admits a toast and then blocks further ones for 3.5 seconds. Messages requested in
 * that window are dropped, not queued.
 */
package com.dralavo.elektroservice.utils;

import android.os.Handler;
import android.view.Gravity;
import android.widget.Toast;

import com.dralavo.elektroservice.App;

public class ShowMessages {
    private static boolean isShowToast = true;

    public static void showMessageToastCenter(String message){
        Toast toast = Toast.makeText(App.getContext(), message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        if(isShowToast){
            isShowToast = false;
            toast.show();
            // new Handler() binds to the calling thread's Looper, so these methods need a thread
            // that has one, such as the main thread.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isShowToast = true;
                }
            },3500);
        }
    }

    public static void showMessageToast(String message){
        Toast toast;
        if(isShowToast){
            isShowToast  = false;
            toast = Toast.makeText(App.getContext(), message, Toast.LENGTH_LONG);
            toast.show();

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isShowToast = true;
                }
            },3500);
        }
    }





}
