/*
 * Not a check but a runner that shows one screen. With no url property it resolves the app's
 * launcher activity; otherwise it resolves the activity that views that address. It builds that
 * activity through setup, prints the visible view tree, and draws the decor view into
 * target/screen.png. Native graphics mode makes that drawing produce real pixels.
 */
package com.elreria.videodownloader;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start, not a test: mvn -B -q test -Dtest=Start [-Durl=ADDRESS]. Launches the launcher
 * activity (or the one that views ADDRESS), prints its views and saves target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String url = System.getProperty("url");
        Intent intent = url == null ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName())
                : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The resolved name is a fully qualified class name, loaded by reflection on the next
        // line.
        String name = app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        // asSubclass throws if the class is not an Activity; setup takes it through create, start,
        // resume and visible, so the decor view is laid out.
        View screen = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get().getWindow().getDecorView();
        print(screen, "");
        // The bitmap takes the laid-out decor size; createBitmap throws if either side is zero.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void print(View view, String indent) {
        // A hidden or gone view is dropped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE)
            return;
        String line = indent + view.getClass().getSimpleName();
        // Only views with an id get a name; getResourceEntryName throws for an id that is not a
        // resource.
        if (view.getId() != View.NO_ID)
            line += " " + view.getResources().getResourceEntryName(view.getId());
        if (view instanceof TextView)
            line += " \"" + ((TextView) view).getText() + "\"";
        if (view instanceof WebView)
            line += " " + ((WebView) view).getUrl();
        System.out.println(line);
        // The instanceof test keeps leaves out of the loop, and each level indents two more
        // spaces: a child of "DecorView" prints as "  LinearLayout …".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }
}
