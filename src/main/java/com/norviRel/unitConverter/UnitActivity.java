package com.norviRel.unitConverter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.norviRel.lock.LockActivity;

/**
 * The first menu: the categories in UnitActivity2's unitType order. A tap opens UnitActivity2 with
 * the category's index as "Clicked". The options menu is the way into the hidden files.
 */
public class UnitActivity extends AppCompatActivity {
    static final String[] UNIT_TYPES = {"Length", "Mass", "Volume", "Angle", "Temperature",
            "Pressure", "Power", "Force", "Illuminance", "Time"};
    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unit_layout);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The intro is shown on the very first start only.
        if (prefs.getBoolean("isFirstStart", true)) {
            prefs.edit().putBoolean("isFirstStart", false).apply();
            startActivity(new Intent(this, IntroActivity.class));
        }

        ListView unitList = findViewById(R.id.unitList);
        unitList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, UNIT_TYPES));
        unitList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(UnitActivity.this, UnitActivity2.class);
                intent.putExtra("Clicked", position);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.unit_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.files) {
            // A set and enabled password puts the unlock screen in front of the files.
            Intent intent;
            if (prefs.getBoolean("isPassSet", false) && prefs.getBoolean("isPassEnabled", false)) {
                intent = new Intent(this, LockActivity.class);
                intent.putExtra("settings_id", "pass_enter");
            } else {
                intent = new Intent(this, FileActivity.class);
            }
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
