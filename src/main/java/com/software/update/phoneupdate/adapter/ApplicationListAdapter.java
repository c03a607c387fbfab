/*
 * Shows MyAppModel entries as row_application_list rows, with name, package, version, icon and
 * install and update times in dd.MM.yyyy form. The action label's text is chosen by comparing
 * MyAppOpen.getChoiceActivity with three EnomsNumber.NextActivity values. The tap listener can be
 * given to the constructor or set later through setCustomButtonListener, and each tap reports the
 * row's model and its bound position. Binding runs inside a try that swallows every exception.
 * Static and private helpers list .mp4 and .gif files in one folder, or read video paths from the
 * MediaStore video table.
 */
package com.software.update.phoneupdate.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.software.update.phoneupdate.R;
import com.software.update.phoneupdate.admob_ads.MyAppOpen;
import com.software.update.phoneupdate.models.EnomsNumber;
import com.software.update.phoneupdate.models.MyAppModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ApplicationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The rows are read from this reference; filterList and deleteData act on whatever list it
     * currently points to.
     */
    public List<MyAppModel> myappsList;
    private PackageManager mypkgManager;
    Activity context;
    buttonListener buttonListener;
    private MyAppOpen myappopen = new MyAppOpen();
    private MyAppModel mydata;

    /**
     * The listener passed here may be null and can be replaced later through
     * setCustomButtonListener.
     */
    public ApplicationListAdapter(Activity context, List<MyAppModel> appList, buttonListener buttonListener) {
        this.myappsList = appList;
        this.context = context;
        mypkgManager = context.getPackageManager();
        this.buttonListener = buttonListener;
    }

    @Override
    public int getItemCount() {
        return myappsList.size();
    }

    public void setCustomButtonListener(buttonListener customButtonListener) {
        this.buttonListener = customButtonListener;
    }

    /**
     * A null list is ignored. Any other list, an empty one too, replaces the data and refreshes
     * the rows.
     */
    public void filterList(List<MyAppModel> filterlist) {
        if (filterlist != null) {
            try {
                this.myappsList = filterlist;
                notifyDataSetChanged();
            } catch (Exception e) {
            }
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_application_list, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The id is the position, so ids shift when deleteData removes an earlier row.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // An exception anywhere in binding is ignored, leaving that holder with the content it had
        // before.
        try {
            if (getItemViewType(position) == 0) {

                ViewHolder vh1 = (ViewHolder) holder;
                // The model is stored in a field, so mydata always points at the row bound most
                // recently.
                this.mydata = this.myappsList.get(position);

                SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
                Date d = new Date();
                d.setTime(mydata.getAppInstallDate());
                String installDate = sdf.format(d);
                d.setTime(mydata.getAppUpdateDate());
                String updateDate = sdf.format(d);
                if (mydata == null) {
                    return;
                }
                vh1.tvrowtitle.setText(mydata.getAppName());
                vh1.tvinstalldate.setText(installDate);
                vh1.tvupdatedate.setText(updateDate);
                vh1.ivIcon.setImageDrawable(mydata.getAppIcon());
                vh1.tvrowversion.setText(mydata.getAppVersion());
                vh1.tvPackageName.setText(mydata.getAppPackageName());

                // Only the label text changes here, through three independent checks; if none
                // matches, a recycled holder keeps its earlier text.
                if (myappopen.getChoiceActivity() == EnomsNumber.NextActivity.UserAppUpdate.getValue()) {
                    vh1.tvAction.setText(R.string.update);
                }
                if (myappopen.getChoiceActivity() == EnomsNumber.NextActivity.UnInstallApp.getValue()) {
                    vh1.tvAction.setText(R.string.uninstall);
                }
                if (myappopen.getChoiceActivity() == EnomsNumber.NextActivity.UpdateAppList.getValue()) {
                    vh1.tvAction.setText(R.string.tvNewUpdateAvailable);
                }
                // The position is captured at bind time, and the model is read from the list when
                // the tap happens. After deleteData, the rebound rows capture their new positions.
                vh1.tvAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        MyAppModel appModel = myappsList.get(position);
                        if (buttonListener != null) {
                            buttonListener.onButtonClickListener(appModel, position);

                        }

                    }
                });
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public int getItemViewType(int position) {

        // A null entry gives type 1, which onBindViewHolder skips, and any other entry gives type
        // 0.
        return (this.myappsList.get(position) != null) ? 0 : 1;
    }

    /**
     * notifyItemRangeChanged rebinds every row that moved up. For example, removing index 2 of 6
     * rebinds indices 2 to 4 of the remaining 5.
     */
    public void deleteData(int position) {
        myappsList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, myappsList.size() - position);
    }

    /**
     * Reads the single projected DATA column of every external video row into a local list; a null
     * cursor reads nothing.
     */
    private void getVideoList() {
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Video.VideoColumns.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        ArrayList<String> listOfAllVideos = new ArrayList<String>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String absolutePathOfVideo = cursor.getString(0);
                listOfAllVideos.add(absolutePathOfVideo);
            }
            cursor.close();
        }


    }

    /**
     * Looks only at the direct children of parentDir, without recursing, and matches names ending
     * exactly in ".mp4" or ".gif". A null from listFiles, meaning not a folder or not readable,
     * gives an empty list.
     */
    public static ArrayList<File> getListFiles(File parentDir) {
        ArrayList<File> inFiles = new ArrayList<File>();
        File[] files = parentDir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().endsWith(".mp4") || file.getName().endsWith(
                        ".gif")) {
                    // Skips a file already in the list; File equality compares paths.
                    if (!inFiles.contains(file))
                        inFiles.add(file);
                }
            }
        }

        return inFiles;
    }


    /**
     * Uses the context argument, not the adapter's field, and returns an empty array when the
     * query gives a null cursor.
     */
    private String[] getAllVideoPath(Context context) {
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Video.VideoColumns.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        ArrayList<String> listOfAllVideos = new ArrayList<String>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Index 0 is the DATA column, since it is the only one in the projection.
                String absolutePathOfVideo = cursor.getString(0);
                listOfAllVideos.add(absolutePathOfVideo);
            }
            cursor.close();
        }
        return listOfAllVideos.toArray(new String[listOfAllVideos.size()]);


    }

    public interface buttonListener {

        void onButtonClickListener(MyAppModel myAppModel, int position);


    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvrowtitle, tvupdatedate, tvinstalldate, tvrowversion, tvPackageName, tvAction;
        ImageView ivIcon;

        /**
         * Finds the row_application_list child views once per inflated row so that binding does
         * not search again.
         */
        public ViewHolder(@NonNull View itemView) {

            super(itemView);
            tvPackageName = (TextView) itemView.findViewById(R.id.tvRowPackageName);
            tvinstalldate = (TextView) itemView.findViewById(R.id.tvRowInstallDate);
            tvupdatedate = (TextView) itemView.findViewById(R.id.tvRowUpdateDate);
            tvrowversion = (TextView) itemView.findViewById(R.id.tvRowVersion);
            ivIcon = (ImageView) itemView.findViewById(R.id.ivRowIcon);
            tvrowtitle = (TextView) itemView.findViewById(R.id.tvRowTitle);
            tvAction = (TextView) itemView.findViewById(R.id.txtupdate);

        }
    }
}
