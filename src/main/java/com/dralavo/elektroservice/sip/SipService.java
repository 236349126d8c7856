package com.dralavo.elektroservice.sip;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

// SKELETON (compile placeholder, to be written)
public class SipService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
