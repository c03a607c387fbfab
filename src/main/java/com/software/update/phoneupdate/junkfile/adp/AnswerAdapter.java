/*
 * Binds a fixed array of FUNCTION values to rows that show each title and colour. A tap hands the
 * row's FUNCTION to whatever ClickItemListener is set when the tap happens.
 */
package com.software.update.phoneupdate.junkfile.adp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.software.update.phoneupdate.R;
import com.software.update.phoneupdate.junkfile.utilts.Arranges;

/**
 * Suggested functions on the result screen; a tapped row is handed to the click listener.
 */
public class AnswerAdapter extends RecyclerView.Adapter<AnswerAdapter.SuggestHolder> {

    public interface ClickItemListener {
        void onClickItem(Arranges.FUNCTION function);
    }

    /**
     * Kept as given; getItemCount and binding read it directly.
     */
    private Arranges.FUNCTION[] functions;
    private ClickItemListener mClickItemListener;

    public AnswerAdapter(Arranges.FUNCTION[] functions, Arranges.TYPE_DISPLAY_ADAPTER typeDisplay) {
        this.functions = functions;
    }

    public void setClickItemListener(ClickItemListener listener) {
        this.mClickItemListener = listener;
    }

    @NonNull
    @Override
    public SuggestHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.result_suggest, parent, false);
        return new SuggestHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SuggestHolder holder, int position) {
        final Arranges.FUNCTION function = functions[position];
        holder.tvTitle.setText(function.title);
        // color holds a resource id and is resolved against the row's context when the row is
        // bound.
        holder.viewLeft.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), function.color));
        // Set again on every bind, because recycled rows would otherwise keep the previous row's
        // FUNCTION.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so it can be set after binding. Taps are
                // ignored while it is null.
                if (mClickItemListener != null) {
                    mClickItemListener.onClickItem(function);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return functions.length;
    }

    /**
     * Looks up both views once per inflated row, so binding does not search the layout again.
     */
    static class SuggestHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        View viewLeft;

        SuggestHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            viewLeft = itemView.findViewById(R.id.view_suggest_left);
        }
    }
}
