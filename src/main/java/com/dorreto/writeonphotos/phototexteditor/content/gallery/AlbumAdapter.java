/*
 * Shows a single vertical list that mixes three kinds of rows: albums, native ads and shimmer
 * placeholders that hold an ad's slot while it loads. The row kind is chosen from the runtime
 * class of each list item, which decides both the inflated layout and the holder whose setData
 * binds it. Album rows show the name, a singular or plural photo count and a thumbnail, and a tap
 * passes the album and its position to the listener. The list object itself is owned and mutated
 * by the caller.
 */
package com.dorreto.writeonphotos.phototexteditor.content.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.base.BaseRecyclerViewAdapter;
import com.dorreto.writeonphotos.phototexteditor.util.admanager.NativeAdsUtils;

import java.util.List;

public class AlbumAdapter extends BaseRecyclerViewAdapter<Object> {

    private static final int TYPE_ALBUM = 0;
    private static final int TYPE_ADMOB_ADS = 2;
    private static final int TYPE_SHIMMER_LAYOUT = 3;

    public interface NameAlbumGalleryListener {
        void onItemClick(Album item, int pos);
    }

    private int currentPos = 0;
    private NameAlbumGalleryListener listener;

    public AlbumAdapter(Context context, List<Object> list, NameAlbumGalleryListener listener) {
        super(context, list);
        this.listener = listener;
    }

    /**
     * Any item that is neither a NativeAd nor a ShimmerLayout is treated as an album, so
     * ViewHolder.setData casts it to Album.
     */
    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        if (item instanceof NativeAd) {
            return TYPE_ADMOB_ADS;
        }
        if (item instanceof ShimmerLayout) {
            return TYPE_SHIMMER_LAYOUT;
        }

        return TYPE_ALBUM;
    }

    /**
     * The view type from getItemViewType picks the layout; unknown types fall through to the album
     * row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADMOB_ADS) {
            View unifiedNativeLayoutView = LayoutInflater.from(context).inflate(
                    R.layout.layout_small_native_ads, parent, false);
            return new ViewHolderAdmob(unifiedNativeLayoutView);
        }
        if (viewType == TYPE_SHIMMER_LAYOUT) {
            View unifiedNativeLayoutView = LayoutInflater.from(context).inflate(
                    R.layout.layout_native_banner_ad_placeholder, parent, false);
            return new ShimmerViewHolder(unifiedNativeLayoutView);
        }
        View itemHolderView = LayoutInflater.from(context).inflate(
                R.layout.item_album, parent, false);
        return new ViewHolder(itemHolderView);
    }

    @Override
    protected BaseViewHolder getViewHolder(View v) {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tvAlbumName)
        TextView tvAlbumName;
        @BindView(R.id.tvCount)
        TextView tvCount;
        @BindView(R.id.imageView)
        ImageView imageView;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is stored in the adapter's shared field before the listener is
                    // called.
                    currentPos = getLayoutPosition();
                    // Stops when the tapped position falls past the end of the current list.
                    if (currentPos >= getItemCount()) return;
                    listener.onItemClick((Album) getItem(currentPos), currentPos);
                    // Rebinds every row after the listener has run.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public void setData(Object o) {
            // A null item leaves the row's views showing whatever they held before.
            Album item = (Album) o;
            if (item == null) return;
            tvAlbumName.setText(item.getName());

            // Counts below two use the singular string: 0 gives "0 photo", 1 gives "1 photo" and 5
            // gives "5 photos".
            if (item.imageIdList.size() < 2) {
                tvCount.setText(item.imageIdList.size() + " " + context.getString(R.string.photo));
            } else {
                tvCount.setText(item.imageIdList.size() + " " + context.getString(R.string.photos));
            }
            // The thumbnail comes from the first entry of gridItems, not from imageUri, so
            // gridItems must be filled whenever imageIdList is non-empty; empty albums keep the
            // recycled image.
            if (item.imageIdList.size() > 0) {
                Glide.with(context).load(item.gridItems.get(0).imageUri).into(imageView);
            }
        }
    }

    // ========== Native admob Ads ===========
    class ViewHolderAdmob extends BaseViewHolder {
        NativeAdView unifiedNativeAdView;

        public ViewHolderAdmob(View v) {
            super(v);
            // The inflated ad layout's root view is itself the NativeAdView.
            unifiedNativeAdView = (NativeAdView) v;
        }

        @Override
        public void setData(Object o) {
            NativeAd item = (NativeAd) o;
            // Fills the ad view's parts from the loaded ad each time the row is bound.
            NativeAdsUtils.populateUnifiedNativeAdView(item, unifiedNativeAdView);
        }
    }

    // ========== Shimmer ========================
    class ShimmerViewHolder extends BaseViewHolder {
        private ShimmerFrameLayout shimmerLayout;

        public ShimmerViewHolder(View itemView) {
            super(itemView);
            shimmerLayout = itemView.findViewById(R.id.shimmerLayout);
        }

        @Override
        public void setData(Object o) {
            // The placeholder animation starts on every bind of this row.
            shimmerLayout.startShimmer();
        }
    }

}
