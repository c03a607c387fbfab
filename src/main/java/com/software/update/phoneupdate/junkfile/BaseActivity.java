/*
 * Common base for the junk-file screens. It calls MyAppOpen's doForCreate on create and
 * doForFinish on destroy. Its setContentView override wires the shared toolbar: a back button that
 * calls onBackPressed and a padding view pushed below the status bar. It also runs queued Callable
 * tasks once a permission with request code 111 or 118 is granted, and opens the result screen for
 * a finished function.
 */
package com.software.update.phoneupdate.junkfile;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.software.update.phoneupdate.R;
import com.software.update.phoneupdate.admob_ads.MyAppOpen;
import com.software.update.phoneupdate.junkfile.activity.answer.AnswerAcitvity;
import com.software.update.phoneupdate.junkfile.utilts.Arranges;
import com.software.update.phoneupdate.junkfile.utilts.BoxTool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

public class BaseActivity extends AppCompatActivity {
    /**
     * Tasks waiting for a permission grant; they are run and then cleared in
     * onRequestPermissionsResult.
     */
    private List<Callable<Void>> callables = new ArrayList<>();
    private View loPanel;
    private ImageView imBackToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyAppOpen.getInstance().doForCreate(BaseActivity.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception from doForFinish is swallowed so teardown continues.
        try {
            MyAppOpen.getInstance().doForFinish(BaseActivity.this);
        } catch (Exception ignored) {

        }
    }


    /**
     * Subclasses get the toolbar setup by calling setContentView with a layout id. The views are
     * looked up only after super has inflated the layout, and either may be absent, hence the null
     * checks.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        imBackToolbar = findViewById(R.id.im_back_toolbar);
        loPanel = findViewById(R.id.layout_padding);
        if (loPanel != null) {
            // Top padding equals the status bar height so content starts below the bar once it is
            // made transparent; a height of 0 leaves the padding unchanged.
            if (BoxTool.getHeightStatusBar(this) > 0) {
                loPanel.setPadding(0, BoxTool.getHeightStatusBar(this), 0, 0);
            }
            BoxTool.setStatusBarTransparent(BaseActivity.this);
        }
        initControl();
    }

    private void initControl() {
        if (imBackToolbar != null) {
            imBackToolbar.setOnClickListener(this::onBackToolbarClick);
        }
    }

    public void onBackToolbarClick(View view) {
        onBackPressed();
    }


    /**
     * The function's id goes under the "data open result screen" key that AnswerAcitvity reads;
     * with null no extra is set. FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing
     * AnswerAcitvity in the task.
     */
    public void openScreenResult(Arranges.FUNCTION function) {
        Intent intent = new Intent(BaseActivity.this, AnswerAcitvity.class);
        if (function != null) {
            intent.putExtra("data open result screen", function.id);
        }
        startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Requires the first result to be granted; on denial the queue is kept. Each task runs in
        // list order, and a failing one is logged without stopping the rest; clearing afterwards
        // makes each task run once.
        if ((requestCode == 111 || requestCode == 118) && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            for (Callable<Void> callable : callables) {
                try {
                    callable.call();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            callables.clear();
        }
    }

    /**
     * Lists the file names in the assets folder "image".
     */
    private List<String> getImage(Context context) throws IOException {
        return Arrays.asList(context.getAssets().list("image"));
    }

}
