/*
 * The host's start command: runs the app in Robolectric (UWApplication from the manifest) with
 * the backend stand-in up, opens the launcher activity or the activity class named by the system
 * property "activity", lets the main looper run for "seconds" (default 8) and writes a PNG of the
 * screen to target/screens/. Run it as the README says (surefire, -Dtest=StartApp).
 */
package standin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendStandIn backend = new BackendStandIn(0).start();
        System.setProperty("api_base_url", backend.url());
        System.setProperty("cloaking_base_url", backend.url());
        android.app.Application app = RuntimeEnvironment.getApplication();
        // A device has an ANDROID_ID; the host gives it one.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5a3c0e2d9b7f4411");

        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String named = System.getProperty("activity", "");
        if (!named.isEmpty()) intent = new Intent(app, Class.forName(named));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        controller.setup();

        long end = System.currentTimeMillis() + 1000L * Long.parseLong(System.getProperty("seconds", "8"));
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(16);
        }
        // The screen is the activity the app went on to, if it started one.
        Activity shown = controller.get();
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        // System dialogs (a permission request) have no component of the app's.
        while (next != null && next.getComponent() == null) next = Shadows.shadowOf(app).getNextStartedActivity();
        if (next != null) {
            shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        View root = shown.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, shown.getClass().getSimpleName() + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> calls = backend.log;
        System.out.println("[host] backend calls: " + calls);
        System.out.println("[host] screen: " + png.getAbsolutePath());
        backend.stop();
    }
}
