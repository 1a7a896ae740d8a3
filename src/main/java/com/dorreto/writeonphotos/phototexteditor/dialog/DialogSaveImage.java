package com.dorreto.writeonphotos.phototexteditor.dialog;

import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.util.Config;
import com.dorreto.writeonphotos.phototexteditor.util.DisplayUtils;

/**
 * Asks for the output size of the saved picture: one row per Config.SAVE_* key, each handing the
 * listener the longer side in pixels (SD 720, HD 1280, Full HD 1920, HQ 2560, Auto the screen's
 * longer side), then closes.
 */
public class DialogSaveImage extends DialogFragment {
    private OnSelectSizeListener listener;

    public interface OnSelectSizeListener {
        void onSelectSize(int size);
    }

    /**
     * The listener is kept in a field, as the editor passes it, so only this instance has it.
     */
    public static DialogSaveImage getInstance(OnSelectSizeListener listener) {
        DialogSaveImage dialog = new DialogSaveImage();
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_save_image, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.tv_save_sd, R.id.tv_save_hd, R.id.tv_save_full_hd, R.id.tv_save_hq, R.id.tv_save_auto})
    void onViewClicked(View view) {
        String key;
        switch (view.getId()) {
            case R.id.tv_save_sd:
                key = Config.SAVE_SD;
                break;
            case R.id.tv_save_hd:
                key = Config.SAVE_HD;
                break;
            case R.id.tv_save_hq:
                key = Config.SAVE_HQ;
                break;
            case R.id.tv_save_auto:
                key = Config.SAVE_AUTO;
                break;
            default:
                key = Config.SAVE_FULL_HD;
                break;
        }
        int size = getSize(key);
        dismiss();
        if (listener != null) listener.onSelectSize(size);
    }

    /** Longer side in pixels for a Config.SAVE_* key. */
    private int getSize(String key) {
        switch (key) {
            case Config.SAVE_SD:
                return 720;
            case Config.SAVE_HD:
                return 1280;
            case Config.SAVE_HQ:
                return 2560;
            case Config.SAVE_AUTO:
                Point screen = DisplayUtils.getScreenResolution(requireContext());
                return Math.max(screen.x, screen.y);
            default:
                return 1920;
        }
    }
}
