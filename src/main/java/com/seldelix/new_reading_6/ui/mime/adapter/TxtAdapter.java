/*
 * Turns a list of File objects into rows and reads the file system during each bind: length for
 * files and listFiles for folders. setSelectedPosition only stores the index, so the caller must
 * trigger a refresh for the check icons to change.
 */
package com.seldelix.new_reading_6.ui.mime.adapter;

import android.content.Context;
import android.widget.TextView;

import com.jyxx.lhydhz.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

/**
 * Lists files and folders. Files show their size and folders show their child count. The row whose
 * index equals selectedPosition gets the selected check icon.
 */
public class TxtAdapter extends BaseRecylerAdapter<File> {

    private int base = 1024;
    private String[] sizeUnit = {"B", "KB", "MB", "GB"};
    private Context context;
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * -1 matches no row, so no row starts out selected.
     */
    private int selectedPosition = -1;

    public TxtAdapter(Context context, List<File> list, int i) {
        super(context, list, i);
        this.context = context;

    }

    @Override
    public void convert(MyRecylerViewHolder holder, int i) {
        TextView tvSize = holder.getView(R.id.tv_size);
        if (selectedPosition == i) {
            holder.setImageResource(R.id.check, R.mipmap.aa_24_20);
        } else {
            holder.setImageResource(R.id.check, R.mipmap.aa_43_20);
        }

        File file = mDatas.get(i);

        holder.setText(R.id.tv_name, file.getName());
        // listFiles() returns null for directories that cannot be read
        File[] children = file.listFiles();
        tvSize.setText(file.isFile() ? parseFileSize(Long.valueOf(file.length())) : String.format("%d项", children == null ? 0 : children.length));

    }

    public String parseFileSize(Long l) {
        // Zero must return early because Math.log(0) is negative infinity.
        if (l == 0)
            return "0B";
        // log is the floor of the size's logarithm in base 1024 and picks the unit; for 1536 bytes
        // it is 1, so pow is 1536/1024 = 1.5, which formats as 1.50KB.
        int log = (int) (Math.log(l) / Math.log(base));
        double pow = l / Math.pow(base, log);

        return decimalFormat.format(pow) + sizeUnit[log];
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
