/*
 * Robolectric tests of FileActivity, which keeps a list of picked files and folders and hides an
 * entry when it is ticked. Hiding renames the entry with a leading dot, and a file also gains
 * ".hbh"; unticking renames it back. Entries come from FilePickerFragment, which the fab opens and
 * the activity's config field sets up. The list lasts through reopening via the "FilesSP"
 * preference, and is restored even when that key is removed. On an SD card, renames go through a
 * DocumentFile tree that the user must grant at the card's root, modelled here by ShadowSdCard and
 * TreeProvider.
 */
package com.norviRel.unitConverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import app.picker.config.PickerConfig;
import app.picker.ui.FilePickerFragment;

/**
 * Drives the file screen: picking, hiding and unhiding on internal storage and on an SD card,
 * removing rows, keeping the list, and the error paths.
 */
@RunWith(RobolectricTestRunner.class)
public class FileActivityTest {
    /**
     * Authority of the external storage documents provider. TreeProvider is created under it so
     * that DocumentFile's queries and renames on tree Uris reach it.
     */
    static final String TREES = "com.android.externalstorage.documents";
    File storage;

    @Before
    public void setUp() throws Exception {
        // The hiding task's background step runs at once; its result still waits for the looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Robolectric's external storage directory gets two files, a folder, and one file inside
        // that folder.
        storage = Environment.getExternalStorageDirectory();
        new File(storage, "a.txt").createNewFile();
        new File(storage, "b.txt").createNewFile();
        new File(storage, "dirA").mkdir();
        new File(storage, "dirA/inner.txt").createNewFile();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    ActivityController<FileActivity> start() {
        ActivityController<FileActivity> c = Robolectric.buildActivity(FileActivity.class).setup();
        idle();
        return c;
    }

    /** The row of the list whose name text is name, or null. */
    static View row(ListView list, int nameId, String name) {
        // A ListView makes no child views until it is measured and laid out; 1000 by 4000 is tall
        // enough for every row of these short lists.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            // Matches the whole text, so picker folder rows must be named with their trailing "/",
            // as in "dirA/".
            if (((TextView) v.findViewById(nameId)).getText().toString().equals(name)) {
                return v;
            }
        }
        // Callers chain findViewById on the result, so a missing row ends in a
        // NullPointerException there.
        return null;
    }

