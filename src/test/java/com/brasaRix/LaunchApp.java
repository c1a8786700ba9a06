/*
 * Starts the app the way a launcher would, under Robolectric with native graphics, and reports
 * where it ends up. It can be run as a test or through main, which runs the same test with
 * JUnitCore and turns the result into an exit code. launch resolves the package's launcher
 * activity and builds each activity that the previous one started, until one starts no other. It
 * then prints the last activity's visible fragment and its on-screen view tree, and saves a PNG
 * drawn from the decor view. visibleFragment and print both use the global visible rect to skip
 * views that are attached but out of sight.
 */
package com.brasaRix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README, "Start"): starts the app from its launcher activity under Robolectric,
 * follows the activity it opens, prints the screen it ends on and writes a screenshot.
 * Run by {@code mvn -B -q test-compile exec:exec@launch}; surefire skips it (no *Test name).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    public static void main(String[] args) {
        // runClasses adds no listener, so nothing is printed unless the failures are printed here.
        Result result = JUnitCore.runClasses(LaunchApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.out.println(result.getRunCount() + " run, " + result.getFailureCount() + " failed");
        // Exit code 0 on success and 1 on any failure, so a shell caller can tell them apart.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // The intent is limited to the app's own package, so only its launcher activities match.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(intent, 0);
        // The first match is taken. If the app has no launcher activity, get(0) throws here.
        intent.setClassName(pkg, launchers.get(0).activityInfo.name);

        // Follow each activity the app opens, as the system would, until one opens no other.
        Activity activity = null;
        while (intent != null) {
            // The class name comes from the intent, so the cast is unchecked. A class that is not
            // an Activity fails later, when it is built.
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            System.out.println("started " + type.getName());
            // setup takes the activity through create, start, post-create, resume and visible.
            activity = Robolectric.buildActivity(type, intent).setup().get();
            // Running the main looper lets posted work happen, including a startActivity called
            // from a handler, before the next started activity is read.
            ShadowLooper.idleMainLooper();
            // This is null when nothing new was started, which ends the loop with activity holding
            // the last screen.
            intent = shadowOf(activity).getNextStartedActivity();
        }

        System.out.println("screen: " + activity.getClass().getName());
        System.out.println("visible fragment: " + visibleFragment(activity));
        View root = activity.getWindow().getDecorView();
        print(root, "  ");

        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Real pixels come out only because the class asks for native graphics mode.
        root.draw(new Canvas(bitmap));
        // The launch.png system property overrides the output path, which is target/launch.png by
        // default.
        File png = new File(System.getProperty("launch.png", "target/launch.png"));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath() + " (" + root.getWidth() + "x" + root.getHeight() + ")");
    }

    /** The fragment whose view is on screen, innermost last (a pager's current page, or a screen over it). */
    private static String visibleFragment(Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            return "none";
        }
        // Each match overwrites the last one, so the visible fragment that comes last in the
        // manager's list is the one reported.
        String found = "none";
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            View view = fragment.getView();
            if (fragment.isVisible() && view != null && view.getGlobalVisibleRect(new Rect())) {
                found = fragment.getClass().getName();
            }
        }
        return found;
    }

    private static void print(View view, String indent) {
        // only what is on screen: a pager's other pages lie beside it, shown but out of sight
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // A view id made at run time has no resource entry, and the lookup throws. The
                // fallback prints the number instead.
                line.append(" id=").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException noName) {
                line.append(" id=").append(view.getId());
            }
        }
        // Non-empty text wins. The hint is printed only when the text is empty and a hint is set.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" text=\"").append(((TextView) view).getText()).append('"');
        } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
            line.append(" hint=\"").append(((TextView) view).getHint()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level of depth adds two spaces of indent.
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
