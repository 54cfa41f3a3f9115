/*
 * Shows a list of animal or product transport records in a RecyclerView, where szType fixes which
 * of four bean types the items hold. All four types share one row layout; onBindViewHolder casts
 * the item at each position and hands it to a per-type bind method, which fills owner, type,
 * amount, time and start and end addresses and wires the two row buttons. The view button opens
 * ReviewWebActivity with a detail page URL and title. The check button opens SzAcceptActivity for
 * animal rows, and calls the registered OnItemClickListener2 for product rows.
 */
package com.sl.qcpdj.ui.declare;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import com.sl.qcpdj.api.bean_back.Animal1ListBack;
import com.sl.qcpdj.api.bean_back.Animal2ListBack;
import com.sl.qcpdj.api.bean_back.Product1ListBack;
import com.sl.qcpdj.api.bean_back.Product2ListBack;
import com.sl.qcpdj.ui.check.SzAcceptActivity;
import com.sl.qcpdj.ui.web.ReviewWebActivity;

import java.util.List;

import unnamed.AppUtils;
import unnamed.StringUtils;

public class DeclareSzListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Every element must be the bean type that matches szType, since onBindViewHolder casts items
     * by szType alone; a different element type throws ClassCastException there.
     */
    private List<Object> items;
    private Context context;
    /**
     * In every bind method, viewMode 1 or 2 hides the check button; any other value leaves its
     * visibility as it is.
     */
    private int viewMode;
    /**
     * "sz1" and "sz2" are the two animal bean types, "sz3" and "sz4" the two product bean types;
     * other values bind nothing.
     */
    private String szType;
    /**
     * Read only while binding product rows, so it has to be set before those rows are bound to get
     * a check handler.
     */
    private OnItemClickListener2 listener;


    /**
     * Keeps the given list and context as they are; changes made to the list are seen on the next
     * bind or count.
     */
    DeclareSzListAdapter(List<Object> items, Context context, int viewMode, String szType) {
        this.viewMode = viewMode;
        this.items = items;
        this.context = context;
        this.szType = szType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // When szType is null or empty, no holder is created.
        if (TextUtils.isEmpty(szType)) {
            return null;
        }
        switch (szType) {
            case "sz1":
            case "sz2":
            case "sz3":
            case "sz4":
                // The four types share the item_main_rv layout, so the one MyViewHolder class
                // serves them all.
                return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_rv, parent, false));
        }
        return null;
    }


    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // szType picks both the bean class for the cast and the bind method, and it matches the
        // value that chose the holder in onCreateViewHolder.
        switch (szType) {
            case "sz1"://动物1
                Animal1ListBack.MyModelBean animal1 = (Animal1ListBack.MyModelBean) items.get(position);
                // The instanceof check guards the cast to MyViewHolder before binding.
                if (holder instanceof MyViewHolder) {
                    bindAnimal1Item(animal1, (MyViewHolder) holder);
                }
                break;
            case "sz2"://动物2
                Animal2ListBack.MyModelBean animal2 = (Animal2ListBack.MyModelBean) items.get(position);
                if (holder instanceof MyViewHolder) {
                    bindAnimal2Item(animal2, (MyViewHolder) holder);
                }
                break;
            case "sz3"://产品1
                Product1ListBack.MyModelBean product1 = (Product1ListBack.MyModelBean) items.get(position);
                if (holder instanceof MyViewHolder) {
                    bindProduct1Item(product1, (MyViewHolder) holder);
                }
                break;
            case "sz4"://产品2
                Product2ListBack.MyModelBean product2 = (Product2ListBack.MyModelBean) items.get(position);
                if (holder instanceof MyViewHolder) {
                    bindProduct2Item(product2, (MyViewHolder) holder);
                }
                break;
        }

    }

    /**
     * Fills an animal row from the bean, then attaches the view and check click handlers, each of
     * which captures this row's bean.
     */
    @SuppressLint("NewApi")
    private void bindAnimal1Item(Animal1ListBack.MyModelBean model, MyViewHolder viewHolder) {
        //货主
        if (model.getCargoOwner() != null) {
            // A null owner shows the "not filled in" text after the same label.
            viewHolder.tvTopName.setText("货主: " + model.getCargoOwner());
        } else {
            viewHolder.tvTopName.setText("货主: 未填写");
        }
        viewHolder.tvItemType.setText(model.getAnimalTypeName());
        // Amount and unit are joined with no space: an amount of 12 with unit "头" displays "12头".
        viewHolder.tvAmount.setText(String.valueOf(model.getAmount()) + model.getAmountUnitTypeName());
        // Every "T" in the creation time is replaced with a space, so a date and time joined by T
        // are shown with a space between them.
        String time = model.getTimeCreated().contains("T") ? model.getTimeCreated().replace("T", " ") : model.getTimeCreated();
        viewHolder.tvTime.setText(time);
        //起运地点
        viewHolder.tvAddressStart.setText(StringUtils.toDisplayText(model.getStartRegionFullPath()) + StringUtils.toDisplayText(model.getBeginPlaceName()));
        //目的地点
        viewHolder.tvAddressEnd.setText(StringUtils.toDisplayText(model.getEndRegionFullPath()) + StringUtils.toDisplayText(model.getEndPlaceName()));
        //是不是电子证
        viewHolder.ivFlag.setVisibility(model.getIsNoPaper() == 1 ? View.VISIBLE : View.GONE);
        //查看
        viewHolder.tvLook.setOnClickListener((v) -> openAnimal1Review(model, v));
        //检查
        viewHolder.tvCheck.setOnClickListener((v) -> openAnimal1Accept(model, v));
        if (viewMode == 1 || viewMode == 2) {
            viewHolder.tvCheck.setVisibility(View.GONE);
        }
    }

    //跨省动物详情
    private void openAnimal1Review(Animal1ListBack.MyModelBean model, View v) {
        // The click is ignored when AppUtils.isFastClick() returns true.
        if (!AppUtils.isFastClick()) {
            try {
                int qcEnterID = model.getQCEnterID();
                Intent intent = new Intent(context, ReviewWebActivity.class);
                // isNoPaper 1 opens the electronic certificate page, passing QCEnterID as the
                // QCAnimalID parameter along with a certificate type of 1; isNoPaper 0 opens the
                // paper-record detail page keyed by QCEnterID.
                if (model.getIsNoPaper() == 1) {//电子证
                    intent.putExtra("url", "http://carrier.livestock.example/Vehicles/ECertificateDetail?QCAnimalID=" + qcEnterID + "&myCertificateType=1");
                    intent.putExtra("title", "电子检疫证");
                } else if (model.getIsNoPaper() == 0) {//纸质证
                    intent.putExtra("url", "http://portal.livestock.example/H5/AnimalAEnterDetail?QCEnterID=" + qcEnterID);
                    intent.putExtra("title", "跨省动物流通详情");
                }
                context.startActivity(intent);

            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 接收
     */
    private void openAnimal1Accept(Animal1ListBack.MyModelBean model, View v) {
        // Opens the accept screen, passing the record's identifiers and display fields as extras
        // under fixed keys.
        Intent intent = new Intent(context, SzAcceptActivity.class);
        intent.putExtra("title", "省外调入动物（动物A）");
        intent.putExtra("licensePlate", model.getLicensePlate());
        intent.putExtra("timeCreated", model.getTimeCreated());
        intent.putExtra("receiveID", model.getReceiveID());
        intent.putExtra("qCEnterID", model.getQCEnterID());
        intent.putExtra("certificateType", model.getCertificateType());
        intent.putExtra("cargoOwner", model.getCargoOwner());
        intent.putExtra("animalTypeName", model.getAnimalTypeName());
        intent.putExtra("objName", model.getObjName());
        // The unit goes through toString when it is present, and a null unit is passed on as null.
        intent.putExtra("amountUnitTypeName", model.getAmountUnitTypeName() == null ? null : model.getAmountUnitTypeName().toString());
        context.startActivity(intent);
    }

    /**
     * Same row filling as bindAnimal1Item, for the second animal bean type, with its own review
     * and accept handlers.
     */
    @SuppressLint("NewApi")
    private void bindAnimal2Item(Animal2ListBack.MyModelBean model, MyViewHolder viewHolder) {
        //货主
        if (model.getCargoOwner() != null) {
            viewHolder.tvTopName.setText("货主: " + model.getCargoOwner());
        } else {
            viewHolder.tvTopName.setText("货主: 未填写");
        }
        viewHolder.tvItemType.setText(model.getAnimalTypeName());
        viewHolder.tvAmount.setText(String.valueOf(model.getAmount()) + model.getAmountUnitTypeName());
        String time = model.getTimeCreated().contains("T") ? model.getTimeCreated().replace("T", " ") : model.getTimeCreated();
        viewHolder.tvTime.setText(time);
        //起运地点
        viewHolder.tvAddressStart.setText(StringUtils.toDisplayText(model.getStartRegionFullPath()) + StringUtils.toDisplayText(model.getBeginPlaceName()));
        //目的地点
        viewHolder.tvAddressEnd.setText(StringUtils.toDisplayText(model.getEndRegionFullPath()) + StringUtils.toDisplayText(model.getEndPlaceName()));
        //是不是电子证
        viewHolder.ivFlag.setVisibility(model.getIsNoPaper() == 1 ? View.VISIBLE : View.GONE);
        //查看
        viewHolder.tvLook.setOnClickListener((v) -> openAnimal2Review(model, v));
        //检查
        viewHolder.tvCheck.setOnClickListener((v) -> openAnimal2Accept(model, v));
        if (viewMode == 1 || viewMode == 2) {
            viewHolder.tvCheck.setVisibility(View.GONE);
        }
    }

    //省内动物详情
    private void openAnimal2Review(Animal2ListBack.MyModelBean model, View v) {
        //这里区分电子证纸质证
        if (!AppUtils.isFastClick()) {
            try {
                // For this type the detail pages are keyed by QCAnimalID, and the electronic page
                // gets no certificate type parameter.
                int qcAnimalID = model.getQCAnimalID();
                Intent intent = new Intent(context, ReviewWebActivity.class);
                if (model.getIsNoPaper() == 1) {//电子证
                    intent.putExtra("url", "http://carrier.livestock.example/Vehicles/ECertificateDetail?QCAnimalID=" + qcAnimalID);
                    intent.putExtra("title", "电子检疫证");
                } else if (model.getIsNoPaper() == 0) {//纸质证
                    intent.putExtra("url", "http://portal.livestock.example/H5/AnimalBDetail?QCAnimalID=" + qcAnimalID);
                    intent.putExtra("title", "省内动物流通详情");
                }
                context.startActivity(intent);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 接收
     */
    private void openAnimal2Accept(Animal2ListBack.MyModelBean model, View v) {
        Intent intent = new Intent(context, SzAcceptActivity.class);
        intent.putExtra("title", "省内调运动物（动物B）");
        intent.putExtra("licensePlate", model.getLicensePlate());
        intent.putExtra("timeCreated", model.getTimeCreated());
        intent.putExtra("receiveID", model.getReceiveID());
        // QCAnimalID is put under the same "qCEnterID" key that the first animal type uses for
        // QCEnterID, so both animal types fill the same extra.
        intent.putExtra("qCEnterID", model.getQCAnimalID());
        intent.putExtra("certificateType", model.getCertificateType());
        intent.putExtra("cargoOwner", model.getCargoOwner());
        intent.putExtra("animalTypeName", model.getAnimalTypeName());
        intent.putExtra("objName", model.getObjName());
        intent.putExtra("amountUnitTypeName", model.getAmountUnitTypeName() == null ? null : model.getAmountUnitTypeName().toString());
        context.startActivity(intent);
    }

    /**
     * Product rows reuse the animal layout: the flag is always hidden and the left label is set to
     * the product-name text.
     */
    @SuppressLint("NewApi")
    private void bindProduct1Item(Product1ListBack.MyModelBean model, MyViewHolder viewHolder) {
        viewHolder.ivFlag.setVisibility(View.GONE);
        //货主
        if (model.getCargoOwner() != null) {
            viewHolder.tvTopName.setText("货主: " + model.getCargoOwner());
        } else {
            viewHolder.tvTopName.setText("货主: 未填写");
        }
        viewHolder.tvTypeLeft.setText("产品名称：");
        viewHolder.tvItemType.setText(model.getProductTypeName());
        viewHolder.tvAmount.setText(String.valueOf(model.getAmount()) + model.getAmountUnitTypeName());
        String time = model.getTimeCreated().contains("T") ? model.getTimeCreated().replace("T", " ") : model.getTimeCreated();
        viewHolder.tvTime.setText(time);
        //起运地点
        viewHolder.tvAddressStart.setText(StringUtils.toDisplayText(model.getProductionUnitName()) + StringUtils.toDisplayText(model.getStartRegionFullPath()) + StringUtils.toDisplayText(model.getProductionUnitAddress()));
        //目的地点
        viewHolder.tvAddressEnd.setText(StringUtils.toDisplayText(model.getEndRegionFullPath()) + StringUtils.toDisplayText(model.getEndPlaceName()));
        //查看
        viewHolder.tvLook.setOnClickListener((v) -> openProduct1Review(model, v));
        //检查
        if (listener != null) {
            viewHolder.tvCheck.setOnClickListener((v) -> onProduct1CheckClick(viewHolder, model, v));
        }
        if (viewMode == 1 || viewMode == 2) {
            viewHolder.tvCheck.setVisibility(View.GONE);
        }
    }

    //跨省产品详情
    private void openProduct1Review(Product1ListBack.MyModelBean model, View v) {
        if (!AppUtils.isFastClick()) {
            try {
                int qcEnterID = model.getQCEnterID();
                Intent intent = new Intent(context, ReviewWebActivity.class);
                // Product rows of this type have one detail page keyed by QCEnterID, whatever the
                // certificate form.
                intent.putExtra("url", "http://portal.livestock.example/H5/ProductAEnterDetail?QCEnterID=" + qcEnterID);
                intent.putExtra("title", "跨省产品流通详情");
                context.startActivity(intent);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 接收
     */
    private void onProduct1CheckClick(MyViewHolder viewHolder, Product1ListBack.MyModelBean model, View v) {
        // The listener gets the check button itself and the raw bean as an Object, so it has to
        // tell the two product bean types apart.
        listener.onItemClick(viewHolder.tvCheck, model);
    }

    /**
     * Same as bindProduct1Item, for the second product bean type; its detail page is keyed by
     * QCProductID.
     */
    @SuppressLint("NewApi")
    private void bindProduct2Item(Product2ListBack.MyModelBean model, MyViewHolder viewHolder) {
        viewHolder.ivFlag.setVisibility(View.GONE);
        //货主
        if (model.getCargoOwner() != null) {
            viewHolder.tvTopName.setText("货主: " + model.getCargoOwner());
        } else {
            viewHolder.tvTopName.setText("货主: 未填写");
        }
        viewHolder.tvTypeLeft.setText("产品名称：");
        viewHolder.tvItemType.setText(model.getProductTypeName());
        viewHolder.tvAmount.setText(String.valueOf(model.getAmount()) + model.getAmountUnitTypeName());
        String time = model.getTimeCreated().contains("T") ? model.getTimeCreated().replace("T", " ") : model.getTimeCreated();
        viewHolder.tvTime.setText(time);
        //起运地点
        viewHolder.tvAddressStart.setText(StringUtils.toDisplayText(model.getProductionUnitName()) + StringUtils.toDisplayText(model.getStartRegionFullPath()) + StringUtils.toDisplayText(model.getProductionUnitAddress()));
        //目的地点
        viewHolder.tvAddressEnd.setText(StringUtils.toDisplayText(model.getEndRegionFullPath()) + StringUtils.toDisplayText(model.getEndPlaceName()));
        //查看(点击详情)
        viewHolder.tvLook.setOnClickListener((v) -> openProduct2Review(model, v));
        //检查
        if (listener != null) {
            viewHolder.tvCheck.setOnClickListener((v) -> onProduct2CheckClick(viewHolder, model, v));
        }
        if (viewMode == 1 || viewMode == 2) {
            viewHolder.tvCheck.setVisibility(View.GONE);
        }
    }

    //省内产品详情
    private void openProduct2Review(Product2ListBack.MyModelBean model, View v) {
        if (!AppUtils.isFastClick()) {
            try {
                int qcProductID = model.getQCProductID();
                Intent intent = new Intent(context, ReviewWebActivity.class);
                intent.putExtra("url", "http://portal.livestock.example/H5/ProductBDetail?QCProductID=" + qcProductID);
                intent.putExtra("title", "省内产品流通详情");
                context.startActivity(intent);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 接收
     */
    private void onProduct2CheckClick(MyViewHolder viewHolder, Product2ListBack.MyModelBean model, View v) {
        // Passes the same arguments as onProduct1CheckClick, but with a Product2 bean.
        listener.onItemClick(viewHolder.tvCheck, model);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows rather than failing.
        return (null != items && !items.isEmpty()) ? items.size() : 0;
    }


    /**
     * Holds the ten child views of item_main_rv that every bind method writes to.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_top_name)
        TextView tvTopName;
        @BindView(R.id.iv_flag)
        ImageView ivFlag;
        @BindView(R.id.tv_type_left)
        TextView tvTypeLeft;
        @BindView(R.id.tv_item_type)
        TextView tvItemType;
        @BindView(R.id.tv_item_amount)
        TextView tvAmount;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_address_start)
        TextView tvAddressStart;
        @BindView(R.id.tv_address_end)
        TextView tvAddressEnd;
        @BindView(R.id.tv_look)
        TextView tvLook;
        @BindView(R.id.tv_check)
        TextView tvCheck;

        MyViewHolder(View view) {
            super(view);
            // ButterKnife fills the @BindView fields from this row view by resource id when the
            // holder is created.
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    /**
     * Called only for product rows: view is the tapped check button, and object is the row's
     * Product1 or Product2 bean.
     */
    interface OnItemClickListener2 {
        void onItemClick(View view, Object object);
    }


}
