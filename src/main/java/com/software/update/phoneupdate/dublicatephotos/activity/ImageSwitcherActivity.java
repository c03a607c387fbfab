/*
 * Shows one ImageSwitcher with Previous and Next buttons. The switcher builds its views from a
 * factory. Each button shows a toast and puts one fixed drawable into the switcher, so the buttons
 * flip between two images rather than stepping through a list.
 */
package com.software.update.phoneupdate.dublicatephotos.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatActivity;

import com.software.update.phoneupdate.R;

public class ImageSwitcherActivity extends AppCompatActivity {
    private Button btnPrevious,btnNext;
    private ImageSwitcher imageSwitcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_switcher);
        btnPrevious=(Button)findViewById(R.id.button);
        btnNext=(Button)findViewById(R.id.button2);
        imageSwitcher=(ImageSwitcher)findViewById(R.id.imageSwitcher);
        // The factory must be set before any setImageResource call, because the switcher asks it
        // for the ImageView children it alternates between.
        imageSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                ImageView img=new ImageView(ImageSwitcherActivity.this);
                img.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Each child sizes itself to its drawable inside the switcher's frame and keeps it
                // centred.
                img.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT));
                return img;
            }
        });
        btnPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ImageSwitcherActivity.this,"previous Image",Toast.LENGTH_LONG).show();
                // No index is kept, so pressing Previous again just sets the same drawable once
                // more.
                imageSwitcher.setImageResource(R.drawable.ic_notification_manager);
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ImageSwitcherActivity.this,"Next Image",Toast.LENGTH_LONG).show();
                imageSwitcher.setImageResource(R.drawable.bg_func_notification_manager);
            }
        });
    }

}
