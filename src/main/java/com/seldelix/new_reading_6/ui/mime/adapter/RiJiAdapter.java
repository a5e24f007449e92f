/*
 * Shows RiJiBean entries as rows with a title, text, the value of getDays and an optional picture,
 * and forwards taps on each row's delete button to a listener set from outside. The adapter
 * removes nothing itself: the listener receives the bean and its position and decides what happens
 * to the list. setDeleteClick can be called before or after rows are bound, because the click
 * handler reads the field only at tap time.
 */
package com.seldelix.new_reading_6.ui.mime.adapter;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jyxx.lhydhz.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.seldelix.new_reading_6.entitys.RiJiBean;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class RiJiAdapter extends BaseRecylerAdapter<RiJiBean> {
    private Context context;
/**
 * Null until setDeleteClick is called, and taps are ignored while it stays null.
 */
private OnDeleteClickListener deleteClick;
    public interface OnDeleteClickListener {
        void onDelete(RiJiBean res, int pos);

    }

    public RiJiAdapter(Context context, List<RiJiBean> list, int i) {
        super(context, list, i);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.rjTit, mDatas.get(position).getRjTit());
        holder.setText(R.id.rjCon, mDatas.get(position).getRjCon());
        holder.setText(R.id.rjTime, mDatas.get(position).getDays());

        RoundedImageView rjImg = holder.itemView.findViewById(R.id.rjImg);
        ConstraintLayout deleteBtn=holder.itemView.findViewById(R.id.delete_btn);

        // A new listener is set on every bind and replaces the one from the row's previous
        // position, so the captured position matches the item now shown.
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deleteClick != null) {
                    deleteClick.onDelete(mDatas.get(position), position);
                }
            }
        });
        // Only a non-empty url starts a load; an empty one clears what a recycled row showed.
        // getUrl() must not be null here, or equals throws.
        if (!mDatas.get(position).getUrl().equals("")) {
            Glide.with(context).load(mDatas.get(position).getUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).into(rjImg);
        } else {
            Glide.with(context).clear(rjImg);
        }


    }

    public void setDeleteClick(OnDeleteClickListener deleteClick) {
        this.deleteClick = deleteClick;
    }

}
