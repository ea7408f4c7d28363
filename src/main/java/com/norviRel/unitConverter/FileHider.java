package com.norviRel.unitConverter;

import android.content.Context;
import android.support.v4.provider.DocumentFile;

import java.io.File;

// SHIM: replaced under the file-screen issue.
public class FileHider {
    public FileHider(Context context) {
    }
    public void hidePath(File file) {
    }
    public void toggleHidden(File file) {
    }
    public void hideDocumentTree(DocumentFile file) {
    }
    public void unhideDocumentTree(DocumentFile file) {
    }
}
