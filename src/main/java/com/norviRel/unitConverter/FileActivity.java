/*
 * Keeps a user-built list of files and folders and hides or shows each one when its row's checkbox
 * changes. The list is stored as JSON under "FilesSP" in the default shared preferences. Each save
 * also writes it as one serialized String into a file under hiddenDirName on external storage, and
 * loadFiles reads that file back when the preference is empty. The picker adds entries through
 * addFile, and a checkbox change runs FileMoveTask, which calls setFileHidden in the background
 * and then reloadList. Paths are sorted by substring match against internalPath, sdCardMarker and
 * usbMarker, which onCreate sets. On Lollipop and later, removable storage is reached through tree
 * URIs that onActivityResult persists and hasUriPermissions looks up.
 */
package com.norviRel.unitConverter;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.UriPermission;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.provider.DocumentFile;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.github.a.a.AppUpdater;
import com.github.a.a.a.UpdateFrom;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norviRel.lock.SettingsFragment;
import app.picker.config.PickerConfig;
import app.picker.ui.FilePickerFragment;
import prompt.ui.host.view.TipView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the checkbox listener itself; onCheckedChanged turns the button back into a row index
 * through listFiles.
 */
public class FileActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Holds the last segment of the first storage path with its leading slash, e.g.
     * "/storage/ABCD-1234" gives "/ABCD-1234"; it keeps the default when no such path is found.
     */
    String sdCardMarker = "Not Available";
    String usbMarker = "Not Available";
    String internalPath = "Not Available";
    /**
     * Relative to the external storage root; the backup copy of the list is written inside this
     * directory.
     */
    String hiddenDirName = ".Example Studio/.Unit Converter/Don't Remove";
    /**
     * Set by hasUriPermissions from the persisted grants and used by setFileHidden to locate
     * documents on the SD card.
     */
    Uri sdCardUri;
    Uri usbUri;
    FileListAdapter fileListAdapter;
    SharedPreferences sharedPreferences;
    ProgressBar progressBar;
    AdView adView;
    /**
     * Replaced with a new list by each reloadList; row positions from the ListView are used
     * directly as indices into it.
     */
    ArrayList<FileItem> fileItems;
    /**
     * Both permissions are requested together, though requestStoragePermission checks only the
     * write permission.
     */
    private static String[] permissionStorage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public FileHider hider;
    public PickerConfig config;
    ListView listFiles;
    @Override
    protected void onResume() {
        // Runs after onCreate has assigned listFiles, so the list is rebuilt from storage each
        // time the screen returns, e.g. after the picker or a permission screen.
        reloadList();
        super.onResume();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request is asynchronous; setup goes on without waiting for the user's answer.
        requestStoragePermission(FileActivity.this);

        new AppUpdater(this).setUpdateFrom(UpdateFrom.GOOGLE_PLAY).setTitleOnUpdateAvailable("Update Available")
                .setContentOnUpdateAvailable("Please update to latest version to get new features with better performance. Thanks")
                .setButtonUpdate("Update Now").setButtonDismiss("Later").setButtonDoNotShowAgain(null).start();
        // Must be assigned before showFileTip and showRateDialogIfNeeded, which both read it.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // The layout has to be set before showFileTip, which targets the add button by id.
        setContentView(R.layout.file_layout);
        showFileTip();
        showRateDialogIfNeeded();

        adView = findViewById(R.id.FileAdView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("56B9E249D78BC27351CAF83C1F7BAA31")
                .build();
        adView.loadAd(adRequest);

        hider = new FileHider(this);
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.INVISIBLE);
        progressBar.setScaleY(1.5f);

        listFiles = findViewById(R.id.list_file);
        listFiles.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The long-pressed position indexes fileItems directly.
                FileItem fileItem = fileItems.get(position);
                // A checked item is currently hidden through this screen, so its entry is kept.
                // Only the toast wording depends on isDirectory.
                if (fileItem.isChecked()) {
                    if (fileItem.isDirectory()) {
                        Toast.makeText(FileActivity.this, "Can't Remove Hidden Folder", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(FileActivity.this, "Can't Remove Hidden File", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Unchecked entries are dropped from the list only; the file on disk is left
                    // as it is.
                    fileItems.remove(position);
                    saveFiles(fileItems);
                    // Setting the adapter again refreshes the rows after the list changed.
                    listFiles.setAdapter(fileListAdapter);
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        // The picker opens at the primary external storage root and accepts several files and
        // folders in one pick.
        config = new PickerConfig.Builder()
                .setMultiSelect(true)
                .setDirsSelectable(true)
                .setInitialPath(Environment.getExternalStorageDirectory().getAbsolutePath())
                .build();

        try {
            // An empty path list makes get(0) throw IndexOutOfBoundsException, which is swallowed
            // so the marker keeps its default.
            String path = StorageUtils.getExternalStoragePaths(this).get(0);
            int p = path.lastIndexOf("/");
            sdCardMarker = path.substring(p);
        } catch (IndexOutOfBoundsException e) {
        }
        try {
            // The second storage path, when present, is treated as the USB drive; fewer than two
            // paths leave usbMarker at its default.
            String path = StorageUtils.getExternalStoragePaths(this).get(1);
            int p = path.lastIndexOf("/");
            usbMarker = path.substring(p);
            Toast.makeText(this, "USB Storage: " + usbMarker, Toast.LENGTH_LONG).show();
        } catch (IndexOutOfBoundsException e) {
        }
        // Any path under the primary external storage counts as internal through the contains
        // checks below.
        internalPath = Environment.getExternalStorageDirectory().getAbsolutePath();

        FloatingActionButton fab = findViewById(R.id.fab_selectfile);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FilePickerFragment filePickerFragment = new FilePickerFragment.Builder().setConfig(config).setSelectionListener(new FilePickerFragment.OnFilesSelectedListener() {
                    @Override
                    public void onFilesSelected(List<File> list) {
                        for (File f : list) {
                            String path = f.getAbsolutePath();
                            boolean isDir = f.isDirectory();
                            boolean exists = false;

                            // Compares absolute paths with every stored item, so re-picking an
                            // entry only shows the "Already Added" toast.
                            if (!fileItems.isEmpty()) {
                                for (int i = 0; i < fileItems.size(); i++) {
                                    if (fileItems.get(i).getFile().getAbsolutePath().equals(f.getAbsolutePath())) {
                                        exists = true;
                                    }
                                }
                            }
                            if (!exists) {
                                // Internal storage is checked first; a path that matches none of
                                // the three locations is skipped with no message.
                                if (path.contains(internalPath)) {
                                    addFile(f, isDir);
                                } else if (path.contains(sdCardMarker)) {
                                    // Only on KitKat exactly are removable-storage picks refused;
                                    // every other version adds them.
                                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                                        Toast.makeText(getApplicationContext(), "Move file to Internal Storage before hiding, SD card permission denied", Toast.LENGTH_LONG).show();
                                    } else {
                                        addFile(f, isDir);
                                    }
                                } else if (path.contains(usbMarker)) {
                                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                                        Toast.makeText(getApplicationContext(), "Move file to Internal Storage before hiding, SD card permission denied", Toast.LENGTH_LONG).show();
                                    } else {
                                        addFile(f, isDir);
                                    }
                                }
                            } else {
                                Toast.makeText(FileActivity.this, "'" + f.getName() + "' is Already Added", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }).setErrorListener(new FilePickerFragment.OnPathErrorListener() {
                    @Override
                    public void onPathError(String path) {
                        Toast.makeText(FileActivity.this, "Error Loading Folder, Try Again", Toast.LENGTH_SHORT).show();
                    }
                }).build();
                filePickerFragment.show(FileActivity.this.getSupportFragmentManager(), null);
            }
        });
    }
    /**
     * The stored count is read before it is incremented, so the check sees the old value: stored 0
     * on the first run, 6 on the seventh, which is when the dialog first shows. It keeps showing
     * on each later onCreate until "isRated" is true.
     */
    private void showRateDialogIfNeeded() {
        if (!sharedPreferences.getBoolean("isRated", false)) {
            // Increment launch counter
            int launchCount = sharedPreferences.getInt("launchTimes", 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("launchTimes", launchCount + 1);
            editor.apply();
            if (launchCount >= 6) {
                FragmentManager fm = getSupportFragmentManager();
                RateDialog alert = new RateDialog();
                alert.show(fm, "Rate Me Please");
            }
        }
    }

    /**
     * The tip keeps reappearing until it is dismissed by a tap on its target; other dismiss reasons
     * leave "fileTip" true.
     */
    private void showFileTip() {
        // The default of true makes the tip show on a first run when the key is not yet stored.
        boolean firstTime = sharedPreferences.getBoolean("fileTip", true);
        if (firstTime) {
            new TipView.Builder(this)
                    .setTarget(findViewById(R.id.fab_selectfile))
                    .setTitle("Tap to Add Files or Folders")
                    .setDescription("Internal Storage Directory will open by default, To select files from SD card tap 'Up...' and find your SD card.")
                    .setListener(new TipView.OnDismissListener() {
                        @Override
                        public void onDismiss(TipView tipView, int reason) {
                            if (reason == TipView.REASON_TARGET_TAP) {
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putBoolean("fileTip", false);
                                editor.apply();
                            }
                        }
                    })
                    .setOutsideTouchable(true)
                    .setCancelable(false)
                    .show();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the folder chosen after requestTreeAccess; the request code is not checked. A
        // cancelled pick gives null data, and the NullPointerException that follows is caught to
        // show "No Folder Selected".
        try {
            Uri uriTree = data.getData();
            if (uriTree.getPath().contains(sdCardMarker)) {
                // Only the volume root is accepted: with sdCardMarker "/ABCD-1234" the path must
                // equal "/tree/ABCD-1234:", while "/tree/ABCD-1234:DCIM" is rejected and the
                // chooser opens again.
                if (uriTree.getPath().equals("/tree" + sdCardMarker + ":")) {
                    try {
                        grantUriPermission(getPackageName(), uriTree, (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
                        // Taking the persistable grant keeps access across restarts, and
                        // hasUriPermissions finds it later through getPersistedUriPermissions.
                        getContentResolver().takePersistableUriPermission(uriTree, (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
                        Toast.makeText(this, "SD card Permission Successfully Granted", Toast.LENGTH_SHORT).show();

                    } catch (Exception e) {
                        Toast.makeText(this, "Error granting permission", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "Please select root directory of SD card", Toast.LENGTH_SHORT).show();
                    requestTreeAccess();
                }
            }
            // Checked on its own after the SD card branch, not as an else, so one result can go
            // through both tests.
            if (uriTree.getPath().contains(usbMarker)) {
                if (uriTree.getPath().equals("/tree" + usbMarker + ":")) {
                    try {
                        grantUriPermission(getPackageName(), uriTree, (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
                        getContentResolver().takePersistableUriPermission(uriTree, (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
                        Toast.makeText(this, "USB device Permission Successfully Granted", Toast.LENGTH_SHORT).show();

                    } catch (Exception e) {
                        Toast.makeText(this, "Error granting permission", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "Please select root directory of USB Storage", Toast.LENGTH_SHORT).show();
                    requestTreeAccess();
                }
            }
        } catch (NullPointerException e) {
            Toast.makeText(this, "No Folder Selected", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Persists the list right away, so a new entry survives even if nothing else is changed.
     */
    private void addFile(File f, boolean isDir) {
        fileItems.add(new FileItem(f.getName(), f, isDir));
        saveFiles(fileItems);
        listFiles.setAdapter(fileListAdapter);
    }

    /**
     * Opens the system folder chooser with request code 0; its result comes back in
     * onActivityResult.
     */
    public void requestTreeAccess() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        try {
            startActivityForResult(intent, 0);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Please install a any File Manager from PlayStore.", Toast.LENGTH_LONG).show();
        }
    }
    private void reloadList() {
        // Starts from an empty list so the adapter is never built on null when nothing is stored.
        fileItems = new ArrayList<>();
        if (loadFiles() != null) {
            fileItems = loadFiles();
        }
        fileListAdapter = new FileListAdapter(fileItems, FileActivity.this);
        listFiles.setAdapter(fileListAdapter);
        Gson gson = new Gson();
        String json = sharedPreferences.getString("FilesSP", null);
        // Gson returns null for a null string, so the backup file is rewritten only when the
        // preference holds a list.
        ArrayList<FileItem> files = gson.fromJson(json, new TypeToken<ArrayList<FileItem>>() {
        }.getType());
        if (files != null) {
            writeSavedFiles(json);
        }
    }

    /**
     * Writes the list to preferences, then reads it back and mirrors it into the backup file.
     */
    public void saveFiles(ArrayList<FileItem> arrayList) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(arrayList);
        editor.putString("FilesSP", json);
        // commit writes synchronously, so the read on the next line sees the new value; this also
        // runs on FileMoveTask's background thread.
        editor.commit();
        String json1 = sharedPreferences.getString("FilesSP", null);
        ArrayList<FileItem> files = gson.fromJson(json1, new TypeToken<ArrayList<FileItem>>() {
        }.getType());
        if (files != null) {
            writeSavedFiles(json1);
        }
    }

    /**
     * Returns the list from preferences, or else from the backup file, and null when neither
     * yields one.
     */
    public ArrayList<FileItem> loadFiles() {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        Gson gson = new Gson();
        String json = sharedPreferences.getString("FilesSP", null);
        ArrayList<FileItem> files = gson.fromJson(json, new TypeToken<ArrayList<FileItem>>() {
        }.getType());
        if (files == null) {
            json = readSavedFiles();
            files = gson.fromJson(json, new TypeToken<ArrayList<FileItem>>() {
            }.getType());
            // A list recovered from the backup file is copied back into preferences so later reads
            // find it there.
            if (files != null) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("FilesSP", gson.toJson(files));
                editor.commit();
            }
        }
        return files;
    }
    /**
     * Overwrites the backup file with the JSON text as one serialized String; any failure is
     * printed and ignored, so preferences stay the main copy.
     */
    private void writeSavedFiles(String text) {
        try {
            // Creates the hidden directory chain when missing, since FileOutputStream does not
            // create parent folders.
            if (!new File(Environment.getExternalStorageDirectory() + "/" + hiddenDirName).exists()) {
                File dir = new File(Environment.getExternalStorageDirectory() + "/" + hiddenDirName);
                dir.mkdirs();
            }
            File file = new File(Environment.getExternalStorageDirectory(), hiddenDirName + "/dont remove this file");
            FileOutputStream fos = new FileOutputStream(file);
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            oos.writeObject(text);
            oos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String readSavedFiles() {
        String text = null;
        File file = new File(Environment.getExternalStorageDirectory(), hiddenDirName + "/dont remove this file");
        try (FileInputStream fis = new FileInputStream(file)) {
            // Every class and proxy lookup throws, so only a plain serialized String, which needs
            // no class lookup, can be read; anything else ends in an InvalidClassException.
            ObjectInputStream ois = new ObjectInputStream(fis) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    throw new InvalidClassException(desc.getName(), "Unexpected class in saved file list");
                }

                @Override
                protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
                    throw new InvalidClassException("Unexpected proxy class in saved file list");
                }
            };
            text = (String) ois.readObject();
            ois.close();
            fis.close();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * Uses request code 1; nothing is requested when write permission is already granted.
     */
    public static void requestStoragePermission(Activity context) {
        int permission = ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(context, permissionStorage, 1);
        }
    }

    /**
     * Returns false and shows the permission dialog only on Lollipop and later, when removable
     * storage exists and no persisted grant mentions the wanted marker. Otherwise it returns true,
     * and on a match it stores the exact root URI in sdCardUri or usbUri.
     */
    public boolean hasUriPermissions(boolean isSdCard) {
        boolean hasPermission = true;
        if (StorageUtils.getExternalStoragePaths(this).size() <= 0) {
            // no removable storage present, nothing to ask for
            hasPermission = true;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                List<UriPermission> permissions = getContentResolver().getPersistedUriPermissions();
                if (isSdCard) {
                    // The first test matches the marker anywhere in the grant list's text; only
                    // the loop requires the exact root tree path. If no grant matches exactly, the
                    // method still returns true and the stored URI keeps its old value.
                    if (permissions.toString().contains(sdCardMarker)) {
                        for (int i = 0; i < permissions.size(); i++) {
                            if (permissions.get(i).getUri().getPath().equals("/tree" + sdCardMarker + ":")) {
                                sdCardUri = permissions.get(i).getUri();
                            }
                        }
                    } else {
                        hasPermission = false;
                        showPermissionDialog(true);
                    }
                }

                if (!isSdCard) {
                    if (permissions.toString().contains(usbMarker)) {
                        for (int i = 0; i < permissions.size(); i++) {
                            if (permissions.get(i).getUri().getPath().equals("/tree" + usbMarker + ":")) {
                                usbUri = permissions.get(i).getUri();
                            }
                        }
                    } else {
                        hasPermission = false;
                        showPermissionDialog(false);

                    }
                }
            }
        }
        return hasPermission;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = -1;
        // Stays -1 when the lookup fails, and then the change is ignored.
        try {
            i = listFiles.getPositionForView(compoundButton);
        } catch (NullPointerException e) {
        }
        if (i != -1) {
            FileItem fileItem = fileItems.get(i);

            // The task is built before the checks, but it runs only in a branch that also sets the
            // item's checked flag first.
            FileMoveTask fileMoveTask = new FileMoveTask(fileItem, isChecked);
            if (checkFileExists(fileItem)) {
                if (fileItem.getFile().getAbsolutePath().contains(internalPath)) {
                    // The flag is set before the task starts, so the saveFiles call inside
                    // setFileHidden stores the new state.
                    fileItem.setChecked(isChecked);
                    fileMoveTask.execute();
                } else if (fileItem.getFile().getAbsolutePath().contains(sdCardMarker) && hasUriPermissions(true)) {
                    fileItem.setChecked(isChecked);
                    fileMoveTask.execute();
                } else if (fileItem.getFile().getAbsolutePath().contains(usbMarker) && hasUriPermissions(false)) {
                    fileItem.setChecked(isChecked);
                    fileMoveTask.execute();
                } else {
                    // Also reached when a removable path lacks its grant; hasUriPermissions has
                    // already shown the permission dialog then.
                    Toast.makeText(FileActivity.this, "unknown error occured", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
    /**
     * An item counts as present when its plain path or either hiddenForm variant exists; only when
     * all three are missing does it toast and return false.
     */
    public boolean checkFileExists(FileItem item) {
        boolean exists = true;
        if (!item.getFile().exists() && !(hider.hiddenForm(item.getFile(), true).exists()) && !(hider.hiddenForm(item.getFile(), false).exists())) {
            Toast.makeText(FileActivity.this, "'" + item.getFile().getName() + "' has been Moved or Deleted", Toast.LENGTH_SHORT).show();
            exists = false;
        }
        return exists;
    }
    /**
     * Runs one hide or show as an AsyncTask: the progress bar starts on the UI thread,
     * setFileHidden runs on a worker thread, and onHideDone rebuilds the list afterwards.
     * doInBackground always returns null, so onHideDone always receives null.
     */
    public class FileMoveTask extends AsyncTask {
        boolean hide_task;
        FileItem fileItem_task;
        FileMoveTask() {
        }
        FileMoveTask(FileItem mFileItem, boolean checked) {
            hide_task = checked;
            fileItem_task = mFileItem;
        }

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setIndeterminate(true);
        }
        @Override
        protected String doInBackground(final Object[] params) {
            setFileHidden(fileItem_task, hide_task);
            return null;
        }
        @Override
        protected void onPostExecute(final Object result) {
            onHideDone((String) result);
        }
        protected void onHideDone(String result) {
            Toast.makeText(FileActivity.this, "Completed", Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.INVISIBLE);
            // Reloading from storage shows the state that setFileHidden saved.
            reloadList();
        }
    }

    /**
     * Saves the list first, then dispatches on the path's location and the platform version.
     * Internal paths, and removable paths below Lollipop but at Jelly Bean or later, use hidePath
     * or toggleHidden on the File. Lollipop and later go through DocumentFile lookups under the
     * stored tree URI.
     */
    public void setFileHidden(FileItem fileItem, boolean hide) {
        String path = fileItem.getFile().getAbsolutePath();
        saveFiles(fileItems);
        if (path.contains(internalPath)) {
            if (hide) {
                hider.hidePath(fileItem.getFile());
            } else {
                hider.toggleHidden(fileItem.getFile());
            }
        } else if (path.contains(sdCardMarker)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (hide) {
                    DocumentFile mfileDocument = StorageUtils.findDocumentByPath(FileActivity.this, sdCardUri, fileItem.getFile().getAbsolutePath());
                    hider.hideDocumentTree(mfileDocument);
                } else if ((hider.hiddenForm(fileItem.getFile(), true).exists())) {
                    DocumentFile mfileDocument = StorageUtils.findDocumentByPath(FileActivity.this, sdCardUri, hider.hiddenForm(fileItem.getFile(), true).getAbsolutePath());
                    hider.unhideDocumentTree(mfileDocument);

                } else if ((hider.hiddenForm(fileItem.getFile(), false).exists())) {
                    DocumentFile mfileDocument = StorageUtils.findDocumentByPath(FileActivity.this, sdCardUri, hider.hiddenForm(fileItem.getFile(), false).getAbsolutePath());
                    hider.unhideDocumentTree(mfileDocument);
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                if (hide) {
                    hider.hidePath(fileItem.getFile());
                } else {
                    hider.toggleHidden(fileItem.getFile());
                }
            }
        } else if (path.contains(usbMarker)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (hide) {
                    DocumentFile mfileDocument = StorageUtils.findDocumentByPath(FileActivity.this, usbUri, fileItem.getFile().getAbsolutePath());
                    hider.hideDocumentTree(mfileDocument);
                } else if ((hider.hiddenForm(fileItem.getFile(), true).exists())) {
                    DocumentFile mfileDocument = StorageUtils.findDocumentByPath(FileActivity.this, usbUri, hider.hiddenForm(fileItem.getFile(), true).getAbsolutePath());
                    hider.unhideDocumentTree(mfileDocument);

                } else if ((hider.hiddenForm(fileItem.getFile(), false).exists())) {
                    DocumentFile mfileDocument = StorageUtils.findDocumentByPath(FileActivity.this, usbUri, hider.hiddenForm(fileItem.getFile(), false).getAbsolutePath());
                    hider.unhideDocumentTree(mfileDocument);
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                if (hide) {
                    hider.hidePath(fileItem.getFile());
                } else {
                    hider.toggleHidden(fileItem.getFile());
                }
            }
        }
    }

    private void showPermissionDialog(boolean isSdCard) {
        FragmentManager fm = getSupportFragmentManager();
        PermissionDialog alert = new PermissionDialog();
        // Tells the dialog which storage the missing grant is for.
        alert.setSdCard(isSdCard);
        alert.show(fm, "Permission Denied");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.file_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Each menu id is tested separately, and super is still called after handling.
        if (id == R.id.share) {

            String mText = "Try This Amazing App, Its Easy and Useful App to Hide Files/Photos and Folders behind Unit Converter App" +
                    "\n Download it free from Google Play Store \n\n https://play.google.com/store/apps/details?id=" +
                    getPackageName();
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, mText);
            startActivity(Intent.createChooser(shareIntent, "Share UC File Hider with"));
        }
        if (id == R.id.rating) {
            String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
            try {
                // The market scheme is tried first; the web page opens only when no app handles
                // that scheme.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        }
        if (id == R.id.menu_settings) {
            FragmentManager fm = getSupportFragmentManager();
            SettingsFragment alertdialog = new SettingsFragment();
            alertdialog.show(fm, "");
        }
        if (id == R.id.about) {
            FragmentManager fm = getSupportFragmentManager();
            AboutDialog alert = new AboutDialog();
            alert.show(fm, "");
        }
        return super.onOptionsItemSelected(item);
    }

}
