/*
 * Shows one list of records in a RecyclerView and picks the row layout and binding code by
 * menuKey. main1 rows are animal declarations, main2 and main3 rows are supervised parties, and
 * main6 rows are product declarations. onCreateViewHolder picks the holder class from menuKey, and
 * onBindViewHolder casts items to the bean class for that same key, so the list content must match
 * the key. The numeric type then decides which buttons a row shows and what a tap does. Some taps
 * start screens directly, while delete, reject and select taps go to the ItemClickListener with
 * the tapped view and the bean.
 */
package com.sl.qcpdj.ui.declare;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.bean_back.DeclareAnimalListBack;
import com.sl.qcpdj.api.bean_back.SupervisionBack;
import com.sl.qcpdj.bean.ImageConfig;
import com.sl.qcpdj.bean.ProductBean;
import com.sl.qcpdj.ui.check.AcceptActivity;
import com.sl.qcpdj.ui.check.OnlyLookWorkRecordNewActivity;
import com.sl.qcpdj.ui.check.WorkRecordNewActivity;
import com.sl.qcpdj.ui.print.AddDeclareAcceptPicActivity;
import com.sl.qcpdj.ui.print.PrintClassActivity;
import com.sl.qcpdj.ui.web.ReviewWebActivity;

import java.util.List;

import unnamed.AppUtils;
import unnamed.CacheStore;
import unnamed.StringUtils;

