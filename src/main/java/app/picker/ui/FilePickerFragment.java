package app.picker.ui;

import android.support.v4.app.DialogFragment;

import app.picker.config.PickerConfig;

import java.io.File;
import java.util.List;

// SHIM: replaced under the file-screen issue.
public class FilePickerFragment extends DialogFragment {
    public interface OnFilesSelectedListener { void onFilesSelected(List<File> files); }
    public interface OnPathErrorListener { void onPathError(String path); }
    public static class Builder {
        public Builder setConfig(PickerConfig c) { return this; }
        public Builder setSelectionListener(OnFilesSelectedListener l) { return this; }
        public Builder setErrorListener(OnPathErrorListener l) { return this; }
        public FilePickerFragment build() { return new FilePickerFragment(); }
    }
}
