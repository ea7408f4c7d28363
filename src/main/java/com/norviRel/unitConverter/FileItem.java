package com.norviRel.unitConverter;

import java.io.File;

/**
 * One picked file or folder as Gson stores it under "FilesSP". The path is kept as a String, since
 * Gson cannot reflect into java.io.File.
 */
public class FileItem {
    private String name;
    private String path;
    /** True for a folder; the saved lists keep it under this name. */
    private boolean visible;
    private boolean checked;

    public FileItem(String name, File file, boolean isDir) {
        this.name = name;
        this.path = file.getAbsolutePath();
        this.visible = isDir;
    }

    public File getFile() {
        return new File(path);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isDirectory() {
        return visible;
    }
}
