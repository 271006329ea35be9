/*
 * Robolectric tests that drive FolderSelectDialog only through its views, starting from a small
 * tree built under the dialog's private ROOT_DIR. The open, rows and click helpers show the
 * dialog, read each adapter row's text and fire item clicks, and the tests check browsing, suffix
 * filtering, a folder that cannot be listed, and cancel. Each dialog's callback appends to the
 * shared picked list, so a test that opens several dialogs sees every result in order.
 */
package com.obdara.app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.kkoecb.kwryald.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FolderSelectDialogTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> picked = new ArrayList<>();
    private File root;

    @Before
    public void makeTree() throws IOException {
        // ROOT_DIR is read by reflection so the fixture sits exactly where the dialog starts
        // browsing.
        root = new File(ReflectionHelpers.<String>getStaticField(FolderSelectDialog.class, "ROOT_DIR"));
        // b gets a subfolder and, further down, a file. This shows that, without filters, only
        // folders are listed.
        new File(root, "b/inner").mkdirs();
        new File(root, "A").mkdirs();
        for (String file : new String[]{"x.txt", "y.log", "b/z.txt"}) {
            new File(root, file).createNewFile();
        }
    }

    private FolderSelectDialog open(String... suffixFilters) {
        // picked::add is the result callback. With no filters the varargs array is empty rather
        // than null.
        FolderSelectDialog dialog = new FolderSelectDialog(activity, picked::add, suffixFilters);
        dialog.show();
        return dialog;
    }

    private static List<String> rows(FolderSelectDialog dialog) {
        ListView list = dialog.findViewById(R.id.folder_lv);
        ListAdapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is inflated fresh with a null convertView, so the texts come from the
            // adapter's data, not from what is drawn on screen.
            rows.add(((TextView) adapter.getView(i, null, list).findViewById(R.id.text)).getText().toString());
        }
        return rows;
    }

    private static void click(FolderSelectDialog dialog, int position) {
        ListView list = dialog.findViewById(R.id.folder_lv);
        // The view is null and the id equals the position. Only the list's item click listener
        // sees the event.
        list.performItemClick(null, position, position);
    }

    @Test
    public void withoutFiltersFoldersAreBrowsedAndOkGivesTheCurrentFolder() {
        FolderSelectDialog dialog = open();
        assertEquals(Arrays.asList("A", "b"), rows(dialog));
        // Row 1 is b. Entering it lists the 上级/ row first, then inner, and hides z.txt.
        click(dialog, 1);
        assertEquals(Arrays.asList("上级/", "inner"), rows(dialog));
        assertEquals(new File(root, "b").getAbsolutePath(), ((TextView) dialog.findViewById(R.id.title_tv)).getText().toString());
        click(dialog, 0);
        assertEquals(Arrays.asList("A", "b"), rows(dialog));
        // Going back and entering b again checks that OK reports the current folder rather than a
        // clicked row.
        click(dialog, 1);
        dialog.findViewById(R.id.ok_tv).performClick();
        assertEquals(Arrays.asList(new File(root, "b").getAbsolutePath()), picked);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withFiltersOkGivesTheClickedFileOrNull() {
        FolderSelectDialog dialog = open(".txt");
        // With .txt the folders stay listed, x.txt is added and y.log is dropped.
        assertEquals(Arrays.asList("A", "b", "x.txt"), rows(dialog));
        // OK with no file clicked adds null to picked, which is the first expected entry below.
        dialog.findViewById(R.id.ok_tv).performClick();
        dialog = open(".txt");
        click(dialog, 2);
        dialog.findViewById(R.id.ok_tv).performClick();
        assertEquals(Arrays.asList(null, new File(root, "x.txt").getAbsolutePath()), picked);

        // The "*" filter lets every file through, including y.log.
        assertEquals(Arrays.asList("A", "b", "x.txt", "y.log"), rows(open("*")));
    }

    @Test
    public void aFolderThatCannotBeListedStillLeadsBack() {
        FolderSelectDialog dialog = open();
        // The tests run as root, who may list any real folder; this one only claims to be a folder.
        ReflectionHelpers.<FolderSelectDialog.FolderAdapter>getField(dialog, "folderAdapter").addAll(Arrays.asList(new File(root, "locked") {
            @Override
            public boolean isDirectory() {
                return true;
            }
        }));
        click(dialog, 2);
        // Only the 上级/ row remains, so the user can still get back up.
        assertEquals(Arrays.asList("上级/"), rows(dialog));
        click(dialog, 0);
        assertEquals(Arrays.asList("A", "b"), rows(dialog));
    }

    @Test
    public void cancelDismissesWithoutPicking() {
        FolderSelectDialog dialog = open();
        dialog.findViewById(R.id.cancel_tv).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(picked.isEmpty());
    }
}
