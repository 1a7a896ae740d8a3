package com.dorreto.writeonphotos.phototexteditor.content.folder;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.adapters.MyPictureAdapter;
import com.dorreto.writeonphotos.phototexteditor.base.BaseFragment;
import com.dorreto.writeonphotos.phototexteditor.util.AppConstant;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/**
 * "My creation": the pictures saved in AppConstant.FOLDER_PATH, newest first. A missing or empty
 * folder gives an empty list.
 */
public class MyPictureFragment extends BaseFragment {
    @BindView(R.id.rcv_my_picture)
    RecyclerView rcvMyPicture;

    public static MyPictureFragment newInstance() {
        return new MyPictureFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.frm_my_picture;
    }

    @Override
    protected void initUI() {
        super.initUI();
        File[] files = new File(AppConstant.FOLDER_PATH).listFiles(File::isFile);
        if (files == null) files = new File[0];
        Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
        // The adapter's share button casts this context to MyBaseActivity.
        rcvMyPicture.setAdapter(new MyPictureAdapter(files, getLifecycleActivity()));
    }
}
