/*
 * Works directly on the static list Home_Activity.listinfo, which the adapter also shows. delete
 * only starts the confirmation dialog. DeleteTask removes the files off the UI thread, then prunes
 * the list on the UI thread and decides whether any duplicates remain. The adapter needs no new
 * list because it holds the same object.
 */
package com.software.update.phoneupdate.dublicatephotos;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.software.update.phoneupdate.R;
import com.software.update.phoneupdate.activities.Home_Activity;
import com.software.update.phoneupdate.activities.MyBaseActivity;
import com.software.update.phoneupdate.adds.Ads_Const;
import com.software.update.phoneupdate.dublicatephotos.activity.NoImageDuplicateActivity;
import com.software.update.phoneupdate.dublicatephotos.adapter.DuplicateRecyclerAdapter;
import com.software.update.phoneupdate.dublicatephotos.adapter.RecyclerViewType;
import com.software.update.phoneupdate.dublicatephotos.dialog.DialogLoading;
import com.software.update.phoneupdate.dublicatephotos.model.Copy;
import com.software.update.phoneupdate.dublicatephotos.model.InfoModel;

import java.util.Iterator;

/**
 * Shows the groups of the last scan (Home_Activity.listinfo) and deletes the ticked copies after a
 * confirmation.
 */
public class DuplicateImageActivity extends MyBaseActivity {
    /**
     * Set up once in onCreate. The adapter is refreshed after each delete.
     */
    RecyclerView recyclerView;
    DuplicateRecyclerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLocale(Ads_Const.get_languages(this));
        setContentView(R.layout.activity_duplicateimage);

        findViewById(R.id.ivexit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.tvCleanUp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete();
            }
        });

        recyclerView = findViewById(R.id.my_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Receives the same list object, so removals in onPostExecute followed by
        // notifyDataSetChanged are enough to refresh the rows.
        adapter = new DuplicateRecyclerAdapter(this, RecyclerViewType.LINEAR_VERTICAL, Home_Activity.listinfo);
        recyclerView.setAdapter(adapter);
    }

    public void delete() {
        // Becomes true once any copy in any group is ticked. The || stops further isChecked calls
        // after the first hit.
        boolean ticked = false;
        for (InfoModel info : Home_Activity.listinfo) {
            for (Copy copy : info.getListDuplicate()) {
                ticked = ticked || copy.isChecked();
            }
        }
        // An empty list also lands here, so the dialog only appears when there is something to
        // delete.
        if (!ticked) {
            Toast.makeText(this, getString(R.string.cannot_delete), Toast.LENGTH_SHORT).show();
            return;
        }
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_dupicateimg);
        dialog.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the task starts. Its onPreExecute then shows the
                // loading dialog.
                dialog.dismiss();
                new DeleteTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
        dialog.show();
    }

    /**
     * Deletes the ticked files off the UI thread; the list itself is only changed on the UI thread.
     */
    public class DeleteTask extends AsyncTask<Void, Void, Void> {
        /**
         * Created with the task, so every run gets its own dialog.
         */
        DialogLoading loading = new DialogLoading(DuplicateImageActivity.this);

        @Override
        protected void onPreExecute() {
            loading.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            for (InfoModel info : Home_Activity.listinfo) {
                for (Copy copy : info.getListDuplicate()) {
                    if (copy.isChecked()) {
                        // The result of delete is ignored. onPostExecute later checks exists to
                        // see which files are really gone.
                        copy.getFile().delete();
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            for (Iterator<InfoModel> groups = Home_Activity.listinfo.iterator(); groups.hasNext(); ) {
                InfoModel info = groups.next();
                for (Iterator<Copy> copies = info.getListDuplicate().iterator(); copies.hasNext(); ) {
                    Copy copy = copies.next();
                    // Only ticked copies whose file no longer exists are removed, so a file that
                    // failed to delete stays in the list.
                    if (copy.isChecked() && !copy.getFile().exists()) {
                        copies.remove();
                    }
                }
                // A group with fewer than two copies is no longer a duplicate: 3 copies with 2
                // deleted leaves 1, and the group is dropped.
                if (info.getListDuplicate().size() < 2) {
                    groups.remove();
                }
            }
            loading.dismiss();
            // With no groups left, the empty-result screen replaces this one. Otherwise the rows
            // are rebound.
            if (Home_Activity.listinfo.isEmpty()) {
                startActivity(new Intent(DuplicateImageActivity.this, NoImageDuplicateActivity.class));
                finish();
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
