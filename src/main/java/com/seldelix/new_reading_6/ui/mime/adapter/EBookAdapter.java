/*
 * Binds each EbooksBean in the adapter's list to one row: Glide loads the cover URI into the
 * rounded bookImg view, and the name goes into bookName. The base adapter supplies mDatas and uses
 * the row layout id passed to the constructor, then calls convert once for each row it binds.
 */
package com.seldelix.new_reading_6.ui.mime.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jyxx.lhydhz.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.seldelix.new_reading_6.entitys.EbooksBean;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class EBookAdapter extends BaseRecylerAdapter<EbooksBean> {
    private Context context;

    public EBookAdapter(Context context, List<EbooksBean> list, int i) {
        super(context, list, i);
        // Kept so that convert can start its Glide requests through this context.
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        RoundedImageView bookImg = holder.itemView.findViewById(R.id.bookImg);
        Glide.with(context).load(mDatas.get(position).getCoverUri()).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL).into(bookImg);
        holder.setText(R.id.bookName, mDatas.get(position).getName());
    }
}
