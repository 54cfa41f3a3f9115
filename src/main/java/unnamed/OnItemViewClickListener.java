package unnamed;

import android.view.View;

/**
 * Click on a view inside a list row: the view that was tapped and the row's position.
 */
public interface OnItemViewClickListener {
    void onItemClick(View view, int position);
}
