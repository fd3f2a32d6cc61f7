package com.sylador.creditcard;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.sylador.creditcard.activity.welcome.HomeAcitvity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app (README: mvn -B test -Dtest=AppStart): the stand-in bank server, then the
 * launcher activity up to the home screen, whose texts it prints and whose picture it writes to
 * target/screens/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        View screen = home.getWindow().getDecorView();
        System.out.println("Home screen: " + AppDriver.texts(screen));

        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File file = new File("target/screens/home.png");
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Home screen picture: " + file.getAbsolutePath());
    }
}
