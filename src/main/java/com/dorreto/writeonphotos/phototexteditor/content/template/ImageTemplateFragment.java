/*
 * Shows image templates as collapsible sections in a three-column grid, with one header per title
 * in R.array.title_template and the images from the matching TemplateResource array. initUI builds
 * the adapter and span rules, and onCreateView then fills the shared items list through bindData.
 * Clicking an image marks it, clears every other image in every section and broadcasts a
 * TemplateSelectedAction of type 1 carrying its resource id through ObserverUtils. While its view
 * exists the fragment is also a registered observer, re-marking whichever image has the resource
 * id of an incoming action.
 */
package com.dorreto.writeonphotos.phototexteditor.content.template;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.adapters.AbstractItem;
import com.dorreto.writeonphotos.phototexteditor.adapters.ImageTemplateHeaderItem;
import com.dorreto.writeonphotos.phototexteditor.adapters.ImageTemplateItem;
import com.dorreto.writeonphotos.phototexteditor.base.BaseFragment;
import com.dorreto.writeonphotos.phototexteditor.model.event.TemplateSelectedAction;
import com.dorreto.writeonphotos.phototexteditor.pattern.ObserverInterface;
import com.dorreto.writeonphotos.phototexteditor.pattern.ObserverUtils;
import com.dorreto.writeonphotos.phototexteditor.util.Toolbox;
import com.dorreto.writeonphotos.phototexteditor.widget.SpaceItemDecorationNew;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.SmoothScrollGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ImageTemplateFragment extends BaseFragment implements FlexibleAdapter.OnItemClickListener, ObserverInterface<TemplateSelectedAction> {


    @BindView(R.id.rcv_image)
    RecyclerView rcvImage;
    Unbinder unbinder;

    private FlexibleAdapter adapter;

    /**
     * Holds only the headers; the images are sub-items of each header, so the selection loops walk
     * two levels.
     */
    private List<ImageTemplateHeaderItem> items = new ArrayList<>();

    public static ImageTemplateFragment newInstance() {
        Bundle args = new Bundle();
        ImageTemplateFragment fragment = new ImageTemplateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        ObserverUtils.getInstance().registerObserver(this);
        // bindData uses the adapter, so initUI must have created it before this call.
        bindData();
        return view;
    }

    private void bindData() {
        String[] imageType = getResources().getStringArray(R.array.title_template);
        // Titles are paired with these arrays by index in this order, so the title array may hold
        // at most five entries, and a sixth would index past allArray.
        int[][] allArray = new int[5][];
        allArray[0] = TemplateResource.natureResId;
        allArray[1] = TemplateResource.macroResId;
        allArray[2] = TemplateResource.moodResId;
        allArray[3] = TemplateResource.lightResId;
        allArray[4] = TemplateResource.styleResId;
        ImageTemplateHeaderItem imageTemplateHeaderItem;
        ImageTemplateItem imageTemplateItem;
        // A view built again for the same fragment starts from an empty list.
        items.clear();

        for (int i = 0; i < imageType.length; i++) {
            int[] array = allArray[i];
            // Header ids are "Header" plus the index, and image ids are the title plus the image
            // index, so title T with image 3 gives "T3"; only the first section starts expanded.
            imageTemplateHeaderItem = new ImageTemplateHeaderItem("Header" + i);
            imageTemplateHeaderItem.setTitle(imageType[i]);
            imageTemplateHeaderItem.setExpanded(i == 0);
            for (int j = 0; j < array.length; j++) {
                imageTemplateItem = new ImageTemplateItem(imageType[i] + j);
                imageTemplateItem.setImageResId(array[j]);
                imageTemplateHeaderItem.addSubItem(imageTemplateItem);
            }
            items.add(imageTemplateHeaderItem);
        }
        adapter.updateDataSet(items);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.frm_image_template;
    }

    @Override
    public void initUI() {

        adapter = new FlexibleAdapter<>(items, this);
        // Headers are shown from the start, and the list scrolls to show a section when it is
        // expanded.
        adapter.setDisplayHeadersAtStartUp(true)
                .setAutoScrollOnExpand(true);
        rcvImage.setHasFixedSize(true); //Size of RV will not change
        final SmoothScrollGridLayoutManager manager = new SmoothScrollGridLayoutManager(getContext(), 3);
        // Headers take all three columns, so each section starts on its own row; images and any
        // other item take one column.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                AbstractItem item = (AbstractItem) adapter.getItem(position);
                if (item instanceof ImageTemplateHeaderItem) {
                    return manager.getSpanCount();
                }
                if (item instanceof ImageTemplateItem) {
                    return 1;

                }
                return 1;
            }
        });

        rcvImage.setLayoutManager(manager);
        int dp = Toolbox.dpToPx(1.0F, getResources()); //Value is in pixels
        rcvImage.addItemDecoration(new SpaceItemDecorationNew(dp, 0, dp, 0));
        rcvImage.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        ObserverUtils.getInstance().removeObserver(this);
    }

    @Override
    public boolean onItemClick(View view, int position) {

        TemplateSelectedAction action = new TemplateSelectedAction();
        // Type 1 marks an image resource choice for the host's continue step.
        action.setTypeRes(1);
        AbstractItem item = (AbstractItem) adapter.getItem(position);
        // A header click returns before anything is broadcast or re-marked.
        if (item instanceof ImageTemplateHeaderItem) {
            return false;
        }
        if (item instanceof ImageTemplateItem) {
            action.setImageResId(((ImageTemplateItem) item).getImageResId());
            ObserverUtils.getInstance().notifyObservers(action);
        }
        // Every sub-item is cast to ImageTemplateItem, so headers must hold only images; only the
        // image whose id matches the click stays selected, across all sections.
        for (AbstractItem abstractItem : items) {
            if (abstractItem instanceof ImageTemplateHeaderItem) {
                for (AbstractItem headerSubItem : ((ImageTemplateHeaderItem) abstractItem).getSubItems()) {
                    if (item.getId().equals(headerSubItem.getId())) {
                        ((ImageTemplateItem) headerSubItem).setSelected(true);
                    } else {
                        ((ImageTemplateItem) headerSubItem).setSelected(false);
                    }
                }
            }
        }
        adapter.updateDataSet(items);
        // Returning false leaves the adapter's own activation state unchanged.
        return false;
    }

    @Override
    public void notifyAction(TemplateSelectedAction action) {
        for (AbstractItem item : items) {
            if (item instanceof ImageTemplateHeaderItem) {
                for (AbstractItem subItem : ((ImageTemplateHeaderItem) item).getSubItems()) {
                    // Matching is by resource id, so an action whose id no image has clears all
                    // image marks.
                    if (action.getImageResId() == ((ImageTemplateItem) subItem).getImageResId()) {
                        ((ImageTemplateItem) subItem).setSelected(true);
                    } else {
                        ((ImageTemplateItem) subItem).setSelected(false);
                    }
                }
            }
        }
        adapter.updateDataSet(items);
    }

}
