/*
 * Shows the chosen image paths as thumbnails followed by an "add" cell, capping the grid at three
 * cells. Tapping the add cell posts a MessageEvent tagged "feedback" on the default EventBus for a
 * subscriber to handle. Each thumbnail's delete icon removes its path from the list and redraws.
 * The adapter keeps the caller's list reference, so removals are seen by the caller too.
 */
package com.taldania.ishare.adapter;

import android.app.Activity;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.taldania.ishare.R;
import com.taldania.ishare.common.MessageEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class Feedback_Adapter extends RecyclerView.Adapter<Feedback_Adapter.FeedbackHolder> {
    private Context mContext;
    private ArrayList<String> mSelectPath;

    public Feedback_Adapter(Activity mContext, ArrayList<String> mSelectPath) {
        this.mContext=mContext;
        this.mSelectPath=mSelectPath;

    }

    @Override
    public FeedbackHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feedback_item, parent, false);
        return new FeedbackHolder(view);
    }

    @Override
    public void onBindViewHolder(FeedbackHolder holder, final int position) {
        // Hidden first on every bind because holders are recycled, and a former thumbnail holder
        // may be reused as the add cell.
        holder.imageview_delete.setVisibility(View.GONE);
        if (position==mSelectPath.size()){
            // trailing "add" cell
            holder.imageview_photo.setImageResource(R.drawable.add);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new MessageEvent<>("feedback", ""));

                }
            });
        }else{
            // Clears any add-cell listener that a recycled holder still carries, so tapping a
            // thumbnail posts nothing.
            holder.itemView.setOnClickListener(null);
            Glide.with(mContext).load(mSelectPath.get(position)).into(holder.imageview_photo);
            if (position<mSelectPath.size()){
                holder.imageview_delete.setVisibility(View.VISIBLE);
                holder.imageview_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is captured when the row is bound; notifyDataSetChanged rebinds
                        // every row, so later taps use fresh positions, e.g. with paths A, B, C
                        // deleting B moves C to position 1.
                        mSelectPath.remove(position);
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Three paths fill the grid and drop the add cell; otherwise one extra cell is added, e.g.
        // 2 paths give 3 cells with the add cell at position 2, and 0 paths give only the add
        // cell.
        if (mSelectPath.size()==3){
            return 3;
        }else {
            return mSelectPath.size()+1;

        }
    }
    /**
     * An empty or null list resets the data to an empty list.
     */
    public void notifyDataSetChanged( ArrayList<String> list) {
        if (list != null && list.size()>0) {
            this.mSelectPath = list;
            notifyDataSetChanged();
        }else{
            this.mSelectPath=new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    class FeedbackHolder extends RecyclerView.ViewHolder{
        private ImageView imageview_photo;
        private ImageView imageview_delete;

        public FeedbackHolder(View view) {
            super(view);
            imageview_photo = view.findViewById(R.id.imageview_photo);
            imageview_delete=view.findViewById(R.id.imageview_delete);
        }
    }
}
