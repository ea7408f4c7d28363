package com.norviRel.unitConverter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.provider.DocumentFile;

import java.util.ArrayList;
import java.util.List;

// SHIM: replaced under the file-screen issue.
public class StorageUtils {
    public static List<String> getExternalStoragePaths(Context context) {
        return new ArrayList<String>();
    }
    public static DocumentFile findDocumentByPath(Context context, Uri treeUri, String path) {
        return null;
    }
}
