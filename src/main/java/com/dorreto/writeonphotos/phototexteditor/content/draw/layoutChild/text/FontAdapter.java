/*
 * A font list adapter built on BaseRecyclerViewAdapter. When a row is bound, its TextView gets the
 * typeface loaded from that row's file under the assets fonts folder. A tap sends the asset path
 * "fonts/<name>" for the tapped row to FontAdapterListener and then redraws every row. setTextFont
 * swaps the backing list through setList.
 */
package com.dorreto.writeonphotos.phototexteditor.content.draw.layoutChild.text;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.base.BaseRecyclerViewAdapter;

import java.util.List;

public class FontAdapter extends BaseRecyclerViewAdapter<String> {
    FontAdapterListener listener;
    private List<String> stringContent;

    public FontAdapter(Context context, List<String> stringList,FontAdapterListener listener) {
        super(context, stringList);
        this.listener = listener;
    }

    @Override
    protected BaseViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    public void setTextFont(List<String> stringFont) {
        setList(stringFont);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_fonts;
    }
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.itemTextViewFont)
        TextView itemTextViewFont;
        Typeface mTypeface;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // getLayoutPosition is read at tap time, so the path matches the row's current
            // position rather than the one it had when the holder was created.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClickItemFont("fonts/" + getItem(getLayoutPosition()));
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public void setData(String fontName) {
            // Reads the font from assets on every bind, so the name must be a file directly under
            // fonts/.
            mTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
            itemTextViewFont.setTypeface(mTypeface);
        }
    }


    public interface FontAdapterListener{
        void onClickItemFont(String fonts);
    }
}
