/*
 * A font picker fragment whose rows come from the file names in the assets fonts folder, listed
 * when initUI runs. FontAdapter turns a tap into the path "fonts/<name>", which this fragment
 * passes straight to the ItemFontListener given to getInstance. lstFont holds
 * DataOptionTabs.getImageFont() from construction and is searched by getIndexFont, which matches
 * FontText names.
 */
package com.dorreto.writeonphotos.phototexteditor.content.draw.layoutChild.text;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.base.BaseFragment;
import com.dorreto.writeonphotos.phototexteditor.content.draw.dialog_options.DataOptionTabs;
import com.dorreto.writeonphotos.phototexteditor.model.FontText;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class FragmentItemFont extends BaseFragment {
    private ItemFontListener itemFontListener;

    @BindView(R.id.rcv_item_font)
    RecyclerView rcvFont;

    private ItemFontAdapter itemFontAdapter;

    private List<FontText> lstFont = DataOptionTabs.getImageFont();


    public static FragmentItemFont getInstance(ItemFontListener listener) {
        FragmentItemFont fragment = new FragmentItemFont();
        fragment.itemFontListener = listener;
        return fragment;
    }

    /**
     * A linear search that returns the first index whose name equals fontName. It returns -1 for a
     * null or empty name or when nothing matches; for example, a name held at position 3 gives 3.
     */
    private int getIndexFont(String fontName) {
        if (TextUtils.isEmpty(fontName)) {
            return -1;
        }
        for (int i = 0; i < lstFont.size(); i++) {
            if (lstFont.get(i).getName().equals(fontName)) {
                return i;
            }
        }
        return -1;
    }

    public void setCurrentFont(String currentFont) {
    }

    @Override
    protected void initUI() {
        super.initUI();
        List<String> fonts = Arrays.asList(getListFont());
        FontAdapter fontAdapter = new FontAdapter(getLifecycleActivity(), fonts, new FontAdapter.FontAdapterListener() {
            @Override
            public void onClickItemFont(String fonts) {
                itemFontListener.onItemFontSelectListener(fonts);
            }
        });
        rcvFont.setAdapter(fontAdapter);
    }

    private String[] getListFont() {
        String[] fonts = null;
        try {
            // AssetManager.list gives the entry names inside fonts, not full paths. On IOException
            // the stack trace is printed and null is returned.
            fonts = getLifecycleActivity().getAssets().list("fonts");
        } catch (IOException e) {
            e.printStackTrace();
        }

        return fonts;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_item_font;
    }

    public interface ItemFontListener {
        void onItemFontSelectListener(String fonts);
    }
}
