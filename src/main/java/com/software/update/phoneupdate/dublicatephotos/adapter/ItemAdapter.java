/*
 * Binds one grid cell per Copy, showing the file name, size, full path, a checkbox and a Glide
 * thumbnail of the file. The checkbox writes its state straight into the Copy, so the selection
 * lives in the shared model list and survives recycling; binding only reads it back. Tapping the
 * card opens the file in another app through a FileProvider content URI and a chooser, with the
 * route chosen by the copy's type code.
 */
package com.software.update.phoneupdate.dublicatephotos.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.software.update.phoneupdate.R;
import com.software.update.phoneupdate.admob_ads.MyAppOpen;
import com.software.update.phoneupdate.dublicatephotos.model.Copy;
import com.software.update.phoneupdate.junkfile.utilts.Const;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {

  /**
   * This is the caller's list itself; its Copy elements are changed when checkboxes are tapped.
   */
  private ArrayList<Copy> copyitem;
  private Context context;

  public ItemAdapter(Context context, ArrayList<Copy> copyitem) {
    this.context = context;
    this.copyitem = copyitem;
  }

  @NonNull
  @Override
  public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_copy, parent, false);
    return new ItemViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull final ItemViewHolder holder, final int position) {
    try {
      final Copy mcopy = copyitem.get(position);
      // The label is the last path segment, and the full path goes in tvPath below.
      holder.tvitemLabel.setText(getFileName(mcopy.getFile().getPath()));

      holder.tvSize.setText(Const.formatfilesize(mcopy.getFile().length()));
      holder.tvPath.setText(mcopy.getFile().getPath());
      // Set on every bind so a recycled cell shows this copy's state rather than the previous
      // one's.
      holder.ivCheckbox.setChecked(mcopy.isChecked());
      try {
        Glide.with(context).load("file://" + mcopy.getFile().getPath()).diskCacheStrategy( DiskCacheStrategy.ALL)
                .priority(Priority.HIGH).centerCrop().error(R.drawable.ic_error).into(holder.image);
      } catch (Exception e) {
        // Only errors thrown while starting the request reach here; failed loads are handled by
        // error() above.
        try {
          Toast.makeText(context, "Exception: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        } catch (Exception e1) {

        }
      }
      // This is a click listener, not a checked-change listener, so the setChecked call above
      // never writes back. After a tap the box already holds its new state, which is copied into
      // the model.
      holder.ivCheckbox.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (holder.ivCheckbox.isChecked()) {
            mcopy.setChecked(true);
          } else {
            mcopy.setChecked(false);
          }
        }
      });

      // Tapping anywhere on the card opens the file; fileopen catches its own exceptions and shows
      // them as toasts.
      holder.rlCard.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          MyAppOpen.outercount = 1;
          try {
            fileopen(mcopy);
          } catch (Exception e) {
          }
        }
      });

    }
    catch (Exception e){

    }
  }
  /**
   * Opens the copy's file in an app the user picks. The URI comes from FileProvider under the
   * authority packageName + ".provider", which must match a provider declared for this app. Any
   * exception, such as a path outside the provider's configured roots, is shown as a toast.
   */
  public void fileopen(Copy copy) {
    try {
      File file = copy.getFile();
      if (copy.getTypeFile() == 1) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);

        if (file.exists()) {
          Uri selectedUri = FileProvider.getUriForFile(this.context, this.context.getPackageName() + ".provider", file);
          // Lets the chosen app read the content URI.
          this.context.grantUriPermission(this.context.getPackageName(), selectedUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
          intent.setDataAndType(selectedUri, "audio/*");
          intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
          this.context.startActivity(Intent.createChooser(intent, "Complete action using"));
        }
      }


      else if (copy.getTypeFile() == 2) {
        // Type 2 and every other value run identical steps, with no existence check first.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri selectedUri = FileProvider.getUriForFile(this.context, this.context.getPackageName() + ".provider", file);
        this.context.grantUriPermission(this.context.getPackageName(), selectedUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("*/*");
        intent.setData(selectedUri);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        this.context.startActivity(Intent.createChooser(intent, "Complete action using"));
      } else {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri selectedUri = FileProvider.getUriForFile(this.context, this.context.getPackageName() + ".provider", file);
        this.context.grantUriPermission(this.context.getPackageName(), selectedUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("*/*");
        intent.setData(selectedUri);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        this.context.startActivity(Intent.createChooser(intent, "Complete action using"));

      }


    } catch (Exception e) {
      Toast.makeText(context, "Exception: " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Returns the text after the last '/', so "/storage/emulated/0/DCIM/a.jpg" gives "a.jpg". With
   * no slash, lastIndexOf returns -1, so the whole string comes back.
   */
  public String getFileName(String filePath) {
    String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
    return fileName;

  }

  @Override
  public int getItemCount() {
    return copyitem.size();
  }

  /**
   * Holds the views of one cell, looked up once when the holder is made.
   */
  class ItemViewHolder extends RecyclerView.ViewHolder {

    ImageView image;
    public RelativeLayout rlCard;
    public TextView tvitemLabel, tvSize, tvPath;
    AppCompatCheckBox ivCheckbox;
    ImageView ivPlay;

    public ItemViewHolder(@NonNull View itemView) {
      super(itemView);
      tvitemLabel = itemView.findViewById(R.id.name);
      tvSize = itemView.findViewById(R.id.size);
      tvPath = itemView.findViewById(R.id.path);
      image = itemView.findViewById(R.id.image);
      ivCheckbox = itemView.findViewById(R.id.checked);
      ivPlay = itemView.findViewById(R.id.play);
      rlCard = itemView.findViewById(R.id.rlCard);


    }
  }


  private void saveData(String filename, String filesize) {
    try {
      String json = filename;
      JSONObject jsonObject = (JSONObject) new JSONTokener(json).nextValue();
      JSONObject results = jsonObject.getJSONObject("results");
      String name = (String) results.get("name");
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

    /**
     * Copies databases/<databaseName> from the app's data directory to backupname.db at the
     * external storage root, overwriting that file. Nothing happens if storage is not writable or
     * the database file is absent, and errors are swallowed.
     */
    public void exportDatabse(String databaseName) {
      try {
        File sd = Environment.getExternalStorageDirectory();
        File data = Environment.getDataDirectory();

        if (sd.canWrite()) {
          String currentDBPath = "//data//" + context.getPackageName() + "//databases//" + databaseName + "";
              File dbFile = new File(data, currentDBPath);
          File backupDB = new File(sd, "backupname.db");

          if (dbFile.exists()) {
                  FileChannel src = new FileInputStream(dbFile).getChannel();
            FileChannel dst = new FileOutputStream(backupDB).getChannel();
            // Asks for all src.size() bytes, from the start of the source, to be written into the
            // backup.
            dst.transferFrom(src, 0, src.size());
            src.close();
                  dst.close();
          }
        }
      } catch (Exception e) {

      }
    }

    private void copyFile(Context context) {
      try {
        File sd = Environment.getExternalStorageDirectory();
        File data = Environment.getDataDirectory();
        if (sd.canWrite()) {
          String currentDBPath = context.getDatabasePath("student").getAbsolutePath();
          File currentDB = new File(currentDBPath);
          File backupDB = new File(sd, "data.db");
          if (currentDB.exists()) {
            FileChannel src = new FileInputStream(currentDB).getChannel();
            FileChannel dst = new FileOutputStream(backupDB).getChannel();
            dst.transferFrom(src, 0, src.size());
            src.close();
            dst.close();
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    private void StoreDatabase() {
      File file = new File("data/data/packagename/DBname.sqlite");
      if (file.exists()) {
        System.out.println("file already exist ,No need to Create");
      } else {
        try {
          file.createNewFile();
          System.out.println("File Created successfully");
          InputStream caInput = context.getAssets().open("DBname.sqlite");
          OutputStream output = new FileOutputStream(file);
          byte[] buffer = new byte[1024];
          int length;
          while ((length = caInput.read(buffer)) > 0) {
            output.write(buffer, 0, length);
          }
          System.out.println("File succesfully placed on sdcard");
          output.flush();
          output.close();
          caInput.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
  }
