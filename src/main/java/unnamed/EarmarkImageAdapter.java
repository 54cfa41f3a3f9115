/*
 * Supplies grid tiles that load each photo path into an image view with Glide, reusing tile views
 * through a holder kept in the view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sl.qcpdj.R;

import java.util.List;

public class EarmarkImageAdapter extends BaseAdapter {
    private Context context;

    private List<String> paths;

    public EarmarkImageAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // An empty list returns convertView as passed; adapter views do not ask for item views
        // when getCount is 0.
        if (paths.size() != 0) {
            ImageHolder imageHolder;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_earmark_three, null);
                imageHolder = new ImageHolder();
                imageHolder.image = (ImageView) convertView.findViewById(R.id.img_item_earmark_three);
                convertView.setTag(imageHolder);
            } else {
                imageHolder = (ImageHolder) convertView.getTag();
            }
            // Empty paths skip loading. Other paths have every space removed first, e.g. " x.jpg"
            // loads as "x.jpg", and the tile shows ic_loading until the image arrives.
            if (paths.get(position).length() > 0 && !paths.get(position).equals("")) {
                Glide.with(context).load(paths.get(position).replace(" ", "")).placeholder(R.drawable.ic_loading).into(imageHolder.image);
            }
        }
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ImageHolder {
        ImageView image;
    }
}
