/*
 * Shows a three-slide introduction with fade transitions and no skip button. Back is ignored, so
 * the user can leave only through the done button, which finishes the activity.
 */
package com.norviRel.unitConverter;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro;
import com.github.paolorotolo.appintro.AppIntroFragment;

public class IntroActivity extends AppIntro {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addSlide(AppIntroFragment.newInstance("Unit Converter", "Easily Convert Different Units Of Measurement", R.drawable.slide1, Color.parseColor("#9370DB")));
        addSlide(AppIntroFragment.newInstance("Hide Files And Folders", "Secretly Hide Files And Folders\nNever Risk Your Privacy", R.drawable.slide2, Color.parseColor("#6A5ACD")));
        addSlide(AppIntroFragment.newInstance("Hide Data From Internal Storage, SD Card Or USB Drive", "No Matter Where Your Data Exists, Hide With Just A Click" ,R.drawable.slide3, Color.parseColor("#9370DB")));

        setDoneText("Let's Go");
        setFadeAnimation();
        showSkipButton(false);
        setProgressButtonEnabled(true);


    }
    /**
     * Left empty so a back press neither leaves nor steps back through the slides.
     */
    @Override
    public void onBackPressed() {
        // Do nothing
    }

    @Override
    public void onDonePressed(Fragment fragment) {
        super.onDonePressed(fragment);
        // Finishing returns to whatever screen started the intro.
        IntroActivity.this.finish();
    }

}
