package app.picker.ui;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.norviRel.unitConverter.R;

import app.picker.config.PickerConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * A dialog to pick files and folders. It opens at the config's initial path and lists the folder's
 * entries, folders first, under an "Up..." row that goes to the parent. Tapping a folder opens it;
 * the boxes tick entries (folders only when the config allows), kept while browsing. "Select" hands
 * the ticked files to the selection listener and closes. A folder that cannot be listed is reported
 * to the error listener and the previous listing stays.
 */
public class FilePickerFragment extends DialogFragment {

    /** Receives the ticked files when the user taps "Select". */
    public interface OnFilesSelectedListener {
        void onFilesSelected(List<File> files);
    }

    /** Receives the path of a folder whose entries could not be read. */
    public interface OnPathErrorListener {
        void onPathError(String path);
    }

    private PickerConfig config;
    private OnFilesSelectedListener selectionListener;
    private OnPathErrorListener errorListener;

    private File currentDir;
    private List<File> entries = new ArrayList<File>();
    private List<File> selected = new ArrayList<File>();
    private TextView pathText;
    private EntryAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.picker_layout, container, false);
        getDialog().setTitle("Select Files or Folders");
        pathText = rootView.findViewById(R.id.picker_path);

        adapter = new EntryAdapter();
        ListView list = rootView.findViewById(R.id.picker_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    // The root has no parent; "Up..." then stays where it is.
                    if (currentDir.getParentFile() != null) {
                        openFolder(currentDir.getParentFile());
                    }
                } else if (entries.get(position - 1).isDirectory()) {
                    openFolder(entries.get(position - 1));
                }
            }
        });

        Button selectButton = rootView.findViewById(R.id.picker_select);
        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectionListener.onFilesSelected(new ArrayList<File>(selected));
                dismiss();
            }
        });

        openFolder(new File(config.getInitialPath()));
        return rootView;
    }

    /**
     * Lists the folder's entries. When they cannot be read the error listener is told and the
     * previous listing stays; the first folder then opens empty.
     */
    private void openFolder(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            errorListener.onPathError(dir.getAbsolutePath());
            if (currentDir != null) {
                return;
            }
            files = new File[0];
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                if (a.isDirectory() != b.isDirectory()) {
                    return a.isDirectory() ? -1 : 1;
                }
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });
        currentDir = dir;
        entries = new ArrayList<File>(Arrays.asList(files));
        pathText.setText(dir.getAbsolutePath());
        adapter.notifyDataSetChanged();
    }

    /** Row 0 is "Up...", the rest are the current folder's entries. */
    private class EntryAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return entries.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position == 0 ? null : entries.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.picker_row, parent, false);
            }
            TextView name = convertView.findViewById(R.id.picker_rowName);
            CheckBox box = convertView.findViewById(R.id.picker_rowCheck);
            box.setOnClickListener(null);
            if (position == 0) {
                name.setText("Up...");
                box.setVisibility(View.INVISIBLE);
                return convertView;
            }
            final File file = entries.get(position - 1);
            name.setText(file.isDirectory() ? file.getName() + "/" : file.getName());
            box.setVisibility(!file.isDirectory() || config.isDirsSelectable() ? View.VISIBLE : View.INVISIBLE);
            box.setChecked(selected.contains(file));
            box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (((CheckBox) v).isChecked()) {
                        // Single choice: a new tick replaces the previous one.
                        if (!config.isMultiSelect()) {
                            selected.clear();
                        }
                        selected.add(file);
                    } else {
                        selected.remove(file);
                    }
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }
    }

    /** Builds a picker with its config and listeners. */
    public static class Builder {
        private FilePickerFragment fragment = new FilePickerFragment();

        public Builder setConfig(PickerConfig config) {
            fragment.config = config;
            return this;
        }

        public Builder setSelectionListener(OnFilesSelectedListener listener) {
            fragment.selectionListener = listener;
            return this;
        }

        public Builder setErrorListener(OnPathErrorListener listener) {
            fragment.errorListener = listener;
            return this;
        }

        public FilePickerFragment build() {
            return fragment;
        }
    }
}
