/*
 * Wraps whatever adapter is set in a WrapperAdapter that passes counts, view types, ids and
 * binding through unchanged. When a holder is created and the creator fills either menu, the
 * adapter's own item view is moved into a SwipeMenuLayout, and one TextView per menu item is added
 * to that side. A HolderBox carrying both the row and the original holder then goes to the list;
 * otherwise the original holder goes through as it is. Binding unwraps the box, so the wrapped
 * adapter receives only holders it created itself.
 */
package com.sl.qcpdj.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A RecyclerView whose items can be swiped sideways to show the menus the SwipeMenuCreator makes; a click on a
 * menu button goes to the SwipeMenuItemClickListener with the item's adapter position. Without a creator the
 * items are plain.
 */
public class SwipeRecyclerView extends RecyclerView {
    private SwipeMenuCreator menuCreator;
    private SwipeMenuItemClickListener menuClickListener;

    public SwipeRecyclerView(@NonNull Context context) {
        super(context);
    }

    public SwipeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Read each time a holder is created, so a creator set after rows exist applies only to rows
     * created later.
     */
    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        this.menuCreator = creator;
    }

    /**
     * Read at click time, so it may be set or replaced at any point.
     */
    public void setOnItemMenuClickListener(SwipeMenuItemClickListener listener) {
        this.menuClickListener = listener;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter == null ? null : new WrapperAdapter(adapter));
    }

    private final class WrapperAdapter extends Adapter<ViewHolder> {
        private final Adapter<ViewHolder> inner;

        WrapperAdapter(Adapter<ViewHolder> inner) {
            this.inner = inner;
            // Matches the wrapped adapter, so the list treats item ids the same way.
            setHasStableIds(inner.hasStableIds());
            // Replays the wrapped adapter's change notices on the wrapper, which is what the list
            // observes. Positions match one to one, and a move is reported as a full data change.
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewHolder holder = inner.onCreateViewHolder(parent, viewType);
            // The creator runs again for every new holder, so each row gets its own menu objects
            // and buttons.
            if (menuCreator == null) {
                return holder;
            }
            SwipeMenu left = new SwipeMenu(SwipeMenu.LEFT_DIRECTION);
            SwipeMenu right = new SwipeMenu(SwipeMenu.RIGHT_DIRECTION);
            menuCreator.onCreateMenu(left, right, viewType);
            // A view type whose creator adds nothing keeps the plain item, with no swipe row
            // around it.
            if (left.getMenuItems().isEmpty() && right.getMenuItems().isEmpty()) {
                return holder;
            }
            SwipeMenuLayout layout = new SwipeMenuLayout(parent.getContext());
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            // The row spans the list width and keeps the item's declared height, or wraps it when
            // the item has no layout params.
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.setContent(holder.itemView);
            HolderBox box = new HolderBox(layout, holder);
            fill(layout, layout.leftMenu, left, box);
            fill(layout, layout.rightMenu, right, box);
            return box;
        }

        private void fill(SwipeMenuLayout layout, LinearLayout menuView, SwipeMenu menu, HolderBox box) {
            List<SwipeMenuItem> items = menu.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                SwipeMenuItem item = items.get(i);
                // Each button is a centred TextView, sized from the item's width and height.
                TextView button = new TextView(item.context);
                button.setText(item.text);
                button.setTextColor(item.textColor);
                button.setGravity(Gravity.CENTER);
                if (item.backgroundRes != 0) {
                    button.setBackgroundResource(item.backgroundRes);
                }
                button.setLayoutParams(new LinearLayout.LayoutParams(item.width, item.height));
                // The index is copied into a final local because the click lambda needs an
                // effectively final value; it is the item's position within its menu.
                final int index = i;
                button.setOnClickListener(v -> {
                    if (menuClickListener != null) {
                        menuClickListener.onItemClick(new SwipeMenuBridge(layout, menu.getDirection(), index),
                                box.getBindingAdapterPosition());
                    }
                });
                menuView.addView(button);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (holder instanceof HolderBox) {
                HolderBox box = (HolderBox) holder;
                // A recycled row may still be scrolled open, so it is closed before reuse.
                box.itemView.scrollTo(0, 0);
                inner.onBindViewHolder(box.inner, position);
            } else {
                inner.onBindViewHolder(holder, position);
            }
        }
    }

    /** Holds the menu row and the wrapped adapter's own holder. */
    private static final class HolderBox extends ViewHolder {
        final ViewHolder inner;

        HolderBox(SwipeMenuLayout layout, ViewHolder inner) {
            super(layout);
            this.inner = inner;
        }
    }
}
