/*
 * Shows the activity_adstestactvity layout and nothing else. It has no ad calls, listeners or
 * state of its own.
 */
package com.software.update.phoneupdate.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.software.update.phoneupdate.R;

public class ADSTESTActvity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adstestactvity);
    }
}
