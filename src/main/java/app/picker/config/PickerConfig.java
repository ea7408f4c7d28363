package app.picker.config;

// SHIM: replaced under the file-screen issue.
public class PickerConfig {
    public static class Builder {
        public Builder setMultiSelect(boolean v) { return this; }
        public Builder setDirsSelectable(boolean v) { return this; }
        public Builder setInitialPath(String v) { return this; }
        public PickerConfig build() { return new PickerConfig(); }
    }
}
