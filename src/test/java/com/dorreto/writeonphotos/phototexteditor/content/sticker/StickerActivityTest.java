/*
 * Follows the editor's Sticker tab into StickerActivity and back. Categories come from the
 * sub-folders of the sticker asset folder, a category tap swaps the grid, and a sticker tap
 * finishes the screen and adds that image to the editor's StickerView. AssetListStandIn is
 * installed through @Config so AssetManager.list returns folder names. The expected values are
 * read through the same list calls, so they follow whatever folders the assets hold. idle advances
 * the main looper by 600 ms at a time, so delayed posts also run.
 */
package com.dorreto.writeonphotos.phototexteditor.content.sticker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.activities.MainActivity;
import com.dorreto.writeonphotos.phototexteditor.content.draw.DrawPhotoFragmentNew;
import com.dorreto.writeonphotos.phototexteditor.model.event.TemplateSelectedAction;
import com.dorreto.writeonphotos.phototexteditor.widget.sticker_view.DrawableSticker;
import com.dorreto.writeonphotos.phototexteditor.widget.sticker_view.StickerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The editor's Sticker tab: the sticker screen lists the asset folders as categories, switches
 * the grid on a category tap, and a sticker tap puts that sticker on the editor's canvas.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AssetListStandIn.class)
public class StickerActivityTest {

    private static void idle() {
        // Each call moves the looper clock forward 600 ms and runs everything due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static List<String> items(RecyclerView list) {
        StickerAdapter adapter = (StickerAdapter) list.getAdapter();
        List<String> paths = new ArrayList<>();
        // The adapter's items are asset paths, read straight from the adapter so rows off screen
        // count too.
        for (int i = 0; i < adapter.getItemCount(); i++) paths.add(adapter.getItem(i));
        return paths;
    }

    /**
     * ButterKnife re-enables clicks from the main looper; without this the next test's first
     * click is dropped.
     */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void categoriesSwitchTheGridAndAStickerTapAddsItToTheEditor() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TemplateSelectedAction action = new TemplateSelectedAction();
        action.setTypeRes(2);
        action.setColorHex("#3F51B5");
        DrawPhotoFragmentNew editor = DrawPhotoFragmentNew.newInstance(action);
        main.addFragment(editor);
        idle();
        StickerView stickerView = editor.getView().findViewById(R.id.sticker_view);
        // Counted first so the test can check that exactly one sticker is added.
        int before = stickerView.getListStick().size();

        // The editor drops a bottom-bar tap that comes within 500 ms (wall clock) of the last one.
        Thread.sleep(550);
        editor.getView().findViewById(R.id.bottom_main).findViewById(R.id.tab_sticker).performClick();
        idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(StickerActivity.class.getName(), intent.getComponent().getClassName());
        StickerActivity screen = Robolectric.buildActivity(StickerActivity.class, intent).setup().get();
        RecyclerView categories = screen.findViewById(R.id.rvCategorySticker);
        RecyclerView grid = screen.findViewById(R.id.rvSticker);
        // The folders are listed on a worker thread.
        for (int i = 0; i < 100 && grid.getAdapter() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        idle();

        // Read with the same call the screen uses, so it gives the expected category count and
        // order.
        String[] folders = screen.getAssets().list("sticker");
        assertEquals(folders.length, categories.getAdapter().getItemCount());
        // At least two folders are needed for the tap on position 1.
        assertTrue(folders.length > 1);
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The first folder's grid starts with sticker_1.png and leaves icon.png out.
        assertEquals("sticker/" + folders[0] + "/sticker_1.png", items(grid).get(0));
        assertTrue(!items(grid).contains("sticker/" + folders[0] + "/icon.png"));

        categories.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        List<String> second = new ArrayList<>();
        for (String file : screen.getAssets().list("sticker/" + folders[1])) {
            // The expected grid is every file of the second folder except icon.png, in the order
            // list returns.
            if (!file.equals("icon.png")) second.add("sticker/" + folders[1] + "/" + file);
        }
        assertEquals(second, items(grid));

        // Taps the third sticker, which is second.get(2) in the expected list.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        assertTrue(screen.isFinishing());
        assertEquals(before + 1, stickerView.getListStick().size());
        DrawableSticker added = (DrawableSticker) stickerView.getCurrentSticker();
        assertEquals(10, added.getStickerType());
        // sameAs compares pixels, so the added sticker must show exactly the asset decoded
        // straight from disk.
        assertTrue(((BitmapDrawable) added.getDrawable()).getBitmap()
                .sameAs(BitmapFactory.decodeStream(screen.getAssets().open(second.get(2)))));
    }
}
