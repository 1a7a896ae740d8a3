package com.dorreto.writeonphotos.phototexteditor.content.sticker;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.base.BaseRecyclerViewAdapter;

import java.util.List;

/**
 * Row of sticker categories, each shown by the icon.png in its asset folder. A tap reports the
 * category to the listener.
 */
public class CategoryAdapter extends BaseRecyclerViewAdapter<CategorySticker> {
    private CategoryAdapterLisener listener;

    public CategoryAdapter(Context context, List<CategorySticker> list, CategoryAdapterLisener listener) {
        super(context, list);
        this.listener = listener;
    }

    @Override
    protected BaseViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_category_sticker;
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.ivCategorySticker)
        ImageView ivCategorySticker;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onClickCategory(getItem(getLayoutPosition()));
                }
            });
        }

        @Override
        public void setData(CategorySticker item) {
            // Only the first category has its icon name read before the list is shown, so the
            // path is built from the folder name.
            String assetIcon = "file:///android_asset/sticker/" + item.getCategoryName() + "/icon.png";
            Glide.with(context).load(assetIcon).into(ivCategorySticker);
        }
    }

    public interface CategoryAdapterLisener {
        void onClickCategory(CategorySticker category);
    }
}