public class DeclareListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row beans. Each element must be of the bean class that menuKey selects, because
     * onBindViewHolder casts without checking.
     */
    private List<Object> items;
    //申报的TYPE类型
    private int type;
    /**
     * Used to inflate rows, build dialogs and call startActivity without extra flags, so it should
     * be a context that can start activities directly, such as an Activity.
     */
    private Context context;
    /**
     * Optional receiver for delete, reject, select and electronic-certificate taps. While it is
     * null, those buttons get no handler at bind time.
     */
    private ItemClickListener listener;
    //主页传过来的主页标识，如：main1
    private String menuKey;
    //选择的那个item
    private int selectedId = -1;

    /**
     * menuKey fixes the layouts and bean classes for the adapter's lifetime, and type fixes which
     * actions each row offers.
     */
    DeclareListAdapter(List<Object> list, Context context, int type, String menuKey) {
        this.type = type;
        this.items = list;
        this.context = context;
        this.menuKey = menuKey;
    }

    /**
     * Handlers for listener-backed buttons are attached during binding only when a listener is
     * present, so set it before rows are bound.
     */
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 获取选择的那个item的id
     */
    public int getSelectedId() {
        // Starts at -1. Animal-row taps replace it with the tapped declaration ID, and so does
        // bindAnimalItem while a listener is set. Product and supervision taps leave it unchanged.
        return selectedId;
    }

    /**
     * 设置选择的那个item的id
     */
    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // viewType is ignored, so every row of one adapter gets the same layout, chosen from
        // menuKey: main1, main2 or main3, or main6.
        if (!TextUtils.isEmpty(menuKey)) {
            switch (menuKey) {
                case "main1":
                    return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_shenbao, viewGroup, false));
                case "main2":
                case "main3":
                    return new MySuperViewHolder(LayoutInflater.from(context).inflate(R.layout.item_supervision_rv, viewGroup, false));
                case "main6":
                    return new MyProductViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product_list, viewGroup, false));
            }
        }
        return null;
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each case casts the item to the bean class for its key and binds only when the holder
        // type matches, so a mismatched holder leaves the row unbound.
        switch (menuKey) {
            case "main1":
                DeclareAnimalListBack.MyJsonModelBean.MyModelBean animalListBean = (DeclareAnimalListBack.MyJsonModelBean.MyModelBean) items.get(position);
                if (holder instanceof MyViewHolder) {
                    bindAnimalItem(animalListBean, (MyViewHolder) holder);
                }
                break;
            case "main2":
            case "main3":
                SupervisionBack.MyJsonModelBean.MyModelBean supervisionBean = (SupervisionBack.MyJsonModelBean.MyModelBean) items.get(position);
                if (holder instanceof MySuperViewHolder) {
                    bindSupervisionItem(supervisionBean, (MySuperViewHolder) holder);
                }
                break;
            case "main6":
                ProductBean productBean = (ProductBean) items.get(position);
                if (holder instanceof MyProductViewHolder) {
                    bindProductItem(productBean, (MyProductViewHolder) holder);
                }
                break;
        }
    }

    /**
     * 动物检疫
     */
    @SuppressLint("NewApi")
    private void bindAnimalItem(DeclareAnimalListBack.MyJsonModelBean.MyModelBean itemBean, MyViewHolder holder) {
        //填充数据
        if (itemBean.getOwnerName() != null) {
            holder.tvTopName.setText("货主: " + itemBean.getOwnerName());
        } else {
            holder.tvTopName.setText("货主: 未填写");
        }
        holder.tvItemType.setText(itemBean.getAnimalTypeName());
        holder.tvAmount.setText(itemBean.getAmountWithUnit());
        // Every T in the creation time becomes a space, so a date-time with a T separator reads as
        // date, space, time; a value without T is shown unchanged. The creation time must be
        // non-null.
        holder.tvTime.setText(itemBean.getTimeCreated().contains("T") ? itemBean.getTimeCreated().replace("T", " ") : itemBean.getTimeCreated());
        holder.tvAddressStart.setText(itemBean.getBeginPlaceFull());
        holder.tvAddressEnd.setText(itemBean.getEndPlaceFull());
        // These views are hidden first and shown again only by the type branches below. Recycled
        // holders keep the visibility left over from the row they showed before.
        holder.tvMakeTag.setVisibility(View.GONE);
        holder.ivFlag.setVisibility(View.GONE);
        holder.tvLook.setText("申报详情");
        //查看临时记录单
        holder.tvWork.setVisibility(View.GONE);
        //检疫时间
        holder.lilaTime.setVisibility(View.GONE);

        // type chooses the row's actions. 0 offers only the accept button (受理). 10 keeps the
        // detail button but hides the check button. 20 offers the record sheet, photos and
        // rejection, plus certificate issue once a work record exists. 30 shows issued
        // certificates with their inspection time and a work-record link.
        if (type == 0) {
            holder.tvCheck.setText("受理");
            holder.tvLook.setVisibility(View.GONE);
        } else if (type == 10) {
            holder.tvCheck.setVisibility(View.GONE);
        } else if (type == 20) {
            // The issue button (出证) appears only after the declaration has a work record.
            if (itemBean.isHasWorkRecord()) {
                holder.tvCheck.setVisibility(View.VISIBLE);
                holder.tvCheck.setText("出证");
            } else {
                holder.tvCheck.setVisibility(View.GONE);
            }
            //查看临时记录单
            holder.tvLook.setText("记  录  单");
            //检疫拍照
            holder.tvMakeTag.setVisibility(View.VISIBLE);
            holder.tvMakeTag.setText("检疫拍照");
            //删除驳回
            holder.tvDel.setVisibility(View.VISIBLE);
            holder.tvDel.setText("驳回受理");
        } else if (type == 30) {
            //删除
            holder.tvDel.setVisibility(itemBean.getIsDeleted() == 1 ? View.GONE : View.VISIBLE);
            holder.tvDelTag.setVisibility(itemBean.getIsDeleted() == 1 ? View.VISIBLE : View.GONE);
            //本次检疫时间
            holder.lilaTime.setVisibility(View.VISIBLE);
            // The issue date gets the same T-to-space treatment as the creation time and must also
            // be non-null.
            holder.tvTimeDate.setText((itemBean.getDateOfIssue().contains("T") ? itemBean.getDateOfIssue().replace("T", " ") : itemBean.getDateOfIssue()));
            //查看临时记录单
            holder.tvWork.setVisibility(View.VISIBLE);
            holder.tvCheck.setVisibility(View.VISIBLE);
            // For type 30 the labels depend on certificateType and isNoPaper. For example,
            // certificateType 2, isNoPaper 0 and isDeleted 0 give a make-tag button reading 票证信息
            // and a check button reading 打印票证. With isNoPaper 1, the check button reads 票证信息 and
            // the flag image is shown instead.
            if (itemBean.getCertificateType() == 2) {
                if (itemBean.getIsNoPaper() == 1) {
                    holder.tvCheck.setText("票证信息");
                    holder.ivFlag.setVisibility(View.VISIBLE);
                } else if (itemBean.getIsNoPaper() == 0) {
                    holder.tvMakeTag.setVisibility(View.VISIBLE);
                    holder.tvMakeTag.setText("票证信息");
                    if (itemBean.getIsDeleted() == 1) {
                        holder.tvCheck.setVisibility(View.GONE);
                    } else if (itemBean.getIsDeleted() == 0) {
                        //打印票证
                        holder.tvCheck.setText("打印票证");
                    }
                }

            } else if (itemBean.getCertificateType() == 1) {
                // certificateType 1 follows the same pattern. The difference is that a live paper
                // record labels its check button 更多操作, and onCheckClick then opens a choice dialog
                // for it.
                if (itemBean.getIsNoPaper() == 1) {
                    holder.tvCheck.setText("票证信息");
                    holder.ivFlag.setVisibility(View.VISIBLE);
                } else if (itemBean.getIsNoPaper() == 0) {
                    holder.tvMakeTag.setVisibility(View.VISIBLE);
                    holder.tvMakeTag.setText("票证信息");
                    if (itemBean.getIsDeleted() == 1) {
                        holder.tvCheck.setVisibility(View.GONE);
                    } else if (itemBean.getIsDeleted() == 0) {
                        //更多操作
                        holder.tvCheck.setText("更多操作");
                    }
                }
            }
        }

        //删除
        if (listener != null) {
            // This runs only while a listener exists, and it also overwrites selectedId with the
            // ID of each row as it is bound.
            selectedId = itemBean.getDeclarationID();
            holder.tvDel.setOnClickListener(view -> {
                onDeleteClick(holder, itemBean, view);
            });
        }
        //查看
        holder.tvLook.setOnClickListener(view -> {
            onLookClick(itemBean, view);
        });
        //工作单
        holder.tvWork.setOnClickListener(view -> {
            onWorkClick(itemBean, view);
        });
        //检疫拍照或者检疫证
        holder.tvMakeTag.setOnClickListener(view -> {
            onMakeTagClick(itemBean, view);
        });
        //受理、出证
        holder.tvCheck.setOnClickListener(view -> {
            // The holder is passed so the dialog path can report the tap with holder.tvCheck as
            // the view.
            onCheckClick(itemBean, holder, view);
        });
    }

    /**
     * 动物检疫删除、驳回
     */
    private void onDeleteClick(MyViewHolder holder, DeclareAnimalListBack.MyJsonModelBean.MyModelBean itemBean, View view) {
        // The receiver gets tvDel as the view, which lets it tell this tap from a check-button tap
        // on the same bean. For type 20 this button reads 驳回受理.
        listener.onItemClick(holder.tvDel, itemBean);
    }

    /**
     * 动物检疫查看
     */
    private void onLookClick(DeclareAnimalListBack.MyJsonModelBean.MyModelBean itemBean, View view) {
        // This handler and the ones below act only when AppUtils.isFastClick returns false; when
        // it returns true, the tap is dropped.
        if (!AppUtils.isFastClick()) {
            try {
                //查看临时检疫单
                selectedId = itemBean.getDeclarationID();
                // type 20 opens the editable work record with the declaration ID, the certificate
                // type, and the amount-with-unit text under the key amountUnitType. Every other
                // type opens the declaration detail web page for that declaration ID.
                if (type == 20) {
                    Intent intent = new Intent(context, WorkRecordNewActivity.class);
                    intent.putExtra("declarationID", itemBean.getDeclarationID());
                    intent.putExtra("certificateType", itemBean.getCertificateType());
                    intent.putExtra("amountUnitType", itemBean.getAmountWithUnit());
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, ReviewWebActivity.class);
                    String path = "http://declare.example/H5/DeclarationH5Detail?DeclarationID=" + itemBean.getDeclarationID();
                    intent.putExtra("url", path);
                    intent.putExtra("title", "申报详情");
                    context.startActivity(intent);
                }
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 动物检疫工作单
     */
    private void onWorkClick(DeclareAnimalListBack.MyJsonModelBean.MyModelBean itemBean, View view) {
        if (!AppUtils.isFastClick()) {
            //工作单
            selectedId = itemBean.getDeclarationID();
            // Sends the same three extras as the type 20 look action, but to the view-only work
            // record screen.
            Intent intent = new Intent(context, OnlyLookWorkRecordNewActivity.class);
            intent.putExtra("declarationID", itemBean.getDeclarationID());
            intent.putExtra("certificateType", itemBean.getCertificateType());
            intent.putExtra("amountUnitType", itemBean.getAmountWithUnit());
            context.startActivity(intent);
        }
    }

    /**
     * 动物检疫拍照或者检疫证
     */
    private void onMakeTagClick(DeclareAnimalListBack.MyJsonModelBean.MyModelBean itemBean, View view) {
        if (!AppUtils.isFastClick()) {
            //检疫拍照或者检疫证
            selectedId = itemBean.getDeclarationID();
            // type 20 opens the photo screen described by the cached ImageConfig list, and type 30
            // opens a paper certificate detail page.
            if (type == 20) {
                // Reads the list stored under the key ImageConfig from CacheStore.
                List<ImageConfig> imageTypeResults = CacheStore.getInstance(context).getList("ImageConfig", ImageConfig.class);
                if (!imageTypeResults.isEmpty()) {
                    for (int j = 0; j < imageTypeResults.size(); j++) {
                        ImageConfig result = imageTypeResults.get(j);
                        // The first entry that is not deleted, with businessType 4 and imageType
                        // 51, supplies the title, image type and MaxCount, and the break ends the
                        // scan. When no entry matches, the tap does nothing.
                        if (result.getIsDeleted() == 0 && result.getBusinessType() == 4) {
                            if (result.getImageType() == 51) {
                                Intent intent = new Intent(context, AddDeclareAcceptPicActivity.class);
                                intent.putExtra("title", result.getTopTitle());
                                // The whole row bean travels as an extra, so its class must be one
                                // that Intent.putExtra accepts, Serializable or Parcelable.
                                intent.putExtra("info", itemBean);
                                intent.putExtra("DeclarationID", itemBean.getDeclarationID());
                                intent.putExtra("ImageType", result.getImageType());
                                intent.putExtra("BusinessType", result.getBusinessType());
                                intent.putExtra("MaxCount", result.getMaxCount());
                                context.startActivity(intent);
                                break;
                            }
                        }
                    }
                }

            } else if (type == 30) {
                // Only paper certificates (isNoPaper 0) have a detail page here. certificateType 2
                // and 1 use different page paths keyed by QCAnimalID, and any other combination
                // does nothing.
                if (itemBean.getCertificateType() == 2 && itemBean.getIsNoPaper() == 0) {
                    //检疫证详情
                    Intent intent = new Intent(context, ReviewWebActivity.class);
                    String path = "http://declare.example/H5/AnimalBDetail?QCAnimalID=" + itemBean.getQCAnimalID();
                    intent.putExtra("url", path);
                    intent.putExtra("title", "检疫证详情");
                    context.startActivity(intent);

                } else if (type == 30 && itemBean.getCertificateType() == 1 && itemBean.getIsNoPaper() == 0) {
                    //检疫证详情
                    Intent intent = new Intent(context, ReviewWebActivity.class);
                    String path = "http://declare.example/H5/AnimalADetail?QCAnimalID=" + itemBean.getQCAnimalID();
                    intent.putExtra("url", path);
                    intent.putExtra("title", "检疫证详情");
                    context.startActivity(intent);
                }
            }
        }
    }

    /**
     * 动物检疫受理、出证
     */
    private void onCheckClick(DeclareAnimalListBack.MyJsonModelBean.MyModelBean itemBean, MyViewHolder holder, View view) {
        if (!AppUtils.isFastClick()) {
            selectedId = itemBean.getDeclarationID();
            // type 0 opens the review screen with the plate, animal second type and earmark flag
            // besides the IDs. type 20 opens printing as a first issue (fromFrist true). type 30
            // routes by certificate.
            if (type == 0) {
                Intent intent = new Intent(context, AcceptActivity.class);
                intent.putExtra("title", "动物申报审核");
                intent.putExtra("declarationID", itemBean.getDeclarationID());
                intent.putExtra("certificateType", itemBean.getCertificateType());
                intent.putExtra("licensePlate", itemBean.getLicensePlate());
                intent.putExtra("animalSecondType", itemBean.getAnimalSecondType());
                intent.putExtra("isPutEarmark", itemBean.isPutEarmark());
                context.startActivity(intent);
            } else if (type == 20) {
                //点击出证(申报)
                Intent intent = new Intent(context, PrintClassActivity.class);
                intent.putExtra("fromFrist", true);
                intent.putExtra("animalSecondTypeName", itemBean.getAnimalTypeName());
                intent.putExtra("type", type);
                intent.putExtra("declarationID", itemBean.getDeclarationID());
                intent.putExtra("certificateType", itemBean.getCertificateType());
                context.startActivity(intent);
            } else if (type == 30) {
                // An electronic certificate (isNoPaper 1) opens the electronic certificate page;
                // for certificateType 1 the query adds myCertificateType=1. A paper type 2
                // certificate is printed again, and a paper type 1 certificate first asks which
                // action to take.
                if (itemBean.getCertificateType() == 2 && itemBean.getIsNoPaper() == 1) {
                    Intent intent = new Intent(context, ReviewWebActivity.class);
                    String path = "http://vehicle.example/Vehicles/ECertificateDetail?QCAnimalID=" + itemBean.getQCAnimalID();
                    intent.putExtra("url", path);
                    intent.putExtra("title", "电子检疫证");
                    context.startActivity(intent);
                } else if (itemBean.getCertificateType() == 2 && itemBean.getIsNoPaper() == 0) {
                    printAgain(itemBean);
                } else if (itemBean.getCertificateType() == 1) {
                    if (itemBean.getIsNoPaper() == 0) {
                        //选择打印票证或者出电子证
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        // Inflated without a parent because the dialog provides the container
                        // through setView.
                        View v = LayoutInflater.from(context).inflate(R.layout.dialog_work_record_change_type, null);
                        TextView show = v.findViewById(R.id.show);
                        Button btClose = v.findViewById(R.id.bt_close);
                        Button btYes = v.findViewById(R.id.bt_yes);
                        builder.setView(v);
                        show.setText("请您选择要对此单据，进行的操作！");
                        // The close button is relabelled as the print action and the yes button as
                        // the electronic-certificate action. Each one dismisses the dialog after
                        // it acts.
                        btClose.setText("打印票证");
                        btYes.setText("出电子证");
                        final AlertDialog dialog = builder.create();
                        btClose.setOnClickListener(view1 -> {
                            printAgain(itemBean);
                            dialog.dismiss();
                        });
                        btYes.setOnClickListener(view1 -> {

                            if (listener != null) {
                                // Issuing the electronic certificate is left to the receiver,
                                // which gets tvCheck and the bean; with no listener, the dialog
                                // simply closes.
                                listener.onItemClick(holder.tvCheck, itemBean);
                            }
                            dialog.dismiss();
                        });
                        Window window = dialog.getWindow();
                        // A transparent window background lets the inflated layout's own
                        // background show instead of the dialog frame.
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.show();
                    } else if (itemBean.getIsNoPaper() == 1) {
                        //电子检疫证
                        Intent intent = new Intent(context, ReviewWebActivity.class);
                        String path = "http://vehicle.example/Vehicles/ECertificateDetail?QCAnimalID=" + itemBean.getQCAnimalID()
                                + "&myCertificateType=1";
                        intent.putExtra("url", path);
                        intent.putExtra("title", "电子检疫证");
                        context.startActivity(intent);
                    }
                }
            }
        }
    }

    /** 打印票证: prints an issued paper certificate again, with its type's offsets. */
    private void printAgain(DeclareAnimalListBack.MyJsonModelBean.MyModelBean itemBean) {
        // fromFrist false marks a reprint, as opposed to the type 20 issue path, which sends true.
        // type is forwarded in both paths.
        Intent intent = new Intent(context, PrintClassActivity.class);
        intent.putExtra("fromFrist", false);
        intent.putExtra("declarationID", itemBean.getDeclarationID());
        intent.putExtra("certificateType", itemBean.getCertificateType());
        intent.putExtra("animalSecondTypeName", itemBean.getAnimalTypeName());
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * 监管对象
     */
    @SuppressLint("NewApi")
    private void bindSupervisionItem(SupervisionBack.MyJsonModelBean.MyModelBean itemBean, MySuperViewHolder holder) {
        //填充数据
        if (itemBean.getObjName() != null) {
            holder.tvTopName.setText("监管对象: " + itemBean.getObjName());
        } else {
            holder.tvTopName.setText("监管对象: ");
        }
        holder.tvName.setText(itemBean.getLinkMan());
        holder.tvPhone.setText(itemBean.getPhoneNum());
        holder.tvIdcard.setText(itemBean.getIDCardNum());
        // The four region names are joined with no separator between them.
        holder.tvAddress.setText(itemBean.getProvinceName() + itemBean.getCityName() + itemBean.getCountyName() + itemBean.getTownName());
        //查看
        holder.tvLook.setOnClickListener(view -> {
            onSupervisionLookClick(itemBean, view);
        });
        //选择
        if (listener != null) {
            // The select action is wired only while a listener exists.
            holder.tvCheck.setOnClickListener(view -> {
                onSupervisionCheckClick(holder, itemBean, view);
            });
        }

        // type 1 hides the select button and leaves only the look action.
        if (type == 1) {
            holder.tvCheck.setVisibility(View.GONE);
        }
    }

    /**
     * 监管对象查看
     */
    private void onSupervisionLookClick(SupervisionBack.MyJsonModelBean.MyModelBean itemBean, View view) {
        if (!AppUtils.isFastClick()) {
            try {
                int objId = itemBean.getObjID();
                Intent intent = new Intent(context, ReviewWebActivity.class);
                // Only main2 and main3 bind supervision rows, so one of these two cases always
                // supplies the url and title. main2 opens the farmer page and main3 the broker
                // page, both keyed by ObjID.
                switch (menuKey) {
                    case "main2":
                        intent.putExtra("url", "http://object.example/ObjectH5/ObjFarmerDetail?ObjID=" + objId);
                        intent.putExtra("title", "养殖户详情");
                        break;
                    case "main3":
                        intent.putExtra("url", "http://object.example/ObjectH5/ObjTraffickingBrokerDetail?ObjID=" + objId);
                        intent.putExtra("title", "贩运经纪人详情");
                        break;
                }
                context.startActivity(intent);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 监管对象选择
     */
    private void onSupervisionCheckClick(MySuperViewHolder holder, SupervisionBack.MyJsonModelBean.MyModelBean itemBean, View view) {
        // Reports the tap with tvCheck as the view, so the receiver can tell select from other
        // actions.
        listener.onItemClick(holder.tvCheck, itemBean);
    }

    /**
     * 产品申报
     */
    @SuppressLint("NewApi")
    private void bindProductItem(ProductBean itemBean, MyProductViewHolder holder) {
        holder.tvTopName.setText("货主: " + itemBean.getOwnerName());
        holder.tvItemType.setText(itemBean.getAnimalSecondTypeName());
        holder.tvItemAmount.setText(itemBean.getAmountWithUnit());
        holder.tvItemTargetProduct.setText(itemBean.getProductTypeName());
        // Same T-to-space rule as in animal rows, and the creation time must be non-null here too.
        holder.tvTime.setText(itemBean.getTimeCreated().contains("T") ? itemBean.getTimeCreated().replace("T", " ") : itemBean.getTimeCreated());
        // The place name comes first, then a full-width comma, then the region names and street
        // address with no spacing between them. Each part passes through StringUtils.toDisplayText.
        holder.tvAddressEnd.setText(StringUtils.toDisplayText(itemBean.getEndPlaceName()) + "，" + StringUtils.toDisplayText(itemBean.getEndProvinceRegionIDName())
                + StringUtils.toDisplayText(itemBean.getEndCityRegionIDName())
                + StringUtils.toDisplayText(itemBean.getEndCountyRegionIDName())
                + StringUtils.toDisplayText(itemBean.getEndAddress()));
        // type 30 swaps the delete button and the deleted tag according to isDeleted. type 20
        // shows the button as a reject action (驳回受理).
        if (type == 30) {
            //删除标签
            holder.tvDel.setVisibility(itemBean.getIsDeleted() == 1 ? View.GONE : View.VISIBLE);
            holder.tvDelTag.setVisibility(itemBean.getIsDeleted() == 1 ? View.VISIBLE : View.GONE);
        } else if (type == 20) {
            holder.tvDel.setVisibility(View.VISIBLE);
            holder.tvDel.setText("驳回受理");
        }
        //查看
        holder.tvLook.setOnClickListener(view -> {
            onProductLookClick(itemBean, view);
        });
        //删除、驳回
        if (listener != null) {
            holder.tvDel.setOnClickListener(view -> {
                onProductDeleteClick(holder, itemBean, view);
            });
        }
        //选择
        if (listener != null) {
            holder.tvCheck.setOnClickListener(view -> {
                onProductCheckClick(holder, itemBean, view);
            });
        }

        // The select button stays visible only for types other than 10, 20 and 30, for example
        // type 0. Its handler is attached above only while a listener exists.
        if (type == 10 || type == 20 || type == 30) {
            holder.tvCheck.setVisibility(View.GONE);
        }
    }

    /**
     * 产品查看
     */
    private void onProductLookClick(ProductBean itemBean, View view) {
        if (!AppUtils.isFastClick()) {
            try {
                // Opens the product declaration detail page for this declaration ID; product taps
                // do not change selectedId.
                int declarationId = itemBean.getDeclarationID();
                Intent intent = new Intent(context, ReviewWebActivity.class);
                String path = "http://declare.example/H5/DeclarationProductH5Detail?DeclarationID=" + declarationId;
                intent.putExtra("url", path);
                intent.putExtra("title", "申报详情");
                context.startActivity(intent);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 产品删除、驳回
     */
    private void onProductDeleteClick(MyProductViewHolder holder, ProductBean itemBean, View view) {
        // Reports tvDel, so the receiver can tell delete or reject apart from select on the same
        // bean.
        listener.onItemClick(holder.tvDel, itemBean);
    }

    /**
     * 产品选择
     */
    private void onProductCheckClick(MyProductViewHolder holder, ProductBean itemBean, View view) {
        listener.onItemClick(holder.tvCheck, itemBean);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both report zero rows.
        return items == null || items.isEmpty() ? 0 : items.size();
    }


    /**
     * Callback for actions the adapter does not handle itself. view is the tapped button, tvDel or
     * tvCheck, and bean is the row's model object, which the receiver must cast according to
     * menuKey.
     */
    interface ItemClickListener {
        void onItemClick(View view, Object bean);
    }


    /**
     * Animal declaration row. The ButterKnife.bind call in the constructor fills the annotated
     * fields from the row view.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_top_name)
        TextView tvTopName;
        @BindView(R.id.tv_del_tag)
        TextView tvDelTag;
        @BindView(R.id.iv_flag)
        ImageView ivFlag;
        @BindView(R.id.tv_item_type)
        TextView tvItemType;
        /**
         * Bound to the tv_item_amount view even though the field is named tvAmount.
         */
        @BindView(R.id.tv_item_amount)
        TextView tvAmount;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_address_start)
        TextView tvAddressStart;
        @BindView(R.id.tv_address_end)
        TextView tvAddressEnd;
        @BindView(R.id.lila_Time)
        LinearLayout lilaTime;
        @BindView(R.id.tv_time_date)
        TextView tvTimeDate;
        @BindView(R.id.tv_look)
        TextView tvLook;
        @BindView(R.id.tv_work)
        TextView tvWork;
        @BindView(R.id.tv_del)
        TextView tvDel;
        @BindView(R.id.tv_make_tag)
        TextView tvMakeTag;
        @BindView(R.id.tv_check)
        TextView tvCheck;

        MyViewHolder(View view) {
            super(view);
            // Binding in the constructor means every field is set before onBindViewHolder reads
            // it.
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Supervised-party row with contact details, an address line and the look and select buttons.
     */
    static class MySuperViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_top_name)
        TextView tvTopName;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_idcard)
        TextView tvIdcard;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_look)
        TextView tvLook;
        @BindView(R.id.tv_check)
        TextView tvCheck;

        MySuperViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Product declaration row with the target product and destination, but no starting address.
     */
    static class MyProductViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_top_name)
        TextView tvTopName;
        @BindView(R.id.tv_del_tag)
        TextView tvDelTag;
        @BindView(R.id.tv_item_type)
        TextView tvItemType;
        @BindView(R.id.tv_item_amount)
        TextView tvItemAmount;
        @BindView(R.id.tv_item_target_product)
        TextView tvItemTargetProduct;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_address_end)
        TextView tvAddressEnd;
        @BindView(R.id.tv_del)
        TextView tvDel;
        @BindView(R.id.tv_look)
        TextView tvLook;
        @BindView(R.id.tv_check)
        TextView tvCheck;

        public MyProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
