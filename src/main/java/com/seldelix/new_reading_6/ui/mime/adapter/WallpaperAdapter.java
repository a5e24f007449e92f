/*
 * Fills each row's rounded wallImg with the picture of one ComicWallpaperEntity, loaded by Glide
 * at high priority with full disk caching. These rows show no text, and the layout id given to the
 * constructor goes to the base adapter, which supplies mDatas and calls convert for each row.
 */
package com.seldelix.new_reading_6.ui.mime.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jyxx.lhydhz.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.seldelix.new_reading_6.entitys.ComicWallpaperEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class WallpaperAdapter extends BaseRecylerAdapter<ComicWallpaperEntity> {
    private Context context;

    public WallpaperAdapter(Context context, List<ComicWallpaperEntity> list, int i) {
        super(context, list, i);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        RoundedImageView wallImg = holder.itemView.findViewById(R.id.wallImg);

        Glide.with(context).load(mDatas.get(position).getPicture()).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL).into(wallImg);

    }
}
