/*
 * An empty Fragment subclass that adds no members or behaviour to Fragment.
 */
package com.sl.qcpdj.ui.whh_shenbao.fragment;

import androidx.fragment.app.Fragment;

public class BaseArchivesFragment extends Fragment {
}
