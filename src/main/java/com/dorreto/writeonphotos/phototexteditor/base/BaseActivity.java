/*
 * Gives stand-alone screens one start order. The layout from getActivityLayoutId is set first,
 * then ButterKnife binds the annotated fields, and only then does initialize run. Subclasses can
 * therefore use their bound views inside initialize.
 */
package com.dorreto.writeonphotos.phototexteditor.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base for stand-alone screens: sets getActivityLayoutId, binds its views, then calls initialize.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected abstract int getActivityLayoutId();

    protected abstract void initialize(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getActivityLayoutId());
        ButterKnife.bind(this);
        // Must come after ButterKnife.bind, because fields bound by annotation are still null
        // before it.
        initialize(savedInstanceState);
    }
}
