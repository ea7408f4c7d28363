/*
 * Runs a two-stage unit converter inside one activity. It reads an integer category from the
 * launching intent and fills an expandable list whose groups are source units and whose children
 * are source-to-target pairs. Tapping a pair swaps the screen to a keypad layout in the same
 * activity. From then on, each digit press turns the typed text into a float, runs updateResult
 * and prints its six-decimal text. Three shared indexes tie the code together: unitType picks the
 * category, groupIndex the source unit and childIndex the target, so the order of entries built in
 * loadUnitData must match the case numbers in updateResult. Pressing back on the keypad screen
 * recreates the activity, which brings the list back.
 */
package com.norviRel.unitConverter;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * UnitActivity2 receives a selector through its intent and displays the subsequent second menu.
 */
public class UnitActivity2 extends AppCompatActivity {
    // Variable declaration
    private AdView adView;

    /**
     * List widget of the first layout. It is looked up once in initExpandableList and receives
     * both the adapter and the child-click listener that switches the screen to the keypad. After
     * that switch the reference remains, but the view is no longer part of the shown content.
     */
    ExpandableListView expandableList;
    /**
     * Adapter built from groups and children. It is constructed only after loadUnitData has filled
     * both collections, so it sees the complete menu for the chosen category from its first use.
     */
    ExpandableAdapter adapter;
    /**
     * Group titles in display order. A title's position in this list is the groupPosition the list
     * reports on a child tap, which becomes groupIndex for updateResult. Reordering or inserting
     * titles here therefore changes which formula a row runs unless updateResult is changed in
     * step.
     */
    List<String> groups;
    /**
     * Maps each group title to its list of pair labels. The keys are the same strings that were
     * added to groups, so two groups with an identical title would share one key, and the later
     * put would replace the earlier list.
     */
    HashMap<String, List<String>> children;
    /**
     * Category taken from the "Clicked" extra. It selects both the menu that loadUnitData builds
     * and the outer switch in updateResult, so both methods must agree on what each number means.
     * A value outside 0 to 9 gives an empty menu and matches no formula.
     */
    private int unitType;
    /**
     * Source-unit position copied from the tapped child's group. It is written only in the
     * child-click listener and read by every later updateResult call until the activity is
     * recreated.
     */
    int groupIndex;
    /**
     * Target position within the tapped group's child list. The inner switches in updateResult use
     * it as their key, so their case numbers follow the order in which loadUnitData added that
     * group's subList entries.
     */
    int childIndex;

    /**
     * Keypad button fields. Their views exist only in the keypad layout, so these fields stay null
     * until bindKeypad runs after setContentView has installed that layout.
     */
    private Button zeroButton;
    private Button oneButton;
    private Button twoButton;
    private Button threeButton;
    private Button fourButton;
    private Button fiveButton;
    private Button sixButton;
    private Button sevenButton;
    private Button eightButton;
    private Button nineButton;
    /**
     * Toggled by disableDecimal and enableDecimal, so that after one point has been typed further
     * taps do nothing until Clear is pressed.
     */
    private Button decimalButton;
    /**
     * Button that recomputes from the last parsed inputValue. Digit presses already refresh the
     * output, so this mainly brings the result back after Clear has emptied the display.
     */
    private Button equalsButton;
    /**
     * Button that empties both text fields and re-enables the point. It does not reset the numeric
     * state.
     */
    private Button clearButton;

    /**
     * Field holding the typed characters. Digit listeners parse this text, not inputValue, so
     * whatever the text holds is the source of the next number.
     */
    private TextView inputView;
    /**
     * Output field. It shows resultText after each recompute and is emptied by Clear.
     */
    private TextView outputView;
    /**
     * Source label. Each group case in updateResult writes to it, so it must be bound before the
     * first updateResult call, or the first setText call throws NullPointerException.
     */
    private TextView fromLabel;
    /**
     * Target label. Each leaf case in updateResult writes to it, alongside resultValue.
     */
    private TextView toLabel;

    /**
     * Starts at 1 and is reset to 1 on each pair selection, so the first result shown is the
     * factor for one source unit. For example, choosing Meter to Feet first shows 3.280840.
     */
    private float inputValue = 1.0f;
    /**
     * Last computed value. updateResult overwrites it only when all three indexes reach a leaf
     * case; otherwise the previous number is formatted again.
     */
    private float resultValue;
    /**
     * Six-decimal text of resultValue. It is produced at the end of updateResult, and callers copy
     * it into outputView afterwards.
     */
    private String resultText = "";
    /**
     * True while the keypad screen is showing. onBackPressed uses it to choose between rebuilding
     * the list and leaving the activity.
     */
    boolean resetOnBack = false;

