package com.norviRel.unitConverter;

import android.content.Context;
import android.support.v4.provider.DocumentFile;

import java.io.File;

/**
 * Hides and unhides files and folders by renaming them in place: a folder "name" becomes ".name",
 * a file "name" becomes ".name.hbh". Plain files are renamed directly; files on an SD card or USB
 * storage are renamed through their DocumentFile.
 */
public class FileHider {

    /** The renames need no context; FileActivity passes itself. */
    public FileHider(Context context) {
    }

    /** Renames the file or folder to its hidden form beside it. */
    public void hidePath(File file) {
        file.renameTo(hiddenForm(file, file.isDirectory()));
    }

    /**
     * Given the original path: hides it if it exists, else renames whichever hidden form exists
     * back to it.
     */
    public void toggleHidden(File file) {
        if (file.exists()) {
            hidePath(file);
            return;
        }
        File dotted = hiddenForm(file, true);
        File hbh = hiddenForm(file, false);
        if (dotted.exists()) {
            dotted.renameTo(file);
        } else if (hbh.exists()) {
            hbh.renameTo(file);
        }
    }

    /** Renames the document to its hidden form. */
    public void hideDocumentTree(DocumentFile file) {
        file.renameTo(hiddenName(file.getName(), file.isDirectory()));
    }

    /** Renames a document in hidden form (".name", or ".name.hbh" for a file) back to "name". */
    public void unhideDocumentTree(DocumentFile file) {
        String name = file.getName();
        if (name.startsWith(".")) {
            name = name.substring(1);
        }
        if (!file.isDirectory() && name.endsWith(".hbh")) {
            name = name.substring(0, name.length() - ".hbh".length());
        }
        file.renameTo(name);
    }

    /** The hidden form in the same parent folder: ".name" with isDir, else ".name.hbh". */
    File hiddenForm(File file, boolean isDir) {
        return new File(file.getParentFile(), hiddenName(file.getName(), isDir));
    }

    /** ".name" for a folder, ".name.hbh" for a file. */
    private static String hiddenName(String name, boolean isDir) {
        return "." + name + (isDir ? "" : ".hbh");
    }
}
