package com.norviRel.unitConverter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.provider.DocumentFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the removable volumes (SD card, USB storage) and the DocumentFile of a path on one of them.
 */
public class StorageUtils {

    /**
     * Root paths of the removable volumes, e.g. "/storage/ABCD-1234", taken from the app's external
     * files dirs after the first (the first is primary storage). Empty when there are none.
     */
    public static List<String> getExternalStoragePaths(Context context) {
        List<String> paths = new ArrayList<String>();
        File[] dirs = context.getExternalFilesDirs(null);
        for (int i = 1; i < dirs.length; i++) {
            // An entry is null while its volume is unavailable.
            if (dirs[i] != null) {
                String path = dirs[i].getAbsolutePath();
                int end = path.indexOf("/Android/data");
                if (end > 0) {
                    paths.add(path.substring(0, end));
                }
            }
        }
        return paths;
    }

    /**
     * Walks from the granted tree's root down the segments of path below its volume root. Returns
     * null when a segment is not found or the path is on no removable volume.
     */
    public static DocumentFile findDocumentByPath(Context context, Uri treeUri, String path) {
        String relative = null;
        for (String root : getExternalStoragePaths(context)) {
            if (path.startsWith(root + "/")) {
                relative = path.substring(root.length() + 1);
            }
        }
        if (relative == null) {
            return null;
        }
        DocumentFile document = DocumentFile.fromTreeUri(context, treeUri);
        for (String segment : relative.split("/")) {
            if (document == null) {
                return null;
            }
            document = document.findFile(segment);
        }
        return document;
    }
}
