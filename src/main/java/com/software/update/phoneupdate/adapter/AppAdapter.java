/*
 * Shows MyAppModel entries as row_app rows in a RecyclerView, with name, package, version, icon
 * and install and update times formatted as day.month.year. The action label's text and look
 * depend on the value from MyAppOpen.getChoiceActivity, compared against three
 * EnomsNumber.NextActivity values. Taps on that label go to a buttonListener registered through
 * setCustomButtonListener. filterList swaps the backing list and deleteData removes one row, and
 * both notify the RecyclerView. Separate helpers collect video file paths, either from the
 * MediaStore video table or by walking folders.
 */
package com.software.update.phoneupdate.adapter;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.database.Cursor;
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
import java.util.HashSet;
import java.util.List;

public class AppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The rows are read straight from this reference, so later changes the caller makes to the
     * same list are seen here too.
     */
    public List<MyAppModel> myappsList;
    private PackageManager packageManager;
    Activity context;
    /**
     * Null until setCustomButtonListener is called; until then, taps on the action label do
     * nothing.
     */
    buttonListener buttonListener;
    private MyAppOpen myappopen = new MyAppOpen();
    /**
     * Overwritten on every bind, so it holds only the row bound most recently, not the row a click
     * belongs to.
     */
    private MyAppModel data;

    public AppAdapter(Activity context, List<MyAppModel> appList) {
        this.myappsList = appList;
        this.context = context;
        packageManager = context.getPackageManager();
    }

    @Override
    public int getItemCount() {
        return myappsList.size();
    }

    public void setCustomButtonListener(AppAdapter.buttonListener customButtonListener) {
        this.buttonListener = customButtonListener;
    }

    /**
     * The new list replaces the old one as a reference, and every row is redrawn because no
     * per-item change is known.
     */
    public void filterList(List<MyAppModel> filterlist) {
        this.myappsList = filterlist;
        notifyDataSetChanged();
    }

    /**
     * Returns 0 when no list is set, whereas getItemCount, which the RecyclerView calls, reads the
     * size directly.
     */
    public int getCount() {
        return myappsList != null ? myappsList.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_app, parent, false);
        return new AppAdapter.ViewHolder(view);
    }

    /**
     * The id is the position, so a row's id changes whenever rows before it are removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // Only non-null entries, view type 0, are bound; a holder created for a null entry keeps
        // the layout's defaults.
        if (getItemViewType(position) == 0) {

            AppAdapter.ViewHolder vh1 = (AppAdapter.ViewHolder) holder;
            this.data = this.myappsList.get(position);

            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
            Date d = new Date();
            // One Date object is reused: it is set to the install time and formatted, then set to
            // the update time and formatted.
            d.setTime(data.getAppInstallDate());
            String installDate = sdf.format(d);

            d.setTime(data.getAppUpdateDate());
            String updateDate = sdf.format(d);

            if (data == null) {
                return;
            }

            vh1.tvRowTitle.setText(data.getAppName());
            vh1.tvrowinstalldate.setText(installDate);
            vh1.tvrowupdate.setText(updateDate);
            vh1.ivRowIcon.setImageDrawable(data.getAppIcon());
            vh1.tvversion.setText(data.getAppVersion());
            vh1.tvPackageName.setText(data.getAppPackageName());

            // These are three separate checks, not an else-if chain. When none matches, the label
            // keeps whatever text and colour this recycled holder showed before.
            if (myappopen.getChoiceActivity() == EnomsNumber.NextActivity.UserAppUpdate.getValue()) {
                vh1.tvAction.setText(R.string.checkUpdate);
                // Only this branch changes the text appearance; the other two set just a colour.
                vh1.tvAction.setTextAppearance(context, R.style.PrimaryButton);
            }

            if (myappopen.getChoiceActivity() == EnomsNumber.NextActivity.UnInstallApp.getValue()) {
                vh1.tvAction.setText(R.string.uninstall);
                vh1.tvAction.setTextColor(context.getResources().getColor(R.color.RedPrimary));
            }

            if (myappopen.getChoiceActivity() == EnomsNumber.NextActivity.UpdateAppList.getValue()) {

                vh1.tvAction.setText(R.string.tvNewUpdateAvailable);
                vh1.tvAction.setTextColor(context.getResources().getColor(R.color.greenPrimary));
            }

            // The listener captures the position passed at bind time. deleteData rebinds the rows
            // after a removal, so their captured positions are refreshed.
            vh1.tvAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The model is looked up when the tap happens rather than taken from the data
                    // field, which points at the last bound row.
                    MyAppModel appModel = myappsList.get(position);
                    if (buttonListener != null) {
                        buttonListener.onButtonClickListener(appModel, position);
                    }

                }
            });

        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvAction, tvrowinstalldate, tvrowupdate, tvversion, tvRowTitle, tvPackageName;
        ImageView ivRowIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvPackageName = (TextView) itemView.findViewById(R.id.tvRowPackageName);
            tvrowinstalldate = (TextView) itemView.findViewById(R.id.tvRowInstallDate);
            tvrowupdate = (TextView) itemView.findViewById(R.id.tvRowUpdateDate);
            tvversion = (TextView) itemView.findViewById(R.id.tvRowVersion);
            ivRowIcon = (ImageView) itemView.findViewById(R.id.ivRowIcon);
            tvRowTitle = (TextView) itemView.findViewById(R.id.tvRowTitle);
            tvAction = (TextView) itemView.findViewById(R.id.txtupdate);

        }

    }

    @Override
    public int getItemViewType(int position) {
        // A null entry gives type 1 and any other entry type 0; a position outside the list throws
        // from List.get.
        return (this.myappsList.get(position) != null) ? 0 : 1;
    }

    /**
     * The row is removed first, then the rows from that position to the end are rebound. For
     * example, deleting index 1 of 5 leaves 4 rows and rebinds indices 1 to 3.
     */
    public void deleteData(int position) {
        myappsList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, myappsList.size() - position);
    }

    /**
     * Reads the DATA path of each row in the external MediaStore video table into a HashSet, so
     * duplicates are dropped and the order is unspecified. Any exception is printed and the paths
     * gathered so far are returned.
     */
    public ArrayList<String> getAllMedia() {

        HashSet<String> videoItemHashSet = new HashSet<>(); //use to remove video duplication
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.Video.Media.DISPLAY_NAME};
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
        try {
            // The do-while reads a row before it tests moveToNext. On an empty cursor, the first
            // getString throws and the catch ends with an empty result.
            cursor.moveToFirst();
            do {
                videoItemHashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));
            } while (cursor.moveToNext());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return new ArrayList<>(videoItemHashSet);
    }

    /**
     * Walks the folder tree depth first and adds files whose absolute path contains ".mp4"
     * anywhere, so a file inside a folder whose name contains ".mp4" matches too. A folder that
     * cannot be read, or a plain file, adds nothing.
     */
    public void findVideos(File file, ArrayList<String> arrayList) {
        File[] listFile = file.listFiles();
        if (listFile == null) {
            return;
        }
        for (File currentfile : listFile) {
            if (currentfile.isDirectory()) {
                findVideos(currentfile, arrayList);
            } else {
                if (currentfile.getAbsolutePath().contains(".mp4")) {
                    arrayList.add(currentfile.getAbsolutePath());


                }
            }
        }
    }

    /**
     * Runs the same query and returns the same result as getAllMedia.
     */
    public ArrayList<String> getAllMediavkideo() {

        HashSet<String> videoItemHashSet = new HashSet<>(); //use to remove video duplication
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.Video.Media.DISPLAY_NAME};
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
        try {
            cursor.moveToFirst();
            do {
                videoItemHashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));
            } while (cursor.moveToNext());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return new ArrayList<>(videoItemHashSet);
    }

    /**
     * Called with the tapped model and the position captured when its row was bound.
     */
    public interface buttonListener {
        void onButtonClickListener(MyAppModel myAppModel,int position);
    }


}
