/*
 * Shows a three-column grid of colour swatches built from TemplateResource.colorHexString and
 * keeps one of them marked as selected. initUI creates the adapter and grid, and onCreateView then
 * fills the shared items list through bindData. A click marks the chosen swatch and broadcasts a
 * TemplateSelectedAction of type 2 carrying its hex string through ObserverUtils. As a registered
 * observer the fragment also takes in such actions, re-marking the swatch whose hex matches, and
 * it unregisters in onDestroyView.
 */
package com.dorreto.writeonphotos.phototexteditor.content.template;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.adapters.AbstractItem;
import com.dorreto.writeonphotos.phototexteditor.adapters.ColorTemplateItem;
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

public class ColorTemplateFragment extends BaseFragment implements FlexibleAdapter.OnItemClickListener, ObserverInterface<TemplateSelectedAction> {


    @BindView(R.id.rcv_image)
    RecyclerView rcvImage;
    Unbinder unbinder;

    private FlexibleAdapter adapter;

    /**
     * The adapter is built on this list, and every selection change edits these items and then
     * pushes the list again with updateDataSet.
     */
    private List<ColorTemplateItem> items = new ArrayList<>();

    public static ColorTemplateFragment newInstance() {
        Bundle args = new Bundle();

        ColorTemplateFragment fragment = new ColorTemplateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Paired with removeObserver in onDestroyView, so actions are received only while the view
        // exists.
        ObserverUtils.getInstance().registerObserver(this);
        unbinder = ButterKnife.bind(this, view);

        // bindData calls adapter.updateDataSet, so initUI must already have created the adapter by
        // this point.
        bindData();

        return view;
    }

    private void bindData() {
        String[] array = TemplateResource.colorHexString;
        ColorTemplateItem colorTemplateItem;
        // A view built again for the same fragment starts from an empty list.
        items.clear();
        // Index 0 of the array gets no swatch, and the swatch for array[i] takes i as its text id,
        // so a 10-entry array yields the unique ids "1" to "9".
        for (int i = 1; i < array.length; i++) {
            colorTemplateItem = new ColorTemplateItem(String.valueOf(i));
            colorTemplateItem.setColorHexString(array[i]);
            colorTemplateItem.setSpanCount(3);
            items.add(colorTemplateItem);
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
        rcvImage.setHasFixedSize(true); //Size of RV will not change
        final SmoothScrollGridLayoutManager manager = new SmoothScrollGridLayoutManager(getContext(), 3);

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

        AbstractItem item = (AbstractItem) adapter.getItem(position);
        TemplateSelectedAction action = new TemplateSelectedAction();
        // Type 2 marks a colour choice, which CreateFromTemplateFragment sends on to the drawing
        // screen.
        action.setTypeRes(2);
        if (item instanceof ColorTemplateItem) {
            action.setColorHex(((ColorTemplateItem) item).getColorHexString());
            ObserverUtils.getInstance().notifyObservers(action);
        }
        // Swatch ids are unique, so this leaves only the clicked swatch selected.
        for (ColorTemplateItem colorTemplateItem : items) {
            if (item.getId().equals(colorTemplateItem.getId())) {
                colorTemplateItem.setSelected(true);
            } else {
                colorTemplateItem.setSelected(false);
            }
        }
        adapter.updateDataSet(items);
        // Returning false leaves the adapter's own activation state unchanged, because selection
        // is tracked in the items instead.
        return false;
    }

    @Override
    public void notifyAction(TemplateSelectedAction action) {
        for (ColorTemplateItem item : items) {
            // An action with no hex, or with a hex that matches nothing, clears every swatch; two
            // swatches sharing a hex would both be marked.
            if (action.getColorHex() != null && action.getColorHex().equals(item.getColorHexString())) {
                item.setSelected(true);
            } else {
                item.setSelected(false);
            }
        }
        adapter.updateDataSet(items);
    }

}
