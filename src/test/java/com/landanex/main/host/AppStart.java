package com.landanex.main.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The host's part of starting the app in Robolectric: launch from the manifest, wait, look at the screen. */
public final class AppStart {
    private AppStart() {
    }

    /** Starts the activity the manifest names as launcher (MAIN/LAUNCHER), as the home screen would. */
    public static ActivityController<? extends Activity> launch() throws ReflectiveOperationException {
        Application app = RuntimeEnvironment.getApplication();
        rebindLibraries(app);
        startDeclaredComponents(app);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) throw new IllegalStateException("the manifest names no MAIN/LAUNCHER activity");
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /**
     * All tests of a JVM run in one process, each with a new Application: library singletons that an
     * earlier test initialised still hold that one's Application. Point them at this test's, as a new
     * process would (UtilCode's activity list; ARouter's context and route map).
     */
    private static void rebindLibraries(Application app) throws ReflectiveOperationException {
        Utils.init(app);
        Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
        Field context = router.getDeclaredField("mContext");
        context.setAccessible(true);
        Object old = context.get(null);
        if (old != null && old != app) {
            for (Class<?> c : new Class<?>[]{ARouter.class, router}) {
                Field hasInit = c.getDeclaredField("hasInit");
                hasInit.setAccessible(true);
                hasInit.setBoolean(null, false);
            }
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
            ARouter.init(app);
        }
    }

    /**
     * Android creates the providers the manifest declares when the process starts, and creates a
     * declared service and hands its binder to bindService; Robolectric does neither by itself. Create
     * the providers (OkDownload gets its context from its own) and bind the download services the
     * manifest declares (FileDownloader's), so a download the app starts reaches its library.
     */
    private static final java.util.Map<String, Service> DOWNLOAD_SERVICES = new java.util.HashMap<>();

    private static void startDeclaredComponents(Application app) throws ReflectiveOperationException {
        PackageInfo info;
        try {
            info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES | PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        for (ProviderInfo declared : info.providers) {
            Robolectric.buildContentProvider(Class.forName(declared.name).asSubclass(ContentProvider.class)).create(declared);
        }
        for (ServiceInfo declared : info.services) {
            if (!declared.name.startsWith("com.liulishuo.filedownloader.")) continue;
            Class<? extends Service> cls = Class.forName(declared.name).asSubclass(Service.class);
            Intent intent = new Intent(app, cls);
            // one service a process, as on Android: FileDownloader's statics outlive a test's App, and its message flow
            // reports to the handler of the service created last, so a second one would take the reports of downloads
            // still run by the first, which the app's connection is bound to
            Service service = DOWNLOAD_SERVICES.get(declared.name);
            if (service == null) DOWNLOAD_SERVICES.put(declared.name, service = Robolectric.buildService(cls, intent).create().get());
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, cls), service.onBind(intent));
        }
    }

    /** Closes the dialogs still up: the app's dialog queue is process-wide and would hold back the next test's. */
    public static void closeDialogs() {
        for (Dialog d : shownDialogs()) d.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (answers of the backend arrive on other threads) until value gives non-null. */
    public static <T> T await(Supplier<T> value, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            if (v != null || System.currentTimeMillis() > end) return v;
            Thread.sleep(50);
        }
    }

    /** Dialogs now on screen, oldest first. */
    public static List<Dialog> shownDialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) shown.add(d);
        }
        return shown;
    }

    /** Texts of the visible text views of the activity and of the dialogs over it, in view order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        for (Dialog d : shownDialogs()) collect(d.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Draws the activity and the dialogs over it (dimmed behind, placed by their gravity) into a PNG. */
    public static void screenshot(Activity activity, File png) throws IOException {
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth(), h = root.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        root.draw(canvas);
        for (Dialog d : shownDialogs()) {
            View dv = d.getWindow().getDecorView();
            WindowManager.LayoutParams lp = d.getWindow().getAttributes();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (255 * lp.dimAmount), 0, 0, 0));
            }
            int vertical = lp.gravity & Gravity.VERTICAL_GRAVITY_MASK;
            int x = (w - dv.getWidth()) / 2;
            int y = vertical == Gravity.BOTTOM ? h - dv.getHeight() : vertical == Gravity.TOP ? 0 : (h - dv.getHeight()) / 2;
            canvas.save();
            canvas.translate(x, y);
            dv.draw(canvas);
            canvas.restore();
        }
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
