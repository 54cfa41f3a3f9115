/*
 * Shows a list of menu entries in a RecyclerView as tiles with a title and an icon.
 * getItemViewType picks one of two view types by comparing each entry's uri with one fixed string.
 * onCreateViewHolder builds the matching holder class, and onBindViewHolder casts the holder back
 * by the same type and fills it, choosing the icon by uri. The list given to the constructor is
 * kept and changed in place by addMenus and addMenu. A listener that is set before binding gets
 * click and long-click callbacks for the bound rows.
 */
package com.sl.qcpdj.ui.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.base.OnItemClickListener;
import com.sl.qcpdj.bean.result.MenusEntity;

import java.util.List;

import unnamed.AppUtils;

/**
 * Holders are typed as the base ViewHolder because two holder classes are created, depending on
 * the view type.
 */
public class MainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * This is the caller's own list, not a copy, so addMenus and addMenu change the caller's list
     * too, and getItemCount reads its current size.
     */
    private List<MenusEntity> menus;

    /**
     * Both type ids are compile-time constants, which lets them serve as case labels in
     * onBindViewHolder's switch.
     */
    private final int typeSpecial = 1;//主页特殊布局
    private final int typeNormal = 2;//主页普通布局

    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public MainAdapter(List<MenusEntity> menus, Context context) {
        this.menus = menus;
        this.context = context;
    }


    /**
     * Inserts at index 0, so the new entries come before the existing ones in their given order.
     * For example, adding two to a list of three gives five, with the old first entry now at
     * position 2.
     */
    public void addMenus(List<MenusEntity> newList) {

        menus.addAll(0, newList);

    }

    /**
     * Appends to the end, unlike addMenus.
     */
    public void addMenu(MenusEntity entity) {
        menus.add(entity);
    }

    @Override
    public int getItemViewType(int position) {
        // Only this exact uri gets the special type, and every other uri is normal. A null uri
        // throws from equals.
        if (menus.get(position).getUri().equals("官方兽医扁平化管理")) {
            return typeSpecial;
        } else {
            return typeNormal;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Both branches inflate the same layout without attaching it to the parent, because
        // RecyclerView adds the view itself. They differ only in the holder class, which the casts
        // in onBindViewHolder depend on.
        if (viewType == typeSpecial) {
            view = LayoutInflater.from(context).inflate(R.layout.item_main_top, parent, false);
            return new MyViewHolder3(view);
        }
        view = LayoutInflater.from(context).inflate(R.layout.item_main_top, parent, false);
        return new MyViewHolder(view);

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Handlers are attached only when a listener is already set at bind time. They report the
        // position captured for this bind.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click reaches the listener only when AppUtils.isFastClick returns false.
                    if (!AppUtils.isFastClick()) {
                        itemClickListener.onItemClick(holder.itemView, position);
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    itemClickListener.onItemLongClick(holder.itemView, position);
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });
        }

        // The type is recomputed with the same uri check used in onCreateViewHolder, so each cast
        // below matches the holder class built for that type.
        int type = getItemViewType(position);
        switch (type) {
            case typeSpecial:
                MyViewHolder3 viewHolder3 = (MyViewHolder3) holder;
                // The special tile hides its title and always shows one fixed image, whatever the
                // entry's title.
                viewHolder3.tvItemMain.setVisibility(View.GONE);
                viewHolder3.ivItemMain.setImageResource(R.mipmap.iv_main_ping);
                break;
            case typeNormal:
                MyViewHolder viewHolder = (MyViewHolder) holder;
                viewHolder.tvItemMain.setText(menus.get(position).getTitle());
                // Icons are chosen by uri, not by title. A uri that matches no case sets no image,
                // so the icon stays as the layout default or whatever the reused view showed
                // before.
                switch (menus.get(position).getUri()) {
                    case "产品申报审核":
                        viewHolder.ivItemMain.setImageResource(R.mipmap.iv_main_6);
                        break;
                    case "动物申报审核":
                        viewHolder.ivItemMain.setImageResource(R.mipmap.iv_main_1);
                        break;
                    case "免疫档案审核":
                        viewHolder.ivItemMain.setImageResource(R.mipmap.main_immunity);
                        break;
                    case "检疫收证审核":
                        viewHolder.ivItemMain.setImageResource(R.mipmap.shouzheng);
                        break;

                    case "养殖户审核":
                        viewHolder.ivItemMain.setImageResource(R.mipmap.iv_main_4);
                        break;

                    case "贩运经纪人审核":
                        viewHolder.ivItemMain.setImageResource(R.mipmap.jingjiren);
                        break;

                    case "车辆备案":
                        viewHolder.ivItemMain.setImageResource(R.mipmap.iv_main_2);
                        break;

                    case "车辆查询":
                        viewHolder.ivItemMain.setImageResource(R.mipmap.iv_main_23);
                        break;

                    case "自行处理确认":
                        viewHolder.ivItemMain.setImageResource(R.mipmap.iv_main_27);
                        break;

                    case "无害化耳标确认":
                        viewHolder.ivItemMain.setImageResource(R.mipmap.iv_main_24);
                        break;

                    case "病死畜申报受理":
                        viewHolder.ivItemMain.setImageResource(R.mipmap.iv_main_7);
                        break;

                    case "扫码登录":
                        viewHolder.ivItemMain.setImageResource(R.mipmap.iv_main_35);
                        break;

                    case "查验电子证":
                        viewHolder.ivItemMain.setImageResource(R.mipmap.iv_main_22);
                        break;

                    case "丢弃病死畜登记":
                        viewHolder.ivItemMain.setImageResource(R.mipmap.iv_main_8);
                        break;

                    case "意见反馈":
                        viewHolder.ivItemMain.setImageResource(R.mipmap.iv_main_33);
                        break;

                    case "收集确认签字":
                        viewHolder.ivItemMain.setImageResource(R.mipmap.iv_main_13);
                        break;

                    case "接收处理确认":
                        viewHolder.ivItemMain.setImageResource(R.mipmap.iv_main_21);
                        break;

                    case "实时信息":
                        viewHolder.ivItemMain.setImageResource(R.mipmap.iv_main_3);
                        break;

                    case "耳标入库":
                        viewHolder.ivItemMain.setImageResource(R.mipmap.iv_main_14);
                        break;
                    case "耳标发放":
                        viewHolder.ivItemMain.setImageResource(R.mipmap.iv_main_15);
                        break;
                    case "耳标分配":
                        viewHolder.ivItemMain.setImageResource(R.mipmap.iv_main_16);
                        break;
                    case "耳标调剂":
                        viewHolder.ivItemMain.setImageResource(R.mipmap.iv_main_18);
                        break;
                    case "耳标查询":
                        viewHolder.ivItemMain.setImageResource(R.mipmap.iv_main_20);
                        break;

                    case "出证列表":
                        viewHolder.ivItemMain.setImageResource(R.mipmap.iv_main_31);
                        break;
                    case "牛只审核":
                        viewHolder.ivItemMain.setImageResource(R.mipmap.beef);
                        break;
                    case "报损耳标审核":
                        viewHolder.ivItemMain.setImageResource(R.mipmap.iv_main_34);
                        break;

                }

                break;

        }

    }


    @Override
    public int getItemCount() {
        // A null list and an empty list both report zero rows.
        return menus == null || menus.isEmpty() ? 0 : menus.size();
    }

    /**
     * ButterKnife.bind fills these fields through the generated
     * MainAdapter$MyViewHolder_ViewBinding, which assigns them directly, so they cannot be
     * private.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_main)
        TextView tvItemMain;
        @BindView(R.id.iv_item_main)
        ImageView ivItemMain;

        public MyViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * Has the same fields and ids as MyViewHolder. onBindViewHolder casts to this class only for
     * the special type.
     */
    class MyViewHolder3 extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_main)
        TextView tvItemMain;
        @BindView(R.id.iv_item_main)
        ImageView ivItemMain;

        public MyViewHolder3(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }
    }


}
