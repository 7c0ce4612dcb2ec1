/*
 * Stand-in for a device: starts the stand-in backend, then the app (TaskApp and its launcher
 * SplashActivity) under Robolectric, prints which screen shows and saves a screenshot of it to
 * target/start-screen.png. Run: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.alvovik.taskdaily.activity.SplashActivity;

import java.io.FileOutputStream;
import java.net.BindException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        try {
            StubServer.start(StubServer.DEFAULT_PORT);
        } catch (BindException alreadyRunning) {
            System.out.println("stand-in backend already running on " + StubServer.DEFAULT_PORT);
        }
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Only main-looper tasks that are already due run here, because Robolectric's clock does
        // not move; work posted with a delay stays pending, whereas on a device it would run once
        // its time had passed.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        boolean dialogShows = dialog != null && dialog.isShowing();
        System.out.println("SCREEN: " + activity.getClass().getSimpleName()
                + (dialogShows ? " with the first-start privacy dialog" : ""));
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        if (dialogShows) {
            View dv = dialog.getWindow().getDecorView();
            canvas.translate((view.getWidth() - dv.getWidth()) / 2f, (view.getHeight() - dv.getHeight()) / 2f);
            dv.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("SCREENSHOT: target/start-screen.png");
    }
}
