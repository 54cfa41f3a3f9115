/*
 * Drives an expandable list whose group rows are the strings in groups and whose child rows are
 * the EarmarkInfoBean lists stored in earmarkMap under each string. Child rows show an earmark, a
 * weight, a length and a horizontal photo strip. Tapping the weight or length opens an input
 * dialog, and long-pressing the row or a photo asks before deleting. Each edit changes the bean
 * inside earmarkMap, calls notifyDataSetChanged and rewrites the "dqEarmarkList" list in
 * CacheStore. Group and child positions captured at bind time index straight into groups and
 * earmarkMap, so both must stay in step until the click that uses them.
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
import com.sl.qcpdj.base.MyApplication;
import com.sl.qcpdj.base.OnItemClickListener;
import com.sl.qcpdj.lengthMeasure.CameraActivity;
import com.sl.qcpdj.ui.chulichang.chuli.activity.PhotoViewActivity;
import com.sl.qcpdj.ui.whh_chakan.AdminEarmarkActivity;
import com.sl.qcpdj.ui.whh_chakan.adapter.GridAdapter2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EarmarkAdapter extends BaseExpandableListAdapter{
    /**
     * Group keys in display order. Each key needs a list in earmarkMap, and regroupByHeight reads
     * indexes 0 to 4 as the five length bands, so at least five keys are required once a length is
     * entered.
     */
    private List<String> groups;
    /**
     * Deletions and regrouping mutate these lists in place, so the map the caller passed in sees
     * every change.
     */
    private Map<String,List<EarmarkInfoBean>> earmarkMap;
    private Context context;
    private String location;

    /**
     * Both collections are kept by reference.
     */
    public EarmarkAdapter(Context context,List<String> groups,Map<String,List<EarmarkInfoBean>> earmarkMap,int i) {
        this.context = context;
        this.groups = groups;
        this.earmarkMap = earmarkMap;

    }
    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group key with no list in earmarkMap makes this throw NullPointerException, so every
        // key needs a list, even an empty one.
        return earmarkMap.get(groups.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return earmarkMap.get(groups.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so a child id is unique only within its own group.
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder = null;
        // A recycled row already carries its holder in the tag, so the findViewById lookups run
        // only when a row is first inflated.
        if (convertView == null){
            groupViewHolder = new GroupViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_group_admin_earmark,parent,false);
            groupViewHolder.groupText = (TextView)convertView.findViewById(R.id.tv_item_group_admin_earmark);
            convertView.setTag(groupViewHolder);
        }else {
            groupViewHolder = (GroupViewHolder)convertView.getTag();
        }
        // Html.fromHtml renders the entry count in red after the group name; for example, key "A"
        // with 3 entries shows "A (3)" with the 3 in red.
        groupViewHolder.groupText.setText(Html.fromHtml(groups.get(groupPosition) + " (<font color = red>" + earmarkMap.get(groups.get(groupPosition)).size() + "</font>)"));
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder childViewHolder;
        // Rows are recycled, so every field below is set on each bind, including the prompt texts
        // and the photo strip visibility; skipping one would leave the previous entry's value
        // showing.
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_child_admin_earmark,parent,false);

            childViewHolder = new ChildViewHolder();

            childViewHolder.bubiaoLayout = (LinearLayout)convertView.findViewById(R.id.ll_bubiaolist);
            childViewHolder.earmarkText = (TextView) convertView.findViewById(R.id.tv_earmark_item_child_admin_earmark);
            childViewHolder.weightText = (TextView)convertView.findViewById(R.id.tv_weight_item_child_admin_earmark);
            childViewHolder.heightText = (TextView)convertView.findViewById(R.id.tv_length_item_child_admin_earmark);
            childViewHolder.noButton = (Button)convertView.findViewById(R.id.btn_no_item_child_admin_earmark);
            childViewHolder.yesButton = (Button)convertView.findViewById(R.id.btn_yes_item_child_admin_earmark);
            childViewHolder.photoScroll = (HorizontalScrollView)convertView.findViewById(R.id.hs_item_child_admin_earmark);
            childViewHolder.photoGrid = (GridView)convertView.findViewById(R.id.gv_item_child_admin_earmark);
            convertView.setTag(childViewHolder);
        }else {
            childViewHolder = (ChildViewHolder)convertView.getTag();
        }

        childViewHolder.earmarkText.setText(earmarkMap.get(groups.get(groupPosition)).get(childPosition).getEarmark());

        //体重
        String weight = earmarkMap.get(groups.get(groupPosition)).get(childPosition).getWeight();
        // A null or empty weight shows the prompt instead, and tapping that same text opens the
        // weight dialog.
        if (!TextUtils.isEmpty(weight)){
            childViewHolder.weightText.setText(weight);
        }else {
            childViewHolder.weightText.setText("请输入体重");
        }

        //体长
        String height = earmarkMap.get(groups.get(groupPosition)).get(childPosition).getHeigh();
        if (!TextUtils.isEmpty(height)){
            childViewHolder.heightText.setText(height);
        }else {
            childViewHolder.heightText.setText("请输入体长");
        }
        //图片

        String filelist = earmarkMap.get(groups.get(groupPosition)).get(childPosition).getPhotos();
        // The stored photo string is comma-separated, with one grid cell per piece; for example,
        // "a.jpg,b.jpg," gives two pieces because String.split drops trailing empty strings.
        if (!TextUtils.isEmpty(filelist) && filelist.length() != 0){
            childViewHolder.photoScroll.setVisibility(View.VISIBLE);
            String[] pics = filelist.split(",");

            final List<String> piclist =  new ArrayList<String>();
            for (String pic:pics){
                piclist.add(pic);
            }
            showPhotoGrid(childViewHolder,piclist,groupPosition,childPosition);
        }else {
            childViewHolder.photoScroll.setVisibility(View.GONE);
        }

        //删除本地数据库对应的数据
        childViewHolder.bubiaoLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                DialogHelper.showNoPermissionDialog(context, AppUtils.getStringRes(R.string.sure_del_data), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        EarmarkInfoBean earmarkInfoBean = earmarkMap.get(groups.get(groupPosition)).get(childPosition);
                        earmarkMap.get(groups.get(groupPosition)).remove(childPosition);

                        // Refreshing rebinds every row, so the listeners on rows after the deleted
                        // one capture their new, shifted positions.
                        notifyDataSetChanged();
                        dialog.dismiss();

                        List<EarmarkInfoBean> infoBeanList = CacheStore.getInstance(MyApplication.getContext()).getList("dqEarmarkList", EarmarkInfoBean.class);
                        infoBeanList.remove(earmarkInfoBean);
                        CacheStore.getInstance(MyApplication.getContext()).putList("dqEarmarkList", infoBeanList);

                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                return true;
            }
        });

        // The positions captured here are valid only until the data changes; each edit calls
        // notifyDataSetChanged, so rows rebind before a later click can use them.
        childViewHolder.weightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showWeightDialog(context,childViewHolder.weightText,groupPosition,childPosition);
            }
        });
        childViewHolder.heightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showHeightDialog(context,childViewHolder.heightText,groupPosition,childPosition);
            }
        });

        //拍照
        childViewHolder.yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result returns to AdminEarmarkActivity with request code 2, and the cast
                // means this button works only when the adapter's context is that activity; the
                // extras carry the row's positions and earmark.
                Intent intent = new Intent(context,CameraActivity.class);
                intent.putExtra("groupPosition",groupPosition);
                intent.putExtra("childPosition",childPosition);
                intent.putExtra("location",location);
                intent.putExtra("earmark",earmarkMap.get(groups.get(groupPosition)).get(childPosition).getEarmark());
                ((AdminEarmarkActivity)context).startActivityForResult(intent,2);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    class GroupViewHolder {
        TextView groupText;
    }

    class ChildViewHolder {
        private TextView earmarkText;
        private TextView weightText;
        private TextView heightText;
        private Button noButton;
        private Button yesButton;
        private HorizontalScrollView photoScroll;
        private GridView photoGrid;
        private LinearLayout bubiaoLayout;
    }

    /**
     * Asks for a body length. A number is stored, moves the entry into its height group and is
     * saved to the cache. Empty or non-numeric input only restores the prompt and keeps the stored
     * length.
     */
    private void showHeightDialog(Context context, final TextView heightText, final int groupPosition, final int childPosition) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.dialog_edittext, null);
        final EditText editText = view.findViewById(R.id.dialog_edit_text);
        builder.setView(view)
                .setTitle("请输入体长")
                .setPositiveButton(AppUtils.getStringRes(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String height = editText.getText().toString();
                        if (TextUtils.isEmpty(height)) {
                            heightText.setText("请输入体长");
                        } else {
                            try {
                                // Parsing only validates the input; the text is stored as typed,
                                // so "85.0" stays "85.0".
                                Double.parseDouble(height);
                            } catch (NumberFormatException e) {
                                heightText.setText("请输入体长");
                                return;
                            }
                            heightText.setText(height);

                            // The length is stored before regroupByHeight runs, because that
                            // method reads the band from the bean's own length.
                            earmarkMap.get(groups.get(groupPosition)).get(childPosition).setHeigh(height);

                            // taken before regrouping moves the entry to another position
                            EarmarkInfoBean earmarkInfoBean = earmarkMap.get(groups.get(groupPosition)).get(childPosition);

                            regroupByHeight(earmarkMap.get(groups.get(groupPosition)).get(childPosition),groupPosition,childPosition);
                            notifyDataSetChanged();


                            //保存体长
                            List<EarmarkInfoBean> infoBeanList = CacheStore.getInstance(MyApplication.getContext()).getList("dqEarmarkList", EarmarkInfoBean.class);
                            // The remove-then-add pair replaces an equal cached entry and moves it
                            // to the end of the cached list; if no cached entry is equal, the bean
                            // is only appended.
                            infoBeanList.remove(earmarkInfoBean);
                            infoBeanList.add(earmarkInfoBean);
                            CacheStore.getInstance(MyApplication.getContext()).putList("dqEarmarkList", infoBeanList);
                        }
                    }
                });
        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener( new DialogInterface.OnShowListener()
        {
            @Override
            public void onShow(DialogInterface dialog)
            {
                InputMethodManager inputManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is requested once the dialog is shown, because the field must be
                // attached to a window first.
                inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        dialog.show();
    }

    /**
     * Unlike the length dialog, any non-empty text is accepted as a weight with no numeric check,
     * and the entry stays in its group and position.
     */
    private void showWeightDialog(Context context, final TextView weightText, final int groupPosition, final int childPosition) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.dialog_edittext, null);
        final EditText editText = view.findViewById(R.id.dialog_edit_text);
        builder.setView(view)
                .setTitle("请输入体重")
                .setPositiveButton(AppUtils.getStringRes(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String weight = editText.getText().toString();
                        if (TextUtils.isEmpty(weight)) {
                            weightText.setText("请输入体重");
                        } else {
                            weightText.setText(weight);
                            earmarkMap.get(groups.get(groupPosition)).get(childPosition).setWeight(weight);
                            notifyDataSetChanged();
                            //保存体重
                            EarmarkInfoBean earmarkInfoBean = earmarkMap.get(groups.get(groupPosition)).get(childPosition);
                            // The cached entry is replaced and moved to the end in the same
                            // remove-then-add way as a length edit.
                            List<EarmarkInfoBean> infoBeanList = CacheStore.getInstance(MyApplication.getContext()).getList("dqEarmarkList", EarmarkInfoBean.class);
                            infoBeanList.remove(earmarkInfoBean);
                            infoBeanList.add(earmarkInfoBean);
                            CacheStore.getInstance(MyApplication.getContext()).putList("dqEarmarkList", infoBeanList);
                        }
                    }
                });
        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener( new DialogInterface.OnShowListener()
        {
            @Override
            public void onShow(DialogInterface dialog)
            {
                InputMethodManager inputManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        dialog.show();
    }

    /**
     * Sizes the GridView as a single row wide enough for every photo inside the horizontal scroll
     * view. With 3 photos at density 2.0, the width is 110*3*2 = 660 px and each column is 100*2 =
     * 200 px, leaving 10 dp per photo for spacing. The context must be an Activity for the cast
     * that reads the display metrics.
     */
    public void showPhotoGrid(ChildViewHolder childViewHolder, final List<String> photos, final int groupPosition, final int childPosition) {
        int length = photos.size();
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams((int) (110 * length * density), RelativeLayout.LayoutParams.MATCH_PARENT);

        childViewHolder.photoGrid.setLayoutParams(params2);
        childViewHolder.photoGrid.setColumnWidth((int) (100 * density));
        childViewHolder.photoGrid.setHorizontalSpacing(5);
        childViewHolder.photoGrid.setStretchMode(GridView.NO_STRETCH);
        // One column per photo keeps all photos on one row, so the strip scrolls sideways instead
        // of wrapping.
        childViewHolder.photoGrid.setNumColumns(length);


        // A new adapter is made on every bind.
        GridAdapter2 photoAdapter = new GridAdapter2(photos,context);

        childViewHolder.photoGrid.setAdapter(photoAdapter);

        // A tap opens the photo full-size by its string. A long press passes this same photos list
        // on, so the delete dialog can shrink the list the grid adapter was built from.
        photoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //放大查看图片
                Intent intent = new Intent(context, PhotoViewActivity.class);
                intent.putExtra("url", photos.get(position));
                context.startActivity(intent);
            }
            @Override
            public void onItemLongClick(View view, int position) {
                showDeletePhotoDialog(photos,childViewHolder,position,groupPosition,childPosition);
            }
        });
    }

    //弹出提示框删除图片
    private void showDeletePhotoDialog(final List<String> piclist, final ChildViewHolder childViewHolder, final int position, final int groupPosition, final int childPosition) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_nopermission, null);

        TextView messageText = (TextView) contentView.findViewById(R.id.tv_dialog_nopermisson_msg);
        messageText.setText(AppUtils.getStringRes(R.string.sure_del_pic));

        builder.setView(contentView).setTitle(AppUtils.getStringRes(R.string.tips));
        builder.setPositiveButton(AppUtils.getStringRes(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //修改photos
                String photoStr = earmarkMap.get(groups.get(groupPosition)).get(childPosition).getPhotos();
                if (!TextUtils.isEmpty(photoStr)){
                    String[] split = photoStr.split(",");
                    StringBuilder stringBuilder = new StringBuilder();
                    // Rebuilds the string without the chosen piece; for example, "a,b,c" with
                    // position 1 becomes "a,c,". The trailing comma is harmless because split
                    // drops it on the next bind.
                    for (int i = 0; i < split.length; i++) {
                        if (i != position) {
                            stringBuilder.append(split[i]);
                            stringBuilder.append(",");
                        }
                    }
                    // An empty builder means the only photo was removed, so an empty string is
                    // stored and the strip is hidden.
                    if (stringBuilder.length() != 0){
                        earmarkMap.get(groups.get(groupPosition)).get(childPosition).setPhotos(stringBuilder.toString());
                    }else {
                        //设置空值
                        earmarkMap.get(groups.get(groupPosition)).get(childPosition).setPhotos("");
                        childViewHolder.photoScroll.setVisibility(View.GONE);
                    }
                }

                Log.i("TAG", "piclist: " + piclist.get(position));
                //修改图片集合
                piclist.remove(position);
                dialog.dismiss();
                DisplayMetrics dm = new DisplayMetrics();
                ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
                float density = dm.density;
                // Same sizing as showPhotoGrid, for the shorter list; going from 3 to 2 photos at
                // density 2.0 shrinks the width from 660 px to 440 px.
                int l = (int) (110 * piclist.size() * density);
                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(l, RelativeLayout.LayoutParams.MATCH_PARENT);
                childViewHolder.photoGrid.setLayoutParams(params2);
                childViewHolder.photoGrid.setColumnWidth((int) (100 * density));
                childViewHolder.photoGrid.setHorizontalSpacing(5);
                childViewHolder.photoGrid.setStretchMode(GridView.NO_STRETCH);
                childViewHolder.photoGrid.setNumColumns(piclist.size());
                ((GridAdapter2) childViewHolder.photoGrid.getAdapter()).notifyDataSetChanged();

                //保存对应的photos
                EarmarkInfoBean earmarkInfoBean = earmarkMap.get(groups.get(groupPosition)).get(childPosition);
                List<EarmarkInfoBean> infoBeanList = CacheStore.getInstance(MyApplication.getContext()).getList("dqEarmarkList", EarmarkInfoBean.class);
                infoBeanList.remove(earmarkInfoBean);
                infoBeanList.add(earmarkInfoBean);

                CacheStore.getInstance(MyApplication.getContext()).putList("dqEarmarkList", infoBeanList);
            }
        });
        builder.setNegativeButton(AppUtils.getStringRes(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    //体长修改后重新分组
    private void regroupByHeight(EarmarkInfoBean earmarkInfoBean,int groupPosition, int childPosition) {

        String heigh = earmarkInfoBean.getHeigh();
        String weight = earmarkInfoBean.getWeight();
        String photos = earmarkInfoBean.getPhotos();
        String date = earmarkInfoBean.getDate();
        int isPay = earmarkInfoBean.getIsPay();
        EarmarkInfoBean bean = earmarkMap.get(groups.get(groupPosition)).get(childPosition);

        // Removal goes through List.remove(Object), so it matches through EarmarkInfoBean.equals
        // rather than by position.
        earmarkMap.get(groups.get(groupPosition)).remove(bean);

        // The caller has already checked that the text parses. "NaN" also parses, but it fails
        // every comparison, so such an entry is removed and added to no group.
        if (Double.parseDouble(heigh) <= 55){
            EarmarkInfoBean infoBean = new EarmarkInfoBean(bean.getEarmark(), weight, heigh, photos, date, isPay);
            earmarkMap.get(groups.get(0)).add(infoBean);
        } else if (Double.parseDouble(heigh) > 55 && Double.parseDouble(heigh) <= 80){
            EarmarkInfoBean infoBean = new EarmarkInfoBean(bean.getEarmark(), weight, heigh, photos, date, isPay);
            earmarkMap.get(groups.get(1)).add(infoBean);
        } else if (Double.parseDouble(heigh) > 80 && Double.parseDouble(heigh) <= 100){
            EarmarkInfoBean infoBean = new EarmarkInfoBean(bean.getEarmark(), weight, heigh, photos, date, isPay);
            earmarkMap.get(groups.get(2)).add(infoBean);
        } else if (Double.parseDouble(heigh) > 100 && Double.parseDouble(heigh) <= 130){
            EarmarkInfoBean infoBean = new EarmarkInfoBean(bean.getEarmark(), weight, heigh, photos, date, isPay);
            earmarkMap.get(groups.get(3)).add(infoBean);
        } else if (Double.parseDouble(heigh) > 130){
            EarmarkInfoBean infoBean = new EarmarkInfoBean(bean.getEarmark(), weight, heigh, photos, date, isPay);
            earmarkMap.get(groups.get(4)).add(infoBean);
        }

        notifyDataSetChanged();
    }
}
