/*
 * Shows a list of quotes in a RecyclerView. Each row has its text plus copy and delete actions
 * that report the row's Quotes to an OnResult listener. The delete action is made visible only
 * when the adapter was built with isAddQuote set. setSelectItemListener must be called before any
 * row is tapped, because the click handlers call the listener without a null check.
 */
package com.dorreto.writeonphotos.phototexteditor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.model.Quotes;

import java.util.List;

public class QuoteAdapter extends RecyclerView.Adapter<QuoteAdapter.ViewHolder> {
  /**
   * Kept as passed in, not copied; getItemCount and onBindViewHolder read it directly.
   */
  private List<Quotes> lstQuote;
  private Context mContext;
  private OnResult mOnResult;
  public void setSelectItemListener(OnResult onResult){
    mOnResult = onResult;
  }
  /**
   * When true, binding makes each row's delete action visible.
   */
  private boolean isAddQuote;

  public QuoteAdapter(Context mContext, boolean isAddQuote, List<Quotes> lstQuote) {
    this.lstQuote = lstQuote;
    this.mContext = mContext;
    this.isAddQuote = isAddQuote;
  }

  @NonNull
  @Override public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(mContext)
        .inflate(R.layout.item_quote, parent, false);
    return new ViewHolder(v);
  }

  @Override public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    holder.binData(lstQuote.get(position), position);
  }

  @Override public int getItemCount() {
    return lstQuote.size();
  }

  public class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_content)
    TextView tvContent;
    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }


    public void binData(Quotes quotes, int i) {
      if (quotes != null) {
        tvContent.setText(quotes.getContents());
      }
      // This only makes the delete view visible; when the flag is false, its visibility is
      // whatever item_quote sets.
      if (isAddQuote) {
        tvDelete.setVisibility(View.VISIBLE);
      }

      // Each lambda captures the Quotes bound at this call. A recycled row is rebound with new
      // lambdas, so it reports its current quote.
      tvCopy.setOnClickListener(view -> mOnResult.selectQuote(quotes));
      tvDelete.setOnClickListener(view -> mOnResult.deleteQuote(quotes));
    }
  }

  /**
   * Callback for row actions: selectQuote on copy, deleteQuote on delete.
   */
  public interface OnResult{
    void selectQuote(Quotes quote);
    void deleteQuote(Quotes quote);
  }
}