    /**
     * Builds only the list screen here. The keypad screen is reached later, through the
     * child-click listener, without starting a new activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, because initExpandableList and the ad lookup both find views by id in
        // the current content.
        setContentView(R.layout.unit2_layout);

        // Finds the list, reads the intent extra that chooses the menu, and installs the adapter
        // and the click listener. All of this depends on unit2_layout already being set.
        initExpandableList();

        // The banner view belongs to unit2_layout, so this lookup has to happen before a pair tap
        // replaces the content with the keypad layout.
        adView = findViewById(R.id.Unit2AdView);
        // The request is assembled with the ads library builder. The two addTestDevice calls
        // register device ids for which that library serves test ads, and build() produces the
        // request that loadAd then sends.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("56B9E249D78BC27351CAF83C1F7BAA31")
                .build();
        // The ads library loads asynchronously, so onCreate returns without waiting for the banner
        // to appear.
        adView.loadAd(adRequest);
    }

    // Returns to the unit list when the user hits back after a conversion.
    @Override
    public void onBackPressed() {
        // The flag is true only after a pair was chosen. Back on the keypad screen therefore
        // returns to the list instead of closing the activity.
        if (resetOnBack == true) {
            // recreate() discards this instance and starts a new one. Its onCreate sets
            // unit2_layout again and rebuilds the menu from the same intent, so the same category
            // list reappears.
            recreate();
            // This assignment affects only the instance being torn down. The new instance starts
            // from the field initializer, which is already false.
            resetOnBack = false;
        } else {
            // On the list screen, back follows the default behaviour, which for a plain activity
            // finishes it.
            super.onBackPressed();
            // Explicitly requests finishing this activity as well, after the default back handling
            // has run.
            finish();
        }
    }

    // Initialize the expandable list(interactive list of all unit types)
    private void initExpandableList(){
        // The lookup searches the current content, which is unit2_layout when this method runs
        // from onCreate.
        expandableList = findViewById(R.id.lvExp);
        // preparing list data
        loadUnitData();
        // groups and children have to be complete before this constructor runs. It receives this
        // activity together with both collections, and loadUnitData on the line above fills them.
        adapter = new ExpandableAdapter(this, groups, children);

        // setting list adapter
        expandableList.setAdapter(adapter);
        // Child taps are the only path to the keypad in this code. Group taps are left to the
        // list's default expand and collapse handling.
        expandableList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            // Each tap records the chosen pair, switches the layout, binds the keypad and shows
            // the result for one unit. The order of these steps matters, as explained on each of
            // them.
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                                    // Restarts from 1 so the number shown right away is the factor
                                    // for one source unit, whatever was typed for an earlier pair.
                                    inputValue = 1f;
                                    // Zeroed before the recompute. Every menu position built in
                                    // loadUnitData has a matching leaf in updateResult, so the
                                    // next call overwrites this value for any row the list can
                                    // report.
                                    resultValue = 0f;
                                    // groupPosition and childPosition index groups and that
                                    // group's child list, and updateResult uses them as switch
                                    // keys. For example, category 0, group 3, child 1 is Feet to
                                    // Centimeters with factor 30.48.
                                    groupIndex = groupPosition;
                                    childIndex = childPosition;
                                    // Replaces the whole content view inside this activity. The
                                    // list, the adapter and the ad view stay referenced by their
                                    // fields but are no longer on screen.
                                    setContentView(R.layout.unit3_layout);
                                    // From here on, back rebuilds the list instead of leaving.
                                    resetOnBack = true;
                                    // Must follow setContentView, because its findViewById calls
                                    // search the keypad layout. Called earlier, the lookups would
                                    // return null and the setOnClickListener calls inside would
                                    // throw.
                                    bindKeypad();
                                    // Needs fromLabel and toLabel from bindKeypad. It writes both
                                    // labels and fills resultText for the inputValue of 1 set
                                    // above.
                                    updateResult();
                                    // inputView is not written here, so the input field keeps
                                    // whatever text the keypad layout supplies while the output
                                    // already shows the conversion of 1.
                                    outputView.setText(resultText);
                // Returning true reports the child click as handled by this listener.
                return true;
            }
        });
    }

    // Computes the converted value for the selected conversion.
    private void updateResult() {
        // Three nested switches select one formula: unitType picks the category, groupIndex the
        // source and childIndex the target, in the same order as the menus built by loadUnitData.
        // A leaf sets toLabel and resultValue, and its group case sets fromLabel. A combination
        // with no case leaves the labels and resultValue unchanged, but resultText is still
        // rebuilt at the end.
        switch (unitType) {
            // Length category. Every leaf here is one multiplication by a fixed float factor, so
            // an input of 0 gives 0 and results scale in proportion. For example, 2 meters to feet
            // is 2 × 3.28084 = 6.56168.
            case 0: {
                switch (groupIndex) {
                    case 0: {
                        // fromLabel is written once per group, before the target switch, so it
                        // names the source even when childIndex matches no case.
                        fromLabel.setText("Meter");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Miles");
                                // An input of 1000 meters gives 1000 × 0.000621371 = 0.621371
                                // miles.
                                resultValue = inputValue * .000621371f;
                                break;
                            }
                            case 1: {
                                toLabel.setText("Centimeters");
                                // The int literal 100 is promoted to float by the multiplication,
                                // so 2.5 meters gives 250.0 centimeters.
                                resultValue = inputValue * 100;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Feet");
                                resultValue = inputValue * 3.28084f;
                                break;
                            }
                            case 3: {
                                toLabel.setText("Inches");
                                resultValue = inputValue * 39.37008f;
                                break;
                            }
                            case 4: {
                                toLabel.setText("Yards");
                                resultValue = inputValue * 1.093613f;
                                break;
                            }
                            case 5: {
                                toLabel.setText("Furlongs");
                                resultValue = inputValue * .00497096f;
                                break;
                            }
                            case 6: {
                                toLabel.setText("Chains");
                                resultValue = inputValue * .0497097f;
                                break;
                            }
                        }
                        // Leaves the Meter group. Without this break, control would fall into the
                        // Centimeters case and overwrite both labels and the result.
                        break;
                    }

                    case 1: {
                        // Centimeters row. For example, 100 centimeters to inches is 100 ×
                        // 0.39370078, about 39.37.
                        fromLabel.setText("Centimeters");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Meters");
                                resultValue = inputValue * .01f;
                                break;
                            }
                            case 1: {
                                toLabel.setText("Miles");
                                resultValue = inputValue * .00000621371f;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Feet");
                                resultValue = inputValue * .0328084f;
                                break;
                            }
                            case 3: {
                                toLabel.setText("Inches");
                                resultValue = inputValue * .39370078f;
                                break;
                            }
                            case 4: {
                                toLabel.setText("Yards");
                                resultValue = inputValue * .01093613f;
                                break;
                            }
                            case 5: {
                                toLabel.setText("Furlongs");
                                resultValue = inputValue * .0000497096f;
                                break;
                            }
                            case 6: {
                                toLabel.setText("Chains");
                                resultValue = inputValue * .000497097f;
                                break;
                            }
                        }
                        break;
                    }

                    case 2: {
                        // Miles row. For example, 0.5 miles to feet is 0.5 × 5280 = 2640.
                        fromLabel.setText("Miles");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Meters");
                                resultValue = inputValue * 1609.344f;
                                break;
                            }
                            case 1: {
                                toLabel.setText("Centimeters");
                                resultValue = inputValue * 160934.45f;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Feet");
                                resultValue = inputValue * 5280f;
                                break;
                            }
                            case 3: {
                                toLabel.setText("Inches");
                                resultValue = inputValue * 63360.0f;
                                break;
                            }
                            case 4: {
                                toLabel.setText("Yards");
                                resultValue = inputValue * 1760f;
                                break;
                            }
                            case 5: {
                                toLabel.setText("Furlongs");
                                resultValue = inputValue * 8f;
                                break;
                            }
                            case 6: {
                                toLabel.setText("Chains");
                                resultValue = inputValue * 80f;
                                break;
                            }
                        }
                        break;
                    }
                    case 3: {
                        // Feet row. 10 feet to inches is 10 × 12 = 120, while 3 feet to yards is 3
                        // × 0.333333 = 0.999999, which is printed as 0.999999 rather than 1.
                        fromLabel.setText("Feet");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Meters");
                                resultValue = inputValue * .3048f;
                                break;
                            }
                            case 1: {
                                toLabel.setText("Centimeters");
                                resultValue = inputValue * 30.48f;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Miles");
                                resultValue = inputValue * .000189f;
                                break;
                            }
                            case 3: {
                                toLabel.setText("Inches");
                                resultValue = inputValue * 12f;
                                break;
                            }
                            case 4: {
                                toLabel.setText("Yards");
                                resultValue = inputValue * .333333f;
                                break;
                            }
                            case 5: {
                                toLabel.setText("Furlongs");
                                resultValue = inputValue * .00151515f;
                                break;
                            }
                            case 6: {
                                toLabel.setText("Chains");
                                resultValue = inputValue * .0151515f;
                                break;
                            }
                        }
                        break;
                    }
                    case 4: {
                        // Inches row. For example, 12 inches to centimeters is 12 × 2.54 = 30.48.
                        fromLabel.setText("Inches");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Meters");
                                resultValue = inputValue * .0254f;
                                break;
                            }
                            case 1: {
                                toLabel.setText("Centimeters");
                                resultValue = inputValue * 2.54f;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Miles");
                                resultValue = inputValue * .000015782829f;
                                break;
                            }
                            case 3: {
                                toLabel.setText("Feet");
                                resultValue = inputValue * .0833333f;
                                break;
                            }
                            case 4: {
                                toLabel.setText("Yards");
                                resultValue = inputValue * .027778f;
                                break;
                            }
                            case 5: {
                                toLabel.setText("Furlongs");
                                resultValue = inputValue * .000126262f;
                                break;
                            }
                            case 6: {
                                toLabel.setText("Chains");
                                resultValue = inputValue * .00126263f;
                                break;
                            }
                        }
                        break;
                    }
                    case 5: {
                        // Yards row. 2 yards to feet is 6, and 2 yards to meters is 2 × 0.9144 =
                        // 1.8288.
                        fromLabel.setText("Yards");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Meters");
                                resultValue = inputValue * .9144f;
                                break;
                            }
                            case 1: {
                                toLabel.setText("Centimeters");
                                resultValue = inputValue * 91.44f;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Miles");
                                resultValue = inputValue * .000568f;
                                break;
                            }
                            case 3: {
                                toLabel.setText("Feet");
                                resultValue = inputValue * 3.0f;
                                break;
                            }
                            case 4: {
                                toLabel.setText("Inches");
                                resultValue = inputValue * 36.0f;
                                break;
                            }
                            case 5: {
                                toLabel.setText("Furlongs");
                                resultValue = inputValue * .00454545f;
                                break;
                            }
                            case 6: {
                                toLabel.setText("Chains");
                                resultValue = inputValue * .0454545f;
                                break;
                            }
                        }
                        break;
                    }

                    case 6: {
                        // Furlongs row. 3 furlongs to chains is 30, and 8 furlongs to miles is 8 ×
                        // 0.125 = 1, exactly, since 0.125 is exact in binary.
                        fromLabel.setText("Furlongs");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Meters");
                                resultValue = inputValue * 201.168f;
                                break;
                            }
                            case 1: {
                                toLabel.setText("Centimeters");
                                resultValue = inputValue * 20116.8f;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Miles");
                                resultValue = inputValue * .125f;
                                break;
                            }
                            case 3: {
                                toLabel.setText("Feet");
                                resultValue = inputValue * 660.001f;
                                break;
                            }
                            case 4: {
                                toLabel.setText("Inches");
                                resultValue = inputValue * 7920.02f;
                                break;
                            }
                            case 5: {
                                toLabel.setText("Yards");
                                resultValue = inputValue * 220.0f;
                                break;
                            }
                            case 6: {
                                toLabel.setText("Chains");
                                resultValue = inputValue * 10.0f;
                                break;
                            }
                        }
                        break;
                    }
                    case 7: {
                        // Chains row. For example, 10 chains to feet is 10 × 66 = 660, and 10
                        // chains to yards is 220.
                        fromLabel.setText("Chains");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Meters");
                                resultValue = inputValue * 20.1168f;
                                break;
                            }
                            case 1: {
                                toLabel.setText("Centimeters");
                                resultValue = inputValue * 2011.68f;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Miles");
                                resultValue = inputValue * .0125f;
                                break;
                            }
                            case 3: {
                                toLabel.setText("Feet");
                                resultValue = inputValue * 66.0f;
                                break;
                            }
                            case 4: {
                                toLabel.setText("Inches");
                                resultValue = inputValue * 792.0f;
                                break;
                            }
                            case 5: {
                                toLabel.setText("Yards");
                                resultValue = inputValue * 22.0f;
                                break;
                            }
                            case 6: {
                                toLabel.setText("Furlongs");
                                resultValue = inputValue * .0999998f;
                                break;
                            }
                        }

                        break;
                    }
                }
                // Ends the length category. Without it, control would fall into the mass block
                // below, whose cases would overwrite the labels and the result using the same
                // group and child numbers.
                break;
            }

            // Mass category, with the same one-multiplication pattern. For example, 3 kilograms to
            // pounds is 3 × 2.20462 = 6.61386.
            case 1: {
                switch (groupIndex) {
                    case 0: {
                        // Gram row. The Carat leaf multiplies by 5, so 2 grams shows 10 carats.
                        fromLabel.setText("Gram");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Kilogram");
                                resultValue = inputValue * .001f;
                                break;
                            }
                            case 1: {
                                toLabel.setText("Pound");
                                resultValue = inputValue * .00220462f;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Ounce");
                                resultValue = inputValue * .035274f;
                                break;
                            }
                            case 3: {
                                toLabel.setText("Ton");
                                resultValue = inputValue * .00000098421f;
                                break;
                            }
                            case 4: {
                                toLabel.setText("Stone");
                                resultValue = inputValue * .000157473f;
                                break;
                            }
                            case 5: {
                                toLabel.setText("Carat");
                                resultValue = inputValue * 5f;
                                break;
                            }
                        }
                        break;
                    }
                    case 1: {
                        // Kilogram row. With 1000 as the Gram factor, 0.25 kilograms gives 250
                        // grams, and the Carat leaf's 5000 gives 1250 for the same input.
                        fromLabel.setText("Kilogram");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Gram");
                                resultValue = inputValue * 1000f;
                                break;
                            }
                            case 1: {
                                toLabel.setText("Pound");
                                resultValue = inputValue * 2.20462f;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Ounce");
                                resultValue = inputValue * 35.274f;
                                break;
                            }
                            case 3: {
                                toLabel.setText("Ton");
                                resultValue = inputValue * .000984207f;
                                break;
                            }
                            case 4: {
                                toLabel.setText("Stone");
                                resultValue = inputValue * .157473f;
                                break;
                            }
                            case 5: {
                                toLabel.setText("Carat");
                                resultValue = inputValue * 5000f;
                                break;
                            }
                        }
                        break;
                    }

                    case 2: {
                        // Pound row. For example, 2 pounds to ounces is 2 × 16 = 32.
                        fromLabel.setText("Pound");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Gram");
                                resultValue = inputValue * 453.592f;
                                break;
                            }
                            case 1: {
                                toLabel.setText("Kilogram");
                                resultValue = inputValue * .453592f;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Ounce");
                                resultValue = inputValue * 16f;
                                break;
                            }
                            case 3: {
                                toLabel.setText("Ton");
                                resultValue = inputValue * .000446429f;
                                break;
                            }
                            case 4: {
                                toLabel.setText("Stone");
                                resultValue = inputValue * .0714286f;
                                break;
                            }
                            case 5: {
                                toLabel.setText("Carat");
                                resultValue = inputValue * 2267.96f;
                                break;
                            }
                        }
                        break;
                    }
                    case 3: {
                        // Ounce row. For example, 8 ounces to pounds is 8 × 0.0625 = 0.5, which is
                        // exact in float.
                        fromLabel.setText("Ounce");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Gram");
                                resultValue = inputValue * 28.3495f;
                                break;
                            }
                            case 1: {
                                toLabel.setText("Kilogram");
                                resultValue = inputValue * .0283495f;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Pound");
                                resultValue = inputValue * .0625f;
                                break;
                            }
                            case 3: {
                                toLabel.setText("Ton");
                                resultValue = inputValue * .000027902f;
                                break;
                            }
                            case 4: {
                                toLabel.setText("Stone");
                                resultValue = inputValue * .00446429f;
                                break;
                            }
                            case 5: {
                                toLabel.setText("Carat");
                                resultValue = inputValue * 141.748f;
                                break;
                            }
                        }
                        break;
                    }
                    case 4: {
                        // Ton row. 2 tons to pounds is 2 × 2240 = 4480. One ton to grams prints
                        // 1016000.000000, because 1016000 is stored exactly as a float.
                        fromLabel.setText("Ton");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Gram");
                                resultValue = inputValue * 1016000f;
                                break;
                            }
                            case 1: {
                                toLabel.setText("Kilogram");
                                resultValue = inputValue * 1016.05f;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Pound");
                                resultValue = inputValue * 2240f;
                                break;
                            }
                            case 3: {
                                toLabel.setText("Ounce");
                                resultValue = inputValue * 35840f;
                                break;
                            }
                            case 4: {
                                toLabel.setText("Stone");
                                resultValue = inputValue * 160f;
                                break;
                            }
                            case 5: {
                                toLabel.setText("Carat");
                                resultValue = inputValue * 5080000f;
                                break;
                            }
                        }
                        break;
                    }
                    case 5: {
                        // Stone row. For example, 2 stone to pounds is 2 × 14 = 28, and to ounces
                        // it is 2 × 224 = 448.
                        fromLabel.setText("Stone");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Gram");
                                resultValue = inputValue * 6350.29f;
                                break;
                            }
                            case 1: {
                                toLabel.setText("Kilogram");
                                resultValue = inputValue * 6.35029f;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Pound");
                                resultValue = inputValue * 14f;
                                break;
                            }
                            case 3: {
                                toLabel.setText("Ounce");
                                resultValue = inputValue * 224f;
                                break;
                            }
                            case 4: {
                                toLabel.setText("Ton");
                                resultValue = inputValue * .00625f;
                                break;
                            }
                            case 5: {
                                toLabel.setText("Carat");
                                resultValue = inputValue * 31751.5f;
                                break;
                            }
                        }
                        break;
                    }

                    case 6: {
                        // Carat row. For example, 5 carats to grams is 5 × 0.2, which rounds to
                        // exactly 1 in float and prints 1.000000.
                        fromLabel.setText("Carat");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Gram");
                                resultValue = inputValue * .2f;
                                break;
                            }
                            case 1: {
                                toLabel.setText("Kilogram");
                                resultValue = inputValue * .0002f;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Pound");
                                resultValue = inputValue * .000440925f;
                                break;
                            }
                            case 3: {
                                toLabel.setText("Ounce");
                                resultValue = inputValue * .00705479f;
                                break;
                            }
                            case 4: {
                                toLabel.setText("Ton");
                                resultValue = inputValue * .00000019684f;
                                break;
                            }
                            case 5: {
                                toLabel.setText("Stone");
                                resultValue = inputValue * .00003149f;
                                break;
                            }
                        }


                        break;
                    }
                }
                // Ends the mass category, for the same fall-through reason as the break after the
                // length block.
                break;
            }

            // Volume category. Liter row: for example, 2 liters to cups is 2 × 3.51951 = 7.03902.
            case 2: {
                switch (groupIndex) {
                    case 0: {
                        fromLabel.setText("Liter");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Cubic Meter");
                                resultValue = inputValue * .001f;
                                break;
                            }
                            case 1: {
                                toLabel.setText("Barrels");
                                resultValue = inputValue * .006289811f;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Gallons");
                                resultValue = inputValue * .219962f;
                                break;
                            }
                            case 3: {
                                toLabel.setText("Ounces");
                                resultValue = inputValue * 35.1951f;
                                break;
                            }
                            case 4: {
                                toLabel.setText("Cups");
                                resultValue = inputValue * 3.51951f;
                                break;
                            }
                            case 5: {
                                toLabel.setText("Teaspoons");
                                resultValue = inputValue * 168.936f;
                                break;
                            }
                        }
                        break;
                    }
                    case 1: {
                        // Cubic Meter row. For example, 0.5 cubic meters to liters is 500, and to
                        // gallons it is 0.5 × 219.962 = 109.981.
                        fromLabel.setText("Cubic Meter");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Liter");
                                resultValue = inputValue * 1000f;
                                break;
                            }
                            case 1: {
                                toLabel.setText("Barrels");
                                resultValue = inputValue * 6.289811f;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Gallons");
                                resultValue = inputValue * 219.962f;
                                break;
                            }
                            case 3: {
                                toLabel.setText("Ounces");
                                resultValue = inputValue * 35195.1f;
                                break;
                            }
                            case 4: {
                                toLabel.setText("Cups");
                                resultValue = inputValue * 3519.51f;
                                break;
                            }
                            case 5: {
                                toLabel.setText("Teaspoons");
                                resultValue = inputValue * 168936f;
                                break;
                            }
                        }
                        break;
                    }

                    case 2: {
                        // Barrels row. For example, 2 barrels to liters is 2 × 158.987 = 317.974.
                        fromLabel.setText("Barrels");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Liter");
                                resultValue = inputValue * 158.987f;
                                break;
                            }
                            case 1: {
                                toLabel.setText("Cubic Meter");
                                resultValue = inputValue * .159f;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Gallons");
                                resultValue = inputValue * 34.972f;
                                break;
                            }
                            case 3: {
                                toLabel.setText("Ounces");
                                resultValue = inputValue * 5595.571f;
                                break;
                            }
                            case 4: {
                                toLabel.setText("Cups");
                                resultValue = inputValue * 559.5571f;
                                break;
                            }
                            case 5: {
                                toLabel.setText("Teaspoons");
                                resultValue = inputValue * 26858.74f;
                                break;
                            }
                        }
                        break;
                    }
                    case 3: {
                        // Gallons row. For example, 3 gallons to cups is 3 × 16 = 48, and to
                        // teaspoons it is 3 × 768 = 2304.
                        fromLabel.setText("Gallons");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Liter");
                                resultValue = inputValue * 4.54609f;
                                break;
                            }
                            case 1: {
                                toLabel.setText("Cubic Meter");
                                resultValue = inputValue * .00454609f;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Barrels");
                                resultValue = inputValue * .029f;
                                break;
                            }
                            case 3: {
                                toLabel.setText("Ounces");
                                resultValue = inputValue * 160f;
                                break;
                            }
                            case 4: {
                                toLabel.setText("Cups");
                                resultValue = inputValue * 16f;
                                break;
                            }
                            case 5: {
                                toLabel.setText("Teaspoons");
                                resultValue = inputValue * 768f;
                                break;
                            }
                        }
                        break;
                    }
                    case 4: {
                        // Ounces row. For example, 10 ounces to cups is 10 × 0.1, which rounds to
                        // 1 in float, and to teaspoons it is 48.
                        fromLabel.setText("Ounces");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Liter");
                                resultValue = inputValue * .0284131f;
                                break;
                            }
                            case 1: {
                                toLabel.setText("Cubic Meter");
                                resultValue = inputValue * .000028413f;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Barrels");
                                resultValue = inputValue * .00017871277f;
                                break;
                            }
                            case 3: {
                                toLabel.setText("Gallons");
                                resultValue = inputValue * .00625f;
                                break;
                            }
                            case 4: {
                                toLabel.setText("Cups");
                                resultValue = inputValue * .1f;
                                break;
                            }
                            case 5: {
                                toLabel.setText("Teaspoons");
                                resultValue = inputValue * 4.8f;
                                break;
                            }
                        }
                        break;
                    }
                    case 5: {
                        // Cups row. For example, 2 cups to teaspoons is 2 × 48 = 96, and to ounces
                        // it is 20.
                        fromLabel.setText("Cups");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Liter");
                                resultValue = inputValue * .284131f;
                                break;
                            }
                            case 1: {
                                toLabel.setText("Cubic Meter");
                                resultValue = inputValue * .000284131f;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Barrels");
                                resultValue = inputValue * .0017871277f;
                                break;
                            }
                            case 3: {
                                toLabel.setText("Gallons");
                                resultValue = inputValue * .0625f;
                                break;
                            }
                            case 4: {
                                toLabel.setText("Ounces");
                                resultValue = inputValue * 10f;
                                break;
                            }
                            case 5: {
                                toLabel.setText("Teaspoons");
                                resultValue = inputValue * 48f;
                                break;
                            }
                        }
                        break;
                    }

                    case 6: {
                        // Teaspoons row. For example, 48 teaspoons to cups is 48 × 0.0208333,
                        // about 0.999998.
                        fromLabel.setText("Teaspoons");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Liter");
                                resultValue = inputValue * .00591939f;
                                break;
                            }
                            case 1: {
                                toLabel.setText("Cubic Meter");
                                resultValue = inputValue * .0000059194f;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Barrels");
                                resultValue = inputValue * .0000372318f;
                                break;
                            }
                            case 3: {
                                toLabel.setText("Gallons");
                                resultValue = inputValue * .00130208f;
                                break;
                            }
                            case 4: {
                                toLabel.setText("Ounces");
                                resultValue = inputValue * .208333f;
                                break;
                            }
                            case 5: {
                                toLabel.setText("Cups");
                                resultValue = inputValue * .0208333f;
                                break;
                            }
                        }


                        break;
                    }
                }
                // Ends the volume category, so the angle cases below are not reached.
                break;
            }

            // Angle category. Degree row: for example, 90 degrees to radians is 90 × 0.017453292,
            // about 1.570796.
            case 3: {
                switch (groupIndex) {
                    case 0: {
                        fromLabel.setText("Degree");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Radian");
                                resultValue = inputValue * .017453292f;
                                break;
                            }
                            case 1: {
                                toLabel.setText("Minutes");
                                resultValue = inputValue * 60f;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Seconds");
                                resultValue = inputValue * 3600f;
                                break;
                            }
                            case 3: {
                                toLabel.setText("Revolutions");
                                resultValue = inputValue * .00277778f;
                                break;
                            }
                        }
                        break;
                    }

                    case 1: {
                        // Radian row. For example, 2 radians to degrees is 2 × 57.29578 =
                        // 114.59156.
                        fromLabel.setText("Radian");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Degree");
                                resultValue = inputValue * 57.29578f;
                                break;
                            }
                            case 1: {
                                toLabel.setText("Minutes");
                                resultValue = inputValue * 3437.747f;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Seconds");
                                resultValue = inputValue * 206264.81f;
                                break;
                            }
                            case 3: {
                                toLabel.setText("Revolutions");
                                resultValue = inputValue * .159f;
                                break;
                            }
                        }
                        break;
                    }

                    case 2: {
                        // Minutes row. For example, 120 minutes to seconds is 120 × 60 = 7200.
                        fromLabel.setText("Minutes");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Degree");
                                resultValue = inputValue * .017f;
                                break;
                            }
                            case 1: {
                                toLabel.setText("Radian");
                                resultValue = inputValue * .000290887f;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Seconds");
                                resultValue = inputValue * 60f;
                                break;
                            }
                            case 3: {
                                toLabel.setText("Revolutions");
                                resultValue = inputValue * .000046296f;
                                break;
                            }
                        }
                        break;
                    }
                    case 3: {
                        // Seconds row. For example, 3600 seconds to degrees is 3600 × 0.000277778,
                        // about 1.0000008.
                        fromLabel.setText("Seconds");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Degree");
                                resultValue = inputValue * .000277778f;
                                break;
                            }
                            case 1: {
                                toLabel.setText("Radian");
                                resultValue = inputValue * .0000048481f;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Minutes");
                                resultValue = inputValue * .0166667f;
                                break;
                            }
                            case 3: {
                                toLabel.setText("Revolutions");
                                resultValue = inputValue * .0000007716f;
                                break;
                            }
                        }
                        break;
                    }
                    case 4: {
                        // Revolutions row. For example, 0.5 revolutions to degrees is 180, and to
                        // minutes it is 10800.
                        fromLabel.setText("Revolutions");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Degree");
                                resultValue = inputValue * 360f;
                                break;
                            }
                            case 1: {
                                toLabel.setText("Radian");
                                resultValue = inputValue * 6.28319f;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Minutes");
                                resultValue = inputValue * 21600f;
                                break;
                            }
                            case 3: {
                                toLabel.setText("Seconds");
                                resultValue = inputValue * 1296000f;
                                break;
                            }
                        }
                        break;
                    }
                }
                // Ends the angle category.
                break;
            }

            // Temperature category. Unlike the other categories, these leaves use offsets as well
            // as factors, so 0 does not map to 0 and results are not proportional to the input.
            // For example, 0 Celsius gives 32 Fahrenheit.
            case 4: {
                switch (groupIndex) {
                    case 0: {
                        fromLabel.setText("Celsius");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("fahrenheit");
                                // Scale, then offset. For example, 100 Celsius is 100 × 1.8 + 32 =
                                // 212 Fahrenheit.
                                resultValue = ((inputValue * 1.8f) + 32);
                                break;
                            }
                            case 1: {
                                toLabel.setText("Kelvin");
                                // Offset only. For example, 25 Celsius gives 298.15 Kelvin.
                                resultValue = (inputValue + 273.15f);
                                break;
                            }
                            case 2: {
                                toLabel.setText("Rankine");
                                // Scale plus the Rankine offset. For example, 0 Celsius gives the
                                // constant term 491.67, and 100 gives 671.67.
                                resultValue = ((inputValue * 1.8f) + 491.67f);
                                break;
                            }

                        }
                        break;
                    }

                    case 1: {
                        fromLabel.setText("Fahrenheit");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Celsius");
                                // Subtracts 32 before scaling. For example, 212 Fahrenheit gives
                                // 180 × 0.5555555, about 99.99999, because 0.5555555 is slightly
                                // below five ninths.
                                resultValue = ((inputValue - 32) * .5555555f);
                                break;
                            }
                            case 1: {
                                toLabel.setText("Kelvin");
                                // The Celsius result plus 273.15. For example, 32 Fahrenheit gives
                                // 0 + 273.15 = 273.15.
                                resultValue = (((inputValue - 32) * .5555555f) + 273.15f);
                                break;
                            }
                            case 2: {
                                toLabel.setText("Rankine");
                                // Offset only. For example, 0 Fahrenheit gives 459.67 Rankine.
                                resultValue = inputValue + 459.67f;
                                break;
                            }
                        }
                        break;
                    }

                    case 2: {
                        fromLabel.setText("Kelvin");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Celsius");
                                // Offset only. For example, 273.15 Kelvin gives 0 Celsius.
                                resultValue = inputValue - 273.15f;
                                break;
                            }
                            case 1: {
                                toLabel.setText("Fahrenheit");
                                // Goes through Celsius first. For example, 373.15 Kelvin gives 100
                                // × 1.8 + 32 = 212, up to float rounding of the subtraction.
                                resultValue = (((inputValue - 273.15f) * 1.8f) + 32);
                                break;
                            }
                            case 2: {
                                toLabel.setText("Rankine");
                                // Scale only, with no offset. For example, 100 Kelvin gives 180
                                // Rankine.
                                resultValue = inputValue * 1.8f;
                                break;
                            }
                        }
                        break;
                    }
                    case 3: {
                        fromLabel.setText("Rankine");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Celsius");
                                // Removes the Rankine offset before scaling. For example, 491.67
                                // Rankine gives 0 Celsius.
                                resultValue = ((inputValue - 491.67f) * .5555555f);
                                break;
                            }
                            case 1: {
                                toLabel.setText("Fahrenheit");
                                // Offset only. For example, 459.67 Rankine gives 0 Fahrenheit.
                                resultValue = (inputValue - 459.67f);
                                break;
                            }
                            case 2: {
                                toLabel.setText("Kelvin");
                                // Scale only. For example, 180 Rankine gives 180 × 0.5555555,
                                // about 100 Kelvin.
                                resultValue = inputValue * .5555555f;
                                break;
                            }
                        }
                        break;
                    }
                }
                // Ends the temperature category.
                break;
            }

            // Pressure category. Most leaves multiply, but two of the Pascal leaves divide
            // instead.
            case 5: {
                switch (groupIndex) {
                    case 0: {
                        fromLabel.setText("Pascal");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("ATM");
                                // The int divisor is promoted to float, so this is float division.
                                // For example, 202650 Pascal gives 2.
                                resultValue = inputValue / 101325;
                                break;
                            }
                            case 1: {
                                toLabel.setText("Bar");
                                resultValue = inputValue * 0.00001f;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Torr");
                                resultValue = inputValue * 0.00750062f;
                                break;
                            }
                            case 3: {
                                toLabel.setText("PSI");
                                resultValue = inputValue * 0.000145038f;
                                break;
                            }
                            case 4: {
                                toLabel.setText("mmHg");
                                // Divides by the same 133.32237 that the mmHg row uses as its
                                // Pascal factor, so 133.32237 Pascal gives 1.
                                resultValue = inputValue / 133.32237f;
                                break;
                            }
                        }
                        break;
                    }
                    case 1: {
                        // atm row. For example, 2 atm to Pascal is 2 × 101325 = 202650, with the
                        // int literal promoted to float.
                        fromLabel.setText("atm");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Pascal");
                                resultValue = inputValue * 101325;
                                break;
                            }
                            case 1: {
                                toLabel.setText("Bar");
                                resultValue = inputValue * 1.01325f;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Torr");
                                resultValue = inputValue * 760;
                                break;
                            }
                            case 3: {
                                toLabel.setText("PSI");
                                resultValue = inputValue * 14.6959f;
                                break;
                            }
                            case 4: {
                                toLabel.setText("mmHg");
                                resultValue = inputValue * 760f;
                                break;
                            }
                        }
                        break;
                    }
                    case 2: {
                        // Bar row. For example, 1.5 bar to Pascal is 150000, and to psi it is 1.5
                        // × 14.5038 = 21.7557.
                        fromLabel.setText("Bar");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Pascal");
                                resultValue = inputValue * 100000;
                                break;
                            }
                            case 1: {
                                toLabel.setText("ATM");
                                resultValue = inputValue * 0.986923f;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Torr");
                                resultValue = inputValue * 750.062f;
                                break;
                            }
                            case 3: {
                                toLabel.setText("PSI");
                                resultValue = inputValue * 14.5038f;
                                break;
                            }
                            case 4: {
                                toLabel.setText("mmHg");
                                resultValue = inputValue * 750.0616f;
                                break;
                            }
                        }
                        break;
                    }
                    case 3: {
                        // Torr row. For example, 760 Torr to atm is 760 × 0.00131579, about
                        // 1.0000004.
                        fromLabel.setText("Torr");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Pascal");
                                resultValue = inputValue * 133.322f;
                                break;
                            }
                            case 1: {
                                toLabel.setText("ATM");
                                resultValue = inputValue * 0.00131579f;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Bar");
                                resultValue = inputValue * 0.00133322f;
                                break;
                            }
                            case 3: {
                                toLabel.setText("PSI");
                                resultValue = inputValue * 0.0193368f;
                                break;
                            }
                            case 4: {
                                toLabel.setText("mmHg");
                                resultValue = inputValue * 0.9999998f;
                                break;
                            }
                        }
                        break;
                    }
                    case 4: {
                        // psi row. For example, 10 psi to Pascal is 10 × 6894.76 = 68947.6.
                        fromLabel.setText("psi");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Pascal");
                                resultValue = inputValue * 6894.76f;
                                break;
                            }
                            case 1: {
                                toLabel.setText("ATM");
                                resultValue = inputValue * 0.068046f;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Bar");
                                resultValue = inputValue * 0.0689476f;
                                break;
                            }
                            case 3: {
                                toLabel.setText("Torr");
                                resultValue = inputValue * 51.7149f;
                                break;
                            }
                            case 4: {
                                toLabel.setText("mmHg");
                                resultValue = inputValue * 51.714924f;
                                break;
                            }
                        }
                        break;
                    }
                    case 5: {
                        // mmHg row. For example, 760 mmHg to Pascal is 760 × 133.32237, about
                        // 101325.
                        fromLabel.setText("mmHg");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Pascal");
                                resultValue = inputValue * 133.32237f;
                                break;
                            }
                            case 1: {
                                toLabel.setText("ATM");
                                resultValue = inputValue * 0.0013157895f;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Bar");
                                resultValue = inputValue * 0.0013332239f;
                                break;
                            }
                            case 3: {
                                toLabel.setText("Torr");
                                resultValue = inputValue * 1.0000001f;
                                break;
                            }
                            case 4: {
                                toLabel.setText("PSI");
                                resultValue = inputValue * 0.019336779f;
                                break;
                            }
                        }
                        break;
                    }
                }
                // Ends the pressure category.
                break;
            }

            // Power category. Watt row: for example, 1000 watts to Cal/hr is 1000 × 859.85 =
            // 859850.
            case 6: {
                switch (groupIndex) {
                    case 0: {
                        fromLabel.setText("Watt");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("HP-Electric");
                                resultValue = inputValue * .00134f;
                                break;
                            }

                            case 1: {
                                toLabel.setText("HP-Meteric");
                                resultValue = (inputValue * .00135962f);
                                break;
                            }
                            case 2: {
                                toLabel.setText("Calories/Hrs");
                                resultValue = inputValue * 859.85f;
                                break;
                            }
                            case 3: {
                                toLabel.setText("Erg/s");
                                resultValue = inputValue * 10000000f;
                                break;
                            }
                        }
                        break;
                    }
                    case 1: {
                        // HP-Electric row. For example, 2 units to watts is 2 × 746.2687 =
                        // 1492.5374.
                        fromLabel.setText("HP-Electric");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Watt");
                                resultValue = inputValue * 746.2687f;
                                break;
                            }
                            case 1: {
                                toLabel.setText("HP-Meteric");
                                resultValue = inputValue * 1.0142777f;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Calories/Hrs");
                                resultValue = inputValue * 641444.56f;
                                break;
                            }
                            case 3: {
                                toLabel.setText("Erg/s");
                                // The literal exceeds the int range, which is allowed for a float
                                // literal. It is stored as the nearest float, though, with only
                                // about seven significant digits.
                                resultValue = inputValue * 7462680000f;
                                break;
                            }
                        }
                        break;
                    }
                    case 2: {
                        // HP-Meteric row. For example, 1 unit gives 735.49963 watts, and 2 units
                        // give 1470.99926.
                        fromLabel.setText("HP-Meteric");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Watt");
                                resultValue = inputValue * 735.49963f;
                                break;
                            }
                            case 1: {
                                toLabel.setText("HP-Electric");
                                resultValue = inputValue * 0.98592323f;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Calories/Hrs");
                                resultValue = inputValue * 632838.3f;
                                break;
                            }
                            case 3: {
                                toLabel.setText("Erg/s");
                                resultValue = inputValue * 7354988000f;
                                break;
                            }
                        }
                        break;
                    }
                    case 3: {
                        // Calories per hour row. For example, 1000 to watts is 1000 ×
                        // 0.0011622222, about 1.162222.
                        fromLabel.setText("Calories/Hours");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Watt");
                                resultValue = inputValue * .0011622222f;
                                break;
                            }
                            case 1: {
                                toLabel.setText("HP-Electric");
                                resultValue = inputValue * 0.0000015579386f;
                                break;
                            }
                            case 2: {
                                toLabel.setText("HP-Meteric");
                                resultValue = inputValue * 0.0000015801825f;
                                break;
                            }
                            case 3: {
                                toLabel.setText("Erg/s");
                                resultValue = inputValue * 11622.223f;
                                break;
                            }
                        }
                        break;
                    }
                    case 4: {
                        // Erg/s row. For example, 10000000 erg/s to watts is 10000000 × 0.0000001,
                        // about 1.
                        fromLabel.setText("Erg/s");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Watt");
                                resultValue = inputValue * 0.0000001f;
                                break;
                            }
                            case 1: {
                                toLabel.setText("HP-Electric");
                                resultValue = inputValue * 0.00000000013404826f;
                                break;
                            }
                            case 2: {
                                toLabel.setText("HP-Meteric");
                                resultValue = inputValue * 0.00000000013596216f;
                                break;
                            }
                            case 3: {
                                toLabel.setText("Calories/Hrs");
                                resultValue = inputValue * 0.00008604206f;
                                break;
                            }
                        }
                        break;
                    }
                }
                // Ends the power category.
                break;
            }

            // Force category. Newton row: for example, 2 newtons to dyne is 2 × 100000 = 200000,
            // with the int literal promoted to float.
            case 7: {
                switch (groupIndex) {
                    case 0: {
                        fromLabel.setText("Newton");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Dyne");
                                resultValue = inputValue * 100000;
                                break;
                            }
                            case 1: {
                                toLabel.setText("Pound Force");
                                resultValue = inputValue * 0.224809f;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Ounces Force");
                                resultValue = inputValue * 3.5969431f;
                                break;
                            }

                        }
                        break;
                    }
                    case 1: {
                        // Dyne row. For example, 100000 dyne to newtons is 100000 × 0.00001, about
                        // 1.
                        fromLabel.setText("Dyne");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Newton");
                                resultValue = inputValue * .00001f;
                                break;
                            }
                            case 1: {
                                toLabel.setText("Pound Force");
                                resultValue = inputValue * .00000224809f;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Ounces Force");
                                resultValue = inputValue * 0.00003596943f;
                                break;
                            }
                        }
                        break;
                    }
                    case 2: {
                        // Pound Force row. For example, 1 unit gives 4.44822 newtons, and the Dyne
                        // leaf multiplies by the int 444822.
                        fromLabel.setText("Pound Force");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Newton");
                                resultValue = inputValue * 4.44822f;
                                break;
                            }
                            case 1: {
                                toLabel.setText("Dyne");
                                resultValue = inputValue * 444822;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Ounces Force");
                                resultValue = inputValue * 16f;
                                break;
                            }
                        }
                        break;
                    }
                    case 3: {
                        // Ounces Force row. For example, 16 units to pound force is 16 × 0.0625 =
                        // 1, which is exact in float.
                        fromLabel.setText("Ounces Force");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Newton");
                                resultValue = inputValue * 0.27801386f;
                                break;
                            }
                            case 1: {
                                toLabel.setText("Dyne");
                                resultValue = inputValue * 27801.385f;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Pound Force");
                                resultValue = inputValue * 0.0625f;
                                break;
                            }
                        }
                        break;
                    }
                }
                // Ends the force category.
                break;
            }

            // Illuminance category. The first unit uses one long composite name, both as the
            // source label here and as target text in the other rows. For example, 10000 of it to
            // phot is 10000 × 0.0001, about 1.
            case 8: {
                switch (groupIndex) {
                    case 0: {
                        fromLabel.setText("Candela Meter^2/ Lux/ Lumen Meter^2");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Phot");
                                resultValue = inputValue * .0001f;
                                break;
                            }
                            case 1: {
                                toLabel.setText("Nox");
                                resultValue = inputValue * 1000f;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Flame");
                                resultValue = inputValue * .02322576f;
                                break;
                            }
                        }
                        break;
                    }

                    case 1: {
                        // Phot row. For example, 1 phot to nox is 10000000, via an int literal
                        // promoted to float.
                        fromLabel.setText("Phot");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Candela Meter^2/ Lux/ Lumen Meter^2");
                                resultValue = inputValue * 10000;
                                break;
                            }
                            case 1: {
                                toLabel.setText("Nox");
                                resultValue = inputValue * 10000000;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Flame");
                                resultValue = inputValue * 232.2576f;
                                break;
                            }
                        }
                        break;
                    }
                    case 2: {
                        // Nox row. For example, 1000 nox gives about 1 of the composite first
                        // unit.
                        fromLabel.setText("Nox");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Candela Meter^2/ Lux/ Lumen Meter^2");
                                resultValue = inputValue * .001f;
                                break;
                            }
                            case 1: {
                                toLabel.setText("Phot");
                                resultValue = inputValue * .0000001f;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Flame");
                                resultValue = inputValue * 0.00002322576f;
                                break;
                            }
                        }
                        break;
                    }
                    case 3: {
                        // Flame row. For example, 1 flame gives 43.05564 of the first unit and
                        // 43055.64 nox.
                        fromLabel.setText("Flame");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Candela Meter^2/ Lux/ Lumen Meter^2");
                                resultValue = inputValue * 43.05564f;
                                break;
                            }
                            case 1: {
                                toLabel.setText("Phot");
                                resultValue = inputValue * 0.0043055643f;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Nox");
                                resultValue = inputValue * 43055.64f;
                                break;
                            }
                        }
                        break;
                    }
                }
                // Ends the illuminance category.
                break;
            }

            // Time category, with nine source rows of eight targets each. Decade row: for example,
            // 2 decades to days is 2 × 3650 = 7300.
            case 9: {
                switch (groupIndex) {
                    case 0: {
                        fromLabel.setText("Decade");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Year");
                                resultValue = inputValue * 10f;
                                break;
                            }
                            case 1: {
                                toLabel.setText("Month");
                                resultValue = inputValue * 119.91682f;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Fortnight");
                                resultValue = inputValue * 260.7143f;
                                break;
                            }
                            case 3: {
                                toLabel.setText("Week");
                                resultValue = inputValue * 521.4286f;
                                break;
                            }
                            case 4: {
                                toLabel.setText("Day");
                                resultValue = inputValue * 3650f;
                                break;
                            }
                            case 5: {
                                toLabel.setText("Hour");
                                resultValue = inputValue * 87600f;
                                break;
                            }
                            case 6: {
                                toLabel.setText("Minute");
                                resultValue = inputValue * 5256000f;
                                break;
                            }
                            case 7: {
                                toLabel.setText("Second");
                                // 315360000 is 10 × 31536000, the factor in the Year row. Products
                                // this large keep about seven significant digits in float, though
                                // 3 decades still prints 946080000.000000.
                                resultValue = inputValue * 315360000f;
                                break;
                            }
                        }
                        break;
                    }
                    case 1: {
                        // Year row. For example, 1 year to hours is 8760, that is 365 × 24.
                        fromLabel.setText("Year");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Decade");
                                resultValue = inputValue * .1f;
                                break;
                            }
                            case 1: {
                                toLabel.setText("Month");
                                resultValue = inputValue * 11.991682f;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Fortnight");
                                resultValue = inputValue * 26.071428f;
                                break;
                            }
                            case 3: {
                                toLabel.setText("Week");
                                resultValue = inputValue * 52.142857f;
                                break;
                            }
                            case 4: {
                                toLabel.setText("Day");
                                resultValue = inputValue * 365f;
                                break;
                            }
                            case 5: {
                                toLabel.setText("Hour");
                                resultValue = inputValue * 8760f;
                                break;
                            }
                            case 6: {
                                toLabel.setText("Minute");
                                resultValue = inputValue * 525600f;
                                break;
                            }
                            case 7: {
                                toLabel.setText("Second");
                                resultValue = inputValue * 31536000f;
                                break;
                            }
                        }
                        break;
                    }
                    case 2: {
                        // Month row. For example, 2 months to days is 2 × 30.437765, about
                        // 60.87553.
                        fromLabel.setText("Month");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Decade");
                                resultValue = inputValue * .008339114f;
                                break;
                            }
                            case 1: {
                                toLabel.setText("Year");
                                resultValue = inputValue * .08339114f;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Fortnight");
                                resultValue = inputValue * 2.1741261f;
                                break;
                            }
                            case 3: {
                                toLabel.setText("Week");
                                resultValue = inputValue * 4.3482523f;
                                break;
                            }
                            case 4: {
                                toLabel.setText("Day");
                                resultValue = inputValue * 30.437765f;
                                break;
                            }
                            case 5: {
                                toLabel.setText("Hour");
                                resultValue = inputValue * 730.5064f;
                                break;
                            }
                            case 6: {
                                toLabel.setText("Minute");
                                resultValue = inputValue * 43830.383f;
                                break;
                            }
                            case 7: {
                                toLabel.setText("Second");
                                resultValue = inputValue * 2629823f;
                                break;
                            }
                        }
                        break;
                    }

                    case 3: {
                        // Fortnight row. For example, 3 fortnights to days is 3 × 14 = 42.
                        fromLabel.setText("Fortnight");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Decade");
                                resultValue = inputValue * .0038356164f;
                                break;
                            }
                            case 1: {
                                toLabel.setText("Year");
                                resultValue = inputValue * .038356163f;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Month");
                                resultValue = inputValue * .45995492f;
                                break;
                            }
                            case 3: {
                                toLabel.setText("Week");
                                resultValue = inputValue * 2f;
                                break;
                            }
                            case 4: {
                                toLabel.setText("Day");
                                resultValue = inputValue * 14f;
                                break;
                            }
                            case 5: {
                                toLabel.setText("Hour");
                                resultValue = inputValue * 336f;
                                break;
                            }
                            case 6: {
                                toLabel.setText("Minute");
                                resultValue = inputValue * 20160f;
                                break;
                            }
                            case 7: {
                                toLabel.setText("Second");
                                resultValue = inputValue * 1209600f;
                                break;
                            }
                        }
                        break;
                    }
                    case 4: {
                        // Week row. For example, 2 weeks to minutes is 2 × 10080 = 20160. The int
                        // literal 10080 is promoted to float just like the f-suffixed factors.
                        fromLabel.setText("Week");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Decade");
                                resultValue = inputValue * .0019178082f;
                                break;
                            }
                            case 1: {
                                toLabel.setText("Year");
                                resultValue = inputValue * .019178081f;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Month");
                                resultValue = inputValue * .22997746f;
                                break;
                            }
                            case 3: {
                                toLabel.setText("Fortnight");
                                resultValue = inputValue * .5f;
                                break;
                            }
                            case 4: {
                                toLabel.setText("Day");
                                resultValue = inputValue * 7f;
                                break;
                            }
                            case 5: {
                                toLabel.setText("Hour");
                                resultValue = inputValue * 168f;
                                break;
                            }
                            case 6: {
                                toLabel.setText("Minute");
                                resultValue = inputValue * 10080;
                                break;
                            }
                            case 7: {
                                toLabel.setText("Second");
                                resultValue = inputValue * 604800f;
                                break;
                            }
                        }
                        break;
                    }
                    case 5: {
                        // Day row. For example, 1.5 days to hours is 1.5 × 24 = 36.
                        fromLabel.setText("Day");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Decade");
                                resultValue = inputValue * .0002739726f;
                                break;
                            }
                            case 1: {
                                toLabel.setText("Year");
                                resultValue = inputValue * .002739726f;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Month");
                                resultValue = inputValue * .032853924f;
                                break;
                            }
                            case 3: {
                                toLabel.setText("Fortnight");
                                resultValue = inputValue * .071428575f;
                                break;
                            }
                            case 4: {
                                toLabel.setText("Week");
                                resultValue = inputValue * .14285715f;
                                break;
                            }
                            case 5: {
                                toLabel.setText("Hour");
                                resultValue = inputValue * 24f;
                                break;
                            }
                            case 6: {
                                toLabel.setText("Minute");
                                resultValue = inputValue * 1440f;
                                break;
                            }
                            case 7: {
                                toLabel.setText("Second");
                                resultValue = inputValue * 86400f;
                                break;
                            }
                        }
                        break;
                    }

                    case 6: {
                        // Hour row. For example, 48 hours to days is 48 × 0.041666668, about 2.
                        fromLabel.setText("Hour");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Decade");
                                resultValue = inputValue * .0000114155255f;
                                break;
                            }
                            case 1: {
                                toLabel.setText("Year");
                                resultValue = inputValue * .00011415525f;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Month");
                                resultValue = inputValue * .0013689135f;
                                break;
                            }
                            case 3: {
                                toLabel.setText("Fortnight");
                                resultValue = inputValue * .0029761905f;
                                break;
                            }
                            case 4: {
                                toLabel.setText("Week");
                                resultValue = inputValue * .005952381f;
                                break;
                            }
                            case 5: {
                                toLabel.setText("Day");
                                resultValue = inputValue * .041666668f;
                                break;
                            }
                            case 6: {
                                toLabel.setText("Minute");
                                resultValue = inputValue * 60f;
                                break;
                            }
                            case 7: {
                                toLabel.setText("Second");
                                resultValue = inputValue * 3600f;
                                break;
                            }
                        }


                        break;
                    }
                    case 7: {
                        // Minute row. For example, 90 minutes to hours is 90 × 0.016666668, about
                        // 1.5.
                        fromLabel.setText("Minute");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Decade");
                                resultValue = inputValue * .00000019025875f;
                                break;
                            }
                            case 1: {
                                toLabel.setText("Year");
                                resultValue = inputValue * .0000019025875f;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Month");
                                resultValue = inputValue * .000022815224f;
                                break;
                            }
                            case 3: {
                                toLabel.setText("Fortnight");
                                resultValue = inputValue * .000049603175f;
                                break;
                            }
                            case 4: {
                                toLabel.setText("Week");
                                resultValue = inputValue * .00009920635f;
                                break;
                            }
                            case 5: {
                                toLabel.setText("Day");
                                resultValue = inputValue * .00069444446f;
                                break;
                            }
                            case 6: {
                                toLabel.setText("Hour");
                                resultValue = inputValue * .016666668f;
                                break;
                            }
                            case 7: {
                                toLabel.setText("Second");
                                resultValue = inputValue * 60f;
                                break;
                            }
                        }
                        break;
                    }

                    case 8: {
                        // Second row. For example, 86400 seconds to days is 86400 ×
                        // 0.000011574074, about 1.
                        fromLabel.setText("Second");
                        switch (childIndex) {
                            case 0: {
                                toLabel.setText("Decade");
                                resultValue = inputValue * .0000000031709793f;
                                break;
                            }
                            case 1: {
                                toLabel.setText("Year");
                                resultValue = inputValue * .000000031709792f;
                                break;
                            }
                            case 2: {
                                toLabel.setText("Month");
                                resultValue = inputValue * .00000038025374f;
                                break;
                            }
                            case 3: {
                                toLabel.setText("Fortnight");
                                resultValue = inputValue * .0000008267196f;
                                break;
                            }
                            case 4: {
                                toLabel.setText("Week");
                                resultValue = inputValue * .0000016534392f;
                                break;
                            }
                            case 5: {
                                toLabel.setText("Day");
                                resultValue = inputValue * .000011574074f;
                                break;
                            }
                            case 6: {
                                toLabel.setText("Hour");
                                resultValue = inputValue * .00027777778f;
                                break;
                            }
                            case 7: {
                                toLabel.setText("Minute");
                                resultValue = inputValue * .016666668f;
                                break;
                            }
                        }
                        break;
                    }
                }
                // Ends the last category. The outer switch has no default branch, so a unitType
                // above 9 leaves the labels and resultValue unchanged.
                break;
            }
        }

        // String.format uses the default locale, so the decimal separator follows the device
        // settings. Six places are always printed, so 3.28084 becomes 3.280840. An infinite
        // resultValue prints as Infinity.
        resultText = String.format("%.6f", resultValue);
    }

    // Takes responsibility for binding the number pad buttons
    // to the current View, as well as initializing instance variables for self.
    private void bindKeypad() {
        // All of these lookups search the current content view, which must be the keypad layout.
        // Under unit2_layout they would return null, and the setOnClickListener calls below would
        // throw.
        zeroButton = findViewById(R.id.UnitbtnZero);
        oneButton = findViewById(R.id.UnitbtnOne);
        twoButton = findViewById(R.id.UnitbtnTwo);
        threeButton = findViewById(R.id.UnitbtnThree);
        fourButton = findViewById(R.id.UnitbtnFour);
        fiveButton = findViewById(R.id.UnitbtnFive);
        sixButton = findViewById(R.id.UnitbtnSix);
        sevenButton = findViewById(R.id.UnitbtnSeven);
        eightButton = findViewById(R.id.UnitbtnEight);
        nineButton = findViewById(R.id.UnitbtnNine);
        decimalButton = findViewById(R.id.UnitbtnDecimal);
        equalsButton = findViewById(R.id.UnitbtnEquals);
        clearButton = findViewById(R.id.UnitbtnClear);

        // Text views shared with updateResult. fromLabel and toLabel are the views its cases write
        // to, so they are bound here before the listener calls updateResult.
        inputView = findViewById(R.id.UnitInput);
        outputView = findViewById(R.id.UnitOutput);
        fromLabel = findViewById(R.id.UnitFrom);
        toLabel = findViewById(R.id.UnitTo);

        // Each digit listener takes the same four steps: append the digit, parse the whole text
        // into inputValue, recompute, then show resultText. Because the whole string is parsed
        // each time, leading zeros vanish: typing 0 then 7 parses as 7.
        zeroButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Concatenation turns the CharSequence into a String. For example, typing 1, 0, 0
                // in turn builds "100".
                inputView.setText(inputView.getText() + "0");
                // Float.parseFloat throws NumberFormatException on text that is not a valid float.
                // After a point, "3." plus "0" parses as 3.0. Very long digit strings give large
                // floats or Infinity rather than an error.
                inputValue = Float.parseFloat(inputView.getText().toString());
                // Runs with the unchanged groupIndex and childIndex, so only the number changes,
                // not the selected pair.
                updateResult();
                // Copies the freshly built text. Skipping this would leave the previous result on
                // screen even though resultValue has changed.
                outputView.setText(resultText);
            }
        });

        oneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the zero button. For example, "2" followed by this press gives
                // "21" and an inputValue of 21.0.
                inputView.setText(inputView.getText() + "1");
                inputValue = Float.parseFloat(inputView.getText().toString());
                updateResult();
                outputView.setText(resultText);
            }
        });

        twoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With Meter to Centimeters selected and the field holding "1", this press makes
                // "12" and shows 1200.000000.
                inputView.setText(inputView.getText() + "2");
                inputValue = Float.parseFloat(inputView.getText().toString());
                updateResult();
                outputView.setText(resultText);
            }
        });

        threeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With Feet to Inches selected and the field holding "2", this press makes "23"
                // and shows 276.000000.
                inputView.setText(inputView.getText() + "3");
                inputValue = Float.parseFloat(inputView.getText().toString());
                updateResult();
                outputView.setText(resultText);
            }
        });

        fourButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With Year to Day selected and the field holding "0.", this press makes "0.4" and
                // shows about 146.
                inputView.setText(inputView.getText() + "4");
                inputValue = Float.parseFloat(inputView.getText().toString());
                updateResult();
                outputView.setText(resultText);
            }
        });

        fiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With Celsius to Fahrenheit selected and an empty field, this press parses 5 and
                // shows 5 × 1.8 + 32 = 41.
                inputView.setText(inputView.getText() + "5");
                inputValue = Float.parseFloat(inputView.getText().toString());
                updateResult();
                outputView.setText(resultText);
            }
        });

        sixButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With Stone to Pound selected and the field holding "1", this press makes "16"
                // and shows 224.000000.
                inputView.setText(inputView.getText() + "6");
                inputValue = Float.parseFloat(inputView.getText().toString());
                updateResult();
                outputView.setText(resultText);
            }
        });

        sevenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With Day to Hour selected and an empty field, this press parses 7 and shows
                // 168.000000.
                inputView.setText(inputView.getText() + "7");
                inputValue = Float.parseFloat(inputView.getText().toString());
                updateResult();
                outputView.setText(resultText);
            }
        });

        eightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With Gallons to Cups selected and the field holding "0.", this press makes "0.8"
                // and shows about 12.8.
                inputView.setText(inputView.getText() + "8");
                inputValue = Float.parseFloat(inputView.getText().toString());
                updateResult();
                outputView.setText(resultText);
            }
        });

        nineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With Revolutions to Degree selected and the field holding "0.", this press makes
                // "0.9" and shows about 324.
                inputView.setText(inputView.getText() + "9");
                inputValue = Float.parseFloat(inputView.getText().toString());
                updateResult();
                outputView.setText(resultText);
            }
        });

        decimalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appends the point without parsing, so inputValue and the output keep the
                // previous number until the next digit. Text such as "5." would parse as 5 in any
                // case.
                inputView.setText(inputView.getText() + ".");
                // Disables the point only after appending it, which blocks a second point until
                // Clear re-enables it.
                disableDecimal();
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties both fields but leaves inputValue and resultValue untouched. Pressing
                // equals afterwards therefore shows the conversion of the last parsed number
                // again.
                inputView.setText("");
                outputView.setText("");
                // Re-enables the point, since the emptied input no longer contains one.
                enableDecimal();
            }
        });

        equalsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recomputes from inputValue rather than from the text, so partial input such as a
                // lone point cannot make this listener throw.
                updateResult();
                outputView.setText(resultText);
            }
        });
    }

    // Disables the decimal button once a decimal point has been entered
    private void disableDecimal() {
        // setClickable(false) stops taps from triggering the listener, and the grey text shows the
        // disabled state.
        decimalButton.setClickable(false);
        decimalButton.setTextColor(Color.GRAY);
    }

    // Enables the decimal button on Clear
    private void enableDecimal() {
        // Restores clickability and black text. In this code only the Clear listener calls it.
        decimalButton.setClickable(true);
        decimalButton.setTextColor(Color.BLACK);
    }

    // Creates the two-tiered menu that is specific for the user's previous selection
    private void loadUnitData() {
        // Fresh collections on every call, so a menu never carries entries from a previously built
        // category.
        groups = new ArrayList<String>();
        children = new HashMap<String, List<String>>();

        // getExtras returns null when the intent has no extras, and the getInt call then throws
        // NullPointerException. A missing "Clicked" key returns 0, which builds the length menu.
        Bundle extras = getIntent().getExtras();
        unitType = extras.getInt("Clicked");

        // Adding child data
        switch (unitType) {
            // Length: eight groups of seven pairs each. The order of each subList is the
            // childIndex order in updateResult. For example, position 2 of the Meters list is
            // Feet, and category 0, group 0, case 2 multiplies by 3.28084.
            case 0: {
                groups.add("Meter");
                List<String> subList = new ArrayList<String>();
                subList.add("Meters \u2192 Miles");
                subList.add("Meters \u2192 Centimeters");
                subList.add("Meters \u2192 Feet ");
                subList.add("Meters \u2192 Inches");
                subList.add("Meters \u2192 Yards");
                subList.add("Meters \u2192 Furlongs");
                subList.add("Meters \u2192 Chains");
                // The key is read back from groups, so it always equals the title at that
                // position, which is how the map links each title to its children.
                children.put(groups.get(0), subList); //Put the children in the group.

                groups.add("Centimeters");
                subList = new ArrayList<String>();
                subList.add("Centimeters \u2192 Meters");
                subList.add("Centimeters \u2192 Miles");
                subList.add("Centimeters \u2192 Feet ");
                subList.add("Centimeters \u2192 Inches");
                subList.add("Centimeters \u2192 Yards");
                subList.add("Centimeters \u2192 Furlongs");
                // Display text only. updateResult goes by position, so the wording of an entry
                // does not affect which formula runs.
                subList.add("Centimeter \u2192 Chains");
                children.put(groups.get(1), subList); //Put the children in the group.

                groups.add("Miles");
                subList = new ArrayList<String>();
                subList.add("Miles \u2192 Meter");
                subList.add("Miles \u2192 Centimeters");
                subList.add("Miles \u2192 Feet");
                subList.add("Miles \u2192 Inches");
                subList.add("Miles \u2192 Yards");
                subList.add("Miles \u2192 Furlongs");
                subList.add("Miles \u2192 Chains");
                children.put(groups.get(2), subList); //Put the children in the group.

                groups.add("Feet");
                subList = new ArrayList<String>();
                subList.add("Feet \u2192 Meter");
                subList.add("Feet \u2192 Centimeters");
                subList.add("Feet \u2192 Miles");
                subList.add("Feet \u2192 Inches");
                subList.add("Feet \u2192 Yards");
                subList.add("Feet \u2192 Furlongs");
                subList.add("Feet \u2192 Chains");
                children.put(groups.get(3), subList); //Put the children in the group.

                groups.add("Inches");
                subList = new ArrayList<String>();
                subList.add("Inches \u2192 Meter");
                subList.add("Inches \u2192 Centimeters");
                subList.add("Inches \u2192 Miles");
                subList.add("Inches \u2192 Feet");
                subList.add("Inches \u2192 Yards");
                subList.add("Inches \u2192 Furlongs");
                subList.add("Inches \u2192 Chains");
                children.put(groups.get(4), subList); //Put the children in the group.

                groups.add("Yards");
                subList = new ArrayList<String>();
                subList.add("Yards \u2192 Meter");
                subList.add("Yards \u2192 Centimeters");
                subList.add("Yards \u2192 Miles");
                subList.add("Yards \u2192 Feet");
                subList.add("Yards \u2192 Inches");
                subList.add("Yards \u2192 Furlongs");
                subList.add("Yards \u2192 Chains");
                children.put(groups.get(5), subList); //Put the children in the group.

                groups.add("Furlongs");
                subList = new ArrayList<String>();
                subList.add("Furlongs \u2192 Meter");
                subList.add("Furlongs \u2192 Centimeters");
                subList.add("Furlongs \u2192 Miles");
                subList.add("Furlongs \u2192 Feet");
                subList.add("Furlongs \u2192 Inches");
                subList.add("Furlongs \u2192 Yards");
                subList.add("Furlongs \u2192 Chains");
                children.put(groups.get(6), subList); //Put the children in the group.

                groups.add("Chains");
                subList = new ArrayList<String>();
                subList.add("Chains \u2192 Meter");
                subList.add("Chains \u2192 Centimeter");
                subList.add("Chains \u2192 Miles");
                subList.add("Chains \u2192 Feet");
                subList.add("Chains \u2192 Inches");
                subList.add("Chains \u2192 Yards");
                subList.add("Chains \u2192 Furlongs");
                // Last length group. Its Chains title sits at position 7, matching the final group
                // case of the length switch.
                children.put(groups.get(7), subList);
            }
            // This break follows the block's closing brace but still ends the case. Without it,
            // the mass menu would be appended to the same collections.
            break;

            // Mass: seven groups of six pairs each. The order must match the mass cases in
            // updateResult; for example, Pound position 2 is Ounce, which multiplies by 16.
            case 1: {
                groups.add("Gram");
                List<String> subList = new ArrayList<String>();
                subList.add("Gram \u2192 Kilogram");
                subList.add("Gram \u2192 Pound");
                subList.add("Gram \u2192 Ounce");
                subList.add("Gram \u2192 Ton");
                subList.add("Gram \u2192 Stone");
                subList.add("Gram \u2192 Carat");
                children.put(groups.get(0), subList); //Put the children in the group.

                groups.add("Kilogram");
                subList = new ArrayList<String>();
                subList.add("Kilogram \u2192 Gram");
                subList.add("Kilogram \u2192 Pound");
                subList.add("Kilogram \u2192 Ounce");
                subList.add("Kilogram \u2192 Ton");
                subList.add("Kilogram \u2192 Stone");
                subList.add("Kilogram \u2192 Carat");
                children.put(groups.get(1), subList); //Put the children in the group.

                groups.add("Pound");
                subList = new ArrayList<String>();
                subList.add("Pound \u2192 Gram");
                subList.add("Pound \u2192 Kilogram");
                subList.add("Pound \u2192 Ounce");
                subList.add("Pound \u2192 Ton");
                subList.add("Pound \u2192 Stone");
                subList.add("Pound \u2192 Carat");
                children.put(groups.get(2), subList); //Put the children in the group.

                groups.add("Ounce");
                subList = new ArrayList<String>();
                subList.add("Ounce \u2192 Gram");
                subList.add("Ounce \u2192 Kilogram");
                subList.add("Ounce \u2192 Pound");
                subList.add("Ounce \u2192 Ton");
                subList.add("Ounce \u2192 Stone");
                subList.add("Ounce \u2192 Carat");
                children.put(groups.get(3), subList); //Put the children in the group.

                groups.add("Ton");
                subList = new ArrayList<String>();
                subList.add("Ton \u2192 Gram");
                subList.add("Ton \u2192 Kilogram");
                subList.add("Ton \u2192 Pound");
                subList.add("Ton \u2192 Ounce");
                subList.add("Ton \u2192 Stone");
                subList.add("Ton \u2192 Carat");
                children.put(groups.get(4), subList); //Put the children in the group.

                groups.add("Stone");
                subList = new ArrayList<String>();
                subList.add("Stone \u2192 Gram");
                subList.add("Stone \u2192 Kilogram");
                subList.add("Stone \u2192 Pound");
                subList.add("Stone \u2192 Ounce");
                subList.add("Stone \u2192 Ton");
                subList.add("Stone \u2192 Carat");
                children.put(groups.get(5), subList); //Put the children in the group.

                groups.add("Carat");
                subList = new ArrayList<String>();
                subList.add("Carat \u2192 Gram");
                subList.add("Carat \u2192 Kilogram");
                subList.add("Carat \u2192 Pound");
                subList.add("Carat \u2192 Ounce");
                subList.add("Carat \u2192 Ton");
                subList.add("Carat \u2192 Stone");
                children.put(groups.get(6), subList);
            }
            // Ends the mass menu so that the volume entries are not appended to it.
            break;

            // Volume: seven groups of six pairs each. For example, Liter position 4 is Cups, which
            // matches the 3.51951 leaf.
            case 2: {
                groups.add("Liter");
                List<String> subList = new ArrayList<String>();
                subList.add("Liter \u2192 Cubic Meter");
                subList.add("Liter \u2192 Barrels");
                subList.add("Liter \u2192 Gallons");
                subList.add("Liter \u2192 Ounces");
                subList.add("Liter \u2192 Cups");
                subList.add("Liter \u2192 Teaspoons");
                children.put(groups.get(0), subList); //Put the children in the group.

                groups.add("Cubic Meter");
                subList = new ArrayList<String>();
                subList.add("Cubic Meter \u2192 Liter");
                subList.add("Cubic Meter \u2192 Barrels");
                subList.add("Cubic Meter \u2192 Gallons");
                subList.add("Cubic Meter \u2192 Ounces");
                subList.add("Cubic Meter \u2192 Cups");
                subList.add("Cubic Meter \u2192 Teaspoons");
                children.put(groups.get(1), subList); //Put the children in the group.

                groups.add("Barrels");
                subList = new ArrayList<String>();
                subList.add("Barrels \u2192 Liter");
                subList.add("Barrels \u2192 Cubic Meter");
                subList.add("Barrels \u2192 Gallons");
                subList.add("Barrels \u2192 Ounces");
                subList.add("Barrels \u2192 Cups");
                subList.add("Barrels \u2192 Teaspoons");
                children.put(groups.get(2), subList); //Put the children in the group.

                groups.add("Gallons");
                subList = new ArrayList<String>();
                subList.add("Gallons \u2192 Liter");
                subList.add("Gallons \u2192 Cubic Meter");
                subList.add("Gallons \u2192 Barrels");
                subList.add("Gallons \u2192 Ounces");
                subList.add("Gallons \u2192 Cups");
                subList.add("Gallons \u2192 Teaspoons");
                children.put(groups.get(3), subList); //Put the children in the group.

                groups.add("Ounces");
                subList = new ArrayList<String>();
                subList.add("Ounces \u2192 Liter");
                subList.add("Ounces \u2192 Cubic Meter");
                subList.add("Ounces \u2192 Barrels");
                subList.add("Ounces \u2192 Gallons");
                subList.add("Ounces \u2192 Cups");
                subList.add("Ounces \u2192 Teaspoons");
                children.put(groups.get(4), subList); //Put the children in the group.

                groups.add("Cups");
                subList = new ArrayList<String>();
                subList.add("Cups \u2192 Liter");
                subList.add("Cups \u2192 Cubic Meter");
                subList.add("Cups \u2192 Barrels");
                subList.add("Cups \u2192 Gallons");
                subList.add("Cups \u2192 Ounces");
                subList.add("Cups \u2192 Teaspoons");
                children.put(groups.get(5), subList); //Put the children in the group.

                groups.add("Teaspoons");
                subList = new ArrayList<String>();
                subList.add("Teaspoons \u2192 Liter");
                subList.add("Teaspoons \u2192 Cubic Meter");
                subList.add("Teaspoons \u2192 Barrels");
                subList.add("Teaspoons \u2192 Gallons");
                subList.add("Teaspoons \u2192 Ounces");
                subList.add("Teaspoons \u2192 Cups");
                children.put(groups.get(6), subList);
            }
            // Ends the volume menu.
            break;

            // Angle: five groups of four pairs each. Some group titles carry quote marks that
            // their child labels drop, and only the titles become map keys.
            case 3: {
                groups.add("Degree");
                List<String> subList = new ArrayList<String>();
                subList.add("Degree \u2192 Radian");
                subList.add("Degree \u2192 Minutes '");
                subList.add("Degree \u2192 Seconds ''");
                subList.add("Degree \u2192 Revolutions");
                children.put(groups.get(0), subList); //Put the children in the group.

                groups.add("Radian");
                subList = new ArrayList<String>();
                subList.add("Radian \u2192 Degree");
                subList.add("Radian \u2192 Minutes '");
                subList.add("Radian \u2192 Seconds ''");
                subList.add("Radian \u2192 Revolutions");
                children.put(groups.get(1), subList); //Put the children in the group.

                groups.add("Minutes '");
                subList = new ArrayList<String>();
                subList.add("Minutes \u2192 Degree");
                subList.add("Minutes \u2192 Radian");
                subList.add("Minutes \u2192 Seconds");
                subList.add("Minutes \u2192 Revolutions");
                children.put(groups.get(2), subList); //Put the children in the group.

                groups.add("Seconds ''");
                subList = new ArrayList<String>();
                subList.add("Seconds \u2192 Degree");
                subList.add("Seconds \u2192 Radians");
                subList.add("Seconds \u2192 Minutes");
                subList.add("Seconds \u2192 Revolutions");
                children.put(groups.get(3), subList); //Put the children in the group.

                groups.add("Revolutions");
                subList = new ArrayList<String>();
                subList.add("Revolutions \u2192 Degree");
                subList.add("Revolutions \u2192 Radian");
                subList.add("Revolutions \u2192 Minutes '");
                subList.add("Revolutions \u2192 Seconds ''");
                children.put(groups.get(4), subList);
            }
            // Ends the angle menu.
            break;

            // Temperature: four groups of three pairs each. These correspond to the offset
            // formulas in updateResult, not to plain factors.
            case 4: {
                groups.add("Celsius");
                List<String> subList = new ArrayList<String>();
                subList.add("Celsius \u2192 Fahrenheit");
                subList.add("Celsius \u2192 Kelvin");
                subList.add("Celsius \u2192 Rankine");
                children.put(groups.get(0), subList);
                groups.add("Fahrenheit");
                subList = new ArrayList<String>();
                subList.add("Fahrenheit \u2192 Celsius");
                subList.add("Fahrenheit \u2192 Kelvin");
                subList.add("Fahrenheit \u2192 Rankine");
                children.put(groups.get(1), subList);
                groups.add("Kelvin");
                subList = new ArrayList<String>();
                subList.add("Kelvin \u2192 Celsius");
                subList.add("Kelvin \u2192 Fahrenheit");
                subList.add("Kelvin \u2192 Rankine");
                children.put(groups.get(2), subList);
                groups.add("Rankine");
                subList = new ArrayList<String>();
                subList.add("Rankine \u2192 Celsius");
                subList.add("Rankine \u2192 Fahrenheit");
                subList.add("Rankine \u2192 Kelvin");
                children.put(groups.get(3), subList);
            }
            // Ends the temperature menu.
            break;

            // Pressure: six groups of five pairs each. For example, Pascal position 0 is atm,
            // which updateResult computes by division.
            case 5: {
                groups.add("Pascal");
                List<String> subList = new ArrayList<String>();
                subList.add("Pascal \u2192 atm");
                subList.add("Pascal \u2192 Bar");
                subList.add("Pascal \u2192 Torr");
                subList.add("Pascal \u2192 psi");
                subList.add("Pascal \u2192 mmHg");
                children.put(groups.get(0), subList); //Put the children in the group.

                groups.add("atm");
                subList = new ArrayList<String>();
                subList.add("atm \u2192 Pascal");
                subList.add("atm \u2192 Bar");
                subList.add("atm \u2192 Torr");
                subList.add("atm \u2192 psi");
                subList.add("atm \u2192 mmHg");
                children.put(groups.get(1), subList); //Put the children in the group.

                groups.add("Bar");
                subList = new ArrayList<String>();
                subList.add("Bar \u2192 Pascal");
                subList.add("Bar \u2192 atm");
                subList.add("Bar \u2192 Torr");
                subList.add("Bar \u2192 psi");
                subList.add("Bar \u2192 mmHg");
                children.put(groups.get(2), subList); //Put the children in the group.

                groups.add("Torr");
                subList = new ArrayList<String>();
                subList.add("Torr \u2192 Pascal");
                subList.add("Torr \u2192 atm");
                subList.add("Torr \u2192 Bar");
                subList.add("Torr \u2192 psi");
                subList.add("Torr \u2192 mmHg");
                children.put(groups.get(3), subList); //Put the children in the group.

                // This title is longer than the psi prefix on its children. Only this title is the
                // map key, and updateResult still sees group 4.
                groups.add("psi (Pound per square inch)");
                subList = new ArrayList<String>();
                subList.add("psi \u2192 Pascal");
                subList.add("psi \u2192 atm");
                subList.add("psi \u2192 Bar");
                subList.add("psi \u2192 Torr");
                subList.add("psi \u2192 mmHg");
                children.put(groups.get(4), subList); //Put the children in the group.


                groups.add("mmHg");
                subList = new ArrayList<String>();
                subList.add("mmHg \u2192 Pascal");
                subList.add("mmHg \u2192 atm");
                subList.add("mmHg \u2192 Bar");
                subList.add("mmHg \u2192 Torr");
                subList.add("mmHg \u2192 psi");
                children.put(groups.get(5), subList);
            }
            // Ends the pressure menu.
            break;

            // Power: five groups of four pairs each. The child labels abbreviate calories per hour
            // as Cal/hr, while the group title spells it out.
            case 6: {
                groups.add("Watt");
                List<String> subList = new ArrayList<String>();
                subList.add("Watt \u2192 HP-Electric");
                subList.add("Watt \u2192 HP-Meteric");
                subList.add("Watt \u2192 Cal/hr");
                subList.add("Watt \u2192 Erg/s");
                children.put(groups.get(0), subList);
                groups.add("HP-Electric");
                subList = new ArrayList<String>();
                subList.add("HP-Electric \u2192 Watt");
                subList.add("HP-Electric \u2192 HP-Meteric");
                subList.add("HP-Electric \u2192 Cal/hr");
                subList.add("HP-Electric \u2192 Erg/s");
                children.put(groups.get(1), subList);
                groups.add("HP-Meteric");
                subList = new ArrayList<String>();
                subList.add("HP-Meteric \u2192 Watt");
                subList.add("HP-Meteric \u2192 HP-Electric");
                subList.add("HP-Meteric \u2192 Cal/hr");
                subList.add("HP-Meteric \u2192 Erg/s");
                children.put(groups.get(2), subList);
                groups.add("Calories/Hours");
                subList = new ArrayList<String>();
                subList.add("Cal/hr \u2192 Watt");
                subList.add("Cal/hr \u2192 HP-Electric");
                subList.add("Cal/hr \u2192 HP-Meteric");
                subList.add("Cal/hr \u2192 Erg/s");
                children.put(groups.get(3), subList);
                groups.add("Erg/s");
                subList = new ArrayList<String>();
                subList.add("Erg/s \u2192 Watt");
                subList.add("Erg/s \u2192 HP-Electric");
                subList.add("Erg/s \u2192 HP-Meteric");
                subList.add("Erg/s \u2192 Cal/hr");
                children.put(groups.get(4), subList);
            }
            // Ends the power menu.
            break;

            // Force: four groups of three pairs each, in the same target order as the force cases.
            case 7: {
                groups.add("Newton");
                List<String> subList = new ArrayList<String>();
                subList.add("Newton \u2192 Dyne");
                subList.add("Newton \u2192 Pound Force");
                subList.add("Newton \u2192 Ounce Force");
                children.put(groups.get(0), subList);
                groups.add("Dyne");
                subList = new ArrayList<String>();
                subList.add("Dyne \u2192 Newton");
                subList.add("Dyne \u2192 Pound Force");
                subList.add("Dyne \u2192 Ounce Force");
                children.put(groups.get(1), subList);
                groups.add("Pound Force");
                subList = new ArrayList<String>();
                subList.add("Pound Force \u2192 Newton");
                subList.add("Pound Force \u2192 Dyne");
                subList.add("Pound Force \u2192 Ounce Force");
                children.put(groups.get(2), subList);
                groups.add("Ounce Force");
                subList = new ArrayList<String>();
                subList.add("Ounce Force \u2192 Newton");
                subList.add("Ounce Force \u2192 Dyne");
                subList.add("Ounce Force \u2192 Pound Force");
                children.put(groups.get(3), subList);
            }
            // Ends the force menu.
            break;

            // Illuminance: four groups of three pairs each. The first title is one composite
            // string that is also used as target text in the other groups.
            case 8: {
                groups.add("Candela Meter^2/ Lux/ Lumen Meter^2");
                List<String> subList = new ArrayList<String>();
                subList.add("Candela Meter^2/ Lux/ Lumen Meter^2 \u2192 Phot");
                subList.add("Candela Meter^2/ Lux/ Lumen Meter^2 \u2192 Nox");
                subList.add("Candela Meter^2/ Lux/ Lumen Meter^2 \u2192 Flame");
                children.put(groups.get(0), subList);
                groups.add("Phot");
                subList = new ArrayList<String>();
                subList.add("Phot \u2192 Candela Meter^2/ Lux/ Lumen Meter^2");
                subList.add("Phot \u2192 Nox");
                subList.add("Phot \u2192 Flame");
                children.put(groups.get(1), subList);
                groups.add("Nox");
                subList = new ArrayList<String>();
                subList.add("Nox \u2192 Candela Meter^2/ Lux/ Lumen Meter^2");
                subList.add("Nox \u2192 Phot");
                subList.add("Nox \u2192 Flame");
                children.put(groups.get(2), subList);
                groups.add("Flame");
                subList = new ArrayList<String>();
                subList.add("Flame \u2192 Candela Meter^2/ Lux/ Lumen Meter^2");
                subList.add("Flame \u2192 Phot");
                subList.add("Flame \u2192 Nox");
                children.put(groups.get(3), subList);
            }
            // Ends the illuminance menu.
            break;

            // Time: nine groups of eight pairs each, the largest menu here. Each group skips its
            // own unit, so, for example, Day position 5 is Hour, which multiplies by 24.
            case 9: {
                groups.add("Decade");
                List<String> subList = new ArrayList<String>();
                subList.add("Decade \u2192 Year");
                subList.add("Decade \u2192 Month");
                subList.add("Decade \u2192 Fortnight ");
                subList.add("Decade \u2192 Week");
                subList.add("Decade \u2192 Day");
                subList.add("Decade \u2192 Hour");
                subList.add("Decade \u2192 Minute");
                subList.add("Decade \u2192 Second");
                children.put(groups.get(0), subList); //Put the children in the group.

                groups.add("Year");
                subList = new ArrayList<String>();
                subList.add("Year \u2192 Decade");
                subList.add("Year \u2192 Month");
                subList.add("Year \u2192 Fortnight");
                subList.add("Year \u2192 Week");
                subList.add("Year \u2192 Day");
                subList.add("Year \u2192 Hour");
                subList.add("Year \u2192 Minute");
                subList.add("Year \u2192 Second");
                children.put(groups.get(1), subList); //Put the children in the group.

                groups.add("Month");
                subList = new ArrayList<String>();
                subList.add("Month \u2192 Decade");
                subList.add("Month \u2192 Year");
                subList.add("Month \u2192 Fortnight");
                subList.add("Month \u2192 Week");
                subList.add("Month \u2192 Day");
                subList.add("Month \u2192 Hour");
                subList.add("Month \u2192 Minute");
                subList.add("Month \u2192 Second");
                children.put(groups.get(2), subList); //Put the children in the group.

                groups.add("Fortnight");
                subList = new ArrayList<String>();
                subList.add("Fortnight \u2192 Decade");
                subList.add("Fortnight \u2192 Year");
                subList.add("Fortnight \u2192 Month");
                subList.add("Fortnight \u2192 Week");
                subList.add("Fortnight \u2192 Day");
                subList.add("Fortnight \u2192 Hour");
                subList.add("Fortnight \u2192 Minute");
                subList.add("Fortnight \u2192 Second");
                children.put(groups.get(3), subList); //Put the children in the group.

                groups.add("Week");
                subList = new ArrayList<String>();
                subList.add("Week \u2192 Decade");
                subList.add("Week \u2192 Year");
                subList.add("Week \u2192 Month");
                subList.add("Week \u2192 Fortnight");
                subList.add("Week \u2192 Day");
                subList.add("Week \u2192 Hour");
                subList.add("Week \u2192 Minute");
                subList.add("Week \u2192 Second");
                children.put(groups.get(4), subList); //Put the children in the group.

                groups.add("Day");
                subList = new ArrayList<String>();
                subList.add("Day \u2192 Decade");
                subList.add("Day \u2192 Year");
                subList.add("Day \u2192 Month");
                subList.add("Day \u2192 Fortnight");
                subList.add("Day \u2192 Week");
                subList.add("Day \u2192 Hour");
                subList.add("Day \u2192 Minute");
                subList.add("Day \u2192 Second");
                children.put(groups.get(5), subList); //Put the children in the group.

                groups.add("Hour");
                subList = new ArrayList<String>();
                subList.add("Hour \u2192 Decade");
                subList.add("Hour \u2192 Year");
                subList.add("Hour \u2192 Month");
                subList.add("Hour \u2192 Fortnight");
                subList.add("Hour \u2192 Week");
                subList.add("Hour \u2192 Day");
                subList.add("Hour \u2192 Minute");
                subList.add("Hour \u2192 Second");
                children.put(groups.get(6), subList); //Put the children in the group.

                groups.add("Minute");
                subList = new ArrayList<String>();
                subList.add("Minute \u2192 Decade");
                subList.add("Minute \u2192 Year");
                subList.add("Minute \u2192 Month");
                subList.add("Minute \u2192 Fortnight");
                subList.add("Minute \u2192 Week");
                subList.add("Minute \u2192 Day");
                subList.add("Minute \u2192 Hour");
                subList.add("Minute \u2192 Second");
                // The Minute list becomes group 7. Its key is read from groups like all the
                // others.
                children.put(groups.get(7), subList);

                groups.add("Second");
                subList = new ArrayList<String>();
                subList.add("Second \u2192 Decade");
                subList.add("Second \u2192 Year");
                subList.add("Second \u2192 Month");
                subList.add("Second \u2192 Fortnight");
                subList.add("Second \u2192 Week");
                subList.add("Second \u2192 Day");
                subList.add("Second \u2192 Hour");
                subList.add("Second \u2192 Minute");
                // The Second group at position 8 matches the last time case, which is case 8, in
                // updateResult.
                children.put(groups.get(8), subList);
            }
            // Ends the time menu.
            break;
            // Any other value leaves groups and children empty, so the list shows nothing and no
            // child tap can reach the keypad.
            default:
                break;
        }
    }
}
