/*
 * Lists groups of duplicate files, one row per InfoModel. Each row shows the group title, the
 * summed size of its files and a nested three-column grid whose cells ItemAdapter binds from the
 * same Copy list. Each bind builds a fresh grid adapter, so checkbox changes made in a grid land
 * in the Copy objects held by this adapter's list.
 */
package com.software.update.phoneupdate.dublicatephotos.adapter;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.software.update.phoneupdate.R;
import com.software.update.phoneupdate.dublicatephotos.model.Copy;
import com.software.update.phoneupdate.dublicatephotos.model.InfoModel;
import com.software.update.phoneupdate.junkfile.utilts.Const;

import java.util.ArrayList;

public class DuplicateRecyclerAdapter extends RecyclerView.Adapter<DuplicateRecyclerAdapter.SectionViewHolder> {

    /**
     * Replaced by the caller's own list in the constructor, so changes the caller makes to it show
     * only after a notify call on this adapter.
     */
    private ArrayList<InfoModel> sectionModelArrayList = new ArrayList<>();
    private Context context;
    private RecyclerViewType recyclerViewType;

    /**
     * The context is kept for building each row's inner grid layout manager and adapter.
     */
    public DuplicateRecyclerAdapter(Context context, RecyclerViewType recyclerViewType, ArrayList<InfoModel> sectionModelArrayList) {
        this.context = context;
        this.recyclerViewType = recyclerViewType;
        this.sectionModelArrayList = sectionModelArrayList;
    }

    @NonNull
    @Override
    public SectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.section_row_dupicate, parent, false);
        return new SectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder holder, final int position) {
// Any exception while binding is swallowed, leaving the row with whatever was set before it
// failed.
try {
    InfoModel infoModel = sectionModelArrayList.get(position);
    holder.sectionLabel.setText(infoModel.getTitleGroup());

    // Shows the size of this group's own files, read on every bind.
    long groupsize = 0;
    for (Copy copy : infoModel.getListDuplicate()) {
        // For example, copies of 1,000 and 2,500 bytes give 3,500, which is handed to
        // formatfilesize. A file that no longer exists adds 0, since File.length returns 0 then.
        groupsize += copy.getFile().length();
    }
    holder.tvtotalsize.setText(Const.formatfilesize(groupsize));
    // The nested grid does not scroll by itself, so vertical drags go to the outer list. A new
    // layout manager and ItemAdapter are attached on every bind, so a recycled row never keeps the
    // previous group's cells.
    holder.itemRecyclerView.setHasFixedSize(true);
    holder.itemRecyclerView.setNestedScrollingEnabled(false);
    holder.itemRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        holder.itemRecyclerView.setAdapter(new ItemAdapter(context, infoModel.getListDuplicate()));

}
catch (Exception e){

}
    }

    @Override
    public int getItemCount() {
        return sectionModelArrayList.size();
    }

    /**
     * Holds the title, the total-size label and the inner grid of one group row.
     */
    class SectionViewHolder extends RecyclerView.ViewHolder {

        public  TextView sectionLabel , tvtotalsize;
        public RecyclerView itemRecyclerView;

        public SectionViewHolder(@NonNull View itemView) {
            super(itemView);
            sectionLabel = itemView.findViewById(R.id.section_label);
            tvtotalsize = itemView.findViewById(R.id.tvtotalsize);
            itemRecyclerView = itemView.findViewById(R.id.item_recycler_view);
        }
    }


    private void changeicon() {
        PackageManager p = context.getPackageManager();
        ComponentName componentName = new ComponentName(context, "");
        p.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        ComponentName componentName2 = new ComponentName(context, "");
        p.setComponentEnabledSetting(componentName2, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        Toast.makeText(context, ("Enable Old Icon"), Toast.LENGTH_LONG).show();
    }

    private void newicon() {
        PackageManager p = context.getPackageManager();
        ComponentName componentName2 = new ComponentName(context, "");
        p.setComponentEnabledSetting(componentName2, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        ComponentName componentName = new ComponentName(context, "");
        p.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        Toast.makeText(context, (""), Toast.LENGTH_LONG).show();
    }

}
