package com.norviRel.unitConverter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

// SHIM: replaced under the file-screen issue.
public class FileListAdapter extends BaseAdapter {
    public FileListAdapter(ArrayList<FileItem> items, FileActivity activity) {
    }
    public int getCount() { return 0; }
    public Object getItem(int position) { return null; }
    public long getItemId(int position) { return position; }
    public View getView(int position, View convertView, ViewGroup parent) { return null; }
}
