/*
 * Shows animal records grouped by name in an expandable list, each child row showing an earmark,
 * weight, height and a horizontal strip of photos. Records live in a map from group name to a
 * mutable list. Tapping weight or height opens an input dialog that writes back to the bean, and a
 * height change moves the record into one of five height groups through regroupByHeight. A long
 * press on a row deletes it and has the host activity save. The yes button opens the camera screen
 * for a result. Photo tiles open a viewer, or on long press a delete dialog that rewrites the
 * bean's comma-separated photo string. The context must be an AdminEarmarkActivity, since several
 * paths cast it.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.resultBean.EarmarkInfoBean;
import com.sl.qcpdj.base.OnItemClickListener;
import com.sl.qcpdj.carema.PhotosViewActivity;
import com.sl.qcpdj.lengthMeasure.CameraActivity;
import com.sl.qcpdj.ui.whh_chakan.AdminEarmarkActivity;
import com.sl.qcpdj.ui.whh_chakan.adapter.GridAdapter2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class EarmarkExpandableAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<String> groupNames;
    /**
     * Maps each group name to its records; every name in groupNames must be a key, or the lookups
     * here throw on the null list.
     */
    private Map<String, List<EarmarkInfoBean>> childData;
    private int earmarkType;
    private String location;

    public EarmarkExpandableAdapter(Context context, List<String> groupNames, Map<String, List<EarmarkInfoBean>> childData, int earmarkType) {
        this.context = context;
        this.groupNames = groupNames;
        this.childData = childData;
        this.earmarkType = earmarkType;
    }

    @Override
    public int getGroupCount() {
        return groupNames.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childData.get(groupNames.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupNames.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childData.get(groupNames.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        EarmarkGroupHolder groupHolder;
        if (convertView == null) {
            groupHolder = new EarmarkGroupHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_group_admin_earmark, parent, false);
            groupHolder.label = (TextView) convertView.findViewById(R.id.tv_item_group_admin_earmark);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (EarmarkGroupHolder) convertView.getTag();
        }
        // The header shows the group name followed by its record count in red through
        // Html.fromHtml, e.g. a group with 3 records reads name (3) with the 3 in red. The name is
        // inserted as HTML, so markup characters in it are interpreted.
        groupHolder.label.setText(Html.fromHtml(groupNames.get(groupPosition) + " (<font color = red>" + childData.get(groupNames.get(groupPosition)).size() + "</font>)"));
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        EarmarkChildHolder childHolder;
        if (convertView == null) {
            childHolder = new EarmarkChildHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_child_admin_earmark, parent, false);
            childHolder.bubiaoLayout = (LinearLayout) convertView.findViewById(R.id.ll_bubiaolist);
            childHolder.earmarkText = (TextView) convertView.findViewById(R.id.tv_earmark_item_child_admin_earmark);
            childHolder.weightText = (TextView) convertView.findViewById(R.id.tv_weight_item_child_admin_earmark);
            childHolder.heightText = (TextView) convertView.findViewById(R.id.tv_length_item_child_admin_earmark);
            childHolder.noButton = (Button) convertView.findViewById(R.id.btn_no_item_child_admin_earmark);
            childHolder.yesButton = (Button) convertView.findViewById(R.id.btn_yes_item_child_admin_earmark);
            childHolder.photoScroll = (HorizontalScrollView) convertView.findViewById(R.id.hs_item_child_admin_earmark);
            childHolder.photoGrid = (GridView) convertView.findViewById(R.id.gv_item_child_admin_earmark);
            convertView.setTag(childHolder);
        } else {
            childHolder = (EarmarkChildHolder) convertView.getTag();
        }
        // Holder views are reused across rows, so every field and listener below is set again on
        // each bind to avoid showing a previous row's values.
        childHolder.earmarkText.setText(childData.get(groupNames.get(groupPosition)).get(childPosition).getEarmark());
        String weight = childData.get(groupNames.get(groupPosition)).get(childPosition).getWeight();
        // An empty weight shows the prompt text in place of a value and leaves the bean untouched.
        if (!TextUtils.isEmpty(weight)) {
            childHolder.weightText.setText(weight);
        } else {
            childHolder.weightText.setText("请输入体重");
        }
        String heigh = childData.get(groupNames.get(groupPosition)).get(childPosition).getHeigh();
        if (!TextUtils.isEmpty(heigh)) {
            childHolder.heightText.setText(heigh);
        } else {
            childHolder.heightText.setText("请输入体长");
        }
        String photos = childData.get(groupNames.get(groupPosition)).get(childPosition).getPhotos();
        // Photos are one comma-separated string. Empty hides the strip; otherwise each piece
        // becomes a grid tile, e.g. a,b gives two tiles.
        if (TextUtils.isEmpty(photos) || photos.length() == 0) {
            childHolder.photoScroll.setVisibility(View.GONE);
        } else {
            childHolder.photoScroll.setVisibility(View.VISIBLE);
            List<String> photoList = new ArrayList<>();
            Collections.addAll(photoList, photos.split(","));
            setupPhotoGrid(childHolder, photoList, groupPosition, childPosition);
        }
        // A long press asks for confirmation, then removes the record at the bound position,
        // refreshes the list and has the activity persist the data.
        childHolder.bubiaoLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                DialogHelper.showNoPermissionDialog(context, AppUtils.getStringRes(R.string.sure_del_data), (dialogInterface, i) -> {
                    childData.get(groupNames.get(groupPosition)).remove(childPosition);
                    notifyDataSetChanged();
                    dialogInterface.dismiss();
                    ((AdminEarmarkActivity) context).saveEarmarkToDb();
                }, (dialogInterface, i) -> dialogInterface.dismiss());
                return true;
            }
        });
        // These listeners capture the positions of this bind; a rebind after the data changes
        // replaces them with current ones.
        childHolder.weightText.setOnClickListener(view -> showWeightDialog(context, childHolder.weightText, groupPosition, childPosition));
        childHolder.heightText.setOnClickListener(view -> showHeightDialog(context, childHolder.heightText, groupPosition, childPosition));
        // Starts the camera screen with request code 2, passing the row's positions, location and
        // earmark as extras.
        childHolder.yesButton.setOnClickListener(view -> {
            Intent intent = new Intent(context, CameraActivity.class);
            intent.putExtra("groupPosition", groupPosition);
            intent.putExtra("childPosition", childPosition);
            intent.putExtra("location", location);
            intent.putExtra("earmark", childData.get(groupNames.get(groupPosition)).get(childPosition).getEarmark());
            ((AdminEarmarkActivity) context).startActivityForResult(intent, 2);
        });
        return convertView;
    }

    /**
     * Edits the height. Empty input only resets the label and leaves the record unchanged, and text
     * that is not a number leaves both. A value is stored and then the record is moved to the group
     * for its height.
     */
    private void showHeightDialog(final Context context, final TextView tv, final int groupPosition, final int childPosition) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.dialog_edittext, null);
        final EditText et_text = (EditText) view.findViewById(R.id.dialog_edit_text);
        builder.setView(view).setTitle("请输入体长").setPositiveButton(AppUtils.getStringRes(R.string.confirm), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String height = et_text.getText().toString();
                if (TextUtils.isEmpty(height)) {
                    tv.setText("请输入体长");
                } else {
                    try {
                        // parseDouble accepts the text NaN, so NaN is rejected separately; any
                        // other text that is not a number throws, and label and record are
                        // likewise left unchanged.
                        if (Double.isNaN(Double.parseDouble(height))) {
                            return;
                        }
                    } catch (NumberFormatException e) {
                        return;
                    }
                    tv.setText(height);
                    // The height is stored on the bean before regrouping, because regroupByHeight
                    // reads it from the bean to build the moved copy.
                    childData.get(groupNames.get(groupPosition)).get(childPosition).setHeigh(height);
                    EarmarkInfoBean earmarkInfoBean = childData.get(groupNames.get(groupPosition)).get(childPosition);
                    // 对分组进行修改
                    regroupByHeight(earmarkInfoBean, groupPosition, childPosition);
                    notifyDataSetChanged();
                }
            }
        });
        final AlertDialog dialog = builder.create();
        // The keyboard request waits for onShow, so the edit text is attached to a showing window
        // when showSoftInput runs.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            public void onShow(DialogInterface dialogInterface) {
                // The keyboard opens as soon as the dialog shows.
                InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_text, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        dialog.show();
    }

    /**
     * Edits the weight. Unlike the height dialog, any non-empty text is stored as typed with no
     * number check, and the record stays in its group. Empty input only resets the label to the
     * prompt.
     */
    private void showWeightDialog(final Context context, final TextView tv, final int groupPosition, final int childPosition) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.dialog_edittext, null);
        final EditText et_text = (EditText) view.findViewById(R.id.dialog_edit_text);
        builder.setView(view).setTitle("请输入体重").setPositiveButton(AppUtils.getStringRes(R.string.confirm), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String weight = et_text.getText().toString();
                if (TextUtils.isEmpty(weight)) {
                    tv.setText("请输入体重");
                } else {
                    tv.setText(weight);
                    childData.get(groupNames.get(groupPosition)).get(childPosition).setWeight(weight);
                    notifyDataSetChanged();
                }
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            public void onShow(DialogInterface dialogInterface) {
                InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_text, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        dialog.show();
    }

    /**
     * Lays the photos out in a single row inside the horizontal scroll view: one column per photo,
     * each column 100dp, and the grid 110dp wide per photo. For example, 3 photos at density 2.0
     * give a grid 660px wide with 200px columns. The grid is as high as its parent, and the
     * columns do not stretch.
     */
    public void setupPhotoGrid(final EarmarkChildHolder holder, final List<String> photoList, final int groupPosition, final int childPosition) {
        // len is the number of photos and sets both the column count and the grid width.
        int len = photoList.size();
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
        float density = metric.density;
        int width = (int) (len * 110 * density);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.MATCH_PARENT);
        holder.photoGrid.setLayoutParams(params);
        holder.photoGrid.setColumnWidth((int) (100 * density));
        holder.photoGrid.setHorizontalSpacing(5);
        holder.photoGrid.setStretchMode(GridView.NO_STRETCH);
        holder.photoGrid.setNumColumns(len);
        GridAdapter2 photoAdapter = new GridAdapter2(photoList, context);
        holder.photoGrid.setAdapter(photoAdapter);
        // A tap opens the viewer on that photo's path and index, and a long press offers to delete
        // it. photoList is shared with the delete dialog, which shortens it in place.
        photoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, PhotosViewActivity.class);
                intent.putExtra("pic", photoList.get(position));
                intent.putExtra("pos", position);
                context.startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {
                showDeletePhotoDialog(photoList, holder, position, groupPosition, childPosition);
            }
        });
    }

    /**
     * Confirms, then removes photo p from both the bean's photo string and the displayed list, and
     * resizes the grid to the remaining count.
     */
    private void showDeletePhotoDialog(final List<String> photoList, final EarmarkChildHolder holder, final int p, final int groupPosition, final int childPosition) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_nopermission, null);
        TextView tv = view.findViewById(R.id.tv_dialog_nopermisson_msg);
        tv.setText(AppUtils.getStringRes(R.string.sure_del_pic));
        builder.setView(view).setTitle(AppUtils.getStringRes(R.string.tips));
        builder.setPositiveButton(AppUtils.getStringRes(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Rebuilds the stored string from the bean rather than from photoList, keeping
                // every entry except index p and putting a comma after each. E.g. a,b,c with p 1
                // gives a,c, and the trailing comma does not create an empty tile on the next
                // bind, because split discards trailing empty strings.
                String photos = childData.get(groupNames.get(groupPosition)).get(childPosition).getPhotos();
                if (!TextUtils.isEmpty(photos)) {
                    String[] split = photos.split(",");
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < split.length; i++) {
                        if (i != p) {
                            builder.append(split[i]).append(",");
                        }
                    }
                    // An empty builder means the last photo was removed, so the string is cleared
                    // and the strip hidden.
                    if (builder.length() != 0) {
                        childData.get(groupNames.get(groupPosition)).get(childPosition).setPhotos(builder.toString());
                    } else {
                        childData.get(groupNames.get(groupPosition)).get(childPosition).setPhotos("");
                        holder.photoScroll.setVisibility(View.GONE);
                    }
                }
                Log.i("TAG", "piclist: " + photoList.get(p));
                // photoList is the list handed to the grid adapter in setupPhotoGrid; it is
                // shortened here before the grid is resized and its adapter notified.
                photoList.remove(p);
                dialog.dismiss();
                DisplayMetrics metric = new DisplayMetrics();
                ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
                float density = metric.density;
                // Repeats the sizing from setupPhotoGrid for the new count, e.g. 2 photos left at
                // density 3.0 give a grid 660px wide.
                int cols = photoList.size();
                int width = (int) (cols * 110 * density);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.MATCH_PARENT);
                holder.photoGrid.setLayoutParams(params);
                holder.photoGrid.setColumnWidth((int) (100 * density));
                holder.photoGrid.setHorizontalSpacing(5);
                holder.photoGrid.setStretchMode(GridView.NO_STRETCH);
                holder.photoGrid.setNumColumns(photoList.size());
                ((GridAdapter2) holder.photoGrid.getAdapter()).notifyDataSetChanged();
            }
        });
        builder.setNegativeButton(AppUtils.getStringRes(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    class EarmarkGroupHolder {
        TextView label;
    }

    class EarmarkChildHolder {
        private LinearLayout bubiaoLayout;
        private TextView earmarkText;
        private TextView weightText;
        private TextView heightText;
        private Button noButton;
        private Button yesButton;
        private HorizontalScrollView photoScroll;
        private GridView photoGrid;
    }

    /**
     * Moves a record into one of five height bands by position in groupNames: up to 55 goes to
     * group 0, above 55 to 80 to group 1, above 80 to 100 to group 2, above 100 to 130 to group 3,
     * and above 130 to group 4. E.g. height 90 lands in group 2. groupNames must hold at least
     * five names that have map entries.
     */
    private void regroupByHeight(EarmarkInfoBean earmarkInfoBean, int groupPosition, int childPosition) {
        String height = earmarkInfoBean.getHeigh();
        String weight = earmarkInfoBean.getWeight();
        String photos = earmarkInfoBean.getPhotos();
        String date = earmarkInfoBean.getDate();
        int isPay = earmarkInfoBean.getIsPay();
        // The record is removed by object from its current list, and a new bean with the same
        // earmark, weight, height, photos, date and pay flag is appended to the end of the target
        // list, even when the target is the same group.
        EarmarkInfoBean bean = childData.get(groupNames.get(groupPosition)).get(childPosition);
        childData.get(groupNames.get(groupPosition)).remove(bean);
        // height must parse as a number; showHeightDialog checks this and rejects NaN before
        // calling here.
        if (Double.parseDouble(height) <= 55) {
            EarmarkInfoBean infoBean = new EarmarkInfoBean(bean.getEarmark(), weight, height, photos, date, isPay);
            childData.get(groupNames.get(0)).add(infoBean);
        } else if (Double.parseDouble(height) > 55 && Double.parseDouble(height) <= 80) {
            EarmarkInfoBean infoBean = new EarmarkInfoBean(bean.getEarmark(), weight, height, photos, date, isPay);
            childData.get(groupNames.get(1)).add(infoBean);
        } else if (Double.parseDouble(height) > 80 && Double.parseDouble(height) <= 100) {
            EarmarkInfoBean infoBean = new EarmarkInfoBean(bean.getEarmark(), weight, height, photos, date, isPay);
            childData.get(groupNames.get(2)).add(infoBean);
        } else if (Double.parseDouble(height) > 100 && Double.parseDouble(height) <= 130) {
            EarmarkInfoBean infoBean = new EarmarkInfoBean(bean.getEarmark(), weight, height, photos, date, isPay);
            childData.get(groupNames.get(3)).add(infoBean);
        } else if (Double.parseDouble(height) > 130) {
            EarmarkInfoBean infoBean = new EarmarkInfoBean(bean.getEarmark(), weight, height, photos, date, isPay);
            childData.get(groupNames.get(4)).add(infoBean);
        }
        notifyDataSetChanged();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