    static FilePickerFragment openPicker(FileActivity a) {
        a.findViewById(R.id.fab_selectfile).performClick();
        idle();
        // The picker is found by type among the activity's fragments, not by tag.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof FilePickerFragment) {
                return (FilePickerFragment) f;
            }
        }
        return null;
    }

    static ListView pickerList(FilePickerFragment p) {
        return p.getView().findViewById(R.id.picker_list);
    }

    static void tap(ListView list, String name) {
        View v = row(list, R.id.picker_rowName, name);
        // performItemClick needs the adapter position, which comes from the row view; the same
        // value is passed as the id.
        int pos = list.getPositionForView(v);
        list.performItemClick(v, pos, pos);
        idle();
    }

    /** Opens the picker, ticks the named entries of its first folder and selects them. */
    static void pick(FileActivity a, String... names) {
        FilePickerFragment p = openPicker(a);
        for (String n : names) {
            // Clicks the row's checkbox, not the row, so folders are ticked rather than opened.
            row(pickerList(p), R.id.picker_rowName, n).findViewById(R.id.picker_rowCheck).performClick();
        }
        p.getView().findViewById(R.id.picker_select).performClick();
        idle();
    }

    static CheckBox box(FileActivity a, String name) {
        // The file list names a folder without the picker's trailing slash, as "dirA".
        return (CheckBox) row((ListView) a.findViewById(R.id.list_file), R.id.file_rowName, name).findViewById(R.id.file_rowCheck);
    }

    static void toggle(FileActivity a, String name) {
        box(a, name).performClick();
        idle();
    }

    static int rows(FileActivity a) {
        // Counts adapter entries, whether or not their rows are laid out.
        return ((ListView) a.findViewById(R.id.list_file)).getAdapter().getCount();
    }

    @Test
    public void picker_browsesAndAddsTickedEntries_repeatPickIsRefused() {
        FileActivity a = start().get();
        FilePickerFragment p = openPicker(a);
        tap(pickerList(p), "dirA/");
        // Tapping a folder row opens it, and the path text shows that folder's absolute path.
        assertEquals(new File(storage, "dirA").getAbsolutePath(), ((TextView) p.getView().findViewById(R.id.picker_path)).getText().toString());
        assertNotNull(row(pickerList(p), R.id.picker_rowName, "inner.txt"));
        // "Up..." goes back to the parent folder, where the three entries are ticked.
        tap(pickerList(p), "Up...");
        for (String n : new String[] {"a.txt", "b.txt", "dirA/"}) {
            row(pickerList(p), R.id.picker_rowName, n).findViewById(R.id.picker_rowCheck).performClick();
        }
        p.getView().findViewById(R.id.picker_select).performClick();
        idle();
        // Selecting closes the picker and adds one row for each ticked entry: 3 here.
        assertFalse(p.isAdded());
        assertEquals(3, rows(a));
        assertNotNull(box(a, "dirA"));

        pick(a, "a.txt");
        // Picking "a.txt" again is refused with a toast and adds no row, so the count stays 3.
        assertEquals("'a.txt' is Already Added", ShadowToast.getTextOfLatestToast());
        assertEquals(3, rows(a));
    }

    @Test
    public void tickingHidesAndUntickingUnhides_fileAndFolder() throws Exception {
        FileActivity a = start().get();
        pick(a, "a.txt", "dirA/");

        // Ticking renames "a.txt" to ".a.txt.hbh" in the same folder and toasts "Completed"; the
        // box stays checked.
        toggle(a, "a.txt");
        assertEquals("Completed", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(storage, "a.txt").exists());
        assertTrue(new File(storage, ".a.txt.hbh").exists());
        assertTrue(box(a, "a.txt").isChecked());
        toggle(a, "a.txt");
        assertTrue(new File(storage, "a.txt").exists());
        assertFalse(new File(storage, ".a.txt.hbh").exists());

        // A folder only gains the dot: "dirA" becomes ".dirA", with "inner.txt" still inside.
        toggle(a, "dirA");
        assertFalse(new File(storage, "dirA").exists());
        assertTrue(new File(storage, ".dirA/inner.txt").exists());
        toggle(a, "dirA");
        assertTrue(new File(storage, "dirA/inner.txt").exists());
        assertFalse(new File(storage, ".dirA").exists());

        // Only the item's own name takes the dot, not a parent folder whose name holds it.
        File inner = new File(storage, "notes.txt.old/notes.txt");
        inner.getParentFile().mkdir();
        inner.createNewFile();
        // Replacing config before the picker opens makes it start inside "notes.txt.old".
        a.config = new PickerConfig.Builder().setMultiSelect(true).setInitialPath(inner.getParent()).build();
        pick(a, "notes.txt");
        // Hiding gives "notes.txt.old/.notes.txt.hbh"; unticking must restore "notes.txt" inside
        // the same, unchanged parent folder.
        toggle(a, "notes.txt");
        toggle(a, "notes.txt");
        assertEquals("Completed", ShadowToast.getTextOfLatestToast());
        assertTrue(inner.exists());
    }

    @Test
    public void longPress_removesUntickedRow_keepsTickedOne() {
        FileActivity a = start().get();
        pick(a, "a.txt", "dirA/");
        toggle(a, "dirA");
        ListView list = a.findViewById(R.id.list_file);

        View dir = row(list, R.id.file_rowName, "dirA");
        list.getOnItemLongClickListener().onItemLongClick(list, dir, list.getPositionForView(dir), 0);
        assertEquals("Can't Remove Hidden Folder", ShadowToast.getTextOfLatestToast());
        assertEquals(2, rows(a));

        View file = row(list, R.id.file_rowName, "a.txt");
        list.getOnItemLongClickListener().onItemLongClick(list, file, list.getPositionForView(file), 0);
        assertEquals(1, rows(a));
        assertNull(row(list, R.id.file_rowName, "a.txt"));
    }

    @Test
    public void listSurvivesReopen_andComesBackFromBackupFile() {
        ActivityController<FileActivity> c = start();
        pick(c.get(), "a.txt", "b.txt");
        toggle(c.get(), "a.txt");
        c.pause().stop().destroy();

        FileActivity a = start().get();
        assertEquals(2, rows(a));
        assertTrue(box(a, "a.txt").isChecked());
        assertFalse(box(a, "b.txt").isChecked());

        PreferenceManager.getDefaultSharedPreferences(a).edit().remove("FilesSP").commit();
        a = start().get();
        assertEquals(2, rows(a));
        assertTrue(box(a, "a.txt").isChecked());
        assertNotNull(PreferenceManager.getDefaultSharedPreferences(a).getString("FilesSP", null));
    }

    @Test
    @Config(shadows = ShadowSdCard.class)
    public void sdCard_asksForRootGrant_thenHidesThroughDocumentFile() throws Exception {
        // Creates a second external dir for volume "ABCD-1234", which ShadowSdCard reports among
        // the app's external files dirs.
        File sd = ShadowEnvironment.addExternalDir("ABCD-1234");
        ShadowSdCard.volume = sd;
        new File(sd, "sd.txt").createNewFile();
        new File(sd, "sdDir").mkdir();
        // TreeProvider is created before the activity starts, and root points it at the card
        // folder.
        Robolectric.buildContentProvider(TreeProvider.class).create(TREES);
        TreeProvider.root = sd;

        ActivityController<FileActivity> c = start();
        FileActivity a = c.get();
        // The picker starts at the card root with folders selectable, so "sdDir/" can be ticked.
        a.config = new PickerConfig.Builder().setMultiSelect(true).setDirsSelectable(true).setInitialPath(sd.getAbsolutePath()).build();
        pick(a, "sd.txt", "sdDir/");
        assertEquals(2, rows(a));

        toggle(a, "sd.txt");
        // Without a grant, ticking leaves the file in place and shows the "Permission Denied"
        // dialog asking for the card's root.
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("Permission Denied");
        assertTrue(((TextView) dialog.getView().findViewById(R.id.permission_text)).getText().toString().contains("root directory of the SD card"));
        assertTrue(new File(sd, "sd.txt").exists());
        dialog.getView().findViewById(R.id.permission_select).performClick();
        idle();
        Intent ask = shadowOf(a).getNextStartedActivityForResult().intent;
        // The dialog's select button asks for a tree with ACTION_OPEN_DOCUMENT_TREE, for a result.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, ask.getAction());

        // A folder below the root is refused and the chooser opens again.
        shadowOf(a).receiveResult(ask, Activity.RESULT_OK, new Intent().setData(DocumentsContract.buildTreeDocumentUri(TREES, "ABCD-1234:sdDir")));
        // The document id "ABCD-1234:sdDir" names a folder below the root, so the grant is
        // refused.
        assertEquals("Please select root directory of SD card", ShadowToast.getTextOfLatestToast());
        ask = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, ask.getAction());
        // The id "ABCD-1234:" has an empty path, which is the card root, so the grant is accepted.
        shadowOf(a).receiveResult(ask, Activity.RESULT_OK, new Intent().setData(DocumentsContract.buildTreeDocumentUri(TREES, "ABCD-1234:")));
        assertEquals("SD card Permission Successfully Granted", ShadowToast.getTextOfLatestToast());
        c.pause().resume();
        idle();
        toggle(a, "sd.txt");
        toggle(a, "sdDir");
        assertEquals("Completed", ShadowToast.getTextOfLatestToast());
        // The renames go through TreeProvider.call: the file becomes ".sd.txt.hbh" and the folder
        // ".sdDir".
        assertTrue(new File(sd, ".sd.txt.hbh").exists());
        assertTrue(new File(sd, ".sdDir").isDirectory());
        toggle(a, "sd.txt");
        toggle(a, "sdDir");
        assertTrue(new File(sd, "sd.txt").exists());
        assertTrue(new File(sd, "sdDir").isDirectory());

        // Before Lollipop there is no tree grant: the file is renamed directly.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 20);
        try {
            toggle(a, "sd.txt");
            assertTrue(new File(sd, ".sd.txt.hbh").exists());
        } finally {
            // finally writes 35 back even when the assert fails.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    @Test
    public void unreadableFolder_goesToErrorListener() {
        FileActivity a = start().get();
        // An initial path that does not exist makes opening the picker toast the load error.
        a.config = new PickerConfig.Builder().setInitialPath(new File(storage, "gone").getAbsolutePath()).build();
        FilePickerFragment p = openPicker(a);
        assertEquals("Error Loading Folder, Try Again", ShadowToast.getTextOfLatestToast());
        // The picker still offers "Up...", which leads to the storage folder and its files.
        tap(pickerList(p), "Up...");
        assertNotNull(row(pickerList(p), R.id.picker_rowName, "a.txt"));
    }

    @Test
    public void tickingAMovedFile_onlySaysSo() {
        FileActivity a = start().get();
        pick(a, "a.txt");
        // The file is deleted after it was picked, so ticking only toasts that it moved and
        // creates no hidden copy.
        new File(storage, "a.txt").delete();
        toggle(a, "a.txt");
        assertEquals("'a.txt' has been Moved or Deleted", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(storage, ".a.txt.hbh").exists());
    }

    /** Adds a removable volume to the app's external files dirs, which Robolectric keeps to one. */
    @Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
    public static class ShadowSdCard extends ShadowContextImpl {
        /**
         * Card folder set by the test; the second returned dir lies inside it at the app's files
         * path.
         */
        static File volume;

        @Implementation
        protected File[] getExternalFilesDirs(String type) {
            // The first entry keeps the primary dir from getExternalFilesDir, and the card dir
            // comes second.
            return new File[] {getExternalFilesDir(type), new File(volume, "Android/data/com.norviRel.unitConverter/files")};
        }
    }

    /**
     * Test-only stand-in for the system's external storage documents provider, over one folder:
     * answers DocumentFile's queries and renames. (Robolectric cannot run a DocumentsProvider's
     * queries, so this is a plain provider reading the same Uris.)
     */
    public static class TreeProvider extends ContentProvider {
        static File root;

        static File file(String id) {
            // The part after the first colon is resolved against root: "ABCD-1234:sdDir" gives
            // root/sdDir, and "ABCD-1234:" gives root itself.
            return new File(root, id.substring(id.indexOf(':') + 1));
        }

        static String id(File f) {
            // The reverse of file: strips root's path and one leading slash, so root/sd.txt gives
            // "ABCD-1234:sd.txt" and root gives "ABCD-1234:".
            return "ABCD-1234:" + f.getAbsolutePath().substring(root.getAbsolutePath().length()).replaceFirst("^/", "");
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            File f = file(DocumentsContract.getDocumentId(uri));
            // A Uri ending in "/children" lists the folder's entries; any other Uri describes the
            // document itself as one row.
            File[] files = uri.getPath().endsWith("/children") ? f.listFiles() : new File[] {f};
            MatrixCursor c = new MatrixCursor(projection);
            for (File each : files) {
                MatrixCursor.RowBuilder row = c.newRow();
                // Every row allows rename, and folders get the directory MIME type while all else
                // is "text/plain". RowBuilder.add ignores columns that are not in the projection.
                row.add(Document.COLUMN_DOCUMENT_ID, id(each)).add(Document.COLUMN_DISPLAY_NAME, each.getName())
                        .add(Document.COLUMN_MIME_TYPE, each.isDirectory() ? Document.MIME_TYPE_DIR : "text/plain")
                        .add(Document.COLUMN_FLAGS, Document.FLAG_SUPPORTS_RENAME);
            }
            return c;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // The only call DocumentFile makes here is the rename.
            Uri uri = extras.getParcelable(DocumentsContract.EXTRA_URI);
            File f = file(DocumentsContract.getDocumentId(uri));
            // Renames inside the same parent to the new display name. The returned Uri carries the
            // new id, for example "ABCD-1234:sd.txt" becomes "ABCD-1234:.sd.txt.hbh".
            File to = new File(f.getParentFile(), extras.getString(Document.COLUMN_DISPLAY_NAME));
            f.renameTo(to);
            Bundle out = new Bundle();
            out.putParcelable(DocumentsContract.EXTRA_URI, DocumentsContract.buildDocumentUriUsingTree(uri, id(to)));
            return out;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports that the provider loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
