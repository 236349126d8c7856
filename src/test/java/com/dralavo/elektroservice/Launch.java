package com.dralavo.elektroservice;

import android.app.Activity;

import com.dralavo.elektroservice.common.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.StubServer;

/**
 * The README's start command: starts the stand-in server, launches the app through the
 * manifest's launcher intent, prints the texts on screen and writes target/screenshots/start.png.
 * Not a test (its name keeps it out of `mvn test`); run it with -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(Integer.getInteger("port", 8088));
        Constants.API_URL = "http://localhost:" + server.port() + "/";
        try {
            Activity activity = AppDriver.launch(null).get();
            System.out.println("On screen: " + AppDriver.texts(activity.getWindow().getDecorView()));
            System.out.println("Screenshot: " + AppDriver.screenshot(activity, "start").getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
