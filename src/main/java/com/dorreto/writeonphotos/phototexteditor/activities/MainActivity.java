/*
 * Sets the activity_main layout and, on a fresh start only, puts the home screen fragment into it
 * through MyBaseActivity's addFragment.
 */
package com.dorreto.writeonphotos.phototexteditor.activities;

import android.os.Bundle;

import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.base.MyBaseActivity;
import com.dorreto.writeonphotos.phototexteditor.content.HomeActivity;

/**
 * Launcher. Hosts the fragment stack in frm_container, starting with the home screen.
 */
public class MainActivity extends MyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // After recreation the fragment manager restores earlier fragments by itself, so adding
        // the home screen again would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(HomeActivity.newInstance());
        }
    }
}
