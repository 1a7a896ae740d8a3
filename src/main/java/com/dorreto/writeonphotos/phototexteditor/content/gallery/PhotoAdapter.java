/*
 * Backs a RecyclerView gallery whose list mixes two kinds of item: a NativeAd is shown as a small
 * native ad row, and every other item is treated as a PhotoItem and shown as an image.
 * getItemViewType picks the row type from each item's class, onCreateViewHolder inflates the
 * matching layout and holder, and each holder's setData fills its row. Tapping a photo row passes
 * that photo's image URI to the listener given to the constructor.
 */
package com.dorreto.writeonphotos.phototexteditor.content.gallery;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.base.BaseRecyclerViewAdapter;
import com.dorreto.writeonphotos.phototexteditor.util.admanager.NativeAdsUtils;

import java.util.List;

public class PhotoAdapter extends BaseRecyclerViewAdapter<Object> {
    private static final int TYPE_PHOTO = 0;
    private static final int TYPE_ADMOB_ADS = 2;

    private AlbumImageAdapterListener listener;

    public interface AlbumImageAdapterListener {
        void onClickImage(Uri uri);
    }

    public PhotoAdapter(Context context, List<Object> items, AlbumImageAdapterListener listener) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the item object itself, so ads can sit at any position in the same
        // list as photos.
        if (getItem(position) instanceof NativeAd) {
            return TYPE_ADMOB_ADS;
        }
        return TYPE_PHOTO;
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.imageViewGallery)
        ImageView imageViewGallery;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row is disabled before the tap is reported, so further taps on it do
                    // nothing until setData enables it again on the next bind.
                    itemView.setEnabled(false);
                    // The position is read at tap time, and the item there must be a PhotoItem. Ad
                    // rows use a different holder with no click listener, so their taps never
                    // reach here.
                    listener.onClickImage(((PhotoItem) getItem(getLayoutPosition())).imageUri);
                }
            });
        }

        @Override
        public void setData(Object obj) {
            PhotoItem item = ((PhotoItem) obj);
            itemView.setEnabled(true);
            Glide.with(context).load(item.imageUri).into(this.imageViewGallery);
        }
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected BaseViewHolder getViewHolder(View view) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_ADMOB_ADS) {
            View itemView = LayoutInflater.from(context)
                    .inflate(R.layout.layout_small_native_ads, viewGroup, false);
            return new ViewHolderAdmob(itemView);
        }else {
            View itemView = LayoutInflater.from(context)
                    .inflate(R.layout.item_image_gallery, viewGroup, false);
            return new ViewHolder(itemView);
        }
    }

    class ViewHolderAdmob extends BaseViewHolder {
        NativeAdView unifiedNativeAdView;
        public ViewHolderAdmob(View itemView) {
            super(itemView);
            // The root of layout_small_native_ads must be a NativeAdView, or this cast fails when
            // an ad row is created.
            unifiedNativeAdView = (NativeAdView) itemView;
        }

        @Override
        public void setData(Object obj) {
            NativeAdsUtils.populateUnifiedNativeAdView((NativeAd) obj, unifiedNativeAdView);
        }
    }
}
