/*
 * Wraps another RecyclerView adapter and appends one footer row. Depending on loadState, the
 * footer shows a loading spinner and text, an end-of-list layout, or blank space. Positions before
 * the footer map one to one to the inner adapter, which creates and binds those rows. setLoadState
 * changes the state and rebinds, and onAttachedToRecyclerView makes the footer span the full width
 * of a grid.
 */
package com.sl.qcpdj.ui.whh_chakan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sl.qcpdj.R;

public class LoadMoreWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int TYPE_ITEM = 1; // 正常的item项类型
    private final int TYPE_FOOTER = 2; // 底部视图的类型

    /**
     * Public and writable directly, but only setLoadState also rebinds. A value other than the
     * three states leaves the footer as last bound.
     */
    public int loadState = 2; // 初始状态为隐藏
    public final int STATE_LOADING = 1; // 正在加载
    public final int STATE_HIDDEN = 2; // 加载完成
    public final int STATE_END = 3; // 已经完全加载完毕

    private RecyclerView.Adapter innerAdapter;

    public LoadMoreWrapper(RecyclerView.Adapter adapter) {
        innerAdapter = adapter;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is always the last position: with 10 inner items there are 11, and position
        // 10 is the footer; with none, position 0 is. Every other row reports TYPE_ITEM, so the
        // inner adapter's own view types are not consulted and it always receives viewType 1.
        if (position + 1 == getItemCount()) {
            // 最后一项显示底部视图
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_refresh_footer, parent, false);
            return new FooterViewHolder(view);
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            switch (loadState) {
                case STATE_LOADING:
                    footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                    footerViewHolder.loadingText.setVisibility(View.VISIBLE);
                    footerViewHolder.endLayout.setVisibility(View.GONE);
                    break;
                case STATE_END:
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.loadingText.setVisibility(View.GONE);
                    footerViewHolder.endLayout.setVisibility(View.VISIBLE);
                    break;
                case STATE_HIDDEN:
                    // INVISIBLE rather than GONE keeps the footer's height while it is hidden.
                    footerViewHolder.progressBar.setVisibility(View.INVISIBLE);
                    footerViewHolder.loadingText.setVisibility(View.INVISIBLE);
                    footerViewHolder.endLayout.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        } else {
            // Positions pass through unchanged, since the footer comes after all inner rows.
            innerAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return innerAdapter.getItemCount() + 1;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // This is checked once, on attach, so a grid layout manager must be set on the
        // RecyclerView before this adapter for the footer to span.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    // With spanCount 3, the footer takes all 3 columns and every other row takes
                    // 1.
                    return type == TYPE_FOOTER ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    public void setLoadState(int state) {
        loadState = state;
        // Rebinds every row, not just the footer.
        notifyDataSetChanged();
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        TextView loadingText;
        LinearLayout endLayout;

        FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pb_loading);
            loadingText = itemView.findViewById(R.id.tv_loading);
            endLayout = itemView.findViewById(R.id.ll_end);
        }
    }
}
