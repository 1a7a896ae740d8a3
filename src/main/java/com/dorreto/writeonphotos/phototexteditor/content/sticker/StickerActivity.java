/*
 * Lets the user pick a sticker from the folders under the sticker assets directory. initialize
 * lists the category folders on a background thread and loads the first category's files. It then
 * posts to the UI thread to set up a horizontal category row and a four-column sticker grid.
 * Tapping a category loads its files on first use through updateListSticker and swaps the grid's
 * list. Tapping a sticker is handled by StickerAdapter.
 */
package com.dorreto.writeonphotos.phototexteditor.content.sticker;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class StickerActivity extends BaseActivity implements CategoryAdapter.CategoryAdapterLisener {

    @BindView(R.id.rvCategorySticker)
    RecyclerView rvCategorySticker;
    @BindView(R.id.rvSticker)
    RecyclerView rvSticker;
    /**
     * Created inside the UI-thread callback, so it is null until the background listing finishes;
     * onClickCategory uses it directly.
     */
    StickerAdapter stickerAdapter;
    @BindView(R.id.ivBackSticker)
    ImageView ivBackSticker;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_sticker;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        // Asset listing runs off the main thread; views are touched only inside the runOnUiThread
        // block below.
        new Thread(new Runnable() {
            @Override
            public void run() {

                List<CategorySticker> listCategory = new ArrayList<>();
                try {
                    String[] categoryNames = getAssets().list("sticker");
                    for (int i = 0; i < categoryNames.length; i++) {
                        CategorySticker category = new CategorySticker();
                        category.setCategoryName(categoryNames[i]);
                        listCategory.add(category);
                    }
                    // Only the first category's files are listed now; the rest load on their first
                    // click.
                    updateListSticker(listCategory.get(0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The binding's unbind nulls this field, so a null here means the views
                        // are gone and setup is skipped.
                        if (rvCategorySticker == null) {
                            return;
                        }

                        CategoryAdapter adapter = new CategoryAdapter(StickerActivity.this, listCategory, StickerActivity.this);
                        LinearLayoutManager horizontalManager = new LinearLayoutManager(StickerActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        rvCategorySticker.setLayoutManager(horizontalManager);
                        rvCategorySticker.setAdapter(adapter);
                        // The grid starts on the first category, matching the list loaded on the
                        // background thread.
                        stickerAdapter = new StickerAdapter(StickerActivity.this, listCategory.get(0).getListSticker());
                        GridLayoutManager stickerLayoutManager = new GridLayoutManager(StickerActivity.this, 4);
                        rvSticker.setLayoutManager(stickerLayoutManager);
                        rvSticker.setAdapter(stickerAdapter);
                    }
                });
            }
        }).start();
    }

    @Override
    public void onClickCategory(CategorySticker category) {
        // Loading first ensures category.listSticker is filled before the adapter receives it;
        // repeat clicks reuse the stored list.
        updateListSticker(category);
        stickerAdapter.setList(category.listSticker);
    }

    private void updateListSticker(CategorySticker categorySticker) {
        try {
            // A null or empty list means the folder has not been read yet, so a folder holding no
            // stickers is listed again on every click.
            if (categorySticker.listSticker == null || categorySticker.listSticker.size() <= 0) {
                String[] stickerFiles = getAssets().list("sticker/" + categorySticker.categoryName);
                List<String> listStickerTemp = new ArrayList<>();
                for (int i = 0; i < stickerFiles.length; i++) {
                    // icon.png is the category icon, not a sticker
                    if (stickerFiles[i].equals("icon.png")) {
                        // Only the bare file name is stored here, unlike sticker entries, which
                        // carry the full relative path.
                        categorySticker.setIcon(stickerFiles[i]);
                    } else {
                        // For category animals and file a.png this stores sticker/animals/a.png,
                        // relative to the assets root.
                        listStickerTemp.add("sticker/" + categorySticker.categoryName + "/" + stickerFiles[i]);
                    }
                }
                categorySticker.setListSticker(listStickerTemp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.ivBackSticker)
    public void onViewClick(View view) {
        if (view.getId() == R.id.ivBackSticker) {
            onBackPressed();
        }
    }
}
