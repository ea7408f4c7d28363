package com.norviRel.unitConverter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows FileActivity's picked files and folders, one row each with its name and a box that is
 * ticked while the item is hidden. The activity listens to the boxes and finds the row itself.
 */
public class FileListAdapter extends BaseAdapter {
    private ArrayList<FileItem> items;
    private FileActivity activity;

    public FileListAdapter(ArrayList<FileItem> items, FileActivity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.file_row, parent, false);
        }
        FileItem item = items.get(position);
        ((TextView) convertView.findViewById(R.id.file_rowName)).setText(item.getFile().getName());
        CheckBox box = convertView.findViewById(R.id.file_rowCheck);
        // The listener is detached while the box takes the item's state, so drawing or reusing a
        // row never hides or unhides anything.
        box.setOnCheckedChangeListener(null);
        box.setChecked(item.isChecked());
        box.setOnCheckedChangeListener(activity);
        return convertView;
    }
}
