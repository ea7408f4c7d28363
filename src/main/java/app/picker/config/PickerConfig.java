package app.picker.config;

/**
 * What a FilePickerFragment allows: ticking several entries or one, ticking folders too, and the
 * folder it opens at.
 */
public class PickerConfig {
    private boolean multiSelect;
    private boolean dirsSelectable;
    private String initialPath;

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public boolean isDirsSelectable() {
        return dirsSelectable;
    }

    public String getInitialPath() {
        return initialPath;
    }

    /** Builds a PickerConfig; unset options are off. */
    public static class Builder {
        private PickerConfig config = new PickerConfig();

        public Builder setMultiSelect(boolean multiSelect) {
            config.multiSelect = multiSelect;
            return this;
        }

        public Builder setDirsSelectable(boolean dirsSelectable) {
            config.dirsSelectable = dirsSelectable;
            return this;
        }

        public Builder setInitialPath(String initialPath) {
            config.initialPath = initialPath;
            return this;
        }

        public PickerConfig build() {
            return config;
        }
    }
}
