/*
 * Single-button screen that places a phone call to a fixed number, asking for CALL_PHONE first
 * when it is not yet granted.
 */
package com.software.update.phoneupdate.junkfile.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.software.update.phoneupdate.R;

public class PhonecallsActivity extends AppCompatActivity {

    private Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phonecalls);
        button = (Button) findViewById(R.id.buttonCall);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_CALL dials directly and needs CALL_PHONE. Without it startActivity would
                // throw SecurityException, so the click asks for it and the next click dials.
                Intent intent = new Intent(Intent.ACTION_CALL);
                // The tel: URI carries the number the call goes to, the same on every click.
                intent.setData(Uri.parse("tel:0123456789"));
                if(ActivityCompat.checkSelfPermission(PhonecallsActivity.this,
                        Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED){
                    // This class overrides no permission result callback, so request code 1 is not
                    // matched against anything here.
                    ActivityCompat.requestPermissions(PhonecallsActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    return;
                }
                // Reached only when CALL_PHONE is already granted.
                startActivity(intent);
            }
        });
    }
}
