/*
 * Shows a list of declaration records in a RecyclerView. listType picks which of four record kinds
 * the list holds: 1 and 2 are two animal list beans, and 3 and 4 are two product list beans. Every
 * row uses the same layout and MyViewHolder. onBindViewHolder casts the item at the position to
 * the bean type of the current listType and hands it to the matching bind method. The bind methods
 * fill the shared row views and attach click listeners that open ReviewWebActivity with url and
 * title extras.
 */
package com.sl.qcpdj.ui.declare;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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
import com.sl.qcpdj.base.Common;
import com.sl.qcpdj.ui.web.ReviewWebActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

import unnamed.AppUtils;
import unnamed.StringUtils;

public class CertificateListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared with the caller by reference. Every element must be of the bean type that listType
     * selects, because binding casts without checking.
     */
    private List<Object> items;
    private Context context;
    /**
     * Values 1 to 4 select the bean type and bind method. Any other value leaves rows unbound.
     */
    private int listType;

    CertificateListAdapter(List<Object> items, Context context, int listType) {
        this.items = items;
        this.context = context;
        this.listType = listType;
    }

    /**
     * Only stores the new type and refreshes nothing. The caller must swap items to the matching
     * bean type before rows are bound again, or the casts in onBindViewHolder fail.
     */
    public void setListType(int listType) {
        this.listType = listType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView, not the inflater, adds the row to parent.
        // viewType is ignored because all four kinds share one layout.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_main_rv, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Each case casts the item unconditionally, so an item of another bean type throws
        // ClassCastException. For a listType outside 1 to 4 nothing is written, and a recycled
        // holder keeps the previous row's content.
        switch (listType) {
            case 1: {
                final Animal1ListBack.MyModelBean listBack = (Animal1ListBack.MyModelBean) items.get(position);
                if (holder instanceof MyViewHolder) {
                    bindAnimal1(listBack, (MyViewHolder) holder);
                }
            }
            break;
            case 2: {
                final Animal2ListBack.MyModelBean listBack = (Animal2ListBack.MyModelBean) items.get(position);
                if (holder instanceof MyViewHolder) {
                    bindAnimal2(listBack, (MyViewHolder) holder);
                }
            }
            break;
            case 3: {
                final Product1ListBack.MyModelBean listBack = (Product1ListBack.MyModelBean) items.get(position);
                if (holder instanceof MyViewHolder) {
                    bindProduct1(listBack, (MyViewHolder) holder);
                }
            }
            break;
            case 4: {
                final Product2ListBack.MyModelBean listBack = (Product2ListBack.MyModelBean) items.get(position);
                if (holder instanceof MyViewHolder) {
                    bindProduct2(listBack, (MyViewHolder) holder);
                }
            }
            break;
            default:
                break;
        }
    }

    @SuppressLint("NewApi")
    private void bindAnimal1(Animal1ListBack.MyModelBean listBack, MyViewHolder myViewHolder) {
        myViewHolder.liliCertifiNo.setVisibility(View.VISIBLE);
        myViewHolder.tvLook.setText("申报详情");
        myViewHolder.tvCheck.setText("票证信息");
        // A null owner gets a fixed placeholder after the same label prefix, instead of the text
        // null that concatenation would give.
        if (listBack.getCargoOwner() != null) {
            myViewHolder.tvTopName.setText("货主: " + listBack.getCargoOwner());
        } else {
            myViewHolder.tvTopName.setText("货主: 未填写");
        }
        myViewHolder.tvCertifiNo.setText(String.valueOf(listBack.getCertificatesFactoryNo()));
        myViewHolder.tvItemType.setText(listBack.getAnimalTypeName());
        // Unit text comes from Common.getEnumText with the unit code and the fixed argument 630.
        // It follows the amount with no space, so amount 12 and unit text u give 12u.
        String unit = Common.getEnumText(listBack.getAmountUnitType(), 630);
        myViewHolder.tvAmount.setText(String.valueOf(listBack.getAmount()) + unit);
        String timeCreated;
        // Turns a timestamp with a T separator into one with a space, so aTb becomes a b. replace
        // swaps every T, not only the first. A value without T is shown unchanged.
        if (listBack.getTimeCreated().contains("T")) {
            timeCreated = listBack.getTimeCreated().replace("T", " ");
        } else {
            timeCreated = listBack.getTimeCreated();
        }
        myViewHolder.tvTime.setText(timeCreated);
        myViewHolder.tvAddressStart.setText(StringUtils.toDisplayText(listBack.getStartFullAddress()));
        myViewHolder.tvAddressEnd.setText(StringUtils.toDisplayText(listBack.getEndFullAddress()));
        // The flag icon shows only when isNoPaper is exactly 1. Any other value, including 0,
        // hides it, which also clears a flag left by a recycled row.
        myViewHolder.ivFlag.setVisibility(listBack.getIsNoPaper() == 1 ? View.VISIBLE : View.GONE);
        // The lambdas capture this row's bean, so a click opens the record the holder was last
        // bound to. Rebinding replaces both listeners.
        myViewHolder.tvLook.setOnClickListener(view -> openDeclarationDetail(listBack, view));
        myViewHolder.tvCheck.setOnClickListener(view -> openCertificateDetail(listBack, view));
    }

    /**
     * Ignores the click when AppUtils.isFastClick reports true. Otherwise it opens
     * ReviewWebActivity on the declaration detail page for this record's DeclarationID, with a
     * fixed title extra. The view argument is not used.
     */
    private void openDeclarationDetail(Animal1ListBack.MyModelBean listBack, View view) {
        if (!AppUtils.isFastClick()) {
            try {
                Intent intent = new Intent(context, ReviewWebActivity.class);
                String url = "http://web.example/H5/DeclarationH5Detail?DeclarationID=" + listBack.getDeclarationID();
                intent.putExtra("url", url);
                intent.putExtra("title", "申报详情");
                context.startActivity(intent);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Picks the page by isNoPaper: 0 opens the certificate detail page for QCAnimalID, and 1 opens
     * the electronic certificate page. Any other value starts nothing. Here the electronic address
     * also carries a certificate-type parameter of 1, which the Animal2 overload leaves out.
     */
    private void openCertificateDetail(Animal1ListBack.MyModelBean listBack, View view) {
        if (!AppUtils.isFastClick()) {
            Intent intent = new Intent(context, ReviewWebActivity.class);
            String url;
            if (listBack.getIsNoPaper() == 0) {
                url = "http://web.example/H5/AnimalADetail?QCAnimalID=" + listBack.getQCAnimalID();
                intent.putExtra("url", url);
                intent.putExtra("title", "检疫证详情");
                context.startActivity(intent);
            } else if (listBack.getIsNoPaper() == 1) {
                url = "http://transport.example/Vehicles/ECertificateDetail?QCAnimalID=" + listBack.getQCAnimalID() + "&myCertificateType=1";
                intent.putExtra("url", url);
                intent.putExtra("title", "电子检疫证");
                context.startActivity(intent);
            }
        }
    }

    /**
     * Same steps as bindAnimal1 for the second animal bean type. Clicks go to the Animal2
     * overloads, which differ only in the certificate pages they open.
     */
    @SuppressLint("NewApi")
    private void bindAnimal2(Animal2ListBack.MyModelBean listBack, MyViewHolder myViewHolder) {
        myViewHolder.liliCertifiNo.setVisibility(View.VISIBLE);
        myViewHolder.tvLook.setText("申报详情");
        myViewHolder.tvCheck.setText("票证信息");
        if (listBack.getCargoOwner() != null) {
            myViewHolder.tvTopName.setText("货主: " + listBack.getCargoOwner());
        } else {
            myViewHolder.tvTopName.setText("货主: 未填写");
        }
        myViewHolder.tvCertifiNo.setText(String.valueOf(listBack.getCertificatesFactoryNo()));
        myViewHolder.tvItemType.setText(listBack.getAnimalTypeName());
        String unit = Common.getEnumText(listBack.getAmountUnitType(), 630);
        myViewHolder.tvAmount.setText(String.valueOf(listBack.getAmount()) + unit);
        String timeCreated;
        if (listBack.getTimeCreated().contains("T")) {
            timeCreated = listBack.getTimeCreated().replace("T", " ");
        } else {
            timeCreated = listBack.getTimeCreated();
        }
        myViewHolder.tvTime.setText(timeCreated);
        myViewHolder.tvAddressStart.setText(StringUtils.toDisplayText(listBack.getStartFullAddress()));
        myViewHolder.tvAddressEnd.setText(StringUtils.toDisplayText(listBack.getEndFullAddress()));
        myViewHolder.ivFlag.setVisibility(listBack.getIsNoPaper() == 1 ? View.VISIBLE : View.GONE);
        myViewHolder.tvLook.setOnClickListener(view -> openDeclarationDetail(listBack, view));
        myViewHolder.tvCheck.setOnClickListener(view -> openCertificateDetail(listBack, view));

    }

    private void openDeclarationDetail(Animal2ListBack.MyModelBean listBack, View view) {
        if (!AppUtils.isFastClick()) {
            try {
                Intent intent = new Intent(context, ReviewWebActivity.class);
                String url = "http://web.example/H5/DeclarationH5Detail?DeclarationID=" + listBack.getDeclarationID();
                intent.putExtra("url", url);
                intent.putExtra("title", "申报详情");
                context.startActivity(intent);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same choice on isNoPaper as the Animal1 overload. The paper page differs, and the electronic
     * page address has no certificate-type parameter.
     */
    private void openCertificateDetail(Animal2ListBack.MyModelBean listBack, View view) {

        if (!AppUtils.isFastClick()) {
            Intent intent = new Intent(context, ReviewWebActivity.class);
            String url;
            if (listBack.getIsNoPaper() == 0) {
                url = "http://web.example/H5/AnimalBDetail?QCAnimalID=" + listBack.getQCAnimalID();
                intent.putExtra("url", url);
                intent.putExtra("title", "检疫证详情");
                context.startActivity(intent);
            } else if (listBack.getIsNoPaper() == 1) {
                url = "http://transport.example/Vehicles/ECertificateDetail?QCAnimalID=" + listBack.getQCAnimalID();
                intent.putExtra("url", url);
                intent.putExtra("title", "电子检疫证");
                context.startActivity(intent);
            }
        }
    }

    /**
     * Fills the row for the first product bean type. Unlike the animal binds, it relabels the type
     * column for a product name and hides the flag icon whatever the bean holds.
     */
    @SuppressLint("NewApi")
    private void bindProduct1(Product1ListBack.MyModelBean listBack, MyViewHolder myViewHolder) {
        myViewHolder.liliCertifiNo.setVisibility(View.VISIBLE);
        myViewHolder.ivFlag.setVisibility(View.GONE);
        myViewHolder.tvLook.setText("申报详情");
        myViewHolder.tvCheck.setText("票证信息");

        if (listBack.getCargoOwner() != null) {
            myViewHolder.tvTopName.setText("货主: " + listBack.getCargoOwner());
        } else {
            myViewHolder.tvTopName.setText("货主: 未填写");
        }

        myViewHolder.tvCertifiNo.setText(String.valueOf(listBack.getCertificatesFactoryNo()));
        myViewHolder.tvTypeLeft.setText("产品名称：");
        myViewHolder.tvItemType.setText(listBack.getProductTypeName());
        // The unit text comes straight from the bean rather than from the enum lookup used for
        // animals, so 12 with unit name u gives 12u.
        myViewHolder.tvAmount.setText(String.valueOf(listBack.getAmount()) + listBack.getAmountUnitTypeName());
        String timeCreated;
        if (listBack.getTimeCreated().contains("T")) {
            timeCreated = listBack.getTimeCreated().replace("T", " ");
        } else {
            timeCreated = listBack.getTimeCreated();
        }
        myViewHolder.tvTime.setText(timeCreated);
        // The start text joins production unit name, start region path and production unit address
        // with no separator, so A, B and C give ABC. The end text joins end region path and end
        // place name the same way.
        myViewHolder.tvAddressStart.setText(StringUtils.toDisplayText(listBack.getProductionUnitName()) + StringUtils.toDisplayText(listBack.getStartRegionFullPath()) + StringUtils.toDisplayText(listBack.getProductionUnitAddress()));
        myViewHolder.tvAddressEnd.setText(StringUtils.toDisplayText(listBack.getEndRegionFullPath()) + StringUtils.toDisplayText(listBack.getEndPlaceName()));
        // Product rows open only the declaration: tvCheck drops the listener of the animal row the
        // holder may have served before.
        myViewHolder.tvLook.setOnClickListener(view -> openProductDetail(listBack, view));
        myViewHolder.tvCheck.setOnClickListener(null);
    }

    /**
     * Uses the same fast-click guard as the animal handlers, but opens the product declaration
     * page for the DeclarationID, read as an int before the intent is built.
     */
    private void openProductDetail(Product1ListBack.MyModelBean listBack, View view) {
        if (!AppUtils.isFastClick()) {
            try {
                int did = listBack.getDeclarationID();
                Intent intent = new Intent(context, ReviewWebActivity.class);
                String url = "http://web.example/H5/DeclarationProductH5Detail?DeclarationID=" + did;
                intent.putExtra("url", url);
                intent.putExtra("title", "申报详情");
                context.startActivity(intent);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps as bindProduct1 for the second product bean type. Its click opens the same
     * product declaration page through the Product2 overload.
     */
    @SuppressLint("NewApi")
    private void bindProduct2(Product2ListBack.MyModelBean listBack, MyViewHolder myViewHolder) {
        myViewHolder.liliCertifiNo.setVisibility(View.VISIBLE);
        myViewHolder.ivFlag.setVisibility(View.GONE);
        myViewHolder.tvLook.setText("申报详情");
        myViewHolder.tvCheck.setText("票证信息");

        if (listBack.getCargoOwner() != null) {
            myViewHolder.tvTopName.setText("货主: " + listBack.getCargoOwner());
        } else {
            myViewHolder.tvTopName.setText("货主: 未填写");
        }

        myViewHolder.tvCertifiNo.setText(String.valueOf(listBack.getCertificatesFactoryNo()));
        myViewHolder.tvTypeLeft.setText("产品名称：");
        myViewHolder.tvItemType.setText(listBack.getProductTypeName());
        myViewHolder.tvAmount.setText(String.valueOf(listBack.getAmount()) + listBack.getAmountUnitTypeName());
        String timeCreated;
        if (listBack.getTimeCreated().contains("T")) {
            timeCreated = listBack.getTimeCreated().replace("T", " ");
        } else {
            timeCreated = listBack.getTimeCreated();
        }
        myViewHolder.tvTime.setText(timeCreated);
        myViewHolder.tvAddressStart.setText(StringUtils.toDisplayText(listBack.getProductionUnitName()) + StringUtils.toDisplayText(listBack.getStartRegionFullPath()) + StringUtils.toDisplayText(listBack.getProductionUnitAddress()));
        myViewHolder.tvAddressEnd.setText(StringUtils.toDisplayText(listBack.getEndRegionFullPath()) + StringUtils.toDisplayText(listBack.getEndPlaceName()));
        myViewHolder.tvLook.setOnClickListener(view -> openProductDetail(listBack, view));
        myViewHolder.tvCheck.setOnClickListener(null);
    }

    private void openProductDetail(Product2ListBack.MyModelBean listBack, View view) {
        if (!AppUtils.isFastClick()) {
            try {
                int did = listBack.getDeclarationID();
                Intent intent = new Intent(context, ReviewWebActivity.class);
                String url = "http://web.example/H5/DeclarationProductH5Detail?DeclarationID=" + did;
                intent.putExtra("url", url);
                intent.putExtra("title", "申报详情");
                context.startActivity(intent);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list reports zero rows, so nothing is bound. Otherwise there is one row
        // per element.
        if (items == null || items.isEmpty()) return 0;
        return items.size();
    }

    /**
     * Holds the row views of item_main_rv. One holder type serves all four record kinds, so a
     * recycled holder can carry settings from a row of another kind.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_top_name)
        TextView tvTopName;
        @BindView(R.id.tv_del_tag)
        TextView tvDelTag;
        @BindView(R.id.lili_certifi_no)
        AutoLinearLayout liliCertifiNo;
        @BindView(R.id.tv_certifi_no)
        TextView tvCertifiNo;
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
        @BindView(R.id.tv_del)
        TextView tvDel;
        @BindView(R.id.tv_make_tag)
        TextView tvMakeTag;
        @BindView(R.id.tv_check)
        TextView tvCheck;

        MyViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView. The bind methods read these fields without
            // null checks.
            ButterKnife.bind(this, itemView);
        }
    }
}
