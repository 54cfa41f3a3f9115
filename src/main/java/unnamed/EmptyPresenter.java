/*
 * Presenter attached to no view: its constructor hands null to BasePresenter.
 */
package unnamed;

import com.sl.qcpdj.base.BasePresenter;
import com.sl.qcpdj.base.BaseView;

public class EmptyPresenter extends BasePresenter<BaseView>{
    protected EmptyPresenter() {
        super(null);
    }
}
