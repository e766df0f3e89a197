package galnovan.englishnotify;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import galnovan.englishnotify.ui.main.MainActivity;
import server.FunctionsServer;

/**
 * The start command (README): starts the functions-server stand-in on loopback, launches App and
 * MainActivity under Robolectric, prints the title and the items of the screen that shows and
 * saves a screenshot of it to target/screenshot.png. Not a test: it runs only when named
 * (mvn test -Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    private static final String FUNCTIONS = "galnovan.englishnotify.functions";

    @Test
    public void start() throws Exception {
        String url = System.getProperty(FUNCTIONS);
        FunctionsServer server = new FunctionsServer(url == null ? 0 : new URL(url).getPort());
        server.start();
        System.setProperty(FUNCTIONS, server.url());
        System.out.println("functions server: " + server.url());
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            System.out.println();
            System.out.println("title: " + title(activity));
            View screen = activity.findViewById(R.id.fragment_navigation_host);
            for (String item : items(screen)) {
                System.out.println("item: " + item);
            }
            System.out.println("screenshot: " + screenshot(activity.getWindow().getDecorView()));
        } finally {
            server.stop();
        }
    }

    private static String title(MainActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        if (toolbar != null && toolbar.getTitle() != null && toolbar.getTitle().length() > 0) {
            return toolbar.getTitle().toString();
        }
        CharSequence label = activity.getNavController().getCurrentDestination().getLabel();
        return label != null ? label.toString() : activity.getTitle().toString();
    }

    /** The rows of the innermost shown lists, each as its texts joined. */
    private static List<String> items(View view) {
        List<String> items = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return items;
        }
        if (view instanceof RecyclerView && !hasList(view)) {
            ViewGroup list = (ViewGroup) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                List<String> texts = new ArrayList<>();
                texts(list.getChildAt(i), texts);
                items.add(String.join(" | ", texts));
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                items.addAll(items(group.getChildAt(i)));
            }
        }
        return items;
    }

    private static boolean hasList(View view) {
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView || hasList(child)) {
                return true;
            }
        }
        return false;
    }

    private static void texts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), texts);
            }
        }
    }

    private static String screenshot(View decor) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
